/*
 * Describes one world folder. On construction it builds paths to the world's level data, icon and
 * database directory, reads the display name from levelname.txt, and reads the last-played time
 * from level.dat. level.dat is parsed only when it is a regular file; otherwise mCanBeOpened is
 * false. toString uses the name that was read and falls back to the folder name. updateName
 * rewrites levelname.txt but does not change the name field.
 */
package dev.ixtetec.inveditormc.items

import com.nukkitx.nbt.NBTInputStream
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.util.stream.LittleEndianDataInputStream
import dev.ixtetec.unlib.utils.simpleTry
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset

class WorldItem(file: File) {

    val folder: File
    val levelDat: File
    val mWorldIcon: File
    val entityDb: File

    var mCanBeOpened = true
    var name: String? = null
    var mLastPlayed: Long = 0

    init {
        folder = file
        levelDat = File(file, "level.dat")
        mWorldIcon = File(file, "world_icon.jpeg")
        entityDb = File(file, "/db/")

        try {
            val nameFile = File(file, "levelname.txt")
            if (nameFile.exists()) {
                val fis = FileInputStream(nameFile)
                val data = ByteArray(nameFile.length().toInt())
                fis.read(data)
                fis.close()

                name = String(data, Charset.defaultCharset())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // A missing level.dat, or a directory by that name, marks the world as not openable, and it
        // is not parsed.
        if (!levelDat.isFile) mCanBeOpened = false
        else {
            mCanBeOpened = true

            val fis = FileInputStream(levelDat)
            BufferedInputStream(fis).use {
                simpleTry {
                    val leis = LittleEndianDataInputStream(DataInputStream(it))
                    // Skips the first 8 bytes so that reading starts at the NBT root tag.
                    leis.skipBytes(8)

                    val nbtis = NBTInputStream(leis)
                    val level = nbtis.readTag() as NbtMap

                    // The stored value is multiplied by 1000, e.g. 1700 becomes 1700000.
                    mLastPlayed = level.getLong("LastPlayed") * 1000

                    leis.close()
                }

                it.close()
            }

            fis.close()
        }
    }

    override fun toString(): String {
        return name ?: folder.name
    }

    fun updateName(pNewName: String) {
        val file = File(folder, "levelname.txt")
        file.writeText(pNewName)
    }
}
