/*
 * A TextView drawn with the font1.ttf asset whose height is always 35% of its width, with a text
 * size of 27% of that width set on the first layout.
 */
package link.foggy.tryget10;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class CaptionFontView extends TextView {
    private int heigth;
    private boolean once = true;
    public CaptionFontView(Context context) {
        super(context);
        init();
    }

    public CaptionFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font1.ttf"));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs only on the first layout. It sets the text size from the laid-out width and asks
        // for another layout so the new size takes effect; the flag keeps that request from
        // repeating.
        if (once) {
            int mWidth = getWidth();
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth*0.27));
            once = false;
            requestLayout();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by 35% of the width, keeping the width's mode. A 200-pixel
        // width gives 70.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec)*0.35f), MeasureSpec.getMode(widthMeasureSpec)));
    }
}
