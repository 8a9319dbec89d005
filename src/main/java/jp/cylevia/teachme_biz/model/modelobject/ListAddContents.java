package jp.cylevia.teachme_biz.model.modelobject;

public class ListAddContents implements ContentsListItem{
	/**
	 * All instances compare equal to one another, whatever their state.
	 */
	@Override
	public boolean equals(Object other) {
		if (other instanceof ListAddContents) {
			return true;
		}
		return false;

	}

	/**
	 * All instances share one hash code, consistent with equals.
	 */
	@Override
	public int hashCode() {
		return ListAddContents.class.hashCode();
	}
}
