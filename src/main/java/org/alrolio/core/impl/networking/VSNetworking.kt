/*
 * Network wiring: channel and packet holders built by injection, and a Dagger module whose
 * companion functions each make a new NetworkChannel on every call.
 */
package org.alrolio.core.impl.networking

import dagger.Module
import dagger.Provides
import javax.inject.Inject
import org.alrolio.core.impl.networking.simple.SimplePacketNetworking

class NetworkChannel

class Packets @Inject constructor(
    val tcp: NetworkChannel,
    val udp: NetworkChannel,
    val simplePacketNetworking: SimplePacketNetworking
)

class VSNetworking @Inject constructor(
    val udp: NetworkChannel,
    val tcp: NetworkChannel,
    val packets: Packets,
    val simplePacketNetworking: SimplePacketNetworking
) {
    @Module
    class NetworkingModule {
        companion object {
            /**
             * Provides functions in a companion object are static to Dagger, so no module instance
             * is needed.
             */
            @Provides
            fun tcp() = NetworkChannel()

            @Provides
            fun udp() = NetworkChannel()
        }
    }
}
