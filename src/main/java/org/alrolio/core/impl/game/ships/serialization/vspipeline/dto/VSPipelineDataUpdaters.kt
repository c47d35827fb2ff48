/*
 * Each class steps a whole pipeline payload up one version by applying the injected ship updater
 * to every record, keeping their order.
 */
package org.alrolio.core.impl.game.ships.serialization.vspipeline.dto

import javax.inject.Inject
import org.alrolio.core.impl.game.ships.serialization.Updater
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV1Updater
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV2Updater
import org.alrolio.core.impl.game.ships.serialization.shipserver.dto.ServerShipDataV3Updater

/**
 * First link of the chain: it runs for version-1 saves and for bare version-0 lists once they are
 * lifted to V1.
 */
class VSPipelineDataV1UpdaterImpl @Inject constructor(private val shipUpdater: ServerShipDataV1Updater) :
    Updater<VSPipelineDataV1, VSPipelineDataV2> {
    override fun update(data: VSPipelineDataV1) = VSPipelineDataV2(data.ships.map(shipUpdater::update))
}

class VSPipelineDataV2UpdaterImpl @Inject constructor(private val shipUpdater: ServerShipDataV2Updater) :
    Updater<VSPipelineDataV2, VSPipelineDataV3> {
    override fun update(data: VSPipelineDataV2) = VSPipelineDataV3(data.ships.map(shipUpdater::update))
}

class VSPipelineDataV3UpdaterImpl @Inject constructor(private val shipUpdater: ServerShipDataV3Updater) :
    Updater<VSPipelineDataV3, VSPipelineDataV4> {
    /**
     * The last step; its output type is the one the chain returns.
     */
    override fun update(data: VSPipelineDataV3) = VSPipelineDataV4(data.ships.map(shipUpdater::update))
}
