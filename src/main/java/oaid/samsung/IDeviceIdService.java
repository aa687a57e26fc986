/*
 * Binder client for the vendor device-id service: asInterface turns the IBinder of a bound service
 * into an IDeviceIdService whose getOAID sends one transaction and reads back a string.
 */
package oaid.samsung;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import devicesupport.ServiceBinder;

/**
 * Client side of the vendor's binder interface com.samsung.android.deviceidservice.IDeviceIdService
 * (AIDL-generated shape): only getOAID, transaction code IBinder.FIRST_CALL_TRANSACTION.
 */
public interface IDeviceIdService extends IInterface {

    String getOAID() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {
        static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        public static IDeviceIdService asInterface(IBinder binder) {
            // A null binder gives null; a same-process object registered under DESCRIPTOR is
            // returned as it is, and otherwise a proxy wraps the remote binder.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDeviceIdService) {
                return (IDeviceIdService) local;
            }
            return new IDeviceIdService() {
                @Override
                public String getOAID() throws RemoteException {
                    try {
                        // The call goes through ServiceBinder.transactForString with the interface
                        // descriptor and transaction code.
                        return ServiceBinder.transactForString(binder, DESCRIPTOR, IBinder.FIRST_CALL_TRANSACTION);
                    } catch (RemoteException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RemoteException(e.getMessage());
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
