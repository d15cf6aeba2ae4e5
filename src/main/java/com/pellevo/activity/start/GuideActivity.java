/*
 * Shows a four-page swipeable introduction and, from its last page, records that the guide was
 * seen and opens MainActivity. onCreate inflates the four page views once and hands that list to
 * GuideAdapter, which attaches and detaches the same view instances as the ViewPager asks for
 * pages. The last page's button runs setGuided before starting MainActivity and finishing.
 */
package com.pellevo.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import cn.mellezo.ddyshz.tlzyy.R;

import com.common.utile.DataSave;
import com.pellevo.activity.MainActivity;

import java.util.ArrayList;

/**
 * 
 * 新手向导页
 * 
 * 
 */
public class GuideActivity extends Activity {
	private ViewGroup mViewPicture;
	private ViewPager mGuidePager;
	private ArrayList<View> mPageViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		LayoutInflater inflater = getLayoutInflater();
		mPageViews = new ArrayList<View>();
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_1, null));
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_2, null));
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_3, null));
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_4, null));
		mViewPicture = (ViewGroup) inflater.inflate(R.layout.activity_guide, null);
		setContentView(mViewPicture);

		mGuidePager = (ViewPager) mViewPicture.findViewById(R.id.guide_page);
		mGuidePager.setAdapter(new GuideAdapter(mPageViews));

	}

	/**
	 * 标记已经做过新引导了
	 */
	private void setGuided() {
		// Stores "false" under DataSave.SHAREDPREFERENCES_NAME. WelcomeActiviy only tests that key
		// for emptiness, so any non-empty value makes later launches skip the guide.
		DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME, "false");
	}

	private class GuideAdapter extends PagerAdapter {
		private ArrayList<View> mViews;

		public GuideAdapter(ArrayList<View> views) {
			mViews = views;
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is enough to match a page
			// to its key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mViews.get(position));
			if (position == mViews.size() - 1) {
				// The lookup searches every page currently attached to the pager, so the button id
				// must be unique among them. The listener is set again each time the last page is
				// re-attached.
				ImageButton btn = (ImageButton) container.findViewById(R.id.startMainActivity_btn);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setGuided();
						Intent i = new Intent(GuideActivity.this, MainActivity.class);
						GuideActivity.this.startActivity(i);
						finish();
					}
				});
			}
			return mViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaching is required because the same view is added again when the page returns,
			// and adding a view that still has a parent throws.
			container.removeView(mViews.get(position));
		}
	}

}
