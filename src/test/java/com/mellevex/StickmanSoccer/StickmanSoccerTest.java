/*
 * Launches StickmanSoccer against a local GameServer that serves the given settings JSON, then
 * checks what the activity read from it. launch writes the JSON to a temp file and starts the
 * server. It points ServerHost at the server, clears the log and builds the activity. It then
 * blocks until the activity logs its dev-------nSwith line, so the getters are read only after
 * parsing. The log and wait helpers are shared with the other test classes. reset stops the server
 * and puts the static fields back, because every launch in the JVM sees them.
 */
package com.mellevex.StickmanSoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class StickmanSoccerTest {
	/**
	 * Tests derive variants by plain string replacement, such as "date":0 to "date":5, so the key
	 * spelling and spacing here must match those replace calls exactly.
	 */
	private static final String SETTINGS = "{\"YYswitch\":0,\"date\":0,\"XSswitch\":0,\"XStype\":1,\"XSProb\":40}";
	private HttpServer server;

	private ActivityController<StickmanSoccer> launch(String settings) throws Exception {
		Path file = Files.createTempFile("SMC_Setting", ".json");
		Files.writeString(file, settings);
		server = GameServer.start(file);
		Const.ServerHost = GameServer.address(server);
		// Clearing matters when one test launches twice. Otherwise the first launch's dev line
		// would end the second wait before the new settings are read.
		ShadowLog.clear();
		ActivityController<StickmanSoccer> controller = Robolectric.buildActivity(StickmanSoccer.class).setup();
		waitForSettings();
		return controller;
	}

	static void waitForSettings() throws InterruptedException {
		// Polls every 50 ms, up to 100 times, which is about 5 seconds. A timeout is not an error
		// here; the caller's assertions fail instead.
		for (int i = 0; i < 100 && log("dev").stream().noneMatch(line -> line.startsWith("dev-------nSwith")); i++) {
			Thread.sleep(50);
		}
	}

	static void waitForServerDate() throws InterruptedException {
		// Same 5-second poll, waiting until GetServerDate stops returning an empty string.
		for (int i = 0; i < 100 && StickmanSoccer.GetServerDate().isEmpty(); i++) {
			Thread.sleep(50);
		}
	}

	@After
	public void reset() {
		// The server is null when a test never started one, as in serverDownKeepsDefaults.
		if (server != null) {
			server.stop(0);
		}
		Const.nChannl = 1;
		Const.ServerDate = "";
		// These values 0, 0, 1 and 40 are the same defaults that serverDownKeepsDefaults expects
		// back.
		StickmanSoccer.nShowType = 0;
		StickmanSoccer.nXSLB = 0;
		StickmanSoccer.nXStype = 1;
		StickmanSoccer.nXSProb = 40;
	}

	/**
	 * Returns only the message text for one tag, in the order the lines were logged.
	 */
	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private static void assertLaunched(Activity activity, int yy, int xs, int type, int prob) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first content child must be the GL view that Cocos2dxActivity installs from
		// onCreateView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The order is YYswitch, XSswitch, XStype, XSProb, read through GetShowYYLB, GetShowXSLB,
		// GetXSLBtype and hajhfakhfkd.
		assertEquals(List.of(yy, xs, type, prob), List.of(StickmanSoccer.GetShowYYLB(), StickmanSoccer.GetShowXSLB(),
				StickmanSoccer.GetXSLBtype(), StickmanSoccer.hajhfakhfkd()));
	}

	@Test
	public void launchReadsServerSettings() throws Exception {
		// Each field comes back unchanged: 1, 1, 2 and 55.
		assertLaunched(launch("{\"YYswitch\":1,\"date\":0,\"XSswitch\":1,\"XStype\":2,\"XSProb\":55}").get(), 1, 1, 2, 55);
	}

	@Test
	public void switchOffShowsFromDateSix() throws Exception {
		// With YYswitch 0, date 5 leaves GetShowYYLB at 0 while date 6 turns it to 1, so the
		// boundary lies between 5 and 6.
		launch(SETTINGS.replace("\"date\":0", "\"date\":5"));
		assertEquals(0, StickmanSoccer.GetShowYYLB());
		// The first server must be stopped here, because the next launch overwrites the field and
		// reset stops only the last one.
		server.stop(0);
		launch(SETTINGS.replace("\"date\":0", "\"date\":6"));
		assertEquals(1, StickmanSoccer.GetShowYYLB());
	}

	@Test
	public void launchDoesNotWaitForTheServer() throws Exception {
		CountDownLatch launched = new CountDownLatch(1);
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/tmp/SMC_Setting.php", exchange -> {
			try {
				// The handler blocks until setup has returned, and await has no timeout. If launch
				// waited for the response, setup would never return and the test would hang.
				launched.await();
			} catch (InterruptedException e) {
				// IOException is the only checked exception an HttpHandler may throw.
				throw new IOException(e);
			}
			// Answering with YYswitch 1 makes it visible that this late response was still
			// applied.
			GameServer.answer(exchange, SETTINGS.replace("\"YYswitch\":0", "\"YYswitch\":1").getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		Const.ServerHost = GameServer.address(server);
		Robolectric.buildActivity(StickmanSoccer.class).setup();
		launched.countDown();
		waitForSettings();
		assertEquals(1, StickmanSoccer.GetShowYYLB());
	}

	@Test
	public void serverDownKeepsDefaults() throws Exception {
		Const.ServerHost = "http://127.0.0.1:1";
		// When the request fails, the values stay at 0, 0, 1 and 40.
		assertLaunched(Robolectric.buildActivity(StickmanSoccer.class).setup().get(), 0, 0, 1, 40);
	}

	@Test
	public void lifecycleReachesAnalytics() throws Exception {
		launch(SETTINGS).pause();
		// On the default channel 1, pause reaches UMGameAgent only, and the Egame classes log
		// nothing.
		assertEquals(List.of("setDebugMode true", "init", "onResume", "onPause"), log("UMGameAgent"));
		assertEquals(List.of(), log("EgameAgent"));
		assertEquals(List.of(), log("EgamePay"));
	}

	@Test
	public void telecomLifecycleReachesEgame() throws Exception {
		// The channel must be set before launch, because EgamePay.init is expected during startup.
		Const.nChannl = 3;
		launch(SETTINGS).pause();
		assertEquals(List.of("init"), log("EgamePay"));
		assertEquals(List.of("onResume", "onPause"), log("EgameAgent"));
	}

	@Test
	public void serverDateIsFetched() throws Exception {
		launch(SETTINGS);
		StickmanSoccer.GetServerParameter();
		waitForServerDate();
		// The actual date is passed as the failure message. The pattern matches GameServer's
		// yyyy-MM-dd HH:mm:ss format.
		assertTrue(StickmanSoccer.GetServerDate(), StickmanSoccer.GetServerDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}
}
