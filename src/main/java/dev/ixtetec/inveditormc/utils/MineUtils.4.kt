package dev.ixtetec.inveditormc.utils

import com.google.common.io.LittleEndianDataInputStream
import com.litl.leveldb.DB
import com.nukkitx.nbt.NBTInputStream
import com.nukkitx.nbt.NBTOutputStream
import com.nukkitx.nbt.NbtList
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.util.stream.LittleEndianDataOutputStream
import dev.ixtetec.inveditormc.db.DBKey
import dev.ixtetec.inveditormc.io.IEMCLittleEndianDataInputStream
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos
import dev.ixtetec.inveditormc.ui.tileentity_edit.TileEntityItem
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.simpleTry
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInput
import java.io.IOException

/**
 * Shared busy flag for every function here. While set, loaders return an empty list and editors
 * return -1 without touching the database.
 */
var mDatabaseOpen = false

fun loadAllTileEntities(pWorldItem: WorldItem): ArrayList<TileEntityItem> {
    // A busy database gives an empty list, the same result as finding nothing.
    if (mDatabaseOpen) return arrayListOf()
    val tileentitiesList = arrayListOf<TileEntityItem>()
    val leveldb = DB(pWorldItem.getEntityDb())
    try {
        // The flag is set before opening, and the finally block always clears it, so a failed read
        // never leaves it stuck.
        mDatabaseOpen = true
        leveldb.open()
        val itKey = DBKey()
        try {
            leveldb.iterator().apply {
                seekToFirst()
                while (isValid()) {
                    itKey.fromBytes(this.key)
                    infoLog("TE: key type = ${itKey.type}")
                    // Only keys whose type byte is 0x31 are parsed; every other key is stepped
                    // over.
                    if (itKey.type == 0x31.toByte()) {
                        infoLog("TE: read by key!")
                        val data = this.value
                        val inputS = data.inputStream()

                        // One value can hold several NBT tags back to back, so tags are read until
                        // the bytes run out. Only compound tags become items.
                        while (inputS.available() > 0) {
                            when (val value = extractData(inputS)) {
                                is NbtMap -> {
                                    val npcTag = value
                                    val id = npcTag.getString("id")
                                    val px = npcTag.getInt("x")
                                    val py = npcTag.getInt("y")
                                    val pz = npcTag.getInt("z")
                                    val pos = EntityVectorPos(px, py, pz)
                                    // Every item read from the same value carries the same full
                                    // database key.
                                    val key = this.key
                                    tileentitiesList.add(TileEntityItem(key, npcTag, id, pos))
                                }
                            }
                        }


                        inputS.close()
                    }
                    next()
                }
                close()
            }
        } catch (e: Exception) {
            infoLog("error TIME!!")
            infoLog(e.toString())
        }
    } catch (e: Exception) {
        infoLog("IDK What TO DO! $e")
    } finally {
        mDatabaseOpen = false
        leveldb.close()
    }
    infoLog("found tiles = ${tileentitiesList.size}")
    return tileentitiesList;
}

fun loadAllEntitiesNBTForChunk(pWorldItem: WorldItem, pKey: ByteArray): ArrayList<NbtMap> {
    if (mDatabaseOpen) return arrayListOf()
    val itemNBTlist = arrayListOf<NbtMap>()
    val leveldb = DB(pWorldItem.getEntityDb())
    try {
        mDatabaseOpen = true
        leveldb.open()
        val itKey = DBKey()
        try {
            itKey.fromBytes(pKey)
            // Only a key of type 0x32 is read. Any other key type gives an empty list.
            if (itKey.type == 0x32.toByte()) {
                val inputS = ByteArrayInputStream(leveldb.get(pKey))
                val littleS = ByteArrayInputStream(leveldb.get(pKey))

                while (inputS.available() > 0) {
                    when (val value = extractData(inputS)) {
                        is NbtMap -> {
                            itemNBTlist.add(value)
                        }

                        is NbtList -> {
                            for (v in value) {
                                if (v is NbtMap)
                                    itemNBTlist.add(v)
                            }
                        }
                    }
                }

                inputS.close()
                littleS.close()
            }
        } catch (e: Exception) {
            infoLog("error TIME!!")
            infoLog(e.toString())
        }
    } catch (e: Exception) {
        infoLog("IDK What TO DO! $e")
    } finally {
        mDatabaseOpen = false
        leveldb.close()
    }

    return itemNBTlist
}

fun loadAllTileEntitiesNBTForChunk(pWorldItem: WorldItem, pKey: ByteArray): ArrayList<NbtMap> {
    if (mDatabaseOpen) return arrayListOf()
    val itemNBTlist = arrayListOf<NbtMap>()
    val leveldb = DB(pWorldItem.getEntityDb())
    try {
        mDatabaseOpen = true
        leveldb.open()
        val itKey = DBKey()
        try {
            itKey.fromBytes(pKey)
            if (itKey.type == 0x31.toByte()) {
                val inputS = ByteArrayInputStream(leveldb.get(pKey))
                val littleS = ByteArrayInputStream(leveldb.get(pKey))

                while (inputS.available() > 0) {
                    when (val value = extractData(inputS)) {
                        is NbtMap -> {
                            itemNBTlist.add(value)
                        }

                        is NbtList -> {
                            for (v in value) {
                                if (v is NbtMap)
                                    itemNBTlist.add(v)
                            }
                        }
                    }
                }

                inputS.close()
                littleS.close()
            }
        } catch (e: Exception) {
            infoLog("error TIME!!")
            infoLog(e.toString())
        }
    } catch (e: Exception) {
        infoLog("IDK What TO DO! $e")
    } finally {
        mDatabaseOpen = false
        leveldb.close()
    }

    return itemNBTlist
}

@Throws(IOException::class)
private fun readAnyStream(pLittleStream: DataInput): Any {
    val nbtInStream = NBTInputStream(pLittleStream)
    val value = nbtInStream.readTag()
    if (pLittleStream is Closeable) {
        pLittleStream.close()
    }
    nbtInStream.close()
    return value
}

/**
 * Returns -1 if the database is busy, 0 on any failure and 1 on success.
 */
fun editPlayerTag(pWorldItem: WorldItem, pChanges: (NbtMap) -> NbtMap): Int {
    if (mDatabaseOpen) {
        return -1
    }

    infoLog("try to save!!!!")

    var nbtOutputStream: NBTOutputStream? = null
    val byteArrayOutputStream = ByteArrayOutputStream()
    val leveldb = DB(pWorldItem.getEntityDb())

    try {
        // The current player tag is read and changed before this function sets the flag and opens
        // the database.
        val newPlayer = pChanges.invoke(readPlayerTag(pWorldItem))

        mDatabaseOpen = true
        leveldb.open()

        nbtOutputStream = NBTOutputStream(LittleEndianDataOutputStream(byteArrayOutputStream))
        nbtOutputStream.writeTag(newPlayer)

        // The whole player entry is replaced by the single tag just written.
        leveldb.put("~local_player".toByteArray(), byteArrayOutputStream.toByteArray())

        infoLog("MineUtils: player edit done")

        return 1
    } catch (e: Exception) {
        infoLog("MineUtils: Error $e")
        return 0
    } finally {
        infoLog("CLOSE! DB! PLEASE!")
        leveldb.close()
        byteArrayOutputStream.close()
        nbtOutputStream?.close()
        mDatabaseOpen = false
    }
}

/**
 * Returns -1 if the database is busy, 0 on any failure and 1 on success. The stored value under
 * pTagName is replaced entirely.
 */
fun editGameTag(pWorldItem: WorldItem, pTagName: ByteArray, pNewTagData: Any): Int {
    if (mDatabaseOpen) {
        return -1
    }
    infoLog("try to save!!!!")

    var nbtOutputStream: NBTOutputStream? = null
    val byteArrayOutputStream = ByteArrayOutputStream()
    val leveldb = DB(pWorldItem.getEntityDb())

    try {
        mDatabaseOpen = true
        leveldb.open()

        // A list is stored as its elements written back to back, not as one list tag. The loaders
        // read it back the same way, until the bytes run out. An empty list stores an empty value.
        if (pNewTagData is NbtList) {
            infoLog("MOOB NEW = size: ${pNewTagData.size}")

            for (item in pNewTagData) {
                // Each tag is written to its own buffer, then appended to the combined output.
                val subByteArrayOutputStream = ByteArrayOutputStream()
                val so = LittleEndianDataOutputStream(subByteArrayOutputStream)
                nbtOutputStream = NBTOutputStream(so)
                nbtOutputStream.writeTag(item)
                subByteArrayOutputStream.writeTo(byteArrayOutputStream)
                so.close()
                subByteArrayOutputStream.close()
            }
        } else {
            val subByteArrayOutputStream = ByteArrayOutputStream()
            val so = LittleEndianDataOutputStream(subByteArrayOutputStream)
            nbtOutputStream = NBTOutputStream(so)
            nbtOutputStream.writeTag(pNewTagData)
            subByteArrayOutputStream.writeTo(byteArrayOutputStream)
            so.close()
            subByteArrayOutputStream.close()
        }
        byteArrayOutputStream.flush()

        leveldb.put(pTagName, byteArrayOutputStream.toByteArray())
        infoLog("MineUtils: tag edit done")

        return 1
    } catch (e: Exception) {
        infoLog("MineUtils: Error $e")
        return 0
    } finally {
        infoLog("CLOSE! DB! PLEASE!")
        leveldb.close()
        byteArrayOutputStream.close()
        nbtOutputStream?.close()
        mDatabaseOpen = false
    }
}

// Tries the little-endian readers one after another; falls back to an empty map
private fun extractData(pValue: ByteArrayInputStream): Any? {
    var tag: Any? = null
    simpleTry {
        tag = try {
            // All three readers wrap the same stream. A retry starts wherever the failed attempt
            // stopped reading.
            readAnyStream(com.nukkitx.nbt.util.stream.LittleEndianDataInputStream(pValue))
        } catch (e: Exception) {
            try {
                infoLog("error with base stream! $e")
                readAnyStream(IEMCLittleEndianDataInputStream(pValue))
            } catch (e: Exception) {
                try {
                    infoLog("error with my stream! $e")
                    readAnyStream(LittleEndianDataInputStream(pValue))
                } catch (e: Exception) {
                    // If every reader fails, an empty map is returned instead of an error.
                    NbtMap.EMPTY
                }
            }
        }
    }
    return tag
}
