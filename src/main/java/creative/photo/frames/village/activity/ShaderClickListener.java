package creative.photo.frames.village.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import creative.photo.frames.village.utils.ShapeStore;

class ShaderClickListener implements View.OnClickListener {
    final AddtextActivity activity;
    final int index;

    ShaderClickListener(final AddtextActivity activity, final int position) {
        this.activity = activity;
        this.index = position;
    }

    /**
     * Applies the current text first and resets the preview to defaultText. Then it tiles the
     * chosen texture in both directions over the text paint and switches from the gradient to
     * the pattern fill.
     */
    @Override
    public void onClick(View view) {
        activity.setPreviewText(activity.previewText.getText().toString());
        activity.previewText.setText(activity.defaultText);
        Bitmap textureBitmap = BitmapFactory.decodeResource(activity.getResources(), ShapeStore.patterns.get(index).getValue());
        BitmapShader textureShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        activity.previewText.getPaint().setShader(textureShader);
        activity.patternPos = index;
        activity.patternEnabled = true;
        activity.shaderEnabled = false;
    }
}
