package ac.types.exceptions;

/**
 * Thrown when no permission has the given name.
 */
public class NoSuchPermissionException extends Exception {

    /**
     * Thrown by RBACH_SMER.getPermission for a name not in the model.
     */
    public NoSuchPermissionException(String message) {
        super(message);
    }
}
