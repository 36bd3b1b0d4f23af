/*
 * Deletes a DM's folder through DeleteDirTask, then, if the activity it was given is a
 * BrowseEDMActivity and is still referenced, asks it to close after a delay.
 */
package com.caldavel.unistyleapp.edm;

import android.app.Activity;

import com.caldavel.unistyleapp.edm.task.DeleteDirTask;

class DMDeleteDirTask extends DeleteDirTask {

    public DMDeleteDirTask(String delDirPath, Activity currAct) {
        super(delDirPath, currAct);
    }

    @Override
    protected void doFollowingTask() {
        // The activity is held through a weak reference, so it may already be gone by the time the
        // deletion finishes.
        Activity currentActivity = this.currentActivityWR.get();
        if (currentActivity != null){
            if (currentActivity instanceof BrowseEDMActivity){
                ((BrowseEDMActivity) currentActivity).delayFinish();
            }
        }
    }
}
