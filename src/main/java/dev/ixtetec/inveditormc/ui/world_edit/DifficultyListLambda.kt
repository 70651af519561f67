/*
 * Supplies the four difficulty labels from the fragment's string resources on each call, so the
 * fragment must be attached; index 0 is peaceful.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.inveditormc.R

internal class DifficultyListLambda(private val fragment: WorldEditFragment) : () -> Array<String> {
    override fun invoke(): Array<String> = arrayOf(
        fragment.getString(R.string.peace),
        fragment.getString(R.string.easy),
        fragment.getString(R.string.normal),
        fragment.getString(R.string.hard),
    )
}
