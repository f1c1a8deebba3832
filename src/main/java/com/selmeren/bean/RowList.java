/*
 * One timetable row: a date, an edit flag and a type for each period.
 */
package com.selmeren.bean;

public class RowList {
	public boolean edit_flag;
	public String date_;
	public String type_morning;
	public String type_afternoon;
	public String type_evening;

}
