/*
 * Part of the backend stand-in (see BackendServer): questions and answers, reviews, hotels,
 * packages, routes (getDirections.php), and the two outside services the app reads data from
 * (Places nearby search and the forecast), computed from the seed data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static server.BackendServer.route;
import static server.Data.d;
import static server.Data.s;

class MoreApi {

  /** Questions (type Q), answers (A) and comments (C), newest last. */
  static final List<JsonObject> QNA = Collections.synchronizedList(new ArrayList<>());
  /** Reviews, each with "comments" and "photos" arrays. */
  static final List<JsonObject> REVIEWS = Collections.synchronizedList(new ArrayList<>());
  /** user id -> (entity key -> vote type): "q<id>" for Q&A data, "r<id>" for reviews. */
  static final Map<Integer, Map<String, String>> VOTES = new HashMap<>();
  private static int nextId = 1;

  static void register() {
    route("/rest/qna/addQnAData", MoreApi::addQna);
    route("/rest/qna/editQnAData", MoreApi::editQna);
    route("/rest/qna/deleteQnAData", MoreApi::deleteQna);
    route("/rest/qna/voteQnA", r -> voteQna(r, true));
    route("/rest/qna/unvoteQnA", r -> voteQna(r, false));
    route("/rest/qna/getDestinationQuestionDetails", r -> {
      JsonArray questions = questions(r.get("placeCode"));
      if (questions.size() == 0) {
        // A place that has no questions answers an empty body, which the app reads as none asked.
        return "";
      }
      JsonObject o = new JsonObject();
      o.add("questions", questions);
      return o;
    });
    route("/rest/qna/getParticularQuestionDetails", r -> {
      JsonObject q = record(QNA, "dataId", r.get("questionId"));
      return q == null || !s(q, "type").equals("Q") ? BackendServer.Reply.error(404, "no such question") : question(q);
    });
    route("/rest/qna/getDestinationUserQuestionVotes", r -> qnaVotes(r, "destination", r.get("placeCode")));
    route("/rest/qna/getUserVotesParticularQuestion", r -> qnaVotes(r, "question", r.get("dataId")));
    route("/rest/review/addReview", MoreApi::addReview);
    route("/rest/review/addCommentReview", MoreApi::addComment);
    route("/rest/review/voteReview", r -> voteReview(r, true));
    route("/rest/review/unvoteReview", r -> voteReview(r, false));
    route("/rest/review/fetchReviewByPlaceCode", r -> reviews(x -> s(x, "placeCode").equalsIgnoreCase(r.get("placeCode"))
        && !s(x, "reviewType").equals("ATTRACTION")));
    route("/rest/review/fetchReviewByType", r -> reviews(x -> s(x, "reviewType").equalsIgnoreCase(r.get("type"))
        && s(x, "reviewTypeId").equals(r.get("typeId"))));
    route("/rest/review/fetchDedicatedReviewByReviewId", MoreApi::dedicatedReview);
    route("/rest/userProfile/getUserContribution", MoreApi::contribution);
    route("/rest/userProfile/getUserActivities", MoreApi::activities);
    route("/rest/hotels/searchBookingHotels", MoreApi::searchHotels);
    route("/rest/hotels/getHotelfullDescription", MoreApi::hotelDetails);
    route("/rest/package/applyPackageFilters", MoreApi::packages);
    route("/rest/package/newPackageQuery", r -> lead(r, "name", "emailId", "contact", "internalPlaceCode"));
    route("/rest/package/savePackageQuery", r -> lead(r, "name", "emailId", "contact", "travellingPlaceCode"));
    route("/getDirections.php", MoreApi::directions);
    route("/maps/api/place/nearbysearch/json", MoreApi::nearbySearch);
    route("/forecast", MoreApi::forecast);
  }

  static synchronized int newId() {
    return nextId++;
  }

  static String iso(long time) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(time));
  }

  static JsonObject record(List<JsonObject> list, String key, String value) {
    synchronized (list) {
      return Data.find(list, key, value);
    }
  }

  static List<JsonObject> snapshot(List<JsonObject> list) {
    synchronized (list) {
      return new ArrayList<>(list);
    }
  }

  static int[] count(String key) {
    int up = 0;
    int down = 0;
    synchronized (VOTES) {
      for (Map<String, String> votes : VOTES.values()) {
        String v = votes.get(key);
        if ("upvote".equals(v)) {
          up++;
        } else if ("downvote".equals(v)) {
          down++;
        }
      }
    }
    return new int[]{up, down};
  }

  static JsonObject userDetails(JsonObject rec) {
    Store.User u = Store.user(s(rec, "userId"));
    return u == null ? new JsonObject() : UserApi.qnaUser(u);
  }

  static JsonObject qnaItem(JsonObject rec) {
    JsonObject o = new JsonObject();
    int id = (int) d(rec, "dataId");
    int[] votes = count("q" + id);
    o.addProperty("dataId", id);
    o.addProperty("parentId", (int) d(rec, "parentId"));
    o.addProperty("dataText", s(rec, "dataText"));
    o.addProperty("destination", s(rec, "destination"));
    o.addProperty("placeName", placeName(s(rec, "destination")));
    o.addProperty("upvote", votes[0]);
    o.addProperty("downvote", votes[1]);
    o.addProperty("timeStamp", iso((long) d(rec, "time")));
    o.add("userDetails", userDetails(rec));
    return o;
  }

  /** The name of a destination, state or country code; questions are asked on all three. */
  static String placeName(String code) {
    JsonObject place = Data.destination(code);
    if (place != null) {
      return s(place, "placeName");
    }
    place = Data.state(code);
    return place != null ? s(place, "stateName") : Data.country(code) != null ? s(Data.country(code), "countryName") : "";
  }

  /** QuestionResponseVO: the question with its answers, each with its comments. */
  static JsonObject question(JsonObject q) {
    JsonObject o = qnaItem(q);
    JsonArray answers = new JsonArray();
    for (JsonObject a : snapshot(QNA)) {
      if (s(a, "type").equals("A") && d(a, "parentId") == d(q, "dataId")) {
        JsonObject answer = qnaItem(a);
        JsonArray comments = new JsonArray();
        for (JsonObject c : snapshot(QNA)) {
          if (s(c, "type").equals("C") && d(c, "parentId") == d(a, "dataId")) {
            comments.add(qnaItem(c));
          }
        }
        answer.add("comments", comments);
        answers.add(answer);
      }
    }
    o.add("answers", answers);
    return o;
  }

  static JsonArray questions(String placeCode) {
    JsonArray list = new JsonArray();
    List<JsonObject> all = snapshot(QNA);
    Collections.reverse(all);
    for (JsonObject q : all) {
      if (s(q, "type").equals("Q") && s(q, "destination").equalsIgnoreCase(placeCode)) {
        list.add(question(q));
      }
    }
    return list;
  }

  static Object addQna(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("userId"), r.get("userHash"));
    if (u == null) {
      return UserApi.refused();
    }
    String type = r.get("type");
    if (r.get("dataText").trim().isEmpty() || !(type.equals("Q") || type.equals("A") || type.equals("C"))) {
      return BackendServer.Reply.error(400, "dataText and type Q, A or C are needed");
    }
    int parent = r.getInt("parentId", -1);
    String destination = r.get("destination");
    if (!type.equals("Q")) {
      JsonObject p = record(QNA, "dataId", String.valueOf(parent));
      if (p == null || !s(p, "type").equals(type.equals("A") ? "Q" : "A")) {
        return BackendServer.Reply.error(404, "no such parent: " + parent);
      }
      destination = s(p, "destination");
    }
    JsonObject rec = new JsonObject();
    rec.addProperty("dataId", newId());
    rec.addProperty("parentId", parent);
    rec.addProperty("type", type);
    rec.addProperty("dataText", r.get("dataText").trim());
    rec.addProperty("destination", destination.toUpperCase());
    rec.addProperty("userId", u.id);
    rec.addProperty("time", System.currentTimeMillis());
    QNA.add(rec);
    JsonObject o = new JsonObject();
    o.add("qnaData", qnaItem(rec));
    return o;
  }

  /** The record dataId when it belongs to the signed-in user of userId/userHash, else a Reply. */
  static Object own(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("userId"), r.get("userHash"));
    if (u == null) {
      return UserApi.refused();
    }
    JsonObject rec = record(QNA, "dataId", r.get("dataId"));
    if (rec == null) {
      return BackendServer.Reply.error(404, "no such question or answer");
    }
    if ((int) d(rec, "userId") != u.id) {
      return BackendServer.Reply.error(403, "only the author may change this");
    }
    return rec;
  }

  static Object editQna(BackendServer.Req r) {
    Object rec = own(r);
    if (rec instanceof JsonObject) {
      if (r.get("newDataText").trim().isEmpty()) {
        return BackendServer.Reply.error(400, "newDataText is empty");
      }
      synchronized (QNA) {
        ((JsonObject) rec).addProperty("dataText", r.get("newDataText").trim());
      }
      return UserApi.ok();
    }
    return rec;
  }

  static Object deleteQna(BackendServer.Req r) {
    Object rec = own(r);
    if (rec instanceof JsonObject) {
      int id = (int) d((JsonObject) rec, "dataId");
      synchronized (QNA) {
        List<Integer> gone = new ArrayList<>();
        gone.add(id);
        for (int i = 0; i < QNA.size(); i++) {
          JsonObject x = QNA.get(i);
          if (gone.contains((int) d(x, "dataId")) || gone.contains((int) d(x, "parentId")) && !s(x, "type").equals("Q")) {
            gone.add((int) d(x, "dataId"));
            QNA.remove(i--);
          }
        }
      }
      return UserApi.ok();
    }
    return rec;
  }

  static Object voteQna(BackendServer.Req r, boolean vote) {
    Store.User u = Store.auth(r.get("userID"), r.get("userHash"));
    if (u == null) {
      return UserApi.refused();
    }
    if (record(QNA, "dataId", r.get("dataId")) == null) {
      return BackendServer.Reply.error(404, "no such question or answer");
    }
    return setVote(u, "q" + r.get("dataId").trim(), vote, r.get("voteType"));
  }

  static Object setVote(Store.User u, String key, boolean vote, String type) {
    if (vote && !type.equals("upvote") && !type.equals("downvote")) {
      return BackendServer.Reply.error(400, "voteType must be upvote or downvote");
    }
    synchronized (VOTES) {
      Map<String, String> votes = VOTES.computeIfAbsent(u.id, k -> new HashMap<>());
      if (vote) {
        votes.put(key, type);
      } else {
        votes.remove(key);
      }
    }
    return UserApi.ok();
  }

  /** QnAVoteResponse list of the user for a place's questions or for one question and its answers. */
  static Object qnaVotes(BackendServer.Req r, String by, String value) {
    JsonArray list = new JsonArray();
    Store.User u = Store.auth(r.get("appUserID"), r.get("appUserHash"));
    if (u == null) {
      return list;
    }
    Map<String, String> votes;
    synchronized (VOTES) {
      votes = new HashMap<>(VOTES.getOrDefault(u.id, new HashMap<>()));
    }
    for (JsonObject rec : snapshot(QNA)) {
      boolean fits = by.equals("destination") ? s(rec, "type").equals("Q") && s(rec, "destination").equalsIgnoreCase(value)
          : s(rec, "dataId").equals(value.trim()) || s(rec, "type").equals("A") && s(rec, "parentId").equals(value.trim());
      String vote = votes.get("q" + s(rec, "dataId"));
      if (fits && vote != null) {
        JsonObject o = new JsonObject();
        o.addProperty("qnaData_id", (int) d(rec, "dataId"));
        o.addProperty("vote_type", vote);
        list.add(o);
      }
    }
    return list;
  }

  /** ReviewResponseVO of a stored review. */
  static JsonObject reviewVO(JsonObject rec) {
    JsonObject review = new JsonObject();
    int id = (int) d(rec, "reviewId");
    int[] votes = count("r" + id);
    review.addProperty("reviewId", id);
    review.addProperty("reviewText", s(rec, "reviewText"));
    review.addProperty("reviewType", s(rec, "reviewType"));
    review.addProperty("reviewTypeName", reviewedName(rec));
    review.addProperty("reviewTypeId", s(rec, "reviewTypeId"));
    review.addProperty("placeCode", s(rec, "placeCode"));
    review.addProperty("rating", s(rec, "rating"));
    review.addProperty("upvote", votes[0]);
    review.addProperty("downvote", votes[1]);
    review.addProperty("timeStamp", iso((long) d(rec, "time")));
    review.add("userDetails", userDetails(rec));
    JsonObject o = new JsonObject();
    o.add("review", review);
    JsonArray photos = new JsonArray();
    for (JsonElement p : rec.getAsJsonArray("photos")) {
      JsonObject photo = new JsonObject();
      photo.addProperty("photoUrl", Data.IMG + "/reviews/" + id + "/" + p.getAsString());
      photo.addProperty("placeCode", s(rec, "placeCode"));
      photo.addProperty("reviewId", id);
      photo.add("userDetails", userDetails(rec));
      photos.add(photo);
    }
    o.add("uploadedPhotos", photos);
    JsonArray comments = new JsonArray();
    for (JsonElement c : rec.getAsJsonArray("comments")) {
      JsonObject comment = new JsonObject();
      comment.addProperty("commentText", s(c.getAsJsonObject(), "commentText"));
      comment.add("userDetails", userDetails(c.getAsJsonObject()));
      comments.add(comment);
    }
    o.add("comments", comments);
    return o;
  }

  interface Filter {
    boolean test(JsonObject rec);
  }

  /**
   * The name of what a review is of: its attraction, or the place, state or country of its code (a
   * state's or country's reviews tab sends its code as a destination review's).
   */
  static String reviewedName(JsonObject rec) {
    if (s(rec, "reviewType").equals("ATTRACTION")) {
      JsonObject attraction = Data.find(Data.attractions, "attractionId", s(rec, "reviewTypeId"));
      return attraction == null ? "" : s(attraction, "attractionName");
    }
    return placeName(s(rec, "reviewTypeId"));
  }

  static JsonArray reviews(Filter filter) {
    JsonArray list = new JsonArray();
    List<JsonObject> all = snapshot(REVIEWS);
    Collections.reverse(all);
    for (JsonObject rec : all) {
      if (filter.test(rec)) {
        list.add(reviewVO(rec));
      }
    }
    return list;
  }

  /** Puts the newest question, the question count, the newest reviews and the review count of a place into o. */
  static void addQnaAndReviews(JsonObject o, String code, String topQuestion, String questionCount, String topN, String reviewCount) {
    JsonArray qs = questions(code);
    if (qs.size() > 0) {
      o.add(topQuestion, qs.get(0));
    }
    if (questionCount != null) {
      o.addProperty(questionCount, qs.size());
    }
    JsonArray rs = reviews(x -> s(x, "placeCode").equalsIgnoreCase(code) && !s(x, "reviewType").equals("ATTRACTION"));
    JsonArray top = new JsonArray();
    for (int i = 0; i < rs.size() && i < 3; i++) {
      top.add(rs.get(i));
    }
    o.add(topN, top);
    if (rs.size() > 0) {
      o.add("topReview", rs.get(0));
    }
    o.addProperty(reviewCount, rs.size());
  }

  static void addAttractionReviewAndQuestion(JsonObject o, JsonObject attraction) {
    String id = String.valueOf((int) d(attraction, "attractionId"));
    JsonArray rs = reviews(x -> s(x, "reviewType").equals("ATTRACTION") && s(x, "reviewTypeId").equals(id));
    if (rs.size() > 0) {
      o.add("review", rs.get(0));
    }
    JsonArray qs = questions(s(attraction, "placeCode"));
    if (qs.size() > 0) {
      o.add("topQuestion", qs.get(0));
    }
  }

  static Object addReview(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("intUserId"), r.get("userHash"));
    if (u == null) {
      return UserApi.refused();
    }
    String type = r.get("reviewType").toUpperCase();
    if (r.get("reviewText").trim().isEmpty() || !Arrays.asList("DESTINATION", "ATTRACTION", "STATE", "COUNTRY").contains(type)) {
      return BackendServer.Reply.error(400, "reviewText and a known reviewType are needed");
    }
    JsonObject rec = new JsonObject();
    rec.addProperty("reviewId", newId());
    rec.addProperty("reviewType", type);
    rec.addProperty("reviewTypeId", r.get("reviewTypeId"));
    rec.addProperty("placeCode", r.get("placeCode").toUpperCase());
    rec.addProperty("reviewText", r.get("reviewText").trim());
    rec.addProperty("rating", r.get("destinationRating").isEmpty() ? r.get("attractionVoteType") : r.get("destinationRating"));
    rec.addProperty("userId", u.id);
    rec.addProperty("time", System.currentTimeMillis());
    JsonArray photos = new JsonArray();
    for (String name : r.get("photoNames").split(",")) {
      if (!name.trim().isEmpty()) {
        photos.add(name.trim());
      }
    }
    rec.add("photos", photos);
    rec.add("comments", new JsonArray());
    REVIEWS.add(rec);
    if (type.equals("ATTRACTION") && !r.get("attractionVoteType").isEmpty()) {
      synchronized (Store.class) {
        u.attractionVotes.put(r.getInt("reviewTypeId", -1), r.get("attractionVoteType"));
      }
    }
    return reviewVO(rec);
  }

  static Object addComment(BackendServer.Req r) {
    Store.User u = Store.auth(r.get("intUserId"), r.get("userHash"));
    if (u == null) {
      return UserApi.refused();
    }
    JsonObject rec = record(REVIEWS, "reviewId", r.get("reviewId"));
    if (rec == null || r.get("commentText").trim().isEmpty()) {
      return BackendServer.Reply.error(404, "no such review or empty comment");
    }
    JsonObject c = new JsonObject();
    c.addProperty("commentText", r.get("commentText").trim());
    c.addProperty("userId", u.id);
    synchronized (REVIEWS) {
      rec.getAsJsonArray("comments").add(c);
    }
    return UserApi.ok();
  }

  static Object voteReview(BackendServer.Req r, boolean vote) {
    Store.User u = Store.auth(r.get("intUserId"), r.get("userHash"));
    if (u == null) {
      return UserApi.refused();
    }
    if (record(REVIEWS, "reviewId", r.get("reviewId")) == null) {
      return BackendServer.Reply.error(404, "no such review");
    }
    return setVote(u, "r" + r.get("reviewId").trim(), vote, r.get("voteType"));
  }

  static Object dedicatedReview(BackendServer.Req r) {
    JsonObject rec = record(REVIEWS, "reviewId", r.get("reviewId"));
    if (rec == null) {
      return BackendServer.Reply.error(404, "no such review");
    }
    JsonObject o = new JsonObject();
    o.add("reviewResponse", reviewVO(rec));
    Store.User u = Store.auth(r.get("intUserId"), r.get("userHash"));
    if (u != null) {
      synchronized (VOTES) {
        String vote = VOTES.getOrDefault(u.id, new HashMap<>()).get("r" + s(rec, "reviewId"));
        if (vote != null) {
          JsonObject v = new JsonObject();
          v.addProperty("voteType", vote);
          o.add("reviewVote", v);
        }
      }
    }
    return o;
  }

  /** UserContribution: the user's questions, answers (as their questions) and reviews. */
  static Object contribution(BackendServer.Req r) {
    Store.User u = Store.user(r.get("appUserID"));
    if (u == null) {
      return BackendServer.Reply.error(404, "no such user");
    }
    JsonArray asked = new JsonArray();
    JsonArray answered = new JsonArray();
    for (JsonObject rec : snapshot(QNA)) {
      if ((int) d(rec, "userId") != u.id) {
        continue;
      }
      if (s(rec, "type").equals("Q")) {
        asked.add(question(rec));
      } else if (s(rec, "type").equals("A")) {
        JsonObject q = record(QNA, "dataId", s(rec, "parentId"));
        if (q != null) {
          answered.add(question(q));
        }
      }
    }
    JsonObject o = new JsonObject();
    JsonObject qs = new JsonObject();
    qs.add("questions", asked);
    JsonObject as = new JsonObject();
    as.add("questions", answered);
    o.add("contributedQuestions", qs);
    o.add("contributedAnswers", as);
    o.add("contributedReview", reviews(x -> (int) d(x, "userId") == u.id));
    return o;
  }

  /**
   * UserActivity list of what the user appUserID did (questions, answers, comments, reviews,
   * wishlist, visited), newest first, ten to a page of pageNum (from 0).
   */
  static Object activities(BackendServer.Req r) {
    Store.User u = Store.user(r.get("appUserID"));
    if (u == null) {
      return BackendServer.Reply.error(404, "no such user");
    }
    List<JsonObject> all = new ArrayList<>();
    String name = "<b>" + u.firstName + "</b>";
    for (JsonObject rec : snapshot(QNA)) {
      if ((int) d(rec, "userId") == u.id) {
        String type = s(rec, "type");
        JsonObject parent = type.equals("Q") ? rec : record(QNA, "dataId", s(rec, "parentId"));
        JsonObject extra = new JsonObject();
        extra.addProperty("placeCode", s(rec, "destination"));
        extra.addProperty("questionId", (int) d(type.equals("C") ? record(QNA, "dataId", s(parent, "parentId")) : parent, "dataId"));
        String key = type.equals("Q") ? "ADDED_QUESTION" : type.equals("A") ? "ADDED_ANSWER" : "ADDED_COMMENT";
        all.add(activity(u, key, (int) d(type.equals("C") ? parent : rec, "dataId"), s(rec, "destination"), s(rec, "dataText"), extra,
            (long) d(rec, "time"), name + (type.equals("Q") ? " asked a question about " : type.equals("A") ? " answered a question about "
                : " commented on an answer about ") + placeName(s(rec, "destination"))));
      }
    }
    for (JsonObject rec : snapshot(REVIEWS)) {
      if ((int) d(rec, "userId") == u.id) {
        JsonObject extra = new JsonObject();
        extra.addProperty("placeCode", s(rec, "placeCode"));
        extra.addProperty("reviewId", (int) d(rec, "reviewId"));
        extra.add("userUploadedPhotoList", reviewVO(rec).get("uploadedPhotos"));
        all.add(activity(u, "ADDED_REVIEW", (int) d(rec, "reviewId"), s(rec, "placeCode"), s(rec, "reviewText"), extra,
            (long) d(rec, "time"), name + " reviewed " + placeName(s(rec, "placeCode"))));
      }
    }
    synchronized (Store.class) {
      for (Map.Entry<String, Long> mark : u.markedAt.entrySet()) {
        String code = mark.getKey().substring(1);
        boolean wishlist = mark.getKey().startsWith("w");
        if ((wishlist ? u.wishlist : u.visited).contains(code)) {
          all.add(activity(u, wishlist ? "ADDED_TO_WISHLIST" : "ADDED_TO_VISITED", 0, code, "", new JsonObject(), mark.getValue(),
              name + (wishlist ? " added " + placeName(code) + " to the wishlist" : " has been to " + placeName(code))));
        }
      }
    }
    all.sort(Comparator.comparingLong((JsonObject a) -> -(long) d(a, "time")).thenComparingInt(a -> -(int) d(a, "activityRowId")));
    JsonArray page = new JsonArray();
    for (int i = r.getInt("pageNum", 0) * 10; i >= 0 && i < all.size() && page.size() < 10; i++) {
      all.get(i).remove("time");
      page.add(all.get(i));
    }
    return page;
  }

  /** -1 for a descending sort ("...desc", the app's "priceHighLow", "durationHighLow"), else 1. */
  static int order(String sort) {
    return sort.contains("desc") || sort.contains("highlow") ? -1 : 1;
  }

  static JsonObject activity(Store.User u, String key, int rowId, String object, String target, JsonObject extra, long time, String title) {
    JsonObject o = new JsonObject();
    o.addProperty("intUserId", u.id);
    o.addProperty("apiUserId", u.loginId);
    o.addProperty("activityKey", key);
    o.addProperty("activityRowId", rowId);
    o.addProperty("actor", u.firstName);
    o.addProperty("verb", key.toLowerCase(Locale.US).replace('_', ' '));
    o.addProperty("entityType", key.substring(key.lastIndexOf('_') + 1));
    o.addProperty("object", object);
    o.addProperty("target", target);
    o.addProperty("activityExtra", extra.toString());
    o.addProperty("activityImageUrl", Data.IMG + "/tooltipImages/" + object);
    o.addProperty("timeStamp", iso(time));
    o.addProperty("time", time);
    o.addProperty("activityTitle", title);
    return o;
  }

  static JsonObject json(String text) {
    try {
      JsonElement e = JsonParser.parseString(text);
      return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    } catch (RuntimeException e) {
      return new JsonObject();
    }
  }

  static List<Integer> ints(JsonObject o, String key) {
    List<Integer> list = new ArrayList<>();
    if (o.has(key) && o.get(key).isJsonArray()) {
      for (JsonElement e : o.getAsJsonArray(key)) {
        list.add(e.getAsInt());
      }
    }
    return list;
  }

  /** BookingHotels of placeCode, filtered and sorted by hotelFilter, pages of 20 (pageNum from 1). */
  static Object searchHotels(BackendServer.Req r) {
    JsonObject dest = Data.destination(r.get("placeCode"));
    if (dest == null) {
      return new JsonArray();
    }
    JsonObject f = json(r.get("hotelFilter"));
    double min = d(f, "minPrice");
    double max = d(f, "maxPrice") > 0 ? d(f, "maxPrice") : Double.MAX_VALUE;
    List<Integer> stars = ints(f, "stars");
    List<Integer> types = ints(f, "hoteltypeId");
    double score = d(f, "reviewScore");
    List<String> facilities = new ArrayList<>();
    if (f.has("hotelfacilities") && f.get("hotelfacilities").isJsonArray()) {
      for (JsonElement e : f.getAsJsonArray("hotelfacilities")) {
        facilities.add(e.getAsString().toLowerCase());
      }
    }
    int adults = Math.max(1, r.getInt("adults", 1));
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject h : Data.where(Data.hotels, "placeCode", s(dest, "placeCode"))) {
      double cost = d(h, "minPrice") * (adults > 2 ? 2 : 1);
      boolean fits = cost >= min && cost <= max && (stars.isEmpty() || stars.contains((int) d(h, "exactClass")))
          && (types.isEmpty() || types.contains((int) d(h, "hotelTypeId"))) && d(h, "reviewScore") >= score;
      for (String fac : facilities) {
        fits &= s(h, "hotelFacilities").toLowerCase().contains(fac);
      }
      if (fits) {
        JsonObject o = h.deepCopy();
        o.addProperty("currentCost", cost);
        o.addProperty("distance", Math.round(Data.km(h, d(dest, "lat"), d(dest, "lng")) * 10) / 10.0);
        o.addProperty("checkIn", r.get("checkIn"));
        o.addProperty("checkOut", r.get("checkOut"));
        list.add(o);
      }
    }
    String sort = s(f, "sortby").toLowerCase();
    if (sort.contains("price")) {
      list.sort(Comparator.comparingDouble(h -> order(sort) * d(h, "currentCost")));
    } else if (sort.contains("review") || sort.contains("score")) {
      list.sort(Comparator.comparingDouble(h -> -d(h, "reviewScore")));
    } else if (sort.contains("distance")) {
      list.sort(Comparator.comparingDouble(h -> d(h, "distance")));
    } else {
      list.sort(Comparator.comparingDouble(h -> -d(h, "popularity")));
    }
    int page = Math.max(1, r.getInt("pageNum", 1));
    int from = Math.min(list.size(), (page - 1) * 20);
    return Data.array(list.subList(from, Math.min(list.size(), from + 20)));
  }

  /** HotelDetails of bookingHotelID. */
  static Object hotelDetails(BackendServer.Req r) {
    JsonObject h = Data.find(Data.hotels, "bookingHotelID", r.get("bookingHotelID"));
    if (h == null) {
      return BackendServer.Reply.error(404, "no such hotel");
    }
    int id = (int) d(h, "bookingHotelID");
    JsonObject o = new JsonObject();
    o.add("hotelDescription", h);
    JsonArray photos = new JsonArray();
    JsonArray rooms = new JsonArray();
    for (int i = 1; i <= 3; i++) {
      JsonObject p = new JsonObject();
      p.addProperty("bookingHotelID", id);
      p.addProperty("urlOriginal", Data.IMG + "/hotels/" + id + "-" + i + ".jpg");
      p.addProperty("urlSquare60", Data.IMG + "/hotels/" + id + "-" + i + "-60.jpg");
      p.addProperty("urlMax300", Data.IMG + "/hotels/" + id + "-" + i + "-300.jpg");
      photos.add(p);
      rooms.add(p.deepCopy());
    }
    o.add("hotelPhotos", photos);
    o.add("roomPhotos", rooms);
    JsonArray similar = new JsonArray();
    for (JsonObject other : Data.where(Data.hotels, "placeCode", s(h, "placeCode"))) {
      if (d(other, "bookingHotelID") != id) {
        similar.add(other);
      }
    }
    o.add("similarhotels", similar);
    JsonArray facilities = new JsonArray();
    for (String fac : s(h, "hotelFacilities").split(",")) {
      facilities.add(fac.trim());
    }
    o.add("topFacilities", facilities);
    return o;
  }

  /** PackageListed of placeCode (and the packages that cover it), filtered by packageFilter. */
  static Object packages(BackendServer.Req r) {
    JsonObject dest = Data.destination(r.get("placeCode"));
    if (dest == null) {
      return new JsonArray();
    }
    JsonObject f = json(r.get("packageFilter"));
    double min = d(f, "minPrice");
    double max = d(f, "maxPrice") > 0 ? d(f, "maxPrice") : Double.MAX_VALUE;
    double minDays = d(f, "minDays");
    double maxDays = d(f, "maxDays") > 0 ? d(f, "maxDays") : Double.MAX_VALUE;
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject p : Data.packagesFor(dest)) {
      double price = d(p, "actualPrice");
      double nights = d(p, "noOfNights");
      if (price >= min && price <= max && nights >= minDays && nights <= maxDays) {
        list.add(p);
      }
    }
    String sort = s(f, "sortby").toLowerCase();
    int order = order(sort);
    if (sort.contains("price")) {
      list.sort(Comparator.comparingDouble(p -> order * d(p, "actualPrice")));
    } else if (sort.contains("day") || sort.contains("night") || sort.contains("duration")) {
      list.sort(Comparator.comparingDouble(p -> order * d(p, "noOfNights")));
    }
    return Data.array(list);
  }

  static Object lead(BackendServer.Req r, String... needed) {
    for (String key : needed) {
      if (r.get(key).trim().isEmpty()) {
        return BackendServer.Reply.error(400, key + " is needed");
      }
    }
    JsonObject o = new JsonObject();
    for (Map.Entry<String, String> e : r.params.entrySet()) {
      o.addProperty(e.getKey(), e.getValue());
    }
    Store.PACKAGE_QUERIES.add(o);
    return UserApi.ok();
  }

  /** The place of a free-text name: a destination or origin city whose name the text starts with. */
  static JsonObject place(String text) {
    String t = text.toLowerCase().replace("new ", "").trim();
    for (List<JsonObject> list : Arrays.asList(Data.destinations, Data.cities)) {
      for (JsonObject p : list) {
        String name = s(p, "placeName").toLowerCase().replace("new ", "");
        if (!name.isEmpty() && t.startsWith(name)) {
          return p;
        }
      }
    }
    return null;
  }

  /** Route options between sourceName and destinationName: by air, rail and road, from the distance. */
  static Object directions(BackendServer.Req r) {
    JsonObject from = place(r.get("sourceName"));
    JsonObject to = place(r.get("destinationName"));
    if (from == null || to == null) {
      return new JsonArray();
    }
    double lat = from.has("lat") ? d(from, "lat") : d(from, "latitude");
    double lng = from.has("lng") ? d(from, "lng") : d(from, "longitude");
    double km = Data.km(to, lat, lng) * 1.3;
    String a = s(from, "placeName");
    String b = s(to, "placeName");
    JsonArray options = new JsonArray();
    if (km > 400) {
      options.add(option("Fly to " + b, a, b, "Flight", km / 600 + 2, String.valueOf(Math.round(2500 + km * 3))));
    }
    options.add(option("Train to " + b, a, b, "Train", km / 55, String.valueOf(Math.round(200 + km * 0.8))));
    options.add(option("Drive to " + b, a, b, "Car", km / 50, "null"));
    return options;
  }

  static JsonObject option(String title, String a, String b, String vehicle, double hours, String price) {
    String time = String.valueOf(Math.max(1, Math.round(hours * 60)));
    JsonObject seg = new JsonObject();
    seg.addProperty("sName", a);
    seg.addProperty("tName", b);
    seg.addProperty("vehicle", vehicle);
    seg.addProperty("price", price);
    seg.addProperty("duration", time);
    seg.addProperty("url", Data.SITE + "/routes/" + a.toLowerCase().replace(' ', '-') + "-to-" + b.toLowerCase().replace(' ', '-'));
    JsonArray segments = new JsonArray();
    segments.add(seg);
    JsonObject o = new JsonObject();
    o.addProperty("title", title);
    o.addProperty("duration", time);
    o.addProperty("price", price);
    o.add("routeSegments", segments);
    return o;
  }

  /** Places nearby search: ATMs, hospitals and doctors placed around the nearest destination's attractions. */
  static Object nearbySearch(BackendServer.Req r) {
    // Unlike the Places nearby search service, this needs no API key and never answers
    // INVALID_REQUEST or REQUEST_DENIED: a location that does not split into exactly two parts
    // gives ZERO_RESULTS. Each result holds only name, geometry.location and types, with no
    // place_id, vicinity or other fields the service returns.
    String[] loc = r.get("location").split(",");
    JsonObject o = new JsonObject();
    JsonArray results = new JsonArray();
    if (loc.length == 2) {
      double lat = Double.parseDouble(loc[0].trim());
      double lng = Double.parseDouble(loc[1].trim());
      // The radius is read in metres, as the service reads it. A missing radius falls back to
      // 20000 metres, and no upper limit is applied, unlike the service's 50000-metre maximum.
      double radiusKm = r.getDouble("radius", 20000) / 1000;
      String[] types = r.get("types").isEmpty() ? new String[]{"atm"} : r.get("types").split("\\|");
      int n = 0;
      // Results are not places of the asked types but attractions, nearest first, each moved 0.002
      // degrees and labelled with the types taken in turn. Every attraction inside the radius is
      // returned in one answer, with no 20-result page or next_page_token as the service gives.
      for (JsonObject a : Data.byDistance(Data.attractions, lat, lng)) {
        if (Data.km(a, lat, lng) > radiusKm) {
          break;
        }
        String type = types[n % types.length];
        JsonObject place = new JsonObject();
        place.addProperty("name", s(a, "attractionName") + " " + type.replace('_', ' '));
        JsonObject location = new JsonObject();
        location.addProperty("lat", d(a, "latitude") + 0.002);
        location.addProperty("lng", d(a, "longitude") + 0.002);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        place.add("geometry", geometry);
        JsonArray t = new JsonArray();
        t.add(type);
        place.add("types", t);
        results.add(place);
        n++;
      }
    }
    o.add("results", results);
    o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
    return o;
  }

  /** Forecast for /forecast/<key>/<lat>,<lng>: today and the next days, warmer nearer the equator. */
  static Object forecast(BackendServer.Req r) {
    String[] parts = r.path.split("/");
    String[] latLng = parts[parts.length - 1].split(",");
    double lat;
    try {
      lat = Double.parseDouble(latLng[0]);
    } catch (RuntimeException e) {
      return BackendServer.Reply.error(400, "the path must end in <lat>,<lng>");
    }
    // The key in the path is ignored, and every value is worked out from the latitude and the
    // current month, not from observed weather. At latitude 10 in May (getMonth gives 4), base is
    // 36 - 0 + 5 = 41. The answer holds only latitude, longitude, currently and daily, with no
    // timezone, hourly or minutely blocks.
    long now = System.currentTimeMillis() / 1000;
    int month = new Date().getMonth();
    double base = 36 - Math.abs(lat - 10) * 0.45 + Math.cos((month - 4) * Math.PI / 6) * 5;
    String[] icons = {"clear-day", "partly-cloudy-day", "cloudy", "rain", "clear-day", "partly-cloudy-day", "clear-day"};
    JsonObject o = new JsonObject();
    o.addProperty("latitude", lat);
    o.addProperty("longitude", Double.parseDouble(latLng[1]));
    JsonObject current = new JsonObject();
    current.addProperty("time", now);
    current.addProperty("temperature", (int) Math.round(base));
    current.addProperty("icon", icons[(int) Math.abs(lat) % icons.length]);
    current.addProperty("summary", "Seasonal weather");
    o.add("currently", current);
    JsonArray data = new JsonArray();
    for (int i = 0; i < 7; i++) {
      JsonObject day = new JsonObject();
      int t = (int) Math.round(base + Math.sin(i + lat) * 2);
      day.addProperty("time", now + i * 86400L);
      day.addProperty("temperature", t);
      day.addProperty("temperatureMax", t + 4);
      day.addProperty("temperatureMin", t - 6);
      day.addProperty("icon", icons[(i + (int) Math.abs(lat)) % icons.length]);
      data.add(day);
    }
    JsonObject daily = new JsonObject();
    daily.add("data", data);
    o.add("daily", daily);
    return o;
  }
}
