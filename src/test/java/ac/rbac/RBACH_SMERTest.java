/*
 * Tests RBACH_SMER directly. A fresh model is built before each test, and the tests check how
 * requests are decided through the role hierarchy, wildcard users, actions and resources, and SMER
 * constraints. They also check transitive rolesHeld, removal that cascades to assignment rows, and
 * refusal of duplicate or unknown names. Finally they check an XML write and read back, and which
 * exception class each kind of malformed policy file raises.
 */
package ac.rbac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ac.types.ACBaseTypes.EvalRes;
import ac.types.Action;
import ac.types.Request;
import ac.types.Resource;
import ac.types.User;
import ac.types.exceptions.GroupElementException;
import ac.types.exceptions.GroupExistsException;
import ac.types.exceptions.GroupStructureInvalidException;
import ac.types.exceptions.NoSuchPermissionException;
import ac.types.exceptions.NoSuchRoleException;
import ac.types.exceptions.NoSuchSmerException;
import ac.types.exceptions.NoSuchUserException;
import ac.types.exceptions.PRMSElementException;
import ac.types.exceptions.PermissionExistsException;
import ac.types.exceptions.RBACElementException;
import ac.types.exceptions.RoleExistsException;
import ac.types.exceptions.SmerExistsException;
import ac.types.exceptions.SmerLimitException;
import ac.types.exceptions.UAElementException;
import ac.types.exceptions.UserElementException;
import ac.types.exceptions.UserExistsException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The RBAC model as DravaVoView and the QuavoVel module use it.
 */
public class RBACH_SMERTest {
    /**
     * Gives each test files that are deleted when it ends, for the XML write and malformed-file
     * checks.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt by setUp before every test, so changes made in one test never reach another.
     */
    private RBACH_SMER rbach;

    /**
     * alice is a manager, bob a clerk, everybody a guest; a manager is a clerk; clerks read
     * reports, managers write anything, guests read notices.
     */
    @Before
    public void setUp() throws Exception {
        rbach = new RBACH_SMER();
        rbach.addUser("alice", "Alice", "Smith");
        rbach.addUser("bob", "Bob", "Jones");
        for (String a : new String[] {"read", "write"}) {
            rbach.addAction(a, a + "s");
        }
        for (String r : new String[] {"report", "notice"}) {
            rbach.addResource(r, r + "s");
        }
        for (String r : new String[] {"clerk", "manager", "guest", "auditor"}) {
            rbach.addRole(r, r + "s");
        }
        rbach.addPermission("readReport", "read", "report");
        // ANY_RESOURCE lets writeAny cover every resource, which is why alice may write a notice.
        rbach.addPermission("writeAny", "write", RBACH_SMER.ANY_RESOURCE);
        rbach.addPermission("readNotice", "read", "notice");
        rbach.addUA("alice", "manager");
        rbach.addUA("bob", "clerk");
        // ANY_USER gives guest to every user name, even carol, who is never added.
        rbach.addUA(RBACH_SMER.ANY_USER, "guest");
        // Manager is senior to clerk, so alice inherits readReport through clerk.
        rbach.addRH(rbach.getRole("manager"), rbach.getRole("clerk"));
        rbach.addPA("clerk", "readReport");
        rbach.addPA("manager", "writeAny");
        rbach.addPA("guest", "readNotice");
    }

    /**
     * Wraps three plain names in a Request and returns the model's decision.
     */
    private EvalRes eval(String user, String action, String resource) {
        return rbach.evalRBAC(new Request(new User(user), new Action(action), new Resource(resource)));
    }

    @Test
    public void evaluationThroughHierarchyWildcardsAndSmers() throws Exception {
        assertEquals(EvalRes.PERMIT, eval("alice", "read", "report"));
        assertEquals(EvalRes.PERMIT, eval("alice", "write", "notice"));
        // Bob holds only clerk, and clerk has no write permission.
        assertEquals(EvalRes.DENY, eval("bob", "write", "report"));
        assertEquals(EvalRes.PERMIT, eval("carol", "read", "notice"));
        // Carol holds only guest, through the wildcard, and guest may read notices only.
        assertEquals(EvalRes.DENY, eval("carol", "read", "report"));

        // ANY_ACTION makes "all" grant every action on report, so bob as auditor may now write a
        // report.
        rbach.addPermission("all", RBACH_SMER.ANY_ACTION, "report");
        rbach.addPA("auditor", "all");
        rbach.addUA("bob", "auditor");
        assertEquals(EvalRes.PERMIT, eval("bob", "write", "report"));

        // With limit 2 on clerk and auditor, bob holds both, so even the read he had as clerk is
        // denied. Alice holds manager and, by inheritance, clerk, which is only one of the two, so
        // she still gets PERMIT.
        rbach.addSMER(new SMER("duty", new HashSet<String>(Arrays.asList("clerk", "auditor")), 2));
        assertEquals(EvalRes.DENY, eval("bob", "read", "report"));
        assertEquals(EvalRes.PERMIT, eval("alice", "read", "report"));
        // Removing the constraint gives bob his clerk permission back.
        rbach.getSmers().removeSMER("duty");
        assertEquals(EvalRes.PERMIT, eval("bob", "read", "report"));
    }

    @Test
    public void rolesHeldFollowsTheHierarchyTransitively() throws Exception {
        // This builds the chain manager to clerk to auditor, so alice holds all three roles and
        // bob holds two.
        rbach.addRH(rbach.getRole("clerk"), rbach.getRole("auditor"));
        assertEquals(new HashSet<String>(Arrays.asList("manager", "clerk", "auditor")), rbach.rolesHeld("alice"));
        assertEquals(new HashSet<String>(Arrays.asList("clerk", "auditor")), rbach.rolesHeld("bob"));
        assertTrue(rbach.rolesHeld("carol").isEmpty());
        // A null user gives an empty set, not an exception.
        assertTrue(rbach.rolesHeld(null).isEmpty());
        // Cutting the first link leaves alice with only her direct role, so the auditor role
        // reached through clerk goes too.
        rbach.removeRH("manager", "clerk");
        assertEquals(new HashSet<String>(Arrays.asList("manager")), rbach.rolesHeld("alice"));
    }

    @Test
    public void removalDropsTheRowsThatNameIt() {
        // Rows read "user :: role"; removing bob drops his row, and the wildcard row shows as
        // AnyUser.
        rbach.removeUser("bob");
        assertEquals(Arrays.asList("alice :: manager", "AnyUser :: guest"), rbach.getAllUADescriptions());
        rbach.removePermission("writeAny");
        assertEquals(Arrays.asList("clerk :: readReport", "guest :: readNotice"), rbach.getAllPADescriptions());
        // Removing clerk drops its PA row and the manager :: clerk hierarchy row.
        rbach.removeRole("clerk");
        assertEquals(Arrays.asList("guest :: readNotice"), rbach.getAllPADescriptions());
        assertTrue(rbach.getAllRHDescriptions().isEmpty());
        // Removing an unknown role raises nothing.
        rbach.removeRole("nobody");
        rbach.removeUA("alice", "manager");
        assertEquals(Arrays.asList("AnyUser :: guest"), rbach.getAllUADescriptions());
    }

    @Test
    public void duplicatesAndUnknownNamesAreRefused() throws Exception {
        // Adding an assignment that already exists is ignored, so the count stays at 3.
        rbach.addUA("bob", "clerk");
        assertEquals(3, rbach.getUA().size());
        assertThrows(UserExistsException.class, () -> rbach.addUser("alice", "", ""));
        assertThrows(RoleExistsException.class, () -> rbach.addRole("clerk", ""));
        assertThrows(PermissionExistsException.class, () -> rbach.addPermission("readReport", "read", "report"));
        assertThrows(NoSuchUserException.class, () -> rbach.getUser("carol"));
        assertThrows(NoSuchRoleException.class, () -> rbach.getRole(null));
        assertThrows(NoSuchPermissionException.class, () -> rbach.getPermission("none"));
        assertThrows(NoSuchSmerException.class, () -> rbach.getSmers().getSMER("none"));
        HashSet<String> two = new HashSet<String>(Arrays.asList("clerk", "auditor"));
        // For two roles, 1 is below the allowed range and 3 is above it.
        for (int limit : new int[] {1, 3}) {
            assertThrows(SmerLimitException.class, () -> rbach.addSMER(new SMER("duty", two, limit)));
        }
        rbach.addSMER(new SMER("duty", two, 2));
        assertThrows(SmerExistsException.class, () -> rbach.addSMER(new SMER("duty", two, 2)));
    }

    @Test
    public void xmlRoundTripRestoresTheWholeModel() throws Exception {
        // The SMER is added so that every section of the file is filled.
        rbach.addSMER(new SMER("duty", new HashSet<String>(Arrays.asList("clerk", "auditor")), 2));
        File file = tmp.newFile("policy.xml");
        rbach.writeToFile(file);
        RBACH_SMER read = new RBACH_SMER(file);

        assertEquals(rbach.getAllUserNames(), read.getAllUserNames());
        assertEquals("Jones", read.getUser("bob").getLastName());
        assertEquals(rbach.getAllActionNames(), read.getAllActionNames());
        assertEquals("reads", read.getAction("read").getActionDescription());
        assertEquals(rbach.getAllResourceNames(), read.getAllResourceNames());
        assertEquals("notices", read.getResource("notice").getResourceDescription());
        assertEquals(rbach.getAllRoleNames(), read.getAllRoleNames());
        assertEquals("guests", read.getRole("guest").getRoleDescription());
        assertEquals(rbach.getAllPermissionNames(), read.getAllPermissionNames());
        // The wildcard is stored by name and not expanded into the real resources.
        assertEquals(RBACH_SMER.ANY_RESOURCE, read.getPermission("writeAny").getResource());
        assertEquals(rbach.getAllUADescriptions(), read.getAllUADescriptions());
        assertEquals(rbach.getAllPADescriptions(), read.getAllPADescriptions());
        assertEquals(rbach.getAllRHDescriptions(), read.getAllRHDescriptions());
        SMER duty = read.getSmers().getSMER("duty");
        assertEquals(2, duty.getLimit());
        assertEquals(new HashSet<String>(Arrays.asList("clerk", "auditor")), duty.getRoles());
    }

    /**
     * Writes the XML to a new temporary file, then compares the exact class of the exception with
     * the expected one, not a superclass. The XML itself serves as the failure message.
     */
    private void assertRefused(String xml, Class<? extends Exception> refusal) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), xml.getBytes("UTF-8"));
        assertEquals(xml, refusal, assertThrows(Exception.class, () -> new RBACH_SMER(file)).getClass());
    }

    @Test
    public void malformedFilesAreRefusedByKind() throws Exception {
        assertRefused("<policy/>", RBACElementException.class);
        assertRefused("<rbac><users><user firstName='A'/></users></rbac>", UserElementException.class);
        assertRefused("<rbac><users><user name='a'/><user name='a'/></users></rbac>", UserElementException.class);
        assertRefused("<rbac><permissions><permission name='p' action='read'/></permissions></rbac>", PRMSElementException.class);
        assertRefused("<rbac><permissions><permission name='p' action='a' resource='r'/>"
                + "<permission name='p' action='a' resource='r'/></permissions></rbac>", PermissionExistsException.class);
        assertRefused("<rbac><uas><ua user='a'/></uas></rbac>", UAElementException.class);
        // A limit that is not a number is refused as an RBAC element error.
        assertRefused("<rbac><smers><smer name='s' limit='two'/></smers></rbac>", RBACElementException.class);
        // These three cases cover a repeated group, an element of the wrong kind inside a group,
        // and an element outside any group.
        assertRefused("<rbac><users/><users/></rbac>", GroupExistsException.class);
        assertRefused("<rbac><users><role name='r'/></users></rbac>", GroupElementException.class);
        assertRefused("<rbac><user name='a'/></rbac>", GroupStructureInvalidException.class);
    }
}
