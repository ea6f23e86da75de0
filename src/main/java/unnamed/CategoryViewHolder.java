/*
 * Holds a category row's title view and round thumbnail, filled in by CategoryAdapter.getView.
 */
package unnamed;

import android.widget.TextView;

import com.gardato.VideoCrop.CircleImageView;

public final class CategoryViewHolder {
    CircleImageView thumbnail;
    TextView title;

    public CategoryViewHolder(CategoryAdapter adapter) {
    }
}
