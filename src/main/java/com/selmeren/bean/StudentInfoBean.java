/*
 * Student summary record with every field a String.
 */
package com.selmeren.bean;

public class StudentInfoBean {

	public String id_;
	public String family_address;
	public String head_pic;
	/**
	 * StudentInfoBean keeps pay_type and sex_ as String, while Student keeps them as int.
	 */
	public String pay_type;
	public String realname_;
	public String phone_;
	public String sex_;
	public String reg_time;
}
