package ac.types.exceptions;

/**
 * Thrown when a user name is already taken.
 */
public class UserExistsException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public UserExistsException(String message) {
        super(message);
    }
}
