package dev.ixtetec.inveditormc.ui.tileentity_edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityMenuItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos
import dev.ixtetec.inveditormc.utils.loadAllTileEntities
import dev.ixtetec.inveditormc.utils.readPlayerTag
import dev.ixtetec.unlib.utils.infoLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
