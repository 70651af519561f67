package dev.ixtetec.inveditormc.utils

/**
 * Falls back to the key itself, so {"a"→"b"} gives "b" for "a" and "c" for "c".
 */
fun HashMap<String, String>.safeGet(pKey: String) : String {
    return if (containsKey(pKey)) get(pKey) ?: pKey else pKey
}
