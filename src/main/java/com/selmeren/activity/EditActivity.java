/*
 * Edits one text value of the logged-in coach and posts it to the server. The "Tag" extra names
 * the field and "Info" is its current value. Leaving through the title back area either just
 * finishes, when the text is empty or unchanged, or calls commitInfo with the field's code. Only a
 * server resultCode of 0 returns the new text with a result code and finishes, so a failed save
 * keeps the page open.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

public class EditActivity extends BaseActivity implements View.OnClickListener {
    EditText mEdit;
    /**
     * Must be "Family", "Range" or "CoachNum" for a save to happen; with any other value a changed
     * text does nothing on back.
     */
    String Tag = "";
    private String Info;
    /**
     * Server field code chosen from Tag: "4" for the family address, "5" for the service range,
     * "3" for the coach number.
     */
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
                // Empty or unchanged text finishes at once without a request: Info "5km" left as
                // "5km" sends nothing.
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
        final HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Cache expiry 0 so each update goes to the network rather than being answered from a
        // cached reply.
        httpUtils.configCurrentHttpCacheExpiry(0);
        params.addBodyParameter("token", SharedPreferencesUtil.getInstance(this).getString(Constans.TOKEN, ""));
        // The coach id comes from the user-info JSON in SharedPreferences. The id and the new text
        // are passed through CommonUtil.encode, while the code is sent unchanged.
        CoachInfo mUserCoach = JSONObject.parseObject(SharedPreferencesUtil.getInstance(this).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.addBodyParameter("id", CommonUtil.encode(mUserCoach.id_ + ""));
        params.addBodyParameter("item", CommonUtil.encode(item + ""));
        params.addBodyParameter("code", code);
        httpUtils.send(HttpMethod.POST, "https://api.example/Mobile/CoachMgmt/updateInfo", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                CommonUtil.showToast(EditActivity.this, "网络连接异常");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null from fromtoJson ends the callback with no toast and no finish.
                String result = CommonUtil.fromtoJson(responseInfo.result);
                if (result != null) {
                    JSONObject object = JSON.parseObject(result, JSONObject.class);
                    int resultCode = object.getInteger("resultCode");
                    // Each Tag returns its own result code and extra: Family gives 3 with
                    // "Family", Range gives 4 with "Range", and CoachNum gives 5 with "CoachNum".
                    // For example, Tag "Range" with text "10" returns resultCode 4 and Range="10".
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
                        // Any non-zero resultCode only shows a failure toast, and the page stays
                        // open for another try.
                        CommonUtil.showToast(EditActivity.this, "修改失败");
                    }
                }
            }
        });
    }

}
