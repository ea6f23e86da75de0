/*
 * Fills the category list. Each row shows the string at its position in items as the title, and
 * the icon at the same index of Main_Activity.featureIcons. Taps are handled elsewhere, by
 * CategoryItemClickListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardato.VideoCrop.All_Category_Activity;
import com.gardato.VideoCrop.CircleImageView;
import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter
{
    public CategoryAdapter(All_Category_Activity activity, Activity context, ArrayList items)
    {
        this.items = items;
        this.context = context;
        inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the boxed index itself, not the list entry at that index.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    @SuppressLint("NewApi")
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Every call inflates a fresh row and makes a new holder. The holder only carries the two
        // views while they are filled.
        CategoryViewHolder holder = new CategoryViewHolder(this);
        View view = inflater.inflate(R.layout.list_fe_edititem, null);
        holder.title = ((TextView)view.findViewById(R.id.list_text));
        holder.thumbnail = ((CircleImageView)view.findViewById(R.id.imageview));
        // featureIcons must have at least getCount() entries, because the same position indexes
        // both it and items. A shorter array throws ArrayIndexOutOfBoundsException here.
        holder.thumbnail.setImageResource(Main_Activity.featureIcons[position]);
        // Each entry is cast to CharSequence, so items must hold strings or other CharSequences.
        holder.title.setText((CharSequence)items.get(position));
        return view;
    }

    private ArrayList items;
    private Context context;
    private LayoutInflater inflater = null;
}
