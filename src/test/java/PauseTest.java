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
		int[] before = new int[3];
		phone.run(() -> {
			canvas.keyPressed(Phone.BACK);
			canvas.keyReleased(Phone.BACK);
			before[0] = canvas.lockedY;
			before[1] = canvas.secondsLeft;
			before[2] = canvas.tickCount;
		});
		assertEquals(101, canvas.state);
		assertEquals(1, canvas.menuIndex);
		phone.press(Phone.UP);
		assertEquals(8, canvas.menuIndex);
		phone.press(Phone.DOWN);
		assertEquals(1, canvas.menuIndex);

		// The clock stands still while the pause menu is painted.
		int frame = canvas.frameCount;
		Phone.waitFor(() -> canvas.frameCount > frame + 5);
		assertEquals(before[2], canvas.tickCount);

		phone.press(Phone.SELECT);
		assertEquals(4, canvas.state);
		assertEquals(2, canvas.aimAxis);
		assertEquals(before[0], canvas.lockedY);
		assertEquals(before[1], canvas.secondsLeft);
		assertNotNull(canvas.boardImage);
	}
}
