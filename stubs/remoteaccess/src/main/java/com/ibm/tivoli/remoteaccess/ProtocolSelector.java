// Stand-in for com.ibm.tivoli.remoteaccess.ProtocolSelector of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries protocols in turn until one begins a session with the target.
 */
public class ProtocolSelector {

    private final List<Exception> exceptions = new ArrayList<Exception>();

    /**
     * @param types the protocols to try, in order
     * @return the first protocol whose session began (in session), or null when none did; then
     *         {@link #getExceptions()} tells why, one exception a protocol tried
     */
    public RemoteAccess connect(ProtocolType[] types, Credentials credentials) {
        exceptions.clear();
        for (ProtocolType type : types) {
            RemoteAccess protocol = create(type, credentials);
            try {
                protocol.beginSession();
                return protocol;
            } catch (Exception e) {
                exceptions.add(e.getMessage() != null ? e : new Exception(e.toString(), e));
            }
        }
        return null;
    }

    /**
     * @return why the protocols tried by the last {@link #connect(ProtocolType[], Credentials)} failed
     */
    public Exception[] getExceptions() {
        return exceptions.toArray(new Exception[exceptions.size()]);
    }

    private static RemoteAccess create(ProtocolType type, Credentials credentials) {
        switch (type) {
        case LocalWindowsProtocol:
            return new LocalWindowsProtocol(credentials);
        case LocalUNIXProtocol:
            return new LocalUNIXProtocol(credentials);
        case SSHProtocol:
            return new SSHProtocol(credentials);
        default:
            return new WindowsProtocol(credentials);
        }
    }
}
