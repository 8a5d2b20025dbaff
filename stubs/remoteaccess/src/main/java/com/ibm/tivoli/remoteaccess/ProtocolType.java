// Stand-in for com.ibm.tivoli.remoteaccess.ProtocolType of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * The ways of reaching a target that a {@link ProtocolSelector} can try.
 */
public enum ProtocolType {
    LocalWindowsProtocol,
    LocalUNIXProtocol,
    SSHProtocol,
    WindowsProtocol
}
