/*
 * Gson-mapped task entry with an icon URL, a name, a function string, maxNum, progress, a finished
 * flag, a coin amount, and integer type and style. maxNum, progress and finish have setters so a
 * caller can update a parsed task in place, while every other field is read-only after parsing.
 */
package app.bean;

import app.annotation.Unstable;

import com.google.gson.annotations.SerializedName;

/**
 * Task item
 */
public class TaskItem {
    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("function")
    @Unstable
    private String function;

    @SerializedName("maxNum")
    private int maxNum;

    @SerializedName("progress")
    private int progress;

    @SerializedName("finish")
    private boolean finish;

    @SerializedName("coin")
    private int coin;

    @SerializedName("type")
    private int type;

    @SerializedName("style")
    private int style;

    public int getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    /**
     * No check ties progress to maxNum or to finish, so a caller changing one of these must keep
     * the others consistent itself.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    @Unstable
    public String getFunction() {
        return function;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
