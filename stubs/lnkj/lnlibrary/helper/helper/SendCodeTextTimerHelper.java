/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * SMS-code resend countdown on a TextView, keyed by tag. The end time per tag is kept statically, so a
 * reopened screen that calls load(tag, tv) shows the countdown still running and keeps the view disabled;
 * at the end the view gets back the text it had and is enabled again.
 */
package lnkj.lnlibrary.helper.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SendCodeTextTimerHelper {
    /** tag -> elapsed-realtime millis at which the countdown ends. */
    private static final Map<String, Long> END_TIMES = new HashMap<>();
    /** tag -> the ticker driving the view currently shown for that tag. */
    private static final Map<String, Ticker> TICKERS = new HashMap<>();

    public static SendCodeTextTimerHelper with(Context context) {
        return new SendCodeTextTimerHelper();
    }

    /** Picks up a countdown still running for tag on this (new) view. */
    public void load(String tag, TextView tv) {
        Long end = END_TIMES.get(tag);
        if (end != null && end > SystemClock.elapsedRealtime()) {
            drive(tag, tv);
        }
    }

    public void startTimer(String tag, TextView tv, int seconds) {
        END_TIMES.put(tag, SystemClock.elapsedRealtime() + seconds * 1000L);
        drive(tag, tv);
    }

    private static void drive(String tag, TextView tv) {
        Ticker old = TICKERS.get(tag);
        CharSequence text = tv.getText();
        if (old != null) {
            old.stop();
            if (old.view.get() == tv) {
                text = old.originalText;
            }
        }
        Ticker ticker = new Ticker(tag, tv, text);
        TICKERS.put(tag, ticker);
        ticker.run();
    }

    private static final class Ticker implements Runnable {
        private final String tag;
        private final WeakReference<TextView> view;
        private final CharSequence originalText;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Ticker(String tag, TextView tv, CharSequence originalText) {
            this.tag = tag;
            this.view = new WeakReference<>(tv);
            this.originalText = originalText;
        }

        void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            TextView tv = view.get();
            Long end = END_TIMES.get(tag);
            long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
            if (left <= 0) {
                END_TIMES.remove(tag);
                TICKERS.remove(tag);
                if (tv != null) {
                    tv.setText(originalText);
                    tv.setEnabled(true);
                }
                return;
            }
            if (tv == null) {
                TICKERS.remove(tag);
                return;
            }
            tv.setEnabled(false);
            tv.setText((left + 999) / 1000 + "秒后重发");
            handler.postDelayed(this, (left - 1) % 1000 + 1);
        }
    }
}
