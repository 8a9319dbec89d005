/*
 * Keeps a linear undo/redo history of MarkeeElement states. add records a new state at the cursor
 * and drops any redo entries, while back and forward move the cursor and return clones of the
 * stored states. index is the cursor into historyList and is -1 while the list is empty; a maxSize
 * of 0 means no limit.
 */
package jp.cylevia.teachme_biz.controller.markee;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.markee.model.MarkeeElement;

public class HistoryManager implements Serializable  {

    public int index = -1;
    public int maxSize = 0;
    public List<MarkeeElement> historyList = new ArrayList<MarkeeElement>();

    public void add(MarkeeElement element) {
        // Drop every entry after the current position before appending.
        for (int i = index+1; i < historyList.size(); i++) {
            historyList.remove(i);
            i--;
        }

        // When the list is full, the oldest entry is dropped and index shifts down with it; for
        // example, with maxSize 3 and [A,B,C] at index 2, adding D gives [B,C,D] at index 2.
        if (maxSize != 0 && historyList.size() == maxSize) {
            historyList.remove(0);
            index--;
        }
        index++;
        historyList.add(element);
    }

    public MarkeeElement back() {
        if (!hasBack()) {
            return null;
        }
        return historyList.get(--index).clone();
    }

    public MarkeeElement forward() {
        if (!hasForward()) {
            return null;
        }
        return historyList.get(++index).clone();
    }

    public boolean hasBack() {
        return index > 0;
    }

    public boolean hasForward() {
        return index != historyList.size()-1;
    }

}
