/*
 * Hosts the app's main navigation: a toolbar and bottom bar bound to one nav controller, a
 * banner-mode strip driven by WorldViewModel, and a native ad slot. onCreate seeds the banner
 * state from intent extras, wires navigation, records launch times and starts ads. onStart checks
 * storage permissions and, when they are held, asks WorldsListViewModel to scan for worlds while a
 * snackbar is shown. If permission must be requested, the scan waits for
 * onRequestPermissionsResult. The ad slot is hidden in onPause and reloaded in onResume when ads
 * are allowed.
 */
package dev.ixtetec.inveditormc

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.AdLoader
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import dev.ixtetec.billing.UnLibBillingActivity
import dev.ixtetec.inveditormc.databinding.ActivityMainBinding
import dev.ixtetec.inveditormc.ui.worlds_list.WorldsListViewModel
import dev.ixtetec.unlib.gPreferencesTool
import dev.ixtetec.unlib.utils.canShowAds
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.showView
import dev.ixtetec.unlib_ads.databinding.ItemAdBinding
import dev.ixtetec.unlib_ads.interfaces.HideAdListener
import dev.ixtetec.unlib_ads.utils.adPreferencesListener
import dev.ixtetec.unlib_ads.utils.createNativeAdLoader
import dev.ixtetec.unlib_ads.utils.getAdRequest
import dev.ixtetec.unlib_ads.utils.initAds
import dev.ixtetec.unlib_ads.utils.interstitialAdsShowTry
import java.util.GregorianCalendar

class MainActivity : UnLibBillingActivity(), HideAdListener {
    lateinit var mActivityMainBinding: ActivityMainBinding
    private var mAdLoader: AdLoader? = null
    private val mViewModel: WorldsListViewModel by viewModels()
    private val mWorldViewModel: WorldViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initAds(this)
        // Runs before setContentView, so the LiveData values are already set when the banner
        // observer below is attached, and it receives them on its first delivery.
        tryToInitBannerData()

        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val navView: BottomNavigationView = mActivityMainBinding.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // These three destinations count as top level, so the toolbar shows no Up arrow on them.
        // The fallback returns false, so Up is not handled past the nav graph.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.worldsListFragment, R.id.settingsFragment, R.id.moreAppsFragment
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener {
            false
        }.build()

        setSupportActionBar(mActivityMainBinding.toolbar)
        mActivityMainBinding.toolbar.setupWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Replaces the item listener set by setupWithNavController, so each tab navigates through
        // a global action. Returning true, even for unknown IDs, marks the tapped item as
        // selected.
        navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_more_apps -> {
                    navController.navigate(R.id.action_global_moreAppsFragment)
                }
                R.id.navigation_settings -> {
                    navController.navigate(R.id.action_global_settingsFragment)
                }
                R.id.navigation_worlds -> {
                    navController.navigate(R.id.action_global_worldsListFragment)
                }
                else -> {
                }
            }
            true
        }

        // start_time is overwritten on every launch, but first_start_time is written only once,
        // inside the first-start branch.
        gPreferencesTool.edit("start_time", GregorianCalendar().timeInMillis)
        if (gPreferencesTool.isFirstStart) {
            val startDialogText = getString(R.string.start_info)

            dialog(message = startDialogText)

            infoLog("InvMainActivity: first start completed")

            gPreferencesTool.edit("first_start_time", GregorianCalendar().timeInMillis)
            // Clearing the flag after the dialog means the start info is shown on the first launch
            // only.
            gPreferencesTool.isFirstStart = false
        }

        mWorldViewModel.mBannerMode.observe(this) { showBanner: Boolean ->
            if (showBanner) {
                mActivityMainBinding.addBannerMode.showView()
                mActivityMainBinding.dismissBannerMode.showView()

                // Dismissing only sets the LiveData to false. The observer then hides both views,
                // so the strip's visibility has one source of truth.
                mActivityMainBinding.dismissBannerMode.setOnClickListener {
                    mWorldViewModel.mBannerMode.value = false
                }
            } else {
                mActivityMainBinding.addBannerMode.goneView()
                mActivityMainBinding.dismissBannerMode.goneView()
            }
        }

        if (canShowAds(this)) {
            mAdLoader = createNativeAdLoader(this, ItemAdBinding.bind(mActivityMainBinding.nativeAdBanner))
            showAd()
        } else {
            hideAd()
        }
    }

    private fun tryToInitBannerData() {
        // Missing extras default to false, null and 0, which leaves banner mode off.
        val showBanner = intent.getBooleanExtra("isBannerMode", false)
        val bannerCode = intent.getStringExtra("bannerCode")
        val bannerColor = intent.getIntExtra("bannerColor", 0)

        mWorldViewModel.mBannerMode.value = showBanner
        mWorldViewModel.mBannerText.value = bannerCode
        mWorldViewModel.mBannerColor.value = bannerColor
    }

    private fun isStoragePermissionGranted(): Boolean {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        return if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v("ForIxtetec", "Permission is granted")
                true
            } else {
                Log.v("ForIxtetec", "Permission is revoked")
                // Returns false straight away, so onStart skips loading. The result comes back
                // later through onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1
                )
                false
            }
        } else {
            Log.v("ForIxtetec", "Permission is granted")
            true
        }
    }

    override fun onStart() {
        super.onStart()

        if (isStoragePermissionGranted()) {
            loadWorlds()
        }
    }

    private fun loadWorlds() {
        // The snackbar is kept so the completion callback can dismiss it as soon as the view model
        // finishes. Otherwise it would stay for LENGTH_LONG.
        val snackbar = Snackbar.make(
            mActivityMainBinding.snackbarLayout,
            R.string.looking_for_worlds,
            Snackbar.LENGTH_LONG
        ).also { it.show() }

        mViewModel.loadWorlds(this) {
            snackbar.dismiss()
        }
    }

    override fun setToolbarTitle(title: String) {
        mActivityMainBinding.toolbar.title = title
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Finishes the load that onStart deferred while the permission dialog was open.
        loadWorlds()
    }

    override fun setCurrentFragment(fragment: Fragment) {
        super.setCurrentFragment(fragment)
        // Each fragment change also tries to show an interstitial ad.
        interstitialAdsShowTry()
    }

    override fun onPause() {
        super.onPause()
        // Hidden on pause. onResume shows the slot again and requests fresh ads.
        mActivityMainBinding.nativeAdBanner.goneView()
    }

    override fun onResume() {
        super.onResume()
        if (canShowAds(this)) showAd()
    }

    override fun hideAd() {
        mActivityMainBinding.nativeAdBanner.goneView()
    }

    private fun showAd() {
        mActivityMainBinding.nativeAdBanner.showView()

        if (mAdLoader != null) {
            // Asks the loader for up to 2 native ads each time the slot is shown. The else branch
            // builds the loader lazily when onCreate skipped it because ads were not allowed then.
            mAdLoader?.loadAds(getAdRequest(), 2)
        } else {
            mAdLoader = createNativeAdLoader(this, ItemAdBinding.bind(mActivityMainBinding.nativeAdBanner))
            mAdLoader?.loadAds(getAdRequest(), 2)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // Forwards each preference change so ad settings can react to the changed key.
        adPreferencesListener(this, key)
    }
}
