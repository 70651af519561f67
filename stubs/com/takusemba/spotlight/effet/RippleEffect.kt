// Stand-in for com.takusemba.spotlight.effet.RippleEffect (takusemba's Spotlight): the coloured
// circle drawn around a target's anchor. mOffset is kept only because callers pass it.
package com.takusemba.spotlight.effet

class RippleEffect(val mOffset: Float, val mRadius: Float, val mColor: Int)
