package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Network availability of the app's context: each listener hears true when the default network
 * becomes available and false when it is lost.
 */
public final class AppContext {

    public interface NetworkListener {
        void onNetworkChanged(boolean available);
    }

    private AppContext() {
    }

    public static void addNetworkListener(NetworkListener listener) {
        Context context = app.util.AppContext.getContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                listener.onNetworkChanged(true);
            }

            @Override
            public void onLost(Network network) {
                listener.onNetworkChanged(false);
            }
        });
    }
}
