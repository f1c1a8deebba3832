package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.R;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

public class EditActivity extends BaseActivity implements View.OnClickListener {
    EditText mEdit;
    String Tag = "";
    private String Info;
    private String Code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_coach_info);
        setOnClick(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        Tag = intent.getStringExtra("Tag");
        Info = intent.getStringExtra("Info");
        mEdit = (EditText) findViewById(R.id.et_coach_org_address);
        mEdit.setText(Info);
        mTvTitle.setText("编辑");

    }

    //设置监听事件
    public void setOnClick(View.OnClickListener onClickLisenter) {
        super.setOnClick(onClickLisenter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleinclude_layout_id:
                if (mEdit.getText().toString().isEmpty() || mEdit.getText().toString().equals(Info)) {
                    finish();
                } else {
                    //修改家庭地址
                    if ("Family".equals(Tag)) {
                        Code = "4";
                        commitInfo(mEdit.getText().toString(), Code);
                    }
                    //修改服务范围
                    if ("Range".equals(Tag)) {
                        Code = "5";
                        commitInfo(mEdit.getText().toString(), Code);
                    }
                    //修改教练证号
                    if ("CoachNum".equals(Tag)) {
                        Code = "3";
                        commitInfo(mEdit.getText().toString(), Code);
                    }
                }
                break;
        }
    }

    /**
     * 修改教练个人信息
     */
    public void commitInfo(String item, String code) {
        final a_2 httpUtils = new a_2();
        f params = new f();
        httpUtils.a(0);
        params.a("token", SharedPreferencesUtil.getInstance(this).getString(Constans.TOKEN, ""));
        CoachInfo mUserCoach = JSONObject.parseObject(SharedPreferencesUtil.getInstance(this).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.a("id", CommonUtil.encode(mUserCoach.id_ + ""));
        params.a("item", CommonUtil.encode(item + ""));
        params.a("code", code);
        httpUtils.a(d.POST, "https://api.example/Mobile/CoachMgmt/updateInfo", params, new com.b.a.c.a.d<String>() {
            @Override
            public void onFailure(b error, String msg) {
                CommonUtil.showToast(EditActivity.this, "网络连接异常");
            }

            @Override
            public void onSuccess(h<String> responseInfo) {
                String result = CommonUtil.fromtoJson(responseInfo.a);
                if (result != null) {
                    JSONObject object = JSON.parseObject(result, JSONObject.class);
                    int resultCode = object.getInteger("resultCode");
                    if (resultCode == 0) {
                        CommonUtil.showToast(EditActivity.this, "修改成功");

                        if ("Family".equals(Tag)) {
                            Intent intent = new Intent(EditActivity.this, CoachInfoActivity.class);
                            intent.putExtra("Family", mEdit.getText().toString());
                            setResult(3, intent);
                            finish();
                        }

                        if ("Range".equals(Tag)) {
                            Intent intent = new Intent(EditActivity.this, CoachInfoActivity.class);
                            intent.putExtra("Range", mEdit.getText().toString());
                            setResult(4, intent);
                            finish();
                        }

                        if ("CoachNum".equals(Tag)) {
                            Intent intent = new Intent(EditActivity.this, CoachInfoActivity.class);
                            intent.putExtra("CoachNum", mEdit.getText().toString());
                            setResult(5, intent);
                            finish();
                        }
                    } else {
                        CommonUtil.showToast(EditActivity.this, "修改失败");
                    }
                }
            }
        });
    }

}
