package cn.bingoogolapple.bgabanner;

/**
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner): the size local banner pictures are
 * decoded within. Only the maximum width and height are used here.
 */
public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
