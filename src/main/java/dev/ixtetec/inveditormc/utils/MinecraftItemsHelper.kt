/*
 * Maps a Bedrock game item to a texture name and to a display name. Both methods start from the
 * item's mItemName. getTextureNameForItem also reads mDamage, the mStates values (through safeGet)
 * and mIconName to pick a variant. getNameForItem reads only mDamage, and only for names that
 * contain "potion". The class has no fields, so the single file-level instance from getGHelper can
 * be shared by every caller, and neither method writes to the item it is given.
 */
package dev.ixtetec.inveditormc.utils

import dev.ixtetec.unlib.utils.infoLog

/**
 * Created once when the file's top-level properties are initialized and never reassigned.
 */
private val gHelper: MinecraftItemsHelper = MinecraftItemsHelper()

/**
 * Returns the same instance on every call.
 */
fun getGHelper(): MinecraftItemsHelper {
    return gHelper
}

class MinecraftItemsHelper {
    /**
     * Walks an if/else-if chain on the item name, and the first matching branch decides the
     * result, so order matters. The contains("potion") test comes first and catches any name
     * holding that substring, such as splash or lingering variants. A branch whose when has no
     * else leaves the name unchanged for unlisted states. A name that no branch matches returns
     * mIconName instead of mItemName.
     */
    fun getTextureNameForItem(pItemData: BEGameItem): String {
        var itemName = pItemData.mItemName

        infoLog("name generator = $itemName")

        // The suffix is appended to the full name, so "splash_potion" with mDamage 21 gives
        // "splash_potion_of_healing". Plain, extended and strengthened damage values share one
        // suffix, and 42 joins the slowness group.
        if (itemName.contains("potion")) {
            when (pItemData.mDamage) {
                5, 6 -> itemName += "_of_night_vision"
                7, 8 -> itemName += "_of_invisibility"
                9, 10, 11 -> itemName += "_of_leaping"
                12, 13 -> itemName += "_of_fire_resistance"
                14, 15, 16 -> itemName += "_of_swiftness"
                17, 18, 42 -> itemName += "_of_slowness"
                19, 20 -> itemName += "_of_water_breathing"
                21, 22 -> itemName += "_of_healing"
                23, 24 -> itemName += "_of_harming"
                25, 26, 27 -> itemName += "_of_poison"
                28, 29, 30 -> itemName += "_of_regeneration"
                31, 32, 33 -> itemName += "_of_strength"
                34, 35 -> itemName += "_of_weakness"
                36 -> itemName += "_of_decay"
                37, 38, 39 -> itemName += "_of_turtle_master"
                40, 41 -> itemName += "_of_slow_falling"
                // Base potions and unknown values use the water bottle texture
                else -> itemName = "water_bottle"
            }
        } else if (itemName == "anvil") {
            // There is no else here, so any other damage state, including the undamaged one, keeps
            // the name "anvil".
            when (safeGet(pItemData.mStates, "damage")) {
                "slightly_damaged" -> itemName = "anvil_slightly_damaged"
                "very_damaged" -> itemName = "anvil_very_damaged"
            }
        } else if (itemName == "tallgrass") {
            // Anything other than "fern" becomes "grass", so this branch never returns
            // "tallgrass".
            when (safeGet(pItemData.mStates, "tall_grass_type")) {
                "fern" -> itemName = "fern"
                else -> itemName = "grass"
            }
        } else if (itemName == "double_plant") {
            // Unlike tallgrass, fern maps to "large_fern" and every other type maps to
            // "tall_grass".
            when (safeGet(pItemData.mStates, "double_plant_type")) {
                "fern" -> itemName = "large_fern"
                else -> itemName = "tall_grass"
            }
        } else if (itemName == "dirt") {
            // Types other than normal and coarse keep "dirt", which is the same result as
            // "normal".
            when (safeGet(pItemData.mStates, "dirt_type")) {
                "normal" -> itemName = "dirt"
                "coarse" -> itemName = "coarse_dirt"
            }
        } else if (itemName == "coral") {
            // The name is rebuilt from empty: an optional "dead_" prefix, then the color's coral
            // kind. For example, dead_bit "byte:1" with color "red" gives "dead_fire_coral". An
            // unknown color falls back to tube coral.
            itemName = ""

            // The state is compared with the exact text "byte:1", so any other form of the value
            // leaves out the prefix.
            if (safeGet(pItemData.mStates, "dead_bit") == "byte:1")
                itemName += "dead_"

            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> itemName += "tube_coral"
                "pink" -> itemName += "brain_coral"
                "purple" -> itemName += "bubble_coral"
                "red" -> itemName += "fire_coral"
                "yellow" -> itemName += "horn_coral"
                else -> itemName += "tube_coral"
            }
        } else if (itemName == "coral_block") {
            // Uses the same color-to-kind table as coral, with a "_coral_block" ending, and
            // unknown colors fall back to tube.
            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> itemName = "tube_coral_block"
                "pink" -> itemName = "brain_coral_block"
                "purple" -> itemName = "bubble_coral_block"
                "red" -> itemName = "fire_coral_block"
                "yellow" -> itemName = "horn_coral_block"
                else -> itemName = "tube_coral_block"
            }
        } else if (itemName == "coral_fan") {
            // Live fans come from their own item name, so no dead_bit check is made here.
            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> itemName = "tube_coral_fan"
                "pink" -> itemName = "brain_coral_fan"
                "purple" -> itemName = "bubble_coral_fan"
                "red" -> itemName = "fire_coral_fan"
                "yellow" -> itemName = "horn_coral_fan"
                else -> itemName = "tube_coral_fan"
            }
        } else if (itemName == "coral_fan_dead") {
            // Dead fans are a separate item name, so the "dead_" prefix is fixed in each result
            // instead of being read from dead_bit.
            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> itemName = "dead_tube_coral_fan"
                "pink" -> itemName = "dead_brain_coral_fan"
                "purple" -> itemName = "dead_bubble_coral_fan"
                "red" -> itemName = "dead_fire_coral_fan"
                "yellow" -> itemName = "dead_horn_coral_fan"
                else -> itemName = "dead_tube_coral_fan"
            }
        } else if (itemName == "monster_egg") {
            // The stored stone type becomes the whole texture name, with no suffix added.
            itemName = safeGet(pItemData.mStates, "monster_egg_stone_type")
        } else if (itemName == "stonebrick") {
            // Unknown types and "default" both give "stone_brick".
            when (safeGet(pItemData.mStates, "stone_brick_type")) {
                "default" -> itemName = "stone_brick"
                "cracked" -> itemName = "cracked_stone_brick"
                "chiseled" -> itemName = "chiseled_stone_brick"
                "mossy" -> itemName = "mossy_stone_brick"
                else -> itemName = "stone_brick"
            }
        } else if (itemName == "prismarine") {
            // There is no else here, so unlisted types keep "prismarine".
            when (safeGet(pItemData.mStates, "prismarine_block_type")) {
                "default" -> itemName = "prismarine"
                "dark" -> itemName = "dark_prismarine"
                "bricks" -> itemName = "prismarine_bricks"
            }
        } else if (itemName == "purpur_block") {
            // Only "chiseled" selects the pillar texture, and every other value gives
            // "purpur_block".
            if (safeGet(pItemData.mStates, "chisel_type") == "chiseled")
                itemName = "purpur_pillar"
            else
                itemName = "purpur_block"
        } else if (itemName == "sand") {
            if (safeGet(pItemData.mStates, "sand_type") == "red")
                itemName = "red_sand"
            else
                itemName = "sand"
        } else if (itemName == "sandstone") {
            // There is no else here, so unlisted types keep "sandstone". The red_sandstone branch
            // below uses the same state key and table.
            when (safeGet(pItemData.mStates, "sand_stone_type")) {
                "default" -> itemName = "sandstone"
                "heiroglyphs" -> itemName = "chiseled_sandstone"
                "cut" -> itemName =  "cut_sandstone"
                "smooth" -> itemName = "smooth_sandstone"
            }
        } else if (itemName == "red_sandstone") {
            when (safeGet(pItemData.mStates, "sand_stone_type")) {
                "default" -> itemName = "red_sandstone"
                "heiroglyphs" -> itemName = "chiseled_red_sandstone"
                "cut" -> itemName =  "cut_red_sandstone"
                "smooth" -> itemName = "smooth_red_sandstone"
            }
        } else if (itemName == "red_flower") {
            // Most flower types are renamed, several map to themselves, and unknown types become
            // "poppy".
            when (safeGet(pItemData.mStates, "flower_type")) {
                "poppy" -> itemName = "poppy"
                "orchid" -> itemName = "blue_orchid"
                "allium" -> itemName = "allium"
                "houstonia" -> itemName = "houstonia"
                "tulip_red" -> itemName = "red_tulip"
                "tulip_pink" -> itemName = "pink_tulip"
                "tulip_orange" -> itemName = "orange_tulip"
                "tulip_white" -> itemName = "white_tulip"
                "oxeye" -> itemName = "oxeye_daisy"
                "cornflower" -> itemName = "cornflower"
                "lily_of_the_valley" -> itemName = "lily_of_the_valley"
                else -> itemName = "poppy"
            }
        } else if (itemName == "quartz_block") {
            // Unlisted chisel types keep "quartz_block".
            when (safeGet(pItemData.mStates, "chisel_type")) {
                "chiseled" -> itemName = "chiseled_quartz_block"
                "default" -> itemName = "quartz_block"
                "lines" -> itemName = "quartz_pillar"
            }
        } else if (itemName == "stone") {
            // Unlisted stone types keep "stone".
            when (safeGet(pItemData.mStates, "stone_type")) {
                "granite" -> itemName = "granite"
                "diorite" -> itemName = "diorite"
                "andesite" -> itemName = "andesite"
                "granite_smooth" -> itemName = "polished_granite"
                "diorite_smooth" -> itemName = "polished_diorite"
                "andesite_smooth" -> itemName = "polished_andesite"
                "stone" -> itemName = "stone"
            }
        } else if (itemName.contains("banner_pattern")) {
            // Every name containing "banner_pattern" collapses to one shared texture name.
            itemName = "banner_pattern"
        } else if (itemName == "wool") {
            // Joins the state value to a fixed suffix, e.g. color "red" gives "red_wool". The
            // leaf, log, sapling, shulker box, carpet and clay branches below build their names
            // the same way, each from its own state key.
            itemName = safeGet(pItemData.mStates, "color") + "_wool"
        } else if (itemName == "leaves") {
            itemName = safeGet(pItemData.mStates, "old_leaf_type") + "_leaves"
        } else if (itemName == "leaves2") {
            itemName = safeGet(pItemData.mStates, "new_leaf_type") + "_leaves"
        } else if (itemName == "log") {
            itemName = safeGet(pItemData.mStates, "old_log_type") + "_log"
        } else if (itemName == "log2") {
            itemName = safeGet(pItemData.mStates, "new_log_type") + "_log"
        } else if (itemName == "sapling") {
            itemName = safeGet(pItemData.mStates, "sapling_type") + "_sapling"
        } else if (itemName == "shulker_box") {
            itemName = safeGet(pItemData.mStates, "color") + "_shulker_box"
        } else if (itemName == "carpet") {
            itemName = safeGet(pItemData.mStates, "color") + "_carpet"
        } else if (itemName == "stained_hardened_clay") {
            itemName = safeGet(pItemData.mStates, "color") + "_stained_hardened_clay"
        } else if (itemName == "stone_slab" || itemName == "double_stone_slab") {
            // The single and double slab names share one result, e.g. "double_stone_slab" with
            // stone_slab_type "brick" gives "brick_slab".
            itemName = safeGet(pItemData.mStates, "stone_slab_type") + "_slab"
        } else if (itemName == "stone_slab2" || itemName == "double_stone_slab2") {
            // Each numbered slab family reads its own state key (stone_slab_type_2, _3 or _4), and
            // all of them end in "_slab".
            itemName = safeGet(pItemData.mStates, "stone_slab_type_2") + "_slab"
        } else if (itemName == "stone_slab3" || itemName == "double_stone_slab3") {
            itemName = safeGet(pItemData.mStates, "stone_slab_type_3") + "_slab"
        } else if (itemName == "stone_slab4" || itemName == "double_stone_slab4") {
            itemName = safeGet(pItemData.mStates, "stone_slab_type_4") + "_slab"
        } else if (itemName == "banner" || itemName == "skull" || itemName == "bed") {
            // Keeps the item name and appends the damage number, e.g. "bed" with mDamage 14 gives
            // "bed_14".
            itemName += "_" + pItemData.mDamage
        } else if (itemName == "sponge") {
            // Only "wet" gives the wet texture, and every other value gives "sponge".
            if (safeGet(pItemData.mStates, "sponge_type") == "wet")
                itemName = "wet_sponge"
            else
                itemName = "sponge"
        } else if (itemName == "concrete") {
            itemName = safeGet(pItemData.mStates, "color") + "_concrete"
        } else if (itemName == "concrete_powder") {
            itemName = safeGet(pItemData.mStates, "color") + "_concrete_powder"
        } else if (itemName == "stained_glass_pane") {
            itemName = safeGet(pItemData.mStates, "color") + "_stained_glass_pane"
        } else if (itemName == "stained_glass") {
            itemName = safeGet(pItemData.mStates, "color") + "_stained_glass"
        } else if (itemName == "wooden_slab") {
            // Reads wood_type like the planks and fence branches, e.g. "oak" gives "oak_slab".
            itemName = safeGet(pItemData.mStates, "wood_type") + "_slab"
        } else if (itemName == "cobblestone_wall") {
            // The wall_block_type value names the wall, e.g. "mossy_cobblestone" gives
            // "mossy_cobblestone_wall".
            itemName = safeGet(pItemData.mStates, "wall_block_type") + "_wall"
        } else if (itemName == "planks") {
            itemName = safeGet(pItemData.mStates, "wood_type") + "_planks"
        } else if (itemName == "fence") {
            itemName = safeGet(pItemData.mStates, "wood_type") + "_fence"
        } else if (itemName == "wood") {
            // Stripped wood puts a prefix before the same wood_type name, e.g. stripped_bit
            // "byte:1" with "birch" gives "stripped_birch_wood".
            if (safeGet(pItemData.mStates, "stripped_bit") == "byte:1")
                itemName = "stripped_" + safeGet(pItemData.mStates, "wood_type") + "_wood"
            else
                itemName = safeGet(pItemData.mStates, "wood_type") + "_wood"
        } else if (itemName.contains("waxed_")) {
            // Removes every "waxed_" occurrence, so the item uses the texture of its unwaxed name,
            // e.g. "waxed_copper" gives "copper".
            itemName = itemName.replace("waxed_", "")
        } else {
            // For every name that no branch above claims, the item's icon name is used instead of
            // its item name.
            itemName = pItemData.mIconName
        }

        return itemName
    }

    /**
     * Gives a readable label only for names containing "potion", chosen by mDamage alone, so
     * "splash_potion" with damage 21 also reads "Potion of Healing". Every other item returns its
     * raw mItemName unchanged.
     */
    fun getNameForItem(pItemData: BEGameItem): String {
        var itemName = pItemData.mItemName

        if (itemName.contains("potion")) {
            // Each damage value gets its own label here, while getTextureNameForItem groups values
            // by effect. Values 0 to 4 name base potions, and any unlisted value gives "New
            // Potion?".
            when (pItemData.mDamage) {
                0 -> itemName = "Water Bottle"
                1, 2 -> itemName = "Mundane Potion"
                3 -> itemName = "Thick Potion"
                4 -> itemName = "Awkward Potion"
                5 -> itemName = "Potion of Night Vision"
                6 -> itemName = "Potion of Night Vision Extended"
                7 -> itemName = "Potion of Invisibility"
                8 -> itemName = "Potion of Invisibility Extended"
                9 -> itemName = "Potion of Leaping"
                10 -> itemName = "Potion of Leaping Extended"
                11 -> itemName = "Potion of Leaping II"
                12 -> itemName = "Potion of Fire Resistance"
                13 -> itemName = "Potion of Fire Resistance Extended"
                14 -> itemName = "Potion of Swiftness"
                15 -> itemName = "Potion of Swiftness Extended"
                16 -> itemName = "Potion of Swiftness II"
                17 -> itemName = "Potion of Slowness"
                18 -> itemName = "Potion of Slowness Extended"
                19 -> itemName = "Potion of Water Breathing"
                20 -> itemName = "Potion of Water Breathing Extended"
                21 -> itemName = "Potion of Healing"
                22 -> itemName = "Potion of Healing II"
                23 -> itemName = "Potion of Harming"
                24 -> itemName = "Potion of Harming II"
                25 -> itemName = "Potion of Poison"
                26 -> itemName = "Potion of Poison Extended"
                27 -> itemName = "Potion of Poison II"
                28 -> itemName = "Potion of Regeneration"
                29 -> itemName = "Potion of Regeneration Extended"
                30 -> itemName = "Potion of Regeneration II"
                31 -> itemName = "Potion of Strength"
                32 -> itemName = "Potion of Strength Extended"
                33 -> itemName = "Potion of Strength II"
                34 -> itemName = "Potion of Weakness"
                35 -> itemName = "Potion of Weakness Extended"
                36 -> itemName = "Potion of Decay"
                37 -> itemName = "Potion of the Turtle Master"
                38 -> itemName = "Potion of the Turtle Master Extended"
                39 -> itemName = "Potion of the Turtle Master II"
                40 -> itemName = "Slow Falling"
                41 -> itemName = "Slow Falling Extended"
                42 -> itemName = "Potion of Slowness II"
                else -> itemName = "New Potion?"
            }
        }

        return itemName
    }
}
