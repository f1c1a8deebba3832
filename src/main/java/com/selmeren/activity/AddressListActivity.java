/*
 * Address list screen; the AddressListView built in onCreate receives this activity, and onResume
 * asks its controller to reload all addresses, so the list is refreshed whenever the screen comes
 * back to the front.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.view.AddressListView;

public class AddressListActivity extends BaseActivity {
	/**
	 * Holds the "Tag" string extra read in initView.
	 */
	private String Tag;
	private ListView mListView;
	private TextView mTvRemover;
	private AddressListView mView;

	public ListView getmListView() {
		return mListView;
	}

	public TextView getmTvRemover() {
		return mTvRemover;
	}

	public AddressListView getmView() {
		return mView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addresslist);
		mView = new AddressListView(this);
	}
    @Override
    protected void onResume() {
    	super.onResume();
    	// onResume also runs right after onCreate on first display, so this is the first load too;
    	// mView is already set by then.
    	mView.getmController().selectAllAddress();
    }
	@Override
	public void initView() {
		mTvTitle.setText("选择培训地址");
		Tag = getIntent().getStringExtra("Tag");
		System.out.println(Tag);
		mListView = (ListView) findViewById(R.id.addresslist_listview);
		mTvRemover = (TextView) findViewById(R.id.addresslist_tv_remover);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mTvRemover.setOnClickListener(listener);
	}
}
