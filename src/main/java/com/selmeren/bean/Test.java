/*
 * A data holder with a single public name field.
 */
package com.selmeren.bean;

public class Test {

	public String name;
	
}
