/*
 * Deletes a directory's entries and then the directory itself on a background thread, optionally
 * behind a cancellable progress dialog, and afterwards runs the subclass's doFollowingTask.
 * onPreExecute shows the dialog and keeps it only weakly. onPostExecute dismisses the dialog
 * before running the follow-up. Cancelling the dialog cancels the task, so AsyncTask skips
 * onPostExecute and the follow-up never runs.
 */
package com.caldavel.unistyleapp.edm.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 刪除指定檔案執行緒
 */
public abstract class DeleteDirTask extends AsyncTask<Void, Void, Void> {
	String filePath;
	protected boolean showProgressing = true;
	protected WeakReference<Activity> currentActivityWR;
	protected WeakReference<ProgressDialog> currentProgressbarWR;

	public DeleteDirTask(String path, Activity activity) {
		this.filePath = path;
		this.currentActivityWR = new WeakReference<>(activity);
	}

	@Override
	protected Void doInBackground(Void... params) {
		File dir = new File(filePath);
		if (dir.isDirectory())
		{
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++)
			{
				File child = new File(dir, children[i]);
				// Retries each entry every 100 ms until it is gone. Cancelling ends the whole
				// task, while an interrupt only moves on to the next entry. Entries are removed
				// one level deep only.
				while (child.exists()) {
					child.delete();
					if (isCancelled())
						return null;
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		}
		// The directory itself is retried with no pause until it is gone or the task is cancelled.
		while (dir.exists()) {
			dir.delete();
			if (isCancelled())
				break;
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (showProgressing) {
			// The dialog is indeterminate and cancellable, with an empty title and message.
			// Cancelling it dismisses it and calls cancel(true), which interrupts the background
			// thread.
			ProgressDialog progressBar = ProgressDialog.show(currentActivityWR.get(), "", "", true, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
					cancel(true);
				}
			});
			progressBar.setCanceledOnTouchOutside(false);
			progressBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Consumes only the first press of the search key; other keys, back included,
					// get normal handling.
					return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
				}
			});
			currentProgressbarWR = new WeakReference<>(progressBar);
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		if (showProgressing) {
			try {
				// If anything here throws, the method returns early and doFollowingTask is
				// skipped.
				ProgressDialog progressBar = currentProgressbarWR.get();
				if (progressBar != null) {
					progressBar.dismiss();
				}
			} catch (Exception e) {
				return;
			}
		}

		doFollowingTask();
	}

	protected abstract void doFollowingTask();

}
