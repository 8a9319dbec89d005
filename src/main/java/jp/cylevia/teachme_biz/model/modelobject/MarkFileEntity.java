/*
 * Wraps the freeze_frames list of marking video elements read from JSON. It returns those elements
 * either as a list sorted by start time with whole-second durations, or as a summed duration.
 * EMPTY is the JSON text for an instance with an empty list. getDeepCopy builds a new list holding
 * the same element objects.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarkFileEntity implements Serializable {

	private static final long serialVersionUID = 6098029309406471358L;

    public static final String EMPTY = "{\"freeze_frames\":[]}";

	@SerializedName("freeze_frames")
	private List<MarkingVideoElementEntity> markingVideoElementEntities;

	/**
	 * For each element, the millisecond duration is truncated to whole seconds and passed back
	 * through setDurationOfSec, which calls setDuration with seconds times 1000. For example, 2500
	 * becomes 2 seconds and setDuration(2000), so this call changes the stored elements.
	 */
	public ArrayList<AbstractVideoElementEntity> extractMarkingList(){
		ArrayList<AbstractVideoElementEntity> markingList = new ArrayList<AbstractVideoElementEntity>();
		if (markingVideoElementEntities != null) {
			for (MarkingVideoElementEntity markingVideoElementEntitie : markingVideoElementEntities) {
				markingVideoElementEntitie.setDurationOfSec((int)(markingVideoElementEntitie.getDuration() / 1000));
				markingList.add(markingVideoElementEntitie);
			}
		}
		// Collections.sort is stable, so elements with equal start times keep their list order; a
		// null list gives an empty result.
		Collections.sort(markingList, MarkFileEntity::compareByStartTimeLine);
		return markingList;
	}

	public Long extractTotalMarkingDuration(){
		// The raw durations are summed in a long; a null list gives 0.
		long total = 0;
		if (markingVideoElementEntities != null) {
			for (MarkingVideoElementEntity markingVideoElementEntitie : markingVideoElementEntities) {
				total += markingVideoElementEntitie.getDuration();
			}
		}
		return total;
	}

	/**
	 * クラスをディープコピーして返す
	 *
	 * @return MarkFileEntity
	 */
	public MarkFileEntity getDeepCopy(){
		MarkFileEntity deepCopy = new MarkFileEntity();
		if (this.getMarkingVideoElementEntities() != null) {
			deepCopy.setMarkingVideoElementEntities(new ArrayList<MarkingVideoElementEntity>(this.getMarkingVideoElementEntities()));
		}
		return deepCopy;
	}

	public List<MarkingVideoElementEntity> getMarkingVideoElementEntities() {
		return markingVideoElementEntities;
	}

	public void setMarkingVideoElementEntities(List<MarkingVideoElementEntity> markingVideoElementEntities) {
		this.markingVideoElementEntities = markingVideoElementEntities;
	}

	public static int compareByStartTimeLine(AbstractVideoElementEntity a, AbstractVideoElementEntity b){
		// Returns -1, 0 or 1 for ascending start time without subtracting the two values.
		return a.getStartTimeLine() < b.getStartTimeLine() ? -1 : (a.getStartTimeLine() > b.getStartTimeLine() ? 1 : 0);
	}

}
