/*
 * Add-or-edit address screen driven by the intent extras "state" and "addr". The overridden
 * setContentView in BaseActivity runs initView, which chooses the title from those extras and
 * looks up the widgets. Only after that does onCreate build an AddRessAddView with this activity.
 * The getters and the two listener setters give that view object the widgets and a way to attach
 * click and wheel listeners.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmeren.bean.Address;
import com.selmeren.view.AddRessAddView;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

/**
 * 添加地址
 *
 */
public class AddressAddActivity extends BaseActivity {
    private TextView mTvAddr;// 选择已有地址
    private LinearLayout mLinAddr;// 已有地址
    private EditText mEtAddr;// 添加新地址
    private LinearLayout mLinWheel;// 滚轮视图
    // 滚轮
    private WheelView mWvProvince;
    private WheelView mWvCity;
    private WheelView mWvDistrict;
    /**
     * Stays null when the intent has no "addr" extra, which means the screen adds a new address
     * rather than editing one.
     */
    private Address mAddress;// 要修改的地址
    private AddRessAddView mView;
    /**
     * Taken from the intent extra "state", which defaults to 0; the value 1 picks the home-address
     * title, but only when no address is being edited.
     */
    private int state;// 当前状态

    public int getState() {
        return state;
    }

    public Address getmAddress() {
        return mAddress;
    }

    public EditText getmEtAddr() {
        return mEtAddr;
    }

    public LinearLayout getmLinAddr() {
        return mLinAddr;
    }

    public LinearLayout getmLinWheel() {
        return mLinWheel;
    }

    public TextView getmTvAddr() {
        return mTvAddr;
    }

    public AddRessAddView getmView() {
        return mView;
    }

    public WheelView getmWvCity() {
        return mWvCity;
    }

    public WheelView getmWvDistrict() {
        return mWvDistrict;
    }

    public WheelView getmWvProvince() {
        return mWvProvince;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before building mView, because this setContentView runs initView, so the
        // widget fields are already set when the view object receives this activity.
        setContentView(R.layout.addressadd);
        mView = new AddRessAddView(this);
    }

    @Override
    public void initView() {
        state = getIntent().getIntExtra("state", 0);
        mAddress = (Address) getIntent().getSerializableExtra("addr");
        // An address being edited outranks state: with both "addr" and state 1, the edit title is
        // shown.
        if (mAddress != null) {
            mTvTitle.setText("修改培训地址");
        } else {
            if (state == 1) {
                mTvTitle.setText("选择家庭地址");
            } else {
                mTvTitle.setText("添加培训地址");
            }
        }
        mTvRightTitle.setText("确定");
        mTvRightTitle.setVisibility(View.VISIBLE);
        mWvProvince = (WheelView) findViewById(R.id.addressadd_wv_province);
        mWvCity = (WheelView) findViewById(R.id.addressadd_wv_city);
        mWvDistrict = (WheelView) findViewById(R.id.addressadd_wv_district);
        mTvAddr = (TextView) findViewById(R.id.addressadd_tv_seleAddr);
        mEtAddr = (EditText) findViewById(R.id.addressadd_et_addr);
        mLinAddr = (LinearLayout) findViewById(R.id.addressadd_lin_addr);
        mLinWheel = (LinearLayout) findViewById(R.id.addressadd_lin_addres);
    }

    @Override
    public void setOnClick(View.OnClickListener listener) {
        super.setOnClick(listener);
        // The title-bar views get the listener from the base class first, then the
        // existing-address row and the new-address input are added.
        mLinAddr.setOnClickListener(listener);
        mEtAddr.setOnClickListener(listener);
    }

    /**
     * 设置滚轮点击事件
     *
     */
    public void setOnWheelClick(OnWheelChangedListener listener) {
        // All three wheels share one listener, so that listener has to tell from the wheel passed
        // to it which one changed.
        mWvProvince.addChangingListener(listener);
        mWvCity.addChangingListener(listener);
        mWvDistrict.addChangingListener(listener);
    }

}
