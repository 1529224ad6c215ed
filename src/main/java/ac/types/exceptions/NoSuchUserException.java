package ac.types.exceptions;

/**
 * Thrown when no user has the given name.
 */
public class NoSuchUserException extends Exception {

    /**
     * Thrown by RBACH_SMER.getUser for a name not in the model.
     */
    public NoSuchUserException(String message) {
        super(message);
    }
}
