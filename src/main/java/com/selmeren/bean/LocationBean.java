/*
 * Serializable location result holding place names and coordinates.
 */
package com.selmeren.bean;

import java.io.Serializable;

public class LocationBean implements Serializable{
	private static final long serialVersionUID = -4975947091000207432L;
	public String province;
	public String city;
	public String district;
	public String adddress;
	public String name;
	/**
	 * Both coordinates stay at 0.0 when they are never set.
	 */
	public double latitude;
	public double longitude;
}
