import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Yes/no form that reports yesIndex or noIndex to its listener through finish.
 */
public class ConfirmDialog extends ScreenController implements CommandListener
{
	/**
	 * Index of the yes-command
	 */
	public static final int yesIndex = 0;
	/**
	 * Index of the no-command
	 */
	public static final int noIndex = 1;

	protected Form form;
	protected Command yesCommand;
	protected Command noCommand;

	/**
	 * Creates a new confirmation dialog with default yes/no commands.
	 * @param display used display
	 * @param content content of the form
	 */
	public ConfirmDialog(Display display, String content)
	{
		// A null title gives an untitled form, and null labels become Yes and No.
		this(display, content, null, null, null);
	}

	/**
	 * Creates a new confirmation dialog.
	 * @param display used display
	 * @param content content of the form
	 * @param title title for the dialog
	 * @param yesLabel title for the yes command, may be null
	 * @param noLabel title for the no command, may be null
	 */
	public ConfirmDialog(Display display, String content, String title,
			String yesLabel, String noLabel)
	{
		super(display);

		if (yesLabel == null)
			yesLabel = "Yes";
		if (noLabel == null)
			noLabel = "No";
		// Null content is replaced with an empty string so append always receives a string.
		if (content == null)
			content = "";
		yesCommand = new Command(yesLabel, Command.OK, 1);
		noCommand = new Command(noLabel, Command.CANCEL, 1);
		form = new Form(title);
		form.setCommandListener(this);
		form.addCommand(yesCommand);
		form.addCommand(noCommand);
		form.append(content);
	}

	/**
	 * Commands other than these two are ignored.
	 */
	public void commandAction(Command c, Displayable d)
	{
		if (c == yesCommand)
		{
			super.finish(yesIndex);
		}
		else if (c == noCommand)
		{
			super.finish(noIndex);
		}
	}

	protected Displayable getDisplayable()
	{
		return form;
	}
}
