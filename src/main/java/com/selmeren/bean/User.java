/*
 * A user's phone, name and type, all held as String.
 */
package com.selmeren.bean;

public class User {
	public String phone;
	public String name;
	public String type;

}
