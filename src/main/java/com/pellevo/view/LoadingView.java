/*
 * Loading panel whose image is redrawn in a loop by a Handler while a request runs, with a failure
 * icon that retries. getView stores the Loagding callback, decodes the source bitmap and starts
 * the loop. setLoadingSucceed or setLoadingFailed stops the loop, and setLoadingFailed also hides
 * the progress area. Tapping the failure icon while that area is hidden shows it again, restarts
 * the loop and calls doRequest.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.ImageUtils;

/**
 * 功能描述:进度加载展示
 */
public class LoadingView extends LinearLayout {
    /**
     * Message code shared by every send and remove call for the animation loop.
     */
    private final int LOADING = -1;
    private View rootView;
    private Loagding loagding;
    private View showView;
    private ImageView showIv;
    /**
     * Frame counter passed with bmp to ImageUtils.getRoundedCornerBitmap; it runs from 1 to 100,
     * then wraps to 0.
     */
    private int num = 0;
    private Bitmap bmp;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.loading, null);
        showView = rootView.findViewById(R.id.loding_show_il);
        showIv = (ImageView) rootView.findViewById(R.id.loading_show_iv);
        rootView.findViewById(R.id.loading_failure_iv).setOnClickListener(new OnClick());
        addView(rootView);
    }

    /**
     * Starts the frame loop after 10 ms. Frames then repeat every 5 ms until setLoadingFailed,
     * setLoadingSucceed or the view leaving its window removes them.
     */
    public View getView(Loagding loagding) {
        this.loagding = loagding;
        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.base_loading_up_true);
        handler.sendEmptyMessageDelayed(LOADING, 10);
        return rootView;
    }

    public void setLoadingFailed() {
        // Acts only while the progress area is visible, so a second failure call does nothing.
        if (showView != null && showView.getVisibility() == VISIBLE) {
            showView.setVisibility(GONE);
            handler.removeMessages(LOADING);
        }
    }

    public void setLoadingSucceed() {
        handler.removeMessages(LOADING);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 页面关闭,停止动画
        handler.removeMessages(LOADING);
    }

    public interface Loagding {
        public void doRequest();
    }

    class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.loading_failure_iv:
                    if (showView.getVisibility() != VISIBLE) {
                        showView.setVisibility(VISIBLE);
                        // Without a Loagding callback the area is shown again, but the loop is not
                        // restarted and no request is made.
                        if (loagding != null) {
                            handler.sendEmptyMessageDelayed(LOADING, 5);
                            loagding.doRequest();
                        }
                    }
                    break;
            }
        }
    }

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOADING:
                    num++;
                    if (num > 100) {
                        num = 0;
                    }

                    // Frames only run after getView, the only place that sets bmp and loagding, so
                    // bmp is loaded by then.
                    showIv.setImageBitmap(ImageUtils.getRoundedCornerBitmap(bmp, num));

                    handler.sendEmptyMessageDelayed(LOADING, 5);
                    break;
                default:
                    break;
            }
        }
    };

}
