/*
 * Part of the backend stand-in (see BackendServer): sign-in, the user's profile, lists and flags,
 * and the device, push, feedback and log calls (/rest/userProfile, /rest/pushNotification,
 * /rest/utility).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.route;

class UserApi {

  /** The destination tags each of the app's ten traveller tags (MarkTags, ids 0-9) likes. */
  static final String[][] TAG_LIKES = {
      {"Adventure", "Snow Sports"}, {"Culture", "Heritage"}, {"Trekking", "Backwaters"}, {"Beaches"},
      {"Family", "Rivers & Lakes"}, {"Hills & Valleys"}, {"Heritage"}, {"Romantic", "Nightlife"}, {"Nature", "Coffee"},
      {"Religious", "Yoga"}};

  static final String P = "/rest/userProfile/";

  static void register() {
    route(P + "userLoginViaFB", r -> login(r, "FB", r.get("FBresponse")));
    route(P + "userLoginViaGoogle", r -> login(r, "GOOGLE", r.get("googleResponse")));
    route(P + "getProfileOverview", UserApi::profileOverview);
    route(P + "storeUserTags", UserApi::storeTags);
    route(P + "addToWishlist", r -> mark(r, true, true));
    route(P + "deleteFromWishlist", r -> mark(r, true, false));
    route(P + "markAsVisited", r -> mark(r, false, true));
    route(P + "deleteFromVisited", r -> mark(r, false, false));
    route(P + "getAllWishlist", r -> list(r, true));
    route(P + "getAllBrowsed", r -> list(r, false));
    route(P + "addRating", UserApi::addRating);
    route(P + "getDestinationFlags", UserApi::destinationFlags);
    route(P + "voteAttraction", r -> vote(r, true));
    route(P + "unvoteAttraction", r -> vote(r, false));
    route(P + "getUserAttractionsVotes", UserApi::attractionVotes);
    route(P + "getFriendsData", UserApi::friends);
    route(P + "updateDeviceId", UserApi::updateDeviceId);
    route(P + "addDeviceEventTracking", r -> remember(Store.DEVICE_EVENTS, r,
        "deviceId", "eventType", "version", "value1", "value2", "value3", "value4", "value5"));
    route("/rest/utility/storeUserFeedback", r -> remember(Store.FEEDBACK, r,
        "name", "emailId", "category", "message", "deviceId"));
    route("/rest/utility/logSearchClick", r -> remember(Store.SEARCH_CLICKS, r,
        "name", "placeID", "type", "platform", "uuid", "url"));
    route("/rest/pushNotification/saveGCMData", UserApi::saveGcm);
    route("/rest/utility/getAllCitiesData", r -> {
      JsonArray cities = new JsonArray();
      for (JsonObject c : Data.cities) {
        cities.add(c.deepCopy());
      }
      return cities;
    });
  }

  static Object ok() {
    JsonObject o = new JsonObject();
    o.addProperty("status", "success");
    return o;
  }

  static BackendServer.Reply refused() {
    return BackendServer.Reply.error(401, "user id and hash do not match a signed-in user");
  }

  /** Upserts the user by the Facebook or Google id in the posted JSON; answers {userID, userHash, promptShown}. */
  static Object login(BackendServer.Req r, String via, String json) {
    JsonObject posted;
    try {
      JsonElement e = JsonParser.parseString(json);
      posted = e.isJsonObject() ? e.getAsJsonObject() : null;
    } catch (RuntimeException e) {
      posted = null;
    }
    if (posted == null || Data.s(posted, "id").isEmpty()) {
      return BackendServer.Reply.error(400, "no account id in the sign-in data");
    }
    Object[] found = Store.upsert(via, Data.s(posted, "id"));
    Store.User user = (Store.User) found[0];
    synchronized (Store.class) {
      String name = Data.s(posted, "name");
      String first = Data.s(posted, "first_name");
      String last = Data.s(posted, "last_name");
      if (first.isEmpty() && !name.isEmpty()) {
        first = name.split(" ")[0];
        last = name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "";
      }
      if (!first.isEmpty()) {
        user.firstName = first;
        user.lastName = last;
      }
      if (!Data.s(posted, "email").isEmpty()) {
        user.email = Data.s(posted, "email");
      }
      if (!Data.s(posted, "deviceId").isEmpty()) {
        user.deviceId = Data.s(posted, "deviceId");
      }
      if (posted.has("location") && posted.get("location").isJsonObject()) {
        user.location = Data.s(posted.getAsJsonObject("location"), "name");
      }
    }
    JsonObject o = new JsonObject();
    o.addProperty("userID", String.valueOf(user.id));
    o.addProperty("userHash", user.hash);
    o.addProperty("promptShown", (Boolean) found[1]);
    o.addProperty("mailSent", false);
    return o;
  }

  /** UserProfileData of a user. */
  static JsonObject profileData(Store.User u) {
    JsonObject o = new JsonObject();
    o.addProperty("intUserID", u.id);
    o.addProperty("apiUserID", u.loginId);
    o.addProperty("userLoginVia", u.loginVia);
    o.addProperty("firstName", u.firstName);
    o.addProperty("lastName", u.lastName);
    o.addProperty("emailID", u.email);
    o.addProperty("currentLocation", u.location);
    o.addProperty("deviceId", u.deviceId);
    return o;
  }

  /** QnAUserDetails of a user. */
  static JsonObject qnaUser(Store.User u) {
    JsonObject o = new JsonObject();
    o.addProperty("api_user_id", u.loginId);
    o.addProperty("int_user_id", u.id);
    o.addProperty("user_first_name", u.firstName);
    o.addProperty("user_last_name", u.lastName);
    o.addProperty("user_quote", "");
    o.addProperty("photo_name", "");
    return o;
  }

  /** Place codes that fit the user's tags best and that the user has not visited, best rated first. */
  static List<String> recommended(Store.User u) {
    List<JsonObject> picks = new ArrayList<>();
    for (JsonObject d : Data.destinations) {
      if (u.visited.contains(Data.s(d, "placeCode"))) {
        continue;
      }
      if (u.tags.isEmpty() || score(u, d) > 0) {
        picks.add(d);
      }
    }
    picks.sort(Comparator.comparingInt((JsonObject d) -> -score(u, d))
        .thenComparingDouble(d -> -Data.d(d, "rating")));
    List<String> codes = new ArrayList<>();
    for (JsonObject d : picks) {
      codes.add(Data.s(d, "placeCode"));
    }
    return codes;
  }

  private static int score(Store.User u, JsonObject dest) {
    int score = 0;
    String tags = "," + Data.s(dest, "tags") + ",";
    for (String t : u.tags) {
      try {
        for (String like : TAG_LIKES[Integer.parseInt(t.trim())]) {
          if (tags.contains("," + like + ",")) {
            score++;
          }
        }
      } catch (RuntimeException e) {
        // a tag the app does not know matches nothing
      }
    }
    return score;
  }

  /** UserProfileDataResponse of the user appUserID (another user's profile is readable too). */
  static Object profileOverview(BackendServer.Req r) {
    Store.User u = Store.user(r.get("appUserID"));
    if (u == null) {
      return BackendServer.Reply.error(404, "no such user");
    }
    synchronized (Store.class) {
      JsonObject o = new JsonObject();
      o.add("userProfileData", profileData(u));
      o.add("userTags", Data.strings(u.tags));
      o.add("recommended", Data.strings(recommended(u)));
      o.add("visited", Data.strings(new ArrayList<>(u.visited)));
      o.add("wishlist", Data.strings(new ArrayList<>(u.wishlist)));
      o.add("browsed", Data.strings(Store.browsed(u.deviceId)));
      return o;
    }
  }

  static Object storeTags(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    List<String> tags = new ArrayList<>();
    try {
      for (JsonElement e : JsonParser.parseString(r.get("tagsJsonString")).getAsJsonArray()) {
        int tag = e.getAsInt();
        if (tag >= 0 && tag < TAG_LIKES.length && !tags.contains(String.valueOf(tag))) {
          tags.add(String.valueOf(tag));
        }
      }
    } catch (RuntimeException e) {
      return BackendServer.Reply.error(400, "tagsJsonString is not a JSON array of numbers");
    }
    synchronized (Store.class) {
      u.tags = tags;
    }
    return ok();
  }

  /** Adds to or removes from the wishlist or the visited list. */
  static Object mark(BackendServer.Req r, boolean wishlist, boolean add) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    JsonObject dest = Data.destination(r.get("placeCode"));
    if (dest == null) {
      return BackendServer.Reply.error(404, "no such place: " + r.get("placeCode"));
    }
    String code = Data.s(dest, "placeCode");
    synchronized (Store.class) {
      java.util.Set<String> set = wishlist ? u.wishlist : u.visited;
      if (add) {
        set.add(code);
        u.markedAt.put((wishlist ? "w" : "v") + code, System.currentTimeMillis());
        if (!wishlist) {
          u.wishlist.remove(code);
        }
      } else {
        set.remove(code);
      }
    }
    return ok();
  }

  static Object list(BackendServer.Req r, boolean wishlist) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    synchronized (Store.class) {
      return Data.strings(wishlist ? new ArrayList<>(u.wishlist) : Store.browsed(u.deviceId));
    }
  }

  static Object addRating(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    int rating = r.getInt("rating", -1);
    if (rating < 1 || rating > 5) {
      return BackendServer.Reply.error(400, "rating must be 1 to 5");
    }
    synchronized (Store.class) {
      u.ratings.put(r.get("placeCode").toUpperCase(), rating);
    }
    return ok();
  }

  /** DestinationFlags of a place for a user (null user: all false). */
  static JsonObject flags(Store.User u, String code) {
    JsonObject o = new JsonObject();
    synchronized (Store.class) {
      Integer rating = u == null ? null : u.ratings.get(code);
      int total = 0;
      for (Store.User other : Store.USERS.values()) {
        if (other.ratings.containsKey(code)) {
          total++;
        }
      }
      o.addProperty("placeCode", code);
      o.addProperty("inVisited", u != null && u.visited.contains(code));
      o.addProperty("inWishlist", u != null && u.wishlist.contains(code));
      o.addProperty("hasRated", rating != null);
      o.addProperty("rating", rating == null ? -1 : rating);
      o.addProperty("totalRating", total);
    }
    return o;
  }

  static Object destinationFlags(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    return flags(u, r.get("placeCode").toUpperCase());
  }

  static Object vote(BackendServer.Req r, boolean vote) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    int id = r.getInt("attractionId", -1);
    JsonObject a = Data.find(Data.attractions, "attractionId", String.valueOf(id));
    String type = r.get("voteType");
    if (a == null || (vote && !type.equals("upvote") && !type.equals("downvote"))) {
      return BackendServer.Reply.error(400, "unknown attraction or vote type");
    }
    synchronized (Store.class) {
      if (vote) {
        u.attractionVotes.put(id, type);
      } else {
        u.attractionVotes.remove(id);
      }
    }
    return ok();
  }

  /** Up and down votes of an attraction: the seed counts plus the users' votes. */
  static int[] votes(JsonObject attraction) {
    int id = (int) Data.d(attraction, "attractionId");
    int up = (int) Data.d(attraction, "upvotes");
    int down = (int) Data.d(attraction, "downvotes");
    synchronized (Store.class) {
      for (Store.User u : Store.USERS.values()) {
        String v = u.attractionVotes.get(id);
        if ("upvote".equals(v)) {
          up++;
        } else if ("downvote".equals(v)) {
          down++;
        }
      }
    }
    return new int[]{up, down};
  }

  static Object attractionVotes(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return refused();
    }
    JsonArray list = new JsonArray();
    synchronized (Store.class) {
      for (JsonObject a : Data.where(Data.attractions, "placeCode", r.get("placeCode"))) {
        int id = (int) Data.d(a, "attractionId");
        if (u.attractionVotes.containsKey(id)) {
          JsonObject o = new JsonObject();
          o.addProperty("attraction_id", id);
          o.addProperty("vote_type", u.attractionVotes.get(id));
          list.add(o);
        }
      }
    }
    return list;
  }

  /** Every other signed-in user counts as a friend (the sign-in stand-in has no friend lists). */
  static Object friends(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("userId"), r.get("userHash"));
    if (u == null) {
      return refused();
    }
    JsonArray list = new JsonArray();
    for (Store.User other : Store.users()) {
      if (other != u) {
        list.add(profileData(other));
      }
    }
    return list;
  }

  static Object updateDeviceId(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("userId"), r.get("userHash"));
    if (u == null) {
      return refused();
    }
    synchronized (Store.class) {
      u.deviceId = r.get("deviceId");
    }
    return ok();
  }

  static Object remember(List<JsonObject> list, BackendServer.Req r, String... keys) {
    JsonObject o = new JsonObject();
    for (String k : keys) {
      o.addProperty(k, r.get(k));
    }
    o.addProperty("time", System.currentTimeMillis());
    list.add(o);
    return ok();
  }

  static Object saveGcm(BackendServer.Req r) {
    if (r.get("gcmRegId").isEmpty() || r.get("deviceId").isEmpty()) {
      return BackendServer.Reply.error(400, "gcmRegId and deviceId are needed");
    }
    JsonObject o = new JsonObject();
    o.addProperty("gcmRegId", r.get("gcmRegId"));
    o.addProperty("deviceId", r.get("deviceId"));
    o.addProperty("instanceId", r.get("instanceId"));
    Store.GCM.put(r.get("deviceId"), o);
    return ok();
  }
}
