/*
 * A TextView that uses the buttons2.otf asset font. On its first layout it sets its text size in
 * pixels to 1.1 times its width. For example, a width of 50 gives 55 px.
 */
package link.foggy.tryget10;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SmallButton extends TextView {

    private boolean once = true;

    public SmallButton(Context context) {
        super(context);

        init();
    }

    public SmallButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {

        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "buttons2.otf"));

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

        // Because this flag is cleared afterwards, the text size stays at the value from the first
        // measured width.
        if (this.once) {
            int width = this.getWidth();
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 1.1));
            this.once = false;
        }

        super.onLayout(changed, left, top, right, bottom);

    }

}
