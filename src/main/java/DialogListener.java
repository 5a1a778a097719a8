/**
 * Receives the result of a ScreenController, such as the exit dialog.
 */
public interface DialogListener
{
	/**
	 * @param dialog the dialog that finished
	 * @param result the result passed to finish
	 */
	void onDialogResult(ScreenController dialog, int result);
}
