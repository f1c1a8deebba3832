/*
 * Serializable record for a training ground address. It declares no serialVersionUID, so the JVM
 * works one out from the class shape.
 */
package com.selmeren.bean;

import java.io.Serializable;

public class Address implements Serializable{
	public String add_time;
	public String add_user;
	public String city;
	public String area;
	public String ground_name;
	public String id;
	public int g_type;
}
