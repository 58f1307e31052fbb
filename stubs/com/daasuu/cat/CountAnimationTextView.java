// Stand-in for the CountAnimationTextView library view, which no registry serves: a TextView that
// counts from one number to another over a set time, showing each value in a DecimalFormat.
package com.daasuu.cat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CountAnimationTextView extends TextView {

    private DecimalFormat mDecimalFormat = new DecimalFormat();
    private long mDuration = 1000;
    private ValueAnimator mAnimator;

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView setDecimalFormat(DecimalFormat decimalFormat) {
        mDecimalFormat = decimalFormat;
        return this;
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public void countAnimation(int fromValue, int toValue) {
        if (mAnimator != null)
            mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(fromValue, toValue);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(mDecimalFormat.format(animation.getAnimatedValue()));
            }
        });
        mAnimator.start();
    }
}
