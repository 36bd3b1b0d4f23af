/*
 * Prepares the download of one EDM item's images off the main thread. For each image URL it takes
 * a file name via Utility.getSuffixString, builds a cache path and a storage path, and creates
 * their parent folders. Both paths are keyed by store code and edm_id. The URL, storage-path and
 * cache-path lists go to a MyBinaryRequest, which is saved on the item and passed to the fragment
 * with the id, title and row position. Afterwards the fragment's progress for that row is set to
 * 0.
 */
package com.caldavel.unistyleapp.edm;

import android.content.Context;
import android.os.AsyncTask;

import com.caldavel.unistyleapp.edm.common.EDMConstant;
import com.caldavel.unistyleapp.edm.common.Utility;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

class AddDownLoadQueueTask extends AsyncTask<Void, Void, Void> {
    private final static String TAG = "AddDownLoadQueueTask";
    /**
     * Weak references let the context and the fragment be collected if they go away while the task
     * runs.
     */
    private final WeakReference<Context> contextWR;
    ArrayList<String> ALImageUrl;
    private WeakReference<DMOnlinePageFragment> dmOnlinePageFragmentWR;
    EDMListInfo currentEdmItem;
    private final int viewposition;

    AddDownLoadQueueTask(ArrayList<String> ALImageUrl, EDMListInfo clickedEdmItem, Context context, int viewposition, DMOnlinePageFragment dmOnlinePageFragment){
        this.ALImageUrl = ALImageUrl;
        currentEdmItem = clickedEdmItem;
        contextWR = new WeakReference<>(context);
        this.viewposition = viewposition;
        this.dmOnlinePageFragmentWR = new WeakReference<>(dmOnlinePageFragment);
    }
    @Override
    protected Void doInBackground(Void... voids) {

        Context context = contextWR.get();
        DMOnlinePageFragment dmOnlinePageFragment = dmOnlinePageFragmentWR.get();
        // If either one is gone, the task cancels itself, and AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (context == null || dmOnlinePageFragment == null) {
            cancel(true);
            return null;
        }

        ArrayList<String> FPL = new ArrayList<>();
        ArrayList<String> CPL = new ArrayList<>();
        ArrayList<String> URLL = new ArrayList<>();
        int edm_id = currentEdmItem.edm_id;
        String title = currentEdmItem.title;
        String rootPath = Utility.getDMRootPath(context) + EDMConstant.gStoreCode + "/" + edm_id;
        // Entry i of URLL, CPL and FPL all describe the same image, so the three lists must stay
        // in step.
        for(String Url : ALImageUrl){
            String fn = Utility.getSuffixString(Url, "/");
            URLL.add(Url);

            String Cpath = context.getCacheDir() + "/" + EDMConstant.gStoreCode + "/" + edm_id + "/" + fn;
            File cacheTargetFile = new File(Cpath);
            File parentCache = cacheTargetFile.getParentFile();
            if (!parentCache.exists()) {
                parentCache.mkdirs();
            }
            CPL.add(Cpath);

            String Fpath = rootPath + "/" + fn;
            File sourceLocation = new File(Fpath);
            File parentFile = sourceLocation.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FPL.add(Fpath);
        }
        MyBinaryRequest DMRequest = new MyBinaryRequest(URLL, FPL, CPL, rootPath);
        // The item keeps the request so it can be reached later through the clicked entry.
        currentEdmItem.request = DMRequest;

        dmOnlinePageFragment.addDownloadRequest(DMRequest, edm_id, title, viewposition);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        DMOnlinePageFragment dmOnlinePageFragment = dmOnlinePageFragmentWR.get();
        if (dmOnlinePageFragment != null) {
            dmOnlinePageFragment.updatePB(viewposition,0);
        }
    }
}
