package app.tls;

import java.security.cert.X509Certificate;

import annotations.NotNull;
import annotations.Nullable;

public interface TrustRootIndex {
    @Nullable
    X509Certificate findByIssuerAndSignature(@NotNull X509Certificate cert);
}
