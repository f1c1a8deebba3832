/*
 * Withdrawal screen for the bank card balance: initView shows the withdrawable amount passed in
 * the "Money" extra. The send button POSTs the amount the user typed, together with the stored
 * coach id and token. This screen wires its own listeners in onCreate instead of taking one shared
 * listener.
 */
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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

		// mBtSend is assigned only in initView, so initView must already have run when
		// setContentView returns; otherwise this line dereferences null.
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
		// The extras bundle must be present, because getString is called on it directly. A value
		// of "0" shows 0.00. Any other value, such as "12.50", shows the label followed by 12.50
		// unchanged.
		balence = extras.getString("Money");
		if ("0".equals(balence)) {
			mTvYue.setText("0.00");
		}else {
			mTvYue.setText("可提现金额："+balence);
		}
		
	}
	
	public void SendBankBalance(){
		HttpUtils client = new HttpUtils();
		RequestParams param = new RequestParams();
		client.configCurrentHttpCacheExpiry(0);
		CoachInfo coachinfo =JSONObject.parseObject(SharedPreferencesUtil.getInstance(this).getString(Constans.USER_INFO, ""),CoachInfo.class);
		param.addBodyParameter("coach_id", CommonUtil.encode(coachinfo.id_+""));
		param.addBodyParameter("token",SharedPreferencesUtil.getInstance(this).getString(Constans.TOKEN, ""));
		// The text is sent as typed after CommonUtil.encode, and no parsing of the amount happens
		// here.
		param.addBodyParameter("money", CommonUtil.encode(mEText.getText().toString()));
		client.send(HttpMethod.POST, "https://coach.example/Mobile/CoachMgmt/bankBalance",
		        param, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(bankBalanceActivity.this, "网络请求失败");
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = CommonUtil.fromtoJson(arg0.result);
						if (json !=null) {
							JSONObject obj =JSON.parseObject(json,	JSONObject.class);
							int flag= obj.getInteger("resultCode");
							String resultInfo = obj.getString("resultInfo");
							// Code 0 shows the server message and closes the screen. Code -2 shows
							// the server message and stays open. Code -1 shows a fixed
							// insufficient-balance text. Other codes, and a null conversion, show
							// nothing.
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
