/*
 * Once the interstitial shown for a category tap is closed, this callback sets the category
 * screen's ad up again and opens the video list, passing the tapped row's index as the "position"
 * extra.
 */
package unnamed;

import android.content.Intent;

import com.gardato.VideoCrop.All_Category_Activity;
import com.gardato.VideoCrop.All_Get_Video_Activity;

final class CategoryAdCallback extends ActionCallback
{
    CategoryAdCallback(CategoryItemClickListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        All_Category_Activity.callSetUpInterstitialAd(owner.activity);
        Intent intent = new Intent(owner.activity, All_Get_Video_Activity.class);
        // VideoItemClickListener reads this extra back from All_Get_Video_Activity's intent to
        // choose the editor.
        intent.putExtra("position", position);
        owner.activity.startActivity(intent);
    }

    private CategoryItemClickListener owner;
    private int position;
}
