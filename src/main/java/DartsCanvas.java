/*
 * A full-screen darts game canvas run by an integer state field: paint draws the screen that state
 * selects, and keyPressed changes state, the menu selection and the aim. The constructor reads
 * stored scores and settings, then preloads images while stepping the static loadProgress counter
 * and repainting the splash canvas. During play, each paint calls drawGameScreen, which advances a
 * clock counted in paints, moves the crosshair along one axis and scores a locked throw by its
 * squared distance from the board centre. A miss or a bull's eye passes through state 1212 to a
 * reward screen, and a continue key press returns to play. Images are released and reloaded as
 * screens change, so a screen that needs one reloads it when the field is null.
 */
import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Extending FullCanvas gives the whole display to this canvas, so the soft keys arrive as raw key
 * codes (-6 and -7) in keyPressed rather than as commands.
 */
class DartsCanvas extends FullCanvas {
    SoundManager sound;
    public Darts midlet;
    /**
     * Key code of the UP game action, read once in the constructor; keyPressed also accepts the
     * raw code -1 for the same move.
     */
    protected int upKey;
    /**
     * Key code of the DOWN game action; keyPressed also accepts -2.
     */
    protected int downKey;
    private Random random; 

    Image    backBuffer = null;
    Image    menuBabeImage;
    Image    spareImage;
    Image    titleImage;
    Image    logoImage;
    Image[]  dartImages;
    Image    boardImage;
    /**
     * Screen code read by paint and keyPressed: 1 title, 2 main menu, 4 play, 6 game over, 10 name
     * entry, 12 and 13/22 help pages, 21/31/51 controls, 61 high scores, 62/63 about, 99
     * difficulty, 101 pause, 111 reward, 199 settings, 1212 the step between a result and the
     * reward screen.
     */
    int    state = 0;
    int    width = getWidth();
    int    height = getHeight();
    /**
     * Level 1 to 3. It multiplies every throw score, picks the crosshair speed, and through
     * difficulty-1 picks the stored score that qualifiesForHighScore compares against.
     */
    static int  difficulty = 3;
    static int  unusedCounter = 0;
    /**
     * Set to 1 by the first keyPressed and cleared only by keyReleased, so holding a key acts
     * once. While it is 1 and no throw is in flight, paint's play branch draws nothing new and the
     * clock does not advance.
     */
    int  keyBusy = 0;
    /**
     * One-based selection shared by every menu; code that opens a menu sets it first so the
     * highlight starts on a valid row.
     */
    int  menuIndex = 1;
    /**
     * Paint counter; the play branch resets it to 1 when idle and uses it as a cutoff for the
     * throw animation.
     */
    int  frameCount = 1;
    int  timer = 0;
    /**
     * Static so the splash canvas can read the load bar size without a reference to this canvas.
     */
    public static int  loadBarSteps = 18;
    /**
     * Raised four steps between each image load in the constructor; static so the splash canvas
     * sees progress while this canvas is still being built.
     */
    public static int  loadProgress = 0;
    /**
     * Becomes true only as the last step of the constructor, after images, arrays and random
     * sources exist.
     */
    boolean ready = false;
	static boolean unusedFlag = false;
    static SettingsStore settingsStore;
    /**
     * One name per difficulty, indexed by difficulty-1, sized in the constructor before the stored
     * scores are read.
     */
    static String playerNames[];
    /**
     * Best score per difficulty, indexed like playerNames; qualifiesForHighScore compares the
     * current score against it.
     */
    int scores[];
    int difficultyCount = 3;
     /**
      * Set by qualifiesForHighScore to the level of a qualifying game and exposed through
      * getChosenDifficulty.
      */
     static int chosenDifficulty = 0;
    /**
     * 0 while aiming, 1 while the thrown dart animates; paint's play branch steps the animation
     * only in phase 1, and phase 2 just draws the game screen.
     */
    int throwPhase = 0;
    /**
     * Six per game; it also sizes thrownDarts when loadDarts runs. Both a throw and a timeout use
     * one up.
     */
    int dartsLeft = 6;
    Random rng; 
    Image    babeImage;
    int missTextIndices[];
    int bullTextIndices[];
    /**
     * resetGame fills its first five slots with a shuffle of 0 to 4, which picks the image for
     * each bull's eye in turn.
     */
    int shuffledOrder[];
    /**
     * Position in shuffledOrder, cycling 0 to 4 each time the player leaves a bull's eye reward
     * screen.
     */
    int babeIndex = 0;
    private String[][] messages;

    /**
     * Screen that Continue in the pause menu restores; it is written only when entering pause from
     * an unpaused screen.
     */
    int stateBeforePause = 4;
    int highScorePaints = 0;
    /**
     * Toggles between 0 and 1 on each bull's eye paint, so the strong vibration starts only on
     * every other such paint.
     */
    int vibraCounter = 0;

    // Sprites
    Sprite throwingDart;
    Sprite[] thrownDarts;
    int markerColumn = 18;
    int markerY = 11;
    /**
     * Vertical aim in board coordinates, kept between 1 and maxCrosshairY-2 by updateCrosshair.
     */
    int crosshairY = 1;
    int stepY = 1;
    int markerX = 37;
    int markerRow = 103;
    /**
     * Horizontal aim in board coordinates, kept between 1 and maxCrosshairX-2.
     */
    int crosshairX = 1;
    int stepX = 1;
    /**
     * Which aim moves: 1 vertical, 2 horizontal, 0 neither while a throw waits to be scored.
     * keyPressed advances it 1 then 2 then 0, and drawGameScreen sets it back to 1.
     */
    int aimAxis = 1;
    /**
     * Aim captured by the select key and passed to computeScore; reset to 0 once the throw is
     * scored.
     */
    int lockedX = 0;
    int lockedY = 0;
    /**
     * The last throw's points and where they float up from, shown while hitPopupTimer is below 10.
     */
    int lastScore;
    int lastScoreX;
    int lastScoreY;
    /**
     * Counts popup frames from 0 to 10; starting at 30 keeps the popup hidden until a throw is
     * scored.
     */
    int hitPopupTimer = 30;
    static int score = 0;
    /**
     * 1 from the second lock until the throw is scored; while it is 1 the countdown stops.
     */
    int throwPending = 0;
    /**
     * Darts thrown this game; thrownDarts[throwCount-1] is the dart that is currently landing.
     */
    int throwCount = 0;
    int spareCounter = 0;
    /**
     * Set to -4, 4 or 0 by the select key, depending on whether the aim lies left of, right of, or
     * on the screen centre line.
     */
    int throwOffsetX = 0;
    int throwOffsetY = 0;
    int impactX = 0;
    int impactY = 0;
    /**
     * Direction flag for vertical aim: negative moves the crosshair toward 1, otherwise away from
     * it.
     */
    int bounceY = 0;
    int bounceX = 0;
    /**
     * -1 while playing.
     */
    int gameOutcome = -1; // 1 = over, 2 = ending
    int tickCount = 0;
    int minutes = 0;
    int seconds = 0;
    int spareTimer = 0;
    /**
     * Seconds left for the current dart, reset to maxSeconds after each scored throw or timeout.
     */
    int secondsLeft = 10;
    int pending = 0;
    /**
     * Set to 10 for each of the three levels in resetGame.
     */
    int maxSeconds = 0;
    int hitResult = 0; //0 nothing, 1 missed, 2 hit, 3 end of turn

	/**
	 * Static sound and vibration switches, toggled on the settings screen and stored as 1 or 0
	 * under "settings" and "settingsVB".
	 */
	static boolean soundOn = true;
    static boolean vibraOn = true;
    String[] unusedStrings = new String[15];
	String[] unusedLabels = new String[20];
	
    /**
     * Screen position of the board's play area; adding it converts crosshair coordinates to screen
     * pixels.
     */
    int boardOffsetX;
    int boardOffsetY;
    /**
     * Upper aim limit in board coordinates; 81 keeps the crosshair inside the board image.
     */
    int maxCrosshairX;
    int maxCrosshairY;

    /**
     * Rotating positions (0 to 2) into missTextIndices and bullTextIndices, advanced when leaving
     * a reward screen.
     */
    int missTextIndex = 0;
    int bullTextIndex = 0;
    /**
     * Colour cycle counter for reward text, one step per paint.
     */
    int textColorPhase = 0;
    int helpPage = 0;
    int mode = 0;
    /**
     * Static; true while the game can be resumed, so help, controls, scores, settings and about
     * return to the pause menu (101) instead of the main menu (2).
     */
    static boolean paused = false;

    /**
     * Builds the canvas before it is shown. Stored scores and settings are read first so soundOn
     * and vibraOn are known before any screen draws. Images are then loaded in a fixed order with
     * progress updates in between.
     */
    public DartsCanvas(Darts midlet) {
        sound = new SoundManager(midlet);
        this.midlet = midlet;
        random = new Random();
        // Both arrays are sized to difficultyCount (3) here, before loadScores can write into
        // them.
        playerNames = new String[difficultyCount];
        scores = new int[difficultyCount];

        // Reading the saved scores
        settingsStore = new SettingsStore(this);
        // Scores load before settings; each setting is read by its store key.
        settingsStore.loadScores();

        // loading stored settings
        settingsStore.loadSetting("settings");
        settingsStore.loadSetting("settingsVB");
        
        try {

            // Both hooks run before images load and before key codes are read; here they are
            // empty.
            onInit();
			onCreate();
            upKey = getKeyCode(UP);
            downKey = getKeyCode(DOWN);

            // The off-screen image exists only when isDoubleBuffered reports true; paint then
            // draws into it and copies it to the screen at the end.
            if (isDoubleBuffered()) {
                backBuffer = Image.createImage(width, height);
            }
            
            //logo pic
            if(logoImage == null) {
                // A field already holding an image is kept, so the load runs only when the field
                // is still null.
                logoImage = Image.createImage("/INDIAGAMES.png");
            }

            // Each step raises loadProgress and asks the splash canvas to repaint, so its bar
            // moves between image loads.
            for(int i=0; i<4; i++)
            {
                loadProgress++;
                midlet.splashCanvas.repaint();
            }

            // title screen pic
            if(titleImage == null) {
                titleImage = Image.createImage("/titletext.png");
            }

            for(int i=0; i<4; i++)
            {
                loadProgress++;
                midlet.splashCanvas.repaint();
            }
           
            if(menuBabeImage == null) {
                menuBabeImage = Image.createImage("/menubabe.png");
            }
            
            for(int i=0; i<4; i++)
            {
                loadProgress++;
                midlet.splashCanvas.repaint();
            }
            
            if(boardImage == null) {
                boardImage = Image.createImage("/board.png");
            }

            for(int i=0; i<4; i++)
            {
                loadProgress++;
                midlet.splashCanvas.repaint();
            }
            for(int i=0; i<4; i++)
            {
                loadProgress++;
                midlet.splashCanvas.repaint();
            }

          
        } catch (Exception e) {
            // A failed load is printed, and the loads after it in the block are skipped; the
            // constructor still goes on and sets ready.
            System.out.println("Error loading title images " + e);
        }

        // A second random source, used by resetGame for shuffles and message picks;
        // updateCrosshair uses random.
        rng = new Random();
        bullTextIndices = new int[3];
        missTextIndices = new int[3];
        
        // Six slots; resetGame fills only the first five.
        shuffledOrder = new int[6];
        messages = new String[6][2];        
        // Set last, after the arrays that resetGame and drawBabeScreen index.
        ready = true;
    }

	/**
	 * Every paint raises frameCount, draws the screen for the current state into backBuffer when
	 * it exists, and copies that image to the screen last. Several branches change state or call
	 * repaint, so the next paint shows the next screen.
	 */
	protected void paint(Graphics g) {
        frameCount++;
        Graphics savedGraphics = g;
        // From here on g draws into the off-screen image if there is one; savedGraphics still
        // points at the screen.
        if (backBuffer != null) g = backBuffer.getGraphics();

        switch (state) {

            case 1:
                // TITLE SCREEN
                if (soundOn) {
                    try {
                        // Called on each title paint while sound is on.
                        sound.playBackground();
                    } catch (Exception e) {
                        System.out.println("erre "+e);
                    }
                }
                drawTitle(g);
                break;
            case 2:
                // MENU
				sound.stopAll();
                // Sound is stopped on each main menu paint before drawing.
                drawMainMenu(g);
                break;
            case 4:
                // NORMAL GAME
                if (throwPhase == 0 && keyBusy == 0) {
                    // Idle aiming: frameCount restarts at 1 so the throw cutoff below counts from
                    // the last idle frame.
                    frameCount = 1;
                    drawGameScreen(g);
                }
                else if (throwPhase == 2) {
                    // Phase 2 draws the game without stepping any animation.
                    drawGameScreen(g);
                }
                else {
                    // Together with the raise at the top of paint, each throw paint adds 2 to
                    // frameCount.
                    frameCount++;

                    switch (throwPhase) {

                        // The dart shows image 0, 1, 2, 3 on four paints in a row, with the hit
                        // sound and a short vibration after the first. On the fourth paint it is
                        // moved onto the landed dart slot and phase returns to 0.
                        case 1:
                            throwingDart.draw(g, dartImages, Graphics.TOP | Graphics.LEFT);
                            // Tracks the crosshair on screen: board coordinates plus the board
                            // offset.
                            throwingDart.x = crosshairX+boardOffsetX;
                            throwingDart.y = crosshairY+boardOffsetY;

                            if (throwingDart.getImageIndex() == 0) {
                                throwingDart.setImageIndex(1);

                                if (soundOn) {
                                    try {
                                        sound.playHit();
                                    } catch (Exception e) {
                                        System.out.println("Exception " + e);
                                    }
                                }
                                if (vibraOn) {
                                    DeviceControl.startVibra(40, 50); // strength, duration
                                }
                            }
                            else if (throwingDart.getImageIndex() == 1) {
                                throwingDart.setImageIndex(2);
                            }
                            else if (throwingDart.getImageIndex() == 2) {
                                throwingDart.setImageIndex(3);
                            }
                            else if (throwingDart.getImageIndex() == 3) {

                                // Guard for throwCount 0, when there is no landed slot to fill.
                                if (throwCount-1 >= 0) {
                                    // Scale 1 marks a dart as visible; drawGameScreen draws only
                                    // darts with scale 1.
                                    thrownDarts[throwCount-1].scale = 1;
                                    thrownDarts[throwCount-1].x = crosshairX+boardOffsetX;
                                    thrownDarts[throwCount-1].y = crosshairY+boardOffsetY;
                                    thrownDarts[throwCount-1].setImageIndex(3);
                                    thrownDarts[throwCount-1].draw(g, dartImages, Graphics.VCENTER | Graphics.HCENTER);
                                    throwingDart.scale = 0;
                                    // The flying dart is hidden (scale 0) and moved to 128,128,
                                    // the far corner of the 128-pixel screen the drawing code
                                    // assumes.
                                    throwingDart.x = 128;
                                    throwingDart.y = 128;
                                    throwingDart.setImageIndex(0);
                                    
                                    if (soundOn) {
                                        try {
                                            sound.playThrow();
                                        } catch (Exception e) {
                                            System.out.println("Error is "+e);
                                        }
                                    }
                                }
                                // Back to phase 0 lets drawGameScreen score the pending throw on
                                // the next paint.
                                throwPhase = 0;
                            }
                            drawGameScreen(g);
                            break;
                    }

                    // Cutoff: starting from frameCount 1, ten throw paints of +2 give 21, so the
                    // phase is forced back to aiming after ten paints. A normal four-paint throw
                    // ends well before that.
                    if (frameCount > 20) {
                        throwPhase = 0;
                        frameCount = 1;
                    }
                }
            	break;	
			// timer, left at 0 by drawGameScreen, counts game over paints; at 35 the high score
			// check runs once and timer restarts at 1.
			case 6:
            	// GAME OVER
                timer++;

				if (timer>=35) {
					timer = 1;
			
	                // Returns 1 or 0, so only these two branches are possible.
	                int qualifies = qualifiesForHighScore();

	                //results in 1 if player qualifies for high scores
					if (qualifies == 1)
					{
						// Keeping name entry box empty
						// each time
						SettingsStore.playerName = "";
						state = 10;
					}
					else if (qualifies == 0) { // doesn't qualify
						// Without a qualifying score the level drops to 1 and the game state is
						// cleared before the main menu shows.
						difficulty = 1;
						resetGame();	
						menuIndex = 1;
						state = 2;
					}
                
				}
				drawGameOver(g);
				break;
        	// showNameEntry is called on each paint while the state stays 10.
        	case 10:
            	// HIGH SCORES-- Details Entry Screen
            	midlet.showNameEntry();
       			break;
        	case 12:
	            // HELP PAGE 1
	            helpPage = 0;
            	// Page 0 carries the More and Menu labels; select moves to state 13.
            	drawHelp(g);
            	break;
	        // 13 falls through to 22, so both draw the second help page.
	        case 13:

	        case 22:
	            //HELP PAGE 2  
	           	helpPage = 1;
           		drawHelp(g);
           		break;
		        // 21, 31 and 51 all fall through to the controls screen.
		        case 21:

		        case 31:

		        case 51:
				//CONTROLS
                drawControls(g);
				break;
        	// highScorePaints is set to 0 whenever this screen is entered and then counts paints,
        	// so the music starts only on the first paint.
        	case 61:
            	//HIGH SCORES
                if(highScorePaints == 0) {
                	try {
                		if(soundOn == true){
                			sound.playHall();
                		}
                	} catch (Exception e) {
                  		System.out.println("erre "+e);
                  	}
                }
                highScorePaints++;
	            drawHighScores(g);
            	break;

	        case 62:
	            // ABOUT PAGE
	            mode = 0;
	            // mode is set before drawing, 0 here and 1 for state 63.
	            drawAbout(g);
	            break;

	        case 63:
				// ABOUT PAGE
	            mode = 1;
	            drawAbout(g);
                break;
            
        	case 99:
            	// DIFFICULTY MENU
				drawDifficultyMenu(g);
				break;
            case 101:
                // PAUSE
                drawPauseMenu(g);
                break;
            // Only miss (1) and bull's eye (2) results draw a reward; any other hitResult leaves
            // the back buffer as it was.
            case 111:
	            // REWARD SCREEN
                if (hitResult == 1) {
                    drawBabeScreen(g, 1);
                }
                else if (hitResult == 2) {
                    drawBabeScreen(g, 2);
                }
                break;

        	case 199:
	            //SETTINGS SCREEN
				drawSettings(g);
				break;

        	case 1212:
            // Short delay so the board paints before the reward screen
                waitBriefly();
                // The board image is released before the reward image loads; the select key in
                // state 111 reloads it.
                boardImage = null;
                // The reward screen is entered through an explicit repaint rather than waiting for
                // the next paint request.
                state = 111;
                repaint();
				break;
		}        
        // g differs from savedGraphics only when backBuffer exists, so the copy runs only for the
        // off-screen path.
        if (g != savedGraphics) savedGraphics.drawImage(backBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Loads the dart frames and builds the sprites; it runs when leaving the title screen, and
	 * resetGame needs thrownDarts and throwingDart to exist first.
	 */
	void loadDarts() { 
	    dartImages = new Image[5];
	    try {
	        dartImages[0] = Image.createImage("/dart2.png");
	        // Slots 0 and 1 hold the same image, so the first two animation frames look alike.
	        dartImages[1] = dartImages[0];
	        dartImages[2] = Image.createImage("/dart3.png");
	        dartImages[3] = Image.createImage("/dart4.png");
	        dartImages[4] = Image.createImage("/dart5.png");
	        // Sprite size comes from frame 0, so every frame is treated as that size.
	        throwingDart = new Sprite(5, dartImages[0].getWidth(), dartImages[0].getHeight());
	        throwingDart.scale = 0;
            
	        // The array is sized by dartsLeft at call time, 6 when called from the title screen.
	        thrownDarts = new Sprite[dartsLeft];

	        for (int i = 0; i < dartsLeft; i++) {
	            thrownDarts[i] = new Sprite(5, dartImages[0].getWidth(), dartImages[0].getHeight());
	            thrownDarts[i].scale = 0;
	        }
        
	    } catch (Exception e) {
	        // If any image fails, the method returns silently and sprites not yet built stay null.
	        return;
	    }
	}
    
	/**
	 * Starts a new game at the current difficulty: shuffles the reward image order, picks message
	 * rows, and resets aim, clock, score and sprites. loadDarts must have run first.
	 */
	void resetGame() {   	
        int random;
        int placed = 0;
        int noRepeat = 0;
        int arrIndex = 0;
        // Every slot starts at 10, a value the draws (0 to 4) can never match, so the first draw
        // is always kept.
        int values[] = new int[5];  
        for(int i = 0; i < 5; i++) {
            values[i] = 10;
        }
        initMessages();
                
        // Draws again until five distinct values are kept. Example: draws 3, 3, 1 keep 3, reject
        // the second 3, then keep 1.
        while(placed != 5) {
          // The unsigned shift already makes the value non-negative, so % 5 yields 0 to 4.
          random = Math.abs(rng.nextInt()>>>1) % 5;
          // A rejected draw is written here too, and the next draw overwrites it, because placed
          // does not advance.
          shuffledOrder[placed] = random;
          for(int i = 0; i < 5; i++) {
            if(values[i] == shuffledOrder[placed]) {
              noRepeat = 1;
              break;
            }
            else {
              noRepeat = 0;
            }
          }
          // noRepeat holds the result of the scan over values, 1 if the draw was already kept.
          if(noRepeat == 0) {
            values[arrIndex] = shuffledOrder[placed];
            arrIndex++;
            placed++;
          }
        }
        
        // Bull texts pick message rows 0 or 1 and miss texts rows 3 or 4. Three picks each are
        // cycled by bullTextIndex and missTextIndex.
        for (int k = 0; k <= 2; k++) {   
          bullTextIndices[k] = Math.abs(rng.nextInt()>>>1) % 2;    
        }
            
        for (int k = 0; k <= 2; k++) {   
          missTextIndices[k] = 3 + Math.abs(rng.nextInt()>>>1) % 2;    
        }
             
        // Clears any result left from the last game so the play screen starts without a banner.
        hitResult = 0; 
        dartsLeft = 6;
        keyBusy = 0;
        lockedX = 0;
        lockedY = 0;
        lastScore = 0;
        lastScoreX = 0;
        lastScoreY = 0;
        hitPopupTimer = 30;

        // Board geometry: the play area begins 28 pixels right and 9 down, and aim runs up to 81.
        boardOffsetX = 28;
        boardOffsetY = 9;
        maxCrosshairX = 81;
        maxCrosshairY = 81;
        markerColumn = 18;
        markerY = boardOffsetY;
        crosshairY = 1;
        stepY = 1;
        markerX = boardOffsetX;
        // Markers are drawn one row below this, at y 103.
        markerRow = 102;
        crosshairX = 1;
        stepX = 1;
        aimAxis = 1;

        lockedX = 0;
        lockedY = 0;

        score = 0;
        throwCount = 0;
        gameOutcome = -1;
        bounceY = 0;
        bounceX = 0;
        tickCount = 0;
        minutes = 0;
        seconds = 0;

        // Every level gets 10 seconds per dart; levels differ in speed and score multiplier
        // instead.
        switch (difficulty) {
            case 1:
                maxSeconds = 10;
                break;

            case 2:
                maxSeconds = 10;
                break;

            case 3:
                maxSeconds = 10;
                break;
        }
        secondsLeft = maxSeconds;
        throwPending = 0;
        pending = 0;
        throwPhase = 0;
        frameCount = 1;
        throwOffsetX = 0;
        throwOffsetY = 0;
        impactX = 0;
        impactY = 0;
        bounceY = 0;
        bounceX = 0;
        tickCount = 0;
        minutes = 0;
        seconds = 0;
        spareTimer = 0;

        // dartsLeft has just been reset to 6, matching the array size loadDarts used.
        for (int i = 0; i < dartsLeft; i++) {
            thrownDarts[i].x = 128;
            thrownDarts[i].y = 128;
            thrownDarts[i].scale = 0;
            thrownDarts[i].setImageIndex(0);
        }

        throwingDart.scale = 0;
        throwingDart.x = 128;
        throwingDart.y = 128;
        timer = 0; 
        // Requests garbage collection after the old game's state is dropped.
        System.gc();
    }


    /**
     * Draws one play frame and runs the game rules: clock, aim movement, result banners, scoring,
     * timeouts and the end of the game. It is called from paint every play frame, and state
     * changes made here take effect on the next paint.
     */
    public void drawGameScreen(Graphics g) {

        // The move to game over waits until no dart is in flight, so the last throw animation
        // finishes first.
        if (gameOutcome == 1 && throwPhase == 0) {
            state = 6;
        }
        else {
            if (state == 4) {
                tickCount++;

                // The clock counts drawGameScreen calls, not real time. Every tenth call is one
                // second, so its speed follows the repaint rate. secondsLeft drops only while no
                // thrown dart waits to be scored.
                if (tickCount%10 == 0) {
                    seconds++;

                    if(throwPending==0){
                        secondsLeft--;
                    }

                    if (seconds >= 60) {
                        minutes++;
                        seconds = 0;
                    }
                }

                // The board image is drawn at the origin; all later play drawing lies on top of
                // it.
                g.drawImage(boardImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                // Moves the active aim axis and draws both markers.
                updateCrosshair(g);

                // Only darts that have landed (scale 1) are drawn; slots not yet thrown stay
                // hidden.
                for (int i = 0; i < throwCount; i++) {

                    if (thrownDarts[i].getScale() == 1) {
                        thrownDarts[i].draw(g, dartImages, Graphics.HCENTER | Graphics.VCENTER);
                    }
                }

                g.setColor(0, 0, 0);
                g.setFont(Font.getFont(0, 0, 8));       

                if (throwingDart.getScale() == 1) {
                    throwingDart.draw(g, dartImages, Graphics.HCENTER | Graphics.VCENTER);
                }
                g.setColor(140, 223, 239);

                // bar grows as the darts are used up
                switch (dartsLeft) {

                    // Width in pixels for each count: 5 left gives 15, 3 gives 45, 0 gives 87; at
                    // 6 no bar is drawn.
                    case 0:
                    g.fillRect(36, 115, 87, 10);
                    break; 

                    case 1:
                    g.fillRect(36, 115, 75, 10);
                    break; 

                    case 2:
                    g.fillRect(36, 115, 60, 10);
                    break; 

                    case 3:
                    g.fillRect(36, 115, 45, 10);
                    break; 

                    case 4:
                    g.fillRect(36, 115, 30, 10);
                    break; 

                    case 5:
                    g.fillRect(36, 115, 15, 10);
                    break; 
                }           

                g.setColor(0, 0, 0);

                //total score that increments every time dart hits board
                g.drawString("" + score, 6, 116, Graphics.TOP | Graphics.LEFT);
                g.setColor(255, 255, 255);

                //seconds / timer that decrements as player tries to hit target
                g.drawString(" " + secondsLeft, 10, 98, Graphics.TOP | Graphics.LEFT);

                // MISSED IT!
                if (hitResult == 1) {
                    // Miss banner: state 1212 makes the next paint pause briefly and open the
                    // reward screen. Aim restarts on the vertical axis at 1,1.
                    g.setColor(0, 0, 0);
                    g.fillRoundRect(44, 38, 65, 22, 6, 6);					
                    g.setColor(44,158,252);
                    g.fillRoundRect(46, 40, 61, 18, 6, 6);
                    g.setColor(0, 0, 0);
                    g.setFont(Font.getFont(0, 1, 8));
                    g.drawString("MISSED IT", 53, 45, Graphics.TOP | Graphics.LEFT);
                    // Only the state changes here; the banner stays in this frame's buffer.
                    state = 1212;

                    if (soundOn) {
                        try {
                            sound.playZoop();
                        } catch (Exception e) {
                            System.out.println("the error is "+e);
        				}
    				} 
    				lockedX = 0;
    				lockedY = 0;
    				crosshairY = 1;
    				crosshairX = 1;
    				aimAxis = 1; 
    				// Requests the paint that carries out the 1212 step.
    				repaint();
    			}
    			else if (hitResult == 2) {

        			// hitResult 2 comes from computeScore when the locked aim lies within the
        			// bull's eye.
        			g.setColor(0, 0, 0);
        			g.fillRoundRect(44, 38, 65, 22, 6, 6);
        			g.setColor(44, 158, 252);
        			g.fillRoundRect(46, 40, 61, 18, 6, 6);
        			g.setColor(0, 0, 0);
        			g.setFont(Font.getFont(0, 1, 8));
        			g.drawString("BULL'S EYE", 50, 45, Graphics.TOP | Graphics.LEFT);

        			if (soundOn) {
            			sound.playBull();
        			}

                    //Vibrate phone
                    if (vibraOn && vibraCounter == 0) {
                        // Arguments are strength and duration, stronger and longer than the
                        // landing vibration.
                        DeviceControl.startVibra(95, 350); // strength, duration
                        vibraCounter++;
                    }
                    else {
                        vibraCounter = 0;
                    }

                    // Babe Screen
                    state = 1212;
                    repaint();
                }
            }

            // Time is up: the dart counts as a miss
            if (secondsLeft <= 0 && throwPending == 0 && throwPhase == 0 && gameOutcome != 2) {
                hitResult = 1;
                timer = 1;
                secondsLeft = maxSeconds;
                // A timeout uses up a dart just as a throw does.
                dartsLeft--;

                // With the last dart gone, the game moves to ending, with result 3 and the delay
                // timer running.
                if (dartsLeft <= 0 && gameOutcome != 2 && throwingDart.scale == 0) {
                    frameCount = 1;
                    timer = 1;
                    hitResult = 3;
                    gameOutcome = 2; // game ending
                }
                throwPending = 0;
            }
            else if ((secondsLeft > 0 && secondsLeft <= maxSeconds && throwPending == 1 && throwPhase == 0 && gameOutcome != 2)) {
                // A landed throw with time left scores by ring and seconds left, so faster throws
                // score more. Example: difficulty 2, squared distance 50 (ring 17 to 64, factor
                // 6), 7 seconds left gives 2*6*7 = 84.
                score += computeScore(lockedX, lockedY, secondsLeft);
                lastScore = computeScore(lockedX, lockedY, secondsLeft);
                lastScoreX = lockedX;
                lastScoreY = lockedY;
                // Starts the floating score popup from the locked aim point.
                hitPopupTimer = 0;

                secondsLeft = maxSeconds;
                throwPending = 0;
                lockedX = 0;
                lockedY = 0;

				crosshairY = 1;
				crosshairX = 1;
				aimAxis = 1;
			}
			// The popup climbs 2 pixels a frame for 10 frames, then hides.
			if (hitPopupTimer< 10) {
				hitPopupTimer++;
				lastScoreY -= 2;
				g.setColor(255, 255, 255);
				g.drawString("" + lastScore, lastScoreX + 10, lastScoreY, Graphics.TOP | Graphics.LEFT);
            }
    		// When the last dart is thrown it is scored here: once gameOutcome is 2, the
    		// pending-throw branch above no longer runs. After a normal score the locked values
    		// are 0,0, which are far from the centre and add 0.
    		if (dartsLeft <= 0 && gameOutcome != 2) {
                timer = 1;
                hitResult = 3;
                gameOutcome = 2;
                score += computeScore(lockedX, lockedY, secondsLeft);
        	}
            // Short delay after a throw result
        	if (timer >= 1) { 
				// Once set to 1, three more calls bring timer to 4, when the result clears. An
				// ending game is switched to over (1) by one branch or the other, and the next
				// call with no dart in flight moves to state 6.
				timer++;
    
				if (timer >= 4) {

					if (hitResult == 3) {
                        gameOutcome = 1;
    					timer = 1;
    					hitResult = 0;
					}
					
					throwPhase = 0;
					timer = 0;
					hitResult = 0;

					// Covers an ending game whose hitResult was changed from 3, for example by a
					// bull's eye on the last dart.
					if (gameOutcome == 2) {
                        gameOutcome = 1;
    					hitResult = 3;
    					timer = 1;
					}
				}
			}
    	}
	}


	/**
	 * Scores one throw from its locked aim. Squared distance from the centre (41,41) picks a ring,
	 * and the ring factor (10, 6, 5, 4, 3, 2, 1 or 0) times difficulty times seconds left gives
	 * the points.
	 */
	int computeScore(int x, int y, int time) {
    int centerX = 41;
    int centerY = 41;
    // Squared distance avoids a square root; the bounds are squares of radii 4, 8, 14, 19, 24, 30
    // and 35.
    int distance = (centerX - x) * (centerX - x) + (centerY - y) * (centerY - y);

    // A bull's eye also sets hitResult and starts the delay timer as side effects. Example: aim
    // 44,43 gives 9+4 = 13, and at difficulty 3 with 8 seconds left that is 3*10*8 = 240.
    if (distance >= 0 && distance <= 16) {

        hitResult = 2;
        timer = 1;
        return difficulty * 10 * time;
    	}

	    else if (distance > 16 && distance <= 64) {
	        return difficulty * 6 * time;
    	}

    	else if (distance > 64 && distance <= 196) {
        	return difficulty * 5 * time;
    	}

	    else if (distance > 196 && distance <= 361) {
	        return difficulty * 4 * time;
	    }

	    else if (distance > 361 && distance <= 576) {
	        return difficulty * 3 * time;
    	}

    	else if (distance > 576 && distance <= 900) {
        	return difficulty * 2 * time;
    	}

    	else if (distance > 900 && distance <= 1225) {
        	return difficulty * 1 * time;
    	}

	    else if (distance > 1225) {
        	return 0;
    	}
	    // Squared distance is never negative, so the branches above cover every value and this
	    // line is not reached.
	    return 0;
	}


    //Controls the oscillation of the crosshairs
    void updateCrosshair(Graphics g) {
        // Speed per paint is 3, 5 or 7 by level, plus a jitter of 0 to 4.
        int speed = 0;

        switch (difficulty) {

            case 1:
            speed = 3;
            break;

            case 2:
            speed = 5;
            break;

            case 3:
            speed = 7;
            break;
        }
        // Uses random rather than rng; the unsigned shift keeps the value non-negative, so the
        // jitter is 0 to 4.
        int jitter = (random.nextInt()>>>1) % 5;
	    // Aim freezes while a dart flies or the game is ending, but the markers below are still
	    // drawn.
	    if (throwPhase == 0 && gameOutcome != 2) {
    	    switch (aimAxis) {

                case 1:
    	        if (bounceY < 0){
    	            stepY = -(speed+jitter);
        	    }
                else{
        	    	stepY = speed+jitter;
    	    	}
	            crosshairY += stepY;

	            // Example: difficulty 3, crosshairY 78, step 7+2 gives 87, above 80, so it is
	            // clamped to 79 and turns upward on the next paint.
	            if (crosshairY > maxCrosshairY-1) {
	                crosshairY = maxCrosshairY-2;
	                bounceY = -2;
	            }
                else if (crosshairY < 1) {
	                crosshairY = 1;
	                bounceY = 1;
	            }
                break;

                case 2:
	            if (bounceX < 0) {
                	stepX = -(speed+jitter);
            	}
                else{
	                stepX = speed+jitter;
                }
	            crosshairX += stepX;

	        	// Horizontal aim uses the same bounce but a lower turn point, so it never exceeds
	        	// maxCrosshairX-2.
	        	if (crosshairX > maxCrosshairX-2) {
	            	crosshairX = maxCrosshairX-2;
	            	bounceX = -1;
	        	}
	            else if (crosshairX < 1) {
	                crosshairX = 1;
 	                bounceX = 1;
	            }
                break;
      		}
	    }
        // The two markers sit at fixed edges: one at column markerColumn following Y, one at row
        // markerRow+1 following X. The board offsets convert crosshair coordinates to screen
        // coordinates.
        markerY = crosshairY+boardOffsetY-2;
        // The offsets of -2 and +8 line the 5-pixel markers up with the crosshair.
        markerX = crosshairX+boardOffsetX+8;

        g.setColor(255, 255, 0);
        // The vertical marker is a 5 by 2 bar at the fixed column; the horizontal one is 2 by 5 at
        // the fixed row.
        g.fillRect(markerColumn, markerY, 5, 2);
        g.fillRect(markerX, markerRow + 1, 2, 5);
	}
	   
	public void drawTitle(Graphics g) {
        g.setColor(156,32,239);
        g.fillRect(0, 0, width, height);

        // DirectGraphics is used only to draw the menu image mirrored.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        
        //board in background
        g.setClip(26, 23+1, 83, 83);
		// The clip limits the board to an 83-pixel square behind the title, and the next line
		// restores the full clip.
		g.drawImage(boardImage, -9, 17, Graphics.TOP | Graphics.LEFT);
 	    g.setClip(0,0,width,height);
                
        g.drawImage(titleImage, 32, 10, Graphics.TOP | Graphics.LEFT);  //title - DARTS & DOLLS
        
        // mirrored menu image
        dg.drawImage(menuBabeImage, -9, -2, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
         
        // Drawn after the mirrored image so the logo stays on top.
        g.drawImage(logoImage, 69, 4, Graphics.TOP | Graphics.LEFT);  // logo
        g.setFont(Font.getFont(0, 0, 8));  
        g.setColor(255,255,204);
        g.drawString("Next",4,height-11, Graphics.TOP | Graphics.LEFT);
        drawBorder(g);
	}


    /**
     * Clears paused, so screens opened from here return to the main menu. Each item is drawn in
     * white, a rounded rectangle in white covers the selected row, and that label is drawn again
     * in a dark colour on top.
     */
    public void drawMainMenu(Graphics g) {
    	paused = false;
        clearScreen(g);
	    // Right-aligned on a 128-pixel width with 8 pixels off the right edge.
	    g.drawImage(menuBabeImage, (128 - menuBabeImage.getWidth()) + 8, 0, Graphics.TOP | Graphics.LEFT);

    	int itemRectWidth = 80;
    	int itemRectHeight = 13;
    	int startX = 10;
    	int startY = 10;
    	int lineHeight = 13;

    	// List items
    	g.drawString("New game", startX, startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
    	g.drawString("Help", startX, startY + (lineHeight *1), Graphics.TOP | Graphics.LEFT);
    	g.drawString("Game controls", startX, startY + (lineHeight * 2), Graphics.TOP | Graphics.LEFT);
    	g.drawString("High scores", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);
    	g.drawString("Settings", startX, startY + (lineHeight * 4), Graphics.TOP | Graphics.LEFT);
		g.drawString("About", startX, startY + (lineHeight * 5), Graphics.TOP | Graphics.LEFT);
		g.drawString("Exit", startX, startY + (lineHeight * 6), Graphics.TOP | Graphics.LEFT);

    	// Selection Rect
    	g.fillRoundRect(startX - 5, startY + (lineHeight * (menuIndex - 1)) - 2, itemRectWidth, itemRectHeight, 5,5);
    	// Highlight row top is 10 + 13*(menuIndex-1) - 2; for menuIndex 4 it is 47.
    	g.setColor(11, 31, 1);

    	switch (menuIndex) {

	        case 1:
	            g.drawString("New game", startX,startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
	            break;
        
        	case 2:
        	    g.drawString("Help", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
            	break;
        
        	case 3:
            	g.drawString("Game controls", startX, startY + (lineHeight*2), Graphics.TOP | Graphics.LEFT);
            	break;
        
        	case 4:
            	g.drawString("High scores", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT); 
            	break;
                
        	case 5:
        	    g.drawString("Settings", startX, startY + (lineHeight * 4), Graphics.TOP | Graphics.LEFT);
           		break;
            
        	case 6:
        	    g.drawString("About", startX, startY + (lineHeight * 5), Graphics.TOP | Graphics.LEFT);
        	    break;
                 
        	case 7:
                g.drawString("Exit", startX, startY + (lineHeight * 6), Graphics.TOP | Graphics.LEFT);
                break;            
    	}            	
        g.setColor(255, 255, 204);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString("Select",4,height-11, Graphics.TOP | Graphics.LEFT);
        drawBorder(g);
	}


	// Difficulty Popup Menu
	public void drawDifficultyMenu(Graphics g)
	{
		// Rows start one lineHeight down to leave room for the title, so row y is 10 +
		// 15*menuIndex with no -1. Example: Medium (2) draws at 40 and its highlight at 38.
		clearScreen(g);

		// Draw the stuff
        int startX = 10;
        int startY = 10;
        int lineHeight = 15;
        int itemRectWidth = 100;
        int itemRectHeight = 13;
		g.drawString("Difficulty level", 30, 8, Graphics.TOP | Graphics.LEFT);

		// List items
		g.drawString("    Easy", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
		g.drawString("    Medium", startX, startY + (lineHeight * 2), Graphics.TOP | Graphics.LEFT);
		g.drawString("    Hard", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);

		// Selection Rect
		g.fillRoundRect(startX - 2, startY + (lineHeight * menuIndex) - 2, itemRectWidth, itemRectHeight, 5,5);
		// Switched to dark after the white highlight so the selected label shows on it.
		g.setColor(11, 31, 1);

		switch (menuIndex)
		{
			case 1:
				g.drawString("    Easy", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
				break;

			case 2:
				g.drawString("    Medium", startX, startY + (lineHeight * 2), Graphics.TOP|Graphics.LEFT);
				break;

			case 3:
				g.drawString("    Hard",startX,startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);
				break;
		}
        g.setColor(255, 255, 204);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString("Select",4, height - 11, Graphics.TOP | Graphics.LEFT);
		g.drawString("Back",width - 28,height-11, Graphics.TOP | Graphics.LEFT);
		drawBorder(g);
	}

	/**
	 * Rows start at y 35 below the title; the sound and vibra labels follow the current switches,
	 * so a toggle shows on the next paint.
	 */
	public void drawSettings(Graphics g)
	{
		// Draw the stuff
        clearScreen(g);

		g.drawString("Settings", 40, 10, Graphics.TOP | Graphics.LEFT);

    	int startX = 10;
    	int startY = 35;
    	int lineHeight = 15;
    	int itemRectWidth = 100;
    	int itemRectHeight = 13;

    	// List items

		if (soundOn) {
    		// The leading spaces indent labels inside the highlight, which starts at startX here.
    		g.drawString("    Sound on ",startX,startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
		}
		else {
		    g.drawString("    Sound off", startX, startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
		}
		if (vibraOn) {
		    g.drawString("    Vibra on", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
		}
		else {
    	    g.drawString("    Vibra off", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
		}
		g.drawString("    Reset High scores", startX, startY + (lineHeight * 2), Graphics.TOP | Graphics.LEFT);
		g.drawString("    Menu", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);

    	// Selection Rect
    	g.fillRoundRect(startX,  startY + (lineHeight * (menuIndex - 1)) - 2, itemRectWidth + 8, itemRectHeight, 5, 5);
    	// The highlight is 108 pixels wide to fit the longest label, "Reset High scores".
    	g.setColor(11, 31, 1);

    	switch (menuIndex)
    	{
        	case 1:
        	    if (soundOn) {
        	        g.drawString("    Sound on", startX, startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
	            }
        	    else {
           		    g.drawString("    Sound off", startX, startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
        		}
           		break;

        	case 2:
        	    if (vibraOn) {
        	        g.drawString("    Vibra on", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
            	}
            	else {
            	    g.drawString("    Vibra off", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
            	}
            	break;

        	case 3:
        	    g.drawString("    Reset High scores", startX, startY + (lineHeight * 2), Graphics.TOP | Graphics.LEFT);
            	break;

        	case 4:
        	    g.drawString("    Menu", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);
        	    break;
    	}

    	g.setColor(255, 255, 204);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString("Select", 4, height - 11, Graphics.TOP | Graphics.LEFT);
		drawBorder(g);
	}


    /**
     * Same layout as the main menu with eight items; Continue comes first, so every other item
     * sits one row lower than on the main menu.
     */
    public void drawPauseMenu(Graphics g)
    {
        clearScreen(g);
        // The pause entry points reload menuBabeImage before this screen shows, because starting a
        // game releases it.
        g.drawImage(menuBabeImage, (128 - menuBabeImage.getWidth()) + 8, 0, Graphics.TOP | Graphics.LEFT);

        // Draw the stuff
        int startX = 10;
        int startY = 10;
        int lineHeight = 13;
        int itemRectWidth = 80;
        int itemRectHeight = 13;

        // List items
        g.drawString("Continue", startX, startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
        g.drawString("New game", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
        g.drawString("Help", startX, startY + (lineHeight * 2), Graphics.TOP | Graphics.LEFT);
		g.drawString("Game controls", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);
        g.drawString("High scores", startX, startY + (lineHeight * 4), Graphics.TOP | Graphics.LEFT);
		g.drawString("Settings", startX, startY + (lineHeight * 5), Graphics.TOP | Graphics.LEFT);
		g.drawString("About", startX, startY + (lineHeight * 6), Graphics.TOP | Graphics.LEFT);
		g.drawString("Exit", startX, startY + (lineHeight * 7), Graphics.TOP | Graphics.LEFT);


        // Selection Rect
        g.fillRoundRect(startX - 5, startY + (lineHeight * (menuIndex - 1)) - 2, itemRectWidth, itemRectHeight,5,5);
        // Highlight row top is 10 + 13*(menuIndex-1) - 2, up to 99 for Exit (8).
        g.setColor(11, 31, 1);

        switch (menuIndex)
        {
            case 1:
                g.drawString("Continue", startX, startY + (lineHeight * 0), Graphics.TOP | Graphics.LEFT);
                break;

            case 2:
                g.drawString("New game", startX, startY + (lineHeight * 1), Graphics.TOP | Graphics.LEFT);
                break;

            case 3:
                g.drawString("Help", startX, startY + (lineHeight * 2) , Graphics.TOP | Graphics.LEFT);
                break;

            case 4:
                g.drawString("Game controls", startX, startY + (lineHeight * 3), Graphics.TOP | Graphics.LEFT);
                break;

            case 5:
                g.drawString("High scores", startX, startY + (lineHeight * 4), Graphics.TOP | Graphics.LEFT);
                break;

            case 6:
                g.drawString("Settings", startX, startY + (lineHeight * 5), Graphics.TOP | Graphics.LEFT);
                break;

            case 7:
                g.drawString("About", startX, startY + (lineHeight * 6), Graphics.TOP | Graphics.LEFT);
                break;

            case 8:
                g.drawString("Exit", startX, startY + (lineHeight * 7), Graphics.TOP | Graphics.LEFT);
                break;
        }

        g.setColor(255, 255, 204);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString("Select",4,height-11, Graphics.TOP | Graphics.LEFT);
        drawBorder(g);
    }


	/**
	 * Lists one row per difficulty from playerNames and scores. The first row sits 15 below the
	 * header and later rows 20 apart: 31+15 = 46, then 66, then 86.
	 */
	public void drawHighScores(Graphics g)
	{
		clearScreen(g);

		g.drawString("High scores", 40, 10, Graphics.TOP | Graphics.LEFT);

    	// List items
    	int offsetY = 25;
    	int ySpacing = 15;
    	int xStart = 10;

    	g.setFont(Font.getFont(0, 0, 8));

    	String level = "";

        g.drawString("Level     Name   Score", xStart, offsetY, Graphics.TOP | Graphics.LEFT);

    	offsetY += 6;

    	for (int i = 0; i < difficultyCount; i++)
    	{
	        // Maps the loop index to a level name; with difficultyCount 3 each row gets a name.
	        if (i + 1 == 1) {
                level = "Easy";
            }
	        else if (i + 1 == 2) {
                level = "Medium";
            }
            else if (i + 1 == 3) {          
                level = "Hard";
            }

            if (i + 1 == 1) {
                offsetY += ySpacing;
            }
            else {
                offsetY += 5 + ySpacing;
            }

	        g.drawString("" + level,xStart,offsetY, Graphics.TOP | Graphics.LEFT);
	        // The "" + prefix turns a null name into the text "null" rather than failing.
	        g.drawString("" + playerNames[i], xStart + 45, offsetY, Graphics.TOP | Graphics.LEFT);
	        g.drawString("" + scores[i], xStart + 85, offsetY, Graphics.TOP | Graphics.LEFT);
    	}

         g.setColor(255,255,204);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString("Menu",4,height-11, Graphics.TOP | Graphics.LEFT);
		drawBorder(g);
	}


    /**
     * Fills the screen and leaves a white colour and a small font set, which callers draw their
     * text with.
     */
    public void clearScreen(Graphics g) {
        g.setColor(158, 0, 234);
        g.fillRect(0, 0, width, height);      
        g.setFont(Font.getFont(0, 0, 8));    
        // Callers rely on this white for their text and their highlight boxes.
        g.setColor(255, 255, 255);
    }

    /**
     * A 2-pixel frame drawn for a fixed 128 by 128 screen, whatever width and height report.
     */
    void drawBorder(Graphics g) {
    	g.setColor(255,255,0);
        g.fillRect(0, 0, 128, 2); // top
        g.fillRect(0, 0, 2, 128); // left
        g.fillRect(126, 0, 2, 128); // right
        g.fillRect(0, 126, 128, 2); // bottom       
	}

    /**
     * Game over backdrop: filled rectangles anchored near the top-left, alternating black and
     * purple, each one smaller and drawn over the last.
     */
    void drawTargetRings(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 128, 128);
		g.setColor(94, 0, 152);
		g.fillRect(0, 0, 117, 117);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 101, 105);
		g.setColor(94, 0, 152);
		g.fillRect(0, 0, 90, 90);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 75, 80);
		g.setColor(94, 0, 152);
		g.fillRect(1, 2, 63, 67);
		g.setColor(0, 0, 0);
		g.fillRect(2, 4, 52, 59);
		g.setColor(94, 0, 152);
		g.fillRect(6, 8, 41, 44);
		g.setColor(0, 0, 0);
		g.fillRect(10, 11, 29, 36);
		g.setColor(94, 0, 152);
		g.fillRect(13, 15, 21, 26);
		g.setColor(0, 0, 0);
		g.fillRect(14, 17, 17, 20);
		g.setColor(94, 0, 152);
		g.fillRect(18, 20, 7, 10);	
	}

	/**
	 * Delay by an empty loop; its length depends on the device's speed.
	 */
	void waitBriefly() {
        // Busy-wait delay
	    for(int i = 0; i < 100000; i++){
	    }
	}

    /**
     * Rows 0 to 2 hold bull's eye lines and rows 3 to 5 miss lines, two lines each; resetGame
     * picks only rows 0, 1, 3 and 4.
     */
    public void initMessages() {
        messages[0][0] = "Ooh..that was ";
        messages[0][1] = "a good shot!";
        
        messages[1][0] = "You hit it right";
        messages[1][1] = "on the target!";
        
        messages[2][0] = "You got it";
        messages[2][1] = "bang on target!";
        
        messages[3][0] = "Oops...just missed!";
        messages[3][1] = "";
        
        messages[4][0] = "Try and be quicker";
        messages[4][1] = "";
        
        messages[5][0] = "Concentrate on your";
        messages[5][1] = "timing";
    }

	/**
	 * Draws the reward image with a message. type 1 (miss) and type 2 (bull's eye) choose both the
	 * image and which message list is read.
	 */
	void drawBabeScreen(Graphics g, int type) {

        try {
        	// The image loads only while babeImage is null; the select key clears it, so the next
        	// reward loads the image for the updated babeIndex.
        	if(babeImage == null) { 

	            if (type == 1) {                 
                    babeImage = Image.createImage("/babe6.png"); 
                }
	            else if (type == 2) { 
                    // The file number comes from the shuffled order, so the five bull's eye images
                    // show in a new order each game.
                    babeImage = Image.createImage("/babe" + shuffledOrder[babeIndex] + ".png");

		        }
            }
        } catch (Exception e) { 
        	System.out.println("Error loading babes "+e);
        }

        g.drawImage(babeImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        // Three paints per colour through phases 0 to 11. At 12 the counter resets without
        // choosing a colour, so that frame's text keeps the colour g already had.
        switch (textColorPhase) {       

            case 0:

            case 1:

        	case 2:
            	g.setColor(255, 255, 255);
        	    ++textColorPhase;
        	    break;

        	case 3:

        	case 4:

            case 5:
        	    g.setColor(0, 255, 0);
        	    ++textColorPhase;
        	    break;

        	case 6:

            case 7:

            case 8:
        	    g.setColor(255, 255, 0);
        	    ++textColorPhase;
        	    break;

        	case 9:

            case 10:

            case 11:
        	    g.setColor(102, 153, 255);
        	    ++textColorPhase;
        	    break;
   
        	case 12:
            	textColorPhase = 0;
            	break;   
    	}  
     
        g.setFont(Font.getFont(0, 0, 8));

        // The message row comes from the pick list indexed by the rotating counter: bull picks for
        // type 2, miss picks for type 1.
        if(type == 2) {
    	    g.drawString(messages[bullTextIndices[bullTextIndex]][0], width / 2, 90, Graphics.TOP | Graphics.HCENTER);
            g.drawString(messages[bullTextIndices[bullTextIndex]][1], width / 2, 105, Graphics.TOP | Graphics.HCENTER);
        }
        else if(type == 1) {
        	g.drawString(messages[missTextIndices[missTextIndex]][0], width / 2, 90, Graphics.TOP | Graphics.HCENTER);
        	g.drawString(messages[missTextIndices[missTextIndex]][1], width / 2, 105, Graphics.TOP | Graphics.HCENTER);
        }
        
        g.setColor(255, 255, 204);           
        g.setFont(Font.getFont(0, 0, 8));          
        g.drawString("Continue", 4, height - 11, Graphics.TOP | Graphics.LEFT);
        drawBorder(g);
	}


	/**
	 * helpPage 0 shows the first half of the text with More and Menu labels; page 1 shows the rest
	 * with only Menu.
	 */
	public void drawHelp(Graphics g) {
        clearScreen(g);

        // Draw the stuff
        int startY = 10;
        int lineHeight = 10;
        int xStart = 10;
        g.drawString("Help", 50, 7, Graphics.TOP | Graphics.LEFT);

        if (helpPage == 0) {
            startY += lineHeight;
            g.drawString("The all time popular", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("pub-sport of darts ", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("just got better. Get", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("your aim right and ", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("throw the darts to ", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("score a bull's eye.", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("Everytime you score", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("a bull's eye, you also", xStart, startY, Graphics.TOP | Graphics.LEFT);
            startY += lineHeight;
            g.drawString("get a chance to score", xStart, startY, Graphics.TOP | Graphics.LEFT);
            g.setColor(255, 255, 204);
            g.setFont(Font.getFont(0, 0, 8));        
            g.drawString("More", 4, height - 11, Graphics.TOP | Graphics.LEFT);
	        g.drawString("Menu", width - 29, height - 11, Graphics.TOP | Graphics.LEFT);
	    }
	    else {    
	        startY += lineHeight;
	        g.drawString("with the dolls. So let", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        startY += lineHeight;
	        g.drawString("those darts fly, for ", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        startY += lineHeight;
	        g.drawString("you have only ten ", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        startY += lineHeight;
	        g.drawString("seconds per throw and ", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        startY += lineHeight;
	        g.drawString("it isn't good manners ", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        startY += lineHeight;
	        g.drawString("to keep the ladies", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        startY += lineHeight;
	        g.drawString("waiting.", xStart, startY, Graphics.TOP | Graphics.LEFT);
	        g.setColor(255, 255, 204);
	        g.setFont(Font.getFont(0, 0, 8));
	        g.drawString("Menu",4, height - 11, Graphics.TOP | Graphics.LEFT);
	    }
		drawBorder(g);
	}

	
	/**
	 * Static text for the two lock presses and the pause key, with a Menu label that returns to
	 * the main menu or the pause menu.
	 */
	public void drawControls(Graphics g) {
        clearScreen(g);

        // Draw the stuff
        int startX = 7;
        int startY = 10;
        int lineHeight = 11;
        g.drawString("Game controls", 30, 7, Graphics.TOP | Graphics.LEFT);
        startY += lineHeight;
        g.drawString("Right Key: Pause", startX+1, startY, Graphics.TOP | Graphics.LEFT);
        startY += 2*lineHeight;
        g.drawString("Step 1:", startX, startY, Graphics.TOP | Graphics.LEFT);
        startY += lineHeight;
        g.drawString("Num 5: Lock horizontal", startX+1, startY, Graphics.TOP | Graphics.LEFT);
        startY += 2*lineHeight;
        g.drawString("Step 2:", startX, startY, Graphics.TOP | Graphics.LEFT); 
        startY += lineHeight;
        g.drawString("Num 5: Lock vertical", startX+1, startY, Graphics.TOP | Graphics.LEFT);
        g.setColor(255,255,204);           
        g.setFont(Font.getFont(0, 0, 8));          
        g.drawString("Menu",4, height - 11, Graphics.TOP | Graphics.LEFT);
        drawBorder(g);
	}
    
   	/**
   	 * Empty hook, run by the constructor before onCreate.
   	 */
   	public void onInit() { }
    
	public void onCreate() {
	    // this gets called after onInit();
	}
	
    /**
     * Centred text lines spaced 12 pixels apart under the title.
     */
    public void drawAbout(Graphics g) {
        clearScreen(g);
        // Draw the stuff
        int startY = 10;
        int lineHeight = 12;
        g.drawString("About", 50, 7, Graphics.TOP | Graphics.LEFT);
        startY += lineHeight;
        g.drawString("Darts & Dolls", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("v 1.1, Build 2", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("6th November, 2003", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("Example Games Ltd.", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("Copyright 2003", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("support", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("@examplegames.example", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        startY += lineHeight;
        g.drawString("All rights reserved.", width / 2, startY, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255,255,204);
        g.setFont(Font.getFont(0, 0, 8));
        g.drawString("Menu",4, height - 11, Graphics.TOP | Graphics.LEFT);
        drawBorder(g);
    }  
  

	public void drawGameOver(Graphics g) {
        // The board image is released on each game over paint; the difficulty menu reloads it for
        // the next game.
        boardImage = null;
        try {          
            if(menuBabeImage == null) {
                menuBabeImage = Image.createImage("/menubabe.png");
            }           
        } catch (Exception e) {          
            System.out.println("Error loading menuBabe third time "+e);  
        }
        // The rings are drawn first as the background, then the image and text.
        drawTargetRings(g);
        g.drawImage(menuBabeImage, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
        g.setColor(255, 255, 255);
        g.drawString("Game Over", width / 2, 90, Graphics.TOP | Graphics.HCENTER);
        drawBorder(g);
        // The game over sound is started on each paint while sound is on.
        if (soundOn) {
        	try{
            	sound.playGameOver();
            }catch(Exception e){System.out.println("soud error "+e);
        }
		} 
	}
   
  	public static int getChosenDifficulty() {
  	    return chosenDifficulty;
  	}

    /**
     * Returns 1 when a non-zero score is at least the stored best for the current level, and also
     * records that level in chosenDifficulty; otherwise 0.
     */
    public int qualifiesForHighScore() {
        // Guards the difficulty-1 index; a level outside 1 to 3 never qualifies.
        if ( ((difficulty>= 1) && (difficulty <= difficultyCount)) ) {
            // Ties qualify: stored 120 and score 120 give 1, while a score of 0 never does.
            if ((scores[difficulty - 1] <= score) && (score != 0)) {
                chosenDifficulty = difficulty;
                return 1;
            }           
        }
        return 0;
    }

    /**
     * Hiding the canvas during play or the reward screen switches to the pause menu, reloading
     * its image that the game start released, and stops sound. It records the screen for Continue
     * as the pause key does.
     */
    protected void hideNotify() {
        if (state == 4 || state == 111) {
            stateBeforePause = state;
            paused = true;
            try {
                menuBabeImage = Image.createImage("/menubabe.png");
            } catch (Exception e) {
                System.out.println("Error loading menubabe on hide "+e);
            }
            state = 101;
            sound.stopAll();
            // Continue is preselected when the pause menu appears.
            menuIndex = 1;
        }
	}

	/**
	 * Handles one key per press: the pause key (-7), the select keys (-6 and 5), and up and down
	 * for menu movement, each according to the current state. keyBusy stays set until keyReleased,
	 * so repeats from a held key are ignored.
	 */
	protected void keyPressed(int keyCode) {
        // A second press before release is dropped entirely.
        if (keyBusy == 0) {
            keyBusy = 1;

            // -7 is the key the controls screen calls the right key; it opens pause from
            // play-related screens and acts as back elsewhere.
            if (keyCode == -7) {
	            switch (state) {
	                // Pause work
	                case 4:
	                case 6:
	                case 101:
                    case 111:
	                case 1212:
	                    // The return screen is recorded only on the first pause, so pressing the
	                    // key again inside the pause menu does not replace it with 101.
	                    if(paused == false) {
	                        stateBeforePause = state;
	                    }
	                    paused = true;

                        try {
                            // Starting a game releases this image, so it is loaded again for the
                            // pause menu.
                            menuBabeImage = Image.createImage("/menubabe.png");
                        } catch (Exception e) { 
                                System.out.println("Error loading menubabe second time "+e);
                        }
                    
                        state = 101;
                        break;                    	
                    // Leave help / about screens
					case 12:
			            // Help page one and the about screen go back to pause or the main menu,
			            // depending on whether a game is in progress.
			            if(paused == true) {
			                state = 101;
			            }
			            else {
			                state = 2;
			            }
                        break;

                    case 62:		   
			            if(paused == true) {
                            state = 101;
                        }
                        else {
                            state = 2;
                        }
                        break;
                    // Back key: Return to main menu
                    default:
                        // Every other state clears paused and goes to the main menu, which ends
                        // the chance to continue.
                        paused = false;
                        state = 2; // main menu
                        break;
                }
            }
            // Use Left Softkey and keypad 5 as 'select' keys
            else if (keyCode == -6 || keyCode == KEY_NUM5) {

	            // Select acts on the current state; states not listed ignore it.
	            switch (state) {

	                // Leaving the title frees its two images and loads the darts, which resetGame
	                // needs before any game starts.
	                case 1:
	                    //title screen
                        titleImage = null;
                        logoImage = null;

			            loadDarts();
                        System.gc();
                        state = 2;
			            break;

                    // Main menu rows 1 to 7 map to these branches in display order.
                    case 2:
                        //main menu
                        switch (menuIndex)
                        {
                            case 1:
                                // New game / level select
                                paused = false;
                                menuIndex = 1;
                                state = 99;
                                break;

                            case 2:
                                // Help
                                state = 12;
                                break;

                            case 3:
                                // Game controls
                                state = 21;
                                break;

                            case 4:
                                // High scores
                                highScorePaints = 0;
                                // Scores are read again so changes since start-up show, and the
                                // music is queued for the first paint.
                                settingsStore.loadScores();						
                                state = 61;
                                break;

                            case 5:
                                // Settings
                                menuIndex = 1;
                                state = 199;
                                break;


                            case 6:
                                // About
                                state = 62;
                                break;

                            case 7:
                                // Exit
                                midlet.showExitDialog();
                                break;
                        }
                        break;

            	    // Two presses aim a throw. The first stores crosshairY and switches movement
            	    // to X; the second stores crosshairX, stops movement, uses a dart and starts
            	    // the throw animation. With aimAxis 0 further presses do nothing until
            	    // drawGameScreen scores the throw.
            	    case 4:
                //normal game
            	    case 41:
            	        switch (aimAxis) {

                            case 1:
                            // horizontal
                            lockedY = crosshairY;
                            aimAxis = 2;
			                break;

                   		    // The throw is counted here, before the animation, so throwCount-1
                   		    // already names the landing slot.
                   		    case 2:	              
                                lockedX = crosshairX;
                                aimAxis = 0;
                                throwCount++;
                                dartsLeft--;
                                throwPending = 1;
                                throwPhase = 1;
                                // Example: crosshairX 10 plus offset 28 is 38, left of 64 (half of
                                // 128), so the offset is -4.
                                if (crosshairX + boardOffsetX < width / 2)
                                {
                                    throwOffsetX = -4;
                                }
                                else if ((crosshairX + boardOffsetX) > (width / 2)) 
                                {
                                    throwOffsetX = 4;
                                }
                                else
                                {
                                    throwOffsetX = 0;
                                }

                                if ((crosshairY + boardOffsetY +2) < (height / 2))
                                {
                                    throwOffsetY = -4;
                                }
                                else if ((crosshairY + boardOffsetY +2) > (height / 2)) 
                                {
                                    throwOffsetY = 4;
                                }
                                else
                                {
                                    throwOffsetY = 0;
                                }
                
                                // The flying dart starts at the screen centre; paint then moves it
                                // to the aim point frame by frame.
                                impactX = width / 2;
                                impactY = height / 2;     
                                throwingDart.x = width / 2;
                                throwingDart.y = height / 2;
                                throwingDart.scale = 1;								
                                throwingDart.setImageIndex(0);
                                break;			
        		        }
                        break;

                    // Help page one moves to page two on select.
                    case 12:
	                    // Help
	                    // More (2)
	                    state = 13;
	                    break;

	                case 13:
	                    // Menu
            	        if(paused == true) {
                	        	state = 101;
                    	}
                	    else {
		                    state = 2;
	                    }
	                    break;

                    // 21, 22, 31 and 32 fall through to a shared return to pause or the main menu.
                    case 21:

                    case 22:

                    case 31:

                    case 32:
                        // Menu
                    if(paused == true) {
                        state = 101;
                    }
                    else {
                        state = 2;
                    }
                    break;

                case 51:

                case 52:
                    //Menu
                    if(paused == true) {
                        state = 101;
                    }
                    else {
                        state = 2;
                    }
	                break;

                case 61:
                    //Menu
                    if(paused == true) {
	                    state = 101;
                    }
                    else {
	                    state = 2;
                    }
	                break;

                case 62:
                    //Menu
                    if(paused == true) {
                        state = 101;
                    }
                    else {
                        state = 2;
                    }
                    break;

                case 63:
	                // Menu
                    if(paused == true) {
	                    state = 101;
                    }
                    else {
	                    state = 2;
                    }
	                break;

                case 99:
                    // Difficulty Popup
                    menuBabeImage = null;

                    // The menu image is released and the board reloaded before the game starts, so
                    // the two are not held at the same time.
                    try {     
                	    if(boardImage == null) {
                            boardImage = Image.createImage("/board.png");
            	        }
                    } catch (Exception e) {
                        System.out.println("Erorr loading board second time "+e);
                    }

                    // Each row sets the level before resetGame, which reads difficulty for the
                    // time limit; the speed and score multiplier read it during play.
                    switch (menuIndex)
                    {
                        case 1:
                          // Easy
                          difficulty = 1;
                          resetGame();
                          state = 4;
                          break;

                        case 2:
                          // Medium
                          difficulty = 2;
                          resetGame();
                          state = 4;
                          break;

                        case 3:
                          // Hard
                          difficulty = 3;
                          resetGame();
                          state = 4;
                          break;
                    }
                    break;

                    // Pause menu rows 1 to 8, in display order.
                    case 101:
                        // PAUSE
                        switch (menuIndex) {

                            case 1:
                        	// Continue
	                            menuBabeImage = null;
	                            paused = false;
                            	// Returns to the screen that was paused, which may be play, game
                            	// over, reward or the 1212 step.
                            	state = stateBeforePause;

                                // Going back to play frees the reward and menu images and reloads
                                // the board if it was released.
                                if(state == 4) {
                                    babeImage = null;
                                    menuBabeImage = null;                                                        
                                    try {
                                        if(boardImage == null) {
                                            boardImage = Image.createImage("/board.png");
                                        }                                      
                                    } catch (Exception e) {
                                        System.out.println("Error loading board after pause "+e);
                                    }
                                }
                                break;

                            case 2:
                            	// New game
    	                        menuIndex = 1;
        	                    state = 99;
            	                break;						

                          	case 3:
                          	    // Help
                          	    state = 12;
                          	    break;

                          	case 4:
                          	    // Game controls
                          	    state = 21;
                          	    break;

			                case 5:
               	                // High scores
                                highScorePaints =0;
                                settingsStore.loadScores();						
                    	        state = 61;
                        	    break;

                        	// The preselected settings row depends on the sound switch: 2 when
                        	// sound is on, 1 when it is off.
                        	case 6:
                        	    // Settings
                                if (soundOn) {
                                    menuIndex = 2;    
                                }
                                else {
                                    menuIndex = 1;
 
                                }  
                                state = 199;    
                                break;

			                case 7:
                                // About
                                state = 62;
                        	    break;

                        	case 8:
                        	    // Exit
                        	    midlet.showExitDialog();
                        	    break;
        	            }
                        break;

        	    // Leaving a reward screen: the board is reloaded, the reward image released, and
        	    // the rotations advanced so the next reward differs.
        	    case 111:
            	    // If you missed the board
                    babeImage = null;
                    try {                           
                        if(boardImage == null) {
                	            boardImage = Image.createImage("/board.png");
                       	}      
                    } 
                    catch (Exception e) {
                        System.out.println("Error loading menubabe second time "+e);
                    }

            	    // Miss messages cycle through three picks: 0, 1, 2, then back to 0.
            	    if(hitResult == 1)
            	    {   	                    
                        if(missTextIndex == 2) {
                            missTextIndex = 0;
                        }
                        else {
                            missTextIndex++;
                        }
                    }
            
                    // If you hit the bull's-eye
                    else if(hitResult == 2) {                        
                        // babeIndex wraps after 4, matching the five shuffled slots; the bull
                        // message rotation wraps after 2.
                        if(babeIndex == 4) {
                            babeIndex = 0;
                        }
                        else {
                            babeIndex++;
                        }
            
                        if(bullTextIndex == 2) {
                            bullTextIndex = 0;
                        } else  {
                            bullTextIndex++;
                        }
                    }

                    // The result is cleared before returning to play so drawGameScreen does not
                    // show the banner again.
                    hitResult = 0;
                    state = 4;                   
                    break;
        			
                    case 199:
                        // SETTINGS
                        switch (menuIndex)
                        {
                        	case 1:
                        	    // Toggle sound
                        	    soundOn = (!soundOn);
                            	// Each toggle is stored at once as 1 or 0, so it is kept for the
                            	// next start-up.
                            	if (soundOn) {
                                    settingsStore.saveSetting("settings", 1);
                                }
                            	else {
                                    settingsStore.saveSetting("settings", 0);
                                }							
						        break;

                        	case 2:
                        	    //Toggle vibra
                        	    vibraOn = (!vibraOn);
                            	if (vibraOn) {
                                    settingsStore.saveSetting("settingsVB", 1);
                                }
                            	else {
                                    settingsStore.saveSetting("settingsVB", 0);
                                }
	                            break;

                        	// Stored scores are cleared, read back into the arrays and shown on
                        	// the high score screen with its music.
                        	case 3:
                        	    // Reset high scores
                        	    settingsStore.clearScores();
                            	settingsStore.loadScores();
                            	highScorePaints = 0;
                            	state = 61;
                            	break;

                        	// Returns with the Settings row highlighted: row 6 in the pause menu,
                        	// row 5 in the main menu.
                        	case 4:
                        	    // Menu
                        	    if(paused == true) {
                                    menuIndex = 6;
                                    state = 101;
                                }
                            	else {
                                    menuIndex = 5;
                                    state = 2;
                                }
                            	break;
                        	}
                        	break;
        		}
    		}

            // Down keys: move the selection down
        	else if (keyCode == downKey || keyCode == -2) {

	            // downKey holds the code of the DOWN game action, and -2 is handled the same
	            // way. Each menu wraps: 7 main items, 3 difficulties, 8 pause items, 4 settings
	            // items.
	            switch (state) {

	                case 2:
	                    // Navigating menu
	                    // Moving down (circularly)
	                    if ((menuIndex + 1) > 7) {
		    	            menuIndex = 1;
	                    }
	                    else {
	                        menuIndex++;
	                    }
	                    break;

	                case 99:
	                    // Difficulty Level menu
	                    // Moving down (circularly)
	                    if ( ((menuIndex + 1) > 3) ) {
	                        menuIndex = 1;
	                    }
	                    else {
	                        menuIndex++;
	                    }
	                    break;

	                case 101:
	                    // PAUSE
	                    // Moving down (circularly)
	                    if ( ((menuIndex + 1) > 8) ) {
	                        menuIndex = 1;
	                    }
	                    else {
	                        menuIndex++;
	                    }
        	     	   break;

	                case 199:
	                    // Pressing down
	                    // Navigating menu
	                    if ((menuIndex + 1) > 4) {
	                        menuIndex = 1;
	                    }
		                else {
	                        menuIndex++;
		                }
        		        break;
    			}
    		}

    		// Up keys: move the selection up
            else if (keyCode == upKey || keyCode == -1) {

            	// upKey holds the code of the UP game action, and -1 is handled the same
            	// way. The wrap limits match moving down.
            	switch (state) {

	                case 2:
	                    // Navigating menu
	                    // Moving up (circularly)
	                    if ( ((menuIndex - 1) < 1) ) {
	                        menuIndex = 7;
	                    }
	                    else {
	                        menuIndex--;
	                    }
	                    break;

        	        case 99:
        	            // Difficulty Level menu
            	        if ( ((menuIndex - 1) < 1) ) {
                	    	menuIndex = 3;
		                }
            		    else {
		                    menuIndex--;
	                	}
        	        	break;

                    case 101:
                        // PAUSE
                        // Moving up (circularly)
                        if ( ((menuIndex - 1) < 1) ) {
                            menuIndex = 8;
                        }
                        else {
                            menuIndex--;
                        }
	                    break;

        	    	case 199:
        	    	    // Pressing up
        				// Navigating menu
        				if ((menuIndex - 1) < 1) {
        				    menuIndex = 4;
                        }
		        		else {
			        	    menuIndex--;
                        }
        				break;
  		    	}
		    }
		}
	}

	/**
	 * Any key release clears keyBusy, so the next press is handled whichever key was released.
	 */
	protected void keyReleased(int keyCode) {
	    keyBusy = 0;
	}
   
	public void onHide() { }

	/**
	 * Exposes a garbage collection request to other code.
	 */
	public void collectGarbage() {
	    System.gc();
	}

}
