package ac.types.exceptions;

/**
 * Thrown when a permission name is already taken.
 */
public class PermissionExistsException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public PermissionExistsException(String message) {
        super(message);
    }
}
