package com.ibm.pdq.runtime.internal;

import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.statement.SqlStatementType;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class holds a bunch of common helper functions.
 */

public  class  StaticProfileConstants
{
    //######################## 
    //#
    //#  Conversion Constants
    //#
    //########################
    // Internal constants for Pattern Matching functions
    public static final short isPositionedUpdate__		= 1;
    public static final short isPositionedDelete__		= 2;
    public static final short isPositionedInsert__		= 4;
    public static final short isCaptureOn__            = 5;
    public static final short isCaptureOff__           = 6;
    public static final short isExecutionStatic__		= 7;
    public static final short isExecutionDynamic__		= 8;
    public static final short captureModeError__		= 17;
    public static final short executionModeError__		= 18;
    public static final short isExecutionMixed__		= 20;
    public static final short sqlLiteralSubstitutionNotSet__ = 21;
    public static final short sqlLiteralSubstitutionEnable__ = 22;
    public static final short sqlLiteralSubstitutionDisable__ = 23;

    public final static String HELP 					       = "-help";
    public final static String SERVERNAME                      = "-serverName";
    public final static String PORTNUMBER                      = "-portNumber";
    public final static String JDBCDRIVER                      = "com.ibm.db2.jcc.DB2Driver";

    public static final String CURSOR_NAME_PREFIX                     = "DB_PDQ_SPC";
    public static final String JCC_CURSOR_PREFIX                      = "SQL_CUR";
    public static final int    STACK_TRACE_INDEX = 3;
                           
//Token manipulation constants
    public static final String OPEN_PAREN_TOKEN    = "(";
    public static final String CLOSE_PAREN_TOKEN   = ")";
    public static final String CONTINUATION_TOKEN  = "|";
    public static final String PKG_WITH_NO_MATCH   = "*NO_MATCH_FOUND*";

    
    public final static String VALIDATESCHEMA             = "-validateschema";

    // Default maximum number of SQL statements captured.
    public static final int DEFAULT_SQL_LIMIT = 100;

    
    //Property Names
    public static final String PROPERTY_CAPTURE = "captureMode";
    public static final String PROPERTY_EXECUTION = "executionMode";
    public static final String PROPERTY_ALLOW_DYN_SQL = "allowDynamicSQL";
    public static final String PROPERTY_INPUT_FILENAME = "pureQueryXml";
    public static final String PROPERTY_OUTPUT_FILENAME = "outputPureQueryXml";
    public static final String PROPERTY_TRACE_DEPTH = "stackTraceDepth";    
    public static final String PROPERTY_MAXNONPARM_SQL = "maxNonParmSQL";
    public static final String PROPERTY_STMT_BATCH = "captureStatementBatchSQL";
    public static final String PROPERTY_MAX_STACKTRACES_CAPTURED = "maxStackTracesCaptured";

    public static final String PROPERTY_PACKAGE_PREFIX_EXCLUSIONS = "packagePrefixExclusions";
    public static final String PROPERTY_CAPTUREDONLY = "capturedOnly";
    public static final String PROPERTY_ENABLE_DYN_SQL_REPLACEMENT = "enableDynamicSQLReplacement";
    public static final String PROPERTY_SQL_STMT_LITERAL_SUBSTITUTION = "sqlLiteralSubstitution";
    
    public static final String PROPERTY_TRACE_FILE = "traceFile";
    public static final String PROPERTY_TRACE_LEVEL = "traceLevel";
    public static final String PROPERTY_QUERY_TIMEOUT_IN_SECONDS = "queryTimeoutInSeconds";
    public static final String PROPERTY_MAX_RESULT_ROWS = "maxResultRows";
    public static final String PROPERTY_FINAL_REPOSITORY_PROPERTIES = "finalRepositoryProperties";
    public static final String PROPERTY_PROPERTIES_REFRESH_INTERVAL = "propertiesRefreshInterval";
    public static final String PROPERTY_PROPERTIES_GROUP_ID = "propertiesGroupId";
    public static final String PROPERTY_OUTPUT_XML_REPOSITORY = "outputXmlRepository";
    public static final String PROPERTY_REPOSITORY_REQUIRED = "repositoryRequired";
    

	/**
	 * Group 2 captures the cursor name after WHERE CURRENT OF. Groups 1 and 3 hold the text around
	 * it, including optional double quotes, so the name can be swapped while the rest is kept. The
	 * leading \s+ means the clause must be preceded by whitespace.
	 */
	public static Pattern WCOPat_             = Pattern.compile("\\s+((?i:where)[\\s?\\S?]+(?i:current)[\\s?\\S?]+(?i:of)\\s+[\"]?\\s*)(\\w+)(\\s*[\"]?)");
	public static Pattern InsertValuesPat     = Pattern.compile("^\\s*(?i:insert)\\s+(?i:into)[\\s\\S]+(?=(?i:values))");
	public static Pattern InsertSelectPat     = Pattern.compile("^\\s*(?i:insert)\\s+(?i:into)[\\s\\S]+(?=(?i:select))");
	public static Pattern setCurrentPat 		= Pattern.compile("^\\s*(?i:set)[\\s?\\S?]+(?i:current)[\\s\\S]");
	public static Pattern setPat				= Pattern.compile("^\\s*(?i:set)[\\s\\S]");
    public static Pattern DeclareGlobalTempTablePat = Pattern.compile("^\\s*(?i:declare)[\\s?\\S?]+(?i:global)[\\s\\S]");
	public static Pattern UPDATEPat			= Pattern.compile("^\\s*(?i:update)[\\s\\S]");
	public static Pattern INSERTPat			= Pattern.compile("^\\s*(?i:insert)[\\s\\S]");
	public static Pattern DELETEPat			= Pattern.compile("^\\s*(?i:delete)[\\s\\S]");
	public static Pattern MERGEPat			= Pattern.compile("^\\s*(?i:merge)[\\s\\S]");
	/**
	 * Also accepts the escape forms "{call ...}" and "{? = call ...}", since '{', '?' and '=' are
	 * optional before CALL.
	 */
	public static Pattern CALLPat             = Pattern.compile("^\\s*\\{?\\s*\\??\\s*=?\\s*(?i:call)[\\s\\S]");
	public static Pattern XQUERYPat           = Pattern.compile("^\\s*(?i:xquery)[\\s\\S]");
	/**
	 * The VALUES, SELECT, WITH and BEGIN tests allow a leading '(' as well as whitespace, so
	 * "(select ...) union ..." is classed by its first keyword.
	 */
	public static Pattern VALUESPat			= Pattern.compile("^[\\s(]*(?i:values)[\\s\\S]");
	public static Pattern SELECTPat           = Pattern.compile("^[\\s(]*(?i:select)[\\s\\S]");
	public static Pattern WITHPat             = Pattern.compile("^[\\s(]*(?i:with)[\\s\\S]");
	public static Pattern compoundPat			= Pattern.compile("^[\\s(]*(?i:begin)[\\s\\S]");
	/**
	 * Group 1 is "for update"; group 2 holds " of" only when OF follows, so a null group 2 tells
	 * FOR UPDATE apart from FOR UPDATE OF.
	 */
	public static Pattern forUpdateOfPat      = Pattern.compile("\\s*((?i:for)\\s+(?i:update))(\\s+(?i:of))?"); // Pattern for for update of 
	public static Pattern forFetchOnlyPat     = Pattern.compile("\\s*((?i:for)\\s+(?i:fetch))\\s+(?i:only)");	
	public static Pattern forReadOnlyPat      = Pattern.compile("\\s*((?i:for)\\s+(?i:read))\\s+(?i:only)");
    /**
     * Group 1 is the first run of letters. The lookahead needs whitespace, '+' or '(' after it, so
     * a statement that is a single word with nothing after it does not match.
     */
    public static Pattern keyPat              = Pattern.compile("\\s*(\\p{Alpha}+)(?=[\\s+(])");
	public static Pattern CREATEPat			= Pattern.compile("^\\s*(?i:create)[\\s\\S]");
	public static Pattern DROPPat		        = Pattern.compile("^\\s*(?i:drop)[\\s\\S]");
	public static Pattern ALTERPat			= Pattern.compile("^\\s*(?i:alter)[\\s\\S]");
	public static Pattern GRANTPat			= Pattern.compile("^\\s*(?i:grant)[\\s\\S]");
    public static Pattern REVOKEPat           = Pattern.compile("^\\s*(?i:revoke)[\\s\\S]");
    public static Pattern COMMENTPat          = Pattern.compile("^\\s*(?i:comment)[\\s\\S]");
    public static Pattern RENAMEPat           = Pattern.compile("^\\s*(?i:rename)[\\s\\S]");
    public static Pattern LABELPat            = Pattern.compile("^\\s*(?i:label)[\\s\\S]");
    /**
     * The trailing \s* makes these prefix tests; only the leading keyword is checked, so "commit
     * work" also matches.
     */
    public static Pattern COMMITPat			= Pattern.compile("^\\s*(?i:commit)\\s*");
	public static Pattern ROLLBACKPat		    = Pattern.compile("^\\s*(?i:rollback)\\s*");
	public static Pattern SAVEPOINTPat        = Pattern.compile("^\\s*(?i:savepoint)\\s*");
	public static Pattern  SetCurrentPackagePat = Pattern.compile("^\\s*(?i:set)\\s+(?i:current)\\s+(?i:package)");
    public static Pattern ROWSETPat           = Pattern.compile("\\s+(?i:rowset)");
    public static Pattern withRowsetPositioningPat  = Pattern.compile("\\s*(?i:WITH)\\s+(?i:ROWSET)\\s+(?i:POSITIONING)");
    public static Pattern forRowNOfRowsetPat = Pattern.compile("\\s*FOR\\s+ROW\\s+:H:H\\s+OF\\s+ROWSET");
    public static Pattern scrollPat            = Pattern.compile("([\\s\\S]+\\sSCROLL)");
    public static Pattern asPat                = Pattern.compile("(\\)\\s*(?i:as))\\s+");
    public static Pattern noAsPat                = Pattern.compile("(\\)\\s*(?i:on))\\s*");
    

    public final static String DB2Zos                               = "DB2";
    public final static String DB2Linux                             = "DB2/LINUXX8664";
    public final static String DB2NT                                = "DB2/NT";
    public final static String DB2UNIX                              = "DB2/UNIX64";
    public final static String IDSUNIX                              = "IDS/UNIX64";
    public final static String IDSNT                              = "IDS/NT";
    public final static String databaseProductVersion_db2ForZosStart = "DSN";
    public final static String databaseProductVersion_db2ForLUWStart = "SQL";

    /**
     * Used with matches(), so it tests the whole string; it also matches "".
     */
    public static final Pattern whiteSpacePat           = Pattern.compile("\\s*");

	/**
	 * The parameter.type values
	 */
	public static final short intType               = 33;
	public static final short decimalType           = 34;
	public static final short bigDecimalType        = 35;
	public static final short doubleType            = 36;
	public static final short dateType              = 37;
	public static final short timeType              = 38;
	public static final short timeStampType         = 39;
	public static final short stringType            = 40;
	public static final short nullType              = 41;
    
    //special registers constants
    public static final String SPCL_REG_CURRENT_SCHEMA = "SCHEMA";
    public static final String SPCL_REG_CURRENT_PATH = "PATH";
    public static final String SPCL_REG_CURRENT_SQLID = "SQLID";
    public static final String SPCL_REG_CURRENT_DECFLOAT_ROUNDING_MODE = "DECFLOAT";
    public static final String SPCL_REG_CURRENT_PRECISION = "PRECISION";

    
    public static final short baseFileDefIncrements = 64;
    public static final short baseFileExeIncrements = 65;
	public static final String SPCL_REG_UNTRACKED_UNSAFE_REG= "UNTRACKED_SET";

	public static final String DB2 = "DB2";
	/**
	 * 'T' is a literal, and Z renders the zone as a numeric offset such as -0500.
	 */
	public static final String  dateFormatPattern_           = "yyyy-MM-dd'T'HH:mm:ssZ";

    
    //special register Patterns
     public static final Pattern CURRENTSCHEMAPat       =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:schema)(\\s+|=){1}");
     /**
      * Underscored forms such as CURRENT_SCHEMA need their own patterns because the spaced
      * patterns require whitespace after CURRENT.
      */
     public static final Pattern CURRENT_SCHEMAPat      =Pattern.compile("^\\s*(?i:set)\\s+(?i:current_schema)(\\s+|=){1}");
     public static final Pattern CURRENT_PATHPat        =Pattern.compile("^\\s*(?i:set)\\s+(?i:current_path)(\\s+|=){1}");
     public static final Pattern CURRENTFUNCTIONPATHPat =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+((?i:function)\\s)?+(?i:path)(\\s+|=){1}");
     public static final Pattern CURRENTSQLIDPat        =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:sqlid)(\\s+|=){1}");
     public static final Pattern CURRENT_SQLIDPat       =Pattern.compile("^\\s*(?i:set)\\s+(?i:current_sqlid)(\\s+|=){1}");
     public static final Pattern CURRENTDECFLOATROUNDINGMODEPat =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:decfloat)\\s+(?i:rounding)\\s+(?i:mode)(\\s+|=){1}");
     public static final Pattern CURRENTPRECISIONPat    =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:precision)(\\s+|=){1}");
     public static final Pattern CURRENT_PRECISIONPat   =Pattern.compile("^\\s*(?i:set)\\s+(?i:current_precision)(\\s+|=){1}");
     public static final Pattern CURRENTPACKAGEPATHPat  =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:package)\\s+(?i:path)(\\s+|=){1}");
     public static final Pattern CURRENTPACKAGESETPat  = Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:packageset)(\\s+|=){1}");
     public static final Pattern CURRENT_PACKAGESETPat  =Pattern.compile("^\\s*(?i:set)\\s+(?i:current_packageset)(\\s+|=){1}");
     public static final Pattern CURRENTCLIENT_ACCTNGPat  =Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:client_acctng)(\\s+|=){1}");
     public static final Pattern CURRENTCLIENT_APPLNAMEPat  = Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:client_applname)(\\s+|=){1}");
     public static final Pattern CURRENTCLIENT_USERIDPat = Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:client_userid)(\\s+|=){1}");	
     public static final Pattern CURRENTCLIENT_WRKSTNNAMEPat = Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:client_wrkstnname)(\\s+|=){1}");
     public static final Pattern CURRENTDEBUG_MODEPat   = Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:debug)\\s+(?i:mode)(\\s+|=){1}");
     public static final Pattern CURRENTDEGREEPat       = Pattern.compile("^\\s*(?i:set)\\s+((?i:current)\\s)?+(?i:degree)(\\s+|=){1}");
     //Patterns for special register functions
     public static final Pattern SETDBPACKAGEPATHPat  = Pattern.compile("^\\s*(setDB2CurrentPackagePath)");
     public static final Pattern SETDBPACKAGESETPat  = Pattern.compile("^\\s*(setDB2CurrentPackageSet)");   
     public static final Pattern SETDBCLIENT_ACCTNGPat  = Pattern.compile("^\\s*(setDB2ClientAccountingInformation)");
     public static final Pattern SETDBCLIENT_APPLNAMEPat  = Pattern.compile("^\\s*(setDB2ClientApplicationInformation)");
     public static final Pattern SETDBCLIENT_USERIDPat  = Pattern.compile("^\\s*(setDB2ClientUser)");
     public static final Pattern SETDBCLIENT_WRKSTNNAMEPat  = Pattern.compile("^\\s*(setDB2ClientWorkstation)");
     public static final Pattern SETDBDEBUG_MODEPat  = Pattern.compile("^\\s*(setDB2ClientDebugInfo)");
     public static final Pattern SETDBPROGRAMIDPat  = Pattern.compile("^\\s*(setDB2ClientProgramId)");
     
     /**
      * Whole-string, case-insensitive match; any extra clause after SYSDUMMY1 makes it fail.
      */
     public static final Pattern selectIdentityValLocalPat = Pattern.compile("^\\s*select\\s+IDENTITY_VAL_LOCAL\\s*\\(\\)\\s+from\\s+SYSIBM.SYSDUMMY1\\s*$", Pattern.CASE_INSENSITIVE);

    


    /****************************************************************
    *
    *  Display password functions
    *
    *****************************************************************/
    // Password strings are blacked out; that is, the passwords themselves will not appear in the output.
    public static final String passwordReplacement = "*****";
    // JCC Type 4
    // jdbc:db2://localhost:50000/testdb:user=<user>;password=<password>;     : lowercase
    // jdbc:db2://localhost:50000/testdb:user=<user>;password=<password>;currentSchema=<schema>;    : lowercase
    // jdbc:db2://localhost:50000/testdb:currentSchema=<schema>;user=<user>;password=<password>;    : lowercase
    // jdbc:db2://localhost:50000/testdb:currentSchema=<schema>;password=<password>;user=<user>; : lowercase
    // jdbc:db2://localhost:50000/testdb user=<user>;password=<password>;                        : lowercase

    // Type 2 is the same as Type 4 except that there is no leading jdbc:db2
    private static final String jdbcURLPassword_JCC_propertyStart= "password=";
    private static final Pattern jdbcURLPassword_JCC_Pat =
		Pattern.compile(jdbcURLPassword_JCC_propertyStart+"[^;]*;");
    private static final String jdbcURLPassword_JCC_replacement =
		jdbcURLPassword_JCC_propertyStart+passwordReplacement+";";

    // Oracle
    private static final Pattern jdbcURLPassword_oracle_Pat =
			Pattern.compile("(jdbc:oracle[^@]*?/)[^@/]*?(@)");

    // Minimum database levels for static execution of SQL that requests auto generated keys
    private static final int minimumDb2ZosMajorVersionForSelectFromUDMSupport_ = 9;
    private static final int minimumDb2ZosMinorVersionForSelectFromUDMSupport_ = 1;
    /**
     * Display form of the 9 and 1 above, used in messages; keep it in step with those two numbers.
     */
    private static final String minimumDb2ZosVersionForSelectFromUDMSupport = "V9.1";
    private static final int minimumDB2iSeriesMajorVersionForSelectFromInsertSupport_ = 6;
    private static final int minimumDB2iSeriesMinorVersionForSelectFromInsertSupport_ = 1;
    /**
     * Display form of the 6 and 1 above for the IBM i message; keep the three values in step.
     */
    private static final String minimumDB2iSeriesVersionForSelectFromInsertSupport_ = "V6R1";

	/**
     * Check whether the input contains passwords, if so then return a masked copy of it for display purposes.
     * 
     * This function detects Oracle JDBC URLs of the format: 
     *     jdbc:oracle:...<user>/<password>@...
     * These contain a user password.
     * 
     * The function also detects the JCC style "password=" url parameter. 
     * 
     * @param inputString The text which may contain passwords in it.
     * @return a masked copy of the text for display purposes.
     */
	public static String maskJdbcURLPasswords(String inputString)
	{
		// inputString may be any text, not only a JDBC URL.
		if(null==inputString || 0 == inputString.length())
			return inputString;

    	/*
    	 * Mask JCC Type 2 and Type 4 passwords
    	 */
		Matcher matcherJCC = jdbcURLPassword_JCC_Pat.matcher(inputString);
		// The match runs from "password=" through the next ';', and the replacement puts the ';'
		// back, so "password=abc;user=x;" becomes "password=*****;user=x;". The match is
		// case-sensitive.
		if (matcherJCC.find()){
			String replacementString = matcherJCC.replaceAll(jdbcURLPassword_JCC_replacement);
			inputString = replacementString;
		}
		
    	/*
    	 * Mask Oracle passwords
    	 */
		Matcher matcherOracle = jdbcURLPassword_oracle_Pat.matcher(inputString);
		// This step runs on the output of the JCC step, so a string holding both forms gets both
		// masked.
		if (matcherOracle.find()){
			StringBuffer newString = new StringBuffer();
			// The find() above has already consumed the first match, so the matcher is rewound
			// here. Without this the loop would start at the second occurrence and leave the first
			// password in place.
			matcherOracle.reset();
			while (matcherOracle.find()) {
				matcherOracle.appendReplacement(newString, Matcher.quoteReplacement(matcherOracle.group(1)+passwordReplacement+matcherOracle.group(2)));
			}
			// append the rest of the input after the last match
			matcherOracle.appendTail(newString);
			inputString = newString.toString();
		}
		return (inputString);
	}//maskJdbcURLPasswords(String)
	
	/**
	 * Return a masked copy of the string form of the input properties.
	 * 
     * @param inputObject The properties which may contain passwords in them.
     * @return a masked copy of the properties' string form for display purposes, or null if inputObject is null.
	 */
	public static String maskJdbcURLPasswords(Properties inputObject) {
		if (null == inputObject)
			return null;
		// Masks the "password" entry, then the text produced by Properties.toString().
		Properties maskedObject = new Properties();
		maskedObject.putAll(inputObject);
		if (maskedObject.containsKey("password"))
			maskedObject.put("password", passwordReplacement);
		return maskJdbcURLPasswords(maskedObject.toString());
	}
 
	
	/**
	 * This function determines if the given string is set to 
	 * anything other then 1) empty string 2) white space string
	 * 
	 * @param stringToCheck
	 * @return
	 */
	static public boolean isValueSet( String stringToCheck ){
		
		// Null, "" and all-whitespace text such as " \t" return false. matches() requires the
		// whole string to be whitespace, not just a prefix.
		return ((null != stringToCheck) && (0 < stringToCheck.length()) && !(whiteSpacePat.matcher(stringToCheck).matches() ));
		
	}//isValueSet
	
	/**
	 * Check to see is the given database product name is a DB2 product.
	 * 
	 * @param databaseProductName
	 * @return true if the given database product is a DB2 product
	 */
	public static boolean isDatabaseDB2(String databaseProductName)
	{
		// This is a prefix test, so "DB2", "DB2/NT", "DB2/LINUXX8664" and "DB2/UNIX64" all count;
		// the IDS names do not.
		return ((null != databaseProductName) && databaseProductName.startsWith(DB2));
	}

	public static boolean isDatabaseDB2ForZOS(String databaseProductName, String databaseProductVersion)
	{
		// Needs the exact product name "DB2" and a version starting with "DSN".
		return (DB2Zos.equals(databaseProductName) && (null != databaseProductVersion) && databaseProductVersion.startsWith(databaseProductVersion_db2ForZosStart));
	}

	public static boolean isDatabaseDB2ForLUW(String databaseProductName, String databaseProductVersion)
	{
		// Accepts any DB2-prefixed product name whose version starts with "SQL".
		return (isDatabaseDB2(databaseProductName) && (null != databaseProductVersion) && databaseProductVersion.startsWith(databaseProductVersion_db2ForLUWStart));
	}
	
	public static boolean isDatabaseDB2ForiSeries(String databaseProductName, String databaseProductVersion)
	{
		// Defined by exclusion: any DB2-prefixed product that is neither the z/OS nor the LUW
		// form. A null version therefore lands here.
		return (isDatabaseDB2(databaseProductName) && !isDatabaseDB2ForZOS(databaseProductName, databaseProductVersion) && !isDatabaseDB2ForLUW(databaseProductName, databaseProductVersion));
	}
	
	/**
	 * Compares major, then minor, then modification level, stopping at the first difference.
	 * Modification levels compare by char code, so '0' < '9' < 'a'. Example: current 9,1,'a'
	 * against target 9,1,'0' is true; current 9,1,null against target 9,1,'a' is false because
	 * null is taken as '0'.
	 */
	public static boolean isDatabaseProductLevelGreaterThanOrEqualTo(int currentDatabaseMajorVersion, int currentDatabaseMinorVersion, Character currentDatabaseModificationLevel, int targetMajorVersion, int targetMinorVersion, Character targetModificationLevel)
	{
		// Start with the major versions.  Check if they are both greater than or just equal
		if (currentDatabaseMajorVersion > targetMajorVersion)
		{
			return true;
		}
		else if (currentDatabaseMajorVersion == targetMajorVersion)
		{
			// Next check the minor versions.
			if (currentDatabaseMinorVersion > targetMinorVersion)
			{
				return true;
			}
			else if (currentDatabaseMinorVersion == targetMinorVersion)
			{
				// Special case for IBM DB2 for LUW where V9.1fp1 = "V9R1M1a".  The "a" would be the modification level.
				// So for that case we want this method to return V9.1fp1 >= V9.1fp0 so we need to do extra work if target modification level is null.
				if (null == targetModificationLevel)
				{
					return true;
				}
				else
				{
					// The current modification level could also be null, if so set it to '0' because '0' is less that all valid levels.
					if (null == currentDatabaseModificationLevel)
					{
						// Reassigning the parameter only changes the local copy; the caller's
						// reference is untouched.
						currentDatabaseModificationLevel = Character.valueOf('0');
					}
					
					if (currentDatabaseModificationLevel.charValue() >= targetModificationLevel.charValue())
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Uses the same ordering as isDatabaseProductLevelGreaterThanOrEqualTo: major, then minor,
	 * then modification level by char code. Example: current 8,2,null against target 9,1,'0' is
	 * true at the major step.
	 */
	public static boolean isDatabaseProductLevelLessThan(int currentDatabaseMajorVersion, int currentDatabaseMinorVersion, Character currentDatabaseModificationLevel, int targetMajorVersion, int targetMinorVersion, Character targetModificationLevel)
	{
		// Start with the major versions.  Check if they are both less than or just equal
		if (currentDatabaseMajorVersion < targetMajorVersion)
		{
			return true;
		}
		else if (currentDatabaseMajorVersion == targetMajorVersion)
		{
			// Next check the minor versions.
			if (currentDatabaseMinorVersion < targetMinorVersion)
			{
				return true;
			}
			else if (currentDatabaseMinorVersion == targetMinorVersion)
			{
				// With a null target modification level, equal major and minor versions are not less.
				if (null == targetModificationLevel)
				{
					return false;
				}
				else
				{
					// The current modification level could also be null, if so set it to '0' because '0' is less that all valid levels.
					if (null == currentDatabaseModificationLevel)
					{
						currentDatabaseModificationLevel = Character.valueOf('0');
					}
					
					if (currentDatabaseModificationLevel.charValue() < targetModificationLevel.charValue())
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Any non-null names or indexes array counts as a request, even an empty one. Otherwise the
	 * indicator decides: 0 never requests keys, 2 requests them only when
	 * includeStatementNoGeneratedKeys is true, and any other non-zero value always does.
	 */
	public static boolean areAutoGeneratedKeysRequested(String[] autoGeneratedKeyColumnNames, int[] autoGeneratedKeyColumnIndexes, int autoGeneratedKeyIndicator, boolean includeStatementNoGeneratedKeys)
	{
		return ((null != autoGeneratedKeyColumnNames) ||								// column names given means request auto generated keys
				(null != autoGeneratedKeyColumnIndexes) ||								// column indices given means request auto generated keys
				((0 != autoGeneratedKeyIndicator) &&
				(includeStatementNoGeneratedKeys || (2 != autoGeneratedKeyIndicator))));					
	}
	
	public static boolean areAutoGeneratedKeysRequested(Element statementElement, boolean includeStatementNoGeneratedKeys)
	{
		  // getElementsByTagName searches all descendants, and only the first hit of each tag is
		  // used. item(0) returns null when the tag is absent, which the checks below handle.
		  Element autoGeneratedColumnNamesElement = (Element)statementElement.getElementsByTagName("autoGeneratedColumnNames").item(0);
	      Element autoGeneratedColumnIndexesElement = (Element)statementElement.getElementsByTagName("autoGeneratedColumnIndexes").item(0);
	      Element autoGeneratedcolumnIndicatorElement = (Element)statementElement.getElementsByTagName("autoGeneratedcolumnIndicator").item(0); 
	      
	      String[] autoGeneratedColumnNames = null;
	      // An element with child nodes but no columnName children still yields a non-null,
	      // zero-length array, which counts as a request.
	      if (autoGeneratedColumnNamesElement != null && autoGeneratedColumnNamesElement.hasChildNodes()) {
	          NodeList list = autoGeneratedColumnNamesElement.getElementsByTagName("columnName");
	          autoGeneratedColumnNames = new String[list.getLength()];
	          for (int j = 0; j < list.getLength(); j++) {
	            autoGeneratedColumnNames[j] = list.item(j).getTextContent();
	          }
	      }

	      int[] autoGeneratedColumnIndexes = null;
	      if (autoGeneratedColumnIndexesElement != null && autoGeneratedColumnIndexesElement.hasChildNodes()) {
	          NodeList list = autoGeneratedColumnIndexesElement.getElementsByTagName("columnIndex");
	          autoGeneratedColumnIndexes = new int[list.getLength()];
	          for (int j = 0; j < list.getLength(); j++) {
	            // Non-numeric text makes Integer.parseInt throw NumberFormatException, which
	            // propagates to the caller.
	            autoGeneratedColumnIndexes[j] = Integer.parseInt(list.item(j).getTextContent());
	          }
	      } 
	      int autoGeneratedcolumnIndicator = 0;
	      if (autoGeneratedcolumnIndicatorElement != null) {
	    	  String autoGeneratedcolumnIndicatorString = autoGeneratedcolumnIndicatorElement.getTextContent();
	    	  // Empty indicator text leaves the indicator at 0, which requests no keys.
	    	  if (!autoGeneratedcolumnIndicatorString.equals("")) {
	    		  autoGeneratedcolumnIndicator = StaticProfileCaptureHelper.getAutoGenColIndicator(autoGeneratedcolumnIndicatorString);
	    	  }
	      }
	      
		  return (areAutoGeneratedKeysRequested(autoGeneratedColumnNames, autoGeneratedColumnIndexes, autoGeneratedcolumnIndicator, includeStatementNoGeneratedKeys));	      
	}
	
	public static boolean userSQLIsNestedInASELECTForAGKs(String processedSql, int autoGeneratedKeyIndicator)
	{
		boolean isProcessedSQLSetInXML = (null != processedSql && isValueSet(processedSql));

		// True only when processedSql holds non-blank text and the indicator is exactly 1 or -1;
		// 0, 2 and every other value give false.
		return (isProcessedSQLSetInXML && ((1 == autoGeneratedKeyIndicator) ||
				(-1 == autoGeneratedKeyIndicator)));
	}
	
	public static boolean userSQLIsNestedInASELECTForAGKs(Element statementElement)
	{
		String processedSql = XmlFileHelper.getProcessedSql(statementElement);
		int autoGenColIndicator = 0;
		NodeList autoGenColIndicators = statementElement.getElementsByTagName("autoGeneratedcolumnIndicator");
	       
		if ((null != autoGenColIndicators) && (0 < autoGenColIndicators.getLength()))
		{
			Element autoGenColIndicatorElement = (Element) autoGenColIndicators.item(0);
			
			if (null != autoGenColIndicatorElement)
			{
				Integer statementId = XmlFileHelper.getAttributeValueInteger(statementElement, "id", false, null);
				autoGenColIndicator = XmlFileHelper.getElementTextValueInteger(autoGenColIndicatorElement, statementId, 0);
			}
		}
		
		return userSQLIsNestedInASELECTForAGKs(processedSql, autoGenColIndicator);
	}
	
	/**
	 * Used to determine if the target SQL can be executed using a static statement for a given database product, product version and statement type
	 * 
	 * @param databaseProductName					The name of the database product
	 * @param databaseProductVersion				The version of the database product
	 * @param databaseMajorVersion					Major version component of the database product version
	 * @param databaseMinorVersion					Minor version component of the database product version
	 * @param databaseModificationLevel				Modification level component of the database product version. Can be null
	 * @param statementSetName						Full name of the bean/class/interface file where the SQL string at issue was found
	 * @param sqlStatementId						Id of the SQL statement (converted to String) for the SQL string at issue
	 * @param sqlStatementType						The SQL statement type for the SQL string at issue
	 * @param doesStatementRequestAGKs				Any form of an automatically generated keys request 
	 * @param isProcessedSqlSet						The processedSql attribute is set
	 * @param sqlString								The SQL string
	 * @return										null if product/product version supports static execution or the error message if not
	 */
	public static String canSQLExecuteStatically(String databaseProductName, String databaseProductVersion, int databaseMajorVersion, int databaseMinorVersion, Character databaseModificationLevel,
			String statementSetName, String sqlStatementId, SqlStatementType sqlStatementType, 
			boolean doesStatementRequestAGKs, boolean isProcessedSqlSet,
			String sqlString)
	{
		String message = null;
		
		if (isProcessedSqlSet && doesStatementRequestAGKs)
		{
			// The three DB2 tests are mutually exclusive for one name/version pair, and non-DB2
			// products fall through to the final else.
			if (isDatabaseDB2ForZOS(databaseProductName, databaseProductVersion))
			{
				// INSERT is accepted at any level; every other type needs at least major 9, minor
				// 1. A null current modification level is treated as '0', so the '0' target adds
				// nothing beyond the major and minor check for levels of '0' or above. Example:
				// 8.1 rejects an UPDATE, while 9.1 and 10.1 accept it.
				if ((SqlStatementType.INSERT == sqlStatementType) || isDatabaseProductLevelGreaterThanOrEqualTo(databaseMajorVersion, databaseMinorVersion, databaseModificationLevel, minimumDb2ZosMajorVersionForSelectFromUDMSupport_, minimumDb2ZosMinorVersionForSelectFromUDMSupport_, Character.valueOf('0')))
				{
					// Static execution is supported; no message
				}
				else
				{
					message = Messages.getText("MSG_STMT_NOT_STATIC_BECAUSE_OLD_DB2", 
							statementSetName,
							sqlStatementId,
							"IBM DB2 for z/OS",
							databaseProductVersion,
							sqlStatementType,
							minimumDb2ZosVersionForSelectFromUDMSupport, 
							sqlString);					
				}
			}
			else if (isDatabaseDB2ForLUW(databaseProductName, databaseProductVersion))
			{
				// On LUW only MERGE is rejected; every other type keeps a null message.
				if (SqlStatementType.MERGE == sqlStatementType)
				{
					message = Messages.getText("MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2", 
							statementSetName,
							sqlStatementId,
							"IBM DB2 Database for Linux, UNIX, and Windows",
							databaseProductVersion,
							sqlStatementType, 
							sqlString);
				}
			}
			else if (isDatabaseDB2ForiSeries(databaseProductName, databaseProductVersion))
			{
				// The old-version message is chosen only for an INSERT below major 6, minor 1.
				if ((SqlStatementType.INSERT == sqlStatementType) && !isDatabaseProductLevelGreaterThanOrEqualTo(databaseMajorVersion, databaseMinorVersion, databaseModificationLevel, minimumDB2iSeriesMajorVersionForSelectFromInsertSupport_, minimumDB2iSeriesMinorVersionForSelectFromInsertSupport_, Character.valueOf('0')))
				{
					message = Messages.getText("MSG_STMT_NOT_STATIC_BECAUSE_OLD_DB2", 
							statementSetName,
							sqlStatementId,
							"IBM DB2 for IBM i",
							databaseProductVersion,
							sqlStatementType,
							minimumDB2iSeriesVersionForSelectFromInsertSupport_, 
							sqlString);
				}
				else if (SqlStatementType.INSERT != sqlStatementType)
				{
					message = Messages.getText("MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2", 
							statementSetName,
							sqlStatementId,
							"IBM DB2 for IBM i",
							databaseProductVersion,
							sqlStatementType, 
							sqlString);
				}
			}
			else
			{
				// Any product outside the three DB2 families gets the wrong-product message, with
				// the raw product name in the text.
				message = Messages.getText("MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2", 
		                    statementSetName,
		                    sqlStatementId,
		                    databaseProductName,
		                    databaseProductVersion,
		                    sqlStatementType, 
		                    sqlString);
			}
			        
	    }			
				
		return (message);
	}
	
    
}
