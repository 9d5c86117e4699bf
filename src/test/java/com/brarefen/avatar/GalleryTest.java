/*
 * Checks the galleries reached from MainActivity against an image server over a temporary folder.
 * setUp writes numbered pictures for each keyword the screens search for, and copies one picture
 * under every couple-avatar name. Helpers find pages by the "f" plus position tags that
 * ViewPager2's fragment adapter gives, pick tabs by their label, and reach the app's adapter
 * inside its ConcatAdapter wrapper. They tap items and collect the next started intent. Tests wait
 * for pages of 50, pull to refresh, scroll to the list's end and compare the tapped picture's URL
 * or number with the folder's contents. Two tests replace the server with
 * TestSupport.failingSearch to count how often a search is retried.
 */
package com.brarefen.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.ui.mime.activity.ClassifyDetailActivity;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.brarefen.avatar.ui.mime.activity.MainActivity;
import com.brarefen.stub.ImageServer;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpsServer;
import com.wywall.havenpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** The Find and Lovers galleries of MainActivity and the detail each tap opens. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The labels are listed in the order the topic rows appear; row i is matched against TOPICS[i]
     * and its expected URLs are built from it.
     */
    private static final String[] TOPICS = {"情绪", "搞怪可爱", "简约风", "二次元"};
    /** The couple avatars' picture names (u=...) on img0/1/2.baidu.com/it/. */
    private static final String LOVERS = "1869488099,357497397 1068437138,1147496294 2749307608,2678600364"
            + " 3283533630,843850067 3251019264,1153989138 2103236764,3628942051 3170658087,2262368733"
            + " 2710633219,2936067516 2238292066,3745763495 4010544844,625971989 1581320883,910100018"
            + " 3997048646,1811313428 4229317556,1941119683 1292647528,321824830 1246933657,832881812"
            + " 3050364306,244749850 3432479996,432653969 3671621203,2580890683 692782013,4033620844"
            + " 174866629,2935586088";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ImageServer server;
    private HttpsServer down;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Path root = folder.getRoot().toPath();
        // The 1000 pictures for the latest gallery's keyword leave room for the refreshed pages
        // the latest test checks, which start between 500 and 950.
        TestSupport.pictures(root, "欧美", 1000);
        TestSupport.pictures(root, "卡通", 100);
        TestSupport.pictures(root, "聊天背景", 100);
        for (String topic : TOPICS) {
            TestSupport.pictures(root, topic, 40);
        }
        // The single written picture is copied under each u=<name> file name, so every
        // couple-avatar URL finds a file.
        Path png = TestSupport.pictures(root, "it", 1).resolve("0000.png");
        for (String name : LOVERS.split(" ")) {
            Files.copy(png, png.resolveSibling("u=" + name));
        }
        server = ImageServer.start(root);
        // The activity is built only after the server is up, so any search made during setup gets
        // an answer.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        if (down != null) {
            // stop(0) closes the failing server with no grace delay. The field is null in tests
            // that never call searchDown.
            down.stop(0);
        }
    }

    /** Once the first page has come, the search host goes down: every search then fails. */
    private AtomicInteger searchDown() throws Exception {
        // A real first page must arrive first, so the failures that follow come from stopping the
        // server and not from startup.
        firstPageTapped(recycler(tab(page(null, 0), "最新")), "欧美");
        server.stop();
        AtomicInteger searches = new AtomicInteger();
        // failingSearch increments the returned counter once per search it receives.
        down = TestSupport.failingSearch(searches);
        return searches;
    }

    /** Drags the list down from its top, as a pull to refresh. */
    private void pull(RecyclerView gallery) {
        // Coordinates are given in dp times density. The drag starts at 20dp and ends 80dp lower
        // at x = 50dp, so it covers the same distance on any screen density.
        float dp = main.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[][] drag = {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}};
        for (int[] step : drag) {
            // Every event shares the down and event time t; only the positions change between
            // steps.
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 50 * dp, step[1] * dp, 0);
            gallery.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The page at position i of the main pager (parent null) or of the parent's tab pager. */
    private Fragment page(Fragment parent, int i) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id. With default ids that
        // id equals the position, so "f1" is the second page.
        return (parent == null ? main.getSupportFragmentManager() : parent.getChildFragmentManager())
                .findFragmentByTag("f" + i);
    }

    /** Goes to the Lovers page through the bottom navigation. */
    private Fragment lovers() {
        main.findViewById(R.id.nav_lovers).performClick();
        // Lovers must be item 1 of the main pager, which is also the page returned.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        return page(null, 1);
    }

    /** Selects the parent's tab with this label and returns its page once shown. */
    private Fragment tab(Fragment parent, String label) throws Exception {
        TabLayout tabs = parent.getView().findViewById(R.id.tab_layout);
        int i = 0;
        // A linear search by label text; if no label matches, i stops at the tab count and the
        // assertion reports the missing tab.
        while (i < tabs.getTabCount() && !label.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
            i++;
        }
        assertTrue("no tab " + label, i < tabs.getTabCount());
        tabs.getTabAt(i).select();
        // The index is copied into an effectively final local so the lambda can use it.
        int position = i;
        // ViewPager2 creates pages lazily, so the wait needs the fragment, its view and that view
        // being on screen.
        TestSupport.waitUntil("tab " + label, () -> page(parent, position) != null
                && page(parent, position).getView() != null && page(parent, position).getView().isShown());
        return page(parent, position);
    }

    private static RecyclerView recycler(Fragment f) {
        return f.getView().findViewById(R.id.recycler);
    }

    /** The app's own adapter (the XRecyclerView wraps it with a footer row). */
    private static RecyclerView.Adapter<?> inner(RecyclerView r) {
        // When the list is wrapped, the first adapter inside the ConcatAdapter is the app's, and
        // its item count excludes the footer row.
        return r.getAdapter() instanceof ConcatAdapter ? ((ConcatAdapter) r.getAdapter()).getAdapters().get(0) : r.getAdapter();
    }

    private static View item(RecyclerView r, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // get null, not an exception.
        RecyclerView.ViewHolder holder = r.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A picture that Glide has filled from the stand-in (not the placeholder). */
    private static boolean shown(View v) {
        ImageView image = (ImageView) v;
        // A null view gives false instead of throwing, so a wait built on shown keeps polling.
        return image != null && image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.img_placeholder;
    }

    private Intent tap(View v) {
        assertTrue(v.performClick());
        // performClick returns true only when a click listener is set. The next started intent is
        // removed from the activity's queue.
        return shadowOf(main).getNextStartedActivity();
    }

    private static BaiduImg img(Intent i) {
        return (BaiduImg) i.getSerializableExtra(ImgDetailActivity.ARG_BAIDU_IMG);
    }

    private static String url(String keyword, int n) {
        // The keyword is URL-encoded as UTF-8 and the number is padded to four digits, so
        // url(keyword, 50) ends in /<encoded keyword>/0050.png.
        return "https://image.baidu.com/" + URLEncoder.encode(keyword, StandardCharsets.UTF_8) + String.format("/%04d.png", n);
    }

    private static int number(BaiduImg img) {
        // The picture number is kept as text in fromPageTitleEnc, so "0050" parses to 50.
        return Integer.parseInt(img.fromPageTitleEnc);
    }

    /** Waits for a gallery's first page of keyword, checks it and taps its first item. */
    private Intent firstPageTapped(RecyclerView gallery, String keyword) throws Exception {
        // A first page counts as loaded when the app's adapter holds exactly 50 items and the
        // first item's picture is no longer the placeholder.
        TestSupport.waitUntil(keyword + " page", () -> inner(gallery).getItemCount() == 50
                && item(gallery, 0) != null && shown(item(gallery, 0).findViewById(R.id.image_view)));
        Intent detail = tap(item(gallery, 0));
        assertEquals(ImgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first item of a first page must be picture 50 of the keyword.
        assertEquals(url(keyword, 50), img(detail).hoverURL);
        return detail;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void latestFillsWithPicturesRefreshesOnPullAndEnds() throws Exception {
        RecyclerView gallery = recycler(tab(page(null, 0), "最新"));
        Intent detail = firstPageTapped(gallery, "欧美");
        assertEquals(ImgType.AVATAR, detail.getSerializableExtra(ImgDetailActivity.ARG_IMG_TYPE));

        pull(gallery);
        // Every poll taps the first item and reads the intent it started, and keeps going until
        // that picture is no longer number 50.
        TestSupport.waitUntil("another page", () -> item(gallery, 0) != null && number(img(tap(item(gallery, 0)))) != 50);
        int refreshed = number(img(tap(item(gallery, 0))));
        // the refresh has ended, so the next pull refreshes again
        pull(gallery);
        TestSupport.waitUntil("yet another page", () -> item(gallery, 0) != null && number(img(tap(item(gallery, 0)))) != refreshed);
        int first = number(img(tap(item(gallery, 0))));
        // A refreshed page must start on a multiple of 50 between 500 and 950.
        assertTrue(first >= 500 && first <= 950 && first % 50 == 0);
        // A refresh replaces the list instead of appending to it, so the count stays at 50.
        assertEquals(50, inner(gallery).getItemCount());

        // Position 50 is the footer row that follows the 50 items.
        gallery.scrollToPosition(50);
        TestSupport.waitUntil("end of list", () -> item(gallery, 50) != null && item(gallery, 50).isShown()
                && "没有更多了".equals(((TextView) item(gallery, 50)).getText().toString()));
        // Items within a page are consecutive, so the last one is first + 49; for example, 500
        // gives 549.
        assertEquals(first + 49, number(img(tap(item(gallery, 49)))));
    }

    @Test
    public void aFailedSearchIsNotAskedAgainTillAPullRefreshes() throws Exception {
        AtomicInteger searches = searchDown();
        // The gallery is opened only after the server has gone down, so its very first search
        // fails.
        ClassifyDetailActivity detail = open(ClassifyDetailActivity.class,
                new Intent(main, ClassifyDetailActivity.class).putExtra(ClassifyDetailActivity.ARG_KEY_WORD, "卡通"));
        RecyclerView gallery = detail.findViewById(R.id.recycler);
        TestSupport.waitUntil("the search", () -> searches.get() >= 1);
        // stays checks that the counter holds this value for a while, which proves the failed
        // first page is not retried.
        TestSupport.stays("a failed first page is not asked again", searches, 1);
        // a failed refresh falls back to page 1 once, and ends, so the next pull refreshes again
        for (int asked : new int[]{3, 5}) {
            pull(gallery);
            TestSupport.waitUntil("the refresh", () -> searches.get() >= asked);
            TestSupport.stays("the refresh and page 1", searches, asked);
        }
        // After failures only, the gallery holds no items.
        assertEquals(0, inner(gallery).getItemCount());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void classifyListsCategoriesAndOpensTheLabelsGallery() throws Exception {
        // The tall screen lets all 14 category rows be laid out, which the child count and item()
        // both need.
        RecyclerView list = recycler(tab(page(null, 0), "分类"));
        String expected = "男生103 女生175 卡通143 简约124 治愈204 风景371 日系95 欧美64 伤感320 萌宠79 节日59 星座145 明星186 个性209";
        TestSupport.waitUntil("categories", () -> list.getChildCount() == 14);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            shown.append(i == 0 ? "" : " ").append(text(item(list, i), R.id.label)).append(text(item(list, i), R.id.number));
        }
        assertEquals(expected, shown.toString());

        // Position 2 is the cartoon category, the third pair in the expected string.
        Intent intent = tap(item(list, 2));
        assertEquals(ClassifyDetailActivity.class.getName(), intent.getComponent().getClassName());
        ClassifyDetailActivity detail = open(ClassifyDetailActivity.class, intent);
        assertEquals("卡通", text(detail.getWindow().getDecorView(), com.hjq.bar.R.id.title_bar_title));
        firstPageTapped(detail.findViewById(R.id.recycler), "卡通");
        // The title bar's left button must finish the gallery.
        detail.findViewById(com.hjq.bar.R.id.title_bar_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aKeywordWithoutPicturesGivesAnEmptyGallery() throws Exception {
        ActivityController<ClassifyDetailActivity> controller = Robolectric.buildActivity(ClassifyDetailActivity.class,
                new Intent(main, ClassifyDetailActivity.class).putExtra(ClassifyDetailActivity.ARG_KEY_WORD, "男生")).create();
        RecyclerView gallery = controller.get().findViewById(R.id.recycler);
        boolean[] answered = {false};
        inner(gallery).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        controller.start().resume().visible();
        TestSupport.waitUntil("the search's answer", () -> answered[0]);
        // No pictures were written for this keyword, so the answer is empty.
        assertEquals(0, inner(gallery).getItemCount());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void topicsListTheirPicturesAndOpenTheirDetail() throws Exception {
        RecyclerView list = recycler(tab(page(null, 0), "主题"));
        TestSupport.waitUntil("topics", () -> list.getAdapter() != null && list.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            View row = item(list, i);
            // Row i shows day 14 − i of month 12; row 0 reads 14/12 followed by the first topic
            // label.
            assertEquals((14 - i) + "/12 " + TOPICS[i], text(row, R.id.day) + "/" + text(row, R.id.month) + " " + text(row, R.id.label));
            RecyclerView pictures = row.findViewById(R.id.recycler);
            int count = pictures.getAdapter().getItemCount();
            // Each topic row must show three or four pictures.
            assertTrue(count == 3 || count == 4);
            TestSupport.waitUntil("topic pictures", () -> shown(item(pictures, count - 1).findViewById(R.id.image_view)));
            Intent intent = tap(item(pictures, count - 1));
            // The last picture's number is 8 × count + count − 1, which gives 35 for four pictures
            // and 26 for three.
            assertEquals(url(TOPICS[i], 8 * count + count - 1), img(intent).hoverURL);
            // Only the last topic's picture is opened; its detail title must equal the picture's
            // title field.
            if (i == 3) {
                ImgDetailActivity detail = open(ImgDetailActivity.class, intent);
                assertEquals(img(intent).fromPageTitleEnc, text(detail.getWindow().getDecorView(), com.hjq.bar.R.id.title_bar_title));
            }
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void topicsThatFailShowWithoutPicturesAndAreAskedOnce() throws Exception {
        AtomicInteger searches = searchDown();
        RecyclerView list = recycler(tab(page(null, 0), "主题"));
        TestSupport.waitUntil("topics", () -> {
            // This assertion sits inside the polled condition, so it fails as soon as any topic is
            // searched a second time during the wait.
            assertTrue("asked again", searches.get() <= 4);
            return list.getAdapter() != null && list.getChildCount() == 4;
        });
        // The four topics make one search each, and no more are made afterwards.
        TestSupport.stays("one search a topic", searches, 4);
        for (int i = 0; i < 4; i++) {
            // A failed topic still shows its row, but with an empty inner list.
            assertEquals(0, ((RecyclerView) item(list, i).findViewById(R.id.recycler)).getAdapter().getItemCount());
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void loverAvatarsShowTenPairsAndOpenTheTappedOne() throws Exception {
        RecyclerView list = recycler(tab(lovers(), "情侣头像"));
        // Both the adapter count and the laid-out children must reach 10 before each pair is read.
        TestSupport.waitUntil("ten pairs", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() == 10);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            for (int side : new int[]{R.id.left_img, R.id.right_img}) {
                View picture = item(list, i).findViewById(side);
                TestSupport.waitUntil("pair " + i, () -> shown(picture));
                Intent intent = tap(picture);
                assertEquals("情侣头像", img(intent).fromPageTitleEnc);
                assertEquals(ImgType.AVATAR, intent.getSerializableExtra(ImgDetailActivity.ARG_IMG_TYPE));
                // The regex keeps the text between /it/u= and the next &. A URL without a later &
                // is left whole, and the set comparison then fails.
                names.add(img(intent).hoverURL.replaceAll(".*/it/u=([^&]*)&.*", "$1"));
            }
        }
        // The 20 taps must cover every listed name, each of them once.
        assertEquals(new HashSet<>(Arrays.asList(LOVERS.split(" "))), names);
        ImgDetailActivity detail = open(ImgDetailActivity.class, tap(item(list, 9).findViewById(R.id.right_img)));
        assertEquals("情侣头像", text(detail.getWindow().getDecorView(), com.hjq.bar.R.id.title_bar_title));
    }

    @Test
    public void chatBackgroundsOpenTheBackgroundDetail() throws Exception {
        Intent intent = firstPageTapped(recycler(tab(lovers(), "聊天背景")), "聊天背景");
        // Chat backgrounds open the detail with the background type, not the avatar type.
        assertEquals(ImgType.BACKGROUND, intent.getSerializableExtra(ImgDetailActivity.ARG_IMG_TYPE));
        ImgDetailActivity detail = open(ImgDetailActivity.class, intent);
        View footer = detail.findViewById(R.id.footer);
        assertTrue(footer.findViewById(R.id.ic_download).isShown());
        // The background detail offers a download but has no heart.
        assertNull(footer.findViewById(R.id.ic_love));
    }
}
