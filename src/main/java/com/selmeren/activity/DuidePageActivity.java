/*
 * Runs a guide of as many pages as pics holds. initView wraps each drawable in a clickable
 * ImageView inside a ViewPager, and onPageScrolled keeps currentIndex at the page being scrolled.
 * Tapping an image while that index is the last page opens LoginActivity.
 */
package com.selmeren.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.selmeren.R;
import com.selmeren.adapter.GuideViewPageAdapter;
import com.selmeren.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DuidePageActivity extends BaseActivity implements OnPageChangeListener,
        OnClickListener {
    /**
     * Its length sets the page count and the last index, here 2.
     */
    private final static int[] pics = {
            R.drawable.guide1, R.drawable.guide2,
            R.drawable.guide3};
    private List<View> views;

    private ViewPager vp;
    private GuideViewPageAdapter vpAdapter;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    /**
     * 设置当前的引导页
     */
    private void setCurView(int position) {
        // Positions outside 0 to pics.length - 1 are ignored; with three pages, 3 or -1 does
        // nothing.
        if (position < 0 || position >= pics.length) {
            return;
        }

        vp.setCurrentItem(position);
    }

    @Override
    public void initView() {
        views = new ArrayList<View>();
        // 初始化引导图片列表
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ScaleType.FIT_CENTER);
            iv.setAdjustViewBounds(true);
            // This later FIT_XY setting replaces FIT_CENTER, so each image is stretched to the
            // view's bounds.
            iv.setScaleType(ScaleType.FIT_XY);
            iv.setImageResource(pics[i]);
            iv.setOnClickListener(this);
            views.add(iv);
        }

        // 初始化Adapter
        vp = (ViewPager) findViewById(R.id.viewpager);
        vpAdapter = new GuideViewPageAdapter(views);

        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);

    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // arg0 is the leftmost visible page. During a swipe from the last page toward the second,
        // currentIndex already reads 1, so a tap then does not open the login screen.
        this.currentIndex = arg0;
    }

    @Override
    public void onPageSelected(int arg0) {
    }


    @Override
    public void onClick(View v) {
        if (this.currentIndex == (pics.length - 1)) {
            // 进入主页
            CommonUtil.openActicity(DuidePageActivity.this, LoginActivity.class, null, true);
        }
    }

}
