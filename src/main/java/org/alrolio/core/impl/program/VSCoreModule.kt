package org.alrolio.core.impl.program

import dagger.Module
import dagger.Provides
import org.alrolio.core.apigame.hooks.CoreHooksOut
import org.alrolio.core.impl.shadow.PhysicsThreadChecker

/**
 * What the game hands in to configure the core.
 */
interface VSCoreConfigurator

/**
 * The one module that the game itself must make.
 */
@Module
class VSCoreModule(
    @get:Provides val hooks: CoreHooksOut,
    @get:Provides val configurator: VSCoreConfigurator,
    @get:Provides val physicsThreadChecker: PhysicsThreadChecker
)

/**
 * Has no members; the builder's one required module is VSCoreModule.
 */
class VSCoreClientModule
