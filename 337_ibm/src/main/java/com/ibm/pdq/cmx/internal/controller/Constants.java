/*
 * Shared names and values for the controller code. ControlDataSourceImpl.init looks up the monitor
 * property keys below, taking controller overrides first, then client values, then server
 * defaults. The level negotiated on connect must equal PROCESSOR_VERSION, or controller discovery
 * closes the connection.
 */
package com.ibm.pdq.cmx.internal.controller;

public interface Constants
{
	// Processor Constants    
    public static final String PROCESSOR_NAME 		     		   = "ClientPropertyProcessor";
    public static final int    PROCESSOR_VERSION		 		   = 1;
    
    public static final String LOOKUP_REQUEST 		 		       = "1";
    public static final String REGISTER_REQUEST 		 		   = "2";
    
    // Database DataSource property names    
    public static final String MONITOR_SERVER		 		 = "monitorServerName";
    public static final String MONITOR_PORT			 		 = "monitorPort";
    public static final String MONITOR_LEVEL			 	 = "monitorLevel";
    public static final String MONITOR_ENABLED		 		 = "monitorEnabled";
    public static final String MONITOR_INTERVAL		 		 = "monitorCollectionInterval";
    
    
    /**
     * Three distinct codes, so an unset value (0) is told apart from an explicit no (2).
     */
    public static final int    ENABLED_NOT_SET               = 0;
    public static final int    ENABLED_YES                   = 1;
    public static final int    ENABLED_NO                    = 2;
    
    public static final String CLIENT_MARKER				 = "multicastclient";
    public static final String SERVER_MARKER				 = "multicastserver";    
}
