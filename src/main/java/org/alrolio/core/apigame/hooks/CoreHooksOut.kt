package org.alrolio.core.apigame.hooks

/**
 * What the game that loads the core hands in, through VSCoreModule.
 */
interface CoreHooksOut
