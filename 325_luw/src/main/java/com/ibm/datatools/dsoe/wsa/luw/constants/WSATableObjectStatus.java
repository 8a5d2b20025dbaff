package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * This class defines an enumeration type of status for table objects, including table, index and
 * column
 * 
 * 
 */
public enum WSATableObjectStatus {
    /**
     * represents objects which has Missing statistics
     */
    MISSING,

    /**
     * represents objects which does not have rows
     */
    NOROW,
    
    /**
     * represents objects which has Obsolete statistics
     */
    OBSOLETE,
    
    /**
     * represents objects which has Conflicting statistics
     */
    CONFLICTING,
    
    /**
     * represents objects missing extended statistics
     */
    MISSING_EXTENDED_STATS,
    
    /**
     * represents objects which hasn't any status
     */
    OK,
    
    /**
     * represents objects which have statistics available
     */
    AVAILABLE
}
