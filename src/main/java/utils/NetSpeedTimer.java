/*
 * Polls a NetSpeed on a background Timer and posts each formatted reading to a Handler. Each
 * reading arrives as a message with what = NET_SPEED_TIMER_DEFAULT and the text in obj. Delay and
 * period are in milliseconds and must be set before startSpeedTimer; later changes do not reach a
 * running timer.
 */
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时取网速，以 what = NET_SPEED_TIMER_DEFAULT、obj = 网速文字的消息发给 Handler
 */
public class NetSpeedTimer {

    public static final int NET_SPEED_TIMER_DEFAULT = 101010;

    private Context mContext;
    private NetSpeed mNetSpeed;
    private Handler mHandler;
    private long delayTime = 1000;
    private long periodTime = 1000;
    private Timer mTimer;

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        this.mContext = context;
        this.mNetSpeed = netSpeed;
        this.mHandler = handler;
    }

    public NetSpeedTimer setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public NetSpeedTimer setPeriodTime(int periodTime) {
        this.periodTime = periodTime;
        return this;
    }

    public void startSpeedTimer() {
        final int uid = mContext.getApplicationInfo().uid;
        // A daemon timer thread does not keep the process alive. Each start makes a new Timer,
        // since a cancelled Timer cannot be reused.
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread; the message carries the text over to the
                // Handler's thread.
                Message msg = mHandler.obtainMessage();
                msg.what = NET_SPEED_TIMER_DEFAULT;
                msg.obj = mNetSpeed.getNetSpeed(uid);
                mHandler.sendMessage(msg);
            }
        }, delayTime, periodTime);
    }

    public void stopSpeedTimer() {
        if (mTimer != null) {
            // Stops future runs; a run already in progress can still post one last message.
            mTimer.cancel();
        }
    }
}
