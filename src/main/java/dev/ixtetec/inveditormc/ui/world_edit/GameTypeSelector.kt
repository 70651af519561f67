/*
 * Moves the game type spinner to the stored mGameType without animation, using mGameType directly
 * as the spinner index.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.items.WorldParametersItem

class GameTypeSelector(
    private val binding: FragmentWorldEditBinding,
    private val params: WorldParametersItem,
) : () -> Unit {

    override fun invoke() {
        binding.gameTypeSpinner.setSelection(params.mGameType, false)
    }
}
