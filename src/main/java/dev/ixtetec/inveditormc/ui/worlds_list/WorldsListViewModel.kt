/*
 * Scans the external Minecraft worlds folder on an IO coroutine and keeps each subfolder that
 * holds a level.dat. It sorts them newest-played first and publishes the list through mWorlds on
 * the main thread. If the folder is missing, it shows a toast and publishes an empty list.
 */
package dev.ixtetec.inveditormc.ui.worlds_list

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.makeToast
import java.io.File
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorldsListViewModel(pApp: Application) : AndroidViewModel(pApp) {
    /**
     * Null means no load has finished yet. After a load it holds a list, which may be empty.
     */
    var mWorlds: MutableLiveData<List<WorldItem>?> = MutableLiveData(null)
    fun loadWorlds(pContext: Context, pOnComplete: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val mcWorlds = File(
                Environment.getExternalStorageDirectory(),
                "games/com.mojang/minecraftWorlds"
            )
            val worlds = ArrayList<WorldItem>()
            if (!mcWorlds.exists()) {
                withContext(Dispatchers.Main) {
                    pContext.makeToast(R.string.no_worlds_folder)
                }
            } else {
                // listFiles returns null on an I/O error, which leaves the list empty.
                mcWorlds.listFiles()?.forEach { world ->
                    if (world.isDirectory && File(world, "level.dat").exists()) {
                        worlds.add(WorldItem(world))
                    }
                }
            }
            infoLog("loaded in = " + GregorianCalendar.getInstance().timeInMillis)
            // Runs on the IO dispatcher, before sorting and before mWorlds is updated.
            pOnComplete()
            if (worlds.size > 1) {
                worlds.sortByDescending { it.mLastPlayed }
            }
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set from the main thread.
                mWorlds.value = worlds
            }
        }
    }
}
