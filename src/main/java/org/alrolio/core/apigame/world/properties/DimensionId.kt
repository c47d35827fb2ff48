/*
 * Gives strings a DimensionId name for dimension identifiers, interchangeable with any String.
 */
package org.alrolio.core.apigame.world.properties

typealias DimensionId = String
