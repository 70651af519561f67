package dev.ixtetec.inveditormc.utils

// Bedrock name lists for colors, mobs and entities, plus the item and enchantment lists.
var mDatabaseOpen : Boolean = false

/**
 * Sixteen names at indices 0 to 15. Reordering them changes which name a given index yields.
 */
val nBEColors = listOf(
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

val nBEMobs = listOf(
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
 * This is nBEMobs with five non-mob names put in front, so each mob's index here is its nBEMobs
 * index plus 5. For example, "bat" is 0 in nBEMobs and 5 here. The offset holds only while both
 * lists get the same edits in the same order.
 */
val nBEEntities = listOf(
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
 * carved_pumpkin is listed alongside the helmets, so this list is not limited to helmet items.
 */
val nBEHeadItems = listOf(BEGameItem("leather_helmet"), BEGameItem("chainmail_helmet"),
    BEGameItem("iron_helmet"), BEGameItem("turtle_helmet"), BEGameItem("golden_helmet"),
    BEGameItem("diamond_helmet"), BEGameItem("netherite_helmet"), BEGameItem("carved_pumpkin")
)

/**
 * Several entries share the item name "sapling" or "red_flower" and differ only in their state
 * map, so setIconName gives each one a distinct icon. The icon name need not match the state
 * value: "oxeye" maps to "oxeye_daisy".
 */
val nBEPotItems =  listOf(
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
 * Ench(n) sits at index n for every n from 0 to 36, 37 entries in all, so a position in this list
 * equals the argument it was built with.
 */
val nEnchItems = listOf(Ench(0), Ench(1), Ench(2), Ench(3), Ench(4), Ench(5), Ench(6), Ench(7), Ench(8),
    Ench(9), Ench(10), Ench(11), Ench(12), Ench(13), Ench(14), Ench(15), Ench(16), Ench(17), Ench(18),
    Ench(19), Ench(20), Ench(21), Ench(22), Ench(23), Ench(24), Ench(25), Ench(26), Ench(27), Ench(28),
    Ench(29), Ench(30), Ench(31), Ench(32), Ench(33), Ench(34), Ench(35), Ench(36)
)

/**
 * elytra is listed alongside the chestplates, so this list is not limited to chestplate items.
 */
val nBEChestItems = listOf(BEGameItem("leather_chestplate"), BEGameItem("chainmail_chestplate"),
    BEGameItem("iron_chestplate"), BEGameItem("golden_chestplate"), BEGameItem("diamond_chestplate"),
    BEGameItem("netherite_chestplate"), BEGameItem("elytra")
)

val nBELeggingsItems = listOf(BEGameItem("leather_leggings"), BEGameItem("chainmail_leggings"),
    BEGameItem("iron_leggings"), BEGameItem("golden_leggings"),
    BEGameItem("diamond_leggings"), BEGameItem("netherite_leggings")
)

val nBEBootsItems = listOf(BEGameItem("leather_boots"), BEGameItem("chainmail_boots"),
    BEGameItem("iron_boots"), BEGameItem("golden_boots"), BEGameItem("diamond_boots"),
    BEGameItem("netherite_boots")
)

/**
 * Keys run from 1 to 29 with no 0, so get(0) or any id above 29 returns null.
 */
val BEEffects = hashMapOf(
    1 to "speed", 2 to "slowness", 3 to "haste", 4 to "mining_fatigue", 5 to "strength", 6 to "instant_health",
    7 to "instant_damage", 8 to "jump_boost", 9 to "nausea", 10 to "regeneration",
    11 to "resistance", 12 to "fire_resistance", 13 to "water_breathing", 14 to "invisibility", 15 to "blindness",
    16 to "night_vision", 17 to "hunger", 18 to "weakness", 19 to "poison", 20 to "wither", 21 to "health_boost",
    22 to "absorption", 23 to "saturation", 24 to "levitation", 25 to "fatal_poison", 26 to "conduit_power",
    27 to "bad_omen", 28 to "hero_of_the_village", 29 to "darkness"
)
