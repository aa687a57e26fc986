/*
 * Two task lists, accumulated tasks and daily tasks, each parsed as TaskItem entries. Each list is
 * null on its own when its key is absent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.bean.TaskItem;

public class TaskGroupResponse {
    @SerializedName("accumulateTasks")
    private List<TaskItem> accumulateTasks;
    @SerializedName("dailyTasks")
    private List<TaskItem> dailyTasks;

    public List<TaskItem> getAccumulateTasks() {
        return accumulateTasks;
    }

    public List<TaskItem> getDailyTasks() {
        return dailyTasks;
    }
}
