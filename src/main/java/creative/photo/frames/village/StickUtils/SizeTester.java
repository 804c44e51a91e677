package creative.photo.frames.village.StickUtils;

import android.graphics.RectF;

/**
 * Fit test used by the size search: negative means the size fits, positive means too big, 0 stops
 * the search.
 */
interface SizeTester {
    /**
     *
     * @param suggestedSize
     *            Size of text to be tested
     * @param availableSpace
     *            available space in which text must fit
     * @return an integer < 0 if after applying {@code suggestedSize} to
     *         text, it takes less space than {@code availableSpace}, > 0
     *         otherwise
     */
    public int testSize(final int suggestedSize, final RectF availableSpace);
}
