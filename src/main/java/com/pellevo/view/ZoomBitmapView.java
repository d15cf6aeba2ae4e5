/*
 * An ImageView that zooms around the pinch focus and drags with one finger by editing one shared
 * Matrix. Dragging works only after a zoom has switched the view to the MATRIX scale type. The
 * optional view from setTestView is hidden once a non-null bitmap arrives.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的图片（ImageActivity）。setTestView 给出图片到达前显示的视图，收到图片后隐藏
 */
public class ZoomBitmapView extends ImageView {
	private final Matrix matrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private float lastX, lastY;
	private View testView;

	public ZoomBitmapView(Context context) {
		super(context);
		init(context);
	}

	public ZoomBitmapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public void setTestView(View testView) {
		this.testView = testView;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (testView != null && bm != null) {
			testView.setVisibility(GONE);
		}
	}

	/** 以 (x, y) 为中心缩放 */
	public void zoom(float factor, float x, float y) {
		// Copying the current image matrix before switching keeps the picture where the old scale
		// type drew it, so the first zoom does not jump.
		if (getScaleType() != ScaleType.MATRIX) {
			matrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		matrix.postScale(factor, factor, x, y);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& getScaleType() == ScaleType.MATRIX) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// Updated on every event, DOWN included, so each single-finger MOVE shifts the image by
		// the distance since the previous event.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
