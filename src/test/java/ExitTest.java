/*
 * Chooses menu item 7 and checks that the dialog it shows asks about exiting. Answering No must
 * bring the menu back in state 2, and answering Yes must end the MIDlet.
 */
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;

public class ExitTest
{
	@Test
	public void noReturnsToTheGameAndYesEndsTheMidlet()
	{
		Phone phone = new Phone();
		phone.press(Phone.SELECT);
		phone.choose(7);
		Phone.waitFor(() -> phone.midlet.display.getCurrent() instanceof Form);
		Form dialog = (Form) phone.midlet.display.getCurrent();
		assertEquals("Do you want to exit?", ((StringItem) dialog.get(0)).getText());

		phone.command("No");
		phone.waitForState(2);

		// Select alone reopens the dialog, so the menu must keep item 7 selected after No.
		phone.press(Phone.SELECT);
		Phone.waitFor(() -> phone.midlet.display.getCurrent() instanceof Form);
		phone.command("Yes");
		Phone.waitFor(() -> MIDletBridge.getMIDletContext(phone.midlet) == null);
	}
}
