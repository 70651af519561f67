package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.items.WorldParametersItem

internal class TimeUpdater2(private val fragment: WorldEditFragment, private val pParams: WorldParametersItem, private val nNewTime: Long) : () -> Unit {
    override fun invoke() {
        // This matches TimeUpdater but writes through TimeNbtLambda2; a change to one applies to
        // both.
        fragment.mSelectedWorldViewModel
            .writeLevelDatChanges(
                pParams.mWorldItem, TimeNbtLambda2(nNewTime)
            )
    }
}
