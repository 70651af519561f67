package dev.ixtetec.inveditormc.ui.entity_list

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.nukkitx.nbt.NbtList
import com.nukkitx.nbt.NbtMapBuilder
import com.nukkitx.nbt.NbtType

import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.utils.editGameTag
import dev.ixtetec.inveditormc.utils.loadAllEntities
import dev.ixtetec.inveditormc.utils.loadAllEntitiesNBTForChunk
import dev.ixtetec.inveditormc.utils.readPlayerTag
import dev.ixtetec.unlib.utils.infoLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val cCantFindPlayer = 41
const val cMobEditNameDialog = 54

internal fun editEntityNBT(
    pEntityItem: EntityItem,
    pWorldItem: WorldItem,
    pChanges: (NbtMapBuilder) -> NbtMapBuilder
): Int {
    var tagIndex = -1

    val list = loadAllEntitiesNBTForChunk(pWorldItem, pEntityItem.pKey)

    infoLog("list size = ${list.size}")

    var builder: NbtMapBuilder? = null

    // If several entries share the UniqueID, only the last match's changes are kept.
    for (map in list) {
        if (map.getLong("UniqueID") == pEntityItem.mUniqueId) {
            tagIndex = list.indexOf(map)
            builder = pChanges(map.toBuilder())
        }
    }

    if (tagIndex != -1 && builder != null) {
        list[tagIndex] = builder.build()
    }

    // The chunk's list is written back even when nothing matched.
    return editGameTag(pWorldItem, pEntityItem.pKey, NbtList(NbtType.COMPOUND, list))
}

/**
 * Entity actions run through editEntityNBT and return its Int result code; rename only returns
 * cMobEditNameDialog.
 */
class EntityListViewModel(pApp: Application) : AndroidViewModel(pApp) {
    var mEntitiesList = MutableLiveData<List<EntityItem>?>(null)
    var nPlayerPos = EntityVectorPos(0f, 0f, 0f)

    val nEntityActions = listOf(
        EntityMenuItem(R.string.kill_entity) { pWorld, pEntityItem ->
            editEntityNBT(pEntityItem, pWorld) {
                healthManipulations(pEntityItem, it, 0f)
            }
        },
        EntityMenuItem(R.string.one_hp_entity) { pWorld, pEntityItem ->
            editEntityNBT(pEntityItem, pWorld) {
                healthManipulations(pEntityItem, it, 1f)
            }
        },
        EntityMenuItem(R.string.restore_hp_entity) { pWorld, pEntityItem ->
            editEntityNBT(pEntityItem, pWorld) {
                healthManipulations(pEntityItem, it, -1f)
            }
        },
        EntityMenuItem(R.string.one_thousand_hp_entity) { pWorld, pEntityItem ->
            editEntityNBT(pEntityItem, pWorld) {
                healthManipulations(pEntityItem, it, 1000f)
            }
        },
        // Renaming needs user input, so only the dialog code is returned
        EntityMenuItem(R.string.rename_entity) { _, _ ->
            cMobEditNameDialog
        }
    )

    /**
     * A null world clears the list at once. Otherwise the same LiveData is returned right away and
     * filled later, once loading finishes.
     */
    fun getEntitiesList(pWorldItem: WorldItem? = null): MutableLiveData<List<EntityItem>?> {
        if (pWorldItem == null) {
            mEntitiesList.value = null
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val list = loadAllEntities(pWorldItem)

                // Only the first three Pos values are read, as x, y and z. An empty list leaves
                // the player at the origin, so distances are then measured from 0, 0, 0.
                val nPlayerPosArray =
                    readPlayerTag(pWorldItem).getList("Pos", NbtType.FLOAT)

                nPlayerPos =
                    if (nPlayerPosArray.isNotEmpty())
                        EntityVectorPos(
                            nPlayerPosArray[0],
                            nPlayerPosArray[1],
                            nPlayerPosArray[2]
                        )
                    else EntityVectorPos(0f, 0f, 0f)

                for (entityItem in list) {
                    entityItem.nDistanceToPlayer = nPlayerPos.distance(entityItem.mPosVector)
                }

                if (list.size > 1) {
                    list.sortBy { it.nDistanceToPlayer }
                }

                // LiveData.value may only be set on the main thread, so the result is handed back
                // from IO here.
                withContext(Dispatchers.Main) {
                    mEntitiesList.value = list
                }
            }
        }

        return mEntitiesList
    }

    /**
     * pHP == 0 kills the entity, pHP > 0 sets the current health,
     * pHP < 0 restores health to the default maximum.
     */
    private fun healthManipulations(
        pEntityItem: EntityItem,
        pBuilder: NbtMapBuilder,
        pHP: Float
    ): NbtMapBuilder {
        // Killing both sets Dead and drops Current to 0 below.
        if (pHP == 0f) {
            pBuilder.putByte("Dead", 1.toByte())
        }

        // Copied into a new ArrayList so entries can be replaced by index.
        val entitiesTagCompound =
            ArrayList(pEntityItem.pNBTData.getList("Attributes", NbtType.COMPOUND))

        for (map in entitiesTagCompound) {
            if (map.getString("Name") == "minecraft:health") {
                val index = entitiesTagCompound.indexOf(map)

                val builder = map.toBuilder()

                // Max is only raised, never lowered: with Max 20, pHP 1000 gives Max 1000 and
                // Current 1000, while pHP 1 keeps Max 20 and sets Current 1.
                if (pHP > 0f) {
                    val max = map.getFloat("Max")
                    if (max < pHP) {
                        builder.putFloat("Max", pHP)
                    }

                    builder.putFloat("Current", pHP)
                } else if (pHP == 0f) {
                    builder.putFloat("Current", 0f)
                } else {
                    // Restoring resets both Current and Max to DefaultMax, undoing any earlier
                    // raise.
                    val hp = map.getFloat("DefaultMax")
                    builder.putFloat("Current", hp)
                    builder.putFloat("Max", hp)
                }

                entitiesTagCompound[index] = builder.build()
            }
        }

        // Attributes is always written back, even when no health entry matched.
        return pBuilder
            .putList("Attributes", NbtType.COMPOUND, entitiesTagCompound)
    }

    fun editEntityName(pWorldItem: WorldItem, pEntityItem: EntityItem, pNewName: String): Int {
        return editEntityNBT(pEntityItem, pWorldItem) {
            it.putString("CustomName", pNewName)
            it.putByte("CustomNameVisible", 1.toByte())
        }
    }
}
