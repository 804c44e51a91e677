/*
 * Tests one trial size for AutoResizeTextView. It sets the size on the view's measuring paint,
 * writes the text's extent into view.textBounds, and returns -1 when that fits availableSpace,
 * otherwise 1, never 0. A single line is measured by its width and the font spacing. Otherwise a
 * StaticLayout wrapped at availableWidth is built: too many lines counts as too big, and the
 * widest line gives the width.
 */
package creative.photo.frames.village.StickUtils;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build.VERSION_CODES;
import android.text.Layout;
import android.text.StaticLayout;

class TextSizeTester implements SizeTester {
	final AutoResizeTextView view;

	TextSizeTester(final AutoResizeTextView view) {
		this.view = view;
	}

	@TargetApi(VERSION_CODES.JELLY_BEAN)
	@Override
	public int testSize(int suggestedSize, final RectF availableSpace) {
		view.textPaint.setTextSize(suggestedSize);
		String text = view.getText().toString();
		boolean singleLine = view.getMaxLines() == 1;
		if(singleLine) {
			view.textBounds.bottom = view.textPaint.getFontSpacing();
			view.textBounds.right = view.textPaint.measureText(text);
		}
		// multiline
		else {

			final StaticLayout layout = new StaticLayout(text, view.textPaint, view.availableWidth, Layout.Alignment.ALIGN_NORMAL, view.lineSpacingMultiplier, view.lineSpacingExtra, true);
			// return early if we have more lines
			if(view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines()) return 1;
			view.textBounds.bottom = layout.getHeight();
			int maxWidth = -1;
			for(int i = 0; i < layout.getLineCount(); i++)
				if(maxWidth < layout.getLineWidth(i)) maxWidth = (int)layout.getLineWidth(i);

			view.textBounds.right = maxWidth;
		}

		view.textBounds.offsetTo(0, 0);
		// RectF.contains returns false when availableSpace is empty, as when the view is still
		// unmeasured, so every size then counts as too big.
		if(availableSpace.contains(view.textBounds))
			return -1;

		else
			return 1;
	}
}
