// Stand-in for com.ibm.tivoli.remoteaccess.RemoteAccess of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

/**
 * A session with one target: begun, used to run commands, ended.
 */
public abstract class RemoteAccess {

    private String username;

    protected RemoteAccess(String username) {
        this.username = username;
    }

    /**
     * Opens the session.
     * 
     * @throws ConnectException the target can't be reached this way
     * @throws RemoteAccessAuthException the target refused the user or password
     */
    public abstract void beginSession() throws ConnectException, RemoteAccessAuthException;

    public abstract void endSession();

    public abstract boolean inSession();

    public abstract RemoteOS getOS() throws ConnectException;

    /**
     * @return the name of the character set the target's commands write
     * @throws FileNotFoundException the target has no program that tells it
     */
    public abstract String getRemoteCharset() throws ConnectException, FileNotFoundException;

    /**
     * Sets the character set commands are sent and their output read in.
     */
    public abstract void setConversionCharset(String charsetName) throws UnsupportedEncodingException;

    /**
     * Ends a process on the target.
     * 
     * @param force true to end it at once, false to ask it to end
     */
    public abstract void killProcess(ProcessInfo process, boolean force) throws IOException;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
