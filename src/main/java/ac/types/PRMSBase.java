package ac.types;

/**
 * A permission: a name for one action on one resource, both held by name. The names
 * AnyAction and AnyResource stand for every action and every resource.
 */
public class PRMSBase {
    private final String permission;
    private String action;
    private String resource;

    /**
     * Action and resource are names only. evalRBAC compares them as strings on each request, so
     * setAction and setResource change matching at once.
     */
    public PRMSBase(String permission, String action, String resource) {
        this.permission = permission;
        this.action = action;
        this.resource = resource;
    }

    public String getPermission() {
        return permission;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
