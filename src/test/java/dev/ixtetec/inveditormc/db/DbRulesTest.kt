/*
 * Checks three rules below the UI: DBKey finds the record type in chunk keys of several lengths,
 * IEMCLittleEndianDataInputStream reads primitives, long strings and NBT in little-endian order,
 * and the db helpers give -1 or empty results while mDatabaseOpen is set, leaving the world
 * unchanged.
 */
package dev.ixtetec.inveditormc.db

import com.nukkitx.nbt.NBTInputStream
import com.nukkitx.nbt.NbtMap
import dev.ixtetec.inveditormc.TestWorlds
import dev.ixtetec.inveditormc.io.IEMCLittleEndianDataInputStream
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.utils.editGameTag
import dev.ixtetec.inveditormc.utils.editPlayerTag
import dev.ixtetec.inveditormc.utils.loadAllEntities
import dev.ixtetec.inveditormc.utils.loadAllTileEntities
import dev.ixtetec.inveditormc.utils.loadAllTileEntitiesNBTForChunk
import dev.ixtetec.inveditormc.utils.mDatabaseOpen
import dev.ixtetec.inveditormc.utils.readPlayerTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Chunk keys, the little-endian reader and the one-at-a-time rule of the db helpers. */
@RunWith(RobolectricTestRunner::class)
class DbRulesTest {
    @Test
    fun chunkKeysGiveTheirRecordType() {
        val nKey = DBKey()
        // One DBKey is reused for every key, so each check also shows that fromBytes replaces what
        // an earlier key set.
        fun type(pKey: ByteArray): Int { nKey.fromBytes(pKey); return nKey.type.toInt() }
        assertEquals(0x31, type(TestWorlds.chunkKey(-3, 7, 0x31)))
        // With a sub-chunk index, and with a dimension before the type.
        assertEquals(0x2f, type(TestWorlds.chunkKey(1, 2, 0x2f) + byteArrayOf(4)))
        // 13 bytes: x, z, dimension 1, then the type at byte 12; the 14-byte form below adds a
        // sub-chunk index.
        val nNether = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(2).putInt(1).put(0x32).array()
        assertEquals(0x32, type(nNether))
        assertEquals(0x32, type(nNether + byteArrayOf(0)))
        // A key that is not a chunk key reads as type 0.
        assertEquals(0, type("portals".toByteArray()))
    }

    @Test
    fun readsLittleEndianNumbersStringsAndNbt() {
        val nText = "é".repeat(20000)
        // The first 30 bytes hold the seven values read below; the short 40000 fills bytes 30 and
        // 31 and becomes the length prefix of the string that follows.
        val nBytes = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN).putShort(-2).putShort(-2).putInt(0x01020304)
            .putLong(-5L).putFloat(1.5f).putDouble(-0.25).putChar('Ж').putShort(40000.toShort()).array()
        // Each é is 2 bytes in UTF-8, so the 20000 of them are 40000 bytes, matching that prefix.
        val nIn = IEMCLittleEndianDataInputStream((nBytes.copyOf(32) + nText.toByteArray()).inputStream())
        // The same -2 read as an unsigned short is 65534.
        assertEquals(listOf<Any>((-2).toShort(), 65534, 0x01020304, -5L, 1.5f, -0.25, 'Ж'), listOf<Any>(
            nIn.readShort(), nIn.readUnsignedShort(), nIn.readInt(), nIn.readLong(), nIn.readFloat(), nIn.readDouble(), nIn.readChar()
        ))
        // A string longer than 32767 bytes: its length is unsigned.
        assertEquals(nText, nIn.readUTF())

        val nTag = TestWorlds.player()
        // A tag written by the library's writer must read back equal through this reader.
        assertEquals(nTag, NBTInputStream(IEMCLittleEndianDataInputStream(TestWorlds.encode(nTag).inputStream())).readTag())
    }

    @Test
    fun helpersStandBackWhileTheDbIsBusy() {
        val nKey = TestWorlds.chunkKey(0, 0, 0x31)
        val nTile = NbtMap.builder().putString("id", "Bed").putInt("x", 1).putInt("y", 2).putInt("z", 3).build()
        val nWorld = WorldItem(TestWorlds.make(pRecords = mapOf(nKey to listOf(nTile))))
        // Read while the flag is clear, to compare against once the busy phase is over.
        val nPlayer = readPlayerTag(nWorld)
        try {
            mDatabaseOpen = true
            // While busy, edits return -1 and reads return empty results.
            assertEquals(-1, editPlayerTag(nWorld) { NbtMap.EMPTY })
            assertEquals(-1, editGameTag(nWorld, nKey, NbtMap.EMPTY))
            assertEquals(NbtMap.EMPTY, readPlayerTag(nWorld))
            assertEquals(0, loadAllTileEntities(nWorld).size + loadAllEntities(nWorld).size)
            assertEquals(0, loadAllTileEntitiesNBTForChunk(nWorld, nKey).size)
        } finally {
            mDatabaseOpen = false
        }
        // Nothing was written, and once free the helpers work again.
        assertEquals(nPlayer, readPlayerTag(nWorld))
        assertEquals(listOf(nTile), loadAllTileEntitiesNBTForChunk(nWorld, nKey))
        // Once free, an edit returns 1 and its change is read back.
        assertEquals(1, editPlayerTag(nWorld) { it.toBuilder().putString("Tag", "x").build() })
        assertEquals("x", readPlayerTag(nWorld).getString("Tag"))
    }
}
