/*
 * Shows the comments on an item, with each row holding the author's thumbnail, name, update time
 * and text. A delete button appears only on comments owned by the signed-in account. Thumbnails
 * load through Picasso using the no-image and loading icons held statically by
 * CommentViewActivity, so those icons must be set before rows bind. Deleting asks for confirmation
 * in an AlertDialog built on the hosting activity, then passes the comment id to the subclass's
 * deleteComment.
 */
package jp.cylevia.teachme_biz.controller.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.model.modelobject.CommentElement;

public abstract class CommentListAdapter extends ArrayAdapter<CommentElement> {

    public LayoutInflater inflater;
    public Activity mActivity;

    public CommentListAdapter(Activity activity, List<CommentElement> objects) {
        super(activity, 0, objects);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mActivity = activity;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView updatedTimeView;
        public TextView textView;
        public Button button;

        private ViewHolder() {
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommentElement item = this.getItem(position);

        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.comment_detail_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.ownerThumbnail);
            holder.nameView = (TextView) convertView.findViewById(R.id.ownerName);
            holder.updatedTimeView = (TextView) convertView.findViewById(R.id.updatedTime);
            holder.textView = (TextView) convertView.findViewById(R.id.comment);
            holder.button = (Button) convertView.findViewById(R.id.button_comment_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imageView.setTag(position);
        // A missing image or an empty thumbnail URL takes the else branch. That branch cancels any
        // pending Picasso load for this recycled view, so an earlier item's image cannot arrive
        // later and overwrite the no-image icon.
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getThumbnailUrl())) {
            Picasso.get()
                    .load(item.getImage().getThumbnailUrl())
                    .error(CommentViewActivity.noImageIcon)
                    .placeholder(CommentViewActivity.loadingIcon)
                    .into(holder.imageView);
        }
        else{
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(CommentViewActivity.noImageIcon);
        }

        holder.nameView.setText(item.getDisplayName());
        holder.updatedTimeView.setText(item.getUpdateTime());

        holder.textView.setText(item.getText());

        // The comment's owner id is compared with the user id that TMAccountManager holds for this
        // activity; a mismatch hides the delete button.
        if (item.getOwnerId() != TMAccountManager.getInstance(mActivity).getUserId()) {
            holder.button.setVisibility(View.GONE);
        } else {
            // 再利用された行では非表示のままになっている場合がある
            holder.button.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so that it captures the item now shown in the
            // row rather than a recycled row's earlier item.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 確認ダイアログを表示
                    new AlertDialog.Builder(mActivity)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.comment_delete_confirm)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only OK deletes. NO has a null listener, so that button just
                                    // dismisses the dialog, and setCancelable(false) blocks
                                    // dismissal by the back key or an outside touch.
                                    deleteComment(item.getId());
                                }
                            })
                            .setNegativeButton("NO", null)
                            .show();
                }
            });
        }

        return convertView;
    }

    /**
     * Receives the id of a comment the user confirmed for deletion; updating the list afterwards
     * is up to the subclass.
     */
    public abstract void deleteComment(final int commentId);

    /**
     * Counts the entries whose update time is non-empty. It reads the adapter's own items for as
     * many positions as the given list holds. For example, with three positions where one item has
     * an empty time, the result is 2.
     */
    public int size(List<CommentElement> list) {
        Integer count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!this.getItem(i).getUpdateTime().isEmpty()) {
                count++;
            }
        }
        return count;
    }
}
