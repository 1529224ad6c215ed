package ac.types;

/**
 * An access request: may this user perform this action on this resource?
 */
public class Request {
    private final User user;
    private final Action action;
    private final Resource resource;

    /**
     * evalRBAC reads only the three names; descriptions and first and last names play no part.
     */
    public Request(User user, Action action, Resource resource) {
        this.user = user;
        this.action = action;
        this.resource = resource;
    }

    public User getUser() {
        return user;
    }

    public Action getAction() {
        return action;
    }

    public Resource getResource() {
        return resource;
    }
}
