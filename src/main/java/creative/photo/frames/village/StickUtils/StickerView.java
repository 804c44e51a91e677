/*
 * Provides the frame shared by stickers: a subclass's content view, a border image over it, and
 * scale, delete and opacity icons at the bottom-right, top-right and bottom-left corners. Sizes
 * are given in dp and converted by dpToPx: the box is 100 dp square and each icon 30 dp. Content
 * and border are inset by half an icon, so the icons sit across the border's corners. Touches on
 * the sticker and on the scale icon go to one StickerTouchListener built with this view. Clicks on
 * the delete and opacity icons each go to their own listener.
 */
package creative.photo.frames.village.StickUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import creative.photo.frames.village.R;

public abstract class StickerView extends FrameLayout {
	public static final String VIEW_GROUP_TAG = "com.stickerView";
	private static final int ICON_SIZE_DP = 30;
	private static final int BORDER_SIZE_DP = 100;

	private ImageView borderView;
	private ImageView scaleView;
	private ImageView deleteView;
	private ImageView opacityView;
	double centerX;
	double centerY;
	float initialAngle = -1.0f;
	float downX = -1.0f;
	float downY = -1.0f;
	float lastX = -1.0f;

	double initialDiagonal = -1.0d;
	double lastDiagonal = -1.0d;

	float rotationPivotX = -1.0f;
	float rotationPivotY = -1.0f;

	float scaleFactor = -1.0f;
	float previousScale = -1.0f;

	float startRotationDeg = -1.0f;
	float currentRotationDeg = -1.0f;

	public StickerView(final Context ctx) {
		super(ctx);
		initViews(ctx);
		// Only this constructor sets hostContext; the other two leave it null.
		hostContext = ctx;
	}

	public StickerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public StickerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Scales by densityDpi / 160 and truncates; for example, at 480 dpi, 30 dp gives 90 px and 100
	 * dp gives 300 px.
	 */
	static int dpToPx(final float dps, final Context context) {
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (int)(displayMetrics.densityDpi / 160f * dps);
	}

	Context hostContext;

	private void initViews(final Context ctx) {
		try {
			borderView = new ImageView(ctx);
			borderView.setImageResource(R.drawable.bordertext);

			this.scaleView = new ImageView(ctx);
			this.deleteView = new ImageView(ctx);
			this.opacityView = new ImageView(ctx);

			this.scaleView.setImageResource(R.drawable.ic_resize_shape);
			this.deleteView.setImageResource(R.drawable.ic_delete_shape);
			this.opacityView.setImageResource(R.drawable.ic_opacity_shape);

			this.setTag("DraggableViewGroup");
			this.borderView.setTag("iv_border");
			this.scaleView.setTag("iv_scale");
			this.deleteView.setTag("iv_delete");
			this.opacityView.setTag("iv_opacity");

			// Half an icon, for example 45 px at 480 dpi, used as the inset on every side of both
			// content and border.
			final int dpPadding = dpToPx(ICON_SIZE_DP, getContext()) / 2;

			final int calculatedBoxSize = dpToPx(BORDER_SIZE_DP, getContext());

			final LayoutParams params = new LayoutParams(calculatedBoxSize, calculatedBoxSize);
			params.gravity = Gravity.CENTER;

			LayoutParams contentParam = null;

			contentParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			contentParam.setMargins(dpPadding, dpPadding, dpPadding, dpPadding);

			final LayoutParams borderParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			borderParam.setMargins(dpPadding, dpPadding, dpPadding, dpPadding);
			LayoutParams scaleParam;
			scaleParam = new LayoutParams(dpToPx(ICON_SIZE_DP, getContext()), dpToPx(ICON_SIZE_DP, getContext()));
			scaleParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;

			LayoutParams deleteParam;
			deleteParam = new LayoutParams(dpToPx(ICON_SIZE_DP, getContext()), dpToPx(ICON_SIZE_DP, getContext()));
			deleteParam.gravity = Gravity.TOP | Gravity.RIGHT;

			LayoutParams opacityParam;
			opacityParam = new LayoutParams(dpToPx(ICON_SIZE_DP, getContext()), dpToPx(ICON_SIZE_DP, getContext()));
			opacityParam.gravity = Gravity.BOTTOM | Gravity.LEFT;

			this.setLayoutParams(params);
			// createContentView runs while this constructor is still executing, so the subclass's
			// own constructor body and field initializers have not run yet.
			this.addView(createContentView(), contentParam);
			this.addView(borderView, borderParam);
			this.addView(scaleView, scaleParam);
			this.addView(deleteView, deleteParam);
			this.addView(opacityView, opacityParam);

			// touchListener is already set here, because field initializers run before the
			// constructor body calls initViews.
			this.setOnTouchListener(touchListener);
			this.scaleView.setOnTouchListener(touchListener);

			this.deleteView.setOnClickListener(new StickerDeleteClickListener(this));
			this.opacityView.setOnClickListener(new StickerOpacityClickListener(this));

		}
		catch(Exception e) {
			// Any exception is only printed, so the sticker can be left without some of its
			// children.
			e.printStackTrace();
		}
	}

	/**
	 * Relies on createContentView returning the same view each time; only a rotationY of exactly
	 * -180 counts as flipped.
	 */
	public boolean isFlipped() {
		return createContentView().getRotationY() == -180f;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Euclidean distance; for example, from (0, 0) to (3, 4) is 5.
	 */
	final double distance(final double fromX, final double fromY, final double toX, final double toY) {
		final double x = toX - fromX;
		final double y = toY - fromY;
		return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
	}

	/**
	 * Subtracts the parent's x and y; for example, x 250 with the parent at x 100 gives 150.
	 */
	private float[] toParentCoords(final float x, final float y) {
		return new float[]{x - ((View)getParent()).getX(), y - ((View)getParent()).getY()};
	}

	abstract void setTextOpacity();

	private OnTouchListener touchListener = new StickerTouchListener(this);

	protected void onGestureEnd() {
		// no-op by default; subclasses may override
	}

	public void setControlItemsHidden() {
		borderView.setVisibility(View.INVISIBLE);
		scaleView.setVisibility(View.INVISIBLE);
		deleteView.setVisibility(View.INVISIBLE);
		opacityView.setVisibility(View.INVISIBLE);
	}

	public void setControlItemsVisible() {
		borderView.setVisibility(View.VISIBLE);
		scaleView.setVisibility(View.VISIBLE);
		deleteView.setVisibility(View.VISIBLE);
		opacityView.setVisibility(View.VISIBLE);
	}

	protected void setControlsVisible(boolean visible) {

	}

	protected abstract View createContentView();
}
