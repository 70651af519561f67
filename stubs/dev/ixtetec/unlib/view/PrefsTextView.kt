// Stand-in for dev.ixtetec.unlib.view.PrefsTextView (the maker's UI library): the text view the
// app's layouts and bindings use.
package dev.ixtetec.unlib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * JvmOverloads gives the (Context, AttributeSet) constructor that layout inflation calls.
 */
class PrefsTextView @JvmOverloads constructor(
    pContext: Context, pAttrs: AttributeSet? = null, pDefStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(pContext, pAttrs, pDefStyleAttr)
