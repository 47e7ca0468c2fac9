/*
 * Checks the ways the game can end or sign in. Each test launches StickmanSoccer under Robolectric
 * with the server host pointed at a dead port, so startup never gets server settings. The test
 * then drives a static entry point of the activity and checks the result in three places: dialog
 * state, activity finishing and process kill, and the Android log lines that the SDK classes
 * write. The log helper is shared from StickmanSoccerTest.
 */
package com.mellevex.StickmanSoccer;

import static com.mellevex.StickmanSoccer.StickmanSoccerTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	private StickmanSoccer activity;

	@Before
	public void launch() {
		// Port 1 on loopback is not expected to accept connections, so the settings request fails
		// and the launch goes ahead on defaults.
		Const.ServerHost = "http://127.0.0.1:1";
		activity = Robolectric.buildActivity(StickmanSoccer.class).setup().get();
	}

	private static Dialog showExitDialog() {
		StickmanSoccer.ShowDialog("3");
		// Runs pending main-looper work so that a dialog shown through a posted task is already up
		// when the latest dialog is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void exitDialogQuitFinishes() {
		showExitDialog().findViewById(R.id.btnQuit).performClick();
		// Quitting must both finish the activity and kill this process's pid, which ShadowProcess
		// records instead of really killing it.
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitDialogBackdropCloses() {
		Dialog dialog = showExitDialog();
		// Clicking the RR view must dismiss the dialog while leaving the activity running, unlike
		// btnQuit.
		dialog.findViewById(R.id.RR).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void xiaomiExitFinishes() {
		StickmanSoccer.ShowDialog("1");
		// The assertions run without idling the looper, so this path must complete within the
		// ShowDialog call itself. miAppExit must be the first MiCommplatform line, and
		// GameInterface.exit must also be reached.
		assertEquals("miAppExit", log("MiCommplatform").get(0));
		assertTrue(log("GameInterface").contains("exit"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void xiaomiSignIn() {
		StickmanSoccer.ShowEast2westSDK();
		// The uid comes from a random long, so only its digit pattern can be checked.
		assertTrue(log("MiCommplatform").get(0).matches("miLogin uid \\d+"));
	}

	@Test
	public void finishEndsProcess() {
		// A plain finish is expected to kill the process as well, not only the quit button.
		activity.finish();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
