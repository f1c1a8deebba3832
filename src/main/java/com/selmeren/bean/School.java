/*
 * Serializable driving-school record, with coordinates held as strings.
 */
package com.selmeren.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the identity the JVM
 * derives for the stream.
 */
public class School implements Serializable{
	public String jx_vip;
	public String hits;
	public String site_name;
	public int jx_renzheng;
	public String longitude;
	public String jx_name;
	public String jx_name_new;
	public String latitude;
	public int status;
	public String areapoint;
	public String id_;
	public String jx_fullname;
	public String jx_fullname_new;
	public String area_name;
	public String jx_py;
}
