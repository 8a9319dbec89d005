/*
 * Sends the app's task requests to the server and turns the replies into model objects. Each
 * method takes the server base URI from ServerUrlGetter, sets an api/v1 path, adds the account
 * token as the "authenticity_token" query parameter, and hands the URL to TMHttpUtil with a
 * numeric method code (0 GET, 1 POST, 2 DELETE, 3 PUT, as the inline comments label them). Write
 * calls build their body with MultipartEntityBuilder. Reads take the "task" or "receivers" member
 * of the JSON reply and map it with Gson. The action methods report success only when the status
 * is 200, and the accept, reject and status helpers turn a false result into a TeachmeException.
 * getTaskSet also stores the number of unfinished inbox tasks and passes it to a
 * NavigationActivity on the UI thread.
 */
package jp.cylevia.teachme_biz.communication.v1.task;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.MultipartEntityBuilder;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.constant.TaskType;
import jp.cylevia.teachme_biz.model.modelobject.RecieverProgress;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TaskProgress;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.model.modelobject.task.TaskSet;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Task communication Request Class
 */
public class TaskRequests {

    // Create task
    public static Task createTask(final Activity activity, final Task task) throws Exception {

        // Every request starts from the base URI that ServerUrlGetter builds for the application
        // context. path() then sets the whole path, so only the host part of that base carries
        // over.
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path("api/v1/tasks/");

        // The token goes into the query string, not the multipart body, so it is sent the same way
        // as on the bodiless GET, PUT and DELETE calls below.
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        MultipartEntityBuilder multipartEntityBuilder = new MultipartEntityBuilder();
        multipartEntityBuilder.add("task[title]", task.getTitle());
        multipartEntityBuilder.add("task[text]", task.getText());
        // A deadline is sent only when one is set, formatted as four-digit year, month and day
        // joined by slashes. When it is not set, no has_deadline field is sent at all, whereas
        // updateTask sends "false".
        if (task.getHasDeadline()) {
            multipartEntityBuilder.add("task[has_deadline]", "true");
            multipartEntityBuilder.add("task[deadline]", DateFormat.format("yyyy/MM/dd", task.getDeadline()).toString());
        }
        multipartEntityBuilder.add("task[is_required_approval]", task.getIsRequiredApproval());
        multipartEntityBuilder.add("task[is_required_finish]", task.getIsRequiredFinish());
        // The folder id is sent as room_id only on creation; updateTask never sends it, so a
        // task's room cannot be changed through that call.
        multipartEntityBuilder.add("task[room_id]", task.getFolderId());
        // Receivers go as one comma-joined string of user ids: users 3, 7 and 12 give "3,7,12". An
        // empty list leaves the field out rather than sending an empty value.
        if (!task.getReceivers().isEmpty()) {
            List<Integer> idstr = new ArrayList<>();
            for (UserElement user : task.getReceivers()) {
                idstr.add(user.getId());
            }
            multipartEntityBuilder.add("receiver_ids", TextUtils.join(",", idstr));
        }
        // Contents are identified by family id, not by the content's own id, and are joined the
        // same way as receivers.
        if (!task.getContents().isEmpty()) {
            List<Integer> idstr = new ArrayList<>();
            for (TeachmeContents content : task.getContents()) {
                idstr.add(content.getFamilyId());
            }
            multipartEntityBuilder.add("content_family_ids", TextUtils.join(",", idstr));
        }

        // The date pattern has to match the server's timestamps, which end in a time zone (the z),
        // or Gson fails when it parses date fields.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        // method 1: POST
        JSONObject jsonTaskObject = TMHttpUtil.getJsonObject(builder.toString(),
                1, multipartEntityBuilder.build(), activity).getJSONObject("task");
        // The "task" member is turned back into text and parsed into a Task. A reply without that
        // member makes getJSONObject throw a JSONException before anything is returned.
        return gson.fromJson(jsonTaskObject.toString(), Task.class);
    }

    // Delete task
    public static boolean deleteTask(final Activity activity, final int taskId) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/tasks/%d", taskId));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        // method 2: DELETE
        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(),
                2, null, activity);

        // Only exactly 200 counts as success, so any other status returns false. Exceptions thrown
        // by TMHttpUtil pass through to the caller.
        return response.getStatusCode() == 200;
    }

    // action for confirm
    public enum ConfirmAction {
        ACCEPT,
        REJECT
    }

    /**
     * The action name is lowercased into the last path segment, and user_id selects the receiver
     * being confirmed. For example, task 42, user 9 and REJECT give a PUT to
     * api/v1/tasks/42/reject with user_id=9 after the token.
     */
    public static boolean doConfirmAction(final Activity activity, final int taskId, final int userId, ConfirmAction action) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/tasks/%d/%s", taskId, action.toString().toLowerCase()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        builder.appendQueryParameter("user_id", Integer.toString(userId));

        // method 3: PUT
        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(),
                3, null, activity);

        return response.getStatusCode() == 200;
    }

    /**
     * Accepts the finished task of the receiver shown by the activity (its "user_id" extra, as
     * RecieverDetailActivity is started). Throws when the server does not answer 200.
     */
    public static void acceptTask(final Activity activity, final int taskId) throws Exception {
        // getIntExtra falls back to 0 when the intent has no "user_id" extra, so the request is
        // still sent, with user_id=0.
        if (!doConfirmAction(activity, taskId, activity.getIntent().getIntExtra("user_id", 0), ConfirmAction.ACCEPT)) {
            throw new TeachmeException("error: failed to accept the task.");
        }
    }

    /**
     * Rejects the finished task of the receiver shown by the activity (its "user_id" extra).
     * Throws when the server does not answer 200.
     */
    public static void rejectTask(final Activity activity, final int taskId) throws Exception {
        if (!doConfirmAction(activity, taskId, activity.getIntent().getIntExtra("user_id", 0), ConfirmAction.REJECT)) {
            throw new TeachmeException("error: failed to reject the task.");
        }
    }

    // action for my task (child task open, finish)
    public enum ReceiverAction {
        OPEN, FINISH, RESUME
    }

    /**
     * Performs the receiver's own transition on a received task (open, finish or resume) with a
     * PUT to tasks/{id}/{action}. It sends no user id, unlike doConfirmAction.
     */
    public static boolean doReceiverAction(final Activity activity, final int taskId, final ReceiverAction action) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format(("api/v1/tasks/%d/%s"), taskId, action.toString().toLowerCase()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(),
                3, null, activity);

        return response.getStatusCode() == 200;
    }

    /**
     * Sets the status of a received task: OPENED sends "open", FINISHED "finish". Throws when the
     * server does not answer 200.
     */
    public static void updateTaskStatus(final Activity activity, final int taskId, final ChildTaskStatus status) throws Exception {
        ReceiverAction action;
        // Only OPENED and FINISHED have a mapping. Any other status throws
        // IllegalArgumentException before a request is made, so RESUME can be sent only by calling
        // doReceiverAction directly.
        switch (status) {
            case OPENED:
                action = ReceiverAction.OPEN;
                break;
            case FINISHED:
                action = ReceiverAction.FINISH;
                break;
            default:
                throw new IllegalArgumentException("no receiver action for " + status);
        }
        if (!doReceiverAction(activity, taskId, action)) {
            throw new TeachmeException("error: failed to update the task status.");
        }
    }

    // action for sent task (parent task operation)
    public enum SenderAction {
        PUSH,
        CANCEL,
        STOP,
        RESTART
    }

    /**
     * Performs the sender's operations on the parent task with the same tasks/{id}/{action} PUT
     * shape. For example, STOP on task 42 becomes api/v1/tasks/42/stop.
     */
    public static boolean doSenderAction(final Activity activity, final int taskId, SenderAction action) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/tasks/%d/%s", taskId, action.toString().toLowerCase()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(),
                3, null, activity);

        return response.getStatusCode() == 200;
    }

    public enum TaskContentsAction {
        OPEN, VIEW, FINISH
    }

    /**
     * Reports progress on one content item inside a task through a nested path. For example, task
     * 42, contents 5 and VIEW give api/v1/tasks/42/tasked_contents/5/view.
     */
    public static boolean doTaskContentsAction(final Activity activity, final int taskId, final int contentsId, TaskContentsAction action) throws Exception {

        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format(("api/v1/tasks/%d/tasked_contents/%d/%s"), taskId, contentsId, action.toString().toLowerCase()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(),
                3, null, activity);

        return response.getStatusCode() == 200;
    }

    // Get child task progress
    public static RecieverProgress getRecieverTaskProgress(final Activity activity, String token, final int taskUserId) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The path takes the task's string token as a directory and the task-user id in a .json
        // file name. An id of 17 gives task_user_id_17.json under task-progresses/{token}/.
        builder.path(String.format("api/v1/task-progresses/%s/task_user_id_%d.json", token, taskUserId));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        // method 0: GET
        JSONObject jsonObject = TMHttpUtil.getJsonObject(builder.toString(),
                0, null, activity).getJSONObject("task");
        // The reply's "task" member is mapped to RecieverProgress, not to Task, even though it has
        // the same key as in getTask.
        return gson.fromJson(jsonObject.toString(), RecieverProgress.class);
    }

    // Get task
    public static Task getTask(final Activity activity, final int taskId) throws Exception {

        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/tasks/%d", taskId));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        JSONObject jsonObject = TMHttpUtil.getJsonObject(builder.toString(),
                0, null, activity).getJSONObject("task");
        return gson.fromJson(jsonObject.toString(), Task.class);
    }

    // Acquisition Task Recipient List
    public static List<UserElement> getTaskMembers(final Activity activity, final int taskId, final ChildTaskStatus status) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/tasks/%d/show_receivers", taskId));
        // The receiver list is filtered on the server by the numeric code of the given status,
        // sent before the token in the query string.
        builder.appendQueryParameter("status", Integer.toString(status.getCode()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        JSONArray jsonArray = TMHttpUtil.getJsonObject(builder.toString(),
                0, null, activity).getJSONArray("receivers");

        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build an ArrayList of UserElement instead of a list of untyped maps.
        Type taskListType = new TypeToken<ArrayList<UserElement>>() {
        }.getType();
        return gson.fromJson(jsonArray.toString(), taskListType);
    }

    public static TaskProgress getTaskProgress(final Activity activity, final Task task) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format(("api/v1/task-progresses/%s/task.json"), task.getToken()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        TMResponse tmResponse = TMHttpUtil.getTMResponse(builder.toString(), 0, null, activity);

        // A 403 returns null instead of throwing, so callers must handle a null progress. Every
        // status other than 200 and 403 throws TeachmeException.
        switch (tmResponse.getStatusCode()) {
            case 200:
                break;
            case 403:
                return null;
            default:
                throw new TeachmeException("error: failed to get task progress.");
        }

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        // The body is read from the response already fetched above; no second request is made.
        JSONObject jsonTaskJson = tmResponse.getJsonObject().getJSONObject("task");
        return gson.fromJson(jsonTaskJson.toString(), TaskProgress.class);
    }

    // Acquisition Task List
    public static TaskSet getTaskSet(final Activity activity) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path("api/v1/tasks/");
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        JSONObject json = TMHttpUtil.getJsonObject(builder.toString(), 0, null, activity);
        // The whole reply, not one member of it, is mapped to TaskSet, and the inbox list used
        // below comes from that mapping.
        TaskSet taskSet = gson.fromJson(json.toString(), TaskSet.class);

        int unfinishedTaskNum = 0;

        for (Task task : taskSet.getInboxTasks()) {
            TaskType.fromTask(task);
            // An inbox task counts as unfinished unless its status is FINISHED, ACCEPTED or
            // CLOSED. With inbox statuses FINISHED, ACCEPTED, OPENED and OPENED, the count is 2.
            ChildTaskStatus childTaskStatus = ChildTaskStatus.fromCode(task.getStatus());
            if (childTaskStatus != ChildTaskStatus.FINISHED &&
                    childTaskStatus != ChildTaskStatus.ACCEPTED &&
                    childTaskStatus != ChildTaskStatus.CLOSED) {
                unfinishedTaskNum++;
            }
        }

        // The counter is changed inside the loop, so the anonymous Runnable cannot capture it;
        // this final copy is what it reads.
        final int taskNum = unfinishedTaskNum;

        SharedPreferences sharedPreferences = activity.getSharedPreferences("account", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the stored count is saved before the task set is
        // returned, even for activities that get no callback.
        sharedPreferences.edit().putInt("unfinished_task_num", unfinishedTaskNum).commit();

        // The callback is posted to the UI thread, so the count update runs there whichever thread
        // called this method. Only a NavigationActivity receives it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof NavigationActivity) {
                    ((NavigationActivity) activity).onLoadUncompletedTaskCount(taskNum);
                }
            }
        });

        return taskSet;
    }

    // Send a message to the task receiver
    public static boolean sendMessageToRecievers(final Activity activity, final int taskId, final Integer userId, final Integer status, final String text) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format(("api/v1/tasks/%d/send_message_to_receivers"), taskId));

        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        MultipartEntityBuilder multipartEntityBuilder = new MultipartEntityBuilder();
        // The body carries the message text together with the user_id and status fields, sent as a
        // POST whose success is judged by status 200.
        multipartEntityBuilder.add("text", text);
        multipartEntityBuilder.add("user_id", userId);
        multipartEntityBuilder.add("status", status);

        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(), 1, multipartEntityBuilder.build(), activity);

        return response.getStatusCode() == 200;
    }

    // Send a message to the task sender
    public static boolean sendMessageToSender(final Activity activity, final int taskId, final String text) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format(("api/v1/tasks/%d/send_message_to_sender"), taskId));

        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        // Here the text goes in the query string, which Uri.Builder encodes, and the POST has no
        // body, unlike sendMessageToRecievers.
        builder.appendQueryParameter("text", text);

        TMResponse response = TMHttpUtil.getTMResponse(builder.toString(), 1, null, activity);

        return response.getStatusCode() == 200;
    }

    // Task renewal
    public static Task updateTask(
            final Activity activity, final Task task,
            final List<Integer> receiverIdsToAdd, final List<Integer> receiverIdsToRemove,
            final List<Integer> contentFamilyIdsToAdd, final List<Integer> contentFamilyIdsToRemove) throws Exception {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The task fields match createTask, except that room_id is not sent and has_deadline is
        // sent as "false" when no deadline is set. Receivers and
        // contents change only through the add and remove lists.
        builder.path(String.format("api/v1/tasks/%d", task.getId()));
        builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        MultipartEntityBuilder multipartEntityBuilder = new MultipartEntityBuilder();
        multipartEntityBuilder.add("task[title]", task.getTitle());
        multipartEntityBuilder.add("task[text]", task.getText());
        if (task.getHasDeadline()) {
            multipartEntityBuilder.add("task[has_deadline]", "true");
            multipartEntityBuilder.add("task[deadline]", DateFormat.format("yyyy/MM/dd", task.getDeadline()).toString());
        } else {
            multipartEntityBuilder.add("task[has_deadline]", "false");
        }
        multipartEntityBuilder.add("task[is_required_approval]", task.getIsRequiredApproval());
        multipartEntityBuilder.add("task[is_required_finish]", task.getIsRequiredFinish());
        // Each of the four id lists is sent only when it is non-empty, as a comma-joined string.
        // Adding receivers [4, 8] with every other list empty sends only add_receiver_ids="4,8".
        // All four lists must be non-null, because isEmpty is called on each of them.
        if (!receiverIdsToAdd.isEmpty()) {
            multipartEntityBuilder.add("add_receiver_ids", TextUtils.join(",", receiverIdsToAdd));
        }
        if (!receiverIdsToRemove.isEmpty()) {
            multipartEntityBuilder.add("remove_receiver_ids", TextUtils.join(",", receiverIdsToRemove));
        }
        if (!contentFamilyIdsToAdd.isEmpty()) {
            multipartEntityBuilder.add("add_content_family_ids", TextUtils.join(",", contentFamilyIdsToAdd));
        }
        if (!contentFamilyIdsToRemove.isEmpty()) {
            multipartEntityBuilder.add("remove_content_family_ids", TextUtils.join(",", contentFamilyIdsToRemove));
        }

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
                .create();

        // The PUT carries the multipart body, and the server's "task" member is parsed into a new
        // Task; the Task passed in is not modified.
        JSONObject jsonObject = TMHttpUtil.getJsonObject(builder.toString(),
                3, multipartEntityBuilder.build(), activity).getJSONObject("task");
        return gson.fromJson(jsonObject.toString(), Task.class);
    }
}
