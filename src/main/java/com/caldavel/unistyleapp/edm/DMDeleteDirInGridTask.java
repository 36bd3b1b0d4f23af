/*
 * Deletes a folder through DeleteDirTask and, unlike DMDeleteDirTask, does nothing once the
 * deletion has finished.
 */
package com.caldavel.unistyleapp.edm;

import android.app.Activity;

import com.caldavel.unistyleapp.edm.task.DeleteDirTask;

class DMDeleteDirInGridTask extends DeleteDirTask {

    public DMDeleteDirInGridTask(String delDirPath, Activity currAct) {
        super(delDirPath, currAct);
    }

    @Override
    protected void doFollowingTask() {
    }
}
