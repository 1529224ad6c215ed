package ac.types.exceptions;

/**
 * Thrown when no resource has the given name.
 */
public class NoSuchResourceException extends Exception {

    /**
     * Thrown by RBACH_SMER.getResource for a name not in the model.
     */
    public NoSuchResourceException(String message) {
        super(message);
    }
}
