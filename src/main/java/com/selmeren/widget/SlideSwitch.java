/*
 * Declares an empty public class with no fields or methods.
 */
package com.selmeren.widget;

public class SlideSwitch {

}
