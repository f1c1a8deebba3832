/*
 * Keeps the SettingView it is given and defines no other behavior.
 */
package com.selmeren.controller;

import com.selmeren.view.SettingView;

public class SettingController {
	SettingView mView;
	public SettingController(SettingView mView) {
		super();
		this.mView = mView;
	}
}
