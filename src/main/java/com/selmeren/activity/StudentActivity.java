/*
 * Student management screen: initView sets the title, shows a drawable on the title bar's next
 * image, finds six text views and creates the StudentView that works with them. Each time the
 * screen resumes, onResume calls showNum with that view's current select value and then
 * GetCoachNum. setOnClick sends taps on all six texts through one shared listener.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selmeren.view.StudentView;

/**
 * 学员管理
 * @ClassName:  StudentActivity   
 * @PackageName: com.selmeren.activity   
 */
public class StudentActivity extends BaseActivity{
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;
    private RadioGroup mTabRg;


    private StudentView mView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mView exists only after initView, so initView must have run before the first onResume.
        // Passing select back redraws the entry that was already chosen.
        mView.showNum(mView.select);
        mView.GetCoachNum();
    }

    @Override
    public void initView() {
        mTvTitle.setText("学员管理");
        mImgNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.student_addition));
        mImgNext.setVisibility(View.VISIBLE);

        mTv1 = (TextView) findViewById(R.id.student_tv_01);
        mTv2 = (TextView) findViewById(R.id.student_tv_02);
        mTv3 = (TextView) findViewById(R.id.student_tv_03);
        mTv4= (TextView) findViewById(R.id.student_tv_04);
        mTv5= (TextView) findViewById(R.id.student_tv_05);
        mTv6= (TextView) findViewById(R.id.student_tv_06);

        // Created last, so the six text views above are already found when StudentView receives
        // this activity.
        mView = new StudentView(this);
    }

    public void setOnClick(View.OnClickListener listener) {
        super.setOnClick(listener);
        mTv1.setOnClickListener(listener);
        mTv2.setOnClickListener(listener);
        mTv3.setOnClickListener(listener);
        mTv4.setOnClickListener(listener);
        mTv5.setOnClickListener(listener);
        mTv6.setOnClickListener(listener);
    }

    public RadioGroup getmTabRg() {
        return mTabRg;
    }

    public TextView getmTv1() {
        return mTv1;
    }

    public TextView getmTv2() {
        return mTv2;
    }

    public TextView getmTv3() {
        return mTv3;
    }

    public TextView getmTv4() {
        return mTv4;
    }

    public TextView getmTv5() {
        return mTv5;
    }

    public TextView getmTv6() {
        return mTv6;
    }

    public StudentView getmView() {
        return mView;
    }
}
