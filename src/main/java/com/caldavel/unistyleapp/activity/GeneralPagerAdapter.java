/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page object is the view itself,
 * added to the container when instantiated and removed when destroyed.
 */
package com.caldavel.unistyleapp.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GeneralPagerAdapter extends PagerAdapter {

  /**
   * The list is held by reference, not copied, so the caller's changes show up only after
   * notifyDataSetChanged.
   */
  private List<? extends View> mViewList;

  public GeneralPagerAdapter(List<? extends View> viewList){
    mViewList = viewList;
  }

  @Override
  public int getCount() {
    return mViewList.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View v = mViewList.get(position);
    container.addView(v);
    return v;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // This identity check works because instantiateItem returns the view itself as the page key.
    return view == object;
  }
}
