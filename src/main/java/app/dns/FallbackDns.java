/*
 * OkHttp Dns that asks a fixed list of resolvers in order and returns the first non-empty answer.
 * A null entry is skipped, and an exception or empty list from one resolver only moves the search
 * on to the next one.
 */
package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import androidx.annotation.NonNull;
import app.util.AppLogger;
import okhttp3.Dns;

public class FallbackDns implements Dns {

  public final Dns resolvers[];

  public FallbackDns(Dns... resolvers) {
    this.resolvers = resolvers;
  }

  public static FallbackDns of(Dns... resolvers) {
    return new FallbackDns(resolvers);
  }

  @NonNull
  @Override
  public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
    AppLogger.debug("FallbackDns", "lookup: %s, thread: %s", hostname, Thread.currentThread().getName());
    // Catching Exception, not just UnknownHostException, means even a runtime failure in one
    // resolver cannot stop the rest from being tried.
    for (Dns resolver : resolvers) {
      try {
        if (resolver != null) {
          List<InetAddress> addresses = resolver.lookup(hostname);
          if (!addresses.isEmpty()) {
            return addresses;
          }
        }
      } catch (Exception e) {
        AppLogger.warn("FallbackDns", "lookup failed: " + e.getMessage());
      }
    }
    // Reached when every resolver was null, threw or returned an empty list, and also when the
    // resolver array is empty.
    throw new UnknownHostException("All Dns failed to resolve " + hostname);
  }
}
