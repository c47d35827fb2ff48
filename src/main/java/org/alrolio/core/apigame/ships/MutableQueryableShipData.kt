package org.alrolio.core.apigame.ships

/**
 * The ships of one world.
 */
interface MutableQueryableShipData<T> : MutableCollection<T>
