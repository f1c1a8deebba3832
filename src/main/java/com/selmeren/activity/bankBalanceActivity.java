package com.selmeren.activity;

import com.selmeren.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

/**
 * 银行卡余额提现
 * @ClassName:  bankBalanceActivity   
 * @PackageName: com.selmeren.activity   
 */
public class bankBalanceActivity extends BaseActivity{
	
	Button mBtSend;
	EditText mEText;
	TextView mTvYue;
	/** (银行卡全部余额) */
	private String balence;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_balance);

		mBtSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SendBankBalance();
			}
		});
		mLayoutBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bankBalanceActivity.this.finish();
			}
		});
	}
	public void initView() {
		mTvTitle.setText("余额提现");
		mBtSend = (Button)findViewById(R.id.bank_balance_send);
		mEText = (EditText)findViewById(R.id.bank_balance_edit);

		mTvYue = (TextView)findViewById(R.id.tv_person_yue);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		balence = extras.getString("Money");
		if ("0".equals(balence)) {
			mTvYue.setText("0.00");
		}else {
			mTvYue.setText("可提现金额："+balence);
		}
		
	}
	
	public void SendBankBalance(){
		a_2 client = new a_2();
		f param = new f();
		client.a(0);
		CoachInfo coachinfo =JSONObject.parseObject(SharedPreferencesUtil.getInstance(this).getString(Constans.USER_INFO, ""),CoachInfo.class);
		param.a("coach_id", CommonUtil.encode(coachinfo.id_+""));
		param.a("token",SharedPreferencesUtil.getInstance(this).getString(Constans.TOKEN, ""));
		param.a("money", CommonUtil.encode(mEText.getText().toString()));
		client.a(d.POST, "https://coach.example/Mobile/CoachMgmt/bankBalance",
		        param, new com.b.a.c.a.d<String>() {
					@Override
					public void onFailure(b arg0, String arg1) {
						CommonUtil.showToast(bankBalanceActivity.this, "网络请求失败");
					}
					@Override
					public void onSuccess(h<String> arg0) {
						String json = CommonUtil.fromtoJson(arg0.a);
						if (json !=null) {
							JSONObject obj =JSON.parseObject(json,	JSONObject.class);
							int flag= obj.getInteger("resultCode");
							String resultInfo = obj.getString("resultInfo");
							if (flag==0) {
								CommonUtil.showToast(bankBalanceActivity.this, resultInfo);
								finish();
							}else if (flag==-2) {
								CommonUtil.showToast(bankBalanceActivity.this, resultInfo);
							}else if (flag==-1) {
								CommonUtil.showToast(bankBalanceActivity.this, "余额不足");
							}						
						}	
					}
				});
	}

    public TextView getmTvYue() {
        return mTvYue;
    }

}
