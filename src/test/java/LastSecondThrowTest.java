/*
 * Checks a dart thrown in the last second whose landing falls on the clock's tick. It must still
 * score, and aiming restarts with a full clock.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LastSecondThrowTest
{
	@Test
	public void aDartLandingOnTheLastTickIsScoredAndTheClockRefills()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;
		phone.startGame(1);
		phone.lockAt(30, 52);

		// Thrown in the last second, off the bull, four frames before the clock's tick, so the
		// dart lands on the tick.
		phone.run(() -> {
			canvas.secondsLeft = 1;
			// At 16 the next tick comes at 20, four frames on, which is when the dart lands.
			canvas.tickCount = 16;
			canvas.crosshairX = 30;
			canvas.keyPressed(Phone.FIVE);
			canvas.keyReleased(Phone.FIVE);
		});
		int[] expected = new int[1];
		// Worked out straight after the throw, with one second left, before the clock can change.
		phone.run(() -> expected[0] = canvas.computeScore(canvas.lockedX, canvas.lockedY, 1));
		assertTrue(expected[0] > 0);

		int[][] after = new int[1][];
		Phone.waitFor(() -> {
			// The four values are read together on the event thread, so they all come from the
			// same moment between frames.
			phone.run(() -> {
				if (canvas.tickCount >= 20) {
					after[0] = new int[] {canvas.throwPending, DartsCanvas.score, canvas.aimAxis,
							canvas.secondsLeft};
				}
			});
			return after[0] != null;
		});
		assertEquals(0, after[0][0]);
		assertEquals(expected[0], after[0][1]);
		// Aiming starts over on the vertical axis, which lockAt sweeps first.
		assertEquals(1, after[0][2]);
		// The clock is refilled rather than counting down from zero.
		assertEquals(10, after[0][3]);
	}
}
