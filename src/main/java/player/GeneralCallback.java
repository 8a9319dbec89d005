/*
 * Pairs a type code with one captured object in a callback class that implements many interfaces.
 * These cover player listener calls, timing updates from a display, returning entries to a store,
 * scroll loads, activity results, task completion and plain run actions. Each constructor sets
 * type from the class of its single argument. onScrollingLoad, run and e switch on type, and every
 * other method casts target to one fixed class, so an instance works only through the methods that
 * match the constructor that built it.
 */
package player;

import android.app.ProgressDialog;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.regex.Pattern;

import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.controller.room.FolderContentsActivity;
import jp.cylevia.teachme_biz.controller.task.CreateTaskActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoDownloader;
import jp.cylevia.teachme_biz.controller.videotrimmute.MarkingVideoEncodeUseCase;
import jp.cylevia.teachme_biz.ui.login.helper.FcmTokenGetter;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel;
import jp.cylevia.teachme_biz.view.VideoRangeSelectionView;
import jp.cylevia.teachme_biz.widget.BackKeyEventDetectableEditText;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;

import player.h0_2;
import player.m0_2;

public final class GeneralCallback implements x1.o_2.a_2, x1.o_2.b_2, x1.g_2, e0.a_2.d_2, q0.p_2.g_2, a1.z_2.a_2,
		com.google.android.exoplayer2.source.rtsp.c_2.a_2, com.google.android.exoplayer2.source.rtsp.i_2.c_2,
		b0.i_2.a_2, y1.m_2.a_2.a_3, ActivityResultCallback, h6.a_2, ScrollingLoadListView.onScrollingLoadListener,
		BackKeyEventDetectableEditText.KeyboardListener, OnCompleteListener {

	// selects which callback body runs
	public final int type;
	/**
	 * The single captured value, cast in each method to the class that method expects.
	 */
	public final Object target;

	@Override
	public void accept(Object listener) {
		Exception error = (Exception) target;
		((d0.h_2.a_2) listener).e(error);
	}

	/**
	 * Returns 1 when candidate.e(key) is true, 0 when it is false, and -1 when it throws
	 * q0.p_2.c_2. Any other exception is not caught and propagates.
	 */
	@Override
	public int b(Object param1) {
		h0_2 key = (h0_2) target;
		q0.k_2 candidate = (q0.k_2) param1;
		Pattern pattern = q0.p_2.a;
		int result = -1;
		try {
			result = candidate.e(key) ? 1 : 0;
		} catch (q0.p_2.c_2 ignored) {
			// the result stays -1
		}
		return result;
	}

	/**
	 * Wraps flags in a new Player.Events on every call and hands it, with the captured player, to
	 * e0.
	 */
	@Override
	public void c(Object listener, x1.k_2 flags) {
		Player player = (Player) target;
		((Player.EventListener) listener).e0(player, new Player.Events(flags));
	}

	/**
	 * Stores the frame period in nanoseconds in j and 80 percent of it in k. At 60 Hz, 1E09 / 60
	 * truncates to 16,666,666 for j, and 16,666,666 * 80 / 100 gives 13,333,332 for k. With no
	 * display, both fields get -9223372036854775807.
	 */
	public void d(Display display) {
		y1.m_2 timing = (y1.m_2) target;
		Objects.requireNonNull(timing);
		if (display != null) {
			// Multiplying by 80 before dividing by 100 keeps the fraction that dividing first
			// would drop: 16,666,666 / 100 * 80 would give 13,333,280.
			timing.k = (timing.j = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
		} else {
			timing.j = -9223372036854775807L;
			timing.k = -9223372036854775807L;
		}
	}

	/**
	 * Type 8 runs under the lock pool.b, so calling r(), storing the entry at pool.f[pool.h],
	 * advancing h and calling g() happen as one step for other holders of that lock. Any other
	 * type is taken as 9: the entry's b is reset to 0 and i to null, and the entry is then added
	 * to owner.b without a lock.
	 */
	public void e(b0.i_2 item) {
		switch (type) {
			case 8: {
				b0.j_2 pool = (k1.b_2) target;
				k1.i_2 entry = (k1.i_2) item;
				synchronized (pool.b) {
					entry.r();
					pool.f[pool.h++] = entry;
					pool.g();
					return;
				}
			}
			default: {
				l1.c_2 owner = (l1.c_2) target;
				l1.c_2.c_3 entry = (l1.c_2.c_3) item;
				Objects.requireNonNull(owner);
				entry.b = 0;
				entry.i = null;
				owner.b.add(entry);
				return;
			}
		}
	}

	/**
	 * Type 0: hands the captured m0_2 to B on the listener.
	 */
	@Override
	public void invoke(Object listener) {
		m0_2 value = (m0_2) target;
		((Player.EventListener) listener).B(value);
	}

	public GeneralCallback(ProgressDialog target) {
		this.type = 24;
		this.target = target;
	}

	public GeneralCallback(RtspMediaSource target) {
		this.type = 7;
		this.target = target;
	}

	public GeneralCallback(com.google.android.exoplayer2.source.rtsp.i_2.d_2 target) {
		this.type = 6;
		this.target = target;
	}

	public GeneralCallback(e0.n_2 target) {
		this.type = 5;
		this.target = target;
	}

	public GeneralCallback(e0.r_2 target) {
		this.type = 3;
		this.target = target;
	}

	public GeneralCallback(j9.l_2 target) {
		this.type = 22;
		this.target = target;
	}

	public GeneralCallback(GroupExistenceConfirmationFragment target) {
		this.type = 11;
		this.target = target;
	}

	public GeneralCallback(DownloadTask target) {
		this.type = 12;
		this.target = target;
	}

	public GeneralCallback(ActivityListActivity target) {
		this.type = 13;
		this.target = target;
	}

	public GeneralCallback(CommentViewActivity target) {
		this.type = 14;
		this.target = target;
	}

	public GeneralCallback(EditContentsViewModel target) {
		this.type = 15;
		this.target = target;
	}

	public GeneralCallback(ContentsElementEditActivity target) {
		this.type = 16;
		this.target = target;
	}

	public GeneralCallback(FolderContentsActivity target) {
		this.type = 17;
		this.target = target;
	}

	public GeneralCallback(CreateTaskActivity target) {
		this.type = 18;
		this.target = target;
	}

	public GeneralCallback(UserDetailViewActivity target) {
		this.type = 19;
		this.target = target;
	}

	public GeneralCallback(IVideoEncoder target) {
		this.type = 21;
		this.target = target;
	}

	public GeneralCallback(VideoDownloader target) {
		this.type = 20;
		this.target = target;
	}

	public GeneralCallback(UserPasswordChangeViewModel target) {
		this.type = 23;
		this.target = target;
	}

	/**
	 * Type 8 selects the locked branch of e.
	 */
	public GeneralCallback(k1.b_2 target) {
		this.type = 8;
		this.target = target;
	}

	public GeneralCallback(l1.c_2 target) {
		this.type = 9;
		this.target = target;
	}

	public GeneralCallback(h0_2 target) {
		this.type = 4;
		this.target = target;
	}

	public GeneralCallback(m0_2 target) {
		this.type = 0;
		this.target = target;
	}

	public GeneralCallback(Player target) {
		this.type = 1;
		this.target = target;
	}

	public GeneralCallback(y1.m_2 target) {
		this.type = 10;
		this.target = target;
	}

	/**
	 * Type 3: returns g of the captured e0.r_2 for the given value, unchanged.
	 */
	@Override
	public long a(long param1) {
		return ((e0.r_2) target).g(param1);
	}

	/**
	 * Type 11: forwards the ActivityResult with the captured fragment.
	 */
	@Override
	public void onActivityResult(Object param1) {
		GroupExistenceConfirmationFragment.launcher$lambda_0((GroupExistenceConfirmationFragment) target, (ActivityResult) param1);
	}

	/**
	 * Type 22: forwards the completed Task with the captured j9.l_2.
	 */
	@Override
	public void onComplete(Task param1) {
		FcmTokenGetter.getOrCreate$lambda_0((j9.l_2) target, param1);
	}

	/**
	 * Types 13, 17 and 18 call their own activity's handleScrollingLoad. Any other type is taken
	 * as 19, so target must then be a UserDetailViewActivity.
	 */
	@Override
	public void onScrollingLoad() {
		switch (type) {
			case 13: {
				ActivityListActivity.handleScrollingLoad((ActivityListActivity) target);
				return;
			}
			case 17: {
				FolderContentsActivity.handleScrollingLoad((FolderContentsActivity) target);
				return;
			}
			case 18: {
				CreateTaskActivity.handleScrollingLoad((CreateTaskActivity) target);
				return;
			}
			default: {
				UserDetailViewActivity.handleScrollingLoad((UserDetailViewActivity) target);
				return;
			}
		}
	}

	/**
	 * Declares Exception, so failures in the forwarded calls pass through unchanged. Type 12 calls
	 * onFinish on the task itself; 15, 16, 20, 21 and 23 pass target to a static method; any other
	 * type is taken as 24, with target cast to ProgressDialog.
	 */
	@Override
	public void run() throws Exception {
		switch (type) {
			case 12: {
				((DownloadTask) target).onFinish();
				return;
			}
			case 15: {
				EditContentsViewModel.requestUnPublish$lambda_11((EditContentsViewModel) target);
				return;
			}
			case 16: {
				ContentsElementEditActivity.handleAction((ContentsElementEditActivity) target);
				return;
			}
			case 20: {
				VideoDownloader.start$lambda_3((VideoDownloader) target);
				return;
			}
			case 21: {
				// The target is an IVideoEncoder, while the static method called belongs to
				// MarkingVideoEncodeUseCase.
				MarkingVideoEncodeUseCase.execute$lambda_0((IVideoEncoder) target);
				return;
			}
			case 23: {
				UserPasswordChangeViewModel.updateUserPassword$lambda_0((UserPasswordChangeViewModel) target);
				return;
			}
			default: {
				VideoRangeSelectionView._lambda$loadTimelineImagesIfNeeded$6((ProgressDialog) target);
				return;
			}
		}
	}
}
