/*
 * Writes game worlds into the emulated external storage and drives the app from outside for the
 * Robolectric tests. make writes levelname.txt, a level.dat with an 8-byte little-endian header
 * before its NBT, and a LevelDB holding the local player and any chunk records; the read helpers
 * undo that same layout, so checks see the bytes on disk. TestApp grants storage permissions,
 * starts MainActivity, finds shown texts and taps them, and settle runs after each step so IO and
 * main-looper work finish before anything is asserted.
 */
package dev.ixtetec.inveditormc

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.litl.leveldb.DB
import com.nukkitx.nbt.NBTInputStream
import com.nukkitx.nbt.NBTOutputStream
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import com.nukkitx.nbt.util.stream.LittleEndianDataInputStream
import com.nukkitx.nbt.util.stream.LittleEndianDataOutputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes worlds in the emulated external storage the way the game lays them out, and reads back
 * what the app wrote, without going through the app's own readers.
 */
object TestWorlds {
    /**
     * Resolved on every read, so it follows the external storage directory Robolectric gives the
     * current test.
     */
    val worldsDir: File
        get() = File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds")

    /**
     * An inventory slot as NBT; a blank name with count 0 is how every empty slot of player is
     * built.
     */
    fun item(pName: String, pCount: Int = 1, pDamage: Int = 0): NbtMap = NbtMap.builder()
        .putString("Name", pName).putByte("Count", pCount.toByte()).putShort("Damage", pDamage.toShort())
        .putByte("WasPickedUp", 0).build()

    private fun attribute(pName: String, pCurrent: Float, pMax: Float) = NbtMap.builder()
        .putString("Name", pName).putFloat("Current", pCurrent).putFloat("Max", pMax)
        .putFloat("DefaultMax", pMax).build()

    /**
     * The default player has 4 armour, 1 off-hand, 36 inventory and 27 ender chest slots, all
     * empty, health 20 of 20, and level 5 with a maximum of 24791, which the clamping and busy-db
     * checks rely on.
     */
    fun player(): NbtMap = NbtMap.builder()
        .putList(
            "Attributes", NbtType.COMPOUND,
            attribute("minecraft:health", 20f, 20f), attribute("minecraft:player.level", 5f, 24791f)
        )
        .putList("Armor", NbtType.COMPOUND, List(4) { item("", 0) })
        .putList("Offhand", NbtType.COMPOUND, item("", 0))
        .putList("Inventory", NbtType.COMPOUND, List(36) { item("", 0) })
        .putList("EnderChestInventory", NbtType.COMPOUND, List(27) { item("", 0) })
        .putList("Pos", NbtType.FLOAT, 10f, 64f, 10f)
        .putCompound("abilities", NbtMap.builder().putByte("build", 1).build())
        .build()

    /**
     * These defaults are what the settings screen is checked against: difficulty 2, game type 1,
     * generator 2, seed 123456789 and time 30500.
     */
    fun levelDat(pName: String = "Test world", pLastPlayed: Long = 1_700_000_000L): NbtMap = NbtMap.builder()
        .putString("LevelName", pName).putLong("RandomSeed", 123456789L).putLong("LastPlayed", pLastPlayed)
        .putLong("Time", 30500L).putInt("Difficulty", 2).putInt("GameType", 1).putInt("Generator", 2)
        .putInt("SpawnX", 0).putInt("SpawnY", 64).putInt("SpawnZ", 0)
        .putByte("keepinventory", 0).putByte("dodaylightcycle", 1)
        .putCompound("abilities", NbtMap.builder().putByte("build", 1).build())
        .build()

    /** A chunk key: x and z, then the record type (0x31 block entities, 0x32 entities). */
    fun chunkKey(pX: Int, pZ: Int, pType: Int): ByteArray =
        ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN).putInt(pX).putInt(pZ).put(pType.toByte()).array()

    fun make(
        pFolder: String = "world1",
        pLevel: NbtMap = levelDat(),
        pPlayer: NbtMap = player(),
        pRecords: Map<ByteArray, List<NbtMap>> = emptyMap()
    ): File {
        val nWorld = File(worldsDir, pFolder)
        File(nWorld, "db").mkdirs()
        File(nWorld, "levelname.txt").writeText(pLevel.getString("LevelName"))
        val nBody = encode(pLevel)
        // The header is two little-endian ints, 10 and the body's byte length; readLevelDat skips
        // these 8 bytes.
        File(nWorld, "level.dat").writeBytes(
            ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(10).putInt(nBody.size).array() + nBody
        )
        val nDb = DB(File(nWorld, "db"))
        nDb.open()
        nDb.put("~local_player".toByteArray(), encode(pPlayer))
        // Several tags under one key are stored back to back with no count or separator; decodeAll
        // splits them again by reading until the bytes run out.
        for ((nKey, nTags) in pRecords) nDb.put(nKey, nTags.fold(ByteArray(0)) { a, t -> a + encode(t) })
        nDb.close()
        return nWorld
    }

    fun encode(pTag: NbtMap): ByteArray {
        val nOut = ByteArrayOutputStream()
        NBTOutputStream(LittleEndianDataOutputStream(nOut)).use { it.writeTag(pTag) }
        return nOut.toByteArray()
    }

    fun decodeAll(pBytes: ByteArray): List<NbtMap> {
        val nIn = ByteArrayInputStream(pBytes)
        val nTags = ArrayList<NbtMap>()
        // Each pass wraps the remaining bytes in a new reader and takes one root compound; an
        // empty array yields an empty list, and a root that is not a compound fails the cast.
        while (nIn.available() > 0) nTags.add(NBTInputStream(LittleEndianDataInputStream(nIn)).readTag() as NbtMap)
        return nTags
    }

    fun readLevelDat(pWorld: File): NbtMap {
        val nBytes = File(pWorld, "level.dat").readBytes()
        return decodeAll(nBytes.copyOfRange(8, nBytes.size)).single()
    }

    fun readRecord(pWorld: File, pKey: ByteArray): List<NbtMap> {
        val nDb = DB(File(pWorld, "db"))
        nDb.open()
        try {
            // A key the db lacks comes back as null and so decodes to an empty list; the db is
            // closed even when decoding throws.
            return decodeAll(nDb.get(pKey) ?: ByteArray(0))
        } finally {
            nDb.close()
        }
    }

    fun readPlayer(pWorld: File): NbtMap = readRecord(pWorld, "~local_player".toByteArray()).single()

    fun attribute(pPlayer: NbtMap, pName: String): NbtMap =
        pPlayer.getList("Attributes", NbtType.COMPOUND).first { it.getString("Name") == pName }

    /** Lets the app's IO coroutines finish and hands their results to the main looper. */
    fun settle(pTimes: Int = 10) = repeat(pTimes) {
        // Each of the 10 default rounds sleeps 50 ms for IO threads, then runs what is queued on
        // the main looper, so work posted back from IO in a later round is still drained.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Drives the app as a person would: start it, find a text on screen, tap it. */
object TestApp {
    fun start(): MainActivity {
        // Granted before the activity is built, so its start sees storage as readable and
        // writable.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val nActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestWorlds.settle()
        return nActivity
    }

    fun findText(pRoot: View, pText: String): TextView? {
        // Matches only views that are shown and whose whole text is equal; the search is depth
        // first in child order, so the first match wins.
        if (pRoot is TextView && pRoot.isShown && pRoot.text.toString() == pText) return pRoot
        if (pRoot is ViewGroup) for (i in 0 until pRoot.childCount) findText(pRoot.getChildAt(i), pText)?.let { return it }
        return null
    }

    /** Taps the text, or the nearest clickable view around it, and lets the app settle. */
    fun tap(pRoot: View, pText: String) {
        var nView: View = findText(pRoot, pText) ?: throw AssertionError("no \"$pText\" on screen")
        // Climbs parents until a clickable view is met; if none is clickable, the topmost view
        // reached gets the click.
        while (!nView.isClickable && nView.parent is View) nView = nView.parent as View
        nView.performClick()
        TestWorlds.settle()
    }

    /** Starts the app on the made world and opens one row of that world's menu by its label. */
    fun openWorldMenuRow(pRowLabel: String?): MainActivity {
        val nActivity = start()
        tap(nActivity.window.decorView, "Test world")
        // A null label stops at the world's menu.
        if (pRowLabel != null) tap(nActivity.window.decorView, pRowLabel)
        return nActivity
    }
}
