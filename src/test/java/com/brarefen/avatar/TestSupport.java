package com.brarefen.avatar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** Shared by the tests: pictures for the image stand-in, and waiting for the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Writes count small PNGs named 0000.png, 0001.png, ... into root/keyword. */
    public static Path pictures(Path root, String keyword, int count) throws Exception {
        Path dir = Files.createDirectories(root.resolve(keyword));
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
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
}
