/*
 * Stand-in for the access-control server's decision type, which can't be had here: only what
 * QuavoVelView and the stand-in module call.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules;

/**
 * The decision of an access-control module, such as "Permit" or "Deny".
 */
public class ACDecision {
    private final String decision;

    public ACDecision(String decision) {
        this.decision = decision;
    }

    public String getDecisionString() {
        return decision;
    }
}
