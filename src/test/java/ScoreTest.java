/*
 * Plays whole games through Phone to reach game over, then checks the Yes/No submit prompt (state
 * 14), the name form, the score table SaveGame keeps in the record store, the upload to the score
 * server and the Hall of Fame list. The tests run in name order on one app and one in-memory
 * record store, so they build on each other: c expects b's saved table unchanged, and d starts the
 * server that e queries and then stops. The server is a separate process started from
 * stubs/ScoreServer.java on the port that Phone.start wrote into the Score-Server attribute.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 8 to 12: game over, keeping the score, Top Score, Submit Points, Hall of Fame. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreTest {

	static TableTopTumble_N60 app;
	/**
	 * Stays null unless d starts the server, which is why stopServer checks before destroying it.
	 */
	static Process server;

	@BeforeClass
	public static void start() throws Exception {
		app = Phone.start();
	}

	@AfterClass
	public static void stopServer() {
		if (server != null)
			server.destroy();
	}

	/** The score server stand-in on the port the game's Score-Server attribute names. */
	static void startServer() throws Exception {
		// Runs the server file with the source launcher of the same Java installation that runs
		// the tests; inheritIO sends its output to the test log.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java",
				"" + Phone.port).inheritIO().start();
		// Retries the connection every 100 ms; the loop ends only by returning once a socket opens
		// or by failing the assertion after 20 seconds.
		for (long end = System.currentTimeMillis() + 20000;; Thread.sleep(100))
			try (Socket s = new Socket("127.0.0.1", Phone.port)) {
				return;
			} catch (Exception e) {
				assertTrue("score server did not start", System.currentTimeMillis() < end);
			}
	}

	static String serverTop() throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:" + Phone.port + "/wapsite/ShowScore.asp?top=10").openStream()) {
			// With the delimiter \A the whole body comes back as one token; an empty body has no
			// token, so next() throws NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	static String formText() {
		// The cast throws if the screen is not a Form, so waits that may run before the form
		// appears test the displayable first, as the && at the Hall of Fame wait does.
		Form form = (Form) app.display.getCurrent();
		StringBuilder text = new StringBuilder();
		// Items are joined with nothing between them; the expected strings carry their own line
		// breaks.
		for (int i = 0; i < form.size(); i++)
			text.append(((StringItem) form.get(i)).getText());
		return text.toString();
	}

	/** Plays to the game over screen, then FIRE shows the submit prompt. */
	static void gameOverWith(int... roundsWon) throws Exception {
		Phone.newRaceOnHold();
		// Only the number of arguments counts: each one wins a round with knockOff(1), and the two
		// lost rounds after them end the game.
		for (int i = 0; i < roundsWon.length; i++)
			Phone.knockOff(1);
		Phone.knockOff(0);
		Phone.knockOff(0);
		Phone.waitFor(() -> app.state == 11 && app.display.getCurrent() == app.intro);
		assertFalse(app.gwin);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 14);
	}

	@Test
	public void a_noWithAScoreThatBeatsNoneGoesToTheMenu() throws Exception {
		gameOverWith();
		// No with a score of 0 saves nothing; the memory record store starts empty, so getGameData
		// still gives "".
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> app.state == 2 && app.display.getCurrent() == app.intro);
		assertEquals("", SaveGame.getGameData());
	}

	@Test
	public void b_winnerKeepsTheScoreOnTopScore() throws Exception {
		Phone.newRaceOnHold();
		Phone.winGame();
		Phone.waitFor(() -> app.state == 11);
		assertTrue(app.gwin); // RC Winner!
		// winGame wins two rounds on each of the three levels, which gives 700 here.
		assertEquals(700, app.score);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 14);
		Phone.press(Phone.RIGHT_SOFT); // No: 700 beats the table, so the name is asked
		assertSame(app.enterName, app.display.getCurrent());
		Phone.command("OK"); // an empty name is ignored
		assertSame(app.enterName, app.display.getCurrent());
		app.name.setString("Ann");
		Phone.command("OK");
		Phone.waitFor(() -> app.state == 2 && app.display.getCurrent() == app.intro);
		// The stored table joins names and scores with varying separator characters, as the string
		// RaceTest saves shows; Ann's 700 now stands first, before an entry Allen with 0.
		assertTrue(SaveGame.getGameData().startsWith("Ann@700/Allen*0~"));

		Phone.menu(5);
		Phone.waitFor(() -> app.state == 5);
		assertEquals("Ann", app.names[0]);
		assertEquals(700, app.scores[0]);
		assertEquals("Allen", app.names[1]);
		Phone.press(Phone.FIRE);
	}

	@Test
	public void c_yesAlwaysAsksAndCancelKeepsTheTable() throws Exception {
		// Yes asks for a name even with a score of 0, and Cancel must leave the table exactly as b
		// saved it.
		String saved = SaveGame.getGameData();
		gameOverWith();
		Phone.press(Phone.LEFT_SOFT);
		assertSame(app.enterName, app.display.getCurrent());
		app.name.setString("Zed");
		Phone.command("Cancel");
		Phone.waitFor(() -> app.state == 2 && app.display.getCurrent() == app.intro);
		assertEquals(saved, SaveGame.getGameData());
	}

	@Test
	public void d_submitPointsTriesAgainAndSends() throws Exception {
		// Two won rounds give 100 points; the space in Bo B reaches the server as an underscore,
		// as serverTop shows.
		gameOverWith(1, 1); // level 1 cleared: 100 points
		Phone.press(Phone.LEFT_SOFT);
		app.name.setString("Bo B");
		Phone.command("OK");
		Phone.waitFor(() -> app.state == 15 && app.display.getCurrent() == app.submitPoints);
		// The first OK comes before startServer, so nothing listens on the port and the form must
		// read Connection Failed; Try Again then sends the score to the running server.
		Phone.command("OK"); // no server listening
		Phone.waitFor(() -> formText().equals("Connection Failed\n"));
		startServer();
		Phone.command("Try Again");
		Phone.waitFor(() -> app.state == 2 && app.display.getCurrent() == app.intro);
		assertEquals("Bo_B~~100", serverTop());
	}

	@Test
	public void e_hallOfFameListsTheOnlineScores() throws Exception {
		// A second entry sent straight to the server, so the list shows the server's order, with
		// the highest score first.
		new URL("http://127.0.0.1:" + Phone.port + "/wapsite/SubmitScore.asp?game=TableTopTumble&name=Cy&score=300&series=60")
				.openStream().close();
		Phone.menu(6);
		Phone.waitFor(() -> app.state == 6);
		// RIGHT_SOFT on the Hall of Fame screen returns to the menu without fetching anything;
		// Continue then fetches and lists name - score by rank.
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> app.state == 2);
		Phone.menu(6);
		Phone.waitFor(() -> app.state == 6);
		Phone.press(Phone.LEFT_SOFT); // Continue
		Phone.waitFor(() -> app.display.getCurrent() == app.showScore
				&& formText().equals("Top 10 scores\n1. Cy - 300\n2. Bo_B - 100\n"));
		Phone.command("Back");
		Phone.waitFor(() -> app.state == 2 && app.display.getCurrent() == app.intro);

		server.destroy();
		// Waits until the process has ended so the port is closed before the next fetch, which
		// must then end in the Connection Error alert.
		server.waitFor();
		Phone.menu(6);
		Phone.waitFor(() -> app.state == 6);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> app.display.getCurrent() instanceof Alert
				&& app.display.getCurrent().getTitle().equals("Connection Error"));
	}
}
