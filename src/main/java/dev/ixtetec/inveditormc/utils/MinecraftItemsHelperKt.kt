@file:JvmName("MinecraftItemsHelperKt")

package dev.ixtetec.inveditormc.utils

/**
 * The class holds no fields, so one instance serves every caller.
 */
private val gHelper: MinecraftItemsHelper = MinecraftItemsHelper()

fun getGHelper(): MinecraftItemsHelper {
    return gHelper
}
