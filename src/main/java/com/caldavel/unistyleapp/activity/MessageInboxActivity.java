/*
 * Shows the message inbox as a two-page pager driven by a radio group, in either read mode or edit
 * mode. onResume rebuilds the adapter and restores the last tab from the Intent, which onPause
 * writes back, so the tab survives leaving and returning. The nav bar's right text switches to
 * edit mode and reveals a bottom bar. That bar's select-all, mark-read and delete actions go to
 * the current tab's MessageListFragment, and setMode keeps the title, bottom bar and fragment mode
 * in step. Tapped message links open in an external viewer or, for the app's own scheme, in the
 * news or ticket detail screens.
 */
package com.caldavel.unistyleapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.InboxPagerAdapter;
import com.caldavel.unistyleapp.edm.customView.UniRadioViewPager;
import com.caldavel.unistyleapp.fragment.MessageListFragment;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.UniUtility;

public class MessageInboxActivity extends BaseActivity
    implements MessageListFragment.OnMsgItemClickListener {

  /**
   * Intent extra that holds the tab index between pause and resume.
   */
  private static final String ARG_LAST_TAB = "arg_last_tab";
  public static final String MODE_EDIT = "edit";
  public static final String MODE_READ = "read";
  @BindView(R.id.pager) UniRadioViewPager mPager;
  @BindView(R.id.rg_inbox) RadioGroup rgInbox;
  @BindView(R.id.bottom_layout) LinearLayout mBottomLayout;
  @BindView(R.id.navbar) NavBar navBar;
  @BindView(R.id.big_progress_bar) ViewGroup progressBar;

  /**
   * Index of the visible tab, 0 or 1. It also picks the fragment out of getFragments(), so that
   * list's order must match the tab order.
   */
  private int mCurrentTabIndex = 0;
  /**
   * Created once in onCreate and re-added by setMode whenever read mode is shown.
   */
  private View mRightView;
  private String mMode;
  private InboxPagerAdapter mPagerAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_inbox);
    ButterKnife.bind(this);
    navBar.setTitle(getString(R.string.title_message_inbox));
    mRightView = new RightNavView().view;
    navBar.addViewToRight(mRightView);
    mMode = MODE_READ;
  }

  @Override protected void onResume() {
    super.onResume();
    if (getIntent() != null) {
      // Defaults to the first tab when the extra is absent.
      mCurrentTabIndex = getIntent().getIntExtra(ARG_LAST_TAB, 0);
      // setupViews runs on every resume, so the adapter and the change listener are replaced each
      // time.
      setupViews();
    }
  }

  @Override protected void onPause() {
    // Leaving the screen always returns to read mode before the tab index is stored.
    mMode = MODE_READ;
    setMode();
    super.onPause();
    // Writing the tab into the activity's own Intent is what lets onResume read it back.
    getIntent().putExtra(ARG_LAST_TAB, mCurrentTabIndex);
  }

  private void setupViews() {
    mPagerAdapter = new InboxPagerAdapter(getSupportFragmentManager());
    mPager.setAdapter(mPagerAdapter);
    ((RadioButton) rgInbox.getChildAt(mCurrentTabIndex)).setChecked(true);
    mPager.setCurrentItem(mCurrentTabIndex, false); //set currently selected fragment
    rgInbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
          case R.id.rb_public:
            // Only a real tab change resets the mode: the newly shown tab starts in read mode with
            // the bottom bar hidden.
            if (mPager.getCurrentItem() != 0) {
              mPager.setCurrentItem(0, false);
              mCurrentTabIndex = 0;
              mMode = MODE_READ;
              setMode();
            }
            break;
          case R.id.rb_private:
            if (1 != mPager.getCurrentItem()) {
              mPager.setCurrentItem(1, false);
              mCurrentTabIndex = 1;
              mMode = MODE_READ;
              setMode();
            }
            break;
          default:
            break;
        }
      }
    });
  }

  @Override public void onMessageItemClick(String castHeaderURL) {
    String urlIndex = UniUtility.getURLIndex(castHeaderURL);
    if (urlIndex.equals("http") || urlIndex.equals("https")) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(castHeaderURL)));
    } else if (urlIndex.equals("caldavel")) {
      String[] pieces = castHeaderURL.split("://")[1].split("/");
      String scheme = pieces[0];
      if (scheme.equals("news")) {
        startNewsDetail(castHeaderURL.substring(castHeaderURL.lastIndexOf("=") + 1));
      } else if (scheme.equals("ticket")) {
        startTicketDetail(pieces[1], castHeaderURL.substring(castHeaderURL.lastIndexOf("=") + 1));
      }
    }
  }

  /**
   * Select-all acts on the fragment of the current tab.
   */
  @OnClick(R.id.tv_all) public void selectallAction() {
    ((MessageListFragment) getSupportFragmentManager().getFragments().get(mCurrentTabIndex))
        .selectAll();
  }

  @OnClick(R.id.btn_read) public void readAction() {
    MessageListFragment fragment =
        (MessageListFragment) getSupportFragmentManager().getFragments().get(mCurrentTabIndex);
    // With nothing selected, the fragment's performRequest runs instead of a mark-read request.
    // Either way the screen then returns to read mode.
    if (fragment.getSelectIdList().isEmpty())
      ((MessageListFragment) getSupportFragmentManager().getFragments().get(mCurrentTabIndex))
          .performRequest();
    else
      fragment.loadMessageHasReadRequest(fragment.getSelectIdList(), "");
    mMode = MODE_READ;
    setMode();
  }

  @OnClick(R.id.btn_remove) public void removeAction() {
    MessageListFragment fragment =
        (MessageListFragment) getSupportFragmentManager().getFragments().get(mCurrentTabIndex);
    // With nothing selected, performRequest runs instead of a delete request, and the screen then
    // returns to read mode.
    if (fragment.getSelectIdList().isEmpty())
      ((MessageListFragment) getSupportFragmentManager().getFragments().get(mCurrentTabIndex))
          .performRequest();
    else
      fragment.loadMessageDeleteRequest(fragment.getSelectIdList());
    mMode = MODE_READ;
    setMode();
  }

  private void setMode() {
    // Removing the view first and re-adding it only in read mode leaves one copy in read mode and
    // none in edit mode.
    navBar.removeViewToRight(mRightView);
    if (TextUtils.equals(mMode, MODE_EDIT)) {
      navBar.setTitle(getString(R.string.messageinboxedit_title));
      mBottomLayout.setVisibility(View.VISIBLE);
    } else {
      navBar.setTitle(getString(R.string.title_message_inbox));
      navBar.addViewToRight(mRightView);
      mBottomLayout.setVisibility(View.GONE);
    }
    ((MessageListFragment) getSupportFragmentManager().getFragments().get(mCurrentTabIndex))
        .setMode(mMode);
  }

  /**
   * Inner class, so its tap handler can change the activity's mMode and call setMode.
   */
  public class RightNavView {
    @BindView(R.id.btn_nav_text) TextView txtClose;

    public View view;

    public RightNavView() {
      // Inflated with no parent, then bound so that txtClose is filled and close is wired to its
      // tap.
      view = LayoutInflater.from(MessageInboxActivity.this).inflate(R.layout.view_rightnav_text,
          null);
      ButterKnife.bind(this, view);
      txtClose.setText(getString(R.string.messageinbox_b_edit));
    }

    @OnClick(R.id.btn_nav_text) public void close() {
      mMode = MODE_EDIT;
      setMode();
    }
  }

  /**
   * No tab extra is set, so the inbox opens on the first tab.
   */
  public static void launch(Activity activity) {
    Intent intent = new Intent(activity, MessageInboxActivity.class);
    activity.startActivity(intent);
  }

  /**
   * The ticket type and id travel as separate extras.
   */
  private void startTicketDetail(String type, String id) {
    Intent intent = new Intent(this, TicketDetailActivity.class);
    intent.putExtra(TicketDetailActivity.ARG_TICKET_ID, id);
    intent.putExtra(TicketDetailActivity.ARG_TICKET_TYPE, type);
    startActivity(intent);
  }

  private void startNewsDetail(String newsID) {
    Intent intent = new Intent(this, NewsDetailActivity.class);
    intent.putExtra(NewsDetailActivity.ARG_NEWS_ID, newsID);
    startActivity(intent);
  }
}
