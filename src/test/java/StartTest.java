/*
 * Checks that the load progress has reached 20 once the title state 1 is shown.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest
{
	@Test
	public void splashLoadsEverythingThenShowsTheTitle()
	{
		Phone phone = new Phone();
		assertEquals(20, DartsCanvas.loadProgress);
		assertEquals(1, phone.canvas.state);
	}
}
