package ac.types.exceptions;

/**
 * Thrown when a resource name is already taken.
 */
public class ResourceExistsException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public ResourceExistsException(String message) {
        super(message);
    }
}
