/*
 * Screen titled "我的新徒儿" whose list is exposed through getmListView to the ApprenticeView built in
 * onCreate.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selmeren.view.ApprenticeView;

public class ApprenticeActivity extends BaseActivity {
	private ListView mListView;
	ApprenticeView mView;

	public ListView getmListView() {
		return mListView;
	}

	public ApprenticeView getmView() {
		return mView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apprentice);
		mView= new ApprenticeView(this);
	}

	@Override
	public void initView() {
		mTvTitle.setText("我的新徒儿");
		mListView = (ListView) findViewById(R.id.my_listview);

	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		// Only the title-bar views get the listener; the list view gets none here.
		super.setOnClick(listener);
	}

}
