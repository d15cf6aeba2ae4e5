// Stand-in for ViewPagerIndicator's IconPagerAdapter (a small replacement, not the library's code):
// a pager adapter that names an icon for each page, shown by TabPageIndicator.
package com.viewpagerindicator;

public interface IconPagerAdapter {

	/** The drawable resource of page index's tab (a selector drawable follows the tab's selected state); 0: none. */
	int getIconResId(int index);

	int getCount();
}
