/*
 * Runs the app once from a JUnit test so its first screen can be looked at without a device.
 * Control goes from resolving the launcher activity, through a full Robolectric lifecycle and a
 * main-looper idle, to drawing the window and any showing dialog into one bitmap. Both folders
 * come from system properties, and the image server is stopped in a finally block whatever step
 * fails.
 */
package com.brarefen.avatar;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.brarefen.stub.ImageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): serves the stand-in images from stubs/images, starts the app's
 * launcher activity from its manifest under Robolectric, and saves what the screen shows as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ImageServer server = ImageServer.start(Paths.get(System.getProperty("stub.images")));
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // The query is limited to the app's own package, so only activities from its manifest
            // can match.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            assertTrue("no launcher activity in the manifest", !found.isEmpty());
            // The first match is taken, and its class is also set on the intent, so the activity
            // receives the same launcher intent a home screen would send.
            launch.setClassName(app, found.get(0).activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
            // setup() runs create, start, resume and makes the window visible; idling the main
            // looper then runs the tasks those steps queued before anything is drawn.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so this step needs setup to have
            // measured the window; a zero width or height makes createBitmap throw.
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            decor.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // A dialog is a window of its own: dim the screen and draw it centred on top.
                canvas.drawColor(Color.argb(0x99, 0, 0, 0));
                View d = dialog.getWindow().getDecorView();
                canvas.save();
                // Worked example: a 1080-pixel-wide screen and a 900-pixel-wide dialog give an x
                // offset of 90. Save and restore keep this shift from affecting anything drawn
                // later.
                canvas.translate((screen.getWidth() - d.getWidth()) / 2f, (screen.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
            File out = new File(System.getProperty("stub.outDir"), "start-screen.png");
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                screen.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screen saved to " + out);
        } finally {
            server.stop();
        }
    }
}
