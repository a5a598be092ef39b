/*
 * Part of the backend stand-in (see BackendServer): everything the app writes, kept in memory
 * while the server runs, so that what one call writes the next call reads.
 */
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

  static class User {
    int id;
    String hash;
    String loginVia;
    String loginId;
    String firstName = "";
    String lastName = "";
    String email = "";
    String deviceId = "";
    String location = "";
    List<String> tags = new ArrayList<>();
    final Set<String> wishlist = new LinkedHashSet<>();
    final Set<String> visited = new LinkedHashSet<>();
    final Map<String, Integer> ratings = new HashMap<>();
    final Map<Integer, String> attractionVotes = new HashMap<>();
    /** When a place was put on the wishlist ("w" + code) or the visited list ("v" + code). */
    final Map<String, Long> markedAt = new HashMap<>();
  }

  static final Map<Integer, User> USERS = new LinkedHashMap<>();
  static final Map<String, User> BY_LOGIN = new HashMap<>();
  static final List<JsonObject> DEVICE_EVENTS = Collections.synchronizedList(new ArrayList<>());
  static final Map<String, JsonObject> GCM = Collections.synchronizedMap(new LinkedHashMap<>());
  static final List<JsonObject> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
  static final List<JsonObject> SEARCH_CLICKS = Collections.synchronizedList(new ArrayList<>());
  static final List<JsonObject> PACKAGE_QUERIES = Collections.synchronizedList(new ArrayList<>());
  private static final SecureRandom RANDOM = new SecureRandom();
  private static int nextUserId = 1001;

  /** Finds or makes the user of a sign-in (its hash is issued once); the boolean of the answer says if it existed. */
  static synchronized Object[] upsert(String via, String loginId) {
    String key = via + ":" + loginId;
    User user = BY_LOGIN.get(key);
    boolean existed = user != null;
    if (user == null) {
      user = new User();
      user.id = nextUserId++;
      user.loginVia = via;
      user.loginId = loginId;
      USERS.put(user.id, user);
      BY_LOGIN.put(key, user);
    }
    if (user.hash == null) {
      byte[] bytes = new byte[16];
      RANDOM.nextBytes(bytes);
      StringBuilder hash = new StringBuilder();
      for (byte b : bytes) {
        hash.append(String.format("%02x", b));
      }
      user.hash = hash.toString();
    }
    return new Object[]{user, existed};
  }

  static synchronized User user(String id) {
    try {
      return USERS.get(Integer.parseInt(id.trim()));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The user when the id and hash are the ones issued at sign-in, else null. */
  static synchronized User auth(String id, String hash) {
    User user = user(id);
    return user != null && user.hash != null && user.hash.equals(hash) ? user : null;
  }

  static synchronized List<User> users() {
    return new ArrayList<>(USERS.values());
  }

  /** Place codes browsed on the device (DESTINATION_BROWSED events), newest first, no repeats. */
  static List<String> browsed(String deviceId) {
    Set<String> codes = new LinkedHashSet<>();
    synchronized (DEVICE_EVENTS) {
      for (int i = DEVICE_EVENTS.size() - 1; i >= 0; i--) {
        JsonObject e = DEVICE_EVENTS.get(i);
        if (Data.s(e, "eventType").equals("DESTINATION_BROWSED") && !deviceId.isEmpty()
            && Data.s(e, "deviceId").equals(deviceId) && Data.destination(Data.s(e, "value1")) != null) {
          codes.add(Data.s(e, "value1").toUpperCase());
        }
      }
    }
    return new ArrayList<>(codes);
  }
}
