/*
 * Loads a world's tile entities on an IO coroutine, computes each one's distance from the player's
 * saved position, sorts them nearest first and posts the list through LiveData on the main thread.
 * The editTileNBT extension reloads the compound list for the entity's chunk key, finds the entry
 * at the entity's x, y and z, applies the caller's changes to a builder copy, swaps it in and
 * writes the whole list back with editGameTag.
 */
package dev.ixtetec.inveditormc.ui.tileentity_edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nukkitx.nbt.NbtList
import com.nukkitx.nbt.NbtMapBuilder
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityMenuItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos
import dev.ixtetec.inveditormc.utils.editGameTag
import dev.ixtetec.inveditormc.utils.loadAllTileEntities
import dev.ixtetec.inveditormc.utils.loadAllTileEntitiesNBTForChunk
import dev.ixtetec.inveditormc.utils.readPlayerTag
import dev.ixtetec.unlib.utils.infoLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val cCantFindPlayer = 41
const val cMobEditNameDialog = 54

fun TileEntityItem.editTileNBT(pWorldItem: WorldItem, pChanges: (NbtMapBuilder) -> NbtMapBuilder) : Int {
    var tagIndex = -1
    var builder: NbtMapBuilder? = null

    val list = loadAllTileEntitiesNBTForChunk(pWorldItem, this.pKey)
    infoLog("list size = ${list.size}")

    // The tile entity is matched by its block coordinates
    list.forEach {
        // Integer block coordinates are converted to float to match the position vector, so x = 12
        // matches mX = 12.0f; if several entries match, the last one visited supplies the builder.
        if (it.getInt("x").toFloat() == mPosVector.mX &&
            it.getInt("y").toFloat() == mPosVector.mY &&
            it.getInt("z").toFloat() == mPosVector.mZ) {

            tagIndex = list.indexOf(it)
            builder = pChanges(it.toBuilder())
        }
    }

    // With no match the list is written back unchanged.
    if (tagIndex != -1 && builder != null)
        list[tagIndex] = builder!!.build()

    return editGameTag(pWorldItem, pKey, NbtList(NbtType.COMPOUND, list))
}

class TileEntityListViewModel(pApp: Application): AndroidViewModel(pApp) {

    var mEntitiesList: MutableLiveData<MutableList<TileEntityItem>> = MutableLiveData(null)

    /**
     * Stays at the origin until a load reads the player's position.
     */
    var nPlayerPos = EntityVectorPos(0f, 0f, 0f)

    val nEntityActions = listOf(
        EntityMenuItem(R.string.rename_entity, { _, _ ->

            cMobEditNameDialog
        })
    )

    fun getTileEntitiesList(pWorldItem: WorldItem? = null): MutableLiveData<MutableList<TileEntityItem>> {
        // A null world clears the list at once, without launching a load.
        if (pWorldItem == null) {
            mEntitiesList.value = null
        }
        else {
            viewModelScope.launch(Dispatchers.IO) {
                val list = loadAllTileEntities(pWorldItem)

                infoLog("loaded tiles from nbt = ${list.size}")

                val playerTag = readPlayerTag(pWorldItem)
                val playerPosTag = playerTag.getList("Pos", NbtType.FLOAT)

                // An empty Pos list falls back to the origin.
                nPlayerPos = if (playerPosTag.isNotEmpty()) {
                    EntityVectorPos(
                        playerPosTag[0],
                        playerPosTag[1],
                        playerPosTag[2]
                    )
                } else {
                    EntityVectorPos(
                        0f,
                        0f,
                        0f
                    )
                }

                list.forEach {
                    it.nDistanceToPlayer = nPlayerPos.distance(it.mPosVector)
                }

                if (list.size > 1)
                    list.sortBy { it.nDistanceToPlayer }

                // A LiveData value must be set on the main thread.
                withContext(Dispatchers.Main) {
                    mEntitiesList.value = list
                }
            }
        }

        // Returned right away; the loaded list reaches observers later.
        return mEntitiesList
    }

}
