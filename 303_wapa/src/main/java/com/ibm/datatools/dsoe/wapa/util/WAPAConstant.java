/*
 * Shared constants: WAPA_ID tags the trace events written by WAPATraceLogger, and the statement
 * status codes rise with severity, from OK at 0 through warning at 4 to exception at 8, with -1 as
 * the unset default.
 */
package com.ibm.datatools.dsoe.wapa.util;

public class WAPAConstant {
    public static final int WAPA_ID = 31;

    public static final int NEW_SESSION = -1;

    ///////////////////////////////////////////////
    //constants for the status of WAPA statement//
    ///////////////////////////////////////////////

    public static final short STATEMENT_STATUS_DEFAULT = -1;
    public static final short STATEMENT_STATUS_EXCEPION = 8;
    public static final short STATEMENT_STATUS_WITH_WARNING = 4;
    public static final short STATEMENT_STATUS_OK = 0;


}
