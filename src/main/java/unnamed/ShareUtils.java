package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a text to the SMS app, addressed to the comma-separated recipients, through ACTION_SENDTO
 * "smsto:" (the app holds no SEND_SMS permission, so the user sends it there).
 */
public abstract class ShareUtils {

    public static void sendSms(Context context, String recipients, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(recipients, ",+")));
        intent.putExtra("sms_body", text);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {}
    }

    // Guava AggregateFutureState.AtomicHelper role, implemented by SessionStateUpdater (library only).
    public abstract void initSubscribers(SessionState state, java.util.Set subscribers);

    public abstract int decrementCounter(SessionState state);
}
