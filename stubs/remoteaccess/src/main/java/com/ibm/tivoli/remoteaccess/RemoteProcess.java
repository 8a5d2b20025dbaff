// Stand-in for com.ibm.tivoli.remoteaccess.RemoteProcess of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * A program started on the target that keeps running.
 */
public abstract class RemoteProcess {

    public abstract void destroy();
}
