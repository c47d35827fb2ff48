/*
 * Plain value types for one ship: id, position and mass, compared by value.
 */
package org.alrolio.core.impl.game.ships

data class ShipTransform(val x: Double, val y: Double, val z: Double)

data class ShipInertia(val mass: Double)

data class ShipData(val id: Long, val transform: ShipTransform, val inertia: ShipInertia)
