package link.foggy.tryget10;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
	public SquareFrameLayout(Context context) {
		super(context);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int smallerSpec;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Compares the sizes of the two MeasureSpecs and passes the smaller spec for both sides,
		// so the layout is square.
		if (MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)) {
			smallerSpec = heightMeasureSpec;
		} else {
			smallerSpec = widthMeasureSpec;
		}

		super.onMeasure(smallerSpec, smallerSpec);
	}

}
