// Stand-in for com.ibm.tivoli.remoteaccess.ProcessInfo of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * One process running on the target.
 */
public class ProcessInfo {

    private final int id;
    private final int parentId;
    private final String programName;

    public ProcessInfo(int id, int parentId, String programName) {
        this.id = id;
        this.parentId = parentId;
        this.programName = programName;
    }

    public int getID() {
        return id;
    }

    public int getParentID() {
        return parentId;
    }

    public String getProgramName() {
        return programName;
    }
}
