// Stand-in for com.takusemba.spotlight.OnTargetListener (takusemba's Spotlight, not served by any
// registry): told when a target's step begins and ends.
package com.takusemba.spotlight

interface OnTargetListener {
    fun onStarted()

    fun onEnded()
}
