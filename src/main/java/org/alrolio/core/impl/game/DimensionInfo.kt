/*
 * Empty class used as the value type of the dimension maps.
 */
package org.alrolio.core.impl.game

class DimensionInfo
