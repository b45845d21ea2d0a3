/*
 * Helps tests drive Swing from a test thread. later queues a call on the event dispatch thread and
 * completes a CompletableFuture with its result or the error it throws. onEdt waits on that
 * future, and waitUntil polls a condition there until it holds or fifteen seconds pass. Further
 * helpers search component trees, send synthetic mouse events, paint components into images,
 * capture standard output, and judge which way a painted triangle points.
 */
package com.selrenix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/** Runs, finds, clicks and paints Swing components for the tests. */
public final class SwingTestSupport {

    public interface Action {
        void run() throws Exception;
    }

    private SwingTestSupport() {
    }

    /**
     * Blocks the caller until the call has run, and an exception from the call arrives wrapped in
     * the ExecutionException that get throws. Called on the event thread itself, it would wait
     * forever, because the queued call cannot run while that thread is blocked.
     */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        CompletableFuture<T> result = later(call);
        return result.get();
    }

    public static void onEdt(Action action) throws Exception {
        onEdt(() -> {
            action.run();
            return null;
        });
    }

    /** Starts a call on the event thread without waiting, for calls that block in a modal dialog. */
    public static <T> CompletableFuture<T> later(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        SwingUtilities.invokeLater(() -> {
            try {
                // Catching Throwable also routes errors such as failed assertions into the future
                // instead of to the event thread's handler.
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result;
    }

    public static void waitUntil(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked on the event thread every 50 milliseconds. An exception thrown
        // by the condition ends the wait at once.
        while (!onEdt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    public static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> test) throws Exception {
        List<T> found = new ArrayList<>();
        // found is filled inside the condition, and the wait ends only after a window has been
        // added to it, so get(0) always has an element.
        waitUntil("a " + type.getSimpleName(), () -> {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing() && test.test(type.cast(window))) {
                    found.add(type.cast(window));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /**
     * Searches depth first: a matching container is listed before its matching descendants, and
     * root itself is never included.
     */
    public static <T extends Component> List<T> findAll(Container root, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Container) {
                result.addAll(findAll((Container) child, type));
            }
        }
        return result;
    }

    public static <T extends Component> T find(Container root, Class<T> type, Predicate<? super T> test) {
        for (T component : findAll(root, type)) {
            if (test.test(component)) {
                return component;
            }
        }
        throw new AssertionError("no matching " + type.getSimpleName() + " in " + root.getName());
    }

    public static void disposeWindows() throws Exception {
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    /** Dispatches a press, release and click with the given click count at the component's centre. */
    public static void click(Component c, int clickCount) {
        int x = c.getWidth() / 2;
        int y = c.getHeight() / 2;
        // The events go straight to the component through dispatchEvent rather than through the
        // event queue, and all three carry no modifiers.
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
            c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, clickCount, false,
                    MouseEvent.BUTTON1));
        }
    }

    public static void mouse(Component c, int id) {
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 1, 1, 0, false, MouseEvent.NOBUTTON));
    }

    /** Paints the component at the given size onto a transparent image. */
    public static BufferedImage paint(Component c, int width, int height) {
        // Sizing and laying out the component first lets it paint without being in a showing
        // window. The image starts fully transparent, so any pixel left unpainted keeps alpha 0.
        c.setSize(width, height);
        if (c instanceof Container) {
            ((Container) c).doLayout();
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    public static String capturedOut(Action action) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream flushes on every println, and System.out is restored even when the action
        // throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }

    /**
     * Which way a triangle points: its centroid lies a third of the way from the base to the tip,
     * so the tip is on the far side of the bounding box centre from the centroid.
     */
    public static String pointing(BufferedImage image, IntPredicate isShape) {
        double sumX = 0, sumY = 0;
        int count = 0, minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (isShape.test(image.getRGB(x, y))) {
                    sumX += x;
                    sumY += y;
                    count++;
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (count == 0) {
            return "nothing";
        }
        // The larger offset of the centroid from the bounding-box centre picks the axis. A
        // triangle with its tip on the right has its centroid left of centre, so a negative dx
        // gives "right". When the two offsets are equal, the vertical check decides.
        double dx = sumX / count - (minX + maxX) / 2.0;
        double dy = sumY / count - (minY + maxY) / 2.0;
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? "right" : "left";
        }
        return dy < 0 ? "down" : "up";
    }

    public static IntPredicate opaque() {
        // A pixel with alpha above 100 out of 255 counts as part of the shape, so faint
        // anti-aliased edges are left out.
        return argb -> (argb >>> 24) > 100;
    }
}
