package ac.types.exceptions;

/**
 * Thrown when a role name is already taken.
 */
public class RoleExistsException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public RoleExistsException(String message) {
        super(message);
    }
}
