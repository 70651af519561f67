// Stand-in for com.google.firebase.ktx.Firebase (Firebase's Kotlin entry point, not served by any
// registry): the receiver of the analytics accessor.
package com.google.firebase.ktx

object Firebase
