/*
 * Collects six pictures, one per slot numbered 1 to 6, on the third of three form pages. Each
 * picture comes from a camera result, a gallery pick or a crop result; it is shown in its
 * ImageView and its file path is passed to NewUpPictureView.upFile. The request code selects both
 * the slot and the source. The latest path for each slot is kept in path1 to path6 for readers
 * outside the class. The view object also owns a timer, which onDestroy cancels.
 */
package com.selmeren.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.ImageUtils;
import com.selmeren.view.NewUpPictureView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class NewUpPicture extends BaseActivity
{
	private RelativeLayout	mRelPhoto, mRelCoachID, mRelIdCard, mRelIdCrarN, mRelXing, mRelJia;
	private ImageView		mImagePhoto, mImageCoachId, mImageIdCard, mImageIdCarN, mImageXing, mImageJia;
	private TextView		mTvNext;
	NewUpPictureView		mView;
	/**
	 * File path of the latest picture for slots 1 to 6; each is null until a result for that slot
	 * arrives.
	 */
	private String			path1, path2, path3, path4, path5, path6;
	
	public String getPath1()
	{
		return path1;
	}
	
	public String getPath2()
	{
		return path2;
	}
	
	public String getPath3()
	{
		return path3;
	}
	
	public String getPath4()
	{
		return path4;
	}
	
	public String getPath5()
	{
		return path5;
	}
	
	public String getPath6()
	{
		return path6;
	}
	
	public ImageView getmImageCoachId()
	{
		return mImageCoachId;
	}
	
	public ImageView getmImageIdCarN()
	{
		return mImageIdCarN;
	}
	
	public ImageView getmImageIdCard()
	{
		return mImageIdCard;
	}
	
	public ImageView getmImageJia()
	{
		return mImageJia;
	}
	
	public ImageView getmImagePhoto()
	{
		return mImagePhoto;
	}
	
	public ImageView getmImageXing()
	{
		return mImageXing;
	}
	
	public RelativeLayout getmRelCoachID()
	{
		return mRelCoachID;
	}
	
	public RelativeLayout getmRelIdCard()
	{
		return mRelIdCard;
	}
	
	public RelativeLayout getmRelIdCrarN()
	{
		return mRelIdCrarN;
	}
	
	public RelativeLayout getmRelJia()
	{
		return mRelJia;
	}
	
	public RelativeLayout getmRelPhoto()
	{
		return mRelPhoto;
	}
	
	public RelativeLayout getmRelXing()
	{
		return mRelXing;
	}
	
	public TextView getmTvNext()
	{
		return mTvNext;
	}
	
	public NewUpPictureView getmView()
	{
		return mView;
	}
	
	@Override
	public void initView()
	{
		
		// The step marker shows the last page, three of three.
		mTvTitle.setText("填写资料");
		mTvRightTitle.setText("[3/3]");
		mTvRightTitle.setVisibility(View.VISIBLE);
		mRelPhoto = (RelativeLayout)findViewById(R.id.coach_reg_rl_phopic);
		mImagePhoto = (ImageView)findViewById(R.id.coach_reg_ImgPhoto);
		mRelCoachID = (RelativeLayout)findViewById(R.id.coach_reg_rl_coach_now);
		mImageCoachId = (ImageView)findViewById(R.id.coach_reg_ImgCoachId);
		mRelIdCard = (RelativeLayout)findViewById(R.id.coach_reg_rl_id_card);
		mImageIdCard = (ImageView)findViewById(R.id.coach_reg_ImgIdCard);
		mRelXing = (RelativeLayout)findViewById(R.id.coach_reg_rl_xing);
		mImageXing = (ImageView)findViewById(R.id.coach_reg_ImgXing);
		mRelIdCrarN = (RelativeLayout)findViewById(R.id.coach_reg_rl_id_carn);
		mImageIdCarN = (ImageView)findViewById(R.id.coach_reg_ImgIdCarN);
		mRelJia = (RelativeLayout)findViewById(R.id.coach_reg_rl_jia);
		mImageJia = (ImageView)findViewById(R.id.coach_reg_ImgJia);
		mTvNext = (TextView)findViewById(R.id.coach_reg_next);
	}
	
	/**
	 * Two switches run one after the other on the same request code, and each code appears in only
	 * one of them, so the other switch falls to its default and at most one slot is updated per
	 * result.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 100x: picture handed back in the result, 200x: picked picture, 300x: cropped photo
		switch (requestCode) {
		case 1001:
			// Camera results are not checked against resultCode, only for non-null data.
			if (data != null)
			{
				saveImage(1, data);
			}
			break;
		
		case 2001:
			// Picked pictures also need a content Uri to read from.
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
			{
				saveImagePhoto(1, data);
			}
			break;
		// Both crop codes feed slot 1: the cropped bitmap from the "data" extra is written to the
		// gallery and then reloaded from that file for display.
		case 3001:
			Bundle bundle = data != null ? data.getExtras() : null;
			if (bundle != null)
			{
				String path = ImageUtils.saveImageToGallery(this, bundle.getParcelable("data"));
				String img1Path = new File(path).getAbsolutePath();
				mImagePhoto.setImageBitmap(showBit(img1Path));
				path1 = img1Path;
				mView.upFile(1, path1);
			}
			break;
		
		case 3002:
			bundle = data != null ? data.getExtras() : null;
			if (bundle != null)
			{
				String path = ImageUtils.saveImageToGallery(this, bundle.getParcelable("data"));
				String img1Path = new File(path).getAbsolutePath();
				mImagePhoto.setImageBitmap(showBit(img1Path));
				path1 = img1Path;
				mView.upFile(1, path1);
			}
			break;
		
		default:
			break;
		}
		switch (requestCode) {
		case 1002:
			if (data != null)
			{
				saveImage(2, data);
			}
			break;
		case 1003:
			if (data != null)
			{
				saveImage(3, data);
			}
			break;
		case 1004:
			if (data != null)
			{
				saveImage(4, data);
			}
			break;
		case 1005:
			if (data != null)
			{
				saveImage(5, data);
			}
			break;
		case 1006:
			if (data != null)
			{
				saveImage(6, data);
			}
			break;
		
		case 2002:
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
			{
				saveImagePhoto(2, data);
			}
			break;
		case 2003:
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
			{
				saveImagePhoto(3, data);
			}
			break;
		case 2004:
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
			{
				saveImagePhoto(4, data);
			}
			break;
		case 2005:
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
			{
				saveImagePhoto(5, data);
			}
			break;
		case 2006:
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
			{
				saveImagePhoto(6, data);
			}
			break;
		
		default:
			break;
		}
	};
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_uppicture);
		mView = new NewUpPictureView(this);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The timer belongs to the view object, so it is stopped here when the activity is
		// destroyed.
		mView.timer.cancel();
	}
	
	/**
	 * Turns a camera result into a saved file. With no Uri, the bitmap is the "data" extra;
	 * otherwise it is decoded from the Uri's stream. Either way it is written with ImageUtils
	 * before the slot's path, image and upload are set.
	 */
	public void saveImage(int position, Intent data)
	{
		Bitmap bitmap = null;
		Uri uri = data.getData();
		if (uri == null)
		{
			Bundle bundle = data.getExtras();
			if (bundle != null)
			{
				bitmap = (Bitmap)bundle.get("data");
			}
		}
		else
		{
			ContentResolver cr = this.getContentResolver();
			// try-with-resources closes the stream; a missing or unreadable Uri is caught and
			// leaves bitmap null.
			try (InputStream inputStream = cr.openInputStream(uri))
			{
				bitmap = BitmapFactory.decodeStream(inputStream);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		String path = ImageUtils.saveImageToGallery(this, bitmap);
		
		// Slots 1 to 4 show the decoded bitmap directly, while 5 and 6 reload it from the saved
		// file; every slot uploads the saved path.
		switch (position) {
		case 1:
			path1 = path;
			mImagePhoto.setImageBitmap(bitmap);
			mView.upFile(1, path1);
			break;
		case 2:
			path2 = path;
			mImageCoachId.setImageBitmap(bitmap);
			mView.upFile(2, path2);
			break;
		case 3:
			path3 = path;
			mImageIdCard.setImageBitmap(bitmap);
			mView.upFile(3, path3);
			break;
		case 4:
			path4 = path;
			mImageIdCarN.setImageBitmap(bitmap);
			mView.upFile(4, path4);
			break;
		case 5:
			path5 = path;
			mView.upFile(5, path5);
			mImageXing.setImageBitmap(showBit(path5));
			break;
		case 6:
			path6 = path;
			mView.upFile(6, path6);
			mImageJia.setImageBitmap(showBit(path6));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Handles gallery picks. The path is resolved from the Uri, and the bitmap is decoded only to
	 * prove the content is readable, since the display reloads the picture from the path with
	 * showBit.
	 */
	public void saveImagePhoto(int position, Intent data)
	{
		Uri uri = data.getData();
		String path = CommonUtil.getImagePathFromUri(uri, this);
		ContentResolver cr = this.getContentResolver();
		Bitmap bitmap = null;
		try (InputStream inputStream = cr.openInputStream(uri))
		{
			bitmap = BitmapFactory.decodeStream(inputStream);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// A null bitmap, from an unreadable Uri or undecodable content, skips the slot update and
		// upload and shows a failure toast instead.
		if (bitmap != null)
		{
			switch (position) {
			case 1:
				path1 = path;
				mImagePhoto.setImageBitmap(showBit(path1));
				mView.upFile(1, path1);
				break;
			case 2:
				path2 = path;
				mView.upFile(2, path2);
				mImageCoachId.setImageBitmap(showBit(path2));
				break;
			case 3:
				path3 = path;
				mView.upFile(3, path3);
				mImageIdCard.setImageBitmap(showBit(path3));
				break;
			case 4:
				path4 = path;
				mView.upFile(4, path4);
				mImageIdCarN.setImageBitmap(showBit(path4));
				break;
			case 5:
				path5 = path;
				mView.upFile(5, path5);
				mImageXing.setImageBitmap(showBit(path5));
				break;
			case 6:
				path6 = path;
				mView.upFile(6, path6);
				mImageJia.setImageBitmap(showBit(path6));
				break;
			default:
				break;
			}
		}
		else
		{
			CommonUtil.showToast(this, "上传失败,请拍照上传");
		}
	}
	
	@Override
	public void setOnClick(View.OnClickListener clickListener)
	{
		super.setOnClick(clickListener);
		// Each slot registers both its row and its image, so a tap on either reaches the same
		// listener.
		mRelPhoto.setOnClickListener(clickListener);
		mImagePhoto.setOnClickListener(clickListener);
		mRelCoachID.setOnClickListener(clickListener);
		mImageCoachId.setOnClickListener(clickListener);
		mRelIdCard.setOnClickListener(clickListener);
		mImageIdCard.setOnClickListener(clickListener);
		mRelXing.setOnClickListener(clickListener);
		mImageXing.setOnClickListener(clickListener);
		mRelIdCrarN.setOnClickListener(clickListener);
		mImageIdCarN.setOnClickListener(clickListener);
		mRelJia.setOnClickListener(clickListener);
		mImageJia.setOnClickListener(clickListener);
		mTvNext.setOnClickListener(clickListener);
	}
	
	/**
	 * Decodes the file at path with default options, so at full size. It returns null when the
	 * file cannot be opened, and decodeStream also gives null for content it cannot decode.
	 */
	public Bitmap showBit(String path)
	{
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(path);
		}
		catch (FileNotFoundException e)
		{
			// A missing file shows no picture.
			fis = null;
			e.printStackTrace();
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		
		Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(fis), null, opts);
		try
		{
			// Closing the file stream releases the file; the BufferedInputStream wrapper holds no
			// other resource.
			fis.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}
}
