/*
 * Builds a modal, fixed-size about dialog whose texts come from the resource map of the runtime
 * class, so a subclass such as QuavoVelAboutBox gets its own texts without new code.
 * initComponents must run before the constructor makes closeButton the default button, because the
 * field is null until then. The close button's action comes from the application action map and
 * calls closeAboutBox, which disposes the dialog.
 */
package dravavo;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The about box: the running application's title, description, version and vendor, read from
 * the resources of this class (or of the subclass that a program shows), and a button that
 * closes it.
 */
public class DravaVoAboutBox extends JDialog {
    private JButton closeButton;

    public DravaVoAboutBox(Frame parent) {
        super(parent);
        initComponents();
        // Pressing Enter anywhere in the dialog fires the close button.
        getRootPane().setDefaultButton(closeButton);
    }

    @Action
    public void closeAboutBox() {
        dispose();
    }

    private void initComponents() {
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(getClass());
        setTitle(resourceMap.getString("title"));
        setModal(true);
        setName("aboutBox"); // NOI18N
        setResizable(false);

        // Zero rows with one column gives a single column that grows with each added label, with 6
        // pixels between rows.
        JPanel panel = new JPanel(new GridLayout(0, 1, 0, 6));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        JLabel appTitleLabel = new JLabel(resourceMap.getString("Application.title"));
        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(Font.BOLD));
        appTitleLabel.setName("appTitleLabel"); // NOI18N
        panel.add(appTitleLabel);
        panel.add(new JLabel(resourceMap.getString("Application.description")));
        // The version string is passed as an argument that the versionLabel.text resource formats
        // in.
        panel.add(new JLabel(resourceMap.getString("versionLabel.text", resourceMap.getString("Application.version"))));
        panel.add(new JLabel(resourceMap.getString("vendorLabel.text", resourceMap.getString("Application.vendor"))));

        closeButton = new JButton();
        // The action map is looked up for DravaVoAboutBox, which declares the @Action method, with
        // this dialog as the object it is called on, so subclasses reuse it.
        closeButton.setAction(Application.getInstance().getContext().getActionMap(DravaVoAboutBox.class, this).get("closeAboutBox")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N
        panel.add(closeButton);

        getContentPane().add(panel);
        pack();
    }
}
