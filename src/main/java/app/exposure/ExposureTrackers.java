/*
 * Owns one view-tree traverser and a root traverser that hands each root view to that same
 * instance for further traversal.
 */
package app.exposure;

/**
 * 曝光跟踪器管理器
 */

public class ExposureTrackers {

    public final ViewTreeTraverser viewTraverser = new ViewTreeTraverser();
    public final RootViewTraverser rootTraverser = new RootViewTraverser(viewTraverser);

    public ExposureTraverser getRootTraverser() {
        return rootTraverser;
    }

    public ExposureTraverser getViewTraverser() {
        return viewTraverser;
    }
}
