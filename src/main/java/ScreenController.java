import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Base for screens shown over another displayable. It remembers the previous screen so finish can
 * return to it.
 */
public abstract class ScreenController
{
	/**
	 * Null until show has run, in which case finish shows an empty form.
	 */
	protected Displayable lastDisplayable;
	protected Display display;
	protected DialogListener listener;
	
	protected ScreenController(Display display)
	{
		this.display=display;
	}
	
	protected abstract Displayable getDisplayable();
	
	/**
	 * Called when the default finish command is activated.
	 * The code should set the result to the listener and
	 * exit the dialog.
	 * @param result 0 for yes, 1 for no
	 */
	public void finish(int result)
	{
		// check if the current screen is still this dialog
		if (display.getCurrent() != getDisplayable())
			return;
	
		// return to the last display if it is not null
		if (lastDisplayable != null)
			display.setCurrent(lastDisplayable);
		else
			display.setCurrent(new Form(""));
		
		// The listener runs after the switch back, so a displayable it sets replaces the restored
		// one.
		if (listener != null)
			listener.onDialogResult(this,result);
	}
	
	/**
	 * Makes the dialog visible and stores the last used displayable
	 */
	public void show()
	{
		// Showing an already visible dialog keeps the earlier lastDisplayable.
		Displayable d= display.getCurrent();
		Displayable current = getDisplayable();
		if (d != current)
		{
			lastDisplayable = d;
			display.setCurrent(current);
		}
	}
	
	/**
	 * The current listener for the dialog result
	 * @return current listener or null if not set
	 */
	public DialogListener getListener()
	{
		return listener;
	}

	/**
	 * The sets the listener for the dialog result
	 * @param listener set the listener
	 */
	public void setListener(DialogListener listener)
	{
		this.listener = listener;
	}
}
