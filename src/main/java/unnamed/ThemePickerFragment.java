/*
 * Builds the theme chooser in code, with one ViewFlipper page per theme. Each page is made with a
 * ContextThemeWrapper, so its colors and drawables resolve from that theme rather than the
 * activity's. A button row sits below the pager: previous and next wrap around the ends, and the
 * choose button hands the fragment itself to ClickHandler 6. The pager is kept in a field, so the
 * displayed page, which is also the theme index, can be read after the view is built.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import gmin.app.personalradar.free.R;

/**
 * ActThemes2's page: a pager over the 7 UI themes (index = "ati"), each page a preview drawn in
 * its theme, with previous / next buttons and the choose button (ClickHandler 6). It opens on the
 * current theme.
 */
public final class ThemePickerFragment extends Fragment {
    /**
     * The order fixes the theme index: position i here is page i of the pager and the value that
     * ThemeUtils.getThemeIndex is clamped against.
     */
    public static final int[] THEMES = {R.style.Theme_CUSTOM_BLACK, R.style.Theme_CUSTOM_DARK_BLUE,
            R.style.Theme_CUSTOM_GRAPHITE, R.style.Theme_CUSTOM_DARK_PURPLE, R.style.Theme_CUSTOM_LIGHT_BLUE,
            R.style.Theme_CUSTOM_LIGHT_BLUE2, R.style.Theme_CUSTOM_LIGHT_BLUE3};
    /**
     * Must hold an entry for every index of THEMES, since themePage looks up NAMES[index] for each
     * page.
     */
    public static final int[] NAMES = {R.string.text_uiTheme0_name, R.string.text_uiTheme1_name,
            R.string.text_uiTheme2_name, R.string.text_uiTheme3_name, R.string.text_uiTheme4_name,
            R.string.text_uiTheme5_name, R.string.text_uiTheme6_name};
    public ViewFlipper pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // One margin size is reused as padding and as row spacing on every page.
        int gap = context.getResources().getDimensionPixelSize(R.dimen.dialog_btn_margin);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewFlipper(context);
        for (int i = 0; i < THEMES.length; i++) {
            pager.addView(themePage(new ContextThemeWrapper(context, THEMES[i]), i, gap));
        }
        // Clamps a stored index outside 0..6 to the nearest page, e.g. -1 opens the first theme
        // and 9 the last.
        pager.setDisplayedChild(Math.max(0, Math.min(THEMES.length - 1, ThemeUtils.getThemeIndex(context))));
        // A height of 0 with weight 1 lets the pager take all the height the button row leaves.
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        Button previous = new Button(context);
        previous.setId(R.id.prev_btn);
        previous.setText("<");
        // Adding THEMES.length - 1 before the modulo steps back without a negative result: from
        // page 0, (0 + 7 - 1) % 7 = 6, the last theme.
        previous.setOnClickListener(v -> pager.setDisplayedChild((pager.getDisplayedChild() + THEMES.length - 1) % THEMES.length));
        Button choose = new Button(context);
        choose.setId(R.id.ok_btn);
        choose.setText(android.R.string.ok);
        choose.setOnClickListener(new ClickHandler(6, this));
        Button next = new Button(context);
        next.setId(R.id.next_btn);
        next.setText(">");
        // From the last page, (6 + 1) % 7 = 0, which wraps to the first.
        next.setOnClickListener(v -> pager.setDisplayedChild((pager.getDisplayedChild() + 1) % THEMES.length));
        buttons.addView(previous);
        buttons.addView(choose);
        buttons.addView(next);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    /** A preview in the theme: its header bar with the theme's name over a list row. */
    private static View themePage(Context themed, int index, int gap) {
        LinearLayout page = new LinearLayout(themed);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(gap, gap, gap, gap);
        // Each color is resolved from the themed context, so the page shows that theme's colors
        // even while the activity keeps its own.
        page.setBackgroundColor(ThemeUtils.resolveThemeColor(themed, android.R.attr.colorBackground));
        TextView header = new TextView(themed);
        header.setText(NAMES[index]);
        // The text color is set after the appearance, so the theme's color wins over any color in
        // the style.
        header.setTextAppearance(R.style.lockScreen_labelStyle);
        header.setTextColor(ThemeUtils.resolveThemeColor(themed, R.attr.textWhiteColor));
        header.setBackgroundColor(ThemeUtils.resolveThemeColor(themed, R.attr.actHdrAndStatusBarBgColor));
        header.setPadding(gap, gap, gap, gap);
        page.addView(header, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout row = new LinearLayout(themed);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundResource(ThemeUtils.resolveThemeResourceId(themed, R.attr.todoRowBackground));
        ImageView icon = new ImageView(themed);
        icon.setImageResource(ThemeUtils.resolveThemeResourceId(themed, R.attr.ic_rdr_green));
        row.addView(icon);
        TextView label = new TextView(themed);
        label.setText(R.string.app_name);
        label.setTextAppearance(R.style.dataForm_labelStyle);
        label.setTextColor(ThemeUtils.resolveThemeColor(themed, R.attr.textColor_d4));
        label.setPadding(gap, gap, gap, gap);
        row.addView(label);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        rowParams.topMargin = gap;
        page.addView(row, rowParams);
        return page;
    }
}
