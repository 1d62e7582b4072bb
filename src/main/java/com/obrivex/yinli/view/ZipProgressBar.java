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

/**
 * Draws a rounded progress bar. The fill is painted into an offscreen bitmap and shown on the bar
 * through a BitmapShader. While not stopped, a background thread asks for a redraw every 20 ms.
 */
public class ZipProgressBar extends View implements Runnable {

    private int cornerRadius;  //圆角半径
    private int strokeWidth;  //边框宽度
    private int normalColor;  //默认颜色
    private int stopColor;  //停止颜色
    private int currentColor;  //当前颜色
    private int textSize;
    private boolean stopped; //是否已停止
    private int defaultHeightDp = 30;  //默认高度

    private float progress;  //进度
    private float maxProgress = 100;  //最大值

    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    private Paint fillPaint;
    private RectF rect;
    private Paint strokePaint;

    private Paint textPaint;
    private String text;
    private Rect textBounds;

    private Thread thread;

    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    public ZipProgressBar(Context context) {
        this(context, null);
    }

    public ZipProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZipProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST ignores the offered size and uses the 30 dp default. EXACTLY and UNSPECIFIED
        // take the spec size as given, but a scrolling parent may offer no height at all, which
        // also gets the default.
        int defaultHeight = dpToPx(defaultHeightDp);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = defaultHeight;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = heightSize > 0 ? heightSize : defaultHeight;
                break;
        }
        setMeasuredDimension(width, height);
        // Paints, rect and bitmap need the measured size, so they are built on the first measure
        // and again when the size changes, so the bar follows the final layout.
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

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
        drawCenterText(canvas);
        drawClippedText(canvas);
    }

    //绘制背景
    private void drawBackground(Canvas canvas) {
        strokePaint.setColor(Color.parseColor("#f3a647"));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
    }

    //绘制进度
    private void drawProgress(Canvas canvas) {
        fillPaint.setColor(currentColor);
        // The fill width scales linearly: progress 25 of 100 on a 400 px bar fills 100 px.
        float pWidth = progress / maxProgress * getMeasuredWidth();
        // Cleared first, so a lower progress does not keep the wider fill of an earlier one.
        bitmap.eraseColor(Color.TRANSPARENT);
        // The clip limits the fill to the left of the progress edge. Restore so the clip does not
        // carry into later frames.
        bitmapCanvas.save();
        bitmapCanvas.clipRect(0, 0, pWidth, getMeasuredHeight());
        bitmapCanvas.drawColor(currentColor);
        bitmapCanvas.restore();
        if (!stopped) {
            fillPaint.setXfermode(xfermode);
            fillPaint.setXfermode(null);
        }
        // CLAMP repeats the bitmap's edge pixels where the rect reaches past the bitmap, which is
        // one strokeWidth smaller than the view.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
    }

    //绘制中间文字
    private void drawCenterText(Canvas canvas) {
        textPaint.setColor(Color.TRANSPARENT);   //设置字体的颜色
        text = getProgressText();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int textWidth = textBounds.width();
        //获取文字的高度
        int textHeight = textBounds.height();
        // The width difference is divided as an int before widening, so odd gaps round down.
        float textX = (getMeasuredWidth() - textWidth) / 2;
        float textY = (getMeasuredHeight() + textHeight) / 2;
        //使用canvas对象在自定义的控件中绘制文字
        canvas.drawText(text, textX, textY, textPaint);
    }

    private String getProgressText() {
        return "";
    }

    //绘制文字
    private void drawClippedText(Canvas canvas) {
        textPaint.setColor(Color.parseColor("#ffffff"));     //设置字体的颜色
        int textWidth = textBounds.width();
        //获取文字的高度
        int textHeight = textBounds.height();
        float textX = (getMeasuredWidth() - textWidth) / 2;
        float textY = (getMeasuredHeight() + textHeight) / 2;
        float currentPosition = progress / maxProgress * getMeasuredWidth();
        //如果当前的位置 大于 textX，应该在当前的位置绘制左边，只显示进度走过的地方
        if (currentPosition > textX) {
            canvas.save();
            float clipRight = Math.min(currentPosition, textWidth * 1.1f + textX);
            canvas.clipRect(textX, 0, clipRight, getMeasuredHeight());
            canvas.drawText(text, textX, textY, textPaint);
            canvas.restore();
        }
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  //初始化画笔
        textPaint.setTextSize(textSize);  //初始化
        textBounds = new Rect();
        rect = new RectF(strokeWidth, strokeWidth,
                getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
        if (stopped) {
            currentColor = stopColor;
        } else {
            currentColor = normalColor;
        }
        initBitmap();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            // Dimension defaults are in pixels, not dp.
            textSize = (int) ta.getDimension(R.styleable.FlikerProgressBar_progressTextSize, 12);
            normalColor = ta.getColor(R.styleable.FlikerProgressBar_progressColor, Color.parseColor("#33f3a647"));
            stopColor = ta.getColor(R.styleable.FlikerProgressBar_progressStopColor, Color.parseColor("#33f3a647"));
            cornerRadius = (int) ta.getDimension(R.styleable.FlikerProgressBar_progressRadius, 0);
            strokeWidth = (int) ta.getDimension(R.styleable.FlikerProgressBar_progressBorderWidth, 1);
        } finally {
            ta.recycle();
        }
    }

    private void initBitmap() {
        // Both sizes must be positive after subtracting strokeWidth, or createBitmap throws.
        bitmap = Bitmap.createBitmap(getMeasuredWidth() - strokeWidth,
                getMeasuredHeight() - strokeWidth,
                Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        // A bitmap made again for a new size keeps the redraw thread that runs.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void run() {
        try {
            // Runs off the UI thread, so it must use postInvalidate. Ends when stopped or
            // interrupted.
            while (!stopped && !thread.isInterrupted()) {
                postInvalidate();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        setStop(true);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Ignored once stopped. Values below max are stored as given. Max or more clamps to max and
     * stops the bar.
     */
    public void setProgress(float progress) {
        if (!stopped) {
            if (progress < maxProgress) {
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                stop();
            }
            invalidate();
        }
    }

    /**
     * thread exists only after the first measure; before that there is none to stop. A call with
     * false ends the running redraw thread and starts a new one.
     */
    public void setStop(boolean stopped) {
        this.stopped = stopped;
        if (thread != null) {
            thread.interrupt();
        }
        if (stopped) {
            currentColor = stopColor;
        } else {
            currentColor = normalColor;
            thread = new Thread(this);
            thread.start();
        }
        invalidate();
    }

    BitmapShader shader;
}
