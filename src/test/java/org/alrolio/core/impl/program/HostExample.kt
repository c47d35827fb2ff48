/*
 * Shared test fixtures: host-side hook objects, a client built from them, a two-ship module and
 * two old-format saves. It also has a main that builds, saves and reloads a pipeline and prints
 * each result.
 */
package org.alrolio.core.impl.program

import org.alrolio.core.apigame.hooks.CoreHooksOut
import org.alrolio.core.impl.game.ChunkAllocatorImpl
import org.alrolio.core.impl.game.QueryableShipDataImpl
import org.alrolio.core.impl.game.ships.ShipData
import org.alrolio.core.impl.game.ships.ShipInertia
import org.alrolio.core.impl.game.ships.ShipTransform
import org.alrolio.core.impl.shadow.PhysicsThreadChecker
import org.alrolio.core.impl.shadow.ShipWorldModule

/*
 * Stands in for the game that loads the core (not rebuilt here): it hands in empty hooks, builds the factory
 * and runs each job once.
 */
object HostHooks : CoreHooksOut

object HostConfigurator : VSCoreConfigurator

object HostPhysicsThreadChecker : PhysicsThreadChecker

/**
 * Leaving out vSCoreModule makes build() throw IllegalStateException, as the builder test checks.
 */
fun hostClient() = DaggerVSCoreClientFactory.builder()
    .vSCoreModule(VSCoreModule(HostHooks, HostConfigurator, HostPhysicsThreadChecker)).build().client()

/**
 * Each call makes a new store, allocator and dimension map.
 */
fun twoShipModule() = ShipWorldModule(
    QueryableShipDataImpl(
        mutableListOf(
            ShipData(1, ShipTransform(0.0, 64.0, 0.0), ShipInertia(1000.0)),
            ShipData(2, ShipTransform(16.0, 70.0, -8.0), ShipInertia(250.0))
        )
    ),
    ChunkAllocatorImpl(), mutableMapOf()
)

/**
 * Version 1 is read as VSPipelineDataV1 and runs all three chain updaters, giving one ship: id 7
 * at (1, 2, 3) with mass 500.
 */
const val VERSION_1_SAVE = """{"version":1,"data":{"ships":[{"id":7,"position":[1.0,2.0,3.0],"mass":500.0}]}}"""

/**
 * The same ship as a bare array, which the serializer first lifts to version 1.
 */
const val VERSION_0_SAVE = """[{"id":7,"position":[1.0,2.0,3.0],"mass":500.0}]"""

fun main() {
    val client = hostClient()
    val clientWorld = client.newShipWorldClient()
    println("client world is its network manager's parent: ${clientWorld.networkManager.parent === clientWorld}")
    val pipeline = client.core.newPipeline(twoShipModule())
    println("pipeline ships: ${pipeline.shipWorld.allShips.map { it.id }}")
    // The save is written at version 4, so reloading it reads V4 directly and runs no updater.
    val save = client.core.serializePipeline(pipeline)
    println("saved: ${String(save)}")
    for ((name, bytes) in listOf("that save" to save, "a version-1 save" to VERSION_1_SAVE.toByteArray(),
            "a version-0 save" to VERSION_0_SAVE.toByteArray())) {
        // Each load builds a new pipeline with a new allocator and an empty dimension map.
        println("loaded from $name: ${client.core.deserializePipeline(bytes).shipWorld.allShips.toList()}")
    }
}
