/*
 * Tests the graph: the builder's required module, new client worlds each time, and how pipelines
 * are scoped and shared within and across components.
 */
package org.alrolio.core.impl.program

import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotSame
import kotlin.test.assertSame
import org.alrolio.core.impl.shadow.ShipWorldModule

class DaggerVSCoreClientFactoryTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own client.
     */
    private val client = hostClient()

    @Test
    fun `the builder fails without the core module`() {
        val error = assertFailsWith<IllegalStateException> { DaggerVSCoreClientFactory.builder().build() }
        assertContains(error.message!!, "VSCoreModule")
    }

    @Test
    fun `each client world is new and the parent of its network manager`() {
        val world = client.newShipWorldClient()
        // The world hands itself to its manager while it is being constructed.
        assertSame(world, world.networkManager.parent)
        assertNotSame(world, client.newShipWorldClient())
    }

    @Test
    fun `a pipeline component makes one pipeline over one world that holds the module's ships`() {
        val module = twoShipModule()
        val component = client.core.pipelineComponentFactory.newPipelineComponent(module)
        val pipeline = component.newPipeline()
        val world = pipeline.shipWorld
        // Ship ids 1 and 2 come from twoShipModule, in list order.
        assertEquals(listOf(1L, 2L), world.allShips.map { it.id })
        // A second newPipeline on the same component gives the same pipeline, not a new one.
        assertSame(pipeline, component.newPipeline())
        assertSame(world, pipeline.gameStage.shipWorld)
        // The network manager's world provider resolves back to this same world, which closes the
        // cycle.
        assertSame(world, world.loadManager.networkManager.shipWorld.get())
        assertSame<Any>(module.chunkAllocator, world.chunkAllocator)
        assertSame<Any>(world.chunkAllocator, world.loadManager.chunkAllocator)
        // core.newPipeline makes a new component, so the same module still gives a different
        // world.
        assertNotSame(world, client.core.newPipeline(module).shipWorld)
    }

    @Test
    fun `a null module is refused`() {
        assertFailsWith<NullPointerException> {
            client.core.pipelineComponentFactory.newPipelineComponent(nullModule())
        }
    }

    /**
     * The erased cast lets null be passed where a ShipWorldModule is expected, with no compile
     * error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullOf(): T = null as T

    private fun nullModule(): ShipWorldModule = nullOf()
}
