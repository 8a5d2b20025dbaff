// Stand-in for com.ibm.tivoli.remoteaccess.Credentials of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * Target host, user and password of a connection.
 */
public class Credentials {

    private final String host;
    private final String user;
    private final byte[] password;

    public Credentials(String host, String user, byte[] password) {
        this.host = host;
        this.user = user;
        this.password = password != null ? password.clone() : new byte[0];
    }

    public String getHost() {
        return host;
    }

    public String getUser() {
        return user;
    }

    public byte[] getPassword() {
        return password.clone();
    }
}
