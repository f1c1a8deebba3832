/*
 * Student detail screen: onCreate reads the student id from the "user_id" extra and builds a
 * StudentInfoView over this activity. initView finds the head image, name, sex, pay type, address,
 * time and the message and call areas, and the getters expose them. When a pay-type choice returns
 * through onActivityResult, the new type is submitted through the view and also shown in the text.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.view.StudentInfoView;
import com.selmeren.widget.RoundImageView;

/**
 * 学员详情界面
 * @ClassName:  StudentInfoActivity   
 * @PackageName: com.selmeren.activity   
 */
public class StudentInfoActivity extends BaseActivity{
    private RoundImageView mRodHead;

    private TextView mTxName;
    private TextView mTxSex;
    private RelativeLayout mRelType;
    private TextView mTxType;
    private TextView mTxAddress;
    private TextView mTxTime;
    private LinearLayout mLinMessage;
    private LinearLayout mLinPhone;

    private StudentInfoView mView;
    private String user_id;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        // Read before StudentInfoView is created, so getUser_id already returns it. It is null
        // when the opener passed no such extra.
        user_id = getIntent().getStringExtra("user_id");
        mView = new StudentInfoView(this);
    }

    @Override
    public void initView() {
         mTvTitle.setText("学员详情");

        mRodHead = (RoundImageView) findViewById(R.id.stu_info_head);
        mTxName = (TextView) findViewById(R.id.stu_info_name);
        mTxSex = (TextView) findViewById(R.id.stu_info_sex);

        mRelType = (RelativeLayout) findViewById(R.id.stu_info_pay_type_rel);
        mTxType = (TextView) findViewById(R.id.stu_info_pay_type);
        mTxAddress = (TextView) findViewById(R.id.stu_info_pay_address);
        mTxTime = (TextView) findViewById(R.id.stu_info_time);

        mLinMessage = (LinearLayout) findViewById(R.id.stu_info_message_lin);
        mLinPhone = (LinearLayout) findViewById(R.id.stu_info_call_lin);
    }

    /**
     * Only the pay-type row and the message and call areas get the shared listener; the other
     * views only display data.
     */
    public void setOnClick(View.OnClickListener listener) {
        super.setOnClick(listener);
        mRelType.setOnClickListener(listener);
        mLinMessage.setOnClickListener(listener);
        mLinPhone.setOnClickListener(listener);
    }

    public String getUser_id() {
        return user_id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 66 is handled, and data must be non-null in that case. Type 1 submits
        // "1" and shows the timed-payment label. Any other value, including a missing extra that
        // reads as 0, submits "0" and shows the one-time label.
        if(resultCode==66){
            int type=data.getIntExtra("Type", 0);
            if(type==1){
                mView.submitStudentType("1");
                mTxType.setText("按时付费");
            }else{
                mView.submitStudentType("0");
                mTxType.setText("一次性付费");
            }
        }
    }

    public RoundImageView getmRodHead() {
        return mRodHead;
    }

    public TextView getmTxName() {
        return mTxName;
    }

    public TextView getmTxSex() {
        return mTxSex;
    }

    public RelativeLayout getmRelType() {
        return mRelType;
    }

    public TextView getmTxType() {
        return mTxType;
    }

    public TextView getmTxAddress() {
        return mTxAddress;
    }

    public TextView getmTxTime() {
        return mTxTime;
    }

    public LinearLayout getmLinMessage() {
        return mLinMessage;
    }

    public LinearLayout getmLinPhone() {
        return mLinPhone;
    }

}
