package ac.rbac;

/**
 * A role-permission assignment: the role is granted the permission. Both are held by name.
 */
public class PA {
    private final String role;
    private final String prms;

    /**
     * Rows are compared by these name strings in RBACH_SMER, never by object identity.
     */
    public PA(String role, String prms) {
        this.role = role;
        this.prms = prms;
    }

    /**
     * Both names are stored as given; nothing here checks that the role or the permission exists
     * in the model.
     */
    public String getRole() {
        return role;
    }

    public String getPrms() {
        return prms;
    }

    /**
     * The row shown on the PA tab, in the order that removePA takes its names.
     */
    @Override
    public String toString() {
        return role + " :: " + prms;
    }
}
