import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThrowTest
{
	@Test
	public void twoLocksThrowAndTheLandedDartScores()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;
		phone.startGame(1);

		phone.lockAt(30, 52);
		assertEquals(2, canvas.aimAxis);
		assertEquals(canvas.crosshairY, canvas.lockedY);

		int[] lock = phone.lockAt(10, 28);
		assertTrue(lock[0] >= 10 && lock[0] <= 28);
		assertEquals(5, canvas.dartsLeft);
		assertEquals(1, canvas.throwCount);

		Phone.waitFor(() -> canvas.throwPending == 0);
		// The dart lands on the fourth frame after the throw; the clock ticks on every tenth.
		int seconds = lock[2] - ((lock[3] + 4) % 10 == 0 ? 1 : 0);
		int[] expected = new int[1];
		phone.run(() -> expected[0] = canvas.computeScore(lock[0], lock[1], seconds));
		assertTrue(expected[0] > 0);
		assertEquals(expected[0], DartsCanvas.score);
	}
}
