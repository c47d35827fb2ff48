/*
 * Server ship world that holds its ship stores, chunk allocator, load manager, networking and the
 * mutable dimension map, all supplied by injection.
 */
package org.alrolio.core.impl.game.ships

import javax.inject.Inject
import org.alrolio.core.apigame.ships.MutableQueryableShipData
import org.alrolio.core.apigame.world.properties.DimensionId
import org.alrolio.core.impl.game.DimensionInfo
import org.alrolio.core.impl.game.ShipChunkAllocator
import org.alrolio.core.impl.networking.VSNetworking
import org.alrolio.core.impl.shadow.ShipLoadManagerServer

/**
 * The tests check that chunkAllocator is the very object given in the module and the same one the
 * load manager holds.
 */
class ShipObjectServerWorld @Inject constructor(
    val allShips: MutableQueryableShipData<ShipData>,
    val chunkAllocator: ShipChunkAllocator,
    val loadManager: ShipLoadManagerServer,
    val networking: VSNetworking,
    val loadedShips: MutableQueryableShipData<ShipData>,
    val dimensionInfo: MutableMap<DimensionId, DimensionInfo>
)
