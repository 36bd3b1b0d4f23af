/*
 * Shows one spending record passed in through newInstance. The record travels as a Serializable in
 * the fragment arguments under the key "dataComsumeRecord" and is read back in onCreateView, where
 * its name, invoice number, time and amount fill the text views. The same pass fills two
 * containers with fixed rows: two ViewComsumePayTool rows with literal labels and numbers, and
 * three ViewComsumeActed rows with literal text, none of which come from the record. The back
 * arrow pops the parent back stack.
 */
package com.caldavel.unistyleapp.record.consume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataComsumeRecord;
import com.caldavel.unistyleapp.fragment.BaseFragment;

import java.text.NumberFormat;
import java.util.Locale;

public class FragmentRecordConsumeDetail extends BaseFragment {


    /**
     * Reassigned from the arguments on every onCreateView call, even when the cached view is
     * returned.
     */
    DataComsumeRecord dataComsumeRecord;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtInvNo)
    TextView txtInvNo;
    @BindView(R.id.txtDT)
    TextView txtDT;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.layPayTools)
    LinearLayout layPayTools;
    @BindView(R.id.layActed)
    LinearLayout layActed;


    public FragmentRecordConsumeDetail() {
        // Required empty public constructor
    }


    public static FragmentRecordConsumeDetail newInstance(DataComsumeRecord dataComsumeRecord) {
        FragmentRecordConsumeDetail fragment = new FragmentRecordConsumeDetail();
        Bundle args = new Bundle();
        // The key here must match the one read in onCreateView.
        args.putSerializable("dataComsumeRecord", dataComsumeRecord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments the record stays null, and the first inflation then throws on
        // dataComsumeRecord.getName(), so this fragment must be made through newInstance.
        if (bundle != null) {
            dataComsumeRecord = (DataComsumeRecord) bundle.getSerializable("dataComsumeRecord");
        }

        // The views are filled only on first inflation; later calls return rootView without
        // refreshing the text.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_record_consume_detail, container, false);
            ButterKnife.bind(this, rootView);

            txtName.setText(dataComsumeRecord.getName());
            txtInvNo.setText(dataComsumeRecord.getInvNo());
            txtDT.setText(dataComsumeRecord.getDt());
            // NumberFormat adds the default locale's grouping, so an amount of 12345 shows as
            // "12,345元" in a US English locale.
            txtAmount.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(dataComsumeRecord.getAmount()) + "元");

            // Empties whatever the layout placed in the container, so it holds only the rows added
            // below.
            layPayTools.removeAllViews();

            ViewComsumePayTool cardPayTool = new ViewComsumePayTool(getContext());
            // setData takes a label and a number; the two pay rows here use fixed values, not
            // fields of the record.
            cardPayTool.setData("OP信用卡：", 2222);
            layPayTools.addView(cardPayTool);

            ViewComsumePayTool invPayTool = new ViewComsumePayTool(getContext());
            invPayTool.setData("發票金額：", 3333);
            layPayTools.addView(invPayTool);



            // Cleared for the same reason as layPayTools, before the three activity rows are added
            // in order.
            layActed.removeAllViews();
            ViewComsumeActed acted01 = new ViewComsumeActed(getContext());
            acted01.setData("全聯3000/300電子");
            layActed.addView(acted01);

            ViewComsumeActed acted02 = new ViewComsumeActed(getContext());
            acted02.setData("冬日暖心會員禮-單筆滿99換大補帖");
            layActed.addView(acted02);

            ViewComsumeActed acted03 = new ViewComsumeActed(getContext());
            acted03.setData("誠意滿滿交換禮物-指定單筆2000可隨機抽");
            layActed.addView(acted03);

            setEvents();
        }
        return rootView;
    }

    private void setEvents() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }
}
