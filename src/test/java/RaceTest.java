import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 5 to 7: car choice, the race and its rules, pause. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RaceTest {

	static TableTopTumble_N60 app;

	@BeforeClass
	public static void start() throws Exception {
		app = Phone.start();
	}

	@Test
	public void a_carChoiceEntersTheRaceWithThatCar() throws Exception {
		Phone.menu(1);
		Phone.waitFor(() -> app.state == 12);
		Phone.press(Phone.RIGHT); // the blue car on the right
		Phone.waitFor(() -> app.carsel == 7 && app.colr == 0x0000ff);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 13);
		Phone.waitFor(() -> app.count >= 20); // the loading bar is full
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);
		int[] pixel = new int[1];
		app.cars[1].getRGB(pixel, 0, 1, 0, 0, 1, 1); // row 0, the player's car
		assertEquals(0x0000ff, pixel[0] & 0xffffff);
	}

	@Test
	public void b_arrowsDriveThePlayersCar() throws Exception {
		if (!app.strt)
			Phone.press(Phone.FIRE);
		assertTrue(app.strt);
		int y = app.car[0][1];
		Phone.hold(Phone.UP);
		Phone.waitFor(() -> app.car[0][1] < y); // facing up, it moves up
		Phone.release(Phone.UP);
		Phone.waitFor(() -> app.car[0][10] == 0 && app.car[0][5] == 0); // coasts to a stop
		Phone.hold(Phone.LEFT);
		Phone.waitFor(() -> app.car[0][2] == 90); // turned to face left
		Phone.release(Phone.LEFT);
		Phone.hold(Phone.DOWN);
		Phone.waitFor(() -> app.car[0][5] < 0); // reverses
		Phone.release(Phone.DOWN);
		assertEquals(-1, app.car[0][10]);
	}

	@Test
	public void c_pauseAndThePauseMenu() throws Exception {
		Phone.press(Phone.RIGHT_SOFT);
		assertTrue(app.checkPause);
		int x = app.car[1][0], y = app.car[1][1];
		Thread.sleep(200);
		assertEquals(x, app.car[1][0]);
		assertEquals(y, app.car[1][1]);
		Phone.press(Phone.RIGHT_SOFT);
		assertFalse(app.checkPause);

		Phone.pauseMenu();
		Phone.press(Phone.FIRE); // Continue2play
		Phone.waitFor(() -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);

		Phone.pauseMenu();
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		assertEquals("Main Menu", app.Exmenu[app.selected - 1]);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 2 && app.menu[0].equals("Continue2play"));
		Phone.menu(1);
		Phone.waitFor(() -> app.state == 10 && app.display.getCurrent() == app.gameCanvas);

		SaveGame.saveGame("Ann@500/Bob*400~Cy^300(Di)200!Ed#100%Fay&0"); // a table kept before
		Phone.pauseMenu();
		Phone.press(Phone.RIGHT);
		assertEquals("New Game", app.Exmenu[app.selected - 1]);
		Phone.press(Phone.FIRE);
		Phone.waitFor(() -> app.state == 12);
		assertEquals("Ann", app.names[0]);
		assertEquals(200, app.scores[3]);
	}

	@Test
	public void d_raceRules() throws Exception {
		Phone.newRaceOnHold();
		app.gameCanvas.keyPressed(Phone.code(Phone.FIRE));

		// a computer car near the top edge, facing it, turns away
		app.cc[1] = 1;
		app.car[1][0] = 88;
		app.car[1][1] = 20;
		app.car[1][3] = 0;
		Phone.frame();
		assertEquals(1, app.car[1][3]);

		// steering while coasting back after DOWN holds the speed, it does not grow backwards
		app.gameCanvas.keyPressed(Phone.code(Phone.DOWN));
		Phone.frame();
		int back = app.car[0][5];
		app.gameCanvas.keyReleased(Phone.code(Phone.DOWN));
		app.gameCanvas.keyPressed(Phone.code(Phone.LEFT));
		Phone.frame();
		assertEquals(back, app.car[0][5]);
		app.gameCanvas.keyReleased(Phone.code(Phone.LEFT));

		// a body collision between the player's car and a computer car
		app.car[1][0] = app.car[0][0] + 4;
		app.car[1][1] = app.car[0][1] + 6;
		Phone.frame();
		assertEquals(1, app.crf[0][0]);
		assertEquals(1, app.crf[1][0]);
		assertEquals(1, app.crf[0][1]); // car 0 was hit by car 1

		Phone.knockOff(1); // a round won
		assertEquals(1, app.rp);
		assertEquals(2, app.round);
		Phone.knockOff(0); // a round lost
		assertEquals(1, app.ro);
		assertEquals(3, app.round);
		Phone.knockOff(1); // two won rounds: level 2, half the bonus, one more opponent
		assertEquals(50, app.score);
		assertEquals(2, app.lvl);
		assertEquals(2, app.noc);
		assertEquals(0, app.ro);

		// a bumper hit between the two computer cars, side by side and facing opposite ways
		app.gameCanvas.keyPressed(Phone.code(Phone.FIRE));
		app.car[0][0] = 30;
		app.car[0][1] = 180;
		int[][] sideBySide = { { 80, 100, 0, 0 }, { 100, 100, 180, 6 } }; // x, y, rotation, heading
		for (int c = 1; c <= 2; c++)
			for (int i = 0; i < 4; i++)
				app.car[c][i] = sideBySide[c - 1][i];
		Phone.frame();
		assertEquals(1, app.crf[1][2]);
		assertEquals(1, app.crf[2][2]);
		assertEquals(0, app.crf[1][0]); // 20 px apart: no body contact

		Phone.knockOff(1, 2);
		Phone.knockOff(1, 2); // level 3: three opponents
		assertEquals(3, app.noc);
		// car 0 meets car 3, the fourth car: the body contact ends after three frames, as it does
		// for the others
		app.gameCanvas.keyPressed(Phone.code(Phone.FIRE));
		int[][] places = { { 88, 100 }, { 30, 40 }, { 146, 40 }, { 92, 106 } };
		for (int c = 0; c <= 3; c++) {
			app.car[c][0] = places[c][0];
			app.car[c][1] = places[c][1];
		}
		Phone.frame();
		assertEquals(1, app.crf[3][0]);
		Phone.frame();
		Phone.frame();
		assertEquals(0, app.crf[0][0]);
		assertEquals(0, app.crf[3][0]);

		Phone.knockOff(0);
		Phone.knockOff(0); // two lost rounds end the game
		assertEquals(11, app.state);
		assertFalse(app.gwin);
		assertSame(app.intro, app.display.getCurrent());
	}
}
