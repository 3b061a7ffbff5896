package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's player over dkplayer's VideoView: plays one video by its address, from the local cache file
 * when there is one, and tells its listeners the play state and the player state.
 */
public class MyVideoView<T> extends VideoView {

    public interface OnPlayStateListener {
        void onPlayStateChanged(int playState);
    }

    public interface OnPlayerStateListener {
        default void onPlayerStateChanged(int playerState) {
        }
    }

    private OnPlayStateListener playStateListener;
    private OnPlayerStateListener playerStateListener;
    private String videoUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        playStateListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        playerStateListener = listener;
    }

    /** The address of the video in play (not the cache file it may be played from). */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void play(String localPath, String url) {
        release();
        videoUrl = url;
        setUrl(!TextUtils.isEmpty(localPath) && new File(localPath).exists() ? localPath : url);
        start();
    }

    @Override
    protected void setPlayState(int playState) {
        super.setPlayState(playState);
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(playState);
        }
    }

    @Override
    protected void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        if (playerStateListener != null) {
            playerStateListener.onPlayerStateChanged(playerState);
        }
    }
}
