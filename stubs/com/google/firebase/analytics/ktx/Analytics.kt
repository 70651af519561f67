// Stand-in for com.google.firebase.analytics.ktx.analytics (Firebase Analytics' Kotlin accessor).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.mInstance
