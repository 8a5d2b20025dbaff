/*
 * Holds the string IDs that code passes to OSCMessage when it builds error, warning and
 * recommendation-reason messages. Each constant is an eight-digit string, and no two constants in
 * the class share a value, so each name picks out exactly one message.
 */
package com.ibm.datatools.dsoe.wia.util;

/**
 * Holds only public static final fields, with no state or behaviour, so callers read the constants
 * directly through the class name.
 */
public class WIAMessageID
{
    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them; after a value changes, those classes must be recompiled or they keep the old ID.
     */
    public static final String FAILED_TO_CALL_CMD = "08100101";
    public static final String FAILED_SQLCODE = "08100102";
    public static final String FAILED_TO_GET_CONNECTION = "08100103";
    public static final String FAILED_TO_GET_SQL = "08100104";
    public static final String DB2ADVIS_IS_RUNNING = "08100105";
    public static final String GET_WRONG_SQLCODE = "08100106";
    public static final String INVALID_USER_SCENARIO = "24010205";
    public static final String INVALID_HC_POLICY = "24010209";
    public static final String TOO_LARGE_CLEAN_SPACE = "24010210";
    public static final String TOO_SMALL_REGRESS_TOLERANCE = "24010211"; 
    public static final String NOT_QUALIFY_IMPACT = "24010212";
    public static final String NOT_QUALIFY_SPACE = "24010213";
    public static final String NO_REDUNDANT_INDEXES = "24010214";
    
    public static final String CONNECTION_FAIL = "24010501";   
    
    public static final String SQL_ERROR       = "24010502";
    public static final String DATABASE_ERROR  = "24010503";    
    public static final String WIA_NOT_ENABLE  = "24010601";
    
    public static final String CANNOT_RESUME_SESSION  = "24010701";
    
    public static final String FILE_CANNOT_READ = "24010801";
    /**
     * WIAXMLUtil's double, int and long attribute readers throw with this ID, passing the tokens
     * "Root" and the element's node name, when an attribute value does not parse.
     */
    public static final String INVALID_ATTRIBUTE_IN_XML = "24010802";
    public static final String INVALID_XML = "24010803";
    
    public static final String FILE_CANNOT_SAVE = "24010901"; 
    public static final String CANNOT_SAVE_XML = "24010902"; 
    
    public static final String RUNTIME_INFO_UNAVAILABLE =  "24020209";
    public static final String MISSING_EXPLAIN_INFO =  "24020301";
    
    /**
     * Has a different value from MISSING_EXPLAIN_INFO above, so the two names are not
     * interchangeable even though they differ only by the suffix.
     */
    public static final String MISSING_EXPLAIN_INFO_QIA =  "08020301";
    
    
    public static final String MISSING_PARSE_INFO =  "24020401";
    
    public static final String MISSING_EXISTING_INDEX =  "24020302";
    
    public static final String INVALID_CONFIG_PARA =  "08010202";
    
    /**
     * The LOST_REASON_ values run from 08030101 to 08030106, and the RCMD_REASON_ values run from
     * 08030111 to 08030123. No constant in this class takes 08030107 to 08030110.
     */
    public static final String LOST_REASON_DISK_SPACE = "08030101";
    public static final String LOST_REASON_TABLE_CONSTRAINT = "08030102";
    public static final String LOST_REASON_BENEFIT = "08030103";
    public static final String LOST_REASON_PERFORMANCE_GAIN = "08030104";
    public static final String LOST_REASON_SECOND_RECOMMEND = "08030105"; 
    
    public static final String LOST_REASON_INDEX_CONSTRAIN = "08030106"; 
    /**
     * Shares the 081001 run with the first six constants above; a new ID in that run must avoid
     * 08100101 through 08100109, which this class already assigns.
     */
    public static final String MULTILPLE_SCHEMA = "08100107"; 
    
    public static final String MISSING_SOME_EXPLAIN_TABLE = "08100108";
    
    
    public static final String RCMD_REASON_BASIC_INDEX = "08030111";
    
    public static final String RCMD_REASON_LOCAL_FILTERING = "08030112"; 
    
    public static final String RCMD_REASON_JOIN_PROCESSING = "08030113"; 
    
    public static final String RCMD_REASON_SORT_AVOIDANCE = "08030114"; 
    
    public static final String RCMD_REASON_DB2ADVIS = "08030115"; 
    
    public static final String RCMD_REASON_MCFK_INDEX = "08030116"; 
    
    public static final String RCMD_REASON_SCREENING = "08030117";
    
    public static final String RCMD_REASON_INDEX_ONLY = "08030118";
    
    public static final String RCMD_REASON_ONE_FETCH = "08030119";
    
    public static final String RCMD_REASON_UNIQUE_KEY = "08030120";
    
    public static final String RCMD_REASON_REPLACE_BY_RCMD = "08030121";
    
    public static final String RCMD_REASON_REPLACE_BY_UNIQUE = "08030122";
    
    public static final String RCMD_REASON_REPLACE_BY_DPSI = "08030123";
    
    public static final String WHATIF_CHECK_UNIQUE_WARNING =  "99010524";
    
    
    public static final String WARNING_TITLE =  "99010533";
    
    public static final String KEY_LENGTH_EXCEED =  "08020402";
    
    /**
     * Holds the highest value in the 081001 run, so the next free value in that run is 08100110.
     */
    public static final String INDEX_ALREADY_OPTIMAL="08100109";
}
