/*
 * Backs a ViewPager2 carousel that mixes image pages (type 0) and video pages (type 1). When there
 * are two or more items it adds one extra page at each end so the pager can wrap, and
 * getRealPosition maps each pager position to a data index. A single shared MediaPlayer plays the
 * current video: it is prepared from a proxied URL, drawn on the selected page's SurfaceView once
 * that surface exists, and tracked through platState together with a saved playback position.
 * Image pages advance after a five-second timer posted on the pager, and a finished video scrolls
 * to the next page. The owner must call attachViewPager before setNewDataM, forward onPageSelect
 * and onPageScrollStateChanged from the pager, and call onResume, onStop and onDestroy from its
 * lifecycle.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.edoorid.QueryScreenWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.common.Config;

import java.io.IOException;
import java.util.List;

public class EScreenLooper2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String TAG = "EScreenLooper2Adapter";
    /**
     * Pager position (not data index) of the selected page; it is -1 until a page is selected, and
     * while it is -1 onPrepared, autoScrollRunnable and onPageScrollStateChanged skip their work.
     */
    private int selectPosition = -1;
    /**
     * Extra pages getItemCount adds when there are two or more items: a copy of the last item
     * before the first and a copy of the first after the last.
     */
    private int mIncreaseCount = 2;
    /**
     * Video page that was selected before its holder was bound; convert re-runs onPageSelect for
     * it once the holder exists, then resets this to -1.
     */
    private int pendingPosition = -1;
    private ViewPager2 viewPager2;
    /**
     * Holders keyed by the adapter position they were bound at, so player callbacks can reach the
     * selected page's views; cleared whenever setNewData replaces the list.
     */
    private SparseArray<BaseViewHolder> holders = new SparseArray<>();

    public EScreenLooper2Adapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_escreen_image);
        addItemType(1, R.layout.item_escreen_video);
    }

    public void attachViewPager(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    /**
     * One player shared by every video page; it is null before the first prepareVideos call and
     * again after releasePlayer.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Surface currently handed to the player with setDisplay; playVideo does nothing while this is
     * null.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Unproxied URL of the last prepared video, compared in onPageSelect so the same video is not
     * prepared twice; it survives releasePlayer so that error recovery can rebuild the player.
     */
    private String playingUrl;
    // 0 idle, 1 prepared, 2 playing, 3 completed, 4 paused, 5 released
    private int platState;
    /**
     * Millisecond offset saved by pausePlayer and used by resumePlayer to seek; set back to 0 by
     * each new prepare, by completion and by release.
     */
    private int currentPlayPosition;
    /**
     * True while the pager is dragging or settling, or after convert starts a page itself; false
     * once the pager is idle.
     */
    private boolean isScrolled;

    /**
     * The first call builds the player and registers its listeners; later calls reset the existing
     * player instead, so the listeners stay in place. Both paths set state 0 and load
     * asynchronously, and onPrepared later moves the state to 1.
     */
    private void prepareVideos(String url) {
        if (mediaPlayer == null) {
            platState = 0;
            currentPlayPosition = 0;
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    Log.d(TAG, "onVideoSizeChanged: " + width + "*" + height);
                    int eScreenStyle = Config.getInstance().getEScreenStyle();
                    int eScreenType = Config.getInstance().getEScreenType();
                    // No resizing for screen type 1 or for styles 0, 2 and 3; only the remaining
                    // styles scale the surface to the video.
                    if (eScreenType == 1) return;
                    switch (eScreenStyle) {
                        case 0:
                        case 2:
                        case 3:
                            return;
                        default:
                            if (width > 0 && height > 0) {
                                // Only landscape or square videos are resized; portrait videos and
                                // unknown (zero) sizes keep the layout's own dimensions.
                                if (width < height) return;
                                BaseViewHolder viewHolder = holders.get(selectPosition);
                                if (viewHolder == null) return;
                                SurfaceView surfaceView = viewHolder.getView(R.id.surfaceView);
                                if (surfaceView == null) return;
                                // View.post runs the layout change on the UI thread that owns the
                                // SurfaceView.
                                surfaceView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                                        int screenWidth = ScreenUtil.getScreenWidth(mContext);
                                        // Keeps the aspect ratio at full screen width, e.g. a
                                        // 1920x1080 video on a 1080-pixel-wide screen gives
                                        // 1080*1080/1920 = 607; multiplying before dividing keeps
                                        // the integer result close.
                                        int screenHeight = height * screenWidth / width;
                                        layoutParams.width = screenWidth;
                                        layoutParams.height = screenHeight;
                                        surfaceView.setLayoutParams(layoutParams);
                                    }
                                });
                            }
                            return;
                    }
                }
            });
            // Buffering start shows the spinner, buffering end hides it, and the first rendered
            // frame hides the cover image over the surface.
            mediaPlayer.setOnInfoListener(
                    new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            Log.d(TAG, "onInfo: " + what);
                            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                onVideoBufferingStart();
                            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                                onVideoBufferingEnd();
                            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                onHideCover();
                            }
                            return true;
                        }
                    });
            mediaPlayer.setOnErrorListener(
                    new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Log.d(TAG, "onError: " + what);
                            // An error after preparation is recovered by building a new player for
                            // the same URL; state goes to 5 and then back to 0. An error while
                            // preparing only releases the player.
                            boolean wasPrepared = platState != 0;
                            releasePlayer();
                            if (wasPrepared) {
                                prepareVideos(playingUrl);
                                if (surfaceHolder != null) attachSurface(surfaceHolder);
                            }
                            return false;
                        }
                    });
            mediaPlayer.setOnPreparedListener(
                    new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            platState = 1;
                            Log.d(TAG, "onPrepared: ");
                            // Playback starts here only when the selected page is a video;
                            // otherwise the player stays prepared until onPageSelect,
                            // surfaceCreated or onResume calls playVideo.
                            if (selectPosition != -1
                                    && getItemViewType(selectPosition) == 1) {
                                playVideo();
                            }
                        }
                    });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d(TAG, "onCompletion: ");
                    // Position 0 makes the next resume start from the beginning; with several
                    // items the carousel moves on, and with a single item the same video is
                    // started again.
                    platState = 3;
                    currentPlayPosition = 0;
                    if (canLoop()) {
                        scrollNext();
                    } else {
                        playVideo();
                    }
                }
            });
            try {
                // The player is given the address returned by the app's proxy, while playingUrl
                // keeps the original so that comparisons in onPageSelect use unproxied URLs.
                String proxyUrl = App.getProxy(App.getContext()).getProxyUrl(url);
                mediaPlayer.setDataSource(proxyUrl);
                mediaPlayer.prepareAsync();
                // Assigned only after setDataSource and prepareAsync return; on IOException the
                // previous URL is kept.
                this.playingUrl = url;
                Log.d(TAG, "prepareVideos: " + url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String proxyUrl = App.getProxy(App.getContext()).getProxyUrl(url);
                // reset returns the player to the idle state, which MediaPlayer requires before
                // setDataSource can be called again on a player that already has a source.
                mediaPlayer.reset();
                platState = 0;
                currentPlayPosition = 0;
                mediaPlayer.setDataSource(proxyUrl);
                mediaPlayer.prepareAsync();
                this.playingUrl = url;
                Log.d(TAG, "prepareVideos: " + url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // With exactly one item the player repeats the video itself; with more, completion hands
        // control to scrollNext.
        mediaPlayer.setLooping(mData.size() == 1);
    }

    /**
     * Like the three helpers below, this resolves the item and cached holder of the selected page
     * and does nothing unless both exist and the item is a video.
     */
    private void onVideoBufferingEnd() {
        MultiItemEntity item = getItem(selectPosition);
        BaseViewHolder viewHolder = holders.get(selectPosition);
        if (item == null) return;
        if (viewHolder == null) return;
        if (item.getItemType() == 1) {
            ProgressBar progressBar = viewHolder.getView(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void onVideoBufferingStart() {
        MultiItemEntity item = getItem(selectPosition);
        BaseViewHolder viewHolder = holders.get(selectPosition);
        if (item == null) return;
        if (viewHolder == null) return;
        if (item.getItemType() == 1) {
            ProgressBar progressBar = viewHolder.getView(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void onShowCover() {
        MultiItemEntity item = getItem(selectPosition);
        BaseViewHolder viewHolder = holders.get(selectPosition);
        if (item == null) return;
        if (viewHolder == null) return;
        if (item.getItemType() == 1) {
            ImageView imageView = viewHolder.getView(R.id.im_cover);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void onHideCover() {
        MultiItemEntity item = getItem(selectPosition);
        BaseViewHolder viewHolder = holders.get(selectPosition);
        if (item == null) return;
        if (viewHolder == null) return;
        if (item.getItemType() == 1) {
            ImageView imageView = viewHolder.getView(R.id.im_cover);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored when there is no player; the holder is remembered so that detachSurface, playVideo
     * and error recovery can use it.
     */
    private void attachSurface(SurfaceHolder holder) {
        if (mediaPlayer == null) return;
        mediaPlayer.setDisplay(holder);
        this.surfaceHolder = holder;
        Log.d(TAG, "attachSurface: " + holder);
    }

    private void detachSurface(SurfaceHolder holder) {
        // Only the surface currently attached is detached, so another page's surface being
        // destroyed leaves the active display in place.
        if (mediaPlayer == null || holder != surfaceHolder) return;
        mediaPlayer.setDisplay(null);
        this.surfaceHolder = null;
        Log.d(TAG, "detachSurface: " + holder);
    }

    /**
     * Moves the state to 5 and shows the cover on the selected video page; a later prepareVideos
     * call builds a fresh player because mediaPlayer is null again.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            platState = 5;
            currentPlayPosition = 0;
            onShowCover();
            Log.d(TAG, "releasePlayer: ");
        }
    }

    public void resumePlayer() {
        if (mediaPlayer != null) {
            // Seeks back to the saved offset before starting, e.g. a video paused at 12000 ms
            // resumes there. It hides the cover when coming from completed or paused, shows it
            // when coming from prepared (the first rendered frame then hides it via onInfo), and
            // always ends in state 2.
            if (currentPlayPosition > 0) {
                mediaPlayer.seekTo(currentPlayPosition);
                Log.d(TAG, "seekTo: " + currentPlayPosition);
            }
            mediaPlayer.start();
            Log.d(TAG, "startPlay: ");
            if (platState == 3 || platState == 4) {
                onHideCover();
            } else if (platState == 1) {
                onShowCover();
            }
            platState = 2;
        }
    }

    public void pausePlayer() {
        // Only a playing player is paused; the offset is saved so resumePlayer can seek back to
        // it, and an IllegalStateException from the player is caught.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
                currentPlayPosition = mediaPlayer.getCurrentPosition();
                platState = 4;
                Log.d(TAG, "pausePlayer: " + currentPlayPosition);
                onShowCover();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void playVideo() {
        // Needs an attached surface and a video on the selected page, and starts only from
        // prepared (1), completed (3) or paused (4); while preparing (0) it does nothing and
        // onPrepared calls it again once ready.
        if (surfaceHolder == null) return;
        MultiItemEntity entity = getItem(selectPosition);
        if (entity == null) return;
        if (entity.getItemType() == 1) {
            if (platState == 1 || platState == 3 || platState == 4) {
                resumePlayer();
            }
        }
    }

    /**
     * The timer is stopped before pausing so no auto-scroll fires while the screen is stopped;
     * onResume restarts the timer and plays if possible, and onDestroy releases the player.
     */
    public void onStop() {
        stopLoop();
        pausePlayer();
    }

    public void onResume() {
        startLoop();
        playVideo();
    }

    public void onDestroy() {
        stopLoop();
        releasePlayer();
    }

    /**
     * Added to the selected video page's SurfaceHolder by onPageSelect; a created surface is
     * attached and played, and a destroyed one is detached only if it is the current one.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.d(TAG, "surfaceCreated: " + holder);
            attachSurface(holder);
            playVideo();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "surfaceDestroyed: " + holder);
            detachSurface(holder);
        }
    };

    /**
     * Moves one pager position forward with animation, wrapping by modulo. With 3 items (5
     * positions), position 3 goes to 4, the copy of the first item, which the idle handler then
     * swaps for position 1; position 4 would wrap to 0.
     */
    private void scrollNext() {
        int position = selectPosition;
        if (mData.size() == 1) return;
        int itemCount = getItemCount();
        if (itemCount <= 0) return;
        position = (position + 1) % itemCount;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position, true);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // The position at bind time is the key under which the holder is cached for later
        // callbacks.
        int position = helper.getAdapterPosition();
        Log.d(TAG, "convert: " + position + " , holder " + helper + ", item" + item.toString());
        holders.put(position, helper);
        int eScreenStyle = Config.getInstance().getEScreenStyle();
        CardView cardView = helper.getView(R.id.cardView);
        switch (item.getItemType()) {
            case 0:
                // Style 0 gets 7 dp rounded corners and every other style square corners; the
                // video case below applies the same rule.
                if (eScreenStyle == 0) {
                    cardView.setRadius(ViewUtil.dpToPxInt(7));
                } else {
                    cardView.setRadius(0f);
                }
                // Type 0 items are expected to be QueryScreenWrapModel.Image instances.
                QueryScreenWrapModel.Image image = (QueryScreenWrapModel.Image) item;
                Glide.with(mContext)
                        .load(image.getUrl())
                        .apply(new RequestOptions().centerCrop())
                        .into((ImageView) helper.getView(R.id.im_image));
                break;
            case 1:
                if (eScreenStyle == 0) {
                    cardView.setRadius(ViewUtil.dpToPxInt(7));
                } else {
                    cardView.setRadius(0f);
                }
                helper.setGone(R.id.im_cover, true);
                // A lone video at position 0 starts itself on bind; otherwise only a page that
                // onPageSelect marked pending, because its holder was not yet bound, is selected
                // again now that the holder is cached.
                if (position == 0 && mData.size() == 1) {
                    isScrolled = true;
                    onPageSelect(0);
                } else {
                    if (pendingPosition == position) {
                        isScrolled = true;
                        onPageSelect(pendingPosition);
                        pendingPosition = -1;
                    }
                }
                break;
        }
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        // Cached holders are keyed by positions in the old list, so they are dropped before the
        // new data is bound.
        holders.clear();
        super.setNewData(data);
    }

    public void setNewDataM(@Nullable List<MultiItemEntity> data) {
        // The timer is stopped first so no auto-scroll fires during the swap. If the new list has
        // the same size and every item's toString matches the old one, the data and player are
        // kept and only the timer restarts. Otherwise the player is released, the data replaced,
        // and the first video found is prepared ahead of time. Null or empty data stops right
        // after setNewData.
        stopLoop();
        boolean flag = false;
        List<MultiItemEntity> oldData = mData;
        if (data != null && !data.isEmpty() && oldData != null && data.size() == oldData.size()) {
            flag = true;
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntity newItem = data.get(i);
                MultiItemEntity oldItem = oldData.get(i);
                if (!newItem.toString().equals(oldItem.toString())) {
                    flag = false;
                    break;
                }
            }
        }
        if (!flag) {
            releasePlayer();
            setNewData(data);
            Log.d(TAG, "setNewDataM: ");
            if (data == null || data.isEmpty()) return;
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntity entity = data.get(i);
                if (entity.getItemType() == 1) {
                    QueryScreenWrapModel.Video video = (QueryScreenWrapModel.Video) entity;
                    prepareVideos(video.getUrl());
                    break;
                }
            }
            // With several items the pager jumps without animation to position 1, the first real
            // item, and the idle handling then starts the timer; with one item convert selects
            // position 0 itself.
            if (data.size() > 1) {
                viewPager2.setCurrentItem(1, false);
                selectPosition = 1;
                onPageScrollStateChanged(viewPager2, ViewPager2.SCROLL_STATE_IDLE);
            }
        } else {
            startLoop();
        }
    }

    public void onPageSelect(int position) {
        // Image pages pause any playing video. For video pages, the edge copies return early so
        // only the real page drives playback: with 3 items (5 positions) positions 1 to 3 pass and
        // 0 and 4 return, and with a single item only position 0 passes.
        selectPosition = position;
        MultiItemEntity item = getItem(position);
        if (item == null) return;
        Log.d(TAG, "onPageSelect: " + position + " , holder " + holders.get(position) + ", item" + item.toString());
        if (item.getItemType() == 0) {
            pausePlayer();
        } else if (item.getItemType() == 1) {
            if (!(((selectPosition == 0 && mData.size() == 1)) || (selectPosition != 0 && selectPosition != getItemCount() - 1)))
                return;
            String url = ((QueryScreenWrapModel.Video) item).getUrl();
            // The same video is not prepared again; only its surface is reattached.
            if (!TextUtils.equals(url, playingUrl)) {
                prepareVideos(url);
            }
            BaseViewHolder viewHolder = holders.get(selectPosition);
            // No holder bound yet, so convert finishes this selection once the page is bound.
            if (viewHolder == null) {
                pendingPosition = selectPosition;
                return;
            }
            SurfaceView surfaceView = viewHolder.getView(R.id.surfaceView);
            if (surfaceView == null) return;
            SurfaceHolder holder = surfaceView.getHolder();
            // The callback catches later surface creation and destruction, and the posted attach
            // and play run after the view's pending work whether or not a surfaceCreated call
            // follows.
            holder.addCallback(surfaceCallback);
            surfaceView.post(new Runnable() {
                @Override
                public void run() {
                    attachSurface(holder);
                    playVideo();
                }
            });
        }
    }

    public void onPageScrollStateChanged(ViewPager2 viewPager2, int state) {
        // When the pager settles on an edge copy it jumps without animation to the matching real
        // page, e.g. with 3 items position 0 goes to 3 and position 4 goes to 1; then the timer
        // restarts. Dragging or settling stops the timer.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            isScrolled = false;
            if (selectPosition != -1 && canLoop()) {
                if (selectPosition == 0) {
                    Log.d(TAG, "onPageScrollStateChanged: " + selectPosition + "->" + getRealCount());
                    viewPager2.setCurrentItem(getRealCount(), false);
                } else if (selectPosition == getItemCount() - 1) {
                    Log.d(TAG, "onPageScrollStateChanged: " + selectPosition + "->" + 1);
                    viewPager2.setCurrentItem(1, false);
                }
                startLoop();
            }
        } else if (state == ViewPager2.SCROLL_STATE_DRAGGING
                || state == ViewPager2.SCROLL_STATE_SETTLING) {
            isScrolled = true;
            stopLoop();
        }
    }

    /**
     * Delay in milliseconds before an image page advances.
     */
    private static final int AUTO_SCROLL_DURATION = 5 * 1000;

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Only image pages are advanced by the timer; video pages advance from onCompletion.
            if (selectPosition == -1) return;
            if (getItemViewType(selectPosition) != 0) return;
            scrollNext();
        }
    };

    private void startLoop() {
        // Removing first leaves at most one pending run. Each run is one-shot: the page change it
        // causes ends in the idle state, whose handler posts the next run when the owner forwards
        // pager states.
        stopLoop();
        if (viewPager2 == null || !canLoop()) return;
        viewPager2.postDelayed(autoScrollRunnable, AUTO_SCROLL_DURATION);
        Log.d(TAG, "startLoop: ");
    }

    private void stopLoop() {
        if (viewPager2 == null) return;
        viewPager2.removeCallbacks(autoScrollRunnable);
        Log.d(TAG, "stopLoop: ");
    }

    /**
     * Looping and auto-scroll need at least two items.
     */
    private boolean canLoop() {
        return mData.size() > 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The edge copies report the type of the item they mirror, so they use the same layout.
        MultiItemEntity entity = getItem(position);
        return entity.getItemType();
    }

    @Nullable
    @Override
    public MultiItemEntity getItem(int position) {
        // Every lookup goes through getRealPosition, so callers pass pager positions, not data
        // indexes.
        return super.getItem(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // E.g. 3 items give 5 pages, 1 item gives 1 page, and an empty or null list gives 0.
        return getRealCount() > 1 ? getRealCount() + mIncreaseCount : getRealCount();
    }

    public int getRealCount() {
        return mData == null ? 0 : mData.size();
    }

    // Maps a pager position (with one extra page at each end for looping) to a data index.
    public int getRealPosition(int position) {
        // With 3 items: position 0 maps to 2, position 4 maps to 0, and positions 1 to 3 map to 0
        // to 2.
        int realPosition = position;
        int offset = getRealCount();
        if (position == 0) {
            realPosition = offset - 1;
        } else if (position == offset + 1) {
            realPosition = 0;
        } else {
            realPosition = position - 1;
        }

        return realPosition;
    }

}
