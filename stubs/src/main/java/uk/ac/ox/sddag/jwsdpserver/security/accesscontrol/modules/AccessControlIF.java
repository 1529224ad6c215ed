/*
 * Stand-in for the access-control server's module interface, which can't be had here: only the
 * members that QuavoVelView calls.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules;

import java.security.cert.X509Certificate;
import java.util.Properties;

import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions.AccessControlIFException;

/**
 * An access-control module: configured once from properties, then asked for decisions.
 */
public interface AccessControlIF {

    void create(Properties prop) throws AccessControlIFException;

    void destroy();

    ACDecision getAccessControlDecision(String user, String action, String resource)
            throws AccessControlIFException;

    /**
     * Decides for the subject of the certificate; QuavoVelView passes null for x.
     */
    ACDecision getAccessControlDecision(X509Certificate userCert, String action, String resource, Object x)
            throws AccessControlIFException;
}
