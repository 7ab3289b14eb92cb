/* Stand-in for the ironSource ad SDK's banner sizes: see IronSource. */
package com.ironsource.mediationsdk;

public enum ISBannerSize { SMART }
