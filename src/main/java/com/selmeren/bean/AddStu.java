/*
 * Data holder for adding a student, with public fields and no behavior.
 */
package com.selmeren.bean;

public class AddStu {
	public String coach_id;
	public String realname_;
	public String phone_;
	public int pay_type;
}
