package org.alrolio.core.impl.shadow

import javax.inject.Inject
import javax.inject.Provider
import org.alrolio.core.impl.chunk_tracking.ChunkTracker
import org.alrolio.core.impl.game.ShipChunkAllocator
import org.alrolio.core.impl.game.ships.ShipObjectServerWorld
import org.alrolio.core.impl.networking.NetworkChannel
import org.alrolio.core.impl.networking.Packets
import org.alrolio.core.impl.networking.simple.SimplePacketNetworking

/**
 * Takes its world as a Provider: the world is made through the load manager, which is made through this.
 */
class ShipObjectNetworkManagerServer @Inject constructor(
    val shipWorld: Provider<ShipObjectServerWorld>,
    val tcp: NetworkChannel,
    val udp: NetworkChannel,
    val simplePacketNetworking: SimplePacketNetworking,
    val packets: Packets
)

/**
 * A world's load manager reaches its network manager through here; that manager's shipWorld.get()
 * must return the same world, as the component test asserts.
 */
class ShipLoadManagerServer @Inject constructor(
    val networkManager: ShipObjectNetworkManagerServer,
    val chunkTracker: ChunkTracker,
    val chunkAllocator: ShipChunkAllocator,
    val physEntityTracker: PhysEntityTracker
)
