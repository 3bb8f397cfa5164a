/*
 * Robolectric tests for the launch screen, the menu and the web screen, run against the in-memory
 * database. Each test writes the state and web address, starts MainActivity, then moves the main
 * looper's clock to check which screen starts, with which address, and which dialogs show at each
 * moment.
 */
package telrinex.speed.dating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedDatingTest {
    /**
     * launch writes both paths through this root before the activity starts, so its listeners get
     * those values as soon as they register.
     */
    private final DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
    /**
     * idleFor advances this looper's clock and runs each posted task whose delay has passed.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private MainActivity launch(boolean state, String web) {
        reference.child("TelriNex").child("state").setValue(state);
        reference.child("web").child("reference").setValue(web);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives null unless
     * another screen was started.
     */
    private Intent opened(MainActivity activity, long millis) {
        looper.idleFor(Duration.ofMillis(millis));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A false state sends MainActivity to MenuActivity after 4000 ms; that intent is used to build
     * the menu.
     */
    private MenuActivity menu() {
        Intent intent = opened(launch(false, null), 4000);
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    /**
     * Only the agree dialog has btn_agree, which is how it is told apart from the wait and notice
     * dialogs.
     */
    private static Dialog agreeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_agree));
        return dialog;
    }

    @Test
    public void falseStateOpensMenuAfterFourSeconds() {
        MainActivity activity = launch(false, "https://example.org/");
        // At 3900 ms no screen has started; the next 100 ms reach the 4000 ms mark.
        assertNull(opened(activity, 3900));

        assertEquals(MenuActivity.class.getName(), opened(activity, 100).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotatedLaunchScreenOpensOneScreen() {
        MainActivity activity = launch(false, null);
        // Recreating before the timer fires must still give exactly one started screen, so the
        // second call expects null.
        activity.recreate();
        assertNotNull(opened(activity, 4100));
        assertNull(opened(activity, 0));
    }

    @Test
    public void trueOrDeletedStateOpensWebOnTheAddressHeldWhenTheTimerFires() {
        MainActivity activity = launch(true, "https://example.org/first");
        // The address and state change after launch, so the web screen must use the values held at
        // 4000 ms, with a deleted state treated like true.
        reference.child("web").child("reference").setValue("https://example.org/second");
        reference.child("TelriNex").child("state").setValue(null);
        Intent intent = opened(activity, 4000);
        assertTrue(activity.isFinishing());

        WebView webView = Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.web_view);
        assertEquals("https://example.org/second", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(WebViewClient.class, shadowOf(webView).getWebViewClient().getClass());
    }

    @Test
    public void logsSentFriendRequestOnCreation() {
        ShadowLog.clear();
        launch(true, "https://example.org/");
        assertEquals("sentFriendRequest", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
    }

    @Test
    public void agreeAndCloseEachCancelTheAgreeDialog() {
        // Each pass builds a new menu, so each button is tried on its own agree dialog.
        for (int button : new int[] {R.id.btn_agree, R.id.btn_close}) {
            menu();
            Dialog dialog = agreeDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void menuButtonShowsWaitThenNoticeThenAgreeDialog() {
        MenuActivity activity = menu();
        agreeDialog().cancel();

        activity.findViewById(R.id.btn_search).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertNull(wait.findViewById(R.id.btn_agree));
        // Until 2999 ms the wait dialog is still the newest; at 3000 ms the notice replaces it.
        looper.idleFor(Duration.ofMillis(2999));
        assertSame(wait, ShadowDialog.getLatestDialog());

        looper.idleFor(Duration.ofMillis(1));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertFalse(wait.isShowing());
        assertTrue(notice.isShowing());
        assertNull(notice.findViewById(R.id.btn_agree));

        // Two seconds later the notice closes and the agree dialog shows again.
        looper.idleFor(Duration.ofMillis(2000));
        assertFalse(notice.isShowing());
        agreeDialog();

        activity.findViewById(R.id.btn_search).performClick();
        // Recreating during the wait must end with the agree dialog, and no dialog may appear in
        // the next 5000 ms.
        activity.recreate();
        looper.idle();
        Dialog recreated = agreeDialog();
        looper.idleFor(Duration.ofMillis(5000));
        assertSame(recreated, ShadowDialog.getLatestDialog());
    }
}
