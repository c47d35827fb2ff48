/*
 * Client entry point: each call to newShipWorldClient builds a new world subcomponent and takes
 * one world from it.
 */
package org.alrolio.core.impl.program

import org.alrolio.core.impl.game.ships.ShipObjectClientWorld
import org.alrolio.core.impl.game.ships.ShipObjectClientWorldComponent

interface VSCoreClientFactory {
    fun client(): VSCoreClientImpl
}

class VSCoreClientImpl(val core: VSCoreImpl, private val shipWorldComponentFactory: ShipObjectClientWorldComponent.Factory) {
    /**
     * The tests check that two calls give two different worlds.
     */
    fun newShipWorldClient(): ShipObjectClientWorld =
        shipWorldComponentFactory.newShipObjectClientWorldComponent().newWorld()
}
