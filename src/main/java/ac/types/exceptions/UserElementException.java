package ac.types.exceptions;

/**
 * Thrown when a user element of a policy file has no name or repeats one.
 */
public class UserElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public UserElementException(String message) {
        super(message);
    }
}
