/*
 * Shows a two-column grid of downloaded DMs held in downloadedDMList, and shows a no-data label
 * instead when that list is empty. Each adapter refresh also writes the list to preferences
 * through Utility.saveStoreDMList. The host can hand in the list with setDownloadedDMList before
 * the views exist, because updateAdapter does nothing until onCreateView builds the adapter. Items
 * whose edm_id is missing from Utility.getDMAvailableList are drawn masked with a delete button,
 * and confirming the dialog starts a task on the DM's folder, removes the item and notifies
 * DMListChangeListener. Tapping an available item opens ZoomInZoomOutForDMActivity on that DM's
 * images found on disk.
 */
package com.caldavel.unistyleapp.edm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.EDMConstant;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.common.ZoomInZoomOutForDMActivity;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.helper.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DMDownloadedPageFragment extends Fragment {

	private static final String TAG = "DMDownloadedFragment";
	public static final String ARG_PAGE = "page";
	private FragmentActivity mActivity;
	private LayoutInflater inflater;
	/**
	 * Shared by the adapter, the delete listener and updateDMPref; setDownloadedDMList stores the
	 * caller's reference, so removals here also change the caller's list.
	 */
	private ArrayList<EDMDetailInfo> downloadedDMList = new ArrayList<>();
	public static final int autoScrollAnimationInterval = 1000; 
	private DMListChangeListener mDMListChangeListener;
	private GridDMAdapter adapter;
	private GridView grid_dm;
	/**
	 * Holds the edm_id values that are still available; a grid item whose id is absent is drawn as
	 * expired. It is fetched again on every updateAdapter.
	 */
	private List<Integer> availableDMList = new ArrayList<Integer>();
	private DMDownloadedPageFragment mFragment;
	private int screenHeight;
	private int screenWidth;
	private Gson gson;
	private Preferences mPref;
	private int mPageNumber;
	private TextView tv_no_data;
	public static DMDownloadedPageFragment create() {
		return new DMDownloadedPageFragment();
    }
	
	public void setDMListChangeListener(DMListChangeListener dmListChangeListener){
		this.mDMListChangeListener = dmListChangeListener;
	}
	
	/**
	 * Stores the list itself, not a copy. Called before onCreateView, it only stores the list,
	 * since updateAdapter returns early while adapter is null.
	 */
	public void setDownloadedDMList(ArrayList<EDMDetailInfo> dmList){
		downloadedDMList = dmList;	
		updateAdapter();
	}
	
	/**
	 * Needs onCreateView to have run, because grid_dm and tv_no_data are dereferenced directly.
	 */
	public void displayDMGrid(){
		grid_dm.setVisibility(View.VISIBLE);
		tv_no_data.setVisibility(View.GONE);
		updateAdapter();
	}
	
	public void setNoDataUI(){
		grid_dm.setVisibility(View.GONE);
		tv_no_data.setVisibility(View.VISIBLE);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen size, preferences and the inflater are cached here because onCreateView uses
		// screenWidth for spacing and getView uses the inflater field.
		mActivity = this.getActivity();
		mFragment = this;
		screenHeight = Utility.getScreenHeight(mActivity);
		screenWidth = Utility.getScreenWidth(mActivity);
		mPref = Preferences.getPreferences(mActivity.getApplicationContext());
		inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		gson = new Gson();
    }
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup	fragmentView  = (ViewGroup)inflater.inflate(R.layout.dm_grid_page, container, false);
		tv_no_data = fragmentView.findViewById(R.id.tv_no_data);
		tv_no_data.setText(R.string.no_collected_dm);
		grid_dm =fragmentView.findViewById(R.id.grid_dm);
	    grid_dm.setCacheColorHint(0);
	    grid_dm.setHorizontalSpacing((int)(screenWidth * DMGridFragment.H_SPACE_RATIO));
	   	availableDMList = Utility.getDMAvailableList(getActivity());
	   	adapter = new GridDMAdapter();
	   	grid_dm.setAdapter(adapter);
	   	// A null list leaves both views at their layout defaults, and an empty one shows the
	   	// no-data label.
	   	if(downloadedDMList != null){
	   		if(downloadedDMList.isEmpty()){
	   			setNoDataUI();
	   		}else{
	   			displayDMGrid();
	   		}
	   	}
		
	    return fragmentView;
	}
    
    @Override
    public void onResume(){
    	super.onResume();
    	// Reads availability again and saves the list again on each resume, so the expiry masks
    	// follow the current available list.
    	updateAdapter();
    }
    /**
     * Keeps an item's child views on the item through setTag, so recycled items skip findViewById.
     */
    class ViewHolder {
	    public ImageView iv_mask;
	    public TextView iv_btn;
	    public ImageView iv_picture;
	    public TextView tv_title;
	    public TextView tv_location;
	    public TextView tv_time;
	    public RelativeLayout rl_inner;
	    public ProgressBar pb_download;
	    public TextView tv_expired;
	    
	 }
    public void updateDMPref(){
 	   if(downloadedDMList != null){
 		   Utility.saveStoreDMList(downloadedDMList, mPref, gson, EDMConstant.gStoreName);
 	   }
    }
    /**
     * Does nothing until the adapter exists. Availability is refreshed before notifyDataSetChanged
     * so that getView decides masks against the new list; the list is then saved, so every delete
     * is persisted too.
     */
    public void updateAdapter(){
    	if( adapter != null){
    		if(downloadedDMList.isEmpty()){
   				grid_dm.setVisibility(View.GONE);
   				tv_no_data.setVisibility(View.VISIBLE);
   			}else{
   				grid_dm.setVisibility(View.VISIBLE);
   				tv_no_data.setVisibility(View.GONE);
   			}
    		availableDMList = Utility.getDMAvailableList(getActivity());
    		adapter.notifyDataSetChanged();
    		updateDMPref();
    	}
    }
	class GridDMAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return downloadedDMList.size();
		}

		@Override
		public Object getItem(int position) {
			return downloadedDMList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup viewGrp) {
			ViewHolder vh;
			RelativeLayout ni;
	      // Sizing happens only for newly inflated items; recycled ones keep the sizes set when
	      // they were created.
	      if(view == null){
			vh = new ViewHolder();
			ni = (RelativeLayout)inflater.inflate(R.layout.dm_grid_item, null);
			vh.rl_inner = ni.findViewById(R.id.rl_inner);
			ViewGroup.LayoutParams rll = vh.rl_inner.getLayoutParams();
			rll.width = (int)(screenWidth * DMGridFragment.PICTURE_RATIO);
			int width = (int)(screenWidth * DMGridFragment.PICTURE_RATIO);
			// Gives a page ratio of about 1 to 1.414: a width of 400 gives 565.6, truncated to
			// 565. The picture, mask and expired label all get this size, so the mask covers the
			// picture exactly.
			int height = (int)(rll.width * 1.414F);
			
			vh.iv_picture = ni.findViewById(R.id.iv_picture);
			ViewGroup.LayoutParams lp = vh.iv_picture.getLayoutParams();
			lp.width = width;
			lp.height= height;
			
			vh.iv_mask = ni.findViewById(R.id.iv_mask);
			lp = vh.iv_mask.getLayoutParams();
			lp.width = width;
			lp.height= height;
			
			vh.tv_expired = ni.findViewById(R.id.tv_expired);
			lp = vh.tv_expired.getLayoutParams();
			lp.width = width;
			lp.height= height;
			
			vh.iv_btn = ni.findViewById(R.id.iv_btn);
			vh.iv_btn.setText(R.string.delete);
			lp = vh.iv_btn.getLayoutParams();
			((RelativeLayout.LayoutParams) lp).width = (int)(screenWidth * DMGridFragment.PICTURE_RATIO);
			
			vh.pb_download = ni.findViewById(R.id.pb_download);
			vh.pb_download.setVisibility(View.GONE);
			
			vh.tv_title =ni.findViewById(R.id.tv_title);
			vh.tv_location =ni.findViewById(R.id.tv_location);
			vh.tv_time =ni.findViewById(R.id.tv_time);
			ni.setTag(vh);
	      }else{
	        ni = (RelativeLayout) view;
			vh = (ViewHolder)view.getTag();
	      }
	      // Column 0 is the left column and column 1 the right.
	      int col =  (position%2);
	      // Rows are position/2. With 5 items, (5-1)/2 = 2, so only position 4 is in the last row;
	      // with 4 items, positions 2 and 3 are.
	      int paddingInPx = (int)(Utility.getScreenWidth(mActivity) * DMGridFragment.H_SPACE_RATIO);
	      // the last row also gets bottom padding
	      if((downloadedDMList.size()-1)/2 == (position)/2){
	    	  ni.setPadding(0, paddingInPx, 0, paddingInPx);
	      }else{
	    	  ni.setPadding(0, paddingInPx, 0, 0);
	      }
	      // align both columns towards the middle of the grid
	      if(col == 1){
	 	    ni.setGravity(Gravity.LEFT);
	 	   }else{
	 	    ni.setGravity(Gravity.RIGHT);
	 	   }
		  
		  EDMDetailInfo dm = downloadedDMList.get(position);
	      if(dm.title == null){
	    	  dm.title = dm.title;
	      }
	      if(dm.cover_img_url == null){
	    	  dm.cover_img_url = new String("");
	      }
	      if(dm.store_name ==null){
	    	  dm.store_name = new String("");
	      }
	      if(dm.subtitle == null){
	    	  dm.subtitle = new String("");
	      }
		  
		  // An edm_id missing from availableDMList marks the DM as expired: the mask, delete
		  // button and label show, and a tap asks to delete it instead of opening it.
		  if(!availableDMList.contains(dm.edm_id)){
			
			  vh.iv_mask.setVisibility(View.VISIBLE);
			  vh.iv_btn.setVisibility(View.VISIBLE);
			  vh.tv_expired.setVisibility(View.VISIBLE);
			  
		      vh.iv_picture.setOnClickListener(new View.OnClickListener(){
		      
				  @Override
				  public void onClick(View view) {
					// Reads the position at click time from the tag set below, so a recycled view
					// acts on the item it currently shows.
					int tag = (int) view.getTag();
					genDeleteDMDialog(tag);
				  }
		      });
	      }else{
	      vh.iv_mask.setVisibility(View.GONE);
		  vh.iv_btn.setVisibility(View.GONE);
		  vh.tv_expired.setVisibility(View.GONE);
		  vh.iv_picture.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The images are read from the app's external files directory, so the viewer opens
				// only when external storage is mounted.
				Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
				if(isSDPresent){
					int tag = (int) view.getTag();
					EDMDetailInfo availableEDM = downloadedDMList.get(tag);
					startZoomInOutActivity(availableEDM);
				}else{
					Utility.showDialog(mActivity,R.string.sdcard_not_avaliable_msg);
				}
			}
	      });
	      }
	      // Set on every bind, because both click handlers index downloadedDMList with this tag.
	      vh.iv_picture.setTag(new Integer(position));
	      ImageHelper.loadImage(mActivity,vh.iv_picture,dm.cover_img_url);
		  vh.tv_title.setText(dm.title);
		  vh.tv_location.setText(dm.title);
		  vh.tv_time.setText(dm.subtitle);
		  return ni;
		}
		
	}
	
	/**
	 * Confirm action for one grid item; the position is captured when the dialog is built.
	 */
	class DeleteDMOnClickListener implements DialogInterface.OnClickListener {
        
		int position;
		
		DeleteDMOnClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The item is fetched before removal because its edm_id is needed for the folder path.
			EDMDetailInfo dm = downloadedDMList.get(position);
			String dir = mActivity.getExternalFilesDir("")+getString(R.string.dm_path)+EDMConstant.gStoreCode+"/"+dm.edm_id;
			// The folder task runs on the thread pool, and the list is changed right away without
			// waiting for that task.
			new DMDeleteDirInGridTask(dir,mActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);							
			downloadedDMList.remove(dm);
			// Informs the host first; updateAdapter then redraws the grid and saves the shortened
			// list.
			mDMListChangeListener.change();
			updateAdapter();
		}
	}
	
	private void genDeleteDMDialog(int position){
		AlertDialog dialog = new AlertDialog.Builder(mActivity)
				.setTitle(R.string.hint)
				.setMessage(R.string.delete_dm_dialog_msg)
				.setCancelable(true)
				.setPositiveButton(R.string.confirm, new DeleteDMOnClickListener(position))
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		            }
		        })
				.create();
	  		// Touching outside does not close the dialog, while the buttons and, since it is
	  		// cancelable, the back key still do.
	  		dialog.setCanceledOnTouchOutside(false);
	  		dialog.show();
	}
	
	public interface DMListChangeListener{
		public void change();
	}
	
	/**
	 * Builds the DM folder path the same way the delete listener does, with a trailing slash
	 * added, and hands it to the viewer along with the matched file names.
	 */
	private void startZoomInOutActivity(EDMDetailInfo availableEDM){
		String storeCode = EDMConstant.gStoreCode;
		String dmFolderPath = mActivity.getExternalFilesDir("")+getString(R.string.dm_path)+storeCode+"/"+availableEDM.edm_id+"/";
	    final File parentFolder = new File(dmFolderPath);
	    String[] allFiles = {};
	    // If the folder does not exist, allFiles stays empty and the viewer receives an empty
	    // list.
	    if(parentFolder.isDirectory()){
	    	allFiles = parentFolder.list();       //allFiles含有所有的檔案名
	    }
		ArrayList<String> filesToBeDisplayed = new ArrayList<String>();
		// keep only the images of this DM that exist on disk
		for(String s: availableEDM.images){
			// Matches by file name only. The order follows availableEDM.images, and a name listed
			// twice there is added twice.
			String fileName = Utility.getSuffixString(s,"/");
			int size = allFiles.length;
			for(int j=0;j<size;j++){ 
			    if(fileName.equals(allFiles[j])){
			    	filesToBeDisplayed.add(allFiles[j]);
			    }
		   }
		}
		// Opens the viewer at the first matched image.
		ZoomInZoomOutForDMActivity.launch(getActivity(),dmFolderPath,filesToBeDisplayed,0);
	}
}
