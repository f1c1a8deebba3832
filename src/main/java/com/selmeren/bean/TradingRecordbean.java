/*
 * Trading record with string amounts and an int type_.
 */
package com.selmeren.bean;

public class TradingRecordbean {
	public String id_;
	public String name_;
	public String amount_;
	public String date_;
	public String item_balance;
	public int type_;
}
