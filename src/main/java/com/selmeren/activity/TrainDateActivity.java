/*
 * Training-time setup screen: initView sets the title, shows a right-hand title text, and finds a
 * start text, an end text and an on/off switch for each of the morning, afternoon and night
 * periods. Taps on the six time texts go through one shared listener. The switches get no listener
 * here and are reached through getters, as is the TrainDateView created in onCreate.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.selmeren.view.TrainDateView;

/**
 * 教练设置训练时间
 * @ClassName:  TrainDateActivity   
 * @PackageName: com.selmeren.activity   
 */
public class TrainDateActivity extends BaseActivity{

    private Switch switch1;
    private Switch switch2;
    private Switch switch3;

    private TextView mTvMorningStare;
    private TextView mTvMorningEnd ;
    private TextView mTvAfternoonStare;
    private TextView mTvAfternoonEnd;
    private TextView mTvNightStare;
    private TextView mTvNightEnd;

    TrainDateView mView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_date);
        mView = new TrainDateView(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("培训时间");
        mTvRightTitle.setText("完成");
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvMorningStare = (TextView) findViewById(R.id.train_date_morning_stare);
        mTvMorningEnd = (TextView) findViewById(R.id.train_date_morning_end);
        mTvAfternoonStare = (TextView) findViewById(R.id.train_date_afternoon_stare);
        mTvAfternoonEnd = (TextView) findViewById(R.id.train_date_afternoon_end);
        mTvNightStare = (TextView) findViewById(R.id.train_date_night_stare);
        mTvNightEnd = (TextView) findViewById(R.id.train_date_night_end);
        // The three switches map, in order, to the morning, afternoon and night layout ids, so
        // getSwitch1 to getSwitch3 follow that same order.
        switch1= (Switch) findViewById(R.id.train_date_morning_switch);
        switch2= (Switch) findViewById(R.id.train_date_afternoon_switch);
        switch3= (Switch) findViewById(R.id.train_date_night_switch);
    }

    /**
     * initView must have run first, since each time text is dereferenced here. The Stare/End pairs
     * share one listener, which must tell them apart by view.
     */
    public void setOnClick(View.OnClickListener listener) {
        super.setOnClick(listener);
        mTvMorningStare.setOnClickListener(listener);
        mTvMorningEnd.setOnClickListener(listener);
        mTvAfternoonStare.setOnClickListener(listener);
        mTvAfternoonEnd.setOnClickListener(listener);
        mTvNightStare.setOnClickListener(listener);
        mTvNightEnd.setOnClickListener(listener);
    }
    public Switch getSwitch1() {
        return switch1;
    }

    public Switch getSwitch2() {
        return switch2;
    }

    public Switch getSwitch3() {
        return switch3;
    }

    /**
     * The getters run from night to morning, the reverse of the field order; this order has no
     * effect on behaviour.
     */
    public TextView getmTvNightEnd() {
        return mTvNightEnd;
    }

    public TextView getmTvNightStare() {
        return mTvNightStare;
    }

    public TextView getmTvAfternoonEnd() {
        return mTvAfternoonEnd;
    }

    public TextView getmTvAfternoonStare() {
        return mTvAfternoonStare;
    }

    public TextView getmTvMorningEnd() {
        return mTvMorningEnd;
    }

    public TextView getmTvMorningStare() {
        return mTvMorningStare;
    }

    public TrainDateView getmView() {
        return mView;
    }

}
