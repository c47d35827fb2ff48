/*
 * Writes and reads pipeline saves. Saving turns each ship into a V4 record and wraps the payload
 * together with its version number. Loading parses a JSON tree and picks the payload class by
 * version, or lifts a bare V0 list to V1. It then runs the chain up to V4 and turns the records
 * back into ShipData.
 */
package org.alrolio.core.impl.game.ships.serialization.vspipeline

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import org.alrolio.core.impl.game.ships.ShipData
import org.alrolio.core.impl.game.ships.serialization.ChainUpdater
import org.alrolio.core.impl.game.ships.serialization.shipserver.ServerShipDataConverter
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV0
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV0UpdaterImpl
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV1
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV2
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV3
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV4
import org.alrolio.core.impl.shadow.VSPipeline

/**
 * Saves the ships of a pipeline's world as JSON of the newest pipeline data version, and reads a save of any
 * version back into ships.
 */
class VSPipelineSerializer(
    private val dtoMapper: ObjectMapper,
    private val serverShipDataConverter: ServerShipDataConverter,
    private val chainUpdater: ChainUpdater<VSPipelineDataV4>,
    private val serverShipDataV0Updater: ServerShipDataV0UpdaterImpl,
    private val vsPipelineDataConverter: VSPipelineDataConverterImpl
) {
    /**
     * The version written is dataTypes.size, which is 4, so adding a newer payload class at the
     * end of dataTypes also raises the version written.
     */
    fun serialize(pipeline: VSPipeline): ByteArray = dtoMapper.writeValueAsBytes(
        mapOf("version" to dataTypes.size, "data" to vsPipelineDataConverter.toDto(pipeline.shipWorld.allShips))
    )

    fun deserialize(bytes: ByteArray): List<ShipData> {
        val save = dtoMapper.readTree(bytes)
        // Version 0, from before the pipeline format: a bare list of ship data.
        val (data, version) = if (save.isArray) {
            // A V0 list becomes a V1 payload tagged version 1, so the chain then runs all three
            // pipeline updaters.
            VSPipelineDataV1(dtoMapper.convertValue<List<ServerShipDataV0>>(save).map(serverShipDataV0Updater::update)) to 1
        } else {
            val version = save["version"].asInt()
            // Versions are 1-based indices into dataTypes, so version 2 reads VSPipelineDataV2;
            // any version outside 1 to 4 throws IndexOutOfBoundsException here.
            dtoMapper.treeToValue(save["data"], dataTypes[version - 1]) to version
        }
        // The chain's casts rely on data matching version; a version-4 save passes through with no
        // updater run.
        return chainUpdater.update(data, version).ships.map(serverShipDataConverter::toShipData)
    }

    private companion object {
        /**
         * The order must match the version numbers, oldest first.
         */
        val dataTypes = listOf(
            VSPipelineDataV1::class.java, VSPipelineDataV2::class.java,
            VSPipelineDataV3::class.java, VSPipelineDataV4::class.java
        )
    }
}
