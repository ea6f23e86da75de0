// Stand-in for the bundled item-sheet library (the library is not served): a popup anchored at a
// view that lists icon-and-title items and reports the tapped one.
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Popup listing {@link ActionSheetItem}s on the primary (background) colour with titles in the
 * secondary (text) colour. A tap marks the item selected in {@link #accentColor}, closes the popup
 * and tells {@link #listener}.
 */
public class ActionSheet {
    private static int defaultPrimaryColor = 0xFFFFFFFF;
    private static int defaultSecondaryColor = 0xFF000000;

    public int accentColor;
    public MenuActionListener listener;

    private final Context context;
    private final int orientation;
    private int primaryColor = defaultPrimaryColor;
    private int secondaryColor = defaultSecondaryColor;
    private final List<ActionSheetItem> items = new ArrayList<>();
    private PopupWindow popup;

    public static void setPrimaryColor(int color) {
        defaultPrimaryColor = color;
    }

    public static void setSecondaryColor(int color) {
        defaultSecondaryColor = color;
    }

    /**
     * The orientation is a LinearLayout one; the callers pass 1 (vertical: one item under another).
     */
    public ActionSheet(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        this.accentColor = secondaryColor;
    }

    public void setPrimaryColorRes(int colorRes) {
        primaryColor = ContextCompat.getColor(context, colorRes);
    }

    public void setSecondaryColorRes(int colorRes) {
        secondaryColor = ContextCompat.getColor(context, colorRes);
    }

    public void setItems(ActionSheetItem... newItems) {
        items.addAll(Arrays.asList(newItems));
    }

    public void show(View anchor) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(orientation);
        content.setBackgroundColor(primaryColor);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final ActionSheetItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.iconRes);
            final TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextColor(item.selected ? accentColor : secondaryColor);
            title.setPadding(pad, 0, 0, 0);
            row.addView(icon);
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = true;
                    title.setTextColor(accentColor);
                    popup.dismiss();
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            content.addView(row);
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(primaryColor));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
