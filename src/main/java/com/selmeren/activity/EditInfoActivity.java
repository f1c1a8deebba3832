/*
 * A general one-field editor. The caller passes a title under "tag", the starting text under
 * "name" and an int under "code". Save returns the typed text as "data", with that int as the
 * result code.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selmeren.R;
import com.selmeren.util.CommonUtil;

public class EditInfoActivity extends BaseActivity implements View.OnClickListener {
    String name = "";
    private EditText mEtContext;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        setOnClick(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mTvTitle.setText(intent.getExtras().getString("tag"));
            // getInt gives 0 when "code" is absent, and that 0 would then be the result code.
            code = intent.getExtras().getInt("code");
            name = intent.getExtras().getString("name");
        }
        mTvRightTitle.setText("保存");
        mTvRightTitle.setVisibility(View.VISIBLE);
        mEtContext = (EditText) findViewById(R.id.et_edit_text);
        mEtContext.setText(name);
    }

    //设置监听事件
    public void setOnClick(View.OnClickListener onClickLisenter) {
        super.setOnClick(onClickLisenter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleinclude_layout_id:
                finish();
                break;

            case R.id.txt_titlelogin_id:
                // Empty text only shows a prompt and keeps the page open; the back area finishes
                // without setting any result.
                if (TextUtils.isEmpty(mEtContext.getText().toString())) {
                    CommonUtil.showToast(this, "请先输入");
                } else {
                    Intent intent = new Intent(EditInfoActivity.this, NewAddInfoCoachActivity.class);
                    intent.putExtra("data", mEtContext.getText().toString());
                    setResult(code, intent);
                    finish();
                }

                break;
        }
    }

}
