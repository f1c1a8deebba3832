/*
 * Shows the phone's contacts, each with a checkbox. initView copies name and number rows from the
 * contacts provider into SourceDateList, binds an inline adapter that draws each checkbox from the
 * model's state, and toggles that state on row clicks. setOnClick wires the back and confirm
 * views, so initView must have run before it.
 */
package com.selmeren.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.SortModel;
import com.selmeren.view.MailListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从通讯录导入学员：列出手机联系人，点一行勾选或取消，MailListView 提交勾选的联系人
 */
public class MailListActivity extends BaseActivity {
	private ListView mListView;
	private TextView mTvBack, mTvEnsure;
	/**
	 * Shared by the adapter, the click handler and getSourceDateList; a model whose state is 1 is
	 * checked.
	 */
	private List<SortModel> SourceDateList = new ArrayList<SortModel>();
	private String money;// "1" 已报名, "0" 未报名
	private BaseAdapter mAdapter;
	MailListView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mail);
		mView = new MailListView(this);
	}

	@Override
	public void initView() {
		money = getIntent().getStringExtra("money");
		mTvBack = (TextView) findViewById(R.id.person_life_comment);
		mTvEnsure = (TextView) findViewById(R.id.filter_ensure);
		mListView = (ListView) findViewById(R.id.lv_mail);
		// The projection order fixes the column indexes: 0 is the display name and 1 is the
		// number. Rows come sorted by name, and each phone number is its own row, so a contact
		// with two numbers is listed twice.
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				SortModel model = new SortModel();
				model.setName(cursor.getString(0));
				model.setPhone(cursor.getString(1));
				SourceDateList.add(model);
			}
			cursor.close();
		}
		mAdapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return SourceDateList.size();
			}

			@Override
			public Object getItem(int position) {
				return SourceDateList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(MailListActivity.this).inflate(R.layout.mail_item, null);
				}
				// Every field, the checkbox included, is reset from the model, because convertView
				// may be a recycled row that showed another contact.
				SortModel model = SourceDateList.get(position);
				((TextView) convertView.findViewById(R.id.mail_name)).setText(model.getName());
				((TextView) convertView.findViewById(R.id.mail_phone)).setText(model.getPhone());
				((CheckBox) convertView.findViewById(R.id.mail_check)).setChecked(model.getState() == 1);
				return convertView;
			}
		};
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SortModel model = SourceDateList.get(position);
				// A state of 1 becomes 0 and any other value becomes 1; the redraw then updates
				// the checkbox.
				model.setState(model.getState() == 1 ? 0 : 1);
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mTvBack.setOnClickListener(listener);
		mTvEnsure.setOnClickListener(listener);
	}

	/**
	 * Returns the live list rather than a copy, so the toggles made on this screen are visible to
	 * the caller.
	 */
	public List<SortModel> getSourceDateList() {
		return SourceDateList;
	}

	public String getMoney() {
		return money;
	}
}
