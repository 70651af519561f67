/*
 * Checks the conversion from an item's NBT compound to BEGameItem and back. The write-back must
 * keep fields the editor does not show. It also checks the texture and display names the helper
 * derives for items. One enchanted wool compound serves both as input for reading and as the base
 * for writing back. It holds block states of three types and a tag with extra keys.
 */
package dev.ixtetec.inveditormc.utils

import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.TestWorlds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Items between the world's NBT and the editor, and the texture and potion names shown for them. */
@RunWith(RobolectricTestRunner::class)
class ItemRulesTest {
    /**
     * Values keep their Kotlin types, so a byte 1 and an int 1 are different entries, which the
     * typed-state checks rely on.
     */
    private fun compound(vararg pPairs: Pair<String, Any>): NbtMap = NbtMap.builder().apply { putAll(pPairs) }.build()

    /**
     * Its states hold a string, a byte and an int, and its tag carries RepairCost and Lock beside
     * ench and display, all of which must survive a round trip.
     */
    private val mEnchanted = TestWorlds.item("minecraft:wool", 5, 14).toBuilder()
        .putCompound("Block", compound("name" to "minecraft:wool", "states" to compound("color" to "red", "age_bit" to 1.toByte(), "growth" to 3)))
        .putCompound("tag", compound(
            "ench" to com.nukkitx.nbt.NbtList(NbtType.COMPOUND, compound("id" to 9.toShort(), "lvl" to 3.toShort())),
            "display" to compound("Name" to "Soft"), "RepairCost" to 2, "Lock" to "key"
        )).build()

    @Test
    fun readsAnItemFromItsNbt() {
        val nItem = mEnchanted.toBEGameItem()
        // The name loses its minecraft: prefix, and the display name comes from the tag's display
        // compound.
        assertEquals(listOf("wool", 5, 14, "Soft"), listOf(nItem.mItemName, nItem.mStackSize, nItem.mDamage, nItem.mDisplayName))
        // String states come back bare, and other states are tagged with their type: byte 1
        // becomes byte:1 and int 3 becomes int:3.
        assertEquals(hashMapOf("color" to "red", "age_bit" to "byte:1", "growth" to "int:3"), nItem.mStates)
        assertEquals(arrayListOf(Ench(9, 3)), nItem.mEnchantments)
        // An item with no display compound reads as an empty name, not null.
        assertEquals("", TestWorlds.item("minecraft:apple").toBEGameItem().mDisplayName)
    }

    @Test
    fun writesANewItemWithTypedStatesTagsAndEnchantments() {
        val nItem = BEGameItem(
            "wood", 0, "Log", -1, hashMapOf("wood_type" to "oak", "stripped_bit" to "byte:1"),
            hashMapOf("RepairCost" to "int:3"), arrayListOf(Ench(9, 3))
        )
        val nNbt = nItem.toNBTItem(TestWorlds.item("", 0))
        // Damage -1 is stored as 0, and a stack size of 0 as a full stack.
        assertEquals(listOf("minecraft:wood", 0.toShort(), 64.toByte()), listOf(nNbt["Name"], nNbt["Damage"], nNbt["Count"]))
        val nBlock = nNbt.getCompound("Block")
        // The typed strings are turned back into NBT values, so byte:1 is stored as a byte here
        // and int:3 as an int in tag.
        assertEquals(compound("wood_type" to "oak", "stripped_bit" to 1.toByte()), nBlock.getCompound("states"))
        assertEquals("minecraft:wood", nBlock.getString("name"))
        assertEquals(
            compound(
                "RepairCost" to 3,
                "ench" to com.nukkitx.nbt.NbtList(NbtType.COMPOUND, compound("id" to 9.toShort(), "lvl" to 3.toShort())),
                "display" to compound("Name" to "Log")
            ),
            nNbt.getCompound("tag")
        )
    }

    @Test
    fun writesBackWhatTheEditorChanged() {
        // Read and written back unchanged, twice, the item keeps its tag and typed block states;
        // an empty slot takes no count.
        val nRead = mEnchanted.toBEGameItem()
        // Written over its own source, the tag must equal the original, Lock and RepairCost
        // included.
        assertEquals(mEnchanted.getCompound("tag"), nRead.toNBTItem(mEnchanted).getCompound("tag"))
        // Writing the same item over an already written compound must still give the original
        // Block, with its byte and int states intact.
        assertEquals(mEnchanted.getCompound("Block"), nRead.toNBTItem(nRead.toNBTItem(mEnchanted)).getCompound("Block"))
        assertEquals(0.toByte(), BEGameItem("", 0).toNBTItem(TestWorlds.item("", 0))["Count"])
        // A null item changes nothing: the base compound comes back equal.
        assertEquals(mEnchanted, (null as BEGameItem?).toNBTItem(mEnchanted))
        // The last enchantment removed in the editor leaves the world too.
        val nBare = mEnchanted.toBEGameItem().apply { mEnchantments.clear(); mDisplayName = "" }.toNBTItem(mEnchanted)
        assertFalse(nBare.getCompound("tag").containsKey("ench"))
        // A block whose states are empty keeps its Block when only the count changes.
        val nDirt = TestWorlds.item("minecraft:dirt", 3).toBuilder()
            .putCompound("Block", compound("name" to "minecraft:dirt", "states" to compound(), "version" to 1)).build()
        // The version key must survive even though the states map is empty.
        assertEquals(nDirt.getCompound("Block"), nDirt.toBEGameItem().apply { mStackSize = 9 }.toNBTItem(nDirt).getCompound("Block"))
    }

    @Test
    fun namesTexturesAndPotions() {
        val nHelper = getGHelper()
        fun texture(pName: String, pDamage: Int = 0, vararg pStates: Pair<String, String>) =
            nHelper.getTextureNameForItem(BEGameItem(pName, mDamage = pDamage, mStates = hashMapOf(*pStates)))
        // Potion textures follow the damage value, and damage 0 names a water bottle even for a
        // lingering potion.
        assertEquals("splash_potion_of_healing", texture("splash_potion", 22))
        assertEquals("potion_of_slowness", texture("potion", 42))
        assertEquals("water_bottle", texture("lingering_potion", 0))
        assertEquals("dead_fire_coral", texture("coral", 0, "dead_bit" to "byte:1", "coral_color" to "red"))
        assertEquals("granite", texture("stone", 0, "stone_type" to "granite"))
        assertEquals("lime_wool", texture("wool", 0, "color" to "lime"))
        assertEquals("bed_14", texture("bed", 14))
        // The waxed_ prefix is dropped, so waxed copper shares the plain copper texture.
        assertEquals("cut_copper", texture("waxed_cut_copper"))
        assertEquals("diamond_sword", texture("diamond_sword"))
        assertEquals("stripped_birch_wood", texture("wood", 0, "wood_type" to "birch", "stripped_bit" to "byte:1"))

        fun potion(pName: String, pDamage: Int) = nHelper.getNameForItem(BEGameItem(pName, mDamage = pDamage))
        assertEquals("Potion of Healing II", potion("splash_potion", 22))
        assertEquals("Potion of Slowness II", potion("potion", 42))
        // Damage 43 has no potion name and gives New Potion?, while a non-potion keeps its bare
        // name whatever its damage.
        assertEquals("New Potion?", potion("potion", 43))
        assertEquals("apple", potion("apple", 5))
        assertEquals(listOf("slow_falling", "darkness"), listOf(BEEffects[27], BEEffects[30]))
    }
}
