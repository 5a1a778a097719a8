import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starts the MIDlet the way the host does, without a window, and drives the game canvas from the
 * display's event thread, where the host delivers keys between paints.
 */
class Phone
{
	static final int SELECT = -6;
	static final int BACK = -7;
	static final int UP = -1;
	static final int DOWN = -2;
	static final int FIVE = DartsCanvas.KEY_NUM5;

	final Darts midlet;
	final DartsCanvas canvas;

	/** Starts the game and waits until the splash has handed over to the title screen. */
	Phone()
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Darts"});
		midlet = (Darts) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> midlet.gameCanvas != null && midlet.gameCanvas.state == 1
				&& midlet.display.getCurrent() == midlet.gameCanvas);
		canvas = midlet.gameCanvas;
	}

	/** Runs the code on the event thread and waits for it to finish. */
	void run(Runnable code)
	{
		CountDownLatch done = new CountDownLatch(1);
		midlet.display.callSerially(() -> {
			try {
				code.run();
			} finally {
				done.countDown();
			}
		});
		try {
			assertTrue("event thread did not run the code", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Presses and releases each key in turn. */
	void press(int... keys)
	{
		for (int key : keys) {
			run(() -> {
				canvas.keyPressed(key);
				canvas.keyReleased(key);
			});
		}
	}

	/** Activates the command with this label on the displayable the host shows. */
	void command(String label)
	{
		DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		for (Object ui : access.getCurrentUI().getCommandsUI()) {
			Command c = ((CommandUI) ui).getCommand();
			if (c.getLabel().equals(label)) {
				run(() -> access.commandAction(c, access.getCurrent()));
				return;
			}
		}
		fail("no command " + label);
	}

	/** Waits until the game canvas, shown by the display, reaches the state. */
	void waitForState(int state)
	{
		waitFor(() -> canvas.state == state && midlet.display.getCurrent() == canvas);
	}

	static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("condition not reached in 30 s");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
