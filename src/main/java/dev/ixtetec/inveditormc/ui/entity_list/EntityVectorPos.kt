/*
 * Holds a three-component float position and measures the straight-line distance between two
 * positions.
 */
package dev.ixtetec.inveditormc.ui.entity_list

import kotlin.math.pow
import kotlin.math.sqrt

data class EntityVectorPos(val mX: Float, val mY: Float, val mZ: Float) {
    /**
     * Euclidean distance computed in Double; for example, (0,0,0) to (3,4,0) gives 5.0.
     */
    fun distance(pVectorPos: EntityVectorPos): Double {
        return sqrt(
            (pVectorPos.mX - mX).toDouble().pow(2.0)
                    + (pVectorPos.mY - mY).toDouble().pow(2.0)
                    + (pVectorPos.mZ - mZ).toDouble().pow(2.0)
        )
    }

    fun isZero() = mX == 0F && mY == 0F && mZ == 0F
}
