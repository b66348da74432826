/*
 * Fills a TaskDetailsActivity's taskId from the task_id extra of the intent that launched it.
 * inject also stores ARouter's SerializationService in a field, and any other target type fails
 * the cast.
 */
package com.tortenex.gamecenter.view.task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailsInjector {
    private SerializationService serializationService;

    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TaskDetailsActivity activity = (TaskDetailsActivity) target;
        activity.taskId = activity.getIntent().getStringExtra("task_id");
    }
}
