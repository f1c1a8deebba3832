/*
 * Holds one banner entry: name is the image address, url is the tap target.
 */
package com.selmeren.widget;

/**
 * 轮播条目Bean
 */
class Bannerbean {
	public String name;             // 轮播图片的URL
	public String url;
}
