package com.ibm.pdq.cmx.internal.controller;

public interface Constants
{
	
	//processor name for data service processor 
	String PROCESSOR_NAME = "ClientPropertyProcessor";	
	/**
	 * Sent with PROCESSOR_NAME when connecting; lookups send the version actually negotiated with
	 * the server.
	 */
	int PROCESSOR_VERSION = 3;
	// message types
	String LOOKUP_REQUEST="1";
	/**
	 * Message types are sent as strings, not ints.
	 */
	String REGISTER_REQUEST="2";
	// monitor property names
	// -- config properties
	String MONITOR_SERVER = "monitorServerName";
	String MONITOR_PORT = "monitorPort";
	String MONITOR_LEVEL = "monitorLevel";
	String MONITOR_ENABLED = "monitorEnabled";
	String MONITOR_INTERVAL = "monitorCollectionInterval";
	String MONITOR_ID_REQUIRED = "monitorIdRequired";
	String MONITOR_SUPPORTED_KEY_TYPES = "supportedKeyTypes";
	//-- client mask properties
	String CLIENT_USER_MASK = "clientUserMask";
	String CLIENT_HOST_NAME_MASK = "clientHostnameMask";
	/**
	 * The property key has no "client" prefix, unlike the other three mask keys.
	 */
	String CLIENT_APPLICATION_NAME_MASK = "applicationNameMask";
	String CLIENT_ACCOUNTING_INFORMATION_MASK = "clientAccountingInformationMask";
	//-- values
	int ENABLED_NOT_SET = 0;
	/**
	 * Three-state flag: 0 means no value was given, so a caller can tell "not set" from "no".
	 */
	int ENABLED_YES = 1;
	int ENABLED_NO = 2;
	
	//-- multicast markers
	String CLIENT_MARKER  = "multicastclient";
	String SERVER_MARKER = "multicastserver"; 
	// look up result values constants
	int LOOKUP_KEY_NO_MATCH = 0;
	/**
	 * Lookup result codes; 0 means the data source matched nothing.
	 */
	int LOOKUP_KEY_LOGICAL_NAME = 1 ; 
	int LOOKUP_KEY_DB_THREE_PART = 2 ;
	int LOOKUP_KEY_DB_LOCATION = 3; 
	
	// controller poll interval
	String CLIENT_POLLING_INTERVAL = "clientPollingInterval";
	
	// pull data constants
	int PULL_DATA_JCC_GATEWAY_INFO = 3000;  

	// statmentid hash key setting constants
	int STATEMENT_KEY_SQL_HASH = 0;
	/**
	 * Choices for how a statement id is keyed.
	 */
	int STATEMENT_KEY_MONITORID = 1;
	int STATEMENT_KEY_STATICID = 2;
	int STATEMENT_KEY_KEYLESS = 3;
}
