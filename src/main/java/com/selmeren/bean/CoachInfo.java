/*
 * Full coach profile with public fields and no behavior.
 */
package com.selmeren.bean;

public class CoachInfo {

	public String jx_id;
	public String coach_name;
	public String id_pic;
	public String id2_pic;
	/**
	 * coach_sex and audit_status are int here. CoachInfoDetail stores fields of the same names as
	 * String, so code that copies values between the two types has to convert them.
	 */
	public int coach_sex;
	public String coach_phone;
	public String id_number;
	public String coach_qq;
	public String coach_wx;
	public String driving_license_pic;
	public String coach_type;
	public String coach_license;
	public int audit_status;
	/**
	 * auth_status is a String, while audit_status above is an int.
	 */
	public String auth_status;
	public String reg_time;
	public String head_pic;
	public String jx_name;
	public String coach_city;
	public String id_;
	public String last_login_time;
	public String province_;
	public String region_;
	public String drive_licence_time;
	public String teach_licence_time;
	public String work_time_morning;
	public String work_time_afternoon;
	public String work_time_evening;
	public String coach_const;
	public String service_area;
	public String driver_id_pic;
	public String pass_rate;
	public String recommend_status;
	public String coach_no;
	public String car_type;
	public String coach_birth;
	public String train_period;
}
