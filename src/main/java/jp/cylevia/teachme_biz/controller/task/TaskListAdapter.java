/*
 * Renders a task list that mixes real tasks with placeholder rows. MessageTask, HeaderTask and
 * AddNewTask are Task subclasses placed in the item list; getView checks for them first and
 * returns a blank message view, a section header or a "new task" row. Every other task gets a row
 * with title, text, deadline, manual count, an icon chosen by list mode and required flags, and,
 * in the inbox and outbox, a status label. Each call builds a new view, so convertView is never
 * reused.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.task.TaskListFragment.Mode;
import jp.cylevia.teachme_biz.model.constant.TaskViewStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.widget.TMLabel;

public class TaskListAdapter extends ArrayAdapter<Task> {

	public LayoutInflater mInflater;

	public TaskListAdapter(Context context, List<Task> items) {
		super(context, 0, items);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Builds a white, centred view one image height tall with bold 20dp gray text, used for
	 * message rows.
	 */
	public TextView getBlankView(){
		TextView tv = new TextView(getContext());
		tv.setHeight(getContext().getResources().getDimensionPixelSize(R.dimen.element_image));
		tv.setBackgroundColor(getContext().getResources().getColor(R.color.white));
		tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tv.setTextColor(getContext().getResources().getColor(
				R.color.gray_80));
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	/**
	 * Builds a section header with white bold text on the header color. Its text size and height
	 * come from dimension resources, and its left padding is the standard margin, with 4px above
	 * and below.
	 */
	public TextView getHeaderView(){
		TextView tv = new TextView(getContext());
		tv.setBackgroundColor(getContext().getResources().getColor(
				R.color.gray_for_list_header));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
				.getDimensionPixelSize(R.dimen.room_list_header_text_size));
		tv.setHeight(getContext().getResources().getDimensionPixelSize(
				R.dimen.list_header_height));
		tv.setTextColor(getContext().getResources().getColor(R.color.white));
		tv.setPadding(
				getContext().getResources().getDimensionPixelSize(
						R.dimen.dimens_std_margin), 4, 0, 4);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		return tv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Task item = getItem(position);
		// The placeholder subclasses are tested before the normal task path, since they are also
		// Tasks but carry none of the task fields that path reads.
		if (item instanceof MessageTask) {
			TextView tv = getBlankView();
			tv.setText(((MessageTask) item).getResourceId());
			return tv;		
		} else if (item instanceof HeaderTask) {
			TextView tv = getHeaderView();
			tv.setText(((HeaderTask) item).getResourceId());
			return tv;
		} else if (item instanceof AddNewTask) {
			View view = mInflater.inflate(R.layout.list_add_item, parent,
					false);
			TextView addItem = (TextView) view.findViewById(R.id.listAddText);
			addItem.setText(R.string.new_task);
			return view;
		}
		// The deadline shows as "deadline: yyyy/MM/dd", and is made invisible, keeping its space,
		// when there is none. The manual count further down appears only for a non-empty contents
		// list; for example, 3 manuals give "3" followed by the unit string.
		View view = mInflater.inflate(R.layout.task_list_item, parent, false);
		((TextView) view.findViewById(R.id.task_title)).setText(item.getTitle());
		((TextView) view.findViewById(R.id.task_text)).setText(item.getText());
		// 期限
        
		// 期限超過表示
		if (item.getDeadline() != null) {
			((TextView) view.findViewById(R.id.deadline_text))
					.setText(getContext().getString(R.string.deadline)
							+ ": "
							+ DateFormat.format("yyyy/MM/dd", item.getDeadline()));
            // Drafts keep the layout's default deadline color.
            if (item.getItemType() != Mode.DRAFT) {
                // Whole days left, rounded down. For example, 36 hours ahead gives
                // 129600000 / 86400000 = 1. Any time overdue gives a negative number.
                long elapsed = (long) Math.floor((item.getDeadline().getTime() - new Date()
                        .getTime()) / (1000.0 * 60 * 60 * 24));
                // Coloring applies within three days in every list except the inbox, where
                // accepted, done and closed tasks stay gray. For example, a deadline 2.5 days away
                // floors to 2 and turns orange, one 4 days away stays gray, and one an hour past
                // floors to -1 and turns pink.
                if (elapsed <= 3 && (item.getItemType() != Mode.INBOX
                        || ((TaskViewStatus.fromTask(item) != TaskViewStatus.ACCEPTED
                        	    && TaskViewStatus.fromTask(item) != TaskViewStatus.DONE
        						&& TaskViewStatus.fromTask(item) != TaskViewStatus.CLOSE)))) {
                    // 2–3 days, 1 day and less than a day all turn orange. Any time overdue
                    // turns pink.
                    if (elapsed > 1) {
                        ((TextView)view.findViewById(R.id.deadline_text)).
                        setTextColor(getContext().getResources().getColor(R.color.orange));
                    } else if (elapsed >= 0) {
                        ((TextView)view.findViewById(R.id.deadline_text)).
                        setTextColor(getContext().getResources().getColor(R.color.orange));
                    } else if (elapsed < 0) {
                        ((TextView)view.findViewById(R.id.deadline_text)).
                        setTextColor(getContext().getResources().getColor(R.color.pink));
                    }
                } else {
                	((TextView)view.findViewById(R.id.deadline_text)).
                    setTextColor(getContext().getResources().getColor(R.color.gray_80));
                }
            }
        } else {
			((TextView) view.findViewById(R.id.deadline_text))
					.setVisibility(View.INVISIBLE);
        }
        
		//マニュアル件数
		if (!item.getContents().isEmpty()) {
			((TextView) view.findViewById(R.id.task_manual_count))
					.setText(Integer.toString(item.getContents().size()) + getContext().getString(R.string.manual_unit));
        	}

		// draft
		if (item.getItemType() == Mode.DRAFT) {
			((ImageView) view.findViewById(R.id.task_image))
					.setImageResource(R.drawable.drafts_task);
			// outbox
		} else if (item.getItemType() == Mode.OUTBOX) {
			// Approval takes precedence over finish, so a sent task that requires both gets the
			// type2 icon.
			if (item.getIsRequiredApproval()) {
				((ImageView) view.findViewById(R.id.task_image))
						.setImageResource(R.drawable.sent_task_type2);
			} else if (item.getIsRequiredFinish()) {
				((ImageView) view.findViewById(R.id.task_image))
						.setImageResource(R.drawable.sent_task_type1);
			} else {
				((ImageView) view.findViewById(R.id.task_image))
						.setImageResource(R.drawable.sent_task_type0);
			}
			// inbox
		} else if (item.getItemType() == Mode.INBOX) {
			// Received tasks use the same precedence: approval, then finish, then neither.
			if (item.getIsRequiredApproval()) {
				((ImageView) view.findViewById(R.id.task_image))
						.setImageResource(R.drawable.received_task_type2);
			} else if (item.getIsRequiredFinish()) {
				((ImageView) view.findViewById(R.id.task_image))
						.setImageResource(R.drawable.received_task_type1);
			} else {
				((ImageView) view.findViewById(R.id.task_image))
						.setImageResource(R.drawable.received_task_type0);
			}
        	}
        
        TMLabel label = (TMLabel) view.findViewById(R.id.image_label);
        // Labels appear only in the inbox and outbox; other modes use GONE so the label takes no
        // space.
        if (item.getItemType() == Mode.INBOX
                || item.getItemType() == Mode.OUTBOX) {
            TaskViewStatus status = TaskViewStatus.fromTask(item);
        	// A missing, stop or rejected status hides the label with INVISIBLE, which keeps the
        	// row layout unchanged.
        	if (status == null
        			|| status == TaskViewStatus.STOP
            		|| status == TaskViewStatus.REJECTED) {
                label.setVisibility(View.INVISIBLE);
        	} else {
                // The text and both colors come from the status's resource ids.
                label.setText(status.getTextStringId(),
                        getContext().getResources().
                        getColor(status.getTextColorId()),
                        getContext().getResources().
                        getColor(status.getBackgroundColorId()));
                label.setVisibility(View.VISIBLE);
        	}
        } else {
			label.setVisibility(View.GONE);
        }
 
		return view;
	}

	/**
	 * Shown as a blank message row; mRid is the string resource id of its text.
	 */
	public static class MessageTask extends Task {
		public int mRid;

		public MessageTask(int rid) {
			mRid = rid;
		}

		public int getResourceId() {
			return mRid;
		}

	}
	
	/**
	 * Shown as a section header row; mRid is the string resource id of its title.
	 */
	public static class HeaderTask extends Task {
		public int mRid;

		public HeaderTask(int rid) {
			mRid = rid;
		}

		public int getResourceId() {
			return mRid;
		}

	}

	/**
	 * Marker row shown as the "new task" entry; it carries no data of its own.
	 */
	public static class AddNewTask extends Task {

	}

}
