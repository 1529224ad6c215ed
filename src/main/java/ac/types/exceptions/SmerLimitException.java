package ac.types.exceptions;

/**
 * Thrown when a SMER limit is below 2 or above its number of roles.
 */
public class SmerLimitException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public SmerLimitException(String message) {
        super(message);
    }
}
