/*
 * Feeds one server world from a ShipWorldModule: each provider returns the matching module field
 * on every get(), so all holders share the module's own store, allocator and map.
 */
package org.alrolio.core.impl.shadow

import javax.inject.Provider
import org.alrolio.core.apigame.ships.MutableQueryableShipData
import org.alrolio.core.apigame.world.properties.DimensionId
import org.alrolio.core.impl.game.ChunkAllocator
import org.alrolio.core.impl.game.DimensionInfo
import org.alrolio.core.impl.game.ships.ShipData

/**
 * What one server world is made from: given by the game, or by loading a save.
 */
class ShipWorldModule(
    val allShips: MutableQueryableShipData<ShipData>,
    val chunkAllocator: ChunkAllocator,
    val dimensionInfo: MutableMap<DimensionId, DimensionInfo>
)

object GetAllShipsFactory {
    @JvmStatic
    fun create(module: ShipWorldModule): Provider<MutableQueryableShipData<ShipData>> = Provider { module.allShips }
}

/**
 * The tests check that both the world and its load manager end up with this very allocator object.
 */
object GetChunkAllocatorFactory {
    @JvmStatic
    fun create(module: ShipWorldModule): Provider<ChunkAllocator> = Provider { module.chunkAllocator }
}

object GetDimensionInfoFactory {
    @JvmStatic
    fun create(module: ShipWorldModule): Provider<Map<DimensionId, DimensionInfo>> = Provider { module.dimensionInfo }
}

/**
 * Returns the same map as GetDimensionInfoFactory, so writes made through this mutable view are
 * seen by holders of the read-only one.
 */
object GetMutableDimensionInfoFactory {
    @JvmStatic
    fun create(module: ShipWorldModule): Provider<MutableMap<DimensionId, DimensionInfo>> =
        Provider { module.dimensionInfo }
}
