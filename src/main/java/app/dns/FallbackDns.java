package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.annotation.NonNull2;
import app.log.AppLog;
import app.net.DnsResolver;

public class FallbackDns implements DnsResolver {

  /**
   * Tried in array order, so earlier resolvers take priority. The array is kept as passed; null
   * entries are allowed and skipped.
   */
  public final DnsResolver resolvers[];

  public FallbackDns(DnsResolver... resolvers) {
    this.resolvers = resolvers;
  }

  public static FallbackDns of(DnsResolver... resolvers) {
    return new FallbackDns(resolvers);
  }

  @NonNull2
  @Override
  public List<InetAddress> lookup(@NonNull2 String hostname) throws UnknownHostException {
    AppLog.debug("FallbackDns", "lookup: %s, thread: %s", hostname, Thread.currentThread().getName());
    // An empty array skips the loop and throws at once.
    for (DnsResolver resolver : resolvers) {
      try {
        if (resolver != null) {
          List<InetAddress> addresses = resolver.lookup(hostname);
          // An empty list counts as a miss, like an exception, and the next resolver is tried.
          if (!addresses.isEmpty()) {
            return addresses;
          }
        }
      } catch (Exception e) {
        AppLog.warn("FallbackDns", "lookup failed: " + e.getMessage());
      }
    }
    throw new UnknownHostException("All Dns failed to resolve " + hostname);
  }
}
