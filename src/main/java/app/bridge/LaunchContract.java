/*
 * Callback contract for ActivityLauncher: a tag constant plus separate result and initialization
 * listeners with identical success and failure methods.
 */
package app.bridge;

import app.ads.AdCallback;
import decoding.StringDecoder;

public interface LaunchContract extends AdCallback {
	String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	interface ResultListener {
		void onSuccess();
		
		void onFailure(AdError2 errorCode);
	}
	
	interface InitListener {
		void onSuccess();
		
		void onFailure(AdError2 errorCode);
	}
}
