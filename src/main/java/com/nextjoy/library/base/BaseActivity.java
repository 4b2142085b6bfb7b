package com.nextjoy.library.base;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Besides AppCompatActivity it holds the resend countdown of the
 * SMS code screens: {@link #sendHander(CodeTimeListener)} counts 60 seconds down and reports each
 * second to the listener; {@link #getCode()} is the seconds left, 60 while no countdown runs;
 * {@link #countDownFinish()} and {@link #removeHandler()} end it early. The countdown is shared by
 * all screens, so a screen that comes back while it runs picks it up again.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int CODE_TIME = 60;

    private static final Handler codeHandler = new Handler(Looper.getMainLooper());
    private static int code = CODE_TIME;
    private static boolean counting;
    private static CodeTimeListener codeListener;

    private static final Runnable codeTick = new Runnable() {
        @Override
        public void run() {
            code--;
            int now = code;
            if (now <= 0) {
                // The last tick reports 0, then the countdown is idle again at 60.
                code = CODE_TIME;
                counting = false;
            } else {
                codeHandler.postDelayed(this, 1000L);
            }
            if (codeListener != null) {
                codeListener.onCodeTime(now);
            }
        }
    };

    /**
     * Told the seconds left of the resend countdown: 59 down to 1 while it runs, 0 when it ends.
     */
    public interface CodeTimeListener {
        void onCodeTime(int code);
    }

    /**
     * Starts the countdown with this listener, or, when it already runs, hands it to this
     * listener and reports the current second at once.
     */
    public void sendHander(CodeTimeListener listener) {
        codeListener = listener;
        if (!counting) {
            counting = true;
            code = CODE_TIME;
            codeTick.run();
        } else if (listener != null) {
            listener.onCodeTime(code);
        }
    }

    /**
     * Ends the countdown at once: it is idle again at {@link #CODE_TIME} and the listener is told
     * 60, so its screen shows the send label again.
     */
    public void countDownFinish() {
        codeHandler.removeCallbacks(codeTick);
        counting = false;
        code = CODE_TIME;
        if (codeListener != null) {
            codeListener.onCodeTime(code);
        }
    }

    /**
     * Stops the countdown without telling the listener, and drops the listener; the countdown is
     * idle again at {@link #CODE_TIME}.
     */
    public void removeHandler() {
        codeHandler.removeCallbacks(codeTick);
        counting = false;
        code = CODE_TIME;
        codeListener = null;
    }

    /**
     * Seconds left of the countdown, {@link #CODE_TIME} while none runs.
     */
    public int getCode() {
        return code;
    }
}
