/*
 * Converts between a ship's inertia and the bare mass kept in save records, in both directions.
 */
package org.alrolio.core.impl.game.ships.serialization.shipinertia

import javax.inject.Inject
import org.alrolio.core.impl.game.ships.ShipInertia

class ShipInertiaConverter @Inject constructor() {
    fun toInertia(mass: Double) = ShipInertia(mass)

    fun toMass(inertia: ShipInertia) = inertia.mass
}
