package ac.types;

/**
 * Types shared by the access-control model.
 */
public class ACBaseTypes {

    /**
     * The outcome of evaluating a request.
     */
    public enum EvalRes { PERMIT, DENY }
}
