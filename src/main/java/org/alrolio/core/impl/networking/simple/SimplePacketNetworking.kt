/*
 * An interface and its injected implementation, which holds one network channel.
 */
package org.alrolio.core.impl.networking.simple

import javax.inject.Inject
import org.alrolio.core.impl.networking.NetworkChannel

interface SimplePacketNetworking

class SimplePacketNetworkingImpl @Inject constructor(val tcp: NetworkChannel) : SimplePacketNetworking
