// Stand-in for dev.ixtetec.unlib.interfaces.RecyclerAdapterSizeListener (the maker's UI library):
// told how many items a list adapter holds after each data change.
package dev.ixtetec.unlib.interfaces

interface RecyclerAdapterSizeListener {
    fun totalItems(size: Int)
}
