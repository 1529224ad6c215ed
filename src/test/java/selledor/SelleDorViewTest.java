package selledor;

import static org.junit.Assert.assertEquals;
import static swing.Gui.onEdt;

import org.jdesktop.application.Application;
import org.junit.Test;

/**
 * SelleDor starts: its view, as SelleDorApp builds it, has its main panel and titled frame.
 */
public class SelleDorViewTest {

    @Test
    public void viewHasItsMainComponentAndTitle() {
        // A lambda cannot assign a local variable, so a one-element array carries the view out of
        // the event-thread call.
        SelleDorView[] view = new SelleDorView[1];
        onEdt(() -> view[0] = new SelleDorView(Application.getInstance(SelleDorApp.class)));
        assertEquals("mainPanel", view[0].getComponent().getName());
        assertEquals("SelleDor", view[0].getFrame().getTitle());
    }
}
