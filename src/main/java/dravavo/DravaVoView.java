/*
 * Builds and runs a tabbed Swing editor for a role-based access-control model kept in the rbach
 * field. The model covers users, actions, resources, permissions, roles, SMER constraints, and
 * user-role, role-role and role-permission links, and the editor adds a per-user summary and a
 * request tester. Each tab's button and list handlers read the text fields, lists and combo boxes,
 * call rbach to add, change or remove entries, and then call that tab's initialise method. That
 * method reloads the lists and combos from rbach and clears the inputs. Switching tabs runs the
 * matching initialise method, so each view is rebuilt from the model rather than kept in step edit
 * by edit. File menu actions load, save or replace rbach and then redraw the tabs.
 */
package dravavo;

import ac.rbac.PA;
import ac.rbac.RBACH_SMER;
import ac.rbac.RH;
import ac.rbac.SMER;
import ac.rbac.UA;
import ac.types.ACBaseTypes;
import ac.types.PRMSBase;
import ac.types.Request;
import ac.types.Resource;
import ac.types.Role;
import ac.types.User;
import ac.types.exceptions.ActionElementException;
import ac.types.exceptions.ActionExistsException;
import ac.types.exceptions.GroupElementException;
import ac.types.exceptions.GroupExistsException;
import ac.types.exceptions.GroupStructureInvalidException;
import ac.types.exceptions.NoSuchActionException;
import ac.types.exceptions.NoSuchPermissionException;
import ac.types.exceptions.NoSuchResourceException;
import ac.types.exceptions.NoSuchRoleException;
import ac.types.exceptions.NoSuchSmerException;
import ac.types.exceptions.NoSuchUserException;
import ac.types.exceptions.PAElementException;
import ac.types.exceptions.PRMSElementException;
import ac.types.exceptions.PermissionExistsException;
import ac.types.exceptions.RBACElementException;
import ac.types.exceptions.RHElementException;
import ac.types.exceptions.ResourceElementException;
import ac.types.exceptions.ResourceExistsException;
import ac.types.exceptions.RoleElementException;
import ac.types.exceptions.RoleExistsException;
import ac.types.exceptions.SmerExistsException;
import ac.types.exceptions.SmerLimitException;
import ac.types.exceptions.UAElementException;
import ac.types.exceptions.UserElementException;
import ac.types.exceptions.UserExistsException;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SingleSelectionModel;
import javax.swing.Timer;
import javax.xml.parsers.ParserConfigurationException;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;
import org.xml.sax.SAXException;

/**
 * The application's main frame.
 */
public class DravaVoView extends FrameView
{
    
    /**
     * Order matters here. initComponents must create every widget before initialiseTabs fills it,
     * and rbach is pointed at a new empty model before that fill. The status-bar wiring that
     * follows reads its timing values and icons from this view's resource map under StatusBar.*
     * keys.
     */
    public DravaVoView(SingleFrameApplication app)
    {
        // Binds the view to the application, which later calls such as getResourceMap,
        // getApplication and getFrame rely on.
        super(app);

        // Constructs and lays out every component field. Every later step in the constructor and
        // every handler touches these fields.
        initComponents();
        
        // Replaces the model built by the field initializer with another empty RBACH_SMER before
        // any tab is filled from it.
        rbach = new RBACH_SMER();
        // Fills the lists and combos of nine tabs from the empty model and selects the first tab.
        // The SMER and Summary tabs are filled later, when tabMainStateChanged sees them selected.
        initialiseTabs();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Delay in milliseconds after which a status message is blanked.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // The status text is blanked by a one-shot timer. The "message" branch of the task
        // listener restarts it, so each new message gets the full timeout.
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Makes the timer fire once per start or restart instead of on every interval.
        messageTimer.setRepeats(false);
        // Milliseconds between frames of the busy animation.
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per array slot from keys StatusBar.busyIcons[0] through
        // StatusBar.busyIcons[14]. The array length of 15 decides how many keys are read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Advances the busy animation one frame per tick and wraps with modulo. With 15 frames,
        // index 14 moves to (14 + 1) % 15 = 0, so the loop never runs past the array.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // Shown whenever no background task is running.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // Kept hidden until a task reports "started" or "progress".
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Listens for state changes of the application's background tasks, which TaskMonitor
        // reports as named property changes. Property names other than the four handled below are
        // ignored.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                // A task started. The animation restarts from frame 0 unless it is already
                // running, and the bar turns indeterminate because no progress value has been
                // reported yet.
                if ("started".equals(propertyName)) {
                    // Checking isRunning keeps a second start event from jumping the animation
                    // back to frame 0 while it is already cycling.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // The new value is a String or null, and null is shown as an empty label.
                    String text = (String)(evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    // Restarting, instead of starting, measures the timeout from the latest
                    // message rather than from an earlier one.
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // Progress arrives as an Integer and is unboxed here. Leaving indeterminate
                    // mode makes the bar draw that value against its default range of 0 to 100, so
                    // a value of 40 fills 40 percent of the bar.
                    int value = (Integer)(evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Creates the about dialog on the first call only, centred over the main frame, and reuses the
     * same instance afterwards. The application framework then shows it. The aboutMenuItem is
     * wired to this method by name.
     */
    @Action
    public void showAboutBox() {
        // A null aboutBox marks the first call. Later calls skip creation and show the existing
        // dialog again.
        if (aboutBox == null) {
            JFrame mainFrame = DravaVoApp.getApplication().getMainFrame();
            aboutBox = new DravaVoAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        DravaVoApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Constructs every component first. The rest of the method then sets texts, names,
        // listeners and layouts one tab at a time, in the same order the tabs are added.
        mainPanel = new javax.swing.JPanel();
        tabMain = new javax.swing.JTabbedPane();
        jPanelUsers = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtUserName = new javax.swing.JTextField();
        txtFirstName = new javax.swing.JTextField();
        txtLastName = new javax.swing.JTextField();
        buttonUserDelete = new javax.swing.JButton();
        buttonUserUpdate = new javax.swing.JButton();
        buttonUserAdd = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        lstUsers = new javax.swing.JList<>();
        buttonUserClear = new javax.swing.JButton();
        jPanelActions = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        lstActions = new javax.swing.JList<>();
        jLabel4 = new javax.swing.JLabel();
        txtAction = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        buttonActionClear = new javax.swing.JButton();
        buttonActionAdd = new javax.swing.JButton();
        buttonActionUpdate = new javax.swing.JButton();
        buttonActionDelete = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        txtareaActionDescription = new javax.swing.JTextArea();
        jPanelResources = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        lstResources = new javax.swing.JList<>();
        jLabel6 = new javax.swing.JLabel();
        txtResource = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        buttonResourceClear = new javax.swing.JButton();
        buttonResourceAdd = new javax.swing.JButton();
        buttonResourceUpdate = new javax.swing.JButton();
        buttonResourceDelete = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        txtareaResourceDescription = new javax.swing.JTextArea();
        jPanelPermissions = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        txtPermission = new javax.swing.JTextField();
        buttonPermissionDelete = new javax.swing.JButton();
        buttonPermissionUpdate = new javax.swing.JButton();
        buttonPermissionAdd = new javax.swing.JButton();
        jScrollPane6 = new javax.swing.JScrollPane();
        lstPermissions = new javax.swing.JList<>();
        buttonPermissionClear = new javax.swing.JButton();
        comboPermAction = new javax.swing.JComboBox<>();
        comboPermResource = new javax.swing.JComboBox<>();
        jPanelRoles = new javax.swing.JPanel();
        jScrollPane7 = new javax.swing.JScrollPane();
        lstRoles = new javax.swing.JList<>();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        txtRole = new javax.swing.JTextField();
        jScrollPane8 = new javax.swing.JScrollPane();
        txtareaRoleDescription = new javax.swing.JTextArea();
        jButtonAddRole = new javax.swing.JButton();
        jButtonDeleteRole = new javax.swing.JButton();
        jPanelSMERS = new javax.swing.JPanel();
        jScrollPane9 = new javax.swing.JScrollPane();
        lstSmers = new javax.swing.JList<>();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        comboSmerMaxCount = new javax.swing.JComboBox<>();
        txtSmer = new javax.swing.JTextField();
        buttonSmerClear = new javax.swing.JButton();
        buttonSmerAdd = new javax.swing.JButton();
        buttonSmerUpdate = new javax.swing.JButton();
        buttonSmerDelete = new javax.swing.JButton();
        jPanelSmerRoles = new javax.swing.JPanel();
        jScrollPane18 = new javax.swing.JScrollPane();
        lstSmerAvailableRoles = new javax.swing.JList<>();
        jScrollPane10 = new javax.swing.JScrollPane();
        lstRolesInSmer = new javax.swing.JList<>();
        buttonRemoveRoleFromSmer = new javax.swing.JButton();
        buttonAddRoleToSmer = new javax.swing.JButton();
        jLabel15 = new javax.swing.JLabel();
        jPanelUA = new javax.swing.JPanel();
        jScrollPane11 = new javax.swing.JScrollPane();
        lstUserRole = new javax.swing.JList<>();
        jButtonAddUserRole = new javax.swing.JButton();
        jButtonDeleteUserRole = new javax.swing.JButton();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        comboUAUser = new javax.swing.JComboBox<>();
        comboUARole = new javax.swing.JComboBox<>();
        jPanelRH = new javax.swing.JPanel();
        jScrollPane16 = new javax.swing.JScrollPane();
        lstRoleRole = new javax.swing.JList<>();
        jLabel20 = new javax.swing.JLabel();
        comboRHRolePrimary = new javax.swing.JComboBox<>();
        comboRHRoleSubordinate = new javax.swing.JComboBox<>();
        jLabel21 = new javax.swing.JLabel();
        jButtonAddRoleRole = new javax.swing.JButton();
        jButtonDeleteRoleRole = new javax.swing.JButton();
        jLabel32 = new javax.swing.JLabel();
        PA = new javax.swing.JPanel();
        jScrollPane12 = new javax.swing.JScrollPane();
        lstRolePermission = new javax.swing.JList<>();
        jLabel24 = new javax.swing.JLabel();
        comboPARole = new javax.swing.JComboBox<>();
        comboPAPermission = new javax.swing.JComboBox<>();
        jLabel25 = new javax.swing.JLabel();
        jButtonAddRolePermission = new javax.swing.JButton();
        jButtonDeleteRolePermission = new javax.swing.JButton();
        jPanelSummary = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        comboSummaryUser = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        jScrollPane20 = new javax.swing.JScrollPane();
        lstSummaryInheritedRoles = new javax.swing.JList<>();
        jLabel30 = new javax.swing.JLabel();
        jScrollPane21 = new javax.swing.JScrollPane();
        lstSummaryEffectivePermissions = new javax.swing.JList<>();
        jLabel31 = new javax.swing.JLabel();
        buttonSummaryClear = new javax.swing.JButton();
        jScrollPane22 = new javax.swing.JScrollPane();
        lstSummaryDirectRoles = new javax.swing.JList<>();
        jPanelTest = new javax.swing.JPanel();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        comboTestUser = new javax.swing.JComboBox<>();
        comboTestAction = new javax.swing.JComboBox<>();
        comboTestResource = new javax.swing.JComboBox<>();
        buttonTestRequest = new javax.swing.JButton();
        buttonTestClear = new javax.swing.JButton();
        jScrollPane13 = new javax.swing.JScrollPane();
        txtareaTestResult = new javax.swing.JTextArea();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu fileMenu = new javax.swing.JMenu();
        loadMenu = new javax.swing.JMenuItem();
        saveMenu = new javax.swing.JMenuItem();
        newMenu = new javax.swing.JMenuItem();
        javax.swing.JMenuItem exitMenuItem1 = new javax.swing.JMenuItem();
        javax.swing.JMenu helpMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem aboutMenuItem = new javax.swing.JMenuItem();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();

        mainPanel.setName("mainPanel"); // NOI18N

        tabMain.setName("tabMain"); // NOI18N
        // Each tab switch goes to tabMainStateChanged, which rebuilds the newly selected tab from
        // rbach.
        tabMain.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tabMainStateChanged(evt);
            }
        });

        jPanelUsers.setName("jPanelUsers"); // NOI18N

        // Texts for labels and buttons are looked up in this map under keys of the form
        // componentName.text. Tab titles use panelName.TabConstraints.tabTitle.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(dravavo.DravaVoApp.class).getContext().getResourceMap(DravaVoView.class);
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        txtUserName.setName("txtUserName"); // NOI18N

        txtFirstName.setName("txtFirstName"); // NOI18N

        txtLastName.setName("txtLastName"); // NOI18N

        buttonUserDelete.setText(resourceMap.getString("buttonUserDelete.text")); // NOI18N
        buttonUserDelete.setName("buttonUserDelete"); // NOI18N
        buttonUserDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUserDeleteActionPerformed(evt);
            }
        });

        buttonUserUpdate.setText(resourceMap.getString("buttonUserUpdate.text")); // NOI18N
        buttonUserUpdate.setName("buttonUserUpdate"); // NOI18N
        buttonUserUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUserUpdateActionPerformed(evt);
            }
        });

        buttonUserAdd.setText(resourceMap.getString("buttonUserAdd.text")); // NOI18N
        buttonUserAdd.setName("buttonUserAdd"); // NOI18N
        buttonUserAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUserAddActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // initialiseUsersTab later swaps this model, through populateList, for one holding the
        // sorted user names from rbach.
        lstUsers.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstUsers.setName("lstUsers"); // NOI18N
        // Selecting a user copies that user's fields into the text boxes through
        // lstUsersValueChanged.
        lstUsers.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstUsersValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(lstUsers);

        buttonUserClear.setText(resourceMap.getString("buttonUserClear.text")); // NOI18N
        buttonUserClear.setName("buttonUserClear"); // NOI18N
        buttonUserClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUserClearActionPerformed(evt);
            }
        });

        // Horizontally, the list has a fixed width of 199 px and is followed by an 18 px gap. Next
        // comes a column in which right-aligned labels sit beside text fields that stretch from
        // 655 px, above four buttons that share one width.
        org.jdesktop.layout.GroupLayout jPanelUsersLayout = new org.jdesktop.layout.GroupLayout(jPanelUsers);
        jPanelUsers.setLayout(jPanelUsersLayout);
        jPanelUsersLayout.setHorizontalGroup(
            jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelUsersLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 199, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanelUsersLayout.createSequentialGroup()
                        .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jLabel1)
                            .add(jLabel2)
                            .add(jLabel3))
                        .add(18, 18, 18)
                        .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(txtUserName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)
                            .add(txtFirstName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)
                            .add(txtLastName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)))
                    .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonUserDelete, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonUserAdd, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonUserUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonUserClear, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the list grows from a 450 px preferred height. Beside it, the three
        // label-and-field rows line up on shared baselines, then a stretchable gap of at least 202
        // px pushes the buttons, Clear to Delete, to the bottom.
        jPanelUsersLayout.setVerticalGroup(
            jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelUsersLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelUsersLayout.createSequentialGroup()
                        .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel1)
                            .add(txtUserName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel2)
                            .add(txtFirstName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelUsersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel3)
                            .add(txtLastName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 202, Short.MAX_VALUE)
                        .add(buttonUserClear)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonUserAdd)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonUserUpdate)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonUserDelete)))
                .addContainerGap())
        );

        // The order of the addTab calls sets the indices that tabMainStateChanged switches on.
        // Users is added first, so it is index 0.
        tabMain.addTab(resourceMap.getString("jPanelUsers.TabConstraints.tabTitle"), jPanelUsers); // NOI18N

        jPanelActions.setName("jPanelActions"); // NOI18N

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // initialiseActionsTab later swaps this model for one holding the sorted action names from
        // rbach.
        lstActions.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstActions.setName("lstActions"); // NOI18N
        // Selecting an action fills the name and description fields through
        // lstActionsValueChanged.
        lstActions.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstActionsValueChanged(evt);
            }
        });
        jScrollPane2.setViewportView(lstActions);

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        txtAction.setName("txtAction"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        buttonActionClear.setText(resourceMap.getString("buttonActionClear.text")); // NOI18N
        buttonActionClear.setName("buttonActionClear"); // NOI18N
        buttonActionClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonActionClearActionPerformed(evt);
            }
        });

        buttonActionAdd.setText(resourceMap.getString("buttonActionAdd.text")); // NOI18N
        buttonActionAdd.setName("buttonActionAdd"); // NOI18N
        buttonActionAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonActionAddActionPerformed(evt);
            }
        });

        buttonActionUpdate.setText(resourceMap.getString("buttonActionUpdate.text")); // NOI18N
        buttonActionUpdate.setName("buttonActionUpdate"); // NOI18N
        buttonActionUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonActionUpdateActionPerformed(evt);
            }
        });

        buttonActionDelete.setText(resourceMap.getString("buttonActionDelete.text")); // NOI18N
        buttonActionDelete.setName("buttonActionDelete"); // NOI18N
        buttonActionDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonActionDeleteActionPerformed(evt);
            }
        });

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        txtareaActionDescription.setColumns(20);
        txtareaActionDescription.setRows(5);
        txtareaActionDescription.setName("txtareaActionDescription"); // NOI18N
        jScrollPane3.setViewportView(txtareaActionDescription);

        // Same arrangement as the Users tab, except the second row holds a 132 px high description
        // area instead of two more fields.
        org.jdesktop.layout.GroupLayout jPanelActionsLayout = new org.jdesktop.layout.GroupLayout(jPanelActions);
        jPanelActions.setLayout(jPanelActionsLayout);
        jPanelActionsLayout.setHorizontalGroup(
            jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelActionsLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 199, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanelActionsLayout.createSequentialGroup()
                        .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jLabel4)
                            .add(jLabel5))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jScrollPane3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)
                            .add(txtAction, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)))
                    .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonActionDelete, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonActionAdd, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonActionUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonActionClear, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanelActionsLayout.setVerticalGroup(
            jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelActionsLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelActionsLayout.createSequentialGroup()
                        .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel4)
                            .add(txtAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelActionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel5)
                            .add(jScrollPane3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 132, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 144, Short.MAX_VALUE)
                        .add(buttonActionClear)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonActionAdd)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonActionUpdate)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonActionDelete)))
                .addContainerGap())
        );

        // Actions is the second tab added, index 1.
        tabMain.addTab(resourceMap.getString("jPanelActions.TabConstraints.tabTitle"), jPanelActions); // NOI18N

        jPanelResources.setName("jPanelResources"); // NOI18N

        jScrollPane4.setName("jScrollPane4"); // NOI18N

        // initialiseResourcesTab later swaps this model for one holding the sorted resource names
        // from rbach.
        lstResources.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstResources.setName("lstResources"); // NOI18N
        // Selecting a resource fills the name and description fields through
        // lstResourcesValueChanged.
        lstResources.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstResourcesValueChanged(evt);
            }
        });
        jScrollPane4.setViewportView(lstResources);

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        txtResource.setName("txtResource"); // NOI18N

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        buttonResourceClear.setText(resourceMap.getString("buttonResourceClear.text")); // NOI18N
        buttonResourceClear.setName("buttonResourceClear"); // NOI18N
        buttonResourceClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResourceClearActionPerformed(evt);
            }
        });

        buttonResourceAdd.setText(resourceMap.getString("buttonResourceAdd.text")); // NOI18N
        buttonResourceAdd.setName("buttonResourceAdd"); // NOI18N
        buttonResourceAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResourceAddActionPerformed(evt);
            }
        });

        buttonResourceUpdate.setText(resourceMap.getString("buttonResourceUpdate.text")); // NOI18N
        buttonResourceUpdate.setName("buttonResourceUpdate"); // NOI18N
        buttonResourceUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResourceUpdateActionPerformed(evt);
            }
        });

        buttonResourceDelete.setText(resourceMap.getString("buttonResourceDelete.text")); // NOI18N
        buttonResourceDelete.setName("buttonResourceDelete"); // NOI18N
        buttonResourceDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResourceDeleteActionPerformed(evt);
            }
        });

        jScrollPane5.setName("jScrollPane5"); // NOI18N

        txtareaResourceDescription.setColumns(20);
        txtareaResourceDescription.setRows(5);
        txtareaResourceDescription.setName("txtareaResourceDescription"); // NOI18N
        jScrollPane5.setViewportView(txtareaResourceDescription);

        // Same arrangement as the Actions tab, with the resource name field and the description
        // area.
        org.jdesktop.layout.GroupLayout jPanelResourcesLayout = new org.jdesktop.layout.GroupLayout(jPanelResources);
        jPanelResources.setLayout(jPanelResourcesLayout);
        jPanelResourcesLayout.setHorizontalGroup(
            jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelResourcesLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 199, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanelResourcesLayout.createSequentialGroup()
                        .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jLabel6)
                            .add(jLabel7))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jScrollPane5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)
                            .add(txtResource, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)))
                    .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonResourceDelete, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonResourceAdd, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonResourceUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonResourceClear, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanelResourcesLayout.setVerticalGroup(
            jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelResourcesLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelResourcesLayout.createSequentialGroup()
                        .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel6)
                            .add(txtResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelResourcesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel7)
                            .add(jScrollPane5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 132, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 144, Short.MAX_VALUE)
                        .add(buttonResourceClear)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonResourceAdd)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonResourceUpdate)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonResourceDelete)))
                .addContainerGap())
        );

        // Resources is index 2 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelResources.TabConstraints.tabTitle"), jPanelResources); // NOI18N

        jPanelPermissions.setName("jPanelPermissions"); // NOI18N

        jLabel8.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N

        jLabel9.setText(resourceMap.getString("jLabel9.text")); // NOI18N
        jLabel9.setName("jLabel9"); // NOI18N

        jLabel10.setText(resourceMap.getString("jLabel10.text")); // NOI18N
        jLabel10.setName("jLabel10"); // NOI18N

        txtPermission.setName("txtPermission"); // NOI18N

        buttonPermissionDelete.setText(resourceMap.getString("buttonPermissionDelete.text")); // NOI18N
        buttonPermissionDelete.setName("buttonPermissionDelete"); // NOI18N
        buttonPermissionDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPermissionDeleteActionPerformed(evt);
            }
        });

        buttonPermissionUpdate.setText(resourceMap.getString("buttonPermissionUpdate.text")); // NOI18N
        buttonPermissionUpdate.setName("buttonPermissionUpdate"); // NOI18N
        buttonPermissionUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPermissionUpdateActionPerformed(evt);
            }
        });

        buttonPermissionAdd.setText(resourceMap.getString("buttonPermissionAdd.text")); // NOI18N
        buttonPermissionAdd.setName("buttonPermissionAdd"); // NOI18N
        buttonPermissionAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPermissionAddActionPerformed(evt);
            }
        });

        jScrollPane6.setName("jScrollPane6"); // NOI18N

        // initialisePermissionsTab later swaps this model for one holding the sorted permission
        // names from rbach.
        lstPermissions.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstPermissions.setName("lstPermissions"); // NOI18N
        // Selecting a permission fills the name field and both combos through
        // lstPermissionsValueChanged.
        lstPermissions.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstPermissionsValueChanged(evt);
            }
        });
        jScrollPane6.setViewportView(lstPermissions);

        buttonPermissionClear.setText(resourceMap.getString("buttonPermissionClear.text")); // NOI18N
        buttonPermissionClear.setName("buttonPermissionClear"); // NOI18N
        buttonPermissionClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPermissionClearActionPerformed(evt);
            }
        });

        // initialisePermActResSelect replaces this model with the sorted action names, AnyAction
        // included. The handlers read the selected item as a String.
        comboPermAction.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboPermAction.setName("comboPermAction"); // NOI18N

        // Replaced in the same way by the sorted resource names, AnyResource included.
        comboPermResource.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboPermResource.setName("comboPermResource"); // NOI18N

        // Same three-row arrangement as the Users tab, with the permission name field and the
        // action and resource combos in place of the text fields.
        org.jdesktop.layout.GroupLayout jPanelPermissionsLayout = new org.jdesktop.layout.GroupLayout(jPanelPermissions);
        jPanelPermissions.setLayout(jPanelPermissionsLayout);
        jPanelPermissionsLayout.setHorizontalGroup(
            jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelPermissionsLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 199, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanelPermissionsLayout.createSequentialGroup()
                        .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jLabel8)
                            .add(jLabel9)
                            .add(jLabel10))
                        .add(18, 18, 18)
                        .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(txtPermission, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
                            .add(comboPermAction, 0, 650, Short.MAX_VALUE)
                            .add(comboPermResource, 0, 650, Short.MAX_VALUE)))
                    .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonPermissionDelete, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonPermissionAdd, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonPermissionUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonPermissionClear, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanelPermissionsLayout.setVerticalGroup(
            jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelPermissionsLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelPermissionsLayout.createSequentialGroup()
                        .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel8)
                            .add(txtPermission, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel9)
                            .add(comboPermAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelPermissionsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel10)
                            .add(comboPermResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 204, Short.MAX_VALUE)
                        .add(buttonPermissionClear)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonPermissionAdd)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonPermissionUpdate)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonPermissionDelete)))
                .addContainerGap())
        );

        // Permissions is index 3 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelPermissions.TabConstraints.tabTitle"), jPanelPermissions); // NOI18N

        jPanelRoles.setName("jPanelRoles"); // NOI18N

        jScrollPane7.setName("jScrollPane7"); // NOI18N

        // initialiseRolesTab later swaps this model for one holding the sorted role names from
        // rbach.
        lstRoles.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstRoles.setName("lstRoles"); // NOI18N
        // Selecting a role copies its name and description into the fields through
        // lstRolesValueChanged.
        lstRoles.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstRolesValueChanged(evt);
            }
        });
        jScrollPane7.setViewportView(lstRoles);

        jLabel11.setText(resourceMap.getString("jLabel11.text")); // NOI18N
        jLabel11.setName("jLabel11"); // NOI18N

        jLabel12.setText(resourceMap.getString("jLabel12.text")); // NOI18N
        jLabel12.setName("jLabel12"); // NOI18N

        txtRole.setName("txtRole"); // NOI18N
        // Pressing Enter in the role name field goes to txtRoleActionPerformed, which has an empty
        // body.
        txtRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtRoleActionPerformed(evt);
            }
        });

        jScrollPane8.setName("jScrollPane8"); // NOI18N

        txtareaRoleDescription.setColumns(20);
        txtareaRoleDescription.setRows(5);
        txtareaRoleDescription.setName("txtareaRoleDescription"); // NOI18N
        jScrollPane8.setViewportView(txtareaRoleDescription);

        jButtonAddRole.setText(resourceMap.getString("jButtonAddRole.text")); // NOI18N
        jButtonAddRole.setName("jButtonAddRole"); // NOI18N
        jButtonAddRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddRoleActionPerformed(evt);
            }
        });

        jButtonDeleteRole.setText(resourceMap.getString("jButtonDeleteRole.text")); // NOI18N
        jButtonDeleteRole.setName("jButtonDeleteRole"); // NOI18N
        jButtonDeleteRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteRoleActionPerformed(evt);
            }
        });

        // The list is 202 px wide. The name field and a 106 px description area sit beside it,
        // with the Add and Delete buttons below the description label.
        org.jdesktop.layout.GroupLayout jPanelRolesLayout = new org.jdesktop.layout.GroupLayout(jPanelRoles);
        jPanelRoles.setLayout(jPanelRolesLayout);
        jPanelRolesLayout.setHorizontalGroup(
            jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelRolesLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 202, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanelRolesLayout.createSequentialGroup()
                        .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(jLabel11, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel12, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jScrollPane8, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)
                            .add(txtRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)))
                    .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, jButtonAddRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, jButtonDeleteRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanelRolesLayout.setVerticalGroup(
            jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelRolesLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane7, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelRolesLayout.createSequentialGroup()
                        .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel11)
                            .add(txtRole, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(jPanelRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanelRolesLayout.createSequentialGroup()
                                .add(jLabel12)
                                .add(230, 230, 230)
                                .add(jButtonAddRole))
                            .add(jScrollPane8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 106, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonDeleteRole)))
                .addContainerGap())
        );

        // Roles is index 4 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelRoles.TabConstraints.tabTitle"), jPanelRoles); // NOI18N

        jPanelSMERS.setName("jPanelSMERS"); // NOI18N

        jScrollPane9.setName("jScrollPane9"); // NOI18N

        // initialiseSmerTab later swaps this model for one holding the sorted SMER names from
        // rbach.
        lstSmers.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstSmers.setName("lstSmers"); // NOI18N
        // Selecting a SMER loads its name, limit and roles into the editing controls through
        // lstSmersValueChanged.
        lstSmers.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstSmersValueChanged(evt);
            }
        });
        jScrollPane9.setViewportView(lstSmers);

        jLabel13.setText(resourceMap.getString("jLabel13.text")); // NOI18N
        jLabel13.setName("jLabel13"); // NOI18N

        jLabel14.setText(resourceMap.getString("jLabel14.text")); // NOI18N
        jLabel14.setName("jLabel14"); // NOI18N

        // initialiseMaxCountSelect replaces this model with Integer items from 2 to smersMaxRoles.
        // The SMER handlers cast the selected item to Integer, so the model must hold Integers.
        comboSmerMaxCount.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboSmerMaxCount.setName("comboSmerMaxCount"); // NOI18N

        txtSmer.setName("txtSmer"); // NOI18N

        buttonSmerClear.setText(resourceMap.getString("buttonSmerClear.text")); // NOI18N
        buttonSmerClear.setName("buttonSmerClear"); // NOI18N
        buttonSmerClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSmerClearActionPerformed(evt);
            }
        });

        buttonSmerAdd.setText(resourceMap.getString("buttonSmerAdd.text")); // NOI18N
        buttonSmerAdd.setName("buttonSmerAdd"); // NOI18N
        buttonSmerAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSmerAddActionPerformed(evt);
            }
        });

        buttonSmerUpdate.setText(resourceMap.getString("buttonSmerUpdate.text")); // NOI18N
        buttonSmerUpdate.setName("buttonSmerUpdate"); // NOI18N
        buttonSmerUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSmerUpdateActionPerformed(evt);
            }
        });

        buttonSmerDelete.setText(resourceMap.getString("buttonSmerDelete.text")); // NOI18N
        buttonSmerDelete.setName("buttonSmerDelete"); // NOI18N
        buttonSmerDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSmerDeleteActionPerformed(evt);
            }
        });

        // This inner panel holds the role picker for the SMER being edited: available roles on the
        // left, the two move buttons in the middle, and the roles already chosen on the right.
        jPanelSmerRoles.setName("jPanelSmerRoles"); // NOI18N

        jScrollPane18.setName("jScrollPane18"); // NOI18N

        // This list has no selection listener. Its selection is read only when the add-role button
        // is pressed.
        lstSmerAvailableRoles.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstSmerAvailableRoles.setName("lstSmerAvailableRoles"); // NOI18N
        jScrollPane18.setViewportView(lstSmerAvailableRoles);

        jScrollPane10.setName("jScrollPane10"); // NOI18N

        // Like the available list, this one is read only when the remove-role button is pressed.
        lstRolesInSmer.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstRolesInSmer.setName("lstRolesInSmer"); // NOI18N
        jScrollPane10.setViewportView(lstRolesInSmer);

        buttonRemoveRoleFromSmer.setText(resourceMap.getString("buttonRemoveRoleFromSmer.text")); // NOI18N
        buttonRemoveRoleFromSmer.setName("buttonRemoveRoleFromSmer"); // NOI18N
        buttonRemoveRoleFromSmer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveRoleFromSmerActionPerformed(evt);
            }
        });

        buttonAddRoleToSmer.setText(resourceMap.getString("buttonAddRoleToSmer.text")); // NOI18N
        buttonAddRoleToSmer.setName("buttonAddRoleToSmer"); // NOI18N
        buttonAddRoleToSmer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddRoleToSmerActionPerformed(evt);
            }
        });

        jLabel15.setText(resourceMap.getString("jLabel15.text")); // NOI18N
        jLabel15.setName("jLabel15"); // NOI18N

        org.jdesktop.layout.GroupLayout jPanelSmerRolesLayout = new org.jdesktop.layout.GroupLayout(jPanelSmerRoles);
        jPanelSmerRoles.setLayout(jPanelSmerRolesLayout);
        // The available list has a fixed width of 300 px, the two buttons share a 150 px width,
        // and the chosen-roles list takes the remaining width from 255 px.
        jPanelSmerRolesLayout.setHorizontalGroup(
            jPanelSmerRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelSmerRolesLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelSmerRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel15)
                    .add(jPanelSmerRolesLayout.createSequentialGroup()
                        .add(jScrollPane18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 300, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(jPanelSmerRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(buttonRemoveRoleFromSmer, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(buttonAddRoleToSmer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 150, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jScrollPane10, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanelSmerRolesLayout.setVerticalGroup(
            jPanelSmerRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelSmerRolesLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel15)
                .add(18, 18, 18)
                .add(jPanelSmerRolesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane10, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanelSmerRolesLayout.createSequentialGroup()
                        .add(buttonAddRoleToSmer)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonRemoveRoleFromSmer))
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane18, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The outer SMER layout puts the name field and max-count combo above the inner
        // role-picker panel, with the four buttons below it.
        org.jdesktop.layout.GroupLayout jPanelSMERSLayout = new org.jdesktop.layout.GroupLayout(jPanelSMERS);
        jPanelSMERS.setLayout(jPanelSMERSLayout);
        jPanelSMERSLayout.setHorizontalGroup(
            jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelSMERSLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane9, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 199, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanelSmerRoles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonSmerDelete, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonSmerAdd, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonSmerUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonSmerClear, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(jPanelSMERSLayout.createSequentialGroup()
                        .add(jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jLabel13)
                            .add(jLabel14))
                        .add(18, 18, 18)
                        .add(jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(txtSmer, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                            .add(jPanelSMERSLayout.createSequentialGroup()
                                .add(comboSmerMaxCount, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 580, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        jPanelSMERSLayout.setVerticalGroup(
            jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelSMERSLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane9, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelSMERSLayout.createSequentialGroup()
                        .add(jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel13)
                            .add(txtSmer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelSMERSLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel14)
                            .add(comboSmerMaxCount, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(jPanelSmerRoles, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(18, 18, 18)
                        .add(buttonSmerClear)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonSmerAdd)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonSmerUpdate)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonSmerDelete)))
                .addContainerGap())
        );

        // SMERs is index 5 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelSMERS.TabConstraints.tabTitle"), jPanelSMERS); // NOI18N

        jPanelUA.setName("jPanelUA"); // NOI18N

        jScrollPane11.setName("jScrollPane11"); // NOI18N

        // initialiseUserRoleTab later swaps this model for the user-role descriptions from rbach.
        lstUserRole.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstUserRole.setName("lstUserRole"); // NOI18N
        // The selection handler does nothing. The delete button reads the selection directly.
        lstUserRole.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstUserRoleValueChanged(evt);
            }
        });
        jScrollPane11.setViewportView(lstUserRole);

        jButtonAddUserRole.setText(resourceMap.getString("jButtonAddUserRole.text")); // NOI18N
        jButtonAddUserRole.setName("jButtonAddUserRole"); // NOI18N
        jButtonAddUserRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddUserRoleActionPerformed(evt);
            }
        });

        jButtonDeleteUserRole.setText(resourceMap.getString("jButtonDeleteUserRole.text")); // NOI18N
        jButtonDeleteUserRole.setName("jButtonDeleteUserRole"); // NOI18N
        jButtonDeleteUserRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteUserRoleActionPerformed(evt);
            }
        });

        jLabel26.setText(resourceMap.getString("jLabel26.text")); // NOI18N
        jLabel26.setName("jLabel26"); // NOI18N

        jLabel27.setText(resourceMap.getString("jLabel27.text")); // NOI18N
        jLabel27.setName("jLabel27"); // NOI18N

        // initialiseUserRoleSelect replaces this model with the sorted user names, AnyUser
        // included.
        comboUAUser.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboUAUser.setName("comboUAUser"); // NOI18N

        // Replaced in the same way by the sorted role names.
        comboUARole.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboUARole.setName("comboUARole"); // NOI18N

        org.jdesktop.layout.GroupLayout jPanelUALayout = new org.jdesktop.layout.GroupLayout(jPanelUA);
        jPanelUA.setLayout(jPanelUALayout);
        // A 192 px list on the left, then a column of labels and buttons, and the two combos
        // stretching from 665 px on the right.
        jPanelUALayout.setHorizontalGroup(
            jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelUALayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane11, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 192, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jLabel27, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel26, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jButtonAddUserRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jButtonDeleteUserRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(comboUARole, 0, 665, Short.MAX_VALUE)
                    .add(comboUAUser, 0, 665, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanelUALayout.setVerticalGroup(
            jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelUALayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane11, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelUALayout.createSequentialGroup()
                        .add(jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel26)
                            .add(comboUAUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jPanelUALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanelUALayout.createSequentialGroup()
                                .add(jLabel27)
                                .add(238, 238, 238)
                                .add(jButtonAddUserRole)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jButtonDeleteUserRole))
                            .add(comboUARole, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // The user-role panel is index 6 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelUA.TabConstraints.tabTitle"), jPanelUA); // NOI18N

        jPanelRH.setName("jPanelRH"); // NOI18N

        jScrollPane16.setName("jScrollPane16"); // NOI18N

        // initialiseRoleRoleList later swaps this model for the sorted role-hierarchy descriptions
        // from rbach.
        lstRoleRole.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstRoleRole.setName("lstRoleRole"); // NOI18N
        lstRoleRole.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstRoleRoleValueChanged(evt);
            }
        });
        jScrollPane16.setViewportView(lstRoleRole);

        jLabel20.setText(resourceMap.getString("jLabel20.text")); // NOI18N
        jLabel20.setName("jLabel20"); // NOI18N

        // initialiseRoleRoleSelect replaces this model, and the one below, with the sorted role
        // names. Each combo gets its own model.
        comboRHRolePrimary.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboRHRolePrimary.setName("comboRHRolePrimary"); // NOI18N

        comboRHRoleSubordinate.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboRHRoleSubordinate.setName("comboRHRoleSubordinate"); // NOI18N

        jLabel21.setText(resourceMap.getString("jLabel21.text")); // NOI18N
        jLabel21.setName("jLabel21"); // NOI18N

        jButtonAddRoleRole.setText(resourceMap.getString("jButtonAddRoleRole.text")); // NOI18N
        jButtonAddRoleRole.setName("jButtonAddRoleRole"); // NOI18N
        jButtonAddRoleRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddRoleRoleActionPerformed(evt);
            }
        });

        jButtonDeleteRoleRole.setText(resourceMap.getString("jButtonDeleteRoleRole.text")); // NOI18N
        jButtonDeleteRoleRole.setName("jButtonDeleteRoleRole"); // NOI18N
        jButtonDeleteRoleRole.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteRoleRoleActionPerformed(evt);
            }
        });

        jLabel32.setText(resourceMap.getString("jLabel32.text")); // NOI18N
        jLabel32.setName("jLabel32"); // NOI18N

        // A 313 px list on the left, labels in a column of at least 90 px, then the primary and
        // subordinate combos stretching from 539 px with the two buttons beneath.
        org.jdesktop.layout.GroupLayout jPanelRHLayout = new org.jdesktop.layout.GroupLayout(jPanelRH);
        jPanelRH.setLayout(jPanelRHLayout);
        jPanelRHLayout.setHorizontalGroup(
            jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelRHLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 313, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jLabel21, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel32, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel20, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jButtonDeleteRoleRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jButtonAddRoleRole, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, comboRHRoleSubordinate, 0, 539, Short.MAX_VALUE)
                    .add(comboRHRolePrimary, 0, 539, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanelRHLayout.setVerticalGroup(
            jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelRHLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane16, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(jPanelRHLayout.createSequentialGroup()
                        .add(jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(comboRHRolePrimary, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jLabel20))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabel32)
                        .add(3, 3, 3)
                        .add(jPanelRHLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(comboRHRoleSubordinate, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jLabel21))
                        .add(226, 226, 226)
                        .add(jButtonAddRoleRole)
                        .add(18, 18, 18)
                        .add(jButtonDeleteRoleRole)))
                .addContainerGap())
        );

        // The role-hierarchy panel is index 7 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelRH.TabConstraints.tabTitle"), jPanelRH); // NOI18N

        // This panel field is named PA. In type positions, such as the loop in
        // populatelstSummaryEffectivePermissions, the name PA still refers to the imported
        // ac.rbac.PA type, because Java looks up field names and type names separately.
        PA.setName("PA"); // NOI18N

        jScrollPane12.setName("jScrollPane12"); // NOI18N

        // initialiseRolePermissionList later swaps this model for the sorted role-permission
        // descriptions from rbach.
        lstRolePermission.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstRolePermission.setName("lstRolePermission"); // NOI18N
        lstRolePermission.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstRolePermissionValueChanged(evt);
            }
        });
        jScrollPane12.setViewportView(lstRolePermission);

        jLabel24.setText(resourceMap.getString("jLabel24.text")); // NOI18N
        jLabel24.setName("jLabel24"); // NOI18N

        // initialiseRolePermissionSelect replaces this model with the sorted role names, and the
        // next one with the sorted permission names.
        comboPARole.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboPARole.setName("comboPARole"); // NOI18N

        comboPAPermission.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboPAPermission.setName("comboPAPermission"); // NOI18N

        jLabel25.setText(resourceMap.getString("jLabel25.text")); // NOI18N
        jLabel25.setName("jLabel25"); // NOI18N

        jButtonAddRolePermission.setText(resourceMap.getString("jButtonAddRolePermission.text")); // NOI18N
        jButtonAddRolePermission.setName("jButtonAddRolePermission"); // NOI18N
        jButtonAddRolePermission.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddRolePermissionActionPerformed(evt);
            }
        });

        jButtonDeleteRolePermission.setText(resourceMap.getString("jButtonDeleteRolePermission.text")); // NOI18N
        jButtonDeleteRolePermission.setName("jButtonDeleteRolePermission"); // NOI18N
        jButtonDeleteRolePermission.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDeleteRolePermissionActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout PALayout = new org.jdesktop.layout.GroupLayout(PA);
        PA.setLayout(PALayout);
        // A 316 px list on the left. Beside it, labels and role and permission combos stretching
        // from 536 px sit above the Add and Delete buttons.
        PALayout.setHorizontalGroup(
            PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(PALayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane12, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 316, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, PALayout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel25)
                            .add(jLabel24))
                        .add(26, 26, 26)
                        .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(comboPAPermission, 0, 536, Short.MAX_VALUE)
                            .add(comboPARole, 0, 536, Short.MAX_VALUE)))
                    .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jButtonAddRolePermission, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jButtonDeleteRolePermission, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        PALayout.setVerticalGroup(
            PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(PALayout.createSequentialGroup()
                .addContainerGap()
                .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane12, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .add(PALayout.createSequentialGroup()
                        .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(comboPARole, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jLabel24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(PALayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(comboPAPermission, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jLabel25))
                        .add(35, 35, 35)
                        .add(jButtonAddRolePermission)
                        .add(18, 18, 18)
                        .add(jButtonDeleteRolePermission)))
                .addContainerGap())
        );

        // The role-permission panel is index 8 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("PA.TabConstraints.tabTitle"), PA); // NOI18N

        jPanelSummary.setName("jPanelSummary"); // NOI18N

        jLabel29.setText(resourceMap.getString("jLabel29.text")); // NOI18N
        jLabel29.setName("jLabel29"); // NOI18N

        // initialiseSummaryUserSelect replaces this model with the sorted user names, AnyUser left
        // out.
        comboSummaryUser.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboSummaryUser.setName("comboSummaryUser"); // NOI18N
        // Two listeners are attached. The item listener has an empty body, and the action listener
        // fills the summary lists.
        comboSummaryUser.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboSummaryUserItemStateChanged(evt);
            }
        });
        comboSummaryUser.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboSummaryUserActionPerformed(evt);
            }
        });

        jLabel16.setText(resourceMap.getString("jLabel16.text")); // NOI18N
        jLabel16.setName("jLabel16"); // NOI18N

        jScrollPane20.setName("jScrollPane20"); // NOI18N

        // initialiseSummaryInheritedRolesList replaces this model with an empty one and disables
        // the list, so it acts as a read-only display.
        lstSummaryInheritedRoles.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstSummaryInheritedRoles.setName("lstSummaryInheritedRoles"); // NOI18N
        jScrollPane20.setViewportView(lstSummaryInheritedRoles);

        jLabel30.setText(resourceMap.getString("jLabel30.text")); // NOI18N
        jLabel30.setName("jLabel30"); // NOI18N

        jScrollPane21.setName("jScrollPane21"); // NOI18N

        // Replaced in the same way by an empty, disabled list for effective permissions.
        lstSummaryEffectivePermissions.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstSummaryEffectivePermissions.setName("lstSummaryEffectivePermissions"); // NOI18N
        jScrollPane21.setViewportView(lstSummaryEffectivePermissions);

        jLabel31.setText(resourceMap.getString("jLabel31.text")); // NOI18N
        jLabel31.setName("jLabel31"); // NOI18N

        buttonSummaryClear.setText(resourceMap.getString("buttonSummaryClear.text")); // NOI18N
        buttonSummaryClear.setName("buttonSummaryClear"); // NOI18N
        buttonSummaryClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSummaryClearActionPerformed(evt);
            }
        });

        jScrollPane22.setName("jScrollPane22"); // NOI18N

        // Replaced in the same way by an empty, disabled list for direct roles.
        lstSummaryDirectRoles.setModel(new javax.swing.AbstractListModel<String>() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        lstSummaryDirectRoles.setName("lstSummaryDirectRoles"); // NOI18N
        jScrollPane22.setViewportView(lstSummaryDirectRoles);

        org.jdesktop.layout.GroupLayout jPanelSummaryLayout = new org.jdesktop.layout.GroupLayout(jPanelSummary);
        jPanelSummary.setLayout(jPanelSummaryLayout);
        // Direct roles and effective permissions stack in a left column that stretches from 459
        // px. The inherited-roles list sits to the right at a fixed 445 px.
        jPanelSummaryLayout.setHorizontalGroup(
            jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelSummaryLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel30)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonSummaryClear)
                    .add(jPanelSummaryLayout.createSequentialGroup()
                        .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jPanelSummaryLayout.createSequentialGroup()
                                .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(jPanelSummaryLayout.createSequentialGroup()
                                        .add(jLabel29, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED))
                                    .add(jPanelSummaryLayout.createSequentialGroup()
                                        .add(jLabel16)
                                        .add(135, 135, 135)))
                                .add(comboSummaryUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 294, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelSummaryLayout.createSequentialGroup()
                                .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                                    .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane21, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                                    .add(jScrollPane22, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE))
                                .add(50, 50, 50)))
                        .add(jScrollPane20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 445, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelSummaryLayout.createSequentialGroup()
                    .addContainerGap(543, Short.MAX_VALUE)
                    .add(jLabel31)
                    .add(357, 357, 357)))
        );
        jPanelSummaryLayout.setVerticalGroup(
            jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelSummaryLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel29)
                    .add(comboSummaryUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(jLabel16)
                .add(18, 18, 18)
                .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jScrollPane22)
                    .add(jScrollPane20))
                .add(28, 28, 28)
                .add(jLabel30)
                .add(18, 18, 18)
                .add(jScrollPane21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(buttonSummaryClear)
                .addContainerGap())
            .add(jPanelSummaryLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPanelSummaryLayout.createSequentialGroup()
                    .add(71, 71, 71)
                    .add(jLabel31)
                    .addContainerGap(403, Short.MAX_VALUE)))
        );

        // Summary is index 9 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelSummary.TabConstraints.tabTitle"), jPanelSummary); // NOI18N

        jPanelTest.setName("jPanelTest"); // NOI18N

        jLabel17.setText(resourceMap.getString("jLabel17.text")); // NOI18N
        jLabel17.setName("jLabel17"); // NOI18N

        jLabel18.setText(resourceMap.getString("jLabel18.text")); // NOI18N
        jLabel18.setName("jLabel18"); // NOI18N

        jLabel19.setText(resourceMap.getString("jLabel19.text")); // NOI18N
        jLabel19.setName("jLabel19"); // NOI18N

        // initialiseTestTab replaces this model and the next two with sorted names, each leaving
        // out its Any entry.
        comboTestUser.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboTestUser.setName("comboTestUser"); // NOI18N

        comboTestAction.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboTestAction.setName("comboTestAction"); // NOI18N

        comboTestResource.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboTestResource.setName("comboTestResource"); // NOI18N

        buttonTestRequest.setText(resourceMap.getString("buttonTestRequest.text")); // NOI18N
        buttonTestRequest.setName("buttonTestRequest"); // NOI18N
        // Builds a request from the three combos and shows rbach's decision through
        // buttonTestRequestActionPerformed.
        buttonTestRequest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonTestRequestActionPerformed(evt);
            }
        });

        buttonTestClear.setText(resourceMap.getString("buttonTestClear.text")); // NOI18N
        buttonTestClear.setName("buttonTestClear"); // NOI18N
        buttonTestClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonTestClearActionPerformed(evt);
            }
        });

        jScrollPane13.setName("jScrollPane13"); // NOI18N

        txtareaTestResult.setColumns(20);
        txtareaTestResult.setRows(5);
        txtareaTestResult.setName("txtareaTestResult"); // NOI18N
        jScrollPane13.setViewportView(txtareaTestResult);

        org.jdesktop.layout.GroupLayout jPanelTestLayout = new org.jdesktop.layout.GroupLayout(jPanelTest);
        jPanelTest.setLayout(jPanelTestLayout);
        // The three label-and-combo rows, each combo 479 px wide, sit above the Request and Clear
        // buttons. The 389 px result area is to the right.
        jPanelTestLayout.setHorizontalGroup(
            jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelTestLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanelTestLayout.createSequentialGroup()
                        .add(114, 114, 114)
                        .add(buttonTestRequest)
                        .add(18, 18, 18)
                        .add(buttonTestClear))
                    .add(jPanelTestLayout.createSequentialGroup()
                        .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel17, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel18, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jLabel19, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(comboTestResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 479, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(comboTestAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 479, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(comboTestUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 479, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .add(18, 18, 18)
                .add(jScrollPane13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 389, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanelTestLayout.setVerticalGroup(
            jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelTestLayout.createSequentialGroup()
                .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanelTestLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(jScrollPane13, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 99, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanelTestLayout.createSequentialGroup()
                        .add(16, 16, 16)
                        .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel17)
                            .add(comboTestUser, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel18, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(comboTestAction, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(jLabel19)
                            .add(comboTestResource, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .add(18, 18, 18)
                .add(jPanelTestLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(buttonTestRequest)
                    .add(buttonTestClear))
                .addContainerGap(324, Short.MAX_VALUE))
        );

        // Test is the last tab added, index 10 in tabMainStateChanged.
        tabMain.addTab(resourceMap.getString("jPanelTest.TabConstraints.tabTitle"), jPanelTest); // NOI18N

        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // tabMain fills the main panel. The panel is never narrower than 1028 px or shorter than
        // 546 px, and the tab pane prefers 1015 by 536 px.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 1028, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabMain, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 1015, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 546, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabMain, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE))
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // Menu items take their behaviour from @Action methods found in this map by name:
        // loadRBACH, saveRBACH, newRBACH and showAboutBox on this view, and quit from the
        // application.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(dravavo.DravaVoApp.class).getContext().getActionMap(DravaVoView.class, this);
        loadMenu.setAction(actionMap.get("loadRBACH")); // NOI18N
        // Setting the text after setAction replaces the action's own text with the resource map's
        // loadMenu.text.
        loadMenu.setText(resourceMap.getString("loadMenu.text")); // NOI18N
        loadMenu.setName("loadMenu"); // NOI18N
        fileMenu.add(loadMenu);

        saveMenu.setAction(actionMap.get("saveRBACH")); // NOI18N
        saveMenu.setText(resourceMap.getString("saveMenu.text")); // NOI18N
        saveMenu.setName("saveMenu"); // NOI18N
        // This listener calls saveMenuActionPerformed, which has an empty body. The file is
        // written by the saveRBACH action set just above.
        saveMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveMenuActionPerformed(evt);
            }
        });
        fileMenu.add(saveMenu);

        newMenu.setAction(actionMap.get("newRBACH")); // NOI18N
        newMenu.setText(resourceMap.getString("newMenu.text")); // NOI18N
        newMenu.setName("newMenu"); // NOI18N
        fileMenu.add(newMenu);

        exitMenuItem1.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem1.setName("exitMenuItem1"); // NOI18N
        fileMenu.add(exitMenuItem1);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        org.jdesktop.layout.GroupLayout statusPanelLayout = new org.jdesktop.layout.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The message label sits on the left and the progress bar and animation icon on the right,
        // with a stretchable gap of at least 832 px between them under a full-width separator.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusPanelSeparator, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 1028, Short.MAX_VALUE)
            .add(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(statusMessageLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 832, Short.MAX_VALUE)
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

        // Hands the finished panel, menu bar and status bar to FrameView, which places them in the
        // main frame.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Rebuilds only the tab just selected, from the current rbach, and does nothing when the index
     * equals activeTab. For example, moving from Users (0) to Roles (4) sets activeTab to 4 and
     * runs initialiseRolesTab. The case numbers must follow the addTab order in initComponents.
     */
    private void tabMainStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_tabMainStateChanged
        int tabSelected = tabMain.getSelectedIndex();
        // activeTab starts at -1, so the first selection always passes this check. Selecting the
        // tab already showing does not clear its inputs.
        if (tabSelected != activeTab) // only update when changed
        {
            activeTab = tabSelected;
            // There is no default branch. An index of -1 or above 10 updates activeTab but
            // rebuilds nothing.
            switch (activeTab) {
                case 0:
                    initialiseUsersTab();
                    break;
                case 1:
                    initialiseActionsTab();
                    break;
                case 2:
                    initialiseResourcesTab();
                    break;
                case 3:
                    initialisePermissionsTab();
                    break;
                case 4:
                    initialiseRolesTab();
                    break;
                case 5:
                    initialiseSmerTab();
                    break;
                case 6:
                    initialiseUserRoleTab();
                    break;
                case 7:
                    initialiseRoleRoleTab();
                    break;
                case 8:
                    initialiseRolePermissionTab();
                    break;
                case 9:
                    initialiseSummaryTab();
                    break;
                case 10:
                    initialiseTestTab();
                    break;
            }
        }
    }//GEN-LAST:event_tabMainStateChanged

    /**
     * Index -1 deselects each combo. buttonTestRequestActionPerformed then warns until all three
     * are chosen again.
     */
    private void buttonTestClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonTestClearActionPerformed
        comboTestUser.setSelectedIndex(-1);
        comboTestAction.setSelectedIndex(-1);
        comboTestResource.setSelectedIndex(-1);
        txtareaTestResult.setText("");
    }//GEN-LAST:event_buttonTestClearActionPerformed

    /**
     * Wraps the three selected names in User, Action and Resource objects, asks rbach.evalRBAC for
     * a decision, and prints the inputs and the result. The result is printed in the string form
     * of EvalRes.
     */
    private void buttonTestRequestActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonTestRequestActionPerformed
        // Clearing first means a rejected request leaves no earlier result on screen.
        txtareaTestResult.setText("");
        // Every combo needs a selection. Index -1, as set by initialiseTestTab and the Clear
        // button, means none.
        if (comboTestUser.getSelectedIndex() > -1 && comboTestAction.getSelectedIndex() > -1 && comboTestResource.getSelectedIndex() > -1 ) {
            String u = (String) comboTestUser.getSelectedItem();
            String a = (String) comboTestAction.getSelectedItem();
            String r = (String) comboTestResource.getSelectedItem();
            // ac.types.Action is written in full because the simple name Action here refers to the
            // imported application-framework annotation.
            Request rq = new Request(new User(u), new ac.types.Action(a), new Resource(r));

            ACBaseTypes.EvalRes result = rbach.evalRBAC(rq);
            // For user u1, action read and resource doc, the text reads "Request for", then
            // tab-indented lines "User  = u1", "Action = read" and "Resource = doc", then "Result
            // is" followed by the result.
            String resultText = "Request for \n\tUser  = " + u + "\n"
                              + "\tAction = " + a + "\n"
                              + "\tResource = " + r + "\n"
                              + "Result is " + result;

            txtareaTestResult.setText(resultText);
        }
        else
        {
            // The warning opens over the main frame, and the same text is also written to standard
            // error.
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Invalid Selections when trying to Test\n Please select a User, Action and Resource",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            System.err.println("Invalid Selections when trying to Test\n Please select a User, Action and Resource");
        }


    }//GEN-LAST:event_buttonTestRequestActionPerformed

    /**
     * Runs the full initialise step again. It empties the user choice and the three lists and
     * rebuilds invRH from the current role hierarchy.
     */
    private void buttonSummaryClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSummaryClearActionPerformed
        initialiseSummaryTab();
}//GEN-LAST:event_buttonSummaryClearActionPerformed

    /**
     * Fills the three summary lists for the user now selected: direct roles, inherited roles and
     * effective permissions. Each helper reads rbach again, so the lists show the model as it is
     * at this moment.
     */
    private void comboSummaryUserActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboSummaryUserActionPerformed
        // The combo that fired the event is read through evt.getSource(), and its selected item is
        // cast to String.
        JComboBox cb = (JComboBox)evt.getSource();
        String user = (String)cb.getSelectedItem();
        populatelstSummaryDirectRoles(user);
        populatelstSummaryIndirectRoles(user);
        populatelstSummaryEffectivePermissions(user);
    }//GEN-LAST:event_comboSummaryUserActionPerformed

    private void comboSummaryUserItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboSummaryUserItemStateChanged
    }//GEN-LAST:event_comboSummaryUserItemStateChanged

    /**
     * Splits the selected description at "::", trims both parts and passes them to removePA in
     * that order. For example, "r1 :: p1" gives "r1" and "p1". With no selection nothing happens.
     * The description must contain "::" so that a second part exists.
     */
    private void jButtonDeleteRolePermissionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDeleteRolePermissionActionPerformed
        String rolePermToDel = (String)lstRolePermission.getSelectedValue();
        if (rolePermToDel != null) {
            String[] rp = rolePermToDel.split("::");
            rbach.removePA(rp[0].trim(), rp[1].trim());
            // Rebuilds the list and both combos, so the removed pair disappears and the selections
            // reset.
            initialiseRolePermissionTab();
        }
    }//GEN-LAST:event_jButtonDeleteRolePermissionActionPerformed

    /**
     * Adds a role-permission link from the two selected names, then rebuilds the tab. If either
     * combo has no selection, the click is ignored without a warning.
     */
    private void jButtonAddRolePermissionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddRolePermissionActionPerformed
        if (comboPARole.getSelectedIndex() > -1 && comboPAPermission.getSelectedIndex() > -1) {
            String selectedRole = (String) comboPARole.getSelectedItem();
            String selectedPermission = (String) comboPAPermission.getSelectedItem();
            rbach.addPA(selectedRole, selectedPermission);

            initialiseRolePermissionTab();
        }
    }//GEN-LAST:event_jButtonAddRolePermissionActionPerformed

    private void lstRolePermissionValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstRolePermissionValueChanged

    }//GEN-LAST:event_lstRolePermissionValueChanged

    /**
     * Removes a role-hierarchy link. Like the role-permission delete, it splits the selected
     * description at "::" and passes the trimmed parts to removeRH in order. For example, "a :: b"
     * gives "a" and "b".
     */
    private void jButtonDeleteRoleRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDeleteRoleRoleActionPerformed
        String roleRoleToDel = (String) lstRoleRole.getSelectedValue();
        if (roleRoleToDel != null) {
            String[] rr = roleRoleToDel.split("::");
            rbach.removeRH(rr[0].trim(), rr[1].trim());
            initialiseRoleRoleTab();
        }
    }//GEN-LAST:event_jButtonDeleteRoleRoleActionPerformed

    /**
     * Unlike the user-role and role-permission adds, this resolves both names to Role objects
     * before calling addRH.
     */
    private void jButtonAddRoleRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddRoleRoleActionPerformed
        if (comboRHRolePrimary.getSelectedIndex() > -1 && comboRHRoleSubordinate.getSelectedIndex() > -1) {
            String selectedRole_P = (String) comboRHRolePrimary.getSelectedItem();
            String selectedRole_S = (String) comboRHRoleSubordinate.getSelectedItem();

            try {
                // Both lookups run before addRH. If either name is unknown, NoSuchRoleException
                // skips addRH, is logged, and leaves the hierarchy unchanged.
                this.rbach.addRH(this.rbach.getRole(selectedRole_P), this.rbach.getRole(selectedRole_S));
            } catch (NoSuchRoleException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Sits outside the if block, so the tab is rebuilt and the combos cleared even when a
        // selection was missing.
        initialiseRoleRoleTab();
    }//GEN-LAST:event_jButtonAddRoleRoleActionPerformed

    private void lstRoleRoleValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstRoleRoleValueChanged

    }//GEN-LAST:event_lstRoleRoleValueChanged

    /**
     * Removes a user-role link the same way. The selected description is split at "::" and the
     * trimmed parts go to removeUA in order. For example, "u1 :: r1" gives "u1" and "r1".
     */
    private void jButtonDeleteUserRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDeleteUserRoleActionPerformed
        String usrRoleToDel = (String)lstUserRole.getSelectedValue();
        if (usrRoleToDel != null) {
            String[] ur = usrRoleToDel.split("::");
            rbach.removeUA(ur[0].trim(), ur[1].trim());
            initialiseUserRoleTab();
        }
    }//GEN-LAST:event_jButtonDeleteUserRoleActionPerformed

    /**
     * Adds a user-role link from the two selected names, then rebuilds the list and combos. If
     * either combo has no selection, the click does nothing.
     */
    private void jButtonAddUserRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddUserRoleActionPerformed
        if (comboUAUser.getSelectedIndex() > -1 && comboUARole.getSelectedIndex() > -1) {
            String selectedUser = (String) comboUAUser.getSelectedItem();
            String selectedRole = (String) comboUARole.getSelectedItem();
            rbach.addUA(selectedUser, selectedRole);
            initialiseUserRoleTab();
        }
    }//GEN-LAST:event_jButtonAddUserRoleActionPerformed

    private void lstUserRoleValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstUserRoleValueChanged

    }//GEN-LAST:event_lstUserRoleValueChanged

    /**
     * Moves the selected role from smerAvailableRoles to smerRoles and redraws both lists. Nothing
     * reaches rbach until Add or Update is pressed for the SMER.
     */
    private void buttonAddRoleToSmerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddRoleToSmerActionPerformed
        // Index -1 means no available role is selected. A warning is shown and the sets are left
        // unchanged.
        if (lstSmerAvailableRoles.getSelectedIndex() == -1)
        {
            System.err.println("Error trying to add a Role to the SMER constraint" +
                               " - No role was selected");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add a Role to the SMER constraint" +
                                      " - No role was selected",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        String roleToAdd = (String) lstSmerAvailableRoles.getSelectedValue();
        // Rejects a role already in the working set and names that role in the warning.
        if (smerRoles.contains(roleToAdd))
        {
            System.err.println("Error trying to add a Role '" + roleToAdd + "'" +
                               " to the SMER constraint" +
                               " - Role already in SMER");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add a Role '" + roleToAdd + "'" +
                                      " to the SMER constraint" +
                                      " - Role already in SMER",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Both sets change together, so the moved role shows only in the right-hand list
        // afterwards.
        smerRoles.add(roleToAdd);
        smerAvailableRoles.remove(roleToAdd);
        // Each redraw builds a new sorted model from its set, so the list order does not depend on
        // HashSet order.
        initialiseRolesInSmerList(smerRoles);
        initialiseSmerAvailableRolesList(smerAvailableRoles);
    }//GEN-LAST:event_buttonAddRoleToSmerActionPerformed

    /**
     * Moves the selected role back from the working set to the available set and redraws both
     * lists. As with adding, rbach is untouched until Add or Update.
     */
    private void buttonRemoveRoleFromSmerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveRoleFromSmerActionPerformed
        if (lstRolesInSmer.getSelectedIndex() == -1)
        {
            System.err.println("Error trying to remove a Role from the SMER constraint" +
                               " - No role was selected");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to remove a Role from the SMER constraint" +
                                      " - No role was selected",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        String roleToRemove = (String) lstRolesInSmer.getSelectedValue();

        // Removing from the working set and adding to the available set keeps the role in only one
        // list after the move.
        smerRoles.remove(roleToRemove);
        smerAvailableRoles.add(roleToRemove);
        initialiseRolesInSmerList(smerRoles);
        initialiseSmerAvailableRolesList(smerAvailableRoles);
    }//GEN-LAST:event_buttonRemoveRoleFromSmerActionPerformed

    /**
     * Removes the SMER whose name is typed in txtSmer, not the list selection, then resets the
     * whole SMER tab.
     */
    private void buttonSmerDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSmerDeleteActionPerformed
        rbach.getSmers().removeSMER(txtSmer.getText());
        initialiseSmerTab();
    }//GEN-LAST:event_buttonSmerDeleteActionPerformed

    /**
     * Applies the edited limit and role set to an existing SMER. Checks run in this order: the
     * name is non-empty and exists, a max count is chosen, at least 2 roles are chosen, and there
     * are at least as many roles as the limit. The first failure shows a warning and returns.
     */
    private void buttonSmerUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSmerUpdateActionPerformed
    // First check for validity
    if(txtSmer.getText().length() != 0 && rbach.getSmers().getSMERNames().contains(txtSmer.getText()))
    {
        // Index -1 means no max role count was chosen.
        int idx = comboSmerMaxCount.getSelectedIndex();
        if (idx == -1)
        {
            System.err.println("Error trying to update a SMER constraint '" + txtSmer.getText() +
                               "' - max role count not set ");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to update a SMER constraint '" + txtSmer.getText() +
                                      "' - max role count not set ",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Counts the working set built up with the move buttons, not the roles stored in rbach.
        int smerRoleCount = smerRoles.size();
        if (smerRoleCount < 2)
        {
            System.err.println("Error trying to update a SMER constraint '" + txtSmer.getText() +
                               "' - at least 2 roles must be specified ");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to update a SMER constraint '" + txtSmer.getText() +
                                      "' - at least 2 roles must be specified ",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The combo holds Integer items from getMaxCountComboBoxModel, so this cast unboxes
        // directly.
        int maxActive = (Integer) comboSmerMaxCount.getSelectedItem();
        // With 3 roles, a limit of 4 is rejected because 3 < 4, while a limit of 3 or 2 passes.
        if (smerRoleCount < maxActive)
        {
            System.err.println("Error trying to update a SMER constraint '" + txtSmer.getText() +
                               "' - the number of roles must greater than or equal to the max role count");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to update a SMER constraint '" + txtSmer.getText() +
                                      "' - the number of roles must greater than or equal to the max role count",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        String smerName = txtSmer.getText();
        try {
            // Looks the SMER up twice, setting the limit before the roles. If the name is not
            // found, NoSuchSmerException is logged and the tab is not reset, because
            // initialiseSmerTab sits inside the try.
            this.rbach.getSmers().getSMER(smerName).setLimit(maxActive);
            // Passes the working set itself. initialiseSmerTab then points smerRoles at a new
            // HashSet, so later edits in the view do not touch the set handed over here.
            this.rbach.getSmers().getSMER(smerName).setRoles(smerRoles);

            initialiseSmerTab();
        } catch (NoSuchSmerException ex) {
            Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
        }
        return;
    }
    else
    {
        System.err.println("Error trying to update a SMER constraint '" + txtSmer.getText() +
                           "' - either smer is blank or does not exixts");
        javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                  "Error trying to update a SMER constraint '" + txtSmer.getText() +
                                  "' - either smer is blank or does not exixts",
                                  "Warning",
                                  javax.swing.JOptionPane.WARNING_MESSAGE);
        return;
    }
    }//GEN-LAST:event_buttonSmerUpdateActionPerformed

    /**
     * Creates a new SMER from the typed name, the chosen limit and the working set of roles. It
     * checks the same rules as the update, except that the name must not exist yet. The first
     * failure shows a warning and returns.
     */
    private void buttonSmerAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSmerAddActionPerformed

    // A blank name or one already in getSMERNames goes to the warning in the else branch.
    if(txtSmer.getText().length() != 0 && !rbach.getSmers().getSMERNames().contains(txtSmer.getText()))
    {
        int idx = comboSmerMaxCount.getSelectedIndex();
        if (idx == -1)
        {
            System.err.println("Error trying to add a new SMER constraint '" + txtSmer.getText() +
                               "' - max role count not set ");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add a new SMER constraint '" + txtSmer.getText() +
                                      "' - max role count not set ",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        int smerRoleCount = smerRoles.size();
        // A SMER needs at least two roles. For example, a set holding only one role is rejected
        // here.
        if (smerRoleCount < 2)
        {
            System.err.println("Error trying to add a new SMER constraint '" + txtSmer.getText() +
                               "' - at least 2 roles must be specified ");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add a new SMER constraint '" + txtSmer.getText() +
                                      "' - at least 2 roles must be specified ",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Combo items are Integers from 2 to smersMaxRoles, so the cast unboxes directly.
        int maxActive = (Integer) comboSmerMaxCount.getSelectedItem();
        // The role count must be at least the limit. For example, 2 roles with a limit of 3 is
        // rejected.
        if (smerRoleCount < maxActive)
        {
            System.err.println("Error trying to add a new SMER constraint '" + txtSmer.getText() +
                               "' - the number of roles must greater than or equal to the max role count");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add a new SMER constraint '" + txtSmer.getText() +
                                      "' - the number of roles must greater than or equal to the max role count",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
        String smerName = txtSmer.getText();
        // The new SMER receives the working set object along with the name and limit.
        SMER smer = new SMER(smerName, smerRoles, maxActive);
        try {
            // addSMER can still refuse the SMER. SmerExistsException and SmerLimitException are
            // only logged, and the tab is reset afterwards either way, which drops the entered
            // values.
            rbach.addSMER(smer);
        } catch (SmerExistsException ex) {
            Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SmerLimitException ex) {
            Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The reset also points smerRoles at a new set, so the SMER keeps the set it was given.
        initialiseSmerTab();
        return;
    }
    else
    {
        System.err.println("Error trying to add a new SMER constraint '" + txtSmer.getText() +
                           "' - either smer is blank or already exixts");
        javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                  "Error trying to add a new SMER constraint '" + txtSmer.getText() +
                                  "' - either smer is blank or already exixts",
                                  "Warning",
                                  javax.swing.JOptionPane.WARNING_MESSAGE);
        return;
    }
    }//GEN-LAST:event_buttonSmerAddActionPerformed

    /**
     * Clears the name, limit and working set, and offers every role again.
     */
    private void buttonSmerClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSmerClearActionPerformed
        initialiseSmerTab();
    }//GEN-LAST:event_buttonSmerClearActionPerformed

    /**
     * Once the selection settles, loads the chosen SMER into the name field, the limit combo and
     * both role lists. A null selection or an unknown name resets the whole tab instead.
     */
    private void lstSmersValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstSmersValueChanged
        // Intermediate events, sent while the selection is still changing, are skipped.
        if (!evt.getValueIsAdjusting()) {
            SMER smer = null;
            String selectedValue = (String) lstSmers.getSelectedValue();
            if (selectedValue != null) {
                try {
                smer = rbach.getSmers().getSMER(selectedValue);
                } catch (NoSuchSmerException ex) {
                    Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            if (smer == null) {
                initialiseSmerTab();
            } else {
                txtSmer.setText(smer.getName());
                // getIndexOf matches the limit by equals against the Integer items. A limit of 3
                // is at index 1 because the items start at 2. A value not in the model gives -1,
                // which leaves no limit selected.
                comboSmerMaxCount.setSelectedIndex(
                        ((DefaultComboBoxModel) comboSmerMaxCount.getModel()).getIndexOf(smer.getLimit()));
                // The working set becomes the role set the SMER returns, so the move buttons edit
                // that set from now on.
                smerRoles = smer.getRoles();

                initialiseRolesInSmerList(smerRoles);
                // Offers every role from rbach except those already in the SMER.
                smerAvailableRoles = populateSmerAvailableRoles();
                smerAvailableRoles.removeAll(smerRoles);
                initialiseSmerAvailableRolesList(smerAvailableRoles);

            }
        }
    }//GEN-LAST:event_lstSmersValueChanged

    /**
     * Removes the role selected in the list. It then rebuilds the Roles, user-role,
     * role-permission and role-hierarchy tabs so none still offers or lists the removed role. The
     * SMER and Summary tabs rebuild themselves when next selected.
     */
    private void jButtonDeleteRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonDeleteRoleActionPerformed
        String roleToDel = (String)lstRoles.getSelectedValue();

        rbach.removeRole(roleToDel);
        initialiseRolesTab();
        initialiseUserRoleTab();
        initialiseRolePermissionTab();
        initialiseRoleRoleTab();
    }//GEN-LAST:event_jButtonDeleteRoleActionPerformed

    /**
     * Adds a role from the trimmed name and description. A blank name is ignored without a
     * warning. A duplicate raises RoleExistsException, which is logged, and the list is refreshed
     * in either case.
     */
    private void jButtonAddRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddRoleActionPerformed
        if(txtRole.getText().trim().length() > 0)
        {
            String role = txtRole.getText().trim();
            String roleDescription = txtareaRoleDescription.getText().trim();
            try {
                rbach.addRole(role, roleDescription);
            } catch (RoleExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            initialiseRolesTab();
        }
    }//GEN-LAST:event_jButtonAddRoleActionPerformed

    private void txtRoleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtRoleActionPerformed
    }//GEN-LAST:event_txtRoleActionPerformed

    /**
     * Once the selection settles, looks up the selected role and copies its name and description
     * into the fields. If the role is not found, the exception is logged and the fields keep their
     * old text.
     */
    private void lstRolesValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstRolesValueChanged
        if (!evt.getValueIsAdjusting()) {
            Role selectedRole;
            try {
                selectedRole = rbach.getRole((String) lstRoles.getSelectedValue());
                this.txtRole.setText(selectedRole.getRole());
                this.txtareaRoleDescription.setText(selectedRole.getRoleDescription());
            } catch (NoSuchRoleException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }//GEN-LAST:event_lstRolesValueChanged

    /**
     * Blanks the name, deselects both combos and clears the list selection. If a row was selected,
     * clearing it sends lstPermissionsValueChanged a null value, which blanks the same fields
     * again.
     */
    private void buttonPermissionClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPermissionClearActionPerformed
        this.txtPermission.setText("");
        this.comboPermAction.setSelectedIndex(-1);
        this.comboPermResource.setSelectedIndex(-1);

        lstPermissions.clearSelection();
    }//GEN-LAST:event_buttonPermissionClearActionPerformed

    /**
     * Once the selection settles, shows the chosen permission's name and selects its action and
     * resource in the combos. A null selection or an unknown name blanks all three controls.
     */
    private void lstPermissionsValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstPermissionsValueChanged
        if (!evt.getValueIsAdjusting()) {
            PRMSBase prms = null;
            String selectedValue = (String) lstPermissions.getSelectedValue();
            if (selectedValue != null) {
                try {
                    prms = rbach.getPermission(selectedValue);
                } catch (NoSuchPermissionException ex) {
                    Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            if (prms == null) {
                txtPermission.setText("");
                comboPermAction.setSelectedIndex(-1);
                comboPermResource.setSelectedIndex(-1);
            } else {
                txtPermission.setText(prms.getPermission());
                // getIndexOf returns -1 when the stored action is not an item of the combo. The
                // combo is then left with no selection.
                comboPermAction.setSelectedIndex(
                        ((DefaultComboBoxModel) comboPermAction.getModel()).getIndexOf(prms.getAction()));
                comboPermResource.setSelectedIndex(
                        ((DefaultComboBoxModel) comboPermResource.getModel()).getIndexOf(prms.getResource()));
            }
        }
    }//GEN-LAST:event_lstPermissionsValueChanged

    /**
     * Adds a permission from the trimmed name and the two combo choices. It requires a non-empty
     * name and both selections. A duplicate name raises PermissionExistsException, which is
     * logged, and the tab is rebuilt either way.
     */
    private void buttonPermissionAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPermissionAddActionPerformed
        if( this.txtPermission.getText().trim().length() > 0 &&
            this.comboPermAction.getSelectedIndex() != -1 &&
            this.comboPermResource.getSelectedIndex() != -1)
        {
            String permissionName = this.txtPermission.getText().trim();
            String actionName = (String)this.comboPermAction.getSelectedItem();
            String resourceName = (String)this.comboPermResource.getSelectedItem();
            try {
                rbach.addPermission(permissionName, actionName, resourceName);
            } catch (PermissionExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            initialisePermissionsTab();
        }
        else
        {
            System.err.println("Invalid Selections when trying to add a new permission");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Invalid Selections when trying to add a new permission",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
        }
    }//GEN-LAST:event_buttonPermissionAddActionPerformed

    /**
     * Changes the action and resource of the permission named in the field. The name itself cannot
     * be changed here because it identifies the permission. An unknown name is logged, and the tab
     * is rebuilt either way.
     */
    private void buttonPermissionUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPermissionUpdateActionPerformed
        if( this.txtPermission.getText().trim().length() > 0 &&
            this.comboPermAction.getSelectedIndex() != -1 &&
            this.comboPermResource.getSelectedIndex() != -1)
        {
            String permissionName = this.txtPermission.getText().trim();
            String actionName = (String)this.comboPermAction.getSelectedItem();
            String resourceName = (String)this.comboPermResource.getSelectedItem();

            try {
                // Fetches the permission twice, once per setter. If the first lookup fails,
                // neither field changes.
                rbach.getPermission(permissionName).setAction(actionName);
                rbach.getPermission(permissionName).setResource(resourceName);
            } catch (NoSuchPermissionException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            initialisePermissionsTab();
        }
        else
        {
            System.err.println("Invalid Selections when trying to update permission");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Invalid Selections when trying to update permission",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
        }
    }//GEN-LAST:event_buttonPermissionUpdateActionPerformed

    /**
     * Deletes the permission whose trimmed name is typed in the field, not the list selection. A
     * blank field is ignored.
     */
    private void buttonPermissionDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPermissionDeleteActionPerformed
        if( this.txtPermission.getText().trim().length() > 0 )
        {
            String permissionName = this.txtPermission.getText().trim();
            rbach.removePermission(permissionName);
            initialisePermissionsTab();
        }
    }//GEN-LAST:event_buttonPermissionDeleteActionPerformed

    /**
     * Deletes the resource named in the text field, untrimmed, then rebuilds the tab.
     */
    private void buttonResourceDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResourceDeleteActionPerformed
        String resourceToDelete = this.txtResource.getText();
        this.rbach.removeResource(resourceToDelete);
        initialiseResourcesTab();
    }//GEN-LAST:event_buttonResourceDeleteActionPerformed

    /**
     * Changes only the description of the resource named in the field. An unknown name is logged
     * and nothing changes. The tab is rebuilt either way, which blanks the fields.
     */
    private void buttonResourceUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResourceUpdateActionPerformed
        String resourceToUpdate = this.txtResource.getText();
        try {
            this.rbach.getResource(resourceToUpdate).setResourceDescription(this.txtareaResourceDescription.getText());
        } catch (NoSuchResourceException ex) {
            Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
        }
        initialiseResourcesTab();
    }//GEN-LAST:event_buttonResourceUpdateActionPerformed

    /**
     * Adds a resource when the raw field text is non-empty and not yet a resource name. The check
     * does not trim, so " doc" and "doc" count as different names.
     */
    private void buttonResourceAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResourceAddActionPerformed
        if(this.txtResource.getText().length() != 0 && !rbach.getAllResourceNames().contains(this.txtResource.getText()))
        {
            try {
                // The exists check above normally prevents ResourceExistsException here. If it is
                // thrown anyway, it is only logged.
                this.rbach.addResource(this.txtResource.getText(), this.txtareaResourceDescription.getText());
            } catch (ResourceExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            initialiseResourcesTab();
            return;
        }
        else
        {
            System.err.println("Error trying to add resource '" + this.txtResource.getText() +
                               "' - either resource is blank or already exixts");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add resource '" + this.txtResource.getText() +
                                      "' - either resource is blank or already exixts",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
    }//GEN-LAST:event_buttonResourceAddActionPerformed

    private void buttonResourceClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResourceClearActionPerformed
        initialiseResourcesTab();
    }//GEN-LAST:event_buttonResourceClearActionPerformed

    /**
     * Once the selection settles, shows the chosen resource's name and description. A null
     * selection or an unknown name blanks both fields.
     */
    private void lstResourcesValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstResourcesValueChanged
        if (!evt.getValueIsAdjusting()) {
            Resource r = null;
            String selectedValue = (String) lstResources.getSelectedValue();
            if (selectedValue != null) {
                try {
                    r = rbach.getResource(selectedValue);
                } catch (NoSuchResourceException ex) {
                    Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            if (r == null) {
                txtResource.setText("");
                txtareaResourceDescription.setText("");
            } else {
                txtResource.setText(r.getResource());
                txtareaResourceDescription.setText(r.getResourceDescription());
            }
        }
    }//GEN-LAST:event_lstResourcesValueChanged

    /**
     * Deletes the action named in the text field, untrimmed, then rebuilds the tab.
     */
    private void buttonActionDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonActionDeleteActionPerformed
        String actionToDelete = this.txtAction.getText();
        this.rbach.removeAction(actionToDelete);
        initialiseActionsTab();
    }//GEN-LAST:event_buttonActionDeleteActionPerformed

    /**
     * Changes only the description of the action named in the field. An unknown name is logged.
     * The tab is rebuilt either way, which blanks the fields.
     */
    private void buttonActionUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonActionUpdateActionPerformed
        String actionToUpdate = this.txtAction.getText();
        try {
            this.rbach.getAction(actionToUpdate).setActionDescription(this.txtareaActionDescription.getText());
        } catch (NoSuchActionException ex) {
            Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
        }
        initialiseActionsTab();
    }//GEN-LAST:event_buttonActionUpdateActionPerformed

    /**
     * Adds an action when the raw field text is non-empty and not yet an action name. Untrimmed
     * text is compared and stored as typed.
     */
    private void buttonActionAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonActionAddActionPerformed
        if(this.txtAction.getText().length() != 0 && !rbach.getAllActionNames().contains(this.txtAction.getText()))
        {
            try {
                this.rbach.addAction(this.txtAction.getText(), this.txtareaActionDescription.getText());
            } catch (ActionExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            initialiseActionsTab();
            return;
        }
        else
        {
            System.err.println("Error trying to add action '" + this.txtAction.getText() +
                               "' - either action is blank or already exixts");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to add action '" + this.txtAction.getText() +
                                      "' - either action is blank or already exixts",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
    }//GEN-LAST:event_buttonActionAddActionPerformed

    private void buttonActionClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonActionClearActionPerformed
        initialiseActionsTab();
    }//GEN-LAST:event_buttonActionClearActionPerformed

    /**
     * Once the selection settles, shows the chosen action's name and description. A null selection
     * or an unknown name blanks both fields.
     */
    private void lstActionsValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstActionsValueChanged
        if (!evt.getValueIsAdjusting()) {
            // The type is written as ac.types.Action because the simple name Action refers to the
            // framework annotation.
            ac.types.Action a = null;
            String selectedValue = (String) lstActions.getSelectedValue();
            if (selectedValue != null) {
                try {
                    a = rbach.getAction(selectedValue);
                } catch (NoSuchActionException ex) {
                    Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            if (a == null) {
                txtAction.setText("");
                txtareaActionDescription.setText("");
            } else {
                txtAction.setText(a.getAction());
                txtareaActionDescription.setText(a.getActionDescription());
            }
        }
    }//GEN-LAST:event_lstActionsValueChanged

    /**
     * Reloads the user list and blanks the three fields.
     */
    private void buttonUserClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUserClearActionPerformed
        initialiseUsersTab();
    }//GEN-LAST:event_buttonUserClearActionPerformed

    /**
     * Once the selection settles, copies the chosen user's name, first name and last name into the
     * fields. A null selection or an unknown name blanks all three.
     */
    private void lstUsersValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_lstUsersValueChanged
        if (!evt.getValueIsAdjusting()) {
            User u = null;
            String selectedValue = (String) lstUsers.getSelectedValue();
            if (selectedValue != null) {
                try {
                    u = rbach.getUser(selectedValue);
                } catch (NoSuchUserException ex) {
                    Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            if (u == null) {
                txtUserName.setText("");
                txtFirstName.setText("");
                txtLastName.setText("");
            } else {
                txtUserName.setText(u.getUser());
                txtFirstName.setText(u.getFirstName());
                txtLastName.setText(u.getLastName());
            }
        }
    }//GEN-LAST:event_lstUsersValueChanged

    /**
     * Adds a user when the raw name is non-empty and not already in getAllUserNames. The first and
     * last names are stored as typed and may be empty.
     */
    private void buttonUserAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUserAddActionPerformed
        if(this.txtUserName.getText().length() != 0 && !rbach.getAllUserNames().contains(this.txtUserName.getText()))
        {
            try {
                this.rbach.addUser(this.txtUserName.getText(), this.txtFirstName.getText(), this.txtLastName.getText());
            } catch (UserExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            initialiseUsersTab();
            return;
        }
        else
        {
            System.err.println("ERROR Trying to add  user '" + this.txtUserName.getText() +
                               "' - either user is blank or already exists");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "ERROR Trying to add  user '" + this.txtUserName.getText() +
                                      "' - either user is blank or already exists",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            return;
        }
    }//GEN-LAST:event_buttonUserAddActionPerformed

    /**
     * Updates the first and last names of the user whose name is in the field. The user name is
     * the key and is not changed. An unknown name is logged, and the tab is rebuilt either way.
     */
    private void buttonUserUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUserUpdateActionPerformed
        String userToUpdate = this.txtUserName.getText();
        try {
            this.rbach.getUser(userToUpdate).setFirstName(this.txtFirstName.getText());
            this.rbach.getUser(userToUpdate).setLastName(this.txtLastName.getText());
        } catch (NoSuchUserException ex) {
            Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
        }
        initialiseUsersTab();
    }//GEN-LAST:event_buttonUserUpdateActionPerformed

    /**
     * Deletes the user named in the text field, not the list selection, then rebuilds the tab.
     */
    private void buttonUserDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUserDeleteActionPerformed
        String userToDelete = this.txtUserName.getText();
        this.rbach.removeUser(userToDelete);
        initialiseUsersTab();
    }//GEN-LAST:event_buttonUserDeleteActionPerformed

    private void saveMenuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveMenuActionPerformed
    }//GEN-LAST:event_saveMenuActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PA;
    /**
     * Every component field in this block is assigned in initComponents. Each initialise method
     * and handler assumes initComponents has already run.
     */
    private javax.swing.JButton buttonActionAdd;
    private javax.swing.JButton buttonActionClear;
    private javax.swing.JButton buttonActionDelete;
    private javax.swing.JButton buttonActionUpdate;
    private javax.swing.JButton buttonAddRoleToSmer;
    private javax.swing.JButton buttonPermissionAdd;
    private javax.swing.JButton buttonPermissionClear;
    private javax.swing.JButton buttonPermissionDelete;
    private javax.swing.JButton buttonPermissionUpdate;
    private javax.swing.JButton buttonRemoveRoleFromSmer;
    private javax.swing.JButton buttonResourceAdd;
    private javax.swing.JButton buttonResourceClear;
    private javax.swing.JButton buttonResourceDelete;
    private javax.swing.JButton buttonResourceUpdate;
    private javax.swing.JButton buttonSmerAdd;
    private javax.swing.JButton buttonSmerClear;
    private javax.swing.JButton buttonSmerDelete;
    private javax.swing.JButton buttonSmerUpdate;
    private javax.swing.JButton buttonSummaryClear;
    private javax.swing.JButton buttonTestClear;
    private javax.swing.JButton buttonTestRequest;
    private javax.swing.JButton buttonUserAdd;
    private javax.swing.JButton buttonUserClear;
    private javax.swing.JButton buttonUserDelete;
    private javax.swing.JButton buttonUserUpdate;
    private javax.swing.JComboBox comboPAPermission;
    private javax.swing.JComboBox comboPARole;
    private javax.swing.JComboBox comboPermAction;
    private javax.swing.JComboBox comboPermResource;
    private javax.swing.JComboBox comboRHRolePrimary;
    private javax.swing.JComboBox comboRHRoleSubordinate;
    private javax.swing.JComboBox comboSmerMaxCount;
    private javax.swing.JComboBox comboSummaryUser;
    private javax.swing.JComboBox comboTestAction;
    private javax.swing.JComboBox comboTestResource;
    private javax.swing.JComboBox comboTestUser;
    private javax.swing.JComboBox comboUARole;
    private javax.swing.JComboBox comboUAUser;
    private javax.swing.JButton jButtonAddRole;
    private javax.swing.JButton jButtonAddRolePermission;
    private javax.swing.JButton jButtonAddRoleRole;
    private javax.swing.JButton jButtonAddUserRole;
    private javax.swing.JButton jButtonDeleteRole;
    private javax.swing.JButton jButtonDeleteRolePermission;
    private javax.swing.JButton jButtonDeleteRoleRole;
    private javax.swing.JButton jButtonDeleteUserRole;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanelActions;
    private javax.swing.JPanel jPanelPermissions;
    private javax.swing.JPanel jPanelRH;
    private javax.swing.JPanel jPanelResources;
    private javax.swing.JPanel jPanelRoles;
    private javax.swing.JPanel jPanelSMERS;
    private javax.swing.JPanel jPanelSmerRoles;
    private javax.swing.JPanel jPanelSummary;
    private javax.swing.JPanel jPanelTest;
    private javax.swing.JPanel jPanelUA;
    private javax.swing.JPanel jPanelUsers;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane10;
    private javax.swing.JScrollPane jScrollPane11;
    private javax.swing.JScrollPane jScrollPane12;
    private javax.swing.JScrollPane jScrollPane13;
    private javax.swing.JScrollPane jScrollPane16;
    private javax.swing.JScrollPane jScrollPane18;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane20;
    private javax.swing.JScrollPane jScrollPane21;
    private javax.swing.JScrollPane jScrollPane22;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JScrollPane jScrollPane9;
    private javax.swing.JMenuItem loadMenu;
    private javax.swing.JList lstActions;
    private javax.swing.JList lstPermissions;
    private javax.swing.JList lstResources;
    private javax.swing.JList lstRolePermission;
    private javax.swing.JList lstRoleRole;
    private javax.swing.JList lstRoles;
    private javax.swing.JList lstRolesInSmer;
    private javax.swing.JList lstSmerAvailableRoles;
    private javax.swing.JList lstSmers;
    private javax.swing.JList lstSummaryDirectRoles;
    private javax.swing.JList lstSummaryEffectivePermissions;
    private javax.swing.JList lstSummaryInheritedRoles;
    private javax.swing.JList lstUserRole;
    private javax.swing.JList lstUsers;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem newMenu;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JMenuItem saveMenu;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JTabbedPane tabMain;
    private javax.swing.JTextField txtAction;
    private javax.swing.JTextField txtFirstName;
    private javax.swing.JTextField txtLastName;
    private javax.swing.JTextField txtPermission;
    private javax.swing.JTextField txtResource;
    private javax.swing.JTextField txtRole;
    private javax.swing.JTextField txtSmer;
    private javax.swing.JTextField txtUserName;
    private javax.swing.JTextArea txtareaActionDescription;
    private javax.swing.JTextArea txtareaResourceDescription;
    private javax.swing.JTextArea txtareaRoleDescription;
    private javax.swing.JTextArea txtareaTestResult;
    // End of variables declaration//GEN-END:variables

    private final Timer messageTimer;
    /**
     * Cycles busyIcons while a task runs. The task listener in the constructor starts and stops
     * it.
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Holds 15 animation frames read from StatusBar.busyIcons[0] to StatusBar.busyIcons[14]. The
     * length also bounds busyIconIndex through the modulo step.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Index of the frame shown, always between 0 and 14, because it only changes by the modulo
     * step or a reset to 0.
     */
    private int busyIconIndex = 0;

    /**
     * Stays null until showAboutBox first runs, then keeps the one dialog for reuse.
     */
    private JDialog aboutBox;

    /**
     * The model every tab reads and writes. The constructor, loadRBACH and newRBACH all reassign
     * it, so code must read the field each time rather than keep an older reference.
     */
    RBACH_SMER rbach = new RBACH_SMER();
    /**
     * Index of the tab last rebuilt by tabMainStateChanged. Starting at -1 makes the first
     * selection always count as a change.
     */
    private int activeTab = -1;
    /**
     * Upper bound for the SMER limit combo. A value of 10 gives the nine choices 2 through 10.
     */
    private int smersMaxRoles = 10;
    /**
     * Working set of roles for the SMER being edited. initialiseSmerTab and lstSmersValueChanged
     * reassign it, and the move buttons add to and remove from it.
     */
    private Set<String> smerRoles = new HashSet<String>();
    /**
     * Roles still offered for the SMER being edited. After a SMER is selected, this is every role
     * minus smerRoles.
     */
    private Set<String> smerAvailableRoles = new HashSet<String>();
    /**
     * Maps each subordinate role to the primary roles above it. The map stays null until
     * populateInvRH first runs from initialiseSummaryTab.
     */
    private HashMap<String, HashSet<String>> invRH;

    /**
     * Bold 14-point Courier New, applied to the three summary lists.
     */
    Font fixedFont = new Font("courier New", Font.BOLD, 14);

    /**
     * One chooser is shared by open and save, so both dialogs start in the folder last used.
     */
    final JFileChooser fc = new JFileChooser();

    /**
     * Reloads the sorted user names and blanks the name, first-name and last-name fields.
     */
    private void initialiseUsersTab() {
        // Initialise lstUsers

        populateList(lstUsers, rbach.getAllUserNames());
        txtUserName.setText("");
        txtFirstName.setText("");
        txtLastName.setText("");
    }

    /**
     * Reloads the sorted action names and blanks the name and description.
     */
    private void initialiseActionsTab() {

        populateList(lstActions, rbach.getAllActionNames());
        txtAction.setText("");
        txtareaActionDescription.setText("");
    }

    /**
     * Reloads the sorted resource names and blanks the name and description.
     */
    private void initialiseResourcesTab() {
        populateList(lstResources, rbach.getAllResourceNames());
        txtResource.setText("");
        txtareaResourceDescription.setText("");
    }

    /**
     * Reloads the sorted permission names, blanks the name field and rebuilds both combos with
     * nothing selected.
     */
    private void initialisePermissionsTab() {
        populateList(lstPermissions, rbach.getAllPermissionNames());
        txtPermission.setText("");

        initialisePermActResSelect();
    }

    /**
     * Passing true keeps the AnyAction and AnyResource entries, so a permission can use them.
     * Index -1 is set because adding items to a new DefaultComboBoxModel selects its first item.
     */
    private void initialisePermActResSelect() {
        DefaultComboBoxModel actionModel = getComboBoxModel(populate_actions(true));
        DefaultComboBoxModel resourceModel = getComboBoxModel(populate_resources(true));

        comboPermAction.setModel(actionModel);
        comboPermResource.setModel(resourceModel);

        comboPermAction.setSelectedIndex(-1);
        comboPermResource.setSelectedIndex(-1);
    }

    /**
     * Reloads the sorted role names and blanks the name and description.
     */
    private void initialiseRolesTab() {
        populateList(lstRoles, rbach.getAllRoleNames());
        txtRole.setText("");
        txtareaRoleDescription.setText("");
    }

    /**
     * Starts an empty working set, offers every role, reloads the SMER names, blanks the name and
     * resets the limit choices and both role lists. It runs on tab selection and after each SMER
     * add, update, delete and clear.
     */
    private void initialiseSmerTab() {
        // A new set is created rather than calling clear(). The previous set may have been handed
        // to a SMER or taken from one, so emptying it in place could change that SMER.
        smerRoles = new HashSet<>();
        smerAvailableRoles = populateSmerAvailableRoles();
        populateList(lstSmers, rbach.getSmers().getSMERNames());

        txtSmer.setText("");
        initialiseMaxCountSelect();
        initialiseSmerAvailableRolesList(smerAvailableRoles);
        initialiseRolesInSmerList(smerRoles);
    }

    /**
     * Reloads the user-role descriptions and rebuilds the user and role combos with nothing
     * selected.
     */
    private void initialiseUserRoleTab() {
        populateList(lstUserRole, rbach.getAllUADescriptions());

        initialiseUserRoleSelect();
    }

    /**
     * The user combo keeps AnyUser, so a role can be assigned to it. Both combos end with index
     * -1, so no assignment is preselected.
     */
    private void initialiseUserRoleSelect() {
        DefaultComboBoxModel userModel = getComboBoxModel(populate_users(true));
        DefaultComboBoxModel roleModel = getComboBoxModel(populate_roles());

        comboUAUser.setModel(userModel);
        comboUARole.setModel(roleModel);

        comboUAUser.setSelectedIndex(-1);
        comboUARole.setSelectedIndex(-1);
    }

    /**
     * Resets the user combo first, then installs empty direct, inherited and permission lists, and
     * finally rebuilds invRH. The inherited-role annotations therefore show the hierarchy as it
     * stood when the tab was last opened or cleared.
     */
    private void initialiseSummaryTab() {
        initialiseSummaryUserSelect();
        initialiseSummaryDirectRolesList();
        initialiseSummaryInheritedRolesList();
        initialiseSummaryEffectivePermissionsList();
        populateInvRH();
    }

    /**
     * Leaves out AnyUser and starts with no user selected.
     */
    private void initialiseSummaryUserSelect() {
        DefaultComboBoxModel userModel = getComboBoxModel(populate_users(false));
        comboSummaryUser.setModel(userModel);
        comboSummaryUser.setSelectedIndex(-1);
    }

    /**
     * Installs an empty model and disables the list, so it acts as a read-only display until a
     * user is chosen.
     */
    private void initialiseSummaryDirectRolesList() {
        lstSummaryDirectRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstSummaryDirectRoles.setLayoutOrientation(JList.VERTICAL);
        DefaultListModel listModel = new DefaultListModel();
        lstSummaryDirectRoles.setModel(listModel);
        lstSummaryDirectRoles.setFont(fixedFont);
        lstSummaryDirectRoles.setEnabled(false);
    }

    /**
     * Same as the direct-roles list: an empty, disabled display in the fixed font.
     */
    private void initialiseSummaryInheritedRolesList() {
        lstSummaryInheritedRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstSummaryInheritedRoles.setLayoutOrientation(JList.VERTICAL);
        DefaultListModel listModel = new DefaultListModel();
        lstSummaryInheritedRoles.setModel(listModel);
        lstSummaryInheritedRoles.setFont(fixedFont);
        lstSummaryInheritedRoles.setEnabled(false);
    }

    /**
     * Same again for the effective-permissions list.
     */
    private void initialiseSummaryEffectivePermissionsList() {
        lstSummaryEffectivePermissions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstSummaryEffectivePermissions.setLayoutOrientation(JList.VERTICAL);
        DefaultListModel listModel = new DefaultListModel();
        lstSummaryEffectivePermissions.setModel(listModel);
        lstSummaryEffectivePermissions.setFont(fixedFont);
        lstSummaryEffectivePermissions.setEnabled(false);
    }

    /**
     * Lists the roles assigned to the user directly, taken from every UA entry whose user matches
     * ignoring case. For example, "U1" matches entries for both "u1" and "U1". A role assigned
     * twice appears twice.
     */
    private void populatelstSummaryDirectRoles(String user) {
        Vector<String> directRoles = new Vector<String>();

        for (UA ua : rbach.getUA()) {
            if (ua.getUser().equalsIgnoreCase(user)) {
                directRoles.add(ua.getRole());
            }
        }
        DefaultListModel listModel = new DefaultListModel();

        // Sorting ignores case, so "admin" sorts before "Audit".
        Collections.sort(directRoles, String.CASE_INSENSITIVE_ORDER);
        for (String r : directRoles) {
            listModel.addElement(r);
        }
        lstSummaryDirectRoles.setModel(listModel);
    }

    /**
     * Lists roles the user holds but was not assigned directly. It takes the set from rolesHeld
     * and removes the direct roles, matched by exact string. Each remaining role is shown with the
     * primary roles that list it as a subordinate in invRH.
     */
    private void populatelstSummaryIndirectRoles(String user) {
        Vector<String> indirectRoles = new Vector<String>();
        // First get the directly assigned roles
        Vector<String> directRoles = new Vector<String>();
        for (UA ua : rbach.getUA()) {
            if (ua.getUser().equalsIgnoreCase(user)) {
                directRoles.add(ua.getRole());
            }
        }
        HashSet<String> er = rbach.rolesHeld(user);

        // removeAll drops the direct roles from the set returned by rolesHeld, leaving only the
        // others to display.
        er.removeAll(directRoles);
        for (String r : er) {
            indirectRoles.add(r);
        }
        DefaultListModel listModel = new DefaultListModel();
        Collections.sort(indirectRoles, String.CASE_INSENSITIVE_ORDER);
        for (String r : indirectRoles) {
            // For role "b" whose only primary is "a", the entry reads "b <-- [a]". The bracketed
            // part is the string form of the HashSet in invRH.
            listModel.addElement(r + " <-- " + invRH.get(r));
        }
        lstSummaryInheritedRoles.setModel(listModel);
    }

    /**
     * Lists every permission granted to any role the user holds. Each entry is shown as action,
     * then resource, then the granting role. A permission granted through two roles appears once
     * per role.
     */
    private void populatelstSummaryEffectivePermissions(String user){
        Vector<String> effectivePermissions = new Vector<String>();
        HashSet<String> er = rbach.rolesHeld(user);
        for(PA pa : rbach.getPA())
        {
            // Role names are compared by exact string against the set from rolesHeld.
            if (er.contains(pa.getRole())) {
                try {
                    PRMSBase pb = rbach.getPermission(pa.getPrms());
                    // For a permission with action "read" and resource "doc" granted to role "r1",
                    // the entry is "read -- doc <- [r1]".
                    String ep = pb.getAction() + " -- " + pb.getResource() + " <- " +
                                "[" + pa.getRole() + "]";
                    effectivePermissions.add(ep);
                } catch (NoSuchPermissionException ex) {
                    Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        DefaultListModel listModel = new DefaultListModel();
        Collections.sort(effectivePermissions, String.CASE_INSENSITIVE_ORDER);
        for (String r : effectivePermissions) {
            listModel.addElement(r);
        }
        lstSummaryEffectivePermissions.setModel(listModel);
    }

    /**
     * Fills the three test combos with sorted names, each without its Any entry, and leaves each
     * unselected so a request must choose all three.
     */
    private void initialiseTestTab() {
        DefaultComboBoxModel userModel = getComboBoxModel(populate_users(false));
        comboTestUser.setModel(userModel);
        comboTestUser.setSelectedIndex(-1);

        DefaultComboBoxModel actionModel = getComboBoxModel(populate_actions(false));
        comboTestAction.setModel(actionModel);
        comboTestAction.setSelectedIndex(-1);

        DefaultComboBoxModel resourceModel = getComboBoxModel(populate_resources(false));
        comboTestResource.setModel(resourceModel);
        comboTestResource.setSelectedIndex(-1);
    }

    /**
     * Rebuilds the role-hierarchy list and then the two role combos.
     */
    private void initialiseRoleRoleTab()
    {
        initialiseRoleRoleList();
        initialiseRoleRoleSelect();
    }

    /**
     * Single selection matters here because the delete handler reads only one selected value.
     */
    private void initialiseRoleRoleList()
    {
        lstRoleRole.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstRoleRole.setLayoutOrientation(JList.VERTICAL);
        lstRoleRole.setVisibleRowCount(-1);
        DefaultListModel listModel = getRoleRoleListModel();
        lstRoleRole.setModel(listModel);
    }



    /**
     * Copies the role-hierarchy descriptions into a new model in case-insensitive order.
     * Collections.sort reorders the vector rbach returned, in place.
     */
    private DefaultListModel getRoleRoleListModel() {
        DefaultListModel listModel = new DefaultListModel();

        Vector<String> rhs = rbach.getAllRHDescriptions();
        Collections.sort(rhs, String.CASE_INSENSITIVE_ORDER);
        for (String rh : rhs) {
            listModel.addElement(rh);
        }
        return listModel;
    }

    /**
     * Each combo gets its own model. A DefaultComboBoxModel holds the selected item, so sharing
     * one model would make both combos show the same choice.
     */
    private void initialiseRoleRoleSelect() {
        // Initialise RH role primary combo
        DefaultComboBoxModel rolePrimaryModel = getComboBoxModel(populate_roles());
        // Initialise RH role subordinate combo
        DefaultComboBoxModel roleSubordinateModel = getComboBoxModel(populate_roles());

        comboRHRolePrimary.setModel(rolePrimaryModel);
        comboRHRoleSubordinate.setModel(roleSubordinateModel);

        comboRHRolePrimary.setSelectedIndex(-1);
        comboRHRoleSubordinate.setSelectedIndex(-1);
    }

    /**
     * Rebuilds the role-permission list and then the role and permission combos.
     */
    private void initialiseRolePermissionTab()
    {
        initialiseRolePermissionList();
        initialiseRolePermissionSelect();
    }

    private void initialiseRolePermissionList()
    {
        lstRolePermission.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstRolePermission.setLayoutOrientation(JList.VERTICAL);
        lstRolePermission.setVisibleRowCount(-1);
        DefaultListModel listModel = getRolePermissionListModel();
        lstRolePermission.setModel(listModel);
    }

    /**
     * Copies the role-permission descriptions into a new model in case-insensitive order. The
     * vector from rbach is sorted in place.
     */
    private DefaultListModel getRolePermissionListModel() {
        DefaultListModel listModel = new DefaultListModel();
        Vector<String> pas = rbach.getAllPADescriptions();
        Collections.sort(pas, String.CASE_INSENSITIVE_ORDER);
        for (String pa : pas) {
            listModel.addElement(pa);
        }
        return listModel;
    }

    /**
     * Builds the role and permission combos with AnyPermission kept and nothing selected.
     */
    private void initialiseRolePermissionSelect() {
        // Initialise PA role combo
        DefaultComboBoxModel roleModel = getComboBoxModel(populate_roles());
        // Initialise PA permission combo
        DefaultComboBoxModel permissionModel = getComboBoxModel(populate_permissions());

        comboPARole.setModel(roleModel);
        comboPAPermission.setModel(permissionModel);

        comboPARole.setSelectedIndex(-1);
        comboPAPermission.setSelectedIndex(-1);
    }

    /**
     * Shorthand that keeps the AnyUser entry.
     */
    private Vector<String> populate_users() {
        return populate_users(true);
    }

    /**
     * Gets the user names from rbach, optionally drops the literal name "AnyUser", and sorts
     * ignoring case. Vector.remove drops only the first matching entry, and the sort reorders the
     * returned vector in place.
     */
    private Vector<String> populate_users(boolean includeAnyUser) {
        Vector<String> users = rbach.getAllUserNames();
        if (!includeAnyUser) {
            users.remove("AnyUser");
        }
        Collections.sort(users, String.CASE_INSENSITIVE_ORDER);
        return users;
    }

    /**
     * Shorthand that keeps the AnyAction entry.
     */
    private Vector<String> populate_actions() {
        return populate_actions(true);
    }
    /**
     * Gets the action names, optionally drops "AnyAction", and sorts them ignoring case, in place.
     */
    private Vector<String> populate_actions(boolean includeAnyAction) {
        Vector<String> actions = rbach.getAllActionNames();
        if (!includeAnyAction) {
            actions.remove("AnyAction");
        }
        Collections.sort(actions, String.CASE_INSENSITIVE_ORDER);
        return actions;
    }

    /**
     * Shorthand that keeps the AnyResource entry.
     */
    private Vector<String> populate_resources() {
        return populate_resources(true);
    }

    /**
     * Gets the resource names, optionally drops "AnyResource", and sorts them ignoring case, in
     * place.
     */
    private Vector<String> populate_resources(boolean includeAnyResource) {
        Vector<String> resources = rbach.getAllResourceNames();
        if (!includeAnyResource) {
            resources.remove("AnyResource");
        }
        Collections.sort(resources, String.CASE_INSENSITIVE_ORDER);
        return resources;
    }

    /**
     * Sorts by natural String order, which puts capitals first: "B" comes before "a". Combo
     * callers pass the result to getComboBoxModel, which sorts again ignoring case, giving "a"
     * then "B".
     */
    private Vector<String> populate_roles() {
        Vector<String> roles = rbach.getAllRoleNames();
        Collections.sort(roles);
        return roles;
    }

    /**
     * Shorthand that keeps the AnyPermission entry.
     */
    private Vector<String> populate_permissions() {
        return populate_permissions(true);
    }

    /**
     * Gets the permission names, optionally drops "AnyPermission", and sorts in natural order.
     * getComboBoxModel later sorts them again ignoring case.
     */
    private Vector<String> populate_permissions(boolean includeAnyPermission) {
        Vector<String> permissions = rbach.getAllPermissionNames();
        if (!includeAnyPermission) {
            permissions.remove("AnyPermission");
        }
        Collections.sort(permissions);
        return permissions;
    }

    /**
     * Copies every role name into a new HashSet. Order is lost here, and the list models sort
     * again when drawn.
     */
    private Set<String> populateSmerAvailableRoles() {
        Set<String> roles = new HashSet<String>();

        for (String r : populate_roles()) {
            roles.add(r);
        }
        return roles;
    }

    /**
     * Draws the available-roles set as a sorted single-selection list. Single selection matters
     * because the add button moves one role at a time.
     */
    private void initialiseSmerAvailableRolesList(Set<String> availableRoles)
    {
        lstSmerAvailableRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstSmerAvailableRoles.setLayoutOrientation(JList.VERTICAL);
        lstSmerAvailableRoles.setVisibleRowCount(-1);
        DefaultListModel listModel = getSmerAvailableRolesListModel(availableRoles);
        lstSmerAvailableRoles.setModel(listModel);
    }

    /**
     * Copies the set into a vector so it can be sorted ignoring case. For example, {"b", "A", "c"}
     * is shown as A, b, c.
     */
    private DefaultListModel getSmerAvailableRolesListModel(Set<String> availableRoles) {
        DefaultListModel listModel = new DefaultListModel();
        Vector<String> roles = new Vector<String>();
        for (String r : availableRoles) {
            roles.add(r);
        }
        Collections.sort(roles, String.CASE_INSENSITIVE_ORDER);
        for (String r : roles) {
            listModel.addElement(r);
        }

        return listModel;
    }

    /**
     * Rebuilds the limit combo from 2 to smersMaxRoles and clears the selection. Adding the first
     * item would otherwise have selected 2.
     */
    private void initialiseMaxCountSelect() {
        DefaultComboBoxModel maxCountModel = getMaxCountComboBoxModel(smersMaxRoles);
        comboSmerMaxCount.setModel(maxCountModel);
        comboSmerMaxCount.setSelectedIndex(-1);
    }

    /**
     * Fills the model with Integer values from 2 to maxRoles inclusive. For maxRoles 10 that gives
     * 2, 3, ..., 10, nine items, and 2 is at index 0.
     */
    private DefaultComboBoxModel getMaxCountComboBoxModel(int maxRoles) {
        DefaultComboBoxModel comboboxModel = new DefaultComboBoxModel();
        for (int i = 2; i <= maxRoles; i++) {
            comboboxModel.addElement(i);
        }
        return comboboxModel;
    }

    /**
     * Draws the working set of SMER roles as a sorted single-selection list. Single selection
     * matters because the remove button moves one role at a time.
     */
    private void initialiseRolesInSmerList(Set<String> rolesInSmer)
    {
        lstRolesInSmer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstRolesInSmer.setLayoutOrientation(JList.VERTICAL);
        lstRolesInSmer.setVisibleRowCount(-1);
        DefaultListModel listModel = getRolesInSmerListModel(rolesInSmer);
        lstRolesInSmer.setModel(listModel);
    }

    /**
     * Copies the set into a vector and sorts it ignoring case, just like the available-roles
     * model.
     */
    private DefaultListModel getRolesInSmerListModel(Set<String> rolesInSmer) {
        DefaultListModel listModel = new DefaultListModel();
        Vector<String> roles = new Vector<String>();
        for (String r : rolesInSmer) {
            roles.add(r);
        }
        Collections.sort(roles, String.CASE_INSENSITIVE_ORDER);
        for (String r : roles) {
            listModel.addElement(r);
        }

        return listModel;
    }

    /**
     * Rebuilds invRH by inverting the hierarchy, grouping each primary role under its subordinate.
     * For example, entries with primary a over subordinate b and primary c over subordinate b give
     * b mapped to {a, c}.
     */
    private void populateInvRH(){
        invRH = new HashMap<String, HashSet<String>>();
        for(RH rh : rbach.getRH())
        {
            if(invRH.containsKey(rh.getSubordinate()))
            {
                HashSet<String> pr = invRH.get(rh.getSubordinate());
                pr.add(rh.getPrimary());
                invRH.put(rh.getSubordinate(), pr);
            }
            else
            {
                HashSet<String> pr = new HashSet<String>();
                pr.add(rh.getPrimary());
                invRH.put(rh.getSubordinate(), pr);
            }
        }
    }

    /**
     * Reads a model from the chosen file into a new RBACH_SMER. The rbach field changes only if
     * that constructor returns normally. Otherwise the exception is logged and the old model stays
     * in place.
     */
    @Action
    public void loadRBACH() throws RoleElementException
    {
        // The dialog has no parent frame. Only an approved choice loads a file. Cancelling, or a
        // file that can't be read, shows a warning and then redraws the current model.
        int returnVal = fc.showOpenDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            // Keeping the old reference lets the identity check below tell whether the load took
            // effect.
            RBACH_SMER previous = rbach;
            try {
                rbach = new RBACH_SMER(file);
            } catch (ParserConfigurationException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SAXException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (UserElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ActionElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ResourceElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (PRMSElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (PermissionExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (GroupElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (GroupExistsException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (GroupStructureInvalidException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (RBACElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (UAElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (PAElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (RHElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (RoleElementException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            }
            // rbach is still the same object only if the constructor threw, so the warning appears
            // only after a failed load.
            if (rbach == previous)
                javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to open '" + file.getName() + "'.",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
        } else {
            System.err.println("Open command cancelled by user.");
            javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Open command cancelled by user.",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
        }
        // Runs after success, failure or cancel alike, redrawing the tabs from whichever model
        // rbach now holds and selecting the Users tab.
        initialiseTabs();
    }

    /**
     * Writes rbach to the file chosen in the save dialog. Cancelling the dialog does nothing and
     * shows no message.
     */
    @Action
    public void saveRBACH()
    {
        int returnVal = fc.showSaveDialog(null);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            try {
                // A ParserConfigurationException is just logged. A file that can't be written
                // also shows a warning.
                rbach.writeToFile(file);
            } catch (ParserConfigurationException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (javax.xml.transform.TransformerException ex) {
                Logger.getLogger(DravaVoView.class.getName()).log(Level.SEVERE, null, ex);
                javax.swing.JOptionPane.showMessageDialog(this.getFrame(),
                                      "Error trying to save '" + file.getName() + "'.",
                                      "Warning",
                                      javax.swing.JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * Replaces the model with an empty one without asking first and redraws the tabs. Entries not
     * saved before are lost.
     */
    @Action
    public void newRBACH()
    {
        this.rbach = new RBACH_SMER();
        initialiseTabs();
    }

    /**
     * Rebuilds nine tabs from rbach and selects the Users tab. The SMER and Summary tabs are
     * rebuilt only when next selected.
     */
    private void initialiseTabs()
    {
        initialiseUsersTab();
        initialiseActionsTab();
        initialiseResourcesTab();
        initialisePermissionsTab();
        initialiseRolesTab();
        initialiseUserRoleTab();
        initialiseRoleRoleTab();
        initialiseRolePermissionTab();
        initialiseTestTab();

        // Setting index 0 through the tab pane's model fires tabMainStateChanged only when another
        // tab was showing. That handler then runs initialiseUsersTab once more.
        SingleSelectionModel tabModel = tabMain.getModel();
        tabModel.setSelectedIndex(0);
        tabMain.setModel(tabModel);
    }

    /**
     * Used for every list filled from a vector of names, not only the user list. It allows one
     * selection at a time and installs a new model sorted ignoring case.
     */
    public void populateList(JList list, Vector<String> contents) {
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setLayoutOrientation(JList.VERTICAL);
        list.setVisibleRowCount(-1);
        DefaultListModel listModel = getUserListModel(contents);
        list.setModel(listModel);
    }

    /**
     * Sorts the caller's vector in place before copying it, so the caller sees the new order as
     * well.
     */
    public DefaultListModel getUserListModel(Vector<String> contents) {
        DefaultListModel listModel = new DefaultListModel();
        Collections.sort(contents, String.CASE_INSENSITIVE_ORDER);
        for (String item : contents) {
            listModel.addElement(item);
        }
        return listModel;
    }

    /**
     * Sorts the caller's vector in place and copies it into a new model. Adding the first item
     * makes it the model's selection, which is why every caller then sets index -1.
     */
    public DefaultComboBoxModel getComboBoxModel(Vector<String> contents) {
        DefaultComboBoxModel comboboxModel = new DefaultComboBoxModel();
        Collections.sort(contents, String.CASE_INSENSITIVE_ORDER);
        for (String item : contents) {
            comboboxModel.addElement(item);
        }
        return comboboxModel;
    }

}
