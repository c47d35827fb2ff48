/*
 * Empty timer class that the core holds as a field.
 */
package org.alrolio.core.impl.game

class VSCoreTimer
