/*
 * One click listener shared by many screens: the constructor's mode picks a branch in onClick, and
 * target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException. The branches cover toggling lock-screen system bars, closing popups and
 * activities, switching the picker between day and year views, posting a pressed button's text to
 * a handler callback, returning checked contacts, saving the chosen theme, collapsing a toolbar
 * action view and ending onboarding. Any mode not listed, including negatives and values above 9,
 * reaches the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import gmin.app.personalradar.free.PhoneContactsListAct_v2;
import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.lcscr.ActLockScreenGenerated;
import gmin.app.personalradar.free.lcscr.ActLockScreenNotyfication2;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch; it must match the runtime type of target.
     */
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int savedIndex = 0;
        Object target = this.target;
        switch (mode) {
            case 0:
                ActLockScreenGenerated lockScreenActivity = (ActLockScreenGenerated) target;
                // A second tap while the bars are showing hides them again; otherwise they are
                // shown and the show runnable is posted.
                if (lockScreenActivity.uiActive) {
                    lockScreenActivity.hide();
                    return;
                }
                Handler mainHandler = lockScreenActivity.handler;
                // API 30 and above use the insets controller; older versions fall back to the
                // system UI layout flags.
                if (Build.VERSION.SDK_INT >= 30) {
                    lockScreenActivity.contentView.getWindowInsetsController().show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                } else {
                    lockScreenActivity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                lockScreenActivity.uiActive = true;
                // Cancelling the pending hide keeps it from undoing this show before the delayed
                // show runnable runs 300 ms later.
                mainHandler.removeCallbacks(lockScreenActivity.hideRunnable);
                mainHandler.postDelayed(lockScreenActivity.showRunnable,300L);
                return;
            case 1:
                ((ActLockScreenNotyfication2) target).finish();
                return;
            case 2:
                ((DialogHolder) target).popup.dismiss();
                return;
            case 3:
                PickerFragment pickerFragment = (PickerFragment) target;
                int selection = pickerFragment.selection;
                // Selection 2 switches to mode 1 and announces day selection, selection 1 switches
                // to mode 2 and announces year selection, and any other value does nothing.
                if (selection != 2) {
                    if (selection == 1) {
                        pickerFragment.setMode(2);
                        View titleView = pickerFragment.titleView;
                        String localizedString = pickerFragment.getLocalizedString(R.string.mtrl_picker_toggled_to_year_selection);
                        titleView.announceForAccessibility(localizedString);
                        return;
                    }
                    return;
                }
                pickerFragment.setMode(1);
                View toggleView = pickerFragment.toggleButton;
                String localizedString2 = pickerFragment.getLocalizedString(R.string.mtrl_picker_toggled_to_day_selection);
                toggleView.announceForAccessibility(localizedString2);
                return;
            case 4:
                // The shared popup is dismissed first; the trimmed button text then goes to the
                // target callback as the message object through a Handler on the current thread's
                // looper, so it is handled later, not inside this call.
                CipherUtil.dialogPopup.dismiss();
                Handler handler = new Handler((Handler.Callback) target);
                Message message = new Message();
                message.obj = ((Button) view).getText().toString().trim();
                handler.sendMessage(message);
                return;
            case 5:
                PhoneContactsListAct_v2 phoneContactsListAct_v2 = (PhoneContactsListAct_v2) target;
                String recipients = "";
                // Walks every LinearLayout row under data_rows and every checked ContactCheckBox
                // in it, looking up its stored values by row id.
                for (int row = 0; row < ((LinearLayout) phoneContactsListAct_v2.findViewById(R.id.data_rows)).getChildCount(); row++) {
                    if (((LinearLayout) phoneContactsListAct_v2.findViewById(R.id.data_rows)).getChildAt(row) instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) ((LinearLayout) phoneContactsListAct_v2.findViewById(R.id.data_rows)).getChildAt(row);
                        for (int column = 0; column < linearLayout.getChildCount(); column++) {
                            if ((linearLayout.getChildAt(column) instanceof ContactCheckBox) && ((ContactCheckBox) linearLayout.getChildAt(column)).isChecked()) {
                                ContentValues contentValues = ContactsStore.getContactValues(phoneContactsListAct_v2.activity, ((ContactCheckBox)linearLayout.getChildAt(column)).rowId);
                                // The comma goes in only before the second and later entries, so
                                // checked contacts a and b give "a,b"; with none checked the
                                // result is an empty string.
                                if (recipients.length() > 0) {
                                    recipients = recipients.concat(",");
                                }
                                int type = phoneContactsListAct_v2.contactType;
                                if (type == 1) {
                                    recipients = recipients + contentValues.getAsString("").trim();
                                } else if (type == 2) {
                                    recipients = recipients + contentValues.getAsString("").trim();
                                }
                            }
                        }
                    }
                }
                // "iss" is always set, while "svi" and "ct" are added only when their value is not
                // -1.
                Intent intent = new Intent();
                intent.putExtra("iss", recipients);
                int startIndex = phoneContactsListAct_v2.startIndex;
                if (startIndex != -1) {
                    intent.putExtra("svi", startIndex);
                }
                int contactType = phoneContactsListAct_v2.contactType;
                if (contactType != -1) {
                    intent.putExtra("ct", contactType);
                }
                phoneContactsListAct_v2.setResult(Activity.RESULT_OK, intent);
                phoneContactsListAct_v2.finish();
                return;
            case 6:
                ThemePickerFragment themePickerFragment = (ThemePickerFragment) target;
                int themeIndex = ThemeUtils.getThemeIndex(themePickerFragment.getActivity());
                Intent intent2 = new Intent();
                intent2.putExtra("idx", themePickerFragment.pager.getDisplayedChild());
                // If the shown page equals the current theme, "idx" becomes -1: with current theme
                // 2, showing page 2 returns -1 and showing page 4 returns 4.
                if (themeIndex != themePickerFragment.pager.getDisplayedChild()) {
                    intent2.putExtra("idx", themePickerFragment.pager.getDisplayedChild());
                } else {
                    intent2.putExtra("idx", -1);
                }
                themePickerFragment.getActivity().setResult(Activity.RESULT_OK, intent2);
                Context hostActivity = themePickerFragment.getActivity();
                int currentItem = themePickerFragment.pager.getDisplayedChild();
                try {
                    SharedPreferences sharedPreferences = hostActivity.getSharedPreferences("athp", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // A value of -1 advances the stored index by one and wraps past 6, so a stored
                    // 6 gives 7, which fails the check and saves 0.
                    if (currentItem == -1) {
                        int nextIndex = sharedPreferences.getInt("ati", 0) + 1;
                        if (nextIndex <= 6) {
                            savedIndex = nextIndex;
                        }
                    } else {
                        savedIndex = currentItem;
                    }
                    edit.putInt("ati", savedIndex);
                    // commit writes synchronously; any failure is swallowed, and the activity
                    // still finishes.
                    edit.commit();
                } catch (Exception e) {

                }
                themePickerFragment.getActivity().finish();
                return;
            case 7:
                MenuState menuState = ((Toolbar) target).mExpandedMenuPresenter;
                ActionView expandedView = menuState == null ? null : menuState.actionView;
                // Nothing happens when the toolbar has no expanded presenter or action view.
                if (expandedView != null) {
                    expandedView.collapseActionView();
                    return;
                }
                return;
            case 8:
                ((ActionSheet) target).setCancelable(true);
                return;
            case 9:
                OnboardingHost onboardingHost = (OnboardingHost) target;
                // State is set to 2 before the host activity finishes.
                onboardingHost.state = 2;
                onboardingHost.hostActivity.finish();
                return;
            default:
                ((SettingsItem) target).holder.enabled = true;
                return;
        }
    }

    /**
     * Fixes mode 8 and rejects a null sheet at construction rather than at click time.
     */
    public ClickHandler(ActionSheet actionSheet) {
        this.mode = 8;
        Objects.requireNonNull(actionSheet);
        this.target = actionSheet;
    }
}
