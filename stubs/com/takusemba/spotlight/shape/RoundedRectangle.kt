// Stand-in for com.takusemba.spotlight.shape.RoundedRectangle (takusemba's Spotlight): the hole cut
// around a target's anchor.
package com.takusemba.spotlight.shape

class RoundedRectangle(val mHeight: Float, val mWidth: Float, val mRadius: Float)
