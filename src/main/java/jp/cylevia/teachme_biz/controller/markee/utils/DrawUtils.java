/*
 * Draws annotation marks (outlined and filled rectangles and ovals, arrows, lines, outlined text,
 * mosaic blocks and spotlight cut-outs) onto an Android Canvas, and tests whether a touch point
 * hits a mark. draw reads a MarkElement's type string, coordinates, size, colors and the
 * configuration's shadow flag, and hands them to one drawing helper; spotlights go through
 * drawSpotlight instead. Each helper resets the Paint it is given before setting it up, so no
 * setting carries over from an earlier call. The hit tests take a tolerance factor, adjust_ratio,
 * that scales their pixel margins. For text, draw writes the measured text box back into the
 * element's coords, and onAreaDetection then tests against that box.
 */
package jp.cylevia.teachme_biz.controller.markee.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import jp.cylevia.teachme_biz.controller.markee.model.Configuration;
import jp.cylevia.teachme_biz.controller.markee.model.MarkElement;

public class DrawUtils {
	// DRAW
	/**
	 * 描画
	 * @param objElement
	 * @param image
	 * @param objConfig
	 * @param objCanvasPaint
	 * @param objCanvas
	 */
	public static final void draw(MarkElement objElement, Bitmap image, Configuration objConfig, Paint objCanvasPaint, Canvas objCanvas) {

		// 変数
		String drawType = objElement.getDrawType();
		// Coords may hold two or four values. With two, the second corner repeats the first point,
		// giving a zero-size box.
		float coord1 = objElement.getCoords()[0];
		float coord2 = objElement.getCoords()[1];
		float coord3 = (objElement.getCoords().length > 2)
				? objElement.getCoords()[2]
				: objElement.getCoords()[0];
		float coord4 = (objElement.getCoords().length > 2)
				? objElement.getCoords()[3]
				: objElement.getCoords()[1];

		// 左上・右下の順に並べ替える
		if (coord3 < coord1) {
			// Reorders the corners into top-left then bottom-right. For coords {100,50,20,80}, the
			// x values swap to 20 and 100 while the y values stay 50 and 80, giving
			// {20,50,100,80}. With two coords no swap happens, so indexes 2 and 3 are never read.
			coord1 = objElement.getCoords()[2];
			coord3 = objElement.getCoords()[0];
		}
		if (coord4 < coord2) {
			coord2 = objElement.getCoords()[3];
			coord4 = objElement.getCoords()[1];
		}

		// This normalized box is used for rect, circle, text and mosaic. Arrow and line get the
		// raw coords further down, because their start and end points carry direction.
		float[] dx = {
				coord1,
				coord2,
				coord3,
				coord4
		};
		float dsize = objElement.getSize();
		int dcolor1 = objElement.getColor1();
		int dcolor2 = objElement.getColor2();
		boolean ddash = objElement.isLinedashed();
		boolean dEffect = objConfig.hasShadow();
		String dString = objElement.getString();

		// 分岐描画
		if (drawType.equals("rect")) { // 矩形
			drawRect(dx, dsize, dcolor1, ddash, dEffect, objCanvasPaint, objCanvas);

		} else if (drawType.equals("rectfill")) { // 矩形ぬりつぶし
			drawRectFill(dx, dcolor1, dEffect, objCanvasPaint, objCanvas);

		} else if (drawType.equals("circle")) { // 円
			drawCircle(dx, dsize, dcolor1, ddash, dEffect, objCanvasPaint, objCanvas);

		} else if (drawType.equals("circlefill")) { // 円ぬりつぶし
			// The fill and the outline both use color1, at alpha 255.
			drawCircleFill(dx, dcolor1, dcolor1, 255, dEffect, objCanvasPaint, objCanvas);

		} else if (drawType.equals("arrow")) { // 矢印
			drawArrow(objElement.getCoords(), dsize, dcolor1, ddash, dEffect, objCanvasPaint, objCanvas);

		} else if (drawType.equals("line")) { // 線
			drawLine(objElement.getCoords(), dsize, dcolor1, ddash, dEffect, objCanvasPaint, objCanvas);

		} else if (drawType.equals("text")) { // テキスト
			// drawText returns the box the text actually covered. Storing it as the element's
			// coords means the coords follow the rendered text extent after every draw.
			float[] textcoords = drawText(dx, dsize, dcolor1, dcolor2, dString, objElement.getStrokewidth(), objElement.getTypeface(), dEffect, objCanvasPaint, objCanvas);
			objElement.setCoords(textcoords);

		} else if (drawType.equals("mosaic")) { // モザイク
			// The size is truncated to int and used as the edge length, in pixels, of each mosaic
			// cell.
			drawMosaic(dx, image, objCanvasPaint, objCanvas, (int) dsize);

		}

	}

	/**
	 * 矢印描画
	 * @param dX
	 * @param dSize
	 * @param dColor
	 * @param isDash
	 * @param isShadow
	 * @param paint
	 * @param canvas
	 */
	public static final void drawArrow(float[] dX, float dSize, int dColor, boolean isDash, boolean isShadow, Paint paint, Canvas canvas) {

		// 位置情報を生成
		double[] dArrowPos = Utils.getArrowPos(dX, dSize, Math.sqrt((dX[2] - dX[0]) * (dX[2] - dX[0]) + (dX[3] - dX[1]) * (dX[3] - dX[1])));

		// 指示線描画
		Path pPath = new Path();

		// With dashes, the shaft and the head are drawn separately. The shaft is a dashed stroke
		// from a point inside the head back to the start point, and the head is the filled
		// triangle of arrow points 2–7. Without dashes, a single filled seven-point outline is
		// drawn.
		if (isDash) { // 破線ありの場合

			// 矢じりの中心を取得
			double dArcX = (dArrowPos[2] + dArrowPos[4]) / 2;
			double dArcY = (dArrowPos[3] + dArrowPos[5]) / 2;
			// The shaft starts halfway between the midpoint of edge (2,3)-(4,5) and the midpoint
			// of edge (4,5)-(6,7). This places it inside the head, so the dashes don't poke past
			// the tip.
			float dCenterX = (float) ((dArcX + (dArrowPos[6] + dArrowPos[4]) / 2) / 2);
			float dCenterY = (float) ((dArcY + (dArrowPos[7] + dArrowPos[5]) / 2) / 2);

			// 矢じりの中心から始点まで線を引く
			pPath.moveTo(dCenterX, dCenterY);
			pPath.lineTo(dX[0], dX[1]);

			// line
			paint.reset();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(dSize);
			paint.setColor(dColor);
			paint.setAntiAlias(true);
			// Dashes are 1.5×size on and 1×size off. For size 8, that is 12 px drawn and 8 px
			// skipped.
			paint.setPathEffect(new DashPathEffect(new float[] {3 * dSize / 2, dSize}, 0));
			// All helpers use the same shadow: blur radius 3, offset 4 px right and down,
			// half-transparent black.
			if (isShadow) paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);
			canvas.drawPath(pPath, paint);

			// arrow
			paint.reset();
			paint.setColor(dColor);
			paint.setAntiAlias(true);
			if (isShadow) paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);

			// The reset above removes the stroke style and the dash effect, so this triangle is
			// filled with the paint's default fill style.
			pPath = new Path();
			pPath.moveTo((float) dArrowPos[2], (float) dArrowPos[3]);
			pPath.lineTo((float) dArrowPos[4], (float) dArrowPos[5]);
			pPath.lineTo((float) dArrowPos[6], (float) dArrowPos[7]);
			pPath.close();

			canvas.drawPath(pPath, paint);

		} else {

			// 矢印を描画
			paint.reset();
			paint.setColor(dColor);
			paint.setAntiAlias(true);
			if (isShadow) paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);

			pPath = new Path();
			// The fourteen values form seven x,y points. close() joins the last point back to the
			// first before the shape is filled.
			pPath.moveTo((float) dArrowPos[0], (float) dArrowPos[1]);
			pPath.lineTo((float) dArrowPos[2], (float) dArrowPos[3]);
			pPath.lineTo((float) dArrowPos[4], (float) dArrowPos[5]);
			pPath.lineTo((float) dArrowPos[6], (float) dArrowPos[7]);
			pPath.lineTo((float) dArrowPos[8], (float) dArrowPos[9]);
			pPath.lineTo((float) dArrowPos[10], (float) dArrowPos[11]);
			pPath.lineTo((float) dArrowPos[12], (float) dArrowPos[13]);
			pPath.close();

			canvas.drawPath(pPath, paint);

		}
	}

	/**
	 * 円描画
	 * @param dX
	 * @param dSize
	 * @param dColor
	 * @param isDash
	 * @param isShadow
	 * @param p_paint
	 * @param canvas
	 */
	public static final void drawCircle(float[] dX, float dSize, int dColor, boolean isDash, boolean isShadow, Paint p_paint, Canvas canvas) {
		p_paint.reset();
		p_paint.setStyle(Paint.Style.STROKE);
		// The dash pattern for ovals and rectangles is 2.5×size on and 1.5×size off.
		if (isDash) p_paint.setPathEffect(new DashPathEffect(new float[] {5 * dSize / 2, 3 * dSize / 2}, 0));
		p_paint.setAntiAlias(true);
		p_paint.setStrokeWidth(dSize);
		if (isShadow) p_paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);
		p_paint.setColor(dColor);
		// Setting alpha after the color makes the outline opaque, whatever alpha the color value
		// carried.
		p_paint.setAlpha(255);
		// The oval is inscribed in the box. draw passes the box already normalized.
		canvas.drawOval(new RectF(dX[0], dX[1], dX[2], dX[3]), p_paint);
	}

	/**
	 * 円ぬりつぶし描画
	 * @param dX
	 * @param dColorBorder
	 * @param dSizeBorder
	 * @param dAlpha
	 * @param isShadow
	 * @param p_paint
	 * @param canvas
	 */
	public static final void drawCircleFill(float[] dX, int dColorBorder, int dSizeBorder, int dAlpha, boolean isShadow, Paint p_paint, Canvas canvas) {
		// 背景circle描画
		p_paint.reset();
		// The first pass fills the oval with the first color at dAlpha. The second pass strokes a
		// 2 px outline in the second color. Because of the reset between them, only the fill gets
		// the shadow, and the outline keeps the color's own alpha.
		p_paint.setAntiAlias(true);
		p_paint.setColor(dColorBorder);
		p_paint.setAlpha(dAlpha);
		if (isShadow) p_paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);
		RectF rect = new RectF(dX[0], dX[1], dX[2], dX[3]);
		canvas.drawOval(rect, p_paint);

		// フチ描画
		p_paint.reset();
		p_paint.setAntiAlias(true);
		p_paint.setColor(dSizeBorder);
		p_paint.setStyle(Paint.Style.STROKE);
		p_paint.setStrokeWidth(2);
		canvas.drawOval(rect, p_paint);
	}

	/**
	 * 線描画
	 * @param dX
	 * @param dSize
	 * @param dColor
	 * @param isDash
	 * @param isShadow
	 * @param p_paint
	 * @param canvas
	 */
	public static final void drawLine(float[] dX, float dSize, int dColor, boolean isDash, boolean isShadow, Paint p_paint, Canvas canvas) {
		// line描画
		p_paint.reset();
		p_paint.setStyle(Paint.Style.STROKE);
		// Same dash ratio as the arrow shaft: 1.5×size on, 1×size off.
		if (isDash) p_paint.setPathEffect(new DashPathEffect(new float[] {3 * dSize / 2, dSize}, 0));
		p_paint.setStrokeWidth(dSize);
		p_paint.setAntiAlias(true);

		Path path = new Path();
		if (isShadow) p_paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);
		p_paint.setColor(dColor); // 罫線の色も同じにする
		p_paint.setAlpha(255);

		path.moveTo(dX[0], dX[1]);
		path.lineTo(dX[2], dX[3]);
		canvas.drawPath(path, p_paint);
	}

	/**
	 * モザイク描画
	 * @param dX
	 * @param image
	 * @param p_paint
	 * @param canvas
	 * @param pixels
	 */
	public static final void drawMosaic(float[] dX, Bitmap image, Paint p_paint, Canvas canvas, int pixels) {

		// A null paint is allowed. A temporary Paint is created in that case.
		Paint objCanvasPaint = (p_paint == null)
				? new Paint()
				: p_paint;

		// 変数
		int sourcePixels = pixels; // モザイクを荒くする画素を設定。

		// 対象位置を切り出す
		objCanvasPaint.reset();
		objCanvasPaint.setAntiAlias(true);
		objCanvasPaint.setStyle(Paint.Style.FILL);

		// Clips the box to the image. For dX {-10,5,50,40} on an image 40 px wide, the width
		// starts at 60, shrinks to 50 when x is clamped to 0, then to 40 at the right edge.
		int dWidth = Math.abs((int) (dX[2] - dX[0]));
		int dHeight = Math.abs((int) (dX[3] - dX[1]));
		int dDimX = (int) ((dX[2] - dX[0] < 0) ? dX[2] : dX[0]);
		int dDimY = (int) ((dX[3] - dX[1] < 0) ? dX[3] : dX[1]);
		if (dDimX < 0) { dWidth -= Math.abs(dDimX); dDimX = 0; }
		if (dDimY < 0) { dHeight -= Math.abs(dDimY); dDimY = 0; }
		if (dDimX + dWidth > image.getWidth()) { dWidth = image.getWidth() - dDimX; }
		if (dDimY + dHeight > image.getHeight()) { dHeight = image.getHeight() - dDimY; }

		// 不正座標は処理しない
		if (dWidth <= 0 || dHeight <= 0) {
			return;
		}

		// 座標から、対象領域を切り出す
		Bitmap ogBitmap = Bitmap.createBitmap(image, dDimX, dDimY, dWidth, dHeight);
		// These are counts of full cells. If the region is smaller than one cell in either
		// direction, nothing is drawn.
		int width = ogBitmap.getWidth() / sourcePixels;
		int height = ogBitmap.getHeight() / sourcePixels;
		if (width == 0 || height == 0) {
			return;
		}
		int ptx = 0; // 開始座標
		int pty = 0; // 開始座標
		int pwidth = sourcePixels;
		int pheight = sourcePixels;

		// The loops run one step past the full-cell count so that a partial strip at the edge is
		// covered. For a 23 px wide region with 10 px cells, columns start at 0, 10 and 20 with
		// widths 10, 10 and 3. When the remainder is 0, the extra step is skipped.
		for (int i = 0; i <= width; i++) {
			ptx = i * pwidth;
			pwidth = (i == width)
			      ? ogBitmap.getWidth() % pwidth
			      : pwidth;
			if (pwidth < 1) continue;
			for (int j = 0; j <= height; j++) {
				pty = j * pheight;
				// Only the last row takes the remainder height. Every other row resets to the full
				// cell size, so the next column starts fresh.
				pheight = (j == height)
				        ? ogBitmap.getHeight() % pheight
				        : sourcePixels;
				if (pheight < 1) continue;
				int redAvg = 0;
				int greenAvg = 0;
				int blueAvg = 0;

				// 平均色を求める
				for (int k = 0; k < pwidth; k++) {
					for (int l = 0; l < pheight; l++) {
						int c = ogBitmap.getPixel(ptx + k, pty + l);
						redAvg += Color.red(c);
						greenAvg += Color.green(c);
						blueAvg += Color.blue(c);
					}
				}
				// Integer division truncates the average toward zero.
				redAvg = redAvg / (pwidth * pheight);
				greenAvg = greenAvg / (pwidth * pheight);
				blueAvg = blueAvg / (pwidth * pheight);

				for (int k = 0; k < pwidth; k++) {
					for (int l = 0; l < pheight; l++) {
						ogBitmap.setPixel(ptx + k, pty + l, Color.rgb(redAvg, greenAvg, blueAvg));
					}
				}
			}
		}

		// 上で切り出した画像を指定位置に書き込む
		canvas.drawBitmap(ogBitmap, dDimX, dDimY, objCanvasPaint);

	}

	/**
	 * 矩形描画
	 * @param dX
	 * @param dStroke
	 * @param dColor
	 * @param isDash
	 * @param isShadow
	 * @param p_paint
	 * @param canvas
	 */
	public static final void drawRect(float[] dX, float dStroke, int dColor, boolean isDash, boolean isShadow, Paint p_paint, Canvas canvas) {
		p_paint.reset();
		p_paint.setStyle(Paint.Style.STROKE);
		p_paint.setStrokeWidth(dStroke);
		// Dashed rectangles use the same 2.5×/1.5× pattern as ovals.
		if (isDash) p_paint.setPathEffect(new DashPathEffect(new float[] {5 * dStroke / 2, 3 * dStroke / 2}, 0));
		if (isShadow) p_paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);
		p_paint.setColor(dColor);
		p_paint.setAlpha(255);
		canvas.drawRect(dX[0], dX[1], dX[2], dX[3], p_paint);
	}

	/**
	 * 矩形ぬりつぶし描画
	 * @param dX
	 * @param dColor
	 * @param isShadow
	 * @param p_paint
	 * @param canvas
	 */
	public static final void drawRectFill(float[] dX, int dColor, boolean isShadow, Paint p_paint, Canvas canvas) {
		// After the reset the paint is in fill style, and unlike the outline helpers the color's
		// own alpha is kept.
		p_paint.reset();
		if (isShadow) p_paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);
		p_paint.setColor(dColor);
		canvas.drawRect(dX[0], dX[1], dX[2], dX[3], p_paint);
	}


	// MARK-SELECTED, ADJUSTMENT RECT
	public static final void drawSelectedMark(MarkElement objElement, Paint p_paint, Canvas canvas, float mRatio) {

		// The selection outline is 3 px wide, dashed, with no shadow, drawn in the element's
		// second color.
		float objectBoderWidth = 3.0f; // 選択枠の太さ
		// Handle radius scales with mRatio. At ratio 1, each handle's bounding box is 52 px
		// square.
		float diffPoint = 26 * mRatio;

		float[] coords = objElement.getCoords();
		int color2 = objElement.getColor2();

		Paint objCanvasPaint = (p_paint == null)
				? new Paint()
				: p_paint;

		objCanvasPaint.reset();
		objCanvasPaint.setAntiAlias(true);
		objCanvasPaint.setStyle(Paint.Style.STROKE);

		// Lines and arrows are highlighted by a dashed line along their own path. Every other type
		// gets a dashed rectangle over its coords.
		if (objElement.getDrawType().equals("arrow") || objElement.getDrawType().equals("line")) {
			// 線の場合
			// 選択された線をさらに強調表示するため、線を引く。
			drawLine(coords, objectBoderWidth, color2, true, false, objCanvasPaint, canvas);

		} else {
			// 長方形の場合
			drawRect(coords, objectBoderWidth, color2, true, false, objCanvasPaint, canvas);

		}

		// テキストの場合は端点マークを描画しない
		if (!(objElement.getDrawType().equals("text"))) {
			// Endpoint handles are white circles at alpha 208 with a grey 2 px outline, one at
			// each of the two coordinate points.
			drawCircleFill(new float[] { coords[0] - diffPoint, coords[1] - diffPoint, coords[0] + diffPoint, coords[1] + diffPoint }, // rect
					Color.parseColor("#ffffff"), // fill
					Color.parseColor("#888888"), // border
					208, // alpha
					false, // shadow
					objCanvasPaint, canvas);

			drawCircleFill(new float[] { coords[2] - diffPoint, coords[3] - diffPoint, coords[2] + diffPoint, coords[3] + diffPoint }, // rect
					Color.parseColor("#ffffff"), // fill color
					Color.parseColor("#888888"), // border color
					208, // alpha
					false, // shadow
					objCanvasPaint, canvas);

		}

	}

	/**
	 * スポットライト描画
	 * @param objElement
	 * @param objCanvasPaint
	 * @param canvas
	 */
	public static final void drawSpotlight(MarkElement objElement, Paint objCanvasPaint, Canvas canvas) {

		// Any type other than the two spotlight kinds draws nothing.
		if (objElement.getDrawType().equals("spotlight_circle")) {
			drawSpotlightCircle(objElement.getCoords(), objCanvasPaint, canvas);

		} else if (objElement.getDrawType().equals("spotlight_rect")) {
			drawSpotlightRect(objElement.getCoords(), objElement.getSize(), objCanvasPaint, canvas);

		}
	}

	/**
	 * 円形スポットライト
	 * @param dX
	 * @param objCanvasPaint
	 * @param canvas
	 */
	public static final void drawSpotlightCircle(float[] dX, Paint objCanvasPaint, Canvas canvas) {
		// オフスクリーン生成
		Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas offscreen = new Canvas(bitmap);

		objCanvasPaint.reset();
		objCanvasPaint.setAntiAlias(true);
		objCanvasPaint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(dX[0], dX[1], dX[2], dX[3]);
		// オフスクリーン上に楕円を書き込む
		offscreen.drawOval(rect, objCanvasPaint);

		// メインキャンバスに、オフスクリーンのビットマップを書き込む
		objCanvasPaint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.DST_OUT));
		// DST_OUT keeps the destination only where the source is transparent. The oval's opaque
		// pixels therefore erase the canvas beneath them and cut a hole in whatever was drawn
		// before.
		canvas.drawBitmap(bitmap, 0, 0, objCanvasPaint);
	}


	/**
	 * 矩形スポットライト
	 * @param dX
	 * @param dSize
	 * @param objCanvasPaint
	 * @param canvas
	 */
	public static final void drawSpotlightRect(float[] dX, float dSize, Paint objCanvasPaint, Canvas canvas) {

		// Corner radius is capped at 1.5×size.
		float spotlightRadius = 3 * dSize / 2;
		double floatGrad = 1.5;

		float left   = dX[0];
		float top    = dX[1];
		float right  = dX[2];
		float bottom = dX[3];

		// rx is derived from the height and ry from the width. Each takes the cap when that side
		// divided by 1.5 exceeds the cap, and half the side otherwise.
		float rx = (Math.abs(dX[3] - dX[1]) / floatGrad > spotlightRadius) ? spotlightRadius : Math.abs(dX[3] - dX[1]) / 2;
		float ry = (Math.abs(dX[2] - dX[0]) / floatGrad > spotlightRadius) ? spotlightRadius : Math.abs(dX[2] - dX[0]) / 2;

		// 角の半径は小さい方に揃える
		rx = (rx > ry) ? ry : rx;
		// After the previous line rx is no larger than ry, so both end up at the smaller value.
		// For size 20 (cap 30) and a 200×40 box: 40/1.5≈26.7 gives rx 20, 200/1.5 gives ry 30, and
		// both become 20.
		ry = (ry > rx) ? rx : ry;

		// Radii are computed from absolute extents, so reordering the edges here does not change
		// them.
		if (dX[2] < dX[0]) {
			left = dX[2];
			right = dX[0];
		}
		if (dX[3] < dX[1]) {
			top = dX[3];
			bottom = dX[1];
		}

		objCanvasPaint.reset();
		objCanvasPaint.setAntiAlias(true);
		objCanvasPaint.setStyle(Paint.Style.FILL);

		// オフスクリーン生成
		Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas offscreen = new Canvas(bitmap);

		RectF rect = new RectF(left, top, right, bottom);
		// The rounded rectangle is composited with DST_OUT below, the same way as the circular
		// spotlight.
		offscreen.drawRoundRect(rect, rx, ry, objCanvasPaint);

		// メインキャンバスに、オフスクリーンのビットマップを書き込む
		objCanvasPaint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.DST_OUT));
		canvas.drawBitmap(bitmap, 0, 0, objCanvasPaint);
	}

	/**
	 * テキスト描画　★
	 * @param dX
	 * @param dSize
	 * @param dColor
	 * @param dColorBorder
	 * @param dCap
	 * @param dSizeBorder
	 * @param typeface
	 * @param isShadow
	 * @param p_paint
	 * @param canvas
	 * @return 描画したテキストの領域
	 */
	public static final float[] drawText(float[] dX, float dSize, int dColor, int dColorBorder, String dCap, float dSizeBorder, Typeface typeface, boolean isShadow, Paint p_paint, Canvas canvas) {

		// 文字列の整理
		String[] strLines = dCap.split("\n");

		// テキストを扱う場合は2点領域とする(入口で処理)
		float leftTopX = dX[0];
		float leftTopY = dX[1];

		float rightBottomX = (dX.length > 2) ? dX[2] : dX[0];

		float rightBottomY = (dX.length > 2) ? dX[3] : dX[1];


		// 文字サイズを制限
		float fontSize = (dSize > 256.0f) ? 256.0f : dSize;

		// maxWidth is the widest line so far. totalHeight is the sum of line heights so far and
		// also sets each line's baseline.
		float maxWidth = 0;
		float totalHeight = 0;

		for (int i = 0; i < strLines.length; i++) {

			// フチの文字
			p_paint.reset();
			p_paint.setAntiAlias(true);

			p_paint.setTextSize(fontSize);
			p_paint.setTypeface(typeface);

			// Outline width scales with font size. A border setting of 4 at font size 40 gives a 2
			// px stroke.
			float borderWidth = dSizeBorder * fontSize / 80.0f;
			p_paint.setStrokeWidth(borderWidth);
			p_paint.setColor(dColorBorder);
			p_paint.setStyle(Paint.Style.STROKE);
			if (isShadow) p_paint.setShadowLayer(3.0f, 4.0f, 4.0f, 0x88000000);

			// 幅を計算
			Rect bounds = new Rect();
			p_paint.getTextBounds(strLines[i], 0, strLines[i].length(), bounds);
			maxWidth = (maxWidth > bounds.width()) ? maxWidth : bounds.width();
			// getTextBounds measures ink, so spacing varies with the glyphs in each line. An empty
			// line has zero height and advances by 1.1×fontSize instead.
			totalHeight += (bounds.height() != 0) ? bounds.height() : fontSize / 10 + fontSize;

			// 返却用に面積を算出しておく
			rightBottomX = leftTopX + maxWidth;
			rightBottomY = leftTopY + totalHeight;

			// The y value is the baseline. Text is drawn upward from it, so it fills the band
			// added for this line.
			canvas.drawText(strLines[i], leftTopX, rightBottomY, p_paint);


			// 本体文字
			p_paint.reset();
			p_paint.setAntiAlias(true);

			p_paint.setTextSize(fontSize);
			p_paint.setTypeface(typeface);

			// Because of the reset above, the body has no shadow or stroke and covers the
			// outline's inner half.
			p_paint.setStrokeWidth(0);
			p_paint.setStyle(Paint.Style.FILL);
			p_paint.setColor(dColor);

			canvas.drawText(strLines[i], leftTopX, rightBottomY, p_paint);


		}

		p_paint.getFontMetrics();

		// Returns the top-left from the input and a bottom-right made of the widest line's right
		// edge and the last line's baseline.
		return new float[] {leftTopX, leftTopY, rightBottomX, rightBottomY};
	}

	/**
	 * テキスト領域の算出　★
	 * @param dX
	 * @param dSize
	 * @param dColor
	 * @param dColorBorder
	 * @param dCap
	 * @param dSizeBorder
	 * @param typeface
	 * @return テキストの領域
	 */
	public static final float[] getTextArea(float[] dX, float dSize, int dColor, int dColorBorder, String dCap, float dSizeBorder, Typeface typeface) {

		// 文字列の整理
		String[] strLines = dCap.split("\n");

		// テキストを扱う場合は2点領域とする(入口で処理)
		float leftTopX = dX[0];
		float leftTopY = dX[1];

		float rightBottomX = (dX.length > 2) ? dX[2] : dX[0];

		float rightBottomY = (dX.length > 2) ? dX[3] : dX[1];

		// 文字サイズを制限
		float fontSize = (dSize > 256.0f) ? 256.0f : dSize;

		float maxWidth = 0;
		float totalHeight = 0;

		for (int i = 0; i < strLines.length; i++) {

			// 変数
			Paint objCanvasPaint = new Paint();

			objCanvasPaint.setTextSize(fontSize);
			objCanvasPaint.setTypeface(typeface);

			// Measures the same way as drawText without drawing, using a fresh default Paint with
			// no outline stroke. It then adds the font's bottom metric to the last baseline, so
			// this box extends further down than the one drawText returns.
			Paint.FontMetrics metric = objCanvasPaint.getFontMetrics();

			// 幅を計算
			Rect bounds = new Rect();
			objCanvasPaint.getTextBounds(strLines[i], 0, strLines[i].length(), bounds);
			maxWidth = (maxWidth > bounds.width()) ? maxWidth : bounds.width();
			// Same height rule as drawText: ink height, or 1.1×fontSize for an empty line.
			totalHeight += (bounds.height() != 0) ? bounds.height() : fontSize / 10 + fontSize;

			// right x
			rightBottomX = leftTopX + maxWidth;

			// bottom y (フォントの下余白を含める)
			rightBottomY = metric.bottom + (leftTopY + totalHeight);
		}

		return new float[] {leftTopX, leftTopY, rightBottomX, rightBottomY};
	}

	/**
	 * 領域タッチ対応
	 *
	 * 指定の座標が図形の領域か判定
	 * @param type
	 * @param coords (arrow, circlefill, rect, line -> 2pointのみなので[0][1] -> [2][3])
	 * @param dXY (tapped-point)
	 * @param adjust_ratio
	 * @return
	 */
	public static final boolean onAreaDetection(String type, float[] coords, float[] dXY, float adjust_ratio) {

		// 変数
		boolean match = false;

		// Arrow and line use the angle test. Circle and rect match only near their outline. Every
		// filled type, mosaic, spotlight and text match anywhere in their padded bounding box. An
		// unknown type returns false.
		if ( type.equals("arrow")) {
			match = onAreaDetectionLine(coords, dXY, adjust_ratio);

		} else if (type.equals("circle")) {
			match = onAreaDetectionCircle(coords, dXY, adjust_ratio);

		} else if (type.equals("circlefill")) {
			match = onAreaDetectionFill(coords, dXY, adjust_ratio);

		} else if (type.equals("line")) {
			match = onAreaDetectionLine(coords, dXY, adjust_ratio);

		} else if (type.equals("mosaic")) {
			match = onAreaDetectionFill(coords, dXY, adjust_ratio);

		} else if (type.equals("rect")) {
			match = onAreaDetectionRect(coords, dXY, adjust_ratio);

		} else if (type.equals("rectfill")) {
			match = onAreaDetectionFill(coords, dXY, adjust_ratio);

		} else if (type.equals("spotlight_circle")) {
			match = onAreaDetectionFill(coords, dXY, adjust_ratio);

		} else if (type.equals("spotlight_rect")) {
			match = onAreaDetectionFill(coords, dXY, adjust_ratio);

		} else if (type.equals("text")) {
			match = onAreaDetectionFill(coords, dXY, adjust_ratio);

		}

		return match;
	}

	/**
	 * 領域タッチ対応
	 *
	 * 指定の座標が円周上か判定
	 * @param coords -> (x1, y1, x2, y2)
	 * @param dXY (tapped-point)
	 * @param adjust_ratio
	 * @return
	 */
	public static final boolean onAreaDetectionCircle(float[] coords, float[] dXY, float adjust_ratio) {

		// 変数
		float dObject = 30 * adjust_ratio;
		// A tap counts if it falls within ±30×adjust_ratio of the ellipse outline.
		boolean match = false;

		float centerX = (coords[2] + coords[0]) / 2;
		float centerY = (coords[3] + coords[1]) / 2;
		float rx = Math.abs((coords[2] - coords[0]) / 2);
		float ry = Math.abs((coords[3] - coords[1]) / 2);

		// Scaling the y distance by rx/ry turns the ellipse into a circle of radius rx. For box
		// (0,0,200,100), rx is 100 and ry is 50; a tap at (100,0) gives point_y 50, scaled to 100,
		// so d is 100 and it matches.
		float point_x = Math.abs(dXY[0] - centerX);
		float point_y = Math.abs(dXY[1] - centerY);

		// 比率調整
		point_y = point_y * rx / ry;

		// ⇒点と円の中心との距離
		float d = (float) Math.sqrt(point_x * point_x + point_y * point_y);

		// 中心から半径を引き算する
		if (rx - dObject <= d && d <= rx + dObject) {
			// 円の境界線上の点とみなす
			match = true;
		}

		// 返却
		return match;
	}

	/**
	 * 領域タッチ対応
	 *
	 * 指定の座標が矩形領域内か判定
	 * @param coords -> (x1, y1, x2, y2)
	 * @param dXY (tapped-point)
	 * @param adjust_ratio
	 * @return
	 */
	public static final boolean onAreaDetectionFill(float[] coords, float[] dXY, float adjust_ratio) {

		// 変数
		float dObject = 40 * adjust_ratio;
		boolean match = false;

		// With fewer than four coords there is no box, so the result is false.
		if (coords.length < 4) return match;

		// The box is normalized and then widened by 40×adjust_ratio on every side.
		float pos_x1 = Math.min(coords[0], coords[2]);
		float pos_x2 = Math.max(coords[0], coords[2]);

		float pos_y1 = Math.min(coords[1], coords[3]);
		float pos_y2 = Math.max(coords[1], coords[3]);

		float left = pos_x1 - dObject; // 左右端
		float right = pos_x2 + dObject;

		float top = pos_y1 - dObject; // 上下端
		float bottom = pos_y2 + dObject;


		// 一旦長方形判定
		if (dXY[0] < left || dXY[0] > right) {
			// 失敗

		} else if (dXY[1] < top || dXY[1] > bottom) {
			// 失敗

		} else {
			match = true;
		}

		// 返却
		return match;
	}

	/**
	 * 領域タッチ対応
	 *
	 * 指定の座標が線領域か判定
	 * @param coords -> (x1, y1, x2, y2)
	 * @param dXY (tapped-point)
	 * @param adjust_ratio
	 * @return
	 */
	public static final boolean onAreaDetectionLine(float[] coords, float[] dXY, float adjust_ratio) {

		// 変数
		boolean match = false;

		// 2平面上の点(x1, y1), (x2, y2)を通る直線
		//   x = (x2 - x1) * t + x1
		//   y = (y2 - y1) * t + y1
		float x1 = coords[0];
		float y1 = coords[1];
		float x2 = coords[2];
		float y2 = coords[3];

		// The tap is first required to lie inside the line's padded bounding box. Without this,
		// any point along the infinite extension of the line would match.
		float point_x = dXY[0] - x1;
		float point_y = dXY[1] - y1;

		// ⇒矩形判定
		if (!onAreaDetectionFill(coords, dXY, adjust_ratio)) return false;

		// 線と点の角度
		double theta1 = Math.acos(point_x / Math.sqrt(point_x * point_x + point_y * point_y));

		// 線ベクトル(点から点のベクトル)と角度を求める
		float line_x = x2 - x1;
		// theta1 and theta2 are the angles from acos of x over length, for the start-to-tap vector
		// and the start-to-end vector. They must differ by less than 0.2 rad. For line
		// (0,0)-(100,100), theta2≈0.785; a tap at (50,60) gives theta1≈0.876, a difference of
		// 0.09, so it matches.
		float line_y = y2 - y1;

		double theta2 = Math.acos(line_x / Math.sqrt(line_x * line_x + line_y * line_y));

		// 角度の判定
		if (Math.abs(theta1 - theta2) < 0.2) {
			// 判定成功
			match = true;
		}

		return match;
	}

	/**
	 * 領域タッチ対応
	 *
	 * 指定の座標が矩形の枠線上か判定
	 * @param coords -> (x1, y1, x2, y2)
	 * @param dXY (tapped-point)
	 * @param adjust_ratio
	 * @return
	 */
	public static final boolean onAreaDetectionRect(float[] coords, float[] dXY, float adjust_ratio) {

		// 変数
		float bordrWidth = 30 * adjust_ratio;
		// The band width is 30×adjust_ratio on each side of each edge.
		boolean match = false;

		float centerX = (coords[2] + coords[0]) / 2;
		float centerY = (coords[3] + coords[1]) / 2;
		float rx = Math.abs((coords[2] - coords[0]) / 2);
		float ry = Math.abs((coords[3] - coords[1]) / 2);

		// When the distance from the center is clearly inside the left/right edges, the tap must
		// lie in the top/bottom band; otherwise it must lie in the left/right band. For box
		// (0,0,200,100) at ratio 1, (100,95) matches through the top/bottom band, while (100,60)
		// falls in the interior and misses.
		float point_x = Math.abs(dXY[0] - centerX);
		float point_y = Math.abs(dXY[1] - centerY);

		// ⇒点と矩形の中心との距離で判定
		if (point_x <= rx - bordrWidth) {
			// 上下の辺
			if (ry - bordrWidth <= point_y && point_y <= ry + bordrWidth) {
				// 矩形の境界線上の点とみなす
				match = true;
			}
		} else if (rx - bordrWidth <= point_x && point_x <= rx + bordrWidth) {
			// The tap is already within the horizontal band here, so any vertical distance up to
			// ry plus the band counts. For the box above, (190,50) matches.
			if (0 <= point_y && point_y <= ry + bordrWidth) {
				// 矩形の境界線上の点とみなす
				match = true;
			}
		}

		return match;
	}

	/**
	 * 領域タッチ対応
	 *
	 * 指定の座標が始点または終点の近くか判定
	 * @param coords -> (x1, y1, x2, y2)
	 * @param dXY (tapped-point)
	 * @param adjust_ratio
	 * @return
	 */
	public static final boolean onPointDetection(float[] coords, float[] dXY, float adjust_ratio) {

		// 変数
		float dObject = 40 * adjust_ratio;
		boolean match = false;

		// Exactly four coords are required: one start point and one end point.
		if (coords.length != 4) return match;

		// Tests a square of ±40×adjust_ratio around the start point first.
		float pos_x = coords[0];
		float pos_y = coords[1];

		float left = pos_x - dObject; // 左右端
		float right = pos_x + dObject;

		float top = pos_y - dObject; // 上下端
		float bottom = pos_y + dObject;

		// 一旦長方形判定
		if (dXY[0] >= left && dXY[0] <= right && dXY[1] >= top && dXY[1] <= bottom) {
			// 成功
			match = true;

		} else {
			// ⇒2点目の場合の判定
			pos_x = coords[2];
			// Only when the start point misses is the same square test applied around the end
			// point, so a tap near either endpoint returns true.
			pos_y = coords[3];
			left = pos_x - dObject; // 左右端
			right = pos_x + dObject;

			top = pos_y - dObject; // 上下端
			bottom = pos_y + dObject;

			// 一旦長方形判定
			if (dXY[0] >= left && dXY[0] <= right && dXY[1] >= top && dXY[1] <= bottom) {
				// 成功
				match = true;

			}

		}

		// 返却
		return match;
	}
}
