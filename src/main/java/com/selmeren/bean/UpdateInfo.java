/*
 * Version-check result: code, name, notes, force flag and download address.
 */
package com.selmeren.bean;

public class UpdateInfo {
	public int versionCode;
	public String versionName;
	public String versionContent;
	public boolean forceUpdate;
	public String url;
}
