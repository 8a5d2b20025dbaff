package com.ibm.datatools.perf.repository.api.access;

/**
 * Version constants of the repository access bundle.
 * 
 */
public interface RsAccessBundleVersion
{
    /**
     * The bundle level.
     */
    int level = 3041;
    /**
     * The bundle version.
     */
    int version = 5;
    /**
     * The bundle release.
     */
    int release = 0;
    /**
     * The bundle modification.
     */
    int modification = 0;
    /**
     * The bundle fixpack.
     */
    int fixpack = 0;

    /**
     * The interim fix number.
     */
    int interimFix = 0;
}
