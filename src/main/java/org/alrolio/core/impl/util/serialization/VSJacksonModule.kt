/*
 * Provides a new Jackson mapper with Kotlin support on each call, needed to read the data classes
 * that only have constructors.
 */
package org.alrolio.core.impl.util.serialization

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import dagger.Module
import dagger.Provides

@Module
class VSJacksonModule {
    @Provides
    fun dtoMapper(): ObjectMapper = jacksonObjectMapper()
}
