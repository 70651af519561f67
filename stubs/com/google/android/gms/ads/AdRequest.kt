// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads): the request AdLoader
// takes; it carries nothing here.
package com.google.android.gms.ads

class AdRequest
