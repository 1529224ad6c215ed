package ac.types.exceptions;

/**
 * Thrown when an action element of a policy file has no name or repeats one.
 */
public class ActionElementException extends Exception {

    /**
     * Also thrown when reading a file finds a taken action name.
     */
    public ActionElementException(String message) {
        super(message);
    }
}
