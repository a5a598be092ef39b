/*
 * Part of the backend stand-in (see BackendServer): destination, state, country, collection and
 * trip content, the home screen's rows, search and the paged v2 lists (/rest/content,
 * /rest/homepage, /rest/utility/getSearchResultV2, /rest/v2/content, /rest/trips).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.BackendServer.route;
import static server.Data.IMG;
import static server.Data.SITE;
import static server.Data.d;
import static server.Data.s;

class ContentApi {

  static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
      "August", "September", "October", "November", "December"};

  static void register() {
    route("/rest/content/getAllContent", r -> destinationContent(r, null));
    route("/rest/content/getAllContentLoggedIn",
        r -> destinationContent(r, Store.auth(r.get("appUserID"), r.get("appUserHash"))));
    route("/rest/content/getStateContent", ContentApi::stateContent);
    route("/rest/content/getCountryContent", ContentApi::countryContent);
    route("/rest/content/getAttractionCompleteObject", ContentApi::attractionContent);
    route("/rest/content/getCompleteCollectionContent", ContentApi::collectionContent);
    route("/rest/homepage/homepageByCategory", ContentApi::homepage);
    route("/rest/utility/getSearchResultV2", ContentApi::search);
    route("/rest/v2/content/getNearByContent", r -> list(r, "NEARBY"));
    route("/rest/v2/content/getExploreContent", r -> list(r, "EXPLORE"));
    route("/rest/v2/content/getTripContent", r -> list(r, "TRIP"));
    route("/rest/v2/content/getAllCollections", ContentApi::allCollections);
    route("/rest/trips/getTripDetails", ContentApi::tripDetails);
    route("/blog", ContentApi::blogPage);
  }

  /** DestinationContentObject of placeCode; with a user, its flags. Unknown code: 404. */
  static Object destinationContent(BackendServer.Req r, Store.User user) {
    JsonObject dest = Data.destination(r.get("placeCode"));
    if (dest == null) {
      return BackendServer.Reply.error(404, "no such place: " + r.get("placeCode"));
    }
    return destinationObject(dest, user);
  }

  static JsonObject destinationObject(JsonObject dest, Store.User user) {
    String code = s(dest, "placeCode");
    String name = s(dest, "placeName");
    JsonObject o = new JsonObject();
    o.add("cityListData", Data.cityListData(dest));

    JsonObject text = new JsonObject();
    text.addProperty("placeCode", code);
    text.addProperty("tagline", s(dest, "tagline"));
    text.addProperty("firstPara", s(dest, "description"));
    text.addProperty("readMoreText", name + " is in " + s(dest, "stateName") + ". Plan " + s(dest, "idealDays")
        + " days to see it well. Good for: " + s(dest, "tags").replace(",", ", ") + ".");
    text.addProperty("forWhom", s(dest, "tags").replace(",", ", "));
    text.addProperty("bestTimeText", s(dest, "bestTimeText"));
    text.addProperty("bestTimeObjective", bestMonths(s(dest, "bestTimeBitmap")));
    o.add("atAGlanceText", text);

    JsonArray images = new JsonArray();
    String[] titles = {"Skyline of " + name, "Streets of " + name, "Around " + name};
    for (int i = 0; i < titles.length; i++) {
      JsonObject img = new JsonObject();
      img.addProperty("placeCode", code);
      img.addProperty("imageId", i + 1);
      img.addProperty("rank", i + 1);
      img.addProperty("imageTitle", titles[i]);
      img.addProperty("imageAuthorName", "Melvolix");
      img.addProperty("imageURL", IMG + "/destinations/" + code + "-" + (i + 1) + ".jpg");
      img.addProperty("imageURLSmall", IMG + "/destinations/" + code + "-" + (i + 1) + "-small.jpg");
      img.addProperty("imageURLSquare", IMG + "/destinations/" + code + "-" + (i + 1) + "-square.jpg");
      img.addProperty("imageSRCUrl", SITE + "/places/" + code.toLowerCase());
      images.add(img);
    }
    o.add("atAGlanceImagesList", images);

    JsonArray sections = new JsonArray();
    JsonObject why = new JsonObject();
    why.addProperty("entityId", code);
    why.addProperty("entityType", "DESTINATION");
    why.addProperty("entityHeading", "Why go to " + name);
    why.addProperty("entityText", s(dest, "description"));
    why.addProperty("entityImage", IMG + "/sections/" + code + ".jpg");
    why.addProperty("priority", 1);
    sections.add(why);
    o.add("entitySections", sections);

    o.add("monthlyWeather", monthlyWeather(dest));

    List<String> nearby = new ArrayList<>();
    for (JsonObject other : Data.byDistance(Data.destinations, d(dest, "lat"), d(dest, "lng"))) {
      if (!s(other, "placeCode").equals(code) && nearby.size() < 4) {
        nearby.add(s(other, "placeCode"));
      }
    }
    o.add("nearbyPlaces", Data.strings(nearby));

    List<JsonObject> packages = Data.packagesFor(dest);
    o.add("packageList", Data.array(packages));
    o.addProperty("packageAvailable", !packages.isEmpty());

    JsonArray todo = new JsonArray();
    for (JsonObject a : Data.where(Data.attractions, "placeCode", code)) {
      JsonObject item = Data.attraction(a);
      int[] votes = UserApi.votes(a);
      item.addProperty("upvotes", votes[0]);
      item.addProperty("downvotes", votes[1]);
      todo.add(item);
    }
    o.add("toDoAttractionsList", todo);

    List<JsonObject> restaurants = Data.where(Data.restaurants, "placeCode", code);
    JsonObject eat = new JsonObject();
    StringBuilder cuisines = new StringBuilder();
    for (JsonObject rest : restaurants) {
      cuisines.append(cuisines.length() == 0 ? "" : ", ").append(s(rest, "restaurantCuisine"));
    }
    eat.addProperty("toEatDesc", "In " + name + " look for " + cuisines + " places; most kitchens stay open late.");
    eat.addProperty("toEatStateDesc", s(Data.state(s(dest, "stateCode")), "description"));
    o.add("toEatDesc", eat);
    JsonArray eatImages = new JsonArray();
    for (JsonObject rest : restaurants) {
      JsonObject img = new JsonObject();
      img.addProperty("imageurl", s(rest, "restaurantImageUrl"));
      eatImages.add(img);
    }
    o.add("toEatImages", eatImages);
    o.add("toEatRestaurants", Data.array(restaurants));

    List<JsonObject> hotels = Data.where(Data.hotels, "placeCode", code);
    hotels.sort(Comparator.comparingDouble(h -> -d(h, "reviewScore")));
    o.add("topRatedHotels", Data.array(hotels));

    o.add("atAGlanceAdditionalData", additionalData(dest, user));
    return o;
  }

  static JsonObject additionalData(JsonObject dest, Store.User user) {
    String code = s(dest, "placeCode");
    JsonObject add = new JsonObject();
    add.add("currentEvents", events(code));
    JsonArray featured = new JsonArray();
    for (JsonObject post : Data.where(Data.posts, "placeCode", code)) {
      featured.add(Data.featuredPost(post));
    }
    add.add("featuredPosts", featured);
    JsonArray friendsVisited = new JsonArray();
    JsonArray friendsWishlist = new JsonArray();
    for (Store.User other : Store.users()) {
      synchronized (Store.class) {
        if (other != user && other.visited.contains(code)) {
          friendsVisited.add(UserApi.profileData(other));
        }
        if (other != user && other.wishlist.contains(code)) {
          friendsWishlist.add(UserApi.profileData(other));
        }
      }
    }
    add.add("friendsVisited", friendsVisited);
    add.add("friendsWishlist", friendsWishlist);
    MoreApi.addQnaAndReviews(add, code, "topQuestion", "totalQuestionCount", "topNReviews", "totalReviewCount");
    add.add("destinationFlags", UserApi.flags(user, code));
    return add;
  }

  /** The place's events of the seed data, the soonest month first (this month is soonest). */
  static JsonArray events(String code) {
    int now = java.time.LocalDate.now().getMonthValue();
    List<JsonObject> events = Data.where(Data.events, "placeCode", code);
    events.sort(Comparator.comparingDouble(e -> (d(e, "month") - now + 12) % 12));
    return Data.array(events);
  }

  static String bestMonths(String bitmap) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < bitmap.length() && i < 12; i++) {
      if (bitmap.charAt(i) == '1') {
        text.append(text.length() == 0 ? "" : ", ").append(MONTHS[i].substring(0, 3));
      }
    }
    return text.length() == 0 ? "All year" : text.toString();
  }

  /** A plausible monthly temperature curve from the latitude (cooler to the north, warm in May). */
  static JsonArray monthlyWeather(JsonObject dest) {
    JsonArray list = new JsonArray();
    double lat = d(dest, "lat");
    double base = 36 - (lat - 10) * 0.45 - (s(dest, "tags").contains("Hills") ? 10 : 0);
    for (int m = 0; m < 12; m++) {
      double swing = Math.cos((m - 4) * Math.PI / 6) * (4 + (lat - 8) * 0.3);
      JsonObject o = new JsonObject();
      o.addProperty("rowId", m + 1);
      o.addProperty("placeCode", s(dest, "placeCode"));
      o.addProperty("monthNum", m + 1);
      o.addProperty("monthName", MONTHS[m]);
      o.addProperty("daysAvailable", s(dest, "bestTimeBitmap").charAt(m) == '1' ? 25 : 10);
      o.addProperty("avgMax", Math.round((base + swing) * 10) / 10.0);
      o.addProperty("avgMin", Math.round((base + swing - 10) * 10) / 10.0);
      o.addProperty("avgApparentMax", Math.round((base + swing + 2) * 10) / 10.0);
      o.addProperty("avgApparentMin", Math.round((base + swing - 9) * 10) / 10.0);
      list.add(o);
    }
    return list;
  }

  /** StateContentObject of stateCode. */
  static Object stateContent(BackendServer.Req r) {
    JsonObject st = Data.state(r.get("stateCode"));
    if (st == null) {
      return BackendServer.Reply.error(404, "no such state: " + r.get("stateCode"));
    }
    String code = s(st, "stateCode");
    List<JsonObject> dests = Data.destinationsIn("stateCode", code);
    dests.sort(Comparator.comparingDouble(x -> -d(x, "popularity")));
    JsonObject ov = new JsonObject();
    ov.addProperty("stateCode", code);
    ov.addProperty("stateName", s(st, "stateName"));
    ov.addProperty("countryCode", s(st, "countryCode"));
    ov.addProperty("firstPara", s(st, "description"));
    ov.addProperty("stateTagline", s(st, "description").split(",")[0]);
    ov.addProperty("readMore", s(st, "stateName") + " has " + dests.size() + " places in this guide.");
    ov.addProperty("foodFirstPara", "Food in " + s(st, "stateName") + " follows the local harvest and the season.");
    ov.addProperty("lat", d(st, "lat"));
    ov.addProperty("lng", d(st, "lng"));
    ov.addProperty("numDestinations", dests.size());
    ov.addProperty("stateImageURL", IMG + "/bgImages/" + code + ".jpg");
    ov.addProperty("capitalPlaceCode", dests.isEmpty() ? "" : s(dests.get(0), "placeCode"));
    ov.addProperty("bestTimeBitmap", dests.isEmpty() ? "111111111111" : s(dests.get(0), "bestTimeBitmap"));
    ov.addProperty("bestTimeText", dests.isEmpty() ? "" : s(dests.get(0), "bestTimeText"));
    ov.addProperty("stateRating", dests.isEmpty() ? 4.0 : d(dests.get(0), "rating"));
    ov.addProperty("bestTimeObjective", bestMonths(s(ov, "bestTimeBitmap")));
    ov.addProperty("stateAirport", s(st, "airport"));
    int minDays = 0;
    int maxDays = 0;
    for (JsonObject dest : dests) {
      minDays = minDays == 0 ? Data.minDays(dest) : Math.min(minDays, Data.minDays(dest));
      maxDays += Data.maxDays(dest);
    }
    ov.addProperty("minDays", minDays);
    ov.addProperty("maxDays", maxDays);
    JsonObject o = new JsonObject();
    o.add("stateOverview", ov);
    List<String> top = new ArrayList<>();
    JsonArray attractions = new JsonArray();
    JsonArray packages = new JsonArray();
    JsonArray featured = new JsonArray();
    for (JsonObject dest : dests) {
      top.add(s(dest, "placeCode"));
      for (JsonObject a : Data.where(Data.attractions, "placeCode", s(dest, "placeCode"))) {
        attractions.add(Data.attraction(a));
      }
      for (JsonObject p : Data.packagesFor(dest)) {
        packages.add(p);
      }
      for (JsonObject post : Data.where(Data.posts, "placeCode", s(dest, "placeCode"))) {
        featured.add(Data.featuredPost(post));
      }
    }
    o.add("topDestinations", Data.strings(top));
    o.add("attractions", attractions);
    o.add("topAttractions", attractions);
    o.add("stateImages", images(code, s(st, "stateName")));
    JsonArray food = new JsonArray();
    StringBuilder mustTry = new StringBuilder();
    for (JsonObject dest : dests) {
      for (JsonObject rest : Data.where(Data.restaurants, "placeCode", s(dest, "placeCode"))) {
        JsonObject f = new JsonObject();
        f.addProperty("imageURL", s(rest, "restaurantImageUrl"));
        f.addProperty("imageDesc", s(rest, "restaurantName") + ": " + s(rest, "restaurantDesc"));
        food.add(f);
        mustTry.append(mustTry.length() == 0 ? "Must try: " : "; ").append(s(rest, "mustTry")).append(" (")
            .append(s(rest, "restaurantCuisine")).append(") at ").append(s(rest, "restaurantName"));
      }
    }
    ov.addProperty("foodDetails", mustTry.toString());
    o.add("stateFoodImages", food);
    o.add("stateFeaturedPost", featured);
    o.add("packages", packages);
    List<String> nearbyStates = new ArrayList<>();
    for (JsonObject other : Data.byDistance(Data.states, d(st, "lat"), d(st, "lng"))) {
      if (!s(other, "stateCode").equals(code) && nearbyStates.size() < 3) {
        nearbyStates.add(s(other, "stateCode"));
      }
    }
    o.add("nearbyStates", Data.strings(nearbyStates));
    o.add("entitySections", new JsonArray());
    MoreApi.addQnaAndReviews(o, code, "topQuestion", null, "topNReviews", "totalReviewCount");
    return o;
  }

  /** Images in the StateImage / CountryImages shape. */
  static JsonArray images(String code, String name) {
    JsonArray list = new JsonArray();
    for (int i = 1; i <= 3; i++) {
      JsonObject img = new JsonObject();
      img.addProperty("imageId", i);
      img.addProperty("countryCode", code);
      img.addProperty("imageURL", IMG + "/regions/" + code + "-" + i + ".jpg");
      img.addProperty("imageUrlSmall", IMG + "/regions/" + code + "-" + i + "-small.jpg");
      img.addProperty("imageSRCUrl", SITE + "/images/" + code + "-" + i);
      img.addProperty("imageTitle", name + " photo " + i);
      img.addProperty("imageAuthorName", "Melvolix");
      list.add(img);
    }
    return list;
  }

  /** CountryContentObject of countryCode. */
  static Object countryContent(BackendServer.Req r) {
    JsonObject c = Data.country(r.get("countryCode"));
    if (c == null) {
      return BackendServer.Reply.error(404, "no such country: " + r.get("countryCode"));
    }
    String code = s(c, "countryCode");
    JsonObject ov = new JsonObject();
    for (String k : new String[]{"countryCode", "countryName", "tagline", "shortIntro", "continent", "region",
        "currencyCode", "idealDays", "tags"}) {
      ov.addProperty(k, s(c, k));
    }
    ov.addProperty("rating", d(c, "rating"));
    ov.addProperty("popularity", d(c, "popularity"));
    ov.addProperty("lat", d(c, "lat"));
    ov.addProperty("lng", d(c, "lng"));
    ov.addProperty("coverImg", IMG + "/bgImages/" + code + ".jpg");
    ov.addProperty("whatsGood", s(c, "shortIntro"));
    ov.addProperty("forWhom", s(c, "tags").replace(",", ", "));
    JsonObject o = new JsonObject();
    o.add("countryOverview", ov);
    List<JsonObject> dests = Data.destinationsIn("countryCode", s(c, "isoCode"));
    dests.sort(Comparator.comparingDouble(x -> -d(x, "popularity")));
    JsonArray top = new JsonArray();
    JsonArray featured = new JsonArray();
    JsonArray packages = new JsonArray();
    JsonArray attractions = new JsonArray();
    double low = Double.MAX_VALUE;
    double high = 0;
    String currency = s(c, "currencyCode");
    for (JsonObject dest : dests) {
      top.add(Data.cityListData(dest));
      for (JsonObject hotel : Data.where(Data.hotels, "placeCode", s(dest, "placeCode"))) {
        low = Math.min(low, d(hotel, "minPrice"));
        high = Math.max(high, d(hotel, "maxPrice"));
        currency = s(hotel, "currency");
      }
      for (JsonObject post : Data.where(Data.posts, "placeCode", s(dest, "placeCode"))) {
        featured.add(Data.featuredPost(post));
      }
      for (JsonObject p : Data.packagesFor(dest)) {
        packages.add(p);
      }
      for (JsonObject a : Data.where(Data.attractions, "placeCode", s(dest, "placeCode"))) {
        attractions.add(Data.attraction(a));
      }
    }
    ov.addProperty("currencyObj", s(c, "currencyName") + " (" + s(c, "currencyCode") + ")");
    ov.addProperty("budgetObj", high == 0 ? "" : String.format(Locale.US, "%s %.0f to %.0f a night for a stay",
        currency, low, high));
    o.add("topDests", top);
    o.add("featuredPosts", featured);
    o.add("packageList", packages);
    o.add("attractions", attractions);
    o.add("countryImages", images(code, s(c, "countryName")));
    List<String> nearby = new ArrayList<>();
    for (JsonObject other : Data.countries) {
      if (!s(other, "countryCode").equals(code)) {
        nearby.add(s(other, "countryCode"));
      }
    }
    o.add("nearbyCountries", Data.strings(nearby));
    JsonObject best = new JsonObject();
    best.addProperty("countryCode", code);
    best.addProperty("bestTimeObj", s(c, "bestTime"));
    best.addProperty("bestTimeDesc", s(c, "bestTime"));
    o.add("bestTimeCountry", best);
    JsonObject visa = new JsonObject();
    visa.addProperty("countryCode", code);
    visa.addProperty("visaGeneral", s(c, "visa"));
    o.add("visaInfo", visa);
    o.add("toReachList", categories(c, "toReach", "toReachCountryId", "toReachCategory", "toReachCategoryDesc"));
    o.add("gettingAroundList", categories(c, "gettingAround", "gettingAroundCountryId", "gettingAroundCategory",
        "gettingAroundCategoryDesc"));
    JsonArray sections = new JsonArray();
    JsonObject section = new JsonObject();
    section.addProperty("entityId", code);
    section.addProperty("entityType", "COUNTRY");
    section.addProperty("entityHeading", "About " + s(c, "countryName"));
    section.addProperty("entityText", s(c, "shortIntro"));
    section.addProperty("entityImage", IMG + "/sections/" + code + ".jpg");
    sections.add(section);
    o.add("entitySectionForImagesList", sections);
    MoreApi.addQnaAndReviews(o, code, "topQuestion", "totalQuestionCount", "topNReviews", "totalReviewCount");
    return o;
  }

  /** The country's seeded texts by category, as ToReachCountry or GettingAroundCountry items. */
  static JsonArray categories(JsonObject c, String seed, String idKey, String categoryKey, String descKey) {
    JsonArray list = new JsonArray();
    for (Map.Entry<String, JsonElement> e : c.getAsJsonObject(seed).entrySet()) {
      JsonObject id = new JsonObject();
      id.addProperty("countryCode", s(c, "countryCode"));
      id.addProperty(categoryKey, e.getKey());
      JsonObject item = new JsonObject();
      item.add(idKey, id);
      item.addProperty(descKey, e.getValue().getAsString());
      list.add(item);
    }
    return list;
  }

  /** AttractionUserResponse of attractionId; with a signed-in user, their vote. */
  static Object attractionContent(BackendServer.Req r) {
    JsonObject a = Data.find(Data.attractions, "attractionId", r.get("attractionId"));
    if (a == null) {
      return BackendServer.Reply.error(404, "no such attraction: " + r.get("attractionId"));
    }
    Store.User user = Store.auth(r.get("userId"), r.get("userHash"));
    JsonObject item = Data.attraction(a);
    int[] votes = UserApi.votes(a);
    item.addProperty("upvotes", votes[0]);
    item.addProperty("downvotes", votes[1]);
    JsonObject o = new JsonObject();
    o.add("toDoAttraction", item);
    int id = (int) d(a, "attractionId");
    if (user != null) {
      synchronized (Store.class) {
        String vote = user.attractionVotes.get(id);
        if (vote != null) {
          JsonObject v = new JsonObject();
          v.addProperty("attractionId", id);
          v.addProperty("voteType", vote);
          o.add("attractionVote", v);
        }
      }
    }
    JsonArray images = new JsonArray();
    for (int i = 1; i <= 3; i++) {
      JsonObject img = new JsonObject();
      img.addProperty("imageId", i);
      img.addProperty("entityId", id);
      img.addProperty("entityType", "ATTRACTION");
      img.addProperty("imageURL", IMG + "/attractions/" + id + "-" + i + ".jpg");
      img.addProperty("imageURLSquare", IMG + "/attractions/" + id + "-" + i + "-square.jpg");
      img.addProperty("imageTitle", s(a, "attractionName") + " " + i);
      img.addProperty("rank", i);
      images.add(img);
    }
    o.add("entityImages", images);
    JsonArray featured = new JsonArray();
    for (JsonObject post : Data.where(Data.posts, "placeCode", s(a, "placeCode"))) {
      featured.add(Data.featuredPost(post));
    }
    o.add("featuredPosts", featured);
    JsonArray nearby = new JsonArray();
    for (JsonObject other : Data.byDistance(Data.attractions, d(a, "latitude"), d(a, "longitude"))) {
      if (d(other, "attractionId") != id && nearby.size() < 4) {
        nearby.add(Data.attraction(other));
      }
    }
    o.add("nearbyAttractions", nearby);
    o.addProperty("totalRating", votes[0] + votes[1]);
    MoreApi.addAttractionReviewAndQuestion(o, a);
    return o;
  }

  /** CollectionContentObject of url=/collections/<name>. */
  static Object collectionContent(BackendServer.Req r) {
    String url = r.get("url");
    String name = url.substring(url.lastIndexOf('/') + 1);
    JsonObject c = Data.find(Data.collections, "url", name);
    if (c == null) {
      return BackendServer.Reply.error(404, "no such collection: " + url);
    }
    JsonObject ov = collectionOverview(c);
    JsonArray details = new JsonArray();
    int item = 0;
    for (JsonElement e : c.getAsJsonArray("places")) {
      JsonObject dest = Data.destination(e.getAsString());
      JsonObject det = new JsonObject();
      det.addProperty("contentDetailsId", (int) d(c, "postNumber") * 100 + item);
      det.addProperty("postNumber", (int) d(c, "postNumber"));
      det.addProperty("itemNumber", ++item);
      det.addProperty("placeCode", s(dest, "placeCode"));
      det.addProperty("placeName", s(dest, "placeName"));
      det.addProperty("palceTags", s(dest, "tags"));
      det.addProperty("placeDescription", s(dest, "description"));
      det.addProperty("image", IMG + "/tooltipImages/" + s(dest, "placeCode") + ".jpg");
      det.addProperty("travelGuideUrl", SITE + "/places/" + s(dest, "placeCode").toLowerCase());
      det.addProperty("bestTime", bestMonths(s(dest, "bestTimeBitmap")));
      det.addProperty("idealDays", s(dest, "idealDays"));
      det.addProperty("subtitle", s(dest, "tagline"));
      det.add("melvolixListResponseVO", listItem(dest, d(dest, "lat"), d(dest, "lng"), null));
      details.add(det);
    }
    JsonObject o = new JsonObject();
    o.add("contentOverview", ov);
    o.add("contentDetails", details);
    return o;
  }

  static JsonObject collectionOverview(JsonObject c) {
    JsonObject ov = new JsonObject();
    ov.addProperty("postNumber", (int) d(c, "postNumber"));
    ov.addProperty("postTitle", s(c, "postTitle"));
    ov.addProperty("category", s(c, "category"));
    ov.addProperty("description", s(c, "description"));
    ov.addProperty("url", SITE + "/collections/" + s(c, "url"));
    ov.addProperty("coverPhoto", s(c, "coverPhoto"));
    ov.addProperty("postTags", s(c, "category"));
    ov.addProperty("status", "published");
    return ov;
  }

  /** AppCollectionOverview list, the collections nearest the given point first. */
  static Object allCollections(BackendServer.Req r) {
    double lat = r.getDouble("latitude", 28.6139);
    double lng = r.getDouble("longitude", 77.2090);
    List<JsonObject> list = new ArrayList<>(Data.collections);
    list.sort(Comparator.comparingDouble(c -> collectionDistance(c, lat, lng)));
    JsonArray out = new JsonArray();
    for (JsonObject c : list) {
      out.add(collectionOverview(c));
    }
    return out;
  }

  static double collectionDistance(JsonObject c, double lat, double lng) {
    double best = Double.MAX_VALUE;
    for (JsonElement e : c.getAsJsonArray("places")) {
      best = Math.min(best, Data.km(Data.destination(e.getAsString()), lat, lng));
    }
    return best;
  }

  static JsonObject homeItem(String title, String image, String link, String category) {
    JsonObject o = new JsonObject();
    o.addProperty("title", title);
    o.addProperty("image", image);
    o.addProperty("link", link);
    o.addProperty("category", category);
    return o;
  }

  static JsonObject homeRow(String category, JsonArray items) {
    JsonObject o = new JsonObject();
    o.addProperty("category", category);
    o.add("items", items);
    return o;
  }

  static String placeLink(JsonObject dest) {
    return SITE + "/places/" + s(dest, "placeCode").toLowerCase();
  }

  /** The home screen's rows (AppHomepageCategory list) for the point latitude/longitude. */
  static Object homepage(BackendServer.Req r) {
    double lat = r.getDouble("latitude", Double.NaN);
    double lng = r.getDouble("longitude", Double.NaN);
    if (Double.isNaN(lat) || Double.isNaN(lng)) {
      return BackendServer.Reply.error(400, "latitude and longitude are needed");
    }
    Store.User user = Store.auth(r.get("userId"), r.get("userHash"));
    List<JsonObject> near = Data.byDistance(Data.destinations, lat, lng);
    JsonArray rows = new JsonArray();

    List<JsonObject> cover = new ArrayList<>();
    for (JsonObject dest : Data.destinations) {
      if (d(dest, "featured") > 0) {
        cover.add(dest);
      }
    }
    cover.sort(Comparator.comparingDouble(x -> -d(x, "popularity")));
    JsonArray coverItems = new JsonArray();
    for (JsonObject dest : cover.subList(0, Math.min(5, cover.size()))) {
      coverItems.add(homeItem(s(dest, "placeName"), IMG + "/bgImages/" + s(dest, "placeCode") + ".jpg",
          placeLink(dest), s(dest, "tags")));
    }
    rows.add(homeRow("Cover Image", coverItems));

    JsonObject home = near.get(0);
    JsonArray about = new JsonArray();
    about.add(homeItem(s(home, "placeName"), IMG + "/tooltipImages/" + s(home, "placeCode") + ".jpg",
        placeLink(home), s(home, "tags")));
    about.add(homeItem(s(home, "stateName"), IMG + "/bgImages/" + s(home, "stateCode") + ".jpg",
        SITE + "/state/" + s(home, "stateCode").toLowerCase(), "State"));
    JsonObject country = Data.country(s(home, "countryCode"));
    about.add(homeItem(s(country, "countryName"), IMG + "/bgImages/" + s(country, "countryCode") + ".jpg",
        SITE + "/country/" + s(country, "countryCode").toLowerCase(), "Country"));
    for (JsonObject c : Data.collections) {
      for (JsonElement e : c.getAsJsonArray("places")) {
        if (e.getAsString().equals(s(home, "placeCode"))) {
          about.add(homeItem(s(c, "postTitle"), s(c, "coverPhoto"), SITE + "/collections/" + s(c, "url"), s(c, "category")));
        }
      }
    }
    rows.add(homeRow("More About " + s(home, "placeName"), about));

    JsonArray nearItems = new JsonArray();
    for (JsonObject dest : near.subList(1, Math.min(9, near.size()))) {
      nearItems.add(homeItem(s(dest, "placeName") + " (" + Math.round(Data.km(dest, lat, lng)) + " km)",
          IMG + "/tooltipImages/" + s(dest, "placeCode") + ".jpg", placeLink(dest), s(dest, "tags")));
    }
    rows.add(homeRow("Places Near You", nearItems));

    List<JsonObject> collections = new ArrayList<>(Data.collections);
    collections.sort(Comparator.comparingDouble(c -> collectionDistance(c, lat, lng)));
    JsonArray articles = new JsonArray();
    for (JsonObject c : collections) {
      articles.add(homeItem(s(c, "postTitle"), s(c, "coverPhoto"), SITE + "/collections/" + s(c, "url"), s(c, "category")));
    }
    rows.add(homeRow("Featured Articles", articles));

    List<JsonObject> posts = new ArrayList<>(Data.posts);
    posts.sort(Comparator.comparingDouble(p -> Data.km(Data.destination(s(p, "placeCode")), lat, lng)));
    JsonArray feed = new JsonArray();
    for (JsonObject p : posts) {
      feed.add(homeItem(s(p, "postTitle"), s(p, "imageUrl"), s(p, "postUrl"), s(p, "category")));
    }
    rows.add(homeRow("Feed", feed));

    List<String> browsed = Store.browsed(r.get("deviceId"));
    if (user != null) {
      for (String code : Store.browsed(user.deviceId)) {
        if (!browsed.contains(code)) {
          browsed.add(code);
        }
      }
    }
    JsonArray recent = new JsonArray();
    for (String code : browsed) {
      JsonObject dest = Data.destination(code);
      recent.add(homeItem(s(dest, "placeName"), IMG + "/tooltipImages/" + code + ".jpg", placeLink(dest), s(dest, "tags")));
    }
    rows.add(homeRow("Recently Browsed", recent));
    return rows;
  }

  /** {autocompleteList: [...]}: destinations, states, countries and attractions with a name or a word of it starting with the query. */
  static Object search(BackendServer.Req r) {
    String query = r.get("query").trim().toLowerCase(Locale.ROOT);
    List<JsonObject> hits = new ArrayList<>();
    for (JsonObject dest : Data.destinations) {
      if (matches(s(dest, "placeName"), query)) {
        hits.add(searchItem("Destination", s(dest, "placeCode"), s(dest, "placeName"),
            s(dest, "stateName") + ", " + s(Data.country(s(dest, "countryCode")), "countryName"),
            "D" + s(dest, "placeCode"), null));
      }
    }
    for (JsonObject st : Data.states) {
      if (matches(s(st, "stateName"), query)) {
        hits.add(searchItem("State", s(st, "stateCode"), s(st, "stateName"),
            s(Data.country(s(st, "countryCode")), "countryName"), "S" + s(st, "stateCode"), null));
      }
    }
    for (JsonObject c : Data.countries) {
      if (matches(s(c, "countryName"), query)) {
        hits.add(searchItem("Country", s(c, "countryCode"), s(c, "countryName"), s(c, "continent"),
            "C" + s(c, "countryCode"), null));
      }
    }
    for (JsonObject a : Data.attractions) {
      if (matches(s(a, "attractionName"), query)) {
        JsonObject dest = Data.destination(s(a, "placeCode"));
        String id = String.valueOf((int) d(a, "attractionId"));
        hits.add(searchItem("Attraction", s(a, "placeCode"), s(a, "attractionName"), s(dest, "placeName"), "A" + id, id));
      }
    }
    // Names that start with the query come first.
    hits.sort(Comparator.comparingInt(h -> s(h, "name").toLowerCase(Locale.ROOT).startsWith(query) ? 0 : 1));
    JsonArray list = new JsonArray();
    for (JsonObject h : hits.subList(0, Math.min(15, hits.size()))) {
      list.add(h);
    }
    JsonObject o = new JsonObject();
    o.add("autocompleteList", list);
    return o;
  }

  static boolean matches(String name, String query) {
    String n = name.toLowerCase(Locale.ROOT);
    if (query.isEmpty()) {
      return false;
    }
    for (String word : n.split("[ '\\-]+")) {
      if (word.startsWith(query)) {
        return true;
      }
    }
    return n.startsWith(query);
  }

  static JsonObject searchItem(String type, String code, String name, String desc, String id, String placeId) {
    JsonObject o = new JsonObject();
    o.addProperty("type", type);
    o.addProperty("placeCode", code);
    o.addProperty("name", name);
    o.addProperty("desc", desc);
    o.addProperty("id", id);
    if (placeId != null) {
      o.addProperty("placeID", placeId);
    }
    return o;
  }

  /** MelvolixListResponseVO of a destination, with its distance from the point. */
  static JsonObject listItem(JsonObject dest, double lat, double lng, Store.User user) {
    String code = s(dest, "placeCode");
    JsonObject o = new JsonObject();
    o.addProperty("id", code);
    o.addProperty("type", "DESTINATION");
    o.addProperty("name", s(dest, "placeName"));
    o.addProperty("placeCode", code);
    o.addProperty("imageUrl", IMG + "/tooltipImages/" + code + ".jpg");
    o.addProperty("rating", Math.round(d(dest, "rating")));
    o.addProperty("tags", s(dest, "tags"));
    o.addProperty("mainTag", s(dest, "tags").split(",")[0]);
    o.addProperty("distance", (double) Math.round(Data.km(dest, lat, lng) * d(dest, "distanceRatio")));
    o.addProperty("idealNumberDays", s(dest, "idealDays"));
    o.addProperty("numAttractions", Data.where(Data.attractions, "placeCode", code).size());
    o.addProperty("latitude", d(dest, "lat"));
    o.addProperty("longitude", d(dest, "lng"));
    synchronized (Store.class) {
      o.addProperty("inWishlist", user != null && user.wishlist.contains(code));
    }
    return o;
  }

  static JsonObject tripItem(JsonObject trip, double lat, double lng) {
    JsonObject o = new JsonObject();
    o.addProperty("id", s(trip, "tripId"));
    o.addProperty("type", "TRIP");
    o.addProperty("name", s(trip, "tripName"));
    o.addProperty("placeCode", s(trip, "tripId"));
    o.addProperty("imageUrl", s(trip, "tripImage"));
    o.addProperty("rating", Math.round(d(trip, "tripRating")));
    o.addProperty("tags", s(trip, "tags"));
    o.addProperty("mainTag", s(trip, "tags").split(",")[0]);
    JsonObject start = Data.destination(s(trip, "startingCity"));
    o.addProperty("distance", (double) Math.round(Data.km(start, lat, lng)));
    o.addProperty("idealNumberDays", (int) d(trip, "minDays") + "-" + (int) d(trip, "maxDays"));
    o.addProperty("numAttractions", trip.getAsJsonArray("places").size());
    o.addProperty("latitude", d(start, "lat"));
    o.addProperty("longitude", d(start, "lng"));
    o.addProperty("inWishlist", false);
    return o;
  }

  /**
   * The v2 lists: NEARBY (destinations by distance, filtered by melvolixListFilter.distance),
   * EXPLORE (destinations that fit numberOfDays), TRIP (trips). Tags and region filter all three;
   * pages of 50 (pageNum from 0).
   */
  static Object list(BackendServer.Req r, String kind) {
    double lat = r.getDouble("latitude", 28.6139);
    double lng = r.getDouble("longitude", 77.2090);
    Store.User user = Store.auth(r.get("userId"), r.get("userHash"));
    JsonObject filter = new JsonObject();
    try {
      JsonElement e = JsonParser.parseString(r.get("melvolixListFilter"));
      if (e.isJsonObject()) {
        filter = e.getAsJsonObject();
      }
    } catch (RuntimeException e) {
      // no filter
    }
    double maxKm = number(s(filter, "distance"), Double.MAX_VALUE);
    double days = number(s(filter, "numberOfDays"), Double.MAX_VALUE);
    String region = s(filter, "region");
    List<String> tags = new ArrayList<>();
    for (String key : new String[]{"categoryTags", "activityTags", "popularityTags"}) {
      for (String t : s(filter, key).replace("[", "").replace("]", "").split(",")) {
        if (!t.trim().isEmpty()) {
          tags.add(t.trim().toLowerCase(Locale.ROOT));
        }
      }
    }
    String sort = filter.has("melvolixSortObject") ? filter.get("melvolixSortObject").toString().toLowerCase() : "";
    List<JsonObject> items = new ArrayList<>();
    if (kind.equals("TRIP")) {
      for (JsonObject trip : Data.trips) {
        boolean inRegion = true;
        for (JsonElement place : trip.getAsJsonArray("places")) {
          inRegion &= inRegion(Data.destination(place.getAsString()), region);
        }
        if (d(trip, "minDays") <= days && hasTag(s(trip, "tags"), tags) && inRegion) {
          items.add(tripItem(trip, lat, lng));
        }
      }
    } else {
      for (JsonObject dest : Data.destinations) {
        JsonObject item = listItem(dest, lat, lng, user);
        boolean fits = kind.equals("NEARBY") ? d(item, "distance") <= maxKm && !s(dest, "placeCode").equals(r.get("placeCode").toUpperCase())
            : Data.minDays(dest) <= days;
        if (fits && hasTag(s(dest, "tags"), tags) && inRegion(dest, region)) {
          items.add(item);
        }
      }
    }
    if (sort.contains("rating")) {
      items.sort(Comparator.comparingDouble(i -> -d(i, "rating")));
    } else if (sort.contains("distance") || kind.equals("NEARBY")) {
      items.sort(Comparator.comparingDouble(i -> d(i, "distance")));
    } else {
      items.sort(Comparator.comparingDouble(i -> -d(i, "rating")));
    }
    int page = Math.max(0, r.getInt("pageNum", 0));
    int from = Math.min(items.size(), page * 50);
    return Data.array(items.subList(from, Math.min(items.size(), from + 50)));
  }

  static double number(String text, double fallback) {
    try {
      double v = Double.parseDouble(text.trim());
      return v >= 0 ? v : fallback;
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /** A destination is in the region (a code of the app's region dialog) when its seed regions name it. */
  static boolean inRegion(JsonObject dest, String region) {
    return region.isEmpty() || ("," + s(dest, "regions") + ",").contains("," + region.toUpperCase(Locale.ROOT) + ",");
  }

  static boolean hasTag(String itemTags, List<String> wanted) {
    if (wanted.isEmpty()) {
      return true;
    }
    String tags = itemTags.toLowerCase(Locale.ROOT);
    for (String t : wanted) {
      if (tags.contains(t)) {
        return true;
      }
    }
    return false;
  }

  /** TripResponseVO of tripId. */
  static Object tripDetails(BackendServer.Req r) {
    JsonObject trip = Data.find(Data.trips, "tripId", r.get("tripId"));
    if (trip == null) {
      return BackendServer.Reply.error(404, "no such trip: " + r.get("tripId"));
    }
    JsonObject start = Data.destination(s(trip, "startingCity"));
    JsonArray dests = new JsonArray();
    List<String> names = new ArrayList<>();
    double total = 0;
    JsonObject prev = start;
    for (JsonElement e : trip.getAsJsonArray("places")) {
      JsonObject dest = Data.destination(e.getAsString());
      double km = Math.round(Data.km(prev, d(dest, "lat"), d(dest, "lng")) * 1.3);
      total += km;
      JsonObject td = new JsonObject();
      td.addProperty("placeCode", s(dest, "placeCode"));
      td.addProperty("drivingDistance", (long) km + " km");
      td.addProperty("drivingTime", Math.max(0, Math.round(km / 45)) + " hours");
      td.add("melvolixListResponseVO", listItem(dest, d(prev, "lat"), d(prev, "lng"), null));
      dests.add(td);
      names.add(s(dest, "placeName"));
      prev = dest;
    }
    JsonObject ov = new JsonObject();
    ov.addProperty("tripId", s(trip, "tripId"));
    ov.addProperty("tripName", s(trip, "tripName"));
    ov.addProperty("tripImage", s(trip, "tripImage"));
    ov.addProperty("regionCode", s(trip, "regionCode"));
    ov.addProperty("regionName", s(trip, "regionName"));
    ov.addProperty("startingCity", s(start, "placeName"));
    ov.addProperty("startingCityLatitude", d(start, "lat"));
    ov.addProperty("startingCityLongitude", d(start, "lng"));
    ov.addProperty("tagsList", s(trip, "tags"));
    ov.addProperty("tripBestTime", s(trip, "tripBestTime"));
    ov.addProperty("tripBestTimeText", bestMonths(s(trip, "tripBestTime")));
    ov.addProperty("minDays", (int) d(trip, "minDays"));
    ov.addProperty("maxDays", (int) d(trip, "maxDays"));
    ov.addProperty("tripRating", d(trip, "tripRating"));
    ov.addProperty("popularity", d(trip, "popularity"));
    ov.addProperty("tripCities", String.join(", ", names));
    ov.addProperty("totalDistance", (long) total + " km");
    ov.addProperty("totalTime", Math.round(total / 45) + " hours");
    ov.addProperty("tripNearestAirport", s(start, "placeName"));
    ov.addProperty("tripIntro", "A " + (int) d(trip, "minDays") + " to " + (int) d(trip, "maxDays")
        + " day route through " + String.join(", ", names) + ".");
    JsonObject o = new JsonObject();
    o.add("tripOverview", ov);
    o.add("tripDestinations", dests);
    o.addProperty("totalReviewCount", 0);
    return o;
  }

  /** A plain page for a blog post or site page, from the post's data. */
  static Object blogPage(BackendServer.Req r) {
    JsonObject post = Data.find(Data.posts, "postUrl", SITE + r.path);
    if (post == null) {
      return BackendServer.Reply.error(404, "no such page: " + r.path);
    }
    String title = s(post, "postTitle");
    String body = "Notes on " + s(Data.destination(s(post, "placeCode")), "placeName") + ": "
        + s(Data.destination(s(post, "placeCode")), "description");
    return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body
        + "</p></body></html>";
  }
}
