/*
 * Indexes a fixed set of CA certificates by subject name, so that a certificate's issuer can be
 * matched to a trust root. The constructor groups certificates into insertion-ordered sets per
 * subject, which makes duplicates collapse and lets several roots share one subject.
 * findByIssuerAndSignature looks up the set for the certificate's issuer and returns the first
 * member whose public key verifies the signature. Equality and hashing depend only on that map.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nBasicTrustRootIndex.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BasicTrustRootIndex.kt\nprisavia/okhttp3/internal/tls/BasicTrustRootIndex\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,56:1\n361#2,7:57\n288#3,2:64\n*S KotlinDebug\n*F\n+ 1 BasicTrustRootIndex.kt\nprisavia/okhttp3/internal/tls/BasicTrustRootIndex\n*L\n28#1:57,7\n37#1:64,2\n*E\n")
public final class BasicTrustRootIndex implements TrustRootIndex {
    @NotNull
    public final Map<X500Principal, Set<X509Certificate>> trustRootsBySubject;

    /**
     * Example: roots A and B with the same subject X and root C with subject Y give {X: [A, B], Y:
     * [C]}; passing A twice still leaves one A in X's set.
     */
    public BasicTrustRootIndex(@NotNull X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map bySubject = new LinkedHashMap();
        int length = caCerts.length;
        for (int i = 0; i < length; i++) {
            X509Certificate certificate = caCerts[i];
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "");
            // Fetch-or-create keeps one shared set per subject, so a later certificate with the
            // same subject is added alongside the earlier one rather than replacing it.
            Object certificates = bySubject.get(subjectX500Principal);
            if (certificates == null) {
                certificates = new LinkedHashSet();
                bySubject.put(subjectX500Principal, certificates);
            }
            ((Set) certificates).add(certificate);
        }
        this.trustRootsBySubject = bySubject;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj == this || ((obj instanceof BasicTrustRootIndex) && Intrinsics.areEqual(((BasicTrustRootIndex) obj).trustRootsBySubject, this.trustRootsBySubject));
    }

    @Override
    @Nullable
    public X509Certificate findByIssuerAndSignature(@NotNull X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // Matching uses the exact issuer principal; a null set means no root has that subject.
        Set<X509Certificate> set = this.trustRootsBySubject.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        // first root of the issuer whose public key verifies the signature
        for (X509Certificate certificate : set) {
            // Any exception from verify, such as a bad signature or an unsuitable key, is ignored
            // and the next root with that subject is tried; if none verifies, null is returned.
            try {
                cert.verify(certificate.getPublicKey());
                return certificate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public int hashCode() {
        return this.trustRootsBySubject.hashCode();
    }
}
