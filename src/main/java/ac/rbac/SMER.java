package ac.rbac;

import java.util.HashSet;
import java.util.Set;

/**
 * A static mutually exclusive roles constraint: a user may hold fewer than limit of its roles.
 */
public class SMER {
    private final String name;
    private Set<String> roles;
    private int limit;

    /**
     * The given set is kept, not copied, so later edits to it change this SMER. The limit is not
     * checked here; addSMER checks it.
     */
    public SMER(String name, Set<String> roles, int limit) {
        this.name = name;
        this.roles = roles;
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    /**
     * A copy: edits to it change the SMER only once stored with setRoles.
     */
    public Set<String> getRoles() {
        return new HashSet<String>(roles);
    }

    public void setRoles(Set<String> roles) {
        this.roles = roles;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
