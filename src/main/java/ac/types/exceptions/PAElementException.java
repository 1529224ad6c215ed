package ac.types.exceptions;

/**
 * Thrown when a role-permission element of a policy file lacks its role or permission.
 */
public class PAElementException extends Exception {

    /**
     * The message names the element tag and the first missing attribute.
     */
    public PAElementException(String message) {
        super(message);
    }
}
