/*
 * Runs the game on its own thread, which the first showNotify starts. Each pass calls runFrame,
 * repaints when a repaint is flagged or the time set by scheduleRepaint has passed, then sleeps
 * out the rest of Config.frameInterval. Keys are turned into game keys for the scene manager,
 * while pointer events go to InputEvents as kinds 1 (press), 2 (drag) and 3 (release).
 */
package unnamed;

import Default.CricketMidlet;

import javax.microedition.lcdui.Graphics;

// The full-screen canvas that runs the game: a thread calls runFrame at Config's frame timing and
// repaints through paintFrame; keys go to the scenes, pointer events to InputEvents.
public abstract class BaseCanvas extends javax.microedition.lcdui.Canvas implements Runnable {

    Thread thread;
    boolean repaintNeeded = true;
    long repaintAt;
    long frameStart;

    public BaseCanvas(CricketMidlet midlet) {
        setFullScreenMode(true);
        handleLifecycle(0);
    }

    public abstract void runFrame();

    public abstract void paintFrame(Graphics g);

    // The frame thread runs from the first showNotify; startGame marks the start of the game's own frames.
    public void startGame() {
        frameStart = System.currentTimeMillis();
        repaintNeeded = true;
    }

    public void run() {
        // The loop runs only while thread is non-null; an interrupt during the sleep returns from
        // run.
        while (thread != null) {
            frameStart = System.currentTimeMillis();
            runFrame();
            if (repaintNeeded || System.currentTimeMillis() >= repaintAt) {
                repaint();
                serviceRepaints();
            }
            // With frameInterval 30, a 12 ms frame sleeps 18 ms, and a 40 ms frame sleeps the 1 ms
            // floor.
            long wait = Config.frameInterval - (System.currentTimeMillis() - frameStart);
            try {
                Thread.sleep(wait > 1 ? wait : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void updateTiming() {
        if (Config.frameInterval <= 0) {
            // A non-positive interval falls back to frameDelay, or to 30 ms when that is not
            // positive either.
            Config.frameInterval = Config.frameDelay > 0 ? Config.frameDelay : 30L;
        }
    }

    public void handleLifecycle(int event) {
        // Event 2 comes from showNotify; it restores full-screen mode and forces a repaint.
        if (event == 2) {
            setFullScreenMode(true);
            repaintNeeded = true;
        }
    }

    public void setRepaintNeeded(boolean needed) {
        repaintNeeded = needed;
    }

    public void scheduleRepaint(int delayMs) {
        repaintAt = System.currentTimeMillis() + delayMs;
    }

    protected void paint(Graphics g) {
        paintFrame(g);
    }

    protected void hideNotify() {
        handleLifecycle(1);
    }

    protected void showNotify() {
        // The thread is created once; later showNotify calls only rerun the lifecycle step.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
        handleLifecycle(2);
    }

    protected void keyPressed(int keyCode) {
        if (InputEvents.keyInput && GameCanvas.loaded) {
            // Codes -6 and -7 become 27 and 29; other codes go through getGameAction, and a result
            // of 0 is dropped.
            int key = keyCode == -6 ? 27 : keyCode == -7 ? 29 : getGameAction(keyCode);
            if (key != 0) {
                GameCanvas.instance.sceneManager.handleKey(key, -1);
            }
        }
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        InputEvents.push(1, x, y);
    }

    protected void pointerDragged(int x, int y) {
        InputEvents.push(2, x, y);
    }

    protected void pointerReleased(int x, int y) {
        InputEvents.push(3, x, y);
    }
}
