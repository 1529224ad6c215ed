package ac.types.exceptions;

/**
 * Thrown when no SMER constraint has the given name.
 */
public class NoSuchSmerException extends Exception {

    /**
     * Thrown by SMERS.getSMER; removeSMER ignores unknown names instead.
     */
    public NoSuchSmerException(String message) {
        super(message);
    }
}
