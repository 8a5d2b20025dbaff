// Stand-in for com.ibm.tivoli.remoteaccess.ProgramOutput of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

/**
 * What one command run on the target gave back.
 */
public class ProgramOutput {

    private final String commandLine;
    private final int returnCode;
    private final String stdout;
    private final String stderr;
    private final boolean timeoutExpired;

    public ProgramOutput(String commandLine, int returnCode, String stdout, String stderr, boolean timeoutExpired) {
        this.commandLine = commandLine;
        this.returnCode = returnCode;
        this.stdout = stdout;
        this.stderr = stderr;
        this.timeoutExpired = timeoutExpired;
    }

    public String getCommandLine() {
        return commandLine;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getStdout() {
        return stdout;
    }

    public String getStderr() {
        return stderr;
    }

    public boolean isTimeoutExpired() {
        return timeoutExpired;
    }
}
