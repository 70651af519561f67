/*
 * Pairs a text id with an Int-returning action on a world item and an entity item.
 */
package dev.ixtetec.inveditormc.ui.entity_list

import dev.ixtetec.inveditormc.items.WorldItem

data class EntityMenuItem(val pTextId: Int, val pAction: (WorldItem, EntityItem) -> Int)
