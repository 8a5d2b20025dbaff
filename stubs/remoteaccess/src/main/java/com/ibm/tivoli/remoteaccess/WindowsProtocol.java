// Stand-in for com.ibm.tivoli.remoteaccess.WindowsProtocol of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

/**
 * The native Windows protocol. This replacement has none: a session never begins, and every
 * command answers that the protocol is not supported. Windows targets are reached through SSH.
 */
public class WindowsProtocol extends BaseProtocol {

    static final String NOT_SUPPORTED = NOT_APPLICABLE + " The native Windows protocol is not supported; reach Windows targets through SSH."; //$NON-NLS-1$

    public WindowsProtocol(Credentials credentials) {
        super(credentials);
    }

    @Override
    public void beginSession() throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    @Override
    public void endSession() {
    }

    @Override
    public boolean inSession() {
        // Stays false even after beginSession, which here always throws; the library's protocol
        // reports an open session once one has begun.
        return false;
    }

    @Override
    public RemoteOS getOS() throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    @Override
    public String getRemoteCharset() throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    @Override
    public void setConversionCharset(String charsetName) throws UnsupportedEncodingException {
        // Any charset name is refused here, even one the JVM supports such as UTF-8.
        throw new UnsupportedEncodingException(NOT_SUPPORTED);
    }

    @Override
    public void killProcess(ProcessInfo process, boolean force) throws IOException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public ProgramOutput run(String command, String workingDirectory, int timeout, boolean hidden, boolean interactive) throws ConnectException, FileNotFoundException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public RemoteProcess exec(String command, boolean interactive) throws ConnectException, FileNotFoundException, RemoteAccessAuthException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public void setEnv(String name, String value) throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public ProcessInfo[] getProcessInfo() throws IOException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public String getRegistryKeyString(String key) throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public String[] listRegistrySubkeys(String key) throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }

    public String[] listRegistryValueNames(String key) throws ConnectException {
        throw new ConnectException(NOT_SUPPORTED);
    }
}
