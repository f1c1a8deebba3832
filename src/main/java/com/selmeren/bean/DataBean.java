/*
 * Pairs the coach's detail record with an address string.
 */
package com.selmeren.bean;

public class DataBean {
	public CoachInfoDetail coach_info;
	public String address;

}
