/*
 * Opens the screen that matches a push notification and then closes itself. The BasePushResult is
 * read from the "bean" extra; without an intent or that extra the screen finishes at once.
 */
package com.pellevo.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.mellezo.ddyshz.tlzyy.R;

import com.pellevo.activity.history.ScheduleActivity;
import com.pellevo.activity.online.ConsultDetailActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.utile.ActivityUtile;

// 处理推送过来的跳转界面
public class PushActiivty extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the welcome layout while the dispatch runs.
		setContentView(R.layout.activity_welcome);

		Intent it = getIntent();
		if (it == null) {
			finish();
		} else {
			BasePushResult result = (BasePushResult) it.getSerializableExtra("bean");

			if (result == null) {
				finish();
			} else {
				startActivity(result);
			}
		}
	}

	private void startActivity(BasePushResult result) {
		String type = result.getPushType();
		if (BasePushResult.newMsg.equals(type)) {
			YyghYyysVoV2 bean = new YyghYyysVoV2();
			bean.setDid(result.getDid());
			bean.setYsid(result.getDocId());
			bean.setYyid(result.getHosId());
			Bundle bundle = new Bundle();

			bundle.putSerializable("bean", bean);
		}
		// Each type is tested by a separate if, not else-if, so every matching branch runs.
		if (BasePushResult.newSchedule.equals(type)) {
			// 新排班通知跳转到排班记录
			ActivityUtile.startAcctivity(ScheduleActivity.class, null, "isPush");
		}
		// The whole push result goes to the detail screen under "pushBean", with the "isPush"
		// marker.
		if (BasePushResult.newReply4.equals(result.getPushType())) {
			// 新回复信息
			Bundle bundle = new Bundle();
			bundle.putSerializable("pushBean", result);
			ActivityUtile.startAcctivity(ConsultDetailActivity.class, bundle, "isPush");
		}
		if (BasePushResult.newReply3.equals(type)) {
			// 跳转到我的咨询
			ActivityUtile.startActivityString(ConsultOnlineActivity.class, getString(R.string.setting_my_cosult), "2");
		}

		// Finishes after any branch, or none, so this screen does not stay in the back stack.
		finish();
	}
}
