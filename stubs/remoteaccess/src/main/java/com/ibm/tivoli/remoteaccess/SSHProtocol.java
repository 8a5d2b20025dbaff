// Stand-in for com.ibm.tivoli.remoteaccess.SSHProtocol of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.io.IOException;
import java.net.ConnectException;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.channel.ChannelShell;
import org.apache.sshd.client.keyverifier.AcceptAllServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;

/**
 * A session with a target over SSH (Apache MINA sshd client), logging in with the user's password
 * and running commands in one shell. The port is 22 unless the system property
 * {@value #PORT_PROPERTY} names another.
 */
public class SSHProtocol extends UNIXProtocol {

    public static final String PORT_PROPERTY = "remoteaccess.ssh.port"; //$NON-NLS-1$

    private static final long CONNECT_TIMEOUT_MS = 30000;

    private SshClient client = null;
    private ClientSession session = null;
    private ChannelShell channel = null;

    public SSHProtocol(Credentials credentials) {
        super(credentials);
    }

    @Override
    protected ShellStreams openShell() throws ConnectException, RemoteAccessAuthException {
        String host = credentials.getHost();
        int port = Integer.getInteger(PORT_PROPERTY, 22).intValue();
        client = SshClient.setUpDefaultClient();
        client.setServerKeyVerifier(AcceptAllServerKeyVerifier.INSTANCE);
        client.start();
        try {
            session = client.connect(credentials.getUser(), host, port).verify(CONNECT_TIMEOUT_MS).getSession();
        } catch (IOException e) {
            closeShell();
            throw connectError("Cannot reach " + host + ":" + port + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        session.addPasswordIdentity(new String(credentials.getPassword()));
        try {
            session.auth().verify(CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            closeShell();
            throw new RemoteAccessAuthException("User " + credentials.getUser() + " could not log in to " + host + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        try {
            channel = session.createShellChannel();
            // no terminal: the shell then neither echoes the commands nor changes line ends
            channel.setUsePty(false);
            channel.open().verify(CONNECT_TIMEOUT_MS);
            return new ShellStreams(channel.getInvertedIn(), channel.getInvertedOut(), channel.getInvertedErr());
        } catch (IOException e) {
            closeShell();
            throw connectError("Cannot start a shell on " + host + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    @Override
    protected boolean isShellOpen() {
        return channel != null && channel.isOpen() && !channel.isClosing();
    }

    @Override
    protected void closeShell() {
        try {
            if (channel != null) {
                channel.close(false);
            }
            if (session != null) {
                session.close(false);
            }
        } finally {
            if (client != null) {
                client.stop();
            }
            channel = null;
            session = null;
            client = null;
        }
    }

    private static ConnectException connectError(String message, Throwable cause) {
        ConnectException ex = new ConnectException(message);
        ex.initCause(cause);
        return ex;
    }
}
