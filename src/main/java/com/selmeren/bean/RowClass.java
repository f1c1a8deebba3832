/*
 * Serializable timetable made of a Header and a list of RowList entries.
 */
package com.selmeren.bean;

import java.io.Serializable;
import java.util.List;

public class RowClass implements Serializable{
	private static final long serialVersionUID = 1L;
	public Header header;
	public List<RowList> list;
	
	

}
