/*
 * Order record with every field a String, including sex and time.
 */
package com.selmeren.bean;

public class DingdanBean {
	public String id_;
	public String sex;
	public String order_time;
	public String area;
	public String phone;
	public String type;
	public String name;
}
