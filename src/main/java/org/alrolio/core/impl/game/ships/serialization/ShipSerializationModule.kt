/*
 * Declares an empty class with no members or annotations.
 */
package org.alrolio.core.impl.game.ships.serialization

class ShipSerializationModule
