/*
 * Drives the game on a canvas. runFrame runs once per frame: until loading finishes it performs
 * one step of init per call, and paintLoadingScreen shows dots based on Game.initStep. After
 * loading, a change in width from Game.screenWidth counts as a resize. The game pauses,
 * paintScreen shows a message, and a resume is requested when the width matches again. Lifecycle
 * events 1 and 2, as well as resizes, only set flags. The actual resume happens on the next
 * paintFrame or pointer press. Pointer events from InputEvents are mapped to key codes and regions
 * through sceneManager.
 */
package unnamed;

import Default.CricketMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends BaseCanvas
{
	/**
	 * Set by the constructor, so it refers to the most recently built canvas.
	 */
	public static GameCanvas instance = null;

	public CricketMidlet midlet = null;

	public Display display = null;

	public Game engine;

	public SceneManager sceneManager;

	boolean paused;

	/**
	 * Once true, runFrame no longer calls init and the frame's screen and input handling runs.
	 */
	static boolean loaded;

	static public boolean resized;

	public static boolean loadingScreen;

	public static boolean resumeRequested;

	public static boolean pausedByResize;

	/**
	 * -1 before loading starts; init sets it to 0 when it calls startGame and again at the last
	 * loading step.
	 */
	public static int loadState;

	public static boolean vibrationOn;

	public static boolean vibrationSupported;

	public static int pointerX;

	public static int pointerY;

	byte pointerId;

	public int keyCodes[];

	public static int pressCount = 0;

	public int pointerData[];

	public int pointerRegion;

	public int releaseCount = 0;

	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);

	public static boolean pointerDown;

	public static boolean pointerUp;

	public GameCanvas(CricketMidlet midlet)
	{
		super(midlet);
		this.midlet = midlet;

		instance = this;

		paused = false;
		resumeRequested = false;
		pausedByResize = false;

		loadingScreen = true;
		loadState = -1;
		Game.initStep = 0;

		// Only index 0 exists, so pointer ids other than 0 throw inside the handlers, where the
		// catch drops the event.
		keyCodes = new int[1];
		pointerData = new int[1];

	}

	public static GameCanvas getInstance()
	{
		return instance;
	}

	public static boolean isPausedByResize()
	{
		return pausedByResize;
	}

	public void requestDelayedRepaint()
	{
		super.setRepaintNeeded(true);
		super.scheduleRepaint(500);
	}

	/**
	 * The first call, with loadState -1, only sets loadState to 0 and calls startGame. Each later
	 * call runs the case for the current Game.initStep and then advances it, spreading loading
	 * over ten frames.
	 */
	public void init()
	{

		if(loadState == 0 && !loaded)
		{
			// one loading step per call
			switch(Game.initStep++)
			{
				// Needs engine, which lifecycle event 0 creates before loading.
				case 0:
					Game.screenWidth = getWidth();
					Game.screenHeight = getHeight();
					vibrationSupported = true;
					vibrationOn = vibrationSupported;
					engine.initGame();
					break;

				// There is no break here, so this call continues into the string and resource
				// loading of case 2.
				case 1:
					Game.sound = Flags.load();
					engine.appName = midlet.getAppProperty("MIDlet-Name");
					engine.appVendor = midlet.getAppProperty("MIDlet-Vendor");
					engine.appVersion = midlet.getAppProperty("MIDlet-Version");

				case 2:
					Game.stringCursor = 0;

					Game.strings = new String[engine.countStrings(Game.STRINGS)];
					engine.loadStrings(Game.STRINGS, Game.strings);

					Game.labels = new String[engine.countStrings(39937)];
					engine.loadStrings(39937, Game.labels);

					engine.resourceCache.load(22528, null);

					break;
				// sceneManager is created here, so pointer handlers that run earlier throw and are
				// caught.
				case 3:

					InputEvents.setKeyInput(true);
					InputEvents.setPointerInput(false);

					sceneManager = new SceneManager();

					sceneManager.setup(3, engine);

					SceneOptions options = new SceneOptions();
					options.transition = true;
					options.persistent = true;
					options.timeoutMs = 30L;

					sceneManager.addScene(0, new SplashScreen(), options);
					break;

				case 4:

					sceneManager.addScene(2, new GameplayScreen(), null);

					break;

				case 5:

					sceneManager.addScene(1, new GameMenu(), null);

					break;

				case 6:

					engine.gameMenu.show();

					break;

				case 7:

					Game.sound.init();
					Game.sound.start();
					break;

				case 8:
					if(Game.defaultOvers == -1)
					{
						Game.defaultOvers = 25;
					}

					sceneManager.setSceneEnabled(0, true);

					Game.setFontColor(Game.font, -1);
					break;
				// loaded ends the stepwise loading; loadingScreen false lets runFrame sleep and
				// lets paintFrame stop drawing the loading text.
				case 9:

					paused = false;
					loaded = true;
					loadingScreen = false;

					loadState = 0;
					break;

			}
		}
		else
		{
			if(loadState == -1 && !loaded)
			{
				loadState = 0;
				startGame();
			}
		}

	}

	/**
	 * Event 0 builds a new Game only before loading completes. Event 1 pauses and event 2 requests
	 * a resume. Every event, including unknown ones, is also passed to the base class.
	 */
	public void handleLifecycle(int event)
	{

		switch(event)
		{

			case 0:
				if(!loaded)
				{
					engine = new Game();
				}
				break;

			case 1:
				pauseGame();
				break;

			case 2:
				requestResume();
				break;

		}
		super.handleLifecycle(event);

	}

	public void handlePointerPressed()
	{

		try
		{

			// -1 marks "no key" for this pointer until keyAt gives a code.
			keyCodes[pointerId] = -1;

			// While paused or showing the loading screen, a tap only resumes and is not treated as
			// game input.
			if(paused || loadingScreen)
			{
				sceneManager.resume();
				loadingScreen = false;
				resumeRequested = false;
				pausedByResize = false;
				paused = false;
				return;
			}
			keyCodes[pointerId] = sceneManager.keyAt(pointerX, pointerY);
			pointerRegion = sceneManager.regionAt(pointerX, pointerY);

			System.out.println("keyCode[eventID]   :  " + keyCodes[pointerId] + " curX  " + pointerX + "  curY  " + pointerY);

			// Taps that hit no key are ignored; only pointer 0 is passed on to handleKey.
			if(keyCodes[pointerId] == -1)
			{
				return;
			}
			switch(pointerId)
			{
				case 0:
					sceneManager.handleKey(keyCodes[0], pointerRegion);
					break;

			}

		}

		catch(Exception e)
		{

		}

	}

	/**
	 * Used for both moves and releases. Unlike a press, it neither resumes a paused game nor logs.
	 */
	public void handlePointerMoved()
	{
		try
		{

			keyCodes[pointerId] = -1;

			keyCodes[pointerId] = sceneManager.keyAt(pointerX, pointerY);
			pointerRegion = sceneManager.regionAt(pointerX, pointerY);

			if(keyCodes[pointerId] == -1)
			{
				return;
			}
			switch(pointerId)
			{
				case 0:
					sceneManager.handlePointer(keyCodes[pointerId], pointerRegion);
					break;

			}

		}

		catch(Exception e)
		{

		}

	}

	public void runFrame()
	{
		try
		{

			updateTiming();

			// Until loading is finished, each frame does only one init step.
			if(!loaded)
			{
				init();
				return;
			}

			int width = getWidth();
			// Game.screenWidth was captured at load step 0. On the first mismatched frame,
			// pausedByResize is set before pauseGame runs, so paused stays false. When the width
			// matches again, event 2 requests the resume.
			if(width != Game.screenWidth)
			{
				if(!resized)
				{
					pausedByResize = true;
					handleLifecycle(1);

				}
				resized = true;
				pausedByResize = true;
			}
			else
			{

				if(resized)
				{
					handleLifecycle(2);
				}
				resized = false;

			}

			// Once loading is over, each frame yields for at least 1 ms.
			if(!loadingScreen)
			{
				try
				{
					Thread.sleep(1L);
				}
				catch(Exception e)
				{
				}

			}

			updateScreenState();

			// These flags are cleared every frame, so they are true only during the frame that
			// handled a press or release.
			pointerDown = false;
			pointerUp = false;

			if(!InputEvents.hasPointerEvent())
			{
				return;
			}
			pointerId = InputEvents.getPointerId();

			// Type 1 is handled as a press, type 2 as a move, and type 3 as a release.
			switch(InputEvents.getPointerType())
			{
				case 1:
					pointerX = InputEvents.getX();
					pointerY = InputEvents.getY();

					pointerDown = true;
					pointerUp = false;
					handlePointerPressed();
					pressCount++;
					break;

				case 2:
					pointerX = InputEvents.getX();
					pointerY = InputEvents.getY();

					handlePointerMoved();
					break;

				case 3:
					pointerX = InputEvents.getX();
					pointerY = InputEvents.getY();

					pointerDown = false;
					pointerUp = true;
					handlePointerMoved();
					releaseCount++;
					break;

			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Scene refresh is skipped while a resize pause is active. A hint panel is applied only
	 * outside scene 2, when not paused or loading, and when the hint index is neither -1 nor 3. If
	 * the current displayable is hidden or a resize is in progress, an enabled hint setting hides
	 * the menu instead.
	 */
	public void updateScreenState()
	{
		if(!loaded)
		{
			return;
		}
		if(!pausedByResize)
		{
			sceneManager.refresh();
		}

		Displayable d = CricketMidlet.display.getCurrent();
		if(d != null)
		{

			if(d.isShown() && !resized)
			{

				if(sceneManager.currentScene() != 2)
				{
					if(!paused && !loadingScreen)
					{
						if(Options2.hintsEnabled)
						{
							if(Options2.hintIndex != -1)
							{
								if(Options2.hintIndex != 3)
								{
									if(engine.gameMenu.hintPanel != null)
									{
										engine.gameMenu.hintPanel.apply(Options2.hintIndex);
									}
								}
							}
						}
					}
				}

			}
			else
			{
				if(Options2.hintsEnabled)
				{
					engine.gameMenu.hide();
					return;
				}

			}
		}

	}

	/**
	 * When loadState is 0, this fills the whole screen and picks one of three dot counts from
	 * Game.initStep. Otherwise it fills only a strip around the middle. It also advances
	 * Game.initStep and uses a random modulus, so the dots vary on every paint.
	 */
	public void paintLoadingScreen(Graphics g)
	{
		int w = getWidth();
		int h = getHeight();

		if(loadState == 0)
		{

			g.setFont(font);
			g.setColor(0xFF00547B);

			g.fillRect(0, 0, w, h);

			g.setColor(255, 255, 255);
			String label = "Loading ";

			String dots = "";
			switch(Game.initStep)
			{
				case 0:
				case 3:
				case 6:
					dots = "...";
					break;
				case 1:
				case 4:
				case 7:
					dots = "....";
					break;
				case 2:
				case 5:
				case 8:
				case 9:
					dots = ".....";
					break;
				default:
					dots = ".....";
					break;
			}

			g.drawString(label, w >> 1, h >> 1, Graphics.HCENTER | Graphics.TOP);
			// The label is centred at w/2, so its right edge is at w/2 plus half its width, where
			// the dots start.
			g.drawString(dots, (w >> 1) + (g.getFont().stringWidth(label) >> 1), h >> 1, Graphics.LEFT | Graphics.TOP);
		}
		else
		{

			g.setFont(font);
			g.setColor(0xFF00547B);
			g.fillRect(0, (getHeight() - font.getHeight() >> 1), getWidth(), (font.getHeight()) << 1);
			g.setColor(255, 255, 255);
			String label = "Loading ";
			Game.initStep++;
			String dots = "";
			switch(Game.initStep % Game.randomRange(1, 10))
			{
				case 0:
				case 3:
				case 6:
					dots = "..";
					break;
				case 1:
				case 4:
				case 7:
					dots = "...";
					break;
				case 2:
				case 5:
				case 8:
				case 9:
					dots = "....";
					break;
				default:
					dots = ".....";
					break;
			}
			g.drawString(label, getWidth() >> 1, getHeight() >> 1, Graphics.HCENTER | Graphics.TOP);
			g.drawString(dots, (getWidth() >> 1) + (g.getFont().stringWidth(label) >> 1), h >> 1, Graphics.LEFT | Graphics.TOP);
		}

	}

	public void paintFrame(Graphics g)
	{
		Game.screenGraphics = g;

		// The game or resize screen is painted first, so the loading text appears on top of it.
		paintScreen(g);

		if(!resized)
		{

			if(loadingScreen)
			{
				paintLoadingScreen(g);

				// During loading, a resume request only drops the loading screen. The flag stays
				// set, so the next paint takes the branch below and finishes the resume.
				if(resumeRequested)
				{

					loadingScreen = false;
					return;
				}

			}
			else
			{

				if(resumeRequested)
				{
					sceneManager.resume();
					loadingScreen = false;
					resumeRequested = false;
					pausedByResize = false;
					paused = false;
					return;
				}
			}

		}

	}

	public void paintScreen(Graphics g)
	{

		if(loaded)
		{
			// During a resize this shows strings 128 and 129 centred on white instead of the game.
			if(resized)
			{
				int w = getWidth();
				int h = getHeight();
				g.setClip(0, 0, w, h);

				g.setFont(font);
				int lineHeight = font.getHeight() + 1;
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, w, h);
				g.setColor(0);

				g.drawString(Game.strings[128], w >> 1, h >> 1, Graphics.HCENTER | Graphics.BASELINE);
				g.drawString(Game.strings[129], w >> 1, (h >> 1) + lineHeight, Graphics.HCENTER | Graphics.BASELINE);
			}
			else
			{
				try
				{
					// Any exception thrown while painting the game is swallowed, so one bad frame
					// doesn't stop the canvas.
					Game.graphics.paint(g);

				}
				catch(Exception e)
				{
				}
			}

		}

	}

	/**
	 * Ignored before loading ends; paintFrame or a pointer press carries out the resume.
	 */
	public void requestResume()
	{
		if(loaded)
		{
			resumeRequested = true;
		}
	}

	/**
	 * paused is set only for pauses not caused by a resize. A press checks paused and
	 * loadingScreen, so a resize pause is cleared by the width-change path or by paintFrame
	 * instead. The menu is hidden and the scene paused in either case.
	 */
	public void pauseGame()
	{
		if(loaded)
		{
			if(!pausedByResize)
			{
				paused = true;
			}
			engine.gameMenu.hide();
			sceneManager.pauseScene();
		}
	}

}
