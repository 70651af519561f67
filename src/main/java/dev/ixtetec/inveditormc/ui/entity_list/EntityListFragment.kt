/*
 * Lists the entities of the world chosen in the activity-wide WorldViewModel and runs per-entity
 * actions on them. onViewCreated wires a RecyclerView to EntityAdapter and, for each selected
 * world, observes the list that EntityListViewModel returns, hiding the shimmer once real data
 * arrives. A tapped row opens a dialog of the view model's actions. runAction executes the chosen
 * one on the IO dispatcher, and setResult maps its integer result to a toast, an error dialog or,
 * on success, a reload of the list; the rename code opens a name prompt instead. mToast holds the
 * last toast shown: it is handed to each new makeToast call and cancelled when the prompt opens.
 */
package dev.ixtetec.inveditormc.ui.entity_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.FragmentRecyclerListShimmerBinding
import dev.ixtetec.inveditormc.databinding.ItemWorldBinding
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.utils.showEditTextDialog
import dev.ixtetec.unlib.ui.fragment.UnLibFragment
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.makeToast
import dev.ixtetec.unlib.utils.showView
import dev.ixtetec.unlib.utils.simpleTry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DecimalFormat

/**
 * The layout comes from the constructor argument, so the delegate below only binds to it
 * (CreateMethod.BIND) instead of inflating it.
 */
class EntityListFragment : UnLibFragment(R.layout.fragment_recycler_list_shimmer) {
    private val mFragmentBinding: FragmentRecyclerListShimmerBinding by viewBinding(CreateMethod.BIND)
    private val mEntityViewModel: EntityListViewModel by viewModels()
    private val mSelectedWorldViewModel: WorldViewModel by activityViewModels()
    /**
     * Belongs to the fragment, not to its view; its rows are replaced each time the observed list
     * delivers data.
     */
    private val mAdapter = EntityAdapter()
    private var mToast: Toast? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mFragmentBinding.list.layoutManager = LinearLayoutManager(requireContext())
        mFragmentBinding.list.setHasFixedSize(true)
        mFragmentBinding.list.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        // Adapter and layout manager are set before any world is observed, so the first delivered
        // list has somewhere to go.
        mFragmentBinding.list.adapter = mAdapter

        mSelectedWorldViewModel.mSelectedWorld.observe(viewLifecycleOwner) {
            // The view model sorts the list nearest the player first.
            mEntityViewModel.getEntitiesList(it).observe(viewLifecycleOwner) { pData ->
                if (pData != null)
                    // Only a non-null list counts as loaded; a null value keeps the shimmer
                    // showing.
                    mFragmentBinding.vShimmerFrameLayout.goneView()

                mAdapter.setData(pData)
            }
        }
    }

    /**
     * Runs an action on IO, as every db access blocks. The rename action only answers
     * cMobEditNameDialog, so its name dialog opens then and the write follows its OK.
     */
    private fun runAction(pEntityItem: EntityItem, pAction: (WorldItem) -> Int) {
        // With no world selected, nothing runs and no saving toast appears.
        val nWorld = mSelectedWorldViewModel.mSelectedWorld.value ?: return
        // The saving toast appears before the action starts, because the action itself runs off
        // the main thread.
        setResult(123)

        // Tied to the view lifecycle, so once the view is destroyed the main-thread part below is
        // skipped and never touches mFragmentBinding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val nResult = pAction(nWorld)

            withContext(Dispatchers.Main) {
                // Example: choosing rename makes the action return cMobEditNameDialog. The dialog
                // opens prefilled with the current custom name, and its OK calls runAction again
                // with editEntityName, whose result then goes to setResult like any other action.
                if (nResult == cMobEditNameDialog) {
                    // Nothing is saved yet, so the saving toast goes.
                    mToast?.cancel()
                    requireContext().showEditTextDialog(
                        getString(R.string.rename_entity), "", pEntityItem.mCustomName
                    ) { _, pName ->
                        runAction(pEntityItem) {
                            // pName is the dialog's text, converted as it stands.
                            mEntityViewModel.editEntityName(it, pEntityItem, pName.toString())
                        }
                    }
                } else {
                    // Every result other than the rename code, including 1, 0 and -1, is handled
                    // by setResult.
                    setResult(nResult)
                }
            }
        }
    }

    // Result codes as the other editors use them: 123 saving, 1 saved, -1 busy, 0 failed.
    private fun setResult(pResult: Int) {
        // Read from the view, and only on the main thread, where setResult is called.
        val context = mFragmentBinding.root.context
        when (pResult) {
            0 -> simpleTry {
                context.dialog(message = context.getString(R.string.something_went_wrong_restart_world))
            }
            -1 -> mToast = context.makeToast(R.string.please_wait_saving_previous_changes, pToast = mToast)
            123 -> mToast = context.makeToast(R.string.saving, pToast = mToast)
            // Only success reloads the list. The busy and failure codes leave it as it is, and an
            // unknown code does nothing.
            1 -> {
                mToast = context.makeToast(R.string.success_save, pToast = mToast)
                // The same LiveData is refilled, so the observer above redraws the list.
                mEntityViewModel.getEntitiesList(mSelectedWorldViewModel.mSelectedWorld.value)
            }
        }
    }

    inner class EntityViewHolder(private val mBindView: ItemWorldBinding) :
        RecyclerView.ViewHolder(mBindView.root) {

        fun setEntityData(pData: EntityItem) {
            // Example: a custom name Bob on minecraft:cow gives the title Bob (minecraft:cow); an
            // empty name shows just the identifier.
            mBindView.title.text =
                if (pData.mCustomName.isEmpty()) pData.mMobIdentifier
                else "${pData.mCustomName} (${pData.mMobIdentifier})"

            mBindView.subtitle.showView()
            // The pattern #.## keeps at most two decimals and drops trailing zeros, so 3.456 shows
            // as 3.46 and 5.0 as 5.
            mBindView.subtitle.text =
                getString(
                    R.string.blocks_away,
                    DecimalFormat("#.##").format(pData.nDistanceToPlayer)
                )

            mBindView.root.setOnClickListener {
                // The list is read when the row is tapped. The same list supplies both the labels
                // and the index pWhich, so each label stays matched to its action.
                val nActions = mEntityViewModel.nEntityActions
                AlertDialog.Builder(it.context)
                    .setTitle(mBindView.title.text)
                    .setItems(nActions.map { pItem -> getString(pItem.pTextId) }.toTypedArray()) { _, pWhich ->
                        runAction(pData) { pWorld -> nActions[pWhich].pAction(pWorld, pData) }
                    }
                    .show()
            }
        }
    }

    inner class EntityAdapter : RecyclerView.Adapter<EntityViewHolder>() {
        private val mEntities = mutableListOf<EntityItem>()

        /**
         * Inflated against the parent without attaching; RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntityViewHolder =
            EntityViewHolder(ItemWorldBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: EntityViewHolder, position: Int) {
            holder.setEntityData(mEntities[position])
        }

        override fun getItemCount(): Int = mEntities.size

        fun setData(pData: List<EntityItem>?) {
            // A null list leaves the rows already shown unchanged.
            if (pData == null) return

            // The items are copied into the adapter's own list, so later changes to the list that
            // pData refers to reach the rows only through the next setData.
            mEntities.clear()
            mEntities.addAll(pData)
            // A full refresh, since no diff against the old rows is computed.
            notifyDataSetChanged()
        }
    }
}
