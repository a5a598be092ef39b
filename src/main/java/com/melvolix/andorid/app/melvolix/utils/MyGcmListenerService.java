/*
 * Turns incoming push message bundles into system notifications that open a particular app screen
 * when tapped. onMessageReceived reads the bundle's string fields, compares notificationType
 * without regard to case against PushNotificationEnum parameter names, and calls the matching
 * build method. A few types do something else instead: they start a service, pass the bundle on to
 * CleverTap, or do nothing. Each build method fills an Intent for its target activity with extras,
 * wraps it in a PendingIntent and passes it to showNotification, which posts the notification. No
 * state is kept between messages; request codes and notification ids are both derived from the
 * current clock.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.gcm.GcmListenerService;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.services.RegisterDeviceIdService;
import com.melvolix.andorid.app.melvolix.ui.AllRestaurants;
import com.melvolix.andorid.app.melvolix.ui.BlogWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.CollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.DedicatedAnswerActivity;
import com.melvolix.andorid.app.melvolix.ui.DedicatedQuestionActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.MelvolixNowActivity;
import com.melvolix.andorid.app.melvolix.ui.HowToReachFragment;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.ui.MapFragment;
import com.melvolix.andorid.app.melvolix.ui.NearByPlacesFragment;
import com.melvolix.andorid.app.melvolix.ui.ProfilePageActivity;
import com.melvolix.andorid.app.melvolix.ui.QandAFragment;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFragment;
import com.melvolix.andorid.app.melvolix.ui.UserRecommendationCollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.WhereToStayFragment;
import com.melvolix.profile.pojo.PushNotificationEnum;

/**
 * Because it extends GcmListenerService, the GCM library calls onMessageReceived once for each
 * downstream message delivered to the app.
 */
public class MyGcmListenerService extends GcmListenerService {

    /**
     * The class's simple name, used as the tag for the sender and short-message debug logs below.
     */
    private static final String TAG = MyGcmListenerService.class.getSimpleName();

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Every field is read with getString, so a key that is absent from the bundle yields null.
        // Only notificationType is checked before use; the other values reach the build methods
        // exactly as received.
        String notificationType = data.getString("notificationType");
        String shortNotificationMessage = data
                .getString("shortMessage");
        String longNotificationMessage = data
                .getString("longMessage");
        String notificationId = data.getString("notificationId");
        String dataUrl = data.getString("dataUrl");
        data.getString("imageUrl");
        String title = data.getString("title");

        LogUtils.logDebug(TAG, "From: " + from);
        LogUtils.logDebug(TAG, "Message: " + shortNotificationMessage);

        // A null or empty notificationType matches no branch, so such a message is dropped without
        // any notification.
        if (!TextUtils.isEmpty(notificationType)) {
            // The branches are tested in order and the first match wins. Because equalsIgnoreCase
            // is used, a payload value that differs from a parameter name only in letter case
            // still selects that branch. A type that matches nothing falls through silently.
            if (notificationType.equalsIgnoreCase(PushNotificationEnum.
                    NOTIFICATION_COLLECTIONS_UPDATED.getParameterName())) {
                // The clear_cache flag is written to the default SharedPreferences before the
                // notification is built, so it is set even if the user never taps the
                // notification. apply() writes the flag asynchronously. The Intent also carries
                // clear_cache for when the notification is opened.
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("clear_cache", true).apply();
                buildCollectionsUpdatedNotification(title, shortNotificationMessage
                        , longNotificationMessage, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_BLOG.getParameterName())) {
                // For blogs, dataUrl is forwarded as the page address for BlogWebViewActivity.
                buildOpenBlogNotification(title, shortNotificationMessage, longNotificationMessage,
                        dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_DESTINATION.getParameterName())) {
                // For destinations, states and collections, dataUrl is used as the identifier of
                // the place, state or collection to open.
                buildOpenDestinationNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_STATE.getParameterName())) {
                buildOpenStateNotification(title, shortNotificationMessage,
                        longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_COLLECTION.getParameterName())) {
                buildOpenCollectionNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_USER_RECOMMENDATION.getParameterName())) {
                // The recommendation and Melvolix Now notifications need no dataUrl; their screens
                // open with only the notification extras.
                buildOpenRecForYouNotification(title, shortNotificationMessage,
                        longNotificationMessage, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_ACTIVITY.getParameterName())) {
                //no default receiving activity
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_MELVOLIX_NOW.getParameterName())) {
                // This branch is reached only after the NOTIFICATION_OPEN_ACTIVITY test above has
                // failed. A message of that type ends the chain without building any notification.
                buildOpenMelvolixNowNotification(title, shortNotificationMessage
                        , longNotificationMessage, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_ATTRACTIONS.getParameterName())) {
                // Attractions, what to eat, how to reach, where to stay, best time to visit, city
                // map and all questions all open DestinationDetailActivity with dataUrl as the
                // place code. They differ only in the value and notification_tag extras their
                // builders set.
                buildOpenAttractionsNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_WHAT_TO_EAT.getParameterName())) {
                buildOpenWhatToEatNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_HOW_TO_REACH.getParameterName())) {
                buildOpenHowToReachNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_WHERE_TO_STAY.getParameterName())) {
                buildOpenWhereToStayNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_BEST_TIME_TO_VISIT.getParameterName())) {
                buildOpenBestTimeToVisitNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_CITY_MAP.getParameterName())) {
                buildOpenCityMapNotification(title, shortNotificationMessage
                        , longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_ALL_QUESTIONS.getParameterName())) {
                buildOpenAllQuestionsNotification(title, shortNotificationMessage,
                        longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_NEW_QUESTION_ASKED.getParameterName())) {
                // For question and answer notifications, dataUrl carries identifiers rather than
                // an address. The answer form packs two ids into one string, which its builder
                // splits.
                buildOpenNewQuestionAskedNotification(title, shortNotificationMessage,
                        longNotificationMessage, dataUrl, notificationId);
            } else if (notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_NEW_ANSWER.getParameterName())) {
                buildOpenNewAnswerAddedNotification(title, shortNotificationMessage,
                        longNotificationMessage, dataUrl, notificationId);
            } else if(notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_DEVICE_ID_UPDATE.getParameterName())) {
                // A device id update shows nothing to the user. It only starts
                // RegisterDeviceIdService, which runs the re-registration with the app's context.
                startService(new Intent(getApplicationContext(), RegisterDeviceIdService.class));
            } else if(notificationType.equalsIgnoreCase(PushNotificationEnum
                    .NOTIFICATION_OPEN_PROFILE.getParameterName())){
                buildOpenProfileNotification(title, shortNotificationMessage,
                        longNotificationMessage, dataUrl, notificationId);
            } else if(notificationType.equalsIgnoreCase("CLEVER_TAP")) {
                // This type is matched against a literal string rather than the enum. The whole
                // bundle is handed over, so the CleverTap SDK builds and posts its own
                // notification from the keys it recognizes.
                CleverTapAPI.createNotification(getApplicationContext(), data);
            }
        }
    }

    /**
     * Shared by every build method. It adds the sound, icons, color and auto-cancel behavior to
     * the supplied title, short text and tap action, then posts the result.
     */
    private void showNotification(String title, String message, PendingIntent pendingIntent
            , String longMessage, String notificationId) {

        // Uses the device's default notification sound rather than a sound bundled with the app.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel removes the notification when the user taps it. The large icon is decoded
        // from resources again on every call.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setColor(getResources().getColor(R.color.app_base_color))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable
                        .ic_notification_whiteborder));
        // The expandable big-text style is added only when a long message is present. Otherwise
        // the notification shows only the short text.
        if (!TextUtils.isEmpty(longMessage)) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(longMessage);
            notificationBuilder.setStyle(bigTextStyle);
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the low 32 bits of the current time in milliseconds, plus 100.
        // Notifications posted in different milliseconds therefore get different ids and stack
        // rather than replace each other. Example: a clock value of 4294967396 (2^32 + 100) casts
        // to 100, giving id 200.
        notificationManager.notify((((int) System.currentTimeMillis()) + 100)
                , notificationBuilder.build());
    }

    /**
     * Opens the main screen. The clear_cache extra repeats the preference flag set in
     * onMessageReceived.
     */
    private void buildCollectionsUpdatedNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String notificationId) {
        Intent intent = new Intent(this, MainActivityRevamp.class);
        intent.putExtra("clear_cache", true);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an existing instance
        // of the target in the task, so the tap lands on that screen instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is derived from the clock, like the notification id. PendingIntents
        // whose Intents differ only in extras would otherwise match and be reused, so each
        // notification would not keep its own extras. FLAG_ONE_SHOT lets the PendingIntent be sent
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent, longNotificationMessage, notificationId);
    }

    private void buildOpenBlogNotification(String title, String shortNotificationMessage, String longNotificationMessage
            , String dataUrl, String notificationId) {
        // The blog address is stored under the same collection_url key that the collection builder
        // uses, but here it is read by BlogWebViewActivity.
        Intent intent = new Intent(getApplicationContext(), BlogWebViewActivity.class);
        intent.putExtra("collection_url", dataUrl);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent, longNotificationMessage, notificationId);
    }

    private void buildOpenDestinationNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationActivity.class);
        // DestinationActivity receives dataUrl under place_code, the same key the
        // DestinationDetailActivity builders use.
        intent.putExtra("place_code", dataUrl);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent, longNotificationMessage
                , notificationId);
    }

    private void buildOpenStateNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), StateActivity.class);
        // State notifications pass dataUrl under state_code instead.
        intent.putExtra("state_code", dataUrl);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent, longNotificationMessage, notificationId);
    }

    private void buildOpenCollectionNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), CollectionActivity.class);
        // dataUrl must be non-null here, since endsWith is called on it. Only one trailing slash
        // is removed: "trips/goa/" becomes "trips/goa", while "trips/goa//" becomes "trips/goa/".
        if(dataUrl.endsWith("/")) {
            dataUrl = dataUrl.substring(0, dataUrl.length()-1);
        }
        intent.putExtra("collection_url", dataUrl);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent, longNotificationMessage, notificationId);
    }

    private void buildOpenRecForYouNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String notificationId) {
        // Carries only the notification extras, since this screen is opened without a data
        // identifier.
        Intent intent = new Intent(getApplicationContext(), UserRecommendationCollectionActivity.class);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent, longNotificationMessage, notificationId);
    }

    private void buildOpenMelvolixNowNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String notificationId) {
        // Like the recommendation builder, this passes no dataUrl; only the notification id and
        // the from_notification marker reach the activity.
        Intent intent = new Intent(getApplicationContext(), MelvolixNowActivity.class);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenAttractionsNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        // This and the next six builders share one shape: place_code, a value int and a
        // notification_tag naming a fragment's TAG. Here value 0 is paired with
        // ThingsToDoFragment.TAG.
        intent.putExtra("place_code", dataUrl);
        intent.putExtra("value", 0);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", ThingsToDoFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenWhatToEatNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        intent.putExtra("place_code", dataUrl);
        // Value 1 is paired with AllRestaurants.TAG.
        intent.putExtra("value", 1);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", AllRestaurants.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenHowToReachNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        intent.putExtra("place_code", dataUrl);
        // Value 2 is paired with HowToReachFragment.TAG.
        intent.putExtra("value", 2);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", HowToReachFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenWhereToStayNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        intent.putExtra("place_code", dataUrl);
        // Value 3 is paired with WhereToStayFragment.TAG.
        intent.putExtra("value", 3);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", WhereToStayFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenBestTimeToVisitNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        intent.putExtra("place_code", dataUrl);
        // Value 7 is paired with NearByPlacesFragment.TAG, so the values are not consecutive
        // across these builders.
        intent.putExtra("value", 7);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", NearByPlacesFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenCityMapNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        intent.putExtra("place_code", dataUrl);
        // Value 4 is paired with MapFragment.TAG.
        intent.putExtra("value", 4);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", MapFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenAllQuestionsNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DestinationDetailActivity.class);
        intent.putExtra("place_code", dataUrl);
        // Value 5 is paired with QandAFragment.TAG.
        intent.putExtra("value", 5);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.putExtra("notification_tag", QandAFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, PendingIntent.FLAG_ONE_SHOT);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenNewQuestionAskedNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DedicatedQuestionActivity.class);
        // For new questions, dataUrl is the question id itself, with no splitting.
        intent.putExtra("question_id", dataUrl);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("from_notification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A flags value of 0 means this PendingIntent is not one-shot, unlike the other builders,
        // so it can be sent more than once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                , intent, 0);
        showNotification(title, shortNotificationMessage, pendingIntent
                , longNotificationMessage, notificationId);
    }

    private void buildOpenNewAnswerAddedNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId) {
        Intent intent = new Intent(getApplicationContext(), DedicatedAnswerActivity.class);

        // dataUrl carries "questionId|answerId"
        if(dataUrl.contains("|")) {
            // The pipe is escaped because split takes a regular expression, where a bare "|" would
            // match the empty string between every character. Example: "q12|a7" gives "q12" and
            // "a7"; for "1|2|3" only the first two parts are used.
            String[] urlSplitArray = dataUrl.split("\\|");
            String questionIdFromUrl = urlSplitArray[0];
            String answerIdFromUrl = urlSplitArray[1];
            intent.putExtra("question_id", questionIdFromUrl);
            intent.putExtra("answer_id", answerIdFromUrl);
            intent.putExtra("notification_id", notificationId);
            intent.putExtra("from_notification", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                    , intent, PendingIntent.FLAG_ONE_SHOT);
            showNotification(title, shortNotificationMessage, pendingIntent
                    , longNotificationMessage, notificationId);
        }
    }

    private void buildOpenProfileNotification(String title, String shortNotificationMessage
            , String longNotificationMessage, String dataUrl, String notificationId){
        Intent intent = new Intent(getApplicationContext(), ProfilePageActivity.class);
        // from_notification is set before the check, but the Intent is used only when dataUrl
        // contains a pipe. Unlike the other builders, this one adds no notification_id extra and
        // no CLEAR_TOP flag.
        intent.putExtra("from_notification", true);
        // dataUrl carries "userId|fbUserId"
        if(dataUrl.contains("|")) {
            // Split the same way as the answer ids, for example "u5|fb9" gives user_id "u5" and
            // fb_user_id "fb9".
            String[] urlSplitArray = dataUrl.split("\\|");
            String userId = urlSplitArray[0];
            String fbUserId = urlSplitArray[1];
            intent.putExtra("user_id", userId);
            intent.putExtra("fb_user_id", fbUserId);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (((int) System.currentTimeMillis()) + 100)
                    , intent, PendingIntent.FLAG_ONE_SHOT);
            showNotification(title, shortNotificationMessage, pendingIntent
                    , longNotificationMessage, notificationId);
        }
    }

}
