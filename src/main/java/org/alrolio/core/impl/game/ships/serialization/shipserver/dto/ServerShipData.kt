/*
 * Five versions of one ship's save record; all have the same fields, so JSON of one version reads
 * as any other.
 */
package org.alrolio.core.impl.game.ships.serialization.shipserver.dto

data class ServerShipDataV0(val id: Long, val position: List<Double>, val mass: Double)

data class ServerShipDataV1(val id: Long, val position: List<Double>, val mass: Double)

data class ServerShipDataV2(val id: Long, val position: List<Double>, val mass: Double)

data class ServerShipDataV3(val id: Long, val position: List<Double>, val mass: Double)

data class ServerShipDataV4(val id: Long, val position: List<Double>, val mass: Double)
