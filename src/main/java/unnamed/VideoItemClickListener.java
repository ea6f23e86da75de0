/*
 * Handles a tap on a video in the list. It reads the tapped row's file path from the activity's
 * cursor and puts it under "key" in a Bundle. The "position" extra the list screen was started
 * with then picks one of twelve editors. Every branch follows the same pattern: with an
 * interstitial loaded, the ad is shown and a branch-specific object becomes its listener;
 * otherwise the editor opens at once and the list screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;
import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;
import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;
import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;
import com.gardato.VideoCrop.Activity.Video_Resize_Activity;
import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;
import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;
import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;
import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;
import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;
import com.gardato.VideoCrop.Activity.Video_To_Img_Convert_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

final class VideoItemClickListener implements View.OnClickListener {
    /**
     * The holder is kept so that the position is read when the row is tapped, not when it was
     * bound.
     */
    VideoItemClickListener(VideoListAdapter adapter, VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // This can be RecyclerView.NO_POSITION (-1) while the row is being removed. Then
        // moveToPosition returns false and the tap does nothing.
        int position = holder.getAdapterPosition();
        // Position n in the list is read as row n of the cursor, so the adapter's items and the
        // cursor must be in the same order.
        if (adapter.activity.cursor.moveToPosition(position)) {
            // Throws IllegalArgumentException if the cursor has no "_data" column.
            int columnIndex = adapter.activity.cursor.getColumnIndexOrThrow("_data");
            String videoPath = adapter.activity.cursor.getString(columnIndex);
            Bundle extras = new Bundle();
            // The path reaches whichever editor opens under the extra name "key", both on the
            // direct path and through the ad listeners.
            extras.putString("key", videoPath);
            Intent intent;
            // The category chosen on the previous screen decides which editor opens
            switch (adapter.activity.getIntent().getIntExtra("position", 0)) {
                // Position 0, which is also used when the extra is missing, opens
                // Video_Cropping_Activity, with CropAdCallback as the ad listener.
                case 0:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        // The listener is replaced on each tap, so only the latest tap's callback
                        // is set when the ad closes.
                        adapter.activity.interstitialAd.setAdListener(new CropAdCallback(this, extras));
                        adapter.activity.interstitialAd.show();
                        // Returning here keeps the list screen open under the ad. Without it, the
                        // code below would start the editor while the ad is still showing.
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Cropping_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    // Finishing removes the list screen from the back stack, so Back from the
                    // editor does not return to it. The ad callbacks shown here do the same after
                    // the ad closes.
                    adapter.activity.finish();
                    return;
                // Position 1 opens Video_Trimming_Activity, with TrimFromListAdCallback opening it
                // after an ad.
                case 1:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new TrimFromListAdCallback(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Trimming_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 2 opens Video_Slow_Motion_Activity, deferred through
                // OpenSlowMotionVideoAction while an ad shows.
                case 2:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenSlowMotionVideoAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Slow_Motion_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 3 opens Video_Fast_Motion_Activity, with OpenFastMotionVideoAction
                // handling the ad path.
                case 3:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenFastMotionVideoAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Fast_Motion_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 4 opens Video_To_Gif_Convert_Activity, through GifConvertAdCallback
                // when an ad is loaded.
                case 4:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new GifConvertAdCallback(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_To_Gif_Convert_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 5 opens Video_Mutting_Activity, through OpenMuteVideoAction after an
                // ad.
                case 5:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenMuteVideoAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Mutting_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 6 opens Video_Resize_Activity. With an ad loaded, the extras go to
                // OpenResizeVideoAction, which becomes the listener.
                case 6:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenResizeVideoAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Resize_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 7 opens Video_To_Audio_convert_Activity, or sets OpenVideoToAudioAction
                // as the ad listener.
                case 7:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenVideoToAudioAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_To_Audio_convert_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 8 opens Audio_Plus_Video_Activity, or sets OpenAudioPlusVideoAction as
                // the ad listener.
                case 8:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenAudioPlusVideoAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Audio_Plus_Video_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 9 opens Video_To_Img_Convert_Activity, with ImgConvertAdCallback on the
                // ad path.
                case 9:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new ImgConvertAdCallback(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_To_Img_Convert_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 10 opens Video_To_ImageSeriesActivity, with OpenImageSeriesAction on
                // the ad path.
                case 10:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenImageSeriesAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_To_ImageSeriesActivity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
                // Position 11 opens Video_Rotation_Activity, through OpenRotateVideoAction, and is
                // the highest position handled.
                case 11:
                    if (adapter.activity.interstitialAd.isLoaded()) {
                        adapter.activity.interstitialAd.setAdListener(new OpenRotateVideoAction(this, extras));
                        adapter.activity.interstitialAd.show();
                        return;
                    }
                    intent = new Intent(adapter.activity, Video_Rotation_Activity.class);
                    intent.putExtras(extras);
                    adapter.activity.startActivity(intent);
                    adapter.activity.finish();
                    return;
            }
            // A negative position or one above 11 matches no case, so the tap opens nothing and
            // the list screen stays.
            return;
        }
    }

    final VideoListAdapter adapter;
    private VideoViewHolder holder;
}
