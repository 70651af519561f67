package dev.ixtetec.inveditormc.utils

import com.google.common.io.LittleEndianDataInputStream
import com.litl.leveldb.DB
import com.litl.leveldb.Iterator
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.ItemBeItemBinding
import dev.ixtetec.inveditormc.databinding.ItemMenuBinding
import dev.ixtetec.inveditormc.db.DBKey
import dev.ixtetec.inveditormc.io.IEMCLittleEndianDataInputStream
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityItem
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos
import dev.ixtetec.unlib.adapters.BaseOneItemListAdapter
import dev.ixtetec.unlib.utils.createNoFilterDrawableFromBitmap
import dev.ixtetec.unlib.utils.getBitmapFromAsset
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.showView
import java.io.ByteArrayInputStream
import java.io.File

private val nBEColors = listOf(
    "White", "Orange", "Magenta", "Light Blue", "Yellow",
    "Light Green", "Pink", "Dark Gray", "Gray", "Cyan",
    "Purple", "Blue", "Brown", "Green", "Red", "Black"
)

fun createBEItemAdapter(onClick: (BEGameItem, Int) -> Unit): BaseOneItemListAdapter<BEGameItem> = BaseOneItemListAdapter(
    R.layout.item_be_item,
    { pData, pHolder ->
        val itemViewBinding = ItemBeItemBinding.bind(pHolder.mItemView)
        val mContext = pHolder.itemView.context

        itemViewBinding.root.setOnClickListener { onClick(pData, pHolder.absoluteAdapterPosition) }

        // States are joined one per line with no trailing newline, so two states give "a -> 1\nb
        // -> 2"; with none, the field is hidden.
        if (pData.mStates.count() > 0) {
            itemViewBinding.additionalInfo.showView()

            var info = ""

            for ((i, value) in pData.mStates.entries.withIndex()) {
                info = "$info${value.key} -> ${value.value}"

                if (i < pData.mStates.size - 1)
                    info = "$info\n"
            }

            itemViewBinding.additionalInfo.text = info
        } else {
            itemViewBinding.additionalInfo.goneView()
        }

        if (!pData.mAppItem) {
            // A texture missing from assets falls back to the empty slot image rather than
            // failing.
            val path = "items/${getGHelper().getTextureNameForItem(pData)}.png"
            val bitmap = getBitmapFromAsset(mContext, path)

            if (bitmap != null)
                itemViewBinding.itemSlot.setImageDrawable(createNoFilterDrawableFromBitmap(mContext, bitmap))
            else
                itemViewBinding.itemSlot.setImageResource(R.drawable.empty)
        } else {
            itemViewBinding.itemSlot.setImageResource(R.drawable.ic_launcher_foreground)
        }

        // App-defined items show their plain name; game items get the "minecraft:" prefix.
        itemViewBinding.title.text = if (!pData.mAppItem) "minecraft:${pData.mItemName}" else pData.mItemName
        itemViewBinding.title.isSelected = true
    },
    null
)

fun createStringItemAdapter(onClick: (String, Int) -> Unit): BaseOneItemListAdapter<String> = BaseOneItemListAdapter(
    R.layout.item_menu,
    { pData, pHolder ->
        val itemViewBinding = ItemMenuBinding.bind(pHolder.mItemView)
        itemViewBinding.root.setOnClickListener { onClick(pData, pHolder.absoluteAdapterPosition) }

        itemViewBinding.title.text = pData
        itemViewBinding.title.isSelected = true
    },
    null
)

fun getNBEColors() : List<String> = nBEColors

fun getNBEMobs() : List<String> = nBEMobs

fun getNBEEntities() : List<String> = nBEEntities

fun getNBEHeadItems() : List<BEGameItem> = nBEHeadItems

fun getNBEPotItems() : List<BEGameItem> = nBEPotItems

fun getNEnchItems(): List<Ench> = nEnchItems

fun getNBEChestItems() : List<BEGameItem> = nBEChestItems

fun getNBELeggingsItems() : List<BEGameItem> = nBELeggingsItems

fun getNBEBootsItems() : List<BEGameItem> = nBEBootsItems

fun getNBEItems() : List<BEGameItem> = nBEItems

fun readPlayerTag(pWorldItem: WorldItem): NbtMap {
    // The cast assumes the stored player value decodes to a compound; any other decoded type
    // throws ClassCastException here.
    return readGameTag(pWorldItem, "~local_player".toByteArray()) as NbtMap
}

private var mDatabaseOpen = false

/**
 * Only one database open is allowed at a time: while another read or scan holds the flag, this
 * returns an empty map without touching the file.
 */
fun readGameTag(pWorldItem: WorldItem, pTag: ByteArray): Any {
    if (mDatabaseOpen) return NbtMap.EMPTY

    infoLog("try to read!!!!")

    val file: File = pWorldItem.entityDb
    val db = DB(file)

    var res: Any = NbtMap.EMPTY
    try {
        var success = true

        try {
            // The flag is set before open so the finally block clears it and closes the handle
            // even when open throws.
            mDatabaseOpen = true
            db.open()
        } catch (ex: Exception) {
            success = false
        }

        if (success) {
            // Try each little-endian reader in turn until one parses the value
            try {
                val bais = ByteArrayInputStream(db[pTag])
                res = readAnyStream(LittleEndianDataInputStream(bais))
                bais.close()
            } catch (x: Exception) {
                infoLog("error with google stream! $x")

                try {
                    val bais = ByteArrayInputStream(db[pTag])
                    res = readAnyStream(IEMCLittleEndianDataInputStream(bais))
                    bais.close()
                } catch (t: Exception) {
                    infoLog("error with my stream! $t")

                    try {
                        val bais = ByteArrayInputStream(db[pTag])
                        res = readAnyStream(
                            com.nukkitx.nbt.util.stream.LittleEndianDataInputStream(bais)
                        )
                        bais.close()
                    } catch (t1: Exception) {
                        res = NbtMap.EMPTY
                    }
                }
            }
        }
    } finally {
        mDatabaseOpen = false
        db.close()
    }

    infoLog("readed tag!")

    return res
}

fun loadAllEntities(pWorldItem: WorldItem): ArrayList<EntityItem> {
    // An empty list here means the database was busy, not that the world has no entities.
    if (mDatabaseOpen) return ArrayList()

    val out = ArrayList<EntityItem>()

    val file = pWorldItem.entityDb

    val db = DB(file)

    try {
        mDatabaseOpen = true
        db.open()

        val key = DBKey()

        try {
            val iter: Iterator = db.iterator()
            iter.seekToFirst()

            while (iter.isValid) {
                key.fromBytes(iter.key)

                // Only keys whose type is 0x32 are read as entity records; all other keys are
                // skipped.
                if (key.type == 0x32) {
                    val value = iter.value
                    val bais = ByteArrayInputStream(value)

                    // One value can hold several tags back to back, so decoding repeats until the
                    // buffer is used up; results that are not compounds are dropped.
                    while (bais.available() > 0) {
                        val res = extractData(bais)

                        if (res is NbtMap) {
                            val id: String = res.getString("identifier")

                            var customName = res.getString("CustomName")
                            val uniqueID = res.getLong("UniqueID")

                            val posList = res.getList("Pos", NbtType.FLOAT)

                            var entityVec = EntityVectorPos(0f, 0f, 0f)

                            // A non-empty Pos list is taken to hold at least x, y and z; an empty
                            // one leaves the entity at 0, 0, 0.
                            if (posList.isNotEmpty()) {
                                val x = posList[0] as Number
                                val y = posList[1] as Number
                                val z = posList[2] as Number

                                entityVec = EntityVectorPos(x.toFloat(), y.toFloat(), z.toFloat())
                            }

                            val entityItem = EntityItem(
                                iter.key,
                                res,
                                id,
                                entityVec,
                                uniqueID
                            )

                            // An empty CustomName leaves the item's own default name in place.
                            if (customName.isNotEmpty()) {
                                entityItem.mCustomName = customName
                            }

                            out.add(entityItem)
                        }
                    }

                    bais.close()
                }

                iter.next()
            }

            iter.close()
        } catch (ex: Exception) {
            infoLog("error TIME!!")
            infoLog(ex.toString())
        }
    } catch (ex: Exception) {
        infoLog("IDK What TO DO! $ex")
    } finally {
        mDatabaseOpen = false
        db.close()
    }

    return out
}
