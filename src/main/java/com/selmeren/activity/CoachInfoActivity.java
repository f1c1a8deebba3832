/*
 * Shows and edits a coach's profile. initView binds the layout's rows and text fields, and
 * setOnClick attaches one shared listener to the tappable rows. onActivityResult routes results
 * from other screens and from image requests back into those fields. Changes reach the
 * LookInfoView made in onCreate through its controller's netSchool and through upFile and
 * commitInfo. The avatar goes from the request 11 or 12 result through saveImage and crop, then to
 * upImage when the crop result arrives.
 */
package com.selmeren.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.LocationBean;
import com.selmeren.util.CameraImageUtils;
import com.selmeren.util.ImageUtils;
import com.selmeren.view.LookInfoView;
import com.selmeren.widget.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 教练资料管理页面
 */
public class CoachInfoActivity extends BaseActivity {


    private RelativeLayout mLookhead_photo;
    private EditText mEtName;
    private RelativeLayout mRelDriving;
    private RelativeLayout mRelSeniority;
    private RelativeLayout mRelSex;
    private RelativeLayout mRelCity;
    private RelativeLayout mRelFamilly;
    private TextView mTvDriving;
    private TextView mTvSeniority;
    private TextView mTvSex;
    private TextView mTvCity;
    private TextView mSchool;
    private TextView mEtCoachNum;
    private TextView mEtCarCoachNum;
    private TextView mEtFamily;
    private EditText mEtOrgAddress;
    private TextView mEtRange;
    private RoundImageView mIvPhoto;
    private RelativeLayout mRelCarCoachNum;
    private RelativeLayout mRelSchool;
    private RelativeLayout mRelRange;
    /**
     * Created once in onCreate; every upFile and commitInfo call in this class goes to this
     * object.
     */
    private LookInfoView mView;
    /**
     * Last LocationBean read from the "loc" extra in setJiatingdizhi; its name and address fill
     * the family field.
     */
    private LocationBean locJiating;
    /**
     * Path of the most recently saved avatar image, set just before each upFile(1, ...) call.
     */
    private String path1;


    /**
     * Returns a view found in initView; every getter here gives null until initView has run,
     * because the fields are assigned nowhere else.
     */
    public TextView getmEtCarCoachNum() {
        return mEtCarCoachNum;
    }

    public TextView getmEtCoachNum() {
        return mEtCoachNum;
    }

    public TextView getmEtFamily() {
        return mEtFamily;
    }

    public TextView getmEtRange() {
        return mEtRange;
    }


    public RelativeLayout getmRelRange() {
        return mRelRange;
    }


    public RelativeLayout getmRelFamilly() {
        return mRelFamilly;
    }




    public RelativeLayout getmRelCarCoachNum() {
        return mRelCarCoachNum;
    }


    public RelativeLayout getmRelSeniority() {
        return mRelSeniority;
    }


    public RelativeLayout getmRelDriving() {
        return mRelDriving;
    }


    public RelativeLayout getmLookhead_photo() {
        return mLookhead_photo;
    }


    public TextView getmSchool() {
        return mSchool;
    }



    /**
     * Returns the same school TextView as getmSchool.
     */
    public TextView getmShool() {
        return mSchool;
    }

    public TextView getmTvCity() {
        return mTvCity;
    }

    public EditText getmEtName() {
        return mEtName;
    }


    public TextView getmTvSex() {
        return mTvSex;
    }


    public EditText getmEtOrgAddress() {
        return mEtOrgAddress;
    }

    public TextView getmTvDriving() {
        return mTvDriving;
    }

    public RelativeLayout getmRelSex() {
        return mRelSex;
    }

    public RelativeLayout getmRelCity() {
        return mRelCity;
    }


    public RoundImageView getmIvPhoto() {
        return mIvPhoto;
    }

    public TextView getmTvSeniority() {
        return mTvSeniority;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_info_manager);
        // LookInfoView receives this activity, so it exists for every later result or commit
        // handled here.
        mView = new LookInfoView(this);

    }

    @Override
    public void initView() {
        mTvTitle.setText("我的资料");
        mImgNext.setVisibility(View.VISIBLE);
        mImgNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_info_explain));
        // Each lookup reads from activity_coach_info_manager, so this must run after
        // setContentView in onCreate, or findViewById returns null.
        this.mLookhead_photo = (RelativeLayout) findViewById(R.id.lookhead_photo1);
        this.mEtName = (EditText) findViewById(R.id.et_coach_name);
        this.mTvSex = (TextView) findViewById(R.id.tv_coach_sex);
        this.mRelSex = (RelativeLayout) findViewById(R.id.rel_coach_sex);
        this.mRelCity = (RelativeLayout) findViewById(R.id.rel_coach_city);
        this.mTvCity = (TextView) findViewById(R.id.tv_coach_city);
        this.mEtCoachNum = (TextView) findViewById(R.id.et_coache_num);
        this.mEtCarCoachNum = (TextView) findViewById(R.id.et_coach_car_coach_num);
        this.mRelDriving = (RelativeLayout) findViewById(R.id.rel_coach_driving);
        this.mTvDriving = (TextView) findViewById(R.id.tv_coach_driving);
        this.mRelSeniority = (RelativeLayout) findViewById(R.id.rel_coach_seniority);
        this.mTvSeniority = (TextView) findViewById(R.id.tv_coach_seniority);
        this.mEtFamily = (TextView) findViewById(R.id.et_coach_family);
        this.mEtOrgAddress = (EditText) findViewById(R.id.et_coach_org_address);
        this.mEtRange = (TextView) findViewById(R.id.et_coach_range);
        this.mIvPhoto = (RoundImageView) findViewById(R.id.img_head_photo);
        this.mSchool = (TextView) findViewById(R.id.tv_coach_shool);
        this.mRelCarCoachNum = (RelativeLayout) findViewById(R.id.rel_coach_car_coach_num);
        this.mRelFamilly = (RelativeLayout) findViewById(R.id.rel_coach_familly);
        this.mRelRange = (RelativeLayout) findViewById(R.id.rel_coach_range);
        this.mRelSchool = (RelativeLayout) findViewById(R.id.rel_coach_school);

    }

    /**
     * 设置监听事件
     * @param onClickLisenter
     */
    @Override
    public void setOnClick(View.OnClickListener onClickLisenter) {
        // After the base class's own setup, the same listener goes on the city, photo, car coach
        // number, family, range and school rows.
        super.setOnClick(onClickLisenter);
        this.mRelCity.setOnClickListener(onClickLisenter);
        this.mLookhead_photo.setOnClickListener(onClickLisenter);
        this.mRelCarCoachNum.setOnClickListener(onClickLisenter);
        this.mRelFamilly.setOnClickListener(onClickLisenter);
        this.mRelRange.setOnClickListener(onClickLisenter);
        this.mRelSchool.setOnClickListener(onClickLisenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a "city" extra, and the second dash-separated part goes to
        // netSchool: "A-B-C" sends "B". The blocks below test resultCode and requestCode
        // independently, so one result can run more than one branch.
        if (resultCode == 2) {
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                mTvCity.setText(city);
                mView.getmController().netSchool(city.split("-")[1]);
            }
        }

        //设置家庭住址
        if (requestCode == 201) {
            // Request 201 is handled for any result code; setJiatingdizhi itself does nothing when
            // data is null.
            setJiatingdizhi(data);
        }
        //设置服务范围
        if (resultCode == 4) {
            // Result codes 4 and 5 match those EditActivity sets after a successful range or
            // coach-number save. The new text comes under "Range" or "CoachNum", and an empty
            // value leaves the field unchanged.
            String Range = data.getStringExtra("Range");
            if (!TextUtils.isEmpty(Range)) {
                mEtRange.setText(Range);
            }
        }

        if (resultCode == 5) {
            String CoachNum = data.getStringExtra("CoachNum");
            if (!TextUtils.isEmpty(CoachNum)) {
                mEtCarCoachNum.setText(CoachNum);
            }
        }

        // Request 11 is cropped only when it returns RESULT_OK, and request 12 for any result
        // code. crop gives CameraImageUtils.cropImage 101 or 100, and results arriving with
        // request 100 or 101 go to upImage. For example, a request-11 result runs crop(data, 101).
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        crop(data, 101);
                    }
                }
                break;

            case 12:
                if (data != null) {
                    crop(data, 100);
                }

                break;

            case 100:
            case 101:
                if (data != null) {
                    upImage(data, requestCode);
                }
                break;
        }

    }

    /***
     * 裁剪图片
     * @param data
     * @param requestCode
     */
    private void crop(Intent data, int requestCode) {
        // The incoming image is first written to the gallery so the cropper is handed a file Uri
        // for it.
        String path = saveImage(data);

        Uri uritempFile = Uri.fromFile(new File(path));
        CameraImageUtils.cropImage(this, uritempFile, requestCode);
    }

    /***
     * 拍照保存
     * @param data
     * @return
     */
    private String saveImage(Intent data) {
        Bitmap bitmap = null;
        // With no Uri, the Bitmap under the "data" extra is used. Otherwise the stream from the
        // ContentResolver is decoded and closed by try-with-resources. If decoding fails or
        // neither source exists, bitmap stays null and that null goes to saveImageToGallery.
        Uri uri = data.getData();
        if (uri == null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else {
            ContentResolver cr = this.getContentResolver();
            try (InputStream mInputStream = cr.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(mInputStream);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ImageUtils.saveImageToGallery(this, bitmap);
    }

    /**
     * Decodes the same way as the private saveImage, then acts only on type 1. The saved path
     * becomes path1 and goes to upFile(1, ...), and the bitmap is shown in the avatar view. Any
     * other type saves the image and stops.
     */
    public void saveImage(int type, Intent data) {
        Bitmap bitmap = null;
        Uri uri = data.getData();
        if (uri == null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else {
            ContentResolver cr = this.getContentResolver();
            try (InputStream mInputStream = cr.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(mInputStream);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String path = ImageUtils.saveImageToGallery(this, bitmap);

        switch (type) {

            case 1:
                path1 = path;
                mView.upFile(1, path1);
                mIvPhoto.setImageBitmap(bitmap);
                break;
        }

    }


    /***
     * 相册保存
     * @param data
     */

    public void saveImagePhoto(int type, Intent data) {
        // Same steps as saveImage(int, Intent), except that type 1 also prints the saved path to
        // standard output.
        Bitmap bitmap = null;
        Uri uri = data.getData();
        if (uri == null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else {
            ContentResolver cr = this.getContentResolver();
            try (InputStream mInputStream = cr.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(mInputStream);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String path = ImageUtils.saveImageToGallery(this, bitmap);

        switch (type) {

            case 1:
                path1 = path;
                mView.upFile(1, path1);
                mIvPhoto.setImageBitmap(bitmap);
                System.out.println("头像相册" + path);
                break;
        }

    }

    /**
     * 更新头像
     * @param data
     */
    private void upImage(Intent data, int i) {
        // Reads the cropped Bitmap from the "data" parcelable. Requests 100 and 101 both end in
        // upFile(1, ...) with the absolute saved path and the new avatar image. A result without
        // extras changes nothing.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            //此处获得Bitmap对象，即可进行传递或保存的操作
            Bitmap bitmap = bundle.getParcelable("data");//获得图片
            // 保存图片并获取路径
            String path = ImageUtils.saveImageToGallery(
                    CoachInfoActivity.this, bitmap);
            path1 = new File(path).getAbsolutePath();
            mView.upFile(1, path1);
            mIvPhoto.setImageBitmap(bitmap);// 将图片显示到imageView中

        }
    }

    /**
     * Expects a LocationBean under "loc". Name "Home" and address "Road 1" give "Home-Road 1", and
     * that text is committed with code "4", the code EditActivity sends for the family address.
     */
    private void setJiatingdizhi(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                locJiating = (LocationBean) bundle.get("loc");

                if (locJiating != null) {
                    mEtFamily.setText(locJiating.name + "-" + locJiating.adddress);
                    mView.commitInfo(mEtFamily.getText().toString(), "4");
                }
            }
        }
    }

}
