/*
 * Server config type, and a Dagger module that makes a new one per call.
 */
package org.alrolio.core.impl.config

import dagger.Module
import dagger.Provides

object VSCoreConfig {
    class Server

    @Module
    class ServerConfigModule {
        @Provides
        fun server() = Server()
    }
}
