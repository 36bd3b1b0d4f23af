/*
 * Lets a signed-in user type in a receipt and submit it. The view binding routes taps to
 * addReceipt and onEditDate. addReceipt checks the three text fields and the chosen year, copies
 * them with mMonth into a ManualReceiptInfo and passes it to loadManualAddReceiptRequest, which
 * posts it with the user token and reports the outcome in dialogs. The month-year picker calls
 * back onDateSet, which fills mYear and mMonth for addReceipt to read. The nav bar's right item
 * replaces this screen with ReceiptScanActivity.
 */
package com.caldavel.unistyleapp.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.ManualReceiptInfo;
import com.caldavel.unistyleapp.network.request.ManualAddInvoiceRequest;
import com.caldavel.unistyleapp.network.response.InvoiceAddResponse;
import com.caldavel.unistyleapp.ui.MonthYearPickerDialog;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptManualInputActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener{
    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.edit_receipt_number)
    EditText editNumber;
    @BindView(R.id.edit_receipt_amount)
    EditText editAmount;
    @BindView(R.id.edit_receipt_rand)
    EditText editRandom;
    @BindView(R.id.receipt_date)
    ViewGroup receiptDate;
    @BindView(R.id.picker_text)
    TextView txtDate;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ProgressDialog progressDialog;
    private RightNavView rightNavView;

    private MonthYearPickerDialog mMonthYearPickerDialog;
    /**
     * Both stay null until onDateSet runs. mYear goes through the same validateEmpty check as the
     * text fields, and mMonth is only ever set together with it, so it is not checked on its own.
     */
    private String mYear;
    private String mMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_add_receipt);
        ButterKnife.bind(this);
        // The nav item is inflated with no parent and appears only once addViewToRight attaches
        // it, so navBar must already be bound by ButterKnife.bind.
        rightNavView = new RightNavView();

        navBar.setTitle(R.string.title_choose_receipt);
        navBar.addViewToRight(rightNavView.view);

        progressDialog = UniUtility.newCommonProgressDialog(this);

        navBar.setTitle(R.string.title_receipt_manual);

    }

    @OnClick(R.id.btn_confirm)
    public void addReceipt() {
        // The checks are joined with &&, so evaluation stops at the first one returning false, in
        // the order number, amount, random code, date; later checks do not run.
        if (ValidateHelper.validateEmpty(this, editNumber.getText().toString(), getString(R.string.alert_validate_empty, getString(R.string.receipt_number)))
                && ValidateHelper.validateEmpty(this, editAmount.getText().toString(), getString(R.string.alert_validate_empty, getString(R.string.receipt_amount)))
                && ValidateHelper.validateEmpty(this, editRandom.getText().toString(), getString(R.string.alert_validate_empty, getString(R.string.receipt_random_code)))
                && ValidateHelper.validateEmpty(this, mYear, getString(R.string.alert_validate_empty, getString(R.string.receipt_time)))
                ) {

            ManualReceiptInfo info = new ManualReceiptInfo();

            info.setYear(mYear);
            info.setMonth(mMonth);

            // The texts are sent as typed, with no trimming or number parsing here.
            info.setAmount(editAmount.getText().toString());
            info.setRand_code(editRandom.getText().toString());
            info.setReceipt_number(editNumber.getText().toString());

            loadManualAddReceiptRequest(info);
        }
    }

    private void loadManualAddReceiptRequest(ManualReceiptInfo info) {
        // When offline, nothing is sent and the form keeps its contents.
        if (NetworkManager.isOnline(this)) {
            // The spinner is shown before enqueue and dismissed first thing in both callbacks, so
            // it never outlives the request.
            progressDialog.show();
            ManualAddInvoiceRequest request = new ManualAddInvoiceRequest(MemberHelper.getUserToken(this), info);
            request.loadDataFromNetwork().enqueue(new Callback<InvoiceAddResponse>() {
                @Override
                public void onResponse(Call<InvoiceAddResponse> call, final Response<InvoiceAddResponse> response) {
                    progressDialog.dismiss();
                    // Retrofit gives a null body for a non-2xx status; such a reply just closes
                    // the spinner and leaves the form as it was, with no message.
                    if (response.body() == null) {
                        return;
                    }
                    // The body's RC code and RM message go to RC.handleCommonRC together with the
                    // two callbacks below.
                    RC.handleCommonRC(ReceiptManualInputActivity.this, response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                        @Override
                        public void onSuccess() {
                            if (response.body() != null) {
                                UniUtility.showCommonDialog(ReceiptManualInputActivity.this, response.body().getRM(), new DialogConfirmDlg.Callback() {
                                    @Override
                                    public void onConfirm() {
                                        // Only confirming the success dialog closes the screen;
                                        // cancelling it leaves the filled form open.
                                        ReceiptManualInputActivity.this.finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail() {
                            // The body was checked non-null above and response is final, so the
                            // server's message is shown and the form stays open for correction.
                            UniUtility.showCommonDialog(ReceiptManualInputActivity.this, response.body().getRM());
                        }
                    });
                }

                @Override
                public void onFailure(Call<InvoiceAddResponse> call, Throwable t) {
                    // A transport failure closes the spinner and shows the network notice. The
                    // form keeps what was typed.
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(ReceiptManualInputActivity.this);
                }
            });
        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }

    @OnClick(R.id.receipt_date)
    public void onEditDate() {

        if (mMonthYearPickerDialog != null) {
            mMonthYearPickerDialog = null;
        }
        // A new picker is built on each tap, with this activity as listener so the user's choice
        // arrives in onDateSet.
        mMonthYearPickerDialog = new MonthYearPickerDialog();
        mMonthYearPickerDialog.setListener(this);
        mMonthYearPickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mYear = String.valueOf(year);
        // monthOfYear is stored as given, with no offset or padding; txtDate shows the year and
        // month separated by " / ".
        mMonth = String.valueOf(monthOfYear);
        txtDate.setText(mYear + " / " + mMonth);
    }

    /**
     * Nav-bar item that inflates its own layout and binds its own views through a separate
     * binding.
     */
    public class RightNavView {
        public View view;
        @BindView(R.id.btn_nav_text)
        TextView tvScanReceipt;

        public RightNavView() {
            // Inflating with a null root drops the layout's root layout params until navBar adds
            // the view.
            view = LayoutInflater.from(ReceiptManualInputActivity.this).inflate(R.layout.view_rightnav_text, null);
            ButterKnife.bind(this, view);
            tvScanReceipt.setText(getString(R.string.scan_add_receipt));
        }

        @OnClick(R.id.btn_nav_text)
        public void setTvScanReceipt() {
            // finish removes this screen once the scan screen starts, so the two screens swap
            // rather than stack; the scan screen's own nav item does the reverse.
            startActivity(new Intent(ReceiptManualInputActivity.this, ReceiptScanActivity.class));
            ReceiptManualInputActivity.this.finish();

        }
    }

}
