/*
 * Data holder for order details posted for a student.
 */
package com.selmeren.bean;

public class PostDingdanBean {
	public String coach_id;
	public String realname_;
	public String phone_;
	public String id_;
	public String sex_;
	public String family_address;
}
