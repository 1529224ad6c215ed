package quavovel;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class QuavoVelApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // The view takes this application so it can reach its context and resources; show wraps it
        // in the single main frame.
        show(new QuavoVelView(this));
    }

    /**
     * Applies no additional configuration to the specified window.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of QuavoVelApp
     */
    public static QuavoVelApp getApplication() {
        // Returns the instance created by launch, cast to this class; call it only after launch
        // has run.
        return Application.getInstance(QuavoVelApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Launch creates the instance and calls startup on the Swing event thread, then returns.
        launch(QuavoVelApp.class, args);
    }
}
