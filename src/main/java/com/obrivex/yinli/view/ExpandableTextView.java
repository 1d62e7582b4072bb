/*
 * Shows a block of text clipped to a few lines, with a toggle that expands or collapses it line by
 * line. setText resets the line limit and registers a layout listener. On the next layout,
 * updateCollapsedState reads the full line count and, if the text is longer than collapsedLines,
 * clips it and shows the toggle. A tap starts a background thread that sends one message every 20
 * ms to the handler, and the handler changes the TextView's max lines and toggle label on the
 * view's own thread. lineCount, collapsedLines, expanded and animation are shared between these
 * steps.
 */
package com.obrivex.yinli.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivex.yinli.R;

public class ExpandableTextView extends LinearLayout {

    View toggleView;
    ViewHolder holder;
    /**
     * Full line count of the current text, taken on the first layout after setText; both
     * animations step up to or down from it.
     */
    int lineCount = 0;
    /**
     * Lines kept visible when collapsed, and also the threshold: text with more lines than this
     * gets the toggle.
     */
    int collapsedLines = 4;
    boolean needsMeasure = true;
    boolean expanded = false;
    private Context context;
    /**
     * The running step thread, if any; onToggleClick checks it so that two animations never
     * overlap.
     */
    private Thread animation;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> updateCollapsedState();

    /**
     * A Handler made without a looper binds to the thread that builds the view, so the TextView
     * changes run there and not on the animation thread. what 1 is an expand step and what 2 a
     * collapse step, and obj holds the new max line count. For example, with 7 lines and
     * collapsedLines 4, expanding sends 5, 6, 7 and collapsing sends 6, 5, 4.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int max = (Integer) msg.obj;
            switch (msg.what) {
                case 1:
                    holder.textContent.setMaxLines(max);
                    holder.toggleButton.setText(context.getResources().getString(R.string.text_collapse));
                    holder.toggleButton.setSelected(true);
                    break;
                case 2:
                    holder.textContent.setMaxLines(max);
                    holder.toggleButton.setText(context.getResources().getString(R.string.text_expand));
                    holder.toggleButton.setSelected(false);
                    break;
            }

        }
    };

    public ExpandableTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        android.widget.LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        toggleView = inflater.inflate(R.layout.view_text_toggle, null);
        addView(toggleView, params);
        holder = new ViewHolder(this);
    }

    private void onToggleClick(View v) {
        // A tap while a step animation runs is ignored, so two never interleave.
        if (animation != null && animation.isAlive()) {
            return;
        }
        // expanded is flipped as soon as the thread is made, so it names the state being animated
        // towards, not the one on screen.
        if(expanded){
            animation = new Thread(() -> animateCollapse());
            expanded = false;
        }else{
            animation = new Thread(() -> animateExpand());
            expanded = true;
        }
        animation.start();
    }

    // Steps the visible line count down one line every 20 ms
    private void animateCollapse(){
        int max = lineCount;
        for(int i=max;i>collapsedLines;i--){
            int current = i-1;
            Message message = Message.obtain();
            message.what = 2;
            message.obj = current;
            handler.sendMessage(message);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Steps the visible line count up one line every 20 ms
    private void animateExpand(){
        int min = collapsedLines;

        for(int i=min;i<lineCount;i++){
            int current = i+1;
            Message message = Message.obtain();
            message.what = 1;
            message.obj = current;
            handler.sendMessage(message);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateCollapsedState() {

        // needsMeasure is set back to false here, so only the first layout pass after setText
        // measures.
        if (!needsMeasure) {
            return;
        }
        lineCount = holder.textContent.getLineCount();
        holder.textContent.getMeasuredHeight();

        // Only long text is clipped and made clickable; both the text and the toggle then share
        // one listener, so a tap on either one toggles.
        if (lineCount > collapsedLines) {
            holder.textContent.setMaxLines(collapsedLines);
            holder.textContent.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            holder.toggleButton.getMeasuredHeight();

            holder.toggleButton.setVisibility(View.VISIBLE);
            holder.textContent.setOnClickListener(clickListener);
            holder.toggleButton.setOnClickListener(clickListener);
            expanded = false;
        } else {

            holder.toggleButton.setVisibility(View.GONE);
            // Short text counts as fully shown, and the toggle stays hidden.
            expanded = true;
        }
        needsMeasure = false;
    }

    View.OnClickListener clickListener = (v) -> onToggleClick(v);

    public void setText(String content) {
        // Each text is measured anew, from all its lines.
        needsMeasure = true;
        holder.textContent.setMaxLines(Integer.MAX_VALUE);
        holder.textContent.setText(content);
        ViewTreeObserver observer = holder.textContent.getViewTreeObserver();
        // One listener, however often the text is set.
        observer.removeOnGlobalLayoutListener(layoutListener);
        // The listener fires on every later layout too, but updateCollapsedState returns early
        // until the next setText sets needsMeasure again.
        observer.addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * Finds the text and toggle TextViews in the inflated layout by id once, so later steps skip
     * the lookups.
     */
    static class ViewHolder {
        TextView textContent;
        TextView toggleButton;

        public ViewHolder(View v) {
            textContent = v.findViewById(R.id.text_content);
            toggleButton = v.findViewById(R.id.toggle_button);
        }
    }

}
