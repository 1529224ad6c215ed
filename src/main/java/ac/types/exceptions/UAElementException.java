package ac.types.exceptions;

/**
 * Thrown when a user-role element of a policy file lacks its user or role.
 */
public class UAElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public UAElementException(String message) {
        super(message);
    }
}
