/*
 * Full student record with public fields and no behavior.
 */
package com.selmeren.bean;

public class Student {
	public String coach_id;
	/**
	 * learn_drive_stage, pay_type and sex_ are int and start at 0 when unset.
	 */
	public int learn_drive_stage;
	public String open_id;
	public String reg_time;
	public String user_const;
	public String city_;
	public String invite_code;
	public String id_;
	public String username_;
	public String user_birth;
	public String realname_;
	public String family_address;
	public String head_pic;
	public int pay_type;
	public String province_;
	/**
	 * The home address coordinates are stored as strings, not as numbers.
	 */
	public String family_address_longtitude;
	public String family_address_latitude;
	public String phone_;
	public int sex_;
}
