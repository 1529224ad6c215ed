package ac.types.exceptions;

/**
 * Thrown when a resource element of a policy file has no name or repeats one.
 */
public class ResourceElementException extends Exception {

    /**
     * Carries only a message; no cause or other detail is kept.
     */
    public ResourceElementException(String message) {
        super(message);
    }
}
