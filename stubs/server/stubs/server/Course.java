/*
 * Stand-in for the app's API server: a training course (manuals to study) and its assignment to a user,
 * as kept in memory (State.courses, State.assignments). Fields are read from seed.json (snake_case keys).
 * An assignment keeps each manual's status (ready, learning, complete; ready when not set); its own
 * status and counts follow from them. See TrainingApi.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Course {
    public int id;
    public int groupId;
    public String name = "";
    public String description = "";
    /** family ids of the course's manuals */
    public List<Integer> manualIds = new ArrayList<>();

    public static class Assignment {
        public int id;
        public int userId;
        public int courseId;
        /** RFC 3339, UTC */
        public String deadlineAt = "";
        /** manual family id -> ready, learning or complete */
        public Map<Integer, String> manualStatuses = new LinkedHashMap<>();

        public String manualStatus(int manualId) {
            return manualStatuses.getOrDefault(manualId, "ready");
        }

        /** ready, learning, complete counts of the course's manuals */
        public int[] counts(Course c) {
            int[] n = new int[3];
            for (int id : c.manualIds) {
                String s = manualStatus(id);
                n["complete".equals(s) ? 2 : "learning".equals(s) ? 1 : 0]++;
            }
            return n;
        }

        /** complete when every manual is, ready when none was started, else learning */
        public String status(Course c) {
            int[] n = counts(c);
            return n[2] == c.manualIds.size() ? "complete" : n[0] == c.manualIds.size() ? "ready" : "learning";
        }
    }
}
