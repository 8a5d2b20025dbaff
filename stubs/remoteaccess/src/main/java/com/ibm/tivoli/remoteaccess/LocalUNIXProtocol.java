// Stand-in for com.ibm.tivoli.remoteaccess.LocalUNIXProtocol of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * A session with this machine, when the target is this machine and it is not Windows: commands run
 * in a local shell ({@code /bin/sh}) as the user of this program.
 */
public class LocalUNIXProtocol extends UNIXProtocol {

    private Process shell = null;

    public LocalUNIXProtocol(Credentials credentials) {
        super(credentials);
    }

    @Override
    protected ShellStreams openShell() throws ConnectException {
        if (System.getProperty("os.name", "").toLowerCase().startsWith("windows")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            throw new ConnectException(NOT_APPLICABLE + " This machine is no UNIX system."); //$NON-NLS-1$
        }
        if (!isLocalHost(credentials.getHost())) {
            throw new ConnectException(NOT_APPLICABLE + " " + credentials.getHost() + " is not this machine."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        try {
            shell = new ProcessBuilder("/bin/sh").start(); //$NON-NLS-1$
        } catch (IOException e) {
            ConnectException ex = new ConnectException("Cannot start a local shell: " + e.getMessage()); //$NON-NLS-1$
            ex.initCause(e);
            throw ex;
        }
        return new ShellStreams(shell.getOutputStream(), shell.getInputStream(), shell.getErrorStream());
    }

    @Override
    protected boolean isShellOpen() {
        return shell != null && shell.isAlive();
    }

    @Override
    protected void closeShell() {
        if (shell != null) {
            shell.destroy();
            shell = null;
        }
    }

    static boolean isLocalHost(String host) throws ConnectException {
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (UnknownHostException e) {
            throw new ConnectException("Unknown host: " + host); //$NON-NLS-1$
        } catch (SocketException e) {
            return false;
        }
    }
}
