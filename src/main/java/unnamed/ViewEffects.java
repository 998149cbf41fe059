package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Small view animations. */
public final class ViewEffects {
    private ViewEffects() {}

    /**
     * Shrinks the view briefly and, once it is back at full size, hands the callback a message
     * with the view id in arg1.
     */
    public static void animateClick(View view, Handler.Callback callback) {
        ScaleAnimation press = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        press.setDuration(120);
        press.setRepeatCount(1);
        press.setRepeatMode(Animation.REVERSE);
        view.startAnimation(press);
        Message msg = Message.obtain();
        msg.arg1 = view.getId();
        new Handler(callback).sendMessageDelayed(msg, 240);
    }
}
