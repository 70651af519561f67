/*
 * Writes a new time value into the selected world's level data through the view model, passing the
 * world item without the null check the watcher factories apply.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.items.WorldParametersItem

internal class TimeUpdater(private val fragment: WorldEditFragment, private val pParams: WorldParametersItem, private val nNewTime: Long) : () -> Unit {
    override fun invoke() {
        fragment.mSelectedWorldViewModel
            .writeLevelDatChanges(
                pParams.mWorldItem, TimeNbtLambda(nNewTime)
            )
    }
}
