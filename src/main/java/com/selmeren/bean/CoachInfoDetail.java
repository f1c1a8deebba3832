/*
 * Serializable subset of the coach profile, with every field a String.
 */
package com.selmeren.bean;

import java.io.Serializable;

public class CoachInfoDetail implements Serializable{
	/**
	 * The UID is fixed at 1L, so field changes that Java serialization allows stay readable from
	 * older streams.
	 */
	private static final long serialVersionUID = 1L;
	public String jx_id;
	public String coach_name;
	public String coach_sex;
	public String coach_phone;
	public String coach_type;
	public String coach_license;
	public String audit_status;
	public String head_pic;
	public String jx_name;
	public String coach_city;
	public String drive_licence_time;
	public String teach_licence_time;
	public String service_area;
	public String coach_no;
}
