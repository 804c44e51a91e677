/*
 * Picks the largest whole-pixel text size between minTextSize and maxTextSize at which the current
 * text fits the view's measured area inside its compound padding, and applies it. Changes to the
 * text, the size limits, the line limits or the view size all lead to adjustTextSize. It fills
 * availableBounds and availableWidth, then binary searches with a TextSizeTester that measures on
 * textPaint. Fitted sizes can be cached by text length, and setters that change the limits clear
 * that cache. Calls made before init are ignored through the initialized flag.
 */
package creative.photo.frames.village.StickUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoResizeTextView extends TextView {
	/**
	 * Sentinel for unlimited lines; TextSizeTester compares getMaxLines() against the literal -1,
	 * so the two must stay equal.
	 */
	private static final int NO_LINE_LIMIT = -1;

	RectF textBounds = new RectF();

	/**
	 * Copy of the view's paint used only to measure trial sizes, so the search never changes the
	 * paint that draws the text.
	 */
	TextPaint textPaint;
	float lineSpacingMultiplier = 1.0f;
	float lineSpacingExtra = 0.0f;
	/**
	 * Upper bound in pixels; init seeds it from getTextSize(), which already returns pixels.
	 */
	private float maxTextSize;
	private float minTextSize = 20;
	private boolean cacheEnabled = true;
	private final SizeTester sizeTester = new TextSizeTester(this);
	private boolean initialized;
	private int maxLines;
	private RectF availableBounds;
	/**
	 * Maps text length to a fitted pixel size; a stored 0 reads the same as a missing entry.
	 */
	private SparseIntArray sizeCache;
	int availableWidth;

	public AutoResizeTextView(final Context context) {
		super(context);
		init();
	}

	public AutoResizeTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoResizeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		textPaint = new TextPaint(getPaint());
		maxTextSize = getTextSize();
		availableBounds = new RectF();
		sizeCache = new SparseIntArray();

		// maxLines has no field initializer, so a value set by setMaxLines or setLines during the
		// superclass constructor survives to this check.
		if(maxLines == 0)
			// no value was assigned during construction
			maxLines = NO_LINE_LIMIT;

		initialized = true;
	}

	@Override
	public void setText(final CharSequence text, final BufferType type) {
		super.setText(text, type);
		adjustTextSize(getText().toString());
	}
	@Override
	public void setTextSize(final float size) {
		// The argument is read as sp and stored as a pixel upper bound; sizes cached under the old
		// bound are dropped.
		maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
		sizeCache.clear();
		adjustTextSize(getText().toString());
	}

	@Override
	public void setTypeface(Typeface tf) {
		// textPaint is only created in init, so a typeface set before init needs the paint made
		// here.
		if(textPaint == null) textPaint = new TextPaint(getPaint());
		textPaint.setTypeface(tf);
		super.setTypeface(tf);
	}

	@Override
	public void setMaxLines(final int maxLines) {
		super.setMaxLines(maxLines);
		this.maxLines = maxLines;
		reAdjust();
	}

	@Override
	public int getMaxLines() {
		return maxLines;
	}

	@Override
	public void setSingleLine() {
		super.setSingleLine();
		maxLines = 1;
		reAdjust();
	}

	@Override
	public void setSingleLine(final boolean singleLine) {
		super.setSingleLine(singleLine);
		if(singleLine)
			maxLines = 1;
		else
			maxLines = NO_LINE_LIMIT;
		reAdjust();
	}

	@Override
	public void setLines(final int lines) {
		super.setLines(lines);
		maxLines = lines;
		reAdjust();
	}

	@Override
	public void setTextSize(final int unit, final float size) {
		final Context context = getContext();
		final Resources r = context == null? Resources.getSystem() : context.getResources();
		maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
		sizeCache.clear();
		adjustTextSize(getText().toString());
	}

	@Override
	public void setLineSpacing(final float add, final float mult) {
		super.setLineSpacing(add, mult);
		lineSpacingMultiplier = mult;
		lineSpacingExtra = add;
	}

	public void setMinTextSize(final float minTextSize) {
		this.minTextSize = minTextSize;
		sizeCache.clear();
		reAdjust();
	}

	private void reAdjust() {
		adjustTextSize(getText().toString());
	}

	private void adjustTextSize(final String text) {
		if(!initialized) return;
		final int startSize = (int)minTextSize;
		final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
		availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		availableBounds.right = availableWidth;
		availableBounds.bottom = heightLimit;
		// Goes through super with pixels, because this class's own setTextSize overrides would
		// replace maxTextSize and clear the cache.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, binarySearch(startSize, (int)maxTextSize, sizeTester, availableBounds));
	}

	public void setCacheEnabled(final boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
		sizeCache.clear();
		adjustTextSize(getText().toString());
	}

	/**
	 * With caching on, texts of equal length share one fitted size, and a cached 0 makes it search
	 * again.
	 */
	private int binarySearch(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
		final int lastBest;
		if(!cacheEnabled) lastBest = AutoResizeTextView.searchFittingSize(start, end, sizeTester, availableSpace);
		// search with cache, keyed by text length:
		else {
			final String text = getText().toString();
			final int key = text == null? 0 : text.length();
			lastBest = sizeCache.get(key);
			if(lastBest == 0) {
				final int value = AutoResizeTextView.searchFittingSize(start, end, sizeTester, availableSpace);
				sizeCache.put(key, value);
				return value;
			}
			else
				return lastBest;
		}
		return lastBest;
	}

	/**
	 * Tries sizes from start to end - 1, so end itself is never tested. lastBest follows the
	 * search bounds rather than the last size that fitted. For example, start 20 and end 30 with
	 * sizes up to 26 fitting tries 24 (fits, lo 25), 27 (too big, hi 26), 25, then 26, and returns
	 * 26. If no size fits, it returns start - 1.
	 */
	private static int searchFittingSize(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
		int lastBest = start;
		int lo = start;
		int hi = end - 1;
		int mid = 0;
		while(lo <= hi) {
			// Parsed as (lo + hi) >>> 1, since + binds tighter than >>>.
			mid = lo + hi >>> 1;
			final int midValCmp = sizeTester.testSize(mid, availableSpace);
			if(midValCmp < 0) {
				lastBest = lo;
				lo = mid + 1;
			}
			else if(midValCmp > 0) {
				hi = mid - 1;
				lastBest = hi;
			}
			else
				return mid;
		}
		// make sure to return last best
		// this is what should always be returned
		return lastBest;
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		reAdjust();
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		// Cleared before the readjust below, so sizes fitted for the old dimensions are not
		// reused, including those found while the view measured 0 by 0.
		sizeCache.clear();
		super.onSizeChanged(w, h, oldw, oldh);
		if(w != oldw || h != oldh) reAdjust();
	}

}
