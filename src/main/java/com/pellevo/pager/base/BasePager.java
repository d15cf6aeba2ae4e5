/*
 * Builds a page's view once and can lay a loading overlay over it. getView calls the subclass's
 * onCreateView a single time and wraps the result in a RelativeLayout. If setShowLoading(true) was
 * called before that first getView, it also adds a waiting view whose progress image is redrawn by
 * a handler message that keeps posting itself. setShowLoading(false) hides that overlay and stops
 * the loop, failuer shows the reload panel, and tapping the panel's image calls setReload and
 * restarts the loop. Data callbacks enter through onBackBase, which handles token errors itself
 * and passes every other code to onBack.
 */
package com.pellevo.pager.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.common.piicmgr.ImageUtils;
import com.common.utile.ToastUtils;
import com.pellevo.MainApplication;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.utile.ActivityUtile;

public abstract class BasePager implements DataManagerCallBack {
	
	
	public static final String TAG = "BasePager";
	protected BaseActivity activity = null;
	/**全局context*/
	protected MainApplication mainApplication;
	/** 分页的总布局，用于添加等待加载布局及主布局 */
	private RelativeLayout rootView = null;
	/** 加载的布局视图 */
	private View contentView = null;
	/**等待视图*/
	private View waitingView;
	/**重新加载*/
	private View reloadView;
	/**进度条*/
	private ImageView imgProgress;
	/**键盘*/
	private InputMethodManager imm;
	/**是否显示进度条*/
	private boolean isShow;
	/**加载图片*/
	private Bitmap bmp;
	/**进度*/
	private int num=0;
	
	public BasePager(BaseActivity activity) {
		super();
		this.activity = activity;
		mainApplication = (MainApplication) activity.getApplication();
	}
	
	
	/** 进度条动画，循环刷新直到移除消息 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				num ++;
				// From 100 the increment gives 101, which resets to 0, so the values passed to
				// getRoundedCornerBitmap cycle 0 to 100.
				if(num > 100)
					num = 0;
				imgProgress.setImageBitmap(ImageUtils.getRoundedCornerBitmap(bmp, num));
				handler.sendEmptyMessageDelayed(1, 5);
				break;
			}
		}
	};
	/**
	 * 获取content视图，此方法由BaseActivity调用,无需在子类中调用
	 * 
	 * @return view
	 */
	public View getView() {
		// The built tree is cached, so onCreateView runs only on the first call and the overlay is
		// decided only then.
		if (rootView != null) {
			return rootView;
		}
		// 获取content布局视图
		contentView = onCreateView();
		// 初始化等待加载布局
		rootView = new RelativeLayout(activity);
		rootView.addView(contentView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// Without the overlay, waitingView, reloadView and imgProgress stay null and the animation
		// loop is never started here.
		if (isShow) {
			waitingView = LayoutInflater.from(activity).inflate(
					R.layout.common_inner_waiting, null);
			imgProgress = (ImageView) waitingView.findViewById(R.id.img_progress);
			bmp=BitmapFactory.decodeResource(activity.getResources(), R.drawable.base_loading_up_true);
			//加载重新加载页面
			reloadView = waitingView.findViewById(R.id.inner_reload);
			ImageView imageview=(ImageView) reloadView.findViewById(R.id.failure_iv);
			imageview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Hides the reload panel, lets the subclass retry through setReload, then
					// restarts the animation from 0.
					reloadView.setVisibility(View.GONE);
	    			setReload();
	    			num=0;
	    			handler.sendEmptyMessageDelayed(1,0);
				}
			});
			// Added after contentView, so it draws on top of the content until it is hidden.
			rootView.addView(waitingView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			handler.sendEmptyMessageDelayed(1, 0);
		}
		return rootView;
	}
	
	/**设置是否显示进度条*/
	public void setShowLoading(boolean isShow) {
		this.isShow = isShow;
		// 隐藏进度条
		if (waitingView != null && !isShow) {
			waitingView.setVisibility(View.GONE);
			handler.removeMessages(1);
		}
	}
	/**
	 * 显示错误信息
	 */
	protected void failuer(){
		// With loading already turned off, or with no overlay built, nothing is shown and the
		// animation state is left as it is.
		if (reloadView != null && isShow) {
			reloadView.setVisibility(View.VISIBLE);
			handler.removeMessages(1);
		}
	}
	
	
	@Override
	public void onBackBase(int what, int status, int progress, Object obj) {
		switch (what) {
		// WHAT_TOKEN shows the token-error toast and opens LoginActivity. onBack() is not called
		// for it.
		case AbstractDataManager.WHAT_TOKEN:
			ToastUtils.showToast(R.string.toast_token_error);
			ActivityUtile.startActivityCommon(LoginActivity.class);//登录页面
			break;

		// Every other code is forwarded unchanged to the subclass hook.
		default:
			onBack(what, status, progress, obj);
			break;
		}
		
	}

	/**回调函数，子类重写*/
	public void onBack(int what, int status, int progress, Object obj){

	}
	
	/**
	 * 加载数据
	 */
	public void lodingData(){
		
	}
	/**
	 * 加载数据
	 */
	public void lodingData(int action, String content, Object appPageParam){		
	}
	
	/**重新加载*/
	public void setReload(){
		
	} 
	
	/**
	 * 处理消息，子类重写
	 */
	public void handleMessage(int action, String content, Object appPageParam) {
	}
	
	/**隐藏键盘*/
	public void hideInput(View view){
		if (view != null) {
			// The service is looked up on first use and shared with showInput.
			if (imm == null) {
				imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			// 隐藏键盘
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**隐藏键盘*/
	public void hideInput(){
	}
	
	/**显示键盘*/
	protected void showInput(EditText view){
		if (imm == null) {
			imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}
	
	/**刷新数据*/
	public void lodingData(boolean isPush) {
		
	}
	
	/**分发Push*/
	public boolean onPush(int push) {
		return false;
	}
	
	/**
	 * 创建View布局
	 * 
	 * @return
	 */
	public abstract View onCreateView();
}
