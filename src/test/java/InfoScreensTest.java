import org.junit.Test;

public class InfoScreensTest
{
	@Test
	public void helpControlsAndAboutGoBackToTheMenuOrThePauseMenu()
	{
		Phone phone = new Phone();
		phone.press(Phone.SELECT);
		goBackFromEach(phone, new int[] {2, 3, 6}, 2);

		phone.choose(1);
		phone.choose(1);
		phone.waitForState(4);
		phone.press(Phone.BACK);
		phone.waitForState(101);
		goBackFromEach(phone, new int[] {3, 4, 7}, 101);

		// The right soft key on the first help page goes back too.
		phone.choose(3);
		phone.waitForState(12);
		phone.press(Phone.BACK);
		phone.waitForState(101);
	}

	/** Opens Help (two pages), Game controls and About from the menu items, and selects back. */
	private static void goBackFromEach(Phone phone, int[] items, int menu)
	{
		phone.choose(items[0]);
		phone.waitForState(12);
		phone.press(Phone.SELECT);
		phone.waitForState(13);
		phone.press(Phone.SELECT);
		phone.waitForState(menu);
		phone.choose(items[1]);
		phone.waitForState(21);
		phone.press(Phone.SELECT);
		phone.waitForState(menu);
		phone.choose(items[2]);
		phone.waitForState(62);
		phone.press(Phone.SELECT);
		phone.waitForState(menu);
	}
}
