/*
 * Thin wrappers over Dagger's internal null checks and caching providers.
 */
package org.alrolio.core.impl.shadow

import javax.inject.Provider

/**
 * The graph's checks and scoping, handed on to dagger.internal.
 */
object Preconditions {
    /**
     * Throws NullPointerException on null; the null-module test depends on this.
     */
    @JvmStatic
    fun <T> checkNotNull(reference: T): T = dagger.internal.Preconditions.checkNotNull(reference)

    /**
     * Throws IllegalStateException naming the class that was not set; the builder test looks for
     * VSCoreModule in that message.
     */
    @JvmStatic
    fun <T> checkBuilderRequirement(requirement: T, clazz: Class<T>) =
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz)
}

/**
 * Caches the first value behind a lock, so every later get() returns the same object.
 */
object DoubleCheck {
    @JvmStatic
    fun <T> provide(delegate: Provider<T>): Provider<T> = dagger.internal.DoubleCheck.provider(delegate)
}

/**
 * Caches without a lock, so concurrent first calls may each run the delegate.
 */
object SingleCheck {
    @JvmStatic
    fun <T> provide(delegate: Provider<T>): Provider<T> = dagger.internal.SingleCheck.provider(delegate)
}

/**
 * A placeholder for cycles: get() throws IllegalStateException until setDelegate is called, and
 * setDelegate accepts only this class as its first argument.
 */
class DelegateFactory<T> : Provider<T> {
    private val placeholder = dagger.internal.DelegateFactory<T>()

    override fun get(): T = placeholder.get()

    companion object {
        @JvmStatic
        fun <T> setDelegate(delegateFactory: Provider<T>, delegate: Provider<T>) =
            dagger.internal.DelegateFactory.setDelegate((delegateFactory as DelegateFactory<T>).placeholder, delegate)
    }
}
