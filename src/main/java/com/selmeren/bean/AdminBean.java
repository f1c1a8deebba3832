/*
 * Holds a date, the total income, the work time and a list of booking records.
 */
package com.selmeren.bean;

import java.util.List;

public class AdminBean {
	public String date;
	public String total_income;
	public String work_time;
	public List<RecordBean> record;
}
