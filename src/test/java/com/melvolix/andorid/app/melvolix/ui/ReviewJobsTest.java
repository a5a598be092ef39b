/*
 * Drives the review screens under Robolectric against the review backend, then reads that backend
 * back to check what was stored. Each test signs a user in or leaves the prefs signed out through
 * Host, builds a screen from an Intent, and acts on its views. mediaStore fills the media store
 * that the picker in pickPhotos lists. reviewBy posts another user's review over HTTP and leaves
 * the prefs cleared, and openReview shows that review once its text has loaded. mine and held
 * fetch stored reviews as the signed-in user sees them. The screen helpers text, open, rows and
 * state are shared from StateCountryJobsTest.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.melvolix.andorid.app.melvolix.ui.StateCountryJobsTest.open;
import static com.melvolix.andorid.app.melvolix.ui.StateCountryJobsTest.rows;
import static com.melvolix.andorid.app.melvolix.ui.StateCountryJobsTest.state;
import static com.melvolix.andorid.app.melvolix.ui.StateCountryJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 52 to 57: add a review, read reviews, open one and comment, vote, add a review from home. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    /**
     * Base of the review endpoints; mine, reviewBy and held each append an endpoint name and its
     * query to it.
     */
    private static final String REVIEWS = "https://app.tripreviews.example/rest/review/";
    /**
     * 66 characters long, so it lies inside the 35 to 350 range the form accepts; the validation
     * test expects the counter to show 350 - 66 = 284 for it.
     */
    private static final String TEXT = "Quiet beaches in the south and good fish curry everywhere we went.";

    @After
    public void closeApp() {
        Host.closeApp();
    }

    /** Puts images in the host's media store, as the camera would. */
    private static void mediaStore(int count) throws Exception {
        // Each pass inserts one media row and writes a 64 by 48 PNG into it, so the picker lists
        // count real images named photo0.png, photo1.png and so on.
        for (int i = 0; i < count; i++) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = Host.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            // try-with-resources closes the stream once the PNG is compressed into it, before the
            // next row is made.
            try (OutputStream out = Host.app().getContentResolver().openOutputStream(uri)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Taps "add photos", picks the first photos the picker lists and hands them back to the form; returns the picker's intent. */
    private static Intent pickPhotos(Activity form, int count) throws Exception {
        // The storage permission is granted before the click, because the test expects the click
        // to start the picker straight away.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.add_photos).performClick();
        // Robolectric only records the Intent the click started; the picker is then built from
        // that Intent by hand.
        Intent pick = Host.nextActivity();
        PhotoPickerActivityExtended picker = Robolectric.buildActivity(PhotoPickerActivityExtended.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.photo_picker_grid);
        // Clicks grid items 0 to count - 1, so a count of 3 picks the first three photos listed.
        for (int i = 0; i < count; i++) {
            shadowOf(grid).performItemClick(i);
        }
        picker.findViewById(R.id.photo_picker_done).performClick();
        // Hands the picker's result code and data to the form as onActivityResult would, since
        // Robolectric does not return results between screens itself.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picker's Intent is returned so callers can read its extras, such as MAX_COUNT.
        return pick;
    }

    /** A finger's tap at a point of a view. */
    private static void touch(View view, float x) {
        // Down and up share one down time and are 50 ms apart, making a short tap at x on the
        // vertical middle of the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    /** The review that the signed-in user wrote of a code, as the backend answers a review tab; null when none. */
    private static JSONObject mine(String type, String code) throws Exception {
        // Asks for every review of this type and code and returns the first whose author id equals
        // the stored user_id. It returns null when none matches, which the validation test relies
        // on to show that nothing was posted.
        JSONArray reviews = new JSONArray(Host.backend(REVIEWS + "fetchReviewByType.hdfy?type=" + type + "&typeId=" + code));
        for (int i = 0; i < reviews.length(); i++) {
            JSONObject review = reviews.getJSONObject(i);
            if (review.getJSONObject("review").getJSONObject("userDetails").getString("int_user_id").equals(Host.prefs().getString("user_id", ""))) {
                return review;
            }
        }
        return null;
    }

    /** A review another traveller wrote, posted as the app posts one; returns its id. The prefs are left signed out. */
    private static String reviewBy(String facebookId, String type, String code) throws Exception {
        // The value Host.signIn returns is sent as intUserId, with the stored user_hash
        // URL-encoded. The rating is fixed at 4, and one photo name and TEXT go with it.
        String form = "intUserId=" + Host.signIn(facebookId) + "&userHash=" + URLEncoder.encode(Host.prefs().getString("user_hash", ""), "UTF-8")
                + "&reviewType=" + type + "&reviewTypeId=" + code + "&placeCode=" + code + "&destinationRating=4&photoNames=one.jpg"
                + "&reviewText=" + URLEncoder.encode(TEXT, "UTF-8");
        // Posts the form straight to the endpoint without the app's screens; setDoOutput(true)
        // makes the connection send a request body.
        HttpURLConnection connection = (HttpURLConnection) new URL(REVIEWS + "addReview.hdfy").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The \A delimiter makes Scanner return the whole reply in one next() call.
        String reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Clears every pref, so the caller is signed out afterwards; tests that need another user
        // call Host.signIn after this.
        Host.prefs().edit().clear().commit();
        // The reply's review.reviewId is the id that openReview and held are given later.
        return new JSONObject(reply).getJSONObject("review").getString("reviewId");
    }

    /**
     * Builds the review screen with the id as the review_id extra and returns only once
     * review_text shows some text, that is, once the review has loaded.
     */
    private static DedicatedReviewActivity openReview(String reviewId) throws Exception {
        Intent intent = new Intent(Host.app(), DedicatedReviewActivity.class).putExtra("review_id", reviewId);
        DedicatedReviewActivity review = Robolectric.buildActivity(DedicatedReviewActivity.class, intent).setup().get();
        Host.waitFor("the review", () -> {
            TextView text = review.findViewById(R.id.review_text);
            return text != null && text.length() > 0;
        });
        return review;
    }

    /** The review as the backend answers its screen for the signed-in user. */
    private static JSONObject held(String reviewId) throws Exception {
        // Sends the current user_id and the URL-encoded user_hash, so the answer carries that
        // user's own vote as reviewVote when one is held; the vote test waits on that key.
        return new JSONObject(Host.backend(REVIEWS + "fetchDedicatedReviewByReviewId.hdfy?reviewId=" + reviewId + "&intUserId="
                + Host.prefs().getString("user_id", "") + "&userHash=" + URLEncoder.encode(Host.prefs().getString("user_hash", ""), "UTF-8")));
    }

    @Test
    public void aDestinationReviewWithPhotosReachesTheBackend() throws Exception {
        Host.app();
        Host.signIn("reviewing-traveller");
        // The database is seeded before DestinationActivity is built, so the GOA place can load.
        Host.seedDatabase();
        // Three images are stored so that two of them can be picked below.
        mediaStore(3);
        Intent intent = new Intent(Host.app(), DestinationActivity.class).putExtra("place_code", "GOA");
        DestinationActivity place = Robolectric.buildActivity(DestinationActivity.class, intent).setup().get();
        Host.waitFor("the place", () -> text(place, R.id.destination_name_textview).length() > 0);
        AddDestinationReviewActivity form = open(place.findViewById(R.id.add_review_fab), AddDestinationReviewActivity.class);
        assertEquals("Review Goa", form.getTitle().toString());
        View stars = form.findViewById(R.id.destination_rating);
        // A tap at 70% of the stars' width is expected to set 4 of 5 stars, shown as rate_good and
        // later stored as rating "4".
        touch(stars, stars.getWidth() * 0.7f);
        assertEquals(Host.app().getString(R.string.rate_good), text(form, R.id.rating_text));
        ((EditText) form.findViewById(R.id.review_text)).setText(TEXT);
        // Two photos are picked, so the stored review must list exactly 2 uploadedPhotos.
        pickPhotos(form, 2);
        form.findViewById(R.id.submit_review).performClick();
        // The form finishing marks the submission as done; only after that is the backend queried.
        Host.waitFor("the review to be sent", form::isFinishing);
        JSONObject review = mine("DESTINATION", "GOA");
        assertEquals(TEXT, review.getJSONObject("review").getString("reviewText"));
        assertEquals("4", review.getJSONObject("review").getString("rating"));
        assertEquals("Goa", review.getJSONObject("review").getString("reviewTypeName"));
        assertEquals(2, review.getJSONArray("uploadedPhotos").length());
    }

    @Test
    public void aStateReviewFromTheStatePageReachesTheBackend() throws Exception {
        Host.app();
        Host.signIn("state-reviewer");
        mediaStore(1);
        // state() seeds the database and waits for the page; on a state page the fab opens the
        // attraction-review form, not the destination one.
        AddAttractionReviewActivity form = open(state("HIMACHAL-PRADESH").findViewById(R.id.add_review_fab), AddAttractionReviewActivity.class);
        assertEquals("Review Himachal Pradesh", form.getTitle().toString());
        ((EditText) form.findViewById(R.id.review_text)).setText(TEXT);
        pickPhotos(form, 1);
        form.findViewById(R.id.submit_review).performClick();
        Host.waitFor("the review to be sent", form::isFinishing);
        // A state review is stored with type STATE and the state code as its typeId.
        JSONObject review = mine("STATE", "HIMACHAL-PRADESH");
        assertEquals("Himachal Pradesh", review.getJSONObject("review").getString("reviewTypeName"));
        assertEquals(1, review.getJSONArray("uploadedPhotos").length());
    }

    @Test
    public void aStatesReviewsAreListedInItsReviewsTab() throws Exception {
        Host.app();
        Host.seedDatabase();
        // Posted by another user, which leaves the prefs cleared, so the tab is read while signed
        // out.
        reviewBy("kerala-visitor", "STATE", "KERALA");
        Intent intent = new Intent(Host.app(), StateDetailActivity.class).putExtra("state_code", "KERALA")
                .putExtra("state_name", "Kerala").putExtra("value", 5);
        StateDetailActivity detail = Robolectric.buildActivity(StateDetailActivity.class, intent).setup().get();
        ListView list = rows(detail, R.id.review_list);
        // Row 0 is built directly from the adapter, so the posted Kerala review is expected to be
        // listed first.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(TEXT, QuestionAnswerJobsTest.text(row, R.id.review_text));
        assertEquals("Kerala", QuestionAnswerJobsTest.text(row, R.id.review_place_name));
        // The quick-return button is expected to start the destination review form with the
        // state's name as place_name.
        detail.findViewById(R.id.add_review_quick_return).performClick();
        Intent add = Host.nextActivity();
        assertEquals(AddDestinationReviewActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Kerala", add.getStringExtra("place_name"));
    }

    @Test
    public void anOpenedReviewTakesAComment() throws Exception {
        Host.app();
        // goa-visitor writes the review and a different user then signs in, so the comment comes
        // from someone other than the author.
        String reviewId = reviewBy("goa-visitor", "DESTINATION", "GOA");
        Host.signIn("commenting-traveller");
        DedicatedReviewActivity review = openReview(reviewId);
        assertEquals("Review : Goa", review.getTitle().toString());
        ((EditText) review.findViewById(R.id.review_comment_text)).setText("Which beach did you like best?");
        review.findViewById(R.id.add_comment_send_button).performClick();
        ListView comments = review.findViewById(R.id.comment_listview);
        Host.waitFor("the comment in the list", () -> comments.getAdapter().getCount() == 2);
        // The backend lists the new comment at index 0 of reviewResponse.comments.
        assertEquals("Which beach did you like best?", held(reviewId).getJSONObject("reviewResponse").getJSONArray("comments")
                .getJSONObject(0).getString("commentText"));
    }

    @Test
    public void aVoteOnAReviewReachesTheBackendSwitchesSidesAndASecondTapTakesItBack() throws Exception {
        Host.app();
        String reviewId = reviewBy("manali-visitor", "DESTINATION", "MANALI");
        Host.signIn("voting-traveller");
        DedicatedReviewActivity review = openReview(reviewId);
        View up = review.findViewById(R.id.review_upvote_image);
        View down = review.findViewById(R.id.review_downvote_image);
        // First upvote: the arrow is selected, the total shows 1, and the backend holds voteType
        // upvote with an upvote count of 1.
        up.performClick();
        assertTrue(up.isSelected());
        assertEquals("1", text(review, R.id.review_total_upvotes));
        // The lambda returns a fresh held() answer or null, so waitFor hands back the first answer
        // that contains a reviewVote.
        JSONObject voted = Host.waitFor("the vote", () -> held(reviewId).has("reviewVote") ? held(reviewId) : null);
        assertEquals("upvote", voted.getJSONObject("reviewVote").getString("voteType"));
        assertEquals(1, voted.getJSONObject("reviewResponse").getJSONObject("review").getInt("upvote"));

        // Tapping down after up switches sides. The total shown is upvotes minus downvotes, 0 - 1
        // = -1, and the backend moves the count from upvote to downvote.
        down.performClick();
        assertEquals("-1", text(review, R.id.review_total_upvotes));
        assertFalse(up.isSelected());
        // The raw JSON text is searched because reviewVote exists both before and after the
        // switch; only its voteType tells the two apart.
        JSONObject switched = Host.waitFor("the downvote", () -> held(reviewId).toString().contains("\"voteType\":\"downvote\"") ? held(reviewId) : null);
        assertEquals(0, switched.getJSONObject("reviewResponse").getJSONObject("review").getInt("upvote"));
        assertEquals(1, switched.getJSONObject("reviewResponse").getJSONObject("review").getInt("downvote"));

        // A second tap on the side already chosen takes the vote back: the total returns to 0 and
        // reviewVote disappears from the answer.
        down.performClick();
        assertFalse(down.isSelected());
        assertEquals("0", text(review, R.id.review_total_upvotes));
        Host.waitFor("the vote taken back", () -> !held(reviewId).has("reviewVote"));
    }

    @Test
    public void aReviewFromHomeStartsFromAPickedPlace() throws Exception {
        // The add_review_question extra is set to review, so picking a result is expected to start
        // the review form rather than a place page.
        Intent intent = new Intent(Host.app(), TempActivity.class).putExtra("add_review_question", "review");
        TempActivity search = Robolectric.buildActivity(TempActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.search_melvolix)).setText("Munnar");
        // rows waits for results to appear after Munnar is typed; the first result is then
        // clicked.
        shadowOf((ListView) rows(search, R.id.search_result_list)).performItemClick(0);
        Intent next = Host.nextActivity();
        assertEquals(AddDestinationReviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MUNNAR", next.getStringExtra("place_code"));
        assertEquals("Munnar", next.getStringExtra("place_name"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void aReviewMustBe35To350CharactersWithARatingAndAtMostFivePhotos() throws Exception {
        Host.app();
        Host.signIn("careful-reviewer");
        mediaStore(5);
        Intent intent = new Intent(Host.app(), AddDestinationReviewActivity.class).putExtra("place_code", "COORG").putExtra("place_name", "Coorg");
        AddDestinationReviewActivity form = Robolectric.buildActivity(AddDestinationReviewActivity.class, intent).setup().get();
        EditText text = form.findViewById(R.id.review_text);
        // Three failing inputs, each paired with the string resource name of its toast: 10
        // characters (under 35), 351 'a's (one over 350), and the valid TEXT with no rating set.
        String[][] cases = {{"Too short.", "review_small"}, {new String(new char[351]).replace('\0', 'a'), "review_big"}, {TEXT, "review_no_rating"}};
        for (String[] wrong : cases) {
            text.setText(wrong[0]);
            // The counter shows 350 minus the length: 340 for "Too short.", -1 for the
            // 351-character text and 284 for TEXT.
            assertEquals(350 - wrong[0].length() + "", text(form, R.id.remaining_characters));
            form.findViewById(R.id.submit_review).performClick();
            // The string id is looked up by its resource name at run time, so each case can name
            // its expected message as text.
            assertEquals(Host.app().getString(Host.app().getResources().getIdentifier(wrong[1], "string", Host.app().getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
        // MAX_COUNT tells the picker how many more photos may be chosen, 5 minus those already
        // held: 5 at first, then 5 - 3 = 2.
        assertEquals(5, pickPhotos(form, 3).getIntExtra("MAX_COUNT", 0));
        assertEquals(2, pickPhotos(form, 2).getIntExtra("MAX_COUNT", 0));
        // With 5 photos held, add photos only shows five_photos_exceeded and starts no picker.
        form.findViewById(R.id.add_photos).performClick();
        assertEquals(Host.app().getString(R.string.five_photos_exceeded), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        // None of the rejected submissions reached the backend.
        assertNull(mine("DESTINATION", "COORG"));
    }

    @Test
    public void signedOutACommentAVoteOrAReviewAsksForSignInAndAnEmptyCommentForText() throws Exception {
        Host.app();
        // reviewBy leaves the prefs cleared, so the review below is opened while signed out.
        String reviewId = reviewBy("delhi-visitor", "DESTINATION", "DELHI");
        DedicatedReviewActivity review = openReview(reviewId);
        // An empty comment is rejected with a toast before any sign-in check is made.
        review.findViewById(R.id.add_comment_send_button).performClick();
        assertEquals("Please type your comment before you submit", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.review_comment_text)).setText("Was the old fort crowded?");
        review.findViewById(R.id.add_comment_send_button).performClick();
        // The dialog is dismissed so that the upvote tap below has to raise it again by itself.
        Host.shown(review, InstigateSignInDialog.class).dismiss();
        review.findViewById(R.id.review_upvote_image).performClick();
        Host.shown(review, InstigateSignInDialog.class);
        // Neither the comment nor the vote reached the backend.
        assertEquals(0, held(reviewId).getJSONObject("reviewResponse").getJSONArray("comments").length());
        assertEquals(0, held(reviewId).getJSONObject("reviewResponse").getJSONObject("review").getInt("upvote"));

        Intent add = new Intent(Host.app(), AddDestinationReviewActivity.class).putExtra("place_code", "DELHI").putExtra("place_name", "Delhi");
        AppCompatActivity form = Robolectric.buildActivity(AddDestinationReviewActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.review_text)).setText(TEXT);
        form.findViewById(R.id.submit_review).performClick();
        Host.shown(form, InstigateSignInDialog.class);

        // A question is written as goa-asker and the prefs are then cleared, so the helpful tap
        // happens while signed out.
        QuestionAnswerJobsTest.write(QuestionAnswerJobsTest.user("goa-asker"), "Q", -1, "GOA", "Which beach is quiet in December?");
        Host.prefs().edit().clear().commit();
        Intent tab = new Intent(Host.app(), StateDetailActivity.class).putExtra("state_code", "GOA").putExtra("state_name", "Goa").putExtra("value", 4);
        StateDetailActivity state = Robolectric.buildActivity(StateDetailActivity.class, tab).setup().get();
        ListView questions = rows(state, R.id.q_and_a_list);
        questions.getAdapter().getView(0, null, questions).findViewById(R.id.mark_helpful).performClick();
        Host.shown(state, InstigateSignInDialog.class);
    }
}
