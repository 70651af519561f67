/*
 * Looks up a key and returns its value, or returns the key itself when the key is absent.
 */
package dev.ixtetec.inveditormc.utils

fun safeGet(pMap: HashMap<String, String>, pKey: String) : String {
    return if (pMap.containsKey(pKey)) pMap[pKey] ?: pKey else pKey
}
