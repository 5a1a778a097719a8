import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SoundSettingTest
{
	/** The empty vibration store, read after the sound store at start, leaves sound off. */
	@Test
	public void soundOffSurvivesLoadingTheSettingsAgain()
	{
		Phone phone = new Phone();
		phone.press(Phone.SELECT, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.SELECT);
		phone.waitForState(199);
		phone.press(Phone.SELECT);
		assertFalse(DartsCanvas.soundOn);

		phone.run(() -> {
			DartsCanvas.settingsStore.loadSetting("settings");
			DartsCanvas.settingsStore.loadSetting("settingsVB");
		});
		assertFalse(DartsCanvas.soundOn);
		assertTrue(DartsCanvas.vibraOn);
	}
}
