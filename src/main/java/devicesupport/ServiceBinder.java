package devicesupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

/**
 * One-shot binding to a vendor's device-id service: bind, hand the binder to the callback, unbind.
 * The callback runs on the main thread (where Android delivers the connection).
 */
public final class ServiceBinder {

    /**
     * Answers either onServiceConnected or onConnected (the first passes on to the second), or
     * onError when the service cannot be bound.
     */
    public interface Callback {
        default void onServiceConnected(IBinder service) {
            onConnected(service);
        }

        default void onConnected(IBinder service) {
        }

        void onError(Exception e);
    }

    public interface BindCallback extends Callback {
    }

    private ServiceBinder() {
    }

    public static void bind(Context context, Intent intent, Callback callback) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    callback.onServiceConnected(service);
                } finally {
                    unbind(context, this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                unbind(context, connection);
                callback.onError(new Exception("bind service failed: " + intent));
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Calls one method of a binder interface and reads its String answer: the interface token,
     * then the String arguments, then transact with the method's code.
     */
    public static String transactForString(IBinder binder, String descriptor, int code, String... args)
            throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (String arg : args) {
                data.writeString(arg);
            }
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (Exception ignored) {
            // not bound
        }
    }
}
