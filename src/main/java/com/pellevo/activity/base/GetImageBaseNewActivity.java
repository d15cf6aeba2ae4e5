/*
 * Lets the user set an image from the album or the camera, chosen through a bottom ModelPopup. It
 * optionally crops the image, shows it, uploads it with UploadingImageMneger and reports the
 * result through the OnSendData hook. initSeteleView must run before setView's click can open the
 * popup, because it creates mPopup, the uploader and the crop path. Picker, camera and crop
 * results come back through onActivityResult into onActivityResultImage. Both paths end in
 * handleCrop(String, Bitmap), which starts the upload. The upload answer arrives in
 * OnUpLoadingBack.
 */
package com.pellevo.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.piicmgr.ImageUtils;
import com.common.utile.FileUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.NormalActionBar;
import com.pellevo.appNet.parameters.in.ImageBean;
import com.pellevo.appNet.uploading.UploadingImageMneger;
import com.pellevo.utile.PictureGainUtile;
import com.pellevo.view.ModelPopup;

import java.io.File;

public class GetImageBaseNewActivity extends NormalActionBar implements ModelPopup.OnDialogListener,
		UploadingImageMneger.UploadingBack {

	/**
	 * Output address of the camera shot, set by onTakePhoto and saved across recreation because
	 * the camera result may reach a rebuilt screen.
	 */
	private Uri photoUri;
	// 照相
	public static final int PHOTO_ALBUM = 100;
	public static final int PHOTO_CAMERA = 101;
	public static final int PHOTO_CROP = 102;
	protected View view;
	private ModelPopup mPopup;
	// 拍照或查找相片
	private ImageView imageIv;
	public TextView imageTv;
	/**
	 * Passed unchanged to pictureCrop; isCrop decides whether album and camera results go through
	 * cropping first.
	 */
	private int[] cropXY;
	private boolean isCrop;

	/**
	 * Set only on a successful upload, from ImageBean.getFilePath.
	 */
	protected String imageUrl;
	private UploadingImageMneger uploadingImageMneger;

	/**
	 * Null when cropping is off; otherwise a fixed file name in the private image cache.
	 */
	public Uri cropPath;

	/**
	 * mPopup and uploadingImageMneger exist only after this call; show and handleCrop need them.
	 */
	public void initSeteleView(View view, boolean isCrop, int[] cropXY, String type, String service) {
		this.view = view;
		this.isCrop = isCrop;
		this.cropXY = cropXY;

		mPopup = new ModelPopup(this, this, false);

		uploadingImageMneger = new UploadingImageMneger(this);
		uploadingImageMneger.setData(type, service);

		// 设置裁剪后的存储路径
		if (isCrop) {
			String path = FileUtil.getImageCachePathPrivate() + File.separator + "hend_crop.png";
			cropPath = Uri.fromFile(new File(path));
		}

	}

	public void setView(ImageView imageIv, TextView tempTv) {
		this.imageIv = imageIv;
		this.imageTv = tempTv;

		this.imageIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 收缩软键盘
				View foucusView = getCurrentFocus();
				if (foucusView != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}

				// 上传头像
				if (imageTv.getVisibility() == View.VISIBLE) {
					ToastUtils.showToast(R.string.toast_upload_in);
				} else {
					show();
				}

			}
		});

	}

	public void show() {
		mPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	// 从相册中获取照片
	@Override
	public void onChoosePhoto() {
		PictureGainUtile.pictureToAlbum(this, PHOTO_ALBUM);
	}

	@Override
	public void onTakePhoto() {
		photoUri = PictureGainUtile.pictureToCamera(this, PHOTO_CAMERA);
	}

	@Override
	public void onCancel() {
	}

	// 拍照时本页可能被系统回收,照片地址随状态保存
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Null when nothing was stored, as onTakePhoto never ran before saving.
		photoUri = savedInstanceState.getParcelable("photoUri");
	}

	protected void onActivityResultImage(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {

		// 选择从相册中获取照片
		case PHOTO_ALBUM:
			// The album branch tests the returned intent and its data, not resultCode.
			if (intent != null) {

				Uri url = intent.getData();
				if (url != null) {
					// 是否进行裁剪
					if (isCrop) {
						PictureGainUtile.pictureCrop(this, url, cropXY, PHOTO_CROP);
					} else {
						// An empty converted path drops the pick without a message.
						String path = PictureGainUtile.pictureUriToPath(this, url);
						if (!TextUtils.isEmpty(path)) {
							handleCrop(path, null);
						}
					}
				}
			}
			break;
		// 从相机中获取照片
		case PHOTO_CAMERA:
			// photoUri comes from onTakePhoto.
			if (resultCode == RESULT_OK) {
				// 是否进行裁剪
				if (isCrop) {
					PictureGainUtile.pictureCrop(this, photoUri, cropXY, PHOTO_CROP);
				} else {
					// photoUri must still hold the onTakePhoto value, restored from state if the
					// screen was rebuilt.
					String photoPath = photoUri.getPath();
					handleCrop(photoPath, null);
				}
			}
			break;
		// 裁剪照片
		case PHOTO_CROP:
			if (intent != null) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					// The cropper returns the bitmap in the "data" extra; a missing bitmap leads
					// to the error toast in handleCrop(Bitmap).
					Bitmap photo = extras.getParcelable("data");
					handleCrop(photo);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Subclasses that override onActivityResult must call super to keep image handling.
		onActivityResultImage(requestCode, resultCode, intent);
	}

	public void handleCrop(Bitmap photo) {
		if (photo == null) {
			ToastUtils.showToast(R.string.toast_upload_image_error);
		} else {
			// 注意外站SD卡权限
			String path = FileUtil.saveBitmap(photo, "head");
			// Passes both path and bitmap so the two-argument handleCrop skips decoding the file
			// again.
			handleCrop(path, photo);
		}
	}

	public void handleCrop(String sdPath, Bitmap photo) {
		if (photo == null) {
			// Without a bitmap, a downscaled copy is decoded from sdPath and saved under the
			// current time in milliseconds. sdPath then points at that copy, and an empty save
			// result means nothing is shown or uploaded.
			photo = ImageUtils.getSmallBitmap(sdPath);
			sdPath = FileUtil.saveBitmap(photo, "" + System.currentTimeMillis());
		}
		if (!TextUtils.isEmpty(sdPath)) {
			imageIv.setImageBitmap(photo);
			imageTv.setVisibility(View.VISIBLE);

			// The saved local path is uploaded and returned as the path argument of
			// OnUpLoadingBack.
			uploadingImageMneger.doRequest(sdPath);
		}
	}

	/**
	 * Hook for subclasses: url is the uploaded file path, or empty when isSuc is false; path is
	 * the local file sent.
	 */
	public void OnSendData(String url, boolean isSuc, String path) {

	}

	@Override
	public void OnUpLoadingBack(int what, String path, Object obj) {
		// WHAT_SUCCESS comes with an ImageBean. WHAT_ERROR and WHAT_NETERR are general and network
		// failures. WHAT_MSG shows the server message when obj is present. Every failure passes an empty URL to OnSendData.
		switch (what) {
		case UploadingImageMneger.WHAT_SUCCESS:

			// Assumes a success always carries an ImageBean; a null obj would throw here.
			ImageBean imageBean = (ImageBean) obj;
			imageUrl = imageBean.getFilePath();
			OnSendData(imageUrl, true, path);
			break;
		case UploadingImageMneger.WHAT_ERROR:
			ToastUtils.showToast(R.string.toast_error);
			OnSendData("", false, path);
			break;
		case UploadingImageMneger.WHAT_NETERR:
			ToastUtils.showToast(R.string.toast_network_error);
			OnSendData("", false, path);
			break;
		case UploadingImageMneger.WHAT_MSG:
			if (obj != null) {
				ImageBean bean = (ImageBean) obj;
				ToastUtils.showToast(bean.getMsg());
			} else {
				ToastUtils.showToast(R.string.toast_error);
			}
			OnSendData("", false, path);
			break;
		default:
			break;
		}
	}

}
