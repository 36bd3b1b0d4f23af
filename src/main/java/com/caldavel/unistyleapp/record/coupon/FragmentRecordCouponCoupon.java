/*
 * Shows one tab's list of history rows and grows it page by page. The initial list arrives through
 * arguments, and setData turns each entry into a DataCouponRecord, keeping only entries whose
 * amount for this page's type is not "0". When the last row becomes visible, the page asks its
 * Callback for the next server page and sets isLoading so it asks only once. reloadData later
 * appends the new page, clears the flag and refreshes the list adapter.
 */
package com.caldavel.unistyleapp.record.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataCouponRecord;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.model.RemainCardHistory;

import java.util.ArrayList;

public class FragmentRecordCouponCoupon extends BaseFragment {

    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.txtNoData)
    TextView txtNoData;

    /**
     * 0 selects getSale_amt and 1 selects getRec_sale_amt; the value is read from the arguments in
     * onCreateView.
     */
    private int type = 0;
    private RecordCouponListAdapter workAD;
    /**
     * Rows accumulate across pages, because setData only adds to this list. The list adapter holds
     * this same object.
     */
    private ArrayList<DataCouponRecord> workList;

    /**
     * Set when the next page is requested and cleared only by reloadData, so reaching the end asks
     * once per page.
     */
    private boolean isLoading = false;
    private Callback callback;
    public void setOnCallBack(Callback callback) {
        this.callback = callback;
    }

    /**
     * Appends rather than replaces. It needs workAD, so it must run after onCreateView has built
     * the views.
     */
    public void reloadData(ArrayList<RemainCardHistory> list) {
        isLoading = false;
        setData(list);
        workAD.notifyDataSetChanged();
    }

    /**
     * Both tabs receive the same list, stored as a Serializable argument that onCreateView reads
     * back.
     */
    public static FragmentRecordCouponCoupon newInstance(int type, ArrayList<RemainCardHistory> list) {
        FragmentRecordCouponCoupon fragment = new FragmentRecordCouponCoupon();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("remain_card_history", list);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        ArrayList<RemainCardHistory> remain_card_history = null;
        if(args != null) {
            type = args.getInt("type", 0);
            remain_card_history = (ArrayList<RemainCardHistory>) args.getSerializable("remain_card_history");
        }

        // rootView is reused when the view is recreated, so rows, listeners and the adapter are
        // set up once per instance.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_record_coupon_coupon, container, false);
            ButterKnife.bind(this, rootView);

            txtNoData.setText(getString(R.string.record_empty));

            setData(remain_card_history);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvData.setLayoutManager(layoutManager);
            rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // request the next page once the last item becomes visible
                    if(!isLoading && (layoutManager.findLastVisibleItemPosition() == (workList.size() - 1))) {
                        if(callback != null) {
                            isLoading = true;
                            callback.onLoadNext();
                        }
                    }
                }
            });
            workAD = new RecordCouponListAdapter(workList, new RecordCouponListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DataCouponRecord item) {

                }
            });
            rcvData.setAdapter(workAD);

            // Handles a page where the server sent entries but none passed this page's filter, for
            // example 10 entries whose amount for this type is all "0". The list is then empty and
            // cannot scroll, so the next page is requested at once.
            if(remain_card_history.size() > 0 && workList.size() == 0) {
                if(callback != null) {
                    isLoading = true;
                    callback.onLoadNext();
                }
            }

            setEvents();
        }
        return rootView;
    }

    /**
     * A null list adds nothing and leaves the empty-state text as it is. workList is created on
     * first use.
     */
    private void setData(ArrayList<RemainCardHistory> remain_card_history) {
        if (remain_card_history == null) return;
        if (workList == null) workList = new ArrayList<>();

        for (RemainCardHistory data : remain_card_history) {
            // Type 0 keeps entries whose getSale_amt is not the string "0", and type 1 keeps those
            // whose getRec_sale_amt is not. Any other type adds nothing. A value such as "0.00"
            // does not equal "0" and is kept.
            if(type == 0 &&  !data.getSale_amt().equalsIgnoreCase("0")) {
                DataCouponRecord item = new DataCouponRecord();
                item.setName(data.getSite_name());
                item.setSubName(data.getStore_name());
                item.setDt(data.getSales_date());
                item.setAmount(data.getSale_amt());
                workList.add(item);
            } else if(type == 1 && !data.getRec_sale_amt().equalsIgnoreCase("0")) {
                DataCouponRecord item = new DataCouponRecord();
                item.setName(data.getSite_name());
                item.setSubName(data.getStore_name());
                item.setDt(data.getSales_date());
                item.setAmount(data.getRec_sale_amt());
                workList.add(item);
            }
        }

        // The empty-state text follows the whole accumulated list, not only the latest page.
        if(workList.size() == 0)
            txtNoData.setVisibility(View.VISIBLE);
        else
            txtNoData.setVisibility(View.GONE);
    }

    private void setEvents()  {

    }




    /**
     * Implemented by the pager adapter, whose onLoadNext asks the host fragment for the next
     * server page.
     */
    public interface Callback{
        void onItemClick(DataTicketCoupon item);
        void onLoadNext();
    }
}
