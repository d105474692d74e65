/*
 * Tab strip that sets its indicator colour and passes touches to the base strip only while
 * touchEnabled is set; both constructors set the flag to true through initView.
 */
package com.lorsaza.gphone.NetBlocker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorsaza.gphone.NetBlocker.R;
import com.astuetz.PagerSlidingTabStrip;

public class MyPagerSlidingTabStrip extends PagerSlidingTabStrip {
	private boolean touchEnabled;

	public MyPagerSlidingTabStrip(Context context) {
		super(context);
		initView();
	}
	
	public MyPagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With the flag off, touches are neither intercepted nor handled, so they pass on to other
		// views.
		if (touchEnabled) {
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchEnabled) {
			return super.onTouchEvent(ev);
		}
		return false;
	}

	private void initView() {
		touchEnabled = true;
		setIndicatorColorResource(R.color.pager_tab_indicator_color);
	}
}
