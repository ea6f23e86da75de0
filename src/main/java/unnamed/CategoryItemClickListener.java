/*
 * Handles a tap on a category row. If the activity's interstitial is loaded, it shows the ad and
 * leaves navigation to CategoryAdCallback. Otherwise it opens All_Get_Video_Activity at once, with
 * the row index as the "position" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardato.VideoCrop.All_Category_Activity;
import com.gardato.VideoCrop.All_Get_Video_Activity;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
	final All_Category_Activity activity;
	public CategoryItemClickListener(All_Category_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if (activity.interstitialAd.isLoaded())
		{
			activity.interstitialAd.setAdListener(new CategoryAdCallback(this, position));
			activity.interstitialAd.show();
		}
		else
		{
			Intent intent = new Intent(activity, All_Get_Video_Activity.class);
			intent.putExtra("position", position);
			activity.startActivity(intent);
		}
	}
}
