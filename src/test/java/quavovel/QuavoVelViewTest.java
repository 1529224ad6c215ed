/*
 * Tests drive a QuavoVelView on the Swing event thread: they find components by name, set fields,
 * click buttons and answer the file chooser through Gui, then read the view's text areas. Each
 * test gets a new view from setUp. Certificates come from running the JDK's keytool into a
 * temporary folder that the whole class shares. Relative paths such as sofaTest.properties and
 * stubs/ac/ac.properties resolve against the working directory, so the tests must run from the
 * repository root.
 */
package quavovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static swing.Gui.onEdt;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.jdesktop.application.Application;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import swing.Gui;
import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.RBACAccessControl;

/**
 * Each QuavoVel job, through QuavoVelView as QuavoVelApp builds it, from the repository root
 * (sofaTest.properties and the example stubs/ac/ac.properties).
 */
public class QuavoVelViewTest {
    /**
     * One folder serves every test in the class, so any file with a fixed name in it, such as the
     * keystore, outlives a single test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private QuavoVelView view;

    @Before
    public void setUp() {
        // The view is built on the event thread; onEdt blocks until the constructor returns, so
        // view is set before the test goes on.
        onEdt(() -> view = new QuavoVelView(Application.getInstance(QuavoVelApp.class)));
    }

    /**
     * The return type is inferred from the assignment, so a wrong component type fails with a
     * ClassCastException where the result is used, and an unknown name gives null.
     */
    private <T extends Component> T c(String name) {
        return Gui.find(view.getRootPane(), name);
    }

    private String text(String field) {
        return ((JTextComponent) c(field)).getText();
    }

    private void click(String button) {
        onEdt(() -> ((AbstractButton) c(button)).doClick());
    }

    private void select(String combo, String item) {
        onEdt(() -> ((JComboBox<?>) c(combo)).setSelectedItem(item));
    }

    private void chooseFile(String button, File file) {
        // Gui.choose clicks the button later on the event thread, waits for the chooser's dialog
        // and approves the file in view.fc, or cancels it when the file is null.
        Gui.choose(view.fc, file, () -> ((AbstractButton) c(button)).doClick());
    }

    /**
     * Sets the property file path, runs initialisation and returns the report; click waits on the
     * event thread, so the report is complete when it is read.
     */
    private String initialise(String propFile) {
        onEdt(() -> ((JTextComponent) c("txtAccessControlPropFile")).setText(propFile));
        click("butInitialiseAC");
        return text("txtAreaInitialiseAC");
    }

    /** A PEM certificate for the subject, made with the JDK's keytool. */
    private static File certificate(String subject) throws Exception {
        // The store has a fixed name, but each call gets a new PEM file.
        File store = new File(tmp.getRoot(), "test.p12");
        File pem = tmp.newFile();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        // The first command makes an RSA key pair whose certificate carries the given subject; the
        // second exports that certificate in PEM form.
        String[][] commands = {
            {keytool, "-genkeypair", "-alias", "test", "-keyalg", "RSA", "-dname", subject,
                "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit"},
            {keytool, "-exportcert", "-rfc", "-alias", "test", "-keystore", store.getPath(),
                "-storepass", "changeit", "-file", pem.getPath()},
        };
        for (String[] command : commands) {
            assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        }
        // Deleting the store lets a later call create the alias "test" again in a new store.
        store.delete();
        return pem;
    }

    @Test
    public void startFillsTheCombosFromSofaTestProperties() throws Exception {
        JTabbedPane tabs = c("jTabbedPane1");
        assertEquals(Arrays.asList("Setup", "Evaluate"), Arrays.asList(tabs.getTitleAt(0), tabs.getTitleAt(1)));
        JComboBox<?> users = c("comboUser");
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < users.getItemCount(); i++) {
            items.add(users.getItemAt(i));
        }
        assertEquals(Arrays.asList("alice", "bob", "carol"), items);
        select("comboUser", "bob");
        select("comboAction", "write");
        select("comboResource", "ledger");
        // Choosing an item in a combo copies it into the matching text field.
        assertEquals(Arrays.asList("bob", "write", "ledger"), Arrays.asList(text("txtUser"), text("txtAction"), text("txtResource")));

        // A list missing from the file leaves its combo as it is; the view still starts.
        File sofa = new File("sofaTest.properties");
        // The shared file is rewritten in place, then restored in finally, so later tests read the
        // original even when an assertion fails.
        byte[] original = Files.readAllBytes(sofa.toPath());
        try {
            Files.write(sofa.toPath(), "ac.user.list=dave\n".getBytes("UTF-8"));
            // Rebuilding the view makes it read the rewritten file.
            setUp();
            assertEquals(1, ((JComboBox<?>) c("comboUser")).getItemCount());
            // With no action list in the file, the combo keeps its first default item.
            assertEquals("Item 1", ((JComboBox<?>) c("comboAction")).getItemAt(0));
        } finally {
            Files.write(sofa.toPath(), original);
        }
    }

    @Test
    public void initialiseLoadsTheModuleOrReportsTheFailure() throws Exception {
        File props = new File("stubs/ac/ac.properties");
        chooseFile("butSelectPropFile", props);
        assertEquals(props.getAbsolutePath(), text("txtAccessControlPropFile"));
        click("butInitialiseAC");
        // Choosing through the chooser puts the absolute path into the field, and initialising
        // with it succeeds.
        assertTrue(text("txtAreaInitialiseAC").endsWith("Initialised"));

        assertTrue(initialise("no/such.properties").endsWith("No Such File - no/such.properties"));
        File badClass = tmp.newFile("bad.properties");
        Files.write(badClass.toPath(), "ac.classname=no.such.Module\n".getBytes("UTF-8"));
        // A class that cannot be found fails one way; java.lang.String loads but is not a module,
        // so the cast fails instead.
        assertTrue(initialise(badClass.getPath()).endsWith("ClassNotFoundException"));
        Files.write(badClass.toPath(), "ac.classname=java.lang.String\n".getBytes("UTF-8"));
        assertTrue(initialise(badClass.getPath()).endsWith("ClassCastException"));
        File noPolicy = tmp.newFile("nopolicy.properties");
        Files.write(noPolicy.toPath(), ("ac.classname=" + RBACAccessControl.class.getName() + "\n").getBytes("UTF-8"));
        // With no ac.rbac.policy, the policy file name resolves to an empty name, and the test
        // expects create to fail with the module's own exception.
        assertTrue(initialise(noPolicy.getPath()).endsWith("AccessControlIFException"));
    }

    @Test
    public void certificateShowsItsCnAndDn() throws Exception {
        chooseFile("butSelectCert", certificate("CN=carol,O=Org"));
        String details = text("txtAreaCertificateDetails");
        // The subject's CN comes first, then each part of the DN on its own line behind a tab.
        assertTrue(details, details.startsWith("CN From Certificate = carol\nDN : \n\tCN=carol,\n\tO=Org\n"));
        assertEquals("carol", text("txtCertCN"));

        File notACertificate = new File("sofaTest.properties");
        chooseFile("butSelectCert", notACertificate);
        assertEquals(notACertificate.getAbsolutePath(), text("txtCertificateFile"));
        // A file that is not a certificate still fills the path field but reports the load error.
        assertTrue(text("txtAreaCertificateDetails").startsWith("Error loading certificate "));

        // Cancelling the chooser empties the certificate path.
        chooseFile("butSelectCert", null);
        assertEquals("", text("txtCertificateFile"));
    }

    @Test
    public void requestByUserNameGivesTheModulesDecision() {
        click("butACRequest");
        // A request made before initialising reports this instead of a decision.
        assertEquals("Access control not initialised", text("txtAreaACRequestResult"));
        initialise("stubs/ac/ac.properties");
        select("comboUser", "alice");
        select("comboAction", "read");
        select("comboResource", "report");
        click("butACRequest");
        String result = text("txtAreaACRequestResult");
        // Under the stub policy, alice may read report, but bob may not write ledger.
        assertTrue(result, result.startsWith("Result of request : \nUser     = alice \n"));
        assertTrue(result.endsWith("Decision = Permit"));
        select("comboUser", "bob");
        select("comboAction", "write");
        select("comboResource", "ledger");
        click("butACRequest");
        assertTrue(text("txtAreaACRequestResult").endsWith("Decision = Deny"));
    }

    @Test
    public void requestByCertificateDecidesForItsCn() throws Exception {
        initialise("stubs/ac/ac.properties");
        select("comboAction", "read");
        select("comboResource", "ledger");
        click("butACRequestCert");
        assertEquals("User certificate not set", text("txtAreaACRequestResult"));

        chooseFile("butSelectCert", certificate("CN=carol,O=Org"));
        click("butACRequestCert");
        String result = text("txtAreaACRequestResult");
        // The certificate's CN stands in for the user name, so carol is permitted to read ledger
        // but denied write.
        assertTrue(result, result.startsWith("Result of request : \nUser (CN)    = carol \n"));
        assertTrue(result.endsWith("Decision = Permit"));
        select("comboAction", "write");
        click("butACRequestCert");
        assertTrue(text("txtAreaACRequestResult").endsWith("Decision = Deny"));
    }

    @Test
    public void aboutBoxAndExit() {
        assertEquals("About: QuavoVel - Access Control Test Tool",
                Gui.dialogAfter(() -> ((AbstractButton) c("aboutMenuItem")).doClick()));
        // exitsAfter vetoes the exit, so the test JVM keeps running; the menu item asks to exit
        // exactly once.
        assertEquals(1, Gui.exitsAfter(() -> ((AbstractButton) c("exitMenuItem")).doClick()));
    }
}
