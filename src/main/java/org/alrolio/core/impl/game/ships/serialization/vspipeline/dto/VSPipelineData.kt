/*
 * Pipeline save payloads, one per version, each a list of ship records of the matching version.
 */
package org.alrolio.core.impl.game.ships.serialization.vspipeline.dto

import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV1
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV2
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV3
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV4

data class VSPipelineDataV1(val ships: List<ServerShipDataV1>)

data class VSPipelineDataV2(val ships: List<ServerShipDataV2>)

data class VSPipelineDataV3(val ships: List<ServerShipDataV3>)

/**
 * The only version ever written; older payloads are read and then updated to this one.
 */
data class VSPipelineDataV4(val ships: List<ServerShipDataV4>)
