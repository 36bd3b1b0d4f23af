/*
 * Shows bonus history as a two-page pager under a radio group with left and right buttons.
 * onCreate binds the views, sets the navigation bar title and calls setupViews. setupViews
 * installs a BonusHistoryPageAdapter and a listener that moves the pager without animation. The
 * left button selects page 0 and the right button selects page 1.
 */
package com.caldavel.unistyleapp.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.BonusHistoryPageAdapter;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.ui.NavBar;

public class BonusHistoryActivity extends BaseActivity {

    @BindView(R.id.navbar)
    NavBar navBar;
    @BindView(R.id.rg)
    RadioGroup rgBonusHistory;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;

    @BindView(R.id.pager)
    UniRadioViewPager mPager;
    private BonusHistoryPageAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a shared two-tab layout, so every id bound for this activity must exist in it.
        setContentView(R.layout.activity_two_tabs);
        ButterKnife.bind(this);
        navBar.setTitle(getString(R.string.title_bonus_history));
        setupViews();
    }

    private void setupViews(){
        mPagerAdapter = new BonusHistoryPageAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        rgBonusHistory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two buttons are ignored. The current-item check skips
                // setCurrentItem when the pager already shows the chosen page.
                switch (checkedId) {
                    case R.id.rb_left:
                        if(mPager.getCurrentItem() != 0) {
                            mPager.setCurrentItem(0, false);
                        }
                        break;
                    case R.id.rb_right:
                        if( 1 != mPager.getCurrentItem() ){
                            mPager.setCurrentItem(1, false);
                        }
                        break;
                }
            }
        });
    }
}
