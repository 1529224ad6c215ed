package ac.rbac;

import ac.types.exceptions.NoSuchSmerException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The SMER constraints of a model, keyed by name. RBACH_SMER.addSMER checks and adds them.
 */
public class SMERS implements Iterable<SMER> {
    private final Map<String, SMER> smers = new LinkedHashMap<String, SMER>();

    /**
     * Package-private, so outside ac.rbac SMERs enter only through RBACH_SMER.addSMER. A put here
     * replaces any SMER of the same name.
     */
    void add(SMER smer) {
        smers.put(smer.getName(), smer);
    }

    /**
     * A new Vector on every call, so callers may sort it.
     */
    public Vector<String> getSMERNames() {
        return new Vector<String>(smers.keySet());
    }

    public SMER getSMER(String name) throws NoSuchSmerException {
        SMER smer = smers.get(name);
        if (smer == null) {
            throw new NoSuchSmerException("No such SMER: " + name);
        }
        return smer;
    }

    /**
     * An unknown name removes nothing.
     */
    public void removeSMER(String name) {
        smers.remove(name);
    }

    /**
     * Iteration follows insertion order; evalRBAC and writeToFile both rely on it.
     */
    public Iterator<SMER> iterator() {
        return smers.values().iterator();
    }
}
