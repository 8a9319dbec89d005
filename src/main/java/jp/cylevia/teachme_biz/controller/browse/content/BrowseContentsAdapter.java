/*
 * Adapter that turns a manual's item list into list rows. Position 0 is the cover: it is built
 * once from the cover layout and kept in mCoverView. Every later position is a numbered step row,
 * which reuses convertView when that view carries a holder and the step layout id. Button taps
 * either go back to the hosting activity through HeaderListener, which the constructor casts the
 * activity to, or directly start the attachment, map and comment screens. Images come from
 * setImage, which prefers a network URL loaded by Picasso, falls back to embedded bytes and
 * finally to a no-image drawable. onCreateHeader is an empty hook called after the cover is
 * filled.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.model.modelobject.VoidListItem;
import jp.cylevia.teachme_biz.util.IntentManager;

/**
 * コンテンツリストアダプター <br>
 */
@Instrumented
public class BrowseContentsAdapter extends ArrayAdapter<ContentsListItem> {

    /**
     * Activity
     */
    public Activity mActivity;

    // カバーページのビュー
    public View mCoverView;

    // コンテンツリスト
    public List<ContentsListItem> items;

    // Listener
    public HeaderListener listener;
    /**
     * Taken from the activity; its context is also cast back to Activity to start the step
     * attachment screen for a result.
     */
    public LayoutInflater inflater;
    /**
     * When false, step rows hide their comment icon; only the four-argument constructor changes
     * it.
     */
    public boolean needCommentButton = true;

    // ライブラリで使用されるかどうかのフラグ
    public boolean mIsInLibrary = false;

    // カバーページの表示内容
    public String lastUpdate;
    /**
     * Built as the count followed by a fixed English suffix, so a view count of 12 becomes "12
     * Views" and a good-job count of 3 becomes "3 Points".
     */
    public String viewCount;
    public String gjCount;
    public String tag;

    /**
     * Delegates to the three-argument constructor, then overrides the comment-icon flag before any
     * row is built.
     */
    public BrowseContentsAdapter(Activity activity, int textViewResourceId, List<ContentsListItem> items,
                                 boolean needCommentButton) {
        this(activity, textViewResourceId, items);
        this.needCommentButton = needCommentButton;
    }

    public BrowseContentsAdapter(Activity activity,
                                 int textViewResourceId, List<ContentsListItem> objects) {
        // Only the resource id reaches the superclass; the list is kept in items, which is why
        // getCount and getItem are overridden to read it.
        super(activity, textViewResourceId);

        this.mActivity = activity;
        // Throws ClassCastException unless the activity implements HeaderListener.
        this.listener = (HeaderListener) activity;
        items = objects;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Detailクリック時に呼ばれる。
     *
     * @param v Detailボタン
     */
    private void onDetailClick(View v) {
        this.listener.clickDetail(v);
    }

    /**
     * Mapクリック時に呼ばれる。
     *
     * @param v Mapボタン
     */
    private void onMapClick(LocationInfo location, ContentsListItem item, View v) {
        // The item is cast to ContentsElement to read its address; the location was captured when
        // the cover view was built.
        this.listener.clickMap(location, ((ContentsElement) item).getAddress());
    }

    /**
     * Attachmentクリック時に呼ばれる。
     *
     * @param v Attachmentボタン
     */
    private void onAttachmentClick(final ContentsListItem item, View v) {
        this.listener.clickAttachment(item);
    }

    /**
     * ステップのAttachmentクリック時に呼ばれる。
     *
     * @param position ステップの位置
     * @param v Attachmentアイコン
     */
    private void onStepAttachmentClick(int position, View v) {
        // Builds the attachment screen from this step's links, passes the STEP title, and starts
        // it for a result with request code 0.
        ContentsElement element = (ContentsElement) getItem(position);
        Intent intent = AttachmentViewActivity.createIntent(getContext(), (ArrayList) element.getLinks(),
                AttachmentViewActivity.ViewTitle.STEP);
        ((Activity) inflater.getContext()).startActivityForResult(intent, 0);
    }

    @Override
    public int getCount() {
        // The cover is item 0 and is counted too, so a manual with three steps reports 4.
        return items.size();
    }

    @Override
    public ContentsListItem getItem(int position) {
        // An out-of-range position yields a fresh VoidListItem instead of throwing; getView reads
        // items directly and does not use this fallback.
        if (items.size() > position) {
            return items.get(position);
        }

        return new VoidListItem();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        // A fresh holder is created on each call and replaced by the stored one whenever a view is
        // reused.
        ViewHolder h = new ViewHolder();

        ContentsListItem item = items.get(pos);

        // The cover view is inflated once and then cached, so convertView is ignored for position
        // 0 and the same cover view is returned every time.
        if (pos == 0) {
            // 先頭のページ = カバー
            if (mCoverView == null) {
                convertView = inflater.inflate(R.layout.item_browse_manual_cover, parent, false);
                // The layout id is stored as the view id so later calls can tell a cover view from
                // a step row with getId.
                convertView.setId(R.layout.item_browse_manual_cover);

                // メイン背景Cover Image
                ImageView mainBgImageView = (ImageView) convertView.findViewById(R.id.browse_main_background_image);
                mainBgImageView.setVisibility(View.VISIBLE);

                h.titleView = (TextView) convertView.findViewById(R.id.contentsTitle);
                h.textView = (TextView) convertView.findViewById(R.id.contentsAbstract);
                h.imageView = (ImageView) convertView.findViewById(R.id.contentsImage);
                ViewGroup mViewGroup = (LinearLayout) convertView.findViewById(R.id.contentsToolbar);
                h.trainingStatusLabel = (TextView) convertView.findViewById(R.id.course_progress);

                h.openAttachmentButton = (ImageButton) mViewGroup.findViewById(R.id.open_attachment);
                // Buttons inside a list row are made non-focusable so the row itself can still
                // take focus and clicks.
                h.openAttachmentButton.setFocusable(false);
                h.openAttachmentButton.setFocusableInTouchMode(false);
                // The attachment and map buttons get listeners only when the cover has links or a
                // location; because the view is cached, this is decided once, at first build.
                if (((ContentsElement) item).getLinks().size() > 0) {
                    h.openAttachmentButton.setImageResource(R.drawable.attachment_grey);
                    h.openAttachmentButton.setOnClickListener(v -> onAttachmentClick(item, v));
                }

                h.openMapButton = (ImageButton) mViewGroup.findViewById(R.id.open_map);
                h.openMapButton.setFocusable(false);
                h.openMapButton.setFocusableInTouchMode(false);
                // Read before the listener is created so the lambda captures this location.
                LocationInfo location = ((ContentsElement) item).getLocation();
                if (((ContentsElement) item).hasCoordinateOrAddress()) {
                    h.openMapButton.setImageResource(R.drawable.map_active);
                    h.openMapButton.setOnClickListener(v -> onMapClick(location, item, v));
                }

                h.openDetailButton = (ImageButton) mViewGroup.findViewById(R.id.open_detail);
                h.openDetailButton.setFocusable(false);
                h.openDetailButton.setFocusableInTouchMode(false);
                // Detail taps are forwarded to the activity through HeaderListener.
                h.openDetailButton.setOnClickListener(this::onDetailClick);

                convertView.setTag(h);
                mCoverView = convertView;
            } else {
                convertView = mCoverView;
                h = (BrowseContentsAdapter.ViewHolder) convertView.getTag();
            }

        } else {
            // 2ページ目以降が対象
            if (convertView == null || convertView.getTag() == null || convertView.getId() != R.layout.browse_contents_item) {
                // A new view is inflated when there is nothing to reuse, when the view lacks a
                // holder, or when it has the cover id, so the cached cover is never recycled as a
                // step row.
                convertView = inflater.inflate(R.layout.browse_contents_item, parent, false);
                convertView.setId(R.layout.browse_contents_item);
                // thumbnail
                h.imageView = (ImageView) convertView.findViewById(R.id.contentsChildThumbnail);

                // ステップ番号
                h.indexView = (TextView) convertView.findViewById(R.id.contentsElementIndex);
                // タイトル
                h.titleView = (TextView) convertView.findViewById(R.id.contentsElementTitle);
                // 本文
                h.textView = (TextView) convertView.findViewById(R.id.contentsElementText);
                // 添付、地図、コメント
                h.imageViewAttachment = (ImageView) convertView.findViewById(R.id.imageViewAttachment);
                h.imageViewMap = (ImageView) convertView.findViewById(R.id.imageViewMap);
                h.imageViewComment = (ImageView) convertView.findViewById(R.id.imageViewComment);
                // コメントボタンの表示切替
                if (this.needCommentButton) {
                    // Visibility is decided only at inflation, from needCommentButton.
                    h.imageViewComment.setVisibility(View.VISIBLE);
                } else {
                    h.imageViewComment.setVisibility(View.GONE);
                }
                // This listener is set only at inflation; the binding further down sets a new one
                // on every call, which replaces it with one for the row's current item.
                if (!mIsInLibrary) {//ライブラリ閲覧でない場合のみセット
                    h.imageViewComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // アクセス制限　コメント追加のゲスト制限
                            if (TMAccountManager.getInstance(mActivity).isGroupGuest()) {
                                // The first item is assumed to be the cover and is cast to
                                // TeachmeContents to read the room's guest-comment setting.
                                if (!((TeachmeContents) items.get(0)).getRoom().isEnableGuestComment()) {
                                    MessageUtil.getInstance().alert(getContext(),
                                            R.string.comment_guest_limited_alert);
                                    return;
                                }
                            }
                            mActivity.startActivity(
                                    CommentViewActivity.createIntent(mActivity, ((ContentsElement) item).getFamilyId()));

                        }
                    });
                }
                h.labelNewView = convertView.findViewById(R.id.tm_label_new_step);
                h.labelUpdateView = convertView.findViewById(R.id.tm_label_update_step);
                convertView.setTag(h);
            } else {
                // A reused step row brings back the holder stored in its tag at inflation.
                h = (BrowseContentsAdapter.ViewHolder) convertView.getTag();
            }
        }

        // A null item leaves the row exactly as it was inflated or last bound.
        if (item != null) {
            ContentsElement element = (ContentsElement) item;

            if (pos > 0 ) {
                // The step number is the list position, since the cover occupies position 0;
                // position 3 shows "3. ".
                h.indexView.setText(pos + ". ");

                if (element.getLinks() != null) {
                    // リンク下付け処理
                    if (element.getLinks().size() > 0) {
                        // Orange with a listener when the step has links, grey with none when it
                        // does not, so a recycled row is reset either way.
                        h.imageViewAttachment.setColorFilter(mActivity.getResources().getColor(R.color.orange));
                        h.imageViewAttachment.setOnClickListener(v -> onStepAttachmentClick(pos, v));

                    } else {
                        h.imageViewAttachment.setColorFilter(mActivity.getResources().getColor(R.color.gray_c0));
                        h.imageViewAttachment.setOnClickListener(null);
                    }
                }

                // 位置情報の有無により、地図のアイコン変化
                if (((ContentsElement) item).hasCoordinateOrAddress()) {
                    // Orange with a map listener when the step has a coordinate or an address,
                    // grey with no listener otherwise.
                    h.imageViewMap.setColorFilter(mActivity.getResources().getColor(R.color.orange));
                    // The listener captures this binding's element, so a recycled row opens its
                    // current step's location and address.
                    h.imageViewMap.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //指定座標をIntentとして生成
                            Intent intent = IntentManager.createLocationIntent(element.getLocation(), element.getAddress());
                            mActivity.startActivity(intent);
                        }
                    });
                } else {
                    h.imageViewMap.setColorFilter(mActivity.getResources().getColor(R.color.gray_c0));
                    h.imageViewMap.setOnClickListener(null);
                }
                // Rebound on every call so a recycled row opens comments for its current item, not
                // for the one it was inflated with.
                h.imageViewComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // アクセス制限　コメント追加のゲスト制限
                        if (TMAccountManager.getInstance(mActivity).isGroupGuest()) {
                            if (!((TeachmeContents) items.get(0)).getRoom().isEnableGuestComment()) {
                                MessageUtil.getInstance().alert(getContext(),
                                        R.string.comment_guest_limited_alert);
                                return;
                            }
                        }
                        mActivity.startActivity(CommentViewActivity.createIntent(
                                mActivity, ((ContentsElement) item).getFamilyId()));
                    }
                });

                // コメントがある場合アイコン変化
                if (((ContentsElement) item).getFamily().getCommentCount() > 0) {
                    // Orange when the step's family has at least one comment, grey when it has
                    // none.
                    h.imageViewComment.setColorFilter(mActivity.getResources().getColor(R.color.orange));
                } else {
                    h.imageViewComment.setColorFilter(mActivity.getResources().getColor(R.color.gray_c0));
                }

                // Applied after the comment color and listener above, so in the library the icon
                // is always greyed and does nothing.
                if (mIsInLibrary) {
                    h.imageViewComment.setColorFilter(getContext().getResources().getColor(R.color.gray_e0));
                    h.imageViewComment.setOnClickListener(null);
                }

                // update, new ラベルの表示切替
                if ("update".equals(element.getLabel())) {
                    h.labelUpdateView.setVisibility(View.VISIBLE);
                    h.labelNewView.setVisibility(View.GONE);
                } else if ("new".equals(element.getLabel())) {
                    h.labelNewView.setVisibility(View.VISIBLE);
                    h.labelUpdateView.setVisibility(View.GONE);
                } else {
                    h.labelNewView.setVisibility(View.GONE);
                    h.labelUpdateView.setVisibility(View.GONE);
                }

            } else if (convertView.getId() == R.layout.item_browse_manual_cover) {

                // 最終更新日時
                if (element.getRealLastPublishDate() != null){
                    lastUpdate = element.getRealLastPublishDate().toLocaleString();
                }else if(element.getContentUpdateDate() != null) {
                    lastUpdate = element.getContentUpdateDate().toLocaleString();
                }
                ((TextView) convertView.findViewById(R.id.detail_last_update)).setText(lastUpdate);

                // 閲覧回数とグッドジョブ件数を更新
                viewCount = ((TeachmeContents) element).getViewCount() + " Views";
                gjCount = ((TeachmeContents) element).getGjCount() + " Points";

                if (((ContentsElement) item).getLinks() != null) {
                    // リンク下付け処理
                    if (((ContentsElement) item).getLinks().size() > 0) {
                        // The cover's attachment button turns orange only when it has at least one
                        // link.
                        h.openAttachmentButton.setColorFilter(getContext().getResources().getColor(R.color.orange));
                    }
                }

                // 「タグ」取得
                TextView text = (TextView) convertView.findViewById(R.id.detail_tag);
                tag = element.getTags();


                // An empty tags string leaves the tag view's text as it was.
                if (!tag.equals("")) {
                    text.setText(tag);//表示
                }
                ((TextView) convertView.findViewById(R.id.detail_view_count)).setText(viewCount);
                ((TextView) convertView.findViewById(R.id.detail_goodjob_count)).setText(gjCount);

                // 継承側で更新を行う。
                onCreateHeader(pos, h);
            }

            // Title and text are set for both the cover and the steps, after the branch-specific
            // binding.
            h.titleView.setText(element.getTitle());
            h.textView.setText(element.getText());

            // The position is stored on the image view, and the loading drawable is shown until
            // setImage replaces it.
            h.imageView.setTag(Integer.valueOf(pos));
            h.imageView.setImageResource(R.drawable.nowloading_75);
            setImage(h.imageView, element, pos);

        }


        return convertView;
    }

    /**
     * カバーページ表示時のイベント
     *
     * @param pos
     * @param h
     */
    public void onCreateHeader(int pos, ViewHolder h) {

    }

    /**
     * ライブラリでの利用かどうかのフラグ
     *
     * @param isInLibrary
     */
    public void isInLibrary(boolean isInLibrary) {
        mIsInLibrary = isInLibrary;
    }

    /**
     * The cover uses the full image URL with the larger loading and no-image drawables; steps use
     * the thumbnail URL with list-sized ones.
     */
    public void setImage(ImageView imageView, ContentsElement contents, int pos) {
        int default_res = R.drawable.nowloading_75;
        int no_res = R.drawable.common_noimage_list;
        boolean isCover = pos == 0;
        if (isCover) {
            default_res = R.drawable.common_loading;
            no_res = R.drawable.common_noimage;
        }

        TMImage image = contents.getImage();
        if (image != null) {
            String link = "";
            if (isCover) {
                link = image.getUrl();
            } else {
                link = image.getThumbnailUrl();
            }
            // Only a non-empty http or https URL goes to Picasso; any other link falls through to
            // the embedded bytes.
            if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
                Picasso.get().load(link)
                        .placeholder(default_res)
                        .error(no_res)
                        .into(imageView);
                return;
            } else {
                byte[] binaryImage = image.getBinary();
                if (binaryImage != null) {
                    // Any pending Picasso load for this view is cancelled first, so a late network
                    // result cannot overwrite the decoded bitmap.
                    Picasso.get().cancelRequest(imageView);
                    Bitmap bm = BitmapFactoryInstrumentation.decodeByteArray(binaryImage, 0, binaryImage.length);
                    imageView.setImageBitmap(bm);
                    return;
                }
            }
        }
        // no image available
        Picasso.get().load(no_res).into(imageView);

    }

    /**
     * Callbacks that the hosting activity must implement; the constructor casts the activity to
     * this type.
     */
    public interface HeaderListener {

        /**
         * 詳細を確認するをクリックしたとき
         */
        public void clickDetail(View v);

        /**
         * Map表示をクリックしたとき
         */
        public void clickMap(LocationInfo location, String address);

        /**
         * Attachmentを表示をクリックしたとき
         */
        public void clickAttachment(ContentsListItem item);


    }

    /**
     * ViewHolder
     */
    public static class ViewHolder {

        /**
         * Cover rows fill the title, text, image and progress label plus the three open buttons;
         * step rows fill the index, the three icons and the two labels instead.
         */
        public TextView titleView;
        public TextView textView;
        public TextView trainingStatusLabel;

        /* LIST　VIEW*/
        public TextView indexView;

        public ImageButton openAttachmentButton;
        public ImageButton openMapButton;
        public ImageButton openDetailButton;
        public ImageView imageView;

        public ImageView imageViewAttachment;
        public ImageView imageViewMap;
        public ImageView imageViewComment;

        public View labelNewView;
        public View labelUpdateView;

    }
}
