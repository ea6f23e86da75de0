// Stand-in for the bundled item-sheet library's item listener (the library is not served).
package unnamed;

/**
 * Told which item of an {@link ActionSheet} was tapped.
 */
public interface MenuActionListener {
    void onItemClick(ActionSheetItem item);
}
