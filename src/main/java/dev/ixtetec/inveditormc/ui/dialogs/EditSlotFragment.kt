/*
 * Shows a bottom sheet for editing one inventory slot: its item, stack size, display tag and
 * enchantments. newInstance puts the position, container and save flag into arguments and hands
 * the item and listeners straight to the instance. onAttach reads the arguments back and, if no
 * slot-save listener was given, builds one that writes through the shared world view model.
 * EditSlotViewModel holds the working item, and its live data drive the name label, both text
 * fields and the enchantment chips. Each edit (tag, stack size, enchantment, or an item picked
 * from a searchable list dialog) ends in a call to mItemEditListener with mSlotPosition and the
 * view model's item.
 */
package dev.ixtetec.inveditormc.ui.dialogs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.takusemba.spotlight.Spotlight
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.DialogChooseBeItemBinding
import dev.ixtetec.inveditormc.databinding.DialogFragmentEditSlotBinding
import dev.ixtetec.inveditormc.databinding.ItemBeItemBinding
import dev.ixtetec.inveditormc.ui.inventory_edit.ResultListener
import dev.ixtetec.inveditormc.ui.inventory_edit.SlotSaveChanges
import dev.ixtetec.inveditormc.ui.inventory_edit.UpdateInventoryListener
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.inveditormc.utils.Ench
import dev.ixtetec.inveditormc.utils.getGHelper
import dev.ixtetec.inveditormc.utils.getNBEChestItems
import dev.ixtetec.inveditormc.utils.getNBEBootsItems
import dev.ixtetec.inveditormc.utils.getNBEHeadItems
import dev.ixtetec.inveditormc.utils.getNBEItems
import dev.ixtetec.inveditormc.utils.getNBELeggingsItems
import dev.ixtetec.inveditormc.utils.getNEnchItems
import dev.ixtetec.inveditormc.utils.showEditItemDialog
import dev.ixtetec.unlib.adapters.BaseOneItemListAdapter
import dev.ixtetec.unlib.utils.createNoFilterDrawableFromBitmap
import dev.ixtetec.unlib.utils.getBitmapFromAsset
import dev.ixtetec.unlib.utils.getStringResource
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.showView

class EditSlotFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this sheet, so the working item lives only as long as the sheet; the world view
     * model is shared with the hosting activity.
     */
    private val mSlotViewModel: EditSlotViewModel by viewModels()
    private val mSelectedWorldViewModel: WorldViewModel by activityViewModels()
    private lateinit var mFragmentBinding: DialogFragmentEditSlotBinding

    /**
     * True only while the stack and tag observers, or the stack fix in setItemForSlot, write into
     * the fields; both store buttons check it and do nothing while it is set.
     */
    private var mSaveState = false
    /**
     * Read from the arguments in onAttach, so it is 0 until then; every listener call passes it as
     * the slot position.
     */
    private var mSlotPosition = 0
    /**
     * Container key from the arguments. chooseItemsDialog picks its item list by it, it names the
     * analytics event, and the default listener passes it to saveSlotData.
     */
    private var mContainer = ""

    /**
     * Passed unchanged to saveSlotData by the default listener built in onAttach.
     */
    private var mInventorySave = true

    /**
     * Set by newInstance, not kept in the arguments; setItemForSlot and the stack and tag
     * observers write into this same object.
     */
    var mSlotItem = BEGameItem()

    var mDataListener: UpdateInventoryListener? = null
    /**
     * Told the slot position and the edited item after each change; when newInstance leaves it
     * null, onAttach supplies a default.
     */
    var mItemEditListener: SlotSaveChanges? = null

    var mResultListener: ResultListener? = null

    var mSpotlight: Spotlight? = null

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * Only the position, container and save flag go into the bundle, under the same keys that
         * onAttach reads; the item, listeners and spotlight are plain fields on this one instance.
         */
        fun newInstance(
            pSlotPosition: Int, pContainer: String,
            pSlotItem: BEGameItem,
            pDataListener: UpdateInventoryListener? = null,
            pItemEditListener: SlotSaveChanges? = null,
            pResult: ResultListener? = null,
            pInventorySave: Boolean = true, pSpotlight: Spotlight? = null
        ): EditSlotFragment {
            val arg = Bundle()
            arg.putInt("mSlotPosition", pSlotPosition)
            arg.putString("mContainer", pContainer)
            arg.putBoolean("mInventorySave", pInventorySave)

            val editSlotFragment = EditSlotFragment()
            editSlotFragment.arguments = arg
            editSlotFragment.mSlotItem = pSlotItem
            editSlotFragment.mItemEditListener = pItemEditListener
            editSlotFragment.mDataListener = pDataListener
            editSlotFragment.mSpotlight = pSpotlight
            editSlotFragment.mResultListener = pResult
            return editSlotFragment
        }
    }

    /**
     * requireArguments throws if the sheet has no arguments, so it must be built through
     * newInstance; a missing container string becomes empty, which later selects the full item
     * list.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mFirebaseAnalytics = Firebase.analytics

        val arg = requireArguments()
        mSlotPosition = arg.getInt("mSlotPosition")
        mContainer = arg.getString("mContainer", "")
        mInventorySave = arg.getBoolean("mInventorySave")

        // The armour screen passes no slot-save listener: its slots are written here, through the
        // Armor/Offhand path, and it hears back as data listener and result listener.
        if (mItemEditListener == null) mItemEditListener = object : SlotSaveChanges {
            // Saves through the world view model and hands it the data and result listeners, so
            // the caller hears back from there.
            override fun onItemEditListener(pAdapterPosition: Int, pItem: BEGameItem) =
                mSelectedWorldViewModel.saveSlotData(pItem, mContainer, pAdapterPosition, mInventorySave, mDataListener, mResultListener)
        }

        // For container head and slot 3 this logs the event open_slot_head_3 with item name
        // slot_3.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "slot_$mSlotPosition")
        mFirebaseAnalytics.logEvent("open_slot_${mContainer}_$mSlotPosition", bundle)
    }

    /**
     * On API 26 and up, the view with id container in the dialog window stops fitting system
     * windows, so it takes no padding from the system insets.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog

        if (dialog != null) {
            if (dialog.window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val view = dialog.window?.findViewById<View>(R.id.container)
                view?.fitsSystemWindows = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and set only here; the observers and text watchers all reach it,
        // so none may run before the view exists.
        mFragmentBinding = DialogFragmentEditSlotBinding.inflate(inflater, container, false)
        return mFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item and listeners live only on the instance that newInstance made, so a sheet
        // rebuilt after rotation or process death closes instead of showing and saving an empty
        // slot.
        if (savedInstanceState != null) return dismiss()

        // The observers below render whatever the view model publishes, starting from this item.
        mSlotViewModel.setGameItem(mSlotItem)

        mSlotViewModel.mGameItemLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // An empty item name shows the empty-slot string instead.
                mFragmentBinding.itemName.text = it.mItemName.ifEmpty {
                    getString(
                        R.string.empty_slot
                    )
                }
            }
        }

        // Writes the count back into mSlotItem and the field, then puts the cursor at the end; for
        // 64 that is position 2.
        mSlotViewModel.nStackSizeLiveData.observe(viewLifecycleOwner) {
            mSaveState = true
            mSlotItem.mStackSize = it
            // setText fires mTextChangeListener, which compares the text with the view model's
            // stack size to show or hide the store button.
            mFragmentBinding.slotCount.setText(it.toString())
            mFragmentBinding.slotCount.setSelection(it.toString().length)
            mSaveState = false


        }

        mSlotViewModel.nItemTagLiveData.observe(viewLifecycleOwner) {
            mSaveState = true

            mSlotItem.mDisplayName = it
            mFragmentBinding.tagEdit.setText(it)
            // A null tag puts the cursor at 0.
            mFragmentBinding.tagEdit.setSelection(it?.length ?: 0)
            mSaveState = false
        }

        mFragmentBinding.slotCount.addTextChangedListener(mTextChangeListener)
        mFragmentBinding.tagEdit.addTextChangedListener(mTagTextChangeListener)

        // setItemTag decides whether the text is accepted; the listener hears about it only when
        // it returns true.
        mFragmentBinding.storeNewTag.setOnClickListener {
            if (!mSaveState) {
                val isSaved = mSlotViewModel.setItemTag(
                    mFragmentBinding.tagEdit.text.toString()
                )

                if (isSaved) {
                    mItemEditListener?.onItemEditListener(mSlotPosition, mSlotViewModel.mGameItem)
                }
            }
        }

        // The raw field text goes to setStackSize, which parses and accepts or rejects it; only an
        // accepted value is saved.
        mFragmentBinding.storeNewStackSize.setOnClickListener {
            if (!mSaveState) {
                val isSaved = mSlotViewModel.setStackSize(
                    mFragmentBinding.slotCount.text.toString()
                )

                if (isSaved) {
                    mItemEditListener?.onItemEditListener(mSlotPosition, mSlotViewModel.mGameItem)
                }
            }
        }

        // Rebuilds the chip group from scratch on each change: one chip per enchantment, then one
        // add chip, so the add chip always sits last.
        mSlotViewModel.nItemEnchantmentsLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                mFragmentBinding.enchantmentsGroup.removeAllViews()
                for (ench in it) {
                    val chip = Chip(requireContext())
                    // The label is the string resource named enchantment_ plus the id, then the
                    // level as an integer; id 9 at level 5 shows the text of enchantment_9
                    // followed by 5.
                    chip.text =
                        "${
                            getStringResource(
                                requireContext(),
                                "enchantment_${ench.mId}"
                            )
                        } ${ench.mLevel.toInt()}"
                    // Tapping an enchantment chip removes that enchantment and saves at once.
                    chip.setOnClickListener {
                        mSlotViewModel.removeEnchantment(ench)
                        mItemEditListener?.onItemEditListener(mSlotPosition, mSlotViewModel.mGameItem)
                    }
                    mFragmentBinding.enchantmentsGroup.addView(chip)
                }

                val chip = Chip(requireContext())
                chip.text = getString(R.string.add_enchantment)
            chip.setOnClickListener {
                    chooseEnchantmentDialog()
                }
                mFragmentBinding.enchantmentsGroup.addView(chip)
            })

        mFragmentBinding.changeItem.setOnClickListener {
            chooseItemsDialog(it.context)
        }
    }

    /**
     * Reuses the item chooser layout with the level field shown and preset to 1; tapping a row
     * reads the level, adds that enchantment and saves.
     */
    private fun chooseEnchantmentDialog() {
        val dialogBinding = DialogChooseBeItemBinding.inflate(layoutInflater)
        // Kept for the search watcher, which looks up localized names with it.
        val nContext = requireContext()
        val builder = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root).setTitle(R.string.choose_item)

        val dialog = builder.create()

        dialogBinding.enchantmentLevelLayout.showView()
        dialogBinding.enchantmentLevel.setText("1")

        val adapter = BaseOneItemListAdapter<Ench>(
            R.layout.item_be_item,
            { pData, pHolder ->
                val context = pHolder.mItemView.context
                val binding = ItemBeItemBinding.bind(pHolder.mItemView)
                binding.root.setOnClickListener {
                    // Starts at 1, so a level that fails to parse falls back to 1.
                    var level: Short = 1

                    try {
                        // Text that is not a valid short, such as an empty field or 40000, throws
                        // and leaves level at 1.
                        level = dialogBinding.enchantmentLevel.text?.toString()?.toShort() ?: 0
                    } catch (pException: Exception) {
                        // Not a number: the default level stays
                    }

                    // A level of zero or below ends as 0, so -3 becomes 0.
                    if (level <= 0) level = 0

                    if (level > Short.MAX_VALUE) level = Short.MAX_VALUE

                    // A copy takes the level: pData is the shared list entry, which other slots
                    // would otherwise see change with it.
                    mSlotViewModel.addEnchantment(pData.copy(mLevel = level))
                    mItemEditListener?.onItemEditListener(mSlotPosition, mSlotViewModel.mGameItem)
                    dialog.dismiss()
                }

                // Enchantment rows show no icon and no extra info, only the name.
                binding.itemSlot.goneView()
                binding.additionalInfo.goneView()
                binding.title.text =
                    getStringResource(context, "enchantment_${pData.mId}")
                binding.title.isSelected = true
            },
            null
        )
        // The full list is kept so that clearing the search brings it all back.
        val nEnchs = getNEnchItems()
        adapter.setData(nEnchs)

        dialogBinding.itemsSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Matches on the localized name, ignoring case: typing ABC keeps each enchantment
            // whose name contains abc in any case.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    adapter.setData(nEnchs)
                } else {
                    val filteredList = arrayListOf<Ench>()

                    for (ench in nEnchs) {
                        if (getStringResource(
                                nContext,
                                "enchantment_${ench.mId}"
                            ).lowercase().contains(s.toString().lowercase())
                        ) {
                            filteredList.add(ench)
                        }
                    }

                    adapter.setData(filteredList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        dialogBinding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.itemsList.adapter = adapter

        dialog.show()
    }

    /**
     * Lists the items for this container behind a custom-id entry; picking one puts it into the
     * slot through setItemForSlot and closes the dialog.
     */
    private fun chooseItemsDialog(pContext: Context) {
        val dialogBinding = DialogChooseBeItemBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(pContext)
            .setView(dialogBinding.root).setTitle(R.string.choose_item)

        val dialog = builder.create()

        val adapter = BaseOneItemListAdapter<BEGameItem>(
            R.layout.item_be_item,
            { pData, pHolder ->
                val binding = ItemBeItemBinding.bind(pHolder.mItemView)
                val context = pHolder.itemView.context

                binding.root.setOnClickListener {
                    // A listed item goes into the slot at once; the custom entry first opens an id
                    // editor and applies the item it returns.
                    if (!pData.mAppItem) {
                        setItemForSlot(pData)
                        dialog.dismiss()
                    } else {
                        it.context.showEditItemDialog(
                            pContext.getString(R.string.custom_item_id),
                            pContext.getString(R.string.custom_item_id_description),
                            ""
                        ) { _, editedItem ->
                            setItemForSlot(editedItem)
                            dialog.dismiss()
                        }
                    }
                }

                // Block states are shown one per line as key -> value with no newline after the
                // last, so two states give exactly two lines.
                if (pData.mStates.isNotEmpty()) {
                    binding.additionalInfo.showView()
                    var descript = ""
                    var idx = 0
                    for (entry in pData.mStates.entries) {
                        descript += "${entry.key} -> ${entry.value}"

                        if (idx < pData.mStates.size - 1) {
                            descript += "\n"
                        }
                        idx++
                    }
                    binding.additionalInfo.text = descript
                } else if (pData.mItemName.contains("potion")) {
                    val potionName =
                        getGHelper().getNameForItem(pData)

                    binding.additionalInfo.text = potionName
                    binding.additionalInfo.showView()
                } else {
                    binding.additionalInfo.goneView()
                }

                // The texture comes from assets under items/ by the helper's texture name; if no
                // bitmap loads, the empty drawable is shown, and the custom entry uses the app
                // icon.
                if (!pData.mAppItem) {
                    val texturePath =
                        "items/${getGHelper()
                            .getTextureNameForItem(pData)}.png"

                    val bitmap =
                        getBitmapFromAsset(
                            context,
                            texturePath
                        )

                    if (bitmap != null) {
                        binding.itemSlot.setImageDrawable(
                            createNoFilterDrawableFromBitmap(
                                context,
                                bitmap
                            )
                        )
                    } else {
                        binding.itemSlot.setImageResource(R.drawable.empty)
                    }
                } else {
                    binding.itemSlot.setImageResource(R.drawable.ic_launcher_foreground)
                }

                // Listed items get a namespace prefix; the custom entry shows its plain label.
                binding.title.text =
                    if (!pData.mAppItem) "minecraft:${pData.mItemName}" else pData.mItemName

                binding.title.isSelected = true
            },
            null
        )

        // The four armour containers limit the list to matching pieces; any other container, an
        // empty one included, gets every item.
        val items = when (mContainer) {
            "head" -> getNBEHeadItems()
            "leggings" -> getNBELeggingsItems()
            "chest" -> getNBEChestItems()
            "boots" -> getNBEBootsItems()
            else -> getNBEItems()
        }.toMutableList()

        // Inserted at index 0 so the custom entry heads the list; it stays in search results only
        // while its label matches.
        items.add(
            0, BEGameItem(
                pContext.getString(R.string.custom_item_id),
                mAppItem = true
            )
        )

        adapter.setData(items.toMutableList())

        dialogBinding.itemsSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // This search is case-sensitive on the raw item name, unlike the enchantment search,
            // and runs over the list that includes the custom entry.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    adapter.setData(items)
                } else {
                    val filteredList = arrayListOf<BEGameItem>()

                    for (gameItem in items) {
                        if (gameItem.mItemName.contains(s)) {
                            filteredList.add(gameItem)
                        }
                    }

                    adapter.setData(filteredList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        dialogBinding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.itemsList.adapter = adapter

        dialog.show()
    }

    /**
     * Only the name, damage, states and icon are replaced; the slot's stack size, tag and
     * enchantments are kept.
     */
    private fun setItemForSlot(pData: BEGameItem) {
        mSlotItem.mItemName = pData.mItemName
        mSlotItem.mDamage = pData.mDamage

        // A copy: pData is shared by the item list.
        mSlotItem.mStates = HashMap(pData.mStates)
        mSlotItem.mIconName = pData.mIconName

        // The slot itself is re-published, not pData, so its kept fields are what gets saved.
        mSlotViewModel.setGameItem(mSlotItem)

        // A stack of 0, as in an empty slot, becomes 64 so the new item is not saved with no
        // count; the flag is raised meanwhile so the store buttons ignore clicks while the stack
        // observer writes the field.
        if (mSlotViewModel.mGameItem.mStackSize == 0) {
            mSaveState = true
            mSlotViewModel.setStackSize(64)
            mSaveState = false
        }

        // Saves once, after the stack fix, so the listener gets the final item.
        mItemEditListener?.onItemEditListener(mSlotPosition, mSlotViewModel.mGameItem)
    }

    /**
     * Shows the stack store button only while the field differs from the view model's size: typing
     * 32 over 64 shows it, typing 64 again hides it.
     */
    private val mTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(
            pCharSequence: CharSequence?,
            pStart: Int,
            pCount: Int,
            pAfter: Int
        ) {
        }

        override fun onTextChanged(pCharSequence: CharSequence?, pStart: Int, pBefore: Int, pCount: Int) {
            if (pCharSequence == null) return

            if (pCharSequence.toString() != mSlotViewModel.mGameItem.mStackSize.toString()) {
                mFragmentBinding.storeNewStackSize.showView()
            } else {
                mFragmentBinding.storeNewStackSize.goneView()
            }
        }

        override fun afterTextChanged(pEditable: Editable?) {}
    }

    private val mTagTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(
            pCharSequence: CharSequence?,
            pStart: Int,
            pCount: Int,
            pAfter: Int
        ) {
        }

        override fun onTextChanged(pCharSequence: CharSequence?, pStart: Int, pBefore: Int, pCount: Int) {
            if (pCharSequence == null) return

            // Shows the tag store button only while the text differs from the item's display name;
            // typing the name back hides it.
            if (pCharSequence.toString() != mSlotViewModel.mGameItem.mDisplayName) {
                mFragmentBinding.storeNewTag.showView()
            } else {
                mFragmentBinding.storeNewTag.goneView()
            }
        }

        override fun afterTextChanged(pEditable: Editable?) {}
    }

    /**
     * Dismisses the dialog if it is still showing and clears its dismiss message before the base
     * class tears the view down.
     */
    override fun onDestroyView() {
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        dialog?.setDismissMessage(null)

        super.onDestroyView()
    }
}
