/*
 * Runs the plugin end to end through the stub server's console loop. Each test feeds scripted
 * lines on standard input, captures everything printed, and compares it with the expected chat,
 * title, subtitle and broadcast lines. Runs share the config file on disk, so it is deleted before
 * each test and every test starts from the defaults.
 */
package me.Brilezo.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class JoinTest {

	@Before
	public void emptyPlugins() throws Exception {
		// Without this, messages set by an earlier test would stay in the file and change the
		// output of later tests.
		Files.deleteIfExists(Paths.get("plugins/Join/config.yml"));
	}

	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// Each call starts a fresh server, so a second call within one test sees only what the
			// first one saved to disk.
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void joiningPlayerGetsDefaultMessages() throws Exception {
		assertEquals("[Alex] §aWelcome to the server!\n[Alex] TITLE: §6Welcome\n[Alex] SUBTITLE: §7Have fun!\n"
				+ "[broadcast] §eAlex joined the server\n", run("join Alex"));
	}

	@Test
	public void setMessagesAreUsedByNextJoinAndAfterRestart() throws Exception {
		String set = run("op Sam", "Sam /join setchat &bHi", "Sam /join settitle Say \"hi\" \\o/", "Sam /join setsubtitle Sub",
				"Sam /join setjoin %player% is here", "join Kim");
		String joined = "[Kim] §bHi \n[Kim] TITLE: Say \"hi\" \\o/ \n[Kim] SUBTITLE: Sub \n[broadcast] Kim is here \n";
		assertTrue(set.endsWith(joined));
		assertEquals(joined, run("join Kim"));
	}

	@Test
	public void nullJoinMessageRemovesBroadcast() throws Exception {
		// With the broadcast removed, the subtitle line is the last thing printed.
		assertTrue(run("op Sam", "Sam /join setjoin null", "join Lee").endsWith("[Lee] SUBTITLE: §7Have fun!\n"));
	}

	@Test
	public void joinShowsUsageAndTestShowsStoredMessages() throws Exception {
		String out = run("op Sam", "Sam /join", "Sam /join test");
		assertTrue(out.startsWith("[Sam] §9Join > §7Usage:\n[Sam] §e/join <setchat> <string>"));
		assertTrue(out.endsWith("[Sam] §7Default minecraft join messages: §a&e%player% joined the server\n"));
	}

	@Test
	public void consoleAndPlayerWithoutPermissionAreRefused() throws Exception {
		assertEquals("[console] §4You must be a player to use this command!\n[Alex] §9Join > §7Error:\n"
				+ "[Alex] §4Missing permission!\n", run("/join test", "Alex /join"));
	}
}
