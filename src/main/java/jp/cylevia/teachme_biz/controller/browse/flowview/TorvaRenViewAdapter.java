/*
 * Pager adapter that builds one page per content step, showing its title, text and image and, when
 * present, buttons to play video or audio. Each page is inflated, tagged with its position, filled
 * from the step, and given a one-shot layout listener that sets its constraints through
 * updateChildView and fits its image once the page is measured. Fullscreen mode and orientation
 * decide which areas show and how tall the description is. A single MediaPlayer and isPlaying flag
 * are shared by every page's audio button. The image and link-text listeners must be set before
 * pages are instantiated, because each page takes the current value.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.media.VideoPlayerActivity;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.widget.ScalableImageView;

public class TorvaRenViewAdapter
        extends PagerAdapter {
    public Activity activity;
    public View.OnClickListener listener;
    public View.OnClickListener onLinkTextClickListener;
    public LayoutInflater inflater;
    public List<ContentsElement> objects;
    /**
     * Read when a page is laid out and in updateChildView; setting it alone does not relayout
     * pages already built.
     */
    public boolean isFullscreen = false;
    /**
     * Shared by every page; isPlaying is set when playback is requested and cleared on a stop tap,
     * error, completion or a failed create.
     */
    public MediaPlayer player;
    public boolean isPlaying = false;
    /**
     * Audio buttons are shown only when this is true.
     */
    public boolean isBrowse;

    public TorvaRenViewAdapter(Activity activity, List<ContentsElement> objects, boolean isBrowse) {
        inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
        this.activity = activity;
        this.objects = objects;
        this.isBrowse = isBrowse;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public ContentsElement get(int position) {
        return (ContentsElement) this.objects.get(position);
    }

    @Override
    public int getCount() {
        return this.objects.size();
    }

    public void initScalableImageView(View view) {
        ScalableImageView image = view.findViewById(R.id.torvaRenViewImage);
        // Orientation value 2 is landscape, so landscape always gets fullscreen image scaling,
        // even when the adapter is not in fullscreen mode.
        if (this.isFullscreen || this.activity.getResources().getConfiguration().orientation == 2) {
            image.setFullscreen(true);
        } else {
            image.setFullscreen(false);
        }
        image.fitScreen();
    }

    public final void initializeViewPosition(final View view, final ContentsElement element) {
        // Constraint changes and image fitting need measured sizes, so they wait for the first
        // global layout of the page.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TorvaRenViewAdapter.this.updateChildView(view, element);
                TorvaRenViewAdapter.this.initScalableImageView(view);
                // Removing itself inside the callback makes this run once per page rather than on
                // every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.browse_flow_view_item, container, false);
        // The root and image tags let other code find a page's views; the page-change listener
        // looks up images by the Integer tag set below.
        view.setTag("root_view" + position);

        ScalableImageView image = view.findViewById(R.id.torvaRenViewImage);
        image.setBackgroundColor(activity.getResources().getColor(R.color.black));
        ImageView imageViewPlayVideo = view.findViewById(R.id.imageViewPlayVideo);
        ImageView imageViewPlayAudio = view.findViewById(R.id.imageViewPlayAudio);
        image.setOnClickListener(this.listener);
        (view.findViewById(R.id.torvaRenViewLinkText)).setOnClickListener(this.onLinkTextClickListener);
        TextView text = view.findViewById(R.id.torvaRenViewText);
        TextView title = view.findViewById(R.id.torvaRenViewTitle);
        final ContentsElement element = (ContentsElement) this.objects.get(position);
        initializeViewPosition(view, element);
        if (element != null) {
            text.setText(element.getText());
            title.setText(element.getTitle());
            image.setTag(Integer.valueOf(position));
            // The video button shows only when the element has a video with a non-empty URL.
            if (element.getVideo() == null || Strings.isNullOrEmpty(element.getVideo().getUrl())) {
                imageViewPlayVideo.setVisibility(View.INVISIBLE);
            } else {
                imageViewPlayVideo.setVisibility(View.VISIBLE);
                final Uri uri = Uri.parse(element.getVideo().getUrl());
                imageViewPlayVideo.setOnClickListener(v -> {
                    // The URL is re-checked at tap time. MP4 plays in the in-app player, MOV goes
                    // through a confirmation dialog, and any other format does nothing.
                    if (element.getVideo() != null && element.getVideo().getUrl() != null && !element.getVideo().getUrl().isEmpty()) {
                        switch (element.getVideo().getVideoFormat()) {
                            case MP4: {
                                Intent intent = VideoPlayerActivity.Companion.createIntent(activity, element.getVideo().getUrl());
                                activity.startActivity(intent);
                                break;
                            }
                            case MOV: {
                                // MOV is handed over to an external player
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(activity.getResources().getText(R.string.video_mov_alert));
                                builder.setPositiveButton("OK", (dialog, which) -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // The explicit video/mov type lets the system choose an app
                                    // that declares it handles that type.
                                    intent.setDataAndType(uri, "video/mov");
                                    activity.startActivity(intent);
                                });
                                builder.show();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
            }
            // The audio button appears only in browse mode and only when the element has audio.
            if (!element.hasAudio() || !isBrowse) {
                imageViewPlayAudio.setVisibility(View.INVISIBLE);
            } else {
                imageViewPlayAudio.setVisibility(View.VISIBLE);
                final Uri uri = Uri.parse(element.getAudio().getUrl());
                imageViewPlayAudio.setOnClickListener(v -> {
                    // Taps toggle: while playing, the shared player is stopped and released and
                    // the icon returns to play. Otherwise the icon switches to stop first, and
                    // playAudio resets it if no player can be created.
                    if (isPlaying) {
                        MediaPlayer currentPlayer = this.player;
                        if (currentPlayer == null) {
                            return;
                        }
                        currentPlayer.stop();
                        currentPlayer.release();
                        this.player = null;
                        isPlaying = false;
                        imageViewPlayAudio.setImageResource(R.drawable.play_audio);
                    } else {
                        imageViewPlayAudio.setImageResource(R.drawable.stop_audio);
                        playAudio(uri, imageViewPlayAudio);
                    }
                });
            }
            setImage(image, element);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v.equals(obj);
    }

    public final String makeLinkText(Context context, ContentsElement element) {
        // For example, three links give the common_link string followed by (3).
        return context.getString(R.string.common_link) + "(" + element.getLinks().size() + ")";
    }

    public final void playAudio(Uri uri, final ImageView imageViewPlayAudio) {
        isPlaying = true;
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getText(R.string.progress_message_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        if (uri == null) {
            return;
        }
        // MediaPlayer.create prepares synchronously and returns null on failure; in that case the
        // dialog closes and the button goes back to play.
        this.player = MediaPlayer.create(this.activity, uri);
        if (this.player == null) {
            progressDialog.dismiss();
            isPlaying = false;
            imageViewPlayAudio.setImageResource(R.drawable.play_audio);
            return;
        }
        final ProgressDialog progressDialog2 = progressDialog;
        this.player.setOnPreparedListener(mp -> {
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
            mp.start();
        });
        // Returning false from the error listener makes MediaPlayer also call the completion
        // listener, which resets the button.
        this.player.setOnErrorListener((mp, what, extra) -> {
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
            isPlaying = false;
            return false;
        });
        // On completion the shared player is stopped and released and the icon goes back to play,
        // ready for the next tap.
        this.player.setOnCompletionListener(mp -> {
            player.stop();
            player.release();
            imageViewPlayAudio.setImageResource(R.drawable.play_audio);
            isPlaying = false;
        });
        // MediaPlayer.create returns an already prepared player, so playback starts here.
        progressDialog2.dismiss();
        this.player.start();
    }

    public final void setDescriptionAreaPercentHeight(ConstraintSet constraintSet, float portrait, float landscape) {
        // Orientation 1 is portrait; any other value takes the landscape fraction.
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            constraintSet.constrainPercentHeight(R.id.torvaRenViewDescriptionArea, portrait);
        } else {
            constraintSet.constrainPercentHeight(R.id.torvaRenViewDescriptionArea, landscape);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.isFullscreen = fullscreen;
    }

    public void setImage(ImageView image, ContentsElement element) {
        // A missing image or an empty thumbnail URL shows the no-image drawable. Otherwise the
        // full image URL loads with a loading placeholder, and the no-image drawable is shown on
        // error.
        if (element.getImage() == null || element.getImage().getThumbnailUrl() == null || element.getImage().getThumbnailUrl().length() == 0) {
            Picasso.get().load(R.drawable.common_noimage).into(image);
        } else {
            Picasso.get().load(element.getImage().getUrl()).placeholder(R.drawable.common_loading_slideshow).error(R.drawable.common_noimage).into(image);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnLinkTextClickListener(View.OnClickListener listener) {
        this.onLinkTextClickListener = listener;
    }

    public void updateChildView(View view, ContentsElement element) {
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout torvaRenViewItem = (ConstraintLayout) view;
        // Cloning the page's current constraints, editing them and applying them back changes
        // visibilities and heights in one pass.
        constraintSet.clone(torvaRenViewItem);
        if (this.isFullscreen) {
            // Fullscreen hides both the description and the link areas so the image gets the whole
            // page.
            constraintSet.setVisibility(R.id.torvaRenViewDescriptionArea, View.GONE);
            constraintSet.setVisibility(R.id.torvaRenViewLinkArea, View.GONE);
        } else {
            constraintSet.setVisibility(R.id.torvaRenViewDescriptionArea, View.VISIBLE);
            // Without links the description takes 50% of the height in portrait and 40% in
            // landscape. With links it shrinks to 44% and 36%, leaving room for the link row,
            // whose text shows the link count.
            if (element.getLinks().isEmpty()) {
                constraintSet.setVisibility(R.id.torvaRenViewLinkArea, View.GONE);
                setDescriptionAreaPercentHeight(constraintSet, 0.5f, 0.4f);
            } else {
                constraintSet.setVisibility(R.id.torvaRenViewLinkArea, View.VISIBLE);
                setDescriptionAreaPercentHeight(constraintSet, 0.44f, 0.36f);
                ((TextView) view.findViewById(R.id.torvaRenViewLinkText)).setText(makeLinkText(view.getContext(), element));
            }
        }
        // Uses the same rule as the audio button in instantiateItem, with the addition that
        // fullscreen also hides it.
        if (element.hasAudio() && isBrowse && !isFullscreen) {
            constraintSet.setVisibility(R.id.imageViewPlayAudio, View.VISIBLE);
        } else {
            constraintSet.setVisibility(R.id.imageViewPlayAudio, View.INVISIBLE);
        }
        constraintSet.applyTo(torvaRenViewItem);
    }
}
