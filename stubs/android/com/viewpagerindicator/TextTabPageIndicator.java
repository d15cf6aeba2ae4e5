// Stand-in for the app's TextTabPageIndicator (built on ViewPagerIndicator; a small replacement,
// not the library's code): a TabPageIndicator whose tabs show only the titles from getPageTitle.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

public class TextTabPageIndicator extends TabPageIndicator {

	public TextTabPageIndicator(Context context) {
		super(context);
	}

	public TextTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean showsIcons() {
		return false;
	}
}
