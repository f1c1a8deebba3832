package com.selmeren.bean;

/**
 * Personal-center summary; score and balance are held as String.
 */
public class PersonCenterBean {
	public String coach_id;
	public String id_;
	public String head_pic;
	public String score;
	public String balance;
	public String coach_name;
}
