/* Stand-in for the MoPub ad SDK's error codes (ad service, not rebuilt here). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL, NETWORK_FAILURE
}
