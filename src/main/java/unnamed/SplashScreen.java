package unnamed;

import Default.CricketMidlet;

public class SplashScreen extends BaseScreen
{
	Game engine;

	public Image background=null;
	public Image logo=null;
	long elapsed=0;

	// 0: first logo, 1: second logo, 2: option prompt, 3: title with "Tap To Continue"
	public static int state;

	boolean advance=false;

	public static int lastAction;
	
	public SplashScreen()
	{
		engine=getEngine();		
		state=0;
		// Only the exact strings "true" or "TRUE" show the first logo; any other value starts at
		// the second logo.
		if (CricketMidlet.showFirstSplash.equals("true") || CricketMidlet.showFirstSplash.equals("TRUE"))
			state=0;
		else
			state=1;
		Game.layoutMode=2;
		lastAction=-1;
	}

	protected void handleKeyDown(int key,int region)
	{
		// States 0 and 1 ignore keys; they advance only on the 3000 ms timer in render.
		switch (state)
		{
		case 0:
			return;
		case 1:
			return;
		case 2:
			switch (key)
			{
			// Both choices swap the prompt's soft-key buttons for one full-screen button sending
			// key 21, so any tap on the title screen advances.
			case 27:
				Game.soundSetting = 23;
				Options2.soundOn = true;
				Options2.soundEnabled = true;
				engine.sound.play((byte)0);
				advance=true;
				clearButtons();
				Game.layoutMode=1;
				addButton(0, 0, Game.screenWidth, Game.screenHeight,21);
				return;
			case 29:
				Game.soundSetting = 24;
				Options2.soundOn = false;
				Options2.soundEnabled = false;
				advance=true;
				clearButtons();
				Game.layoutMode=1;
				addButton(0, 0, Game.screenWidth, Game.screenHeight,21);
				break;

			}
			return;
		case 3:
			switch(key)
			{
			case 8:
			case 21:
				Game.pressedKey=0;
				Game.releasedKey=0;
				advance=true;
				return;
			}
			return;
		}
	}

	protected void render()
	{
		int backgroundX = 0;
		int backgroundY = 0;

		// advance the frame timer and accumulate the time spent in this state
		Game.timer.tick();
		elapsed+=Game.timer.getDelta();

		if (background!=null)
		{
			// Centers the image. A 200-wide image on a 240-wide screen gives x = 20.
			backgroundX=Game.screenWidth-background.width;
			backgroundX>>=1;
			backgroundY=Game.screenHeight-background.height;
			backgroundY>>=1;
		}

		if (state==2)
			Game.graphics.fillScreen(0xFF00547B);
		else
			Game.graphics.fillScreen(0xFF000000);

		switch (state)
		{
		case 0:
		case 1:
			Game.graphics.drawRegion(background,backgroundX,backgroundY,0,0,background.getWidth(),background.getHeight(),0,1);

			if (elapsed>=3000)
			{
				advance=true;
			}
			break;
		case 2:
			Game.setFontStyle(Game.font,4);
			Game.font.drawText(Game.graphics,0,0,Game.strings[121].getBytes(),0,TextFont.HCENTER | TextFont.VCENTER);
			Game.drawSoftKeys(3,4,false,Game.graphics);

			break;
		case 3:
			int titleX = (Game.screenWidth - background.width)>>1;
			int titleY = 0;
			Game.graphics.drawRegion(background,titleX,titleY,0,0,background.width,background.height,0,1);

			String s="Tap To Continue";
			// The text blinks. It shows for the first 500 ms of each 1000 ms cycle, then elapsed
			// wraps to 0.
			if (elapsed<=500)
			{
				Game.setFontStyle(Game.font,4);
				Game.font.drawText(Game.graphics,90,-20,s.getBytes(),0,TextFont.LEFT | TextFont.BOTTOM);
			}
			else if (elapsed>=1000)
				elapsed=0;

			int logoX = (Game.screenWidth - logo.width)>>1;
			int logoY = Game.screenHeight-logo.height;
			Game.graphics.drawRegion(logo,logoX,logoY,0,0,logo.width,logo.height,0,1);
			
			//drawing do not mess with game logic. Do not set state here.
			break;
		}

	}

	protected void update()
	{
		if (advance)
		{
			switch (state)
			{
			// State must change before onResume, because onResume loads images for the new state.
			case 0:
				elapsed=0;
				releaseResources(false);
				state=1;
				onResume(false);
				return;
			case 1:
				elapsed=0;
				releaseResources(false);
				state=2;
				onResume(false);
				return;


			case 2:
				elapsed=0;
				releaseResources(false);
				state=3;
				onResume(false);
				return;
			case 3:
				changeScreen(1, true);


				break;

			}
		}
	}

	/**
	 * The null checks let destroy run more than once.
	 */
	public void destroy()
	{
		if (background!=null)
		{
			background.destroy();
			background=null;
		}
		if(logo!=null)
		{
			logo.destroy();
			logo=null;
		}
		engine=null;
	}

	protected void releaseResources(boolean paused)
	{
		// While paused by a resize, nothing is freed. It only resets the timer and asks the canvas
		// to resume.
		if (GameCanvas.isPausedByResize() && !paused)
		{
			Game.timer.reset();
			GameCanvas.getInstance().requestResume();
			return;
		}
				
		if (background!=null)
		{
			background.destroy();
			background=null;
		}
		if(logo!=null)
		{
			logo.destroy();
			logo=null;
		}
	}

	protected void onResume(boolean resumed)
	{
		if (GameCanvas.isPausedByResize() && !resumed)
		{
			Game.timer.reset();
			GameCanvas.getInstance().requestResume();
			return;
		}

		switch(state)
		{
		case 0:
			if (background==null)
				background=new Image();
			if(logo!=null)
				logo=null;
			background.load(6144,null);
			break;
		case 1:
			if (background==null)
				background=new Image();
			if(logo!=null)
				logo=null;
			background.load(57344,null);
			clearButtons();
			Game.layoutMode=2;

			// These soft-key buttons, sending 27 and 29, stay in place through state 2, whose
			// onResume branch leaves the buttons untouched.
			addButton(0, Game.screenHeight-Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,27);
			addButton(Game.screenWidth-Game.SOFTKEY_WIDTH, Game.screenHeight-Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,29);


			break;
		case 2:
			if(background!=null)
				background=null;
			if(logo!=null)
				logo=null;
			break;
		case 3:
			if(background==null)
				background=new Image();
			
			if(logo==null)
				logo=new Image();
			
			background.load(25601,null);
			logo.load(25600,null);
			logo.load(25600,null);


			break;

		}

		// Clearing advance ends this transition, and the timer reset restarts frame timing for the
		// new state.
		advance=false;
		Game.timer.reset();
		GameCanvas.getInstance().requestResume();
	}
	
}
