/*
 * The three pipeline stages and their providers. Each provider makes a new stage on every get()
 * from the values its given providers return at that moment. Any sharing, such as the game and
 * network stages seeing one world, comes from how those given providers are scoped.
 */
package org.alrolio.core.impl.shadow

import javax.inject.Provider
import org.alrolio.core.impl.game.ships.ShipObjectServerWorld
import org.alrolio.core.impl.networking.Packets
import org.alrolio.core.impl.networking.VSNetworking

/**
 * What the game hands in to tell whether it runs on the physics thread.
 */
interface PhysicsThreadChecker

/**
 * The tests check that this shipWorld is the pipeline's own world.
 */
class GamePipelineStage(val shipWorld: ShipObjectServerWorld)

class PhysicsPipelineStage(val physicsThreadChecker: PhysicsThreadChecker)

class NetworkPipelineStage(val shipWorld: ShipObjectServerWorld, val networking: VSNetworking, val packets: Packets)

object GamePipelineStageFactory {
    @JvmStatic
    fun create(shipWorld: Provider<ShipObjectServerWorld>): Provider<GamePipelineStage> =
        Provider { GamePipelineStage(shipWorld.get()) }
}

object PhysicsPipelineStageFactory {
    @JvmStatic
    fun create(physicsThreadChecker: Provider<PhysicsThreadChecker>): Provider<PhysicsPipelineStage> =
        Provider { PhysicsPipelineStage(physicsThreadChecker.get()) }
}

object NetworkPipelineStageFactory {
    @JvmStatic
    fun create(
        shipWorld: Provider<ShipObjectServerWorld>,
        networking: Provider<VSNetworking>,
        packets: Provider<Packets>
    ): Provider<NetworkPipelineStage> = Provider { NetworkPipelineStage(shipWorld.get(), networking.get(), packets.get()) }
}
