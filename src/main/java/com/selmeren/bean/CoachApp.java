/*
 * Data holder for a user's request to a coach, with an int status_ and String ids.
 */
package com.selmeren.bean;

public class CoachApp {
	public String caoch_id;
	public String coach_phone;
	public String create_time;
	public String head_pic;
	public String id_;
	public int status_;
	public String user_id;
	public String user_name;
	public String user_phone;
}
