/*
 * Stand-in for the app's API server: tasks sent to members (communication/v1/task/TaskRequests,
 * ContentsRequests for a task's manual, repository/TaskRepository.close), answered from State.tasks.
 * The sender sees a task as a parent task (status 10 editing, 20 sent, 30 stopped), each receiver as
 * a child task with their own status; drafts reach no receiver.
 *
 *  - GET api/v1/tasks/: {parent_tasks, child_tasks} of the session user.
 *  - POST api/v1/tasks/: multipart task[...] , receiver_ids, content_family_ids (csv); a new draft.
 *  - GET|PUT|DELETE api/v1/tasks/{id}: the task; PUT (sender) changes fields and add_/remove_ lists.
 *  - PUT api/v1/tasks/{id}/push|cancel|stop|restart (sender), open|finish|resume|close (receiver),
 *    accept|reject?user_id (sender, receiver's task finished); 422 for a move its status does not allow.
 *  - PUT api/v1/tasks/{id}/tasked_contents/{familyId}/open|view|finish (receiver).
 *  - GET api/v1/tasks/{id}/tasked_contents/{familyId}.json: {tasked_content: the manual}.
 *  - GET api/v1/tasks/{id}/show_receivers?status=code (sender).
 *  - GET api/v1/task-progresses/{token}/task.json (sender, else 403), .../task_user_id_{uid}.json.
 *  - POST api/v1/tasks/{id}/send_message_to_receivers (text, user_id, status) and
 *    send_message_to_sender?text; 422 for an empty text.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class TaskApi {
    static final int EDITING = 10;
    static final int SENT = 20;
    static final int STOPPED = 30;

    private TaskApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v1/tasks/?", TaskApi::list);
        s.route("POST", "api/v1/tasks/?", TaskApi::create);
        s.route("GET", "api/v1/tasks/(\\d+)(?:\\.json)?", TaskApi::show);
        s.route("PUT", "api/v1/tasks/(\\d+)(?:\\.json)?", TaskApi::update);
        s.route("DELETE", "api/v1/tasks/(\\d+)(?:\\.json)?", TaskApi::delete);
        s.route("PUT", "api/v1/tasks/(\\d+)/(push|cancel|stop|restart|open|finish|resume|close|accept|reject)",
                TaskApi::action);
        s.route("PUT", "api/v1/tasks/(\\d+)/tasked_contents/(\\d+)/(open|view|finish)", TaskApi::contentAction);
        s.route("GET", "api/v1/tasks/(\\d+)/tasked_contents/(\\d+)\\.json", TaskApi::taskedContent);
        s.route("GET", "api/v1/tasks/(\\d+)/show_receivers", TaskApi::receivers);
        s.route("GET", "api/v1/task-progresses/([^/]+)/task\\.json", TaskApi::progress);
        s.route("GET", "api/v1/task-progresses/([^/]+)/task_user_id_(\\d+)\\.json", TaskApi::receiverProgress);
        s.route("POST", "api/v1/tasks/(\\d+)/send_message_to_receivers", TaskApi::messageReceivers);
        s.route("POST", "api/v1/tasks/(\\d+)/send_message_to_sender", TaskApi::messageSender);
    }

    // ---- json ----

    private static Object userJson(State st, int userId, Integer status) {
        User u = st.users.get(userId);
        if (u == null) return null;
        Map<String, Object> m = obj("id", u.id, "name", u.name, "display_name", u.displayName, "text", u.text,
                "image_id", u.thumbnailUrl == null ? null : u.id, "image", u.imageJson());
        if (status != null) m.put("status", status);
        return m;
    }

    /** the task as userId sees it: the sender a parent task, a receiver their child task */
    static Map<String, Object> json(State st, State.Task t, int userId, String base) {
        State.Receiver mine = t.senderId == userId ? null : t.receivers.get(userId);
        List<Object> contents = new ArrayList<>();
        for (int fid : t.contentFamilyIds) {
            Manual m = st.manuals.get(fid);
            if (m == null) continue;
            Map<String, Object> c = obj("id", m.id, "family_id", fid, "title", m.title, "text", m.text,
                    "step_count", m.steps.size(),
                    "image", obj("url_thumbnail", m.thumbnailUrl != null ? m.thumbnailUrl : base + "/images/noimage.png"));
            if (mine != null) c.put("progress", obj("status", mine.contents.getOrDefault(fid, 1)));
            contents.add(c);
        }
        List<Object> receivers = new ArrayList<>();
        for (Map.Entry<Integer, State.Receiver> e : t.receivers.entrySet()) {
            receivers.add(userJson(st, e.getKey(), e.getValue().status));
        }
        Folder room = st.folders.get(t.roomId);
        return obj("id", t.id, "title", t.title, "text", t.text, "has_deadline", t.deadline != null,
                "deadline", t.deadline == null ? null : t.deadline + "T00:00:00+0000",
                "status", mine != null ? mine.status : t.status,
                "room", room == null ? null : obj("id", room.id, "name", room.name, "display_name", room.displayName),
                "room_id", t.roomId, "token", t.token,
                "start_line", t.startLine == null ? null : t.startLine + "T00:00:00+0000",
                "contents", contents, "receivers", receivers, "sender", userJson(st, t.senderId, null),
                "is_required_finish", t.isRequiredFinish, "is_required_approval", t.isRequiredApproval);
    }

    private static Reply one(Request r, State.Task t) {
        return Reply.json(200, obj("task", json(r.state(), t, me(r), r.server.baseUrl())));
    }

    // ---- look-ups ----

    private static int me(Request r) {
        return r.session().userId;
    }

    /** the task the session user sends or (once sent) receives, or null */
    private static State.Task visible(Request r, int id) {
        State.Task t = r.state().tasks.get(id);
        if (t == null) return null;
        if (t.senderId == me(r)) return t;
        return t.status != EDITING && t.receivers.containsKey(me(r)) ? t : null;
    }

    private static State.Task byToken(Request r, String token) {
        for (State.Task t : r.state().tasks.values()) if (t.token.equals(token)) return t;
        return null;
    }

    private static Reply notFound() {
        return LoginApi.error(404, "task_not_found");
    }

    private static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) list.add(Integer.valueOf(s.trim()));
        return list;
    }

    /** task[...] fields of create and update */
    private static void fill(State.Task t, Map<String, String> f) {
        if (f.containsKey("task[title]")) t.title = f.get("task[title]");
        if (f.containsKey("task[text]")) t.text = f.get("task[text]");
        t.deadline = "true".equals(f.get("task[has_deadline]")) ? f.get("task[deadline]").replace('/', '-') : null;
        if (f.containsKey("task[is_required_approval]")) t.isRequiredApproval = Boolean.parseBoolean(f.get("task[is_required_approval]"));
        if (f.containsKey("task[is_required_finish]")) t.isRequiredFinish = Boolean.parseBoolean(f.get("task[is_required_finish]"));
    }

    // ---- routes ----

    private static Reply list(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State st = r.state();
        List<Object> parents = new ArrayList<>();
        List<Object> children = new ArrayList<>();
        for (State.Task t : st.tasks.values()) {
            if (t.senderId == me(r)) parents.add(json(st, t, me(r), r.server.baseUrl()));
            else if (visible(r, t.id) != null) children.add(json(st, t, me(r), r.server.baseUrl()));
        }
        return Reply.json(200, obj("parent_tasks", parents, "child_tasks", children));
    }

    private static Reply create(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        State st = r.state();
        if (f.getOrDefault("task[title]", "").trim().isEmpty()) return LoginApi.error(422, "title_blank");
        State.Task t = new State.Task();
        t.id = st.nextId++;
        t.senderId = me(r);
        t.roomId = Integer.parseInt(f.getOrDefault("task[room_id]", "0"));
        t.token = "task-" + t.id;
        fill(t, f);
        for (int id : ids(f.getOrDefault("receiver_ids", ""))) t.receivers.put(id, new State.Receiver());
        t.contentFamilyIds.addAll(ids(f.getOrDefault("content_family_ids", "")));
        st.tasks.put(t.id, t);
        return one(r, t);
    }

    private static Reply show(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        return t == null ? notFound() : one(r, t);
    }

    private static Reply update(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        if (t.senderId != me(r)) return LoginApi.error(403, "forbidden");
        fill(t, f);
        for (int id : ids(f.getOrDefault("add_receiver_ids", ""))) t.receivers.putIfAbsent(id, new State.Receiver());
        for (int id : ids(f.getOrDefault("remove_receiver_ids", ""))) t.receivers.remove(id);
        for (int id : ids(f.getOrDefault("add_content_family_ids", ""))) {
            if (!t.contentFamilyIds.contains(id)) t.contentFamilyIds.add(id);
        }
        t.contentFamilyIds.removeAll(ids(f.getOrDefault("remove_content_family_ids", "")));
        return one(r, t);
    }

    private static Reply delete(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        if (t.senderId != me(r)) return LoginApi.error(403, "forbidden");
        r.state().tasks.remove(t.id);
        return Reply.json(200, obj("id", t.id));
    }

    private static Reply action(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        String action = r.group(2);
        boolean sender = t.senderId == me(r);
        State.Receiver mine = t.receivers.get(me(r));
        int from;
        int to;
        switch (action) {
            case "push":
            case "cancel":
            case "stop":
            case "restart":
                if (!sender) return LoginApi.error(403, "forbidden");
                from = action.equals("push") ? EDITING : action.equals("restart") ? STOPPED : SENT;
                to = action.equals("stop") ? STOPPED : action.equals("cancel") ? EDITING : SENT;
                if (t.status != from || (action.equals("push") && t.receivers.isEmpty())) {
                    return LoginApi.error(422, "invalid_status");
                }
                t.status = to;
                return Reply.json(200, obj("id", t.id, "status", t.status));
            case "accept":
            case "reject":
                if (!sender) return LoginApi.error(403, "forbidden");
                State.Receiver rc = t.receivers.get(Integer.parseInt(r.q("user_id").isEmpty() ? "0" : r.q("user_id")));
                if (rc == null) return LoginApi.error(404, "receiver_not_found");
                if (rc.status != 4) return LoginApi.error(422, "invalid_status");
                rc.status = action.equals("accept") ? 5 : 6;
                return Reply.json(200, obj("id", t.id, "status", rc.status));
            default:
                if (mine == null || sender) return LoginApi.error(403, "forbidden");
                if (t.status == STOPPED) return LoginApi.error(422, "task_stopped");
                if (action.equals("open")) {
                    if (mine.status == 1) mine.status = 2;
                } else if (action.equals("finish")) {
                    if (mine.status > 3 && mine.status != 6) return LoginApi.error(422, "invalid_status");
                    mine.status = 4;
                } else if (action.equals("resume")) {
                    if (mine.status != 4 && mine.status != 6) return LoginApi.error(422, "invalid_status");
                    mine.status = 3;
                } else {
                    // close: the comment is sent as the form's authenticity_token
                    mine.status = 9;
                    mine.comment = AccountApi.fields(r).get("authenticity_token");
                }
                return Reply.json(200, obj("id", t.id, "status", mine.status));
        }
    }

    private static Reply contentAction(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        State.Receiver mine = t.senderId == me(r) ? null : t.receivers.get(me(r));
        int fid = Integer.parseInt(r.group(2));
        if (mine == null) return LoginApi.error(403, "forbidden");
        if (!t.contentFamilyIds.contains(fid)) return notFound();
        int to = r.group(3).equals("open") ? 2 : r.group(3).equals("view") ? 3 : 4;
        mine.contents.put(fid, Math.max(to, mine.contents.getOrDefault(fid, 1)));
        if (mine.status < 3) mine.status = 3;
        boolean allFinished = true;
        for (int id : t.contentFamilyIds) allFinished &= mine.contents.getOrDefault(id, 1) == 4;
        if (allFinished && mine.status == 3) mine.status = 4;
        return Reply.json(200, obj("family_id", fid, "status", mine.contents.get(fid)));
    }

    private static Reply taskedContent(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        int fid = Integer.parseInt(r.group(2));
        Manual m = r.state().manuals.get(fid);
        if (t == null || m == null || !t.contentFamilyIds.contains(fid)) return notFound();
        return Reply.json(200, obj("tasked_content", m.json(r.state(), r.server.baseUrl(), me(r))));
    }

    private static Reply receivers(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        if (t.senderId != me(r)) return LoginApi.error(403, "forbidden");
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, State.Receiver> e : t.receivers.entrySet()) {
            if (r.q("status").isEmpty() || r.q("status").equals(String.valueOf(e.getValue().status))) {
                out.add(userJson(r.state(), e.getKey(), e.getValue().status));
            }
        }
        return Reply.json(200, obj("receivers", out));
    }

    private static Reply progress(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = byToken(r, r.group(1));
        if (t == null) return notFound();
        if (t.senderId != me(r)) return LoginApi.error(403, "forbidden");
        int[] counts = new int[10];
        for (State.Receiver rc : t.receivers.values()) counts[rc.status]++;
        List<Object> contents = new ArrayList<>();
        for (int fid : t.contentFamilyIds) {
            int[] c = new int[5];
            for (State.Receiver rc : t.receivers.values()) c[rc.contents.getOrDefault(fid, 1)]++;
            contents.add(obj("family_id", fid, "content_not_opened_count", c[1], "content_opened_count", c[2],
                    "content_viewed_count", c[3], "content_finished_count", c[4], "content_accepted_count", 0,
                    "content_rejected_count", 0, "content_closed_count", 0));
        }
        return Reply.json(200, obj("task", obj("id", t.id, "task_not_opened_count", counts[1],
                "task_opened_count", counts[2], "task_viewed_count", counts[3], "task_finished_count", counts[4],
                "task_accepted_count", counts[5], "task_rejected_count", counts[6], "task_closed_count", counts[9],
                "receivers_count", t.receivers.size(), "contents", contents)));
    }

    private static Reply receiverProgress(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = byToken(r, r.group(1));
        int uid = Integer.parseInt(r.group(2));
        if (t == null || !t.receivers.containsKey(uid)) return notFound();
        if (t.senderId != me(r) && uid != me(r)) return LoginApi.error(403, "forbidden");
        State.Receiver rc = t.receivers.get(uid);
        List<Object> contents = new ArrayList<>();
        for (int fid : t.contentFamilyIds) {
            contents.add(obj("family_id", fid, "progress", obj("status", rc.contents.getOrDefault(fid, 1))));
        }
        return Reply.json(200, obj("task", obj("id", t.id, "status", rc.status, "contents", contents)));
    }

    private static Reply messageReceivers(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        if (t.senderId != me(r)) return LoginApi.error(403, "forbidden");
        String text = f.getOrDefault("text", "");
        if (text.trim().isEmpty()) return LoginApi.error(422, "text_blank");
        String user = f.getOrDefault("user_id", "").trim();
        String status = f.getOrDefault("status", "").trim();
        for (Map.Entry<Integer, State.Receiver> e : t.receivers.entrySet()) {
            if (!user.isEmpty() && !user.equals(String.valueOf(e.getKey()))) continue;
            if (!status.isEmpty() && !status.equals(String.valueOf(e.getValue().status))) continue;
            State.TaskMessage m = new State.TaskMessage();
            m.fromId = me(r);
            m.toId = e.getKey();
            m.text = text;
            t.messages.add(m);
        }
        return Reply.json(200, obj("id", t.id));
    }

    private static Reply messageSender(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State.Task t = visible(r, Integer.parseInt(r.group(1)));
        if (t == null) return notFound();
        if (t.senderId == me(r)) return LoginApi.error(403, "forbidden");
        if (r.q("text").trim().isEmpty()) return LoginApi.error(422, "text_blank");
        State.TaskMessage m = new State.TaskMessage();
        m.fromId = me(r);
        m.toId = t.senderId;
        m.text = r.q("text");
        t.messages.add(m);
        return Reply.json(200, obj("id", t.id));
    }
}
