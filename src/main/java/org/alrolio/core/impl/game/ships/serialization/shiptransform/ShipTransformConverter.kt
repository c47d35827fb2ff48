/*
 * Converts a ship transform to and from the three-number position list used in saves.
 */
package org.alrolio.core.impl.game.ships.serialization.shiptransform

import javax.inject.Inject
import org.alrolio.core.impl.game.ships.ShipTransform

interface ShipTransformConverter {
    fun toTransform(position: List<Double>): ShipTransform

    fun toPosition(transform: ShipTransform): List<Double>
}

class ShipTransformConverterImpl @Inject constructor() : ShipTransformConverter {
    /**
     * Reads only indices 0 to 2, so extra entries are dropped and a list with fewer than three
     * entries throws IndexOutOfBoundsException.
     */
    override fun toTransform(position: List<Double>) = ShipTransform(position[0], position[1], position[2])

    override fun toPosition(transform: ShipTransform) = listOf(transform.x, transform.y, transform.z)
}
