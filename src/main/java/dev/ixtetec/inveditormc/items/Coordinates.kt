/*
 * Holds three integer coordinates, each defaulting to zero and fixed after construction.
 */
package dev.ixtetec.inveditormc.items

class Coordinates(val mX: Int = 0, val mY: Int = 0, val mZ: Int = 0)
