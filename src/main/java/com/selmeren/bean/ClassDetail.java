/*
 * Pairs a class's Info with the list of users taking part in it.
 */
package com.selmeren.bean;

import java.util.List;

public class ClassDetail {
	public Info info;
	public List<User> user;
}
