/*
 * Wraps a world's ships as the newest pipeline payload.
 */
package org.alrolio.core.impl.game.ships.serialization.vspipeline

import javax.inject.Inject
import org.alrolio.core.impl.game.ships.ShipData
import org.alrolio.core.impl.game.ships.serialization.shipserver.ServerShipDataConverter
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV4

class VSPipelineDataConverterImpl @Inject constructor(private val serverShipDataConverter: ServerShipDataConverter) {
    /**
     * Keeps the iterable's order with one record per ship; a world with no ships gives an empty
     * list.
     */
    fun toDto(ships: Iterable<ShipData>) = VSPipelineDataV4(ships.map(serverShipDataConverter::toDto))
}
