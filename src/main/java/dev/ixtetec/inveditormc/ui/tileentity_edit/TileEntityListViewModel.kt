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
    var mIndexOfMob = -1
    var mNewTag: NbtMapBuilder? = null

    val mList = loadAllTileEntitiesNBTForChunk(pWorldItem, this.pKey)
    infoLog("list size = ${mList.size}")

    // The tile entity is matched by its block coordinates
    mList.forEach {
        // Stored coordinates are ints and are converted to float to compare with the position
        // vector, so only whole-number positions can match.
        if (it.getInt("x").toFloat() == mPosVector.mX &&
            it.getInt("y").toFloat() == mPosVector.mY &&
            it.getInt("z").toFloat() == mPosVector.mZ) {

            mIndexOfMob = mList.indexOf(it)
            mNewTag = it.toBuilder()

            mNewTag = pChanges(mNewTag!!)
        }
    }

    // With no match, the chunk's list is written back unchanged.
    if (mIndexOfMob != -1 && mNewTag != null)
        mList[mIndexOfMob] = mNewTag!!.build()

    // The chunk's whole tile list is written back, not just the edited tag.
    return editGameTag(pWorldItem, pKey, NbtList(NbtType.COMPOUND, mList))
}

class TileEntityListViewModel(pApp: Application): AndroidViewModel(pApp) {

    var mEntitiesList: MutableLiveData<MutableList<TileEntityItem>> = MutableLiveData(null)

    var nPlayerPos = EntityVectorPos(0f, 0f, 0f)

    val nEntityActions = listOf(
        EntityMenuItem(R.string.rename_entity, { _, _ ->

            cMobEditNameDialog
        })
    )

    /**
     * A null world clears the list. Otherwise the same LiveData is returned at once and gets its
     * value later, after the background load finishes.
     */
    fun getTileEntitiesList(pWorldItem: WorldItem? = null): MutableLiveData<MutableList<TileEntityItem>> {
        if (pWorldItem == null) {
            mEntitiesList.value = null
        }
        else {
            viewModelScope.launch(Dispatchers.IO) {
                val mList = loadAllTileEntities(pWorldItem)

                infoLog("loaded tiles from nbt = ${mList.size}")

                val mPlayerTag = readPlayerTag(pWorldItem)
                val mPlayerPosTag = mPlayerTag.getList("Pos", NbtType.FLOAT)

                // With no stored position, distances are measured from the origin. A non-empty Pos
                // list is read as exactly three values: x, y, z.
                nPlayerPos = if (mPlayerPosTag.isNotEmpty()) {
                    EntityVectorPos(
                        mPlayerPosTag[0],
                        mPlayerPosTag[1],
                        mPlayerPosTag[2]
                    )
                } else {
                    EntityVectorPos(
                        0f,
                        0f,
                        0f
                    )
                }

                mList.forEach {
                    it.nDistanceToPlayer = nPlayerPos.distance(it.mPosVector)
                }

                // Orders tile entities nearest to the player first.
                if (mList.size > 1)
                    mList.sortBy { it.nDistanceToPlayer }

                // LiveData.value may only be set on the main thread, so the result is handed back
                // there.
                withContext(Dispatchers.Main) {
                    mEntitiesList.value = mList
                }
            }
        }

        return mEntitiesList
    }

}
