import javax.microedition.lcdui.Form;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class GameOverTest
{
	@Test
	public void noScoreReturnsToTheMenuAndAQualifyingScoreIsSaved()
	{
		Phone phone = new Phone();
		DartsCanvas canvas = phone.canvas;

		// The last dart times out with nothing scored: game over, then the menu with no form.
		phone.startGame(3);
		phone.run(() -> {
			canvas.dartsLeft = 1;
			canvas.secondsLeft = 1;
		});
		phone.waitForState(6);
		phone.waitForState(2);
		assertEquals(0, DartsCanvas.getChosenDifficulty());

		// Six darts thrown near the middle, off the bull: game over, then the name form.
		phone.choose(1);
		phone.waitForState(99);
		phone.choose(1);
		phone.waitForState(4);
		for (int dart = 6; dart > 0; dart--) {
			Phone.waitFor(() -> canvas.throwPending == 0);
			phone.lockAt(30, 52);
			phone.lockAt(10, 28);
		}
		phone.waitForState(6);
		int score = DartsCanvas.score;
		Phone.waitFor(() -> phone.midlet.display.getCurrent() instanceof Form);
		assertSame(phone.midlet.nameField, ((Form) phone.midlet.display.getCurrent()).get(1));

		phone.midlet.nameField.setString("ACE");
		phone.command("Save");
		phone.waitForState(61);
		assertEquals("ACE", DartsCanvas.playerNames[0]);
		assertEquals(score, canvas.scores[0]);
		assertEquals("***", DartsCanvas.playerNames[2]);
	}
}
