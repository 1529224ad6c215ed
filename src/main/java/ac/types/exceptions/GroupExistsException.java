package ac.types.exceptions;

/**
 * Thrown when a container section appears twice in a policy file.
 */
public class GroupExistsException extends Exception {

    /**
     * Only the kind is compared, so a second <users> section triggers it.
     */
    public GroupExistsException(String message) {
        super(message);
    }
}
