import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprite {
	int x, y, column, row;
	int scale = 1;
	int imageIndex = 0;
	int state = 0;
	/**
	 * Every sprite starts at 128,128.
	 */
	Sprite(int level, int Col, int Row) {
		
		
		x =  128;
		y =  128;
			column = Col; 
		row = Row;
		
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
     * Draws only in state 0, with the image placed 12 pixels above y.
     */
    void draw(Graphics g,Image [] moveImages, int scale)
    {
    if (state==0)
    {
        
	g.drawImage(moveImages[imageIndex], x, y-12, Graphics.LEFT | Graphics.TOP);
     }
    }
}
