/*
 * Keeps a debug flag that is read once from the rbe.debug system property and can be switched at
 * run time.
 */
package com.ibm.datatools.aqt.aeg;

public class Debug {
    private static final String COPYRIGHT = CopyRight.MESSAGE;
    private static final String RBE_DEBUG = "rbe.debug";

    /**
     * Null means the property has not been read yet; setDebug overwrites both the property and
     * this cache, so the two stay in step.
     */
    private static Boolean cDebug = null;

    public static boolean isDebug() {
        if (cDebug == null) {
            cDebug = Boolean.getBoolean(RBE_DEBUG);
        }
        return cDebug;
    }

    public static void setDebug(boolean pDebug) {
        System.setProperty(RBE_DEBUG, Boolean.toString(pDebug));
        cDebug = pDebug;
    }
}
