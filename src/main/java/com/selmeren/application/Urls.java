/*
 * Holds the server endpoint addresses used for the app's network requests. Each constant is
 * BASE_URL followed by a path of the form module/controller/action. All of them are compile-time
 * constant expressions, so javac copies the final strings into every class that uses them. After
 * changing BASE_URL or any path, the classes that use these constants must be recompiled, not just
 * this one. The class has no state and no methods.
 */
package com.selmeren.application;

public class Urls {
	/**
	 * This ends in a slash, so the paths joined to it need no leading slash of their own. Every
	 * other constant in this class starts from this prefix.
	 */
	public static final String BASE_URL = "https://coach-app.example/";
	/**
	 * These entries use the Mobile/Login module: coach profile, verification code, login, image
	 * upload and profile submission.
	 */
	public static final String REQUEST_COACH_INFO = BASE_URL
			+ "Mobile/Login/coachBaseInfo";
	public static final String REQUEST_COACH_NUM = BASE_URL
			+ "Mobile/CoachUserMgmt/courseUserNum";// 获取学员人数
	public static final String REQUEST_CODE = BASE_URL
			+ "Mobile/Login/verifyCode";// 获取验证码
	public static final String REQUEST_LOGIN = BASE_URL
			+ "Mobile/Login/coachLogin";// 登录
	/**
	 * These entries use Mobile/CoachSubscribeMgmt: timetable setup, work time, booking info,
	 * hourly price and today's bookings.
	 */
	public static final String REQUESR_CLASS_ROW = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/arrangeSetting";
	public static final String REQUESR_CLASS_DATA = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/worktimeSetting";
	public static final String REQUEST_FILE = BASE_URL
			+ "Mobile/Login/imageUpload";
	public static final String REQUEST_IMAGES = BASE_URL
			+ "Mobile/CoachHome/bannerInfo";// 首页banner图
	public static final String REQUEST_SCHOOL = BASE_URL
			+ "mobile/public/getcoachschool";
	public static final String REQUEST_CLASS_UPDATE_APP = BASE_URL + "mobile/public/getversion_coach";
	public static final String CITY_LIST = BASE_URL + "mobile/public/getcity";
	public static final String TIJIAO_URL = BASE_URL
			+ "Mobile/Login/coachInfoSubmit";
	public static final String TIJIAO_DIZHI = BASE_URL
			+ "Mobile/Login/coachAddressInfo";
	/**
	 * These entries use Mobile/CoachArrangeMgmt: the class list, removing a class, class duration
	 * and training-address changes.
	 */
	public static final String REQUEST_CLASS_ROW = BASE_URL
			+ "Mobile/CoachArrangeMgmt/arrangeList";
	public static final String REQUEST_CLASS_ADD_STU = BASE_URL
			+ "Mobile/CoachUserMgmt/addauto";
	public static final String REQUEST_CLASS_CLEAR = BASE_URL
			+ "Mobile/CoachArrangeMgmt/arrangeRemove";

	public static final String REQUEST_DETAIL_ADDRESS = BASE_URL
			+ "/Mobile/CoachArrangeMgmt/removeTrainingAddress";
	public static final String REQUEST_CLASS_USER = BASE_URL
			+ "Mobile/CoachArrangeMgmt/arrangeDuration";
	public static final String REQUEST_CLASS_ADMIN = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/subscribeInfo";
	public static final String REQUEST_CLASS_PRICE = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/perPriceHourSetting";
	public static final String REQUEST_SHOW_YUYUENUM = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/todaySubscribe";
	/**
	 * These entries use Mobile/CoachMessage: listing the user requests, counting them and handling
	 * them.
	 */
	public static final String REQUEST_TUDI_URL = BASE_URL
			+ "Mobile/CoachMessage/showUserRequest";
	public static final String REQUEST_MESSAGE_TUDI = BASE_URL
			+ "Mobile/CoachMessage/countUserRequest";
	public static final String REQUEST_UPDATE_BAISHI = BASE_URL
			+ "Mobile/CoachMessage/handleUserRequest";
	public static final String REQUEST_CLASS_SETTING = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/perPriceHourInfo";
	public static final String QUEREN_SHANGCHE_URL = BASE_URL
			+ "Mobile/CoachSubscribeMgmt/getCarHandle";

	public static final String PEIXUNDIZI_URL = BASE_URL
			+ "/Mobile/CoachArrangeMgmt/createTrainingAddress";

	/**
	 * These entries use Mobile/CoachMgmt and Mobile/CoachUserMgmt: coach and student details,
	 * adding students, changing a student's type and updating coach info.
	 */
	public static final String GET_COACH_INFO = BASE_URL
			+ "Mobile/CoachMgmt/coachInfo";

	public static final String GET_SRUDENT_INFO = BASE_URL
			+ "Mobile/CoachUserMgmt/userDetail";

	public static final String ADDSTUDENT = BASE_URL
			+ "Mobile/CoachOrderMgmt/addToUserMgmt";

	public static final String REQUEST_UPDATE_ADDRESS = BASE_URL
			+ "/Mobile/CoachArrangeMgmt/updateTrainingAddress";

	public static final String REQUEST_SEALL_ADDRESS = BASE_URL
			+ "/Mobile/CoachArrangeMgmt/showTrainingAddress";

	public static final String REQUEST_ADD_ADDRESS = BASE_URL
			+ "/Mobile/CoachArrangeMgmt/addTrainingAddress";

	public static final String REQUEST_CLASS_ADD_STUS = BASE_URL
			+ "Mobile/CoachUserMgmt/addstudents";
	public static final String EDIT_STU_TYPE = BASE_URL
			+ "Mobile/CoachUserMgmt/modifyUserType";
	public static final String UPDATE_COACH_INFO = BASE_URL
			+ "Mobile/CoachMgmt/updateInfo";

	/**
	 * These entries cover the coach's wallet and account screens: the overall summary, binding an
	 * account, the bank balance and the wallet list.
	 */
	public static final String GETOVERALL = BASE_URL + "Mobile/CoachMgmt/overall";// 我的招财主页

	public static final String BIND_ALIPAY_ACOUNT = BASE_URL
			+ "Mobile/CoachMgmt/bindAlipayAcount";// 绑定账号

	public static final String BANK_BALENCE = BASE_URL
			+ "Mobile/CoachMgmt/bankBalance"; // 获取银行卡账户

	public static final String GET_WALLET_LIST = BASE_URL
			+ "Mobile/CoachMgmt/myWallet"; // 我的钱包
	public static final String GET_DINGDNA = BASE_URL + "Mobile/CoachOrderMgmt/orderList"; // 我的订单

	public static final String GET_ADDRESS = BASE_URL + "Mobile/CoachArrangeMgmt/getDefaultAddress"; // 默认培训地址
	
	/**
	 * This path starts with a lowercase "mobile", like the public endpoints above; the string is
	 * sent exactly as written here.
	 */
	public static final String REQUEST_STU_LIST = BASE_URL + "mobile/CoachUserMgmt/studentlist"; // 学员列表

	public static final String REQUEST_STU_PROGRESS = BASE_URL + "Mobile/CoachUserMgmt/updateCourse"; // 跟新进度

	public static final String REQUEST_FEEDBACK = BASE_URL + "Mobile/Public/feedback"; // 意见反馈
}
