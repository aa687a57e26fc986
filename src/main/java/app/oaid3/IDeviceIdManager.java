/*
 * Gives a typed client for the vendor's device-id binder service. asInterface turns an IBinder
 * into an IDeviceIdManager. If the binder answers queryLocalInterface with a local object, that
 * object is returned as is. Otherwise an anonymous proxy sends getOAID as a string transaction
 * carrying the package name.
 */
package app.oaid3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import devicesupport.ServiceBinder;

/**
 * Client side of the vendor's binder interface com.coolpad.deviceidsupport.IDeviceIdManager
 * (AIDL-generated shape): only getOAID, transaction code IBinder.FIRST_CALL_TRANSACTION + 1.
 */
public interface IDeviceIdManager extends IInterface {

    String getOAID(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdManager {
        static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";

        public static IDeviceIdManager asInterface(IBinder binder) {
            // A null binder gives a null interface, so callers must check for null before calling
            // getOAID.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDeviceIdManager) {
                return (IDeviceIdManager) local;
            }
            return new IDeviceIdManager() {
                @Override
                public String getOAID(String packageName) throws RemoteException {
                    try {
                        // The transaction code is IBinder.FIRST_CALL_TRANSACTION + 1, and the
                        // package name is the single argument.
                        return ServiceBinder.transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION + 1, packageName);
                    } catch (RemoteException e) {
                        throw e;
                    } catch (Exception e) {
                        // Any other exception is rethrown as RemoteException with its message, so
                        // callers handle one exception type.
                        throw new RemoteException(e.getMessage());
                    }
                }

                @Override
                public IBinder asBinder() {
                    // The proxy hands back the binder it wraps.
                    return binder;
                }
            };
        }
    }
}
