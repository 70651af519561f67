/*
 * Pairs a display name with an action string, both fixed after construction.
 */
package dev.ixtetec.inveditormc.items

class MenuItem(val mName: String = "empty", val mAction: String = "null")
