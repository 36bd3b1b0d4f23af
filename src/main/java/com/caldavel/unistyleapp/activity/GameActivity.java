/*
 * Game menu screen. Each onResume fetches the invoice event through InvoiceEventRequest; a
 * successful result reads the first event's state into lotteryStatus and rebuilds the list. The
 * rows are try, reward, and a lottery row that is added unless the state is 1. onItemClick maps
 * row positions to screens, and any position other than reward or lottery hands GameWebActivity,
 * through the DataHolder singleton, a URL built from the "web_game" setting plus the account and
 * token.
 */
package com.caldavel.unistyleapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.adapter.MemberAdapter;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.network.RC;
import com.caldavel.unistyleapp.network.model.InvoiceEvent;
import com.caldavel.unistyleapp.network.request.InvoiceEventRequest;
import com.caldavel.unistyleapp.network.response.InvoiceEventResponse;
import com.caldavel.unistyleapp.ui.NavBar;
import com.caldavel.unistyleapp.utilities.GeneralSetting;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameActivity extends BaseActivity implements AdapterView.OnItemClickListener {

  @BindView(R.id.navbar)
  NavBar navBar;

  @BindView(R.id.listview)
  ListView listView;

  /**
   * Both fragments begin with '&' and are joined directly onto mURL; no '?' is added.
   */
  private static String URL_ACCOUNT = "&account=";
  private static String URL_TOKEN = "&user_access_token=";

  /**
   * Row positions that onItemClick compares against. They match the order in which setupView adds
   * rows: 0 try, 1 reward, 2 lottery.
   */
  private int rewardIndex = 1;
  private int lotteryIndex = 2;
  private int radarIndex = 1;

  /**
   * Stays 0 until a response with a non-empty event list arrives; an empty list keeps the value
   * from the previous load.
   */
  private int lotteryStatus;
  private MemberAdapter adapter;
  private ProgressDialog mProgressDialog;

  private String mURL;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);
    ButterKnife.bind(this);

    //initialize nav bar
    navBar.setTitle(R.string.title_game);

    //initialize webview url
    GeneralSetting setting = new GeneralSetting(this);
    // Read once here and reused for every web-game launch.
    mURL = setting.getValueByKey("web_game");
    mProgressDialog = new ProgressDialog(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading in onResume refreshes the lottery state each time the user comes back from a child
    // screen.
    loadInvoiceEvent();
  }

  private void loadInvoiceEvent() {

    if (NetworkManager.isOnline(this)) {
      mProgressDialog.show();
      InvoiceEventRequest invoiceEventRequest = new InvoiceEventRequest(MemberHelper.getUserToken(this));
      invoiceEventRequest.loadDataFromNetwork()
          .enqueue(new Callback<InvoiceEventResponse>() {
            @Override
            public void onResponse(Call<InvoiceEventResponse> call, final Response<InvoiceEventResponse> response) {
              mProgressDialog.dismiss();

              // A null body, as Retrofit gives for a non-2xx status, leaves the list as it was.
              if (response.body() == null)
                return;

              // Only the onSuccess branch updates state; onFail leaves the screen unchanged.
              RC.handleCommonRC(GameActivity.this, response.body().getRC(), response.body().getRM(),
                  true, new RC.CallBack() {
                    @Override
                    public void onSuccess() {
                      if (!response.body().getInvoiceEvent().isEmpty())
                        lotteryStatus = response.body().getInvoiceEvent().get(0).state;
                      setupView();
                    }

                    @Override
                    public void onFail() {
                    }
                  });
            }

            @Override
            public void onFailure(Call<InvoiceEventResponse> call, Throwable t) {
              mProgressDialog.dismiss();
            }
          });
    } else {
      NetworkManager.showNetworkNotAvaliable(this);
    }
  }

  private void setupView() {
    List<MemberAdapter.AdapterData> datas = new ArrayList<>();
    datas.add(MemberAdapter.AdapterData.newDetail(getString(R.string.game_try), R.drawable.img_game_gamble_n, 1, true, ""));
    datas.add(MemberAdapter.AdapterData.newDetail(getString(R.string.game_reward), R.drawable.img_game_mission, 1, true, ""));

    // Example: state 1 gives two rows, try and reward, so index 2 is never clicked. Any other
    // state, including the default 0, adds the lottery row at index 2.
    if (lotteryStatus != 1) {
      datas.add(MemberAdapter.AdapterData.newDetail(getString(R.string.game_lottery), R.drawable.img_game_invoice, 1, true, ""));
      lotteryIndex = 2;
    }

    // A new adapter is built on each successful load and replaces the previous list contents.
    adapter = new MemberAdapter(this, datas);
    listView.setItemsCanFocus(true);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    if (i == rewardIndex) {
      Intent intent = new Intent(GameActivity.this, RewardEventListActivity.class);
      startActivity(intent);
    } else if (i == lotteryIndex) {
      Intent intent = new Intent(GameActivity.this, LotteryActivity.class);
      startActivity(intent);
    } else {
      // Example: a base "X" yields "X&account=<account>&user_access_token=<token>", with both
      // values appended as returned and not encoded.
      String url = mURL + URL_ACCOUNT + MemberHelper.getAccount(this)
          + URL_TOKEN + MemberHelper.getUserToken(this);
      // Parameters travel through the shared DataHolder rather than intent extras. GameWebActivity
      // reads them in onCreate, so they must be set before startActivity.
      DataHolder.getInstance().setWebViewParameters(getString(R.string.game_try), "", url);

      Intent intent = new Intent(GameActivity.this, GameWebActivity.class);
      startActivity(intent);
    }
  }

}
