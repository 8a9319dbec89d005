/*
 * Plays a preview of an edited timeline whose elements are either trimmed segments of one source
 * video or still images held for a set duration. Two VideoViews open the same source and take
 * turns. The shown one sits centered, while the waiting one sits off to the right, already seeked
 * to the start of the next trimmed segment, and the two are swapped when playback moves on. Image
 * elements are shown in an ImageView and advanced by a Timer that counts elapsed wall-clock time.
 * The timeline position is the summed duration of the preceding elements plus the offset inside
 * the current one, and it is pushed to the model and listener on the UI thread. prepare() must run
 * first, because it creates both views and most other methods dereference them.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.databinding.ViewPreviewBinding;
import jp.cylevia.teachme_biz.model.modelobject.AbstractVideoElementEntity;
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;
import jp.cylevia.teachme_biz.model.modelobject.TrimmingVideoElementEntity;

import net.protyposis.android.mediaplayer.MediaPlayer;
import net.protyposis.android.mediaplayer.UriSource;
import net.protyposis.android.mediaplayer.VideoView;

@Instrumented
public class PreviewView extends RelativeLayout {
	/**
	 * Inflated in the constructor and attached to this layout; holds the image view used for
	 * still-image elements.
	 */
	public ViewPreviewBinding binding;
	public EditVideoModel editVideoModel;
	public OnPreviewListener mListener;
    public VideoView mShowVideoView;
    public VideoView mWaitVideoView;
    /**
     * Sum of the durations of all elements before the current one, so it is the timeline time at
     * which the current element starts.
     */
    public long mBeforeVideoDuration = 0;
    public Timer mTimer;
    /**
     * Elapsed time inside the current still-image element; the timer task adds to it and seek()
     * sets it directly.
     */
    public long mMarkingCurrentPosition = 0;
    public boolean mPreviewPrepared;
    /**
     * Source-video position applied when the shown view finishes preparing; -1 means not set yet,
     * which lets initPreparedTimes fill it only once.
     */
    public int mPreparedShowVideoTime = -1;
    public int mPreparedWaitVideoTime = -1;
    /**
     * Number of trimmed-video elements in the list, counted by reload() and used by
     * seekWaitVideo() to decide whether a distinct next segment exists.
     */
    public int mTrimmingVideoCount = 0;

	public PreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
        binding = ViewPreviewBinding.inflate(LayoutInflater.from(context), this, true);
	}

    /**
     * Posts to the UI thread so that the model and the listener are updated there even when the
     * call comes from the Timer thread or a player callback.
     */
    public final void changeCurrentPosition(final long pos){
        post(new Runnable() {
            @Override
            public void run() {
                editVideoModel.setCurrentPosition(pos);
                mListener.onCurrentPositionChanged(pos);
            }
        });
    }

    /**
     * 次の動画を再生する
     */
    public final void changeNextVideo() {
        // 現在のビューを画面外に
        if (isNowVideoTrimming()) {
            // The outgoing video is moved off screen rather than hidden, so it can be reused later
            // as the waiting view.
            mShowVideoView.setX(getWidth());
        } else {
            mMarkingCurrentPosition = 0;
        }

        List<AbstractVideoElementEntity> aveList = editVideoModel.getAVEList();
        // Wraps around: after the last element the index returns to 0 and the start offset resets.
        // For example, with three elements and the third current, the next index 3 becomes 0.
        int nextVideoPos = getNowVideoPos()+1;
        if (nextVideoPos>=aveList.size()) {
            mBeforeVideoDuration = 0;
            nextVideoPos = 0;
        } else {
            mBeforeVideoDuration = mBeforeVideoDuration + editVideoModel.getNowEntity().getDuration();
        }

        // 現在再生する動画の更新
        editVideoModel.setNowEntity(aveList.get(nextVideoPos));

        // 次の動画の情報の準備
        if (isNowVideoTrimming()) {
            binding.previewMarkingImage.setVisibility(View.GONE);
            // The waiting view was already seeked by seekWaitVideo(), so centering and starting it
            // switches segments without a new load.
            mWaitVideoView.setX((getWidth()-mWaitVideoView.getWidth())/2);
            mWaitVideoView.start();
            // ビューの入れ替え
            VideoView tmpVideoView = mShowVideoView;
            mShowVideoView = mWaitVideoView;
            mWaitVideoView = tmpVideoView;

            // The view just moved off screen becomes the waiting view and is pre-seeked to the
            // following trimmed segment.
            seekWaitVideo();
        } else {
            binding.previewMarkingImage.setVisibility(View.VISIBLE);
            // 画像を取得する
            String imagePath = editVideoModel.getMarkingImageFilePaths().get(
                    editVideoModel.getNowEntity().getStartTimeLine());
            binding.previewMarkingImage.setImageBitmap(BitmapFactoryInstrumentation.decodeFile(imagePath));
            startMarkingVideo();
        }
    }

    /**
     * Unlike changeNextVideo(), this does not swap views; it only lays out the shown view and
     * image for the current element after a jump, then re-aims the waiting view.
     */
    public void changeVideo() {
        // 現在の要素に合わせて動画と画像の表示を切り替える
        if (isNowVideoTrimming()) {
            mMarkingCurrentPosition = 0;
            mShowVideoView.setX((getWidth() - mShowVideoView.getWidth()) / 2);
            binding.previewMarkingImage.setVisibility(View.GONE);
        } else {
            mShowVideoView.setX(getWidth());
            binding.previewMarkingImage.setVisibility(View.VISIBLE);
            // 画像を取得する
            String imagePath = editVideoModel.getMarkingImageFilePaths().get(
                    editVideoModel.getNowEntity().getStartTimeLine());
            binding.previewMarkingImage.setImageBitmap(BitmapFactoryInstrumentation.decodeFile(imagePath));
        }

        seekWaitVideo();
    }

	public final VideoView createVideoView(String path) {
		VideoView v = new VideoView(getContext());
		LayoutParams lp =
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(CENTER_IN_PARENT);
		v.setLayoutParams(lp);
        v.setOnPreparedListener(mediaPlayer -> onVideoViewPrepared(v));
		// 頭出し直後に呼ばれる
        v.setOnSeekCompleteListener(mediaPlayer -> onSeekComplete(v));
		// 動画を動かす時
        v.setOnCurrentPositionChangedListener(timelineMs -> {
            // Each listener checks the shown view at event time, so after swaps only the currently
            // visible player drives the timeline.
            if (!v.equals(mShowVideoView)) return;
            onCurrentPositionChanged((timelineMs / 1000));
        });
		// 再生完了時も現在位置を通知する
        v.setOnCompletionListener(mediaPlayer -> {
            if (!v.equals(mShowVideoView)) return;
            onCurrentPositionChanged(mediaPlayer.getCurrentPosition());
        });
		addView(v);
		v.setVideoSource(new UriSource(getContext(), Uri.parse(path)));
		return v;
	}

    /**
     * 元動画上の現在位置
     * @return 元動画上の現在位置
     */
    public int getOriginCurrentPosition() {
        return mShowVideoView.getCurrentPosition();
    }

    /**
     * 音声があるかどうか
     * @return 音声があるかどうか
     */
    public boolean hasAudio() {
        return mShowVideoView.getAudioSessionId() > 0;
    }

    /**
     * 最後の動画かどうか
     * @return 最後の動画かどうか
     */
    public final boolean isLastVideo() {
        return getNowVideoPos() == editVideoModel.getAVEList().size() - 1;
    }

    /**
     * いまトリミング動画かどうか
     * @return いまトリミング動画かどうか
     */
    public final boolean isNowVideoTrimming() {
        return editVideoModel.getNowEntity() instanceof TrimmingVideoElementEntity;
    }

    /**
     * 再生位置が変わったら
     * @param timelineMs 変わった時間
     */
    public final synchronized void onCurrentPositionChanged(final long timelineMs) {
        if(!isNowVideoTrimming()) return;
        TrimmingVideoElementEntity trimmingVideoElementEntity =
                (TrimmingVideoElementEntity) editVideoModel.getNowEntity();

        changeCurrentPosition(mBeforeVideoDuration + timelineMs - trimmingVideoElementEntity
                .getStartTimeLine());
        if (timelineMs >= trimmingVideoElementEntity.getEndTimeLine()) {
            pause();
            if (!isLastVideo()) {
                changeNextVideo();
            } else {
                mListener.onCompletion();
            }
        }
    }

    /**
     * 一時停止状態になった時に再生位置を保存する
     */
    public void onPause() {
        // Both views exist only after prepare()'s posted runnable has run.
        if (mShowVideoView == null || mWaitVideoView == null) return;
        // The saved positions are restored through onVideoViewPrepared(); exact mode makes that
        // restore land on the saved frame instead of the nearest sync frame.
        mShowVideoView.setSeekMode(MediaPlayer.SeekMode.EXACT);
        mWaitVideoView.setSeekMode(MediaPlayer.SeekMode.EXACT);
        mPreparedShowVideoTime = mShowVideoView.getCurrentPosition();
        mPreparedWaitVideoTime = mWaitVideoView.getCurrentPosition();
    }

    /**
     * シークが完了したら
     */
    public final void onSeekComplete(VideoView v) {
        // プレビューがまだ初期化されていないなら初期化済みにして通知
        if (v.equals(mShowVideoView) && !mPreviewPrepared) {
            mPreviewPrepared = true;
            mListener.onPrepared();
        }
        v.setSeekMode(MediaPlayer.SeekMode.FAST_TO_CLOSEST_SYNC);
    }

    /**
     * 動画の準備が出来たら
     */
    public final void onVideoViewPrepared(VideoView v) {
        if (v.equals(mShowVideoView)) {
            mShowVideoView.seekTo(mPreparedShowVideoTime);
        } else {
            mWaitVideoView.seekTo(mPreparedWaitVideoTime);
        }
    }

    /**
     * 一時停止
     */
    public void pause() {
        if (isNowVideoTrimming()) {
            mShowVideoView.pause();
        } else {
            stopMarkingVideo();
        }
    }

    /**
     * 再生開始
     */
    public void play() {
        // When the timeline is already at its end, changeNextVideo() wraps to the first element
        // and starts it.
        if(editVideoModel.getCurrentPosition() >= editVideoModel.getDuration()){
            changeNextVideo();
        } else if (isNowVideoTrimming()) {
            mShowVideoView.start();
        } else {
            startMarkingVideo();
        }
    }

    /**
     * プレビューを生成する
     * @param path ビデオ
     * @param editVideoModel editVideoModel
	 * @param listener 変更リスナ
     */
	public void prepare(final String path, EditVideoModel
            editVideoModel, OnPreviewListener listener) {
        this.editVideoModel = editVideoModel;
		this.mListener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                initPreparedTimes(path);
            }
        }).start();
	}

    /**
     * Recomputes the current element's start offset and the trimmed-element count from the list.
     * With elements [trim 3000, image 2000, trim 4000] and the third current, the offset becomes
     * 5000 and the count becomes 2. Summing stops at the current element, or at the last element
     * if the current one is not matched earlier.
     */
    public void reload() {
        // 動画アイテムリストから再生位置等を計算
        mBeforeVideoDuration = 0;
        mTrimmingVideoCount = 0;
        boolean isBeforeCurrentMedia = true;
        for (AbstractVideoElementEntity aveList : editVideoModel.getAVEList()) {
            if (aveList.equals(editVideoModel.getNowEntity()) || aveList.equals(editVideoModel.getAVEList().get
                    (editVideoModel.getAVEList().size() - 1))) {
                isBeforeCurrentMedia = false;
            }

            if (isBeforeCurrentMedia) {
                mBeforeVideoDuration = mBeforeVideoDuration + aveList.getDuration();
            }

            if (aveList instanceof TrimmingVideoElementEntity) {
                mTrimmingVideoCount++;
            }
        }
        LogUtil.d(String.valueOf(isNowVideoTrimming() && binding.previewMarkingImage.getVisibility() == View.VISIBLE));
        LogUtil.d(String.valueOf(!isNowVideoTrimming() && binding.previewMarkingImage.getVisibility() != View.VISIBLE));
        // Calls changeVideo() only when the image's visibility does not match the current
        // element's type.
        if ((isNowVideoTrimming() && binding.previewMarkingImage.getVisibility() == View.VISIBLE) ||
                (!isNowVideoTrimming() && binding.previewMarkingImage.getVisibility() != View.VISIBLE)) {
            changeVideo();
        }
    }

    /**
     * 動画編集画面のタイムスタンプに合わせる
     */
    public void seek() {
        long currentPosition = editVideoModel.getCurrentPosition();
        boolean needsVideoChange = false;
        boolean contains = true;
        do {
            AbstractVideoElementEntity nowEntity = editVideoModel.getNowEntity();
            if (currentPosition > mBeforeVideoDuration + nowEntity.getDuration()) {
                // 更新
                mBeforeVideoDuration += nowEntity.getDuration();
                List<AbstractVideoElementEntity> aveList = editVideoModel.getAVEList();
                editVideoModel.setNowEntity(aveList.get(aveList.indexOf(nowEntity) + 1));
                needsVideoChange = true;
            } else if (currentPosition < mBeforeVideoDuration) {
                List<AbstractVideoElementEntity> aveList = editVideoModel.getAVEList();
                editVideoModel.setNowEntity(aveList.get(aveList.indexOf(nowEntity) - 1));
                mBeforeVideoDuration -= editVideoModel.getNowEntity().getDuration();
                needsVideoChange = true;
            } else {
                contains = false;
            }
            nowEntity = editVideoModel.getNowEntity();
            contains = contains || (currentPosition > mBeforeVideoDuration + nowEntity
                    .getDuration() || currentPosition < mBeforeVideoDuration);
        } while (contains);

        if (needsVideoChange) {
            changeVideo();
        }
        LogUtil.d("" + mBeforeVideoDuration);
        if (isNowVideoTrimming()) {
            // Maps the timeline back to source time: a start of 2000, a position of 6500 and an
            // offset of 5000 give a seek to 3500.
            int position = (int) (editVideoModel.getNowEntity().getStartTimeLine() + currentPosition -
                    mBeforeVideoDuration);
            mShowVideoView.seekTo(position);
        } else {
            mMarkingCurrentPosition = currentPosition - mBeforeVideoDuration;
        }
    }

    /**
     * Makes only the next seek frame-exact; onSeekComplete() restores fast seeking afterward.
     */
    public void seekExact() {
        mShowVideoView.setSeekMode(MediaPlayer.SeekMode.EXACT);
        seek();
    }

    /**
     * Aims the waiting view at the first trimmed element after the current one, wrapping to the
     * first trimmed element in the list. With at most one trimmed element, it simply seeks to 0.
     */
    public final void seekWaitVideo() {
        if (mTrimmingVideoCount <= 1) {
            mWaitVideoView.seekTo(0);
        } else {
            TrimmingVideoElementEntity trimmingVideoElementEntity = null;
            List<AbstractVideoElementEntity> aveList = editVideoModel.getAVEList();
            int nowVideoPos = getNowVideoPos()+1;
            if (nowVideoPos <= aveList.size()-1) {
                for (int i = nowVideoPos; i < aveList.size(); i++) {
                    AbstractVideoElementEntity aveEntity = aveList.get(i);
                    if (aveEntity instanceof TrimmingVideoElementEntity) {
                        trimmingVideoElementEntity = (TrimmingVideoElementEntity) aveEntity;
                        break;
                    }
                }
            }
            if (trimmingVideoElementEntity == null) {
                for (AbstractVideoElementEntity aveEntity : aveList) {
                    if (aveEntity instanceof TrimmingVideoElementEntity) {
                        trimmingVideoElementEntity = (TrimmingVideoElementEntity) aveEntity;
                        break;
                    }
                }

            }
            if (trimmingVideoElementEntity == null) return;
            if (mWaitVideoView.getMediaPlayer() != null) {
                mWaitVideoView.setSeekMode(MediaPlayer.SeekMode.EXACT);
                mWaitVideoView.seekTo(((int) trimmingVideoElementEntity.getStartTimeLine()));
            } else {
                mPreparedWaitVideoTime = (int) trimmingVideoElementEntity.getStartTimeLine();
            }
        }
    }

    public void setListener(OnPreviewListener listener) {
        this.mListener = listener;
    }

    /**
     * Ticks every 33 ms on a non-daemon Timer thread. Each tick adds the wall-clock time since the
     * previous tick, and the first tick adds 0. The position is clamped to the element's duration,
     * so the equality check below detects the end. At the end, pause() cancels this timer, and the
     * advance or completion is posted to the UI thread.
     */
    public final void startMarkingVideo() {
        mTimer = new Timer(false);
        mTimer.scheduleAtFixedRate(new TimerTask() {
            private long beforeTime = 0;
            @Override
            public void run() {
                long nowTime = System.currentTimeMillis();
                long timeSpan = beforeTime == 0 ? 0 : nowTime - beforeTime;
                beforeTime = nowTime;
                mMarkingCurrentPosition += timeSpan;

                AbstractVideoElementEntity nowVEntity = editVideoModel.getNowEntity();
                if (mMarkingCurrentPosition >= nowVEntity.getDuration()) {
                    mMarkingCurrentPosition = nowVEntity.getDuration();
                }

                changeCurrentPosition(mMarkingCurrentPosition + mBeforeVideoDuration);
                if (mMarkingCurrentPosition == nowVEntity.getDuration()) {
                    pause();

                    if (!isLastVideo()) {
                        post(new Runnable() {
                            public void run() {
                                changeNextVideo();
                            }
                        });
                    } else {
                        post(new Runnable() {
                            public void run() {
                                mListener.onCompletion();
                            }
                        });
                    }
                }
            }
        }, 0, 33);
    }

    public final void stopMarkingVideo() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

	public interface OnPreviewListener {
		/**
		 * currentPositionが変わった時
		 * @param currentPosition 変わった後の時間
		 */
		void onCurrentPositionChanged(long currentPosition);

		/**
		 * 準備が完了した時
		 */
		void onPrepared();

        /**
         * 終了した時
         */
        void onCompletion();
	}

    /**
     * Returns -1 when the current entity is not in the list.
     */
    private int getNowVideoPos() {
        return editVideoModel.getAVEList().indexOf(editVideoModel.getNowEntity());
    }

    /**
     * 動画の準備前にタイムラインをセットし、その後UIスレッドで動画ビューを生成する
     * @param path 動画パス
     */
    private void initPreparedTimes(final String path) {
        List<AbstractVideoElementEntity> aveList = editVideoModel.getAVEList();
        if (aveList == null || aveList.isEmpty()) return;
        for (AbstractVideoElementEntity aveEntity : aveList) {
            if (!(aveEntity instanceof TrimmingVideoElementEntity)) continue;
            if (mPreparedShowVideoTime == -1) {
                mPreparedShowVideoTime = (int) aveEntity.getStartTimeLine();
            } else if (mPreparedWaitVideoTime == -1){
                mPreparedWaitVideoTime = (int) aveEntity.getStartTimeLine();
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                mShowVideoView = createVideoView(path);
                mWaitVideoView = createVideoView(path);
                // The waiting view starts off screen at the right edge.
                mWaitVideoView.setX(getWidth());
                reload();
            }
        });
    }
}
