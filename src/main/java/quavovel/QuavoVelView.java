/*
 * Builds a two-tab Swing window for loading an access control module and putting requests to it.
 * On the setup tab, a chosen properties file is read, the class named by its ac.classname key is
 * loaded by reflection and created with those properties, and a chosen certificate file is parsed
 * so its subject and common name can be shown. On the evaluate tab, the user, action and resource
 * lists from sofaTest.properties fill three combo boxes, and each combo copies its selection into
 * a text field that the user may also edit. The two request buttons pass either those text values
 * or the loaded certificate to the module and print its decision. The module instance, the last
 * parsed certificate and one file chooser are fields shared by these handlers, so a request is
 * refused until initialisation has set the module, and a certificate request also needs a
 * certificate parsed first.
 */
package quavovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ActionMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.ACDecision;
import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.AccessControlIF;
import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions.AccessControlIFException;

/**
 * The view owns every widget and the state shared by the button handlers; the application
 * framework supplies the frame, and initComponents hands it the main panel, menu bar and status
 * bar.
 */
public class QuavoVelView extends FrameView {
    private JButton butACRequest;
    private JButton butACRequestCert;
    private JButton butInitialiseAC;
    private JButton butSelectCert;
    private JButton butSelectPropFile;
    private JComboBox comboAction;
    private JComboBox comboResource;
    private JComboBox comboUser;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JPanel tabEval;
    private JPanel tabSetup;
    private JTextField txtAccessControlPropFile;
    private JTextField txtAction;
    private JTextArea txtAreaACRequestResult;
    private JTextArea txtAreaCertificateDetails;
    private JTextArea txtAreaInitialiseAC;
    private JTextField txtCertCN;
    private JTextField txtCertificateFile;
    private JTextField txtResource;
    private JTextField txtUser;
    /**
     * One-shot timer that blanks the status message; each new message restarts it, so a message
     * stays up for the configured timeout counted from the latest one.
     */
    private final Timer messageTimer;
    /**
     * Repeating timer that steps the status animation through busyIcons while a task runs; the
     * task monitor listener starts and stops it.
     */
    private final Timer busyIconTimer;
    /**
     * Icon shown in the animation label while no task is running, both at start-up and after each
     * "done" event.
     */
    private final Icon idleIcon;

    /**
     * Builds the widgets, fills the evaluate tab's lists, then wires the status bar to the
     * framework's task monitor.
     */
    public QuavoVelView(SingleFrameApplication app) {
        super(app);
        
        // Must run first: the component fields stay null until here, and both
        // initialiseEvaluatePane and the status bar code below write to those components.
        initComponents();
        // Replaces the combos' placeholder entries with lists read from a properties file; if that
        // file cannot be read the placeholders remain.
        initialiseEvaluatePane();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Both timer settings and all icons come from the resource map keys named here, so
        // changing them needs no code change.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Without this the timer would keep firing and clear the label every timeout period, not
        // just once after the latest message.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // busyIcons has a field initializer, which Java runs right after the super call, so the
        // 15-slot array already exists when this loop fills slots 0 to 14 from keys
        // "StatusBar.busyIcons[0]" to "StatusBar.busyIcons[14]".
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The index wraps with the array length, so with 15 icons the frames go 0, 1, ...
                // 14 and then (14 + 1) % 15 = 0 again.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // The bar stays hidden until a task starts, so an idle window shows only the message and
        // the idle icon.
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // The monitor reports the foreground task's life cycle through the property names tested
        // below; events with any other name fall through every branch and change nothing.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // A second "started" while the animation already runs does not reset it to the
                    // first frame.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // A started task has no known amount of work yet, so the bar shows
                    // indeterminate motion until a "progress" event gives it a value.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    // Undoes everything "started" changed, and zeroes the bar so the next
                    // determinate task begins from an empty bar.
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String)(evt.getNewValue());
                    // A null message text becomes an empty label rather than being passed on.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // Progress values switch the bar to determinate mode; with the bar's default
                    // range of 0 to 100, a value of 40 fills 40 percent of it.
                    int value = (Integer)(evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Bound to the Help menu's about item through the action map built in initComponents. The
     * dialog is created on first use, positioned relative to the main frame at that point, and
     * kept, so later calls show the same instance.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = QuavoVelApp.getApplication().getMainFrame();
            aboutBox = new QuavoVelAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        QuavoVelApp.getApplication().show(aboutBox);
    }

    /**
     * Creates and lays out all widgets, attaches each button and combo to its handler, and finally
     * installs panel, menu bar and status bar in the frame. Labels and tab titles are looked up in
     * this class's resource map by component name, so text changes belong in the resource file.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        tabSetup = new JPanel();
        jLabel1 = new JLabel();
        txtAccessControlPropFile = new JTextField();
        butSelectPropFile = new JButton();
        butInitialiseAC = new JButton();
        jScrollPane1 = new JScrollPane();
        txtAreaInitialiseAC = new JTextArea();
        jLabel2 = new JLabel();
        txtCertificateFile = new JTextField();
        butSelectCert = new JButton();
        jLabel3 = new JLabel();
        jScrollPane2 = new JScrollPane();
        txtAreaCertificateDetails = new JTextArea();
        tabEval = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        comboUser = new JComboBox<>();
        comboAction = new JComboBox<>();
        comboResource = new JComboBox<>();
        txtUser = new JTextField();
        txtAction = new JTextField();
        txtResource = new JTextField();
        butACRequest = new JButton();
        txtCertCN = new JTextField();
        jScrollPane3 = new JScrollPane();
        txtAreaACRequestResult = new JTextArea();
        jLabel7 = new JLabel();
        butACRequestCert = new JButton();
        menuBar = new JMenuBar();
        javax.swing.JMenu fileMenu = new JMenu();
        javax.swing.JMenuItem exitMenuItem = new JMenuItem();
        javax.swing.JMenu helpMenu = new JMenu();
        javax.swing.JMenuItem aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        javax.swing.JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        mainPanel.setName("mainPanel"); // NOI18N

        jTabbedPane1.setName("jTabbedPane1"); // NOI18N

        tabSetup.setName("tabSetup"); // NOI18N

        ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(quavovel.QuavoVelApp.class).getContext().getResourceMap(QuavoVelView.class);
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        txtAccessControlPropFile.setText(resourceMap.getString("txtAccessControlPropFile.text")); // NOI18N
        txtAccessControlPropFile.setName("txtAccessControlPropFile"); // NOI18N

        butSelectPropFile.setText(resourceMap.getString("butSelectPropFile.text")); // NOI18N
        butSelectPropFile.setName("butSelectPropFile"); // NOI18N
        // Each listener only forwards to a private handler method further down, keeping the event
        // logic out of this layout code.
        butSelectPropFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butSelectPropFileActionPerformed(evt);
            }
        });

        butInitialiseAC.setText(resourceMap.getString("butInitialiseAC.text")); // NOI18N
        butInitialiseAC.setName("butInitialiseAC"); // NOI18N
        butInitialiseAC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butInitialiseACActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        txtAreaInitialiseAC.setColumns(20);
        txtAreaInitialiseAC.setRows(5);
        txtAreaInitialiseAC.setName("txtAreaInitialiseAC"); // NOI18N
        jScrollPane1.setViewportView(txtAreaInitialiseAC);

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        txtCertificateFile.setName("txtCertificateFile"); // NOI18N

        butSelectCert.setText(resourceMap.getString("butSelectCert.text")); // NOI18N
        butSelectCert.setName("butSelectCert"); // NOI18N
        butSelectCert.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butSelectCertActionPerformed(evt);
            }
        });

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        txtAreaCertificateDetails.setColumns(20);
        txtAreaCertificateDetails.setRows(5);
        txtAreaCertificateDetails.setName("txtAreaCertificateDetails"); // NOI18N
        jScrollPane2.setViewportView(txtAreaCertificateDetails);

        // Setup tab layout: property file row, initialise button beside its fixed-height result
        // area, certificate file row, then the certificate details area, which takes the extra
        // height when the window grows.
        org.jdesktop.layout.GroupLayout tabSetupLayout = new org.jdesktop.layout.GroupLayout(tabSetup);
        tabSetup.setLayout(tabSetupLayout);
        tabSetupLayout.setHorizontalGroup(
            tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabSetupLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(tabSetupLayout.createSequentialGroup()
                        .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(tabSetupLayout.createSequentialGroup()
                                .add(jLabel1)
                                .add(18, 18, 18)
                                .add(txtAccessControlPropFile, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 381, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                                .add(butSelectPropFile))
                            .add(tabSetupLayout.createSequentialGroup()
                                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(butInitialiseAC)
                                    .add(jLabel2))
                                .add(18, 18, 18)
                                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 591, Short.MAX_VALUE)
                                    .add(tabSetupLayout.createSequentialGroup()
                                        .add(txtCertificateFile, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 408, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 76, Short.MAX_VALUE)
                                        .add(butSelectCert))
                                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 591, Short.MAX_VALUE))))
                        .add(30, 30, 30))
                    .add(tabSetupLayout.createSequentialGroup()
                        .add(jLabel3)
                        .addContainerGap(646, Short.MAX_VALUE))))
        );
        tabSetupLayout.setVerticalGroup(
            tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabSetupLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(txtAccessControlPropFile, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(butSelectPropFile))
                .add(58, 58, 58)
                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(butInitialiseAC)
                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 158, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(42, 42, 42)
                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(butSelectCert)
                    .add(txtCertificateFile, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(tabSetupLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel3)
                    .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The setup tab is added first, so it is the tab selected when the window opens.
        jTabbedPane1.addTab(resourceMap.getString("tabSetup.TabConstraints.tabTitle"), tabSetup); // NOI18N

        tabEval.setName("tabEval"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        // These four placeholder entries are replaced when initialiseEvaluatePane finds its list;
        // they remain visible if the file or the key is missing.
        comboUser.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboUser.setName("comboUser"); // NOI18N
        // The handler reads the combo's current item rather than the event, so both the deselect
        // and the select event of one change leave the text field matching the combo.
        comboUser.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboUserItemStateChanged(evt);
            }
        });

        comboAction.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboAction.setName("comboAction"); // NOI18N
        comboAction.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboActionItemStateChanged(evt);
            }
        });

        comboResource.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboResource.setName("comboResource"); // NOI18N
        comboResource.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboResourceItemStateChanged(evt);
            }
        });

        txtUser.setText(resourceMap.getString("txtUser.text")); // NOI18N
        txtUser.setName("txtUser"); // NOI18N

        txtAction.setName("txtAction"); // NOI18N

        txtResource.setName("txtResource"); // NOI18N

        butACRequest.setText(resourceMap.getString("butACRequest.text")); // NOI18N
        butACRequest.setName("butACRequest"); // NOI18N
        butACRequest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butACRequestActionPerformed(evt);
            }
        });

        // Read-only because processCertFile fills it from the loaded certificate; choosing no
        // valid certificate file clears it.
        txtCertCN.setEditable(false);
        txtCertCN.setText(resourceMap.getString("txtCertCN.text")); // NOI18N
        txtCertCN.setName("txtCertCN"); // NOI18N

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        txtAreaACRequestResult.setColumns(20);
        txtAreaACRequestResult.setRows(5);
        txtAreaACRequestResult.setName("txtAreaACRequestResult"); // NOI18N
        jScrollPane3.setViewportView(txtAreaACRequestResult);

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        butACRequestCert.setText(resourceMap.getString("butACRequestCert.text")); // NOI18N
        butACRequestCert.setName("butACRequestCert"); // NOI18N
        butACRequestCert.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                butACRequestCertActionPerformed(evt);
            }
        });

        // Evaluate tab layout: user, CN, action and resource rows with combo and text field side
        // by side, the two request buttons, then the result area, which absorbs extra height.
        org.jdesktop.layout.GroupLayout tabEvalLayout = new org.jdesktop.layout.GroupLayout(tabEval);
        tabEval.setLayout(tabEvalLayout);
        tabEvalLayout.setHorizontalGroup(
            tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabEvalLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(jScrollPane3)
                        .add(tabEvalLayout.createSequentialGroup()
                            .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                .add(tabEvalLayout.createSequentialGroup()
                                    .add(jLabel4)
                                    .add(18, 18, 18)
                                    .add(comboUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 285, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(jLabel7))
                            .add(18, 18, 18)
                            .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                                .add(org.jdesktop.layout.GroupLayout.TRAILING, txtCertCN)
                                .add(org.jdesktop.layout.GroupLayout.TRAILING, txtUser, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE))))
                    .add(tabEvalLayout.createSequentialGroup()
                        .add(jLabel5)
                        .add(18, 18, 18)
                        .add(comboAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 285, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(txtAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(tabEvalLayout.createSequentialGroup()
                        .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(tabEvalLayout.createSequentialGroup()
                                .add(jLabel6)
                                .add(18, 18, 18)
                                .add(comboResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 285, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(butACRequest))
                        .add(18, 18, 18)
                        .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(butACRequestCert)
                            .add(txtResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(98, Short.MAX_VALUE))
        );

        // The three row labels share one width so the combos after them start in one column.
        tabEvalLayout.linkSize(new java.awt.Component[] {jLabel4, jLabel5, jLabel6}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        tabEvalLayout.setVerticalGroup(
            tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabEvalLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(comboUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(txtUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(txtCertCN, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7))
                .add(18, 18, 18)
                .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(comboAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(txtAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel6)
                    .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(comboResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(txtResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(35, 35, 35)
                .add(tabEvalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(butACRequest)
                    .add(butACRequestCert))
                .add(18, 18, 18)
                .add(jScrollPane3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Added second, after the setup tab, so it is reached by switching tabs.
        jTabbedPane1.addTab(resourceMap.getString("tabEval.TabConstraints.tabTitle"), tabEval); // NOI18N

        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jTabbedPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jTabbedPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // This map holds the @Action methods of this view and, through its parent maps, the
        // application's own actions, which is where "quit" below comes from.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(quavovel.QuavoVelApp.class).getContext().getActionMap(QuavoVelView.class, this);
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        // The key must match the method name showAboutBox; renaming one without the other leaves
        // the menu item with no action.
        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        org.jdesktop.layout.GroupLayout statusPanelLayout = new org.jdesktop.layout.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusPanelSeparator, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 826, Short.MAX_VALUE)
            .add(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(statusMessageLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 630, Short.MAX_VALUE)
                .add(progressBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusPanelLayout.createSequentialGroup()
                .add(statusPanelSeparator, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(statusMessageLabel)
                    .add(statusAnimationLabel)
                    .add(progressBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(3, 3, 3))
        );

        // FrameView places these in the main frame; nothing is visible until the application shows
        // this view.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * A cancelled dialog or a choice that is not an existing file leaves the field's previous text
     * untouched.
     */
    private void butSelectPropFileActionPerformed(ActionEvent evt) {
          File propFile = selectFile();
          if (propFile != null)
              txtAccessControlPropFile.setText(propFile.getAbsolutePath());
    }

    /**
     * Passes whatever text is in the field, so a hand-typed path works as well as a chosen one;
     * the returned report, success or failure, replaces the area's text.
     */
    private void butInitialiseACActionPerformed(ActionEvent evt) {
          String initAC = initialiseAccessControl(txtAccessControlPropFile.getText());
          txtAreaInitialiseAC.setText(initAC);
    }

    /**
     * Stores the chosen file in certFile, then parses it; a cancelled or invalid choice clears the
     * file name and CN fields and stops before parsing.
     */
    private void butSelectCertActionPerformed(ActionEvent evt) {
          certFile = selectFile();
          if (certFile == null) {
              txtCertificateFile.setText("");
              txtCertCN.setText("");
              return;
          }
          txtCertificateFile.setText(certFile.getAbsolutePath());
          // processCertFile itself stores the parsed certificate in testCert and writes the CN
          // field, so only the details area is set here.
          String certDetails = processCertFile(certFile);
          txtAreaCertificateDetails.setText(certDetails);
    }

    /**
     * A null item, as when the combo has no selection, empties the field, since setText treats
     * null as deleting the old text.
     */
    private void comboUserItemStateChanged(ItemEvent evt) {
          txtUser.setText((String) comboUser.getSelectedItem());
    }

    private void comboActionItemStateChanged(ItemEvent evt) {
          txtAction.setText((String) comboAction.getSelectedItem());
    }

    private void comboResourceItemStateChanged(ItemEvent evt) {
          txtResource.setText((String) comboResource.getSelectedItem());
    }

    /**
     * Reads the three text fields, not the combos, so typed values found in no list are sent as
     * they stand; an empty field is sent as an empty string.
     */
    private void butACRequestActionPerformed(ActionEvent evt) {
          String acRequestResult = evaluateRequest(txtUser.getText(),txtAction.getText(),txtResource.getText());
          txtAreaACRequestResult.setText(acRequestResult);
    }

    /**
     * Uses the certificate from the last successful processCertFile call; the user text field
     * plays no part here.
     */
    private void butACRequestCertActionPerformed(ActionEvent evt) {
          String acRequestResult =
                evaluateRequest(testCert, txtAction.getText(), txtResource.getText());
          txtAreaACRequestResult.setText(acRequestResult);
    }

    /**
     * Fifteen animation frames; the constructor fills each slot from the resource map and the busy
     * timer cycles through them.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Frame index of the busy animation, reset to 0 on a "started" event when the timer is not
     * already running.
     */
    private int busyIconIndex = 0;
    /**
     * Created lazily by showAboutBox and reused afterwards.
     */
    private JDialog aboutBox;

    /**
     * One chooser serves both selectFile and selectDirectory, so it keeps the last visited folder
     * between dialogs; each of them sets its selection mode before showing it.
     */
    final JFileChooser fc = new JFileChooser();

    /**
     * The loaded module; null until initialiseAccessControl assigns one, and reset to null each
     * time initialisation starts. Both evaluateRequest methods refuse to run while it is null.
     */
    private AccessControlIF acif = null;
    /**
     * The file last chosen for the certificate, or null after a cancelled or invalid choice.
     */
    private File certFile;

    /**
     * Certificate parsed by processCertFile and sent by the certificate request button; stays null
     * until a certificate has been parsed.
     */
    X509Certificate testCert = null;

    /**
     * Reads the properties file, adds the directory key, loads and creates the module class, and
     * returns a text report for the setup tab. File errors return early with only a failure
     * message; once the class name is known, each failure appends its exception name to the report
     * instead of returning early.
     */
    private String initialiseAccessControl(String propFileName){
    	String result = "";
        Properties prop = new Properties();
        // Used only to work out the directory of the file; the stream below opens the same name
        // itself.
        File pf = new File(propFileName);

        // Any earlier instance is destroyed before the new file is even read, so pressing the
        // button again always releases the previous one first and drops the reference to it.
        if (acif!=null)
          acif.destroy();
        acif = null;

        // If the file cannot be read or lacks a class name, acif stays null, so a failed
        // re-initialisation leaves both request buttons reporting that nothing is initialised.
        try (FileInputStream in = new FileInputStream(propFileName)) {
        	prop.load(in);

                // Set after loading, so it overrides any plugin.ac.dir value in the file.
                // getAbsoluteFile is needed because a bare name like "ac.properties" has no parent
                // of its own; with a working directory of /work the value becomes "/work/".
                prop.setProperty("plugin.ac.dir",pf.getAbsoluteFile().getParent()+"/");
        }
        catch (FileNotFoundException e) {
        	e.printStackTrace();
        	// Caught ahead of IOException because it is a subclass of it; both paths print the
        	// trace and return before any class is loaded.
        	return "Access Control Initialise Failed:\nNo Such File - " + propFileName;
        }
        catch (IOException e) {
			e.printStackTrace();
			return "Access Control Initialise Failed:\nIO Exception - " + propFileName;
		}

        // The one key this method requires; a file without it gives a failure message and no
        // module.
        String acClassName = prop.getProperty("ac.classname");
        if (acClassName == null)
            return "Access Control Initialise Failed:\nNo ac.classname - " + propFileName;
        // A successful run yields three lines: the heading, "Class : " with the name, and "
        // Initialised"; a failure replaces the last line with the exception's simple name.
        result += "Initialising Access Control for: \n" +
        "Class : "  + acClassName;

        Class<?> acClass;

        try{
            // Class.forName resolves the name through this class's loader, so the module class
            // must be on the application's classpath.
            acClass  = java.lang.Class.forName(acClassName);

            // The cast throws ClassCastException if the class does not implement AccessControlIF.
            acif = (AccessControlIF) acClass.newInstance();

            // The module receives the full properties, including the plugin.ac.dir value added
            // above.
            acif.create(prop);
            result += "\n Initialised";
        }
        catch (ClassNotFoundException e) {
			e.printStackTrace();
			result += "\n ClassNotFoundException";
		}
        catch (InstantiationException e) {
			e.printStackTrace();
			result += "\n InstantiationException";
		}
        catch (IllegalAccessException e) {
			e.printStackTrace();
			result += "\n IllegalAccessException";
		}
        catch (ClassCastException e) {
			e.printStackTrace();
			result += "\n ClassCastException";
		}
        catch (AccessControlIFException e) {
			e.printStackTrace();
			result += "\n AccessControlIFException";
		}

        return result;
    }


    /**
     * Same flow as selectFile but for folders: the chooser offers directories only, and a
     * cancelled dialog or anything not an existing directory yields null.
     */
    private File selectDirectory(){
        File tempDir = null;


        // The mode is set on every call because selectFile changes it on the shared chooser.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // The dialog is modal, so this call blocks until the user approves or cancels.
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION)
            tempDir = fc.getSelectedFile();

        if ((tempDir != null) && (tempDir.isDirectory()))
            return tempDir;
        else
            return null;
    }

    /**
     * Shows the shared chooser and returns the chosen file only when the dialog was approved and
     * the choice is an existing regular file; otherwise null, which both callers treat as nothing
     * chosen.
     */
    private File selectFile(){
        File selectedFile = null;


        // Directories are selectable so the user can navigate freely, but the isFile test below
        // turns a chosen directory into null.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION)
            selectedFile = fc.getSelectedFile();

        // isFile is false for a directory and for a typed name that does not exist, so both give
        // null.
        if ((selectedFile != null) && (selectedFile.isFile()))
            return selectedFile;
        else
            return null;
    }

    /**
     * Fills the three evaluate-tab combos from lists in a properties file read once, at
     * construction; a read failure is logged and the placeholder entries stay.
     */
    private void initialiseEvaluatePane() {
        Properties prop = new Properties();
        String users = "";
        String actions ="";
        String resources ="";

        // The name is relative, so the file is looked up in the process's working directory.
        try (FileInputStream in = new FileInputStream("sofaTest.properties")) {
            prop.load(in);
            // getProperty gives null for a missing key; that combo is then left untouched by
            // initaliseCombo while the other two are still filled.
            users = prop.getProperty("ac.user.list");
            actions = prop.getProperty("ac.action.list");
            resources = prop.getProperty("ac.resource.list");
            // Missing lists print as "null" here.
            System.out.println(users);
            System.out.println(actions);
            System.out.println(resources);

            // Lists are comma separated; for example "read,write,delete" gives three action
            // entries.
            initaliseCombo(comboUser,users,",");
            initaliseCombo(comboAction,actions,",");
            initaliseCombo(comboResource,resources,",");

        } catch (FileNotFoundException ex) {
            Logger.getLogger(QuavoVelView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(QuavoVelView.class.getName()).log(Level.SEVERE, null, ex);
        }

}

    /**
     * Replaces the combo's model with one entry per piece of contents. Entries are not trimmed, so
     * "read, write" gives "read" and " write". A missing list (null) leaves the combo as it is.
     */
    private void initaliseCombo(JComboBox cb, String contents, String separator){
        if (contents == null) return;
        // The separator is a regular expression for String.split, and "," matches literally.
        // Trailing empty pieces are dropped, so "a,b," gives two entries, while "a,,b" keeps an
        // empty middle entry and an empty string gives one empty entry.
        final String[] elements = contents.split(separator);
        DefaultComboBoxModel queryPluginModel = getPluginComboBoxModel(elements);
        cb.setModel(queryPluginModel);
        // DefaultComboBoxModel selects the first element as it is added, so this clears that
        // selection and the combo starts blank until the user picks an entry.
        cb.setSelectedIndex(-1);
    }

    /**
     * Adds the entries in array order; repeated strings become separate entries.
     */
    private DefaultComboBoxModel getPluginComboBoxModel(String[] contents) {

		final DefaultComboBoxModel comboboxModel = new DefaultComboBoxModel();
                for (String entry:contents){
                    comboboxModel.addElement(entry);
                }
		return comboboxModel;
		}

    /**
     * Evaluates a request for a certificate subject rather than a plain user name. Without a
     * successful initialiseAccessControl, acif is null and nothing is sent.
     */
    private String evaluateRequest(X509Certificate userCert, String action, String resource) {
        // The module check comes first, so with neither step done the user is told to initialise.
        if (acif == null) return "Access control not initialised";
        if (userCert == null) return "User certificate not set";
        // The header is built before the call so a failed evaluation still shows what was asked.
        // The CN line is taken from testCert's RFC 2253 name; when getCommonName finds none the
        // line reads "null".
        String result = "Result of request : \n" +
                "User (CN)    = " + getCommonName(testCert.getSubjectX500Principal().getName()) +" \n" +
                "Action   = " + action +" \n" +
                "resource = " + resource +" \n";
        ACDecision dr = null;
        try {
            // The certificate goes to the module's certificate overload, with null as the fourth
            // argument.
            dr = acif.getAccessControlDecision(userCert, action, resource, null);
        } catch (AccessControlIFException ex) {
            Logger.getLogger(QuavoVelView.class.getName()).log(Level.SEVERE, null, ex);
            result += "Evaluation failed - AccessControlIFException\n";

        }
        // dr stays null when the call threw, so the text then ends with the failure line and has
        // no Decision line.
        if (dr != null)
            result += "\n" + "Decision = " + dr.getDecisionString() ;
        return result;
    }

     /**
      * Evaluates a request for a free-text user name taken from the text field. Without a
      * successful initialiseAccessControl, acif is null and nothing is sent.
      */
     private String evaluateRequest(String user, String action, String resource) {
        // This overload checks only the module, not its inputs; empty strings from the text fields
        // are passed on as they are.
        if (acif == null) return "Access control not initialised";
        String result = "Result of request : \n" +
                "User     = " + user +" \n" +
                "Action   = " + action +" \n" +
                "resource = " + resource +" \n";
        ACDecision dr = null;
        try {
            // The three-argument overload takes the user name, action and resource as plain
            // strings.
            dr = acif.getAccessControlDecision(user, action, resource);
        } catch (AccessControlIFException ex) {
            Logger.getLogger(QuavoVelView.class.getName()).log(Level.SEVERE, null, ex);
            result += "Evaluation failed - AccessControlIFException\n";

        }
        if (dr != null)
            result += "\n" + "Decision = " + dr.getDecisionString() ;
        return result;
    }

    /**
     * Parses the file as one X.509 certificate, stores it in testCert, puts its CN into the CN
     * field and returns the CN plus the subject DN, one attribute per line. On a parse or read
     * error it returns the error text and touches neither testCert nor the CN field.
     */
    private String processCertFile(File certFile){
           String result = "";


         try (FileInputStream fin = new FileInputStream(certFile)) {
             // The factory reads one certificate from the stream, in DER or PEM encoding.
             CertificateFactory factory = CertificateFactory.getInstance("X.509");
             testCert = (X509Certificate)factory.generateCertificate(fin);
         } catch (CertificateException e) {
             e.printStackTrace();
             return "Error loading certificate "+e.getMessage();
         } catch (IOException e) {
             e.printStackTrace();
             return "Error loading certificate "+e.getMessage();
         }

         // getName() returns the RFC 2253 form, attributes joined by commas without spaces, such
         // as "CN=user1,OU=Test,C=GB", which is the shape getCommonName's pattern expects.
         String commonName = getCommonName(testCert.getSubjectX500Principal().getName());

         result  += "CN From Certificate = " + commonName + "\n";
         txtCertCN.setText(commonName);

         // toString uses a different form, with a comma and a space between attributes, such as
         // "CN=user1, OU=Test, C=GB".
         String dn = testCert.getSubjectX500Principal().toString();

         // Splitting that on spaces yields "CN=user1,", "OU=Test," and "C=GB", each listed below
         // on its own tabbed line with its comma kept.
         String[] dnParts = dn.split(" ");

         result += "DN : \n";

         for (String s:dnParts){
             result += "\t" + s + "\n";
         }

         return result;
         
    }

    /**
     * Returns the value of the first CN attribute in an RFC 2253 name, or null when the pattern
     * finds no match.
     */
    private String getCommonName(String dName){
        String cName = null;

        // The value must be followed by a comma: "CN=user1,OU=Test" gives "user1", while
        // "OU=Test,CN=user1", with CN last, gives null.
        Pattern p = Pattern.compile("CN=([^,]*),");
        Matcher m = p.matcher(dName);

            // find stops at the first match, so with several CN attributes only the leftmost one
            // is returned.
            if (m.find()) {
                cName =  m.group(1);
            } 
        return cName;

    }

}
