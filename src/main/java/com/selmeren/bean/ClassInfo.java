/*
 * Serializable record for one scheduled class. Its serialVersionUID is fixed, so adding fields
 * still reads older streams, and the new fields get default values.
 */
package com.selmeren.bean;

import java.io.Serializable;

public class ClassInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	public String addr_id;
	public int class_type;
	public String coach_id;
	public String create_time;
	public String date_;
	public String end_time;
	public String id_;
	public String price_;
	public String start_time;
	/**
	 * The int counts start at 0 when nothing sets them.
	 */
	public int subs_num;
	public int user_num;

}
