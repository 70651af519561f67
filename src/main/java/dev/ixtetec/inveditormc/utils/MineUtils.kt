/*
 * Holds the fixed Bedrock name tables and item catalogue that the editor's pickers show, builds
 * two RecyclerView list adapters over them, and reads and writes NBT records in a world's LevelDB.
 * Each routine that touches the database builds its own DB from pWorldItem.entityDb, opens it and
 * closes it in a finally block, so no handle survives between calls. Those routines share the
 * top-level mDatabaseOpen flag: each checks it on entry and backs out with an empty result or -1,
 * raises it before opening, and clears it in finally. Reads go from key bytes to a DB lookup, a
 * ByteArrayInputStream, one of three little-endian DataInput readers and NBTInputStream.readTag;
 * writes go back through NBTOutputStream and put. One stored value may hold several root tags back
 * to back, which the loaders read until the stream is empty and editGameTag writes from an
 * NbtList.
 */
package dev.ixtetec.inveditormc.utils

import com.google.common.io.LittleEndianDataInputStream
import com.litl.leveldb.DB
import com.litl.leveldb.Iterator
import com.nukkitx.nbt.NBTInputStream
import com.nukkitx.nbt.NBTOutputStream
import com.nukkitx.nbt.NbtList
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import com.nukkitx.nbt.util.stream.LittleEndianDataOutputStream
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.ItemBeItemBinding
import dev.ixtetec.inveditormc.databinding.ItemMenuBinding
import dev.ixtetec.inveditormc.db.DBKey
import dev.ixtetec.inveditormc.io.IEMCLittleEndianDataInputStream
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos
import dev.ixtetec.inveditormc.ui.tileentity_edit.TileEntityItem
import dev.ixtetec.unlib.adapters.BaseOneItemListAdapter
import dev.ixtetec.unlib.utils.createNoFilterDrawableFromBitmap
import dev.ixtetec.unlib.utils.getBitmapFromAsset
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.showView
import dev.ixtetec.unlib.utils.simpleTry
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInput
import java.io.IOException

// Bedrock name lists for colors, mobs and entities, plus the item and enchantment lists.

private val nBEColors = listOf(
    "White",
    "Orange",
    "Magenta",
    "Light Blue",
    "Yellow",
    "Light Green",
    "Pink",
    "Dark Gray",
    "Gray",
    "Cyan",
    "Purple",
    "Blue",
    "Brown",
    "Green",
    "Red",
    "Black"
)

/**
 * Mob identifiers with no namespace, in a fixed order that getNBEMobs hands out as the list
 * itself, so inserting a name shifts the index of every later name. Old and new names sit side by
 * side, for example both "zombie_pigman" and "zombified_piglin", and both "villager" and
 * "villager_v2", so the list does not hold one name per creature.
 */
private val nBEMobs = listOf(
    "bat", "cat", "chicken",
    "cod", "cow", "donkey",
    "fox", "horse", "mooshroom",
    "mule", "ocelot", "parrot",
    "pig", "rabbit", "salmon",
    "sheep", "squid", "tropical_fish",
    "turtle", "villager", "villager_v2",
    "wandering_trader", "pufferfish", "dolphin",
    "llama", "panda", "polar_bear",
    "wolf", "bee", "cave_spider",
    "enderman", "spider", "zombie_pigman",
    "blaze", "creeper", "drowned",
    "elder_guardian", "endermite", "evoker",
    "ghast", "guardian", "husk",
    "magma_cube", "phantom", "pillager",
    "ravager", "shulker", "silverfish",
    "skeleton", "slime", "stray",
    "vex", "vindicator", "witch",
    "wither_skeleton", "zombie", "zombie_villager",
    "zombie_villager_v2",
    "snow_golem", "iron_golem",
    "ender_dragon", "wither",
    "zoglin",
    "hoglin",
    "strider",
    "piglin",
    "zombified_piglin",
    "piglin_brute",
    "goat",
    "axolotl",
    "glow_squid"
)

/**
 * The same names as nBEMobs in the same order, with five non-mob entries in front (arrow, potion,
 * boat, minecart, tnt). A mob's index here is therefore its nBEMobs index plus 5: "cow" is at 4 in
 * nBEMobs and at 9 here. The two lists are written out separately, so keeping that offset means
 * editing both together whenever a mob name is added, removed or moved.
 */
private val nBEEntities = listOf(
    "arrow", "potion", "boat", "minecart", "tnt",
    "bat", "cat", "chicken",
    "cod", "cow", "donkey",
    "fox", "horse", "mooshroom",
    "mule", "ocelot", "parrot",
    "pig", "rabbit", "salmon",
    "sheep", "squid", "tropical_fish",
    "turtle", "villager", "villager_v2",
    "wandering_trader", "pufferfish", "dolphin",
    "llama", "panda", "polar_bear",
    "wolf", "bee", "cave_spider",
    "enderman", "spider", "zombie_pigman",
    "blaze", "creeper", "drowned",
    "elder_guardian", "endermite", "evoker",
    "ghast", "guardian", "husk",
    "magma_cube", "phantom", "pillager",
    "ravager", "shulker", "silverfish",
    "skeleton", "slime", "stray",
    "vex", "vindicator", "witch",
    "wither_skeleton", "zombie", "zombie_villager",
    "zombie_villager_v2",
    "snow_golem", "iron_golem",
    "ender_dragon", "wither",
    "zoglin",
    "hoglin",
    "strider",
    "piglin",
    "zombified_piglin",
    "piglin_brute",
    "goat",
    "axolotl",
    "glow_squid"
)

/**
 * Head-slot choices: seven helmets running from leather through chainmail, iron, turtle, golden
 * and diamond to netherite, then carved_pumpkin as the one entry that is not a helmet. Each is
 * built from its name alone, with no data, state map or icon override, so each shows under its own
 * item name.
 */
private val nBEHeadItems = listOf(BEGameItem("leather_helmet"), BEGameItem("chainmail_helmet"),
    BEGameItem("iron_helmet"), BEGameItem("turtle_helmet"), BEGameItem("golden_helmet"),
    BEGameItem("diamond_helmet"), BEGameItem("netherite_helmet"), BEGameItem("carved_pumpkin")
)

/**
 * Pot contents. The sapling and red_flower entries pass a state map as the fifth constructor
 * argument and chain setIconName, because several entries share one item name ("sapling" or
 * "red_flower") and differ only in that map; the "tulip_orange" flower_type, for example, gets the
 * icon name "orange_tulip" and "oxeye" gets "oxeye_daisy". These objects are constructed apart
 * from the matching entries in nBEItems, so the two lists hold distinct instances even where the
 * values agree.
 */
private val nBEPotItems =  listOf(
    BEGameItem("bamboo"),
    BEGameItem("cactus"), BEGameItem("deadbush"),
    BEGameItem("sapling", 0, null, 0, hashMapOf("sapling_type" to "birch")).setIconName("birch_sapling"),BEGameItem("sapling", 0, null, 0, hashMapOf("sapling_type" to "jungle")).setIconName("jungle_sapling"),
    BEGameItem("sapling", 0, null, 0, hashMapOf("sapling_type" to "oak")).setIconName("oak_sapling"), BEGameItem("sapling", 0, null, 0, hashMapOf("sapling_type" to "spruce")).setIconName("spruce_sapling"),
    BEGameItem("sapling", 0, null, 0, hashMapOf("sapling_type" to "acacia")).setIconName("acacia_sapling"), BEGameItem("sapling", 0, null, 0, hashMapOf("sapling_type" to "dark_oak")).setIconName("dark_oak_sapling"),
    BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "poppy")).setIconName("poppy"), BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "allium")).setIconName("allium"), BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "cornflower")).setIconName("cornflower"),
    BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "houstonia")).setIconName("houstonia"), BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "lily_of_the_valley")).setIconName("lily_of_the_valley"),
    BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "orchid")).setIconName("orchid"), BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "oxeye")).setIconName("oxeye_daisy"),
    BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "tulip_orange")).setIconName("orange_tulip"), BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "tulip_pink")).setIconName("pink_tulip"),
    BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "tulip_red")).setIconName("red_tulip"), BEGameItem("red_flower", 0, null, 0, hashMapOf("flower_type" to "tulip_white")).setIconName("white_tulip"),
    BEGameItem("brown_mushroom"), BEGameItem("red_mushroom"), BEGameItem("azalea"), BEGameItem("flowering_azalea")
)

/**
 * Thirty-seven Ench values, one for each id from 0 through 36 in ascending order with none
 * skipped, so the list index of every entry equals the number passed to its constructor.
 * Inserting, reordering or skipping an id would break that match for every later entry.
 */
private val nEnchItems = listOf(Ench(0), Ench(1), Ench(2), Ench(3), Ench(4), Ench(5), Ench(6), Ench(7), Ench(8),
    Ench(9), Ench(10), Ench(11), Ench(12), Ench(13), Ench(14), Ench(15), Ench(16), Ench(17), Ench(18),
    Ench(19), Ench(20), Ench(21), Ench(22), Ench(23), Ench(24), Ench(25), Ench(26), Ench(27), Ench(28),
    Ench(29), Ench(30), Ench(31), Ench(32), Ench(33), Ench(34), Ench(35), Ench(36)
)

/**
 * Chest-slot choices: the six chestplates in the same material order as the other armour lists
 * (leather, chainmail, iron, golden, diamond, netherite), followed by elytra as the one non-armour
 * entry.
 */
private val nBEChestItems = listOf(BEGameItem("leather_chestplate"), BEGameItem("chainmail_chestplate"),
    BEGameItem("iron_chestplate"), BEGameItem("golden_chestplate"), BEGameItem("diamond_chestplate"),
    BEGameItem("netherite_chestplate"), BEGameItem("elytra")
)

/**
 * Leggings choices in the same material order as the chestplates, from leather to netherite, with
 * no extra entry at the end.
 */
private val nBELeggingsItems = listOf(BEGameItem("leather_leggings"), BEGameItem("chainmail_leggings"),
    BEGameItem("iron_leggings"), BEGameItem("golden_leggings"),
    BEGameItem("diamond_leggings"), BEGameItem("netherite_leggings")
)

/**
 * Boots choices in the same material order, leather to netherite, mirroring the leggings list item
 * for item.
 */
private val nBEBootsItems = listOf(BEGameItem("leather_boots"), BEGameItem("chainmail_boots"),
    BEGameItem("iron_boots"), BEGameItem("golden_boots"), BEGameItem("diamond_boots"),
    BEGameItem("netherite_boots")
)

/**
 * Keys run from 1 to 30 with no 0, so get(0) or any id above 30 returns null.
 */
val BEEffects = hashMapOf(
    1 to "speed", 2 to "slowness", 3 to "haste", 4 to "mining_fatigue", 5 to "strength", 6 to "instant_health",
    7 to "instant_damage", 8 to "jump_boost", 9 to "nausea", 10 to "regeneration",
    11 to "resistance", 12 to "fire_resistance", 13 to "water_breathing", 14 to "invisibility", 15 to "blindness",
    16 to "night_vision", 17 to "hunger", 18 to "weakness", 19 to "poison", 20 to "wither", 21 to "health_boost",
    22 to "absorption", 23 to "saturation", 24 to "levitation", 25 to "fatal_poison", 26 to "conduit_power",
    27 to "slow_falling", 28 to "bad_omen", 29 to "hero_of_the_village", 30 to "darkness"
)

// Bedrock game items, built from BEGameItem entries with their icon names and block states.
private val nBEItems = listOf(
    BEGameItem("potion", data = 0),
    BEGameItem("potion", data = 1),
    BEGameItem("potion", data = 2),
    BEGameItem("potion", data = 3),
    BEGameItem("potion", data = 4),
    BEGameItem("potion", data = 5),
    BEGameItem("potion", data = 6),
    BEGameItem("potion", data = 7),
    BEGameItem("potion", data = 8),
    BEGameItem("potion", data = 9),
    BEGameItem("potion", data = 10),
    BEGameItem("potion", data = 11),
    BEGameItem("potion", data = 12),
    BEGameItem("potion", data = 13),
    BEGameItem("potion", data = 14),
    BEGameItem("potion", data = 15),
    BEGameItem("potion", data = 16),
    BEGameItem("potion", data = 17),
    BEGameItem("potion", data = 18),
    BEGameItem("potion", data = 42),
    BEGameItem("potion", data = 19),
    BEGameItem("potion", data = 20),
    BEGameItem("potion", data = 21),
    BEGameItem("potion", data = 22),
    BEGameItem("potion", data = 23),
    BEGameItem("potion", data = 24),
    BEGameItem("potion", data = 25),
    BEGameItem("potion", data = 26),
    BEGameItem("potion", data = 27),
    BEGameItem("potion", data = 28),
    BEGameItem("potion", data = 29),
    BEGameItem("potion", data = 30),
    BEGameItem("potion", data = 31),
    BEGameItem("potion", data = 32),
    BEGameItem("potion", data = 33),
    BEGameItem("potion", data = 34),
    BEGameItem("potion", data = 35),
    BEGameItem("potion", data = 36),
    BEGameItem("potion", data = 37),
    BEGameItem("potion", data = 38),
    BEGameItem("potion", data = 39),
    BEGameItem("potion", data = 40),
    BEGameItem("potion", data = 41),

    BEGameItem("splash_potion", data = 0),
    BEGameItem("splash_potion", data = 1),
    BEGameItem("splash_potion", data = 2),
    BEGameItem("splash_potion", data = 3),
    BEGameItem("splash_potion", data = 4),
    BEGameItem("splash_potion", data = 5),
    BEGameItem("splash_potion", data = 6),
    BEGameItem("splash_potion", data = 7),
    BEGameItem("splash_potion", data = 8),
    BEGameItem("splash_potion", data = 9),
    BEGameItem("splash_potion", data = 10),
    BEGameItem("splash_potion", data = 11),
    BEGameItem("splash_potion", data = 12),
    BEGameItem("splash_potion", data = 13),
    BEGameItem("splash_potion", data = 14),
    BEGameItem("splash_potion", data = 15),
    BEGameItem("splash_potion", data = 16),
    BEGameItem("splash_potion", data = 17),
    BEGameItem("splash_potion", data = 18),
    BEGameItem("splash_potion", data = 42),
    BEGameItem("splash_potion", data = 19),
    BEGameItem("splash_potion", data = 20),
    BEGameItem("splash_potion", data = 21),
    BEGameItem("splash_potion", data = 22),
    BEGameItem("splash_potion", data = 23),
    BEGameItem("splash_potion", data = 24),
    BEGameItem("splash_potion", data = 25),
    BEGameItem("splash_potion", data = 26),
    BEGameItem("splash_potion", data = 27),
    BEGameItem("splash_potion", data = 28),
    BEGameItem("splash_potion", data = 29),
    BEGameItem("splash_potion", data = 30),
    BEGameItem("splash_potion", data = 31),
    BEGameItem("splash_potion", data = 32),
    BEGameItem("splash_potion", data = 33),
    BEGameItem("splash_potion", data = 34),
    BEGameItem("splash_potion", data = 35),
    BEGameItem("splash_potion", data = 36),
    BEGameItem("splash_potion", data = 37),
    BEGameItem("splash_potion", data = 38),
    BEGameItem("splash_potion", data = 39),
    BEGameItem("splash_potion", data = 40),
    BEGameItem("splash_potion", data = 41),

    BEGameItem("lingering_potion", data = 0),
    BEGameItem("lingering_potion", data = 1),
    BEGameItem("lingering_potion", data = 2),
    BEGameItem("lingering_potion", data = 3),
    BEGameItem("lingering_potion", data = 4),
    BEGameItem("lingering_potion", data = 5),
    BEGameItem("lingering_potion", data = 6),
    BEGameItem("lingering_potion", data = 7),
    BEGameItem("lingering_potion", data = 8),
    BEGameItem("lingering_potion", data = 9),
    BEGameItem("lingering_potion", data = 10),
    BEGameItem("lingering_potion", data = 11),
    BEGameItem("lingering_potion", data = 12),
    BEGameItem("lingering_potion", data = 13),
    BEGameItem("lingering_potion", data = 14),
    BEGameItem("lingering_potion", data = 15),
    BEGameItem("lingering_potion", data = 16),
    BEGameItem("lingering_potion", data = 17),
    BEGameItem("lingering_potion", data = 18),
    BEGameItem("lingering_potion", data = 42),
    BEGameItem("lingering_potion", data = 19),
    BEGameItem("lingering_potion", data = 20),
    BEGameItem("lingering_potion", data = 21),
    BEGameItem("lingering_potion", data = 22),
    BEGameItem("lingering_potion", data = 23),
    BEGameItem("lingering_potion", data = 24),
    BEGameItem("lingering_potion", data = 25),
    BEGameItem("lingering_potion", data = 26),
    BEGameItem("lingering_potion", data = 27),
    BEGameItem("lingering_potion", data = 28),
    BEGameItem("lingering_potion", data = 29),
    BEGameItem("lingering_potion", data = 30),
    BEGameItem("lingering_potion", data = 31),
    BEGameItem("lingering_potion", data = 32),
    BEGameItem("lingering_potion", data = 33),
    BEGameItem("lingering_potion", data = 34),
    BEGameItem("lingering_potion", data = 35),
    BEGameItem("lingering_potion", data = 36),
    BEGameItem("lingering_potion", data = 37),
    BEGameItem("lingering_potion", data = 38),
    BEGameItem("lingering_potion", data = 39),
    BEGameItem("lingering_potion", data = 40),
    BEGameItem("lingering_potion", data = 41),

    BEGameItem("azalea_leaves"),
    BEGameItem("azalea_leaves_flowered"),
    BEGameItem("azalea"),
    BEGameItem("flowering_azalea"),
    BEGameItem("small_dripleaf_block"),
    BEGameItem("big_dripleaf"),
    BEGameItem("glow_lichen"),
    BEGameItem("dirt_with_roots"),
    BEGameItem("hanging_roots"),
    BEGameItem("moss_carpet"),
    BEGameItem("moss_block"),
    BEGameItem("raw_iron_block"),
    BEGameItem("raw_copper_block"),
    BEGameItem("raw_gold_block"),
    BEGameItem("calcite"),
    BEGameItem("smooth_basalt"),
    BEGameItem("tuff"),
    BEGameItem("tinted_glass"),
    BEGameItem("powder_snow"),
    BEGameItem("dripstone_block"),
    BEGameItem("pointed_dripstone"),
    BEGameItem("copper_block"),
    BEGameItem("exposed_copper"),
    BEGameItem("weathered_copper"),
    BEGameItem("oxidized_copper"),
    BEGameItem("waxed_copper").setIconName("copper_block"),
    BEGameItem("waxed_exposed_copper").setIconName("exposed_copper"),
    BEGameItem("waxed_weathered_copper").setIconName("weathered_copper"),
    BEGameItem("waxed_oxidized_copper").setIconName("oxidized_copper"),
    BEGameItem("cut_copper"),
    BEGameItem("exposed_cut_copper"),
    BEGameItem("weathered_cut_copper"),
    BEGameItem("oxidized_cut_copper"),
    BEGameItem("waxed_cut_copper").setIconName("cut_copper"),
    BEGameItem("waxed_exposed_cut_copper").setIconName("exposed_cut_copper"),
    BEGameItem("waxed_weathered_cut_copper").setIconName("weathered_cut_copper"),
    BEGameItem("waxed_oxidized_cut_copper").setIconName("oxidized_cut_copper"),
    BEGameItem("cut_copper_stairs"),
    BEGameItem("exposed_cut_copper_stairs"),
    BEGameItem("weathered_cut_copper_stairs"),
    BEGameItem("oxidized_cut_copper_stairs"),
    BEGameItem("waxed_cut_copper_stairs").setIconName("cut_copper_stairs"),
    BEGameItem("waxed_exposed_cut_copper_stairs").setIconName("exposed_cut_copper_stairs"),
    BEGameItem("waxed_weathered_cut_copper_stairs").setIconName("weathered_cut_copper_stairs"),
    BEGameItem("waxed_oxidized_cut_copper_stairs").setIconName("oxidized_cut_copper_stairs"),
    BEGameItem("cut_copper_slab"),
    BEGameItem("exposed_cut_copper_slab"),
    BEGameItem("weathered_cut_copper_slab"),
    BEGameItem("oxidized_cut_copper_slab"),
    BEGameItem("waxed_cut_copper_slab").setIconName("cut_copper_slab"),
    BEGameItem("waxed_exposed_cut_copper_slab").setIconName("exposed_cut_copper_slab"),
    BEGameItem("waxed_weathered_cut_copper_slab").setIconName("weathered_cut_copper_slab"),
    BEGameItem("waxed_oxidized_cut_copper_slab").setIconName("oxidized_cut_copper_slab"),
    BEGameItem("deepslate"),
    BEGameItem("chiseled_deepslate"),
    BEGameItem("polished_deepslate"),
    BEGameItem("deepslate_bricks"),
    BEGameItem("deepslate_tiles"),
    BEGameItem("cobbled_deepslate"),
    BEGameItem("deepslate_gold_ore"),
    BEGameItem("deepslate_iron_ore"),
    BEGameItem("deepslate_copper_ore"),
    BEGameItem("deepslate_coal_ore"),
    BEGameItem("deepslate_lapis_ore"),
    BEGameItem("deepslate_redstone_ore"),
    BEGameItem("deepslate_diamond_ore"),
    BEGameItem("deepslate_emerald_ore"),
    BEGameItem("infested_deepslate"),
    BEGameItem("cracked_deepslate_bricks"),
    BEGameItem("cracked_deepslate_tiles"),
    BEGameItem("cobbled_deepslate_wall"),
    BEGameItem("polished_deepslate_wall"),
    BEGameItem("deepslate_brick_wall"),
    BEGameItem("deepslate_tile_wall"),
    BEGameItem("cobbled_deepslate_stairs"),
    BEGameItem("polished_deepslate_stairs"),
    BEGameItem("deepslate_tile_stairs"),
    BEGameItem("deepslate_brick_stairs"),
    BEGameItem("cobbled_deepslate_slab"),
    BEGameItem("polished_deepslate_slab"),
    BEGameItem("deepslate_brick_slab"),
    BEGameItem("deepslate_tile_slab"),
    BEGameItem("copper_ore"),
    BEGameItem("amethyst_block"),
    BEGameItem("amethyst_cluster"),
    BEGameItem("amethyst_shard"),
    BEGameItem("glow_frame"),
    BEGameItem("spore_blossom"),
    BEGameItem("glow_berries"),
    BEGameItem("spyglass"),
    BEGameItem("raw_gold"),
    BEGameItem("raw_iron"),
    BEGameItem("raw_copper"),
    BEGameItem("copper_ingot"),
    BEGameItem("budding_amethyst"),
    BEGameItem("small_amethyst_bud"),
    BEGameItem("medium_amethyst_bud"),
    BEGameItem("large_amethyst_bud"),
    BEGameItem("axolotl_bucket"),
    BEGameItem("powder_snow_bucket"),
    BEGameItem("glow_ink_sac"),
    BEGameItem("goat_horn"),
    BEGameItem("axolotl_spawn_egg"),
    BEGameItem("glow_squid_spawn_egg"),
    BEGameItem("goat_spawn_egg"),
    BEGameItem("acacia_button"),
    BEGameItem("acacia_door"),
    BEGameItem("acacia_fence_gate"),
    BEGameItem("acacia_pressure_plate"),
    BEGameItem("acacia_sign"),
    BEGameItem("acacia_stairs"),
    BEGameItem("acacia_trapdoor"),
    BEGameItem("activator_rail"),
    BEGameItem("air").setIconName("empty"),
    BEGameItem("allow"),
    BEGameItem("ancient_debris"),
    BEGameItem("andesite_stairs"),


    *listOf(
        BEGameItem("anvil", stashData = hashMapOf("damage" to "undamaged")),
        BEGameItem("anvil", stashData = hashMapOf("damage" to "slightly_damaged")).setIconName("anvil_slightly_damaged"),
        BEGameItem("anvil", stashData = hashMapOf("damage" to "very_damaged")).setIconName("anvil_very_damaged")
    ).toTypedArray(),

    BEGameItem("apple"),
    BEGameItem("appleenchanted"),
    BEGameItem("armor_stand"),
    BEGameItem("arrow"),
    BEGameItem("baked_potato"),
    BEGameItem("bamboo"),

    *listOf(
        BEGameItem("banner", data=0).setIconName("banner_0"),
        BEGameItem("banner", data=1).setIconName("banner_1"),
        BEGameItem("banner", data=2).setIconName("banner_2"),
        BEGameItem("banner", data=3).setIconName("banner_3"),
        BEGameItem("banner", data=4).setIconName("banner_4"),
        BEGameItem("banner", data=5).setIconName("banner_5"),
        BEGameItem("banner", data=6).setIconName("banner_6"),
        BEGameItem("banner", data=7).setIconName("banner_7"),
        BEGameItem("banner", data=8).setIconName("banner_8"),
        BEGameItem("banner", data=9).setIconName("banner_9"),
        BEGameItem("banner", data=10).setIconName("banner_10"),
        BEGameItem("banner", data=11).setIconName("banner_11"),
        BEGameItem("banner", data=12).setIconName("banner_12"),
        BEGameItem("banner", data=13).setIconName("banner_13"),
        BEGameItem("banner", data=14).setIconName("banner_14"),
        BEGameItem("banner", data=15).setIconName("banner_15"),
        BEGameItem("banner", data = 15, tagData = hashMapOf("Type" to "int:1")).setIconName("ominous_banner")
    ).toTypedArray(),

    *listOf(
        BEGameItem("creeper_banner_pattern").setIconName("banner_pattern"),
        BEGameItem("skull_banner_pattern").setIconName("banner_pattern"),
        BEGameItem("flower_banner_pattern").setIconName("banner_pattern"),
        BEGameItem("mojang_banner_pattern").setIconName("banner_pattern"),
        BEGameItem("field_masoned_banner_pattern").setIconName("banner_pattern"),
        BEGameItem("bordure_indented_banner_pattern").setIconName("banner_pattern"),
        BEGameItem("piglin_banner_pattern").setIconName("banner_pattern")
    ).toTypedArray(),

    BEGameItem("barrel"),
    BEGameItem("barrier"),
    BEGameItem("basalt"),
    BEGameItem("beacon"),

    *listOf(
        BEGameItem("bed", data = 0).setIconName("bed_0"),
        BEGameItem("bed", data = 1).setIconName("bed_1"),
        BEGameItem("bed", data = 2).setIconName("bed_2"),
        BEGameItem("bed", data = 3).setIconName("bed_3"),
        BEGameItem("bed", data = 4).setIconName("bed_4"),
        BEGameItem("bed", data = 5).setIconName("bed_5"),
        BEGameItem("bed", data = 6).setIconName("bed_6"),
        BEGameItem("bed", data = 7).setIconName("bed_7"),
        BEGameItem("bed", data = 8).setIconName("bed_8"),
        BEGameItem("bed", data = 9).setIconName("bed_9"),
        BEGameItem("bed", data = 10).setIconName("bed_10"),
        BEGameItem("bed", data = 11).setIconName("bed_11"),
        BEGameItem("bed", data = 12).setIconName("bed_12"),
        BEGameItem("bed", data = 13).setIconName("bed_13"),
        BEGameItem("bed", data = 14).setIconName("bed_14"),
        BEGameItem("bed", data = 15).setIconName("bed_15")
    ).toTypedArray(),


    BEGameItem("bedrock"),
    BEGameItem("bee_nest"),
    BEGameItem("beef"),
    BEGameItem("beehive"),
    BEGameItem("beetroot"),
    BEGameItem("beetroot_seeds"),
    BEGameItem("beetroot_soup"),
    BEGameItem("bell"),
    BEGameItem("birch_button"),
    BEGameItem("birch_door"),
    BEGameItem("birch_fence_gate"),
    BEGameItem("birch_pressure_plate"),
    BEGameItem("birch_sign"),
    BEGameItem("birch_stairs"),
    BEGameItem("birch_trapdoor"),
    BEGameItem("black_glazed_terracotta"),
    BEGameItem("blackstone"),
    BEGameItem("blackstone_slab"),
    BEGameItem("blackstone_stairs"),
    BEGameItem("blackstone_wall"),
    BEGameItem("blast_furnace"),
    BEGameItem("blaze_powder"),
    BEGameItem("blaze_rod"),
    BEGameItem("blue_glazed_terracotta"),
    BEGameItem("blue_ice"),
    BEGameItem("spruce_boat"),
    BEGameItem("oak_boat"),
    BEGameItem("jungle_boat"),
    BEGameItem("dark_oak_boat"),
    BEGameItem("birch_boat"),
    BEGameItem("acacia_boat"),
    BEGameItem("bone"),
    BEGameItem("bone_block"),
    BEGameItem("book"),
    BEGameItem("bookshelf"),
    BEGameItem("border_block"),
    BEGameItem("bow"),
    BEGameItem("bowl"),
    BEGameItem("bread"),
    BEGameItem("brewing_stand"),
    BEGameItem("brick"),
    BEGameItem("brick_block"),
    BEGameItem("brick_stairs"),
    BEGameItem("brown_glazed_terracotta"),
    BEGameItem("brown_mushroom"),
    BEGameItem("brown_mushroom_block"),
    BEGameItem("bucket"),
    BEGameItem("cod_bucket"),
    BEGameItem("salom_bucket"),
    BEGameItem("tropical_fish_bucket"),
    BEGameItem("pufferfish_bucket"),
    BEGameItem("cactus"),
    BEGameItem("cake"),
    BEGameItem("campfire"),

    *listOf(
        BEGameItem("carpet", stashData = hashMapOf("color" to "white")).setIconName("white_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "orange")).setIconName("orange_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "lime")).setIconName("lime_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "pink")).setIconName("pink_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "gray")).setIconName("gray_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "silver")).setIconName("silver_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "purple")).setIconName("purple_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "blue")).setIconName("blue_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "brown")).setIconName("brown_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "green")).setIconName("green_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "red")).setIconName("red_carpet"),
        BEGameItem("carpet", stashData = hashMapOf("color" to "black")).setIconName("black_carpet")
    ).toTypedArray(),

    BEGameItem("carrot"),
    BEGameItem("carrotonastick"),
    BEGameItem("cartography_table"),
    BEGameItem("carved_pumpkin"),
    BEGameItem("cauldron"),
    BEGameItem("chain"),
    BEGameItem("chain_command_block"),
    BEGameItem("chainmail_boots"),
    BEGameItem("chainmail_chestplate"),
    BEGameItem("chainmail_helmet"),
    BEGameItem("chainmail_leggings"),
    BEGameItem("chest"),
    BEGameItem("chest_minecart"),
    BEGameItem("chicken"),
    BEGameItem("chiseled_nether_bricks"),
    BEGameItem("chiseled_polished_blackstone"),
    BEGameItem("chorus_flower"),
    BEGameItem("chorus_fruit"),
    BEGameItem("chorus_fruit_popped"),
    BEGameItem("chorus_plant"),
    BEGameItem("clay"),
    BEGameItem("clay_ball"),
    BEGameItem("clock"),
    BEGameItem("clownfish"),
    BEGameItem("coal"),
    BEGameItem("charcoal"),
    BEGameItem("coal_block"),
    BEGameItem("coal_ore"),

    BEGameItem("cobblestone"),
    *listOf(
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "andesite")).setIconName("andesite_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "brick")).setIconName("brick_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "cobblestone")).setIconName("cobblestone_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "diorite")).setIconName("diorite_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "end_brick")).setIconName("end_brick_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "granite")).setIconName("granite_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "mossy_cobblestone")).setIconName("mossy_cobblestone_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "mossy_stone_brick")).setIconName("mossy_stone_brick_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "nether_brick")).setIconName("nether_brick_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "prismarine")).setIconName("prismarine_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "red_nether_brick")).setIconName("red_nether_brick_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "red_sandstone")).setIconName("red_sandstone_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "sandstone")).setIconName("sandstone_wall"),
        BEGameItem("cobblestone_wall", stashData = hashMapOf("wall_block_type" to "stone_brick")).setIconName("stone_brick_wall")
    ).toTypedArray(),

    BEGameItem("command_block"),
    BEGameItem("command_block_minecart"),
    BEGameItem("comparator"),
    BEGameItem("compass"),
    BEGameItem("composter"),

    *listOf(
            BEGameItem("concrete", stashData = hashMapOf("color" to "white")).setIconName("white_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "orange")).setIconName("orange_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "lime")).setIconName("lime_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "pink")).setIconName("pink_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "gray")).setIconName("gray_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "silver")).setIconName("silver_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "purple")).setIconName("purple_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "blue")).setIconName("blue_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "brown")).setIconName("brown_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "green")).setIconName("green_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "red")).setIconName("red_concrete"),
            BEGameItem("concrete", stashData = hashMapOf("color" to "black")).setIconName("black_concrete")
    ).toTypedArray(),

    *listOf(
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "white")).setIconName("white_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "orange")).setIconName("orange_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "lime")).setIconName("lime_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "pink")).setIconName("pink_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "gray")).setIconName("gray_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "silver")).setIconName("silver_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "purple")).setIconName("purple_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "blue")).setIconName("blue_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "brown")).setIconName("brown_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "green")).setIconName("green_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "red")).setIconName("red_concrete_powder"),
        BEGameItem("concrete_powder", stashData = hashMapOf("color" to "black")).setIconName("black_concrete_powder")
    ).toTypedArray(),

    BEGameItem("conduit"),
    BEGameItem("cooked_beef"),
    BEGameItem("cooked_chicken"),
    BEGameItem("cooked_fish"),
    BEGameItem("cooked_porkchop"),
    BEGameItem("cooked_rabbit"),
    BEGameItem("cooked_salmon"),
    BEGameItem("cookie"),

    *listOf(
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "blue")).setIconName("tube_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "pink")).setIconName("brain_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "purple")).setIconName("bubble_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "red")).setIconName("fire_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "yellow")).setIconName("horn_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "blue", "dead_bit" to "byte:1")).setIconName("tube_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "pink", "dead_bit" to "byte:1")).setIconName("brain_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "purple", "dead_bit" to "byte:1")).setIconName("bubble_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "red", "dead_bit" to "byte:1")).setIconName("fire_coral"),
        BEGameItem("coral", stashData = hashMapOf("coral_color" to "yellow", "dead_bit" to "byte:1")).setIconName("horn_coral")
    ).toTypedArray(),

    *listOf(
        BEGameItem("coral_block", stashData = hashMapOf("coral_color" to "blue")).setIconName("tube_coral_block"),
        BEGameItem("coral_block", stashData = hashMapOf("coral_color" to "pink")).setIconName("brain_coral_block"),
        BEGameItem("coral_block", stashData = hashMapOf("coral_color" to "purple")).setIconName("bubble_coral_block"),
        BEGameItem("coral_block", stashData = hashMapOf("coral_color" to "red")).setIconName("fire_coral_block"),
        BEGameItem("coral_block", stashData = hashMapOf("coral_color" to "yellow")).setIconName("horn_coral_block")
    ).toTypedArray(),

    *listOf(
        BEGameItem("coral_fan", stashData = hashMapOf("coral_color" to "blue")).setIconName("tube_coral_fan"),
        BEGameItem("coral_fan", stashData = hashMapOf("coral_color" to "pink")).setIconName("brain_coral_fan"),
        BEGameItem("coral_fan", stashData = hashMapOf("coral_color" to "purple")).setIconName("bubble_coral_fan"),
        BEGameItem("coral_fan", stashData = hashMapOf("coral_color" to "red")).setIconName("fire_coral_fan"),
        BEGameItem("coral_fan", stashData = hashMapOf("coral_color" to "yellow")).setIconName("horn_coral_fan")
    ).toTypedArray(),

    *listOf(
        BEGameItem("coral_fan_dead", stashData = hashMapOf("coral_color" to "blue")).setIconName("dead_tube_coral_fan"),
        BEGameItem("coral_fan_dead", stashData = hashMapOf("coral_color" to "pink")).setIconName("dead_brain_coral_fan"),
        BEGameItem("coral_fan_dead", stashData = hashMapOf("coral_color" to "purple")).setIconName("dead_bubble_coral_fan"),
        BEGameItem("coral_fan_dead", stashData = hashMapOf("coral_color" to "red")).setIconName("dead_fire_coral_fan"),
        BEGameItem("coral_fan_dead", stashData = hashMapOf("coral_color" to "yellow")).setIconName("dead_horn_coral_fan")
    ).toTypedArray(),

    BEGameItem("cracked_nether_bricks"),
    BEGameItem("cracked_polished_blackstone_bricks"),
    BEGameItem("crafting_table"),
    BEGameItem("crimson_button"),
    BEGameItem("crimson_door"),
    BEGameItem("crimson_fence"),
    BEGameItem("crimson_fence_gate"),
    BEGameItem("crimson_fungus"),
    BEGameItem("crimson_hyphae"),
    BEGameItem("crimson_nylium"),
    BEGameItem("crimson_planks"),
    BEGameItem("crimson_pressure_plate"),
    BEGameItem("crimson_roots"),
    BEGameItem("crimson_sign"),
    BEGameItem("crimson_slab"),
    BEGameItem("crimson_stairs"),
    BEGameItem("crimson_stem"),
    BEGameItem("crimson_trapdoor"),
    BEGameItem("crossbow"),
    BEGameItem("crying_obsidian"),
    BEGameItem("cyan_glazed_terracotta"),
    BEGameItem("dark_oak_button"),
    BEGameItem("dark_oak_door"),
    BEGameItem("dark_oak_fence_gate"),
    BEGameItem("dark_oak_pressure_plate"),
    BEGameItem("dark_oak_stairs"),
    BEGameItem("dark_oak_trapdoor"),
    BEGameItem("dark_prismarine_stairs"),
    BEGameItem("dark_oak_sign"),
    BEGameItem("daylight_detector"),
    BEGameItem("deadbush"),
    BEGameItem("deny"),
    BEGameItem("detector_rail"),
    BEGameItem("diamond"),
    BEGameItem("diamond_axe"),
    BEGameItem("diamond_block"),
    BEGameItem("diamond_boots"),
    BEGameItem("diamond_chestplate"),
    BEGameItem("diamond_helmet"),
    BEGameItem("diamond_hoe"),
    BEGameItem("diamond_leggings"),
    BEGameItem("diamond_ore"),
    BEGameItem("diamond_pickaxe"),
    BEGameItem("diamond_shovel"),
    BEGameItem("diamond_sword"),
    BEGameItem("diorite_stairs"),

    *listOf(
        BEGameItem("dirt", stashData = hashMapOf("dirt_type" to "normal")),
        BEGameItem("dirt", stashData = hashMapOf("dirt_type" to "coarse")).setIconName("coarse_dirt")
    ).toTypedArray(),

    BEGameItem("dispenser"),

    *listOf(
        BEGameItem("double_plant", stashData = hashMapOf("double_plant_type" to "grass")).setIconName("tall_grass"),
        BEGameItem("double_plant", stashData = hashMapOf("double_plant_type" to "fern")).setIconName("large_fern")
    ).toTypedArray(),

    BEGameItem("dragon_breath"),
    BEGameItem("dragon_egg"),
    BEGameItem("dried_kelp"),
    BEGameItem("dried_kelp_block"),
    BEGameItem("dropper"),
    BEGameItem("yellow_dye"),
    BEGameItem("white_dye"),
    BEGameItem("red_dye"),
    BEGameItem("purple_dye"),
    BEGameItem("pink_dye"),
    BEGameItem("orange_dye"),
    BEGameItem("magenta_dye"),
    BEGameItem("lime_dye"),
    BEGameItem("light_gray_dye"),
    BEGameItem("light_blue_dye"),
    BEGameItem("green_dye"),
    BEGameItem("gray_dye"),
    BEGameItem("cyan_dye"),
    BEGameItem("brown_dye"),
    BEGameItem("blue_dye"),
    BEGameItem("black_dye"),


    BEGameItem("egg"),
    BEGameItem("element_0"),
    BEGameItem("element_1"),
    BEGameItem("element_2"),
    BEGameItem("element_3"),
    BEGameItem("element_4"),
    BEGameItem("element_5"),
    BEGameItem("element_6"),
    BEGameItem("element_7"),
    BEGameItem("element_8"),
    BEGameItem("element_9"),
    BEGameItem("element_10"),
    BEGameItem("element_11"),
    BEGameItem("element_12"),
    BEGameItem("element_13"),
    BEGameItem("element_14"),
    BEGameItem("element_15"),
    BEGameItem("element_16"),
    BEGameItem("element_17"),
    BEGameItem("element_18"),
    BEGameItem("element_19"),
    BEGameItem("element_20"),
    BEGameItem("element_21"),
    BEGameItem("element_22"),
    BEGameItem("element_23"),
    BEGameItem("element_24"),
    BEGameItem("element_25"),
    BEGameItem("element_26"),
    BEGameItem("element_27"),
    BEGameItem("element_28"),
    BEGameItem("element_29"),
    BEGameItem("element_30"),
    BEGameItem("element_31"),
    BEGameItem("element_32"),
    BEGameItem("element_33"),
    BEGameItem("element_34"),
    BEGameItem("element_35"),
    BEGameItem("element_36"),
    BEGameItem("element_37"),
    BEGameItem("element_38"),
    BEGameItem("element_39"),
    BEGameItem("element_40"),
    BEGameItem("element_41"),
    BEGameItem("element_42"),
    BEGameItem("element_43"),
    BEGameItem("element_44"),
    BEGameItem("element_45"),
    BEGameItem("element_46"),
    BEGameItem("element_47"),
    BEGameItem("element_48"),
    BEGameItem("element_49"),
    BEGameItem("element_50"),
    BEGameItem("element_51"),
    BEGameItem("element_52"),
    BEGameItem("element_53"),
    BEGameItem("element_54"),
    BEGameItem("element_55"),
    BEGameItem("element_56"),
    BEGameItem("element_57"),
    BEGameItem("element_58"),
    BEGameItem("element_59"),
    BEGameItem("element_60"),
    BEGameItem("element_61"),
    BEGameItem("element_62"),
    BEGameItem("element_63"),
    BEGameItem("element_64"),
    BEGameItem("element_65"),
    BEGameItem("element_66"),
    BEGameItem("element_67"),
    BEGameItem("element_68"),
    BEGameItem("element_69"),
    BEGameItem("element_70"),
    BEGameItem("element_71"),
    BEGameItem("element_72"),
    BEGameItem("element_73"),
    BEGameItem("element_74"),
    BEGameItem("element_75"),
    BEGameItem("element_76"),
    BEGameItem("element_77"),
    BEGameItem("element_78"),
    BEGameItem("element_79"),
    BEGameItem("element_80"),
    BEGameItem("element_81"),
    BEGameItem("element_82"),
    BEGameItem("element_83"),
    BEGameItem("element_84"),
    BEGameItem("element_85"),
    BEGameItem("element_86"),
    BEGameItem("element_87"),
    BEGameItem("element_88"),
    BEGameItem("element_89"),
    BEGameItem("element_90"),
    BEGameItem("element_91"),
    BEGameItem("element_92"),
    BEGameItem("element_93"),
    BEGameItem("element_94"),
    BEGameItem("element_95"),
    BEGameItem("element_96"),
    BEGameItem("element_97"),
    BEGameItem("element_98"),
    BEGameItem("element_99"),
    BEGameItem("element_100"),
    BEGameItem("element_101"),
    BEGameItem("element_102"),
    BEGameItem("element_103"),
    BEGameItem("element_104"),
    BEGameItem("element_105"),
    BEGameItem("element_106"),
    BEGameItem("element_107"),
    BEGameItem("element_108"),
    BEGameItem("element_109"),
    BEGameItem("element_110"),
    BEGameItem("element_111"),
    BEGameItem("element_112"),
    BEGameItem("element_113"),
    BEGameItem("element_114"),
    BEGameItem("element_115"),
    BEGameItem("element_116"),
    BEGameItem("element_117"),
    BEGameItem("element_118"),
    BEGameItem("elytra"),
    BEGameItem("emerald"),
    BEGameItem("emerald_block"),
    BEGameItem("emerald_ore"),
    BEGameItem("emptymap"),
    BEGameItem("enchanted_book"),
    BEGameItem("enchanting_table"),
    BEGameItem("end_brick_stairs"),
    BEGameItem("end_bricks"),
    BEGameItem("end_crystal"),
    BEGameItem("end_portal_frame"),
    BEGameItem("end_rod"),
    BEGameItem("end_stone"),
    BEGameItem("ender_chest"),
    BEGameItem("ender_eye"),
    BEGameItem("ender_pearl"),
    BEGameItem("experience_bottle"),
    BEGameItem("farmland"),
    BEGameItem("feather"),

    *listOf(
        BEGameItem("fence", stashData = hashMapOf("wood_type" to "acacia")).setIconName("acacia_fence"),
        BEGameItem("fence", stashData = hashMapOf("wood_type" to "birch")).setIconName("birch_fence"),
        BEGameItem("fence", stashData = hashMapOf("wood_type" to "dark_oak")).setIconName("dark_oak_fence"),
        BEGameItem("fence", stashData = hashMapOf("wood_type" to "jungle")).setIconName("jungle_fence"),
        BEGameItem("fence", stashData = hashMapOf("wood_type" to "oak")).setIconName("oak_fence"),
        BEGameItem("fence", stashData = hashMapOf("wood_type" to "spruce")).setIconName("spruce_fence")
    ).toTypedArray(),

    BEGameItem("fence_gate"),
    BEGameItem("fermented_spider_eye"),
    BEGameItem("fireball"),
    BEGameItem("fireworks"),
    BEGameItem("fireworkscharge"),
    BEGameItem("fish"),
    BEGameItem("fishing_rod"),
    BEGameItem("fletching_table"),
    BEGameItem("flint"),
    BEGameItem("flint_and_steel"),
    BEGameItem("flower_pot"),
    BEGameItem("frame"),
    BEGameItem("furnace"),
    BEGameItem("ghast_tear"),
    BEGameItem("gilded_blackstone"),
    BEGameItem("glass"),
    BEGameItem("glass_bottle"),
    BEGameItem("glass_pane"),
    BEGameItem("glowstone"),
    BEGameItem("glowstone_dust"),
    BEGameItem("gold_block"),
    BEGameItem("gold_ingot"),
    BEGameItem("gold_nugget"),
    BEGameItem("gold_ore"),
    BEGameItem("golden_apple"),
    BEGameItem("golden_axe"),
    BEGameItem("golden_boots"),
    BEGameItem("golden_carrot"),
    BEGameItem("golden_chestplate"),
    BEGameItem("golden_helmet"),
    BEGameItem("golden_hoe"),
    BEGameItem("golden_leggings"),
    BEGameItem("golden_pickaxe"),
    BEGameItem("golden_rail"),
    BEGameItem("golden_shovel"),
    BEGameItem("golden_sword"),
    BEGameItem("granite_stairs"),
    BEGameItem("grass"),
    BEGameItem("grass_path"),
    BEGameItem("gravel"),
    BEGameItem("gray_glazed_terracotta"),
    BEGameItem("green_glazed_terracotta"),
    BEGameItem("grindstone"),
    BEGameItem("gunpowder"),
    BEGameItem("hardened_clay"),
    BEGameItem("hay_block"),
    BEGameItem("heart_of_the_sea"),
    BEGameItem("heavy_weighted_pressure_plate"),
    BEGameItem("honey_block"),
    BEGameItem("honey_bottle"),
    BEGameItem("honeycomb"),
    BEGameItem("honeycomb_block"),
    BEGameItem("hopper"),
    BEGameItem("hopper_minecart"),
    BEGameItem("horsearmordiamond"),
    BEGameItem("horsearmorgold"),
    BEGameItem("horsearmoriron"),
    BEGameItem("horsearmorleather"),
    BEGameItem("ice"),
    BEGameItem("iron_axe"),
    BEGameItem("iron_bars"),
    BEGameItem("iron_block"),
    BEGameItem("iron_boots"),
    BEGameItem("iron_chestplate"),
    BEGameItem("iron_door"),
    BEGameItem("iron_helmet"),
    BEGameItem("iron_hoe"),
    BEGameItem("iron_ingot"),
    BEGameItem("iron_leggings"),
    BEGameItem("iron_nugget"),
    BEGameItem("iron_ore"),
    BEGameItem("iron_pickaxe"),
    BEGameItem("iron_shovel"),
    BEGameItem("iron_sword"),
    BEGameItem("iron_trapdoor"),
    BEGameItem("jukebox"),
    BEGameItem("jungle_button"),
    BEGameItem("jungle_door"),
    BEGameItem("jungle_fence_gate"),
    BEGameItem("jungle_pressure_plate"),
    BEGameItem("jungle_sign"),
    BEGameItem("jungle_stairs"),
    BEGameItem("jungle_trapdoor"),
    BEGameItem("kelp"),
    BEGameItem("ladder"),
    BEGameItem("lantern"),
    BEGameItem("lapis_block"),
    BEGameItem("lapis_ore"),
    BEGameItem("lava"),
    BEGameItem("lead"),
    BEGameItem("leather"),
    BEGameItem("leather_boots"),
    BEGameItem("leather_chestplate"),
    BEGameItem("leather_helmet"),
    BEGameItem("leather_leggings"),

    *listOf(
        BEGameItem("leaves", stashData = hashMapOf("old_leaf_type" to "birch")).setIconName("birch_leaves"),
        BEGameItem("leaves", stashData = hashMapOf("old_leaf_type" to "jungle")).setIconName("jungle_leaves"),
        BEGameItem("leaves", stashData = hashMapOf("old_leaf_type" to "oak")).setIconName("oak_leaves"),
        BEGameItem("leaves", stashData = hashMapOf("old_leaf_type" to "spruce")).setIconName("spruce_leaves")
    ).toTypedArray(),

    *listOf(
        BEGameItem("leaves2", stashData = hashMapOf("new_leaf_type" to "acacia")).setIconName("acacia_leaves"),
        BEGameItem("leaves2", stashData = hashMapOf("new_leaf_type" to "dark_oak")).setIconName("dark_oak_leaves")
    ).toTypedArray(),

    BEGameItem("lectern"),
    BEGameItem("lever"),
    BEGameItem("light_blue_glazed_terracotta"),
    BEGameItem("light_weighted_pressure_plate"),
    BEGameItem("lime_glazed_terracotta"),
    BEGameItem("lit_pumpkin"),
    BEGameItem("lodestone"),

    *listOf(
        BEGameItem("log", stashData = hashMapOf("old_log_type" to "birch")).setIconName("birch_log"),
        BEGameItem("log", stashData = hashMapOf("old_log_type" to "jungle")).setIconName("jungle_log"),
        BEGameItem("log", stashData = hashMapOf("old_log_type" to "oak")).setIconName("oak_log"),
        BEGameItem("log", stashData = hashMapOf("old_log_type" to "spruce")).setIconName("spruce_log")
    ).toTypedArray(),

    *listOf(
        BEGameItem("log2", stashData = hashMapOf("new_log_type" to "acacia")).setIconName("acacia_log"),
        BEGameItem("log2", stashData = hashMapOf("new_log_type" to "dark_oak")).setIconName("dark_oak_log")
    ).toTypedArray(),

    BEGameItem("loom"),
    BEGameItem("magenta_glazed_terracotta"),
    BEGameItem("magma"),
    BEGameItem("magma_cream"),
    BEGameItem("melon_slice"),
    BEGameItem("melon_block"),
    BEGameItem("melon_seeds"),
    BEGameItem("minecart"),
    BEGameItem("mob_spawner"),

    *listOf(
        BEGameItem("monster_egg", stashData = hashMapOf("monster_egg_stone_type" to "stone")).setIconName("stone"),
        BEGameItem("monster_egg", stashData = hashMapOf("monster_egg_stone_type" to "cobblestone")).setIconName("cobblestone"),
        BEGameItem("monster_egg", stashData = hashMapOf("monster_egg_stone_type" to "stone_brick")).setIconName("stone_brick"),
        BEGameItem("monster_egg", stashData = hashMapOf("monster_egg_stone_type" to "chiseled_stone_brick")).setIconName("chiseled_stone_brick"),
        BEGameItem("monster_egg", stashData = hashMapOf("monster_egg_stone_type" to "cracked_stone_brick")).setIconName("cracked_stone_brick"),
        BEGameItem("monster_egg", stashData = hashMapOf("monster_egg_stone_type" to "mossy_stone_brick")).setIconName("mossy_stone_brick")
    ).toTypedArray(),

    BEGameItem("mossy_cobblestone"),
    BEGameItem("mossy_cobblestone_stairs"),
    BEGameItem("mossy_stone_brick_stairs"),
    BEGameItem("mushroom_stew"),
    BEGameItem("muttoncooked"),
    BEGameItem("mutton"),
    BEGameItem("mycelium"),
    BEGameItem("name_tag"),
    BEGameItem("nautilus_shell"),
    BEGameItem("nether_brick"),
    BEGameItem("nether_brick_fence"),
    BEGameItem("nether_brick_stairs"),
    BEGameItem("nether_gold_ore"),
    BEGameItem("nether_sprouts"),
    BEGameItem("nether_wart"),
    BEGameItem("nether_wart_block"),
    BEGameItem("netherbrick"),
    BEGameItem("netherite_axe"),
    BEGameItem("netherite_block"),
    BEGameItem("netherite_boots"),
    BEGameItem("netherite_chestplate"),
    BEGameItem("netherite_helmet"),
    BEGameItem("netherite_hoe"),
    BEGameItem("netherite_ingot"),
    BEGameItem("netherite_leggings"),
    BEGameItem("netherite_pickaxe"),
    BEGameItem("netherite_scrap"),
    BEGameItem("netherite_shovel"),
    BEGameItem("netherite_sword"),
    BEGameItem("netherrack"),
    BEGameItem("netherstar"),
    BEGameItem("noteblock"),
    BEGameItem("oak_stairs"),
    BEGameItem("observer"),
    BEGameItem("obsidian"),
    BEGameItem("orange_glazed_terracotta"),
    BEGameItem("packed_ice"),
    BEGameItem("painting"),
    BEGameItem("paper"),
    BEGameItem("phantom_membrane"),
    BEGameItem("pink_glazed_terracotta"),
    BEGameItem("piston"),

    *listOf(
        BEGameItem("planks", stashData = hashMapOf("wood_type" to "acacia")).setIconName("acacia_planks"),
        BEGameItem("planks", stashData = hashMapOf("wood_type" to "birch")).setIconName("birch_planks"),
        BEGameItem("planks", stashData = hashMapOf("wood_type" to "dark_oak")).setIconName("dark_oak_planks"),
        BEGameItem("planks", stashData = hashMapOf("wood_type" to "jungle")).setIconName("jungle_planks"),
        BEGameItem("planks", stashData = hashMapOf("wood_type" to "oak")).setIconName("oak_planks"),
        BEGameItem("planks", stashData = hashMapOf("wood_type" to "spruce")).setIconName("spruce_planks")
    ).toTypedArray(),

    BEGameItem("podzol"),
    BEGameItem("poisonous_potato"),
    BEGameItem("polished_andesite_stairs"),
    BEGameItem("polished_basalt"),
    BEGameItem("polished_blackstone"),
    BEGameItem("polished_blackstone_brick_slab"),
    BEGameItem("polished_blackstone_brick_stairs"),
    BEGameItem("polished_blackstone_brick_wall"),
    BEGameItem("polished_blackstone_bricks"),
    BEGameItem("polished_blackstone_button"),
    BEGameItem("polished_blackstone_pressure_plate"),
    BEGameItem("polished_blackstone_slab"),
    BEGameItem("polished_blackstone_stairs"),
    BEGameItem("polished_blackstone_wall"),
    BEGameItem("polished_diorite_stairs"),
    BEGameItem("polished_granite_stairs"),
    BEGameItem("porkchop"),
    BEGameItem("potato"),

    *listOf(
        BEGameItem("prismarine", stashData = hashMapOf("prismarine_block_type" to "default")),
        BEGameItem("prismarine", stashData = hashMapOf("prismarine_block_type" to "bricks")).setIconName("prismarine_bricks"),
        BEGameItem("prismarine", stashData = hashMapOf("prismarine_block_type" to "dark")).setIconName("dark_prismarine")
    ).toTypedArray(),

    BEGameItem("prismarine_bricks_stairs"),
    BEGameItem("prismarine_crystals"),
    BEGameItem("prismarine_shard"),
    BEGameItem("prismarine_stairs"),
    BEGameItem("pufferfish"),
    BEGameItem("pumpkin"),
    BEGameItem("pumpkin_pie"),
    BEGameItem("pumpkin_seeds"),
    BEGameItem("purple_glazed_terracotta"),

    *listOf(
        BEGameItem("purpur_block", stashData = hashMapOf("chisel_type" to "default")),
        BEGameItem("purpur_block", stashData = hashMapOf("chisel_type" to "lines")).setIconName("purpur_pillar")
    ).toTypedArray(),

    BEGameItem("purpur_stairs"),
    BEGameItem("quartz"),

    *listOf(
        BEGameItem("quartz_block", stashData = hashMapOf("chisel_type" to "default")),
        BEGameItem("quartz_block", stashData = hashMapOf("chisel_type" to "chiseled")).setIconName("chiseled_quartz_block"),
        BEGameItem("quartz_block", stashData = hashMapOf("chisel_type" to "lines")).setIconName("quartz_pillar")
    ).toTypedArray(),

    BEGameItem("quartz_bricks"),
    BEGameItem("quartz_ore"),
    BEGameItem("quartz_stairs"),
    BEGameItem("rabbit"),
    BEGameItem("rabbit_foot"),
    BEGameItem("rabbit_hide"),
    BEGameItem("rabbit_stew"),
    BEGameItem("rail"),
    BEGameItem("music_disc_11"),
    BEGameItem("music_disc_13"),
    BEGameItem("music_disc_blocks"),
    BEGameItem("music_disc_cat"),
    BEGameItem("music_disc_chirp"),
    BEGameItem("music_disc_far"),
    BEGameItem("music_disc_mall"),
    BEGameItem("music_disc_mellohi"),
    BEGameItem("music_disc_pigstep"),
    BEGameItem("music_disc_stal"),
    BEGameItem("music_disc_strad"),
    BEGameItem("music_disc_wait"),
    BEGameItem("music_disc_ward"),

    *listOf(
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "poppy")).setIconName("poppy"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "allium")).setIconName("allium"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "cornflower")).setIconName("cornflower"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "houstonia")).setIconName("houstonia"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "lily_of_the_valley")).setIconName("lily_of_the_valley"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "orchid")).setIconName("orchid"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "oxeye")).setIconName("oxeye_daisy"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "tulip_orange")).setIconName("orange_tulip"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "tulip_pink")).setIconName("pink_tulip"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "tulip_red")).setIconName("red_tulip"),
        BEGameItem("red_flower", stashData = hashMapOf("flower_type" to "tulip_white")).setIconName("white_tulip")
    ).toTypedArray(),

    BEGameItem("red_glazed_terracotta"),
    BEGameItem("red_mushroom"),
    BEGameItem("red_mushroom_block"),
    BEGameItem("red_nether_brick"),
    BEGameItem("red_nether_brick_stairs"),
    BEGameItem("red_sandstone"),

    *listOf(
        BEGameItem("red_sandstone", stashData = hashMapOf("sand_stone_type" to "default")).setIconName("red_sandstone"),
        BEGameItem("red_sandstone", stashData = hashMapOf("sand_stone_type" to "heiroglyphs")).setIconName("chiseled_red_sandstone"),
        BEGameItem("red_sandstone", stashData = hashMapOf("sand_stone_type" to "cut")).setIconName("cut_red_sandstone"),
        BEGameItem("red_sandstone", stashData = hashMapOf("sand_stone_type" to "smooth")).setIconName("smooth_red_sandstone")
    ).toTypedArray(),

    BEGameItem("red_sandstone_stairs"),
    BEGameItem("redstone"),
    BEGameItem("redstone_block"),
    BEGameItem("redstone_lamp"),
    BEGameItem("redstone_ore"),
    BEGameItem("redstone_torch"),
    BEGameItem("reeds"),
    BEGameItem("repeater"),
    BEGameItem("repeating_command_block"),
    BEGameItem("respawn_anchor"),
    BEGameItem("rotten_flesh"),
    BEGameItem("saddle"),
    BEGameItem("salmon"),

    BEGameItem("sand", stashData = hashMapOf("sand_type" to "normal")),
    BEGameItem("sand", stashData = hashMapOf("sand_type" to "red")).setIconName("red_sand"),

    BEGameItem("sandstone", stashData = hashMapOf("sand_stone_type" to "default")).setIconName("sandstone"),
    BEGameItem("sandstone", stashData = hashMapOf("sand_stone_type" to "heiroglyphs")).setIconName("chiseled_sandstone"),
    BEGameItem("sandstone", stashData = hashMapOf("sand_stone_type" to "cut")).setIconName("cut_sandstone"),
    BEGameItem("sandstone", stashData = hashMapOf("sand_stone_type" to "smooth")).setIconName("smooth_sandstone"),


    BEGameItem("sandstone_stairs"),

    *listOf(
        BEGameItem("sapling", stashData = hashMapOf("sapling_type" to "birch")).setIconName("birch_sapling"),
        BEGameItem("sapling", stashData = hashMapOf("sapling_type" to "jungle")).setIconName("jungle_sapling"),
        BEGameItem("sapling", stashData = hashMapOf("sapling_type" to "oak")).setIconName("oak_sapling"),
        BEGameItem("sapling", stashData = hashMapOf("sapling_type" to "spruce")).setIconName("spruce_sapling"),
        BEGameItem("sapling", stashData = hashMapOf("sapling_type" to "acacia")).setIconName("acacia_sapling"),
        BEGameItem("sapling", stashData = hashMapOf("sapling_type" to "dark_oak")).setIconName("dark_oak_sapling")
    ).toTypedArray(),


    BEGameItem("scaffolding"),
    BEGameItem("sea_pickle"),
    BEGameItem("seagrass"),
    BEGameItem("sealantern"),
    BEGameItem("shears"),
    BEGameItem("shield"),
    BEGameItem("shroomlight"),


    BEGameItem("shulker_box", stashData = hashMapOf("color" to "white")).setIconName("white_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "orange")).setIconName("orange_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "lime")).setIconName("lime_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "pink")).setIconName("pink_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "gray")).setIconName("gray_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "silver")).setIconName("silver_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "purple")).setIconName("purple_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "blue")).setIconName("blue_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "brown")).setIconName("brown_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "green")).setIconName("green_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "red")).setIconName("red_shulker_box"),
    BEGameItem("shulker_box", stashData = hashMapOf("color" to "black")).setIconName("black_shulker_box"),


    BEGameItem("shulker_shell"),

    BEGameItem("sign"),
    BEGameItem("silver_glazed_terracotta"),

    BEGameItem("skull", data = 0).setIconName("skull_0"),
    BEGameItem("skull", data = 1).setIconName("skull_1"),
    BEGameItem("skull", data = 2).setIconName("skull_2"),
    BEGameItem("skull", data = 3).setIconName("skull_3"),
    BEGameItem("skull", data = 4).setIconName("skull_4"),
    BEGameItem("skull", data = 5).setIconName("skull_5"),

    BEGameItem("slime"),
    BEGameItem("slime_ball"),
    BEGameItem("smithing_table"),
    BEGameItem("smoker"),
    BEGameItem("smooth_quartz_stairs"),
    BEGameItem("smooth_red_sandstone_stairs"),
    BEGameItem("smooth_sandstone_stairs"),
    BEGameItem("smooth_stone"),
    BEGameItem("snow"),
    BEGameItem("snow_layer"),
    BEGameItem("snowball"),
    BEGameItem("soul_campfire"),
    BEGameItem("soul_lantern"),
    BEGameItem("soul_sand"),
    BEGameItem("soul_soil"),
    BEGameItem("soul_torch"),

    BEGameItem("spawn_egg"),
    BEGameItem("bat_spawn_egg"),
    BEGameItem("bee_spawn_egg"),
    BEGameItem("blaze_spawn_egg"),
    BEGameItem("cat_spawn_egg"),
    BEGameItem("cave_spider_spawn_egg"),
    BEGameItem("chicken_spawn_egg"),
    BEGameItem("cod_spawn_egg"),
    BEGameItem("cow_spawn_egg"),
    BEGameItem("creeper_spawn_egg"),
    BEGameItem("dolphin_spawn_egg"),
    BEGameItem("donkey_spawn_egg"),
    BEGameItem("drowned_spawn_egg"),
    BEGameItem("elder_guardian_spawn_egg"),
    BEGameItem("enderman_spawn_egg"),
    BEGameItem("endermite_spawn_egg"),
    BEGameItem("evoker_spawn_egg"),
    BEGameItem("fox_spawn_egg"),
    BEGameItem("ghast_spawn_egg"),
    BEGameItem("guardian_spawn_egg"),
    BEGameItem("hoglin_spawn_egg"),
    BEGameItem("horse_spawn_egg"),
    BEGameItem("husk_spawn_egg"),
    BEGameItem("llama_spawn_egg"),
    BEGameItem("magma_cube_spawn_egg"),
    BEGameItem("mooshroom_spawn_egg"),
    BEGameItem("mule_spawn_egg"),
    BEGameItem("npc_spawn_egg"),
    BEGameItem("ocelot_spawn_egg"),
    BEGameItem("panda_spawn_egg"),
    BEGameItem("parrot_spawn_egg"),
    BEGameItem("phantom_spawn_egg"),
    BEGameItem("pig_spawn_egg"),
    BEGameItem("piglin_brute_spawn_egg"),
    BEGameItem("piglin_spawn_egg"),
    BEGameItem("pillager_spawn_egg"),
    BEGameItem("polar_bear_spawn_egg"),
    BEGameItem("pufferfish_spawn_egg"),
    BEGameItem("rabbit_spawn_egg"),
    BEGameItem("ravager_spawn_egg"),
    BEGameItem("salmon_spawn_egg"),
    BEGameItem("sheep_spawn_egg"),
    BEGameItem("shulker_spawn_egg"),
    BEGameItem("silverfish_spawn_egg"),
    BEGameItem("skeleton_horse_spawn_egg"),
    BEGameItem("skeleton_spawn_egg"),
    BEGameItem("slime_spawn_egg"),
    BEGameItem("spider_spawn_egg"),
    BEGameItem("squid_spawn_egg"),
    BEGameItem("stray_spawn_egg"),
    BEGameItem("strider_spawn_egg"),
    BEGameItem("tropical_fish_spawn_egg"),
    BEGameItem("turtle_spawn_egg"),
    BEGameItem("vex_spawn_egg"),
    BEGameItem("villager_spawn_egg"),
    BEGameItem("vindicator_spawn_egg"),
    BEGameItem("wandering_trader_spawn_egg"),
    BEGameItem("witch_spawn_egg"),
    BEGameItem("wither_skeleton_spawn_egg"),
    BEGameItem("wolf_spawn_egg"),
    BEGameItem("zoglin_spawn_egg"),
    BEGameItem("zombie_horse_spawn_egg"),
    BEGameItem("zombie_pigman_spawn_egg"),
    BEGameItem("zombie_spawn_egg"),
    BEGameItem("zombie_villager_spawn_egg"),

    BEGameItem("speckled_melon"),
    BEGameItem("spider_eye"),

    *listOf(
        BEGameItem("sponge", stashData = hashMapOf("sponge_type" to "dry")),
        BEGameItem("sponge", stashData = hashMapOf("sponge_type" to "wet")).setIconName("wet_sponge")
    ).toTypedArray(),

    BEGameItem("spruce_button"),
    BEGameItem("spruce_door"),
    BEGameItem("spruce_fence_gate"),
    BEGameItem("spruce_pressure_plate"),
    BEGameItem("spruce_sign"),
    BEGameItem("spruce_stairs"),
    BEGameItem("spruce_trapdoor"),

    *listOf(
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "white")).setIconName("white_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "orange")).setIconName("orange_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "lime")).setIconName("lime_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "pink")).setIconName("pink_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "gray")).setIconName("gray_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "silver")).setIconName("silver_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "purple")).setIconName("purple_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "blue")).setIconName("blue_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "brown")).setIconName("brown_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "green")).setIconName("green_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "red")).setIconName("red_stained_glass"),
        BEGameItem("stained_glass", stashData = hashMapOf("color" to "black")).setIconName("black_stained_glass")
    ).toTypedArray(),

    *listOf(
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "white")).setIconName("white_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "orange")).setIconName("orange_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "lime")).setIconName("lime_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "pink")).setIconName("pink_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "gray")).setIconName("gray_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "silver")).setIconName("silver_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "purple")).setIconName("purple_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "blue")).setIconName("blue_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "brown")).setIconName("brown_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "green")).setIconName("green_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "red")).setIconName("red_stained_glass_pane"),
        BEGameItem("stained_glass_pane", stashData = hashMapOf("color" to "black")).setIconName("black_stained_glass_pane")
    ).toTypedArray(),

    *listOf(
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "white")).setIconName("white_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "orange")).setIconName("orange_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "lime")).setIconName("lime_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "pink")).setIconName("pink_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "gray")).setIconName("gray_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "silver")).setIconName("silver_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "purple")).setIconName("purple_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "blue")).setIconName("blue_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "brown")).setIconName("brown_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "green")).setIconName("green_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "red")).setIconName("red_stained_hardened_clay"),
        BEGameItem("stained_hardened_clay", stashData = hashMapOf("color" to "black")).setIconName("black_stained_hardened_clay")
    ).toTypedArray(),

    BEGameItem("stick"),
    BEGameItem("sticky_piston"),

    *listOf(
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "stone")).setIconName("stone"),
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "granite")).setIconName("granite"),
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "granite_smooth")).setIconName("polished_granite"),
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "diorite")).setIconName("diorite"),
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "diorite_smooth")).setIconName("polished_diorite"),
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "andesite")).setIconName("andesite"),
        BEGameItem("stone", stashData = hashMapOf("stone_type" to "andesite_smooth")).setIconName("polished_andesite")
    ).toTypedArray(),

    BEGameItem("stone_axe"),
    BEGameItem("stone_brick_stairs"),
    BEGameItem("stone_button"),
    BEGameItem("stone_hoe"),
    BEGameItem("stone_pickaxe"),
    BEGameItem("stone_pressure_plate"),
    BEGameItem("stone_shovel"),

    *listOf(
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "brick")).setIconName("brick_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "cobblestone")).setIconName("cobblestone_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "nether_brick")).setIconName("nether_brick_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "quartz")).setIconName("quartz_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "sandstone")).setIconName("sandstone_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "smooth_stone")).setIconName("smooth_stone_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "stone_brick")).setIconName("stone_brick_slab"),
        BEGameItem("stone_slab", stashData = hashMapOf("stone_slab_type" to "wood")).setIconName("wood_slab")
    ).toTypedArray(),

    *listOf(
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "mossy_cobblestone")).setIconName("mossy_cobblestone_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "prismarine_brick")).setIconName("prismarine_brick_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "prismarine_dark")).setIconName("prismarine_dark_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "prismarine_rough")).setIconName("prismarine_rough_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "purpur")).setIconName("purpur_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "red_nether_brick")).setIconName("red_nether_brick_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "red_sandstone")).setIconName("red_sandstone_slab"),
        BEGameItem("stone_slab2", stashData = hashMapOf("stone_slab_type_2" to "smooth_sandstone")).setIconName("smooth_sandstone_slab")
    ).toTypedArray(),

    *listOf(
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "andesite")).setIconName("andesite_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "diorite")).setIconName("diorite_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "end_stone_brick")).setIconName("end_stone_brick_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "granite")).setIconName("granite_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "polished_andesite")).setIconName("polished_andesite_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "polished_diorite")).setIconName("polished_diorite_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "polished_granite")).setIconName("polished_granite_slab"),
        BEGameItem("stone_slab3", stashData = hashMapOf("stone_slab_type_3" to "smooth_red_sandstone")).setIconName("smooth_red_sandstone_slab")
    ).toTypedArray(),

    *listOf(
        BEGameItem("stone_slab4", stashData = hashMapOf("stone_slab_type_4" to "cut_red_sandstone")).setIconName("cut_red_sandstone_slab"),
        BEGameItem("stone_slab4", stashData = hashMapOf("stone_slab_type_4" to "cut_sandstone")).setIconName("cut_sandstone_slab"),
        BEGameItem("stone_slab4", stashData = hashMapOf("stone_slab_type_4" to "mossy_stone_brick")).setIconName("mossy_stone_brick_slab"),
        BEGameItem("stone_slab4", stashData = hashMapOf("stone_slab_type_4" to "smooth_quartz")).setIconName("smooth_quartz_slab"),
        BEGameItem("stone_slab4", stashData = hashMapOf("stone_slab_type_4" to "stone")).setIconName("stone_slab")
    ).toTypedArray(),

    BEGameItem("stone_stairs"),
    BEGameItem("stone_sword"),

    *listOf(
        BEGameItem("stonebrick", stashData = hashMapOf("stone_brick_type" to "default")).setIconName("stone_brick"),
        BEGameItem("stonebrick", stashData = hashMapOf("stone_brick_type" to "cracked")).setIconName("cracked_stone_brick"),
        BEGameItem("stonebrick", stashData = hashMapOf("stone_brick_type" to "mossy")).setIconName("mossy_stone_brick"),
        BEGameItem("stonebrick", stashData = hashMapOf("stone_brick_type" to "chiseled")).setIconName("chiseled_stone_brick"),
        BEGameItem("stonebrick", stashData = hashMapOf("stone_brick_type" to "smooth")).setIconName("stone_brick")
    ).toTypedArray(),

    BEGameItem("stonecutter_block"),
    BEGameItem("string"),
    BEGameItem("stripped_acacia_log"),
    BEGameItem("stripped_birch_log"),
    BEGameItem("stripped_crimson_hyphae"),
    BEGameItem("stripped_crimson_stem"),
    BEGameItem("stripped_dark_oak_log"),
    BEGameItem("stripped_jungle_log"),
    BEGameItem("stripped_oak_log"),
    BEGameItem("stripped_spruce_log"),
    BEGameItem("stripped_warped_hyphae"),
    BEGameItem("stripped_warped_stem"),
    BEGameItem("structure_block"),
    BEGameItem("sugar"),
    BEGameItem("suspicious_stew"),
    BEGameItem("sweet_berries"),

    *listOf(
        BEGameItem("tallgrass", stashData = hashMapOf("tall_grass_type" to "default")).setIconName("grass"),
        BEGameItem("tallgrass", stashData = hashMapOf("tall_grass_type" to "fern")).setIconName("fern")
    ).toTypedArray(),

    BEGameItem("target"),
    BEGameItem("tnt"),
    BEGameItem("tnt_minecart"),
    BEGameItem("torch"),
    BEGameItem("totem"),
    BEGameItem("trapdoor"),
    BEGameItem("trapped_chest"),
    BEGameItem("trident"),
    BEGameItem("tripwire_hook"),
    BEGameItem("turtle_egg"),
    BEGameItem("turtle_helmet"),
    BEGameItem("turtle_shell_piece"),
    BEGameItem("twisting_vines"),
    BEGameItem("undyed_shulker_box"),
    BEGameItem("vine"),
    BEGameItem("warped_button"),
    BEGameItem("warped_door"),
    BEGameItem("warped_fence"),
    BEGameItem("warped_fence_gate"),
    BEGameItem("warped_fungus"),
    BEGameItem("warped_fungus_on_a_stick"),
    BEGameItem("warped_hyphae"),
    BEGameItem("warped_nylium"),
    BEGameItem("warped_planks"),
    BEGameItem("warped_pressure_plate"),
    BEGameItem("warped_roots"),
    BEGameItem("warped_sign"),
    BEGameItem("warped_slab"),
    BEGameItem("warped_stairs"),
    BEGameItem("warped_stem"),
    BEGameItem("warped_trapdoor"),
    BEGameItem("warped_wart_block"),
    BEGameItem("water"),
    BEGameItem("waterlily"),
    BEGameItem("web"),
    BEGameItem("weeping_vines"),
    BEGameItem("wheat"),
    BEGameItem("wheat_seeds"),
    BEGameItem("white_glazed_terracotta"),
    BEGameItem("wither_rose"),

    *listOf(
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "acacia")).setIconName("acacia_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "birch")).setIconName("birch_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "dark_oak")).setIconName("dark_oak_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "jungle")).setIconName("jungle_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "oak")).setIconName("oak_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "spruce")).setIconName("spruce_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "acacia", "stripped_bit" to "byte:1")).setIconName("stripped_acacia_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "birch", "stripped_bit" to "byte:1")).setIconName("stripped_birch_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "dark_oak", "stripped_bit" to "byte:1")).setIconName("stripped_dark_oak_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "jungle", "stripped_bit" to "byte:1")).setIconName("stripped_jungle_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "oak", "stripped_bit" to "byte:1")).setIconName("stripped_oak_wood"),
        BEGameItem("wood", stashData = hashMapOf("wood_type" to "spruce", "stripped_bit" to "byte:1")).setIconName("stripped_spruce_wood")
    ).toTypedArray(),

    BEGameItem("wooden_axe"),
    BEGameItem("wooden_button"),
    BEGameItem("wooden_door"),
    BEGameItem("wooden_hoe"),
    BEGameItem("wooden_pickaxe"),
    BEGameItem("wooden_pressure_plate"),
    BEGameItem("wooden_shovel"),

    *listOf(
        BEGameItem("wooden_slab", stashData = hashMapOf("wood_type" to "acacia")).setIconName("acacia_slab"),
        BEGameItem("wooden_slab", stashData = hashMapOf("wood_type" to "birch")).setIconName("birch_slab"),
        BEGameItem("wooden_slab", stashData = hashMapOf("wood_type" to "dark_oak")).setIconName("dark_oak_slab"),
        BEGameItem("wooden_slab", stashData = hashMapOf("wood_type" to "jungle")).setIconName("jungle_slab"),
        BEGameItem("wooden_slab", stashData = hashMapOf("wood_type" to "oak")).setIconName("oak_slab"),
        BEGameItem("wooden_slab", stashData = hashMapOf("wood_type" to "spruce")).setIconName("spruce_slab")
    ).toTypedArray(),

    BEGameItem("wooden_sword"),

    *listOf(
        BEGameItem("wool", stashData = hashMapOf("color" to "white")).setIconName("white_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "orange")).setIconName("orange_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "magenta")).setIconName("magenta_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "light_blue")).setIconName("light_blue_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "yellow")).setIconName("yellow_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "lime")).setIconName("lime_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "pink")).setIconName("pink_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "gray")).setIconName("gray_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "silver")).setIconName("silver_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "cyan")).setIconName("cyan_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "purple")).setIconName("purple_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "blue")).setIconName("blue_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "brown")).setIconName("brown_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "green")).setIconName("green_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "red")).setIconName("red_wool"),
        BEGameItem("wool", stashData = hashMapOf("color" to "black")).setIconName("black_wool")
    ).toTypedArray(),

    BEGameItem("writable_book"),
    BEGameItem("written_book"),
    BEGameItem("yellow_flower"),
    BEGameItem("yellow_glazed_terracotta")
)

/**
 * Builds a single-layout list adapter over BEGameItem whose bind lambda fills one item_be_item row
 * per item with a state summary, an icon and a title. The click callback receives the bound item
 * and the holder's absoluteAdapterPosition, read when the click happens rather than when the row
 * is bound, so it gives the row's current place after insertions or removals; RecyclerView reports
 * NO_POSITION (-1) there when the row no longer belongs to the adapter.
 */
fun createBEItemAdapter(onClick: (BEGameItem, Int) -> Unit): BaseOneItemListAdapter<BEGameItem> = BaseOneItemListAdapter(
    R.layout.item_be_item,
    { pData, pHolder ->
        val itemViewBinding = ItemBeItemBinding.bind(pHolder.mItemView)
        // The row's context is needed twice further down: to load the icon from assets and to turn
        // the decoded bitmap into a drawable.
        val mContext = pHolder.itemView.context

        // A new listener is installed on every bind and replaces the one from the row's previous
        // item, so a recycled row never reports the item it showed before.
        itemViewBinding.root.setOnClickListener { onClick(pData, pHolder.absoluteAdapterPosition) }

        // Rows whose item has states show them in additionalInfo; the else branch hides that view
        // explicitly because a recycled row may still be visible with text from an earlier item
        // that did have states.
        if (pData.mStates.count() > 0) {
            itemViewBinding.additionalInfo.showView()

            // The text starts empty and grows one entry at a time, so an item with a single state
            // shows exactly one line.
            var info = ""

            // Writes one "key -> value" entry per state in the map's iteration order; for a map
            // holding color=red and dead_bit=byte:1 the text becomes "color -> red", a newline,
            // then "dead_bit -> byte:1", or the reverse if the map yields them the other way
            // round.
            for ((i, value) in pData.mStates.entries.withIndex()) {
                info = "$info${value.key} -> ${value.value}"

                // The newline goes only between entries: with one entry, size - 1 is 0, index 0
                // fails the test and no trailing blank line appears; with three entries, indices 0
                // and 1 get a newline and index 2 does not.
                if (i < pData.mStates.size - 1)
                    info = "$info\n"
            }

            itemViewBinding.additionalInfo.text = info
        } else {
            itemViewBinding.additionalInfo.goneView()
        }

        // Game items take their icon from a PNG under items/ in the app assets, named by whatever
        // texture name getGHelper() picks for the item, while items flagged mAppItem skip the
        // asset lookup and use the launcher foreground drawable.
        if (!pData.mAppItem) {
            val path = "items/${getGHelper().getTextureNameForItem(pData)}.png"
            // The asset path is rebuilt and the bitmap decoded on every bind; nothing here caches
            // it between rows.
            val bitmap = getBitmapFromAsset(mContext, path)

            // When getBitmapFromAsset gives null the row falls back to R.drawable.empty instead of
            // keeping the image a recycled row showed for its previous item.
            if (bitmap != null)
                itemViewBinding.itemSlot.setImageDrawable(createNoFilterDrawableFromBitmap(mContext, bitmap))
            else
                itemViewBinding.itemSlot.setImageResource(R.drawable.empty)
        } else {
            // App items get a fixed icon and, below, a title without the game namespace, so they
            // stand apart from catalogue entries in the same list.
            itemViewBinding.itemSlot.setImageResource(R.drawable.ic_launcher_foreground)
        }

        // Game items get "minecraft:" put in front of mItemName, so "apple" shows as
        // "minecraft:apple"; app items show their name unchanged. Entries that share an item name,
        // such as the sixteen "wool" colours, show the same title and differ only in the state
        // text.
        itemViewBinding.title.text = if (!pData.mAppItem) "minecraft:${pData.mItemName}" else pData.mItemName
        // A TextView runs a marquee only while it is selected, so long titles scroll when the
        // layout sets marquee ellipsizing; without this line they would stay cut off.
        itemViewBinding.title.isSelected = true
    },
    null
)

/**
 * The same adapter pattern for plain strings on the item_menu layout, with no icon and no state
 * text; the click callback again gets the position read at click time.
 */
fun createStringItemAdapter(onClick: (String, Int) -> Unit): BaseOneItemListAdapter<String> = BaseOneItemListAdapter(
    R.layout.item_menu,
    { pData, pHolder ->
        val itemViewBinding = ItemMenuBinding.bind(pHolder.mItemView)
        // Replacing the listener on each bind keeps a recycled row from reporting the string it
        // held before.
        itemViewBinding.root.setOnClickListener { onClick(pData, pHolder.absoluteAdapterPosition) }

        // The string is shown exactly as given, with no namespace added.
        itemViewBinding.title.text = pData
        // Selected for the same marquee reason as the item titles.
        itemViewBinding.title.isSelected = true
    },
    null
)

/**
 * Returns the list itself, not a copy, typed as a read-only List; its sixteen names sit at indices
 * 0 to 15, which is the range numberToColorName turns into a name.
 */
fun getNBEColors() : List<String> = nBEColors

// A bed stores its colour as an index into nBEColors; an index outside it shows as the number.
fun numberToColorName(pNumber: Int): String = nBEColors.getOrElse(pNumber) { pNumber.toString() }

/**
 * Mob names only; for the same names with five non-mob entries ahead of them, use getNBEEntities.
 */
fun getNBEMobs() : List<String> = nBEMobs

/**
 * Indices here run 5 higher than the same names in getNBEMobs.
 */
fun getNBEEntities() : List<String> = nBEEntities

/**
 * Head-slot list; the same instance is returned on every call.
 */
fun getNBEHeadItems() : List<BEGameItem> = nBEHeadItems

/**
 * Pot-content list, whose sapling and flower entries are separate objects from their nBEItems
 * counterparts.
 */
fun getNBEPotItems() : List<BEGameItem> = nBEPotItems

/**
 * Index i of the returned list holds the Ench built from id i, for i from 0 to 36.
 */
fun getNEnchItems(): List<Ench> = nEnchItems

/**
 * Chest-slot list, six chestplates then elytra.
 */
fun getNBEChestItems() : List<BEGameItem> = nBEChestItems

/**
 * Leggings list in material order.
 */
fun getNBELeggingsItems() : List<BEGameItem> = nBELeggingsItems

/**
 * Boots list in material order.
 */
fun getNBEBootsItems() : List<BEGameItem> = nBEBootsItems

/**
 * The full catalogue. It opens with potion, splash_potion and lingering_potion, each with data 0
 * to 18, then 42, then 19 to 41, so data 42 shows directly after 18; newer blocks and items
 * follow, then the rest, mostly by name. Entries sharing an item name are told apart by data, a
 * state map or tagData: "banner" appears with data 0 to 15 and once more with data 15 plus tagData
 * Type int:1, so only that tag separates the last two banners.
 */
fun getNBEItems() : List<BEGameItem> = nBEItems

/**
 * Reads the record stored under the key "~local_player" and casts the parsed value to NbtMap. When
 * the database is busy or every reader fails, readGameTag yields NbtMap.EMPTY, which the cast
 * accepts, so the caller gets an empty map rather than an error in those cases.
 */
fun readPlayerTag(pWorldItem: WorldItem): NbtMap {
    // Kotlin's String.toByteArray encodes as UTF-8, which for this all-ASCII key is one byte per
    // character; editPlayerTag builds the same bytes for its write.
    return readGameTag(pWorldItem, "~local_player".toByteArray()) as NbtMap
}

/**
 * Opens the world database, fetches the value under pTag and parses its first root tag, trying
 * three little-endian readers in turn. The result is typed Any because readTag returns whatever
 * the root tag holds, map or otherwise, and callers cast it. Open failures and parse failures are
 * swallowed or only logged and reach the caller as NbtMap.EMPTY.
 */
fun readGameTag(pWorldItem: WorldItem, pTag: ByteArray): Any {
    // If another routine holds mDatabaseOpen, returns at once without touching the database; the
    // caller cannot tell this from an unreadable tag, since both give NbtMap.EMPTY.
    if (mDatabaseOpen) return NbtMap.EMPTY

    infoLog("try to read!!!!")

    // A fresh DB object per call; it is closed in the finally block on every exit, so no handle
    // stays open once this function returns.
    val db = DB(pWorldItem.entityDb)

    // Starts as EMPTY so that a failed open, or three failed parses, still returns a map and not
    // null.
    var res: Any = NbtMap.EMPTY
    try {
        // Records whether open() threw; an open failure is absorbed here so the flag is still
        // cleared in finally and the function returns EMPTY instead of passing the exception on.
        var success = true

        try {
            // Raised before open() so the flag is already set while the open runs; the finally
            // block clears it whether or not open() succeeds.
            mDatabaseOpen = true
            db.open()
        } catch (ex: Exception) {
            success = false
        }

        // Parsing is attempted only after a successful open; otherwise res keeps its EMPTY value.
        if (success) {
            // Try each little-endian reader in turn until one parses the value
            try {
                // db[pTag] is Kotlin's index operator on DB, a get for those key bytes. Guava's
                // reader is tried first here, whereas extractData tries the nukkitx reader first.
                val bais = ByteArrayInputStream(db[pTag])
                res = readAnyStream(LittleEndianDataInputStream(bais))
                // readAnyStream has already closed the wrapping reader; closing a
                // ByteArrayInputStream has no effect, so this only ends the local stream's use.
                bais.close()
            } catch (x: Exception) {
                // Each fallback fetches the value again into a new stream that starts at byte
                // zero, so bytes that a failed reader consumed do not shift where the next reader
                // begins.
                infoLog("error with google stream! $x")

                try {
                    val bais = ByteArrayInputStream(db[pTag])
                    // The second attempt uses the project's own little-endian reader over a fresh
                    // copy of the value.
                    res = readAnyStream(IEMCLittleEndianDataInputStream(bais))
                    bais.close()
                } catch (t: Exception) {
                    // Reaching this point means both Guava's reader and the project's reader threw
                    // on this value.
                    infoLog("error with my stream! $t")

                    // The nukkitx reader is named in full because the short name
                    // LittleEndianDataInputStream is imported as Guava's class.
                    try {
                        val bais = ByteArrayInputStream(db[pTag])
                        res = readAnyStream(
                            com.nukkitx.nbt.util.stream.LittleEndianDataInputStream(bais)
                        )
                        bais.close()
                    } catch (t1: Exception) {
                        // When all three readers throw, the result falls back to EMPTY; unlike the
                        // earlier failures, this last one is not logged.
                        res = NbtMap.EMPTY
                    }
                }
            }
        }
    } finally {
        // Runs even when an exception escapes the try; the flag is cleared before close() so it is
        // reset even if close() itself throws.
        mDatabaseOpen = false
        db.close()
    }

    // Logged on every path that gets here, including a failed open, so this line alone does not
    // show that a tag was parsed.
    infoLog("readed tag!")

    return res
}

/**
 * Walks every key in the world database and, for each whose DBKey type byte is 0x32, parses the
 * value as a run of NBT root tags. Each root that is an NbtMap becomes an EntityItem carrying the
 * raw key, the map, its identifier, its position and its UniqueID; roots of other kinds are
 * skipped. An error ends the walk early, but the items gathered until then are still returned.
 */
fun loadAllEntities(pWorldItem: WorldItem): ArrayList<EntityItem> {
    // With the busy flag set, an empty list comes back and the database is not opened.
    if (mDatabaseOpen) return ArrayList()

    val out = ArrayList<EntityItem>()

    // A new DB object for this walk, closed in finally on every exit.
    val db = DB(pWorldItem.entityDb)

    try {
        mDatabaseOpen = true
        db.open()

        // One DBKey is reused for every key; it is reparsed from each key's bytes with fromBytes
        // before the type test.
        val key = DBKey()

        try {
            val iter: Iterator = db.iterator()
            // A LevelDB iterator has no position until it is sought, so seekToFirst is needed
            // before isValid can report the first entry; the loop then walks keys in the
            // database's sorted order until isValid turns false.
            iter.seekToFirst()

            while (iter.isValid) {
                key.fromBytes(iter.key)

                // Only values under keys of this type are read at all; for every other key the
                // value is never fetched.
                if (key.type == 0x32.toByte()) {
                    val value = iter.value
                    val bais = ByteArrayInputStream(value)

                    // One value can hold several entity tags stored back to back; each extractData
                    // call consumes one root tag and the loop stops once no bytes remain. A value
                    // holding two compound tags yields two EntityItem objects with the same key.
                    while (bais.available() > 0) {
                        val res = extractData(bais)

                        if (res is NbtMap) {
                            // The identifier names the entity type; the UniqueID read next is what
                            // tells two entities of the same type apart.
                            val id: String = res.getString("identifier")

                            var customName = res.getString("CustomName")
                            val uniqueID = res.getLong("UniqueID")

                            // Pos is read as a list of floats; an entity whose list comes back
                            // empty keeps the origin position set just below.
                            val posList = res.getList("Pos", NbtType.FLOAT)

                            // Origin default, replaced only when Pos has elements.
                            var entityVec = EntityVectorPos(0f, 0f, 0f)

                            if (posList.isNotEmpty()) {
                                // The first three elements are taken as x, y and z in that order:
                                // a Pos of [10.5, 64.0, -3.25] gives the vector (10.5, 64.0,
                                // -3.25).
                                val x = posList[0]
                                val y = posList[1]
                                val z = posList[2]

                                entityVec = EntityVectorPos(x, y, z)
                            }

                            // iter.key is the key of the record the map came from, not a
                            // per-entity key, so all entities from one value carry the same bytes.
                            // Passing that key to loadAllEntitiesNBTForChunk returns every map
                            // stored there, and editGameTag with an NbtList writes them back as
                            // one concatenated value.
                            val entityItem = EntityItem(
                                iter.key,
                                res,
                                id,
                                entityVec,
                                uniqueID
                            )

                            // mCustomName is assigned only for a non-empty name, so an entity with
                            // an empty CustomName keeps whatever EntityItem sets by default.
                            if (customName.isNotEmpty()) {
                                entityItem.mCustomName = customName
                            }

                            // Added in the order tags appear within the value and values appear in
                            // key order.
                            out.add(entityItem)
                        }
                    }

                    bais.close()
                }

                // Advances for every key, matching or not; without this the loop would test the
                // same entry forever.
                iter.next()
            }

            // Releases the iterator after the last key has been visited.
            iter.close()
        } catch (ex: Exception) {
            // Any error while iterating or parsing lands here; the walk stops, but out keeps what
            // was gathered so far and is returned below.
            infoLog("error TIME!!")
            infoLog(ex.toString())
        }
    } catch (ex: Exception) {
        // The outer catch covers a failure of open() itself, in which case the list comes back
        // empty.
        infoLog("IDK What TO DO! $ex")
    } finally {
        // Cleared on every exit path so an error here does not block later calls.
        mDatabaseOpen = false
        db.close()
    }

    // May be partial if an error cut the walk short; nothing tells the caller which.
    return out
}

/**
 * Process-wide busy flag shared by every routine here that opens the world database. Each returns
 * early while it is set (empty results from the loaders and readGameTag, -1 from the editors),
 * raises it before open and clears it in finally. One such routine therefore cannot call another
 * while holding it: the nested call would see the flag and return its empty value, which is why
 * editPlayerTag reads the player before raising it.
 */
var mDatabaseOpen = false

/**
 * Walks every key like loadAllEntities but keeps those whose type byte is 0x31, turning each
 * NbtMap root into a TileEntityItem from its "id" and its integer x, y and z. The block
 * coordinates are widened to floats for EntityVectorPos, so x 12, y 64, z -3 become (12.0, 64.0,
 * -3.0). Roots that are not maps are skipped, and an error stops the walk but keeps what was found
 * so far.
 */
fun loadAllTileEntities(pWorldItem: WorldItem): ArrayList<TileEntityItem> {
    // Busy flag set: an empty list and no database access.
    if (mDatabaseOpen) return arrayListOf()
    val tileentitiesList = arrayListOf<TileEntityItem>()
    val leveldb = DB(pWorldItem.entityDb)
    try {
        mDatabaseOpen = true
        leveldb.open()
        // Reused for every key and reparsed with fromBytes before each type test.
        val itKey = DBKey()
        try {
            // Inside apply, key, value, isValid, next and close refer to the iterator, while itKey
            // and tileentitiesList come from the enclosing function.
            leveldb.iterator().apply {
                // Positions the iterator on the first key; before this isValid cannot report an
                // entry.
                seekToFirst()
                while (isValid()) {
                    itKey.fromBytes(this.key)
                    // Logs the type byte of every key visited, not only matches, so a whole world
                    // produces one log line per record.
                    infoLog("TE: key type = ${itKey.type}")
                    if (itKey.type == 0x31.toByte()) {
                        infoLog("TE: read by key!")
                        val data = this.value
                        // data.inputStream() gives a ByteArrayInputStream over the value, the type
                        // extractData takes.
                        val inputS = data.inputStream()

                        // The same back-to-back parse as loadAllEntities: one TileEntityItem per
                        // map root, all sharing this key.
                        while (inputS.available() > 0) {
                            // The when has only an NbtMap branch, so list roots, other tag kinds
                            // and a null from extractData pass through with no effect.
                            when (val value = extractData(inputS)) {
                                is NbtMap -> {
                                    val id = value.getString("id")
                                    val px = value.getInt("x")
                                    val py = value.getInt("y")
                                    val pz = value.getInt("z")
                                    // Integer coordinates widen to floats exactly for any value up
                                    // to 2^24 in magnitude.
                                    val pos = EntityVectorPos(px.toFloat(), py.toFloat(), pz.toFloat())
                                    tileentitiesList.add(TileEntityItem(this.key, value, id, pos))
                                }
                            }
                        }


                        inputS.close()
                    }
                    // Advances past every key, matching or not, so the loop reaches the end.
                    next()
                }
                // Closes the iterator once the walk finishes without error.
                close()
            }
        } catch (e: Exception) {
            // Errors stop the walk; tiles gathered until then are still returned.
            infoLog("error TIME!!")
            infoLog(e.toString())
        }
    } catch (e: Exception) {
        infoLog("IDK What TO DO! $e")
    } finally {
        // Flag cleared and database closed on every exit path.
        mDatabaseOpen = false
        leveldb.close()
    }
    // Logs how many tile entries were found, including after an early stop.
    infoLog("found tiles = ${tileentitiesList.size}")
    return tileentitiesList
}

/**
 * Reads one record instead of walking the database: pKey must parse to a DBKey whose type byte is
 * 0x32, otherwise the result is empty and no lookup happens. Every root tag in the value is
 * collected: a map root is added as it is, a list root contributes each element that is an NbtMap,
 * and anything else is dropped. The result is flat, so a value holding one map and then a list of
 * two maps yields three entries.
 */
fun loadAllEntitiesNBTForChunk(pWorldItem: WorldItem, pKey: ByteArray): ArrayList<NbtMap> {
    // With the busy flag set, returns an empty list, which looks the same as a key of the wrong
    // type.
    if (mDatabaseOpen) return arrayListOf()
    val itemNBTlist = arrayListOf<NbtMap>()
    val leveldb = DB(pWorldItem.entityDb)
    try {
        mDatabaseOpen = true
        leveldb.open()
        val itKey = DBKey()
        try {
            // The caller's key is parsed only to check its type byte; the same raw bytes are then
            // used for the lookup.
            itKey.fromBytes(pKey)
            // A key collected by loadAllTileEntities carries the other type byte and gives an
            // empty list here.
            if (itKey.type == 0x32.toByte()) {
                // leveldb.get is the same lookup readGameTag performs through the index operator.
                val inputS = ByteArrayInputStream(leveldb.get(pKey))

                // Keeps reading root tags until the value's bytes are used up, as the full-walk
                // loaders do.
                while (inputS.available() > 0) {
                    when (val value = extractData(inputS)) {
                        is NbtMap -> {
                            itemNBTlist.add(value)
                        }

                        is NbtList<*> -> {
                            // List roots are unpacked one level; elements that are not maps are
                            // ignored.
                            for (v in value) {
                                if (v is NbtMap)
                                    itemNBTlist.add(v)
                            }
                        }
                    }
                }

                inputS.close()
            }
        } catch (e: Exception) {
            // A parse error stops the loop; maps gathered so far are still returned.
            infoLog("error TIME!!")
            infoLog(e.toString())
        }
    } catch (e: Exception) {
        infoLog("IDK What TO DO! $e")
    } finally {
        // Flag cleared and database closed on every exit path.
        mDatabaseOpen = false
        leveldb.close()
    }

    return itemNBTlist
}

/**
 * Same as loadAllEntitiesNBTForChunk but requires the 0x31 type byte, matching the keys
 * loadAllTileEntities gathers; a key of any other type gives an empty list without a lookup. Map
 * roots are added as they are and list roots contribute their map elements, so the result is one
 * flat list per record.
 */
fun loadAllTileEntitiesNBTForChunk(pWorldItem: WorldItem, pKey: ByteArray): ArrayList<NbtMap> {
    // With the busy flag set, returns an empty list with no database access.
    if (mDatabaseOpen) return arrayListOf()
    val itemNBTlist = arrayListOf<NbtMap>()
    val leveldb = DB(pWorldItem.entityDb)
    try {
        mDatabaseOpen = true
        leveldb.open()
        val itKey = DBKey()
        try {
            itKey.fromBytes(pKey)
            // A key from loadAllEntities carries the other type byte and is rejected here.
            if (itKey.type == 0x31.toByte()) {
                // The value is fetched once and parsed from one stream, tag after tag.
                val inputS = ByteArrayInputStream(leveldb.get(pKey))

                while (inputS.available() > 0) {
                    when (val value = extractData(inputS)) {
                        is NbtMap -> {
                            itemNBTlist.add(value)
                        }

                        is NbtList<*> -> {
                            // List roots are flattened into their NbtMap elements; other elements
                            // are skipped.
                            for (v in value) {
                                if (v is NbtMap)
                                    itemNBTlist.add(v)
                            }
                        }
                    }
                }

                inputS.close()
            }
        } catch (e: Exception) {
            // Errors stop the loop; the partial list is still returned.
            infoLog("error TIME!!")
            infoLog(e.toString())
        }
    } catch (e: Exception) {
        infoLog("IDK What TO DO! $e")
    } finally {
        // Flag cleared and database closed whatever happened above.
        mDatabaseOpen = false
        leveldb.close()
    }

    return itemNBTlist
}

@Throws(IOException::class)
private fun readAnyStream(pLittleStream: DataInput): Any {
    // NBTInputStream decodes through the DataInput it is handed, so byte order comes entirely from
    // that reader; every caller here passes a little-endian one.
    val nbtInStream = NBTInputStream(pLittleStream)
    // readTag consumes one tag's bytes and leaves any tags after it in the underlying stream for
    // the next call.
    val value = nbtInStream.readTag()
    // Closed only when it is Closeable, since DataInput itself has no close. In every caller the
    // wrappers sit over a ByteArrayInputStream, whose close has no effect, so the caller can keep
    // reading the next tag from that stream.
    if (pLittleStream is Closeable) {
        pLittleStream.close()
    }
    nbtInStream.close()
    return value
}

/**
 * Reads the player record, passes it to pChanges and writes the returned map back under the same
 * "~local_player" key. Returns -1 when the database is busy, 1 after the put, and 0 if anything
 * throws, including pChanges itself.
 */
fun editPlayerTag(pWorldItem: WorldItem, pChanges: (NbtMap) -> NbtMap): Int {
    if (mDatabaseOpen) {
        // Busy: nothing is read or written.
        return -1
    }

    infoLog("try to save!!!!")

    // Nullable because the writer is built only after the database opens; the finally closes it
    // only if it exists.
    var nbtOutputStream: NBTOutputStream? = null
    val byteArrayOutputStream = ByteArrayOutputStream()
    val leveldb = DB(pWorldItem.entityDb)

    try {
        // This read has to come before mDatabaseOpen is raised: readPlayerTag opens and closes the
        // database itself, and with the flag already set it would return EMPTY at once, so
        // pChanges would be handed an empty map. NbtMap is immutable, so pChanges returns the
        // edited map rather than changing its argument.
        val newPlayer = pChanges.invoke(readPlayerTag(pWorldItem))

        // Raised only after the read above has closed its own database handle.
        mDatabaseOpen = true
        leveldb.open()

        // Serialises the map into memory as one little-endian root tag before anything is stored,
        // so an exception in writeTag returns 0 with the stored record untouched.
        nbtOutputStream = NBTOutputStream(LittleEndianDataOutputStream(byteArrayOutputStream))
        nbtOutputStream.writeTag(newPlayer)

        // put replaces the whole stored value; any bytes that followed the player tag in the old
        // value are not kept.
        leveldb.put("~local_player".toByteArray(), byteArrayOutputStream.toByteArray())

        infoLog("MineUtils: player edit done")

        // The return happens inside try, so the finally block still runs before the caller sees 1.
        return 1
    } catch (e: Exception) {
        infoLog("MineUtils: Error $e")
        // Every failure, from the read through to the put, collapses into 0; the exception is only
        // logged.
        return 0
    } finally {
        // Runs after either return: closes the database and both streams, then clears the flag
        // last.
        infoLog("CLOSE! DB! PLEASE!")
        leveldb.close()
        byteArrayOutputStream.close()
        nbtOutputStream?.close()
        mDatabaseOpen = false
    }
}

/**
 * Writes pNewTagData under pTagName. An NbtList is written as its elements, each as its own root
 * tag back to back, the layout the loaders read with their until-empty loops; any other value is
 * written as a single root tag. A list of three maps becomes three consecutive tags, and
 * loadAllEntitiesNBTForChunk on that key then returns three maps. An empty list produces an empty
 * byte array, which is still stored. Return codes match editPlayerTag: -1 busy, 1 written, 0 on
 * exception.
 */
fun editGameTag(pWorldItem: WorldItem, pTagName: ByteArray, pNewTagData: Any): Int {
    if (mDatabaseOpen) {
        // Busy: the record is left as it was.
        return -1
    }
    infoLog("try to save!!!!")

    var nbtOutputStream: NBTOutputStream? = null
    val byteArrayOutputStream = ByteArrayOutputStream()
    val leveldb = DB(pWorldItem.entityDb)

    try {
        // Raised before open and cleared in finally, as in the other routines.
        mDatabaseOpen = true
        leveldb.open()

        // Checked first because a list written as one root tag would be skipped by loadAllEntities
        // and loadAllTileEntities, which keep only map roots.
        if (pNewTagData is NbtList<*>) {
            infoLog("MOOB NEW = size: ${pNewTagData.size}")

            for (item in pNewTagData) {
                // Each element goes through its own buffer and writer, then writeTo appends those
                // bytes to the shared buffer, so elements come out in list order with nothing
                // between them.
                val subByteArrayOutputStream = ByteArrayOutputStream()
                val so = LittleEndianDataOutputStream(subByteArrayOutputStream)
                // Each element's writer replaces the reference held in nbtOutputStream.
                nbtOutputStream = NBTOutputStream(so)
                nbtOutputStream.writeTag(item)
                subByteArrayOutputStream.writeTo(byteArrayOutputStream)
                so.close()
                subByteArrayOutputStream.close()
            }
        } else {
            // A single value takes the same buffer-then-append path, so both branches fill
            // byteArrayOutputStream the same way.
            val subByteArrayOutputStream = ByteArrayOutputStream()
            val so = LittleEndianDataOutputStream(subByteArrayOutputStream)
            nbtOutputStream = NBTOutputStream(so)
            // Any exception from writeTag skips the put below and makes the function return 0.
            nbtOutputStream.writeTag(pNewTagData)
            subByteArrayOutputStream.writeTo(byteArrayOutputStream)
            so.close()
            subByteArrayOutputStream.close()
        }
        byteArrayOutputStream.flush()

        // put replaces the whole value under pTagName with the freshly serialised bytes.
        leveldb.put(pTagName, byteArrayOutputStream.toByteArray())
        infoLog("MineUtils: tag edit done")

        // Returned from inside try; the finally block still closes the database and clears the
        // flag.
        return 1
    } catch (e: Exception) {
        infoLog("MineUtils: Error $e")
        // Failures are only logged; the caller sees 0 with no detail.
        return 0
    } finally {
        // Runs on every exit: closes the database, the main buffer and the last writer, then
        // clears the flag.
        infoLog("CLOSE! DB! PLEASE!")
        leveldb.close()
        byteArrayOutputStream.close()
        nbtOutputStream?.close()
        mDatabaseOpen = false
    }
}

// Tries the little-endian readers one after another; falls back to an empty map
private fun extractData(pValue: ByteArrayInputStream): Any? {
    // A captured var because the reading happens inside simpleTry's lambda; it stays null if that
    // lambda never assigns it, and the loaders' type checks then skip the result.
    var tag: Any? = null
    simpleTry {
        // Reader order here is nukkitx, then the project's reader, then Guava's, the reverse of
        // readGameTag's first and last. All three read from the same pValue passed in, not from a
        // fresh copy of the bytes.
        tag = try {
            readAnyStream(com.nukkitx.nbt.util.stream.LittleEndianDataInputStream(pValue))
        } catch (e: Exception) {
            try {
                infoLog("error with base stream! $e")
                readAnyStream(IEMCLittleEndianDataInputStream(pValue))
            } catch (e: Exception) {
                try {
                    infoLog("error with my stream! $e")
                    readAnyStream(LittleEndianDataInputStream(pValue))
                } catch (e: Exception) {
                    // When every reader fails the result is NbtMap.EMPTY, which still passes the
                    // loaders' is NbtMap checks, so they add an entry built from an empty map.
                    NbtMap.EMPTY
                }
            }
        }
    }
    // Either the parsed tag, NbtMap.EMPTY after three failures, or null if the assignment inside
    // simpleTry never ran.
    return tag
}
