/*
 * Draws a rounded progress bar: an outline, a fill whose width follows progress over maxProgress,
 * and centered text that turns white where the fill covers it. The objects that depend on size
 * (paints, bounds and an off-screen bitmap) are built in onMeasure and rebuilt when the size
 * changes. The view is its own Runnable: a background thread calls postInvalidate every 20 ms
 * until stopped or interrupted. setProgress clamps at maxProgress and stops the bar, and setStop
 * switches between the active and stopped colors and ends or restarts the redraw thread.
 */
package com.obrivex.yinli.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.obrivex.yinli.R;

public class FlikerProgressBar extends View implements Runnable {
   /**
    * Height in dp used when the parent gives no exact height.
    */
   private int defaultHeight = 30;
    private int strokeWidth;
    /**
     * Progress in the range up to maxProgress; setProgress clamps only the upper end.
     */
    private float progress;
    /**
     * Ends the redraw loop in run and selects stoppedColor for the fill.
     */
    private boolean stopped;
    private int activeColor;
    private int stoppedColor;
    private int textSize;
    private int cornerRadius;

    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint textPaint;
    private RectF bounds;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private float maxProgress = 100;
    private Thread thread;
    private Rect textBounds;
    private String progressText;
    private int currentColor;
    BitmapShader shader;

    public FlikerProgressBar(Context context) {
        this(context, null, 0);
    }

    /**
     * Truncates toward zero: 30 dp at density 2.75 gives 82.5, which becomes 82 px.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    private void drawBackground(Canvas canvas) {
        // The outline color is a fixed constant and ignores the color attributes.
        strokePaint.setColor(Color.parseColor("#59aafc"));
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius,
                strokePaint);
    }

    private void drawClippedText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        // The division is done on ints before the float conversion, so a width of 301 with 40 px
        // of text gives 130, not 130.5. The baseline sits half the text height below the middle:
        // for a height of 82 and a text height of 20, posY is 51.
        float posX = (getMeasuredWidth() - textWidth) / 2;
        float posY = (getMeasuredHeight() + textHeight) / 2;

        // Right edge of the fill in pixels: progress 50 of 100 on a 300 px bar gives 150.
        float progressX = (progress / maxProgress) * getMeasuredWidth();
        // The white text is drawn only where the fill has reached it, clipped from the text start
        // to the fill edge or just past the text end, whichever comes first. This needs textBounds
        // and progressText, which drawCenteredText fills in earlier in the same onDraw.
        if (progressX > posX) {
            canvas.save();
            canvas.clipRect(posX, 0,
                    Math.min(progressX, posX + textWidth * 1.1f), getMeasuredHeight());
            canvas.drawText(progressText, posX, posY, textPaint);
            canvas.restore();
        }
    }

    private void drawProgressFill(Canvas canvas) {
        fillPaint.setColor(currentColor);
        float fillWidth = (progress / maxProgress) * getMeasuredWidth();
        // Cleared first, so a lower progress does not keep the wider fill of an earlier one.
        bitmap.eraseColor(Color.TRANSPARENT);
        bitmapCanvas.save();
        // Only the part from 0 to fillWidth is painted in currentColor, and the rest of the bitmap
        // stays transparent.
        bitmapCanvas.clipRect(0, 0, fillWidth, getMeasuredHeight());
        bitmapCanvas.drawColor(currentColor);
        bitmapCanvas.restore();
        if (!stopped) {
            fillPaint.setXfermode(xfermode);
            fillPaint.setXfermode(null);
        }

        // Drawing the rounded rect with a bitmap shader shows the bitmap's pixels only inside the
        // rounded shape, so the fill takes the bar's corners. CLAMP repeats the edge pixels beyond
        // the bitmap's size.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius,
                fillPaint);
    }

    private void drawCenteredText(Canvas canvas) {
        // This pass measures progressText into textBounds for drawClippedText; with a transparent
        // paint it leaves nothing visible.
        textPaint.setColor(Color.TRANSPARENT);
        progressText = getProgressText();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        float posX = (getMeasuredWidth() - textWidth) / 2;
        float posY = (getMeasuredHeight() + textHeight) / 2;

        canvas.drawText(progressText, posX, posY, textPaint);
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textBounds = new Rect();

        // Inset by strokeWidth on every side: a 300x82 view with stroke 1 gives (1, 1, 299, 81).
        bounds = new RectF(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);

        if (stopped) {
            currentColor = stoppedColor;
        } else {
            currentColor = activeColor;
        }
        initBitmap();
    }

    private void readAttributes(AttributeSet attrs) {
        // Called from the constructor, before any measure, so it only stores values; the paints
        // that use them are built later in initPaints.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);

        try {
            // The dimension defaults are in pixels: text 12, stroke 1.
            textSize = (int) typedArray.getDimension(R.styleable.FlikerProgressBar_progressTextSize, 12.0F);
            activeColor = typedArray.getColor(R.styleable.FlikerProgressBar_progressColor,  Color.parseColor("#3359aafc"));
            stoppedColor = typedArray.getColor(R.styleable.FlikerProgressBar_progressStopColor,  Color.parseColor("#3359aafc"));
            cornerRadius = (int) typedArray.getDimension(R.styleable.FlikerProgressBar_progressRadius, 0.0F);
            strokeWidth = (int) typedArray.getDimension(R.styleable.FlikerProgressBar_progressBorderWidth, 1.0F);
        } finally {
            typedArray.recycle();
        }
    }

    private void initBitmap() {
        // Sized to the view minus strokeWidth, e.g. 299x81 for a 300x82 view. Both dimensions must
        // come out above zero, or createBitmap throws.
        bitmap = Bitmap.createBitmap(getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        // A bitmap made again for a new size keeps the redraw thread that runs.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stop() {
        setStop(true);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: outline, then fill, then the pass that measures the text, and last
        // the white text that depends on that measure.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgressFill(canvas);
        drawCenteredText(canvas);
        drawClippedText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is taken straight from the spec in every mode; only the height has a default.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int resultHeight = 0;
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                resultHeight = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                // In AT_MOST mode the offered size is ignored, and the bar always takes
                // defaultHeight, e.g. 30 dp.
                resultHeight = dpToPx(defaultHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
                // A scrolling parent may offer no height at all; the bar then takes defaultHeight.
                resultHeight = heightSpecSize > 0 ? heightSpecSize : dpToPx(defaultHeight);
                break;

        }
        setMeasuredDimension(width, resultHeight);
        // Paints, bounds and bitmap are made on the first measure and again when the size
        // changes, so the outline and fill follow the final layout.
        if (bitmap == null || bitmap.getWidth() != getMeasuredWidth() - strokeWidth
                || bitmap.getHeight() != getMeasuredHeight() - strokeWidth) {
            initPaints();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Back on screen after a detach: redraws again, unless stopped.
        if (bitmap != null && !stopped) {
            setStop(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off screen the redraw thread ends, and with it its hold on the view and bitmap.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        try {
            // An interrupt usually lands during sleep, where the InterruptedException ends the
            // loop. The check reads the current thread field, which setStop may already have
            // replaced.
            while (!stopped && !thread.isInterrupted()) {
                postInvalidate();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setProgress(float progress) {
        if (!stopped) {
            // For example, setProgress(120) with a max of 100 stores 100 and stops the bar in
            // stoppedColor. Calls made after stopping are ignored.
            if (progress < maxProgress) {
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                stop();
            }
            // invalidate, unlike the postInvalidate in run, is meant for the UI thread, so
            // setProgress is called from there.
            invalidate();
        }
    }

    /**
     * thread is first created in onMeasure; before that there is none to stop. Restarting ends
     * the running thread and starts a new one.
     */
    public void setStop(boolean isStop) {
        this.stopped = isStop;
        if (thread != null) {
            thread.interrupt();
        }
        // Stopping only interrupts the thread. Restarting always makes a fresh thread, since a
        // finished Thread cannot be started again.
        if (isStop) {
            currentColor = stoppedColor;
        } else {
            currentColor = activeColor;
            thread = new Thread(this);
            thread.start();
        }
        invalidate();
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the attributes are read here; everything that depends on size waits for onMeasure.
        readAttributes(attrs);
    }

    private String getProgressText() {
        return "";
    }
}
