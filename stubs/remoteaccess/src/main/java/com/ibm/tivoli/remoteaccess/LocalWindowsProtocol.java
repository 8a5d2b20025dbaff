// Stand-in for com.ibm.tivoli.remoteaccess.LocalWindowsProtocol of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

/**
 * The protocol for this machine when it is Windows. This replacement has none: a session never
 * begins.
 */
public class LocalWindowsProtocol extends BaseProtocol {

    public LocalWindowsProtocol(Credentials credentials) {
        super(credentials);
    }

    @Override
    public void beginSession() throws ConnectException {
        throw new ConnectException(WindowsProtocol.NOT_SUPPORTED);
    }

    @Override
    public void endSession() {
    }

    @Override
    public boolean inSession() {
        return false;
    }

    @Override
    public RemoteOS getOS() throws ConnectException {
        throw new ConnectException(WindowsProtocol.NOT_SUPPORTED);
    }

    @Override
    public String getRemoteCharset() throws ConnectException {
        throw new ConnectException(WindowsProtocol.NOT_SUPPORTED);
    }

    @Override
    public void setConversionCharset(String charsetName) throws UnsupportedEncodingException {
        throw new UnsupportedEncodingException(WindowsProtocol.NOT_SUPPORTED);
    }

    @Override
    public void killProcess(ProcessInfo process, boolean force) throws IOException {
        throw new ConnectException(WindowsProtocol.NOT_SUPPORTED);
    }
}
