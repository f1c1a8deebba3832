/*
 * Training price, number, time and an int training_type for one class.
 */
package com.selmeren.bean;

public class Info {
	 public String training_price;
     public String training_num;
     public String training_time;
     public int training_type;
}
