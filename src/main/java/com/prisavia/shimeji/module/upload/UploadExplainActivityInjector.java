package com.prisavia.shimeji.module.upload;

import d2.ucbd_2;

@b2.u84b_2(ucbd_2.class)
@p2.ucbd_2(topLevelClass = UploadExplainActivity.class)
@r2.u84b_2
public interface UploadExplainActivityInjector {
    /**
     * Called at most once per activity instance, from injectActivity in the Hilt base class.
     */
    void inject(UploadExplainActivity activity);
}
