/*
 * Lists the tile entities of the world chosen in the activity-shared WorldViewModel, with a
 * shimmer placeholder shown until data arrives. Each time the selected world is emitted, the
 * fragment asks TileEntityListViewModel for that world's list and observes the result, passing it
 * to an inner adapter that replaces all its rows. Each row holder picks an asset icon from the
 * tile type and its NBT data, shows the distance, opens an edit dialog on tap and shows the raw
 * NBT on long press. The holder is handed to the edit dialog as its change listener.
 */
package dev.ixtetec.inveditormc.ui.tileentity_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.facebook.shimmer.ShimmerFrameLayout
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.FragmentRecyclerListShimmerBinding
import dev.ixtetec.inveditormc.databinding.ItemWorldBinding
import dev.ixtetec.inveditormc.ui.inventory_edit.UpdateInventoryListener
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.unlib.interfaces.RecyclerAdapterSizeListener
import dev.ixtetec.unlib.ui.fragment.UnLibFragment
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.showView
import java.text.DecimalFormat
import java.util.Locale

class TileEntityListFragment : UnLibFragment(R.layout.fragment_recycler_list_shimmer),
    RecyclerAdapterSizeListener {
    private val mFragmentBinding: FragmentRecyclerListShimmerBinding by viewBinding(CreateMethod.BIND)
    private val mEntityViewModel: TileEntityListViewModel by viewModels()
    private val mSelectedWorldViewModel: WorldViewModel by activityViewModels()
    private val mAdapter = TileEntityAdapter()

    /**
     * Assigned in onViewCreated, before the observers below can fire and use it.
     */
    private lateinit var mShimmerFrameLayout: ShimmerFrameLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mShimmerFrameLayout = mFragmentBinding.vShimmerFrameLayout

        mFragmentBinding.list.layoutManager = LinearLayoutManager(requireContext())
        mFragmentBinding.list.setHasFixedSize(true)

        mFragmentBinding.list.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        mFragmentBinding.list.adapter = mAdapter

        // The returned list LiveData is observed with the view lifecycle, so updates stop when the
        // view is destroyed.
        mSelectedWorldViewModel.mSelectedWorld.observe(viewLifecycleOwner) {
            mEntityViewModel.getTileEntitiesList(it).observe(viewLifecycleOwner) { pData ->
                if (pData != null)
                    mShimmerFrameLayout.goneView()

                infoLog("tile entity list size = " + pData?.size)

                mAdapter.setData(pData)
            }
        }
    }

    inner class EntityViewHolder(private val mBindView: ItemWorldBinding) :
        RecyclerView.ViewHolder(mBindView.root), UpdateInventoryListener {

        fun setEntityData(pData: TileEntityItem) {
            val nbtData = pData.pNBTData
            val tileIdentifier = pData.mTileIdentifier

            // Icon asset name derived from the tile type and its NBT data
            var iconName: String

            when (tileIdentifier) {
                "Bed" -> {
                    // Uses the bed's color byte, so a color of 14 gives the icon name "bed_14".
                    iconName = "bed_${nbtData.getByte("color")}"
                }
                "FlowerPot" -> {
                    val plantBlock = nbtData.getCompound("PlantBlock")
                    // Strips the namespace, so "minecraft:sapling" becomes "sapling".
                    iconName = plantBlock.getString("name").replace("minecraft:", "")

                    // Saplings take their sapling_type, so "oak" gives "oak_sapling". Red flowers
                    // take their flower_type, and tulips are reordered, so "tulip_red" gives
                    // "red_tulip". An empty plant name falls back to "flower_pot".
                    when (iconName) {
                        "sapling" -> iconName =
                            "${plantBlock.getCompound("states").getString("sapling_type")}_sapling"
                        "red_flower" -> {
                            iconName = plantBlock.getCompound("states").getString("flower_type")

                            if (iconName.contains("tulip_"))
                                iconName = "${iconName.replace("tulip_", "")}_tulip"
                        }
                        "" -> iconName = "flower_pot"
                    }
                }
                else -> {
                    // Locale.ROOT keeps the result the same on every device locale, so "Chest"
                    // always gives "chest".
                    iconName = tileIdentifier.lowercase(Locale.ROOT)
                }
            }

            // An empty identifier shows a placeholder title instead of a blank row.
            mBindView.title.text =
                tileIdentifier.ifEmpty { "Undefined Tile!" }

            mBindView.subtitle.showView()
            // The "#.##" pattern keeps at most two decimals, so 3.456 shows as "3.46" and 5.0
            // shows as "5".
            mBindView.subtitle.text =
                getString(
                    R.string.blocks_away,
                    DecimalFormat("#.##").format(pData.nDistanceToPlayer)
                )

            // The icon is loaded from the app's bundled assets; the file name comes from iconName
            // worked out above.
            mBindView.worldIcon.load("file:///android_asset/items/${iconName}.png")

            mBindView.root.setOnClickListener {
                // The holder itself is passed as the listener, so changes made in the dialog reach
                // onDataChange below.
                EditTileEntityFragment.newInstance(
                    pData, this
                ).show(parentFragmentManager, "edit_tile")
            }

            mBindView.root.setOnLongClickListener {
                it.context.dialog(null, nbtData.toString())
                // Returning true consumes the long press, so the tap handler does not also open
                // the editor.
                true
            }
        }

        override fun onDataChange(pSlotId: Int, pItemSlot: BEGameItem?) {
            // Does nothing while no world is selected.
            mSelectedWorldViewModel.mSelectedWorld.value?.let {
                mEntityViewModel.getTileEntitiesList(it)
            }
        }
    }

    inner class TileEntityAdapter : RecyclerView.Adapter<EntityViewHolder>() {
        private val mEntities = mutableListOf<TileEntityItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntityViewHolder {
            val bind =
                ItemWorldBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return EntityViewHolder(bind)
        }

        override fun onBindViewHolder(holder: EntityViewHolder, position: Int) {
            holder.setEntityData(mEntities[position])
        }

        override fun getItemCount(): Int = mEntities.size

        fun setData(pData: List<TileEntityItem>?) {
            // A null list is ignored. Otherwise the whole list is replaced and every row is
            // rebound, because the next line notifies the full set as changed.
            if (pData == null) return

            mEntities.clear()
            mEntities.addAll(pData)

            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing with the size it is given.
     */
    override fun totalItems(size: Int) {}
}
