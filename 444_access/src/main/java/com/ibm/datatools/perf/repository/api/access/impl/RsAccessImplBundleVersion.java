package com.ibm.datatools.perf.repository.api.access.impl;

/**
 * Defines version information for the implementation bundle of access services.
 */
public interface RsAccessImplBundleVersion {

    /** The implementation version level */
    public static final int level = 3041;

    public static final int version = 5;
    public static final int release = 0;
    public static final int modification = 0;
    public static final int fixpack = 0;
    public static final int interimFix = 0;

}
