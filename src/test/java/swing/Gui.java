package swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Drives a view's components on the event thread, and answers the modal dialogs that an action
 * opens.
 */
public final class Gui {

    private Gui() {
    }

    public interface Call {
        void run() throws Exception;
    }

    /**
     * Runs the call on the event thread and waits for it. It must not be called from the event
     * thread, where invokeAndWait throws. Checked exceptions come back wrapped in
     * RuntimeException.
     */
    public static void onEdt(Call call) {
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    call.run();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The component of that name at or below root, menu items included.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Component root, String name) {
        // This is a depth-first search, and the first match wins. A component without a name never
        // matches.
        if (name.equals(root.getName())) {
            return (T) root;
        }
        // A menu's items sit in its popup, not among its children, so getMenuComponents is needed
        // to reach menu items.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children) {
            T found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the action, closes the modal dialog that it opens and returns that dialog's message
     * (or its title, for a dialog that is no JOptionPane).
     */
    public static String dialogAfter(Call action) {
        // A modal dialog blocks the action until it closes. The action is therefore started with
        // invokeLater, the dialog is closed from this thread, and only then is the action awaited.
        CountDownLatch done = start(action);
        String text = closeDialog();
        await(done);
        return text;
    }

    /**
     * Runs the action and, once the chooser shows, picks the file.
     */
    public static void choose(JFileChooser chooser, File file, Call action) {
        CountDownLatch done = start(action);
        pick(chooser, file);
        await(done);
    }

    /**
     * Waits for the chooser's dialog, then picks the file, or cancels for null.
     */
    public static void pick(JFileChooser chooser, File file) {
        waitForDialog();
        onEdt(() -> {
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    /**
     * Waits for a modal dialog, hides it and returns its message or title.
     */
    public static String closeDialog() {
        // Takes the first showing dialog that Window.getWindows yields.
        JDialog dialog = waitForDialog();
        String[] text = new String[1];
        onEdt(() -> {
            JOptionPane pane = findPane(dialog);
            text[0] = pane == null ? dialog.getTitle() : String.valueOf(pane.getMessage());
            dialog.setVisible(false);
        });
        return text[0];
    }

    /**
     * Runs the action with the application's exit vetoed; returns how often exit was asked for.
     */
    public static int exitsAfter(Call action) {
        List<EventObject> exits = new ArrayList<EventObject>();
        // The listener stays registered, so every later exit in this JVM is vetoed and counted
        // too.
        Application.getInstance().addExitListener(new Application.ExitListener() {
            public boolean canExit(EventObject event) {
                exits.add(event);
                return false;
            }

            public void willExit(EventObject event) {
            }
        });
        onEdt(action);
        return exits.size();
    }

    /**
     * Runs the action later on the event thread; the latch opens when it has returned.
     */
    public static CountDownLatch start(Call action) {
        CountDownLatch done = new CountDownLatch(1);
        // Returns at once. countDown sits in finally so the latch opens even when the action
        // throws. That exception goes to the event thread's handler, not to the test.
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            } finally {
                done.countDown();
            }
        });
        return done;
    }

    public static void await(CountDownLatch done) {
        try {
            // An action still blocked after ten seconds, for example by an unanswered dialog,
            // fails the test instead of hanging it.
            if (!done.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("the action did not return");
            }
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static JDialog waitForDialog() {
        // Polls every 20 ms, 500 times, which gives a dialog about ten seconds to appear.
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }
        }
        throw new AssertionError("no dialog opened");
    }

    private static JOptionPane findPane(Component c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JOptionPane pane = findPane(child);
                if (pane != null) {
                    return pane;
                }
            }
        }
        return null;
    }
}
