package dev.ixtetec.inveditormc.db

/**
 * The record type of a LevelDB chunk key: x and z (little-endian int32), an optional dimension
 * (int32), then the type byte, and for sub-chunk keys one index byte more. One instance is reused
 * across an iteration, so each fromBytes sets type afresh.
 */
class DBKey {
    var type: Byte = 0

    fun fromBytes(pKey: ByteArray) {
        type = when (pKey.size) {
            9, 10 -> pKey[8]
            13, 14 -> pKey[12]
            // Any other length is no chunk key, and 0 matches no record type.
            else -> 0
        }
    }
}
