/*
 * Builds a movable clip-art sticker. It inflates the shape layout into itself, shows the bitmap as
 * the clip-art background, and attaches the drag, resize, rotate, delete and opacity listeners,
 * which read and write this view's package-level fields directly. Those gestures share the start
 * coordinates, margins and layoutParams, so a gesture's ACTION_DOWN must run before its moves. The
 * frozen flag blocks the resize, rotate, delete and opacity-button listeners, the drag movement,
 * and the opacity and color setters. Several methods cast getParent() to RelativeLayout, so the
 * view must sit in one.
 */
package creative.photo.frames.village.ShapeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import creative.photo.frames.village.R;

public class ShapeView extends RelativeLayout {

    Bitmap clipArtBitmap;
    Context context;

    RelativeLayout container;
    /**
     * Added to the shape's id by setImageId and then incremented, so each call hands out the next
     * id.
     */
    int idOffset;
    RelativeLayout parentLayout;
    /**
     * Panels owned by the surrounding screen; the delete and opacity listeners switch their
     * visibility.
     */
    LinearLayout mainPanel, shapePanel, effectPanel, opacityPanel, framePanel;
    SeekBar opacitySeekBar;
    int shapeProgressValue;
    /**
     * Gesture scratch values shared by the listeners. Drag and resize store raw screen positions
     * or offsets here, while rotate stores parent-relative vectors from the pivot.
     */
    int startX, startY, startWidth, startHeight, startLeftMargin, startTopMargin,
            pivotX, pivotY;
    /**
     * When true, gestures and the opacity and color setters leave the shape unchanged.
     */
    boolean frozen=false;

    /**
     * Last alpha set from the seek bar, on the 0-255 scale.
     */
    int opacity = 0;
    float startRotation;

    public LayoutInflater inflater;
    RelativeLayout rootLayout;
    RelativeLayout shapeLayout;
    ImageView clipArtView, borderView;
    ImageButton deleteButton, rotateButton, scaleButton, opacityButton;
    Bitmap previewBitmap;
    /**
     * Shared by the listeners; the resize and rotate listeners reload it from the view before use.
     */
    RelativeLayout.LayoutParams layoutParams;

    public ShapeView(Context context, Bitmap clipArtBitmap, SeekBar opacitySeekBar, LinearLayout opacityPanel, LinearLayout mainPanel,
                     LinearLayout shapePanel,LinearLayout framePanel, LinearLayout effectPanel) {
        super(context);

        this.context = context;
        // shapeLayout is this view itself, so the listeners' shapeLayout calls act on the sticker.
        this.shapeLayout = this;
        this.clipArtBitmap = clipArtBitmap;
        this.opacityPanel = opacityPanel;
        this.opacitySeekBar = opacitySeekBar;
        this.mainPanel = mainPanel;
        this.shapePanel = shapePanel;
        this.framePanel = framePanel;
        this.effectPanel = effectPanel;

        startX = startY = pivotX = pivotY = 0;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.shape,this,true);

        deleteButton = findViewById(R.id.del) ;
        rotateButton =  findViewById(R.id.rotate) ;
        scaleButton =  findViewById(R.id.sacle) ;
        opacityButton =  findViewById(R.id.opacity) ;
        borderView=findViewById(R.id.image);

        // Every sticker starts at 500 by 500 pixels with zero margins.
        layoutParams = new RelativeLayout.LayoutParams(500, 500);
        shapeLayout.setLayoutParams(layoutParams);

        clipArtView = findViewById(R.id.clipart);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), this.clipArtBitmap);
        clipArtView.setBackground(drawable);

        // The whole sticker drags, while the buttons get their own resize, rotate, delete and
        // opacity handlers.
        setOnTouchListener(new DragTouchListener(this));
        scaleButton.setOnTouchListener(new ResizeTouchListener(this));
        rotateButton.setOnTouchListener(new RotateTouchListener(this));
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        opacityButton.setOnClickListener(new OpacityClickListener(this));
    }

    public int getShapeProgressValue() {
        return shapeProgressValue;
    }

    public void setShapeProgressValue(int shapeProgressValue) {
        this.shapeProgressValue = shapeProgressValue;
    }

    public void hideControls() {
        deleteButton.setVisibility(INVISIBLE);
        rotateButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        borderView.setVisibility(INVISIBLE);
        opacityButton.setVisibility(INVISIBLE);
    }

    public ImageView getClipArtView() {
        return clipArtView;
    }

    public float getClipArtAlpha() {
        // Converts the 0-255 drawable alpha to 0-1; an alpha of 255 gives 1.0 and 0 gives 0.0.
        return clipArtView.getBackground().getAlpha() / 255f;
    }

    public void setOpacity(int opacity) {
            if (!frozen)
            {
                Log.e("freeze",""+frozen);
                // The drawable reads the value on a 0-255 scale; the opacity field is left
                // unchanged here.
                clipArtView.getBackground().setAlpha(opacity);
            }
    }

    public void setColor(int color) {
        if (!frozen) {
            // Grayscale the clip art and tint it with the given color
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{
                    0.33f, 0.33f, 0.33f, 0, Color.red(color),
                    0.33f, 0.33f, 0.33f, 0, Color.green(color),
                    0.33f, 0.33f, 0.33f, 0, Color.blue(color),
                    0, 0, 0, 1, 0
            });
            clipArtView.getBackground().setColorFilter(colorFilter);
            // The tag keeps the applied color for later lookup. Each output channel is 0.33 times
            // the sum of the pixel's RGB plus that channel of the color: a 100,100,100 pixel with
            // red 200 ends near 299, and the result is clamped to 255.
            clipArtView.setTag(color);
            // Fires any long-click listener after the color changes.
            shapeLayout.performLongClick();
        }
    }

    public void setFreeze(boolean frozen) {
        this.frozen = frozen;
    }

    public void setImageId() {
        // While idOffset is 0, the clip art gets the same id as the shape.
        clipArtView.setId(shapeLayout.getId()+idOffset);
        idOffset++;
    }

    public void setLocation(){
        parentLayout=(RelativeLayout)getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shapeLayout.getLayoutParams();

        // Places the shape at a random spot inside the parent's size less 400: a parent 1000 high
        // gives a top margin from 0 to 599. The parent must already be laid out, or its size is 0
        // and the margin becomes negative.
        int topMargin=(int)(Math.random()*((parentLayout.getHeight()-400)));
        int leftMargin=(int)(Math.random()*((parentLayout.getWidth()-400)));

        layoutParams.topMargin=topMargin;
        layoutParams.leftMargin=leftMargin;

        shapeLayout.setLayoutParams(layoutParams);
    }

    public void showControls() {
        deleteButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        scaleButton.setVisibility(VISIBLE);
        borderView.setVisibility(VISIBLE);
        opacityButton.setVisibility(VISIBLE);
    }

}
