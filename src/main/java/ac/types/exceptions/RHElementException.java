package ac.types.exceptions;

/**
 * Thrown when a role-hierarchy element of a policy file lacks one of its roles.
 */
public class RHElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public RHElementException(String message) {
        super(message);
    }
}
