/*
 * Holds the server config and a read-only map of dimension info per dimension, both handed in by
 * injection.
 */
package org.alrolio.core.impl.chunk_tracking

import javax.inject.Inject
import org.alrolio.core.apigame.world.properties.DimensionId
import org.alrolio.core.impl.config.VSCoreConfig
import org.alrolio.core.impl.game.DimensionInfo

class ChunkTracker @Inject constructor(
    val server: VSCoreConfig.Server,
    val dimensionInfo: Map<DimensionId, DimensionInfo>
)
