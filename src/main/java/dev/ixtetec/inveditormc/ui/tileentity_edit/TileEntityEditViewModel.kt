/*
 * Writes edits to a block's tile entity back into a world, with one method for each kind of edit:
 * a container slot, a pot's plant, a bed's color and a spawner's entity. Every method does nothing
 * when the world is null. Otherwise it launches on the IO dispatcher, posts 123 to the result
 * listener on the main thread, and passes a lambda that edits the NBT builder to
 * TileEntityItem.editTileNBT. It then hands that call's return value to the listener on the main
 * thread, so the listener always sees 123 first and the real result afterwards.
 */
package dev.ixtetec.inveditormc.ui.tileentity_edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.ui.inventory_edit.ResultListener
import dev.ixtetec.inveditormc.ui.inventory_edit.UpdateInventoryListener
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.inveditormc.utils.toNBTItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TileEntityEditViewModel(pApp: Application): AndroidViewModel(pApp) {
    /**
     * The inventory listener is called twice with the same position and item, before and after the
     * write, so the adapter shows the new item while the write is still running.
     */
    fun saveTileData(pWorldItem: WorldItem?, pItem: BEGameItem, pTile: TileEntityItem, pAdapterPosition: Int, pUpdateInventoryListener: UpdateInventoryListener? = null, pResultListener: ResultListener? = null) {
        if (pWorldItem != null) {
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(123)
                    pUpdateInventoryListener?.onDataChange(pAdapterPosition, pItem)
                }

                val result = pTile.editTileNBT(pWorldItem) {
                    // The built list is copied into an ArrayList so one slot can be replaced
                    // before the whole list is put back under "Items". pAdapterPosition indexes
                    // the list directly and must lie in 0 until size; for example, position 2 in a
                    // three-entry list replaces the last compound.
                    val list = it.build().getList("Items", NbtType.COMPOUND)
                    val newList = ArrayList(list)

                    // toNBTItem receives the compound that was already at that index.
                    newList[pAdapterPosition] = pItem.toNBTItem(list[pAdapterPosition])
                    it.putList("Items", NbtType.COMPOUND, newList)
                }

                withContext(Dispatchers.Main) {
                    pUpdateInventoryListener?.onDataChange(pAdapterPosition, pItem)
                    pResultListener?.setResult(result)
                }
            }
        }
    }

    fun savePotData(pWorldItem: WorldItem?, pItem: BEGameItem, pTile: TileEntityItem, pResultListener: ResultListener? = null) {
        if (pWorldItem != null) {
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(123)
                }

                val result = pTile.editTileNBT(pWorldItem) {
                    val plantBlock = it.build().getCompound("PlantBlock")
                    val plantBlockBuilder = plantBlock.toBuilder()

                    // The prefix is added here, so an mItemName of "bamboo" is stored as
                    // "minecraft:bamboo".
                    plantBlockBuilder.putString("name", "minecraft:${pItem.mItemName}")

                    // Existing states are kept, and each mStates entry adds a key or overwrites
                    // one. The bamboo keys and age_bit are written afterwards, so they override
                    // any matching keys from mStates.
                    val states = plantBlock.getCompound("states").toBuilder()
                    pItem.mStates.forEach {
                        states.putString(it.key, it.value)
                    }
                    if (pItem.mItemName == "bamboo") {
                        states.putString("bamboo_leaf_size", "no_leaves")
                        states.putString("bamboo_stalk_thickness", "thin")
                    }
                    states.putByte("age_bit", 0)
                    plantBlockBuilder.putCompound("states", states.build())
                    it.putCompound("PlantBlock", plantBlockBuilder.build())
                }
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(result)
                }
            }
        }
    }

    fun saveBedData(pWorldItem: WorldItem?, pColorPos: Int, pTile: TileEntityItem, pResultListener: ResultListener? = null) {
        if (pWorldItem != null) {
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(123)
                }
                val result = pTile.editTileNBT(pWorldItem) {
                    // toByte keeps only the low eight bits, so a pColorPos of 200 is stored as
                    // -56.
                    it.putByte("color", pColorPos.toByte())
                }
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(result)
                }
            }
        }
    }

    fun saveSpawnerData(pWorldItem: WorldItem?, pEntity: String, pTile: TileEntityItem, pResultListener: ResultListener? = null) {
        if (pWorldItem != null) {
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(123)
                }
                val result = pTile.editTileNBT(pWorldItem) {
                    // The prefix is added here, so a pEntity of "pig" is stored as
                    // "minecraft:pig".
                    it.putString("EntityIdentifier", "minecraft:$pEntity")
                }
                withContext(Dispatchers.Main) {
                    pResultListener?.setResult(result)
                }
            }
        }
    }
}
