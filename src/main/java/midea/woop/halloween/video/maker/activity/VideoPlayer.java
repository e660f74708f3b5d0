/*
 * Plays a video picked from a serialized list passed in the intent. The platform MediaController
 * supplies the playback controls along with previous and next buttons. The list and the starting
 * index come from the extras, and savedPosition carries the playback position across pause, resume
 * and recreation. Static accessors let the previous and next listeners read the list and the
 * count, and move currentPosition.
 */
package midea.woop.halloween.video.maker.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

import midea.woop.halloween.video.maker.R;

import videomaker.view.NextVideoClickListener;
import videomaker.view.PreviousVideoClickListener;
import videomaker.view.VideoData;

public class VideoPlayer extends AppCompatActivity
{
	public static final String SER_VIDEO_DATA = "SER_VIDEO_DATA";
	public static final String VIDEO_POS = "VIDEO_POS";


	public ArrayList<VideoData> videoList;



	public int savedPosition = 0;
	public int videoPos = 0;

    public VideoView videoPlayer;
	public MediaController mediaController;


	public int currentPosition = 0;
	public int videoCount;
	public int currentIndex;

	// Accessors used by the previous/next listeners
	public static int getCurrentPosition(VideoPlayer player) {
		return player.currentPosition;
	}

	public static int getVideoCount(VideoPlayer player) {
		return player.videoCount;
	}

	public static int getCurrentIndex(VideoPlayer player) {
		return player.currentIndex;
	}

	public static ArrayList getVideoList(VideoPlayer player) {
		return player.videoList;
	}

	public static VideoView getVideoPlayer(VideoPlayer player) {
		return player.videoPlayer;
	}

	public static int setCurrentPosition(VideoPlayer player, int currentPosition) {
		player.currentPosition = currentPosition;
		return currentPosition;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		 initViews();
		setupVideo(savedInstanceState);
		setupListeners();
	}

	private void setupListeners()
	{

	}

	private void setupVideo(Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			// The position is restored after recreation; on a first start it stays 0 until a pause.
			savedPosition = savedInstanceState.getInt("pos");
		}

		// The list extra must be present and VIDEO_POS must index inside it. A missing list makes
		// size() throw, and a missing VIDEO_POS reads as 0.
		videoList = (ArrayList<VideoData>) getIntent().getExtras().getSerializable(SER_VIDEO_DATA);
		videoPos = getIntent().getExtras().getInt(VIDEO_POS);
		// currentPosition starts as the list index, and the previous and next listeners read and
		// change it through the accessors.
		currentPosition = videoPos;
		videoCount = videoList.size();
		currentIndex = 0;
		mediaController = new MediaController(this);
		mediaController.setAnchorView(videoPlayer);
		// The first argument handles the next button and the second the previous button, matching
		// MediaController's parameter order.
		mediaController.setPrevNextListeners(new NextVideoClickListener(this), new PreviousVideoClickListener(this));
		videoPlayer.setMediaController(mediaController);
		videoPlayer.setVideoPath(videoList.get(videoPos).path);
		videoPlayer.requestFocus();
		// Seeks before starting, so after recreation playback continues from the position saved in
		// the bundle.
		videoPlayer.seekTo(savedPosition);
		videoPlayer.start();
	}

	private void initViews() {
		videoPlayer = findViewById(R.id.videoPlayer);
	}


	@Override
	public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
		return super.onCreateView(view, str, context, attributeSet);
	}

	@Override
	public View onCreateView(String str, Context context, AttributeSet attributeSet) {
		return super.onCreateView(str, context, attributeSet);
	}


	@Override
	public void onPause() {
		super.onPause();
		// Captured here so that onResume continues from the same spot.
		this.savedPosition = this.videoPlayer.getCurrentPosition();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Seeks to savedPosition, set in onPause or from the restored bundle in setupVideo.
		this.videoPlayer.seekTo(this.savedPosition);
		this.videoPlayer.start();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under the same "pos" key that setupVideo reads back after recreation.
		outState.putInt("pos", this.videoPlayer.getCurrentPosition());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Playback is paused only once the screen is no longer visible, and onResume starts it
		// again.
		this.videoPlayer.pause();
	}
}
