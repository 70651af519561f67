/*
 * Asks the fragment for the level field's watcher; unlike the other watcher factories it passes
 * the whole parameters item, so no world item is required here.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.text.TextWatcher

import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.items.WorldParametersItem

internal class LevelWatcherFactory(private val fragment: WorldEditFragment, private val binding: FragmentWorldEditBinding, private val pParams: WorldParametersItem) : () -> TextWatcher {
    override fun invoke(): TextWatcher = fragment.levelChangeListener(binding.level, pParams)
}
