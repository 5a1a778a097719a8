/*
 * Lets the clock of an Easy dart run out. This must show result 1, cost a dart without counting a
 * throw, and return to vertical aiming after Select.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TimeoutTest
{
	@Test
	public void timeRunningOutShowsTheMissScreenAndCostsADart()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;
		phone.startGame(1);

		phone.waitForState(111);
		assertEquals(1, canvas.hitResult);
		Phone.waitFor(() -> canvas.babeImage != null);
		assertEquals(5, canvas.dartsLeft);
		// The dart is lost without being thrown, so the throw count stays 0.
		assertEquals(0, canvas.throwCount);

		phone.press(Phone.SELECT);
		phone.waitForState(4);
		assertEquals(0, canvas.hitResult);
		assertEquals(5, canvas.dartsLeft);
		assertEquals(1, canvas.aimAxis);
	}
}
