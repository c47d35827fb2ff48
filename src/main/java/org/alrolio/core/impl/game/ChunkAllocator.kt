package org.alrolio.core.impl.game

import javax.inject.Provider
import org.alrolio.core.impl.shadow.DoubleCheck

interface ChunkAllocator

interface ShipChunkAllocator

class ChunkAllocatorImpl : ChunkAllocator, ShipChunkAllocator

/**
 * The module's allocator, read once, as the ChunkAllocatorImpl that the load manager and the server world share.
 */
object ChunkAllocatorSingleton {
    /**
     * DoubleCheck keeps the first result, so all users share one instance; a
     * non-ChunkAllocatorImpl fails with ClassCastException on first get().
     */
    @JvmStatic
    fun create(chunkAllocator: Provider<ChunkAllocator>): Provider<ChunkAllocatorImpl> =
        DoubleCheck.provide(Provider { chunkAllocator.get() as ChunkAllocatorImpl })
}
