/*
 * Packs a type code and two captured objects into one object that implements several callback
 * interfaces, so the same class can be handed to whichever interface a caller expects. Each
 * constructor fixes type from the classes of its two arguments. Each callback method casts target
 * and argument back to those classes and forwards them, with the callback's own parameter, to a
 * static method or a listener. invoke, a and b switch on type; the other methods assume one
 * matching constructor, so an instance only works through the methods that handle its type.
 */
package player;

import android.util.SparseArray;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment;
import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException;
import jp.cylevia.teachme_biz.controller.setting.personal.ProfileActivity;
import jp.cylevia.teachme_biz.controller.videoedit.TimeLineView;
import jp.cylevia.teachme_biz.controller.videoedit.VideoDownloader;
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.view.VideoRangeSelectionView;
import jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity;
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel;
import jp.cylevia.teachme_biz.widget.Dialogs;
import jp.cylevia.teachme_biz.widget.SettingListItemButton;

import player.m0_2;
import player.v0_2;
import player.w0_2;
import player.x0_2;

public final class DelegatingCallback implements x1.o_2.a_2, x1.o_2.b_2, d6.e_2, Dialogs.OnTextEditListener, d6.r_2,
		BottomNavigationView.a_2, net.protyposis.android.mediaplayer.e_2.h_2, h6.a_2 {

	// selects which callback body runs
	public final int type;
	/**
	 * First captured value. Each method casts it to the class its constructor took, so calling a
	 * method meant for another type throws ClassCastException.
	 */
	public final Object target;
	/**
	 * Second captured value, cast the same way and passed after target.
	 */
	public final Object argument;

	/**
	 * Copies, for each index below flags.c(), the entry in source.k keyed by flags.b(index) into a
	 * SparseArray of that capacity, then calls L() on the listener. A flag with no entry in
	 * source.k makes requireNonNull throw NullPointerException before the listener is reached.
	 */
	@Override
	public void c(Object listener, x1.k_2 flags) {
		z.t_2 source = (z.t_2) target;
		Player player = (Player) argument;
		z.u_2 eventListener = (z.u_2) listener;
		SparseArray<z.u_2.a_2> entries = source.k;
		SparseArray array = new SparseArray<>(flags.c());
		for (int index = 0; index < flags.c(); index++) {
			int flag = flags.b(index);
			z.u_2.a_2 entry = entries.get(flag);
			Objects.requireNonNull(entry);
			array.append(flag, entry);
		}
		eventListener.L();
	}

	/**
	 * Each case casts target and argument for its own constructor and calls one listener method.
	 * Only case 0 casts the listener to Player.EventListener and passes data; the other cases call
	 * a method with no arguments. For example, a callback built from (z.u_2.a_2, y1.u_2) has type
	 * 5, so the listener gets n0() and then r().
	 */
	@Override
	public void invoke(Object listener) {
		switch (type) {
			case 0: {
				w0_2 state = (w0_2) target;
				u1.i_2 selection = (u1.i_2) argument;
				((Player.EventListener) listener).E(state.h, selection);
				return;
			}
			case 1: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				r0.a_2 value = (r0.a_2) argument;
				((z.u_2) listener).f0();
				return;
			}
			case 3: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				v0_2 error = (v0_2) argument;
				((z.u_2) listener).K();
				return;
			}
			case 4: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				List items = (List) argument;
				((z.u_2) listener).g();
				return;
			}
			case 5: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				y1.u_2 value = (y1.u_2) argument;
				z.u_2 eventListener = (z.u_2) listener;
				eventListener.n0();
				int size = value.a;
				eventListener.r();
				return;
			}
			case 6: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				m0_2 value = (m0_2) argument;
				((z.u_2) listener).o0();
				return;
			}
			case 7: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				x0_2 value = (x0_2) argument;
				((z.u_2) listener).J();
				return;
			}
			// Type 8, and any code without its own case, lands here, so target and argument must
			// be a z.u_2.a_2 and a Player.Commands or the casts fail.
			default: {
				z.u_2.a_2 entry = (z.u_2.a_2) target;
				Player.Commands commands = (Player.Commands) argument;
				((z.u_2) listener).Q();
				return;
			}
		}
	}

	public DelegatingCallback(SparseArray target, FragmentManager argument) {
		this.type = 15;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(DownloadTask target, Object[] argument) {
		this.type = 9;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(LocalCacheDao target, TeachmeContents argument) {
		this.type = 11;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(EditContentsActivity target, List argument) {
		this.type = 10;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(ProfileActivity target, SettingListItemButton argument) {
		this.type = 12;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(TimeLineView target, List argument) {
		this.type = 13;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(VideoDownloader target, String argument) {
		this.type = 14;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(VideoRangeSelectionView target, String argument) {
		this.type = 16;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(VideoSnapshotActivity target, String argument) {
		this.type = 17;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(VideoTrimMuteViewModel target, CutVideoItem argument) {
		this.type = 18;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(w0_2 target, u1.i_2 argument) {
		this.type = 0;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.t_2 target, Player argument) {
		this.type = 2;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, List argument) {
		this.type = 4;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, r0.a_2 argument) {
		this.type = 1;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, m0_2 argument) {
		this.type = 6;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, v0_2 argument) {
		this.type = 3;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, x0_2 argument) {
		this.type = 7;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, Player.Commands argument) {
		this.type = 8;
		this.target = target;
		this.argument = argument;
	}

	public DelegatingCallback(z.u_2.a_2 target, y1.u_2 argument) {
		this.type = 5;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * Type 10 goes to EditContentsActivity.subscribeContents; any other type is taken as 11 and
	 * goes to EditableManualListFragment._lambda$deleteContents$9. Because a declares no checked
	 * exceptions, any throwable from either call goes through rethrow and leaves unchanged.
	 */
	@Override
	public void a(d6.c_2 emitter) {
		try {
			switch (type) {
				case 10:
					EditContentsActivity.subscribeContents((EditContentsActivity) target, (List) argument, emitter);
					return;
				default:
					EditableManualListFragment._lambda$deleteContents$9((LocalCacheDao) target, (TeachmeContents) argument, emitter);
					return;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * This method declares IOException and OutOfStorageSpaceException, so it needs no catch. Type
	 * 13 goes to TimeLineView, 14 to VideoDownloader, and any other type is taken as 16 and goes
	 * to VideoRangeSelectionView, each receiving the emitter last.
	 */
	@Override
	public void b(d6.q_2 emitter) throws IOException, OutOfStorageSpaceException {
		switch (type) {
			case 13:
				TimeLineView.subscribeTimeline((TimeLineView) target, (List) argument, emitter);
				return;
			case 14:
				VideoDownloader.start$lambda_0((VideoDownloader) target, (String) argument, emitter);
				return;
			default:
				VideoRangeSelectionView.subscribeSelection((VideoRangeSelectionView) target, (String) argument, emitter);
				return;
		}
	}

	/**
	 * Type 17 only: passes the player given to this callback on, with the captured activity and
	 * string.
	 */
	@Override
	public void e(net.protyposis.android.mediaplayer.e_2 mediaPlayer) {
		VideoSnapshotActivity.handleMediaPlayer((VideoSnapshotActivity) target, (String) argument, mediaPlayer);
	}

	/**
	 * Type 12 only: forwards the edited field with the captured activity and button.
	 */
	@Override
	public void onEdited(EditText text) {
		ProfileActivity.onSettingTextEdited((ProfileActivity) target, (SettingListItemButton) argument, text);
	}

	/**
	 * Type 18 only: takes no input of its own and forwards the two captured values.
	 */
	@Override
	public void run() {
		VideoTrimMuteViewModel.executeTrimMute$lambda_11((VideoTrimMuteViewModel) target, (CutVideoItem) argument);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the throwable leaves exactly as caught. The
		// RuntimeException return type lets callers write throw rethrow(...), so their code needs
		// nothing after it.
		throw (T) thrown;
	}
}
