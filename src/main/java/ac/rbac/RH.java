package ac.rbac;

/**
 * A role-hierarchy entry: whoever holds the primary role also holds the subordinate one.
 */
public class RH {
    private final String primary;
    private final String subordinate;

    /**
     * Both names are stored as given. Cycles are allowed, and rolesHeld still ends on them because
     * its set only grows.
     */
    public RH(String primary, String subordinate) {
        this.primary = primary;
        this.subordinate = subordinate;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSubordinate() {
        return subordinate;
    }

    /**
     * The row shown on the RH tab, in the order that removeRH takes its names.
     */
    @Override
    public String toString() {
        return primary + " :: " + subordinate;
    }
}
