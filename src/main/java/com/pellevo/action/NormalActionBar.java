/*
 * Top-bar activity base built on the action_bar_normal layout: each setContentView overload passes
 * that layout to BaseBarView. BaseBarView then calls initView here, which binds the left, title
 * and right texts, the right button and the tab strip, applies any stored colors and registers
 * click handling. Colors can be chosen before or after the content is set, since setViewColor
 * either paints the views or stores the values for initView. The left text triggers back, other
 * clicks go to the onClick(int) hook, and an optional EditText hint and icon toggle with focus.
 */
package com.pellevo.action;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.view.tabview.TabLinearLayout;

public class NormalActionBar extends BaseBarView implements View.OnClickListener, View.OnFocusChangeListener{

	
	private TextView leftTv, titleTv, rightTv;

	private TabLinearLayout bartabLinearLayout;

	protected EditText txtEd;

	private Button rightButton;

	private Drawable drawable;

	
	protected void setMainBarColor(){
		// Called before setContentView, this only stores the colors, and addStatus(true) adds the
		// status spacer in the bar color.
		setViewColor(Color.WHITE, Color.WHITE, Color.WHITE, 0xff3da6d8);
		addStatus(true);
	}
	
	protected void setCommonBarColor(){
		setViewColor(0xff333333, 0xff333333, 0xff333333, Color.WHITE);
		addStatus(true);
	}
	
	public void setContentView(int layoutResID, boolean initLoading) {
		super.setContentView(layoutResID,R.layout.action_bar_normal, initLoading);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID,R.layout.action_bar_normal, false);
	}
	
	public void setContentView(View view, boolean initLoading) {
		super.setContentView(view,R.layout.action_bar_normal, initLoading);
	}
	@Override
	public void setContentView(View view) {
		super.setContentView(view,R.layout.action_bar_normal, false);
	}
	
	@Override
	protected void initView(){
		leftTv = ((TextView) findViewById(R.id.bar_left_tv));
		titleTv = ((TextView) findViewById(R.id.bar_title_tv));
		rightTv = ((TextView) findViewById(R.id.bar_right_tv));
		rightButton = ((Button) findViewById(R.id.bar_right_btn));
		bartabLinearLayout = (TabLinearLayout) findViewById(R.id.bar_tab);
		// Zero means no stored color, so the layout's own text color stays.
		if (barLeftTvBc != 0) {
			leftTv.setTextColor(barLeftTvBc);
		}
		if (titleTvBc != 0) {
			titleTv.setTextColor(titleTvBc);
		}
		if (rightTvBc != 0) {
			rightTv.setTextColor(rightTvBc);
		}
		setTvOnClick();
	}
	
	/**
	 * Only these three texts get this listener; the right button and the tab strip are not wired
	 * here.
	 */
	protected void setTvOnClick(){
		leftTv.setOnClickListener(this);
		rightTv.setOnClickListener(this);
		titleTv.setOnClickListener(this);
	}
	
	/**
	 * 
	 * @Title: setViewColor   
	 * @Description: 设置控件颜色 
	 * @param barLeftTvColor
	 * @param titleTvColor
	 * @param rightTvColor
	 * @param barColor
	 */
	protected void  setViewColor(int barLeftTvColor, int titleTvColor, int rightTvColor, int barColor){
		// Before initView runs these views are null, so the values are kept through setColor and
		// applied while the layout is built.
		if (barView != null && leftTv != null && titleTv != null && rightTv != null) {
			barView.setBackgroundColor(barColor);
			if (statusTv != null) {
				statusTv.setBackgroundColor(barColor);
			}
			leftTv.setTextColor(barLeftTvColor);
			titleTv.setTextColor(titleTvColor);
			rightTv.setTextColor(rightTvColor);
		}else {
			setColor(barLeftTvColor, titleTvColor, rightTvColor, barColor);
		}
	}

	/**
	 * 顶部tab
	 * @param textOne
	 * @param textTwo
	 * @param listener
	 */
	protected void setBarTab(String textOne, String textTwo, TabLinearLayout.OnTabCutListener listener){
		// bartabLinearLayout is bound in initView, so this must follow setContentView; the two
		// texts go to tabs 0 and 1.
		bartabLinearLayout.setVisibility(View.VISIBLE);
		bartabLinearLayout.setView(90, 26, 2);
		bartabLinearLayout.setText(0, textOne);
		bartabLinearLayout.setText(1, textTwo);
		bartabLinearLayout.setOnTabCutListener(listener);
	}
	
	/**
	 * 
	 * @Title: tabSelected   
	 * @Description: 顶部tab选中 
	 * @param i
	 */
	protected void tabSelected(int i){
		bartabLinearLayout.selectTab(i);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.bar_left_tv:
			back();
			break;
		default:
			// Any id other than the left text, such as the title or the right text, reaches the
			// subclass hook.
			onClick(id);
			break;
		}
	}
	
	protected void back() {
		super.onBackPressed();
	}
	
	protected void onClick(int id){
		
	}
	
	
	/**
	 * 
	 * @Title: setBarTitle   
	 * @Description: 顶部居中文字的字
	 * @param resId
	 */
	protected void setBarTitle(int resId){
		titleTv.setText(resId);
	}
	/**
	 * 
	 * @Title: setBarTitle   
	 * @Description: 顶部标题
	 * @param title
	 */
	protected void setBarTitle(String title){
		titleTv.setText(title);
	}

	/**
	 * 
	 * @Title: settBarLeftBack   
	 * @Description: topBar左面放回
	 */
	protected void settBarLeftBack(){
		// Direction 0 puts the back arrow to the left of the left text, with an empty label.
		setBarTv(true, R.drawable.back_left, "", 0);
	}
	
	/**
	 * 
	 * @Title: setBarTv   
	 * @Description: topBar，左右text赋值
	 * @param isLeft
	 * @param value
	 */
	protected void setBarTv(boolean isLeft ,String value){
		setBarTv(isLeft, 0, value);
	}
	
	protected void setBarTv(boolean isLeft ,int value){
		setBarTv(isLeft, 0, value);
	}
	
	/**
	 * 
	 * @Title: setBarTv   
	 * @Description: topBar，左右text赋值
	 * @param isLeft
	 * @param drId 图片
	 * @param value
	 */
	protected void setBarTv(boolean isLeft , int drId, int value){
		// value is a string resource id and is resolved before delegating.
		String txt = getString(value);
		setBarTv(isLeft, drId, txt);
	}
	
	protected void setBarTv(boolean isLeft , int drId, String value){
		// The default direction -1 matches no case in setText, so a non-zero drId is loaded but
		// not shown; only the text changes.
		setBarTv(isLeft, drId, value, -1);
	}
	
	protected void setBarTv(boolean isLeft , int drId, String value, int direction){
		if (isLeft) {
			setText(leftTv, drId, value, direction);
		}else {
			setText(rightTv, drId, value, direction);
		}
	}
	
	
	protected void setBarButton(){
		rightButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The value is inverted: gaining focus hides the hint and icon, and losing it shows them
		// again.
		setEtImage(!hasFocus);
	}
	
	/**
	 * 
	 * @Title: setEtImage   
	 * @Description: 设置输入框的图标和提示文字
	 */
	protected void setEtImage(final boolean showHint){
		// txtEd is never assigned in this class, so a subclass must set it before this runs.
		if (!showHint) {
			txtEd.setCompoundDrawables(null, null, null, null);
			txtEd.setHint("");
		}else{
			// The icon is loaded and bounded once, then reused on later calls.
			if (drawable == null) {
				drawable = getResources().getDrawable(R.drawable.write_reply);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			}
			txtEd.setHint(R.string.community_post_reply_et_hint);
			txtEd.setCompoundDrawables(drawable, null, null, null);
			txtEd.setCompoundDrawablePadding(10);
		}
	}
}
