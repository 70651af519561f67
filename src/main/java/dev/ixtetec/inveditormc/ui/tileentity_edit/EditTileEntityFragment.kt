/*
 * A bottom-sheet editor for the NBT of one block entity. newInstance hands it a tile, and the
 * sheet shows only the controls that fit the tile's name: a plant picker for FlowerPot, a colour
 * picker for Bed, an entity picker for MobSpawner, and a two-column slot grid for container tiles.
 * Each pick is saved through TileEntityEditViewModel against the world selected in the
 * activity-scoped WorldViewModel, with this fragment passed in to receive the result. setResult
 * turns the returned status code into a toast or a dialog, and on success it notifies
 * mDataListener. Slot edits go through EditSlotFragment and come back through onItemEditListener
 * and onDataChange.
 */
package dev.ixtetec.inveditormc.ui.tileentity_edit

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtMapBuilder
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.DialogEditTileEntityBinding
import dev.ixtetec.inveditormc.items.PatternItem
import dev.ixtetec.inveditormc.ui.dialogs.EditSlotFragment
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos
import dev.ixtetec.inveditormc.ui.inventory_edit.InventoryAdapter
import dev.ixtetec.inveditormc.ui.inventory_edit.InventoryInterface
import dev.ixtetec.inveditormc.ui.inventory_edit.ResultListener
import dev.ixtetec.inveditormc.ui.inventory_edit.SlotSaveChanges
import dev.ixtetec.inveditormc.ui.inventory_edit.UpdateInventoryListener
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.inveditormc.utils.createBEItemAdapter
import dev.ixtetec.inveditormc.utils.createStringItemAdapter
import dev.ixtetec.inveditormc.utils.getNBEColors
import dev.ixtetec.inveditormc.utils.getNBEEntities
import dev.ixtetec.inveditormc.utils.getNBEPotItems
import dev.ixtetec.inveditormc.utils.numberToColorName
import dev.ixtetec.inveditormc.utils.toItemsArray
import dev.ixtetec.unlib.mJson
import dev.ixtetec.unlib.utils.customSearchListDialog
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.makeToast
import dev.ixtetec.unlib.utils.showView
import dev.ixtetec.unlib.utils.simpleTry
import kotlinx.serialization.decodeFromString

/**
 * One instance serves as the adapter callback, the save-result listener and the slot-edit
 * callback, so the grid, EditSlotFragment and the view model all report back to this same object.
 */
class EditTileEntityFragment : BottomSheetDialogFragment(), InventoryInterface, ResultListener,
    SlotSaveChanges, UpdateInventoryListener {
    private lateinit var mFragmentBinding: DialogEditTileEntityBinding
    /**
     * Only newInstance sets the real tile; a fragment the system rebuilds keeps this empty default
     * and closes itself in onViewCreated.
     */
    var mTile = TileEntityItem(byteArrayOf(), NbtMap.EMPTY, "", EntityVectorPos(0f, 0f, 0f))
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Read from the arguments in onAttach and passed on to EditSlotFragment. newInstance writes no
     * key by this name, so a sheet built there passes an empty string.
     */
    private var mContainer: String = ""
    /**
     * Gets onDataChange() only after a save reports code 1 in setResult.
     */
    var mDataListener: UpdateInventoryListener? = null
    /**
     * Each makeToast call receives the previous toast and stores the one it returns, so one
     * reference is handed along from toast to toast.
     */
    private var mToast: Toast? = null
    /**
     * Lazy, so the adapter is built on first use and reads the banner mode only at that moment. A
     * later change to mBannerMode does not reach an adapter that already exists.
     */
    private val mInvAdapter by lazy { InventoryAdapter(this, mSelectedWorldViewModel.mBannerMode.value ?: false) }
    /**
     * Activity-scoped, so it is shared with the host activity. It supplies the selected world and
     * the banner mode, colour and text used by addBannerToSlot.
     */
    private val mSelectedWorldViewModel by activityViewModels<WorldViewModel>()
    private val mTileViewModel by viewModels<TileEntityEditViewModel>()
    private var mTileName = ""

    /**
     * requireArguments throws when no bundle is set, and newInstance always sets one. The
     * analytics item name is prefixed, so a chest logs "tile_Chest" under the "edit_tile" event.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mFirebaseAnalytics = Firebase.analytics

        val args = requireArguments()
        mTileName = args.getString("tileName", "")
        mContainer = args.getString("mContainer", "")
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "tile_$mTileName")
        mFirebaseAnalytics.logEvent("edit_tile", bundle)
    }

    override fun onStart() {
        super.onStart()

        // On API 26 and up, this turns off fitsSystemWindows on the sheet's container view once
        // the dialog window exists.
        dialog?.let { dialog ->
            if (dialog.window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.window?.findViewById<View?>(R.id.container)?.fitsSystemWindows =
                    false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentBinding = DialogEditTileEntityBinding.inflate(inflater, container, false)
        return mFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tile and listener live only on the instance that newInstance made, so a sheet
        // rebuilt after rotation or process death closes instead of editing the empty default.
        if (savedInstanceState != null) return dismiss()

        mFragmentBinding.apply {
            tileName.text = mTileName

            // A bare block name is shown, but saplings and red flowers take their variant from
            // "states". For example, "minecraft:red_flower" with flower_type "tulip_red" becomes
            // "red_tulip", and a sapling with sapling_type "oak" becomes "oak".
            if (mTileName == "FlowerPot") {
                val plantData = mTile.pNBTData.getCompound("PlantBlock")
                var plantName = plantData.getString("name").replace("minecraft:", "")

                if (plantName == "sapling") {
                    plantName = plantData.getCompound("states").getString("sapling_type")
                } else if (plantName == "red_flower") {
                    plantName = plantData.getCompound("states").getString("flower_type")

                    if (plantName.contains("tulip_")) {
                        plantName = plantName.replace("tulip_", "") + "_tulip"
                    }
                }

                plantButton.text = plantName

                plantButton.setOnClickListener { view ->
                    var choosePlantDialog: AlertDialog? = null
                    choosePlantDialog = view.context.customSearchListDialog(
                        R.string.plant_title, getNBEPotItems(), createBEItemAdapter { plant, _ ->
                            mSelectedWorldViewModel.mSelectedWorld.value?.let {
                                mTileViewModel.savePotData(it, plant, mTile, this@EditTileEntityFragment)
                                plantButton.text = plant.mItemName.replace("minecraft:", "")
                                choosePlantDialog?.dismiss()
                            }
                        }, { item, text -> item.mItemName.contains(text) })

                    choosePlantDialog.show()
                }
            } else {
                plantTitle.goneView(); plantButton.goneView()
            }

            if (mTileName == "Bed") {
                // The stored colour byte is turned into a name only for display. Saving writes the
                // index taken from getNBEColors().
                val colorNumber: Byte = mTile.pNBTData.getByte("color")
                val colorName = numberToColorName(colorNumber.toInt())
                colorButton.text = colorName

                colorButton.setOnClickListener { view ->
                    var chooseBedColor: AlertDialog? = null
                    chooseBedColor = view.context.customSearchListDialog(
                        R.string.plant_title, getNBEColors(), createStringItemAdapter { colorName, _ ->
                            // The row position counts within the filtered list, so the colour
                            // number is looked up by name.
                            val number = getNBEColors().indexOf(colorName)
                            mSelectedWorldViewModel.mSelectedWorld.value?.let {
                                mTileViewModel.saveBedData(it, number, mTile, this@EditTileEntityFragment)
                                colorButton.text = numberToColorName(number)
                                chooseBedColor?.dismiss()
                            }
                        }, { item, text -> item.contains(text) })

                    chooseBedColor.show()
                }
            } else {
                colorTitle.goneView(); colorButton.goneView()
            }

            // The button shows the raw EntityIdentifier string, and a pick stores the chosen list
            // string unchanged.
            if (mTileName == "MobSpawner") {
                val entityName: String = mTile.pNBTData.getString("EntityIdentifier")
                entityButton.text = entityName

                entityButton.setOnClickListener { view ->
                    var chooseEntity: AlertDialog? = null
                    chooseEntity =
                        view.context.customSearchListDialog(R.string.plant_title,
                            getNBEEntities(),
                            createStringItemAdapter { data, _ ->
                                mSelectedWorldViewModel.mSelectedWorld.value?.let {
                                    mTileViewModel.saveSpawnerData(it, data, mTile, this@EditTileEntityFragment)
                                    entityButton.text = data
                                    chooseEntity?.dismiss()
                                }
                            },
                            { item, text -> item.contains(text) })

                    chooseEntity.show()
                }
            } else {
                entityTitle.goneView(); entityButton.goneView()
            }

            // Only these five names get the slot grid. A tile with an empty Items list shows an
            // info message in place of the grid.
            if (mTileName == "Chest" || mTileName == "Furnace" || mTileName == "Barrel" || mTileName == "BrewingStand" || mTileName == "BlastFurnace") {
                val itemList = mTile.pNBTData.getList("Items", NbtType.COMPOUND)
                if (itemList.isEmpty()) {
                    tileInfo.showView(); chestLootTitle.goneView(); chestList.goneView()
                    tileInfo.text = getString(R.string.empty_or_raw_chest)
                } else {
                    chestList.apply {
                        // Two columns. Nested scrolling is off, so the grid scrolls with the sheet
                        // rather than on its own.
                        layoutManager = GridLayoutManager(requireContext(), 2)
                        setHasFixedSize(true)
                        adapter = mInvAdapter
                        ViewCompat.setNestedScrollingEnabled(this, false)
                    }
                    mInvAdapter.setData(itemList.toItemsArray())
                }
            } else {
                chestLootTitle.goneView(); chestList.goneView()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so the dialog is closed and its dismiss message cleared
        // while the views still exist.
        dialog?.let { if (it.isShowing) it.dismiss(); it.setDismissMessage(null) }
        super.onDestroyView()
    }

    override fun addBannerToSlot(pAdapterPosition: Int, pSlot: BEGameItem) {
        // Without a selected world there is nothing to write to, so the whole activity is closed.
        val world =
            mSelectedWorldViewModel.mSelectedWorld.value ?: return requireActivity().finish()

        // A block entity's slots are its own Items, written back into the tile's chunk record.
        mTile.editTileNBT(world) { content ->
            val itemsNbtMap: ArrayList<NbtMap> = ArrayList(content.build().getList("Items", NbtType.COMPOUND))
            // pAdapterPosition is used directly as an index into the stored Items list. It must be
            // in range, or the edit throws.
            val itemNbtMapBuilder = itemsNbtMap[pAdapterPosition].toBuilder()
            itemNbtMapBuilder.putString("Name", "minecraft:banner")
            // The slot object itself is changed too, so the adapter's copy shows a stack of 16
            // banners.
            pSlot.mStackSize = 16
            pSlot.mIconName = "banner"
            itemNbtMapBuilder.putByte("Count", pSlot.mStackSize.toByte())

            pSlot.mDamage = mSelectedWorldViewModel.mBannerColor.value ?: 0

            // A colour of -1 is written as Damage 0. A missing colour value also falls back to 0
            // above.
            if (pSlot.mDamage != -1) itemNbtMapBuilder.putShort("Damage", pSlot.mDamage.toShort()) else itemNbtMapBuilder.putShort(
                "Damage", 0.toShort()
            )

            // Kotlin's toString on null gives "null", so this removes Block only when getCompound
            // returned a compound. The same check applies to tag below.
            if (itemsNbtMap[pAdapterPosition].getCompound("Block").toString() != "null") {
                itemNbtMapBuilder.remove("Block")
            }

            if (itemsNbtMap[pAdapterPosition].getCompound("tag").toString() != "null") {
                itemNbtMapBuilder.remove("tag")
            }

            val tagNbtMapBuilder: NbtMapBuilder = NbtMap.builder()
            val bannerText = mSelectedWorldViewModel.mBannerText.value ?: ""

            // With empty banner text no tag is written, so the slot ends up with its old tag
            // removed. For example, a JSON list of two patterns becomes a Patterns list of two
            // compounds, each holding an int Color and a string Pattern.
            if (bannerText.isNotEmpty()) {
                val bannerList = mJson.decodeFromString<ArrayList<PatternItem>>(bannerText)

                val tagList = ArrayList<NbtMap>()
                bannerList.forEach {
                    val pattern = NbtMap.EMPTY.toBuilder()
                    pattern.putInt("Color", it.color)
                    pattern.putString("Pattern", it.pattern)
                    tagList.add(pattern.build())
                }

                tagNbtMapBuilder.putList("Patterns", NbtType.COMPOUND, tagList)
                itemNbtMapBuilder.putCompound("tag", tagNbtMapBuilder.build())
            }

            val item = itemNbtMapBuilder.build()
            infoLog(item.toString())
            itemsNbtMap[pAdapterPosition] = item
            // The lambda returns the tile's builder, with its Items swapped for the edited copy.
            content.putList("Items", NbtType.COMPOUND, itemsNbtMap)
        }
    }

    /**
     * This fragment is passed both as the change listener and as pResult, so the save status
     * arrives in setResult and the edited item in onItemEditListener.
     */
    override fun openSlotEditFragment(pAdapterPosition: Int, pSlotData: BEGameItem) {
        val fragment = EditSlotFragment.newInstance(
            pAdapterPosition, mContainer, pSlotData, null, this, pResult = this
        )

        fragment.show(parentFragmentManager, "edit_slot")
    }

    companion object {
        /**
         * Only the tile identifier goes into the bundle. The tile and the listener are plain
         * fields, which is why onViewCreated dismisses a sheet the system recreated.
         */
        fun newInstance(
            pTile: TileEntityItem,
            pDataListener: UpdateInventoryListener? = null
        ): EditTileEntityFragment {
            val bundle = Bundle()
            bundle.putString("tileName", pTile.mTileIdentifier)

            val dialogFragment = EditTileEntityFragment()
            dialogFragment.arguments = bundle
            dialogFragment.mTile = pTile
            dialogFragment.mDataListener = pDataListener

            return dialogFragment
        }
    }

    /**
     * Codes: -1 waits for an earlier save, 0 shows a restart-world error dialog, 1 is success and
     * notifies mDataListener, and 123 means a save has started. Any other code does nothing. The
     * context comes from the binding, so this must not run before onCreateView.
     */
    override fun setResult(pResult: Int) {
        val context = mFragmentBinding.root.context

        when (pResult) {
            -1 -> {
                simpleTry {
                    mToast = context.makeToast(
                        R.string.please_wait_saving_previous_changes, pToast = mToast
                    )
                }
            }
            0 -> {
                simpleTry {
                    context.dialog(null, context.getString(R.string.something_went_wrong_restart_world))
                }
            }
            1 -> {
                simpleTry {
                    mToast = context.makeToast(
                        R.string.success_save, pToast = mToast
                    )
                }

                mDataListener?.onDataChange()
            }
            123 -> {
                simpleTry {
                    mToast = context.makeToast(
                        R.string.saving, pToast = mToast
                    )
                }
            }
        }
    }

    /**
     * The save runs through the view model with this fragment as both listeners. When no world is
     * selected, the edit is dropped without any message.
     */
    override fun onItemEditListener(pAdapterPosition: Int, pItem: BEGameItem) {
        mSelectedWorldViewModel.mSelectedWorld.value?.let {
            mTileViewModel.saveTileData(
                it, pItem, mTile, pAdapterPosition, this, this
            )
        } ?: return
    }

    /**
     * Both arguments are ignored, and the whole grid is redrawn from the adapter's current data.
     */
    override fun onDataChange(pSlotId: Int, pItemSlot: BEGameItem?) {
        mInvAdapter.notifyDataSetChanged()
    }
}
