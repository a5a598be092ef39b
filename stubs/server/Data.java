/*
 * Part of the backend stand-in (see BackendServer): the seed data of stubs/server/data, loaded
 * once, with look-ups, distances and the shapes several answers share.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Data {

  static final String IMG = "https://www.travelapp.example/images";
  static final String SITE = "https://www.travelapp.example";

  static List<JsonObject> countries, states, destinations, attractions, restaurants, hotels,
      packages, collections, posts, trips, cities;
  static List<JsonObject> events;

  static synchronized void load(File base) {
    if (destinations != null) {
      return;
    }
    File dir = new File(base, "data");
    countries = read(dir, "countries.json");
    states = read(dir, "states.json");
    destinations = read(dir, "destinations.json");
    attractions = read(dir, "attractions.json");
    restaurants = read(dir, "restaurants.json");
    hotels = read(dir, "hotels.json");
    packages = read(dir, "packages.json");
    collections = read(dir, "collections.json");
    posts = read(dir, "posts.json");
    trips = read(dir, "trips.json");
    cities = read(dir, "cities.json");
    events = read(dir, "events.json");
  }

  private static List<JsonObject> read(File dir, String name) {
    try {
      String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
      List<JsonObject> list = new ArrayList<>();
      for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
        list.add(e.getAsJsonObject());
      }
      return list;
    } catch (IOException e) {
      throw new IllegalStateException("melvolix backend: cannot read seed data " + name, e);
    }
  }

  static String s(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  static double d(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
  }

  static JsonObject find(List<JsonObject> list, String key, String value) {
    for (JsonObject o : list) {
      if (s(o, key).equalsIgnoreCase(value == null ? "" : value.trim())) {
        return o;
      }
    }
    return null;
  }

  static List<JsonObject> where(List<JsonObject> list, String key, String value) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject o : list) {
      if (s(o, key).equalsIgnoreCase(value == null ? "" : value.trim())) {
        found.add(o);
      }
    }
    return found;
  }

  static JsonObject destination(String code) {
    return find(destinations, "placeCode", code);
  }

  static JsonObject state(String code) {
    return find(states, "stateCode", code);
  }

  /** The country of its code, or of its ISO code (the one a destination's city data carries). */
  static JsonObject country(String code) {
    JsonObject c = find(countries, "countryCode", code);
    return c != null ? c : find(countries, "isoCode", code);
  }

  /** Great-circle distance in km. */
  static double km(double lat1, double lng1, double lat2, double lng2) {
    double r = 6371.0;
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * r * Math.asin(Math.sqrt(a));
  }

  static double km(JsonObject o, double lat, double lng) {
    String latKey = o.has("lat") ? "lat" : o.has("latitude") ? "latitude" : "startingCityLatitude";
    String lngKey = o.has("lng") ? "lng" : o.has("longitude") ? "longitude" : "startingCityLongitude";
    return km(d(o, latKey), d(o, lngKey), lat, lng);
  }

  /** The list sorted by distance from the point, nearest first (a copy). */
  static List<JsonObject> byDistance(List<JsonObject> list, double lat, double lng) {
    List<JsonObject> sorted = new ArrayList<>(list);
    sorted.sort(Comparator.comparingDouble(o -> km(o, lat, lng)));
    return sorted;
  }

  static JsonArray strings(List<String> values) {
    JsonArray array = new JsonArray();
    for (String v : values) {
      array.add(v);
    }
    return array;
  }

  static JsonArray array(List<JsonObject> values) {
    JsonArray array = new JsonArray();
    for (JsonObject v : values) {
      array.add(v);
    }
    return array;
  }

  static int minDays(JsonObject dest) {
    return Integer.parseInt(s(dest, "idealDays").split("-")[0].trim());
  }

  static int maxDays(JsonObject dest) {
    String[] parts = s(dest, "idealDays").split("-");
    return Integer.parseInt(parts[parts.length - 1].trim());
  }

  /** CityListData (RelevanceResponseVO) of a destination. */
  static JsonObject cityListData(JsonObject dest) {
    String code = s(dest, "placeCode");
    JsonObject o = new JsonObject();
    o.addProperty("placeCode", code);
    o.addProperty("placeName", s(dest, "placeName"));
    o.addProperty("lat", d(dest, "lat"));
    o.addProperty("lng", d(dest, "lng"));
    o.addProperty("countryCode", s(dest, "countryCode"));
    o.addProperty("stateCode", s(dest, "stateCode"));
    o.addProperty("stateName", s(dest, "stateName"));
    o.addProperty("placeRating", d(dest, "rating"));
    o.addProperty("popularity", d(dest, "popularity"));
    o.addProperty("featured", (int) d(dest, "featured"));
    o.addProperty("ideal_days", s(dest, "idealDays"));
    o.addProperty("idealDays", s(dest, "idealDays"));
    o.addProperty("minDays", minDays(dest));
    o.addProperty("maxDays", maxDays(dest));
    o.addProperty("tagsList", s(dest, "tags"));
    o.addProperty("cityIntro", s(dest, "description"));
    o.addProperty("cityBestTimeBitmap", s(dest, "bestTimeBitmap"));
    o.addProperty("bestTimeObjective", s(dest, "bestTimeText"));
    o.addProperty("cityIconName", s(dest, "iconName"));
    o.addProperty("cityImagePath", IMG + "/tooltipImages/" + code);
    o.addProperty("roadDistanceMultiplier", d(dest, "distanceRatio"));
    o.addProperty("numAttractions", where(attractions, "placeCode", code).size());
    o.addProperty("numRestaurants", where(restaurants, "placeCode", code).size());
    o.addProperty("hotel_count", where(hotels, "placeCode", code).size());
    o.addProperty("numPhotos", 3);
    o.addProperty("type", "DESTINATION");
    return o;
  }

  /** AttractionsOverviewVO / ToDoAttractions of an attraction (the seed record already has the names). */
  static JsonObject attraction(JsonObject a) {
    JsonObject o = a.deepCopy();
    o.addProperty("roadDistanceMultiplier", 1.3);
    o.addProperty("attractionSquareURL", s(a, "attractionImageURL"));
    o.addProperty("attractionThumbnailURL", s(a, "attractionImageURL"));
    o.addProperty("attractionTag", s(a, "type"));
    o.addProperty("typeOfAttr", s(a, "type"));
    o.addProperty("iconCategory", s(a, "type").toLowerCase());
    return o;
  }

  /** PackageListed of a package. */
  static JsonObject packageListed(JsonObject p) {
    return p.deepCopy();
  }

  /** Packages that cover the place (by its code or name). */
  static List<JsonObject> packagesFor(JsonObject dest) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject p : packages) {
      if (s(p, "placeCode").equalsIgnoreCase(s(dest, "placeCode"))
          || s(p, "placesCovered").toLowerCase().contains(s(dest, "placeName").toLowerCase())) {
        found.add(packageListed(p));
      }
    }
    return found;
  }

  /** FeaturedPost of a blog post. */
  static JsonObject featuredPost(JsonObject post) {
    JsonObject o = new JsonObject();
    o.addProperty("featuredId", (int) d(post, "postId"));
    o.addProperty("postId", (int) d(post, "postId"));
    o.addProperty("placeCode", s(post, "placeCode"));
    o.addProperty("postUrl", s(post, "postUrl"));
    o.addProperty("postTitle", s(post, "postTitle"));
    o.addProperty("imageUrl", s(post, "imageUrl"));
    o.addProperty("imageUrlSquare", s(post, "imageUrl"));
    o.addProperty("postType", "blog");
    o.addProperty("rank", 1);
    return o;
  }

  /** Destinations of a state. */
  static List<JsonObject> destinationsIn(String key, String code) {
    return where(destinations, key, code);
  }
}
