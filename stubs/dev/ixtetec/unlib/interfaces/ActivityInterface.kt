// Stand-in for dev.ixtetec.unlib.interfaces.ActivityInterface (the maker's UI library): what a
// fragment may ask of its host activity.
package dev.ixtetec.unlib.interfaces

import androidx.fragment.app.Fragment

interface ActivityInterface {
    fun setToolbarTitle(title: String)

    fun setCurrentFragment(fragment: Fragment)
}
