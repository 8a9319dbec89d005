/*
 * Stand-in for the app's API server: a group (the tenant a user logs in to), as kept in memory.
 * Fields are read from seed.json (snake_case keys); tests may change them at any time.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Group {
    public int id;
    /** the group ID the user types (unique, compared case-insensitively) */
    public String name = "";
    public String displayName = "";
    public String text = "";
    /** single sign-on available / password login refused */
    public boolean saml;
    public boolean forcedSso;
    /** stopped: entry answers 403 group_is_stopped; deleted: the group no longer exists for any call */
    public boolean stopped;
    public boolean deleted;
    /** access restrictions reported by check_session */
    public boolean ipRestricted;
    public boolean deviceRestricted;

    public String premiumType = "premium";
    public String basePremiumType = "standard";
    public String basePremiumDisplayName = "Standard";
    public boolean premiumCloseRoom = true;
    public boolean premiumSupportRoom = true;
    public boolean guestPlus;

    public int limitGroupMemberCount = 100;
    public int limitGroupGuestCount = 100;
    public int limitRoomCount = 50;
    public int limitVideoCount = 100;
    public int currentVideoCount;
    public int limitAudioCount = 100;
    public int currentAudioCount;
    /** how many marked videos the group may have (its count is that of its steps' marked videos) */
    public int markingVideoLimit = 100;
    /** null = no total limit (the client then uses 9999) */
    public Integer limitContentCount;
    public int limitContentCountPerMonth = 500;
    public int currentContentCount;
    public int currentContentCountPerMonth;
    public String createdAt = "2024-04-01T09:00:00+09:00";
    /** named sets of the group's users (co-editors of manuals, EditApi) */
    public List<UserSet> userSets = new ArrayList<>();

    public static class UserSet {
        public int id;
        public String name = "";
        public String text = "";
        public List<Integer> userIds = new ArrayList<>();
    }

    /** answer of GET api/v2/groups/entry */
    public Map<String, Object> entryJson() {
        return ApiServer.obj("id", id, "name", name, "display_name", displayName,
                "saml", saml, "forced_sso", forcedSso);
    }

    /** the "group" object of the login answer, as seen by {@code user} */
    public Map<String, Object> loginJson(State s, User user) {
        Map<String, Object> base = ApiServer.obj("name", basePremiumType, "display_name", basePremiumDisplayName,
                "license_name", basePremiumType, "visible", true,
                "is_premium_close_room", premiumCloseRoom, "is_premium_support_room", premiumSupportRoom);
        Map<String, Object> plan = ApiServer.obj("id", id, "name", basePremiumType, "base_premium_name", basePremiumType,
                "is_guest_plus", guestPlus, "is_premium", !"free".equals(premiumType),
                "is_premium_close_room", premiumCloseRoom, "is_premium_support_room", premiumSupportRoom,
                "group_member_limit", limitGroupMemberCount, "content_limit", limitContentCount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("display_name", displayName);
        m.put("text", text);
        m.put("premium_type", premiumType);
        m.put("authority_to_group", user.authority);
        m.put("limit_group_member_count", limitGroupMemberCount);
        m.put("current_group_member_count", s.countUsers(this, false));
        m.put("limit_group_guest_count", limitGroupGuestCount);
        m.put("current_group_guest_count", s.countUsers(this, true));
        m.put("limit_room_count", limitRoomCount);
        m.put("current_room_count", s.roomsOfGroup(this).size());
        m.put("limit_video_count", limitVideoCount);
        m.put("current_video_count", currentVideoCount);
        m.put("limit_audio_count", limitAudioCount);
        m.put("current_audio_count", currentAudioCount);
        int marked = 0;
        for (Manual manual : s.manuals.values()) {
            for (Manual.Step step : manual.steps) {
                if (manual.groupId == id && !manual.deleted && s.markedVideos.containsKey(step.video)) marked++;
            }
        }
        m.put("marking_video_limit", markingVideoLimit);
        m.put("marking_video_count", marked);
        m.put("limit_content_count", limitContentCount);
        m.put("current_content_count", currentContentCount);
        m.put("limit_content_count_per_month", limitContentCountPerMonth);
        m.put("current_content_count_per_month", currentContentCountPerMonth);
        m.put("base_premium_type", base);
        m.put("option_premium_types", new Object[0]);
        m.put("plan_info", plan);
        m.put("created_at", createdAt);
        m.put("updated_at", createdAt);
        return m;
    }
}
