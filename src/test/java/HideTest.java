import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HideTest
{
	@Test
	public void aCallDuringPlayOpensAPauseMenuThatPaintsAndContinueResumes()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;
		phone.startGame(1);

		// The phone hides the game on its event thread, as for an incoming call.
		phone.run(() -> {
			canvas.hideNotify();
			canvas.paint(Image.createImage(128, 128).getGraphics());
		});
		assertEquals(101, canvas.state);
		assertEquals(1, canvas.menuIndex);

		phone.press(Phone.SELECT);
		assertEquals(4, canvas.state);

		// A call on the reward screen of a timed-out dart returns there.
		phone.run(() -> canvas.secondsLeft = 1);
		phone.waitForState(111);
		phone.run(canvas::hideNotify);
		phone.press(Phone.SELECT);
		assertEquals(111, canvas.state);
	}
}
