/*
 * Wraps the world-edit layout, rooted at a ScrollView, in one object whose public final fields
 * give typed access to its check boxes, spinners, text inputs, buttons and PrefsTextView labels.
 * Callers get an instance from either inflate overload, which creates the hierarchy and passes its
 * root to bind, or by calling bind on a root inflated elsewhere. bind tries the ids one at a time
 * in field order and throws at the first lookup that returns null, so a binding exists with every
 * view present or not at all. The class keeps no state beyond the view references, and it sets no
 * listeners or values.
 */
package dev.ixtetec.inveditormc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.unlib.view.PrefsTextView;

/**
 * Holds the 51 views of fragment_world_edit, all non-null. The private constructor is reached
 * only from bind, after every lookup has succeeded. The fields are the views inside the hierarchy
 * rooted at rootView, so changes made through them show on screen.
 */
public final class FragmentWorldEditBinding implements ViewBinding {
  /**
   * This is the object getRoot returns, typed as ScrollView rather than View so callers can use it
   * as a ScrollView without casting.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and lookups in bind all run in the same order. A new view
   * therefore needs a field, a parameter and a lookup, with its argument placed at the matching
   * position in the constructor call.
   */
  @NonNull
  public final PrefsTextView abilities;

  @NonNull
  public final PrefsTextView additionalInformation;

  @NonNull
  public final MaterialCheckBox buildAbility;

  /**
   * Like gameTypeSpinner and generatorSpinner, this field is a bare reference. The binding sets no
   * adapter or selection listener, so the caller has to supply both.
   */
  @NonNull
  public final AppCompatSpinner difficultSpinner;

  @NonNull
  public final PrefsTextView difficultyNameTitle;

  /**
   * This is the first of many MaterialCheckBox fields. The binding never touches their checked
   * state, so each one shows whatever the layout declares until a caller changes it.
   */
  @NonNull
  public final MaterialCheckBox doDaylightCycle;

  @NonNull
  public final MaterialCheckBox doEntityDrops;

  @NonNull
  public final MaterialCheckBox doFireTick;

  @NonNull
  public final MaterialCheckBox doImmediateRespawn;

  @NonNull
  public final MaterialCheckBox doInsomnia;

  @NonNull
  public final MaterialCheckBox doMobLoot;

  @NonNull
  public final MaterialCheckBox doMobSpawning;

  @NonNull
  public final MaterialCheckBox doTileDrops;

  @NonNull
  public final MaterialCheckBox doWeatherCycle;

  @NonNull
  public final MaterialCheckBox drowningDamage;

  @NonNull
  public final MaterialCheckBox educationFeaturesEnabled;

  @NonNull
  public final MaterialCheckBox fallDamage;

  @NonNull
  public final MaterialCheckBox fireDamage;

  /**
   * PrefsTextView comes from dev.ixtetec.unlib.view. bind assigns it through the generic lookup,
   * so a view with this id but of another class fails with ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final PrefsTextView folderText;

  @NonNull
  public final MaterialCheckBox freezeDamage;

  @NonNull
  public final PrefsTextView gameTypeNameTitle;

  @NonNull
  public final AppCompatSpinner gameTypeSpinner;

  @NonNull
  public final PrefsTextView generatorNameTitle;

  @NonNull
  public final AppCompatSpinner generatorSpinner;

  /**
   * health, level, time and worldName are TextInputEditText, while spawnX, spawnY and spawnZ are
   * plain EditText. Since TextInputEditText is a subclass of EditText, code that handles all seven
   * together can treat them as EditText.
   */
  @NonNull
  public final TextInputEditText health;

  @NonNull
  public final MaterialCheckBox keepInventory;

  @NonNull
  public final PrefsTextView lastPlayed;

  @NonNull
  public final TextInputEditText level;

  /**
   * This is one of seven Button fields, along with maxLevel, menuButton, restoreHealth, setDay,
   * setNight and storeLevelValue. The binding attaches no click handlers to any of them.
   */
  @NonNull
  public final Button maxHealth;

  @NonNull
  public final Button maxLevel;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final MaterialCheckBox mobGriefing;

  @NonNull
  public final MaterialCheckBox naturalRegeneration;

  @NonNull
  public final Button restoreHealth;

  @NonNull
  public final PrefsTextView seed;

  @NonNull
  public final Button setDay;

  @NonNull
  public final Button setNight;

  @NonNull
  public final MaterialCheckBox showCoordinates;

  @NonNull
  public final MaterialCheckBox showDeathMessages;

  @NonNull
  public final MaterialCheckBox showTags;

  @NonNull
  public final MaterialCheckBox spawnMobs;

  @NonNull
  public final PrefsTextView spawnTitle;

  @NonNull
  public final MaterialCheckBox spawnV1Villagers;

  /**
   * spawnX, spawnY and spawnZ are three separate views, so a caller handling a spawn point has to
   * read or write each one in turn.
   */
  @NonNull
  public final EditText spawnX;

  @NonNull
  public final EditText spawnY;

  @NonNull
  public final EditText spawnZ;

  @NonNull
  public final Button storeLevelValue;

  @NonNull
  public final TextInputEditText time;

  @NonNull
  public final MaterialCheckBox tntExplodes;

  @NonNull
  public final TextInputEditText worldName;

  @NonNull
  public final PrefsTextView worldPropertiesTitle;

  /**
   * The constructor is private, so bind is the only way in. It copies each argument to the
   * same-named field without checks and relies on bind having rejected nulls. The arguments are
   * positional and many share a type, so swapping two MaterialCheckBox arguments in the call would
   * still compile but bind the wrong views.
   */
  private FragmentWorldEditBinding(@NonNull ScrollView rootView,
      @NonNull PrefsTextView abilities, @NonNull PrefsTextView additionalInformation,
      @NonNull MaterialCheckBox buildAbility, @NonNull AppCompatSpinner difficultSpinner,
      @NonNull PrefsTextView difficultyNameTitle, @NonNull MaterialCheckBox doDaylightCycle,
      @NonNull MaterialCheckBox doEntityDrops, @NonNull MaterialCheckBox doFireTick,
      @NonNull MaterialCheckBox doImmediateRespawn, @NonNull MaterialCheckBox doInsomnia,
      @NonNull MaterialCheckBox doMobLoot, @NonNull MaterialCheckBox doMobSpawning,
      @NonNull MaterialCheckBox doTileDrops, @NonNull MaterialCheckBox doWeatherCycle,
      @NonNull MaterialCheckBox drowningDamage, @NonNull MaterialCheckBox educationFeaturesEnabled,
      @NonNull MaterialCheckBox fallDamage, @NonNull MaterialCheckBox fireDamage,
      @NonNull PrefsTextView folderText, @NonNull MaterialCheckBox freezeDamage,
      @NonNull PrefsTextView gameTypeNameTitle, @NonNull AppCompatSpinner gameTypeSpinner,
      @NonNull PrefsTextView generatorNameTitle, @NonNull AppCompatSpinner generatorSpinner,
      @NonNull TextInputEditText health, @NonNull MaterialCheckBox keepInventory,
      @NonNull PrefsTextView lastPlayed, @NonNull TextInputEditText level, @NonNull Button maxHealth,
      @NonNull Button maxLevel, @NonNull Button menuButton, @NonNull MaterialCheckBox mobGriefing,
      @NonNull MaterialCheckBox naturalRegeneration, @NonNull Button restoreHealth,
      @NonNull PrefsTextView seed, @NonNull Button setDay, @NonNull Button setNight,
      @NonNull MaterialCheckBox showCoordinates, @NonNull MaterialCheckBox showDeathMessages,
      @NonNull MaterialCheckBox showTags, @NonNull MaterialCheckBox spawnMobs,
      @NonNull PrefsTextView spawnTitle, @NonNull MaterialCheckBox spawnV1Villagers,
      @NonNull EditText spawnX, @NonNull EditText spawnY, @NonNull EditText spawnZ,
      @NonNull Button storeLevelValue, @NonNull TextInputEditText time,
      @NonNull MaterialCheckBox tntExplodes, @NonNull TextInputEditText worldName,
      @NonNull PrefsTextView worldPropertiesTitle) {
    this.rootView = rootView;
    this.abilities = abilities;
    this.additionalInformation = additionalInformation;
    this.buildAbility = buildAbility;
    this.difficultSpinner = difficultSpinner;
    this.difficultyNameTitle = difficultyNameTitle;
    this.doDaylightCycle = doDaylightCycle;
    this.doEntityDrops = doEntityDrops;
    this.doFireTick = doFireTick;
    this.doImmediateRespawn = doImmediateRespawn;
    this.doInsomnia = doInsomnia;
    this.doMobLoot = doMobLoot;
    this.doMobSpawning = doMobSpawning;
    this.doTileDrops = doTileDrops;
    this.doWeatherCycle = doWeatherCycle;
    this.drowningDamage = drowningDamage;
    this.educationFeaturesEnabled = educationFeaturesEnabled;
    this.fallDamage = fallDamage;
    this.fireDamage = fireDamage;
    this.folderText = folderText;
    this.freezeDamage = freezeDamage;
    this.gameTypeNameTitle = gameTypeNameTitle;
    this.gameTypeSpinner = gameTypeSpinner;
    this.generatorNameTitle = generatorNameTitle;
    this.generatorSpinner = generatorSpinner;
    this.health = health;
    this.keepInventory = keepInventory;
    this.lastPlayed = lastPlayed;
    this.level = level;
    this.maxHealth = maxHealth;
    this.maxLevel = maxLevel;
    this.menuButton = menuButton;
    this.mobGriefing = mobGriefing;
    this.naturalRegeneration = naturalRegeneration;
    this.restoreHealth = restoreHealth;
    this.seed = seed;
    this.setDay = setDay;
    this.setNight = setNight;
    this.showCoordinates = showCoordinates;
    this.showDeathMessages = showDeathMessages;
    this.showTags = showTags;
    this.spawnMobs = spawnMobs;
    this.spawnTitle = spawnTitle;
    this.spawnV1Villagers = spawnV1Villagers;
    this.spawnX = spawnX;
    this.spawnY = spawnY;
    this.spawnZ = spawnZ;
    this.storeLevelValue = storeLevelValue;
    this.time = time;
    this.tntExplodes = tntExplodes;
    this.worldName = worldName;
    this.worldPropertiesTitle = worldPropertiesTitle;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower ScrollView return type, which Java allows
   * as a covariant return.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's XML layout params are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static FragmentWorldEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_world_edit, parent, false);
    // Attaching happens by hand after inflation. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view absent from the inflated layout surfaces as an exception from this call. It happens
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * bind accepts any root already inflated from this layout. rootView must be a ScrollView and
   * must contain all 51 ids, or an exception is thrown.
   */
  @NonNull
  public static FragmentWorldEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup rather than after is what lets the code past the block know
      // which view failed. Once one lookup fails, no later view is looked up.
      id = R.id.abilities;
      // The generic return type is inferred from the declared type, so the compiler inserts a
      // cast. A view with this id but of another class throws ClassCastException here.
      PrefsTextView abilities = ViewBindings.findChildViewById(rootView, id);
      if (abilities == null) {
        break missingId;
      }

      // Every later step repeats the same three moves: set id, look up, break on null. A break
      // skips all remaining lookups and the return.
      id = R.id.additionalInformation;
      PrefsTextView additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.buildAbility;
      MaterialCheckBox buildAbility = ViewBindings.findChildViewById(rootView, id);
      if (buildAbility == null) {
        break missingId;
      }

      id = R.id.difficultSpinner;
      AppCompatSpinner difficultSpinner = ViewBindings.findChildViewById(rootView, id);
      if (difficultSpinner == null) {
        break missingId;
      }

      // Ids are tried in ASCII order of their names, which is why difficultSpinner, with an
      // upper-case S, comes before difficultyNameTitle.
      id = R.id.difficultyNameTitle;
      PrefsTextView difficultyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (difficultyNameTitle == null) {
        break missingId;
      }

      id = R.id.doDaylightCycle;
      MaterialCheckBox doDaylightCycle = ViewBindings.findChildViewById(rootView, id);
      if (doDaylightCycle == null) {
        break missingId;
      }

      id = R.id.doEntityDrops;
      MaterialCheckBox doEntityDrops = ViewBindings.findChildViewById(rootView, id);
      if (doEntityDrops == null) {
        break missingId;
      }

      id = R.id.doFireTick;
      MaterialCheckBox doFireTick = ViewBindings.findChildViewById(rootView, id);
      if (doFireTick == null) {
        break missingId;
      }

      id = R.id.doImmediateRespawn;
      MaterialCheckBox doImmediateRespawn = ViewBindings.findChildViewById(rootView, id);
      if (doImmediateRespawn == null) {
        break missingId;
      }

      id = R.id.doInsomnia;
      MaterialCheckBox doInsomnia = ViewBindings.findChildViewById(rootView, id);
      if (doInsomnia == null) {
        break missingId;
      }

      id = R.id.doMobLoot;
      MaterialCheckBox doMobLoot = ViewBindings.findChildViewById(rootView, id);
      if (doMobLoot == null) {
        break missingId;
      }

      id = R.id.doMobSpawning;
      MaterialCheckBox doMobSpawning = ViewBindings.findChildViewById(rootView, id);
      if (doMobSpawning == null) {
        break missingId;
      }

      id = R.id.doTileDrops;
      MaterialCheckBox doTileDrops = ViewBindings.findChildViewById(rootView, id);
      if (doTileDrops == null) {
        break missingId;
      }

      id = R.id.doWeatherCycle;
      MaterialCheckBox doWeatherCycle = ViewBindings.findChildViewById(rootView, id);
      if (doWeatherCycle == null) {
        break missingId;
      }

      id = R.id.drowningDamage;
      MaterialCheckBox drowningDamage = ViewBindings.findChildViewById(rootView, id);
      if (drowningDamage == null) {
        break missingId;
      }

      id = R.id.educationFeaturesEnabled;
      MaterialCheckBox educationFeaturesEnabled = ViewBindings.findChildViewById(rootView, id);
      if (educationFeaturesEnabled == null) {
        break missingId;
      }

      id = R.id.fallDamage;
      MaterialCheckBox fallDamage = ViewBindings.findChildViewById(rootView, id);
      if (fallDamage == null) {
        break missingId;
      }

      id = R.id.fireDamage;
      MaterialCheckBox fireDamage = ViewBindings.findChildViewById(rootView, id);
      if (fireDamage == null) {
        break missingId;
      }

      id = R.id.folderText;
      PrefsTextView folderText = ViewBindings.findChildViewById(rootView, id);
      if (folderText == null) {
        break missingId;
      }

      id = R.id.freezeDamage;
      MaterialCheckBox freezeDamage = ViewBindings.findChildViewById(rootView, id);
      if (freezeDamage == null) {
        break missingId;
      }

      id = R.id.gameTypeNameTitle;
      PrefsTextView gameTypeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeNameTitle == null) {
        break missingId;
      }

      id = R.id.gameTypeSpinner;
      AppCompatSpinner gameTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeSpinner == null) {
        break missingId;
      }

      id = R.id.generatorNameTitle;
      PrefsTextView generatorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (generatorNameTitle == null) {
        break missingId;
      }

      id = R.id.generatorSpinner;
      AppCompatSpinner generatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (generatorSpinner == null) {
        break missingId;
      }

      // For example, if health is absent, id is left equal to R.id.health, and the exception
      // message carries that id's full resource name.
      id = R.id.health;
      TextInputEditText health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.keepInventory;
      MaterialCheckBox keepInventory = ViewBindings.findChildViewById(rootView, id);
      if (keepInventory == null) {
        break missingId;
      }

      id = R.id.lastPlayed;
      PrefsTextView lastPlayed = ViewBindings.findChildViewById(rootView, id);
      if (lastPlayed == null) {
        break missingId;
      }

      id = R.id.level;
      TextInputEditText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.maxHealth;
      Button maxHealth = ViewBindings.findChildViewById(rootView, id);
      if (maxHealth == null) {
        break missingId;
      }

      id = R.id.maxLevel;
      Button maxLevel = ViewBindings.findChildViewById(rootView, id);
      if (maxLevel == null) {
        break missingId;
      }

      id = R.id.menuButton;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.mobGriefing;
      MaterialCheckBox mobGriefing = ViewBindings.findChildViewById(rootView, id);
      if (mobGriefing == null) {
        break missingId;
      }

      id = R.id.naturalRegeneration;
      MaterialCheckBox naturalRegeneration = ViewBindings.findChildViewById(rootView, id);
      if (naturalRegeneration == null) {
        break missingId;
      }

      id = R.id.restoreHealth;
      Button restoreHealth = ViewBindings.findChildViewById(rootView, id);
      if (restoreHealth == null) {
        break missingId;
      }

      id = R.id.seed;
      PrefsTextView seed = ViewBindings.findChildViewById(rootView, id);
      if (seed == null) {
        break missingId;
      }

      id = R.id.setDay;
      Button setDay = ViewBindings.findChildViewById(rootView, id);
      if (setDay == null) {
        break missingId;
      }

      id = R.id.setNight;
      Button setNight = ViewBindings.findChildViewById(rootView, id);
      if (setNight == null) {
        break missingId;
      }

      id = R.id.showCoordinates;
      MaterialCheckBox showCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (showCoordinates == null) {
        break missingId;
      }

      id = R.id.showDeathMessages;
      MaterialCheckBox showDeathMessages = ViewBindings.findChildViewById(rootView, id);
      if (showDeathMessages == null) {
        break missingId;
      }

      id = R.id.showTags;
      MaterialCheckBox showTags = ViewBindings.findChildViewById(rootView, id);
      if (showTags == null) {
        break missingId;
      }

      id = R.id.spawnMobs;
      MaterialCheckBox spawnMobs = ViewBindings.findChildViewById(rootView, id);
      if (spawnMobs == null) {
        break missingId;
      }

      id = R.id.spawnTitle;
      PrefsTextView spawnTitle = ViewBindings.findChildViewById(rootView, id);
      if (spawnTitle == null) {
        break missingId;
      }

      id = R.id.spawnV1Villagers;
      MaterialCheckBox spawnV1Villagers = ViewBindings.findChildViewById(rootView, id);
      if (spawnV1Villagers == null) {
        break missingId;
      }

      // The three spawn coordinate views are looked up separately. If only spawnZ is absent, the
      // spawnX and spawnY already found are dropped along with everything else when the exception
      // is thrown.
      id = R.id.spawnX;
      EditText spawnX = ViewBindings.findChildViewById(rootView, id);
      if (spawnX == null) {
        break missingId;
      }

      id = R.id.spawnY;
      EditText spawnY = ViewBindings.findChildViewById(rootView, id);
      if (spawnY == null) {
        break missingId;
      }

      id = R.id.spawnZ;
      EditText spawnZ = ViewBindings.findChildViewById(rootView, id);
      if (spawnZ == null) {
        break missingId;
      }

      id = R.id.storeLevelValue;
      Button storeLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (storeLevelValue == null) {
        break missingId;
      }

      id = R.id.time;
      TextInputEditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tntExplodes;
      MaterialCheckBox tntExplodes = ViewBindings.findChildViewById(rootView, id);
      if (tntExplodes == null) {
        break missingId;
      }

      id = R.id.worldName;
      TextInputEditText worldName = ViewBindings.findChildViewById(rootView, id);
      if (worldName == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, which is what the
      // @NonNull annotations on the constructor and fields depend on.
      id = R.id.worldPropertiesTitle;
      PrefsTextView worldPropertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (worldPropertiesTitle == null) {
        break missingId;
      }

      // This line is reached only when no break fired. The ScrollView cast runs last, so a root of
      // another type throws ClassCastException even though every child lookup succeeded; the
      // arguments must follow the constructor's parameter order exactly.
      return new FragmentWorldEditBinding((ScrollView) rootView, abilities,
          additionalInformation, buildAbility, difficultSpinner, difficultyNameTitle,
          doDaylightCycle, doEntityDrops, doFireTick, doImmediateRespawn, doInsomnia, doMobLoot,
          doMobSpawning, doTileDrops, doWeatherCycle, drowningDamage, educationFeaturesEnabled,
          fallDamage, fireDamage, folderText, freezeDamage, gameTypeNameTitle, gameTypeSpinner,
          generatorNameTitle, generatorSpinner, health, keepInventory, lastPlayed, level, maxHealth,
          maxLevel, menuButton, mobGriefing, naturalRegeneration, restoreHealth, seed, setDay, setNight,
          showCoordinates, showDeathMessages, showTags, spawnMobs, spawnTitle, spawnV1Villagers,
          spawnX, spawnY, spawnZ, storeLevelValue, time, tntExplodes, worldName,
          worldPropertiesTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so an absent seed view, for example, reports a name ending in
    // id/seed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes both bind and the inflate overloads, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
