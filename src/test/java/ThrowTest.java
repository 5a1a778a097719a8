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

		int[] at = new int[4];
		phone.lockAt(30, 52);
		phone.run(() -> at[0] = canvas.crosshairY);
		assertEquals(2, canvas.aimAxis);
		assertEquals(at[0], canvas.lockedY);

		phone.lockAt(10, 28);
		phone.run(() -> {
			at[1] = canvas.lockedX;
			at[2] = canvas.secondsLeft;
			at[3] = canvas.tickCount;
		});
		assertEquals(0, canvas.aimAxis);
		assertEquals(5, canvas.dartsLeft);
		assertEquals(1, canvas.throwCount);

		Phone.waitFor(() -> canvas.throwPending == 0);
		// The dart lands on the fourth frame after the throw; the clock ticks on every tenth.
		int seconds = at[2] - ((at[3] + 4) % 10 == 0 ? 1 : 0);
		int[] expected = new int[1];
		phone.run(() -> expected[0] = canvas.computeScore(at[1], at[0], seconds));
		assertTrue(expected[0] > 0);
		assertEquals(expected[0], DartsCanvas.score);
	}
}
