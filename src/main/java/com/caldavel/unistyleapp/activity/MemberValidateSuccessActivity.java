/*
 * Shows a verification-success screen with the bonus count saved in GeneralSetting and the current
 * device time, then returns to MemberActivity when the button is pressed.
 */
package com.caldavel.unistyleapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.utilities.GeneralSetting;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MemberValidateSuccessActivity extends BaseActivity {
  @BindView(R.id.validate_success_point) TextView txtPoints;
  @BindView(R.id.validate_success_time) TextView txtTime;
  @BindView(R.id.btn_back_to_member) Button btnBackToMember;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_member_validate_success);
    ButterKnife.bind(this);

    setupViews();
  }

  private void setupViews() {
    GeneralSetting setting = new GeneralSetting(this);
    // Shows the bonus count that MemberValidateActivity saved from its verify response.
    txtPoints.setText(setting.getFriendRecommendBonusCount());

    Calendar currentTime = Calendar.getInstance();
    // Uses the default locale and time zone. HH gives 24-hour time, so 2:05 pm shows as 14:05.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    String date = dateFormat.format(currentTime.getTime());
    txtTime.setText(date);
  }

  @OnClick(R.id.btn_back_to_member) public void backToMember() {
    // MemberActivity is started and this screen is finished, so back does not return here.
    startActivity(new Intent(MemberValidateSuccessActivity.this, MemberActivity.class));
    finish();
  }
}
