/*
 * Single-method callback that receives an Int result and can be written as a lambda.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

fun interface ResultListener {
    fun setResult(pResult: Int)
}
