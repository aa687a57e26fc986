/*
 * Provides a TLS platform for Android API 29 and up that hands socket work to one of several
 * socket adapters. The constructor probes Conscrypt, JDK 9, standard and reflection-based adapters
 * and keeps those that report support. configureTlsSocket, buildTrustManager and selectProtocol
 * each scan that list in order and use the first adapter that matches, doing nothing or returning
 * null when none does. Cleartext checks go to Android's NetworkSecurityPolicy, and chain cleaning
 * prefers CleanerFactory.DEFAULT, falling back to the base Platform. Companion.buildPlatform
 * returns an instance only when the support check passes.
 */
package app.tls2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import app.collections.ListUtils;
import app.markers.PlatformMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import app.tls.CertificateChainCleaner;

import okhttp3.Protocol;

import app.tls.socket.CleanerFactory;
import app.tls.socket.ConscryptSocketAdapter;
import app.tls.socket.DelegatingSocketAdapter;
import app.tls.socket.Jdk9SocketAdapter;
import app.tls.socket.ReflectionSocketAdapter;
import app.tls.socket.SocketAdapter;
import app.tls.socket.StandardSocketAdapter;

@SourceDebugExtension("SMAP\nAndroid10Platform.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Android10Platform.kt\nprisavia/okhttp3/internal/platform/Android10Platform\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n766#2:73\n857#2,2:74\n1#3:76\n*S KotlinDebug\n*F\n+ 1 Android10Platform.kt\nprisavia/okhttp3/internal/platform/Android10Platform\n*L\n43#1:73\n43#1:74,2\n*E\n")
@PlatformMarker
public final class Android10TlsPlatform extends Platform {
    
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once, at class initialization; API level 29 corresponds to Android 10.
     */
    public static final boolean supported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Holds only the adapters whose isSupported was true at construction, in their original order,
     * which decides which adapter wins when several match.
     */
    @NonNull
    public final List<SocketAdapter> platforms;

    public Android10TlsPlatform() {
        // The order here sets priority: Conscrypt first, then the three other factories, each
        // wrapped in DelegatingSocketAdapter.
        List<SocketAdapter> adaptersAvailable = ListUtils.toList(new SocketAdapter[]{ConscryptSocketAdapter.FACTORY.create(), new DelegatingSocketAdapter(Jdk9SocketAdapter.FACTORY.create()), new DelegatingSocketAdapter(StandardSocketAdapter.FACTORY.create()), new DelegatingSocketAdapter(ReflectionSocketAdapter.FACTORY.create())});
        Iterable adapters = adaptersAvailable;
        Collection destination = new ArrayList();
        // Keeps only supported adapters; for example, if only the Conscrypt and standard adapters
        // report support, platforms holds exactly those two, in that order.
        Iterator iterator = adapters.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((SocketAdapter) element).isSupported()) {
                destination.add(element);
            }
        }
        this.platforms = (List) destination;
    }

    public static final boolean getSupported() {
        return supported;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextPermitted(@NonNull String hostname) {
        // A null hostname throws here instead of reaching NetworkSecurityPolicy.
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The answer comes from the app's network security configuration for this host.
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        return policy.isCleartextTrafficPermitted(hostname);
    }

    @Override
    public void configureTlsSocket(@NonNull SSLSocket sslSocket, @Nullable String hostname, @NonNull List<? extends Protocol> protocols) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // The first adapter whose matchesSocket accepts the socket configures the hostname, which
        // may be null, and the protocol list; if none matches, the socket is left unchanged.
        Iterator<SocketAdapter> iterator = this.platforms.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = (Object) null;
                break;
            }
            obj = iterator.next();
            SocketAdapter candidate = (SocketAdapter) obj;
            if (candidate.matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    @Nullable
    public X509TrustManager buildTrustManager(@NonNull SSLSocketFactory sslSocketFactory) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        // Matching here is by socket factory rather than by socket; the result is null when no
        // adapter matches or when the chosen adapter returns null.
        Iterator<SocketAdapter> iterator = this.platforms.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = (Object) null;
                break;
            }
            obj = iterator.next();
            SocketAdapter candidate = (SocketAdapter) obj;
            if (candidate.matchesSocketFactory(sslSocketFactory)) {
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        return adapter != null ? adapter.buildTrustManager(sslSocketFactory) : (X509TrustManager)null;
    }

    @Override
    @NonNull
    public CertificateChainCleaner buildCertificateChainCleaner(@NonNull X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner cleaner = CleanerFactory.DEFAULT.build(trustManager);
        // A null from CleanerFactory.DEFAULT falls back to the base class's cleaner, so this
        // method never returns null.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    @Nullable
    public String selectProtocol(@NonNull SSLSocket sslSocket) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Uses the same first-match scan as configureTlsSocket; the result is null when no adapter
        // matches or when that adapter reports no protocol.
        Iterator<SocketAdapter> iterator = this.platforms.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = (Object) null;
                break;
            }
            obj = iterator.next();
            SocketAdapter candidate = (SocketAdapter) obj;
            if (candidate.matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : (String)null;
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isAvailable() {
            return Android10TlsPlatform.getSupported();
        }

        @Nullable
        public final Platform buildPlatform() {
            // Returns null when the API-level check fails, so the constructor and its adapter
            // probing never run in that case.
            return this.isAvailable() ? new Android10TlsPlatform() : (Platform)null;
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
