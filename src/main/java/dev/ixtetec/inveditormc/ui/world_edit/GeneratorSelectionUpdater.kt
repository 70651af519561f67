/*
 * Moves the generator spinner to the stored generator index without animation, reading mGenerator
 * only when invoked, so it reflects the parameters at that moment.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.items.WorldParametersItem

internal class GeneratorSelectionUpdater(private val binding: FragmentWorldEditBinding, private val pParams: WorldParametersItem) : () -> Unit {
    override fun invoke() = binding.generatorSpinner.setSelection(pParams.mGenerator, false)
}
