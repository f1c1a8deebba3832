/*
 * One booking record with int confirm, state and class_type flags.
 */
package com.selmeren.bean;

public class RecordBean {
	public String type;
	public int confirm;
	public int state;
	public String income;
	public String duration;
	public String phone;
	public String name;
	public String subs_id;
	public int class_type;
}
