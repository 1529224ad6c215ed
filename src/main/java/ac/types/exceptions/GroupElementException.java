package ac.types.exceptions;

/**
 * Thrown when a container section of a policy file holds an element of another kind.
 */
public class GroupElementException extends Exception {

    /**
     * The message names the section tag and the unexpected child tag.
     */
    public GroupElementException(String message) {
        super(message);
    }
}
