/*
 * Image view that repeats an action every 100 ms while it is held: a long click starts a Timer,
 * and lifting or cancelling the touch stops it.
 */
package jp.cylevia.teachme_biz.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.Timer;
import java.util.TimerTask;

public class LongClickableImageView extends AppCompatImageView {

    public Timer timer;
    public Handler handler;

    public LongClickableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setEvent(final Runnable applyAction) {

        // Created on the thread that calls setEvent, so that thread must have a Looper; the Timer
        // thread posts applyAction here, so the action runs on that thread rather than on the
        // Timer thread.
        handler = new Handler();

        // 長押し中は100ミリ秒ごとに処理を繰り返す
        setOnLongClickListener((View v) -> {
            // A new Timer is made for each long click because a cancelled Timer cannot schedule
            // again, and the first run happens at once (delay 0). Returning true consumes the long
            // click, so no normal click follows it.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(applyAction);
                }
            }, 0, 100);
            return true;
        });

        // 指を離したら繰り返しを止める
        setOnTouchListener((View view, MotionEvent event) -> {
            // Returning false lets the touch keep flowing to long-click detection. Only ACTION_UP
            // or ACTION_CANCEL stops the timer.
            if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && timer != null)
                timer.cancel();
            return false;
        });

    }
}
