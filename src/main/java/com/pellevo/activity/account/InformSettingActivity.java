/*
 * Shows and edits notification settings: three on/off switches stored in DataSave as the strings
 * "true" and "false", plus a start and end time shown as "HH:MM". findView must run before
 * initData, because initData writes into the views that findView looks up. Each switch click flips
 * its boolean field, swaps the icon and saves the new string at once. Each time click parses the
 * shown text and opens a 24-hour TimePickerDialog at that time. The picked time is saved unless it
 * equals the other end.
 */
package com.pellevo.activity.account;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;

public class InformSettingActivity extends NormalActionBar {

	/**
	 * These mirror the saved switch strings; they start false and stay false if the stored value
	 * is neither "true" nor "false", in which case the icon is left as the layout sets it.
	 */
	private boolean isOpen_getnewmessage,isOpen_voice,isOpen_zd;
	private TextView end_time_tv,start_time_tv;
	private ImageView getnewmessage_agreen_switch_iv,voice_agreen_switch_iv,zd_agreen_switch_iv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCommonBarColor();
		setContentView(R.layout.activity_inform_setting);
		settBarLeftBack();
		setBarTitle(R.string.inform_setting);
		findView();
		initData();
	}

	private void initData() {
		// readData must return non-null for these keys, since equals is called on each result
		// directly.
		String getnewmessage=DataSave.readData(DataSave.GET_NEWMESSAGE);
		String getvoice=DataSave.readData(DataSave.GET_VIOCE);
		String getzd=DataSave.readData(DataSave.GET_ZD);
		
		// The values are compared as exact strings, so "TRUE" or an empty value matches neither
		// branch.
		if(getnewmessage.equals("true")){
			isOpen_getnewmessage=true;
			getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_open);
		}else if(getnewmessage.equals("false")){
			isOpen_getnewmessage=false;
			getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_off);
		}
		
		if(getvoice.equals("true")){
			isOpen_voice=true;
			voice_agreen_switch_iv.setImageResource(R.drawable.collect_open);
		}else if(getvoice.equals("false")){
			isOpen_voice=false;
			voice_agreen_switch_iv.setImageResource(R.drawable.collect_off);
		}
		
		if(getzd.equals("true")){
			isOpen_zd=true;
			zd_agreen_switch_iv.setImageResource(R.drawable.collect_open);
		}else if(getzd.equals("false")){
			isOpen_zd=false;
			zd_agreen_switch_iv.setImageResource(R.drawable.collect_off);
		}
		
		// Times are shown as stored; onClick and the picker later parse this text, so it must be
		// in "HH:MM" form.
		start_time_tv.setText(DataSave.readData(DataSave.TIME_FREE_START));
		end_time_tv.setText(DataSave.readData(DataSave.TIME_FREE_END));
		
	}

	private void findView() {
		getnewmessage_agreen_switch_iv=(ImageView) findViewById(R.id.getnewmessage_agreen_switch_iv);
		voice_agreen_switch_iv=(ImageView) findViewById(R.id.voice_agreen_switch_iv);
		zd_agreen_switch_iv=(ImageView) findViewById(R.id.zd_agreen_switch_iv);
		
		start_time_tv=(TextView) findViewById(R.id.start_time_tv);
		end_time_tv=(TextView) findViewById(R.id.end_time_tv);
		
		getnewmessage_agreen_switch_iv.setOnClickListener(this);
		voice_agreen_switch_iv.setOnClickListener(this);
		zd_agreen_switch_iv.setOnClickListener(this);
		
		start_time_tv.setOnClickListener(this);
		end_time_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(int id) {
		switch(id){
		case R.id.getnewmessage_agreen_switch_iv:
			
			// Each toggle writes through to DataSave immediately, so there is no separate save
			// step; the flag and the icon change together so they stay in step.
			if(isOpen_getnewmessage){
				isOpen_getnewmessage=false;
				getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_off);
				
				DataSave.saveData(DataSave.GET_NEWMESSAGE, "false");
			}else{
				isOpen_getnewmessage=true;
				getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_open);
				
				DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
			}
			break;
		case R.id.voice_agreen_switch_iv:
			if(isOpen_voice){
				isOpen_voice=false;
				voice_agreen_switch_iv.setImageResource(R.drawable.collect_off);
				
				DataSave.saveData(DataSave.GET_VIOCE, "false");
			}else{
				isOpen_voice=true;
				voice_agreen_switch_iv.setImageResource(R.drawable.collect_open);
				
				DataSave.saveData(DataSave.GET_VIOCE, "true");
			}
			break;
		case R.id.zd_agreen_switch_iv:
			if(isOpen_zd){
				isOpen_zd=false;
				zd_agreen_switch_iv.setImageResource(R.drawable.collect_off);
				
				DataSave.saveData(DataSave.GET_ZD, "false");
			}else{
				isOpen_zd=true;
				zd_agreen_switch_iv.setImageResource(R.drawable.collect_open);
				
				DataSave.saveData(DataSave.GET_ZD, "true");
			}
			break;
		case R.id.start_time_tv:
			// The hour comes from the first two characters and the minutes from index 3 on; e.g.
			// "07:30" gives hour 7 and min 30.
			String time=start_time_tv.getText().toString();
			int hour=Integer.parseInt(time.substring(0, 2));
			int min=Integer.parseInt(time.substring(3));
			showdia_time(start_time_tv,hour,min);
			break;
		case R.id.end_time_tv:
			String endtime=end_time_tv.getText().toString();
			int endhour=Integer.parseInt(endtime.substring(0, 2));
			int endmin=Integer.parseInt(endtime.substring(3));
			showdia_time(end_time_tv,endhour,endmin);
			break;
		}
	}
	
	
	/**
	 * Opens a 24-hour picker preset to hour and min for t, which is start_time_tv or end_time_tv;
	 * the listener reads both views to find the opposite end.
	 */
	void showdia_time(final TextView t,int hour,int min) {
		TimePickerDialog dialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						String time;
						// The picked time is compared with the opposite field: picking a start
						// time reads the end text, otherwise the start text.
						if(t.getId() == start_time_tv.getId()){
							time=end_time_tv.getText().toString();
						}else{
							time=start_time_tv.getText().toString();
						}
						
						int oldhour=Integer.parseInt(time.substring(0, 2));
						int oldmin=Integer.parseInt(time.substring(3));
						// Start and end of the free period must differ
						if(oldhour==(hourOfDay) && oldmin==(minute)){
							// On a clash neither the view nor DataSave changes; e.g. with an end
							// of "22:00", picking 22:00 for the start only shows the toast.
							ToastUtils.showToast(R.string.toast_time);
						}else{
							// Hour and minute are zero-padded to two digits, so 7 and 5 become
							// "07:05"; this keeps the HH:MM form that onClick parses.
							t.setText(new StringBuilder()
							.append(hourOfDay < 10 ? "0" + hourOfDay
									: hourOfDay)
							.append(":")
							.append(minute < 10 ? "0" + minute : minute).toString());
							
							// The value is saved under the key that matches the view, using the
							// text just set, so the stored value is already padded.
							if(t.getId() == R.id.start_time_tv){
								DataSave.saveData(DataSave.TIME_FREE_START, t.getText().toString());
							}else{
								DataSave.saveData(DataSave.TIME_FREE_END, t.getText().toString());
							}
						}
					}
				}, hour, min, true);
		dialog.show();
	}
	
}
