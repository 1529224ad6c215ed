package ac.types.exceptions;

/**
 * Thrown when a policy file holds a section that is out of place or unknown.
 */
public class GroupStructureInvalidException extends Exception {

    /**
     * Also thrown for a tag without a trailing "s", such as <user>.
     */
    public GroupStructureInvalidException(String message) {
        super(message);
    }
}
