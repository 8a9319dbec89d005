/*
 * Computes the outline of an arrow as 14 doubles, seven x,y pairs. The outline is a shaft of
 * half-width arroww running from the start point, and a triangular head whose tip is the end
 * point.
 */
package jp.cylevia.teachme_biz.controller.markee.utils;

public class Utils {
    /**
     * 矢印を作るのに必要な演算を行います。
     * 0,1 線と矢頭の接点(一方)
     * 2,3 矢頭の外側の頂点(一方)
     * 4,5 終点
     * 6,7 矢頭の外側の頂点(もう一方)
     * 8,9 線と矢頭の接点(もう一方)
     * 10,11 始点側の線の頂点(一方)
     * 12,13 始点側の線の頂点(もう一方)
     *
     * @param points x0,y0,X1,y1の順番で点列を渡します
     * @param length 矢頭の長さの基準値(3倍した値が矢頭の長さ)
     * @param width  矢頭の長さの上限(この半分まで)
     */
    public static double[] getArrowPos(float[] points, double length, double width) {
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        double dist = Math.sqrt(dx * dx + dy * dy);

        // This is the unit direction from start to end; if both points coincide, dist is 0 and
        // every result becomes NaN.
        double vx = dx / dist;
        double vy = dy / dist;

        double[] ret = new double[14];

        // 端っこからの長さ(矢印部分の長さ)
        double arrowxd = (3.0 * length) < (width / 2.0) ? (3.0 * length) : (width / 2.0);

        // The head length is 3*length capped at width/2, the head half-width is half of that, and
        // the shaft half-width is a third of the head half-width. For example, length 10 and width
        // 40 from (0,0) to (100,0) give a head length of 20, head corners (80,10) and (80,-10),
        // and shaft corners at y ±3.33.
        double arroww = (float) (arrowxd / 2) / 3.0f;

        ret[0] = points[2] - (vy * arroww) - (vx * arrowxd);
        ret[1] = points[3] + (vx * arroww) - (vy * arrowxd);
        ret[2] = points[2] - (vy * (arrowxd / 2)) - (vx * arrowxd);
        ret[3] = points[3] + (vx * (arrowxd / 2)) - (vy * arrowxd);
        ret[4] = points[2];
        ret[5] = points[3];
        ret[6] = points[2] + (vy * (arrowxd / 2)) - (vx * arrowxd);
        ret[7] = points[3] - (vx * (arrowxd / 2)) - (vy * arrowxd);
        ret[8] = points[2] + (vy * arroww) - (vx * arrowxd);
        ret[9] = points[3] - (vx * arroww) - (vy * arrowxd);

        ret[10] = points[0] + (vy * arroww);
        ret[11] = points[1] - (vx * arroww);
        ret[12] = points[0] - (vy * arroww);
        ret[13] = points[1] + (vx * arroww);

        return ret;
    }
}
