// Stand-in for com.ibm.tivoli.remoteaccess.WindowsRemoteProcess of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * A program started on a Windows target by {@link WindowsProtocol#exec(String, boolean)}.
 */
public abstract class WindowsRemoteProcess extends RemoteProcess {

    public abstract int getPid();
}
