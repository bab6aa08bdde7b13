/*
 * Starts the game as a MIDlet: the constructor records the instance for getInstance, and the first
 * startApp reads the trimmed showFirstSplash property, takes the Display and builds the
 * GameCanvas, which each later start only shows again.
 */
package Default;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;

public class CricketMidlet extends MIDlet {

    public static Display display;

    /**
     * Stays "false" when the application descriptor has no showFirstSplash property.
     */
    public static String showFirstSplash = "false";

    static CricketMidlet instance;

    GameCanvas canvas;

    public CricketMidlet() {
        instance = this;
    }

    public static CricketMidlet getInstance() {
        return instance;
    }

    protected void startApp() {
        if (canvas == null) {
            String splash = getAppProperty("showFirstSplash");
            if (splash != null) {
                showFirstSplash = splash.trim();
            }
            display = Display.getDisplay(this);
            canvas = new GameCanvas(this);
        }
        display.setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
