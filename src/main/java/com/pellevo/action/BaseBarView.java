/*
 * Activity base that wraps every screen's content in a vertical column: an optional status-bar
 * spacer, an optional inflated top bar, then the content, optionally covered by a LoadingView.
 * Subclasses store colors with setColor and call addStatus before setContentView, because setView
 * reads barBc and isAddStatus while building. setContentView then calls the initView hook so
 * subclasses can find the bar views. loadingFailed and loadingSucceed drive the overlay.
 */
package com.pellevo.action;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.view.LoadingView;

/**
 * 
 * @ClassName: BaseBarView
 * @Description: 顶部ActionBar 基类，请使用子类进行开发。
 */
public class BaseBarView extends BaseActivity implements LoadingView.Loagding{
	/**
	 * A color of 0 means unset: each user checks for 0 and then leaves the default color.
	 */
	protected int barLeftTvBc,titleTvBc, rightTvBc, barBc;

	private boolean isAddStatus;
	/**
	 * actionBar视图
	 */
	protected View barView;
	/**
	 * 状态
	 */
	protected TextView statusTv;

	protected void setColor(int barLeftTvBc, int titleTvBc, int rightTvBc, int barBc){
		this.barLeftTvBc = barLeftTvBc;
		this.titleTvBc = titleTvBc;
		this.rightTvBc = rightTvBc;
		this.barBc = barBc;
	}
	
	public void setContentView(int layuotId, int layuotBar, boolean initLoading) {
		setContentView(LayoutInflater.from(this).inflate(layuotId, null), layuotBar, initLoading);
	}
	public void setContentView(View view, int layuotBar, boolean initLoading) {
		setView(view, layuotBar, initLoading);
		initView();
	}

	/**
	 * 添加视图
	 * @param view 界面
	 * @param layuotBar  顶部bar
	 * @param initLoading 是否添加loading
	 */
	private void setView(View view, int layuotBar, boolean initLoading) {
		LinearLayout linearView = new LinearLayout(this);
		linearView.setOrientation(LinearLayout.VERTICAL);
		// isAddStatus must be set before this call; setting it later adds no spacer.
		if(isAddStatus){
			linearView.addView(getStatus());
		}
		if (layuotBar != 0) {
			barView = LayoutInflater.from(this).inflate(layuotBar, null);
		}
		if (barView != null && barBc != 0) {
			barView.setBackgroundColor(barBc);
		}
		if (barView != null) {
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the bar full width and its own
			// height.
			linearView.addView(barView,-1,-2);
		}
		if (!initLoading) {
			linearView.addView(view, -1, -1);
		}
		// The RelativeLayout stacks the loading view above the content, with both filling the
		// area.
		if (initLoading) {
			RelativeLayout relativeView = new RelativeLayout(this);
			relativeView.addView(view, -1, -1);
			relativeView.addView(getLoadingView(), -1, -1);
			linearView.addView(relativeView, -1, -1);
		}
		super.setContentView(linearView);
	}
	/**
	 * 
	 * @Title: getActionBarHeight
	 * @Description: 获取ActionBar高度
	 * @return
	 */
	protected int getActionBarHeight(){
		int h = 0;
		if (barView != null) {
			h = barView.getHeight();
		}
		// getHeight is 0 until layout has run, and a GONE bar counts as 0 even if it has a
		// measured height.
		if (barView != null && barView.getVisibility() == View.GONE) {
			h = 0;
		}
		return h;
	}

	private LoadingView loading;
	/**
	 * 
	 * @Title: getLoadingView   
	 * @Description: loading
	 * @return LoadingView    返回类型   
	 */
	private LoadingView getLoadingView() {
		// Created only when initLoading is true, so loadingFailed and loadingSucceed do nothing
		// otherwise.
		loading = new LoadingView(this);
		loading.getView(this);
		return loading;
	}
	
	protected void initView(){
		
	}

	@Override
	public void doRequest() {
		
	}
	/**
	 * 
	 * @Title: getStatus   
	 * @Description: 顶部状态 
	 * @return TextView    返回类型   
	 */
	private TextView getStatus(){
		// An empty TextView whose height equals the system status bar, filling the space behind
		// the translucent bar.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(-1, getStatusBarHeight());
		statusTv = new TextView(this);
		statusTv.setLayoutParams(params);
		if (barBc != 0) {
			statusTv.setBackgroundColor(barBc);
		}
		return statusTv;
	}

	/**
	  * 添加顶部状态栏
	  */
	protected void addStatus(boolean isAddStatus){
		 // The window flag is added whatever the argument is; only the spacer depends on it.
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		this.isAddStatus = isAddStatus;
	}

	/**
	 * 设置透明状态栏，不添加顶部状态视图
	 */
	protected void notStatus(){
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	/**
	 * 一般情况下用这个添加顶部
	 */
	protected void addStatus(){
		// The spacer is added only below API 20 (KITKAT_WATCH); on newer releases this method does
		// nothing.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
			addStatus(true);
		}
	}
	
	protected void barViewShow(){
		if (barView != null) {
			barView.setVisibility(View.VISIBLE);
		}
	}
	
	protected void barViewGone(){
		if (barView != null) {
			barView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 
	 * @Title: statusVisible   
	 * @Description: 状态显示 
	 * @param color    颜色   
	 */
	protected void  statusVisible(int color){
		if (statusTv != null) {
			statusTv.setVisibility(View.VISIBLE);
			if (color != 0) {
				statusTv.setBackgroundColor(color);
			}
		}
	}
	protected void  statusGone(){
		if (statusTv != null) {
			statusTv.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @return
	 */
	protected int getStatusBarHeight() {
		int statusBarHeight = 0;

		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");

		// getIdentifier returns 0 when the resource is missing, which leaves the height at 0.
		if (resourceId > 0) {

			statusBarHeight = getResources().getDimensionPixelSize(resourceId);

		}

		return statusBarHeight;

	}


	protected void loadingFailed(){
		if (loading != null) {
			loading.setLoadingFailed();
		}
	}
	
	protected void loadingSucceed(){
		if (loading != null) {
			loading.setLoadingSucceed();
			loading.setVisibility(View.GONE);
		}
	}

	
	/**
	 * direction: 0 左，1 上，2 右，3 下
	 */
	protected void setText(TextView tv, int drId, String value,int direction){
		if (drId != 0) {
			Drawable drawable = getResources().getDrawable(drId);
			// setCompoundDrawables draws nothing without explicit bounds, so the drawable's
			// minimum size is used.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			switch (direction) {
			case 0:
				tv.setCompoundDrawables(drawable, null, null, null);
				break;
			case 1:
				tv.setCompoundDrawables(null, drawable, null, null);
				break;
			case 2:
				tv.setCompoundDrawables(null, null, drawable, null);
				break;
			case 3:
				tv.setCompoundDrawables(null, null, null, drawable);
				break;
			// Any direction outside 0 to 3, such as -1, attaches no drawable, though the text is
			// still set below.
			default:
				break;
			}
		}
		tv.setText(value);
	}
}
