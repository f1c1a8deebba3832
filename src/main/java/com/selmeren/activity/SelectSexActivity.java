/*
 * Sex picker: tapping the man row or its image returns "sex" 1, and tapping the woman row or its
 * image returns 2. Both use result code 66 and then finish; the title area closes without a
 * result.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selmeren.R;

/*
 * 选择性别   页面
 */
public class SelectSexActivity  extends BaseActivity implements View.OnClickListener
{
	/**
	 * The rows and their images are both clickable and share one listener, so either target gives
	 * the same result.
	 */
	private RelativeLayout mRelMan,mRelWoMan;
	private ImageView mImageMan,mImageWoMan;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_select);
		setOnClick(this);
	}

	@Override
	public void initView() 
	{
		mTvTitle.setText("性别");
		mRelMan = (RelativeLayout) findViewById(R.id.rel_man);
		mRelWoMan = (RelativeLayout) findViewById(R.id.rel_woman);
		mImageMan = (ImageView) findViewById(R.id.imavTime);
		mImageWoMan = (ImageView) findViewById(R.id.ima_wo);
	}
	//点击事件
	@Override
	public void setOnClick(View.OnClickListener listener) 
	{
		// The super call comes first so the base class's own clickable views keep this listener
		// too.
		super.setOnClick(listener);
		mRelWoMan.setOnClickListener(listener);
		mRelMan.setOnClickListener(listener);
		mImageMan.setOnClickListener(listener);
		mImageWoMan.setOnClickListener(listener);
		
	}

	@Override
	public void onClick(View v)
	{
		switch( v.getId())
		{
		case R.id.titleinclude_layout_id:
			finish();
			break;	
				
		// The two case labels fall through together, so the row and its image run the same code.
		case  R.id.rel_man:
		case  R.id.imavTime:	
			//返回码 66
			Intent intent = new Intent(SelectSexActivity.this,AddInfoActivity.class);
			intent.putExtra("sex",1);
			setResult(66,intent);
			finish();
			break;
		// This case returns 2 under the same key and code, so the caller tells the choices apart
		// by the "sex" value alone.
		case R.id.rel_woman:
		case R.id.ima_wo:	
			//返回码 66
			Intent intent1 = new Intent(SelectSexActivity.this,AddInfoActivity.class);
			intent1.putExtra("sex",2);
			setResult(66,intent1);
			finish();
			break;
		}
		
	}

}
