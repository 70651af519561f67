package dev.ixtetec.inveditormc.utils

import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.unlib.utils.infoLog

fun List<NbtMap>.toItemsArray() = this.map {
    it.toBEGameItem()
}

fun NbtMap.toBEGameItem(): BEGameItem {
    val itemName = this["Name"].toString().replace("minecraft:", "")

    // Count and Damage must be present and numeric, or toInt() throws.
    val itemCount = this["Count"].toString().toInt()
    val itemNBT = this.getCompound("tag")

    val gameItem = BEGameItem(itemName, itemCount)

    gameItem.mDamage = this["Damage"].toString().toInt()

    val states = this.getCompound("Block")

    if(states.toString() != "null") {
        val statesArray = states.getCompound("states")

        for(key in statesArray.keys) {
            // Byte and int states keep their type, as the item list writes them ("byte:1"), so
            // that they are saved back as read.
            gameItem.mStates[key] = when (val state = statesArray[key]) {
                is Byte -> "byte:$state"
                is Int -> "int:$state"
                else -> state.toString()
            }
        }
    }

    if(itemNBT.toString() != "null") {
        val enchList = itemNBT.getList("ench", NbtType.COMPOUND)
        val enchantments = arrayListOf<Ench>()

        if(enchList.toString() != "null") {
            for(ench in enchList) {
                enchantments.add(Ench(ench.getShort("id"), ench.getShort("lvl")))
            }
        }

        itemNBT.getCompound("display")?.let{
            gameItem.mDisplayName = it.getString("Name", "")
        }

        gameItem.mEnchantments = enchantments
    }

    return gameItem
}

fun BEGameItem?.toNBTItem(pElementNBT: NbtMap): NbtMap {
    if(this == null) {
        return pElementNBT
    }

    val elementNBT = pElementNBT.toBuilder()

    // The stored name carries the prefix that mItemName is read without.
    var itemName = elementNBT["Name"].toString().replace("minecraft:", "")

    // Damage and block states are only rewritten when the item itself changes: a new name or
    // damage (another variant picked from the list), or states to write.
    if(mItemName.isNotEmpty() && mItemName != "empty" &&
        (itemName != mItemName || mDamage != pElementNBT.getShort("Damage").toInt() || mStates.isNotEmpty())) {
        elementNBT.putString("Name", "minecraft:$mItemName")
        itemName = mItemName

        // -1 means no damage set, which is stored as 0.
        if(this.mDamage != -1) {
            elementNBT.putShort("Damage", this.mDamage.toShort())
        } else {
            elementNBT.putShort("Damage", 0)
        }

        // The old Block is taken from the unchanged input. It is dropped and written back only
        // when there are states, so an item without states loses its Block.
        val block = pElementNBT.getCompound("Block")
        if(block.toString() != "null") {
            elementNBT.remove("Block")
        }

        if(mStates.isNotEmpty()) {
            val blockBuilder = block.toBuilder()
            val statesBuilder = NbtMap.builder()

            for (state in mStates) {
                if (state.value.contains(":")) {
                    // The type and value are the first two parts of the state, e.g. "byte:1" gives
                    // a byte 1. Typed values other than byte and int are left out of the states.
                    val (type, value) = state.value.split(":")

                    if(type == "byte") {
                        statesBuilder.putByte(state.key, value.toByte())
                    } else if(type == "int") {
                        statesBuilder.putInt(state.key, value.toInt())
                    }
                } else {
                    statesBuilder.putString(state.key, state.value)
                }
            }

            blockBuilder.putCompound("states", statesBuilder.build())

            if(mItemName.isNotEmpty()) {
                blockBuilder.putString("name", "minecraft:$mItemName")
            }

            elementNBT.putCompound("Block", blockBuilder.build())
        }
    }

    if(itemName.isNotEmpty()) {
        // A stack size of 0 becomes 64. Size is cast to a byte, so 200 is stored as -56.
        if (mStackSize != 0) {
            elementNBT.putByte("Count", mStackSize.toByte())
        } else {
            mStackSize = 64
        }

        elementNBT.putByte("Count", mStackSize.toByte())
    }

    // The last enchantment removed in the editor skips the branch below, so its list goes here.
    if(mEnchantments.isEmpty() && pElementNBT.getCompound("tag").containsKey("ench")) {
        elementNBT.putCompound("tag", pElementNBT.getCompound("tag").toBuilder().apply { remove("ench") }.build())
    }

    if(mEnchantments.isNotEmpty() || mTags.isNotEmpty() || !mDisplayName.isNullOrEmpty()){
        // The tag is rebuilt on the stored one, so its other entries stay; ench, display and the
        // int tags are written anew.
        elementNBT.remove("tag")

        val itemTagsBuilder = pElementNBT.getCompound("tag").toBuilder().apply { remove("ench") }

        if(mTags.isNotEmpty()) {
            for(tag in mTags) {
                // A tag value with no ":" throws here. Only "int" tags are kept.
                val (type, value) = tag.value.split(":")

                if(type == "int") {
                    itemTagsBuilder.putInt(tag.key, value.toInt())
                }
            }
        }

        if(mEnchantments.isNotEmpty()){
            val enchantmentList = mutableListOf<NbtMap>()

            for(enchantment in mEnchantments){
                val newEnch = NbtMap.builder()

                newEnch.putShort("id", enchantment.mId)
                newEnch.putShort("lvl", enchantment.mLevel)

                enchantmentList.add(newEnch.build())
            }

            itemTagsBuilder.putList("ench", NbtType.COMPOUND, enchantmentList)
        }

        val nbtDisplay = NbtMap.builder()
            nbtDisplay.putString("Name", mDisplayName ?: "")

        itemTagsBuilder.putCompound("display", nbtDisplay.build())
        elementNBT.putCompound("tag", itemTagsBuilder.build())
    }

    infoLog("new item = $elementNBT")

    return elementNBT.build()
}
