/*
 * Runs the MIDlet, which shows the splash canvas first. The splash timer task calls initGame once
 * loading is done. initGame builds the game canvas, starts a CanvasTicker that repaints it, and
 * builds the high-score name form. Pressing Save on that form either just returns the canvas to
 * state 2 or stores the entered name with the current score, reloads the score table and moves the
 * canvas to state 61. Only the exit dialog's result is acted on: yes shuts the app down and
 * anything else goes back to the game canvas.
 */
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Darts extends MIDlet implements CommandListener, DialogListener
{

		private ConfirmDialog exitDialog;
	public Display display;
	private Timer timer;
	private CanvasTicker ticker;
	public DartsCanvas gameCanvas;
	public SplashCanvas splashCanvas;
	private Form scoreForm;
	TextField nameField;
	private Command saveCommand;
	int counter = 0;
	public Darts() 
	{ 
		display = Display.getDisplay(this);
		// Splash canvas is shown first
	    splashCanvas = new SplashCanvas(this);  
	}
	public void onDialogResult(ScreenController dialog,int result)
	{
		
		// A result from any other dialog is ignored.
		if (dialog == exitDialog)
		{
			if (result == ConfirmDialog.yesIndex)
			{
				destroyApp(true);
				notifyDestroyed();
			}
			else
			{
				display.setCurrent(gameCanvas);
			}
		}
	}
	protected void startApp()
	{ 
		display.setCurrent(splashCanvas);
	}
	public void initGame()
	{
		gameCanvas = new DartsCanvas(this);
		// Repaint the canvases periodically
		timer = new Timer();
		ticker = new CanvasTicker(gameCanvas);
		// Delay 0 and period 100 ms, so the first tick is immediate and then about ten ticks a
		// second follow.
		timer.schedule(ticker, 0, 100);
		
		
		scoreForm=new Form("    High Score    ");
		scoreForm.append("Please Enter Name");
		// The maximum size of 3 limits the entered name to three characters.
		nameField=new TextField("","",3,TextField.ANY);
		scoreForm.append(nameField);
		saveCommand=new Command("Save", Command.BACK,1);
		scoreForm.addCommand(saveCommand);
		scoreForm.setCommandListener(this);
		
	}
	protected void pauseApp()
	{
	}
	/**
	 * gameCanvas and the repaint timer must exist here, so this only works after initGame has run.
	 */
	protected void destroyApp(boolean unconditional)
	{
		timer.cancel();
		System.gc();
		display.setCurrent(null);
		gameCanvas.collectGarbage();
	}
	public void showExitDialog()
	{
		exitDialog = new ConfirmDialog(display,"Do you want to exit?");
		exitDialog.setListener(this);
		exitDialog.show();	
	}
	
	public void showNameEntry()
	{	DartsCanvas.paused = false;		
			
			display.setCurrent(scoreForm);
	}
	public void commandAction(Command command ,Displayable displayable)
	{	if(command.getCommandType()==Command.BACK)
		{	if(gameCanvas.state==61)
			{
				gameCanvas.state=2;
				gameCanvas.unusedFlag=false;
			}
			else	
			{
				// saveScores reads this static name and the current score, and loadScores then
				// refreshes the names and scores the canvas draws.
				SettingsStore.playerName=nameField.getString();
				SettingsStore.saveScores();	
				DartsCanvas.settingsStore.loadScores();
				
				// After saving, highScorePaints is reset so that state 61 starts with a zero
				// count, with the menu index at 1.
				gameCanvas.highScorePaints=0;
				gameCanvas.state=61;
				gameCanvas.unusedFlag=false;
				gameCanvas.menuIndex=1;
			}	
			
		}	
		display.setCurrent(gameCanvas);
		System.gc();
	}
		
	
}
