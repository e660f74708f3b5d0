/*
 * Binds a list of VideoData to row_video rows, showing each title and its duration formatted
 * through VideoData.formatDuration. Each row's holder is its own click listener. On a tap it sends
 * the whole list, serialized, plus the tapped position to VideoPlayer, which can then step between
 * videos. The list is held by reference, so changes made by the caller appear only after a notify
 * call on the adapter.
 */
package videomaker.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import midea.woop.halloween.video.maker.R;
import midea.woop.halloween.video.maker.activity.VideoAlbumActivity;
import midea.woop.halloween.video.maker.activity.VideoPlayer;

/**
 * A row per video with its title and duration; a tap plays the list from that row in VideoPlayer.
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.Holder> {
    private final VideoAlbumActivity activity;
    private final ArrayList<VideoData> videos;

    public VideoAlbumAdapter(VideoAlbumActivity activity, ArrayList<VideoData> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoData video = videos.get(position);
        holder.titleView.setText(video.title);
        // 65000 ms is shown as 1:05.
        holder.durationView.setText(VideoData.formatDuration(video.duration));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView titleView;
        final TextView durationView;

        Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvVideoTitle);
            durationView = itemView.findViewById(R.id.tvVideoDuration);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, VideoPlayer.class);
            // An ArrayList of Serializable VideoData travels as a Serializable extra and is read
            // back with getSerializableExtra.
            intent.putExtra(VideoPlayer.SER_VIDEO_DATA, videos);
            // getAdapterPosition returns the row's position at click time rather than at bind
            // time; during a pending layout change it can be NO_POSITION (-1).
            intent.putExtra(VideoPlayer.VIDEO_POS, getAdapterPosition());
            ActivityUtils.startActivity(view, intent);
        }
    }
}
