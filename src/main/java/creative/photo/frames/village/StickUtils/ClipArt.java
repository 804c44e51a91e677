/*
 * Builds a draggable clip-art sticker from R.layout.clipart: the given drawable becomes the
 * clipart image's background, with delete, rotate, scale and opacity buttons around it. Separate
 * listener objects do the gesture work; they receive this instance and read and write its package
 * fields, such as layoutParams, the drag offsets and frozen. While frozen is true, opacity and
 * color changes are ignored and dragging moves nothing. setColor and clearBitmap fire a long click
 * so a listener attached by the host can react.
 */
package creative.photo.frames.village.StickUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import creative.photo.frames.village.R;

public class ClipArt extends RelativeLayout {
	boolean frozen = false;
	float scale = 1f;
	int colorIndex = 0;
	ImageView clipArtImage;
	LinearLayout framePanel;
	SeekBar opacityBar;
	LinearLayout mainPanel;
	LinearLayout opacityPanel;
	LinearLayout shapePanel;
	LinearLayout effectPanel;
	ImageButton deleteButton;
	ImageButton rotateButton;
	ImageButton scaleButton;
	ImageButton opacityButton;
	ImageView imageView;
	Bitmap clipBitmap;
	Drawable background;
	Context context;
	RelativeLayout rootLayout;
	RelativeLayout parentView;
	RelativeLayout containerLayout;
	/**
	 * Added to the root's id on each setImageId call and then incremented, so successive calls
	 * give the image different ids.
	 */
	int idOffset;
	/**
	 * Shared with ClipArtTouchListener, which moves the sticker by editing these margins and
	 * setting the params again.
	 */
	RelativeLayout.LayoutParams layoutParams;
	public LayoutInflater inflater;
	int startWidth;
	int startHeight;
	/**
	 * Raw touch position minus the margin at ACTION_DOWN, which keeps the grab point under the
	 * finger during a drag.
	 */
	int dragOffsetX;
	int dragOffsetY;

	int startX;
	int startY;
	int startLeftMargin;
	int startTopMargin;
	int pivotX;
	int pivotY;
	int frameWidth;
	int frameHeight;
	float startRotation;

	public ClipArt(Context context) {
		super(context);
	}

	public ClipArt(Context context, Drawable drawable, SeekBar seekBar, LinearLayout mainPanel, LinearLayout opacityPanel, LinearLayout shapePanel, LinearLayout framePanel, LinearLayout effectPanel) {
		super(context);
		this.context = context;
		rootLayout = this;
		background = drawable;
		opacityBar = seekBar;
		this.mainPanel = mainPanel;
		this.opacityPanel = opacityPanel;
		this.shapePanel = shapePanel;
		this.framePanel = framePanel;
		this.effectPanel = effectPanel;
		dragOffsetX = 0;
		dragOffsetY = 0;
		pivotX = 0;
		pivotY = 0;

		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.clipart, this, true);

		deleteButton = findViewById(R.id.del);
		rotateButton = findViewById(R.id.rotate);
		scaleButton = findViewById(R.id.sacle);
		opacityButton = findViewById(R.id.opacity);
		imageView = findViewById(R.id.image);
		// 350 by 350 pixels; this same object is set on the root below, so later margin edits on
		// the field take effect when it is set again.
		layoutParams = new RelativeLayout.LayoutParams(350, 350);

		rootLayout.setLayoutParams(layoutParams);

		clipArtImage = findViewById(R.id.clipart);
		clipArtImage.setBackgroundDrawable(background);
		clipArtImage.setTag(Integer.valueOf(0));
		setOnTouchListener(new ClipArtTouchListener(this));
		scaleButton.setOnTouchListener(new ClipArtScaleTouchListener(this));
		rotateButton.setOnTouchListener(new ClipArtRotateTouchListener(this));
		deleteButton.setOnClickListener(new ClipArtDeleteClickListener(this));
		opacityButton.setOnClickListener(new ClipArtOpacityClickListener(this));

	}

	public void hideControls() {
		deleteButton.setVisibility(View.INVISIBLE);
		rotateButton.setVisibility(View.INVISIBLE);
		scaleButton.setVisibility(View.INVISIBLE);
		imageView.setVisibility(View.INVISIBLE);
		opacityButton.setVisibility(View.INVISIBLE);
	}

	public ImageView getClipArtImage() {
		return clipArtImage;
	}

	public float getClipArtAlpha() {
		// Drawable alpha runs from 0 to 255, so an alpha of 128 returns about 0.502.
		return clipArtImage.getBackground().getAlpha() / 255f;
	}

	public void setOpacity(int opacity) {
		if(!frozen) {
			Log.e("freeze", "" + frozen);
			// mutate() gives this drawable its own state, so the new alpha does not carry over to
			// other drawables loaded from the same resource.
			clipArtImage.getBackground().mutate().setAlpha(opacity);
		}
	}

	public void clearBitmap() {
		clipBitmap = null;
		rootLayout.performLongClick();
	}



	public void setColor(int color) {
		if(!frozen) {

			// Each output channel is 0.33 times the sum of the input red, green and blue, plus the
			// chosen color's channel as an offset. The image turns grey and shifts toward the
			// color: a black pixel becomes exactly the color, while white gives about 252 plus the
			// offset, clamped to 255.
			float[] colorMatrix = {
					0.33f, 0.33f, 0.33f, 0.0f, Color.red(color),
					0.33f, 0.33f, 0.33f, 0.0f, Color.green(color),
					0.33f, 0.33f, 0.33f, 0.0f, Color.blue(color),
					0.0f, 0.0f, 0.0f, 1.0f, 0.0f}; // Leave Alpha values untouched
			ColorMatrixColorFilter colorMat = new ColorMatrixColorFilter(colorMatrix);
			clipArtImage.getBackground().setColorFilter(colorMat);
			// The tag records the last applied color; it holds 0 until setColor runs.
			clipArtImage.setTag(Integer.valueOf(color));

			rootLayout.performLongClick();
		}
	}

	public void setFreeze(boolean frozen) {
		this.frozen = frozen;
	}

	public void setImageId() {
		clipArtImage.setId(rootLayout.getId() + idOffset);
		idOffset += 1;
	}
 
	public void setLocation() {
		parentView = (RelativeLayout)getParent();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rootLayout.getLayoutParams();
		// Margins fall in [0, parent size - 400) on each axis; for example, a parent 1000 pixels
		// tall gives a top margin from 0 to 599. The parent must already be laid out, or a size of
		// 0 makes the range negative.
		layoutParams.topMargin = ((int)(Math.random() * (double)(parentView.getHeight() - 400)));
		layoutParams.leftMargin = ((int)(Math.random() * (double)(parentView.getWidth() - 400)));
		rootLayout.setLayoutParams(layoutParams);
	}

	public void showControls() {
		deleteButton.setVisibility(View.VISIBLE);
		rotateButton.setVisibility(View.VISIBLE);
		scaleButton.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.VISIBLE);
		opacityButton.setVisibility(View.VISIBLE);
	}
}
