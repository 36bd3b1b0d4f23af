/*
 * Builds its views once, then on every resume fills the card from GetMemberInfoRequest when online
 * or from the card MemberHelper returns when offline. setupCard shows the number as text, as a QR
 * code and as a barcode, then raises the screen to full brightness. The stars come from
 * BonusSummaryRequest, which is asked only when the view is first built. The brightness read at
 * creation goes back to UniUtility on each pause, so onCreateView must run before onPause uses it.
 */
package com.caldavel.unistyleapp.member.card;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.fragment.BaseFragment;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.Card;
import com.caldavel.unistyleapp.network.model.OpcertifiedEnum;
import com.caldavel.unistyleapp.network.model.UserInfo;
import com.caldavel.unistyleapp.network.request.BonusSummaryRequest;
import com.caldavel.unistyleapp.network.request.GetMemberInfoRequest;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GZxingEncoder;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member card on the home tab: card number as a QR code and a CODE_128 barcode at full
 * brightness, the member's stars and the OP badge. Offline it shows the card saved last time.
 * Closing it goes home, as the Home tab does while MainActivity.inMemberCard is set.
 */
public class FragmentMemberCard extends BaseFragment {

    private ImageView imgQRCode;
    private ImageView imgBarcode;
    private TextView txtCardNumber;
    private TextView txtStarLevel;
    private ViewGroup progressBar;
    private LinearLayout viewMemberStar;
    private ImageView imgOp;

    /** Restored when the card leaves the screen; 80 if the system level can't be read. */
    private int mBrightness = 80;

    public static FragmentMemberCard newInstance() {
        return new FragmentMemberCard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView lives as long as the fragment, so the view lookups, the brightness reading and
        // the star request run only on the first creation, and later calls return the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_member_card, container, false);
            NavBar navBar = rootView.findViewById(R.id.navbar);
            navBar.setTitle(R.string.title_member_card);
            navBar.setBackBtnVisible(false);
            // The confirm button asks the main activity to go home rather than popping the back
            // stack.
            rootView.findViewById(R.id.btn_confirm).setOnClickListener(v -> getActivityMain().goHome());
            imgQRCode = rootView.findViewById(R.id.img_card_qrcode);
            imgBarcode = rootView.findViewById(R.id.img_card_barcode);
            txtCardNumber = rootView.findViewById(R.id.txt_card_number);
            txtStarLevel = rootView.findViewById(R.id.txt_star_level);
            progressBar = rootView.findViewById(R.id.big_progress_bar);
            viewMemberStar = rootView.findViewById(R.id.view_member_star);
            imgOp = rootView.findViewById(R.id.img_vip);
            try {
                // SCREEN_BRIGHTNESS runs 0-255 and becomes a percentage by integer division: 128 *
                // 100 / 255 = 50, and 255 gives 100. It is read before setupCard can raise the
                // level.
                mBrightness = Settings.System.getInt(requireActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            loadMemberStars();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkManager.isOnline(getContext())) {
            // Runs on every resume, so coming back to the card refreshes it along with the saved
            // user info.
            loadMemberInfo();
        } else {
            // Offline, a null or numberless saved card leaves the views as they were.
            setupCard(MemberHelper.getMemberCard(getContext()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, whether or not setupCard raised the brightness.
        UniUtility.resetScreenBrightness(requireActivity(), mBrightness);
    }

    private void loadMemberStars() {
        // Offline the star row stays empty, and nothing asks again, since this runs only from the
        // first onCreateView.
        if (!NetworkManager.isOnline(getContext())) return;
        new BonusSummaryRequest(MemberHelper.getUserToken(getContext())).loadDataFromNetwork().enqueue(new Callback<BonusSummaryResponse>() {
            @Override
            public void onResponse(Call<BonusSummaryResponse> call, Response<BonusSummaryResponse> response) {
                // getContext() is null once the fragment is detached, and the star ImageViews need
                // it. An empty body or a failed RC leaves the row untouched.
                if (response.body() == null || !RC.isSuccess(response.body().getRC()) || getContext() == null) return;
                // Cleared first so the row holds exactly getCurrentMemberLevel stars: level 3
                // gives three, and zero or less gives none.
                viewMemberStar.removeAllViews();
                for (int i = 0; i < response.body().getCurrentMemberLevel(); i++) {
                    ImageView star = new ImageView(getContext());
                    star.setBackgroundResource(R.mipmap.img_membercard_star_n);
                    viewMemberStar.addView(star);
                }
            }

            @Override
            public void onFailure(Call<BonusSummaryResponse> call, Throwable t) {
            }
        });
    }

    private void loadMemberInfo() {
        progressBar.setVisibility(View.VISIBLE);
        new GetMemberInfoRequest(MemberHelper.getUserToken(getContext())).loadDataFromNetwork().enqueue(new Callback<GetMemberInfoResponse>() {
            @Override
            public void onResponse(Call<GetMemberInfoResponse> call, final Response<GetMemberInfoResponse> response) {
                // Hidden before the checks, so an empty body or a detached fragment still takes
                // the spinner down.
                progressBar.setVisibility(View.GONE);
                if (response.body() == null || getContext() == null) return;
                // The card is updated only if RC.handleCommonRC calls onSuccess for this RC and
                // RM.
                RC.handleCommonRC(getContext(), response.body().getRC(), response.body().getRM(), true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                        UserInfo userInfo = response.body().getUserInfo();
                        if (userInfo == null) return;
                        MemberHelper.saveUserInfo(getContext(), userInfo);
                        // TextUtils.equals accepts null, so a missing opcertified hides the badge,
                        // as does any value other than OPCERTIFIED_NORMAL.
                        imgOp.setVisibility(TextUtils.equals(userInfo.getOpcertified(), OpcertifiedEnum.OPCERTIFIED_NORMAL) ? View.VISIBLE : View.GONE);
                        setupCard(userInfo.getCards());
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onFailure(Call<GetMemberInfoResponse> call, Throwable t) {
                // A failed call falls back to nothing, so the card stays empty or as last drawn.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setupCard(Card card) {
        if (card == null || TextUtils.isEmpty(card.card_number)) return;
        txtCardNumber.setText(card.card_number);
        txtStarLevel.setText(String.format(getString(R.string.member_star_level), card.card_name));
        // The encoder is one shared instance, so the sizes are set right before each drawing.
        GZxingEncoder encoder = GZxingEncoder.getInstance();
        int width = getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_width);
        try {
            // The QR code is square: width by width pixels, from horizontal_barcode_width.
            encoder.setBitmapWidth(width);
            encoder.setBitmapHeight(width);
            imgQRCode.setImageBitmap(encoder.generate_QR_CODE(card.card_number, null));
            // Only the height changes for the barcode, giving a strip horizontal_barcode_width
            // wide and horizontal_barcode_height tall.
            encoder.setBitmapHeight(getResources().getDimensionPixelSize(R.dimen.horizontal_barcode_height));
            imgBarcode.setImageBitmap(encoder.generate_CODE_128(card.card_number, null));
            // Raised only once both images are set. A WriterException skips it and leaves the
            // brightness unchanged.
            UniUtility.setScreenBrightnessToMax(requireActivity());
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
