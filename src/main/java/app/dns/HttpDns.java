/*
 * Abstract OkHttp Dns that resolves names over HTTP through a JSON DNS API and keeps answers in a
 * per-host in-memory cache, with subclasses supplying only buildUrl. lookup first asks
 * getCachedAddresses, which also drops expired entries; on a miss it calls fetchResponse, parses
 * the body into DnsResponse and DnsAnswer, keeps A and AAAA records, and stores each one through
 * cacheAnswer. The cache map is the shared state, and the two synchronized methods guard it.
 * Failures while fetching or parsing surface as UnknownHostException.
 */
package app.dns;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import app.util.AppLogger;
import okhttp3.Dns;

public abstract class HttpDns implements Dns {

  /**
   * One cached address with an absolute expiry time on the elapsedRealtime clock.
   */
  public static class DnsCacheEntry {
    public String address;
    public long expiresAt;

    public DnsCacheEntry() {
    }

    /**
     * Static accessors; each setter returns the value it stored.
     */
    public static String getAddress(DnsCacheEntry entry) {
      return entry.address;
    }

    public static String setAddress(DnsCacheEntry entry, String address) {
      entry.address = address;
      return address;
    }

    public static boolean isExpired(DnsCacheEntry entry) {
      return entry.hasExpired();
    }

    public static long setExpiresAt(DnsCacheEntry entry, long expiresAt) {
      entry.expiresAt = expiresAt;
      return expiresAt;
    }

    /**
     * elapsedRealtime counts from boot and ignores wall-clock changes, so a clock change cannot
     * extend or cut short an entry; an entry whose expiresAt equals the current time counts as
     * expired.
     */
    public final boolean hasExpired() {
      return SystemClock.elapsedRealtime() >= expiresAt;
    }
  }

  /**
   * Maps host name to cached entries. HashMap does no locking of its own, so this class reads and
   * writes it only inside cacheAnswer and getCachedAddresses, which both lock this instance.
   */
  public final Map<String, List<DnsCacheEntry>> cache = new HashMap<>();

  /**
   * Returns the complete query URL for hostname; fetchResponse sends it as a GET with Accept set
   * to application/dns-json.
   */
  public abstract String buildUrl(String hostname);

  @NonNull
  @Override
  public final List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
    // A null result (host never cached) and an empty one (all entries expired or unparsable) both
    // fall through to the network.
    List<InetAddress> addresses = getCachedAddresses(hostname);
    if (addresses != null && !addresses.isEmpty()) {
      return addresses;
    }

    // Only the cache calls take the lock, so two threads that miss at the same moment both fetch
    // and both append their answers.
    String url = buildUrl(hostname);
    try {
      String response = fetchResponse(url);
      AppLogger.warn("HttpDns", "Lookup from " + url + " response: " + response);
      DnsResponse dnsResponse = DnsResponse.parse(new JSONObject(response));
      if (dnsResponse == null) {
        throw new UnknownHostException("Lookup from " + url + " failed: response is null");
      } else if (DnsResponse.getStatus(dnsResponse) != 0) {
        throw new UnknownHostException("Lookup from " + url + " failed: status is " + DnsResponse.getStatus(dnsResponse));
      } else if (DnsResponse.getAnswers(dnsResponse) == null || DnsResponse.getAnswers(dnsResponse).isEmpty()) {
        throw new UnknownHostException("Lookup from " + url + " failed: no answer");
      } else {
        addresses = new ArrayList<>(DnsResponse.getAnswers(dnsResponse).size());
        for (DnsAnswer answer : (List<DnsAnswer>) DnsResponse.getAnswers(dnsResponse)) {
          try {
            // Only A (1) and AAAA (28) records carry an address; others such as CNAME are skipped.
            if (!"1".equals(answer.type) && !"28".equals(answer.type)) {
              continue;
            }
            // For a literal IP address, getByName only parses the text and makes no system lookup.
            addresses.add(InetAddress.getByName(DnsAnswer.getData(answer)));
            // Answers are cached one at a time, so if a later answer throws, the earlier ones stay
            // in the cache even though this lookup fails.
            cacheAnswer(hostname, answer);
          } catch (Exception e) {
            throw new UnknownHostException("Lookup from " + url + " failed: " + e.getMessage());
          }
        }
        // Happens when every answer had another type, for example a response holding only CNAME
        // records.
        if (addresses.isEmpty()) {
          throw new UnknownHostException("Lookup from " + url + " failed: no valid answer");
        }
        return addresses;
      }
    } catch (Exception e) {
      // This also catches the UnknownHostExceptions thrown above, so their message gets one more
      // prefix, e.g. "Lookup from U failed: Lookup from U failed: no answer".
      throw new UnknownHostException("Lookup from " + url + " failed: " + e.getMessage());
    }
  }

  /**
   * Appends without removing duplicates; each fetch for a host adds entries, and old ones leave
   * only when getCachedAddresses finds them expired.
   */
  public final synchronized void cacheAnswer(String hostname, DnsAnswer answer) {
    List<DnsCacheEntry> entries = cache.get(hostname);
    if (entries == null) {
      entries = new ArrayList<>();
      cache.put(hostname, entries);
    }
    DnsCacheEntry entry = new DnsCacheEntry();
    DnsCacheEntry.setAddress(entry, DnsAnswer.getData(answer));
    DnsCacheEntry.setExpiresAt(entry, DnsAnswer.getExpiresAt(answer));
    entries.add(entry);
  }

  /**
   * Sends a GET with 5 s connect and read timeouts and treats any status other than 200 as an
   * error. Body lines are joined without separators, which keeps JSON valid. The connection is
   * closed on the non-200 path and after reading.
   */
  public final String fetchResponse(String url) throws Exception {
    URL u = new URL(url);
    HttpURLConnection connection = (HttpURLConnection) u.openConnection();
    connection.setRequestProperty("Accept", "application/dns-json");
    connection.setRequestMethod("GET");
    connection.setConnectTimeout(5000);
    connection.setReadTimeout(5000);
    connection.connect();

    int responseCode = connection.getResponseCode();
    if (responseCode != HttpURLConnection.HTTP_OK) {
      connection.disconnect();
      throw new Exception("HTTP response code: " + responseCode);
    }

    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
      StringBuilder stringBuilder = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line);
      }
      return stringBuilder.toString();
    } finally {
      connection.disconnect();
    }
  }

  /**
   * Removes expired entries while iterating and returns the live ones as addresses. An entry whose
   * address fails to parse is kept in the cache but left out of the result.
   */
  public final synchronized List<InetAddress> getCachedAddresses(String hostname) {
    List<DnsCacheEntry> entries = cache.get(hostname);
    if (entries == null) return null;

    List<InetAddress> addresses = new ArrayList<>();
    for (Iterator<DnsCacheEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
      DnsCacheEntry entry = iterator.next();
      if (!DnsCacheEntry.isExpired(entry)) {
        try {
          addresses.add(InetAddress.getByName(DnsCacheEntry.getAddress(entry)));
        } catch (Exception ignore) {
        }
      } else {
        iterator.remove();
      }
    }
    return addresses;
  }

  /**
   * Parsed body of a JSON DNS reply: the Status code and the Answer list.
   */
  public static class DnsResponse {

    public int status;
    public List<DnsAnswer> answers;

    public static DnsResponse parse(JSONObject json) {
      return fromJson(json);
    }

    public static int getStatus(DnsResponse response) {
      return response.status;
    }

    public static List getAnswers(DnsResponse response) {
      return response.answers;
    }

    public static DnsResponse fromJson(JSONObject json) {
      if (json == null) return null;

      DnsResponse response = new DnsResponse();
      response.status = json.optInt("Status");

      // With no Answer array, answers stays null, and lookup reports "no answer".
      JSONArray answersArray = json.optJSONArray("Answer");
      if (answersArray != null) {
        response.answers = new ArrayList<>();
        for (int i = 0; i < answersArray.length(); i++) {
          // A non-object element gives a null answer in the list, and lookup then fails when it
          // reaches that entry.
          response.answers.add(DnsAnswer.parse(answersArray.optJSONObject(i)));
        }
      }
      return response;
    }

  }

  /**
   * One record from the Answer array, with its expiry fixed when it is parsed.
   */
  public static class DnsAnswer {
    public String name;
    public int ttl;
    public String type;
    public String data;
    public long expiresAt;

    public static String getData(DnsAnswer answer) {
      return answer.data;
    }

    public static long getExpiresAt(DnsAnswer answer) {
      return answer.expiresAt;
    }

    public static DnsAnswer parse(JSONObject json) {
      return fromJson(json);
    }

    public static DnsAnswer fromJson(JSONObject json) {
      if (json == null) return null;

      DnsAnswer answer = new DnsAnswer();
      answer.name = json.optString("name");
      answer.ttl = json.optInt("TTL");
      // optString turns a numeric type such as 1 into "1", which is why lookup compares record
      // types as strings.
      answer.type = json.optString("type");
      answer.data = json.optString("data");
      // TTL is in seconds and the 1000L keeps the product a long: TTL 300 parsed at
      // elapsedRealtime 1,000,000 ms gives 1,300,000. A missing TTL reads as 0, so the answer is
      // expired the next time the cache is read.
      answer.expiresAt = SystemClock.elapsedRealtime() + answer.ttl * 1000L;
      return answer;
    }
  }
}
