/*
 * Passes the chosen spinner position, wrapped in a GeneratorNbtWriter, to the view model's
 * writeLevelDatChanges for this world item.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.items.WorldItem

class GeneratorChangeHandler(
    private val fragment: WorldEditFragment,
    private val worldItem: WorldItem,
) : (Int) -> Unit {

    /**
     * The position is stored unchanged as Generator, so the spinner's item order must match the
     * stored numbers.
     */
    override fun invoke(position: Int) {
        fragment.mSelectedWorldViewModel.writeLevelDatChanges(
            worldItem,
            GeneratorNbtWriter(position)
        )
    }
}
