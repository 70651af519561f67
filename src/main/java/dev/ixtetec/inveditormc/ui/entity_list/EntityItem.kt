/*
 * Holds one entity's stored key, NBT data, mob identifier, position and unique id, plus a distance
 * and custom name that are set after construction; equality compares the key array by its
 * contents.
 */
package dev.ixtetec.inveditormc.ui.entity_list

import com.nukkitx.nbt.NbtMap

data class EntityItem (
    val pKey: ByteArray,
    var pNBTData: NbtMap,
    val mMobIdentifier: String,
    val mPosVector: EntityVectorPos,
    val mUniqueId: Long
) {
    /**
     * Part of equals and hashCode, so updating it changes the item's hash.
     */
    var nDistanceToPlayer: Double = 0.0
    /**
     * Left out of equals and hashCode.
     */
    var mCustomName: String = ""

    // Compares the key by content; the unique id is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EntityItem

        if (!pKey.contentEquals(other.pKey)) return false
        if (pNBTData != other.pNBTData) return false
        if (mMobIdentifier != other.mMobIdentifier) return false
        if (mPosVector != other.mPosVector) return false
        return nDistanceToPlayer == other.nDistanceToPlayer
    }

    override fun hashCode(): Int {
        // contentHashCode matches the contentEquals check in equals.
        var result = pKey.contentHashCode()
        result = 31 * result + pNBTData.hashCode()
        result = 31 * result + mMobIdentifier.hashCode()
        result = 31 * result + mPosVector.hashCode()
        result = 31 * result + nDistanceToPlayer.hashCode()
        return result
    }
}
