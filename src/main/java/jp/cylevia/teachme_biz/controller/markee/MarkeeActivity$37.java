/*
 * Listens to the size seek bar. Each progress change recomputes size and textSize, writes the
 * matching raw size into every selected mark and redraws. Releasing the thumb stores one history
 * snapshot, so a whole drag becomes a single undo step.
 */
package jp.cylevia.teachme_biz.controller.markee;

import android.widget.SeekBar;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

/**
 *
 * seek bar
 *   - change size text, shape, etc
 *
 */
public class MarkeeActivity$37 implements SeekBar.OnSeekBarChangeListener {
	
  public final MarkeeActivity markeeActivity;

  public MarkeeActivity$37(MarkeeActivity markeeActivity) {
    this.markeeActivity = markeeActivity;
  }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress,
                                  boolean fromUser) {
        // change mark size
        markeeActivity.size = markeeActivity.min_progress + progress;
        // Text size scales from size: for example, size 10 gives round((1240 - 16) / 29) =
        // round(42.2) = 42.
        markeeActivity.textSize = Math.round((markeeActivity.size * 124F - 16F) / 29F);

        for(MarkElement selectedMark : markeeActivity.markee.getSelectedMarks()) {
            if(selectedMark.getDrawType().equals("text")){
                selectedMark.setRawSize(markeeActivity.textSize);
            }else if(selectedMark.getDrawType().equals("mosaic")){
                // Mosaic marks use their own scale: for example, size 10 gives round(17.24 + 6.55)
                // = 24. Every other draw type takes size unchanged.
                selectedMark.setRawSize(Math.round(markeeActivity.size * 100f / 58f + 6.551724f));
            } else {
                selectedMark.setRawSize(markeeActivity.size);
            }
        }

        markeeActivity.drawView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        markeeActivity.historyManager.add(markeeActivity.markee.clone());
    }
}
