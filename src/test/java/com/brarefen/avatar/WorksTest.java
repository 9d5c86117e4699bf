/*
 * Checks that the Works page, the third pager page, lists a picture stored from the detail screen
 * and a marked avatar, and drops the mark once it is cleared. setUp writes two PNGs under works
 * and starts an ImageServer on that folder. made holds the first file's bytes, and marked points
 * at the second file. The test alternates: it stops MainActivity, acts in ImgDetailActivity, which
 * writes to App.appDatabase, and polls the database. Then it restarts MainActivity so the page
 * reloads its lists.
 */
package com.brarefen.avatar;

import static com.brarefen.avatar.MakeAvatarTest.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.avatar.common.App;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.brarefen.avatar.ui.mime.activity.MainActivity;
import com.brarefen.stub.ImageServer;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.wywall.havenpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;

/** The Works page lists the pictures made (作品) and the pictures marked (收藏). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class WorksTest {
    /**
     * A fresh folder each test, deleted afterward, so pictures never leak between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ImageServer server;
    private byte[] made;
    private BaiduImg marked;

    @Before
    public void setUp() throws Exception {
        Path root = folder.getRoot().toPath();
        Path works = TestSupport.pictures(root, "works", 2);
        // These bytes go to the detail screen as ARG_BITMAP and are later decoded and compared
        // with the listed tile.
        made = Files.readAllBytes(works.resolve("0000.png"));
        // The URL path ends in works/0001.png, matching the second written picture.
        marked = new BaiduImg("https://image.baidu.com/works/0001.png", "mark");
        server = ImageServer.start(root);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void worksPageListsMadeAndMarkedPictures() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.nav_works).performClick();
        MakeAvatarTest.idle();
        // The ViewPager2's first child is its RecyclerView, and adapter position 2 is the Works
        // page.
        View works = ((RecyclerView) ((ViewPager2) main.get().findViewById(R.id.view_pager)).getChildAt(0))
                .findViewHolderForAdapterPosition(2).itemView;
        // Grid 0 lists made pictures and grid 1 lists marks; both start empty.
        assertEquals(0, MakeAvatarTest.grid(works, 0).getAdapter().getItemCount());
        assertEquals(0, MakeAvatarTest.grid(works, 1).getAdapter().getItemCount());
        // Stopping here lets the later restart trigger a reload of both lists.
        main.pause().stop();

        // CUSTOM_IMG with bitmap bytes makes the detail screen store a work; the wait polls the
        // DAO through io until a row exists.
        ActivityController<ImgDetailActivity> detail = Robolectric.buildActivity(ImgDetailActivity.class,
                detail(ImgType.CUSTOM_IMG).putExtra(ImgDetailActivity.ARG_BITMAP, made)).setup();
        TestSupport.waitUntil("the work stored", () -> !io(() -> App.appDatabase.worksDao().findAll()).isEmpty());
        detail.pause().stop().destroy();
        mark(true);

        main.restart().resume();
        RecyclerView madeGrid = MakeAvatarTest.grid(works, 0);
        TestSupport.waitUntil("the work listed", () -> madeGrid.getChildCount() == 1);
        ImageView tile = madeGrid.getChildAt(0).findViewById(R.id.image_view);
        // The tile's RoundedDrawable keeps its source bitmap, compared pixel for pixel with the
        // decoded file.
        assertTrue(((RoundedDrawable) tile.getDrawable()).getSourceBitmap().sameAs(MakeAvatarTest.decode(made)));
        RecyclerView markGrid = MakeAvatarTest.grid(works, 1);
        TestSupport.waitUntil("the mark listed", () -> markGrid.getChildCount() == 1);
        main.pause().stop();

        mark(false);
        main.restart().resume();
        RecyclerView markGrid2 = MakeAvatarTest.grid(works, 1);
        TestSupport.waitUntil("the mark gone", () -> markGrid2.getAdapter().getItemCount() == 0);
        // Clearing the mark leaves the made picture listed.
        assertEquals(1, MakeAvatarTest.grid(works, 0).getAdapter().getItemCount());
    }

    private Intent detail(ImgType type) {
        return new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class).putExtra(ImgDetailActivity.ARG_IMG_TYPE, type);
    }

    /** Opens the avatar's detail, waits for its stored mark, toggles the heart and leaves. */
    private void mark(boolean to) throws Exception {
        ActivityController<ImgDetailActivity> detail = Robolectric.buildActivity(ImgDetailActivity.class,
                detail(ImgType.AVATAR).putExtra(ImgDetailActivity.ARG_BAIDU_IMG, marked)).setup();
        ImageView heart = detail.get().findViewById(R.id.ic_love);
        // initMarked is set once the stored mark has been looked up, so the click toggles from the
        // stored state.
        TestSupport.waitUntil("the mark looked up", () -> ReflectionHelpers.getField(detail.get(), "initMarked") != null);
        heart.performClick();
        detail.pause().stop().destroy();
        // findByMarked(to) returning exactly one row means the single avatar now has the requested
        // state.
        TestSupport.waitUntil("the mark stored", () -> io(() -> App.appDatabase.likeMarkDao().findByMarked(to)).size() == 1);
    }
}
