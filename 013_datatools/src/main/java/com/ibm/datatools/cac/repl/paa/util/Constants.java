/*
 * Shared constants for building and reading agent messages: text keys, type tags for body
 * elements, the response header size, message ids and feature codes, and dividers and splitting
 * patterns for printed message text. HEADER_REG_EXPR is an alternation that matches either the
 * literal "-> msgType = " or any one character followed by " msgLen = ".
 */
package com.ibm.datatools.cac.repl.paa.util;

public class Constants {
	
	/**
	 * Plain text keys; the text of CONT matches the name of the continueOnError flag that
	 * AgentRequest carries.
	 */
	public static final String TEST = "test"; //$NON-NLS-1$
	public static final String MESSAGE = "message"; //$NON-NLS-1$
	public static final String ELEMENT = "element"; //$NON-NLS-1$
	public static final String EXPECTED = "expected"; //$NON-NLS-1$
	public static final String REPEAT = "repeat"; //$NON-NLS-1$
	public static final String ID = ""; //$NON-NLS-1$
	public static final String TYPE = "type"; //$NON-NLS-1$
	public static final String CONT = "continueOnError"; //$NON-NLS-1$
	public static final String VALUE = "value"; //$NON-NLS-1$
	public static final String COUNT = "count"; //$NON-NLS-1$
	/**
	 * Type tags for AgentRequestBodyElement; AgentRequest1004 tags its rotation value with INT.
	 */
	public static final String INT = "INT"; //$NON-NLS-1$
	public static final String SHORT = "SHORT"; //$NON-NLS-1$
	public static final String BYTE = "BYTE"; //$NON-NLS-1$
	public static final String CHAR = "CHAR"; //$NON-NLS-1$
	public static final String BYTE_A = "BYTE_A"; //$NON-NLS-1$
	public static final String LONG = "LONG"; //$NON-NLS-1$
	public static final String STRING = "STRING"; //$NON-NLS-1$
	public static final String MSG = "MSG"; //$NON-NLS-1$
	
	/**
	 * Byte length of a response header, which AgentRequestDispatcher.receiveResponse reads as
	 * three 4-byte ints, the last giving the body length.
	 */
	public static final int HEADER_SIZE = 12;

	//Agent Ids
	public static final int AGENT_ID = 0x2000f;
	public static final int AGENT_SUCCESS = 0;
	
	public static final int MESSAGE_FORMAT = 1;
	
	//Constants used
	public static final int STARTUP_AGENT_MSG_ID = 1001;
	/**
	 * The same id that AgentRequest1004 passes to its superclass.
	 */
	public static final int CONNECT_TO_DB_MSG_ID = 1004;

	public static final String REQUEST_DIVIDER = "================================================"; //$NON-NLS-1$
	public static final String INTERNAL_REQUEST_DIVIDER = "===============Server Message===================";  //$NON-NLS-1$
	
	//Regular Expressions
	public static final String HEADER_REG_EXPR = "(-> msgType = )|(. msgLen = )"; //$NON-NLS-1$
	/**
	 * Matches one or more spaces, for splitting text on runs of blanks.
	 */
	public static final String BODY_REG_EXPR = "[ ]+"; //$NON-NLS-1$
	
	/**
	 * Where an id has a _TGT counterpart, the two differ by exactly 1000, as with 2904/3904 and
	 * 2955/3955.
	 */
	public static final int MSG_GET_FEATURES = 1010;
	public static final int MSG_GET_VERSION = 1013;
	/**
	 * The feature numbers 1 to 6 are distinct, and the all-features code takes 0, apart from them.
	 */
	public static final int CLASSIC_FEATURE_DISCOVERY_GROUP = 13;
	public static final int CLASSIC_FEATURE_DISCOVERY_ALL_FEATURES = 0;
	public static final int IMS_SOURCE_SERVER_FEATURE = 1;
	public static final int IMS_TARGET_SERVER_FEATURE = 2;
	public static final int CDC_IMS_SOURCE_SERVER_FEATURE = 3;
	public static final int VSAM_SOURCE_SERVER_FEATURE = 4;
	public static final int VSAM_TARGET_SERVER_FEATURE = 5;
	public static final int CDC_VSAM_SOURCE_SERVER_FEATURE = 6;
	public static final int MSG_GET_OBJECTS = 1919;
	public static final int MSG_GET_VSAM_DSN_ATTR = 1941;
	public static final int MSG_ADD_SUB = 2902;
	public static final int MSG_UPDATE_SUB = 2904;
	public static final int MSG_ADD_RO = 2905;
	public static final int MSG_ADD_RM = 2907;
	public static final int MSG_START_DESCR = 2924;
	public static final int MSG_UPDATE_APPLY_LATENCY_THRESHOLDS = 2954;
	public static final int MSG_UPDATE_RM = 2955;
	public static final int MSG_GET_APPLY_LATENCY_THRESHOLDS = 2961;
	public static final int MSG_GET_RO_TGT = 3917;
	public static final int MSG_GET_RM_TGT = 3919;
	public static final int MSG_GET_SUB_TGT = 3921;
	public static final int MSG_UPDATE_RM_TGT = 3955;
	public static final int MSG_UPDATE_SUB_TGT = 3904;
	
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$


}
