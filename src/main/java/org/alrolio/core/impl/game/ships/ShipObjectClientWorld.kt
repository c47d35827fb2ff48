/*
 * Client ship world that owns a network manager made just for it, plus the subcomponent interfaces
 * that make new client worlds.
 */
package org.alrolio.core.impl.game.ships

import javax.inject.Inject
import org.alrolio.core.apigame.ships.MutableQueryableShipData
import org.alrolio.core.impl.shadow.ShipObjectNetworkManagerClient

class ShipObjectClientWorld @Inject constructor(
    networkManagerFactory: ShipObjectNetworkManagerClient.Factory,
    val queryableShipData: MutableQueryableShipData<ShipData>
) {
    /**
     * Passes this before construction ends, so networkManager is still null while the factory
     * runs; the manager must not read it then.
     */
    val networkManager = networkManagerFactory.make(this)
}

interface ShipObjectClientWorldComponent {
    fun newWorld(): ShipObjectClientWorld

    interface Factory {
        fun newShipObjectClientWorldComponent(): ShipObjectClientWorldComponent
    }
}
