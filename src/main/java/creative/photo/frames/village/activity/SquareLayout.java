package creative.photo.frames.village.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A width spec of EXACTLY 480px is reused as the height spec, so children are laid out in
	 * 480x480 and any XML height is ignored.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Simply a View that is measured to always be square (its height equals
		// its width)
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
