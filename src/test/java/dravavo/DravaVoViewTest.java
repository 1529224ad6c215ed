/*
 * Drives DravaVoView through its named Swing components, with one test for each of the eleven tabs
 * and for the file menu, about box and exit. The helpers look components up by name, change them
 * on the event dispatch thread, and capture the text of any warning dialog a click opens. Some
 * tests seed the model directly through view.rbach with policy(). Results are checked on the list
 * and combo models and, where needed, on the model itself. A new view is built before each test.
 */
package dravavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static swing.Gui.dialogAfter;
import static swing.Gui.onEdt;

import ac.rbac.SMER;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

import org.jdesktop.application.Application;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import swing.Gui;

/**
 * Each DravaVo job, through DravaVoView as DravaVoApp builds it.
 */
public class DravaVoViewTest {
    /**
     * Holds the policy file that the save and open test writes and reads.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DravaVoView view;

    @Before
    public void setUp() {
        // The view is built on the event dispatch thread, as Swing requires, for the DravaVoApp
        // application instance.
        onEdt(() -> view = new DravaVoView(Application.getInstance(DravaVoApp.class)));
    }

    /**
     * The return type comes from the caller, so a field or variable of JTabbedPane or JComboBox
     * needs no cast.
     */
    private <T extends Component> T c(String name) {
        return Gui.find(view.getRootPane(), name);
    }

    private void type(String field, String text) {
        onEdt(() -> ((JTextComponent) c(field)).setText(text));
    }

    private String text(String field) {
        return ((JTextComponent) c(field)).getText();
    }

    private void click(String button) {
        onEdt(() -> ((AbstractButton) c(button)).doClick());
    }

    /**
     * Returns the text of the dialog that the click opens, which the tests match against the
     * expected warning.
     */
    private String warning(String button) {
        return dialogAfter(() -> ((AbstractButton) c(button)).doClick());
    }

    /**
     * The same call serves lists and combo boxes. For a list, false means the list does not scroll
     * to the value.
     */
    private void select(String name, Object value) {
        onEdt(() -> {
            Component x = c(name);
            if (x instanceof JList) {
                ((JList<?>) x).setSelectedValue(value, false);
            } else {
                ((JComboBox<?>) x).setSelectedItem(value);
            }
        });
    }

    /**
     * Copies the rows in display order. A JComboBox model is also a ListModel, so one loop handles
     * both kinds.
     */
    private List<Object> rows(String name) {
        Component x = c(name);
        ListModel<?> model = x instanceof JList ? ((JList<?>) x).getModel() : ((JComboBox<?>) x).getModel();
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < model.getSize(); i++) {
            rows.add(model.getElementAt(i));
        }
        return rows;
    }

    /**
     * Indexes follow the tab order checked in the first test; for example, 5 is SMERs and 10 is
     * Test.
     */
    private void tab(int index) {
        onEdt(() -> ((JTabbedPane) c("tabMain")).setSelectedIndex(index));
    }

    /** Users, actions, resources and roles; alice is a manager, bob a clerk; managers are clerks. */
    private void policy() throws Exception {
        // These calls go straight to the model and bypass the GUI, so later checks show what the
        // view makes of an existing policy.
        view.rbach.addUser("alice", "Alice", "Smith");
        view.rbach.addUser("bob", "Bob", "Jones");
        view.rbach.addAction("read", "");
        view.rbach.addResource("report", "");
        view.rbach.addRole("clerk", "");
        view.rbach.addRole("manager", "");
        view.rbach.addPermission("readReport", "read", "report");
        view.rbach.addUA("alice", "manager");
        view.rbach.addUA("bob", "clerk");
        // Manager is senior to clerk, so alice inherits clerk and its readReport.
        view.rbach.addRH(view.rbach.getRole("manager"), view.rbach.getRole("clerk"));
        view.rbach.addPA("clerk", "readReport");
    }

    @Test
    public void startShowsElevenTabsAndTheMenus() {
        JTabbedPane tabs = c("tabMain");
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleAt(i));
        }
        assertEquals(Arrays.asList("Users", "Actions", "Resources", "Permissions", "Roles", "SMERs",
                "UA", "RH", "PA", "Summary", "Test"), titles);
        // Each file and help menu item must have an enabled action as soon as the view starts.
        for (String item : new String[] {"loadMenu", "saveMenu", "newMenu", "exitMenuItem1", "aboutMenuItem"}) {
            assertTrue(item, ((AbstractButton) c(item)).getAction().isEnabled());
        }
    }

    @Test
    public void usersAddSelectUpdateDeleteAndWarn() {
        type("txtUserName", "alice");
        type("txtFirstName", "Alice");
        type("txtLastName", "Smith");
        click("buttonUserAdd");
        type("txtUserName", "bob");
        click("buttonUserAdd");
        // The list includes the AnyUser wildcard and sorts without regard to case: AnyUser falls
        // between alice and bob, although a capital A would sort first by character code.
        assertEquals(Arrays.asList("alice", "AnyUser", "bob"), rows("lstUsers"));

        // Selecting a user loads that user's names into the text fields.
        select("lstUsers", "alice");
        assertEquals("Smith", text("txtLastName"));
        type("txtFirstName", "Alicia");
        click("buttonUserUpdate");
        // Selecting again reloads the fields from the model, which shows that the update was
        // stored.
        select("lstUsers", "alice");
        assertEquals("Alicia", text("txtFirstName"));
        click("buttonUserClear");
        assertEquals("", text("txtUserName"));

        type("txtUserName", "bob");
        // A duplicate name and a blank name give the same warning.
        assertTrue(warning("buttonUserAdd").contains("either user is blank or already exists"));
        type("txtUserName", "");
        assertTrue(warning("buttonUserAdd").contains("either user is blank or already exists"));
        type("txtUserName", "bob");
        // Deleting goes by the name typed in the field, because Clear has already removed the list
        // selection.
        click("buttonUserDelete");
        assertEquals(Arrays.asList("alice", "AnyUser"), rows("lstUsers"));
    }

    @Test
    public void actionsAddSelectUpdateDeleteAndWarn() {
        tab(1);
        type("txtAction", "read");
        type("txtareaActionDescription", "Read it");
        click("buttonActionAdd");
        type("txtAction", "write");
        click("buttonActionAdd");
        select("lstActions", "read");
        assertEquals("Read it", text("txtareaActionDescription"));
        type("txtareaActionDescription", "Look at it");
        click("buttonActionUpdate");
        select("lstActions", "read");
        assertEquals("Look at it", text("txtareaActionDescription"));

        // The name field still reads "read" after the update, so Add refuses it as a duplicate and
        // Delete then removes it.
        assertTrue(warning("buttonActionAdd").contains("either action is blank or already exixts"));
        click("buttonActionDelete");
        assertEquals(Arrays.asList("AnyAction", "write"), rows("lstActions"));
        click("buttonActionClear");
        // After Clear the field is blank, so Add gives the blank-name warning.
        assertTrue(warning("buttonActionAdd").contains("either action is blank"));
    }

    @Test
    public void resourcesAddSelectUpdateDeleteAndWarn() {
        tab(2);
        type("txtResource", "report");
        type("txtareaResourceDescription", "Monthly");
        click("buttonResourceAdd");
        type("txtResource", "ledger");
        click("buttonResourceAdd");
        select("lstResources", "report");
        assertEquals("Monthly", text("txtareaResourceDescription"));
        type("txtareaResourceDescription", "Weekly");
        click("buttonResourceUpdate");
        select("lstResources", "report");
        assertEquals("Weekly", text("txtareaResourceDescription"));

        assertTrue(warning("buttonResourceAdd").contains("either resource is blank or already exixts"));
        click("buttonResourceDelete");
        assertEquals(Arrays.asList("AnyResource", "ledger"), rows("lstResources"));
        click("buttonResourceClear");
        assertTrue(warning("buttonResourceAdd").contains("either resource is blank"));
    }

    @Test
    public void permissionsAddSelectUpdateDeleteAndWarn() throws Exception {
        policy();
        view.rbach.addResource("ledger", "");
        tab(3);
        // Both combos offer the wildcards alongside the real names.
        assertTrue(rows("comboPermAction").contains("AnyAction"));
        assertTrue(rows("comboPermResource").contains("AnyResource"));
        type("txtPermission", "readLedger");
        // With no action or resource chosen yet, Add is refused.
        assertTrue(warning("buttonPermissionAdd").contains("Invalid Selections"));
        select("comboPermAction", "read");
        select("comboPermResource", "ledger");
        click("buttonPermissionAdd");
        assertEquals(Arrays.asList("AnyPermission", "readLedger", "readReport"), rows("lstPermissions"));

        select("lstPermissions", "readLedger");
        // Selecting a permission loads its resource into the combo.
        assertEquals("ledger", ((JComboBox<?>) c("comboPermResource")).getSelectedItem());
        select("comboPermResource", "AnyResource");
        click("buttonPermissionUpdate");
        // The update stores the wildcard's name as the permission's resource.
        assertEquals("AnyResource", view.rbach.getPermission("readLedger").getResource());

        select("lstPermissions", "readLedger");
        click("buttonPermissionClear");
        // Clear empties the combos, so Update is refused.
        assertTrue(warning("buttonPermissionUpdate").contains("Invalid Selections"));
        type("txtPermission", "readReport");
        click("buttonPermissionDelete");
        assertEquals(Arrays.asList("AnyPermission", "readLedger"), rows("lstPermissions"));
        assertTrue(view.rbach.getAllPADescriptions().isEmpty());
    }

    @Test
    public void rolesAddSelectAndDeleteWithTheirRows() throws Exception {
        policy();
        tab(4);
        type("txtRole", "auditor");
        type("txtareaRoleDescription", "Checks the books");
        click("jButtonAddRole");
        assertEquals(Arrays.asList("auditor", "clerk", "manager"), rows("lstRoles"));
        select("lstRoles", "auditor");
        assertEquals("Checks the books", text("txtareaRoleDescription"));

        select("lstRoles", "clerk");
        // Deleting clerk also removes bob's assignment, clerk's permission row and the manager ::
        // clerk hierarchy row.
        click("jButtonDeleteRole");
        assertEquals(Arrays.asList("auditor", "manager"), rows("lstRoles"));
        assertEquals(Arrays.asList("alice :: manager"), rows("lstUserRole"));
        assertTrue(rows("lstRolePermission").isEmpty());
        assertTrue(rows("lstRoleRole").isEmpty());
    }

    @Test
    public void smersAddSelectUpdateDeleteAndWarn() throws Exception {
        policy();
        view.rbach.addRole("auditor", "");
        tab(5);
        // With no role selected, both move buttons give a warning instead of acting.
        assertTrue(warning("buttonAddRoleToSmer").contains("No role was selected"));
        assertTrue(warning("buttonRemoveRoleFromSmer").contains("No role was selected"));
        type("txtSmer", "duty");
        // The missing maximum count is checked first, and the warning quotes the SMER's name.
        assertTrue(warning("buttonSmerAdd").contains("'duty' - max role count not set"));
        // The count combo holds Integer items, as the later comparison with 2 shows.
        select("comboSmerMaxCount", 3);
        select("lstSmerAvailableRoles", "clerk");
        click("buttonAddRoleToSmer");
        // A SMER with a single role is refused.
        assertTrue(warning("buttonSmerAdd").contains("at least 2 roles"));
        select("lstSmerAvailableRoles", "auditor");
        click("buttonAddRoleToSmer");
        // Adding a role moves it from the available list to the SMER list, so only manager stays
        // available.
        assertEquals(Arrays.asList("auditor", "clerk"), rows("lstRolesInSmer"));
        assertEquals(Arrays.asList("manager"), rows("lstSmerAvailableRoles"));
        // A maximum of 3 with only 2 roles is refused.
        assertTrue(warning("buttonSmerAdd").contains("greater than or equal to the max role count"));
        select("comboSmerMaxCount", 2);
        click("buttonSmerAdd");
        assertEquals(Arrays.asList("duty"), rows("lstSmers"));
        type("txtSmer", "duty");
        assertTrue(warning("buttonSmerAdd").contains("either smer is blank or already exixts"));

        // Selecting the SMER loads its roles. Removing auditor leaves one role, so Update is
        // refused and the model keeps both roles.
        select("lstSmers", "duty");
        select("lstRolesInSmer", "auditor");
        click("buttonRemoveRoleFromSmer");
        assertTrue(warning("buttonSmerUpdate").contains("at least 2 roles"));
        assertEquals(new HashSet<String>(Arrays.asList("auditor", "clerk")), view.rbach.getSmers().getSMER("duty").getRoles());
        // After Clear, selecting the SMER again reloads it from the model, which discards the
        // unsaved removal.
        click("buttonSmerClear");

        select("lstSmers", "duty");
        assertEquals(2, ((JComboBox<?>) c("comboSmerMaxCount")).getSelectedItem());
        // Loading a SMER selects no available role, so Add still warns.
        assertTrue(warning("buttonAddRoleToSmer").contains("No role was selected"));
        select("lstSmerAvailableRoles", "manager");
        click("buttonAddRoleToSmer");
        select("comboSmerMaxCount", 3);
        // With three roles, a maximum of 3 is accepted and stored.
        click("buttonSmerUpdate");
        SMER duty = view.rbach.getSmers().getSMER("duty");
        assertEquals(3, duty.getLimit());
        assertEquals(new HashSet<String>(Arrays.asList("auditor", "clerk", "manager")), duty.getRoles());
        type("txtSmer", "none");
        // Update on an unknown name is refused, and the warning quotes that name.
        assertTrue(warning("buttonSmerUpdate").contains("'none' - either smer is blank or does not exixts"));

        type("txtSmer", "duty");
        // Deleting goes by the typed name and empties both the list and the model.
        click("buttonSmerDelete");
        assertTrue(rows("lstSmers").isEmpty());
        assertTrue(view.rbach.getSmers().getSMERNames().isEmpty());
    }

    @Test
    public void uaAssignAndDelete() throws Exception {
        policy();
        tab(6);
        assertTrue(rows("comboUAUser").contains("AnyUser"));
        // The wildcard user can be assigned a role, and its row sorts between alice and bob.
        select("comboUAUser", "AnyUser");
        select("comboUARole", "clerk");
        click("jButtonAddUserRole");
        assertEquals(Arrays.asList("alice :: manager", "AnyUser :: clerk", "bob :: clerk"), rows("lstUserRole"));
        // Deleting a row is done by selecting its text.
        select("lstUserRole", "bob :: clerk");
        click("jButtonDeleteUserRole");
        assertEquals(Arrays.asList("alice :: manager", "AnyUser :: clerk"), rows("lstUserRole"));
    }

    @Test
    public void rhAddAndDelete() throws Exception {
        policy();
        view.rbach.addRole("auditor", "");
        tab(7);
        // The primary role is the senior one, so the new row reads "auditor :: clerk".
        select("comboRHRolePrimary", "auditor");
        select("comboRHRoleSubordinate", "clerk");
        click("jButtonAddRoleRole");
        assertEquals(Arrays.asList("auditor :: clerk", "manager :: clerk"), rows("lstRoleRole"));
        select("lstRoleRole", "manager :: clerk");
        click("jButtonDeleteRoleRole");
        assertEquals(Arrays.asList("auditor :: clerk"), rows("lstRoleRole"));
        // Without the manager :: clerk link, alice keeps only manager, since auditor's link does
        // not reach her.
        assertTrue(view.rbach.rolesHeld("alice").equals(new HashSet<String>(Arrays.asList("manager"))));
    }

    @Test
    public void paAssignAndDelete() throws Exception {
        policy();
        tab(8);
        select("comboPARole", "manager");
        // The AnyPermission wildcard can be assigned like any other permission.
        select("comboPAPermission", "AnyPermission");
        click("jButtonAddRolePermission");
        assertEquals(Arrays.asList("clerk :: readReport", "manager :: AnyPermission"), rows("lstRolePermission"));
        select("lstRolePermission", "clerk :: readReport");
        click("jButtonDeleteRolePermission");
        assertEquals(Arrays.asList("manager :: AnyPermission"), rows("lstRolePermission"));
    }

    @Test
    public void summaryListsDirectInheritedRolesAndEffectivePermissions() throws Exception {
        policy();
        // The wildcard assignment is made, but the summary combo still leaves AnyUser out.
        view.rbach.addUA("AnyUser", "clerk");
        tab(9);
        assertFalse(rows("comboSummaryUser").contains("AnyUser"));
        select("comboSummaryUser", "alice");
        assertEquals(Arrays.asList("manager"), rows("lstSummaryDirectRoles"));
        // Inherited roles read "role <-- [senior roles]", and effective permissions read "action
        // -- resource <- [granting roles]".
        assertEquals(Arrays.asList("clerk <-- [manager]"), rows("lstSummaryInheritedRoles"));
        assertEquals(Arrays.asList("read -- report <- [clerk]"), rows("lstSummaryEffectivePermissions"));
        click("buttonSummaryClear");
        assertTrue(rows("lstSummaryDirectRoles").isEmpty());
        assertTrue(rows("lstSummaryEffectivePermissions").isEmpty());
    }

    @Test
    public void testTabShowsTheModelsDecision() throws Exception {
        policy();
        view.rbach.addAction("write", "");
        tab(10);
        // The test request is refused until all three combos have a selection.
        assertTrue(warning("buttonTestRequest").contains("Please select a User, Action and Resource"));
        select("comboTestUser", "alice");
        select("comboTestAction", "read");
        select("comboTestResource", "report");
        click("buttonTestRequest");
        // Alice may read the report through her inherited clerk role, and the result text ends
        // with the decision.
        assertTrue(text("txtareaTestResult").endsWith("Result is PERMIT"));
        select("comboTestAction", "write");
        click("buttonTestRequest");
        // No role grants write, so the request is denied.
        assertTrue(text("txtareaTestResult").endsWith("Result is DENY"));
        click("buttonTestClear");
        assertEquals("", text("txtareaTestResult"));
        // Clear empties the result and leaves the combos with no selection.
        assertEquals(-1, ((JComboBox<?>) c("comboTestUser")).getSelectedIndex());
    }

    @Test
    public void saveOpenAndNew() throws Exception {
        policy();
        view.rbach.addSMER(new SMER("duty", new HashSet<String>(Arrays.asList("clerk", "manager")), 2));
        File file = tmp.newFile("policy.xml");
        // Saves the policy through the view's file chooser, which is answered with the temporary
        // file.
        Gui.choose(view.fc, file, () -> ((AbstractButton) c("saveMenu")).doClick());
        // The save is started without waiting, so this thread can answer the chooser and the error
        // dialog and then wait on the latch. Saving into a folder that does not exist fails, and
        // the message names the file.
        CountDownLatch unwritable = Gui.start(() -> ((AbstractButton) c("saveMenu")).doClick());
        Gui.pick(view.fc, new File(tmp.getRoot(), "no/such/policy.xml"));
        assertEquals("Error trying to save 'policy.xml'.", Gui.closeDialog());
        Gui.await(unwritable);

        // New leaves only the AnyUser wildcard and no assignment rows.
        click("newMenu");
        assertEquals(Arrays.asList("AnyUser"), rows("lstUsers"));
        assertTrue(rows("lstUserRole").isEmpty());

        Gui.choose(view.fc, file, () -> ((AbstractButton) c("loadMenu")).doClick());
        assertEquals(Arrays.asList("alice", "AnyUser", "bob"), rows("lstUsers"));
        assertEquals(Arrays.asList("clerk", "manager"), rows("lstRoles"));
        assertEquals(Arrays.asList("alice :: manager", "bob :: clerk"), rows("lstUserRole"));
        assertEquals(Arrays.asList("manager :: clerk"), rows("lstRoleRole"));
        assertEquals(Arrays.asList("clerk :: readReport"), rows("lstRolePermission"));
        // The SMER list is checked after switching to its tab.
        tab(5);
        assertEquals(Arrays.asList("duty"), rows("lstSmers"));

        CountDownLatch cancel = Gui.start(() -> ((AbstractButton) c("loadMenu")).doClick());
        // Answering the chooser with no file cancels the open, and the loaded policy stays as it
        // was.
        Gui.pick(view.fc, null);
        assertEquals("Open command cancelled by user.", Gui.closeDialog());
        Gui.await(cancel);
        assertEquals(Arrays.asList("alice", "AnyUser", "bob"), rows("lstUsers"));
    }

    @Test
    public void aboutBoxAndExit() {
        // The about box title is read from the dialog the menu item opens.
        assertEquals("About: DravaVo - RBAC Policy Editor", dialogAfter(() -> ((AbstractButton) c("aboutMenuItem")).doClick()));

        assertEquals(1, Gui.exitsAfter(() -> ((AbstractButton) c("exitMenuItem1")).doClick()));
    }
}
