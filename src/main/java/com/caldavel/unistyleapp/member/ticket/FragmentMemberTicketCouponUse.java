/*
 * Shows a coupon as a QR code and a Code 128 barcode with a 90-second countdown, after which the
 * screen closes itself. The barcode images are drawn once the first layout pass gives the image
 * views a size. A Handler drives the countdown: timeoutRunnable sends a message, and the callback
 * advances timeNow, shows the remaining time through timeStr and reposts the runnable one second
 * later, or pops the back stack when the limit is reached. onStart restarts the chain and onStop
 * stops it, while timeNow keeps its value in between, so the countdown resumes rather than
 * restarts.
 */
package com.caldavel.unistyleapp.member.ticket;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.caldavel.unistyleapp.BarcodeCode;
import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.data.DataTicketCoupon;
import com.caldavel.unistyleapp.fragment.BaseFragment;

public class FragmentMemberTicketCouponUse extends BaseFragment {
    @BindView(R.id.imgBack) ImageView imgBack;
    @BindView(R.id.txtExit) TextView txtExit;
    @BindView(R.id.imgQRCode) ImageView imgQRCode;
    @BindView(R.id.txtCode128) TextView txtCode128;
    @BindView(R.id.imgCode128) ImageView imgCode128;
    @BindView(R.id.txtCountDown) TextView txtCountDown;


    /**
     * Countdown length in one-second ticks. With 90, the first tick shows 00:01:29, because
     * timeNow is incremented before the display.
     */
    private int TimeOut = 90;
    /**
     * Counts handled ticks and is never reset, so its value survives stop and start.
     */
    private int timeNow = 0;

    public static FragmentMemberTicketCouponUse newInstance(DataTicketCoupon dataTicketCoupon, int qty) {
        FragmentMemberTicketCouponUse fragment = new FragmentMemberTicketCouponUse();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_ticket_coupon_use, container, false);
            ButterKnife.bind(this, rootView);
            // View widths are 0 until layout, so the codes are drawn in a one-shot global layout
            // listener that removes itself before drawing.
            imgQRCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imgQRCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setQRCode("1234567890");
                    setCode128("1234567890");
                }
            });
            setEvents();

            // onStart, which follows onCreateView, clears this post and posts again, so only one
            // tick chain runs.
            timeoutHandler.post(timeoutRunnable);
        }
        return rootView;
    }

    private void setEvents(){
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    private void setQRCode(String dataStr) {
        int barcodeSize = imgQRCode.getWidth();
        // The QR code is a square three quarters of the view width; for example, a 400 px wide
        // view gives 300 by 300.
        barcodeSize = (barcodeSize *3)/4;

        BarcodeCode barcodeCode = new BarcodeCode(
                dataStr,
                null,
                BarcodeFormat.QR_CODE,
                "TEXT_TYPE",
                barcodeSize,
                barcodeSize
                , Color.WHITE);
        try {
            Bitmap bitmap = barcodeCode.encodeAsBitmap();
            imgQRCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
        }
    }

    private void setCode128(String dataStr) {
        txtCode128.setText(dataStr);
        // The Code 128 image takes the full width and height of its view, read after layout.
        int barcodeSize1 = imgCode128.getWidth();
        int barcodeSize2 = imgCode128.getHeight();
        BarcodeCode barcodeCode = new BarcodeCode(
                dataStr,
                null,
                BarcodeFormat.CODE_128,
                "TEXT_TYPE",
                barcodeSize1,
                barcodeSize2,
                Color.WHITE);
        try {
            Bitmap bitmap = barcodeCode.encodeAsBitmap();
            imgCode128.setImageBitmap(bitmap);
        } catch (WriterException e) {
        }
    }

    /**
     * Each run only queues a message; the counting itself happens in timeoutHandler's callback.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = timeoutHandler.obtainMessage();
            timeoutHandler.sendMessage(msg);
        }
    };

    /**
     * Created with the Looper of the thread that constructs the fragment, so the callback updates
     * views on that thread.
     */
    Handler timeoutHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            timeNow++;
            if(timeNow >= TimeOut){
                getParentFragmentManager().popBackStack();
            }else{
                txtCountDown.setText(timeStr(TimeOut - timeNow));
                // Reposts the runnable rather than the message, so removeCallbacks in exitProc can
                // cancel the pending tick.
                timeoutHandler.postDelayed(timeoutRunnable, 1000);
            }
            return true;
        }
    });

    /**
     * Formats seconds as hh:mm:ss with two digits each. For example, 3725 gives hour 1 with 125
     * left over, then min 2 and sec 5, so 01:02:05; 90 gives 00:01:30. Values of 100 hours or more
     * print with more digits.
     */
    private String timeStr(int nowSec){
        String timeStr="";
        int hour= 0;
        int min = 0;
        int sec = 0;
        if(nowSec>=3600){
            hour = nowSec / 3600;
            nowSec = nowSec % 3600;
            if(nowSec!=0){
                if(nowSec >=60){
                    min = nowSec / 60;
                    nowSec = nowSec % 60;
                    if(nowSec==0)
                        sec=0;
                    else
                        sec = nowSec;
                }else{
                    sec = nowSec;
                }
            }else{
                min = 0;
                sec = 0;
            }
        }else{
            min = nowSec / 60;
            nowSec = nowSec % 60;
            if(nowSec!=0){
                sec = nowSec;
                hour = 0;
            }else{
                sec = 0;
                hour = 0;
            }
        }
        timeStr = String.format("%02d",hour) + ":" + String.format("%02d",min) + ":" + String.format("%02d",sec);
        return timeStr;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps a single chain of ticks when the screen becomes visible again.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.post(timeoutRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops further ticks once the screen is no longer visible. Ticks start again when
        // onStart posts timeoutRunnable again.
        exitProc();
    }

    private void exitProc(){
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }
}
