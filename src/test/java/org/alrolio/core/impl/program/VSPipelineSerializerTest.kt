/*
 * Checks save round trips, chain upgrades from versions 1 and 0, and failure on an unknown
 * version.
 */
package org.alrolio.core.impl.program

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import org.alrolio.core.impl.game.ships.ShipData
import org.alrolio.core.impl.game.ships.ShipInertia
import org.alrolio.core.impl.game.ships.ShipTransform

class VSPipelineSerializerTest {
    private val core = hostClient().core
    private val savedShip = listOf(ShipData(7, ShipTransform(1.0, 2.0, 3.0), ShipInertia(500.0)))

    /**
     * Loads through the core, so each call builds a new pipeline and returns its ships.
     */
    private fun load(save: ByteArray) = core.deserializePipeline(save).shipWorld.allShips.toList()

    @Test
    fun `a saved pipeline loads back into a new pipeline with the same ships`() {
        val module = twoShipModule()
        val save = core.serializePipeline(core.newPipeline(module))
        // Passes because the data classes compare by value and the conversion keeps the order and
        // every field.
        assertEquals(module.allShips.toList(), load(save))
    }

    @Test
    fun `a version-1 save is upgraded through the chain`() = assertEquals(savedShip, load(VERSION_1_SAVE.toByteArray()))

    @Test
    fun `a version-0 save is upgraded to the pipeline format and through the chain`() =
        assertEquals(savedShip, load(VERSION_0_SAVE.toByteArray()))

    @Test
    fun `a save of an unknown version fails`() {
        // Version 7 indexes past the four payload classes in dataTypes before any update runs.
        assertFailsWith<IndexOutOfBoundsException> { load("""{"version":7,"data":{"ships":[]}}""".toByteArray()) }
    }
}
