package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

// The game's one sound player (Game.sound): plays the clips /sound/<id>.wav through MMAPI.
public class SoundPlayer {

    // Clip ids: 0 title music (loops), 1 and 2 outcome sounds, 3 menu sound.
    static final int CLIPS = 4;

    // A player per clip, made on first use; null where it could not be made (no sound device, no clip).
    Player[] players = new Player[CLIPS];
    // The player of the clip now playing, and that clip's id; null and -1 when nothing plays.
    public Player player;
    public int playing = -1;
    // The music track chosen with the series format; there is one title clip, so every track plays clip 0.
    public int track;

    // Start-up step 7: make the players ahead of their first use.
    public void init() {
        for (int i = 0; i < CLIPS; i++) {
            // The ids 0-3 fit in a byte.
            load((byte) i);
        }
    }

    // Start-up step 7, after init(): the title music, if the player chose sound.
    public void start() {
        if (playing == -1 && Options2.soundEnabled) {
            play((byte) 0);
        }
    }

    // Makes clip n's player ready to start; does nothing when it exists or cannot be made.
    public void load(byte n) {
        // A clip whose player could not be made stays null, and play tries to load it again every
        // time.
        if (n < 0 || n >= CLIPS || players[n] != null) {
            return;
        }
        InputStream in = null;
        Player p = null;
        try {
            in = getClass().getResourceAsStream("/sound/" + n + ".wav");
            if (in != null) {
                p = Manager.createPlayer(in, "audio/x-wav");
                if (p != null) {
                    // A player is kept only after it has been both realized and prefetched.
                    p.realize();
                    p.prefetch();
                    players[n] = p;
                }
            }
        } catch (Throwable e) {
            // no sound device or no clip: the game goes on without this sound, and a player that could not be readied is let go
            if (p != null) {
                p.close();
            }
        }
        if (in != null) {
            try {
                in.close();
            } catch (Throwable e) {
                // nothing to do
            }
        }
    }

    // Plays clip n in place of what plays now, unless sound is off (Options2.soundOn, from the splash prompt and the options).
    public void play(byte n) {
        // play checks soundOn, while start checks soundEnabled.
        if (!Options2.soundOn || n < 0 || n >= CLIPS) {
            return;
        }
        stop();
        load(n);
        // The clip asked for is recorded even when it has no player; player is then null and
        // nothing sounds.
        playing = n;
        player = players[n];
        if (player == null) {
            return;
        }
        try {
            // The clip is rewound so it starts from the beginning each time.
            player.setMediaTime(0);
        } catch (Throwable e) {
            // start from wherever it is
        }
        if (n == 0) {
            try {
                // In MMAPI a loop count of -1 loops without end. Only the title music loops.
                player.setLoopCount(-1);
            } catch (Throwable e) {
                // play it once
            }
        }
        try {
            player.start();
        } catch (Throwable e) {
            // no sound device: stay silent
        }
    }

    // Stops what plays now.
    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable e) {
                // already stopped
            }
        }
        // These are cleared even when stop threw.
        player = null;
        playing = -1;
    }

    // Stops every clip.
    public void stopAll() {
        for (int i = 0; i < CLIPS; i++) {
            if (players[i] != null) {
                try {
                    players[i].stop();
                } catch (Throwable e) {
                    // already stopped
                }
            }
        }
        player = null;
        playing = -1;
    }

    // Silences what plays now (the game loop does it while the ball is in the air); the sound setting stays as it is.
    public void setEnabled(boolean on) {
        // Passing true does nothing; nothing starts playing again.
        if (!on) {
            stopAll();
        }
    }

    // Called every frame while the match plays by itself; MMAPI plays on its own, so there is nothing to advance.
    public void update(long delta) {
    }

    // Stops every clip and lets the players go; they are made again when next played.
    public void reset() {
        stopAll();
        for (int i = 0; i < CLIPS; i++) {
            if (players[i] != null) {
                try {
                    players[i].close();
                } catch (Throwable e) {
                    // nothing to do
                }
                // Setting this to null lets load make the player again.
                players[i] = null;
            }
        }
    }

    public void setTrack(int t) {
        // The track is only stored.
        track = t;
    }
}
