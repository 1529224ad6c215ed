/*
 * Holds a hierarchical RBAC policy in memory, reads and writes it as XML, and decides requests
 * against it. Entities sit in insertion-ordered maps keyed by name, while the UA, PA and RH
 * relations are lists of name pairs, so removing a user, role or permission has to prune the rows
 * that name it. The file constructor walks the rbac root section by section and passes most
 * elements through the same public add methods that callers use. writeToFile emits the sections in
 * a fixed order that the file constructor accepts. evalRBAC first collects the roles held through
 * rolesHeld, then applies the SMER constraints, then scans the PA rows for a matching permission.
 */
package ac.rbac;

import ac.types.ACBaseTypes;
import ac.types.Action;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * A hierarchical RBAC policy with SMER constraints: users, actions, resources, roles and
 * permissions keyed by name, the UA, PA and RH relations between them by name, and the SMERs.
 * The names AnyUser, AnyAction and AnyResource stand for every user, action and resource.
 */
public class RBACH_SMER {
    /**
     * Wildcard names. A UA row for ANY_USER gives its roles to every requester in evalRBAC. A
     * permission whose action is ANY_ACTION or whose resource is ANY_RESOURCE matches any request
     * action or resource. ANY_PERMISSION only names the built-in permission that pairs those two.
     */
    public static final String ANY_USER = "AnyUser";
    public static final String ANY_ACTION = "AnyAction";
    public static final String ANY_RESOURCE = "AnyResource";
    public static final String ANY_PERMISSION = "AnyPermission";

    /**
     * The element kinds of a policy file. Each kind's elements stand in a section named after
     * the kind with an "s" added, directly under the root element rbac.
     */
    private static final List<String> KINDS = Arrays.asList(
            "user", "action", "resource", "role", "permission", "ua", "pa", "rh", "smer");

    /**
     * Insertion order is kept, so the getAll...Names vectors and the sections written by
     * writeToFile list entries in the order they were added, with the wildcards first in a new
     * model.
     */
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Action> actions = new LinkedHashMap<String, Action>();
    private final Map<String, Resource> resources = new LinkedHashMap<String, Resource>();
    private final Map<String, Role> roles = new LinkedHashMap<String, Role>();
    private final Map<String, PRMSBase> permissions = new LinkedHashMap<String, PRMSBase>();
    /**
     * Relation rows hold names, not entity objects, and no add method checks that those names
     * exist. The remove methods for users, roles and permissions prune these lists by name.
     */
    private final List<UA> ua = new ArrayList<UA>();
    private final List<PA> pa = new ArrayList<PA>();
    private final List<RH> rh = new ArrayList<RH>();
    private final SMERS smers = new SMERS();

    /**
     * A new model holding only the wildcard user, action, resource and permission.
     */
    public RBACH_SMER() {
        // The wildcard permission covers every action on every resource but grants nothing until a
        // PA row assigns it to a role.
        users.put(ANY_USER, new User(ANY_USER));
        actions.put(ANY_ACTION, new Action(ANY_ACTION));
        resources.put(ANY_RESOURCE, new Resource(ANY_RESOURCE));
        permissions.put(ANY_PERMISSION, new PRMSBase(ANY_PERMISSION, ANY_ACTION, ANY_RESOURCE));
    }

    /**
     * Reads a model written by writeToFile. The file holds the wildcard entries itself, so the
     * model starts empty.
     */
    public RBACH_SMER(File file) throws ParserConfigurationException, SAXException, IOException,
            UserElementException, ActionElementException, ResourceElementException,
            PRMSElementException, PermissionExistsException, GroupElementException,
            GroupExistsException, GroupStructureInvalidException, RBACElementException,
            UAElementException, PAElementException, RHElementException, RoleElementException {
        // Field initializers have already run, so every map and list starts empty here; nothing
        // from the no-argument constructor is added.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        if (!root.getTagName().equals("rbac")) {
            throw new RBACElementException("The root element is <" + root.getTagName() + ">, not <rbac>");
        }
        Set<String> sections = new HashSet<String>();
        for (Element section : children(root)) {
            // Strips one trailing s to get the kind, so uas gives ua and smers gives smer. Both
            // tests are needed: a tag named user loses nothing yet is a kind, so the endsWith test
            // rejects it, while an unknown tag such as groups fails the KINDS test.
            String kind = section.getTagName().replaceFirst("s$", "");
            if (!section.getTagName().endsWith("s") || !KINDS.contains(kind)) {
                throw new GroupStructureInvalidException("<" + section.getTagName() + "> is out of place under <rbac>");
            }
            // Set.add returns false for a kind already seen, so a second section of the same kind
            // is rejected rather than merged.
            if (!sections.add(kind)) {
                throw new GroupExistsException("<" + section.getTagName() + "> appears twice");
            }
            // Sections are read in file order, and the add methods check only for name clashes. A
            // UA or PA section may therefore come before the users or roles it names.
            for (Element e : children(section)) {
                if (!e.getTagName().equals(kind)) {
                    throw new GroupElementException("<" + section.getTagName() + "> holds <" + e.getTagName() + ">");
                }
                readElement(e);
            }
        }
    }

    private void readElement(Element e) throws UserElementException, ActionElementException,
            ResourceElementException, PRMSElementException, PermissionExistsException,
            RBACElementException, UAElementException, PAElementException, RHElementException,
            RoleElementException {
        String[] v;
        try {
            // Only the nine KINDS tags reach this switch, so the default branch handles smer
            // alone.
            switch (e.getTagName()) {
                case "user":
                    // required throws the kind's own exception when the name is missing. A
                    // repeated name comes back from addUser as UserExistsException and is
                    // rewrapped in the catch clauses below.
                    v = required(e, UserElementException::new, "name");
                    addUser(v[0], e.getAttribute("firstName"), e.getAttribute("lastName"));
                    break;
                case "action":
                    v = required(e, ActionElementException::new, "name");
                    addAction(v[0], e.getAttribute("description"));
                    break;
                case "resource":
                    v = required(e, ResourceElementException::new, "name");
                    addResource(v[0], e.getAttribute("description"));
                    break;
                case "role":
                    v = required(e, RoleElementException::new, "name");
                    addRole(v[0], e.getAttribute("description"));
                    break;
                case "permission":
                    // The action and resource are stored as given and are not looked up in their
                    // maps. A repeated permission name throws PermissionExistsException, which
                    // passes through unwrapped.
                    v = required(e, PRMSElementException::new, "name", "action", "resource");
                    addPermission(v[0], v[1], v[2]);
                    break;
                case "ua":
                    v = required(e, UAElementException::new, "user", "role");
                    addUA(v[0], v[1]);
                    break;
                case "pa":
                    v = required(e, PAElementException::new, "role", "permission");
                    addPA(v[0], v[1]);
                    break;
                case "rh":
                    v = required(e, RHElementException::new, "primary", "subordinate");
                    // RH rows go straight into the list, since addRH takes Role objects rather
                    // than names.
                    rh.add(new RH(v[0], v[1]));
                    break;
                default:
                    // The SMER's role names come from the name attribute of each child element,
                    // and the children's tag is not checked. The set folds repeats, so roles a, b,
                    // a with limit 3 give a set of 2, and addSMER then rejects the limit.
                    v = required(e, RBACElementException::new, "name", "limit");
                    Set<String> smerRoles = new HashSet<String>();
                    for (Element r : children(e)) {
                        smerRoles.add(required(r, RBACElementException::new, "name")[0]);
                    }
                    // parseInt throws NumberFormatException for a limit that is not a decimal
                    // integer, such as two; the catch below rewraps it as RBACElementException.
                    addSMER(new SMER(v[0], smerRoles, Integer.parseInt(v[1])));
            }
        } catch (UserExistsException ex) {
            throw new UserElementException(ex.getMessage());
        } catch (ActionExistsException ex) {
            throw new ActionElementException(ex.getMessage());
        } catch (ResourceExistsException ex) {
            throw new ResourceElementException(ex.getMessage());
        } catch (RoleExistsException ex) {
            throw new RoleElementException(ex.getMessage());
        } catch (SmerExistsException | SmerLimitException | NumberFormatException ex) {
            throw new RBACElementException(ex.getMessage());
        }
    }

    /**
     * The values of the named attributes; a missing or empty one is reported with bad.
     */
    private static <E extends Exception> String[] required(Element e, Function<String, E> bad,
            String... names) throws E {
        // getAttribute yields an empty string rather than null for an absent attribute, so one
        // isEmpty test covers both missing and empty values. Values come back in the order of
        // names, and the first bad one stops the scan.
        String[] values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = e.getAttribute(names[i]);
            if (values[i].isEmpty()) {
                throw bad.apply("<" + e.getTagName() + "> without " + names[i]);
            }
        }
        return values;
    }

    private static List<Element> children(Element parent) {
        List<Element> elements = new ArrayList<Element>();
        // Only Element nodes are kept. Whitespace text nodes, such as those the indented output of
        // writeToFile puts between elements, and comment nodes are skipped.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                elements.add((Element) n);
            }
        }
        return elements;
    }

    /**
     * Writes the whole model as XML that RBACH_SMER(File) reads back. A file that cannot be
     * written throws TransformerException.
     */
    public void writeToFile(File file) throws ParserConfigurationException, TransformerException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("rbac");
        doc.appendChild(root);
        // Every section is written, even an empty one, in the order users, actions, resources,
        // roles, permissions, uas, pas, rhs, smers. The wildcard entries go out like any other
        // entry, which is why the file constructor does not add them.
        Element section = add(root, "users");
        for (User u : users.values()) {
            add(section, "user", "name", u.getUser(), "firstName", u.getFirstName(), "lastName", u.getLastName());
        }
        section = add(root, "actions");
        for (Action a : actions.values()) {
            add(section, "action", "name", a.getAction(), "description", a.getActionDescription());
        }
        section = add(root, "resources");
        for (Resource r : resources.values()) {
            add(section, "resource", "name", r.getResource(), "description", r.getResourceDescription());
        }
        section = add(root, "roles");
        for (Role r : roles.values()) {
            add(section, "role", "name", r.getRole(), "description", r.getRoleDescription());
        }
        section = add(root, "permissions");
        for (PRMSBase p : permissions.values()) {
            add(section, "permission", "name", p.getPermission(), "action", p.getAction(), "resource", p.getResource());
        }
        section = add(root, "uas");
        for (UA row : ua) {
            add(section, "ua", "user", row.getUser(), "role", row.getRole());
        }
        section = add(root, "pas");
        for (PA row : pa) {
            add(section, "pa", "role", row.getRole(), "permission", row.getPrms());
        }
        section = add(root, "rhs");
        for (RH row : rh) {
            add(section, "rh", "primary", row.getPrimary(), "subordinate", row.getSubordinate());
        }
        section = add(root, "smers");
        for (SMER smer : smers) {
            // The limit is written as decimal text that Integer.parseInt reads back. Each role
            // becomes a child role element that carries only a name.
            Element s = add(section, "smer", "name", smer.getName(), "limit", String.valueOf(smer.getLimit()));
            for (String role : smer.getRoles()) {
                add(s, "role", "name", role);
            }
        }
        // An identity transformer serialises the DOM, and INDENT adds line breaks between
        // elements.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }

    /**
     * Appends a child element with the given attribute name and value pairs.
     */
    private static Element add(Element parent, String tag, String... attributes) {
        Element e = parent.getOwnerDocument().createElement(tag);
        // Attributes alternate name then value. An odd count runs past the array and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < attributes.length; i += 2) {
            e.setAttribute(attributes[i], attributes[i + 1]);
        }
        parent.appendChild(e);
        return e;
    }

    /**
     * Adds the entry under its name; a taken name is reported with taken.
     */
    private static <T, E extends Exception> void putNew(Map<String, T> map, String name, T entry,
            Function<String, E> taken) throws E {
        // Uses containsKey rather than get, so a name already present is refused even when it maps
        // to null. An existing entry is never replaced.
        if (map.containsKey(name)) {
            throw taken.apply("The name is taken: " + name);
        }
        map.put(name, entry);
    }

    /**
     * The entry of that name; an unknown name is reported with missing.
     */
    private static <T, E extends Exception> T find(Map<String, T> map, String name,
            Function<String, E> missing) throws E {
        // The exception factory lets each getter throw its own NoSuch type with the same message.
        if (!map.containsKey(name)) {
            throw missing.apply("No entry is named " + name);
        }
        return map.get(name);
    }

    public void addUser(String user, String firstName, String lastName) throws UserExistsException {
        putNew(users, user, new User(user, firstName, lastName), UserExistsException::new);
    }

    public User getUser(String user) throws NoSuchUserException {
        return find(users, user, NoSuchUserException::new);
    }

    /**
     * Also drops the user's UA rows.
     */
    public void removeUser(String user) {
        // An unknown name changes nothing, and the UA rows are dropped by exact name match.
        users.remove(user);
        ua.removeIf(row -> row.getUser().equals(user));
    }

    public Vector<String> getAllUserNames() {
        return new Vector<String>(users.keySet());
    }

    public void addAction(String action, String description) throws ActionExistsException {
        putNew(actions, action, new Action(action, description), ActionExistsException::new);
    }

    public Action getAction(String action) throws NoSuchActionException {
        return find(actions, action, NoSuchActionException::new);
    }

    public void removeAction(String action) {
        actions.remove(action);
    }

    public Vector<String> getAllActionNames() {
        return new Vector<String>(actions.keySet());
    }

    public void addResource(String resource, String description) throws ResourceExistsException {
        putNew(resources, resource, new Resource(resource, description), ResourceExistsException::new);
    }

    public Resource getResource(String resource) throws NoSuchResourceException {
        return find(resources, resource, NoSuchResourceException::new);
    }

    public void removeResource(String resource) {
        resources.remove(resource);
    }

    public Vector<String> getAllResourceNames() {
        return new Vector<String>(resources.keySet());
    }

    public void addRole(String role, String description) throws RoleExistsException {
        putNew(roles, role, new Role(role, description), RoleExistsException::new);
    }

    public Role getRole(String role) throws NoSuchRoleException {
        return find(roles, role, NoSuchRoleException::new);
    }

    /**
     * Also drops the UA, PA and RH rows that name the role.
     */
    public void removeRole(String role) {
        // Rows are pruned on both sides of RH. Removing the middle role B from A over B over C
        // therefore also cuts A off from C in rolesHeld.
        roles.remove(role);
        ua.removeIf(row -> row.getRole().equals(role));
        pa.removeIf(row -> row.getRole().equals(role));
        rh.removeIf(row -> row.getPrimary().equals(role) || row.getSubordinate().equals(role));
    }

    public Vector<String> getAllRoleNames() {
        return new Vector<String>(roles.keySet());
    }

    public void addPermission(String permission, String action, String resource) throws PermissionExistsException {
        putNew(permissions, permission, new PRMSBase(permission, action, resource), PermissionExistsException::new);
    }

    public PRMSBase getPermission(String permission) throws NoSuchPermissionException {
        return find(permissions, permission, NoSuchPermissionException::new);
    }

    /**
     * Also drops the PA rows that name the permission.
     */
    public void removePermission(String permission) {
        permissions.remove(permission);
        pa.removeIf(row -> row.getPrms().equals(permission));
    }

    public Vector<String> getAllPermissionNames() {
        return new Vector<String>(permissions.keySet());
    }

    /**
     * A pair already assigned is kept once.
     */
    public void addUA(String user, String role) {
        // Removing first keeps one row per pair and moves a re-added pair to the end. Rows
        // (u1,r1),(u2,r2) followed by addUA(u1,r1) become (u2,r2),(u1,r1).
        removeUA(user, role);
        ua.add(new UA(user, role));
    }

    public void removeUA(String user, String role) {
        ua.removeIf(row -> row.getUser().equals(user) && row.getRole().equals(role));
    }

    public List<UA> getUA() {
        // Returns the live list, so changes made through it alter the model directly.
        return ua;
    }

    public Vector<String> getAllUADescriptions() {
        return describe(ua);
    }

    public void addPA(String role, String permission) {
        removePA(role, permission);
        pa.add(new PA(role, permission));
    }

    public void removePA(String role, String permission) {
        pa.removeIf(row -> row.getRole().equals(role) && row.getPrms().equals(permission));
    }

    public List<PA> getPA() {
        return pa;
    }

    public Vector<String> getAllPADescriptions() {
        return describe(pa);
    }

    public void addRH(Role primary, Role subordinate) {
        // Stores only the two role names; the Role objects are neither kept nor checked against
        // the roles map.
        removeRH(primary.getRole(), subordinate.getRole());
        rh.add(new RH(primary.getRole(), subordinate.getRole()));
    }

    public void removeRH(String primary, String subordinate) {
        rh.removeIf(row -> row.getPrimary().equals(primary) && row.getSubordinate().equals(subordinate));
    }

    public List<RH> getRH() {
        return rh;
    }

    public Vector<String> getAllRHDescriptions() {
        return describe(rh);
    }

    /**
     * One "a :: b" row for each entry of a relation.
     */
    private static Vector<String> describe(List<?> rows) {
        Vector<String> descriptions = new Vector<String>();
        for (Object row : rows) {
            descriptions.add(row.toString());
        }
        return descriptions;
    }

    public SMERS getSmers() {
        return smers;
    }

    public void addSMER(SMER smer) throws SmerExistsException, SmerLimitException {
        // The name is checked against the stored constraints, so an existing SMER cannot be
        // replaced here; it has to be removed from SMERS first.
        if (smers.getSMERNames().contains(smer.getName())) {
            throw new SmerExistsException("SMER exists: " + smer.getName());
        }
        // The limit must lie from 2 to the number of distinct roles. Three roles allow a limit of
        // 2 or 3, and a one-role SMER can never be added.
        if (smer.getLimit() < 2 || smer.getLimit() > smer.getRoles().size()) {
            throw new SmerLimitException("SMER " + smer.getName() + " limit " + smer.getLimit()
                    + " is not between 2 and its " + smer.getRoles().size() + " roles");
        }
        smers.add(smer);
    }

    /**
     * The roles of the user's own UA rows and every role below those in RH, transitively.
     * evalRBAC adds the roles that AnyUser holds.
     */
    public HashSet<String> rolesHeld(String user) {
        // Starts from the direct UA roles. The user need not exist in the users map, since only
        // names are compared.
        HashSet<String> held = new HashSet<String>();
        for (UA row : ua) {
            if (row.getUser().equals(user)) {
                held.add(row.getRole());
            }
        }
        // Repeats whole passes over RH until one adds nothing, so row order does not matter, and
        // cycles still end because held only grows. With UA alice to A and rows B over C then A
        // over B, pass one adds B, pass two adds C and pass three adds nothing, giving A, B and C.
        boolean grown = true;
        while (grown) {
            grown = false;
            for (RH row : rh) {
                if (held.contains(row.getPrimary())) {
                    grown |= held.add(row.getSubordinate());
                }
            }
        }
        return held;
    }

    /**
     * DENY when the user holds limit or more roles of a SMER; else PERMIT when a role held is
     * granted a permission for the request's action and resource; else DENY.
     */
    public ACBaseTypes.EvalRes evalRBAC(Request request) {
        // Each rolesHeld result is already closed under RH, and so is their union, so AnyUser's
        // roles need no further pass.
        HashSet<String> held = rolesHeld(request.getUser().getUser());
        held.addAll(rolesHeld(ANY_USER));
        // SMERs are checked before any permission, so a breach denies even when a held role would
        // permit. AnyUser's roles count as well: with a SMER of teller and auditor at limit 2, a
        // user assigned teller is denied when AnyUser holds auditor.
        for (SMER smer : smers) {
            Set<String> breach = new HashSet<String>(smer.getRoles());
            breach.retainAll(held);
            if (breach.size() >= smer.getLimit()) {
                return ACBaseTypes.EvalRes.DENY;
            }
        }
        String action = request.getAction().getAction();
        String resource = request.getResource().getResource();
        for (PA row : pa) {
            // A PA row whose permission name is not in the map gets null and is skipped rather
            // than failing.
            PRMSBase p = permissions.get(row.getPrms());
            // The first matching row wins. A permission of AnyAction on a named resource permits
            // every action on that resource only.
            if (held.contains(row.getRole()) && p != null
                    && (p.getAction().equals(ANY_ACTION) || p.getAction().equals(action))
                    && (p.getResource().equals(ANY_RESOURCE) || p.getResource().equals(resource))) {
                return ACBaseTypes.EvalRes.PERMIT;
            }
        }
        // Also reached when there are no PA rows at all, so an empty policy denies every request.
        return ACBaseTypes.EvalRes.DENY;
    }
}
