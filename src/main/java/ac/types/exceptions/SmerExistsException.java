package ac.types.exceptions;

/**
 * Thrown when a SMER constraint name is already taken.
 */
public class SmerExistsException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public SmerExistsException(String message) {
        super(message);
    }
}
