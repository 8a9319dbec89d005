/*
 * Base for screens that pick one folder from the folder list in select-only mode, offering only
 * folders where the user holds sub-owner authority. setRoomAdapter merges three folder groups into
 * one list with headers and placeholders. Both setRoomAdapter and onFolderSelected then call the
 * subclass hook setSelection, so the subclass can react to the current selectedFolder. The chosen
 * folder survives recreation through the saved instance state.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListDialogAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class AbstractFolderSelectionActivity extends FolderListActivity {
	public Folder selectedFolder;

	public abstract void setSelection();

	/**
	 * Builds a new list, so the headers and placeholders added later never alter the caller's
	 * lists.
	 */
	public final List<Folder> getOwnRooms(List<Folder> all) {
		ArrayList<Folder> own = new ArrayList<Folder>();
		for (Folder one : all) {
			if (one.hasSubOwnerAuthority()) {
				own.add(one);
			}
		}
		return own;
	}

	public Folder getSelectedFolder() {
		return this.selectedFolder;
	}

	@Override
	public void onFolderSelected(Folder folder) {
		selectedFolder = folder;
		setSelection();
	}

	@Override
	public boolean isSelectOnly() {
		return true;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Null when no folder had been chosen before the state was saved.
		selectedFolder = (Folder) savedInstanceState
				.getSerializable("selected_folder");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("selected_folder", selectedFolder);
		FirebaseCrashlytics.getInstance().log(
				"called onSavedInstanceState in "
						+ this.getClass().getSimpleName());
	}

	@Override
	public void setRoomAdapter(List<List<Folder>> all) {
		// Expects three groups in the order private, showroom, study. Example: private empty,
		// showroom [A] and study empty give privateHeader, FolderNothing, showroomHeader, A.
		List<Folder> privateRoom = getOwnRooms(all.get(0));
		List<Folder> showroomRoom = getOwnRooms(all.get(1));
		List<Folder> studyRoom = getOwnRooms(all.get(2));

		if (privateRoom.isEmpty()) {
			privateRoom.add(Folder.FolderNothing.INSTANCE);
		}
		// Study folders get no header of their own and follow the showroom ones, so one
		// placeholder under the showroom header covers both groups being empty.
		if (showroomRoom.isEmpty() && studyRoom.isEmpty()) {
			showroomRoom.add(Folder.FolderNothing.INSTANCE);
		}

		Folder privateHeader = new Folder.FolderHeader(
				getString(R.string.private_room_title));
		privateHeader.setStatus(0);
		privateRoom.add(0, privateHeader);

		Folder showroomHeader = new Folder.FolderHeader(
				getString(R.string.showroom_title));
		showroomHeader.setStatus(1);
		showroomRoom.add(0, showroomHeader);

		List<Folder> allRoom = new ArrayList<Folder>();
		allRoom.addAll(privateRoom);
		allRoom.addAll(showroomRoom);
		allRoom.addAll(studyRoom);
		this.roomAdapter = new FolderListDialogAdapter(allRoom, this, true);
		folderRecyclerView.setAdapter(roomAdapter);
		// Called after the new adapter is attached, so the subclass marks the selection in the new
		// list.
		setSelection();
	}
}
