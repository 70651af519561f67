package dev.ixtetec.inveditormc.utils

import dev.ixtetec.unlib.utils.infoLog

/**
 * The class holds no fields, so one instance serves every caller.
 */
private val gHelper: MinecraftItemsHelper = MinecraftItemsHelper()

fun getGHelper(): MinecraftItemsHelper {
    return gHelper
}

class MinecraftItemsHelper {
    /**
     * Maps an item to its texture key. Branches are tried top to bottom and the first match wins.
     * The "potion", "banner_pattern" and "waxed_" tests use contains, so they also catch longer
     * names. An item that matches no branch takes mIconName instead of its own name.
     */
    fun getTextureNameForItem(pItemData: BEGameItem): String {
        var mItemName = pItemData.mItemName

        infoLog("name generator = $mItemName")

        // Base, extended and level II potions share one texture, so a whole damage group maps to
        // one suffix. For example, "splash_potion" with damage 21 or 22 becomes
        // "splash_potion_of_healing". Damage 42 joins the slowness group. Any damage not listed
        // replaces the name with "water_bottle", whatever the prefix was.
        if (mItemName.contains("potion")) {
            when (pItemData.mDamage) {
                5, 6 -> mItemName += "_of_night_vision"
                7, 8 -> mItemName += "_of_invisibility"
                9, 10, 11 -> mItemName += "_of_leaping"
                12, 13 -> mItemName += "_of_fire_resistance"
                14, 15, 16 -> mItemName += "_of_swiftness"
                17, 18, 42 -> mItemName += "_of_slowness"
                19, 20 -> mItemName += "_of_water_breathing"
                21, 22 -> mItemName += "_of_healing"
                23, 24 -> mItemName += "_of_harming"
                25, 26, 27 -> mItemName += "_of_poison"
                28, 29, 30 -> mItemName += "_of_regeneration"
                31, 32, 33 -> mItemName += "_of_strength"
                34, 35 -> mItemName += "_of_weakness"
                36 -> mItemName += "_of_decay"
                37, 38, 39 -> mItemName += "_of_turtle_master"
                40, 41 -> mItemName += "_of_slow_falling"
                // Base potions and unknown values use the water bottle texture
                else -> mItemName = "water_bottle"
            }
        } else if (mItemName == "anvil") {
            // Damage states other than the two listed keep the plain "anvil" key.
            when (safeGet(pItemData.mStates, "damage")) {
                "slightly_damaged" -> mItemName = "anvil_slightly_damaged"
                "very_damaged" -> mItemName = "anvil_very_damaged"
            }
        } else if (mItemName == "tallgrass") {
            // Every type except "fern" maps to "grass", including an absent state.
            when (safeGet(pItemData.mStates, "tall_grass_type")) {
                "fern" -> mItemName = "fern"
                else -> mItemName = "grass"
            }
        } else if (mItemName == "double_plant") {
            when (safeGet(pItemData.mStates, "double_plant_type")) {
                "fern" -> mItemName = "large_fern"
                else -> mItemName = "tall_grass"
            }
        } else if (mItemName == "dirt") {
            // This when has no else branch, so an unmatched state leaves the incoming name
            // unchanged. The same holds for prismarine, both sandstones, quartz_block and stone.
            when (safeGet(pItemData.mStates, "dirt_type")) {
                "normal" -> mItemName = "dirt"
                "coarse" -> mItemName = "coarse_dirt"
            }
        } else if (mItemName == "coral") {
            // The name is rebuilt from empty: an optional "dead_" prefix, then the color's coral
            // kind. For example, dead_bit "byte:1" with color "red" gives "dead_fire_coral". An
            // unknown color falls back to tube coral.
            mItemName = ""

            if (safeGet(pItemData.mStates, "dead_bit") == "byte:1")
                mItemName += "dead_"

            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> mItemName += "tube_coral"
                "pink" -> mItemName += "brain_coral"
                "purple" -> mItemName += "bubble_coral"
                "red" -> mItemName += "fire_coral"
                "yellow" -> mItemName += "horn_coral"
                else -> mItemName += "tube_coral"
            }
        } else if (mItemName == "coral_block") {
            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> mItemName = "tube_coral_block"
                "pink" -> mItemName = "brain_coral_block"
                "purple" -> mItemName = "bubble_coral_block"
                "red" -> mItemName = "fire_coral_block"
                "yellow" -> mItemName = "horn_coral_block"
                else -> mItemName = "tube_coral_block"
            }
        } else if (mItemName == "coral_fan") {
            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> mItemName = "tube_coral_fan"
                "pink" -> mItemName = "brain_coral_fan"
                "purple" -> mItemName = "bubble_coral_fan"
                "red" -> mItemName = "fire_coral_fan"
                "yellow" -> mItemName = "horn_coral_fan"
                else -> mItemName = "tube_coral_fan"
            }
        } else if (mItemName == "coral_fan_dead") {
            when (safeGet(pItemData.mStates, "coral_color")) {
                "blue" -> mItemName = "dead_tube_coral_fan"
                "pink" -> mItemName = "dead_brain_coral_fan"
                "purple" -> mItemName = "dead_bubble_coral_fan"
                "red" -> mItemName = "dead_fire_coral_fan"
                "yellow" -> mItemName = "dead_horn_coral_fan"
                else -> mItemName = "dead_tube_coral_fan"
            }
        } else if (mItemName == "monster_egg") {
            // The stone type value becomes the texture key as it is, with no suffix.
            mItemName = safeGet(pItemData.mStates, "monster_egg_stone_type")
        } else if (mItemName == "stonebrick") {
            when (safeGet(pItemData.mStates, "stone_brick_type")) {
                "default" -> mItemName = "stone_brick"
                "cracked" -> mItemName = "cracked_stone_brick"
                "chiseled" -> mItemName = "chiseled_stone_brick"
                "mossy" -> mItemName = "mossy_stone_brick"
                else -> mItemName = "stone_brick"
            }
        } else if (mItemName == "prismarine") {
            when (safeGet(pItemData.mStates, "prismarine_block_type")) {
                "default" -> mItemName = "prismarine"
                "dark" -> mItemName = "dark_prismarine"
                "bricks" -> mItemName = "prismarine_bricks"
            }
        } else if (mItemName == "purpur_block") {
            // Only "chiseled" maps to the pillar. Every other value gives the plain block.
            if (safeGet(pItemData.mStates, "chisel_type") == "chiseled")
                mItemName = "purpur_pillar"
            else
                mItemName = "purpur_block"
        } else if (mItemName == "sand") {
            // Any value other than "red" gives plain sand.
            if (safeGet(pItemData.mStates, "sand_type") == "red")
                mItemName = "red_sand"
            else
                mItemName = "sand"
        } else if (mItemName == "sandstone") {
            when (safeGet(pItemData.mStates, "sand_stone_type")) {
                "default" -> mItemName = "sandstone"
                "heiroglyphs" -> mItemName = "chiseled_sandstone"
                "cut" -> mItemName =  "cut_sandstone"
                "smooth" -> mItemName = "smooth_sandstone"
            }
        } else if (mItemName == "red_sandstone") {
            when (safeGet(pItemData.mStates, "sand_stone_type")) {
                "default" -> mItemName = "red_sandstone"
                "heiroglyphs" -> mItemName = "chiseled_red_sandstone"
                "cut" -> mItemName =  "cut_red_sandstone"
                "smooth" -> mItemName = "smooth_red_sandstone"
            }
        } else if (mItemName == "red_flower") {
            when (safeGet(pItemData.mStates, "flower_type")) {
                "poppy" -> mItemName = "poppy"
                "orchid" -> mItemName = "blue_orchid"
                "allium" -> mItemName = "allium"
                "houstonia" -> mItemName = "houstonia"
                "tulip_red" -> mItemName = "red_tulip"
                "tulip_pink" -> mItemName = "pink_tulip"
                "tulip_orange" -> mItemName = "orange_tulip"
                "tulip_white" -> mItemName = "white_tulip"
                "oxeye" -> mItemName = "oxeye_daisy"
                "cornflower" -> mItemName = "cornflower"
                "lily_of_the_valley" -> mItemName = "lily_of_the_valley"
                else -> mItemName = "poppy"
            }
        } else if (mItemName == "quartz_block") {
            when (safeGet(pItemData.mStates, "chisel_type")) {
                "chiseled" -> mItemName = "chiseled_quartz_block"
                "default" -> mItemName = "quartz_block"
                "lines" -> mItemName = "quartz_pillar"
            }
        } else if (mItemName == "stone") {
            when (safeGet(pItemData.mStates, "stone_type")) {
                "granite" -> mItemName = "granite"
                "diorite" -> mItemName = "diorite"
                "andesite" -> mItemName = "andesite"
                "granite_smooth" -> mItemName = "polished_granite"
                "diorite_smooth" -> mItemName = "polished_diorite"
                "andesite_smooth" -> mItemName = "polished_andesite"
                "stone" -> mItemName = "stone"
            }
        } else if (mItemName.contains("banner_pattern")) {
            // Every banner pattern variant shares one texture key.
            mItemName = "banner_pattern"
        } else if (mItemName == "wool") {
            // For state-driven names like this, the key is the state value plus a fixed suffix.
            // For example, color "lime" gives "lime_wool" and sapling_type "birch" gives
            // "birch_sapling".
            mItemName = safeGet(pItemData.mStates, "color") + "_wool"
        } else if (mItemName == "leaves") {
            mItemName = safeGet(pItemData.mStates, "old_leaf_type") + "_leaves"
        } else if (mItemName == "leaves2") {
            mItemName = safeGet(pItemData.mStates, "new_leaf_type") + "_leaves"
        } else if (mItemName == "log") {
            mItemName = safeGet(pItemData.mStates, "old_log_type") + "_log"
        } else if (mItemName == "log2") {
            mItemName = safeGet(pItemData.mStates, "new_log_type") + "_log"
        } else if (mItemName == "sapling") {
            mItemName = safeGet(pItemData.mStates, "sapling_type") + "_sapling"
        } else if (mItemName == "shulker_box") {
            mItemName = safeGet(pItemData.mStates, "color") + "_shulker_box"
        } else if (mItemName == "carpet") {
            mItemName = safeGet(pItemData.mStates, "color") + "_carpet"
        } else if (mItemName == "stained_hardened_clay") {
            mItemName = safeGet(pItemData.mStates, "color") + "_stained_hardened_clay"
        } else if (mItemName == "stone_slab" || mItemName == "double_stone_slab") {
            // Single and double slabs map to the same "_slab" key. For example, stone_slab_type
            // "brick" gives "brick_slab".
            mItemName = safeGet(pItemData.mStates, "stone_slab_type") + "_slab"
        } else if (mItemName == "stone_slab2" || mItemName == "double_stone_slab2") {
            mItemName = safeGet(pItemData.mStates, "stone_slab_type_2") + "_slab"
        } else if (mItemName == "stone_slab3" || mItemName == "double_stone_slab3") {
            mItemName = safeGet(pItemData.mStates, "stone_slab_type_3") + "_slab"
        } else if (mItemName == "stone_slab4" || mItemName == "double_stone_slab4") {
            mItemName = safeGet(pItemData.mStates, "stone_slab_type_4") + "_slab"
        } else if (mItemName == "banner" || mItemName == "skull" || mItemName == "bed") {
            // These textures are chosen by damage value, so it is appended. For example, bed with
            // damage 14 gives "bed_14".
            mItemName += "_" + pItemData.mDamage
        } else if (mItemName == "sponge") {
            if (safeGet(pItemData.mStates, "sponge_type") == "wet")
                mItemName = "wet_sponge"
            else
                mItemName = "sponge"
        } else if (mItemName == "concrete") {
            mItemName = safeGet(pItemData.mStates, "color") + "_concrete"
        } else if (mItemName == "concrete_powder") {
            mItemName = safeGet(pItemData.mStates, "color") + "_concrete_powder"
        } else if (mItemName == "stained_glass_pane") {
            mItemName = safeGet(pItemData.mStates, "color") + "_stained_glass_pane"
        } else if (mItemName == "stained_glass") {
            mItemName = safeGet(pItemData.mStates, "color") + "_stained_glass"
        } else if (mItemName == "wooden_slab") {
            mItemName = safeGet(pItemData.mStates, "wood_type") + "_slab"
        } else if (mItemName == "cobblestone_wall") {
            mItemName = safeGet(pItemData.mStates, "wall_block_type") + "_wall"
        } else if (mItemName == "planks") {
            mItemName = safeGet(pItemData.mStates, "wood_type") + "_planks"
        } else if (mItemName == "fence") {
            mItemName = safeGet(pItemData.mStates, "wood_type") + "_fence"
        } else if (mItemName == "wood") {
            if (safeGet(pItemData.mStates, "stripped_bit") == "byte:1")
                mItemName = "stripped_" + safeGet(pItemData.mStates, "wood_type") + "_wood"
            else
                mItemName = safeGet(pItemData.mStates, "wood_type") + "_wood"
        } else if (mItemName.contains("waxed_")) {
            // Waxed variants reuse the unwaxed texture: "waxed_cut_copper" becomes "cut_copper".
            // This runs only after all exact-name branches have failed.
            mItemName = mItemName.replace("waxed_", "")
        } else {
            // Anything not handled above uses the item's own icon name.
            mItemName = pItemData.mIconName
        }

        return mItemName
    }

    /**
     * Returns a display name. Only names containing "potion" are rewritten, chosen by damage
     * value, so every other item returns mItemName unchanged. An unlisted damage gives "New
     * Potion?". The damage numbers follow the same grouping as the potion texture table, with 42
     * as Slowness II.
     */
    fun getNameForItem(pItemData: BEGameItem): String {
        var mItemName = pItemData.mItemName

        if (mItemName.contains("potion")) {
            when (pItemData.mDamage) {
                0 -> mItemName = "Water Bottle"
                1, 2 -> mItemName = "Mundane Potion"
                3 -> mItemName = "Thick Potion"
                4 -> mItemName = "Awkward Potion"
                5 -> mItemName = "Potion of Night Vision"
                6 -> mItemName = "Potion of Night Vision Extended"
                7 -> mItemName = "Potion of Invisibility"
                8 -> mItemName = "Potion of Invisibility Extended"
                9 -> mItemName = "Potion of Leaping"
                10 -> mItemName = "Potion of Leaping Extended"
                11 -> mItemName = "Potion of Leaping II"
                12 -> mItemName = "Potion of Fire Resistance"
                13 -> mItemName = "Potion of Fire Resistance Extended"
                14 -> mItemName = "Potion of Swiftness"
                15 -> mItemName = "Potion of Swiftness Extended"
                16 -> mItemName = "Potion of Swiftness II"
                17 -> mItemName = "Potion of Slowness"
                18 -> mItemName = "Potion of Slowness Extended"
                19 -> mItemName = "Potion of Water Breathing"
                20 -> mItemName = "Potion of Water Breathing Extended"
                21 -> mItemName = "Potion of Healing"
                22 -> mItemName = "Potion of Healing II"
                23 -> mItemName = "Potion of Harming"
                24 -> mItemName = "Potion of Harming II"
                25 -> mItemName = "Potion of Poison"
                26 -> mItemName = "Potion of Poison Extended"
                27 -> mItemName = "Potion of Poison II"
                28 -> mItemName = "Potion of Regeneration"
                29 -> mItemName = "Potion of Regeneration Extended"
                30 -> mItemName = "Potion of Regeneration II"
                31 -> mItemName = "Potion of Strength"
                32 -> mItemName = "Potion of Strength Extended"
                33 -> mItemName = "Potion of Strength II"
                34 -> mItemName = "Potion of Weakness"
                35 -> mItemName = "Potion of Weakness Extended"
                36 -> mItemName = "Potion of Decay"
                37 -> mItemName = "Potion of the Turtle Master"
                38 -> mItemName = "Potion of the Turtle Master Extended"
                39 -> mItemName = "Potion of the Turtle Master II"
                40 -> mItemName = "Slow Falling"
                41 -> mItemName = "Slow Falling Extended"
                42 -> mItemName = "Potion of Slowness II"
                else -> mItemName = "New Potion?"
            }
        }

        return mItemName
    }
}
