/*
 * Work time, plus two minimum price and percentage fields, all held as String.
 */
package com.selmeren.bean;

public class RowSetting {
	public String work_time;
	public String period_min_price2;
	public String period_min_price3;
	public String period_min_per2;
	public String period_min_per3;
}
