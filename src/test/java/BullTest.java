/*
 * Plays an Easy game, locks the crosshair twice within 39 to 43, around the centre at 41, and
 * expects hit result 2, then Select back to aiming with the next reward image.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class BullTest
{
	@Test
	public void bullShowsThePopupThenTheRewardScreen()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;
		phone.startGame(1);

		phone.lockAt(39, 43);
		phone.lockAt(39, 43);
		phone.waitForState(111);
		assertEquals(2, canvas.hitResult);
		Phone.waitFor(() -> canvas.babeImage != null);

		phone.press(Phone.SELECT);
		phone.waitForState(4);
		assertEquals(0, canvas.hitResult);
		assertEquals(1, canvas.babeIndex);
		assertNotNull(canvas.boardImage);
	}
}
