package org.alrolio.core.impl.game

import javax.inject.Provider
import org.alrolio.core.apigame.ships.MutableQueryableShipData
import org.alrolio.core.impl.game.ships.ShipData

/**
 * Holds the given list itself, not a copy, so changes through either one show in both.
 */
class QueryableShipDataImpl<T>(ships: MutableList<T> = mutableListOf()) :
    MutableQueryableShipData<T>, MutableCollection<T> by ships

/**
 * A new empty ship store on each get(): the world argument that no module gives.
 */
object ServerWorldDependencies {
    @JvmStatic
    fun get(): Provider<MutableQueryableShipData<ShipData>> = Provider { QueryableShipDataImpl() }
}
