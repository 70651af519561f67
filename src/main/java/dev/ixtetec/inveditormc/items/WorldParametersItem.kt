/*
 * Holds a flat, mutable set of world settings, optionally linked to the WorldItem passed at
 * construction. It has no methods: callers read and assign the public fields directly, so nothing
 * here checks ranges or keeps fields consistent.
 */
package dev.ixtetec.inveditormc.items

class WorldParametersItem(val mWorldItem: WorldItem? = null)  {
    var mDifficulty = 0
    var mDoDaylightCycle = false
    var mDoEntityDrops = false
    var mDoFireTick = false
    var mDoImmediateRespawn = false
    var mDoInsomnia = false
    var mDoMobLoot = false
    var mDoMobSpawning = false
    var mDoTileDrops = false
    var mDoWeatherCycle = false
    var mDrowningDamage = false
    var mEducationFeaturesEnabled = false
    var mFallDamage = false
    var mFireDamage = false
    var mFreezeDamage = false
    var mGameType = 0
    var mGenerator = 0
    var mKeepInventory = false
    /**
     * These three fields are Long rather than Int, so values beyond Int range fit.
     */
    var mLastPlayed: Long = 0
    var mMobGriefing = false
    var mNaturalRegeneration = false
    var mPlayerHealth = 0f
    var mPlayerLevel  = 0f
    var mSeed: Long = 0
    var mShowCoordinates = false
    var mShowDeathMessages = false
    var mShowTags = false
    var mSpawnMobs = false
    var mSpawnV1Villagers = false
    var mSpawnX = 0
    var mSpawnY = 0
    var mSpawnZ = 0
    var mTntExplodes = false
    var mWorldTime: Long = 0

    /**
     * Both names start as "Error" and keep that text until a caller assigns them.
     */
    var mFolderName = "Error"
    var mLevelName = "Error"

    /**
     * This is the only flag that defaults to true.
     */
    var mBuild = true
}
