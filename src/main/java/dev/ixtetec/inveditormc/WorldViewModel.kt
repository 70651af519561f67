package dev.ixtetec.inveditormc

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nukkitx.nbt.NBTInputStream
import com.nukkitx.nbt.NBTOutputStream
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtMapBuilder
import com.nukkitx.nbt.NbtType
import com.nukkitx.nbt.util.stream.LittleEndianDataInputStream
import com.nukkitx.nbt.util.stream.LittleEndianDataOutputStream
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.items.WorldParametersItem
import dev.ixtetec.inveditormc.ui.inventory_edit.ResultListener
import dev.ixtetec.inveditormc.ui.inventory_edit.UpdateInventoryListener
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.inveditormc.utils.editPlayerTag
import dev.ixtetec.inveditormc.utils.readPlayerTag
import dev.ixtetec.inveditormc.utils.toBEGameItem
import dev.ixtetec.inveditormc.utils.toNBTItem
import dev.ixtetec.unlib.utils.copyDirectory
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.simpleTry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.GregorianCalendar

class WorldViewModel(private val pApp: Application) : AndroidViewModel(pApp) {
    var mBannerMode = MutableLiveData(false)
    var mBannerText = MutableLiveData("")
    var mBannerColor = MutableLiveData(0)

    var mArmorSlots = MutableLiveData<HashMap<String, BEGameItem>?>(null)

    var mSelectedWorld = MutableLiveData<WorldItem?>(null)

    fun selectWorld(pWorldItem: WorldItem) {
        mSelectedWorld.value = pWorldItem

        // Cleared so observers don't keep showing the previous world's armor until the new load
        // posts.
        mArmorSlots.value = null
        loadWorldParams(pWorldItem)
    }

    /**
     * Each call starts a fresh asynchronous load and returns the same LiveData, whose value
     * arrives later on Main.
     */
    fun getArmorSlot(): MutableLiveData<HashMap<String, BEGameItem>?> {
        mSelectedWorld.value?.let {
            loadArmorSlots(it)
        }

        return mArmorSlots
    }

    val mWorldParametersLiveData = MutableLiveData<WorldParametersItem?>(null)

    fun loadWorldParams(pWorldItem: WorldItem?) {
        if (pWorldItem == null) return

        // File parsing runs on IO, and the result is posted on Main because LiveData.value must be
        // set from the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (pWorldItem.levelDat.exists()) {
                val worldParametersItem = WorldParametersItem(pWorldItem)
                worldParametersItem.mFolderName = pWorldItem.folder.name

                simpleTry {
                    BufferedInputStream(FileInputStream(pWorldItem.levelDat)).use { input ->
                        val stream = LittleEndianDataInputStream(DataInputStream(input))

                        // level.dat starts with an 8-byte header (storage version and payload length)
                        stream.skipBytes(8)
                        val tag = NBTInputStream(stream).readTag() as NbtMap
                        val playerTag = readPlayerTag(pWorldItem)

                        val newList: MutableList<NbtMap> = ArrayList(
                            playerTag.getList("Attributes", NbtType.COMPOUND)
                        )

                        for (current in newList) {
                            // Attribute entries without a Name are skipped, and if no health or
                            // level entry exists those fields keep their defaults.
                            if (current.containsKey("Name")) {
                                val name = current.getString("Name")
                                if (name == "minecraft:health")
                                    worldParametersItem.mPlayerHealth = current.getFloat("Current")

                                if (name == "minecraft:player.level")
                                    worldParametersItem.mPlayerLevel = current.getFloat("Current")
                            }
                        }

                        worldParametersItem.mLevelName = tag.getString("LevelName")
                        worldParametersItem.mSeed = tag.getLong("RandomSeed")
                        // LastPlayed is stored in seconds; multiplying by 1000 gives milliseconds,
                        // e.g. 60 becomes 60000.
                        worldParametersItem.mLastPlayed = tag.getLong("LastPlayed") * 1000
                        worldParametersItem.mWorldTime = tag.getLong("Time")
                        worldParametersItem.mDifficulty = tag.getInt("Difficulty")
                        worldParametersItem.mGameType = tag.getInt("GameType")
                        worldParametersItem.mGenerator = tag.getInt("Generator")

                        worldParametersItem.mSpawnX = tag.getInt("SpawnX")
                        worldParametersItem.mSpawnY = tag.getInt("SpawnY")
                        worldParametersItem.mSpawnZ = tag.getInt("SpawnZ")

                        worldParametersItem.mSpawnV1Villagers = tag.getBoolean("SpawnV1Villagers")
                        worldParametersItem.mDoDaylightCycle = tag.getBoolean("dodaylightcycle")
                        worldParametersItem.mDoEntityDrops = tag.getBoolean("doentitydrops")
                        worldParametersItem.mDoFireTick = tag.getBoolean("dofiretick")
                        worldParametersItem.mDoImmediateRespawn = tag.getBoolean("doimmediaterespawn")
                        worldParametersItem.mDoInsomnia = tag.getBoolean("doinsomnia")
                        worldParametersItem.mDoMobLoot = tag.getBoolean("domobloot")
                        worldParametersItem.mDoMobSpawning = tag.getBoolean("domobspawning")
                        worldParametersItem.mDoTileDrops = tag.getBoolean("dotiledrops")
                        worldParametersItem.mDoWeatherCycle = tag.getBoolean("doweathercycle")
                        worldParametersItem.mDrowningDamage = tag.getBoolean("drowningdamage")
                        worldParametersItem.mEducationFeaturesEnabled =
                            tag.getBoolean("educationFeaturesEnabled")
                        worldParametersItem.mFallDamage = tag.getBoolean("falldamage")
                        worldParametersItem.mFireDamage = tag.getBoolean("firedamage")
                        worldParametersItem.mFreezeDamage = tag.getBoolean("freezedamage")
                        worldParametersItem.mKeepInventory = tag.getBoolean("keepinventory")
                        worldParametersItem.mMobGriefing = tag.getBoolean("mobgriefing")
                        worldParametersItem.mNaturalRegeneration = tag.getBoolean("naturalregeneration")
                        worldParametersItem.mShowCoordinates = tag.getBoolean("showcoordinates")
                        worldParametersItem.mShowDeathMessages = tag.getBoolean("showdeathmessages")
                        worldParametersItem.mShowTags = tag.getBoolean("showtags")
                        worldParametersItem.mSpawnMobs = tag.getBoolean("spawnMobs")
                        worldParametersItem.mTntExplodes = tag.getBoolean("tntexplodes")
                        worldParametersItem.mBuild = tag.getCompound("abilities").getBoolean("build")
                    }
                }

                withContext(Dispatchers.Main) {
                    mWorldParametersLiveData.value = worldParametersItem
                }
            }
        }
    }

    fun createBackup(pWorldItem: WorldItem?, pUserForce: Boolean = false) {
        if (pWorldItem == null) return

        val worldFolder = pWorldItem.folder
        val path = "${pApp.getExternalFilesDir("")?.absolutePath}/backups/${pWorldItem.folder.name}"
        infoLog("path = $path")
        val backupFolder = File(path)

        // A backup is taken only when none exists yet, unless pUserForce asks for a new one: then
        // the old backup goes first, so files the world no longer has don't outlive it.
        if (!backupFolder.exists() || pUserForce) {
            try {
                if (pUserForce) backupFolder.deleteRecursively()
                if (!worldFolder.exists()) worldFolder.mkdirs()

                copyDirectory(worldFolder, backupFolder)
                // The stamp holds epoch milliseconds as text and is what worldBackupDate reads
                // back.
                File(backupFolder, "backup.time").writeText(
                    GregorianCalendar.getInstance().timeInMillis.toString()
                )
            } catch (e: IOException) {
                infoLog("fuck = $e")
            }
        }
    }

    fun worldBackupDate(pContext: Context, pWorldItem: WorldItem?): Long {
        // 0 means either no world was given or no backup stamp exists.
        if (pWorldItem == null) return 0L
        val path = "${pContext.getExternalFilesDir("")?.absolutePath}/backups/${pWorldItem.folder.name}"
        infoLog("path = $path")
        val backupFolder = File(path)
        var createdTime = 0L

        val createdFile = File(backupFolder, "backup.time")
        if (createdFile.exists()) {
            // toLong throws NumberFormatException if the stamp file does not hold a plain number.
            createdTime = createdFile.readText().toLong()
            infoLog("created --> $createdTime")
        }

        return createdTime
    }

    fun restoreFromBackup(pContext: Context, pWorldItem: WorldItem?) {
        if (pWorldItem == null) return

        val worldFolder = pWorldItem.folder
        val path = "${pContext.getExternalFilesDir("")?.absolutePath}/backups/${worldFolder.name}"
        val backupFolder = File(path)

        // The world goes with its contents: newer LevelDB logs left in db/ would be replayed over
        // the restored data.
        if (backupFolder.exists()) {
            worldFolder.deleteRecursively()
        }

        try {
            copyDirectory(backupFolder, worldFolder)

            // The stamp is copied along with the backup, so it is removed from the restored world
            // folder.
            val backupStampFile = File(worldFolder, "backup.time")
            if (backupStampFile.exists()) {
                backupStampFile.delete()
            }
        } catch (e: IOException) {
            infoLog("fuck restore = $e")
        }
    }

    private fun loadArmorSlots(pWorldItem: WorldItem, pContext: Context? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val returnMap = HashMap<String, BEGameItem>()
            val playerTag = readPlayerTag(pWorldItem)

            // On an empty player tag nothing is posted, so mArmorSlots keeps its previous value,
            // which is null right after selectWorld.
            if (playerTag == NbtMap.EMPTY) return@launch
            val armor = ArrayList(playerTag.getList("Armor", NbtType.COMPOUND))
            infoLog("armor list = " + armor.size)

            // A non-empty Armor list is read as four entries in the order head, chest, leggings,
            // boots.
            if (armor.isNotEmpty()) {
                returnMap["head"] = armor[0].toBEGameItem()
                returnMap["chest"] = armor[1].toBEGameItem()
                returnMap["leggings"] = armor[2].toBEGameItem()
                returnMap["boots"] = armor[3].toBEGameItem()
            } else {
                pContext?.let { it.dialog(message = it.getString(R.string.read_error_restart_world)) }
            }

            val off = ArrayList(playerTag.getList("Offhand", NbtType.COMPOUND))

            if (off.isNotEmpty())
                returnMap["off"] = off[0].toBEGameItem()
            else {
                pContext?.let { it.dialog(message = it.getString(R.string.read_error_restart_world)) }
            }

            withContext(Dispatchers.Main) {
                mArmorSlots.value = returnMap
            }
        }
    }

    /**
     * pChanges gets a builder holding the whole current level tag; any key it leaves alone is
     * written back unchanged.
     */
    fun writeLevelDatChanges(pWorldItem: WorldItem?, pChanges: (builder: NbtMapBuilder) -> NbtMapBuilder) {
        if (pWorldItem == null) return

        simpleTry {
            var storageVersion = 0
            val edited = BufferedInputStream(FileInputStream(pWorldItem.levelDat)).use { input ->
                val stream = LittleEndianDataInputStream(DataInputStream(input))
                // The 8 header bytes are a 4-byte version, written back as read, and a 4-byte
                // little-endian length, written anew below.
                storageVersion = stream.readInt()
                stream.skipBytes(4)

                val levelTag = NBTInputStream(stream).readTag() as NbtMap

                // The edited map is built inside use, so the input file is fully read and closed
                // before FileOutputStream reopens and truncates the same file.
                pChanges.invoke(levelTag.toBuilder()).build()
            }

            // The tag is serialized into memory first because the header needs the payload length
            // before the payload itself is written.
            val stream = ByteArrayOutputStream()
            NBTOutputStream(LittleEndianDataOutputStream(DataOutputStream(stream))).writeTag(edited)
            val byteLength = stream.size()

            // Header: storage version followed by little-endian payload length
            DataOutputStream(BufferedOutputStream(FileOutputStream(pWorldItem.levelDat))).use { os ->
                os.writeInt(Integer.reverseBytes(storageVersion))
                // DataOutputStream.writeInt writes big-endian, so the bytes are reversed first to
                // store the length little-endian; a 300-byte payload (0x0000012C) is written as 2C
                // 01 00 00.
                os.writeInt(Integer.reverseBytes(byteLength))
                // Payload follows the header, so the file is 8 bytes longer than byteLength.
                stream.writeTo(os)
            }
        }
    }

    fun writePlayerHealth(pWorldItem: WorldItem, pHealth: Float, pRestore: Boolean = false): Int {
        return editPlayerTag(pWorldItem) { pPlayerNBT ->
            val newList: MutableList<NbtMap> = ArrayList(
                pPlayerNBT.getList("Attributes", NbtType.COMPOUND)
            )

            for (current in newList) {
                if (current.getString("Name") == "minecraft:health") {
                    infoLog("health = $current")
                    // Replacing by index with set is not a structural change, so the loop over
                    // newList keeps working.
                    val index = newList.indexOf(current)
                    val builder = current.toBuilder()

                    // Restore sets DefaultMax, Max and Current all to 20, whatever pHealth is.
                    if (pRestore) {
                        builder.putFloat("DefaultMax", 20f)
                        builder.putFloat("Max", 20f)
                        builder.putFloat("Current", 20f)
                    } else if (pHealth > 0) {
                        val defaultMax = current.getFloat("DefaultMax")
                        val max = current.getFloat("Max")

                        // Both maxima are raised when pHealth exceeds either one, e.g. pHealth 30
                        // with DefaultMax 20 and Max 20 sets all three values to 30.
                        if (pHealth > defaultMax || pHealth > max) {
                            builder.putFloat("DefaultMax", pHealth)
                            builder.putFloat("Max", pHealth)
                        }

                        builder.putFloat("Current", pHealth)
                    } else {
                        // A value of zero or below never writes 0 here; Current becomes 1 and the
                        // maxima stay as they were.
                        builder.putFloat("Current", 1f)
                    }

                    newList[index] = builder.build()
                }
            }

            // Only the Attributes list is replaced; every other player key is kept as read.
            pPlayerNBT.toBuilder().putList("Attributes", NbtType.COMPOUND, newList).build()
        }
    }

    fun writePlayerLevel(pWorldItem: WorldItem, pLevel: Float, pResultListener: ResultListener?) {
        infoLog("writePlayerLevel")

        viewModelScope.launch(Dispatchers.IO) {
            infoLog("launch writePlayerLevel")

            withContext(Dispatchers.Main) {
                // Reported before editing begins; the editPlayerTag result is delivered on Main
                // afterwards.
                pResultListener?.setResult(123)
            }

            val result = editPlayerTag(pWorldItem) { pPlayerNBT ->
                val newList: MutableList<NbtMap> = ArrayList(
                    pPlayerNBT.getList("Attributes", NbtType.COMPOUND)
                )

                for (current in newList) {
                    if (current.getString("Name") == "minecraft:player.level") {
                        infoLog("health = $current")
                        val index = newList.indexOf(current)
                        val builder = current.toBuilder()
                        // Level is clamped to 0..24791: -5 is stored as 0 and 30000 as 24791.
                        if (pLevel >= 0 && pLevel <= 24791)
                            builder.putFloat("Current", pLevel)
                        else if (pLevel < 0) builder.putFloat("Current", 0f)
                        else builder.putFloat("Current", 24791f)

                        newList[index] = builder.build()
                    }
                }

                infoLog("build writePlayerLevel")
                pPlayerNBT.toBuilder().putList("Attributes", NbtType.COMPOUND, newList).build()
            }

            infoLog("lever result = $result")

            withContext(Dispatchers.Main) {
                pResultListener?.setResult(result)
            }
        }
    }

    fun saveSlotData(
        pGameItem: BEGameItem,
        pContainer: String,
        pSlotPosition: Int,
        pInventoryMode: Boolean = true,
        pUpdateInventoryListener: UpdateInventoryListener? = null,
        pResultListener: ResultListener? = null
    ) {
        mSelectedWorld.value?.let { pWorldItem ->
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    // This placeholder result is reported before the write starts; the real result
                    // from editPlayerTag replaces it once the edit finishes.
                    pResultListener?.setResult(123)
                    // Armor and offhand edits pass the item so the slot updates right away;
                    // inventory edits pass null.
                    pUpdateInventoryListener?.onDataChange(pSlotPosition, if (!pInventoryMode) pGameItem else null)
                }

                val result = if (pInventoryMode) {
                    infoLog("edit slot")

                    editPlayerTag(pWorldItem) { pPlayerNbt ->
                        val newInventory: MutableList<NbtMap> = ArrayList(
                            pPlayerNbt.getList(pContainer, NbtType.COMPOUND)
                        )

                        // The existing slot entry is the base for the new item, so pSlotPosition
                        // must be a valid index into the container list.
                        val nbtMap = pGameItem.toNBTItem(newInventory[pSlotPosition])
                        newInventory[pSlotPosition] = nbtMap

                        pPlayerNbt.toBuilder().putList(pContainer, NbtType.COMPOUND, newInventory).build()
                    }
                } else {
                    editPlayerTag(pWorldItem) { pPlayerNbt ->
                        val armor = ArrayList(pPlayerNbt.getList("Armor", NbtType.COMPOUND))
                        val offhand = ArrayList(pPlayerNbt.getList("Offhand", NbtType.COMPOUND))
                        // Slot positions -1 and -2 address the offhand slot
                        val target = if (pSlotPosition != -1 && pSlotPosition != -2)
                            armor[pSlotPosition] else offhand[0]

                        val nbtMap = pGameItem.toNBTItem(target)

                        if (pSlotPosition != -1 && pSlotPosition != -2) {
                            armor[pSlotPosition] = nbtMap

                            return@editPlayerTag pPlayerNbt.toBuilder().putList("Armor", NbtType.COMPOUND, armor).build()
                        } else {
                            offhand[0] = nbtMap

                            return@editPlayerTag pPlayerNbt.toBuilder().putList("Offhand", NbtType.COMPOUND, offhand).build()
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    pUpdateInventoryListener?.onDataChange(pSlotPosition, if (!pInventoryMode) pGameItem else null)
                    pResultListener?.setResult(result)
                }
            }
        }
    }
}
