// Stand-in for com.takusemba.spotlight.OnSpotlightListener (takusemba's Spotlight): told when the
// whole guide begins and ends.
package com.takusemba.spotlight

interface OnSpotlightListener {
    fun onStarted()

    fun onEnded()
}
