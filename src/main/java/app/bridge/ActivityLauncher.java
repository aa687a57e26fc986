/*
 * Static entry points that forward launch requests to AdLoader.loadAd and initialization, listener
 * and status calls to AdSdk. Each launch method passes the activity and listener through
 * unchanged, along with an integer selector and an optional argument object. Several selectors are
 * shared by a pair of methods, one passing a typed argument and the other null. Initialization
 * checks its inputs first, then gives AdSdk the application context and a wrapping listener that
 * logs each outcome before forwarding it.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import app.ads.AdLoader;
import app.ads.AdSdk;
import app.config.LaunchConfig;
import app.extras.LaunchExtras;
import app.util.AppLogger;
import app.model.AdConfig;
import app.options.LaunchOptions;
import app.payload.AdRequest;
import app.session.LaunchRequest;
import decoding.StringDecoder;

public final class ActivityLauncher {
	
	static {
		// Garante a inicialização de LaunchContract ao carregar a classe.
		String tag = LaunchContract.DEFAULT_TAG;
	}
	
	/**
	 * Uses selector 1 with no argument; launchWithConfig uses the same selector with a
	 * LaunchConfig.
	 */
	public static void launchDefault(Activity activity, LaunchContract.ResultListener listener) {
		AdLoader.loadAd(activity, 1, null, listener);
	}
	
	public static void launchWithConfig(Activity activity, LaunchConfig config, LaunchContract.ResultListener listener) {
		AdLoader.loadAd(activity, 1, config, listener);
	}
	
	/**
	 * Inicializa o SDK com a configuração fornecida.
	 */
	public static void initialize(Context context, AdConfig config, LaunchContract.InitListener listener) {
		
		// Both null checks run before AdSdk.init, so a missing context or config fails at once
		// with IllegalArgumentException and no listener is called.
		if (context == null) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		if (config == null) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		// The application context is passed instead of the given one, so the SDK does not hold on
		// to an activity-level context.
		AdSdk.init(
				context.getApplicationContext(),
				config,
				new LaunchContract.InitListener() {
					@Override
					public void onSuccess() {
						AppLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
						// The caller's listener is optional; when it is null, the outcome is only
						// logged.
						if (listener != null) {
							listener.onSuccess();
						}
					}
					
					@Override
					public void onFailure(AdError2 error) {
						// The error is logged first and then forwarded unchanged to the caller's
						// listener.
						AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), error);
						if (listener != null) {
							listener.onFailure(error);
						}
					}
				}
		);
	}
	
	/**
	 * Registra o listener no SDK.
	 */
	public static void registerHandler(bridge.LogDelegate listener) {
		AdSdk.setListener(listener);
	}
	
	/**
	 * Verifica se o SDK está inicializado.
	 */
	public static boolean isAvailable() {
		// Reports AdSdk's flag directly; this class keeps no state of its own.
		return AdSdk.getInitialized();
	}
	
	public static void launchWithOptions(Activity activity, LaunchOptions options, LaunchContract.ResultListener listener) {
		// Selector 2 is shared with launchBasic, which passes null instead of options.
		AdLoader.loadAd(activity, 2, options, listener);
	}
	
	public static void launchWithExtras(Activity activity, LaunchExtras extras, LaunchContract.ResultListener listener) {
		// Selector 3 is shared with launchFallback, which passes null instead of extras.
		AdLoader.loadAd(activity, 3, extras, listener);
	}
	
	public static void launchFallback(Activity activity, LaunchContract.ResultListener listener) {
		AdLoader.loadAd(activity, 3, null, listener);
	}
	
	public static void launchWithRequest(Activity activity, LaunchRequest request, LaunchContract.ResultListener listener) {
		// Selector 4 is shared with launchQuick, which passes null.
		AdLoader.loadAd(activity, 4, request, listener);
	}
	
	public static void launchWithPayload(Activity activity, AdRequest request, LaunchContract.ResultListener listener) {
		// Selector 6 is shared with launchFull, which passes null instead of an AdRequest.
		AdLoader.loadAd(activity, 6, request, listener);
	}
	
	public static void launchBasic(Activity activity, LaunchContract.ResultListener listener) {
		AdLoader.loadAd(activity, 2, null, listener);
	}
	
	public static void launchQuick(Activity activity, LaunchContract.ResultListener listener) {
		AdLoader.loadAd(activity, 4, null, listener);
	}
	
	public static void launchFull(Activity activity, LaunchContract.ResultListener listener) {
		AdLoader.loadAd(activity, 6, null, listener);
	}
}
