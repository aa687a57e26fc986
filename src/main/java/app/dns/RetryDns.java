/*
 * OkHttp Dns wrapper that calls one resolver up to maxAttempts times in a row and returns the
 * first non-empty result. Once all attempts are used it throws UnknownHostException.
 */
package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import androidx.annotation.NonNull;
import app.util.AppLogger;
import okhttp3.Dns;

public class RetryDns implements Dns {

  public final Dns resolver;
  public final int maxAttempts;

  public RetryDns(Dns resolver) {
    // Three attempts unless a count is given.
    this(resolver, 3);
  }

  public RetryDns(Dns resolver, int maxAttempts) {
    this.resolver = resolver;
    this.maxAttempts = maxAttempts;
  }

  public static RetryDns of(Dns resolver) {
    return new RetryDns(resolver);
  }

  public static RetryDns ofAttempts(Dns resolver, int maxAttempts) {
    return new RetryDns(resolver, maxAttempts);
  }


  @NonNull
  @Override
  public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
    // Attempts run back to back with no pause. Only UnknownHostException is caught, so any other
    // exception ends the lookup on its first attempt, and with maxAttempts of 0 or less the
    // resolver is never called.
    for (int i = 0; i < maxAttempts; i++) {
      try {
        List<InetAddress> addresses = resolver.lookup(hostname);
        if (!addresses.isEmpty()) {
          return addresses;
        }
        AppLogger.warn("RetryDns", "Empty result for " + hostname + ", retrying");
      } catch (UnknownHostException e) {
        AppLogger.warn("RetryDns", "Failed to resolve " + hostname + ", retrying");
      }
    }
    AppLogger.warn("RetryDns", "Could not resolve " + hostname + " after " + maxAttempts + " attempts");
    throw new UnknownHostException("Could not resolve " + hostname + " after " + maxAttempts + " attempts");
  }
}
