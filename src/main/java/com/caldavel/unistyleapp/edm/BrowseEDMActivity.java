/*
 * Shows the pages of one downloaded DM that are on disk in a swipeable cover flow, with a slide-up
 * thumbnail strip for jumping between pages and a nav-bar button that deletes the DM. onCreate
 * reads the DM and the downloaded-DM list as JSON from the intent extras. It matches the DM's
 * image names against the files in the DM's folder to build fileNameList, which both adapters read
 * by position. openBotGallery and closeBotGallery move the strip and a dimming mask together, and
 * isAnimation makes them ignore calls while one is running. Deleting sets a RESULT_DELETE result,
 * removes the folder in a background task, and that task then calls delayFinish.
 */
package com.caldavel.unistyleapp.edm;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.EDMConstant;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.common.ZoomInZoomOutForDMActivity;
import com.caldavel.unistyleapp.edm.customView.CoverFlow;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.ui.NavBar;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class BrowseEDMActivity extends Activity {

    private static final String TAG = "BrowseEDMActivity";
    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.iv_footer_bar)
    ImageView iv_footer_bar;
    @BindView(R.id.fl_mask)
    FrameLayout fl_mask;
    @BindView(R.id.ll_bot)
    LinearLayout ll_bot;

    private RightNavView rightNavView;
    private TextView tv_dm_title;
    private CoverFlow cf_dm;
    private TextView tv_dm_page_number;
    private Gallery gallery_footer;
    private ImageView iv_nab_right_delete_btn;

    private BrowseEDMActivity mActivity;
    private LayoutInflater inflater;
    private CoverFlowAdapter adapter;
    private FooterGalleryAdapter footer_adapter;
    private Gson gson;
    private EDMDetailInfo mDM;
    private ArrayList<String> fileNameList;

    /**
     * Intent extra key holding a page index, read in onActivityResult for REQ_PAGE_INDEX results.
     */
    public static final String PAGE_INDEX = "PAGE_INDEX";
    public static final int REQ_PAGE_INDEX = 56;
    /**
     * Result code handed back to the caller once the user confirms a delete, with the DM id under
     * KEY_DELETE_DM_ID.
     */
    public static final int RESULT_DELETE = 999;
    public static final String KEY_DELETE_DM_ID = "key_delete_dm_id";
    private Preferences mPref;

    // below variable for downloaded DM
    private String dmPath;
    private ArrayList<EDMDetailInfo> downloadedDMList; // download table records
    /**
     * Position of this DM in downloadedDMList, or -1 when it is not listed; the delete result
     * sends an empty id in that case.
     */
    private int dmIndex;

    private int screenWidth;
    private int screenHeight;

    private int coverflowItemWidth;
    private int coverflowItemHeight;

    private int botGalleryItemWidth;
    /**
     * Also the distance the strip slides: ll_bot starts this far below the screen and is lifted by
     * exactly this much to open.
     */
    private int botGalleryItemHeight = 0;
    private int botGalleryIVHeight;
    private int botGalleryTVHeight;

    private static final float BOT_GALLERY_TV_HEIGHT_IN_DP = 30; // in dp
    private static final float BOT_GALLERY_VERTICAL_IN_DP = 20; // in dp

    /**
     * Set at the start of each slide rather than at its end, so the footer button toggles by the
     * state last asked for.
     */
    private boolean botGalleryIsOpen = false;
    /**
     * True while either slide runs; both slide methods return at once while it is set, so
     * overlapping taps cannot stack animators.
     */
    private boolean isAnimation = false;

    /**
     * Created with the Activity on the main thread, so delayFinish runs finish there.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // load home layout
        setContentView(R.layout.browse_dm_activity);

        ButterKnife.bind(this);

        navBar.setTitle(R.string.title_edm_detail);
        rightNavView = new RightNavView();
        navBar.addViewToRight(rightNavView.view);

        mActivity = this;

        mPref = Preferences.getPreferences(getApplicationContext());

        gson = new Gson();

        inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        screenWidth = Utility.getScreenWidth(mActivity);
        screenHeight = Utility.getScreenHeight(mActivity);

        coverflowItemWidth = screenWidth;
        coverflowItemHeight = screenHeight;
        // A thumbnail is a fifth of the screen wide at the pages' 1.414 ratio, with its label below
        // it. The strip is as tall as both with room above and below, and slides by that amount.
        botGalleryItemWidth = screenWidth / 5;
        botGalleryIVHeight = (int) (botGalleryItemWidth * DMGridFragment.PICTURE_WIDTH_HEIGHT_RATIO);
        botGalleryTVHeight = Utility.dp2px(mActivity, BOT_GALLERY_TV_HEIGHT_IN_DP);
        botGalleryItemHeight = botGalleryIVHeight + botGalleryTVHeight + Utility.dp2px(mActivity, BOT_GALLERY_VERTICAL_IN_DP);

        // layout related
        tv_dm_title = findViewById(R.id.tv_dm_title);

        cf_dm = findViewById(R.id.cf_dm);
        // CoverFlow's own method; its effect depends on that class.
        cf_dm.setMaxZoom(0);

        tv_dm_page_number = findViewById(R.id.tv_dm_page_number);
        gallery_footer = findViewById(R.id.gallery_footer);

        // hit ll_bot
        ll_bot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // get DM passed from last page
        Bundle extras = getIntent().getExtras();
        // Without extras there is no DM to show, so the screen leaves before anything is bound to
        // the adapters.
        if (extras == null) {
            onBackPressed();
            return;
        }
        String jsonDMStr = extras.getString("DMJSONStr");
        String jsonDMListStr = extras.getString("key_downloaded_dm_list_json_str"); // dm list records

        Type dm_type = new TypeToken<EDMDetailInfo>() {}.getType();

        try {
            mDM = gson.fromJson(jsonDMStr, dm_type);
            // A missing or unparsable DM stops setup with mDM still null, which deleteDM checks
            // before doing anything.
            if (null == mDM) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        // fileList of downloaded DM
        dmPath = mActivity.getExternalFilesDir("") + getString(R.string.dm_path) + EDMConstant.gStoreCode + "/" + mDM.edm_id + "/";

        File targetDir = new File(dmPath);
        // Starts empty so the match loop below simply finds nothing when the folder has not been
        // created.
        String[] fileList = new String[]{}; // if the file not exist, the length is 0
        if (targetDir.isDirectory()) {
            fileList = targetDir.list();
        }

        // Keeps the order of mDM.images and skips pages whose file was never downloaded; an image
        // named twice in that list appears twice here.
        fileNameList = new ArrayList<String>();
        for (String imgUrlStr : mDM.images) {
            String name = Utility.getSuffixString(imgUrlStr, "/");
            for (String fileName : fileList) {
                if (name.equals(fileName)) {
                    fileNameList.add(fileName);
                }
            }
        }

        adapter = new CoverFlowAdapter();
        cf_dm.setAdapter(adapter);

        cf_dm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Page numbers are 1-based: the first of 12 files shows "1 / 12".
                tv_dm_page_number.setText(String.format("%d / %d", position + 1, fileNameList.size()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cf_dm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the page already in the middle opens the zoom view; a tap on a
                // side page just brings it to the middle.
                if (cf_dm.getSelectedItemPosition() == position) {
                    ZoomInZoomOutForDMActivity.launch(mActivity, dmPath, fileNameList, position);
                }
            }
        });

        // move the bottom gallery below the screen
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_bot.getLayoutParams();
        // A negative bottom margin hides the strip below the screen until openBotGallery lifts it
        // with translationY.
        params.bottomMargin = -1 * botGalleryItemHeight;

        // Thumbnails sit a twentieth of the screen apart, e.g. 54 px on a screen 1080 px wide,
        // where each thumbnail is 216 px wide.
        gallery_footer.setSpacing(Utility.getScreenWidth(mActivity) / 20);
        footer_adapter = new FooterGalleryAdapter();
        gallery_footer.setAdapter(footer_adapter);
        gallery_footer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Jumps the cover flow to the picked page, then closes the strip with the page
                // fade-in.
                cf_dm.setSelection(position, true);
                closeBotGallery(true);
            }
        });

        gallery_footer.getLayoutParams().height = this.botGalleryItemHeight;

        tv_dm_title.setText(mDM.title);

        downloadedDMList = Utility.loadDMDetailListFromString(jsonDMListStr, gson);

        dmIndex = -1;
        // When the id appears more than once, the last match wins because each hit overwrites
        // dmIndex.
        for (EDMDetailInfo dmDetailInfo : downloadedDMList) {
            if (dmDetailInfo.edm_id == mDM.edm_id) {
                dmIndex = downloadedDMList.lastIndexOf(dmDetailInfo);
            }
        }
    }

    /**
     * Slides the strip back down and fades out the mask over 300 ms; with shouldAnmWithPage the
     * cover flow stays invisible for those 300 ms and then fades in over a further 300 ms, so the
     * newly picked page appears after the strip is gone.
     */
    private void closeBotGallery(boolean shouldAnmWithPage) {
        if (isAnimation) {
            return;
        }

        isAnimation = true;
        botGalleryIsOpen = false;

        AnimatorSet animatorSet = new AnimatorSet();
        // The cover-flow animator running 0 to 0 in as1 holds the pages hidden while the strip
        // closes, before as2 fades them back in.
        if (shouldAnmWithPage) {
            AnimatorSet as1 = new AnimatorSet();
            as1.playTogether(
                    ObjectAnimator.ofFloat(ll_bot, "translationY", -1 * botGalleryItemHeight, 0),
                    ObjectAnimator.ofFloat(fl_mask, "alpha", 1, 0),
                    ObjectAnimator.ofFloat(cf_dm, "alpha", 0, 0)
            );
            AnimatorSet as2 = new AnimatorSet();
            as2.playTogether(
                    ObjectAnimator.ofFloat(cf_dm, "alpha", 0, 1)
            );

            animatorSet.playSequentially(as1, as2);

            as1.setDuration(300);
            as2.setDuration(300);
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ll_bot, "translationY", -1 * botGalleryItemHeight, 0),
                    ObjectAnimator.ofFloat(fl_mask, "alpha", 1, 0)
            );
            animatorSet.setDuration(300);
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding the mask only once the fade ends keeps it catching taps until then; while
                // it is visible, a tap on it calls onClickMask.
                fl_mask.setVisibility(View.GONE);
                ll_bot.clearAnimation();
                fl_mask.clearAnimation();

                isAnimation = false;

                // Switches the footer icon back to the one shown while the strip is closed.
                iv_footer_bar.setImageResource(R.drawable.btn_edm_up);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * Shows the mask, points the strip at the current page without animating, then lifts the strip
     * into view and fades the mask in over 300 ms.
     */
    private void openBotGallery() {
        if (isAnimation) {
            return;
        }

        isAnimation = true;
        botGalleryIsOpen = true;

        fl_mask.setVisibility(View.VISIBLE);
        // Without this the strip would open at whatever thumbnail was selected last time, not the
        // page now on screen.
        gallery_footer.setSelection(cf_dm.getSelectedItemPosition(), false);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(ll_bot, "translationY", 0, -1 * botGalleryItemHeight),
                ObjectAnimator.ofFloat(fl_mask, "alpha", 0, 1)
        );
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimation = false;
                ll_bot.clearAnimation();
                // Switches the footer icon to the one shown while the strip is open.
                iv_footer_bar.setImageResource(R.drawable.btn_edm_down);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * Toggles the strip from botGalleryIsOpen; a tap during a running slide is ignored by the
     * guard in each slide method.
     */
    @OnClick(R.id.iv_footer_bar)
    public void onClickFooter() {
        if (botGalleryIsOpen) {
            closeBotGallery(false);
        } else {
            openBotGallery();
        }
    }

    /**
     * Tapping the dimmed area closes the strip without the page fade.
     */
    @OnClick(R.id.fl_mask)
    public void onClickMask() {
        closeBotGallery(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes the screen after EDMConstant.Dialog_Dismiss_time milliseconds; DMDeleteDirTask calls
     * this after removing the DM's folder.
     */
    public void delayFinish(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        }, EDMConstant.Dialog_Dismiss_time);
    }

    // ----------------- inner class -----------------
    public class RightNavView {
        public View view;
        @BindView(R.id.btn_nav_del)
        ImageButton btnNavDel;

        public RightNavView() {
            view = LayoutInflater.from(BrowseEDMActivity.this).inflate(R.layout.view_nav_edm, null);
            ButterKnife.bind(this, view);
            btnNavDel.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.btn_nav_del)
        public void deleteDM() {
            // Setup stopped early when the DM JSON was missing, so there is nothing to delete.
            if (mDM == null) {
                return;
            }
            // setCancelable(true) together with setCanceledOnTouchOutside(false) lets the back key
            // dismiss the dialog but not a tap outside it.
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.delete_dm_dialog_msg)
                    .setCancelable(true)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            paramDialogInterface.dismiss();
                            // clear ui
                            tv_dm_title.setVisibility(View.GONE);
                            cf_dm.setVisibility(View.GONE);
                            tv_dm_page_number.setVisibility(View.GONE);

                            // return target DM ID to the caller and delete its files
                            String dmId = "";
                            if (dmIndex != -1) {
                                EDMDetailInfo edmDetailInfo = downloadedDMList.get(dmIndex);
                                dmId = String.valueOf(edmDetailInfo.edm_id);
                            }

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString(KEY_DELETE_DM_ID, dmId);
                            intent.putExtras(bundle);
                            // The result is set before the folder is removed, so the caller gets
                            // RESULT_DELETE when the screen closes from delayFinish.
                            setResult(RESULT_DELETE, intent);

                            DMDeleteDirTask task = new DMDeleteDirTask(dmPath, mActivity);
                            // Runs on the shared thread pool so the deletion does not queue behind
                            // other AsyncTasks on the default serial executor.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});

                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Supplies one full-screen page per entry of fileNameList; the listeners above work only from
     * positions, so getItem and getItemId return placeholders.
     */
    public class CoverFlowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fileNameList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // The size is set only when the view is first inflated; recycled views keep it.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.dm_coverflow_item, null);
                holder.iv = view.findViewById(R.id.iv_in_cv);
                ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();
                // size the image to the cover flow item
                lp.width = coverflowItemWidth;
                lp.height = coverflowItemHeight;

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // load image for cover flow
            String uriStr = "file://" + dmPath + fileNameList.get(i);
            ImageHelper.loadImage(mActivity, holder.iv, uriStr);

            return view;
        }

        class ViewHolder {
            public ImageView iv;
        }
    }

    /**
     * Supplies the thumbnail strip, one thumbnail and its page number per entry of fileNameList,
     * so its positions match the cover flow's.
     */
    public class FooterGalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fileNameList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.dm_foot_gallery_item, null);
                holder.iv = view.findViewById(R.id.iv_in_foot_gallery);
                ViewGroup.LayoutParams ivlp = holder.iv.getLayoutParams();
                ivlp.width = botGalleryItemWidth;
                ivlp.height = botGalleryIVHeight;
                holder.tv = view.findViewById(R.id.tv_in_foot_gallery);
                ViewGroup.LayoutParams tvlp = holder.tv.getLayoutParams();
                tvlp.height = botGalleryTVHeight;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // load image for footer gallery
            String uriStr = new String("file://" + dmPath + fileNameList.get(i));
            ImageHelper.loadImage(mActivity, holder.iv, uriStr);
            // Labels are 1-based, matching the "n / total" counter.
            holder.tv.setText((i + 1) + "");

            return view;
        }

        class ViewHolder {
            public ImageView iv;
            public TextView tv;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PAGE_INDEX && data != null) {
            int index = data.getIntExtra(BrowseEDMActivity.PAGE_INDEX, 0);
            cf_dm.setSelection(index, true);
        }
    }
}
