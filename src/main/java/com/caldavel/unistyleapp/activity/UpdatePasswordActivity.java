/*
 * Lets a logged-in member change the password. setupViews fills a MemberAdapter list with three
 * password rows and a rules label; each password row has an eye button that toggles the input
 * between hidden and visible. Saving from the bottom bar reads the rows back by adapter position,
 * validates them in order, and sends the old and new passwords with the user token. Success
 * finishes with RESULT_OK, a wrong old password shows the server message, and any other code shows
 * a toast.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MemberAdapter;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.request.UpdatePasswordRequest;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;
import com.caldavel.unistyleapp.utilities.UniUtility;
import com.caldavel.unistyleapp.utilities.ValidateHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.navbar)
    NavBar navBar;

    @BindView(R.id.listview)
    ListView listView;

    private ProgressDialog progressDialog;
    private MemberAdapter adapter;
    /**
     * Adapter positions of the password rows, matching the order in setupViews. passwordValid
     * reads the typed values by these indices, so reordering the rows would read the wrong fields.
     */
    private final int OldPassword = 0;
    private final int NewPassword = 1;
    private final int ConfirmPassword = 2;
    /**
     * One visibility flag per row, each flipped by that row's eye button. All start false to match
     * the masked input type the rows are created with.
     */
    private boolean isPasswordVisible = false;
    private boolean isNewPasswordVisible = false;
    private boolean isConfirmPasswordVisible = false;

    /**
     * Set by passwordValid and read by performUpdatePassword, so validation has to run before
     * every request.
     */
    private String mOldPassword, mNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info_list);
        ButterKnife.bind(this);
        progressDialog = UniUtility.newCommonProgressDialog(this);

        navBar.setTitle(R.string.title_update_password);

        setupViews();
    }

    private void setupViews() {
        List<MemberAdapter.AdapterData> list = new ArrayList<>();

        list.add(MemberAdapter.AdapterData.newLoginEditText(getString(R.string.old_password),
                getString(R.string.old_password_hint),
                R.drawable.img_member_password_h, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, OldPassword, view -> {
                    // The lambda expects the clicked view to be a Button whose tag holds the row's
                    // EditText.
                    isPasswordVisible = !isPasswordVisible;
                    setEditTextMode((EditText) view.getTag(), (Button) view, isPasswordVisible);
                }));

        list.add(MemberAdapter.AdapterData.newLoginEditText(getString(R.string.new_password),
                getString(R.string.new_password_hint), R.drawable.img_member_password_h,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, NewPassword, view -> {
                    isNewPasswordVisible = !isNewPasswordVisible;
                    setEditTextMode((EditText) view.getTag(), (Button) view, isNewPasswordVisible);
                }));

        list.add(MemberAdapter.AdapterData.newLoginEditText(getString(R.string.confirm_modified_password),
                getString(R.string.confirm_modified_password_hint), R.drawable.img_member_password_h,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, NewPassword, view -> {
                    isConfirmPasswordVisible = !isConfirmPasswordVisible;
                    setEditTextMode((EditText) view.getTag(), (Button) view, isConfirmPasswordVisible);
                }));

        list.add(MemberAdapter.AdapterData.newLabelText(getString(R.string.password_rule)));

        // The header is added before setAdapter. Because passwordValid calls adapter.getItem
        // rather than listView, the header does not shift the 0, 1, 2 indices.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_logo, listView, false);
        listView.addHeaderView(headerView);

        adapter = new MemberAdapter(this, list);
        listView.setAdapter(adapter);
    }

    /**
     * Switching the input type toggles between masked and plain text, and the button background
     * shows the matching eye state.
     */
    private void setEditTextMode(EditText editText, Button btn, boolean isVisible) {
        if (isVisible) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            btn.setBackgroundResource(R.drawable.btn_eyeon);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btn.setBackgroundResource(R.drawable.btn_eyeoff);
        }
    }

    @OnClick(R.id.bottombar)
    public void saveNewPassword() {
        if (passwordValid()) {
            performUpdatePassword();
        }
    }

    private boolean passwordValid() {
        mOldPassword = ((MemberAdapter.AdapterData) adapter.getItem(OldPassword)).getEditText();
        mNewPassword = ((MemberAdapter.AdapterData) adapter.getItem(NewPassword)).getEditText();
        String mConfirmPassword = ((MemberAdapter.AdapterData) adapter.getItem(ConfirmPassword)).getEditText();

        // The checks run left to right and stop at the first that returns false: old empty, new
        // empty, confirm empty, new password length and format, then new matching confirm.
        // Example: old "abc" with new "" stops at the second check.
        return (ValidateHelper.validateEmpty(this, mOldPassword, getString(R.string.alert_validate_empty, getString(R.string.old_password)))) &&
                (ValidateHelper.validateEmpty(this, mNewPassword, getString(R.string.alert_validate_empty, getString(R.string.new_password)))) &&
                (ValidateHelper.validateEmpty(this, mConfirmPassword, getString(R.string.alert_validate_empty, getString(R.string.confirm_modified_password)))) &&
                ValidateHelper.validatePasswordLengthAndFormat(this, mNewPassword) &&
                ValidateHelper.validatePassword(this, mNewPassword, mConfirmPassword, getString(R.string.password_inconsistent));
    }

    private void performUpdatePassword() {
        if (NetworkManager.isOnline(this)) {
            progressDialog.show();

            UpdatePasswordRequest request = new UpdatePasswordRequest(MemberHelper.getUserToken(this)
                    , mOldPassword
                    , mNewPassword);

            request.loadDataFromNetwork().enqueue(new Callback<RcRm>() {
                @Override
                public void onResponse(Call<RcRm> call, Response<RcRm> response) {
                    progressDialog.dismiss();

                    // A response without a body only closes the progress dialog.
                    if (response.body() == null) {
                        return;
                    }

                    // Only RC_SUCCESS finishes the screen, and the launcher gets RESULT_OK.
                    if (response.body().getRC().equals(RC.RC_SUCCESS)) {
                        setResult(RESULT_OK);
                        finish();
                    } else if (response.body().getRC().equals(RC.RC_OLD_PASSWORD_WRONG)) {
                        UniUtility.showCommonDialog(UpdatePasswordActivity.this, response.body().getRM());
                    } else {
                        // Any code other than success or wrong old password shows a generic toast
                        // instead of the server message.
                        Toast.makeText(UpdatePasswordActivity.this, getString(R.string.update_user_info_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RcRm> call, Throwable t) {
                    // A network failure closes the progress dialog and shows the network notice.
                    progressDialog.dismiss();
                    NetworkManager.showNetworkNotAvaliable(UpdatePasswordActivity.this);
                }
            });

        } else {
            NetworkManager.showNetworkNotAvaliable(this);
        }
    }
}
