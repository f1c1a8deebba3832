/*
 * Data holder for creating a class, with public fields and no behavior.
 */
package com.selmeren.bean;

public class CreatClass {
	public String addr_id;
	public int class_type;
	public String coach_id;
	public String date_;
	/**
	 * Here start_time and end_time are int, while ClassInfo keeps them as String.
	 */
	public int end_time;
	public String id_;
	public String price_;
	public String user_num;
	public int start_time;
}
