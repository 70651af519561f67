/*
 * Supplies the three game type labels from the fragment's strings on each call: survival at index
 * 0, creative 1, adventure 2.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.R

internal class GameTypeListLambda(private val fragment: WorldEditFragment) : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf(
        fragment.getString(R.string.survival),
        fragment.getString(R.string.creative),
        fragment.getString(R.string.adventure),
    )
}
