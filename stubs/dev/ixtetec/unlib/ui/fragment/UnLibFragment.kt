// Stand-in for dev.ixtetec.unlib.ui.fragment.UnLibFragment (the maker's UI library): a fragment
// whose content is the given layout.
package dev.ixtetec.unlib.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Fragment's own layout constructor inflates pLayoutRes in onCreateView.
 */
open class UnLibFragment(pLayoutRes: Int) : Fragment(pLayoutRes)
