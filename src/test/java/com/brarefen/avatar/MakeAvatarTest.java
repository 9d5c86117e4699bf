/*
 * Drives the avatar makers and the custom picture detail under Robolectric, with native graphics,
 * a fixed 360 by 900dp screen, and a shadow replacing GPUImage's rendering. Checks compare real
 * bitmaps pixel by pixel. setUp reports a GL ES 2.0 device, clears the shadow's record and writes
 * one photo whose PNG bytes serve as the expected picture. Panels are reached through page, grid
 * and click: they select a ViewPager2 tab, take its laid-out page and click a cell, idling the
 * main looper for one second after each step. Filter effects are checked through Applied records
 * rather than pixels, because the shadow returns an unchanged copy.
 */
package com.brarefen.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarefen.avatar.common.App;
import com.brarefen.avatar.common.base.listener.ItemClickListener;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.ui.mime.activity.AddAvatarActivity;
import com.brarefen.avatar.ui.mime.activity.CartoonEditActivity;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.brarefen.avatar.ui.mime.activity.MainActivity;
import com.brarefen.avatar.ui.mime.activity.PhotoEditActivity;
import com.brarefen.avatar.ui.mime.fragment.SelectorFragment;
import com.brarefen.avatar.utils.ColorUtil;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wywall.havenpaper.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/** Making avatars (cartoon maker, photo editor) and the custom picture's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp", shadows = MakeAvatarTest.ShadowGPUImage.class,
        instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class MakeAvatarTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    private File photo;
    private byte[] photoPng;

    /** The GPU's place: hands back the unfiltered pixels and records filter, input and output. */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * The list is static and shared by every shadow instance. It is cleared in setUp and
         * before filter steps, so lookups see only the latest clicks.
         */
        static final List<Applied> applied = new ArrayList<>();
        @RealObject
        private GPUImage real;

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            // The private fields are read by reflection, so the picture must already be set on the
            // GPUImage before a filtered bitmap is asked for.
            Bitmap in = ReflectionHelpers.getField(real, "currentBitmap");
            // The copy is a new object with the same pixels. assertSame on it therefore proves a
            // view shows this call's output and not the input.
            Bitmap out = in.copy(in.getConfig(), false);
            applied.add(new Applied(ReflectionHelpers.getField(real, "filter"), in, out));
            return out;
        }
    }

    /**
     * Each record links the filter instance to its input and output bitmaps, compared by identity.
     */
    record Applied(GPUImageFilter filter, Bitmap in, Bitmap out) {
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // This encoding of reqGlEsVersion means OpenGL ES 2.0, with the major version in the upper
        // 16 bits.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        ShadowGPUImage.applied.clear();
        photo = TestSupport.pictures(folder.getRoot().toPath(), "photo", 1).resolve("0000.png").toFile();
        // The bytes are read once; decode(photoPng) gives the expected picture and the custom
        // detail test sends them as-is.
        photoPng = Files.readAllBytes(photo.toPath());
    }

    @Test
    public void addAvatarOpensCartoonMakerOrPickedPhotoInEditor() {
        AddAvatarActivity a = Robolectric.buildActivity(AddAvatarActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        a.findViewById(R.id.cartoon_avatar).performClick();
        assertEquals(CartoonEditActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.import_img).performClick();
        Intent pick = sa.getNextStartedActivity();
        // The photo import asks for any image through GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick must start nothing.
        sa.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(sa.getNextStartedActivity());

        a.findViewById(R.id.import_img).performClick();
        pick = sa.getNextStartedActivity();
        // A picked file URI must open the photo editor, which shows exactly the photo's pixels.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent edit = sa.getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        PhotoEditActivity editor = Robolectric.buildActivity(PhotoEditActivity.class, edit).setup().get();
        assertTrue(bitmapOf(editor.findViewById(R.id.image_view)).sameAs(decode(photoPng)));

        a.findViewById(R.id.ic_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cartoonMakerShowsPickedPartsAndSendsThePreview() {
        // made anew, as after a rotation: one editing panel, working on the new screen's views
        CartoonEditActivity a = Robolectric.buildActivity(CartoonEditActivity.class).setup().recreate().get();
        // After the recreate there must be exactly one editing panel.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        View panel = a.findViewById(R.id.bottom_area);
        TabLayout tabs = panel.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The three tab labels are joined into one string so their order is checked in one
        // assertion.
        assertEquals("头部服装配件", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        ImageView head = a.findViewById(R.id.head_view);
        View cloth = a.findViewById(R.id.cloth_view);
        View material = a.findViewById(R.id.material_view);

        // Tab 0, cell 2 puts the second cartoon head on. assertSame relies on drawables of one
        // resource sharing a bitmap.
        click(grid(panel, 0), 2);
        assertSame(bitmapOf(ContextCompat.getDrawable(a, R.mipmap.cartoon_avatar2)), bitmapOf(head));
        // blank compares the drawing with a freshly created bitmap, which is fully transparent, so
        // no clothing has been drawn yet.
        assertTrue(blank(draw(cloth)));
        click(grid(panel, 1), 1);
        assertFalse(blank(draw(cloth)));
        click(grid(panel, 2), 1);
        assertFalse(blank(draw(material)));

        a.findViewById(com.hjq.bar.R.id.title_bar_right).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ImgType.CUSTOM_IMG, detail.getSerializableExtra(ImgDetailActivity.ARG_IMG_TYPE));
        // The extra must hold the PNG of the composite frame as drawn right now. The comparison is
        // byte for byte, so it depends on the encoder giving the same output both times.
        assertArrayEquals(png(draw(a.findViewById(R.id.frame_layout))), detail.getByteArrayExtra(ImgDetailActivity.ARG_BITMAP));

        // Cell 0 of each tab removes that part.
        click(grid(panel, 0), 0);
        assertNull(head.getDrawable());
        click(grid(panel, 1), 0);
        assertTrue(blank(draw(cloth)));
        click(grid(panel, 2), 0);
        assertTrue(blank(draw(material)));

        a.findViewById(com.hjq.bar.R.id.title_bar_left).performClick();
        // The title bar's left button must finish the maker.
        assertTrue(a.isFinishing());
    }

    @Test
    public void photoEditorFramesWritesAndFilters() {
        Intent intent = new Intent(app, PhotoEditActivity.class).putExtra(PhotoEditActivity.ARG_SHARE_URI, Uri.fromFile(photo));
        // made anew, as after a rotation: one editing panel, working on the new screen's views
        PhotoEditActivity a = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().recreate().get();
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        ImageView image = a.findViewById(R.id.image_view);
        ImageView border = a.findViewById(R.id.border_view);
        View text = a.findViewById(R.id.text_view);
        View panel = a.findViewById(R.id.bottom_area);
        // The unfiltered picture is kept so later steps can check identity against it.
        Bitmap picked = bitmapOf(image);
        assertTrue(picked.sameAs(decode(photoPng)));

        // Tab 0, cell 3 must show the background3 frame exactly.
        click(grid(panel, 0), 3);
        Bitmap frame = bitmapOf(border);
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(a.getResources(), R.mipmap.background3)));

        View font = page(panel, 1);
        ((EditText) font.findViewById(R.id.edit_text)).setText("Hi");
        // Typed text must draw, and at least one of its pixels must be black.
        Bitmap plain = draw(text);
        assertFalse(blank(plain));
        assertTrue(hasColor(plain, Color.BLACK));
        // Font cell 2 changes the text's drawing; cell 0 brings back the plain one.
        click(grid(font, 0), 2);
        assertFalse(draw(text).sameAs(plain));
        click(grid(font, 0), 0);
        assertTrue(draw(text).sameAs(plain));
        click(grid(font, 1), 12);
        // Colour cell 12 must paint at least one pixel of exactly this ARGB value.
        assertTrue(hasColor(draw(text), 0xFFD30000));

        RecyclerView filters = grid(panel, 2);
        ShadowGPUImage.applied.clear();
        // Filter 1 is applied to the picture and to the frame, and each view then shows its own
        // filter output.
        click(filters, 1);
        assertSame(bitmapOf(image), applied(GPUImageGrayscaleFilter.class, picked).out());
        assertSame(bitmapOf(border), applied(GPUImageGrayscaleFilter.class, frame).out());
        // Filter 0 puts back the original bitmap objects, not copies of them.
        click(filters, 0);
        assertSame(picked, bitmapOf(image));
        assertSame(frame, bitmapOf(border));

        click(grid(panel, 0), 0);
        assertNull(border.getDrawable());
        ShadowGPUImage.applied.clear();
        // With the frame removed, the sepia filter is applied only to the picture; no record may
        // take the old frame as its input.
        click(grid(panel, 2), 4);
        assertSame(bitmapOf(image), applied(GPUImageSepiaToneFilter.class, picked).out());
        assertTrue(ShadowGPUImage.applied.stream().noneMatch(x -> x.in() == frame));
        assertNull(border.getDrawable());

        // In the photo editor, the title bar's right word is the save label.
        assertEquals("保存", TestSupport.rightWord(a));
        a.findViewById(com.hjq.bar.R.id.title_bar_right).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ImgType.CUSTOM_IMG, detail.getSerializableExtra(ImgDetailActivity.ARG_IMG_TYPE));
        assertArrayEquals(png(draw(a.findViewById(R.id.frame_layout))), detail.getByteArrayExtra(ImgDetailActivity.ARG_BITMAP));
    }

    @Test
    public void customPictureDetailStoresSavesSharesAndGoesHome() throws Exception {
        Intent intent = new Intent(app, ImgDetailActivity.class)
                .putExtra(ImgDetailActivity.ARG_IMG_TYPE, ImgType.CUSTOM_IMG).putExtra(ImgDetailActivity.ARG_BITMAP, photoPng);
        ImgDetailActivity a = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        // The work is written to the database asynchronously, so the wait runs the query off the
        // main thread through io until a row appears.
        TestSupport.waitUntil("the work stored", () -> !io(() -> App.appDatabase.worksDao().findAll()).isEmpty());
        assertTrue(io(() -> App.appDatabase.worksDao().findAll()).get(0).getBitmap().sameAs(decode(photoPng)));
        // The first content resolver insert must target external images, and it must be followed
        // by the saved toast.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.share).performClick();
        // Sharing first starts the platform's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The activity's result callback is called directly with both permissions granted, after
        // the shadow has recorded the grant.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent[] chooser = new Intent[1];
        TestSupport.waitUntil("the share sheet", () -> (chooser[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must decode to a bitmap 8 pixels wide.
        assertEquals(8, BitmapFactory.decodeStream(app.getContentResolver().openInputStream(shared)).getWidth());

        assertEquals("首页", TestSupport.rightWord(a));
        a.findViewById(com.hjq.bar.R.id.title_bar_right).performClick();
        // The right word on this screen is the home label, and pressing it starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterPickedAfterScrollingTheRowIsTheOnlyOneMarked() {
        PhotoEditActivity a = photoEditor();
        ImageView image = a.findViewById(R.id.image_view);
        Bitmap picked = bitmapOf(image);
        RecyclerView filters = grid(a.findViewById(R.id.bottom_area), 2);
        // A filter is picked first, so the later pick must move the mark away from it.
        click(filters, 1);
        filters.scrollToPosition(11);
        // Scrolling recycles row views, so the mark must follow the picked position rather than
        // the reused view.
        idle();
        click(filters, 11);
        assertSame(bitmapOf(image), applied(GPUImageBulgeDistortionFilter.class, picked).out());
        // Only the picked cell is bordered in the primary colour; the earlier pick goes back to
        // white.
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimary), borderColor(filters, 11));
        assertEquals(Color.WHITE, borderColor(filters, 1));
    }

    @Test
    public void selectorSendsOnlyANewPickAndStylesWithoutListener() {
        List<String> calls = new ArrayList<>();
        // The anonymous subclass records each style and send call in order instead of acting on
        // it.
        SelectorFragment<Integer> selector = new SelectorFragment<Integer>() {
            protected void sendEvent(int position) {
                calls.add("send" + position);
            }

            protected void setStyle(int position) {
                calls.add("set" + position);
            }

            protected void removeStyle(int position) {
                calls.add("remove" + position);
            }
        };
        selector.handleItemClick(2);
        selector.handleItemClick(2);
        selector.setItemClickListen(new ItemClickListener<Integer>() {
            public void onItemSelected(Integer item) {
            }

            public void onSelectionCleared() {
            }
        });
        selector.handleItemClick(2);
        selector.handleItemClick(0);
        selector.handleItemClick(0);
        // The five clicks must give exactly these four calls. Without a listener, two clicks on 2
        // style it and then unstyle it; once a listener is set, only the first click on 0 styles
        // and sends, and the other clicks add nothing.
        assertEquals(List.of("set2", "remove2", "set0", "send0"), calls);
    }

    @Test
    public void colorStepsKeepCountAndEnds() {
        // Three steps from black to white include both ends, and the middle channel is 255 / 2
        // truncated to 127.
        assertEquals(List.of(Color.BLACK, Color.rgb(127, 127, 127), Color.WHITE), ColorUtil.getSeparateColor(Color.BLACK, Color.WHITE, 3));
        List<Integer> greys = ColorUtil.getSeparateColor(Color.WHITE, Color.BLACK, 12);
        assertEquals(12, greys.size());
        assertEquals(Color.BLACK, (int) greys.get(11));
        List<Integer> reds = ColorUtil.getDecreaseColor(Color.RED, 4);
        // Four steps lighten red toward white, with green and blue at 0, 63, 127 and 191, which
        // are multiples of 255 / 4 truncated.
        assertEquals(List.of(Color.RED, Color.rgb(255, 63, 63), Color.rgb(255, 127, 127), Color.rgb(255, 191, 191)), reds);
        // Asking for fewer steps than these must throw.
        assertThrows(RuntimeException.class, () -> ColorUtil.getSeparateColor(Color.BLACK, Color.WHITE, 2));
        assertThrows(RuntimeException.class, () -> ColorUtil.getDecreaseColor(Color.RED, 1));
    }

    // ---- helpers ----

    private PhotoEditActivity photoEditor() {
        Intent intent = new Intent(app, PhotoEditActivity.class).putExtra(PhotoEditActivity.ARG_SHARE_URI, Uri.fromFile(photo));
        return Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
    }

    static int borderColor(RecyclerView row, int position) {
        // The row is scrolled and idled first so the view holder exists; otherwise
        // findViewHolderForAdapterPosition returns null.
        row.scrollToPosition(position);
        idle();
        return ((RoundedImageView) row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_view)).getBorderColor();
    }

    static <T> T io(Callable<T> query) {
        try {
            // The query runs on a new single-thread executor and this call blocks for its result.
            // Any failure is rethrown as an AssertionError, so the test fails on it.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Applied applied(Class<?> filter, Bitmap in) {
        for (Applied a : ShadowGPUImage.applied) {
            // A record matches only when the filter's exact class and the identical input bitmap
            // object both match.
            if (a.filter().getClass() == filter && a.in() == in) {
                return a;
            }
        }
        throw new AssertionError(filter.getSimpleName() + " not applied to " + in);
    }

    static boolean hasColor(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact ARGB equality counts, so an anti-aliased edge pixel does not match.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    static void idle() {
        // idleFor moves the main looper's clock forward one second and runs every task due by
        // then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Shows the tab of the pager under host and returns its page's view. */
    static View page(View host, int tab) {
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        // The tab's own view is clicked, as a user would. The page is then taken from ViewPager2's
        // inner RecyclerView at adapter position tab.
        tabs.getTabAt(tab).view.performClick();
        idle();
        ViewPager2 pager = host.findViewById(R.id.view_pager);
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(tab).itemView;
    }

    static RecyclerView grid(View host, int tab) {
        return page(host, tab).findViewById(R.id.recycler);
    }

    static void click(RecyclerView grid, int position) {
        // The cell must be laid out, or the holder is null; the idle afterwards lets the click's
        // effects finish.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Bitmap bitmapOf(ImageView view) {
        return bitmapOf(view.getDrawable());
    }

    static Bitmap bitmapOf(Drawable drawable) {
        // Only bitmap drawables are supported; any other kind makes the cast throw.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    static Bitmap decode(byte[] png) {
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    static Bitmap draw(View view) {
        // The bitmap takes the view's laid-out size, so a view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean blank(Bitmap bitmap) {
        // A freshly created bitmap of the same size and config is fully transparent, so sameAs is
        // true only when nothing was drawn.
        return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()));
    }

    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
