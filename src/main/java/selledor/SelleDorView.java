package selledor;

import javax.swing.JPanel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame. It holds an empty main panel; the frame's title comes from
 * Application.title in SelleDorApp.properties.
 */
public class SelleDorView extends FrameView {

    public SelleDorView(SingleFrameApplication app) {
        super(app);

        JPanel mainPanel = new JPanel();
        // The name lets the resource map find this panel. The 400x300 preferred size sets the
        // packed frame size.
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(400, 300));
        setComponent(mainPanel);
    }
}
