/*
 * A fragment, hosted by StudentActivity, that lists the students for one course number taken from
 * its arguments under "num". The first onCreateView inflates the list and POSTs the stored coach
 * id, token, course and pay type. When the response carries a success code, a StudentAdapter is
 * built from the returned data, and tapping a row opens StudentInfoActivity with that student's
 * id. The inflated view is cached in parentView, so later calls reuse it without sending a new
 * request.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.adapter.StudentAdapter;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.Student;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.List;

public class StudentClass1Activity extends Fragment {

	ListView mListView;
	StudentActivity mActivity;
	private View parentView;
	StudentAdapter mAdapter;
	List<Student> stu;
	private int num;

	/**
	 * Builds the request from shared preferences: the coach id comes from the stored user JSON,
	 * and id, course and pay_type (0 when unset) pass through CommonUtil.encode, while the token
	 * is sent as stored. The cache expiry is set to zero, so each call goes to the server. For
	 * course 2 with no stored pay type, the body carries encoded "2" and encoded "0".
	 */
	public void getStudentList(int course) {
		HttpUtils client = new HttpUtils();
		RequestParams params = new RequestParams();
		client.configCurrentHttpCacheExpiry(0);
		CoachInfo coachinfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mActivity).getString(Constans.USER_INFO, ""), CoachInfo.class);
		params.addBodyParameter("id", CommonUtil.encode(coachinfo.id_ + ""));
		params.addBodyParameter("token",	SharedPreferencesUtil.getInstance(mActivity).getString(Constans.TOKEN, ""));
		params.addBodyParameter("course",	CommonUtil.encode(course + ""));
		System.out.println(course);
		int pay_type = SharedPreferencesUtil.getInstance(mActivity).getInt(Constans.PAY_TYPE, 0);
		params.addBodyParameter("pay_type", CommonUtil.encode(pay_type + ""));
		client.send(HttpMethod.POST,"https://coach.example/mobile/CoachUserMgmt/studentlist",params,new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// A null result after conversion is dropped with no message. Code 0
						// replaces both the list and the adapter, and any other code shows
						// resultInfo.
						String result = CommonUtil.fromtoJson(arg0.result);
						if (result != null) {
							JSONObject obj = JSON
									.parseObject(result, JSONObject.class);
							int flag = obj.getInteger("resultCode");
							String resultInfo = obj.getString("resultInfo");
							if (flag == 0) {
								stu = JSONArray.parseArray(
										obj.getString("data"), Student.class);
								mAdapter = new StudentAdapter(stu, mActivity);
								mListView.setAdapter(mAdapter);
								mAdapter.notifyDataSetChanged();
							} else {
								CommonUtil.showToast(mActivity, resultInfo);
							}
						}
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (parentView == null) {
			// getActivity is cast to StudentActivity, so this fragment can only be attached to
			// that activity. Its arguments must exist and hold "num".
			mActivity = (StudentActivity) getActivity();
			parentView = inflater.inflate(R.layout.fragment_student_class,
					container, false);
			mListView = (ListView) parentView.findViewById(R.id.student_list);
			Bundle args = getArguments();
			num = args.getInt("num");
			getStudentList(num);
			mListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// stu is assigned only when a successful response arrives, and it is
							// the same list given to the adapter, so position indexes it directly.
							String user_id = stu.get(position).id_;
							Bundle dataBundle = new Bundle();
							dataBundle.putString("user_id", user_id);
							CommonUtil.openActicity(mActivity,StudentInfoActivity.class, dataBundle);
						}
					});
		}

		// A cached view may still be attached to an earlier container
		ViewGroup parent = (ViewGroup) parentView.getParent();
		if (parent != null) {
			parent.removeView(parentView);
		}
		return parentView;
	}

}
