// Stand-in for AdMob (an ad service, not served by any registry): names the adapter whose extras
// an AdRequest carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
