package dev.ixtetec.inveditormc.ui.world_edit

import android.text.TextWatcher

import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.items.WorldItem

/**
 * Builds the health TextWatcher through the fragment, bound to the health field and this world.
 */
class HealthChangeListenerProvider2(
    private val fragment: WorldEditFragment,
    private val binding: FragmentWorldEditBinding,
    private val worldItem: WorldItem,
) : () -> TextWatcher {

    /**
     * Each call returns the fragment's result for the same health field.
     */
    override fun invoke(): TextWatcher {
        return fragment.healthChangeListener(binding.health, worldItem)
    }
}
