/*
 * Plays queued audio clips from asset file descriptors one at a time with a single MediaPlayer,
 * while holding transient audio focus that lets other sound duck. startPay adds a clip and, when
 * the player is idle, asks for focus. When focus is granted, the clip at the head of the queue is
 * prepared asynchronously, onPrepared starts it, and onCompletion removes it and asks for focus
 * again to play the next clip. An empty queue gives focus back and returns to idle. When focus is
 * refused, a retry is posted to the WithoutLeakHandler 4 seconds later, and handleMessage asks for
 * focus again.
 */
package com.pelvatix.dingduoduo.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;

import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.common.WithoutLeakHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoiceUtil implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, WithoutLeakHandler.MessageCallBack {
    /**
     * Created when the class loads, so the App context must already be set up.
     */
    private static VoiceUtil mVoiceUtil = new VoiceUtil();
    private List<AssetFileDescriptor> mVoiceList = new ArrayList<>();
    /**
     * True only while idle; it turns false when playback starts and true again only when focus is
     * granted and the queue is empty.
     */
    private boolean mIsReset;
    private AudioManager mAudioManager;
    private WithoutLeakHandler mHandler;
    private AudioFocusRequest mAudioFocusRequest;
    private boolean mHasFocus;
    private MediaPlayer mMediaPlayer;
    /**
     * The clip now loaded; onCompletion removes this exact descriptor from the queue.
     */
    private AssetFileDescriptor mPlayingVoice;

    private VoiceUtil() {
        mIsReset = true;
        mAudioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
        mHandler = new WithoutLeakHandler(this);
        mHasFocus = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mAudioFocusRequest = createAudioFocusRequest();
    }

    public static VoiceUtil getInstance() {
        return mVoiceUtil;
    }

    /**
     * While a clip plays or a retry is waiting, new clips are only queued; only the idle state
     * starts the focus request.
     */
    public void startPay(AssetFileDescriptor assetFileDescriptor) {
        if (!mIsReset) {
            mVoiceList.add(assetFileDescriptor);
        } else {
            mIsReset = false;
            mVoiceList.add(assetFileDescriptor);
            requestAudioFocus(true);
        }
    }

    /**
     * forceRest true clears the queue if focus is refused; the handler's retry passes false and
     * keeps it.
     */
    private void requestAudioFocus(boolean forceRest) {
        // Cancels any waiting retry, so at most one delayed retry exists at a time.
        mHandler.removeCallbacksAndMessages(null);
        int request;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            request = mAudioManager.requestAudioFocus(mAudioFocusRequest);
        } else {
            // Before Android 8.0 focus is requested for the ring stream.
            request = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mHasFocus = true;
            AssetFileDescriptor assetFileDescriptor = null;
            if (!mVoiceList.isEmpty()) {
                // The queue is first-in first-out: the oldest clip plays first.
                assetFileDescriptor = mVoiceList.get(0);

            }
            if (assetFileDescriptor != null) {
                mPlayingVoice = assetFileDescriptor;
                // reset returns the player to its idle state, so a new data source can be set
                // after earlier playback.
                mMediaPlayer.reset();
                try {
                    // Offset and declared length select just this clip's bytes within the
                    // descriptor's file.
                    mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getDeclaredLength());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mMediaPlayer.prepareAsync();
            } else {
                // No clip is left, so focus is given back and the idle state lets the next
                // startPay begin again.
                abandonAudioFocus();
                mIsReset = true;
                mHasFocus = false;
            }

        } else {
            mHasFocus = false;
            if (forceRest) {
                mVoiceList.clear();
            }
            // Retries after 4000 ms through handleMessage.
            mHandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    private void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
        } else {
            mAudioManager.abandonAudioFocus(this);
        }
    }

    private AudioFocusRequest createAudioFocusRequest() {
        AudioFocusRequest audioFocusRequest = null;
        // Returns null below Android 8.0; the request is used only on the 8.0+ branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
        return audioFocusRequest;
    }

    public void removeVoice(AssetFileDescriptor assetFileDescriptor) {
        // Removes a queued clip; removing the clip that is playing does not stop it.
        mVoiceList.remove(assetFileDescriptor);
    }

    public boolean canPlay(){
        // False only while waiting for a retry after focus was refused.
        return mIsReset || mHasFocus;
    }
    public void releasePayer() {
        // Cancels any waiting retry and gives up focus before the player is released.
        mHandler.removeCallbacksAndMessages(null);
        abandonAudioFocus();
        mMediaPlayer.release();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a transient loss triggers a new focus request; other focus changes are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            requestAudioFocus(true);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Removes the finished clip, then requests focus again to play the next one.
        mVoiceList.remove(mPlayingVoice);
        requestAudioFocus(true);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called when prepareAsync finishes, which is the point where the clip can start.
        mMediaPlayer.start();
    }

    @Override
    public void handleMessage(Message msg) {
        // A handler retry keeps the queue even if focus is refused again.
        requestAudioFocus(false);
    }
}
