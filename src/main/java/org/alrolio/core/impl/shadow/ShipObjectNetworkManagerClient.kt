package org.alrolio.core.impl.shadow

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Provider
import org.alrolio.core.impl.game.ServerWorldDependencies
import org.alrolio.core.impl.game.ships.ShipObjectClientWorld
import org.alrolio.core.impl.networking.Packets
import org.alrolio.core.impl.networking.VSNetworking
import org.alrolio.core.impl.networking.simple.SimplePacketNetworking

class ShipObjectNetworkManagerClient @AssistedInject constructor(
    @Assisted val parent: ShipObjectClientWorld,
    val networking: VSNetworking,
    val simplePacketNetworking: SimplePacketNetworking,
    val packets: Packets
) {
    /**
     * A fun interface, so a method reference can serve as the factory, as below.
     */
    fun interface Factory {
        fun make(parent: ShipObjectClientWorld): ShipObjectNetworkManagerClient
    }
}

/**
 * Makes each client network manager through the one Dagger writes for the assisted constructor.
 */
object ShipObjectNetworkManagerClientFactory_Factory {
    @JvmStatic
    fun create(managers: ShipObjectNetworkManagerClient_Factory): Provider<ShipObjectNetworkManagerClient.Factory> =
        Provider { ShipObjectNetworkManagerClient.Factory(managers::get) }
}

/**
 * The client world's ship store, a new empty one as the server world's.
 */
object ShipObjectClientWorldDependencies {
    /**
     * Uses the same provider as the server world: a new empty store on each get().
     */
    @JvmStatic
    fun get() = ServerWorldDependencies.get()
}
