/*
 * Builds colour gradients by linear interpolation of each ARGB channel. getMiddleColor blends two
 * colours, getSeparateColor places evenly spaced blends between two end colours, and
 * getDecreaseColor fades a colour toward white by dropping the white end of such a gradient.
 */
package com.brarefen.avatar.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class ColorUtil {
    public static int getMiddleColor(int fromColor, int toColor, float weight) {
        int fa = Color.alpha(fromColor), fr = Color.red(fromColor), fg = Color.green(fromColor), fb = Color.blue(fromColor);
        int ta = Color.alpha(toColor), tr = Color.red(toColor), tg = Color.green(toColor), tb = Color.blue(toColor);

        // Each channel moves weight of the way from start to end and is truncated toward zero, so
        // red 0 to 255 at weight 0.5 gives 127.
        int ma = (int) (fa + (ta - fa) * weight);
        int mr = (int) (fr + (tr - fr) * weight);
        int mg = (int) (fg + (tg - fg) * weight);
        int mb = (int) (fb + (tb - fb) * weight);
        return Color.argb(ma, mr, mg, mb);
    }

    /**
     * totalSize counts both end colours, and any value below 3 throws. Example: black to white
     * with totalSize 3 gives black, the 0.5 blend, then white.
     */
    public static List<Integer> getSeparateColor(@ColorInt int fromColor, int toColor, int totalSize) {
        if (totalSize < 3) {
            throw new RuntimeException("totalSize 必须大于 3");
        }
        List<Integer> separateColors = new ArrayList<>();
        separateColors.add(fromColor);
        int separationCount = totalSize - 1;
        for (int i = 1; i < separationCount; i++) {
            int middleColor = getMiddleColor(fromColor, toColor, i / (float) separationCount);
            separateColors.add(middleColor);
        }
        separateColors.add(toColor);
        return separateColors;
    }

    public static List<Integer> getDecreaseColor(@ColorInt int fromColor, int decreaseCount) {
        int toColor = Color.WHITE;
        // Asking for decreaseCount + 1 colours and then removing the final white leaves
        // decreaseCount colours starting at fromColor. A decreaseCount below 2 makes
        // getSeparateColor throw.
        List<Integer> separateColors = getSeparateColor(fromColor, toColor, decreaseCount + 1);
        separateColors.remove(separateColors.size() - 1);
        return separateColors;
    }
}
