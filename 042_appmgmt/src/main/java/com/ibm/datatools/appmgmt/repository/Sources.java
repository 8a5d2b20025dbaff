package com.ibm.datatools.appmgmt.repository;

/**
 * Constants used by the metadata loader.
 */
public interface Sources {
	
    // key for metadata from the client optimizer
    public static String ProfilerMetadataSource = "ClientOptimizer";

    // identifies metadata from the pureQuery API
    public static String PureQuerySourceKey = "pureQueryAPI";

    // valid database statement type keys
    public static char TYPE_SQL = 'S';
    /**
     * Single-character statement type codes: 'S' for SQL, and this one for a type that is not
     * known.
     */
    public static char TYPE_UNKNOWN = 'U';

}
