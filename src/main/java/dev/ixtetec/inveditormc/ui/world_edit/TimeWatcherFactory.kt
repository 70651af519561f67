/*
 * Asks the fragment for the time field's watcher, tied to the time view and the world item;
 * invoking it throws if the parameters hold no world item.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.text.TextWatcher

import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.items.WorldParametersItem

internal class TimeWatcherFactory(private val fragment: WorldEditFragment, private val binding: FragmentWorldEditBinding, private val pParams: WorldParametersItem) : () -> TextWatcher {
    override fun invoke(): TextWatcher = fragment.timeChangeListener(binding.time, pParams.mWorldItem!!)
}
