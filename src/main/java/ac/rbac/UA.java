package ac.rbac;

/**
 * A user-role assignment: the user holds the role. Both are held by name.
 */
public class UA {
    private final String user;
    private final String role;

    /**
     * Both names are stored as given; nothing here checks that the user or the role exists.
     */
    public UA(String user, String role) {
        this.user = user;
        this.role = role;
    }

    public String getUser() {
        return user;
    }

    public String getRole() {
        return role;
    }

    /**
     * The row shown on the UA tab, in the order that removeUA takes its names.
     */
    @Override
    public String toString() {
        return user + " :: " + role;
    }
}
