/*
 * Checks that the three-item difficulty menu wraps, and that choosing Medium starts a game with
 * six darts, ten seconds and no score.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NewGameTest
{
	@Test
	public void difficultyMenuWrapsAndStartsTheChosenGame()
	{
		Phone phone = new Phone();
		phone.press(Phone.SELECT);
		phone.choose(1);
		phone.waitForState(99);
		// Up from the first of the three difficulties wraps round to the third.
		phone.press(Phone.UP);
		assertEquals(3, phone.canvas.menuIndex);
		phone.press(Phone.DOWN);
		assertEquals(1, phone.canvas.menuIndex);
		phone.choose(2);
		phone.waitForState(4);
		assertEquals(2, DartsCanvas.difficulty);
		assertEquals(6, phone.canvas.dartsLeft);
		assertEquals(10, phone.canvas.maxSeconds);
		assertEquals(0, DartsCanvas.score);
	}
}
