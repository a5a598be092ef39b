/*
 * Covers the question-and-answer screens end to end against the Host backend. user signs a test
 * user in and reads their id and hash from prefs. write posts content over HTTP as the app does
 * and returns the new id, and question reads a question with its answers back through
 * Host.backend, parsed with Gson. Tests seed data with these, open the detail screens through
 * openQuestion or openAnswer, and check both what the screen shows and what the backend stored.
 * Whichever user() call ran last decides whose id the screens see, which is how tests switch
 * between an owner and a reader.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 58 to 65: browse, ask, answer, read, comment, vote, edit and delete questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerJobsTest {

    @After
    public void closeApp() {
        Host.closeApp();
    }

    /** Signs a user in (the prefs then hold that user, as after the app's sign-in); answers {id, hash}. */
    static String[] user(String facebookId) throws Exception {
        Host.app();
        Host.signIn(facebookId);
        // Both values are read back from prefs, so they are whatever signIn stored; the empty
        // defaults show up if nothing was stored.
        return new String[]{Host.prefs().getString("user_id", ""), Host.prefs().getString("user_hash", "")};
    }

    /** A question (Q), answer (A) or comment (C) that a user writes, posted as the app posts it; answers its id. */
    static int write(String[] user, String type, int parentId, String place, String text) throws Exception {
        // Each call sends one form-encoded POST. Only the text is URL-encoded, so type, place and
        // ids must be plain codes like those in these tests.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://app.qna-host.example/rest/qna/addQnAData.hdfy").openConnection();
        connection.setDoOutput(true);
        // As the tests call it, parentId is -1 for a question, a question id for an answer, and an
        // answer id for a comment.
        connection.getOutputStream().write(("type=" + type + "&parentId=" + parentId + "&destination=" + place + "&userId=" + user[0]
                + "&userHash=" + user[1] + "&dataText=" + URLEncoder.encode(text, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // The \A delimiter makes the whole reply a single token.
        String reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The new id is read from qnaData.dataId. A reply without it throws JSONException and
        // fails the calling test.
        return new JSONObject(reply).getJSONObject("qnaData").getInt("dataId");
    }

    static QuestionResponseVO question(int id) throws Exception {
        // Each call fetches anew, so lambdas that call it repeatedly see the backend's current
        // state.
        return new Gson().fromJson(Host.backend("https://api.travelqa.example/rest/qna/getParticularQuestionDetails.hdfy?questionId=" + id),
                QuestionResponseVO.class);
    }

    private static ActivityController<DedicatedQuestionActivity> openQuestion(int id) throws Exception {
        Intent intent = new Intent(Host.app(), DedicatedQuestionActivity.class).putExtra("question_id", "" + id);
        ActivityController<DedicatedQuestionActivity> controller = Robolectric.buildActivity(DedicatedQuestionActivity.class, intent).setup();
        // The title ends with ": Question" only once the question has loaded, as in "Jaipur :
        // Question" below.
        Host.waitFor("the question", () -> controller.get().getTitle().toString().endsWith(": Question"));
        return controller;
    }

    private static ActivityController<DedicatedAnswerActivity> openAnswer(int question, int answer) throws Exception {
        Intent intent = new Intent(Host.app(), DedicatedAnswerActivity.class)
                .putExtra("question_id", "" + question).putExtra("answer_id", "" + answer);
        ActivityController<DedicatedAnswerActivity> controller = Robolectric.buildActivity(DedicatedAnswerActivity.class, intent).setup();
        // Matches the title suffix the answer screen shows once loaded.
        Host.waitFor("the answer", () -> controller.get().getTitle().toString().endsWith(": Answer"));
        return controller;
    }

    static String text(View parent, int id) {
        // The view must be a TextView present under parent; otherwise the cast or the call fails
        // the test.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The header of a screen's list: the question above its answers, the answer above its comments. */
    private static View header(AppCompatActivity screen, int list) throws Exception {
        ListView view = screen.findViewById(list);
        // Position 0 of the adapter is the header, built fresh since no recycled view is passed.
        // While the adapter is unset the lambda yields null and the wait continues.
        return Host.waitFor("the list header", () -> view.getAdapter() != null ? view.getAdapter().getView(0, null, view) : null);
    }

    @Test
    public void aStatesQuestionTabListsItsQuestionsNewestFirst() throws Exception {
        String[] asker = user("kerala-asker");
        // The older question's id is kept so the answer below attaches to it.
        int older = write(asker, "Q", -1, "KERALA", "Which month suits the backwaters?");
        write(asker, "Q", -1, "KERALA", "Is a night on a houseboat worth it?");
        write(asker, "A", older, "KERALA", "December to February.");
        Intent intent = new Intent(Host.app(), StateDetailActivity.class)
                .putExtra("state_code", "KERALA").putExtra("state_name", "Kerala").putExtra("value", 4);
        StateDetailActivity state = Robolectric.buildActivity(StateDetailActivity.class, intent).setup().get();
        ListView list = Host.waitFor("the state's questions", () -> {
            ListView questions = state.findViewById(R.id.q_and_a_list);
            // Two rows, not three: the answer gets no row of its own in the state's list.
            return questions != null && questions.getAdapter() != null && questions.getAdapter().getCount() == 2 ? questions : null;
        });
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Is a night on a houseboat worth it?", text(newest, R.id.question));
        // The answered question's row, bound on the row the unanswered one left, offers its answers.
        View answered = list.getAdapter().getView(1, newest, list);
        assertEquals("Which month suits the backwaters?", text(answered, R.id.question));
        // The recycled row, now holding the answered question, must show its view-answers link.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.view_answers).getVisibility());

        // A state that has no questions yet invites the first one instead.
        intent.putExtra("state_code", "GANDAKI").putExtra("state_name", "Gandaki");
        // The same intent is reused with a state code that has no questions yet.
        ActivityController<StateDetailActivity> empty = Robolectric.buildActivity(StateDetailActivity.class, intent).setup();
        Host.waitFor("the invitation to ask", () -> {
            View invitation = empty.get().findViewById(R.id.add_question_image_layout);
            return invitation != null && invitation.isShown();
        });
        // Back from asking the first question, the tab lists it in place of the invitation.
        write(asker, "Q", -1, "GANDAKI", "Where does the Annapurna trek start?");
        empty.pause().resume();
        ListView first = empty.get().findViewById(R.id.q_and_a_list);
        Host.waitFor("the first question", () -> first.isShown() && first.getAdapter().getCount() == 1);
        // The invitation hides once the list has a row.
        assertFalse(empty.get().findViewById(R.id.add_question_image_layout).isShown());
    }

    @Test
    public void askingAQuestionPostsItAndOpensIt() throws Exception {
        // A user is signed in, so sending posts the question instead of asking to sign in.
        user("asking-traveller");
        QandANewQuestionActivity ask = Robolectric.buildActivity(QandANewQuestionActivity.class,
                new Intent(Host.app(), QandANewQuestionActivity.class).putExtra("place_code", "GOA")).setup().get();
        ask.findViewById(R.id.enter_answer).performClick();
        // Sending with an empty field shows the blank-question toast.
        assertEquals(ask.getString(R.string.blank_question), ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.new_answer_edittext)).setText("where is the best fish curry?");
        ask.findViewById(R.id.enter_answer).performClick();
        Intent next = Host.nextActivity();
        assertEquals(DedicatedQuestionActivity.class.getName(), next.getComponent().getClassName());
        QuestionResponseVO asked = question(Integer.parseInt(next.getStringExtra("question_id")));
        // The stored text has its first letter capitalised: "where is…" became "Where is…".
        assertEquals("Where is the best fish curry?", asked.getDataText());
        assertEquals("GOA", asked.getDestination());
        // The ask screen finishes after opening the new question.
        assertTrue(ask.isFinishing());
    }

    @Test
    public void answeringAQuestionPostsTheAnswerAndOpensIt() throws Exception {
        int asked = write(user("palolem-asker"), "Q", -1, "GOA", "Is Palolem quiet in May?");
        user("palolem-answerer");
        // The parent id goes as a string; the question text and place code ride along for display
        // and posting.
        Intent intent = new Intent(Host.app(), QandANewAnswerActivity.class).putExtra("new_answer_parent_id", "" + asked)
                .putExtra("question_text", "Is Palolem quiet in May?").putExtra("new_question_place_code", "GOA");
        QandANewAnswerActivity answer = Robolectric.buildActivity(QandANewAnswerActivity.class, intent).setup().get();
        assertEquals("Is Palolem quiet in May?", text(answer.getWindow().getDecorView(), R.id.new_answer_question));
        ((EditText) answer.findViewById(R.id.new_answer_edittext)).setText("Yes, most shacks close by then.");
        answer.findViewById(R.id.enter_answer).performClick();

        Intent next = Host.nextActivity();
        assertEquals(DedicatedAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + asked, next.getStringExtra("question_id"));
        // There is only one answer, so it is at index 0.
        AnswerResponseVO stored = question(asked).getAnswers().get(0);
        assertEquals("Yes, most shacks close by then.", stored.getDataText());
        // The answer id extra must match the dataId the backend stored.
        assertEquals("" + stored.getDataId(), next.getStringExtra("answer_id"));
    }

    @Test
    public void aQuestionShowsWithItsAnswers() throws Exception {
        String[] asker = user("jaipur-asker");
        int asked = write(asker, "Q", -1, "JAIPUR", "How long does Amer Fort take?");
        write(user("jaipur-guide"), "A", asked, "JAIPUR", "About three hours.");
        write(user("jaipur-local"), "A", asked, "JAIPUR", "Half a day with the light show.");
        DedicatedQuestionActivity screen = openQuestion(asked).get();
        // The title is built from the place name and the ": Question" suffix.
        assertEquals("Jaipur : Question", screen.getTitle().toString());
        ListView answers = screen.findViewById(R.id.answers_list);
        // A count of 3 is the header plus two answers.
        Host.waitFor("the answers", () -> answers.getAdapter() != null && answers.getAdapter().getCount() == 3);
        assertEquals("How long does Amer Fort take?", text(header(screen, R.id.answers_list), R.id.question_text));
        // Position 1, the first row after the header, holds the answer written first.
        assertEquals("About three hours.", text(answers.getAdapter().getView(1, null, answers), R.id.expandable_text));
    }

    @Test
    public void aCommentOnAnAnswerReachesTheBackendAndTheList() throws Exception {
        int asked = write(user("coorg-asker"), "Q", -1, "COORG", "Can we visit a coffee estate?");
        int answered = write(user("coorg-guide"), "A", asked, "COORG", "Most estates take walk-ins.");
        user("coorg-reader");
        ActivityController<DedicatedAnswerActivity> controller = openAnswer(asked, answered);
        DedicatedAnswerActivity screen = controller.get();
        assertEquals("Most estates take walk-ins.", text(header(screen, R.id.comment_listview), R.id.answer_text));
        TextView post = screen.findViewById(R.id.add_comment_send_button);
        assertEquals(screen.getString(R.string.post), post.getText().toString());
        // The post button is pressed with DestinationJobsTest.touch instead of performClick.
        DestinationJobsTest.touch(post);
        assertEquals("Please type your comment before pressing the button", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.answer_comment_text)).setText("Thanks, booked one!");
        DestinationJobsTest.touch(post);
        // The comment must reach the backend before the list is checked.
        Host.waitFor("the comment at the backend", () -> question(asked).getAnswers().get(0).getComments().size() == 1);
        assertEquals("Thanks, booked one!", question(asked).getAnswers().get(0).getComments().get(0).getDataText());
        ListView comments = screen.findViewById(R.id.comment_listview);
        // A count of 2 is the answer header plus the one comment.
        Host.waitFor("the comment in the list", () -> comments.getAdapter().getCount() == 2);

        // Coming back to the screen reloads it, with the answer shown once above its comment.
        android.widget.ListAdapter shown = comments.getAdapter();
        // The old adapter is kept so the wait can see that the resume built a new one.
        controller.pause().resume();
        Host.waitFor("the reloaded answer", () -> comments.getAdapter() != shown);
        // One header and a count of 2, header included, show the answer was not added a second
        // time on reload.
        assertEquals(1, comments.getHeaderViewsCount());
        assertEquals(2, comments.getAdapter().getCount());
    }

    @Test
    public void markingAQuestionHelpfulCountsTheVote() throws Exception {
        int asked = write(user("manali-asker"), "Q", -1, "MANALI", "Is Rohtang open in October?");
        user("manali-reader");
        DedicatedQuestionActivity screen = openQuestion(asked).get();
        TextView helpful = screen.findViewById(R.id.helpful);
        helpful.performClick();
        // The selected state changes at once, before the backend has the vote.
        assertTrue(helpful.isSelected());
        Host.waitFor("the vote at the backend", () -> question(asked).getUpvote() == 1);
        // The shown total matches the backend's upvote count.
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.total_question_helpful));
    }

    @Test
    public void theOwnerEditsAQuestionThatHasNoAnswers() throws Exception {
        // The asker stays signed in, so the owner opens a question that has no answers yet. The
        // misspelt text is the one the edit corrects below.
        int asked = write(user("shimla-owner"), "Q", -1, "SHIMLA", "Is the toy trian running?");
        DedicatedQuestionActivity screen = openQuestion(asked).get();
        ImageView edit = header(screen, R.id.answers_list).findViewById(R.id.edit_question);
        // The edit icon becomes visible only after loading.
        Host.waitFor("the edit icon", () -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        Intent next = Host.nextActivity();
        assertEquals(EditQuestionActivity.class.getName(), next.getComponent().getClassName());

        EditQuestionActivity editor = Robolectric.buildActivity(EditQuestionActivity.class, next).setup().get();
        EditText text = editor.findViewById(R.id.edit_question_edittext);
        assertEquals("Is the toy trian running?", text.getText().toString());
        text.setText("Is the toy train running?");
        editor.findViewById(R.id.submit_question).performClick();
        // The screen finishes after saving; the toast and the stored text are checked afterwards.
        Host.waitFor("the edit to be saved", editor::isFinishing);
        assertEquals(editor.getString(R.string.question_edited), ShadowToast.getTextOfLatestToast());
        assertEquals("Is the toy train running?", question(asked).getDataText());
    }

    @Test
    public void theOwnerDeletesAnAnswerAfterConfirming() throws Exception {
        int asked = write(user("munnar-asker"), "Q", -1, "MUNNAR", "Which tea museum is best?");
        int answered = write(user("munnar-guide"), "A", asked, "MUNNAR", "The one in Nallathanni.");
        // The guide signed in last, so prefs hold the answer's owner.
        DedicatedAnswerActivity screen = openAnswer(asked, answered).get();
        header(screen, R.id.comment_listview).findViewById(R.id.delete_answer).performClick();
        // Delete first asks for confirmation in a dialog.
        ConfirmDeleteDialog confirm = Host.shown(screen, ConfirmDeleteDialog.class);
        assertEquals(screen.getString(R.string.delete_answer), text(confirm.getView(), R.id.confirm_delete_text));
        confirm.getView().findViewById(R.id.confirm_delete_button).performClick();
        Host.waitFor("the answer screen to close", screen::isFinishing);
        assertEquals(screen.getString(R.string.answer_deleted), ShadowToast.getTextOfLatestToast());
        // The answer must be gone from the backend, not only from the screen.
        assertTrue(question(asked).getAnswers().isEmpty());
    }

    @Test
    public void onlyTheOwnerMayEditOrDelete() throws Exception {
        String[] owner = user("udaipur-owner");
        int asked = write(owner, "Q", -1, "UDAIPUR", "Boat ride at sunset on Pichola?");
        int answered = write(user("udaipur-guide"), "A", asked, "UDAIPUR", "Yes, from the City Palace jetty.");

        // Another user sees neither edit nor delete, on the question or on the answer.
        user("udaipur-reader");
        View question = header(openQuestion(asked).get(), R.id.answers_list);
        assertEquals(View.GONE, question.findViewById(R.id.delete_question).getVisibility());
        assertEquals(View.GONE, question.findViewById(R.id.edit_question).getVisibility());
        View answer = header(openAnswer(asked, answered).get(), R.id.comment_listview);
        assertEquals(View.GONE, answer.findViewById(R.id.edit_delete_answer_layout).getVisibility());

        // The question's owner may delete it, but not edit it once it has an answer.
        Host.prefs().edit().putString("user_id", owner[0]).putString("user_hash", owner[1]).commit();
        // Prefs are switched to the owner by writing the id and hash directly, not by calling
        // signIn.
        View own = header(openQuestion(asked).get(), R.id.answers_list);
        Host.waitFor("the delete icon", () -> own.findViewById(R.id.delete_question).getVisibility() == View.VISIBLE);
        // The owner still cannot edit, because the question now has an answer.
        assertEquals(View.GONE, own.findViewById(R.id.edit_question).getVisibility());

        // The backend refuses another user's edit.
        HttpURLConnection edit = (HttpURLConnection) new URL("https://api.travelapp.example/rest/qna/editQnAData.hdfy").openConnection();
        // Opening the connection sends nothing; the request goes out when the output stream is
        // used, after the guide is signed in.
        edit.setDoOutput(true);
        String[] guide = user("udaipur-guide");
        edit.getOutputStream().write(("dataId=" + asked + "&newDataText=Changed&userId=" + guide[0] + "&userHash=" + guide[1]).getBytes(StandardCharsets.UTF_8));
        // The server answers 403 and the stored text stays unchanged.
        assertEquals(403, edit.getResponseCode());
        assertEquals("Boat ride at sunset on Pichola?", question(asked).getDataText());
    }

    @Test
    public void aDraftOutlivesSignInAndIsClearedFromPrefsOncePosted() throws Exception {
        Host.prefs().edit().putString("new_question_place_code", "RISHIKESH")
                .putString("new_question_text", "Is rafting safe for beginners?").commit();
        // The draft in prefs is tied to the place code RISHIKESH.
        Intent intent = new Intent(Host.app(), QandANewQuestionActivity.class).putExtra("place_code", "RISHIKESH");
        ActivityController<QandANewQuestionActivity> controller = Robolectric.buildActivity(QandANewQuestionActivity.class, intent).setup();
        assertEquals("Is rafting safe for beginners?", text(controller.get().getWindow().getDecorView(), R.id.new_answer_edittext));
        QandANewQuestionActivity other = Robolectric.buildActivity(QandANewQuestionActivity.class,
                new Intent(Host.app(), QandANewQuestionActivity.class).putExtra("place_code", "GOA")).setup().get();
        // A screen for another place starts empty, so a draft applies only to its own place code.
        assertEquals("", text(other.getWindow().getDecorView(), R.id.new_answer_edittext));

        // Signed out, sending opens the sign-in dialog; signing in there keeps the draft.
        controller.get().findViewById(R.id.enter_answer).performClick();
        // No user is in prefs, so sending opens the sign-in dialog instead of posting.
        Host.shown(controller.get(), InstigateSignInDialog.class).getDialog().findViewById(R.id.continue_with_facebook).performClick();
        Host.waitFor("the sign-in", () -> !Host.prefs().getString("user_hash", "").isEmpty());
        // The draft must still fill the field after sign-in.
        Host.waitFor("the draft after sign-in", () -> text(controller.get().getWindow().getDecorView(), R.id.new_answer_edittext)
                .equals("Is rafting safe for beginners?"));

        controller.get().findViewById(R.id.enter_answer).performClick();
        Intent next = Host.nextActivity();
        assertEquals("Is rafting safe for beginners?", question(Integer.parseInt(next.getStringExtra("question_id"))).getDataText());
        // A removed key would return the null default, so "" shows the app wrote empty strings
        // rather than deleting the keys.
        assertEquals("", Host.prefs().getString("new_question_text", null));
        assertEquals("", Host.prefs().getString("new_question_place_code", null));
    }

    @Test
    public void aVoteSwitchingSidesMovesTheScoreByTwo() throws Exception {
        int asked = write(user("delhi-asker"), "Q", -1, "DELHI", "Best time for Chandni Chowk?");
        int answered = write(user("delhi-guide"), "A", asked, "DELHI", "Early morning, before the crowds.");
        // The comment gives the answer screen a row under its header.
        write(user("delhi-fan"), "C", answered, "DELHI", "Agreed!");
        user("delhi-voter");
        DedicatedAnswerActivity screen = openAnswer(asked, answered).get();
        View header = header(screen, R.id.comment_listview);
        header.findViewById(R.id.answer_upvote_answer_image).performClick();
        // The score shows 1 at once, before the backend confirms.
        assertEquals("1", text(header, R.id.answer_total_upvotes));
        Host.waitFor("the upvote at the backend", () -> question(asked).getAnswers().get(0).getUpvote() == 1);

        header.findViewById(R.id.answer_downvote_answer_image).performClick();
        // Switching sides moves the score from 1 to -1, a change of two, since the upvote is
        // removed and a downvote added. Only the down arrow stays selected.
        assertEquals("-1", text(header, R.id.answer_total_upvotes));
        assertTrue(header.findViewById(R.id.answer_downvote_answer_image).isSelected());
        assertFalse(header.findViewById(R.id.answer_upvote_answer_image).isSelected());
        Host.waitFor("the switched vote at the backend", () -> question(asked).getAnswers().get(0).getDownvote() == 1);
        // The backend moved the vote as well: one downvote and no upvote.
        assertEquals(0, question(asked).getAnswers().get(0).getUpvote());

        // Tapping the chosen side again withdraws the vote.
        header.findViewById(R.id.answer_downvote_answer_image).performClick();
        // Tapping the selected side again withdraws the vote and returns the score to 0.
        assertEquals("0", text(header, R.id.answer_total_upvotes));
        Host.waitFor("the withdrawn vote at the backend", () -> question(asked).getAnswers().get(0).getDownvote() == 0);
    }
}
