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

import app.annotations.NonNull2;
import app.annotations.Nullable2;
import app.collections.ListUtils;
import app.markers.PlatformMarker;
import app.runtime.Checks;
import app.runtime.ConstructorMarker;
import app.runtime.SourceDebugInfo;

import app.tls.CertificateChainCleaner;

import app.protocol.TransportProtocol;

import app.tls.socket.CleanerFactory;
import app.tls.socket.ConscryptSocketAdapter;
import app.tls.socket.DelegatingSocketAdapter;
import app.tls.socket.Jdk9SocketAdapter;
import app.tls.socket.ReflectionSocketAdapter;
import app.tls.socket.SocketAdapter;
import app.tls.socket.StandardSocketAdapter;

@SourceDebugInfo("SMAP\nAndroid10Platform.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Android10Platform.kt\nprisavia/okhttp3/internal/platform/Android10Platform\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n766#2:73\n857#2,2:74\n1#3:76\n*S KotlinDebug\n*F\n+ 1 Android10Platform.kt\nprisavia/okhttp3/internal/platform/Android10Platform\n*L\n43#1:73\n43#1:74,2\n*E\n")
@PlatformMarker
public final class Android10TlsPlatform extends Platform {
    
    @NonNull2
    public static final Companion Companion = new Companion(null);
    public static final boolean supported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    @NonNull2
    public final List<SocketAdapter> platforms;

    public Android10TlsPlatform() {
        List<SocketAdapter> adaptersAvailable = ListUtils.toList(new SocketAdapter[]{ConscryptSocketAdapter.FACTORY.create(), new DelegatingSocketAdapter(Jdk9SocketAdapter.FACTORY.create()), new DelegatingSocketAdapter(StandardSocketAdapter.FACTORY.create()), new DelegatingSocketAdapter(ReflectionSocketAdapter.FACTORY.create())});
        Iterable adapters = adaptersAvailable;
        Collection destination = new ArrayList();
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
    public boolean isCleartextPermitted(@NonNull2 String hostname) {
        Checks.checkNotNull(hostname, "hostname");
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        return policy.isCleartextTrafficPermitted(hostname);
    }

    @Override
    public void configureTlsSocket(@NonNull2 SSLSocket sslSocket, @Nullable2 String hostname, @NonNull2 List<? extends TransportProtocol> protocols) {
        Object obj;
        Checks.checkNotNull(sslSocket, "sslSocket");
        Checks.checkNotNull(protocols, "protocols");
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
    @Nullable2
    public X509TrustManager buildTrustManager(@NonNull2 SSLSocketFactory sslSocketFactory) {
        Object obj;
        Checks.checkNotNull(sslSocketFactory, "sslSocketFactory");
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
    @NonNull2
    public CertificateChainCleaner buildCertificateChainCleaner(@NonNull2 X509TrustManager trustManager) {
        Checks.checkNotNull(trustManager, "trustManager");
        CertificateChainCleaner cleaner = CleanerFactory.DEFAULT.build(trustManager);
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    @Nullable2
    public String selectProtocol(@NonNull2 SSLSocket sslSocket) {
        Object obj;
        Checks.checkNotNull(sslSocket, "sslSocket");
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

        @Nullable2
        public final Platform buildPlatform() {
            return this.isAvailable() ? new Android10TlsPlatform() : (Platform)null;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
