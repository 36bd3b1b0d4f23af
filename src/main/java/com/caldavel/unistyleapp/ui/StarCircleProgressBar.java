/*
 * Shows a five-star rating row over a circular progress bar, both inflated from one layout. Every
 * constructor runs init, which inflates the layout into this view and caches the child views.
 * setStar paints the stars from that cache and setProgress forwards to the circle, so both rely on
 * init having found the expected IDs.
 */
package com.caldavel.unistyleapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldavel.unistyleapp.R;

public class StarCircleProgressBar extends RelativeLayout {

    private TextView star1;
    private TextView star2;
    private TextView star3;
    private TextView star4;
    private TextView star5;
    private CircleProgressBar circleProgressBar;
    /**
     * Star level after setStar clamps it to the range 1 to 5; it stays zero until setStar is first
     * called.
     */
    private int mStarLevel;

    public StarCircleProgressBar(Context context){
        super(context);
        init(context);
    }

    public StarCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public StarCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context){
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can find them. An ID missing from the layout leaves its field
        // null, and the later setter then throws.
        LayoutInflater.from(context).inflate(R.layout.view_member_circle_star, this, true);
        this.star1 = findViewById(R.id.star1);
        this.star2 = findViewById(R.id.star2);
        this.star3 = findViewById(R.id.star3);
        this.star4 = findViewById(R.id.star4);
        this.star5 = findViewById(R.id.star5);
        this.circleProgressBar = findViewById(R.id.circle_progress_bar);
    }
    /**
     * Fills the first N stars, empties the rest and clamps input that is out of range. For
     * example, 0 or -3 show one full star and store 1, 7 shows five and stores 5, and 3 fills
     * star1 to star3 and empties star4 and star5. Each branch resets all five backgrounds, so a
     * lower level clears stars that a higher level filled.
     */
    public void setStar(int starLevel){
        this.mStarLevel = starLevel;
        if(starLevel==1 || starLevel<1){
            this.mStarLevel = 1;
            star1.setBackgroundResource(R.drawable.img_member_star_full);
            star2.setBackgroundResource(R.drawable.img_member_star_empty);
            star3.setBackgroundResource(R.drawable.img_member_star_empty);
            star4.setBackgroundResource(R.drawable.img_member_star_empty);
            star5.setBackgroundResource(R.drawable.img_member_star_empty);
        }else if(starLevel==2){
            star1.setBackgroundResource(R.drawable.img_member_star_full);
            star2.setBackgroundResource(R.drawable.img_member_star_full);
            star3.setBackgroundResource(R.drawable.img_member_star_empty);
            star4.setBackgroundResource(R.drawable.img_member_star_empty);
            star5.setBackgroundResource(R.drawable.img_member_star_empty);
        }else if(starLevel==3){
            star1.setBackgroundResource(R.drawable.img_member_star_full);
            star2.setBackgroundResource(R.drawable.img_member_star_full);
            star3.setBackgroundResource(R.drawable.img_member_star_full);
            star4.setBackgroundResource(R.drawable.img_member_star_empty);
            star5.setBackgroundResource(R.drawable.img_member_star_empty);
        }else if(starLevel==4){
            star1.setBackgroundResource(R.drawable.img_member_star_full);
            star2.setBackgroundResource(R.drawable.img_member_star_full);
            star3.setBackgroundResource(R.drawable.img_member_star_full);
            star4.setBackgroundResource(R.drawable.img_member_star_full);
            star5.setBackgroundResource(R.drawable.img_member_star_empty);
        }else if(starLevel==5 || starLevel>5){
            this.mStarLevel = 5;
            star1.setBackgroundResource(R.drawable.img_member_star_full);
            star2.setBackgroundResource(R.drawable.img_member_star_full);
            star3.setBackgroundResource(R.drawable.img_member_star_full);
            star4.setBackgroundResource(R.drawable.img_member_star_full);
            star5.setBackgroundResource(R.drawable.img_member_star_full);
        }
    }
    /**
     * Passes the value straight to the inner progress bar with no range check and leaves the stars
     * as they are.
     */
    public void setProgress(int progress){
        circleProgressBar.setProgress(progress);
    }
}
