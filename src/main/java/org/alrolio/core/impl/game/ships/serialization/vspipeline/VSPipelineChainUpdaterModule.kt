/*
 * Provides the chain that brings a pipeline payload of any version from 1 up to VSPipelineDataV4.
 */
package org.alrolio.core.impl.game.ships.serialization.vspipeline

import dagger.Module
import dagger.Provides
import org.alrolio.core.impl.game.ships.serialization.ChainUpdater
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV1UpdaterImpl
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV2UpdaterImpl
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV3UpdaterImpl
import org.alrolio.core.impl.game.ships.serialization.vspipeline.dto.VSPipelineDataV4

@Module
class VSPipelineChainUpdaterModule {
    /**
     * The order must stay v1, v2, v3, because the chain skips version - 1 updaters from the front:
     * a version-2 save runs only v2 and v3, and a version-4 save runs none.
     */
    @Provides
    fun updater(
        v1: VSPipelineDataV1UpdaterImpl,
        v2: VSPipelineDataV2UpdaterImpl,
        v3: VSPipelineDataV3UpdaterImpl
    ): ChainUpdater<VSPipelineDataV4> = ChainUpdater(v1, v2, v3)
}
