/*
 * Turns sound and vibration off in Settings and checks that both are stored. It then resets the
 * scores and checks that the stores read back empty.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

public class SettingsTest
{
	@Test
	public void togglesAreSavedAndResetEmptiesTheTable() throws Exception
	{
		Phone phone = new Phone();
		// Gives the reset a stored entry to clear.
		Phone.storeScore("DartsBulls2", 300, "MED");
		phone.press(Phone.SELECT);
		phone.choose(5);
		phone.waitForState(199);

		phone.choose(1);
		phone.choose(2);
		assertFalse(DartsCanvas.soundOn);
		assertFalse(DartsCanvas.vibraOn);
		// What was saved is read back over the settings in memory.
		phone.run(() -> {
			// Both are set back on first, so only the stored values can turn them off again.
			DartsCanvas.soundOn = true;
			DartsCanvas.vibraOn = true;
			DartsCanvas.settingsStore.loadSetting("settings");
			DartsCanvas.settingsStore.loadSetting("settingsVB");
		});
		assertFalse(DartsCanvas.soundOn);
		assertFalse(DartsCanvas.vibraOn);

		phone.choose(3);
		phone.waitForState(61);
		// Read again from the stores, so the reset must have reached storage and not only memory.
		phone.run(() -> DartsCanvas.settingsStore.loadScores());
		assertArrayEquals(new String[] {"***", "***", "***"}, DartsCanvas.playerNames);
		assertArrayEquals(new int[] {0, 0, 0}, phone.canvas.scores);
	}
}
