/*
 * Drives the real MIDlet through Phone, which starts it once for this class, and checks the main
 * menu after loading, a pause and resume, menu walking, text paging, the sound toggle and exit.
 * The tests run in name order on one shared app, so each starts where the last one left it: b
 * expects item 1 still selected after a, and z must come last because no test can use the app once
 * it has exited.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.nokia.mid.sound.Sound;

/** Jobs 1 to 4 and 13: start, main menu, text pages, sound, exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest {

	static TableTopTumble_N60 app;

	@BeforeClass
	public static void start() throws Exception {
		app = Phone.start();
	}

	@Test
	public void a_startLoadsAndReachesTheMainMenu() throws Exception {
		assertEquals(2, app.state);
		assertSame(app.intro, app.display.getCurrent());
		for (Image car : app.cars)
			assertNotNull(car);
		for (Sound s : app.sound)
			assertNotNull(s);
		// The Sound class only keeps the state that play and stop set, so this proves play was
		// called on the tune, not that audio is heard.
		assertEquals(Sound.SOUND_PLAYING, app.sound[0].getState()); // the intro tune
		assertEquals("Start2play", app.menu[0]);

		// the phone pauses and resumes the game: it goes on where it was, without loading again
		int lines = app.Game2play.size();
		MIDletBridge.getMIDletAccess(app).pauseApp();
		MIDletBridge.getMIDletAccess(app).startApp();
		// Gives the game's timer a few ticks after startApp, so state and Game2play are read after
		// any reloading would have run.
		Thread.sleep(200);
		assertEquals(2, app.state);
		assertEquals(lines, app.Game2play.size());
	}

	@Test
	public void b_leftAndRightWalkTheMenuWithWrapAround() throws Exception {
		assertEquals(1, app.selected);
		// The selection counts from 1, so LEFT from item 1 wraps to the last item, Exit; one RIGHT
		// wraps back to item 1 and a second reaches item 2.
		Phone.press(Phone.LEFT);
		assertEquals("Exit", app.menu[app.selected - 1]);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		assertEquals("Game2play", app.menu[app.selected - 1]);
	}

	@Test
	public void c_textPagesPageWithUpAndDown() throws Exception {
		Phone.menu(2);
		// Item 2 is Game2play; nkpr holds Menu.drawtext's page code, where 1 means a single page,
		// so DOWN leaves tdif at 0.
		Phone.waitFor(() -> app.state == 3 && app.nkpr == 1); // one page: no arrows
		Phone.press(Phone.DOWN);
		assertEquals(0, app.tdif);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 2);

		// The added lines stay in the shared app after this test. Traced through drawtext with 8
		// lines a page: at tdif 8, 8 + 8 is below the line count, giving 0; at 16, 16 + 8 reaches
		// it, giving 8, and further DOWN presses stop there.
		for (int i = 1; i <= 20; i++) // How2play grows to 24 lines, three pages of 8
			app.How2play.addElement("line " + i);
		Phone.menu(3);
		Phone.waitFor(() -> app.state == 4 && app.nkpr == 2); // first page
		Phone.press(Phone.UP);
		assertEquals(0, app.tdif);
		Phone.press(Phone.DOWN);
		Phone.waitFor(() -> app.tdif == 8 && app.nkpr == 0);
		Phone.press(Phone.DOWN);
		Phone.waitFor(() -> app.tdif == 16 && app.nkpr == 8); // last page
		Phone.press(Phone.DOWN);
		assertEquals(16, app.tdif);
		Phone.press(Phone.UP);
		Phone.waitFor(() -> app.tdif == 8 && app.nkpr == 0);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 2);
	}

	@Test
	public void d_soundTogglesItsLabelAndThePlayback() throws Exception {
		Phone.menu(4);
		Phone.waitFor(() -> app.menu[3].equals("Sound (off)"));
		// Stopping first clears any earlier PLAYING state, so the state read after each playsnd
		// shows what that call did: nothing while sound is off, play once it is back on.
		app.sound[2].stop();
		app.playsnd(2, 50);
		assertNotEquals(Sound.SOUND_PLAYING, app.sound[2].getState());
		Phone.menu(4);
		Phone.waitFor(() -> app.menu[3].equals("Sound (on)"));
		app.playsnd(2, 50);
		assertEquals(Sound.SOUND_PLAYING, app.sound[2].getState());
	}

	@Test
	public void z_exitEndsTheMidlet() throws Exception {
		// The wait ends once MIDletBridge holds no context for the app.
		Phone.menu(8);
		Phone.waitFor(() -> MIDletBridge.getMIDletContext(app) == null);
	}
}
