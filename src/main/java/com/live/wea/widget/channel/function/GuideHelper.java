/*
 * Shows a three-step guide overlay on top of an activity's decor view. init must run first to
 * capture the activity and its decor view. showAllInfo then inflates the layout, binds its views
 * with ButterKnife, adds it, and fades it in. Each tap on okTv advances stepIndex: it cross-fades
 * from the first hint group to the second, then to the third, and finally fades the overlay out
 * and removes it.
 */
package com.live.wea.widget.channel.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.e.BarUtil;

import com.live.wea.widget.channel.R;

public class GuideHelper {
	@BindView(R.id.guidePullRefreshLl)
	LinearLayout guidePullRefreshLl;//顶部下拉

	@BindView(R.id.switchLocationLl)
	LinearLayout switchLocationLl;//左右滚动；切地方

	@BindView(R.id.guideUpDownDetailLl)
	LinearLayout guideUpDownDetailLl;//上下滚动，详情

	@BindView(R.id.okTv)
	TextView okTv;

	private ViewGroup guideFl;//引导界面

	FrameLayout decorView;
	Activity activity;

	public GuideHelper() {

	}

	public void init(Activity activity) {
		this.activity = activity;
		// The cast assumes the window's decor view is a FrameLayout; any other type throws
		// ClassCastException.
		decorView = (FrameLayout) activity.getWindow().getDecorView();
	}

	public void showAllInfo(Rect portableRect) {
		// Inflated against decorView for layout params but not attached, so the addView call below
		// adds it explicitly.
		guideFl = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.guide_all_info, decorView, false);
		ButterKnife.bind(this, guideFl);
		okTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps after the third do nothing, because stepIndex has moved past 2 and no
				// branch matches.
				if (stepIndex == 0) {
					guideSwitch();
					stepIndex++;
				} else if (stepIndex == 1) {
					guideDetails();
					stepIndex++;
				} else if (stepIndex == 2) {
					endGuide();
					stepIndex++;
				}
			}
		});

		decorView.addView(guideFl);

		// Child 1 is pushed down by portableRect.top plus the larger of mdp118 and the value from
		// BarUtil.getTopBarHeight.
		View hintsView = guideFl.getChildAt(1);
		int portableTopHeight = guideFl.getContext().getResources().getDimensionPixelOffset(R.dimen.mdp118);
		portableTopHeight = Math.max(portableTopHeight, BarUtil.getTopBarHeight(guideFl.getContext()));

		hintsView.setPadding(hintsView.getPaddingLeft(), hintsView.getPaddingTop() + portableRect.top + portableTopHeight,
				hintsView.getPaddingRight(), hintsView.getPaddingBottom());
		// Consuming every touch on child 0 keeps taps from reaching the activity underneath while
		// the overlay is shown.
		guideFl.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// Starts fully transparent so that the 800 ms fade runs from 0 to 1.
		guideFl.setAlpha(0);
		guideFl.animate().alpha(1).setDuration(800).start();
	}

	/**
	 * Counts okTv taps: at 0 the first hint is showing, at 1 and 2 the next tap advances, and at 3
	 * or more the guide has ended.
	 */
	int stepIndex = 0;

	public void showPullRefresh(View centerAnchorView) {

	}

	public void showLeftRightScroll(View centerAnchorView) {

	}

	public void showUpDownScroll() {

	}

	void guideSwitch() {
		// No duration is set, so these cross-fades use the animator's default length.
		guidePullRefreshLl.animate().alpha(0);
		switchLocationLl.animate().alpha(1);
	}

	void guideDetails() {
		switchLocationLl.animate().alpha(0);
		guideUpDownDetailLl.animate().alpha(1);
	}

	void endGuide() {
		// Removal waits for the 500 ms fade-out to end, and child 0 keeps swallowing touches until
		// then.
		guideFl.animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				decorView.removeView(guideFl);
			}
		}).start();
	}
}
