/*
 * Drives the picture detail screen under Robolectric. Before each test, numbered pictures are
 * written into a temporary folder, that folder is served, and the screen is opened for the picture
 * named 0003. Tests act through clicks and lifecycle calls. They read the outcome back from the
 * heart icon's resource id, the latest toast, the content resolver's inserts, the queue of started
 * activities and the mark stored in the app database. Loading and storing finish asynchronously,
 * so checks poll with TestSupport.waitUntil instead of asserting at once.
 */
package com.brarefen.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarefen.avatar.common.App;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.entitys.LikeMark;
import com.brarefen.avatar.ui.mime.activity.ImgDetailActivity;
import com.brarefen.stub.ImageServer;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import io.reactivex.schedulers.Schedulers;

/** The avatar detail screen (picture, title, mark, download, share). */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static final String URL = "https://image.baidu.com/detail/0003.png";
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The platform's permission request intent carries the asked names under this extra key;
     * answer reads it from the request and sends it back in the reply.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ImageServer server;
    private ActivityController<ImgDetailActivity> controller;
    private ImgDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        // The pictures must exist before the server starts over the folder.
        TestSupport.pictures(folder.getRoot().toPath(), "detail", 4);
        server = ImageServer.start(folder.getRoot().toPath());
        // Each test begins on a screen whose picture and stored mark have already loaded.
        open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the avatar detail of the picture as the galleries do. */
    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class)
                .putExtra(ImgDetailActivity.ARG_IMG_TYPE, ImgType.AVATAR)
                .putExtra(ImgDetailActivity.ARG_BAIDU_IMG, new BaiduImg(URL, "0003"));
        // The controller is kept in a field so the heart test can pause, resume and destroy this
        // same activity.
        controller = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup();
        detail = controller.get();
        // The wait needs two things: a drawable not created from the placeholder, which proves the
        // picture arrived, and a non-null likeMark field read by reflection. The reopen in the
        // heart test depends on this wait to see the stored mark.
        ImageView picture = detail.findViewById(R.id.avatar_img);
        // the heart can be tapped once the screen has looked up the stored mark (its likeMark)
        TestSupport.waitUntil("picture and stored mark", () -> picture.getDrawable() != null
                && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.img_placeholder
                && ReflectionHelpers.getField(detail, "likeMark") != null);
    }

    private boolean heart() {
        ImageView love = detail.findViewById(R.id.ic_love);
        // The heart counts as marked only when its drawable came from ic_love_filled; any other
        // resource reads as unmarked.
        return shadowOf(love.getDrawable()).getCreatedFromResId() == R.mipmap.ic_love_filled;
    }

    private static LikeMark stored() {
        // The lookup runs on the io scheduler and this method blocks for its answer. Any error
        // becomes an unmarked LikeMark, so a polling wait keeps trying instead of failing.
        return App.appDatabase.likeMarkDao().findByUrl(URL).subscribeOn(Schedulers.io())
                .onErrorReturnItem(new LikeMark(URL, "", false)).blockingGet();
    }

    /** The latest toast's text: a plain one, or one with its own view (ToastUtils). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast that has its own view is read from its android.R.id.message TextView. A null
        // toast or a plain one falls back to the shadow's latest text.
        View view = toast == null ? null : toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The share sheet among the started activities (the permission request is one too), or null. */
    private static Intent chooser(ShadowActivity shadow) {
        // Each getNextStartedActivity call removes an intent from the queue. Intents before the
        // chooser are therefore dropped, and a later call only sees activities started after this
        // one.
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    /** Answers the storage request the screen made, as the system's permission dialog does. */
    private static void answer(ShadowActivity shadow, int result) {
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The request must ask for exactly read and then write storage, in that order.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.getStringArrayExtra(NAMES)));
        // The result code is always RESULT_OK. The grant or the denial travels in the
        // per-permission results array, with the same value for both entries.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(NAMES, STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }

    @Test
    public void heartMarksAndTheMarkIsStoredOnEachPauseAndShownAgain() throws Exception {
        assertEquals("0003", ((TextView) detail.findViewById(com.hjq.bar.R.id.title_bar_title)).getText().toString());
        View love = detail.findViewById(R.id.ic_love);
        // Three taps go off, on, off, on, so the picture is marked when the screen pauses.
        assertTrue(!heart());
        love.performClick();
        assertTrue(heart());
        love.performClick();
        assertTrue(!heart());
        love.performClick();
        // The mark reaches the database on pause, which is why the test waits only after each
        // pause and not after each tap.
        controller.pause();
        TestSupport.waitUntil("mark stored", () -> stored().marked);
        // back on the screen (e.g. from another app), unmarked, left again
        controller.resume();
        love.performClick();
        controller.pause();
        TestSupport.waitUntil("unmark stored", () -> !stored().marked);
        controller.resume();
        love.performClick();
        // Tearing the activity down fully must still leave the last state stored.
        controller.pause().stop().destroy();
        TestSupport.waitUntil("mark stored again", () -> stored().marked);

        // open builds a new activity, so the filled heart can only come from the mark read back
        // from the database.
        open();
        assertTrue(heart());
    }

    @Test
    public void downloadSavesToPicturesAndShareAsksForStorageFirst() throws Exception {
        // The download goes through a MediaStore insert into the external images table, which is
        // checked below together with the saved toast.
        detail.findViewById(R.id.ic_download).performClick();
        TestSupport.waitUntil("saved toast", () -> "图片保存成功".equals(toast()));
        assertTrue(shadowOf(detail.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));

        // as on a device: the public folders sit in the external storage root, Pictures among them
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The shared file is looked for in this folder further down.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        ShadowActivity shadow = shadowOf(detail);
        detail.findViewById(R.id.set_qq_avatar).performClick();
        // Denying the request must show the refusal toast and start no share sheet.
        answer(shadow, PackageManager.PERMISSION_DENIED);
        TestSupport.waitUntil("refused toast", () -> "请授予文件访问权限".equals(toast()));
        assertEquals(null, chooser(shadow));

        assertEquals("分享", TestSupport.rightWord(detail));
        detail.findViewById(com.hjq.bar.R.id.title_bar_right).performClick();
        // The grant is recorded in the shadow application before the answer arrives. Later
        // permission checks see it, and the final step relies on that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(shadow, PackageManager.PERMISSION_GRANTED);
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, because each chooser
        // call removes the intents it reads.
        TestSupport.waitUntil("share sheet", () -> (chooser[0] = chooser(shadow)) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's last segment must name a non-empty file in Pictures.
        assertTrue(new File(pictures, stream.getLastPathSegment()).length() > 0);

        // access already granted: shared without asking again
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // The same request object afterwards shows that this share made no new permission request.
        detail.findViewById(R.id.set_qq_avatar).performClick();
        TestSupport.waitUntil("share sheet without asking", () -> chooser(shadow) != null);
        assertSame(asked, shadow.getLastRequestedPermission());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadAndShareOfAPictureThatIsGoneOrBrokenSayTheyFailed() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        // Granting up front means neither download nor share stops to ask for storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Path picture = folder.getRoot().toPath().resolve("detail/0003.png");
        // With the served file deleted, the download and the share that follow must both report
        // failure.
        Files.delete(picture);
        detail.findViewById(R.id.ic_download).performClick();
        TestSupport.waitUntil("save failed toast", () -> "图片保存失败".equals(toast()));
        detail.findViewById(com.hjq.bar.R.id.title_bar_right).performClick();
        TestSupport.waitUntil("share failed toast", () -> "分享失败".equals(toast()));

        // The file now exists, but its bytes are not an image.
        Files.write(picture, "no picture".getBytes());
        // Clearing the toasts stops the earlier share-failed toast from satisfying the next wait.
        ShadowToast.reset();
        detail.findViewById(com.hjq.bar.R.id.title_bar_right).performClick();
        TestSupport.waitUntil("share failed toast", () -> "分享失败".equals(toast()));
        // A failed share must not leave a partly written file in Pictures.
        assertEquals("no empty file left", 0, pictures.list().length);
        assertNull(chooser(shadowOf(detail)));
    }
}
