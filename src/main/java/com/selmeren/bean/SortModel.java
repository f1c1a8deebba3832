/*
 * Plain holder for one address-book contact with its name, phone number and selection state, with
 * a getter and setter for each field and no checks on the values set.
 */
package com.selmeren.bean;

/**
 * 通讯录联系人，state 为 1 表示选中导入
 */
public class SortModel {
	private String name;
	private String phone;
	private int state;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
