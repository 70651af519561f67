/*
 * Shows the selected world's settings in an editable form and writes each change back through
 * mSelectedWorldViewModel. In onViewCreated, the selected world is read once. Click, long-click,
 * spinner and checkbox handlers are attached for it, and loading of its parameters is started. An
 * observer on mWorldParametersLiveData then fills every field on each emission. The four text
 * fields are refreshed through silenceSetText, which swaps the watcher stored in the matching
 * n-field around each write made from code. Level saves report back through setResult, because the
 * fragment passes itself as the ResultListener.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.checkbox.MaterialCheckBox

import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.items.WorldParametersItem
import dev.ixtetec.inveditormc.ui.core.CoreWorldEditFragment
import dev.ixtetec.inveditormc.ui.inventory_edit.ResultListener
import dev.ixtetec.inveditormc.utils.editPlayerTag
import dev.ixtetec.inveditormc.utils.readPlayerTag
import dev.ixtetec.unlib.utils.copyToBuffer
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.millisToHumanViewDMYT
import dev.ixtetec.unlib.utils.simpleTry
import dev.ixtetec.unlib.utils.visibleView

import java.text.DecimalFormat

class WorldEditFragment : CoreWorldEditFragment(R.layout.fragment_world_edit), ResultListener {
    /**
     * CreateMethod.BIND wraps the view the superclass inflates from R.layout.fragment_world_edit
     * instead of inflating a new one, so the binding is only usable while that view exists.
     */
    val mFragmentWorldEditBinding: FragmentWorldEditBinding by viewBinding(CreateMethod.BIND)

    /**
     * Each of these four holds the watcher currently attached to one text field (level, world
     * name, time, health), so the next silenceSetText call can detach it before writing. Each is
     * null until its first write.
     */
    private var nLevelChangeListener: TextWatcher? = null
    private var nTextChangeListener: TextWatcher? = null
    private var nTimeChangeListener: TextWatcher? = null
    private var nHealthChangeListener: TextWatcher? = null

    /**
     * Lazy because resources need an attached context; the first read happens in onViewCreated
     * when the spinners are built. Array order defines the index each spinner reports to its
     * handler.
     */
    private val cGeneratorTypeList by lazy { resources.getStringArray(R.array.world_generator_types) }
    private val cDifficultyList by lazy { resources.getStringArray(R.array.world_difficult_types) }
    private val cGameTypeList by lazy { resources.getStringArray(R.array.world_game_types) }

    /**
     * Detaches pListener before setText, so a value pushed in from code is not handled as a user
     * edit. pListenerInit runs only after the text is set, so any watcher it attaches does not see
     * this write. The caller stores the returned watcher in the same field it passed as pListener,
     * which keeps the next detach aimed at the right watcher.
     */
    private fun silenceSetText(editText: EditText, pText: String, pListener: TextWatcher?, pListenerInit: () -> TextWatcher?): TextWatcher? {
        editText.removeTextChangedListener(pListener)
        editText.setText(pText)
        return pListenerInit.invoke()
    }

    var mToast: Toast? = null

    /**
     * spinner_item draws the closed spinner and the platform dropdown layout draws the open list;
     * the selected index reaches onItemSelected through SpinnerItemSelectedListener.
     */
    private fun initSpinner(
        spinner: AppCompatSpinner,
        pDataList: Array<String>,
        onItemSelected: (Int) -> Unit
    ) {
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            pDataList
        )

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = arrayAdapter

        spinner.onItemSelectedListener = SpinnerItemSelectedListener { onItemSelected(it) }
    }

    /**
     * Every change of the checked state, whether tapped or assigned from code, passes pName and
     * the new state to WorldParameterBuilderLambda inside writeLevelDatChanges.
     */
    private fun initWorldParameter(checkBox: MaterialCheckBox, pWorldItem: WorldItem, pName: String) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            mSelectedWorldViewModel.writeLevelDatChanges(pWorldItem) {
                WorldParameterBuilderLambda(pName, isChecked)(it)
            }
        }
    }

    /**
     * Unlike initWorldParameter, one toggle updates two places: first the writeLevelDatChanges
     * block, then the player tag through editPlayerTag with AbilityMapLambda, both with the same
     * name and state.
     */
    private fun initAbilityParameter(checkBox: MaterialCheckBox, pWorldItem: WorldItem, pName: String) {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            mSelectedWorldViewModel.writeLevelDatChanges(pWorldItem) {
                InitAbilityBuilderLambda(pName, isChecked)(it)
            }
            editPlayerTag(pWorldItem, AbilityMapLambda(pName, isChecked))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spawn views are hidden before any world data is read, and nothing in this class
        // shows them again.
        mFragmentWorldEditBinding.spawnTitle.goneView()
        mFragmentWorldEditBinding.spawnX.goneView()
        mFragmentWorldEditBinding.spawnY.goneView()
        mFragmentWorldEditBinding.spawnZ.goneView()

        // Read once. If no world is selected, none of the handlers below are attached, and the
        // form is filled only by the observer.
        val selectedWorld = mSelectedWorldViewModel.mSelectedWorld.value

        selectedWorld?.apply {
            mFragmentWorldEditBinding.storeLevelValue.setOnClickListener {
                // Blank or non-numeric input saves level 0; for example "abc" becomes 0f and
                // "12.5" becomes 12.5f.
                val currentValue = try {
                    mFragmentWorldEditBinding.level.text.toString().toFloat()
                } catch (ignored: Exception) {
                    0f
                }

                // The button is hidden before the write; the outcome arrives later in setResult,
                // because this fragment is passed as the ResultListener.
                mFragmentWorldEditBinding.storeLevelValue.goneView()
                mSelectedWorldViewModel.writePlayerLevel(this, currentValue, this@WorldEditFragment)
            }

            // The loaded values come back through mWorldParametersLiveData, whose observer below
            // fills the form.
            mSelectedWorldViewModel.loadWorldParams(this)
            mFragmentWorldEditBinding.seed.setOnLongClickListener {
                showDataDialog(it, this)
                true
            }

            mFragmentWorldEditBinding.health.setOnLongClickListener {
                showPlayerDataDialog(it, this)
                true
            }

            mFragmentWorldEditBinding.maxLevel.setOnClickListener {
                // This is a plain setText, not silenceSetText, so an attached level watcher
                // handles it like typed input.
                mFragmentWorldEditBinding.level.setText("24791.0")
            }

            mFragmentWorldEditBinding.restoreHealth.setOnClickListener {
                // The health is written first, then the field is refreshed with its watcher
                // swapped out so the display update is not handled as an edit.
                // DecimalFormat("#.#") shows 20f as "20".
                mSelectedWorldViewModel.writePlayerHealth(this, 20f, true)
                nHealthChangeListener = silenceSetText(
                    mFragmentWorldEditBinding.health,
                    DecimalFormat("#.#").format(20f),
                    nHealthChangeListener,
                    HealthChangeListenerProvider(this@WorldEditFragment, mFragmentWorldEditBinding, this@apply)
                )
            }

            mFragmentWorldEditBinding.maxHealth.setOnClickListener {
                // Short.MAX_VALUE.toFloat() is 32767.0, displayed as "32767". Unlike
                // restoreHealth, this call passes no third argument.
                mSelectedWorldViewModel.writePlayerHealth(this, Short.MAX_VALUE.toFloat())
                nHealthChangeListener = silenceSetText(
                    mFragmentWorldEditBinding.health,
                    DecimalFormat("#.#").format(Short.MAX_VALUE.toFloat()),
                    nHealthChangeListener,
                    HealthChangeListenerProvider(this@WorldEditFragment, mFragmentWorldEditBinding, this@apply)
                )
            }
            // Each handler receives the fragment and the world. The selection shown by each
            // spinner is set later by the observer's updaters, once values arrive.
            initSpinner(mFragmentWorldEditBinding.difficultSpinner, cDifficultyList, DifficultyChangeHandler(this@WorldEditFragment, this))
            initSpinner(mFragmentWorldEditBinding.gameTypeSpinner, cGameTypeList, GameTypeChangeHandler(this@WorldEditFragment, this))
            initSpinner(mFragmentWorldEditBinding.generatorSpinner, cGeneratorTypeList, GeneratorChangeHandler(this@WorldEditFragment, this))
            // Names are passed exactly as written, with mixed case included: SpawnV1Villagers,
            // educationFeaturesEnabled and spawnMobs sit beside all-lowercase names.
            initWorldParameter(mFragmentWorldEditBinding.spawnV1Villagers, this, "SpawnV1Villagers")
            initWorldParameter(mFragmentWorldEditBinding.doDaylightCycle, this, "dodaylightcycle")
            initWorldParameter(mFragmentWorldEditBinding.doEntityDrops, this, "doentitydrops")
            initWorldParameter(mFragmentWorldEditBinding.doFireTick, this, "dofiretick")
            initWorldParameter(
                mFragmentWorldEditBinding.doImmediateRespawn,
                this,
                "doimmediaterespawn"
            )
            initWorldParameter(mFragmentWorldEditBinding.doInsomnia, this, "doinsomnia")
            initWorldParameter(mFragmentWorldEditBinding.doMobLoot, this, "domobloot")
            initWorldParameter(mFragmentWorldEditBinding.doMobSpawning, this, "domobspawning")
            initWorldParameter(mFragmentWorldEditBinding.doTileDrops, this, "dotiledrops")
            initWorldParameter(mFragmentWorldEditBinding.doWeatherCycle, this, "doweathercycle")
            initWorldParameter(mFragmentWorldEditBinding.drowningDamage, this, "drowningdamage")
            initWorldParameter(
                mFragmentWorldEditBinding.educationFeaturesEnabled,
                this,
                "educationFeaturesEnabled"
            )
            initWorldParameter(mFragmentWorldEditBinding.fallDamage, this, "falldamage")
            initWorldParameter(mFragmentWorldEditBinding.fireDamage, this, "firedamage")
            initWorldParameter(mFragmentWorldEditBinding.freezeDamage, this, "freezedamage")
            initWorldParameter(mFragmentWorldEditBinding.keepInventory, this, "keepinventory")
            initWorldParameter(mFragmentWorldEditBinding.mobGriefing, this, "mobgriefing")
            initWorldParameter(
                mFragmentWorldEditBinding.naturalRegeneration,
                this,
                "naturalregeneration"
            )
            initWorldParameter(mFragmentWorldEditBinding.showCoordinates, this, "showcoordinates")
            initWorldParameter(
                mFragmentWorldEditBinding.showDeathMessages,
                this,
                "showdeathmessages"
            )
            initWorldParameter(mFragmentWorldEditBinding.showTags, this, "showtags")
            initWorldParameter(mFragmentWorldEditBinding.spawnMobs, this, "spawnMobs")
            initWorldParameter(mFragmentWorldEditBinding.tntExplodes, this, "tntexplodes")
            // This is the only checkbox wired through initAbilityParameter, so it is the only one
            // that also edits the player tag.
            initAbilityParameter(mFragmentWorldEditBinding.buildAbility, this, "build")
        }

        // Tied to viewLifecycleOwner, so emissions stop reaching this block once the view is
        // destroyed. A null item means loading has not finished; an item without mWorldItem is
        // skipped too; both cases leave the form unchanged.
        mSelectedWorldViewModel.mWorldParametersLiveData.observe(viewLifecycleOwner) { worldParametersItem ->
            if (worldParametersItem == null) {
                infoLog("still loading...")
                return@observe
            } else if (worldParametersItem.mWorldItem == null) {
                infoLog("world is null!")
                return@observe
            }

            mFragmentWorldEditBinding.apply {
                folderText.text = getString(R.string.world_folder_name, worldParametersItem.mFolderName)



                // The four text fields share one pattern: the old watcher comes out, the value
                // goes in, and a fresh watcher from the factory is stored back into the field.
                // Repeated emissions therefore replace the watcher instead of piling them up.
                nTextChangeListener = silenceSetText(
                    worldName,
                    worldParametersItem.mLevelName,
                    nTextChangeListener,
                    NameWatcherFactory(this@WorldEditFragment, mFragmentWorldEditBinding, worldParametersItem)
                )


                // DecimalFormat("#.#") keeps at most one decimal, so 12.5 shows as "12.5" and 20.0
                // as "20".
                nHealthChangeListener = silenceSetText(
                    health,
                    DecimalFormat("#.#").format(worldParametersItem.mPlayerHealth),
                    nHealthChangeListener,
                    HealthWatcherFactory(this@WorldEditFragment, mFragmentWorldEditBinding, worldParametersItem)
                )


                nLevelChangeListener = silenceSetText(
                    level,
                    DecimalFormat("#.#").format(worldParametersItem.mPlayerLevel),
                    nLevelChangeListener,
                    LevelWatcherFactory(this@WorldEditFragment, mFragmentWorldEditBinding, worldParametersItem)
                )

                nTimeChangeListener = silenceSetText(
                    time,
                    worldParametersItem.mWorldTime.toString(),
                    nTimeChangeListener,
                    TimeWatcherFactory(this@WorldEditFragment, mFragmentWorldEditBinding, worldParametersItem)
                )

                // Captured per emission, so the click handler copies the seed from the latest
                // fill. A seed of 0 is displayed but not copied.
                val seedValue = worldParametersItem.mSeed

                seed.setOnClickListener {
                    if (seedValue != 0L)
                        requireContext().copyToBuffer(seedValue.toString())
                }
                seed.text =
                    getString(R.string.seed_title, seedValue.toString())

                lastPlayed.text = getString(
                    R.string.last_played_title,
                    worldParametersItem.mLastPlayed.millisToHumanViewDMYT()
                )

                setDay.setOnClickListener {
                    // Round down to the start of the current in-game day
                    val lDayTicks = time.text.toString().ifEmpty { "0" }.let {
                        // Unparsable text counts as 0. Long division truncates toward zero, so
                        // 30500 gives 24000, 23999 gives 0, and -30000 gives -24000.
                        var timeLong = try {
                            it.toLong()
                        } catch (ignored: Exception) {
                            0L
                        }

                        val dayLengthTicks = 24_000L

                        timeLong = (timeLong / dayLengthTicks) * dayLengthTicks

                        timeLong
                    }

                    // This is a plain setText, so the attached time watcher also sees the value;
                    // TimeUpdater then writes it inside simpleTry.
                    time.setText(lDayTicks.toString())
                    simpleTry {
                        TimeUpdater(this@WorldEditFragment, worldParametersItem, lDayTicks)()
                    }
                }


                setNight.setOnClickListener {
                    // Start of the current in-game day plus the night offset
                    val lNightTicks = time.text.toString().ifEmpty { "0" }.let {
                        var timeLong = try {
                            it.toLong()
                        } catch (ignored: Exception) {
                            0L
                        }

                        val dayLengthTicks = 24_000L

                        // Example: 30500 gives 24000 + 18000 = 42000, and any value from 24000 to
                        // 47999 gives the same 42000.
                        timeLong = (timeLong / dayLengthTicks) * dayLengthTicks + 18_000L

                        timeLong
                    }

                    time.setText(lNightTicks.toString())
                    simpleTry {
                        TimeUpdater(this@WorldEditFragment, worldParametersItem, lNightTicks)()
                    }
                }

                // Each sync runs in its own simpleTry, so a failure in one spinner does not stop the
                // others.
                simpleTry {
                    DifficultySelectionUpdater(mFragmentWorldEditBinding, worldParametersItem)()
                }
                simpleTry {
                    GameTypeSelector(mFragmentWorldEditBinding, worldParametersItem)()
                }
                simpleTry {
                    GeneratorSelectionUpdater(mFragmentWorldEditBinding, worldParametersItem)()
                }

                // The listeners from initWorldParameter and initAbilityParameter stay attached. A
                // CompoundButton notifies only when its state changes, so an assignment that flips
                // a box reruns its write, while assigning the state it already has does not.
                spawnV1Villagers.isChecked =
                    worldParametersItem.mSpawnV1Villagers
                doDaylightCycle.isChecked =
                    worldParametersItem.mDoDaylightCycle
                doEntityDrops.isChecked =
                    worldParametersItem.mDoEntityDrops
                doFireTick.isChecked =
                    worldParametersItem.mDoFireTick
                doImmediateRespawn.isChecked =
                    worldParametersItem.mDoImmediateRespawn
                doInsomnia.isChecked =
                    worldParametersItem.mDoInsomnia
                doMobLoot.isChecked =
                    worldParametersItem.mDoMobLoot
                doMobSpawning.isChecked =
                    worldParametersItem.mDoMobSpawning
                doTileDrops.isChecked =
                    worldParametersItem.mDoTileDrops
                doWeatherCycle.isChecked =
                    worldParametersItem.mDoWeatherCycle
                drowningDamage.isChecked =
                    worldParametersItem.mDrowningDamage
                educationFeaturesEnabled.isChecked =
                    worldParametersItem.mEducationFeaturesEnabled
                fallDamage.isChecked =
                    worldParametersItem.mFallDamage
                fireDamage.isChecked =
                    worldParametersItem.mFireDamage
                freezeDamage.isChecked =
                    worldParametersItem.mFreezeDamage
                keepInventory.isChecked =
                    worldParametersItem.mKeepInventory
                mobGriefing.isChecked =
                    worldParametersItem.mMobGriefing
                naturalRegeneration.isChecked =
                    worldParametersItem.mNaturalRegeneration
                showCoordinates.isChecked =
                    worldParametersItem.mShowCoordinates
                showDeathMessages.isChecked =
                    worldParametersItem.mShowDeathMessages
                showTags.isChecked =
                    worldParametersItem.mShowTags
                spawnMobs.isChecked =
                    worldParametersItem.mSpawnMobs
                tntExplodes.isChecked =
                    worldParametersItem.mTntExplodes
                buildAbility.isChecked =
                    worldParametersItem.mBuild
            }
        }
    }

    /**
     * Each of these four methods attaches a new watcher to editText and returns it, so the caller
     * can keep it and later remove it through silenceSetText. Calling one twice without removing
     * the first watcher leaves both attached.
     */
    fun timeChangeListener(editText: EditText, pWorldItem: WorldItem): TextWatcher {
        val textWatcher = TimeTextWatcher(this, pWorldItem)
        editText.addTextChangedListener(textWatcher)

        return textWatcher
    }

    fun nameChangeListener(editText: EditText, pWorldItem: WorldItem): TextWatcher {
        val textWatcher = NameChangeWatcher(this, pWorldItem)
        editText.addTextChangedListener(textWatcher)

        return textWatcher
    }

    fun healthChangeListener(editText: EditText, pWorldItem: WorldItem): TextWatcher {
        val textWatcher = HealthChangeWatcher(this, pWorldItem)
        editText.addTextChangedListener(textWatcher)

        return textWatcher
    }

    /**
     * Unlike the other three, it receives the whole WorldParametersItem instead of a WorldItem.
     */
    fun levelChangeListener(
        editText: EditText,
        pWorldParametersItem: WorldParametersItem
    ): TextWatcher {
        val textWatcher = LevelChangeWatcher(this, pWorldParametersItem)
        editText.addTextChangedListener(textWatcher)

        return textWatcher
    }

    private fun showDataDialog(view: View, pWorldItem: WorldItem) {
        // Reached by long-pressing the seed. ShowDataDialogAction gets the pressed view and runs
        // inside the writeLevelDatChanges block.
        mSelectedWorldViewModel.writeLevelDatChanges(pWorldItem) {
            ShowDataDialogAction(view)(it)
        }
    }

    private fun showPlayerDataDialog(view: View, pWorldItem: WorldItem) {
        // Reached by long-pressing the health field. It shows readPlayerTag's result as text,
        // using the pressed view's context.
        view.context.dialog(
            message = readPlayerTag(pWorldItem).toString()
        )
    }

    /**
     * Called through ResultListener, for example after writePlayerLevel from the storeLevelValue
     * handler.
     */
    override fun setResult(pResult: Int) {
        // The save toasts and the error dialog, as the other editors show them in their setResult.
        SetResultHandler(this, pResult)()
        simpleTry {
            // A result of 0 hides the menu button; any other value shows it.
            when (pResult) {
                0 -> {
                    mFragmentWorldEditBinding.menuButton.goneView()
                }
                else -> {
                    mFragmentWorldEditBinding.menuButton.visibleView()
                }
            }
        }
    }
}
