package ac.types.exceptions;

/**
 * Thrown when a permission element of a policy file lacks its name, action or resource.
 */
public class PRMSElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public PRMSElementException(String message) {
        super(message);
    }
}
