/*
 * Lets the user pick a school. A JSON array string from the "jxlist" extra is parsed into School
 * objects, shown through SchoolAdapter, and the tapped one is returned to the caller.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.selmeren.R;
import com.selmeren.adapter.SchoolAdapter;
import com.selmeren.bean.School;

import java.util.List;

/*
 * 选择学校页面
 */
public class SelectSchoolActivity extends BaseActivity
{
	private ListView mListView;
	private String mJxList;
	List<School> mList;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_select_school );
		mJxList = getIntent().getStringExtra("jxlist");
		// If the extra is missing or does not parse to a list, mList is null and the branch below
		// leaves the ListView without an adapter.
		mList = JSONArray.parseArray(mJxList, School.class);
		mListView = (ListView) findViewById(R.id.mListView);
		if (mList != null) {
			SchoolAdapter adapter = new SchoolAdapter(mList, SelectSchoolActivity.this);
			mListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}

		// With no adapter there are no rows, so this listener only fires when mList was set and
		// mList.get(position) has a matching entry.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returns the tapped School with result code 10001 under the key "schoolinfo".
				Intent intent = new Intent(SelectSchoolActivity.this,
						AddInfoActivity.class);
				Bundle bundle = new Bundle();
				// putSerializable requires School to be Serializable, and the receiver reads it
				// back under the same "schoolinfo" key.
				bundle.putSerializable("schoolinfo",
						mList.get(position));
				intent.putExtras(bundle);
				setResult(10001, intent);
				finish();
			}

		});
	}
	@Override
	public void initView() 
	{
		
	}
	
	
}
