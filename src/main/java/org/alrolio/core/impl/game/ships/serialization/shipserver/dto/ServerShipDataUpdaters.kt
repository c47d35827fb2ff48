/*
 * Each class steps one ship record up a single version, from V0 through V4, copying id, position
 * and mass unchanged; the V1 to V3 steps sit behind interfaces so that the pipeline updaters can
 * have them injected.
 */
package org.alrolio.core.impl.game.ships.serialization.shipserver.dto

import javax.inject.Inject
import org.alrolio.core.impl.game.ships.serialization.Updater

/**
 * Has no interface of its own; the serializer injects this class directly to lift the records of a
 * bare version-0 list.
 */
class ServerShipDataV0UpdaterImpl @Inject constructor() : Updater<ServerShipDataV0, ServerShipDataV1> {
    override fun update(data: ServerShipDataV0) = ServerShipDataV1(data.id, data.position, data.mass)
}

interface ServerShipDataV1Updater : Updater<ServerShipDataV1, ServerShipDataV2>

class ServerShipDataV1UpdaterImpl @Inject constructor() : ServerShipDataV1Updater {
    override fun update(data: ServerShipDataV1) = ServerShipDataV2(data.id, data.position, data.mass)
}

interface ServerShipDataV2Updater : Updater<ServerShipDataV2, ServerShipDataV3>

class ServerShipDataV2UpdaterImpl @Inject constructor() : ServerShipDataV2Updater {
    override fun update(data: ServerShipDataV2) = ServerShipDataV3(data.id, data.position, data.mass)
}

interface ServerShipDataV3Updater : Updater<ServerShipDataV3, ServerShipDataV4>

class ServerShipDataV3UpdaterImpl @Inject constructor() : ServerShipDataV3Updater {
    override fun update(data: ServerShipDataV3) = ServerShipDataV4(data.id, data.position, data.mass)
}
