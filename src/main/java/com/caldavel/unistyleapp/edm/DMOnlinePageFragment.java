/*
 * Shows a two-column grid of DMs fetched from a network list and tracks each entry's download
 * state: not downloaded, downloading or finished. onCreateView builds the grid and starts
 * performEDMListRequest. On success, setViews matches each entry against downloadedDMList
 * (supplied through setDownloadedDMList) and against the in-progress downloads saved in
 * preferences, and resumes any that are incomplete. processResponse then shows the grid. A tap on
 * a cell starts, cancels or opens a DM depending on its status, and DMDownloadListener feeds
 * progress into updatePB and failures into resetDMStatus. The SpiceManager runs from onStart to
 * onStop, and onStop first saves the entries still downloading so a later setViews can restore
 * them.
 */
package com.caldavel.unistyleapp.edm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.exception.RequestCancelledException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgress;
import com.octo.android.robospice.request.listener.RequestProgressListener;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.edm.common.EDMConstant;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.edm.common.ZoomInZoomOutForDMActivity;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailInfo;
import com.caldavel.unistyleapp.edm.edmnetwork.EDMDetailResponse;
import com.caldavel.unistyleapp.helper.ImageHelper;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.GetEDMCMSRequest;
import com.caldavel.unistyleapp.network.response.EDMResponse;
import com.caldavel.unistyleapp.utilities.Logger;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DMOnlinePageFragment extends Fragment {
	private static final String TAG = "DMOnlinePageFragment";
	/**
	 * Prefix of the SpiceManager cache key; addDownloadRequest appends the edm id, so id 42 gives
	 * "feds_dm_key_42".
	 */
	public static final String DM_KEY = "feds_dm_key_";
	/**
	 * Preference key for the saved in-progress list; "_" plus the current store name is appended
	 * so each store keeps its own list.
	 */
	public static final String DOWNLOADING_DM_LIST_KEY = "downloading_dm_list_key";
	public static final String ARG_PAGE = "page";
	public static final int autoScrollAnimationInterval = 1000;
	/**
	 * Held as given by setDownloadedDMList, so entries appended here by setViews, updateAdapter
	 * and updateView are visible to whoever passed the list in; getDM needs it to be set.
	 */
	public ArrayList<EDMDetailInfo> downloadedDMList;
	private FragmentActivity mActivity;
	private EDMResponse edmResponse;
	private int screenWidth;
	private int screenHeight;
	private TextView tv_no_data;
	private ProgressBar non_block_pb;
	private SpiceManager spiceManager;
	/**
	 * Grid positions are indexes into this list, and the adapter reads the field directly, so
	 * replacing it in onSuccess takes effect at the next notifyDataSetChanged.
	 */
	private ArrayList<EDMListInfo> edmList = new ArrayList<EDMListInfo>();
	private GridView grid_dm;
	private GridDMAdapter adapter;
	private LayoutInflater inflater;
	private UpdateCallback callback;
	private DMListChangeListener mDMListChangeListener;
	/**
	 * Keeps at most one download error dialog on screen; it is set when the dialog is shown and
	 * cleared when the dialog is confirmed or cancelled.
	 */
	private boolean isDMErrorDialogExist = false;
	private Preferences mPref;
	private Gson gson;
	private DMOnlinePageFragment mFragment;

	/**
	 * The callback is run at the end of displayDMGrid, after the available ids are saved.
	 */
	public void setOnCallBack(UpdateCallback cb) {
		callback = cb;
	}

	public static DMOnlinePageFragment create() {
		return new DMOnlinePageFragment();
	}

	/**
	 * The manager is bound to the service class here but does no work until start is called in
	 * onStart.
	 */
	public DMOnlinePageFragment() {
		spiceManager = new SpiceManager(
				TweeterJsonSpringAndroidSpiceService.class);
	}

	/**
	 * The cache key is built from the edm id, and outputPath becomes the listener's mDMname, which
	 * is the name shown in the download error message; viewposition picks the row that a failure
	 * resets.
	 */
	public void addDownloadRequest(MyBinaryRequest request, int edm_id,
			String outputPath, int viewposition) {
		spiceManager.execute(request, DM_KEY + edm_id, -1L, new DMDownloadListener(edm_id, outputPath, viewposition));
	}

	/**
	 * Brings statuses in line with the shared state: a finished entry whose DM is no longer in
	 * downloadedDMList goes back to not downloaded, and a downloading entry whose request reports
	 * isComplete becomes finished and is added once. It runs on every resume.
	 */
	public void updateAdapter() {
		for (EDMListInfo dm : edmList) {
			if (getDM(dm.edm_id) == null && dm.status == EDMListInfo.STATUS_FINISHED)// deleted from dm list..
				dm.status = EDMListInfo.STATUS_NOT_DOWNLOAD;
			if (dm.status == EDMListInfo.STATUS_DOWNLOADING && dm.request.isComplete) {
				dm.status = EDMListInfo.STATUS_FINISHED;
				if (getDM(dm.edm_id) == null)
					downloadedDMList.add(dm.dm);
			}
		}

		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	public void setDMListChangeListener(DMListChangeListener mDMListChangeListener) {
		this.mDMListChangeListener = mDMListChangeListener;
	}
	
	/**
	 * Must be called before the list request returns, because getDM walks this list during
	 * setViews.
	 */
	public void setDownloadedDMList(ArrayList<EDMDetailInfo> downloadedDMList) {
		this.downloadedDMList = downloadedDMList;
	}

	/**
	 * Caches the activity, screen size, preferences, inflater and Gson; onCreateView and the
	 * adapter read these, and the lifecycle runs onCreate first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		mFragment = this;
		screenHeight = Utility.getScreenHeight(mActivity);
		screenWidth = Utility.getScreenWidth(mActivity);
		mPref = Preferences.getPreferences(mActivity.getApplicationContext());
		inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		gson = new Gson();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.dm_grid_page, container, false);
		tv_no_data = rootView.findViewById(R.id.tv_no_data);
		tv_no_data.setText(R.string.no_recent_dm_msg);
		grid_dm = rootView.findViewById(R.id.grid_dm);
		grid_dm.setCacheColorHint(Color.TRANSPARENT);
		grid_dm.setHorizontalSpacing((int) (screenWidth*DMGridFragment.H_SPACE_RATIO));
		non_block_pb = rootView.findViewById(R.id.non_block_pb);
		adapter = new GridDMAdapter();
		grid_dm.setAdapter(adapter);
		tv_no_data = rootView.findViewById(R.id.tv_no_data);
		// The list is fetched again each time the view is created.
		performEDMListRequest();
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		spiceManager.start(mActivity);
	}

	@Override
	public void onStop() {
		// Saving comes before the manager is stopped so entries still marked downloading are
		// recorded.
		saveDownlaodingDM();
		if (spiceManager.isStarted()) {
			spiceManager.shouldStop();
		}
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateAdapter();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only entries that are downloading and already have a detail object are saved, as JSON under
	 * the per-store key. When nothing qualifies, an empty JSON list is still written, which
	 * replaces the earlier record.
	 */
	private void saveDownlaodingDM() {
		ArrayList<EDMDetailInfo> saveList = new ArrayList<EDMDetailInfo>();
		if (edmList == null) {
			return;
		}
		for (EDMListInfo dm : edmList) {
			if (dm.status == EDMListInfo.STATUS_DOWNLOADING && dm.dm != null) {
				saveList.add(dm.dm);
			}
		}
		String temp = gson.toJson(saveList);
		mPref.setValue(DOWNLOADING_DM_LIST_KEY + "_" + EDMConstant.gStoreName, temp);
	}
	
	/**
	 * Reads back what saveDownlaodingDM wrote for the current store; a missing value or malformed
	 * JSON yields an empty list.
	 */
	public ArrayList<EDMDetailInfo> getDownlaodingDM() {
		String json = mPref.getString(DOWNLOADING_DM_LIST_KEY + "_" + EDMConstant.gStoreName);
		ArrayList<EDMDetailInfo> ret = new ArrayList<EDMDetailInfo>();
		Type listType = new TypeToken<Collection<EDMDetailInfo>>() {
		}.getType();
		if (json != null) {
			try {
				List<EDMDetailInfo> list = gson.fromJson(json, listType);
				ret = new ArrayList<EDMDetailInfo>(list);
			} catch (JsonSyntaxException e) {
				ret = new ArrayList<EDMDetailInfo>();
			}
		}
		return ret;
	}

	/**
	 * The change listener is called without a null check, so setDMListChangeListener must have
	 * been called before a list arrives. The ids of all listed DMs are then saved through
	 * Utility.saveDMAvailablelList.
	 */
	public void displayDMGrid(ArrayList<EDMListInfo> edmList) {
		grid_dm.setVisibility(View.VISIBLE);
		tv_no_data.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		mDMListChangeListener.change();
		List<Integer> dm_available = new ArrayList<Integer>();
		for (EDMListInfo edm : edmList) {
			dm_available.add(edm.edm_id);
		}
		Utility.saveDMAvailablelList(dm_available, getActivity());
		if (callback != null) {
			callback.onUpdate();
		}
	}

	public void setNoDataUI() {
		grid_dm.setVisibility(View.GONE);
		tv_no_data.setVisibility(View.VISIBLE);
	}

	/**
	 * The row's status and progress are reset wherever it is, so an off-screen row shows download
	 * when it scrolls back in. getChildAt takes an index counted from the first visible row. For
	 * example, position 7 with first visible position 4 is child 3.
	 */
	public void resetDMStatus(int position) {
		// The request is cancelled before the status is cleared, so a late progress update is not
		// tied to a row that already shows download.
		stopDMDownload(position);
		EDMListInfo edmItem = edmList.get(position);
		edmItem.status = EDMListInfo.STATUS_NOT_DOWNLOAD;
		edmItem.pb_progress = 0;
		int visibleFirstPosition = grid_dm.getFirstVisiblePosition();
		int visibleLastPosition = grid_dm.getLastVisiblePosition();
		if (position >= visibleFirstPosition && position <= visibleLastPosition) {
			View childView = grid_dm.getChildAt(position - visibleFirstPosition);
			ViewHolder holder = (ViewHolder) childView.getTag();
			holder.pb_download.setProgress(0);
			holder.pb_download.setVisibility(View.GONE);
			holder.iv_btn.setText(R.string.download);
		}
	}

	/**
	 * A position outside edmList, such as the -1 from onRequestProgressUpdate when no id matches,
	 * is ignored. The value is stored in the item so an off-screen row shows it when getView runs.
	 * A visible row is redrawn through updateView, which turns a value of 100 into finished.
	 */
	public void updatePB(int position, int process) {
		int visibleFirstPosition = grid_dm.getFirstVisiblePosition();
		int visibleLastPosition = grid_dm.getLastVisiblePosition();
		if (edmList != null && edmList.size() > position && position >= 0) {
			EDMListInfo edmItem = edmList.get(position);
			edmItem.pb_progress = process;
			if (position >= visibleFirstPosition && position <= visibleLastPosition) {
				View childView = grid_dm.getChildAt(position - visibleFirstPosition);
				ViewHolder holder = (ViewHolder) childView.getTag();
				adapter.updateView(holder, edmItem);
			}
		}
	}

	/**
	 * Acts only when the row is on screen: it resets the row's progress bar, marks the entry
	 * downloading and queues AddDownLoadQueueTask on the thread pool with the images edmResponse
	 * returns for that position. For an off-screen position nothing changes.
	 */
	public void downloadDM(EDMResponse edmResponse, int position) {
		int visibleFirstPosition = grid_dm.getFirstVisiblePosition();
		int visibleLastPosition = grid_dm.getLastVisiblePosition();
		if (position >= visibleFirstPosition && position <= visibleLastPosition) {
			View childView = grid_dm.getChildAt(position - visibleFirstPosition);
			ViewHolder holder = (ViewHolder) childView.getTag();
			holder.pb_download.setProgress(0);
			holder.pb_download.setVisibility(View.VISIBLE);
			holder.iv_btn.setText(R.string.cancel);
			holder.iv_btn.setVisibility(View.VISIBLE);
			EDMListInfo edmItem = edmList.get(position);
			edmItem.status = EDMListInfo.STATUS_DOWNLOADING;// downloading
			AddDownLoadQueueTask task = new AddDownLoadQueueTask(edmResponse.getEDMImage(position), edmItem, getActivity(), position, this);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Returns early when the request is already cancelled, so a second cancel is not sent.
	 */
	private void stopDMDownload(int position) {
		EDMListInfo info = edmList.get(position);
		if (info == null || info.request.isCancelled()) {
			return;
		}
		info.request.cancel();
	}

	/**
	 * Linear search by edm_id; null means the DM is not in the downloaded list.
	 */
	public EDMDetailInfo getDM(int edm_id) {
		for (EDMDetailInfo dm : downloadedDMList) {
			if (dm.edm_id == edm_id) {
				return dm;
			}
		}
		return null;
	}

	/**
	 * Fetches the list for the current store id asynchronously with Retrofit, showing the
	 * non-blocking spinner meanwhile; when offline, only the network notice is shown.
	 */
	private void performEDMListRequest() {
		non_block_pb.setVisibility(View.VISIBLE);
		Logger.d("performEDMListRequest code=" + EDMConstant.gStoreCode);
		if (NetworkManager.isOnline(getActivity())) {
			GetEDMCMSRequest request = new GetEDMCMSRequest(String.valueOf(EDMConstant.gStoreId));
			Call<EDMResponse> call = request.loadDataFromNetwork();
			call.enqueue(new Callback<EDMResponse>() {

				@Override
				public void onResponse(Call<EDMResponse> call, final Response<EDMResponse> response) {
					non_block_pb.setVisibility(View.GONE);
					// With no body there is nothing to show, and the grid keeps its previous
					// contents.
					if (response == null || response.body() == null) {
						return;
					}
					RC.handleCommonRC(getActivity(),
							response.body().getRC(),
							response.body().getRM(), true, new RC.CallBack() {

								@Override
								public void onSuccess() {

									edmList = response.body().getEDMList();
									if (edmList != null) {
										// setViews runs before processResponse so every entry has
										// its status before the grid is drawn.
										setViews();
										processResponse(response.body());
										edmResponse = response.body();
									}
									else setNoDataUI();
								}

								@Override
								public void onFail() {
									
								}
							});
					
				}

				@Override
				public void onFailure(Call<EDMResponse> call, Throwable t) {
					non_block_pb.setVisibility(View.GONE);
					
				}
				
			});
		} else {
			NetworkManager.showNetworkNotAvaliable(getActivity());
		}
	}

	/**
	 * Each entry is found in downloadedDMList first; if present it is finished and its detail gets
	 * the entry's store name and cover URL. Otherwise the saved in-progress list is checked: if
	 * every image is on disk the entry becomes finished and is added to downloadedDMList, else its
	 * download is queued again. Entries in neither list stay not downloaded. The position comes
	 * from indexOf, which returns the first equal element.
	 */
	private void setViews() {
		ArrayList<EDMDetailInfo> allDownloadingDMList = getDownlaodingDM();
		for (EDMListInfo info : edmList) {
			int position = edmList.indexOf(info);
			EDMDetailInfo dm = getDM(info.edm_id);
			if (dm == null) {
				info.status = EDMListInfo.STATUS_NOT_DOWNLOAD;
				for (EDMDetailInfo ddm : allDownloadingDMList) {
					if (info.edm_id == ddm.edm_id) {
						if (checkDMCompleteness(ddm.edm_id, ddm.getImages(),getActivity())) {
							info.status = EDMListInfo.STATUS_FINISHED;
							info.dm = ddm;
							downloadedDMList.add(ddm);
							break;
						} else {
							info.status = EDMListInfo.STATUS_DOWNLOADING;
							info.dm = ddm;
							AddDownLoadQueueTask task = new AddDownLoadQueueTask(
									ddm.getImages(), info, getActivity(), position, this);
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							break;
						}
					}
				}

			} else {
				info.status = EDMListInfo.STATUS_FINISHED;
				info.dm = dm;
				info.dm.store_name = info.store_name;
				info.dm.cover_img_url = info.image_url;
			}
		}
	}

	/**
	 * The folder is the DM root path plus store code plus "/" plus the id. Each image URL is
	 * reduced with Utility.getSuffixString on "/" and looked up among the folder's file names. A
	 * missing folder gives false, and an empty image list in an existing folder gives true.
	 */
	public boolean checkDMCompleteness(int dm_id, ArrayList<String> images, Context context) {
		String dir = Utility.getDMRootPath(context) + EDMConstant.gStoreCode + "/"
				+ dm_id;
		File folder = new File(dir);
		if (folder.isDirectory()) {
			String[] content = folder.list();
			for(String image : images){
				String suffix = Utility.getSuffixString(image, "/");
				if(!Arrays.asList(content).contains(suffix))return false;
			}
			return true;
		}else return false;
	}

	/**
	 * A null or empty list shows the no-data text instead of the grid.
	 */
	protected void processResponse(EDMResponse body) {
		if (body.getEDMList() == null || body.getEDMList().isEmpty()) {
			setNoDataUI();
			return;
		}
		displayDMGrid(edmList);
	}

	/**
	 * Stored as the tag of each cell's root layout; resetDMStatus, updatePB, downloadDM and the
	 * click listener recover it from the cell view.
	 */
	class ViewHolder {
		public RelativeLayout rl_inner;
		public ImageView iv_picture;
		public ImageView iv_mask;
		public TextView iv_btn;
		public ProgressBar pb_download;
		public TextView tv_title;
		public TextView tv_location;
		public TextView tv_time;
	}

	/**
	 * On success with the success code it stamps the current store name and the entry's cover URL
	 * on the returned detail and attaches it to the entry; on failure it switches to the no-data
	 * view and shows a network error dialog.
	 */
	private final class GetEDMDetailRequestListener implements
			RequestListener<EDMDetailResponse> {
		private int position;
		private EDMListInfo edmItem;

		GetEDMDetailRequestListener(EDMListInfo edmItem, int position) {
			this.edmItem = edmItem;
			this.position = position;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			setNoDataUI();
			UniUtility.showCommonDialog(getActivity(),
					getString(R.string.network_error));
		}

		@Override
		public void onRequestSuccess(EDMDetailResponse result) {
			if (result != null && result.RC.equals(RC.RC_SUCCESS)) {
				if (result.results != null
						&& result.results.edm_images_info != null) {
					result.results.edm_images_info.store_name = EDMConstant.gStoreName;
					result.results.edm_images_info.cover_img_url = edmItem.getImageUrl();
					edmItem.dm = result.results.edm_images_info;
				}
			}
		}

	}

	private void performEDMDetailRequest(EDMListInfo edmItem, int edm_id, int position) {
		Toast.makeText(getActivity(), "get EDM detail", Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Requires mounted external storage. The position comes from the tag set in getView, and the
	 * picture's grandparent is the cell layout carrying the ViewHolder.
	 */
	private View.OnClickListener gridClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Boolean isSDPresent = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (!isSDPresent) {
				Utility.showDialog(mActivity, R.string.sdcard_not_avaliable_msg);
				return;
			}
			int position = (Integer) v.getTag();
			EDMListInfo edmItem = edmList.get(position);
			View btnContainer = (View) v.getParent().getParent();
			switch (edmItem.status) {
			// The progress is reset before downloadDM so a stale value from an earlier attempt is
			// not shown.
			case EDMListInfo.STATUS_NOT_DOWNLOAD:// Download;
				edmItem.pb_progress = 0;
				downloadDM(edmResponse, position);
				break;
			case EDMListInfo.STATUS_DOWNLOADING:// Downloading;
				stopDMDownload(position);
				ViewHolder holder = (ViewHolder) btnContainer.getTag();
				holder.pb_download.setProgress(0);
				holder.pb_download.setVisibility(View.GONE);
				holder.iv_btn.setText(R.string.download);
				edmList.get(position).status = EDMListInfo.STATUS_NOT_DOWNLOAD;// download
				break;
			// The viewer receives only files that exist in the folder, in the order of edm.images,
			// and starts at index 0; with no folder the list is empty.
			case EDMListInfo.STATUS_FINISHED:// Downloaded;
				EDMDetailInfo edm = edmList.get(position).dm;
				String dir = mActivity.getExternalFilesDir("")
						+ getString(R.string.dm_path) + EDMConstant.gStoreCode
						+ "/"+ edm.edm_id+"/";
				File folder = new File(dir);
				String[] content = new String[0];
				if (folder.isDirectory()) {
					content = folder.list();
				}
				ArrayList<String> images = new ArrayList<String>();
				for(String image : edm.images){
					String suffix = Utility.getSuffixString(image, "/");
					for(String str : content){
						if(suffix.equals(str))images.add(str);
					}
				}
				ZoomInZoomOutForDMActivity.launch(getActivity(), dir, images, 0);
				break;
			}
		}
	};

	/**
	 * Every item id is 0.
	 */
	class GridDMAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return edmList.size();
		}

		@Override
		public Object getItem(int position) {
			return edmList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			RelativeLayout layout;
			ViewHolder holder = null;

			if (view == null) {
				holder = new ViewHolder();
				layout = (RelativeLayout) inflater.inflate(
						R.layout.dm_grid_item, null);
				holder.rl_inner = layout.findViewById(R.id.rl_inner);

				holder.rl_inner.getLayoutParams().width = (int)(screenWidth*DMGridFragment.PICTURE_RATIO);
				holder.iv_picture = layout.findViewById(R.id.iv_picture);
				ViewGroup.LayoutParams iv_params = holder.iv_picture.getLayoutParams();
				iv_params.width = (int) (screenWidth*DMGridFragment.PICTURE_RATIO);
				iv_params.height = (int) (iv_params.width * (float) 1.414);

				holder.iv_btn = layout.findViewById(R.id.iv_btn);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.iv_btn
						.getLayoutParams();
				params.width = (int) (screenWidth*DMGridFragment.PICTURE_RATIO);
				
				holder.pb_download = (ProgressBar) layout
						.findViewById(R.id.pb_download);
				RelativeLayout.LayoutParams pb_params = (RelativeLayout.LayoutParams) holder.pb_download
						.getLayoutParams();
				pb_params.topMargin = (int) (screenWidth*DMGridFragment.PICTURE_RATIO)/2-Utility.dp2px(mActivity, 10);
				pb_params.width = (int) (screenWidth*DMGridFragment.PICTURE_RATIO)-Utility.dp2px(mActivity, 20);

				holder.tv_title = layout.findViewById(R.id.tv_title);
				holder.tv_location = layout.findViewById(R.id.tv_location);
				holder.tv_time = layout.findViewById(R.id.tv_time);
				layout.setTag(holder);
				
				holder.iv_mask = layout.findViewById(R.id.iv_mask);
				ViewGroup.LayoutParams iv_mask_params = holder.iv_mask.getLayoutParams();
				iv_mask_params.width = (int) (screenWidth*DMGridFragment.PICTURE_RATIO);
				iv_mask_params.height =  (int) (iv_mask_params.width * (float) 1.414);

			} else {
				layout = (RelativeLayout) view;
				holder = (ViewHolder) view.getTag();
			}
			
			// Dynamic padding by last item
			int alignFactor = position%2;//left = 0; right = 1;
			int topBottom = (int)(Utility.getScreenWidth(mActivity)*DMGridFragment.H_SPACE_RATIO);
			if((edmList.size()-1)/2 == position/2){//last pair
				layout.setPadding(0, topBottom, 0, topBottom);
			}else{
				layout.setPadding(0, topBottom, 0, 0);
			}
			// Odd positions (right column) align left and even positions align right, so each pair
			// leans toward the middle.
			if(alignFactor == 1){
				layout.setGravity(Gravity.LEFT);
			}else{
				layout.setGravity(Gravity.RIGHT);
			}

			//status : 0=download;1=downloading;2=downloaded
			EDMListInfo edm = edmList.get(position);
			updateView(holder, edm);
				
			// The click listener reads this position back to find the entry.
			holder.iv_picture.setTag(new Integer(position));
			holder.iv_picture.setOnClickListener(gridClickListener);
			
			ImageHelper.loadImage(mActivity, holder.iv_picture, edm.getImageUrl());
			holder.tv_title.setText(edm.title);
			holder.tv_location.setText(edm.title);
			holder.tv_time.setText(edm.getSubtitle());
			return layout;
		}

		/**
		 * Redraws a cell from the entry's status. Reaching 100 while downloading is where a
		 * download becomes finished: the entry's detail is appended to downloadedDMList and the
		 * change listener is told.
		 */
		public void updateView(ViewHolder holder, EDMListInfo edmItem) {
			if (edmItem.status == EDMListInfo.STATUS_FINISHED) {
				holder.iv_mask.setVisibility(View.GONE);
				holder.pb_download.setVisibility(View.INVISIBLE);
				holder.iv_btn.setVisibility(View.INVISIBLE);
			} else if (edmItem.status == EDMListInfo.STATUS_DOWNLOADING) {
				int progress = edmItem.pb_progress;
				if (progress == 100) {
					holder.iv_mask.setVisibility(View.GONE);
					holder.pb_download.setVisibility(View.INVISIBLE);
					holder.iv_btn.setVisibility(View.INVISIBLE);
					edmItem.status = EDMListInfo.STATUS_FINISHED;
					downloadedDMList.add(edmItem.dm);
					if(mDMListChangeListener != null)mDMListChangeListener.change();
				} else {
					holder.iv_mask.setVisibility(View.VISIBLE);
					holder.pb_download.setProgress(progress);
					holder.pb_download.setVisibility(View.VISIBLE);
					holder.iv_btn.setText(R.string.cancel);
					holder.iv_btn.setVisibility(View.VISIBLE);
				}
			} else {
				holder.iv_mask.setVisibility(View.GONE);
				holder.pb_download.setVisibility(View.INVISIBLE);
				holder.iv_btn.setText(R.string.download);
				holder.iv_btn.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Run after the grid is shown.
	 */
	public interface UpdateCallback {
		public void onUpdate();
	}
	
	/**
	 * Called when the grid is shown and when a download reaches 100.
	 */
	public interface DMListChangeListener {
		public void change();
	}

	/**
	 * Each instance serves one request; mDMid is used to find the row for progress, while
	 * viewposition, fixed at creation, is the row that failure and success use.
	 */
	private class DMDownloadListener implements
			RequestListener<InputStream>, RequestProgressListener {
		int mDMid;
		String mDMname;
		private final int viewposition;

		private DMDownloadListener(int dmId, String dmName, int viewposition) {
			this.mDMid = dmId;
			this.mDMname = dmName;
			this.viewposition = viewposition;
		}

		/**
		 * A cancellation shows no dialog, and a cause of OutOfSpaceException picks the
		 * out-of-space text over the generic error. The row is reset in every case, cancellation
		 * included.
		 */
		public void onRequestFailure(SpiceException spiceException) {
			if (!(spiceException instanceof RequestCancelledException)) {
				String errMsg = spiceException.getCause() instanceof OutOfSpaceException ? getString(R.string.sdcard_out_of_space_msg)
						: getString(R.string.download_dm_error, mDMname);
				if (!isDMErrorDialogExist) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity)
							.setTitle(R.string.hint)
							.setMessage(errMsg)
							.setCancelable(true)
							.setPositiveButton(R.string.confirm,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											isDMErrorDialogExist = false;
										}
									});
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
							isDMErrorDialogExist = false;
						}
					});
					AlertDialog downlaod_error = dialog.create();
					downlaod_error.setCanceledOnTouchOutside(false);//disable dismissing by touching outside;
					downlaod_error.show();
					isDMErrorDialogExist = true;
				}
			}
			resetDMStatus(viewposition);
		}

		/**
		 * Reporting 100 lets updateView switch a visible row to finished.
		 */
		public void onRequestSuccess(final InputStream result) {
			updatePB(viewposition, 100);
		}

		@Override
		public void onRequestProgressUpdate(RequestProgress progress) {
			int targetPostion = -1;
			for (EDMListInfo edm : edmList) {
				if (edm.edm_id == mDMid) {
					targetPostion = edmList.indexOf(edm);
				}
			}
			updatePB(targetPostion, (int) (progress.getProgress() * 100));
		}

	}

}
