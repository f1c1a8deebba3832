/*
 * Booking detail screen: initView reads the "schedule_id" extra and finds the class time, content
 * and count texts, the booking list and the clear-all controls. A YuYueDetailView built in
 * onCreate works on them through the getters. Only the clear-all text is wired to the shared
 * listener.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.view.YuYueDetailView;

public class YuYueDetailActivity extends BaseActivity {
	
	private LinearLayout mLinClear;
	private TextView mTvClear;
	private ListView mListView;
	private String id;
	
	private TextView mTvClassTime;
	private TextView mTvClassContext;
	
	private TextView mTvClassNum;
	private YuYueDetailView mView;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuyue_detail);
		mView = new YuYueDetailView(this);
	}


	public void initView() {
		mTvTitle.setText("预约情况");
		// Read in initView rather than in onCreate, so getId returns null until initView has run,
		// and also when the extra is absent.
		id = getIntent().getStringExtra("schedule_id");
		
		mTvClassTime = (TextView)findViewById(R.id.tv_yuyue_detail_time);
		mTvClassContext = (TextView)findViewById(R.id.tv_yuyue_detail_context);
		mTvClassNum = (TextView)findViewById(R.id.train_section_num);
		mListView = (ListView)findViewById(R.id.list_yuyue_detail_all);
		
		mLinClear = (LinearLayout)findViewById(R.id.lin_title_clear_all);
		mTvClear = (TextView)findViewById(R.id.tv_title_clear_all);
	}
	/**
	 * mLinClear is exposed through its getter but gets no listener here, so a tap counts only when
	 * it lands on mTvClear.
	 */
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mTvClear.setOnClickListener(listener);
	}


    public String getId() {
        return id;
    }

    public LinearLayout getmLinClear() {
        return mLinClear;
    }

    public ListView getmListView() {
        return mListView;
    }

    public TextView getmTvClassContext() {
        return mTvClassContext;
    }

    public TextView getmTvClassNum() {
        return mTvClassNum;
    }

    public TextView getmTvClassTime() {
        return mTvClassTime;
    }

    public TextView getmTvClear() {
        return mTvClear;
    }

    public YuYueDetailView getmView() {
        return mView;
    }
}
