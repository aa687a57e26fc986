/*
 * Fetches the device OAID through the miitmdid SDK, trying certificate sources in order until one
 * is accepted, and reports to the base provider's notifySuccess or retryOrFail. startRequest
 * obtains a certificate, registers it with InitCert, and starts the SDK with handleSupplier as its
 * callback. handleSupplier reads the ID directly, or, when the ID is limited, asks the user for
 * permission and reruns startRequest once it is granted. The native libraries are loaded in a
 * static block when the class is initialised.
 */
package app.oaid4;

import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.LinkedList;
import java.util.List;

/**
 * This class is used to get the OAID for the MSA miitmdid library.
 */
public class OaidProvider extends oaid.core.OaidProvider {

    /**
     * The list order is the trial order, and its last entry also decides how startRequest handles
     * exceptions.
     */
    public static final List<Class<? extends OaidSource>> supplierClasses = ServiceListFactory.listOf3(FirstOaidSource.class, SecondOaidSource.class, OaidCertLoader.class);

    public static final List<String> libraryNames = new LinkedList<String>() {
        {
            add("msaoaidsec");
            add("msaoaidauth");
            add("");
            add("");
            add("");
        }
    };

    static {
        loadLibraries();
    }

    public static void loadLibraries() {
        for (String name : libraryNames) {
            try {
                // Each library is attempted on its own, and any Throwable is swallowed, so one
                // missing library does not stop the rest from loading.
                System.loadLibrary(name);
            } catch (Throwable e) {
            }
        }
    }

    public OaidProvider() {

    }

    /**
     * Both permission callbacks reach retryOrFail with the same code, -2; only the message
     * differs.
     */
    public static void notifyDenied(OaidProvider provider, int code, String error) {
        provider.retryOrFail(code, error);
    }

    public static void notifyAskAgain(OaidProvider provider, int code, String error) {
        provider.retryOrFail(code, error);
    }

    /**
     * Checks run in order: null gives -1, unsupported gives -4, unlimited reads the ID, limited
     * asks for permission if the supplier supports it, and otherwise -2.
     */
    private void handleSupplier(IdSupplier idSupplier) {
        if (idSupplier == null) {
            this.retryOrFail(-1, "idSupplier is null");
        } else if (!idSupplier.isSupported()) {
            retryOrFail(-4, "idSupplier is not supported");
        } else if (!idSupplier.isLimited()) {
            String oaid = idSupplier.getOAID();
            // An empty ID still counts as a failure, with code -1.
            if (TextUtils.isEmpty(oaid)) {
                retryOrFail(-1, "idSupplier getOAID is empty");
            } else {
                notifySuccess(oaid);
            }
        } else if (idSupplier.isSupportRequestOAIDPermission()) {
            MdidSdkHelper.requestOAIDPermission(this.context, new IPermissionCallbackListener() {
                @Override
                public void onGranted(String[] strings) {
                    // Granting permission restarts the whole flow, so the certificate sources are
                    // tried again from the first.
                    OaidProvider.this.startRequest();
                }

                @Override
                public void onDenied(List<String> list) {
                    OaidProvider.notifyDenied(OaidProvider.this, -2, "idSupplier user denied");
                }

                @Override
                public void onAskAgain(List<String> list) {
                    OaidProvider.notifyAskAgain(OaidProvider.this, -2, "idSupplier user denied ask again");
                }
            });
        } else {
            this.retryOrFail(-2, "idSupplier is limited");
        }
    }

    @Override
    public void startRequest() {
        try {
            // Probes for the SDK class, so a missing SDK is reported as -3 before any source is
            // tried.
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
        } catch (ClassNotFoundException e) {
            this.retryOrFail(-3, "miitmdid not found");
            return;
        }

        for (Class<? extends OaidSource> supplierClass : supplierClasses) {
            try {
                // newInstance needs an accessible no-arg constructor in each source; a reflection
                // failure lands in the catch below like any other exception.
                OaidSource source = supplierClass.newInstance();
                String cert = source.fetch(context);
                // An empty certificate, or one that InitCert rejects, moves the loop on to the
                // next source.
                if (TextUtils.isEmpty(cert)) {
                    continue;
                }
                if (!MdidSdkHelper.InitCert(this.context, cert)) {
                    continue;
                }

                int errCode = MdidSdkHelper.InitSdk(this.context, true, true, false, false, OaidProvider.this::handleSupplier);
                // 1008616 tries the next source; every other code, listed or not, ends the loop at
                // the return below, after any matching failure has been reported.
                if (errCode == 1008616) {
                    continue;
                }

                if (errCode == 1008612) {
                    this.retryOrFail(-4, "device not support");
                }

                if (errCode == 1008613) {
                    this.retryOrFail(-1, "load config file error");
                }

                if (errCode == 1008611) {
                    this.retryOrFail(-4, "manufacturer not support");
                }

                if (errCode == 1008615) {
                    this.retryOrFail(-1, "sdk call error");
                }
                return;
            } catch (Exception e) {
                // Exceptions from earlier sources are swallowed and the loop continues; only the
                // last source's exception is printed and reported as -1 with its message.
                if (supplierClass == supplierClasses.get(supplierClasses.size() - 1)) {
                    e.printStackTrace();
                    this.retryOrFail(-1, e.getMessage());
                    return;
                }
            }
        }
        // Reached when every source was skipped by an empty or rejected certificate, by code
        // 1008616, or, for all sources but the last, by an exception.
        this.retryOrFail(-1, "no cert accepted");
    }

    @Override
    public String getProviderName() {
        return "MsaOaidProvider";
    }


}
