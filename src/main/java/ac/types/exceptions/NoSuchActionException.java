package ac.types.exceptions;

/**
 * Thrown when no action has the given name.
 */
public class NoSuchActionException extends Exception {

    /**
     * Thrown by RBACH_SMER.getAction for a name not in the model.
     */
    public NoSuchActionException(String message) {
        super(message);
    }
}
