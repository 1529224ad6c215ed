package ac.types.exceptions;

/**
 * Thrown when a policy file has the wrong root element or a malformed SMER.
 */
public class RBACElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public RBACElementException(String message) {
        super(message);
    }
}
