/*
 * Wraps the "tasks" key as a list of TaskItem entries, which is null if the key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.TaskItem;

public class TaskListResponse {
    @SerializedName("tasks")
    private List<TaskItem> tasks;

    public List<TaskItem> getTasks() {
        return tasks;
    }
}
