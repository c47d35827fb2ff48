/*
 * A tracker that holds the server config, with a provider that makes a new tracker on every get().
 */
package org.alrolio.core.impl.shadow

import javax.inject.Provider
import org.alrolio.core.impl.config.VSCoreConfig

class PhysEntityTracker(val server: VSCoreConfig.Server)

object PhysEntityTrackerFactory {
    @JvmStatic
    fun create(server: Provider<VSCoreConfig.Server>): Provider<PhysEntityTracker> =
        Provider { PhysEntityTracker(server.get()) }
}
