/* Stand-in for the ironSource ad SDK's error: see IronSource. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
