// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (not served by any registry):
// nothing is sent anywhere; events are kept in memory so a test can see them.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val mLoggedEvents = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(pName: String, pParams: Bundle?) {
        mLoggedEvents.add(pName to pParams)
    }

    object Param {
        const val ITEM_NAME = "item_name"
    }

    companion object {
        val mInstance = FirebaseAnalytics()
    }
}
