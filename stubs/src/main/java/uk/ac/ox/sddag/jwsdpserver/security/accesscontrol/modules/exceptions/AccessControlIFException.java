/*
 * Stand-in for the access-control server's module exception, which can't be had here.
 */
package uk.ac.ox.sddag.jwsdpserver.security.accesscontrol.modules.exceptions;

/**
 * Thrown when an access-control module cannot be created or cannot decide a request.
 */
public class AccessControlIFException extends Exception {

    public AccessControlIFException(String message) {
        super(message);
    }
}
