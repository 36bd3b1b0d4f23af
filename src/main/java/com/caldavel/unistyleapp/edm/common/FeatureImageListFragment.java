/*
 * Shows a full-screen, swipeable list of images. newInstance packs a host prefix, a list of image
 * paths and a start page into arguments. onCreate reads them back, and onCreateView builds a
 * ViewPager whose adapter loads host plus path into one ImageView per page. Touches on the pager
 * go to a scale detector and a gesture detector that pinch-zoom, pan, toggle zoom on double tap
 * and close on single tap, acting on the current page's ImageView, which is found by its tag. Page
 * changes update the page counter and notify an optional OnPagerChangeListener. The close button
 * is hidden while the image is zoomed.
 */
package com.caldavel.unistyleapp.edm.common;

import android.app.Fragment;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.helper.ImageHelper;

import java.util.ArrayList;

public class FeatureImageListFragment extends Fragment implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {

    private static final String POSITION = "position";
    private static final String FEATURE_HOST = "FEATURE_HOST";
    private static final String FEATURE_INDEX = "FEATURE_INDEX";
    @BindView(R.id.photo_container)
    View photo_container;
    @BindView(R.id.page_number)
    TextView pageNumber;
    @BindView(R.id.photo_pager)
    ViewPager photoPager;
    @BindView(R.id.btn_close)
    View btn_close;

    private String featureHost;
    private ArrayList<String> featureIndex;
    private ImageAdapter imageAdapter;
    private GestureDetector mDetector;
    private ScaleGestureDetector mScaleDetector;
    private float maxScale = 2.0f;
    private float minScale = 1.0f;
    /**
     * True while the pager sits between two pages; the touch listener then skips all zoom handling
     * so the swipe goes to the pager.
     */
    private boolean isViewPagerScrolling = false;
    private int position;

    private OnPagerChangeListener onPagerChangeListener;

    /**
     * Receives the 0-based index of each newly selected page.
     */
    public interface OnPagerChangeListener {
        void OnPagerChange(int position);
    }

    public void setOnPagerChangeListener(OnPagerChangeListener onPagerChangeListener) {
        this.onPagerChangeListener = onPagerChangeListener;
    }

    /**
     * position is a 0-based page index. The list is stored as Serializable and cast back to
     * ArrayList<String> in onCreate.
     */
    public static FeatureImageListFragment newInstance(String featureHost, ArrayList<String> featureIndex, int position) {
        FeatureImageListFragment frag = new FeatureImageListFragment();
        Bundle args = new Bundle();
        args.putString(FEATURE_HOST, featureHost);
        args.putSerializable(FEATURE_INDEX, featureIndex);
        args.putInt(POSITION, position);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made with newInstance, because the bundle is read here without
        // a null check.
        Bundle bundle = getArguments();

        featureHost = bundle.getString(FEATURE_HOST);
        featureIndex = (ArrayList<String>) bundle.getSerializable(FEATURE_INDEX);

        // Falls back to the first page when no position was stored.
        position = bundle.getInt(POSITION, 0);
    }

    public void showPage(int page) {
        // Does nothing until onCreateView has bound the pager.
        if (photoPager != null) {
            photoPager.setCurrentItem(page);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feature_image_list, container, false);
        ButterKnife.bind(this, v);
        imageAdapter = new ImageAdapter();
        // Keeps 3 pages on each side alive, so their ImageViews stay attached and can be found by
        // tag.
        photoPager.setOffscreenPageLimit(3);
        photoPager.setAdapter(imageAdapter);
        // Called after setAdapter, because the pager can only move to a page once it has an
        // adapter.
        photoPager.setCurrentItem(position);

        mDetector = new GestureDetector(getActivity(), this);
        mDetector.setOnDoubleTapListener(this);
        mScaleDetector = new ScaleGestureDetector(getActivity(), this);

        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any nonzero offset means a swipe is under way; 0 means the pager has settled on
                // a page.
                isViewPagerScrolling = positionOffset != 0;
            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based page number over the total. For example, index 2 of 5 images
                // shows 3 and 5.
                pageNumber.setText(getActivity().getString(R.string.dm_page_number, position + 1, featureIndex.size()));

                if (onPagerChangeListener != null) {
                    onPagerChangeListener.OnPagerChange(position);
                }
            }

        });

        photoPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ImageView imageView = getImageView();

                //不進入滾動模式時才會實作以下縮放功能
                if (!isViewPagerScrolling) {
                    // The bitwise | makes both detectors see every event, where || would skip the
                    // gesture detector whenever the scale detector returned true. The touch is
                    // consumed only while the image is zoomed, so at scale 1 the pager still gets
                    // it and can swipe.
                    if ((FeatureImageListFragment.this.mScaleDetector.onTouchEvent(motionEvent)
                            | FeatureImageListFragment.this.mDetector.onTouchEvent(motionEvent)) && imageView != null
                            && 1 != imageView.getScaleX()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

        // The page listener was added after setCurrentItem, so the counter for the starting page
        // is set here.
        pageNumber.setText(getActivity().getString(R.string.dm_page_number, position + 1, featureIndex.size()));
        return v;
    }

    @OnClick(R.id.btn_close)
    void close() {
        // Skips when the fragment is detached or the activity is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Toggles zoom on double tap: pan is reset first, then the image animates to minScale only if
     * it is exactly at maxScale, otherwise to maxScale over 250 ms. A pinched scale such as 1.5
     * therefore goes to 2.
     */
    private void scaleImage() {
        ImageView imageView = getImageView();
        imageView.setTranslationX(0f);
        imageView.setTranslationY(0f);

        if (imageView.getScaleX() == maxScale) {
            imageView.animate().scaleX(minScale).scaleY(minScale).setDuration(250);
            btn_close.setVisibility(View.VISIBLE);
        } else {
            imageView.animate().scaleX(maxScale).scaleY(maxScale).setDuration(250);
            btn_close.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies the current scale by the pinch factor and clamps it to [minScale, maxScale]. For
     * example, 1.8 × 1.25 = 2.25 becomes 2.0, and 1.1 × 0.8 = 0.88 becomes 1.0.
     */
    private void scaleImage(float scale) {
        ImageView imageView = getImageView();

        float newScale = getLegalValue(scale * imageView.getScaleX(), this.maxScale, this.minScale);

        imageView.setScaleX(newScale);
        imageView.setScaleY(newScale);

        // Back at 1x, the pan offset is animated away so the image recenters, and the close button
        // returns.
        if (newScale == 1) {
            imageView.animate().translationX(0);
            imageView.animate().translationY(0);
            btn_close.setVisibility(View.VISIBLE);
        } else {
            btn_close.setVisibility(View.GONE);
        }
    }

    private ImageView getImageView() {
        // Looks up the ImageView by the tag the adapter gave the current page, and returns null if
        // no view has that tag.
        return (ImageView) photoPager.findViewWithTag(imageAdapter.getViewKey(photoPager.getCurrentItem()));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        ImageView imageView = getImageView();

        // Panning applies only when zoomed. The view is moved opposite to the scroll distance, so
        // the image follows the finger.
        if (imageView.getScaleX() != 1) {
            float newX = imageView.getTranslationX() - distanceX;
            float newY = imageView.getTranslationY() - distanceY;
            // panning is limited to half the view size in each direction
            int imgW = imageView.getWidth() / 2;
            int imgH = imageView.getHeight() / 2;
            // The division is integer division. For example, an 800-px-wide view gives imgW 400,
            // so a newX of 450 becomes 400 and -500 becomes -400.
            float x = getLegalValue(newX, imgW, -imgW);
            float y = getLegalValue(newY, imgH, -imgH);
            imageView.setTranslationX(x);
            imageView.setTranslationY(y);
        }
        // Returning false means the scroll is not reported as consumed to the touch listener's
        // check.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scaleImage(detector.getScaleFactor());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to call onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Fires only when the tap is not part of a double tap, so double taps zoom rather than
        // close.
        close();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        scaleImage();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Clamps value into [min, max]. If max were below min, min would win.
     */
    private static float getLegalValue(float value, float max, float min) {
        if (value > max) {
            value = max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Creates a new ImageView per page that fills the container (-1 is MATCH_PARENT) and loads
     * featureHost followed by the path at that index. The view is tagged so getImageView can find
     * it later.
     */
    class ImageAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            StringBuilder builder = new StringBuilder();
            builder.append(featureHost).append(featureIndex.get(position));
            ImageHelper.loadImage(getActivity(), view, builder.toString());
            view.setTag(getViewKey(position));
            return view;
        }

        /**
         * For example, page 4 gets the tag "img4". The same key is used when tagging and when
         * looking views up.
         */
        public String getViewKey(int position) {
            return "img" + position;
        }

        @Override
        public int getCount() {
            return featureIndex.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so a page matches only its
            // own view.
            return view.equals(object);
        }
    }
}
