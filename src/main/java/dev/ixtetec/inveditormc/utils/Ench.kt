/*
 * Pairs a short id with a mutable short level that defaults to 1.
 */
package dev.ixtetec.inveditormc.utils

data class Ench(val mId: Short, var mLevel: Short = 1)
