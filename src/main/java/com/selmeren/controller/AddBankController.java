/*
 * Holds the AddBankView passed to it and defines no other behavior.
 */
package com.selmeren.controller;

import com.selmeren.view.AddBankView;

public class AddBankController {
	
	private AddBankView mView;

	public AddBankController(AddBankView mView) {
		this.mView=mView;
	}

}
