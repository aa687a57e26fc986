package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.annotation.NonNull2;
import app.log.AppLog;
import app.net.DnsResolver;

/**
 * Repeats lookups on one resolver with no delay between attempts.
 */
public class RetryDns implements DnsResolver {

  public final DnsResolver resolver;
  public final int maxAttempts;

  public RetryDns(DnsResolver resolver) {
    // Default of three attempts in total, not three retries after the first.
    this(resolver, 3);
  }

  public RetryDns(DnsResolver resolver, int maxAttempts) {
    this.resolver = resolver;
    this.maxAttempts = maxAttempts;
  }

  public static RetryDns of(DnsResolver resolver) {
    return new RetryDns(resolver);
  }

  public static RetryDns ofAttempts(DnsResolver resolver, int maxAttempts) {
    return new RetryDns(resolver, maxAttempts);
  }


  @NonNull2
  @Override
  public List<InetAddress> lookup(@NonNull2 String hostname) throws UnknownHostException {
    // If maxAttempts is zero or negative the resolver is never called and the lookup fails at
    // once.
    for (int i = 0; i < maxAttempts; i++) {
      try {
        List<InetAddress> addresses = resolver.lookup(hostname);
        // An empty result uses up an attempt, the same as a failure.
        if (!addresses.isEmpty()) {
          return addresses;
        }
        AppLog.warn("RetryDns", "Empty result for " + hostname + ", retrying");
      } catch (UnknownHostException e) {
        AppLog.warn("RetryDns", "Failed to resolve " + hostname + ", retrying");
      }
    }
    AppLog.warn("RetryDns", "Could not resolve " + hostname + " after " + maxAttempts + " attempts");
    throw new UnknownHostException("Could not resolve " + hostname + " after " + maxAttempts + " attempts");
  }
}
