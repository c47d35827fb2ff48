/*
 * Maps between a ship's runtime data and the newest server save record, using the transform and
 * inertia converters for the two nested fields and copying the id as is.
 */
package org.alrolio.core.impl.game.ships.serialization.shipserver

import javax.inject.Inject
import org.alrolio.core.impl.game.ships.ShipData
import org.alrolio.core.impl.game.ships.serialization.shipinertia.ShipInertiaConverter
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV4
import org.alrolio.core.impl.game.ships.serialization.shiptransform.ShipTransformConverter

interface ServerShipDataConverter {
    fun toDto(ship: ShipData): ServerShipDataV4

    fun toShipData(dto: ServerShipDataV4): ShipData
}

class ServerShipDataConverterImpl @Inject constructor(
    private val shipInertiaConverter: ShipInertiaConverter,
    private val shipTransformConverter: ShipTransformConverter
) : ServerShipDataConverter {
    /**
     * The position is written as [x, y, z]; for example ShipTransform(16.0, 70.0, -8.0) becomes
     * [16.0, 70.0, -8.0].
     */
    override fun toDto(ship: ShipData) = ServerShipDataV4(
        ship.id, shipTransformConverter.toPosition(ship.transform), shipInertiaConverter.toMass(ship.inertia)
    )

    /**
     * The inverse of toDto, so a round trip gives an equal ShipData; the position list needs at
     * least three entries.
     */
    override fun toShipData(dto: ServerShipDataV4) = ShipData(
        dto.id, shipTransformConverter.toTransform(dto.position), shipInertiaConverter.toInertia(dto.mass)
    )
}
