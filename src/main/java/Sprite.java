import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprite {
	int x, y, width, height;
	int scale = 1;
	int imageIndex = 0;
	int state = 0;
	/**
	 * Every sprite starts at 128,128.
	 */
	Sprite(int level, int width, int height) {
		
		
		x =  128;
		y =  128;
			this.width = width; 
		this.height = height;
		
	}
	// Get the scale setting
	int getScale()
	{
		return scale;
	}
	// Set the image to be used in the sprite images. 
	void setImageIndex(int imageIndex)
	{
		 this.imageIndex = imageIndex;
	}
	int getImageIndex() {
		return imageIndex;
	}
	
    /**
     * Draws only in state 0, with the image's top left placed 12 pixels above y. The anchor the
     * callers pass is not used.
     */
    void draw(Graphics g,Image [] moveImages, int anchor)
    {
    if (state==0)
    {
        
	g.drawImage(moveImages[imageIndex], x, y-12, Graphics.LEFT | Graphics.TOP);
     }
    }
}
