/*
 * Runs on each timer tick: it repaints the splash canvas until the game canvas is ready in state
 * 0, then shows the game canvas, drops the splash, and repaints only the game canvas from then on.
 */
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

class CanvasTicker extends TimerTask
{
	private DartsCanvas canvas;
	
	public CanvasTicker(DartsCanvas canvas)
	{
		this.canvas = canvas;
	}
	public final void run()
	{
	
		if (canvas.midlet.splashCanvas != null)
		{
			if (canvas.state == 0  && canvas.ready)
			{
				canvas.midlet.display.setCurrent(canvas);
				canvas.midlet.splashCanvas = null;
				canvas.state = 1;
				canvas.frameCount=1;
				System.gc();
			} 
			else
			{
				canvas.midlet.splashCanvas.repaint(); // Repaint the splash canvas
			}
		} 
		else
		{
			canvas.repaint(); // Repaint the game canvas
		}
	}

}
