package com.caldavel.unistyleapp.helper;

/**
 * Keeps, for this run of the app, whether the OpenPoint (會員點數) prompt is due after a login or
 * bind, and the opgid of a member not yet certified.
 */
public class OpenPointHelper {

    private static volatile OpenPointHelper instance;

    private boolean showOpenPointDialog;

    private String opgid;

    public static OpenPointHelper getInstance() {
        if (instance == null) {
            synchronized (OpenPointHelper.class) {
                if (instance == null) {
                    instance = new OpenPointHelper();
                }
            }
        }
        return instance;
    }

    public boolean isShowOpenPointDialog() {
        return showOpenPointDialog;
    }

    public void setShowOpenPointDialog(boolean showOpenPointDialog) {
        this.showOpenPointDialog = showOpenPointDialog;
    }

    public void setOpgid(String opgid) {
        this.opgid = opgid;
    }

    /**
     * Forgets the prompt flag and the opgid, as at a fresh login.
     */
    public void clear() {
        showOpenPointDialog = false;
        opgid = null;
    }
}
