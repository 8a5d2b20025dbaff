// Stand-in for com.ibm.tivoli.remoteaccess.RemoteAccessAuthException of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * The target refused the user or password.
 */
public class RemoteAccessAuthException extends Exception {

    private static final long serialVersionUID = 1L;

    public RemoteAccessAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
