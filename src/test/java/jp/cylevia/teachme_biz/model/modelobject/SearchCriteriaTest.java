/*
 * Builds SearchCriteria objects directly and checks the string map that toMap returns. It covers
 * which keys are left out, how the keyword target, folder, subfolder, dates and order become
 * values, and how the page number moves with incrementPage and resetPage. The date test pins the
 * default time zone and restores it afterwards.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder;

import org.junit.Test;

/** The search request's parameters, as SearchCriteria.toMap builds them from the conditions. */
public class SearchCriteriaTest {

    @Test
    public void emptyKeywordAndUnsetFolderAreLeftOutAndPagingIsAlwaysSent() {
        // With an empty keyword, FolderId.NONE, SubFolderId.NONE and null dates and order, only
        // keyword_kind and the two paging keys are expected in the map.
        Map<String, String> map = new SearchCriteria("published", "", KeywordTarget.ALL, FolderId.NONE,
                SubFolderId.NONE, null, null, null, 1, 20).toMap();

        assertFalse(map.containsKey("keyword"));
        assertFalse(map.containsKey("room_id"));
        assertFalse(map.containsKey("category_id"));
        assertFalse(map.containsKey("sort_key"));
        assertEquals("full_text", map.get("keyword_kind"));
        assertEquals("1", map.get("page"));
        assertEquals("20", map.get("per_page"));
    }

    @Test
    public void conditionsOfTheDetailedSearchReachTheRequest() {
        TimeZone zone = TimeZone.getDefault();
        // The expected +09:00 offset holds only under this zone, so it is made the default here
        // and put back in the finally block, whatever the asserts do.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            Calendar start = Calendar.getInstance();
            // The time of day is dropped: 15:30 on the 1st is expected as 00:00:00, and 08:00 on
            // the 30th as 23:59:59, so the range covers whole days.
            start.set(2026, Calendar.NOVEMBER, 1, 15, 30, 0);
            Calendar end = Calendar.getInstance();
            end.set(2026, Calendar.NOVEMBER, 30, 8, 0, 0);
            // SubFolderId.UNSET is sent as category_id "none", while NONE (first test) leaves the
            // key out.
            SearchCriteria criteria = new SearchCriteria("published", "knife", KeywordTarget.ONLY_TAG, 3001,
                    SubFolderId.UNSET, start, end, BrowseListOrder.NAME, 1, 20);
            // Moves the page from 1 to 2; resetPage further down brings it back to 1 after the
            // subfolder changes.
            criteria.incrementPage();
            Map<String, String> map = criteria.toMap();

            assertEquals("knife", map.get("keyword"));
            assertEquals("tag", map.get("keyword_kind"));
            assertEquals("3001", map.get("room_id"));
            assertEquals("none", map.get("category_id"));
            assertEquals("2026-11-01T00:00:00+09:00", map.get("date_start"));
            assertEquals("2026-11-30T23:59:59+09:00", map.get("date_end"));
            assertEquals("title", map.get("sort_key"));
            assertEquals("asc", map.get("sort_order"));
            assertEquals("2", map.get("page"));

            criteria.setSubfolderId(3101);
            criteria.resetPage();
            assertEquals("3101", criteria.toMap().get("category_id"));
            assertEquals("1", criteria.toMap().get("page"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
