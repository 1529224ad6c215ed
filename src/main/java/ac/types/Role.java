package ac.types;

/**
 * A role, keyed by its name, with a description.
 */
public class Role {
    private final String role;
    private final String roleDescription;

    /**
     * Both fields are final, so a Role's description cannot change.
     */
    public Role(String role, String roleDescription) {
        this.role = role;
        this.roleDescription = roleDescription;
    }

    public String getRole() {
        return role;
    }

    public String getRoleDescription() {
        return roleDescription;
    }
}
