package ac.types;

/**
 * An action, keyed by its name, with a description.
 */
public class Action {
    private final String action;
    private String actionDescription;

    /**
     * An action that carries only its name, as a request needs.
     */
    public Action(String action) {
        // The description is the empty string, which writeToFile writes as an empty attribute and
        // which reads back the same.
        this(action, "");
    }

    public Action(String action, String actionDescription) {
        this.action = action;
        this.actionDescription = actionDescription;
    }

    public String getAction() {
        return action;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }
}
