/*
 * Shared constant values for routine settings: WLM environment names, SQL data-access levels, and
 * security options given both as int codes and as strings.
 */
package com.ibm.datatools.routines.preferences;

/**
 * Preference-related constants
 * 
 *
 */
public interface RoutinePreferencesConstants {

    public  static final String WLMENV1  = "WLMENV1";
    public  static final String WLMENVJU = "WLMENVJU";
    public  static final String WLMENVJ  = "WLMENVJ";
  
    public  static final String PROC_CONTAINS_SQL    = "CONTAINS SQL";
    public  static final String PROC_MODIFIES_SQL_DATA  = "MODIFIES SQL DATA";
    public  static final String PROC_NO_SQL          = "NO SQL";          
    public  static final String PROC_READS_SQL_DATA    = "READS SQL DATA";

    /**
     * The int codes 0, 1 and 2 match PROC_DB2, PROC_USER and PROC_DEFINER in that order.
     */
    public  static final int DB2       = 0;
    public  static final int USER      = 1; 
    public  static final int DEFINER   = 2;
    public  static final String PROC_DB2     = "DB2";
    public  static final String PROC_USER    = "USER"; 
    public  static final String PROC_DEFINER = "DEFINER";
    
}
