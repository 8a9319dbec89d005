/*
 * Adds a checkbox to each member row, with the selection kept in a separate list of users rather
 * than in the rows. Membership is tested by comparing ids, so a different object with the same id
 * counts as checked.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.user.UserElement;

public class CheckableMemberAdapter extends TaskMemberAdapter {

	public List<UserElement> mChecked;

	public CheckableMemberAdapter(Context context,
			List<UserElement> users,
			List<UserElement> checked) {
		super(context, users);
		// Copies the initial selection, so later toggles leave the caller's list unchanged.
		mChecked = new ArrayList<UserElement>();
		mChecked.addAll(checked);
	}

	public void checkAll(boolean check) {
		if (check) {
			for (UserElement user : getItems()) {
				// Skips users already selected by id, so checking all twice adds no duplicates.
				if (!isChecked(user)) {
					mChecked.add(user);
				}
			}
		} else {
			mChecked.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public View editView(View v, int position, UserElement item) {
		View view = super.editView(v, position, item);
		CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
		cb.setVisibility(View.VISIBLE);
		cb.setChecked(isChecked(item));
		cb.setOnClickListener(new View.OnClickListener() {
			public UserElement mUser = item;

			@Override
			public void onClick(View v) {
				if (isChecked(mUser)) {
					mChecked.remove(mUser);
				} else {
					mChecked.add(mUser);
				}
			}
		});
		return view;
	}

	public List<UserElement> getChecked() {
		return mChecked;
	}

	/**
	 * Linear scan that compares ids with equals instead of comparing the user objects themselves.
	 */
	public final boolean isChecked(UserElement user) {
		for (UserElement c : mChecked) {
			if (c.getId().equals(user.getId())) {
				return true;
			}
		}
		return false;
	}
}
