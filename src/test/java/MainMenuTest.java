/*
 * Walks the title menu's seven items, checks the wrap at both ends, and opens the first six. Each
 * of the six must return to state 2 on Back.
 */
import javax.microedition.lcdui.Form;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainMenuTest
{
	@Test
	public void sevenItemsWrapAndEachOpensItsScreen()
	{
		Phone phone = new Phone();
		phone.press(Phone.SELECT);
		phone.waitForState(2);
		assertEquals(1, phone.canvas.menuIndex);
		// Up from item 1 wraps round to item 7.
		phone.press(Phone.UP);
		assertEquals(7, phone.canvas.menuIndex);
		phone.press(Phone.DOWN);
		assertEquals(1, phone.canvas.menuIndex);

		// New game, Help, Game controls, High scores, Settings, About; Back returns to the menu.
		int[] screens = {99, 12, 21, 61, 199, 62};
		// Item 7 is left out of the loop because it shows a dialog, not a canvas state.
		for (int item = 1; item <= screens.length; item++) {
			phone.choose(item);
			phone.waitForState(screens[item - 1]);
			phone.press(Phone.BACK);
			phone.waitForState(2);
		}
		phone.choose(7);
		Phone.waitFor(() -> phone.midlet.display.getCurrent() instanceof Form);
	}
}
