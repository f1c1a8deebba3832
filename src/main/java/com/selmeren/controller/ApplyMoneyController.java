/*
 * Stores the ApplyMoneyView passed in and defines no other behavior.
 */
package com.selmeren.controller;

import com.selmeren.view.ApplyMoneyView;

public class ApplyMoneyController {
	ApplyMoneyView mView;

	public ApplyMoneyController(ApplyMoneyView mView) {
		super();
		this.mView = mView;
	}
}
