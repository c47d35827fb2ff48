/*
 * A pipeline bundles one world, its three stages and the core hooks. Its provider makes a new
 * pipeline on every get(), and the component interfaces take a ShipWorldModule to make one.
 */
package org.alrolio.core.impl.shadow

import javax.inject.Provider
import org.alrolio.core.impl.game.ships.ShipObjectServerWorld
import org.alrolio.core.impl.hooks.CoreHooksImpl

class VSPipeline(
    val shipWorld: ShipObjectServerWorld,
    val gameStage: GamePipelineStage,
    val physicsStage: PhysicsPipelineStage,
    val networkStage: NetworkPipelineStage,
    val hooks: CoreHooksImpl
)

object VSPipelineFactory {
    @JvmStatic
    fun create(
        shipWorld: Provider<ShipObjectServerWorld>,
        gameStage: Provider<GamePipelineStage>,
        physicsStage: Provider<PhysicsPipelineStage>,
        networkStage: Provider<NetworkPipelineStage>,
        hooks: Provider<CoreHooksImpl>
    ): Provider<VSPipeline> =
        Provider { VSPipeline(shipWorld.get(), gameStage.get(), physicsStage.get(), networkStage.get(), hooks.get()) }
}

interface VSPipelineComponent {
    fun newPipeline(): VSPipeline

    interface Factory {
        /**
         * Each call starts a separate world; a null module throws NullPointerException, as the
         * tests check.
         */
        fun newPipelineComponent(module: ShipWorldModule): VSPipelineComponent
    }
}
