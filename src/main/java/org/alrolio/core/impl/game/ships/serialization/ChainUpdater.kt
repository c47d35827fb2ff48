package org.alrolio.core.impl.game.ships.serialization

/**
 * Brings data of one version to the next.
 */
interface Updater<in A, out B> {
    fun update(data: A): B
}

/**
 * Brings data of any earlier version to T: of the updaters, the first takes version 1, and each from the data's
 * version on runs in the order given.
 */
class ChainUpdater<T>(private vararg val updaters: Updater<*, *>) {
    /**
     * Version v skips the first v-1 updaters: with three, version 2 runs the second and third, and
     * version 4 runs none and is cast to T as is.
     */
    @Suppress("UNCHECKED_CAST")
    fun update(data: Any, version: Int): T =
        updaters.drop(version - 1).fold(data) { older, updater -> (updater as Updater<Any, Any>).update(older) } as T
}
