import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertEquals;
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

	/** Runs the code on the event thread, waits for it and hands on what it threw. */
	void run(Runnable code)
	{
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] thrown = new Throwable[1];
		midlet.display.callSerially(() -> {
			try {
				code.run();
			} catch (Throwable t) {
				thrown[0] = t;
			} finally {
				done.countDown();
			}
		});
		try {
			assertTrue("event thread did not run the code", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (thrown[0] != null) {
			throw new AssertionError(thrown[0]);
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

	/** Moves the selection down to the item, then selects it. */
	void choose(int item)
	{
		for (int i = 0; i < 8 && canvas.menuIndex != item; i++) {
			press(DOWN);
		}
		assertEquals(item, canvas.menuIndex);
		press(SELECT);
	}

	/** From the title screen, starts a game at the difficulty: 1 Easy, 2 Medium, 3 Hard. */
	void startGame(int difficulty)
	{
		press(SELECT);
		choose(1);
		waitForState(99);
		choose(difficulty);
		waitForState(4);
	}

	/**
	 * Waits for the sweeping crosshair to come between from and to, then presses 5 between two
	 * frames, as a player times it: the first lock takes the vertical position, the second the
	 * horizontal one. Returns the locked x and y and the seconds left after the press.
	 */
	int[] lockAt(int from, int to)
	{
		int[][] locked = new int[1][];
		waitFor(() -> {
			run(() -> {
				int at = canvas.aimAxis == 1 ? canvas.crosshairY : canvas.crosshairX;
				if (canvas.state == 4 && canvas.aimAxis != 0 && at >= from && at <= to) {
					canvas.keyPressed(FIVE);
					canvas.keyReleased(FIVE);
					locked[0] = new int[] {canvas.lockedX, canvas.lockedY, canvas.secondsLeft};
				}
			});
			return locked[0] != null;
		});
		return locked[0];
	}

	/** Writes a high score into a store as the game lays it out: a score record, then a name record. */
	static void storeScore(String store, int score, String name) throws Exception
	{
		ByteArrayOutputStream scoreBytes = new ByteArrayOutputStream();
		DataOutputStream scoreData = new DataOutputStream(scoreBytes);
		scoreData.writeBoolean(true);
		scoreData.writeInt(score);
		ByteArrayOutputStream nameBytes = new ByteArrayOutputStream();
		DataOutputStream nameData = new DataOutputStream(nameBytes);
		nameData.writeBoolean(true);
		nameData.writeUTF(name);
		RecordStore rs = RecordStore.openRecordStore(store, true);
		rs.addRecord(scoreBytes.toByteArray(), 0, scoreBytes.size());
		rs.addRecord(nameBytes.toByteArray(), 0, nameBytes.size());
		rs.closeRecordStore();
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
