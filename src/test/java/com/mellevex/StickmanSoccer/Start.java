/*
 * Runs the full launch against a local GameServer and prints what the activity read, with no
 * assertions, so the output is checked by eye.
 */
package com.mellevex.StickmanSoccer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

/** Starts the program: the game server stand-in with stubs/SMC_Setting.json, then StickmanSoccer in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		HttpServer server = GameServer.start(Path.of("stubs/SMC_Setting.json"));
		Const.ServerHost = GameServer.address(server);
		Robolectric.buildActivity(StickmanSoccer.class).setup();
		// Waits at most about 5 seconds and returns quietly on timeout, so the printed values may
		// still be defaults if the server answers late.
		StickmanSoccerTest.waitForSettings();
		System.out.println("GetShowYYLB() = " + StickmanSoccer.GetShowYYLB());
		System.out.println("GetShowXSLB() = " + StickmanSoccer.GetShowXSLB());
		System.out.println("GetXSLBtype() = " + StickmanSoccer.GetXSLBtype());
		System.out.println("hajhfakhfkd() = " + StickmanSoccer.hajhfakhfkd());
		// The server date is fetched only on this call, not at launch, and is then polled until it
		// is no longer empty.
		StickmanSoccer.GetServerParameter();
		StickmanSoccerTest.waitForServerDate();
		System.out.println("GetServerDate() = " + StickmanSoccer.GetServerDate());
		server.stop(0);
	}
}
