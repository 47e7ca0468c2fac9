/*
 * Drives each purchase entry point of StickmanSoccer against billing SDK classes that report
 * unpaid until setPaid(true) is called on them. A test first buys while unpaid and then while
 * paid. After each call it idles the main looper so the result toast is posted. It then compares
 * the request line the SDK logged and the latest toast text. The channel, nTag and every paid flag
 * are static, so reset puts them back after each test.
 */
package com.mellevex.StickmanSoccer;

import static com.mellevex.StickmanSoccer.StickmanSoccerTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Before
	public void launch() {
		Const.ServerHost = "http://127.0.0.1:1";
		Robolectric.buildActivity(StickmanSoccer.class).setup();
	}

	@After
	public void reset() {
		// Without this reset, a channel or paid flag set by one test would carry into the next one
		// in the same JVM.
		Const.nChannl = 1;
		Const.nTag = 0;
		GameInterface.setPaid(false);
		EgamePay.setPaid(false);
		Utils.setPaid(false);
		MiCommplatform.setPaid(false);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Item 5 is bought unpaid and must log the channel's request and show its failure toast. Item
	 * 9 is then bought paid, and nTag must end as 9 with the toast 购买成功. nTag is checked only
	 * after the paid purchase.
	 */
	private static void allNetPay(int channel, Consumer<Boolean> setPaid, String tag, String request, String failure) {
		Const.nChannl = channel;
		StickmanSoccer.AllNetPay(5);
		idle();
		assertTrue(log(tag).contains(request));
		// The failure text is 购买失败 followed by whatever detail the SDK reports: -1 from EgamePay,
		// 未支付 from Utils, and nothing for GameInterface.
		assertEquals(failure, ShadowToast.getTextOfLatestToast());
		setPaid.accept(true);
		StickmanSoccer.AllNetPay(9);
		idle();
		assertEquals(9, Const.nTag);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void allNetPayOnTelecom() {
		// Channel 3 routes to EgamePay, and item 5 goes out as tool alias TOOL10.
		allNetPay(3, EgamePay::setPaid, "EgamePay", "pay TOOL10", "购买失败-1");
	}

	@Test
	public void allNetPayOnUnicom() {
		// Channel 2 routes to Utils, and item 5 goes out as paycode 011.
		allNetPay(2, Utils::setPaid, "Utils", "pay 011", "购买失败未支付");
	}

	@Test
	public void allNetPayOnMobile() {
		// Channel 1, the default, routes to GameInterface, and item 5 is billed as index 010.
		allNetPay(1, GameInterface::setPaid, "GameInterface", "doBilling 010", "购买失败");
	}

	@Test
	public void miPay() {
		StickmanSoccer.MIpay(5);
		idle();
		// Item 5 maps to product soc12 with count 1. The order id must have the 36-character
		// dashed hex form of a UUID string, so a fixed id would fail.
		assertTrue(log("MiCommplatform").get(0).matches("miUniPay soc12 count 1 order [0-9a-f-]{36}"));
		// The failure toast carries no code, even though miUniPay reports -18003.
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		MiCommplatform.setPaid(true);
		StickmanSoccer.MIpay(9);
		idle();
		assertEquals(9, Const.nTag);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the dialog PayGoods opened once the looper has run. Each call opens a new dialog, so
	 * the latest one belongs to this call.
	 */
	private static AlertDialog payGoods(int n) {
		StickmanSoccer.PayGoods(n);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void payGoodsDialogButtons() {
		AlertDialog dialog = payGoods(1);
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("选择支付方式", shadowOf(dialog).getMessage().toString());
		assertEquals("小米支付", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// With the positive button, item 1 is paid through Xiaomi as product soc07.
		assertTrue(log("MiCommplatform").get(0).startsWith("miUniPay soc07 "));
		dialog = payGoods(2);
		assertEquals("短信支付", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		// The GameInterface log must hold exactly these two lines, so item 2 is billed as index
		// 006 on the default channel 1, after one initializeApp.
		assertEquals(List.of("initializeApp", "doBilling 006"), log("GameInterface"));
		dialog = payGoods(3);
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancelling only toasts 购买取消 and closes the dialog; no SDK is called.
		assertEquals("购买取消", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showPayResult() {
		// The text is toasted unchanged.
		StickmanSoccer.showPayResult("已支付");
		idle();
		assertEquals("已支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsCalls() {
		StickmanSoccer.SetPayNum(5);
		StickmanSoccer.SetPayNum(13);
		// The first three lines come from launch. Of the two SetPayNum calls, only one pay line
		// appears: money 30.0, item 5, number 1, price 1.0, source 2.
		assertEquals(List.of("setDebugMode true", "init", "onResume", "pay 30.0 5 1 1.0 2"), log("UMGameAgent"));
		StickmanSoccer.SetEventCount(13);
		StickmanSoccer.SetEventCount(29);
		// Of the two event calls, only one reaches MobclickAgent, as event europe_free.
		assertEquals(List.of("onEvent europe_free"), log("MobclickAgent"));
	}
}
