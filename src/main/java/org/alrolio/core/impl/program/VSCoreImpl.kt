/*
 * The core object that the client exposes; it makes each pipeline through a new subcomponent and
 * saves or loads pipelines through the pipeline serializer.
 */
package org.alrolio.core.impl.program

import org.alrolio.core.impl.game.ChunkAllocatorImpl
import org.alrolio.core.impl.game.QueryableShipDataImpl
import org.alrolio.core.impl.game.VSCoreTimer
import org.alrolio.core.impl.game.ships.serialization.vspipeline.VSPipelineSerializer
import org.alrolio.core.impl.hooks.CoreHooksImpl
import org.alrolio.core.impl.networking.NetworkChannel
import org.alrolio.core.impl.networking.VSNetworking
import org.alrolio.core.impl.shadow.ShipWorldModule
import org.alrolio.core.impl.shadow.VSPipeline
import org.alrolio.core.impl.shadow.VSPipelineComponent

class VSCoreImpl(
    val networking: VSNetworking,
    val hooks: CoreHooksImpl,
    val configurator: VSCoreConfigurator,
    val tcp: NetworkChannel,
    val pipelineComponentFactory: VSPipelineComponent.Factory,
    private val pipelineSerializer: VSPipelineSerializer,
    val timer: VSCoreTimer
) {
    /**
     * Each call makes a new component, so even the same module yields a new world; within one
     * component, newPipeline returns the same pipeline each time, as the tests check.
     */
    fun newPipeline(module: ShipWorldModule): VSPipeline =
        pipelineComponentFactory.newPipelineComponent(module).newPipeline()

    /**
     * Only the world's allShips are saved; the allocator and the dimension map are not part of the
     * bytes.
     */
    fun serializePipeline(pipeline: VSPipeline): ByteArray = pipelineSerializer.serialize(pipeline)

    /**
     * A new pipeline over the loaded ships, with a new allocator and no dimensions yet.
     */
    fun deserializePipeline(bytes: ByteArray): VSPipeline = newPipeline(
        ShipWorldModule(QueryableShipDataImpl(pipelineSerializer.deserialize(bytes).toMutableList()), ChunkAllocatorImpl(), mutableMapOf())
    )
}
