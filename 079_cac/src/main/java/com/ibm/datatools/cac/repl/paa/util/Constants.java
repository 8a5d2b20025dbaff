/*
 * Holds the shared constants of the utility package: XML tag names, value-type names, fixed
 * message-header values, divider and parsing patterns, numeric message codes, feature codes and
 * three stop-type codes. Every field is static final with a constant initializer, so the value is
 * inlined into each user at compile time, and changing one means recompiling the classes that read
 * it.
 */
package com.ibm.datatools.cac.repl.paa.util;

public class Constants {
	/**
	 * Constant names for the XML tags
	 */
	public static final String TEST = "test";
	public static final String MESSAGE = "message";
	public static final String ELEMENT = "element";
	public static final String EXPECTED = "expected";
	public static final String REPEAT = "repeat";
	public static final String ID = "id";
	public static final String TYPE = "type";
	/**
	 * The tag text is continueOnError although the constant is named CONT, so match tags by value
	 * rather than by constant name.
	 */
	public static final String CONT = "continueOnError";
	public static final String VALUE = "value";
	public static final String COUNT = "count";
	
	/**
	 * Type names are uppercase strings, so they never collide with the lowercase tag names above;
	 * BYTE_A is a separate name from BYTE.
	 */
	public static final String INT = "INT";
	public static final String SHORT = "SHORT";
	public static final String BYTE = "BYTE";
	public static final String CHAR = "CHAR";
	public static final String BYTE_A = "BYTE_A";
	public static final String LONG = "LONG";
	public static final String STRING = "STRING";
	public static final String MSG = "MSG";
	
	/**
	 * Critical fixed values for message structure.
	 */
	public static final int HEADER_SIZE = 12;
	public static final int AGENT_ID = 0x0002000f;
	public static final int AGENT_SUCCESS = 0;
	public static final int MESSAGE_FORMAT = 1;

	/**
	 * Divider placed before each message.
	 */
	public static final String REQUEST_DIVIDER = "================================================";
	
	/**
	 * Optional internal divider 
	 */
	public static final String INTERNAL_REQUEST_DIVIDER = "===============Server Message===================";
	
	/**
	 * An alternation of two label fragments; in the second, the leading dot is unescaped and
	 * matches any single character, so both '. msgLen = ' and ', msgLen = ' match.
	 */
	public static final String HEADER_REG_EXPR = "(-> msgType = )|(. msgLen = )";
	/**
	 * Matches a run of one or more spaces, so several adjacent spaces act as a single separator;
	 * tabs do not match.
	 */
	public static final String BODY_REG_EXPR = "[ ]+";

	/**
	 * Non-MAA message codes
	 */
	public static final int MSG_CONNECT_PAA		= 1001;
	public static final int MSG_DISCONNECT_PAA	= 1002;
	public static final int MSG_SET_LOCALE		= 1003;
	public static final int MSG_CONNECT_DB		= 1004;
	public static final int MSG_DISCONNECT_DB 	= 1005;
	public static final int MSG_GET_FEATURES	= 1010;
	public static final int MSG_GET_VERSION		= 1013;
	/**
	 * Feature codes 1 through 8 are distinct within discovery group 13, and 0 stands for all
	 * features, so a new feature must take a value not already used here.
	 */
	public final static int CLASSIC_FEATURE_DISCOVERY_GROUP = 13;
	public final static int CLASSIC_FEATURE_DISCOVERY_ALL_FEATURES = 0;
	public final static int IMS_SOURCE_SERVER_FEATURE = 1;
	public final static int IMS_TARGET_SERVER_FEATURE = 2;
	public final static int CDC_IMS_SOURCE_SERVER_FEATURE = 3;
	public final static int VSAM_SOURCE_SERVER_FEATURE = 4;
	public final static int VSAM_TARGET_SERVER_FEATURE = 5;
	public final static int CDC_VSAM_SOURCE_SERVER_FEATURE = 6;
	public final static int SCHEDULED_END_SERVER_FEATURE = 7;
	public final static int APPLY_EXIT_SERVER_FEATURE = 8;
	public static final int MSG_GET_OBJECTS		= 1919;
	public static final int MSG_GET_VSAM_DSN_ATTR	= 1941;
	/**
	 * Replication messages
	 */
	public static final int MSG_ADD_SUB = 				2902;
	public static final int MSG_DELETE_SUB = 			2903;
	public static final int MSG_UPDATE_SUB = 			2904;
	public static final int MSG_ADD_RO = 				2905;
	public static final int MSG_ADD_RM = 				2907;
	public static final int MSG_DELETE_RM = 			2908;
	public static final int MSG_START_DESCR = 			2924;
	public static final int MSG_UPDATE_APPLY_LATENCY_THRESHOLDS = 2954;
	public static final int MSG_UPDATE_RM = 			2955;
	public static final int MSG_GET_APPLY_LATENCY_THRESHOLDS = 2961;
	/**
	 * Each target-side code is its source counterpart plus 1000: 2903 pairs with 3903 and 2904
	 * with 3904, and likewise 2917/3917, 2919/3919, 2921/3921 and 2955/3955.
	 */
	public static final int MSG_DELETE_SUB_TGT = 		3903;
	public static final int MSG_UPDATE_SUB_TGT = 	3904;
	public static final int MSG_UPDATE_SUB_TGT_APPLYEXIT = 3905;
	public static final int MSG_GET_RO_TGT = 			3917;
	public static final int MSG_GET_RM_TGT = 			3919;
	public static final int MSG_GET_SUB_TGT = 		3921;
	public static final int MSG_GET_SUB_TGT_APPLYEXIT = 3922;
	public static final int MSG_UPDATE_RM_TGT = 	3955;// update RM from tab
	public static final int MSG_GET_SUB_SRC = 		2921;
	public static final int MSG_GET_RO_SRC = 			2917;
	public static final int MSG_GET_RM_SRC = 			2919;
	public static final String EMPTY_STRING = "";
	
	public static final int MSG_GET_DBD_ATTR = 		1939;
	public static final int MSG_GEN_APPLY_PSB = 		3954;
	public static final int MSG_START_REPLICATION = 	2925;
	public static final int MSG_GET_CLASSIC_EVENT = 	1914;
	
	public static final int MESSAAGE_SEGMENT_SIZE = 5; // segment length to use for a single message

	/**
	 * Three distinct codes, 0, 1 and 2; any code added here must differ from all three.
	 */
	public final static int CONTROLLED = 0;
	public final static int IMMEDIATE = 1;
	public final static int SCHEDULEDEND = 2;
}
