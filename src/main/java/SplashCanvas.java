import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SplashCanvas extends FullCanvas
{
    int width;
	int height;
	boolean loaded = false;
	Timer timer;
	Darts midlet;
    Image buffer;
    
	Image logo;
	boolean started = false;

	/**
	 * Every 100 ms it repaints the splash. On the first tick after loading it starts the game. The
	 * gameCanvas null check keeps initGame from running twice.
	 */
	private static class SplashTask extends TimerTask
	{
		private final SplashCanvas canvas;
		private int tick; 
		private final SplashCanvas outer;

		public final void run()
		{
			if (outer.loaded && outer.midlet.gameCanvas == null)
			{
				outer.midlet.initGame();
			}
			// Repaint the splash screen
			outer.repaint();
		}
	
		public SplashTask(SplashCanvas splash)
		{
		
			outer = splash;
		
			tick = 0;
			canvas = splash;
		}
	}

	SplashCanvas(Darts midlet) 
	{
		// Screen size
		width = getWidth();
		height = getHeight();
		
		this.midlet = midlet;
		 
		
		// The timer starts before the buffer and logo exist. run only calls initGame once loaded
		// is set at the end of the constructor.
		timer = new Timer(); 
		// Timer repaints the splash and starts the game once loaded.
		timer.schedule(new SplashTask(this), 0, 100);
       
		// Buffer for double buffering.
		buffer = Image.createImage(width,height);
		
        // If loading fails, logo stays null and loaded is still set.
        try {
        // Load logo for the splashscreen
			logo = Image.createImage("/logo.png");
			
		} catch (Exception e) { System.out.println("HERE"+e); }
	
		loaded = true;
        }
	
	// Process the paint event of the canvas
	
	protected void paint(Graphics g)
	{
		Graphics gBuffer;
        Graphics screenGraphic = g; 
        // Draws into the off-screen buffer when one exists and copies it to the screen at the end.
        // Otherwise it draws straight to the screen.
        if(buffer != null)
        {
          
         gBuffer= buffer.getGraphics();
        }
        else
        {
            gBuffer=g;
        }
		
			
		// Draw the loading bar and report the loading progress.

		if (loaded)
		{
             gBuffer.setColor(0, 0, 0);
             gBuffer.fillRect(0, 0, width, height);
             gBuffer.setClip(0,0,width,height); 
     	     gBuffer.drawImage(logo, width / 2 
			         - logo.getWidth() /2, 
				   height / 2 - logo.getHeight() /2, 
				   Graphics.LEFT | Graphics.TOP);
			// Progress bar
			// Background
			gBuffer.setColor(255, 255, 255);
			// The bar is fixed at x 14, y 110, 100 wide and 8 high, whatever the screen size.
			gBuffer.fillRect(14, 110, 100, 8);
			
			gBuffer.setColor(255, 0, 0);
			// Integer division happens first. With loadBarSteps 10 and loadProgress 5 the width is
			// 100/10*5 = 50. A loadBarSteps above 100 gives width 0.
			gBuffer.fillRect(14, 110, 100/DartsCanvas.loadBarSteps*DartsCanvas.loadProgress, 8);
			
		}
        if(gBuffer!=screenGraphic)
        screenGraphic.drawImage(buffer, 0, 0, Graphics.LEFT | Graphics.TOP);	
	}
	public void collectGarbage()
	{
		System.gc();
	}
    /**
     * Keys do nothing on the splash screen.
     */
    public void keyPressed(int i)
    {
		
	}

	 

}
