/*
 * Shows an image rotated and scaled to fit inside a margin and lays a dimmed overlay over it. The
 * user can drag the trim rectangle or resize it from its top-left or bottom-right corner. trimMark
 * holds the rectangle in overlay pixels (raw * scale + offset), while markee holds raw image
 * coordinates ((value - offset) / scale). onMeasure fixes the scale and rebuilds trimMark from
 * markee. onDraw redraws the image first, because it sets the sizes the overlay needs. Touch
 * handling edits trimMark and writes raw coordinates back on release.
 */
package jp.cylevia.teachme_biz.controller.markee.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;
import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;
import jp.cylevia.teachme_biz.controller.markee.utils.DrawUtils;

public class TrimView extends View{
	public Paint paint;
	public Path path;
	public Bitmap baseBitmap;
	public Bitmap baseImageBitmap;
	public Bitmap image;

	public MarkeeElement markee;
	/**
	 * Trim rectangle as {left, top, right, bottom} in overlay pixels, where the image's top-left
	 * corner sits at (offset, offset).
	 */
	public MarkElement trimMark;
	/**
	 * Set on ACTION_DOWN to the mark being dragged or resized, and cleared on ACTION_UP or
	 * ACTION_CANCEL. ACTION_MOVE checks movingObj first.
	 */
	public MarkElement movingObj;
	public MarkElement resizingObj;

	public float imageBaseLeft;//offset固定値が考慮された値
	public float imageBaseTop;//offset固定値が考慮された値
	public float imageWidth;//imageスケール変換済みの大きさ
	public float imageHeight;//imageスケール変換済みの大きさ
	/**
	 * Where the overlay bitmap's top-left corner lands in the view: the image position minus
	 * offset. Touch points are shifted by it.
	 */
	public float canvasBaseLeft;//0から
	public float canvasBaseTop;//0から
	public float beforeTouchX;
	public float beforeTouchY;
	public int offset = 35;//画像を掲載する余白
	/**
	 * Half the display's scaledDensity, passed to DrawUtils for drawing and hit tests; a
	 * scaledDensity of 3.0 gives 1.5.
	 */
	public float mScaleDensity;

	public TrimView(Activity activity, MarkeeElement markee, Bitmap image) {
		super( activity );

		//UIパネルのScale値調整（笑）
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager()
			.getDefaultDisplay()
			.getMetrics(metrics);
		mScaleDensity = metrics.scaledDensity / 2;

		this.markee = markee;
		this.image = image;
		trimMark = new MarkElement( "spotlight_rect", markee.getTrimCoords(), 0, 1 );
		trimMark.setRawCoords( markee.getRawTrimCoords() );
		trimMark.setColor2( "ffffff" );
		trimMark.setSize( 5 );
	}

	private void setBGImage(Canvas canvas) {
		Matrix matrix = new Matrix();
		// Fits the image into the canvas less the margin on both sides, so a 1080-pixel-wide
		// canvas leaves 1010 pixels.
		float scale = calcScale( markee.getRotate(), canvas.getWidth()  - offset * 2, canvas.getHeight() - offset * 2 );
		matrix.postScale( scale, scale );
		imageBaseLeft = 0;
		imageBaseTop = 0;
		imageWidth = image.getWidth() * scale;
		imageHeight = image.getHeight() * scale;
		if ( markee.getRotate() == 90 || markee.getRotate() == 270 ) {
			imageWidth = image.getHeight() * scale;
			imageHeight = image.getWidth() * scale;
		}
		// Centers the image. An 800-pixel-wide image on a 1080-pixel canvas starts at 140, so the
		// overlay starts at 105.
		if ( imageWidth < canvas.getWidth() ) {
			imageBaseLeft = ( canvas.getWidth() - imageWidth ) / 2;
			canvasBaseLeft = imageBaseLeft - offset;
		}
		if ( imageHeight < canvas.getHeight() ) {
			imageBaseTop = ( canvas.getHeight() - imageHeight ) / 2;
			canvasBaseTop = imageBaseTop - offset;
		}
		matrix.postRotate( markee.getRotate() );
		// A new scaled and rotated bitmap is built on every draw, and its size bounds the trim
		// rectangle during touch handling.
		baseImageBitmap = Bitmap.createBitmap( image, 0, 0, image.getWidth(), image.getHeight(), matrix, true );
		canvas.drawBitmap( baseImageBitmap, imageBaseLeft, imageBaseTop, null );
	}

	/**
	 * Returns the factor that fits the image into the given area, never above 1; width and height
	 * are swapped for 90 or 270 degrees. For 2000x1000 in 1000x800, the width is too large, so the
	 * scale is 0.5 and the height of 500 fits. For 1000x3000 in the same area, the height is too
	 * large, so the scale is 800/3000 = 0.267.
	 */
	public final float calcScale( int rotate, int offsetWidth, int offsetHeight ) {
		float prevWidth = image.getWidth();
		float prevHeight = image.getHeight();
		if ( rotate == 90 || rotate == 270 ) {
			prevWidth = image.getHeight();
			prevHeight = image.getWidth();
		}
		float scale = 1;
		if ( prevWidth > offsetWidth ) {
			scale = (float)offsetWidth / prevWidth;
			if ( prevHeight * scale > offsetHeight ) {
				scale = scale * ( (float)offsetHeight / ( prevHeight * scale ) );
			}
		} else if ( prevHeight > offsetHeight ) {
			scale = (float)offsetHeight / prevHeight;
			if ( prevWidth * scale > offsetWidth ) {
				scale = scale * ( (float)offsetWidth / ( prevWidth * scale ) );
			}
		}
		return scale;
	}

	public final void makeDrawBitmap(){
		paint = new Paint();
		path = new Path();
		// The overlay is the scaled image plus offset on every side. It reads imageWidth and
		// imageHeight from setBGImage, so it must run after that method.
		baseBitmap = Bitmap.createBitmap( (int)imageWidth + offset * 2, (int)imageHeight + offset * 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas( baseBitmap );
		// Fills the whole overlay with black at alpha 191 of 255, about 75%, before DrawUtils
		// draws trimMark onto it.
		paint.setARGB(191, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		RectF rectF = new RectF( 0, 0, canvas.getWidth(), canvas.getHeight() );
		path.addRect( rectF , Path.Direction.CW);
		canvas.drawPath(path, paint);

		DrawUtils.drawSpotlight( trimMark, paint, canvas );
		DrawUtils.drawSelectedMark( trimMark, paint, canvas, mScaleDensity );
	}

	@Override
	public void onDraw(Canvas canvas){
		super.onDraw( canvas );

		setBGImage( canvas );
		makeDrawBitmap();
		canvas.drawBitmap( baseBitmap, canvasBaseLeft, canvasBaseTop, null);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );

		//画像サイズを適切に調整
		float scale = calcScale( markee.getRotate(), MeasureSpec.getSize( widthMeasureSpec ) - offset * 2, MeasureSpec.getSize( heightMeasureSpec ) - offset * 2 );
		// The stored scale is used by every raw-to-overlay conversion, including the ones in
		// onTouchEvent.
		markee.setScale( scale );

		float[] coords;
		// With no saved raw coordinates, the trim covers the whole image: scale 0.5 on a 2000x1000
		// image gives {35, 35, 1035, 535}.
		if ( markee.getRawTrimCoords() == null ){
			float width = image.getWidth() * scale;
			float height = image.getHeight() * scale;
			if ( markee.getRotate() == 90 || markee.getRotate() == 270 ) {
				width = image.getHeight() * scale;
				height = image.getWidth() * scale;
			}
			coords = new float[]{
				0 + offset,
				0 + offset,
				width + offset,
				height + offset
			};
		} else {
			coords = new float[markee.getRawTrimCoords().length];
			for( int i = 0; i < markee.getRawTrimCoords().length; i++ ){
				coords[i] = markee.getRawTrimCoords()[i] * scale + offset;
			}
		}
		trimMark.setCoords( coords );
		// Writes the raw coordinates back. On the first measure this fills them in; otherwise it
		// stores the same values again, up to float rounding.
		markee.setRawTrimCoords( new float[]{
			( trimMark.getCoords()[0] - offset ) / markee.getScale(),
			( trimMark.getCoords()[1] - offset ) / markee.getScale(),
			( trimMark.getCoords()[2] - offset ) / markee.getScale(),
			( trimMark.getCoords()[3] - offset ) / markee.getScale()
		});
	}

	//タッチ判定処理--------------------------------------------------
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Converts the touch to overlay pixels so it can be compared with trimMark's coordinates.
		float touchX = event.getX() - canvasBaseLeft;
		float touchY = event.getY() - canvasBaseTop;

		switch( event.getAction()){
		case MotionEvent.ACTION_DOWN:
			//角をタッチしたらリサイズ、枠内をタッチしたら移動の対象に
			if ( DrawUtils.onPointDetection( trimMark.getCoords(), new float[]{ touchX, touchY }, mScaleDensity ) ){
				beforeTouchX = touchX;
				beforeTouchY = touchY;
				resizingObj = trimMark;
				break;
			} else {
				if ( DrawUtils.onAreaDetection( trimMark.getDrawType(), trimMark.getCoords(), new float[]{ touchX, touchY }, mScaleDensity ) ){
					beforeTouchX = touchX;
					beforeTouchY = touchY;
					movingObj = trimMark;
					break;
				}
			}
			invalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			float[] coords;

			if ( movingObj != null ){
				coords = movingObj.getCoords();

				float left = coords[0] + touchX - beforeTouchX;
				float top = coords[1] + touchY - beforeTouchY;
				float right = coords[2] + touchX - beforeTouchX;
				float bottom = coords[3] + touchY - beforeTouchY;

				// Each edge is clamped on its own. Left and top stay between offset and bitmap
				// size + offset - 10, while right and bottom stay between offset + 10 and bitmap
				// size + offset. For an 800-pixel-wide bitmap, left stays within 35..825.
				if ( left < offset ){
					left = offset;
				} else if ( left > baseImageBitmap.getWidth() + offset - 10 ){//10はミニマムサイズ
					left = baseImageBitmap.getWidth() + offset - 10;
				}
				if ( top < offset ){
					top = offset;
				} else if ( top > baseImageBitmap.getHeight() + offset - 10 ){
					top = baseImageBitmap.getHeight() + offset - 10;
				}
				if ( right > baseImageBitmap.getWidth() + offset ){
					right = baseImageBitmap.getWidth() + offset;
				} else if ( right < offset + 10 ){//10はミニマムサイズ
					right = offset + 10;
				}
				if ( bottom > baseImageBitmap.getHeight() + offset ){
					bottom = baseImageBitmap.getHeight() + offset;
				} else if ( bottom < offset + 10 ){//10はミニマムサイズ
					bottom = offset + 10;
				}
				movingObj.setCoords( new float[]{ left, top, right, bottom } );
				beforeTouchX = touchX;
				beforeTouchY = touchY;
				invalidate();

			} else if( resizingObj != null ) {
				coords = resizingObj.getCoords();

				float left,top,right,bottom;
				// The corner being dragged is the one within 15 px of the tracked point: the
				// touch-down point at first, then the corner's own position. Only the
				// top-left and bottom-right corners resize. A tracked bottom-right corner stays
				// the one dragged, even when the top-left one is within 15 px of it.
				if ( !( coords[2] == beforeTouchX && coords[3] == beforeTouchY )
						&& coords[0] >= beforeTouchX - 15 && coords[0] <= beforeTouchX + 15
						&& coords[1] >= beforeTouchY - 15 && coords[1] <= beforeTouchY + 15 ){
					// The top-left corner stops at the margin and 10 pixels short of the opposite
					// corner. With right at 300, a touch at 295 gives left 290.
					if ( touchX < offset ){
						left = offset;
					} else if ( touchX > coords[2] - 10 ){
						left = coords[2] - 10;
					} else {
						left = touchX;
					}
					if ( touchY < offset ){
						top = offset;
					} else if ( touchY > coords[3] - 10 ){
						top = coords[3] - 10;
					} else {
						top = touchY;
					}
					resizingObj.setCoords( new float[]{ left, top, coords[2], coords[3] } );
					beforeTouchX = left;
					beforeTouchY = top;

				} else if ( coords[2] >= beforeTouchX - 15 && coords[2] <= beforeTouchX + 15
						&& coords[3] >= beforeTouchY - 15 && coords[3] <= beforeTouchY + 15 ){
					// The bottom-right corner stops at the bitmap's far edge plus offset, and at
					// least 10 pixels beyond the top-left corner.
					if ( touchX > baseImageBitmap.getWidth() + offset ){
						right = baseImageBitmap.getWidth() + offset;
					} else if ( touchX < coords[0] + 10 ){
						right = coords[0] + 10;
					} else {
						right = touchX;
					}
					if ( touchY > baseImageBitmap.getHeight() + offset ){
						bottom = baseImageBitmap.getHeight() + offset;
					} else if ( touchY < coords[1] + 10 ){
						bottom = coords[1] + 10;
					} else {
						bottom = touchY;
					}
					resizingObj.setCoords( new float[]{ coords[0], coords[1], right, bottom } );
					beforeTouchX = right;
					beforeTouchY = bottom;
				} else {
					// When no corner matches, the rectangle stays unchanged and the tracked point
					// just follows the finger.
					beforeTouchX = touchX;
					beforeTouchY = touchY;
				}
				invalidate();
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// ACTION_CANCEL is handled like ACTION_UP, so an interrupted gesture still saves its
			// rectangle and clears its state.
			if ( movingObj != null ){
				//選択枠を移動
				coords = movingObj.getCoords();
				// Converts back to raw image coordinates: with scale 0.5, an overlay right edge of
				// 1035 becomes (1035 - 35) / 0.5 = 2000.
				markee.setRawTrimCoords( new float[]{
						( movingObj.getCoords()[0] - (float)offset ) / (float)markee.getScale(),
						( movingObj.getCoords()[1] - (float)offset ) / (float)markee.getScale(),
						( movingObj.getCoords()[2] - (float)offset ) / (float)markee.getScale(),
						( movingObj.getCoords()[3] - (float)offset ) / (float)markee.getScale()
					});
				invalidate();
				movingObj = null;
			} else if ( resizingObj != null ){
				//選択枠を変更
				markee.setRawTrimCoords( new float[]{
						( resizingObj.getCoords()[0] - (float)offset ) / (float)markee.getScale(),
						( resizingObj.getCoords()[1] - (float)offset ) / (float)markee.getScale(),
						( resizingObj.getCoords()[2] - (float)offset ) / (float)markee.getScale(),
						( resizingObj.getCoords()[3] - (float)offset ) / (float)markee.getScale()
					});
				invalidate();
				resizingObj = null;
			}
			break;

		default :
		}
		// Returning true for every event, including ACTION_DOWN, keeps the following move and up
		// events coming to this view.
		return true;
	}

}
