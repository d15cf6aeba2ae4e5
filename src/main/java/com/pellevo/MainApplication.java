/*
 * Holds process-wide state, set up once when the app starts: onCreate initializes the map SDK,
 * writes first-run preferences and configures the image loader. The logged-in user and the
 * hospital are cached in fields and mirrored to DataSave, so the getters reload them after a
 * restart. Schedule edits go through setScheduleChange to the calendar DAO. Push registration is
 * gated by the isPush flag, which uploadingPushId sets on success and clearToken resets.
 */
package com.pellevo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.common.net.AbstractDataManager;
import com.common.net.NetSourceListener;
import com.common.utile.DLog;
import com.common.utile.DataSave;
import com.common.utile.FileUtil;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pellevo.appNet.parameters.in.Depart;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.push.PushData;
import com.pellevo.appNet.source.push.PushNetsouce;
import com.pellevo.db.ScheduleCalendarDao;

import java.io.File;
import java.util.List;

public class MainApplication extends Application{

	private HospitalListResult hos;
	

	private LoingUserBean user;

	

	public DocSchedule docSchedule;

	public boolean isDocScheduleChange;

	public boolean isMain;

	public static boolean IS_DEBUG = false;
	private boolean isPush;
	public Activity activity;
	

	public OrderDetailBean orderDetailBean;
	public Depart depart;

	public YyghDdxx ddxx;

	public UserMedicalInfoVo userMedicalInfoVo;

	public List<DocSchedule> docScheduleLit;


	public  static Context mainContext;
	
	
	
	public boolean isCollectChange = false;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The static context is captured first, before the SDK and storage initializers run.
		mainContext = getApplicationContext();
		ClientInfo.getInstance();
		SDKInitializer.initialize(this);
		
		initData();
		initImageLoader(this);
	}

	
	private void initData(){
		// An empty stored value marks the first launch; the three notification flags are then all
		// seeded to "true" together.
		if(DataSave.readData(DataSave.GET_NEWMESSAGE).equals("")){
			DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
			DataSave.saveData(DataSave.GET_VIOCE, "true");
			DataSave.saveData(DataSave.GET_ZD, "true");
		}
		// This is checked separately, so the default 21:00 to 07:00 window is written even when
		// the flags already exist.
		if(DataSave.readData(DataSave.TIME_FREE_START).equals("")){
			DataSave.saveData(DataSave.TIME_FREE_START, "21:00");
			DataSave.saveData(DataSave.TIME_FREE_END, "07:00");
		}
		
		
	}


	/**
	 * 保存用户信息到内存和本地。
	 */
	public void setUser(LoingUserBean user) {
		this.user = user;
		DataSave.saveObjToData(user, "user");
	}

	/**
	 * 用户信息，从内存获取。如果内存为null，从本地获取。
	 * @return
	 */
	public LoingUserBean getLoginUser() {
		if (user == null) {
			// Lazy reload from storage under the same "user" key that setUser writes; the result
			// stays null if nothing was saved.
			user = (LoingUserBean) DataSave.getObjectFromData("user");
		}
		return user;
	}
	
	public void setHos(HospitalListResult hos) {
		this.hos = hos;
		DataSave.saveObjToData(hos, "hos");
	}
	
	public HospitalListResult getHos() {
		if (hos == null) {
			hos = (HospitalListResult) DataSave.getObjectFromData("hos");
		}
		// The fallback object is built in memory only and never saved, so storage stays empty
		// until setHos is called.
		if (hos == null) {
			hos = new HospitalListResult();
			hos.setYyid("33010047");
		}
		return hos;
	}

	/**
	 * 排班变更：传入列表时整体保存，否则按单条删除或修改
	 */
	public void setScheduleChange(DocSchedule bean,List<DocSchedule> docs) {
		
		// A non-null list wins and bean is ignored. Otherwise bean must be non-null, and isDelete
		// is checked before isChange, so a bean with both set is only deleted.
		if (docs != null) {
			this.docScheduleLit = docs;
			ScheduleCalendarDao.addDocSchedule(docs);
		}else {
			docSchedule = bean;
			// Set only on the single-entry path; nothing in this class resets it.
			isDocScheduleChange = true;
			if (bean.isDelete) {
				ScheduleCalendarDao.delteSchedule(bean.getScheduleId());
			}else if (bean.isChange) {
				ScheduleCalendarDao.changeDocSchedule(bean);
			}
		}
	}

	
	// 初始化ImageLoader
	public static void initImageLoader(Context context) {
		// 配置ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		// The config decodes at priority 3 (NORM_PRIORITY 5 minus 2) and loads the most recently
		// queued image first. It names disk files by the MD5 of the URL and keeps one size per
		// image in memory.
		ImageLoader.getInstance().init(config);
	}

	public void clearCache() {
		File file = getApplicationContext().getCacheDir();
		if (file != null && file.exists() && file.isDirectory()) {
			// deleteAll empties the directory but leaves the cache directory itself in place.
			deleteAll(file);
		}
		deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");
	}

	public void deleteFile(){
		File file = new File(FileUtil.getImageCachePathPrivate());
		
		if (file != null && file.exists() && file.isDirectory()) {
			deleteAll(file);
		}
		
		
		File publicImageDir = new File(FileUtil.getImageCachePathPublic());
		if (publicImageDir != null && publicImageDir.exists() && publicImageDir.isDirectory()) {
			deleteAll(publicImageDir);
		}
		
		File voiceDir = new File(FileUtil.getVoiceCacheFilePath());
		if (voiceDir != null && voiceDir.exists() && voiceDir.isDirectory()) {
			deleteAll(voiceDir);
		}
	}

	public static void deleteAll(File f) {
		// A file or an empty directory is deleted directly. For a non-empty directory, each child
		// is emptied recursively and then deleted, but f itself is left in place.
		if (f.isFile() || f.list().length == 0) {// 判断是否是文件，或者文件夹下有没有文件
			f.delete();// 删除文件或文件夹
		} else {
			File[] files = f.listFiles();
			for (File file : files) {
				deleteAll(file);
				file.delete();
			}
		}
	}

	public void uploadingPushId(String pushId){
		if (TextUtils.isEmpty(pushId)) {
			return;
		}
		// Once an upload has succeeded, later ids are ignored until clearToken resets the flag.
		if (isPush) {
			return;
		}
		DLog.e("推送id获取：" + pushId, "-----");
		PushNetsouce pushNetsouce = new PushNetsouce();
		pushNetsouce.setListener(new NetSourceListener<PushData>() {
			@Override
			public void sendMessage(int messsageId, PushData data) {
				DLog.e("推送id上传成功：" + messsageId, "-----");
				// isPush is set only on WHAT_SUCCESS, so a failed upload is attempted again on the
				// next call.
				if (messsageId == AbstractDataManager.WHAT_SUCCESS) {
					isPush = true;
				}
			}
		});
		pushNetsouce.token = Constants.getToken();
		pushNetsouce.pushId = pushId;
		// Without a login token no request is made and isPush stays false.
		if(!TextUtils.isEmpty(pushNetsouce.token)){
			pushNetsouce.doRequest();
		}
	}

	public void startPush(){
		// Push is initialized and turned on only while the id has not yet been uploaded.
		if(!isPush) {
			PushManager.getInstance().initialize(this.getApplicationContext());
			PushManager.getInstance().turnOnPush(this.getApplicationContext());
		}
	}

	/**
	 * Clears the stored token time and the token, wipes the cache, then turns push off. The id must
	 * be sent again for the next login.
	 */
	public void clearToken(){
		DataSave.saveData(DataSave.TOKEN_TIME, "");
		Constants.setToken("");
		isPush = false;
		clearCache();
		PushManager.getInstance().turnOffPush(this.getApplicationContext());
	}
	
	

}
