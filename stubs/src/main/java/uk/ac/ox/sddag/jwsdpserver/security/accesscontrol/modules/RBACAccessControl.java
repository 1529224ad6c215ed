/*
 * Stand-in for the access-control server's modules, which can't be had here: it decides
 * requests with the project's own RBAC model, from a policy file saved by DravaVo.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules;

import ac.rbac.RBACH_SMER;
import ac.types.ACBaseTypes;
import ac.types.Action;
import ac.types.Request;
import ac.types.Resource;
import ac.types.User;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions.AccessControlIFException;

/**
 * An access-control module over an RBAC policy. The property ac.rbac.policy names the policy
 * file, resolved against plugin.ac.dir.
 */
public class RBACAccessControl implements AccessControlIF {
    private RBACH_SMER rbach;

    public void create(Properties prop) throws AccessControlIFException {
        File policy = new File(prop.getProperty("plugin.ac.dir", ""), prop.getProperty("ac.rbac.policy", ""));
        try {
            rbach = new RBACH_SMER(policy);
        } catch (Exception ex) {
            throw new AccessControlIFException("Cannot read the policy " + policy + ": " + ex);
        }
    }

    public void destroy() {
        rbach = null;
    }

    public ACDecision getAccessControlDecision(String user, String action, String resource)
            throws AccessControlIFException {
        if (rbach == null) {
            throw new AccessControlIFException("No policy loaded");
        }
        Request request = new Request(new User(user), new Action(action), new Resource(resource));
        return new ACDecision(rbach.evalRBAC(request) == ACBaseTypes.EvalRes.PERMIT ? "Permit" : "Deny");
    }

    /**
     * Decides for the CN of the certificate's subject.
     */
    public ACDecision getAccessControlDecision(X509Certificate userCert, String action, String resource, Object x)
            throws AccessControlIFException {
        try {
            for (Rdn rdn : new LdapName(userCert.getSubjectX500Principal().getName()).getRdns()) {
                if (rdn.getType().equalsIgnoreCase("CN")) {
                    return getAccessControlDecision(rdn.getValue().toString(), action, resource);
                }
            }
        } catch (InvalidNameException ex) {
            throw new AccessControlIFException(ex.getMessage());
        }
        throw new AccessControlIFException("No CN in " + userCert.getSubjectX500Principal());
    }
}
