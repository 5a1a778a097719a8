import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class PauseTest
{
	@Test
	public void pauseMenuWrapsAndContinueResumesWhereThePlayWas()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;
		phone.startGame(1);
		phone.press(Phone.FIVE);
		phone.press(Phone.BACK);
		assertEquals(101, canvas.state);
		// Paused, the game stops drawing its frames, so the aim and the clock keep these values.
		int lockedY = canvas.lockedY;
		int secondsLeft = canvas.secondsLeft;
		int tickCount = canvas.tickCount;
		assertEquals(1, canvas.menuIndex);
		phone.press(Phone.UP);
		assertEquals(8, canvas.menuIndex);
		phone.press(Phone.DOWN);
		assertEquals(1, canvas.menuIndex);

		// The clock stands still while the pause menu is painted.
		int frame = canvas.frameCount;
		Phone.waitFor(() -> canvas.frameCount > frame + 5);
		assertEquals(tickCount, canvas.tickCount);

		phone.press(Phone.SELECT);
		assertEquals(4, canvas.state);
		assertEquals(2, canvas.aimAxis);
		assertEquals(lockedY, canvas.lockedY);
		assertEquals(secondsLeft, canvas.secondsLeft);
		assertNotNull(canvas.boardImage);

		// Paused again later in the game, Continue returns to the screen of this pause.
		phone.run(() -> canvas.secondsLeft = 1);
		phone.waitForState(111);
		phone.press(Phone.BACK, Phone.SELECT);
		assertEquals(111, canvas.state);
	}
}
