/*
 * Makes a sticker whose content is an AutoResizeTextView and offers setters for its text, color,
 * typeface and paint shader. The StickerView constructor calls createContentView before this
 * class's constructor body runs, so the text view is made during superclass construction. Because
 * textView has no field initializer, that instance is kept. The panel fields are static, so all
 * instances share the panels from the last constructor that set them, and setTextOpacity switches
 * those panels over to the opacity bar.
 */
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

import creative.photo.frames.village.utils.ColorPalette;
import creative.photo.frames.village.utils.ShapeStore;

public class StickerTextView
		extends StickerView {
	AutoResizeTextView textView;
	SeekBar opacitySeekBar;
	Context context;
	public static LinearLayout opacityPanel;
	public static LinearLayout mainPanel, shapePanel, framePanel, effectPanel;

	public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StickerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickerTextView(Context context, SeekBar seekBar, LinearLayout opacityPanel, LinearLayout mainPanel, LinearLayout shapePanel, LinearLayout framePanel, LinearLayout effectPanel) {
		super(context);
		this.context = context;
		StickerTextView.opacityPanel = opacityPanel;
		opacitySeekBar = seekBar;
		StickerTextView.mainPanel = mainPanel;
		StickerTextView.shapePanel = shapePanel;
		StickerTextView.framePanel = framePanel;
		StickerTextView.effectPanel = effectPanel;
	}


	/**
	 * Divides by scaledDensity; for example, 60 px at a scaledDensity of 3 gives 20 sp.
	 */
	public static float pixelsToSp(Context context, float px) {
		return px / context.getResources().getDisplayMetrics().scaledDensity;
	}

	@Override
	public void setTextOpacity() {
		mainPanel.setVisibility(View.GONE);
		shapePanel.setVisibility(View.GONE);
		framePanel.setVisibility(View.GONE);
		effectPanel.setVisibility(View.GONE);
		opacityPanel.setVisibility(View.VISIBLE);
		// The new listener is bound to this sticker, and it replaces the bar's previous listener,
		// so the shared seek bar now adjusts this sticker.
		opacitySeekBar.setOnSeekBarChangeListener(new TextOpacitySeekBarListener(this));
	}

	@Override
	public View createContentView() {
		// Returning the existing view matters because StickerView calls this during construction
		// and again in isFlipped, and both must get the same instance.
		if(textView != null) return textView;
		else {
			textView = new AutoResizeTextView(getContext());
			textView.setGravity(Gravity.CENTER);
			// Sets only the upper bound, in scaled pixels; the text then shrinks to fit.
			textView.setTextSize(800.0F);
			textView.setShadowLayer(0.0F, -1.0F, 1.0F, Color.DKGRAY);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			layoutParams.gravity = Gravity.CENTER;
			textView.setLayoutParams(layoutParams);
			return textView;
		}
	}

	public void settypeface(Typeface typeface) {
		if(textView != null) {
			textView.setTypeface(typeface);
		}
	}

	/**
	 * true puts a repeating pattern shader on the text paint; false clears the paint's shader,
	 * which also removes a gradient set by setColorCombinationShaderAddText.
	 */
	public void setshader(int i, boolean shader) {
		if(textView != null) {
			if(shader) {
				// i indexes ShapeStore.patterns; the bitmap is decoded again on every call.
				Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(), ShapeStore.patterns.get(i).getValue());
				BitmapShader patternShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				this.textView.getPaint().setShader(patternShader);
			}
			else this.textView.getPaint().setShader(null);
		}
	}


	/**
	 * Indexes 0 to 13 pick a palette. Any other index leaves colors empty, and LinearGradient
	 * rejects fewer than two colors with an exception; it is caught and printed, and the current
	 * shader stays. With enabled false, nothing changes.
	 */
	public void setColorCombinationShaderAddText(int i, boolean enabled) {
		if(enabled) {
			int[] colors = new int[0];
			try {
				if(i == 0)
					colors = ColorPalette.rainbowColors();
				else if(i == 1)
					colors = ColorPalette.yellowOrangeColors();
				else if(i == 2)
					colors = ColorPalette.redBlueColors();
				else if(i == 3)
					colors = ColorPalette.orangePinkColors();
				else if(i == 4)
					colors = ColorPalette.tealGreyColors();
				else if(i == 5)
					colors = ColorPalette.cyanBlueColors();
				else if(i == 6)
					colors = ColorPalette.yellowGreenColors();
				else if(i == 7)
					colors = ColorPalette.ltBlueGreenColors();
				else if(i == 8)
					colors = ColorPalette.dpOrangeBlueGreyColors();
				else if(i == 9)
					colors = ColorPalette.dpOrangePurpleColors();
				else if(i == 10)
					colors = ColorPalette.tealPinkColors();
				else if(i == 11)
					colors = ColorPalette.purpleOrangeColors();
				else if(i == 12)
					colors = ColorPalette.tealLightBlueColors();
				else if(i == 13)
					colors = ColorPalette.cyanLightGreenColors();
				// The gradient runs along y over 150 px, and MIRROR repeats it back and forth
				// beyond that; the 180° rotation about the origin makes it run the opposite way.
				Shader gradient = new LinearGradient(0.0F, 0.0F, 0.0F, 150.0F, colors, null, Shader.TileMode.MIRROR);
				Matrix matrix = new Matrix();
				matrix.setRotate(180.0F);
				gradient.setLocalMatrix(matrix);
				this.textView.getPaint().setShader(gradient);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 0, which is Color.TRANSPARENT, maps to black, so a fully transparent color cannot be set
	 * through this method.
	 */
	public void settextcolor(int i) {
		if(i == 0) textView.setTextColor(Color.BLACK);
		else textView.setTextColor(i);
	}

	/**
	 * Returns null until the text view exists.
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
