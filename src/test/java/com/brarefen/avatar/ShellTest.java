/*
 * Drives the app's entry screens under Robolectric and checks which screen each action starts. The
 * helpers chain together: launch builds an activity through its lifecycle, click presses a view in
 * a dialog or activity, and follow takes the intent the previous screen started and launches it,
 * so a test walks the path a user would. Choices made earlier in a test carry into later launches
 * in the same test. Once consent is given, a later LauncherActivity shows no dialog, and once the
 * guide has been left, a later LaunchActivity goes straight to MainActivity.
 */
package com.brarefen.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.avatar.ui.launcher.LauncherActivity;
import com.brarefen.avatar.ui.mime.activity.AddAvatarActivity;
import com.brarefen.avatar.ui.mime.activity.GuideActivity;
import com.brarefen.avatar.ui.mime.activity.LaunchActivity;
import com.brarefen.avatar.ui.mime.activity.MainActivity;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wywall.havenpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app shell: consent, launch, guide, main pages and the Mine page. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so views are attached and
     * listeners set before any assertion.
     */
    private static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Launches the screen the activity started last, checking it is of the given class. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two follows on the
        // same screen see successive starts, as the two policy links do.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building with the started intent hands its extras to the new screen, which is how one
        // policy activity shows either text.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void click(Object in, int id) {
        // Dialog and Activity share no findViewById supertype, so the object is cast by its
        // runtime type; anything that is not a Dialog is treated as an Activity.
        View v = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id);
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view is wired.
        assertTrue(v.performClick());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsConsentDialog() {
        // Each Robolectric test starts with fresh app state, so this launch counts as the first
        // one and must show consent.
        launch(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog);
        assertTrue(dialog.isShowing());
        for (int id : new int[] {R.id.agree, R.id.disagree, R.id.agreement_link, R.id.privacy_link}) {
            assertTrue(dialog.findViewById(id).isShown());
        }
        // The dialog must swallow back, so the user cannot pass consent without choosing.
        dialog.onBackPressed();
        assertTrue("Back must not close the consent dialog", dialog.isShowing());
    }

    @Test
    public void consentLinksDisagreeAndAgree() {
        LauncherActivity first = launch(LauncherActivity.class);
        // Declining finishes the launcher without starting anything.
        click(ShadowDialog.getLatestDialog(), R.id.disagree);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        LauncherActivity second = launch(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The shown-dialog count runs across the whole test: one from the first launch and one
        // from this one.
        assertEquals("declining must ask again", 2, ShadowDialog.getShownDialogs().size());
        click(dialog, R.id.agreement_link);
        Activity page = follow(second, UserPrivacyOrAgreementActivity.class);
        assertEquals("用户协议", text(page, R.id.policy_title));
        assertTrue(text(page, R.id.policy_content).startsWith("本协议是您与Example Studio之间关于使用“Wallhaven壁纸”的约定"));
        // Both links start the same activity while the dialog stays open, so the same dialog is
        // clicked again.
        click(dialog, R.id.privacy_link);
        page = follow(second, UserPrivacyOrAgreementActivity.class);
        assertEquals("隐私政策", text(page, R.id.policy_title));
        assertTrue(text(page, R.id.policy_content).startsWith("Example Studio非常重视您的隐私。本政策说明“Wallhaven壁纸”"));
        assertTrue("links leave the dialog open", dialog.isShowing());

        click(dialog, R.id.agree);
        assertFalse(dialog.isShowing());
        follow(second, LaunchActivity.class);
        assertTrue(second.isFinishing());

        LauncherActivity third = launch(LauncherActivity.class);
        // The count staying at 2 proves that the third launch showed no dialog.
        assertEquals("no dialog once agreed", 2, ShadowDialog.getShownDialogs().size());
        follow(third, LaunchActivity.class);
        assertTrue(third.isFinishing());
    }

    @Test
    public void launchOpensGuideOnceThenMain() {
        LaunchActivity launch = launch(LaunchActivity.class);
        assertTrue("back does not return to the routing screen", launch.isFinishing());
        GuideActivity guide = follow(launch, GuideActivity.class);
        // The banner is a view group whose first child is the ViewPager that holds the four guide
        // pages.
        ViewPager pager = (ViewPager) guide.<android.view.ViewGroup>findViewById(R.id.banner).getChildAt(0);
        View enter = guide.findViewById(R.id.enter);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, enter.getVisibility());
        // The walk goes forward, back and forward again, so the enter button must appear only on
        // page 3, the last of 4, and hide again on leaving it.
        for (int page : new int[] {1, 2, 3, 2, 3}) {
            pager.setCurrentItem(page);
            assertEquals("page " + page, page == 3 ? View.VISIBLE : View.INVISIBLE, enter.getVisibility());
        }
        click(guide, R.id.enter);
        follow(guide, MainActivity.class);

        // A second LaunchActivity in the same test skips the guide because it has already been
        // seen.
        launch = launch(LaunchActivity.class);
        assertTrue(launch.isFinishing());
        follow(launch, MainActivity.class);
    }

    @Test
    public void bottomBarSwitchesPagesAndAddOpensEditor() {
        MainActivity main = launch(MainActivity.class);
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Each pair is a menu item id and the page index it must select; ending on nav_find
        // returns the pager to 0.
        int[][] steps = {{R.id.nav_lovers, 1}, {R.id.nav_works, 2}, {R.id.nav_mine, 3}, {R.id.nav_find, 0}};
        for (int[] step : steps) {
            bar.setSelectedItemId(step[0]);
            assertEquals(step[1], pager.getCurrentItem());
        }
        // Works is selected first so the next step can show that the page stays at 2.
        bar.setSelectedItemId(R.id.nav_works);
        // the middle item is disabled (a disabled item never reaches the listener): enable it
        bar.getMenu().findItem(R.id.nav_add).setEnabled(true);
        bar.setSelectedItemId(R.id.nav_add);
        assertEquals("the middle item leaves the page", 2, pager.getCurrentItem());

        click(main, R.id.ic_add);
        follow(main, AddAvatarActivity.class);
    }

    @Test
    public void minePageRowsAndFeedback() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_mine);
        // The Mine page's rows are bound after the page is selected, so the looper is run until
        // the privacy row has a listener.
        TestSupport.waitUntil("Mine page rows wired", () -> {
            View row = main.findViewById(R.id.ll_mine_yinsi);
            return row != null && row.hasOnClickListeners();
        });
        click(main, R.id.ll_mine_about_us);
        assertEquals("版本 1.4", text(follow(main, AboutActivity.class), R.id.version));
        click(main, R.id.ll_yinsi_setting);
        // The privacy-settings row opens the system's app-details screen for this package rather
        // than an app screen.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.wywall.havenpaper"), settings.getData());
        click(main, R.id.ll_mine_tiaokuan);
        assertEquals("用户协议", text(follow(main, UserPrivacyOrAgreementActivity.class), R.id.policy_title));
        click(main, R.id.ll_mine_yinsi);
        assertEquals("隐私政策", text(follow(main, UserPrivacyOrAgreementActivity.class), R.id.policy_title));

        click(main, R.id.ll_mine_message);
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.feedback_text);
        // Input of only spaces counts as empty: a toast is shown, the screen stays and nothing is
        // started.
        input.setText("   ");
        click(feedback, R.id.submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        // The surrounding spaces are trimmed before sending, so the shared text is exactly 很好用.
        input.setText(" 很好用 ");
        click(feedback, R.id.submit);
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
