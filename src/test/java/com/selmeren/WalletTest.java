/*
 * Exercises the wallet screens reached from the personal centre: the record list with pull to
 * reload and load more, binding a payout account, and two withdrawal screens. ProfileTest.centre
 * opens the centre, and ProfileTest.ask calls the server directly, both to add records and to read
 * the balance back. Withdrawals of 1 made through ask before a screen opens lower the 560.00
 * balance the screens show by default, so each expected amount is worked out from that starting
 * balance.
 */
package com.selmeren;

import static com.selmeren.ProfileTest.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.selmeren.activity.AccountAdminActivity;
import com.selmeren.activity.AddBankActivity;
import com.selmeren.activity.ApplyMoneyActivity;
import com.selmeren.activity.MyWalletActivity;
import com.selmeren.activity.PersonCenterActivity;
import com.selmeren.activity.bankBalanceActivity;
import com.selmeren.bean.TradingRecordbean;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class WalletTest extends AppTest {

	/**
	 * Opens the wallet from the personal centre's wallet entry.
	 */
	private MyWalletActivity wallet() {
		PersonCenterActivity pc = ProfileTest.centre(this).get();
		click(pc, R.id.tv_qianb);
		return follow(pc, MyWalletActivity.class);
	}

	private ApplyMoneyActivity applyMoney() {
		MyWalletActivity w = wallet();
		click(w, R.id.tv_tixian);
		return follow(w, ApplyMoneyActivity.class);
	}

	/**
	 * Reads the balance string from the data object of the "overall" call.
	 */
	private String balance() throws Exception {
		return ask(this, "overall").getJSONObject("data").getString("balance");
	}

	/** Drags a finger dy pixels over the list (down when positive) and returns the loading layout it shows. */
	private static View drag(PullToRefreshListView v, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200 + dy / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
		View loading = v.getChildAt(dy > 0 ? 0 : 2);
		assertTrue(loading instanceof RotateLoadingLayout);
		assertEquals(View.VISIBLE, loading.getVisibility());
		settle();
		assertEquals(View.GONE, loading.getVisibility());
		return loading;
	}

	private static String amount(ListView list, int row) {
		return ((TradingRecordbean) list.getItemAtPosition(row)).amount_;
	}

	@Test
	public void walletListsRecordsAndPullsReloadOrLoadMore() throws Exception {
		// Nine withdrawals of 1 leave 560 - 9 = 551, and the newest record, -1.00, comes first on
		// a page of ten.
		for (int i = 0; i < 9; i++) {
			ask(this, "bankBalance", "money", "1");
		}
		MyWalletActivity w = wallet();
		assertEquals("￥551.00", text(w, R.id.tv_myprice));
		ListView list = w.getmListview();
		assertEquals(10, list.getCount());
		assertEquals("-1.00", amount(list, 0));

		// Scrolls to the last row and idles the main looper so the list is at its end before
		// pulling up.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		drag(w.getmPullToRefreshListView(), -300);
		assertEquals(11, list.getCount());
		// Loading more adds the eleventh, older record below the first page.
		assertEquals("-200.00", amount(list, 10));

		// One more withdrawal, then pulling down from the top replaces the list with the first
		// page again: ten rows, newest -2.00.
		ask(this, "bankBalance", "money", "2");
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		drag(w.getmPullToRefreshListView(), 300);
		assertEquals(10, list.getCount());
		assertEquals("-2.00", amount(list, 0));
	}

	@Test
	public void manageBindsTheAccountFromTheVisibleSubmit() throws Exception {
		MyWalletActivity w = wallet();
		click(w, R.id.txt_titlelogin_id);
		AccountAdminActivity admin = follow(w, AccountAdminActivity.class);
		click(admin, R.id.txt_titlelogin_id);
		// Submitting an empty account is refused and the screen stays open.
		assertEquals("缺少参数account", toast());
		assertFalse(admin.isFinishing());
		type(admin, R.id.et_number, "coach@example.com");
		System.setProperty("server.url", "http://127.0.0.1:1");
		click(admin, R.id.txt_titlelogin_id);
		assertEquals("网络连接异常", toast());
		// After the network failure, the latest dialog, the loading dialog, must no longer be
		// showing.
		assertFalse("the loading closes when the network fails", ShadowDialog.getLatestDialog().isShowing());
		// Restores the test server's address so the next submit reaches it.
		System.setProperty("server.url", server.url());
		click(admin, R.id.txt_titlelogin_id);
		assertEquals("绑定成功", toast());
		assertTrue(admin.isFinishing());
		// A withdrawal made after binding is recorded under the newly bound account.
		ask(this, "bankBalance", "money", "1");
		assertEquals("提现到支付宝 coach@example.com",
				ask(this, "myWallet", "page", "1").getJSONArray("data").getJSONObject(0).getString("name_"));
	}

	@Test
	public void applyMoneyWithdrawsUpToTheBalance() throws Exception {
		ApplyMoneyActivity apply = applyMoney();
		// The screen shows the whole 560.00 balance; withdrawing all of it leaves 0.00 on the
		// server.
		assertEquals("560.00", text(apply, R.id.applymoney_tv_sy));
		click(apply, R.id.txt_titlelogin_id);
		// The title-bar text opens the bank screen.
		follow(apply, AddBankActivity.class);
		type(apply, R.id.applymoney_et_money, "560");
		click(apply, R.id.applymoney_iv_ok);
		assertEquals("提现申请已提交", toast());
		assertTrue(apply.isFinishing());
		assertEquals("0.00", balance());
	}

	@Test
	public void applyMoneyRefusesAnEmptyAmountOrOneAboveTheBalance() throws Exception {
		ApplyMoneyActivity apply = applyMoney();
		click(apply, R.id.applymoney_iv_ok);
		assertEquals("请输入提现金额", toast());
		// One cent above the balance is refused, and a lone "." is treated like an empty amount.
		type(apply, R.id.applymoney_et_money, "560.01");
		click(apply, R.id.applymoney_iv_ok);
		assertEquals("余额不足", toast());
		type(apply, R.id.applymoney_et_money, ".");
		click(apply, R.id.applymoney_iv_ok);
		assertEquals("请输入提现金额", toast());
		assertFalse(apply.isFinishing());
		// None of the refused attempts changes the balance.
		assertEquals("560.00", balance());
	}

	@Test
	public void bankBalanceWithdrawsShowsRefusalsAndTheCentreFollows() throws Exception {
		ActivityController<PersonCenterActivity> centre = ProfileTest.centre(this);
		click(centre.get(), R.id.tv_tixian);
		bankBalanceActivity bank = follow(centre.get(), bankBalanceActivity.class);
		assertEquals("可提现金额：560.00", text(bank, R.id.tv_person_yue));
		// 600 is above the 560.00 balance, so it is refused, and an empty field is refused as a
		// missing amount.
		type(bank, R.id.bank_balance_edit, "600");
		click(bank, R.id.bank_balance_send);
		assertEquals("余额不足", toast());
		type(bank, R.id.bank_balance_edit, "");
		click(bank, R.id.bank_balance_send);
		assertEquals("缺少参数money", toast());
		assertFalse(bank.isFinishing());
		type(bank, R.id.bank_balance_edit, "60");
		click(bank, R.id.bank_balance_send);
		assertEquals("提现申请已提交", toast());
		assertTrue(bank.isFinishing());
		centre.pause().resume();
		settle();
		// After 60 is withdrawn, the centre shows 560 - 60 = 500.00 once it is paused and resumed.
		assertEquals("￥500.00", text(centre.get(), R.id.tv_money));
	}
}
