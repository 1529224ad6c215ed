package ac.types.exceptions;

/**
 * Thrown when no role has the given name.
 */
public class NoSuchRoleException extends Exception {

    /**
     * Thrown by RBACH_SMER.getRole for a name not in the model.
     */
    public NoSuchRoleException(String message) {
        super(message);
    }
}
