/*
 * Keeps a process-wide stack of activities behind a lazily created singleton, so any screen can
 * finish one activity, every tracked activity of a class, or all tracked activities at once.
 */
package com.selmeren.application;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用中 Activity 的管理
 */
public class AppManager {
	private static AppManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 结束并移除指定的 Activity */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** 结束指定类名的 Activity */
	public void finishActivity(Class<?> cls) {
		// Iterates over a copy because finishActivity(Activity) removes entries from the stack
		// while the loop runs.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	public void finishAllActivity() {
		for (Activity activity : activityStack) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// finish() only asks each activity to close; the stack is emptied here regardless.
		activityStack.clear();
	}

	/** 退出应用 */
	public void AppExit(Context context) {
		finishAllActivity();
	}
}
