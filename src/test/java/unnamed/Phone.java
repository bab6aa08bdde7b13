package unnamed;

import static org.junit.Assert.assertTrue;

// Boots the MIDlet in MicroEmulator without a window, as the phone would, and taps its screen.
class Phone {

    static boolean started;

    static void boot() {
        // Boots once per run, so every later test shares the same running emulator.
        if (started) {
            return;
        }
        started = true;
        Thread t = new Thread(new Runnable() {
            public void run() {
                org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320",
                        "--propertiesjad", "src/main/jad/cricket.jad", "Default.CricketMidlet"});
            }
        });
        // A daemon thread, so the emulator does not keep the JVM alive once the tests end.
        t.setDaemon(true);
        t.start();
    }

    // booted, with the game's resources loaded (its screens' classes may be made)
    static void bootLoaded() {
        boot();
        waitFor("the game loaded", new Condition() {
            public boolean holds() {
                return GameCanvas.loaded;
            }
        });
    }

    interface Condition {
        boolean holds();
    }

    static void waitFor(String what, Condition c) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            try {
                // A condition that throws, such as on an object not made yet, counts as not
                // holding.
                if (c.holds()) {
                    return;
                }
            } catch (RuntimeException e) {
                // not there yet
            }
            sleep(50);
        }
        assertTrue("timed out waiting for " + what + " (splash state " + SplashScreen.state + ", scene "
                + GameCanvas.getInstance().sceneManager.currentScene() + ", play state " + GameplayScreen.state + ", menu "
                + GameplayScreen.currentMenu + ")", false);
    }

    // the colour of one pixel of the screen's frame, as last drawn
    static int pixel(int x, int y) {
        int[] px = new int[1];
        Game.graphics.buffer.getRGB(px, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, leaving 0xRRGGBB.
        return px[0] & 0xFFFFFF;
    }

    static void tap(int x, int y) {
        // Two events at the same point, each followed by 100 ms for the game to take it.
        InputEvents.push(1, x, y);
        sleep(100);
        InputEvents.push(3, x, y);
        sleep(100);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
