package app.exposure;

import android.view.View;

import org.json.JSONObject;

/**
 * 曝光树遍历器
 */

public interface ExposureTraverser {

    /**
     * 创建视图 JSON
     *
     * @param view 视图
     * @return 视图 JSON
     */
    JSONObject createViewJson(View view);

    /**
     * 树遍历
     *
     * @param view        视图
     * @param viewJson    视图JSON
     * @param visitor     访问器
     * @param useZOrder   是否启用 Z 排序
     * @param checkReset  传给访问器的标志
     */
    void traverse(View view, JSONObject viewJson, ExposureVisitor visitor, boolean useZOrder, boolean checkReset);

    /**
     * 遍历访问器
     */
    interface ExposureVisitor {
        /**
         * @param view        视图
         * @param traverser   遍历器
         * @param parentJson  父视图JSON
         * @param checkReset  遍历时传入的标志
         */
        void visit(View view, ExposureTraverser traverser, JSONObject parentJson, boolean checkReset);
    }

}
