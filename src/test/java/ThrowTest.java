/*
 * Locks an Easy dart on both axes and checks that it costs a dart, counts a throw, and adds the
 * score the rules give for where it was locked.
 */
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
		// The first lock fixes y at the crosshair and moves aiming to the horizontal axis.
		assertEquals(2, canvas.aimAxis);
		assertEquals(canvas.crosshairY, canvas.lockedY);

		int[] lock = phone.lockAt(10, 28);
		assertTrue(lock[0] >= 10 && lock[0] <= 28);
		assertEquals(5, canvas.dartsLeft);
		assertEquals(1, canvas.throwCount);

		// The score changes only once the dart lands, that is, when nothing is pending.
		Phone.waitFor(() -> canvas.throwPending == 0);
		int[] expected = new int[1];
		// Scored with the seconds left at the moment of the second lock.
		phone.run(() -> expected[0] = canvas.computeScore(lock[0], lock[1], lock[2]));
		assertTrue(expected[0] > 0);
		assertEquals(expected[0], DartsCanvas.score);
	}
}
