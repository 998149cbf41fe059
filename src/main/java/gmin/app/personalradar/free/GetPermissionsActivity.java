/*
 * Has no layout of its own; apart from the request in onStart and the broadcast from
 * onRequestPermissionsResult, each override only calls through to Activity.
 */
package gmin.app.personalradar.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.PermissionResultHelper;

/**
 * A short-lived screen: it requests permissions on start, broadcasts the helper's result code in
 * the "prrc" extra (action "<package>.prrc", to this app only), then finishes.
 */
public class GetPermissionsActivity extends Activity {

    public GetPermissionsActivity() {
        super();
        new Handler();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        // The helper's return value is forwarded unchanged as the broadcast extra.
        int reqResult = PermissionResultHelper.handleResult(
                this, requestCode, permissions, grantResults);

        Intent intent = new Intent(getPackageName() + ".prrc");
        intent.setPackage(getPackageName());
        intent.putExtra("prrc", reqResult);
        sendBroadcast(intent);

        // This is the only call to finish(), so the screen stays until the system delivers a
        // permission result.
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Issued in onStart, so the request is made again if the activity is restarted before it
        // finishes.
        PermissionResultHelper.requestPermissions(this, 10, false);

    }

}
