// Stand-in for the bundled item-sheet library's item (the library is not served).
package unnamed;

/**
 * One entry of an {@link ActionSheet}: an icon and a title; a selected item shows in the
 * sheet's accent colour.
 */
public class ActionSheetItem {
    final int id;
    public String title;
    final int iconRes;
    public boolean selected;

    public ActionSheetItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }
}
