/*
 * Queues pointer events in a fixed ring of 16 entries, each three ints (type, x, y) in queue; push
 * adds at the tail and drops the event when full, while hasPointerEvent moves the oldest into
 * type, x and y for the getters, both synchronized on the class.
 */
package unnamed;

// The queue of pointer events between the canvas's event thread and the game's frame loop.
public class InputEvents {

    static boolean keyInput;
    static boolean pointerInput = true;
    static int[] queue = new int[48];
    static int head;
    static int count;
    static int type;
    static int x;
    static int y;

    public static void setKeyInput(boolean enabled) {
        keyInput = enabled;
    }

    public static void setPointerInput(boolean enabled) {
        pointerInput = enabled;
    }

    static synchronized void push(int eventType, int px, int py) {
        if (count == 16) {
            return;
        }
        // Slot after the last queued one, wrapped: head 14 with count 3 writes entry 1, ints 3 to
        // 5.
        int i = ((head + count) % 16) * 3;
        queue[i] = eventType;
        queue[i + 1] = px;
        queue[i + 2] = py;
        count++;
    }

    public static synchronized boolean hasPointerEvent() {
        if (count == 0) {
            return false;
        }
        type = queue[head * 3];
        x = queue[head * 3 + 1];
        y = queue[head * 3 + 2];
        head = (head + 1) % 16;
        count--;
        return true;
    }

    public static byte getPointerId() {
        return 0;
    }

    public static int getPointerType() {
        return type;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }
}
