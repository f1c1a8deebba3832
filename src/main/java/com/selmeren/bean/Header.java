/*
 * Timetable header with a period value and a status for each part of the day, all held as String.
 */
package com.selmeren.bean;

public class Header {
	public String period_morning;
	public String period_afternoon;
	public String period_evening;
	public String period_status_morning;
	public String period_status_afternoon;
	public String period_status_evening;
}
