/*
 * A Button that draws with the stylo.ttf asset font and shows its text exactly as written. On its
 * first layout it sets a pixel text size from its own width. The fraction is chosen by view id,
 * and buttons with other ids keep their default size.
 */
package link.foggy.tryget10;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

public class MenuButton extends Button {

    /**
     * Set to false after the first layout, so the size is computed only from the first measured
     * width; later size changes do not rescale the text.
     */
    private boolean once = true;
    private int sWidth;

    public MenuButton(Context context) {
        super(context);
        // Removing the transformation method stops the button from changing its text before
        // display, for example into capitals.
        setTransformationMethod(null);
        init();
    }

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(null);
        init();
    }

    public MenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTransformationMethod(null);
        init();
    }

    private void init() {

        // Each button loads a new Typeface from assets when it is built.
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "stylo.ttf"));

    }

    private int mWidth;
    private int sHeigth;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

        if (this.once) {

            // Text size is a fraction of the width. For example, width 400 gives 68 px for
            // New/Continue, 60 for Help/MoreGames and 120 for Menu/btn2.
            int width = this.getWidth();

            int id = this.getId();

            if (id == R.id.btnNew || id == R.id.btnContinue) {

                // The cast truncates, so for example width 401 gives 68.17, shown as 68 px.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.17));

            } else if (id == R.id.btnHelp || id == R.id.btnMoreGames) {

                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.15));

            } else if (id == R.id.btnMenu || id == R.id.btn2) {

                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.3));

            }

            this.once = false;
        }

        // The superclass runs after the text size is set, whether or not this is the first layout.
        super.onLayout(changed, left, top, right, bottom);
    }

}
