/*
 * Shows the member area: the card name from the host activity's user info, plus sales amount,
 * points, next expiring bonus and the points rule, which are filled from network replies. Every
 * resume starts four asynchronous requests: two bonus-summary calls, a member-info call and a
 * store-info call. Their callbacks write the views and the fields read later by click handlers:
 * bonusSummaryList for the expiry dialog, mStoreInfo for the service call, and mCurrentPoints and
 * mNextLevelGap for saveBonusSummary. Clicks open detail fragments over layRootFill, web pages
 * through DataHolder and WebViewActivity, other activities, or dialogs. Logout asks for
 * confirmation, then reports the result to the owner through CallBack.
 */
package com.caldavel.unistyleapp.member.area;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.MemberCarrierActivity;
import com.caldavel.unistyleapp.activity.UpdateUserInfoActivity;
import com.caldavel.unistyleapp.activity.WebViewActivity;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.dialog.DialogPointVdate;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.helper.OpenPointHelper;
import com.caldavel.unistyleapp.member.coupon.FragmentMemberCoupon;
import com.caldavel.unistyleapp.member.point.FragmentMemberPoint;
import com.caldavel.unistyleapp.member.ticket.FragmentMemberTicket;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.BonusSummary;
import com.caldavel.unistyleapp.network.model.StoreInfo;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.request.GetStoreRequest;
import com.caldavel.unistyleapp.network.request.LogoutRequest;
import com.caldavel.unistyleapp.network.request.OpBonusSummaryRequest;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.StoreResponse;
import com.caldavel.unistyleapp.record.consume.FragmentRecordConsume;
import com.caldavel.unistyleapp.record.coupon.FragmentRecordCoupon;
import com.caldavel.unistyleapp.record.point.FragmentRecordPoint;
import com.caldavel.unistyleapp.record.ticket.FragmentRecordTicket;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * rootView, getActivityMain and addFragmentFromRight are not declared here, so they come from
 * BaseFragment.
 */
public class FragmentMemberArea extends BaseFragment {

    /**
     * member info
     */
    @BindView(R.id.txtMemberCardName) TextView txtMemberCardName;
    @BindView(R.id.txtMemberSalesAmount) TextView txtMemberSalesAmount;
    @BindView(R.id.txtTotalPoints) TextView txtTotalPoints;
    /**
     * Filled from the first entry of the bonus-summary list, or with zero and blank padding when
     * the list is empty.
     */
    @BindView(R.id.txtBonusSummaryMemo) TextView txtBonusSummaryMemo;

    /**
     * title bar
     */
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.imgHome) ImageView imgHome;
    @BindView(R.id.imgPrivacy) ImageView imgPrivacy;

    /**
     * points expired
     */
    @BindView(R.id.layBonusSummaryMemo) LinearLayout layBonusSummaryMemo;
    /**
     * Opens the point notice page whose address is read from GeneralSetting under the key
     * PointNotice.
     */
    @BindView(R.id.imgPointNotice) ImageView imgPointNotice;

    /**
     * menu (normal)
     */
    @BindView(R.id.txtECoupon) TextView txtECoupon;
    @BindView(R.id.txtEVoucher) TextView txtEVoucher;

    /**
     * menu (query)
     */
    @BindView(R.id.txtRecordTrans) TextView txtRecordTrans;
    @BindView(R.id.txtRecordPoint) TextView txtRecordPoint;
    @BindView(R.id.txtRecordTicket) TextView txtRecordTicket;
    @BindView(R.id.txtRecordCoupon) TextView txtRecordCoupon;

    /**
     * member info
     */
    @BindView(R.id.layMemberInfo) LinearLayout layMemberInfo;
    @BindView(R.id.layMemberPhoneCarrier) LinearLayout layMemberPhoneCarrier;
    @BindView(R.id.layMemberPrivacy) LinearLayout layMemberPrivacy;
    @BindView(R.id.layMemberStoreInfo) LinearLayout layMemberStoreInfo;
    @BindView(R.id.layMemberFriendLink) LinearLayout layMemberFriendLink;
    @BindView(R.id.layMemberService) LinearLayout layMemberService;

    /**
     * logout
     */
    @BindView(R.id.layLogout) LinearLayout layLogout;

    /**
     * Receives an HTML string built in loadMemberBonusSummary, with highlighted numbers.
     */
    @BindView(R.id.txtNotePoint) TextView txtNotePoint;


    /**
     * Total points as the server sent them, a string that may be null; set only in the first
     * bonus-summary success path, before saveBonusSummary stores it.
     */
    private String mCurrentPoints;
    /**
     * Stays null until loadStoreInfo succeeds; until then tapping the service row does nothing.
     */
    private StoreInfo mStoreInfo = null;
    /**
     * Gap to the next level from the latest bonus summary, kept so saveBonusSummary can store it
     * formatted.
     */
    private int mNextLevelGap;
    /**
     * Created once in onCreateView; some click handlers build their own GeneralSetting instead of
     * using this one.
     */
    private GeneralSetting mGeneralSetting;

    public FragmentMemberArea() {

    }

    /**
     * ButterKnife binds these like the fields above, although they are declared after the
     * constructor.
     */
    @BindView(R.id.layMemberSalesAmount) LinearLayout layMemberSalesAmount;
    @BindView(R.id.layTotalPoints) LinearLayout layTotalPoints;
    /**
     * Owner's listener, told when logout finishes on the success or network-failure path; it may
     * stay null.
     */
    private CallBack callback;
    /**
     * The method name is spelled as it stands, and implementers must use that name.
     */
    public interface CallBack {
        public void onLocout();
    }
    /**
     * Must be called before the member logs out, or the owner is not told.
     */
    public void setOnCallBack(CallBack callback) {
        this.callback = callback;
    }

    /**
     * Takes no arguments, so the fragment carries no bundle and reads everything from the
     * activity, settings and network.
     */
    public static FragmentMemberArea newInstance() {
        FragmentMemberArea f = new FragmentMemberArea();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rootView is already set, the earlier view is returned as is, so inflation, binding
        // and listener setup run only once for each fragment instance.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_area, container, false);
            ButterKnife.bind(this, rootView);

            // Each link of the chain is checked, so a missing user, card or name leaves the text
            // as the layout set it.
            if(getActivityMain().getUserInfo() != null &&
                    getActivityMain().getUserInfo().getCards() != null &&
                    getActivityMain().getUserInfo().getCards().card_name != null) {
                // The full-width square brackets are stripped before formatting; for example the
                // name "［Gold］" becomes "Gold".
                txtMemberCardName.setText(String.format(getString(R.string.member_star_level), getActivityMain().getUserInfo().getCards().card_name.replace("［", "")
                        .replace("］", "")));

            }

            // Must exist before setEvents, because the privacy click handler reads it.
            mGeneralSetting = new GeneralSetting(getContext());
            setEvents();

        }
        return rootView;
    }

    @Override
    public void onResume() {
        // These run on every resume, including returns from the screens opened here, so the
        // figures are fetched again each time; the requests run in parallel and may finish in any
        // order.
        super.onResume();

        loadMemberBonusSummary();
        loadMemberInfoInBackground();
        loadStoreInfo(); // Load store info to show store phone
    }

    /**
     * Wires every click once; several handlers share goRecordConsume and goMemberPointRecord, so
     * the summary rows and the query menu go to the same screens.
     */
    private void setEvents(){
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home and back both pop the parent manager's top entry, leaving this screen the
                // same way.
                getParentFragmentManager().popBackStack();
            }
        });

        layLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        layMemberSalesAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRecordConsume();
            }
        });

        layTotalPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMemberPointRecord();
            }
        });

        layBonusSummaryMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the list as it is at click time; if the OpBonusSummaryRequest
                // has not yet answered, this is the empty initial list or the one from an earlier
                // resume.
                DialogPointVdate dialogMemberInfoNote = DialogPointVdate.newInstance(bonusSummaryList);
                dialogMemberInfoNote.setOnCallBack(new DialogPointVdate.Callback() {
                    @Override
                    public void onQuery() {
                        goMemberPointRecord();
                    }

                    @Override
                    public void onExchange() {
                        FragmentMemberPoint fragment = FragmentMemberPoint.newInstance();
                        addFragmentFromRight(R.id.layRootFill, fragment);
                    }
                });
                // The dialog is shown through the child manager, so it belongs to this fragment.
                dialogMemberInfoNote.show(getChildFragmentManager(), dialogMemberInfoNote.getClass().getName());
            }
        });

        imgPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity gets its title and content through the DataHolder singleton
                // rather than intent extras, so the parameters must be set before startActivity.
                DataHolder.getInstance().setWebViewParameters(getString(R.string.terms_of_service), mGeneralSetting.getServiceTerm(), "");

                Intent intent = new Intent(FragmentMemberArea.this.getActivity(), WebViewActivity.class);
                FragmentMemberArea.this.startActivity(intent);
            }
        });

        imgPointNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralSetting generalSetting = new GeneralSetting(getContext());
                DataHolder.getInstance().setWebViewParameters("集點公告", generalSetting.getValueByKey("PointNotice"), "");

                Intent intent = new Intent(FragmentMemberArea.this.getActivity(), WebViewActivity.class);
                FragmentMemberArea.this.startActivity(intent);
            }
        });

        txtECoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentMemberTicket fragment = FragmentMemberTicket.newInstance();
                addFragmentFromRight(R.id.layRootFill, fragment);
            }
        });

        txtEVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentMemberCoupon fragment = FragmentMemberCoupon.newInstance();
                addFragmentFromRight(R.id.layRootFill, fragment);
            }
        });

        txtRecordTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRecordConsume();
            }
        });

        txtRecordPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMemberPointRecord();
            }
        });

        txtRecordTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentRecordTicket fragment = FragmentRecordTicket.newInstance();
                addFragmentFromRight(R.id.layRootFill, fragment);
            }
        });

        txtRecordCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentRecordCoupon fragment = FragmentRecordCoupon.newInstance();
                addFragmentFromRight(R.id.layRootFill, fragment);
            }
        });

        layMemberInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics is sent before the activity starts, so the event is recorded even if
                // the launch fails.
                getActivityMain().sendGAEvent(FragmentMemberArea.this.getString(R.string.fa_event_member_home), FragmentMemberArea.this.getString(R.string.fa_label_memberhome_profile));

                Intent intent = new Intent(FragmentMemberArea.this.getActivity(), UpdateUserInfoActivity.class);
                FragmentMemberArea.this.startActivity(intent);
            }
        });

        layMemberPhoneCarrier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityMain().sendGAEvent(getString(R.string.fa_event_member_home), getString(R.string.fa_label_memberhome_carrier));

                Intent intent = new Intent(FragmentMemberArea.this.getActivity(), MemberCarrierActivity.class);
                FragmentMemberArea.this.startActivity(intent);
            }
        });

        layMemberPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralSetting generalSetting = new GeneralSetting(getContext());
                // Same DataHolder-then-WebViewActivity pattern as the terms page, with the page id
                // read from GeneralSetting.
                DataHolder.getInstance().setWebViewParameters("卡友權益", generalSetting.getCardPrivacyId(), "");

                Intent intent = new Intent(FragmentMemberArea.this.getActivity(), WebViewActivity.class);
                FragmentMemberArea.this.startActivity(intent);
            }
        });

        layMemberStoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralSetting generalSetting = new GeneralSetting(getContext());
                DataHolder.getInstance().setWebViewParameters("店別資訊", generalSetting.getStoreInfoId(), "");

                Intent intent = new Intent(FragmentMemberArea.this.getActivity(), WebViewActivity.class);
                FragmentMemberArea.this.startActivity(intent);
            }
        });

        layMemberFriendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralSetting generalSetting = new GeneralSetting(getContext());

                // Titles keep the order of getFriendLinkList, so the index the dialog reports maps
                // back to the same entry.
                String[] linkList = new String[generalSetting.getFriendLinkList().size()];

                for(int i = 0; i < generalSetting.getFriendLinkList().size(); i++) {
                    // The fixed phrase, hyphens and spaces are stripped from each title, so only
                    // the rest is shown.
                    linkList[i] = generalSetting.getFriendLinkList().get(i).getTitle().replace("友好連結", "").replace("-", "").replace(" ", "");
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(FragmentMemberArea.this.getContext());
                builder.setTitle(FragmentMemberArea.this.getContext().getString(R.string.other_link));
                // `which` is the tapped row index and is used to read the matching link value.
                builder.setItems(linkList,  (dialog, which) -> {

                    String url = generalSetting.getFriendLinkList().get(which).getValue();


                    // Entries with an empty value are listed but do nothing when tapped.
                    if(!url.equals("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        FragmentMemberArea.this.getContext().startActivity(intent);
                    }
                });

                builder.create().show();

            }
        });

        layMemberService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no store info yet there is no feedback; the number comes from the last
                // successful loadStoreInfo.
                if(mStoreInfo != null) {
                    String phoneNumber = mStoreInfo.getTel().getTelString();
                    UniUtility.showPhoneCallDialog(getContext(), phoneNumber, phoneNumber);
                }
            }
        });
    }

    /**
     * Logs the consumption-history event and opens the record screen; its onGoHome pops the parent
     * manager's top entry.
     */
    private void goRecordConsume() {

        getActivityMain().sendGAEvent(getString(R.string.fa_event_member_home), getString(R.string.fa_label_memberhome_consumptionhistory));

        FragmentRecordConsume fragment = FragmentRecordConsume.newInstance();
        fragment.setOnCallBack(new FragmentRecordConsume.Callback() {
            @Override
            public void onGoHome() {
                getParentFragmentManager().popBackStack();
            }
        });

        addFragmentFromRight(R.id.layRootFill, fragment);
    }

    /**
     * Unlike goRecordConsume, no analytics event is sent here.
     */
    private void goMemberPointRecord() {
        FragmentRecordPoint fragment = FragmentRecordPoint.newInstance();
        fragment.setOnCallBack(new FragmentRecordPoint.Callback() {
            @Override
            public void onGoHome() {
                getParentFragmentManager().popBackStack();
            }
        });

        addFragmentFromRight(R.id.layRootFill, fragment);
    }

    /**
     * Nothing happens until the member confirms; cancelling is a no-op.
     */
    private void logout() {
        DialogConfirmDlg.Callback callbackConfirm = new DialogConfirmDlg.Callback() {
            @Override
            public void onConfirm() {
                // Order matters: loadLogoutRequest reads the user token while building its
                // request, which happens before MemberHelper.setLogout clears the local login.
                // setLogout runs even when offline, so the device is logged out locally without a
                // server call.
                getActivityMain().loadUnbindMemberTokenRequest();
                loadLogoutRequest();
                MemberHelper.setLogout(getContext());
            }

            @Override
            public void onCancel() { }
        };

        UniUtility.showCommonDialogWithNagtiveBtn(
                getActivityMain(),
                getString(R.string.member_logout_title),
                callbackConfirm);
    }

    /**
     * @apiNote Logout request
     */
    private void loadLogoutRequest() {
        try {
            // When offline, only the network notice is shown; no callback is fired and the screen
            // stays open.
            if(NetworkManager.isOnline(getContext())) {

                // The screen is held here, so its overlay is hidden even if the member leaves
                // before the answer.
                final MainActivity activity = getActivityMain();
                activity.getProgressBar().setVisibility(View.VISIBLE);

                // The token is read now, synchronously, which is why logout() calls this before
                // setLogout.
                LogoutRequest request = new LogoutRequest(MemberHelper.getUserToken(getContext()));

                request.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                    @Override
                    public void onResponse(Call<RcRm> call, Response<RcRm> response) {

                        activity.getProgressBar().setVisibility(View.GONE);

                        // A reply with no body hides the progress bar and ends quietly, without
                        // closing the screen or telling the owner.
                        if(response.body() == null) return;

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {
                                // Success order: toast, then the owner's callback, then this
                                // screen leaves the back stack.
                                Toast.makeText(getContext(), getText(R.string.logout_success), Toast.LENGTH_SHORT).show();
                                if(callback!=null){
                                    callback.onLocout();
                                }
                                FragmentMemberArea.this.getParentFragmentManager().popBackStack();
                            }

                            @Override
                            public void onFail() {
                                // The server's message is shown as it is, and the screen stays
                                // open.
                                Toast.makeText(getContext(), response.body().getRM(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<RcRm> call, Throwable t) {
                        // The member is logged out here already: the owner is told and the screen
                        // closes, with the network notice instead of the success toast.
                        activity.getProgressBar().setVisibility(View.GONE);
                        if (callback != null) {
                            callback.onLocout();
                        }
                        // The owner is told before this check, so onLocout still runs when the
                        // fragment is already detached; only the notice and the pop are skipped.
                        if (getContext() == null) return;
                        NetworkManager.showNetworkNotAvaliable(getContext());
                        FragmentMemberArea.this.getParentFragmentManager().popBackStack();
                    }
                });
            }
            else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        }
        catch (Exception ex) {

        }
    }


    /**
     * @apiNote Load member info in the background and save it.
     */
    private void loadMemberInfoInBackground() {
        // Runs without a progress indicator, and failures are ignored, so the saved user info only
        // changes on a successful reply.
        try {
            if(NetworkManager.isOnline(getContext())) {
                GetMemberInfoRequest request = new GetMemberInfoRequest(MemberHelper.getUserToken(getContext()));

                request.loadDataFromNetwork().enqueue(new Callback<GetMemberInfoResponse>() {
                    @Override
                    public void onResponse(Call<GetMemberInfoResponse> call, Response<GetMemberInfoResponse> response) {
                        // An empty body or a non-success RC leaves the saved user info untouched.
                        if(response.body() == null) return;

                        if(response.body().getRC().equals(RC.RC_SUCCESS)) {
                            if(response.body().getUserInfo() != null) {
                                MemberHelper.saveUserInfo(getContext(), response.body().getUserInfo());

                                String opcertified = response.body().getUserInfo().getOpcertified();
                                // The opgid is handed over only while the OpenPoint dialog is
                                // pending and the member has no opcertified value.
                                if (OpenPointHelper.getInstance().isShowOpenPointDialog() && TextUtils.isEmpty(opcertified)) {
                                    OpenPointHelper.getInstance().setOpgid(response.body().getUserInfo().getOpgid());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetMemberInfoResponse> call, Throwable t) {

                    }
                });
            }
        }
        catch (Exception ex) {

        }
    }

    /**
     * Written only by the OpBonusSummaryRequest callback and read when the expiry row is tapped;
     * it starts empty and becomes empty again when the server returns no entries.
     */
    private ArrayList<BonusSummary> bonusSummaryList = new ArrayList<>();

    /**
     * @apiNote Load member bonus data.
     */
    private void loadMemberBonusSummary() {
        try {
            // Offline, the notice is shown and neither bonus request is sent, so all figures keep
            // their last values.
            if(NetworkManager.isOnline(getContext())) {
                final MainActivity activity = getActivityMain();
                // Only the first request controls this dialog; the second request below runs
                // alongside it with no indicator.
                activity.showProgressDialog();

                BonusSummaryRequest request = new BonusSummaryRequest(MemberHelper.getUserToken(getContext()));

                request.loadDataFromNetwork().enqueue(new Callback<BonusSummaryResponse>() {
                    @Override
                    public void onResponse(Call<BonusSummaryResponse> call, Response<BonusSummaryResponse> response) {

                        // The dialog is dismissed before the body check, so an empty reply cannot
                        // leave it on screen.
                        activity.dismissProgressDialog();

                        if(response.body() == null) return;

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {

                                // A null results field skips every view update and
                                // saveBonusSummary as well.
                                if(response.body().results == null) {
                                    return;
                                }

                                // Set sales amount and total points
                                txtMemberSalesAmount.setText(UniUtility.getDollarStringWithComma(response.body().getMemberSalesAmount()) + " 元");

                                // A null total shows as zero; otherwise the string is parsed with
                                // Utility.getDouble and formatted with Utility.decimalFormatPoint.
                                if(response.body().getTotalPoints() == null) {
                                    txtTotalPoints.setText("0 點");
                                }
                                else {
                                    txtTotalPoints.setText(Utility.decimalFormatPoint.format(Utility.getDouble(response.body().getTotalPoints())) + " 點");
                                }

                                // Set point vdate
                                if (response.body().getBonusSummaryList() == null || response.body().getBonusSummaryList().size() == 0) {
                                    // The second argument is blank padding used as the date when
                                    // there is no entry.
                                    txtBonusSummaryMemo.setText(getString(R.string.txt_bonus_summary_memo, "0.00","                  "));
                                } else {
                                    // Only entry 0 is shown, taken as the next batch to expire.
                                    txtBonusSummaryMemo.setText(getString(R.string.txt_bonus_summary_memo, response.body().getBonusSummaryList().get(0).getBonus(), response.body().getBonusSummaryList().get(0).getEnd_date()));
                                }

                                // nextLevelGap
                                mNextLevelGap = response.body().getNextLevelGap();
                                // totalPoints
                                mCurrentPoints = response.body().getTotalPoints();

                                // point is how many points each 100 spent earns; null shows as 0.
                                String point = response.body().getPoint();
                                // The font tags colour only the numbers; Html.fromHtml turns them
                                // into styled text.
                                String noteText = "每消費<font color='#6C5FAA'>100</font>元獲得<font color='#6C5FAA'>" + (point == null ? "0" : point) + "</font>點 | 1點可折抵<font color='#6C5FAA'>1</font>元";
                                // From API level 24 (N), fromHtml needs a mode flag; older levels
                                // use the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    txtNotePoint.setText(Html.fromHtml(noteText, Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    txtNotePoint.setText(Html.fromHtml(noteText));
                                }

                                // Must run after mNextLevelGap and mCurrentPoints are assigned
                                // above, because saveBonusSummary stores those fields.
                                saveBonusSummary(response.body());
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
                        // The progress dialog shown above is dismissed too, or it would block the
                        // screen.
                        activity.getProgressBar().setVisibility(View.GONE);
                        activity.dismissProgressDialog();
                    }
                });

                // Fetches the same response type separately, only to fill bonusSummaryList for the
                // expiry dialog; it shows no views and no progress.
                OpBonusSummaryRequest opBonusSummaryRequest = new OpBonusSummaryRequest(MemberHelper.getUserToken(getContext()));
                opBonusSummaryRequest.loadDataFromNetwork().enqueue(new Callback<BonusSummaryResponse>() {
                    @Override
                    public void onResponse(Call<BonusSummaryResponse> call, Response<BonusSummaryResponse> response) {
                        // A missing body, non-success RC or null results keeps the previous list.
                        if(response.body() == null) return;

                        RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                            @Override
                            public void onSuccess() {

                                if(response.body().results == null) {
                                    return;
                                }

                                // Set point vdate
                                if (response.body().getBonusSummaryList() == null || response.body().getBonusSummaryList().size() == 0) {
                                    bonusSummaryList = new ArrayList<>();
                                } else {
                                    // The cast needs the parsed list to be an ArrayList at
                                    // runtime.
                                    bonusSummaryList = (ArrayList<BonusSummary>) response.body().getBonusSummaryList();
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {

                    }
                });
            }
            else {
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        }
        catch (Exception ex) {

        }
    }


    /**
     * @apiNote Load store info
     */
    protected void loadStoreInfo() {
        try {
            // The request carries no token.
            if (NetworkManager.isOnline(getContext())) {
                GetStoreRequest request = new GetStoreRequest();

                request.loadDataFromNetwork().enqueue(new Callback<StoreResponse>() {
                    @Override
                    public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                        if (response.body() == null) return;

                        // On any other RC, or on failure, mStoreInfo keeps its previous value,
                        // possibly null.
                        if (response.body().getRC().equals(RC.RC_SUCCESS)) {
                            mStoreInfo = response.body().getStoreInfo();
                        }
                    }

                    @Override
                    public void onFailure(Call<StoreResponse> call, Throwable t) {

                    }
                });
            }
            else {
                // With the bonus-summary load also offline, one resume can show this notice twice.
                NetworkManager.showNetworkNotAvaliable(getContext());
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 儲存會統資訊
     */
    private void saveBonusSummary(BonusSummaryResponse response) {
        //最近一期紅利 / (最近一期紅利+上一期紅利)
        float bonusProgress = 0;
        // Bonus progress needs at least two entries; with zero or one it stays 0.
        List<BonusSummary> summaryList = response.getBonusSummaryList();
        if (null != summaryList && response.getBonusSummaryList().size() > 1) {
            BonusSummary firstSummary = response.getBonusSummaryList().get(0);
            float firstBonus = Float.valueOf(firstSummary.getBonus());
            // A first bonus of zero or less keeps progress at 0 and avoids dividing by a sum that
            // may be zero.
            if (firstBonus > 0) {
                float secondBonus = Float.valueOf(response.getBonusSummaryList().get(1).getBonus());
                // Example: first bonus 30 and second 70 give 30 / 100 = 0.3, which becomes 30
                // after scaling and rounding.
                bonusProgress = firstBonus / (secondBonus + firstBonus);
            }
        }

        // 某等級消費累計 / 升繼該等級消費折抵
        float levelProgress = 0;
        // A level amount of zero or less leaves level progress at 0 and avoids dividing by zero.
        int nextLevelAmount = response.getNextLevelAmount();
        if (nextLevelAmount > 0) {
            int nextLevelGap = response.getNextLevelGap();
            // Spending so far is the level amount minus the remaining gap; for example 10000 and a
            // gap of 2500 give 7500, and 7500 / 10000 = 0.75, stored as 75.
            int levelSubTotal = nextLevelAmount - nextLevelGap;
            levelProgress  = (float) levelSubTotal / nextLevelAmount;
        }

        // Both ratios become percentages before Math.round turns them into whole numbers.
        levelProgress *= 100;
        bonusProgress *= 100;

        MemberHelper.saveBonusProgress(getContext(), Math.round(bonusProgress));
        MemberHelper.saveLevelProgress(getContext(), Math.round(levelProgress));
        // mCurrentPoints is stored as the raw server string, which may be null, while the gap is
        // stored as text formatted by getDollarStringWithComma.
        MemberHelper.saveCurrentBonus(getContext(), mCurrentPoints);
        MemberHelper.saveNextLevelGap(getContext(), UniUtility.getDollarStringWithComma(mNextLevelGap));
    }
}
