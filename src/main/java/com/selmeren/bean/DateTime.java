/*
 * Per-period settings for morning, afternoon and evening. Each status is a boolean here, while
 * Header keeps the same status fields as String.
 */
package com.selmeren.bean;

public class DateTime {
	public boolean period_status_morning;
	public boolean period_status_afternoon;
	public boolean period_status_evening;
	public String period_morning;
	public String period_afternoon;
	public String period_evening;
}
