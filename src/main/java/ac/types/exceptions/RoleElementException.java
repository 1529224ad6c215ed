package ac.types.exceptions;

/**
 * Thrown when a role element of a policy file has no name or repeats one.
 */
public class RoleElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public RoleElementException(String message) {
        super(message);
    }
}
