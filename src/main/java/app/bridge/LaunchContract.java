package app.bridge;

import app.ads.AdCallback;
import app.util.StringDecoder;

public interface LaunchContract extends AdCallback {
	String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	interface ResultListener {
		void onSuccess();
		
		void onFailure(AdError errorCode);
	}
	
	interface InitListener {
		void onSuccess();
		
		void onFailure(AdError errorCode);
	}
}
