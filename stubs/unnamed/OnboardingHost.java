// Stand-in for the UMP consent form host (ClickHandler kind 9 closes it).
package unnamed;

import android.app.Activity;

public class OnboardingHost {
    public int state;
    public Activity hostActivity;
}
