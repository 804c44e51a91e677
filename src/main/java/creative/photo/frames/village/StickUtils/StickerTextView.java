package creative.photo.frames.village.StickUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import creative.photo.frames.village.utils.ColorCombinations;
import creative.photo.frames.village.utils.ShapeStore;

/**
 * Text sticker whose content is an AutoResizeTextView.
 */
public class StickerTextView
		extends StickerView {
	AutoResizeTextView textView;
	SeekBar opacitySeekBar;
	Context context;
	/**
	 * Static panels are shared by every instance, and each construction replaces them.
	 */
	public static LinearLayout opacityPanel;
	public static LinearLayout fontPanel, shaderPanel, colorPanel, gradientPanel;

	public StickerTextView(Context context, AttributeSet attrs, int paramInt) {
		// The attribute constructors leave opacitySeekBar and the context field unset.
		super(context, attrs, paramInt);
	}

	public StickerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickerTextView(Context context, SeekBar seekBar, LinearLayout panel, LinearLayout panel2, LinearLayout panel3, LinearLayout panel4, LinearLayout panel5) {
		// The superclass constructor calls createContentView before this body runs; textView has
		// no initializer, so the view made then is kept.
		super(context);
		this.context = context;
		opacityPanel = panel;
		opacitySeekBar = seekBar;
		fontPanel = panel2;
		shaderPanel = panel3;
		colorPanel = panel4;
		gradientPanel = panel5;
	}


	/**
	 * Divides by scaledDensity, so 60 px at 3.0 gives 20 sp.
	 */
	public static float pixelsToSp(Context context, float px) {
		return px / context.getResources().getDisplayMetrics().scaledDensity;
	}

	@Override
	public void setTextOpacity() {
		fontPanel.setVisibility(View.GONE);
		shaderPanel.setVisibility(View.GONE);
		colorPanel.setVisibility(View.GONE);
		gradientPanel.setVisibility(View.GONE);
		opacityPanel.setVisibility(View.VISIBLE);
		opacitySeekBar.setOnSeekBarChangeListener(new TextOpacitySeekBarListener(this));
	}

	@Override
	public View createContentView() {
		// Returns the same view on every call.
		if(textView != null) return textView;
		else {
			textView = new AutoResizeTextView(getContext());
			textView.setGravity(Gravity.CENTER);
			// Sets only the upper bound, in scaled pixels; the text then shrinks to fit.
			textView.setTextSize(800.0F);
			textView.setShadowLayer(0.0F, -1.0F, 1.0F, Color.DKGRAY);
			FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
			// 17 is Gravity.CENTER.
			localLayoutParams.gravity = 17;
			textView.setLayoutParams(localLayoutParams);
			return textView;
		}
	}

	public void settypeface(Typeface typeface) {
		if(textView != null) {
			textView.setTypeface(typeface);
		}
	}

	public void setshader(int i, boolean shader) {
		if(textView != null) {
			if(shader) {
				// i indexes ShapeStore.patterns; the bitmap is decoded again on every call.
				Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), ShapeStore.patterns.get(i).getValue());
				BitmapShader localBitmapShader = new BitmapShader(localBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				this.textView.getPaint().setShader(localBitmapShader);
			}
			else this.textView.getPaint().setShader(null);
		}
	}


	/**
	 * Only 0 to 13 pick a palette. Any other value leaves an empty array, which LinearGradient
	 * rejects; that is caught and the old shader stays.
	 */
	public void setColorCombinationShaderAddText(int i, boolean enabled) {
		if(enabled) {
			int[] arrayOfInt = new int[0];
			try {
				if(i == 0)
					arrayOfInt = ColorCombinations.gradientColors0();
				else if(i == 1)
					arrayOfInt = ColorCombinations.gradientColors1();
				else if(i == 2)
					arrayOfInt = ColorCombinations.gradientColors2();
				else if(i == 3)
					arrayOfInt = ColorCombinations.gradientColors3();
				else if(i == 4)
					arrayOfInt = ColorCombinations.gradientColors4();
				else if(i == 5)
					arrayOfInt = ColorCombinations.gradientColors5();
				else if(i == 6)
					arrayOfInt = ColorCombinations.gradientColors6();
				else if(i == 7)
					arrayOfInt = ColorCombinations.gradientColors7();
				else if(i == 8)
					arrayOfInt = ColorCombinations.gradientColors8();
				else if(i == 9)
					arrayOfInt = ColorCombinations.gradientColors9();
				else if(i == 10)
					arrayOfInt = ColorCombinations.gradientColors10();
				else if(i == 11)
					arrayOfInt = ColorCombinations.gradientColors11();
				else if(i == 12)
					arrayOfInt = ColorCombinations.gradientColors12();
				else if(i == 13)
					arrayOfInt = ColorCombinations.gradientColors13();
				// 150 px vertical gradient mirrored along its length; the 180 degree turn about
				// the origin reverses its direction.
				Shader localLinearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, 150.0F, arrayOfInt, null, Shader.TileMode.MIRROR);
				Matrix localMatrix = new Matrix();
				localMatrix.setRotate(180.0F);
				localLinearGradient.setLocalMatrix(localMatrix);
				this.textView.getPaint().setShader(localLinearGradient);
			}
			catch(Exception localException) {
				localException.printStackTrace();
			}
		}
	}


	/**
	 * 0 is the fully transparent color int, so it shows as black.
	 */
	public void settextcolor(int i) {
		if(i == 0) textView.setTextColor(Color.BLACK);
		else textView.setTextColor(i);
	}

	/**
	 * Null before the content view exists.
	 */
	public String getText() {
		return textView != null? textView.getText().toString() : null;
	}

	public void settext(String s) {
		if(textView != null) textView.setText(s);
	}

	@Override
	protected void setControlsVisible(boolean visible) {
		super.setControlsVisible(visible);
	}
}
