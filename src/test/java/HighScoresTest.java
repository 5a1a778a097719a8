/*
 * Writes records straight into the first and third score stores and checks that the high-score
 * screen shows them, with a placeholder name and zero for the empty second store.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class HighScoresTest
{
	@Test
	public void tableShowsWhatTheStoresHold() throws Exception
	{
		Phone phone = new Phone();
		Phone.storeScore("DartsBulls1", 120, "EAS");
		Phone.storeScore("DartsBulls3", 450, "HRD");

		phone.press(Phone.SELECT);
		phone.choose(4);
		phone.waitForState(61);
		assertArrayEquals(new String[] {"EAS", "***", "HRD"}, DartsCanvas.playerNames);
		assertArrayEquals(new int[] {120, 0, 450}, phone.canvas.scores);
	}
}
