/*
 * Adds a trim end value to the base video element. The field is transient, so Java serialization
 * skips it, as Gson does by default, and it comes back as 0 after a round trip.
 */
package jp.cylevia.teachme_biz.model.modelobject;

public class TrimmingVideoElementEntity extends AbstractVideoElementEntity {

    /** トリミング終了時間 */
    private transient long endTimeLine = 0;

    /**
     *
     * @return トリミング終了時間
     */
    public long getEndTimeLine() {
        return endTimeLine;
    }

    /**
     *
     * @param endTimeLine トリミング終了時間
     */
    public void setEndTimeLine(long endTimeLine) {
        this.endTimeLine = endTimeLine;
    }

}
