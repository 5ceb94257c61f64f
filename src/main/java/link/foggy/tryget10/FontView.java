/*
 * An AppCompatTextView drawn with the stylo.ttf asset whose height and text size both come from
 * its own width, with the ratios chosen by its view id. The height is recomputed on every measure
 * pass, but the text size is set only on the first layout.
 */
package link.foggy.tryget10;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class FontView extends AppCompatTextView {
    private int sHeigth;
    private int mWidth;
    private int sWidth;
    private boolean once = true;
    public FontView(Context context) {
        super(context);
        init();
    }

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "stylo.ttf"));
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on the first layout only, so later width changes do not rescale the text. For
        // example, a 400-pixel txtScore gets (int)(400*0.22) = 88 px text.
        if (once) {
            int mWidth = getWidth();
            int resId=getId();
            // Ids not listed below keep the text size from their XML.
            if (resId==R.id.txtScoreRelult){
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.15));
            }else
                if (resId==R.id.txtScore){
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.22));
                }else
                    if (resId==R.id.txtCombine){
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.08));
                    } else
                    if (resId==R.id.txtScoreBest){
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.11));
                    } else
                        if (resId==R.id.TryGetMore){
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.13));
                        } else
                            if (resId==R.id.txtCongr){
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.13));
                            } else
                                if (resId==R.id.HelpCaption){
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.13));
                                } else
                                    if (resId==R.id.txtHelp){
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mWidth * 0.08));
                                    }
            once = false;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth=getMeasuredWidth();
        // The height spec is ignored: the height is 20% of the measured width by default, 23% for
        // HelpCaption, 28% for txtHelp and 25% for txtScore. A 400-pixel txtHelp is 112 tall.
        sHeigth= (int) (mWidth*0.2);
        int resId=getId();
      if (resId==R.id.HelpCaption){
            sHeigth= (int) (mWidth*0.23);
        }else
            if (resId==R.id.txtHelp){
                sHeigth= (int) (mWidth*0.28);
            }else
                if (resId==R.id.txtScore){
                  sHeigth= (int) (mWidth*0.25);
                }
        setMeasuredDimension(mWidth, this.sHeigth);
    }
}
