/*
 * Shows sign-in, register and bind choices and starts the matching screen for a result. Each
 * button label is coloured gray from its sixth character to the end. When any started screen
 * returns OK, or the member is by then logged in and verified, this screen closes too; cancel
 * closes it directly.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.MemberHelper;

public class MemberLoginInstructionActivity extends BaseActivity {


    /**
     * Request codes for the three child screens; onActivityResult ignores them and treats every
     * result the same way.
     */
    private static int REQ_SIGNIN = 100;
    private static int REQ_REGISTER = 101;
    private static int REQ_BOUND = 102;
    private static String ARG_NEWS_DETAIL_ID = "arg_news_detail_id";
    @BindView(R.id.btn_member_register)
    Button mBtnRegister;
    @BindView(R.id.btn_member_sign_in)
    Button mBtnSignIn;
    @BindView(R.id.btn_member_bound)
    Button mBtnBound;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_login_instruction);
        ButterKnife.bind(this);
        setupView();
    }

    private void setupView() {

        String signIn = getString(R.string.member_sign_in);
        Spannable spannableString = new SpannableString(signIn);
        // The gray span runs from index 5 to the end, so the first five characters keep the
        // button's own colour. A 12-character label gets gray on characters 5 to 11. setSpan
        // throws if the string is shorter than 5 characters.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 5, spannableString.length(), 33);
        mBtnSignIn.setText(spannableString);

        String register = getString(R.string.member_register);
        Spannable spannableString1 = new SpannableString(register);
        // Same split as above; the register label must also be at least 5 characters long.
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 5, spannableString1.length(), 33);
        mBtnRegister.setText(spannableString1);

        String bound = getString(R.string.member_bound);
        Spannable spannableString2 = new SpannableString(bound);
        // Same split for the bind label.
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 5, spannableString2.length(), 33);
        mBtnBound.setText(spannableString2);

    }

    @OnClick(R.id.btn_member_sign_in)
    public void startSignIn() {
        startActivityForResult(new Intent(MemberLoginInstructionActivity.this, SignInActivity.class), REQ_SIGNIN);
    }

    @OnClick(R.id.btn_member_register)
    public void startRegister() {
        startActivityForResult(new Intent(MemberLoginInstructionActivity.this, RegisterActivity.class), REQ_REGISTER);
    }

    @OnClick(R.id.btn_member_bound)
    public void startBound() {
        startActivityForResult(new Intent(MemberLoginInstructionActivity.this, BoundActivity.class), REQ_BOUND);
    }


    @OnClick(R.id.btn_cancel)
    public void cancel() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login check lets this screen close even when a child screen returns without
        // RESULT_OK, as long as the member ended up logged in and verified.
        if (RESULT_OK == resultCode || MemberHelper.isLoginAndVerified(mContext)) {
            finish();
        }
    }


}
