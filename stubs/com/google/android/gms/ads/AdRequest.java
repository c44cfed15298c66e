/*
 * Stand-in for the ad service's request, which is not served here. AdView's stand-in loads
 * nothing, so the request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	/** Id that marks every emulator as a test device. */
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
