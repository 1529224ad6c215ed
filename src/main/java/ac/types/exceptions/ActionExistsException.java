package ac.types.exceptions;

/**
 * Thrown when an action name is already taken.
 */
public class ActionExistsException extends Exception {

    /**
     * Thrown by addAction. Reading a file turns it into ActionElementException.
     */
    public ActionExistsException(String message) {
        super(message);
    }
}
