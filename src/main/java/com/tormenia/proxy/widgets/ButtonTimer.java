/*
 * Button countdown driven by one Runnable that re-posts itself every second on the main looper.
 * startCountdown saves the label and sets remaining from times. Each tick shows the count until it
 * reaches zero, then restores the label.
 */
package com.tormenia.proxy.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 发送验证码按钮: 倒计时期间显示剩余秒数, 结束后恢复原文字并可再点
 */
public class ButtonTimer extends Button {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdown length in seconds; a change takes effect on the next startCountdown.
     */
    private long times = 60L;
    private long remaining;
    private boolean running;
    private String type;
    private CharSequence originalText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With times at 60, the ticks show 60s down to 1s. The 61st tick, 60 s after the
            // start, restores the label.
            if (remaining <= 0) {
                running = false;
                setText(originalText);
                setEnabled(true);
                return;
            }
            setText(remaining + "s");
            remaining--;
            handler.postDelayed(this, 1000L);
        }
    };

    public ButtonTimer(Context context) {
        super(context);
    }

    public ButtonTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRunning() {
        return running;
    }

    public void startCountdown() {
        // Ignoring a second call keeps two chains of ticks from running. It also keeps
        // originalText from being overwritten with an "Ns" label.
        if (running) return;
        running = true;
        originalText = getText();
        remaining = times;
        // The first tick runs at once, so the count appears without a one-second delay.
        tick.run();
    }
}
