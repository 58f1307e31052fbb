// Stand-in for the MusicPlayerView library view, which no registry serves: a round play/pause
// control that shows the progress as an arc and the state as a word. setMax and setProgress may
// be called from any thread.
package co.mobiwise.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MusicPlayerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int mMax;
    private volatile int mProgress;
    private int mVelocity = 1;
    private float mRotation;
    private boolean isRotating;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVelocity(int velocity) {
        mVelocity = velocity;
    }

    public void start() {
        isRotating = true;
        invalidate();
    }

    public void stop() {
        isRotating = false;
        invalidate();
    }

    public void setMax(int max) {
        mMax = max;
        postInvalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        RectF bounds = new RectF(8, 8, size - 8, size - 8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isRotating ? Color.rgb(245, 158, 11) : Color.rgb(22, 163, 74));
        canvas.drawOval(bounds, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8);
        mPaint.setColor(Color.rgb(30, 58, 138));
        float sweep = mMax > 0 ? 360f * mProgress / mMax : 0;
        canvas.drawArc(bounds, mRotation - 90, sweep, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(size / 6);
        canvas.drawText(isRotating ? "PAUSE" : "PLAY", size / 2, size / 2 + size / 16, mPaint);
        if (isRotating) {
            mRotation = (mRotation + mVelocity) % 360;
            postInvalidateDelayed(16);
        }
    }
}
