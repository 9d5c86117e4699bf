package com.brarefen.avatar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Shared by the tests: pictures for the image stand-in, waiting for the main looper, the title
 * bar's right button.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Writes count small PNGs named 0000.png, 0001.png, ... into root/keyword. */
    public static Path pictures(Path root, String keyword, int count) throws Exception {
        Path dir = Files.createDirectories(root.resolve(keyword));
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        for (int i = 0; i < count; i++) {
            Files.write(dir.resolve(String.format("%04d.png", i)), png.toByteArray());
        }
        return dir;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The word on the title bar's right button, after checking that its icon fits in the bar. */
    public static String rightWord(Activity activity) {
        TextView right = activity.findViewById(com.hjq.bar.R.id.title_bar_right);
        int bar = activity.findViewById(com.wywall.havenpaper.R.id.title_bar).getHeight();
        assertTrue("icon taller than the bar", right.getCompoundDrawables()[0].getBounds().height() * 3 / 2 <= bar);
        return right.getText().toString();
    }
}
