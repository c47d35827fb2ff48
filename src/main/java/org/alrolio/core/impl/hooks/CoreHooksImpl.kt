/*
 * Bundles the game's hooks with one network channel for the core.
 */
package org.alrolio.core.impl.hooks

import javax.inject.Inject
import org.alrolio.core.apigame.hooks.CoreHooksOut
import org.alrolio.core.impl.networking.NetworkChannel

class CoreHooksImpl @Inject constructor(val hooks: CoreHooksOut, val tcp: NetworkChannel)
