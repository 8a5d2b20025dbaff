// Stand-in for the operating system description that RemoteAccess.getOS() gives in the remote access
// library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.util.Locale;

/**
 * The operating system of a target, read from the name its shell reports ({@code uname -s}) or, for
 * a Windows protocol, from the protocol itself.
 */
public class RemoteOS {

    private final String name;
    private final boolean unixShell;

    /**
     * @param name the system name, e.g. Linux, AIX, CYGWIN_NT-10.0, Windows_NT
     * @param unixShell true when commands reach the target through a UNIX shell
     */
    public RemoteOS(String name, boolean unixShell) {
        this.name = name != null ? name.trim() : ""; //$NON-NLS-1$
        this.unixShell = unixShell;
    }

    public boolean isCYGWIN() {
        return name.toUpperCase(Locale.ROOT).startsWith("CYGWIN"); //$NON-NLS-1$
    }

    /** MKS Toolkit shells report the Windows kernel name. */
    public boolean isMKS() {
        return unixShell && name.equalsIgnoreCase("Windows_NT"); //$NON-NLS-1$
    }

    public boolean isWindows() {
        String upper = name.toUpperCase(Locale.ROOT);
        return isCYGWIN() || upper.startsWith("WINDOWS") || upper.startsWith("MINGW") || upper.startsWith("MSYS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    public boolean isLinux() {
        return name.equalsIgnoreCase("Linux"); //$NON-NLS-1$
    }

    public boolean isUNIX() {
        return unixShell;
    }

    @Override
    public String toString() {
        return name;
    }
}
