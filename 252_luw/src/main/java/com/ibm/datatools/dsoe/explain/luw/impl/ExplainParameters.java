/*
 * Holds the option values for an explain run and fills them from a java.util.Properties map.
 * initialize builds an instance with field defaults and passes the map to merge. merge reads a
 * fixed list of keys in a set order, trims most values, checks each against its static check
 * method, and stores it through the matching setter. A bad value stops it with an
 * InvalidConfigurationException built from message code 03019901, with the key name as token. When
 * HAS_EXPLAIN_HANDLE is YES, a further group of handle keys becomes required. getExplainHandle
 * packs those handle fields back into a Properties. REFRESHCATALOG and EXPLAIN_WITH_DETAIL_MODE
 * are static, so all instances share them.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

import java.util.Properties;

/**
 * Object.clone makes a field-by-field copy. The instance fields are Strings, boxed numbers or
 * ints, none of which can be changed in place, so a clone shares no changeable per-instance state
 * with its source.
 */
public class ExplainParameters implements Cloneable
{
	/**
	 * Class name passed to every EPLogTracer call in this class.
	 */
	final static String className = "ExplainParameters";

	/**
	 * Stays null until a DEGREE key is merged or setDEGREE is called. checkDEGREE limits merged
	 * values to ANY or an integer from 1 to 32766.
	 */
	private String DEGREE;
	/**
	 * Defaults here and below stay in place when merge finds no matching key.
	 */
	private String MAINTD_TAB_TYPES = "SYSTEM";
	private String REFRESH_AGE = "0";
	private String EXPLAIN_MODE;
	private String OPT_PROFILE;
	private String PATH;
	private String QUERY_OPT;
	private String ISOLATION;
	private String SCHEMA;

	/**
	 * Several flags are kept as the strings YES or NO; their is/set methods map them to and from
	 * boolean, and toString prints the raw string.
	 */
	private String REEXPLAIN = "YES";

	private String RETURN_COLUMN_STATS= "YES";
	
	/**
	 * Static, so one value is shared by every instance. setREFRESHCATALOG on any instance,
	 * including one reached through merge, changes what isREFRESHCATALOG returns for all, and a
	 * clone does not get its own copy.
	 */
	private static String REFRESHCATALOG = "YES";
	private String RETURN_VIRTUAL_INDEXES = "NO";
	
	/**
	 * Static like REFRESHCATALOG: a merge on any instance that carries EXPLAIN_WITH_DETAIL_MODE
	 * changes the value every instance reads.
	 */
	private static String EXPLAIN_WITH_DETAIL_MODE = "NO";
	
	/**
	 * True only for the exact string YES, which is also the only value setExplainWithDetailMode
	 * writes for true.
	 */
	boolean isExplainWithDetailMode()
	{
		if (EXPLAIN_WITH_DETAIL_MODE.equals("YES"))
			return true;
		else return false;

	}

	void setExplainWithDetailMode(boolean explainWithDetailMode)
	{
		if (explainWithDetailMode)
			EXPLAIN_WITH_DETAIL_MODE = "YES";
		else EXPLAIN_WITH_DETAIL_MODE = "NO";
	}

	/**
	 * merge reads no QUERYNO key, so this changes only through setQUERYNO. toString prints it only
	 * inside the explain-handle section.
	 */
	private int QUERYNO = 1;

	/**
	 * Boxed Boolean; isCOLLECTACTUALS unboxes it, which works because the field starts as false
	 * and setCOLLECTACTUALS only takes a primitive.
	 */
	private Boolean COLLECTACTUALS = false;

	private String ACTIVITY_EVMON_NAME = null;
	private String APPL_ID = null;
	/**
	 * -1 means not supplied. checkUOW_ID and checkACTIVITY_ID accept only values of zero or more,
	 * so a merged value is never negative.
	 */
	private Integer UOW_ID = -1;
	private Long ACTIVITY_ID = -1L;

	// Explain handle fields, read only when HAS_EXPLAIN_HANDLE is YES.
	private String EXPLAIN_TIME = null;
	private String EXPLAIN_REQUESTER = null;
	private String SOURCE_NAME = null;
	private String SOURCE_SCHEMA = null;
	private String SOURCE_VERSION = null;
	/**
	 * STMTNO and SECTNO start at -1 and keep it unless the handle block of merge finds their keys;
	 * getExplainHandle puts them in its result even at -1.
	 */
	private int STMTNO = -1;
	private int SECTNO = -1;
	private String EXPLAIN_TABLE_QUALIFIER = null;
	
	/**
	 * Replaced only by a SIMULATION_CATALOG_SCHEMA key that is non-blank after trimming.
	 */
	private String SIMULATION_CATALOG_SCHEMA = "SYSIBM";

	/**
	 * merge writes this on every call: an absent key sets NO. A later merge without the key
	 * therefore turns the handle off again.
	 */
	private String HAS_EXPLAIN_HANDLE = "NO";

	String getDEGREE()
	{
		return this.DEGREE;
	}

	void setDEGREE(String degree)
	{
		this.DEGREE = degree;
	}

	String getMAINTDTABTYPES()
	{
		return this.MAINTD_TAB_TYPES;
	}

	void setMAINTDTABTYPES(String maintdTabTypes)
	{
		this.MAINTD_TAB_TYPES = maintdTabTypes;
	}

	String getREFRESHAGE()
	{
		return this.REFRESH_AGE;
	}

	void setREFRESHAGE(String refreshAge)
	{
		this.REFRESH_AGE = refreshAge;
	}

	int getQUERYNO()
	{
		return this.QUERYNO;
	}

	void setQUERYNO(int queryno)
	{
		this.QUERYNO = queryno;
	}

	public boolean isREEXPLAIN()
	{
		if (REEXPLAIN.equals("YES"))
			return true;
		else
			return false;
	}

	void setREEXPLAIN(boolean reexplain)
	{
		if (reexplain)
			this.REEXPLAIN = "YES";
		else
			this.REEXPLAIN = "NO";
	}

	public String getSCHEMA()
	{
		return this.SCHEMA;
	}

	public void setSCHEMA(String schema)
	{
		this.SCHEMA = schema;
	}

	String getEXPLAINMODE()
	{
		return this.EXPLAIN_MODE;
	}

	void setEXPLAINMODE(String explainmode)
	{
		this.EXPLAIN_MODE = explainmode;
	}

	String getOPTPROFILE()
	{
		return this.OPT_PROFILE;
	}

	void setOPTPROFILE(String optprofile)
	{
		this.OPT_PROFILE = optprofile;
	}

	String getPATH()
	{
		return this.PATH;
	}

	void setPATH(String path)
	{
		this.PATH = path;
	}

	String getQUERYOPT()
	{
		return this.QUERY_OPT;
	}

	void setQUERYOPT(String queryopt)
	{
		this.QUERY_OPT = queryopt;
	}

	String getISOLATION()
	{
		return this.ISOLATION;
	}

	void setISOLATION(String isolation)
	{
		this.ISOLATION = isolation;
	}

	/**
	 * Example: "ANY" and "1" pass by exact match. "8" parses to 8, inside 2..32766, so it passes.
	 * "0", "-4" and "32767" fail the range test. "abc" fails the parse.
	 */
	static boolean checkDEGREE(String value)
	{
		if (value == null)
		{
			return false;
		}

		if ((value != null) && (value.equals("ANY") || value.equals("1")))
		{
			return true;
		}

		int valueInt = 0;
		try
		{
			valueInt = Integer.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return false;
		}

		if (valueInt > 1 && valueInt < 32767)
			return true;
		else
			return false;
	}

	/**
	 * Exact, case-sensitive match against five values, so "system" fails while "SYSTEM" passes.
	 */
	static boolean checkMAINTDTABTYPES(String value)
	{
		if (value != null
				&& (value.equals("ALL") || value.equals("NONE")
						|| value.equals("FEDERATED_TOOL")
						|| value.equals("SYSTEM") || value.equals("USER")))
			return true;
		else
			return false;
	}

	/**
	 * Accepts the literals "0", "99999999999999" and "ANY". Any other value must parse as a double
	 * equal to zero: "0.000" gives 0.0 and passes, "5" gives 5.0 and fails.
	 */
	static boolean checkREFRESHAGE(String value)
	{
		if (value != null)
		{
			if (value.equals("0") || value.equals("99999999999999")
					|| value.equals("ANY"))
				return true;
			else
			{
				double valueDouble = Double.valueOf(value);
				if (valueDouble == 0)
					return true;
				else
					return false;
			}
		}
		return false;
	}

	/**
	 * Case-sensitive: only YES and NO pass, so "yes" or "Y" is rejected. The flag checks below all
	 * delegate here.
	 */
	private static boolean checkBoolean(String value)
	{
		if (value == null)
			return false;

		if ((value != null) && (value.equals("YES") || value.equals("NO")))
			return true;
		else
			return false;
	}
	
	/**
	 * Rejects null and strings that are empty after trimming. The tested value itself is not
	 * trimmed, so callers store it with any surrounding spaces.
	 */
	private static boolean checkString(String value)
	{
		if(value == null || value.trim().length()==0)
			return false;
		else
			return true;
	}

	static boolean checkREEXPLAIN(String value)
	{
		return checkBoolean(value);
	}

	
	static boolean checkExplainWithDetailMode(String value)
	{
		return checkBoolean(value);
	}
	
	static boolean checkReturnVirtualIndexes(String value)
	{
		return checkBoolean(value);
	}
	
	/**
	 * Passes any string Integer.valueOf can parse, negative ones included. "2147483648" overflows
	 * int and fails.
	 */
	static boolean checkQUERYNO(String value)
	{
		if (value == null)
			return false;

		int valueInt = 0;
		try
		{
			valueInt = Integer.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return false;
		}

		return true;
	}

	/**
	 * Six accepted values, compared exactly; the two index values contain a single space, so
	 * "RECOMMEND  INDEXES" with two spaces fails.
	 */
	static boolean checkEXPLAINMODE(String value)
	{
		if (value != null
				&& (value.equals("YES") || value.equals("EXPLAIN")
						|| value.equals("NO") || value.equals("REOPT")
						|| value.equals("RECOMMEND INDEXES") || value.equals("EVALUATE INDEXES")))
			return true;
		else
			return false;
	}

	/**
	 * Same rule as checkEXPLAINMODE without the two index values.
	 */
	static boolean checkEXPLAINSNAPSHOT(String value)
	{
		if (value != null
				&& (value.equals("YES") || value.equals("EXPLAIN")
						|| value.equals("NO") || value.equals("REOPT")))
			return true;
		else
			return false;
	}

	/**
	 * Because of the final OR with the length test, any string of at most 128 characters passes,
	 * the empty string and the four keywords included. Only longer strings fail: a 129-character
	 * path is rejected.
	 */
	static boolean checkPATH(String value)
	{
		if (value == null)
			return false;

		if ((value != null)
				&& (value.equals("SYSTEM PATH") || value.equals("USER")
						|| value.equals("CURRENT PATH") || value
						.equals("CURRENT PACKAGE PATH"))
				|| (value.length() >= 0 && value.length() <= 128))
			return true;
		else
			return false;
	}

	/**
	 * Integer from 0 to 9 inclusive: "5" passes, "10" and "-1" fail, and "5.0" fails the parse.
	 */
	static boolean checkQUERYOPT(String value)
	{
		if (value == null)
			return false;

		int valueInt = 0;
		try
		{
			valueInt = Integer.valueOf(value);
		}
		catch (NumberFormatException e)
		{
			return false;
		}

		if (valueInt >= 0 && valueInt <= 9)
			return true;
		else
			return false;
	}

	/**
	 * The empty string is accepted. merge trims first, so a property of only spaces arrives here
	 * as "" and is stored as "".
	 */
	static boolean checkISOLATION(String value)
	{
		if ((value != null)
				&& (value.equals("") || value.equals("UR")
						|| value.equals("CS") || value.equals("RR") || value
						.equals("RS")))
			return true;
		else
			return false;
	}

	static boolean checkREFRESHCATALOG(String value)
	{
		return checkBoolean(value);
	}

	/**
	 * Static, reads the shared REFRESHCATALOG value.
	 */
	static boolean isREFRESHCATALOG()
	{
		if (REFRESHCATALOG.equals("YES"))
			return true;
		else
			return false;
	}

	/**
	 * Instance method that writes the static REFRESHCATALOG, affecting every instance.
	 */
	void setREFRESHCATALOG(boolean refreshCatalog)
	{
		if (refreshCatalog)
			REFRESHCATALOG = "YES";
		else
			REFRESHCATALOG = "NO";
	}

	/**
	 * True only when the stored string is exactly YES.
	 */
	boolean isRETURNCOLUMNSTATS()
	{
		if (RETURN_COLUMN_STATS.equals("YES"))
			return true;
		else
			return false;
	}

	void setRETURNCOLUMNSTATS(boolean returnColumnStats)
	{
		if (returnColumnStats)
			RETURN_COLUMN_STATS = "YES";
		else
			RETURN_COLUMN_STATS = "NO";
	}

	/**
	 * Same YES test, applied to RETURN_VIRTUAL_INDEXES.
	 */
	boolean isRETURNVIRINDEXES()
	{
		if (RETURN_VIRTUAL_INDEXES.equals("YES"))
			return true;
		else
			return false;
	}

	void setRETURNVIRINDEXES(boolean returnVirtualIndexes)
	{
		if (returnVirtualIndexes)
			RETURN_VIRTUAL_INDEXES = "YES";
		else
			RETURN_VIRTUAL_INDEXES = "NO";
	}

	boolean isCOLLECTACTUALS()
	{
		return COLLECTACTUALS;
	}

	void setCOLLECTACTUALS(boolean isCollectActuals)
	{
		this.COLLECTACTUALS = isCollectActuals;
	}
	
	String getAPPL_ID()
	{
		return this.APPL_ID;
	}
	
	void setAPPL_ID(String applID){
		this.APPL_ID = applID;
	}
	
	int getUOW_ID()
	{
		return this.UOW_ID;
	}
	
	void setUOW_ID(Integer uowID){
		this.UOW_ID = uowID;
	}
	
	/**
	 * Accepts integers of zero or more: "0" and "42" pass, "-1" fails.
	 */
	static boolean checkUOW_ID(String value){
		if(value!=null && Integer.valueOf(value)>=0)
			return true;
		else
			return false;
	}
	
	
	Long getACTIVITY_ID()
	{
		return this.ACTIVITY_ID;
	}
	
	void setACTIVITY_ID(Long activityID){
		this.ACTIVITY_ID = activityID;
	}
	
	/**
	 * Same rule as checkUOW_ID but parsed as a long, so values above the int range such as
	 * "3000000000" pass.
	 */
	static boolean checkACTIVITY_ID(String value){
		if(value!=null && Long.valueOf(value)>=0)
			return true;
		else
			return false;
	}
	
	String getACTIVITY_EVMON_NAME()
	{
		return this.ACTIVITY_EVMON_NAME;
	}
	
	void setACTIVITY_EVMON_NAME(String activityEvmonName){
		this.ACTIVITY_EVMON_NAME = activityEvmonName;
	}
	
	/**
	 * Same non-blank rule as checkString: null, "" and "   " fail.
	 */
	static boolean checkEXPLAIN_TIME(String value){
		if (value != null && value.trim().length() != 0)
			return true;
		else
			return false;
	}
	
	String getEXPLAIN_TIME()
	{
		return this.EXPLAIN_TIME;
	}
	
	void setEXPLAIN_TIME(String explain_time){
		this.EXPLAIN_TIME = explain_time;
	}
	
	String getEXPLAIN_REQUESTER()
	{
		return this.EXPLAIN_REQUESTER;
	}
	
	void setEXPLAIN_REQUESTER(String explain_requester)
	{
		this.EXPLAIN_REQUESTER = explain_requester;
	}
	
	String getSOURCE_NAME()
	{
		return this.SOURCE_NAME;
	}
	
	void setSOURCE_NAME(String source_name)
	{
		this.SOURCE_NAME = source_name;
	}
	
	String getSOURCE_SCHEMA()
	{
		return this.SOURCE_SCHEMA;
	}
	
	void setSOURCE_SCHEMA(String source_schema)
	{
		this.SOURCE_SCHEMA = source_schema;
	}
	
	String getSOURCE_VERSION()
	{
		return this.SOURCE_VERSION;
	}
	
	void setSOURCE_VERSION(String source_version)
	{
		this.SOURCE_VERSION = source_version;
	}
	
	public String getEXPLAIN_TABLE_QUALIFIER() {
		return EXPLAIN_TABLE_QUALIFIER;
	}

	public void setEXPLAIN_TABLE_QUALIFIER(String explain_table_qualifier) {
		EXPLAIN_TABLE_QUALIFIER = explain_table_qualifier;
	}

	/**
	 * Drives the required-key block in merge and the extra section in toString.
	 */
	boolean hasExplainHandle()
	{
		if (HAS_EXPLAIN_HANDLE.equals("YES"))
			return true;
		else
			return false;
	}
	
	/**
	 * Public, so callers outside the package can switch the handle on; merge itself always
	 * overwrites it.
	 */
	public void setHAS_EXPLAIN_HANDLE(boolean has_explain_handle) {
		if(has_explain_handle)
			HAS_EXPLAIN_HANDLE = "YES";
		else
			HAS_EXPLAIN_HANDLE = "NO";
	}
	/**
	 * Empty string, not null, until a non-blank INVOKE_SOURCE key is merged.
	 */
	private String INVOKE_SOURCE = "";
	
	public String getInvokeSource(){
		return INVOKE_SOURCE;
	}
	
	public void setInvokeSource(String invokeSource){
		INVOKE_SOURCE = invokeSource;
	}

	/**
	 * Returns a default instance for a null map; otherwise merge runs on the new instance and any
	 * InvalidConfigurationException it throws reaches the caller, so no partly filled object is
	 * returned.
	 */
	public static ExplainParameters initialize(Properties parameters)
			throws InvalidConfigurationException
	{
		final String methodName = "initialzie(Properties parameters)";
		// The trace builds the text only when tracing is on, and prints null for a null map
		// instead of calling toString on it.
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Begin to initialize the LUW ExplainParameters."
							+ (parameters == null ? null : parameters
							.toString()));
		ExplainParameters retValue = new ExplainParameters();

		if (parameters == null)
		{
			return retValue;
		}

		retValue.merge(parameters);

		return retValue;

	}

	/**
	 * Keys are processed in the order written below, and each valid value is stored before the
	 * next key is read. If a later key fails, the exception leaves the earlier values already
	 * applied to this instance. Absent keys keep the current value, so repeated merges layer on
	 * top of one another, except for HAS_EXPLAIN_HANDLE, which resets to NO.
	 */
	public void merge(Properties parameters)
	throws InvalidConfigurationException
	{
		final String methodName = "merge(Properties parameters)";

		if (parameters == null)
			return;

		// Trimming before the check lets " YES " pass as YES.
		String value = parameters.getProperty("REEXPLAIN");
		if (value != null)
			value = value.trim();

		if (value != null)
		{
			if (!checkREEXPLAIN(value))
			{
				String[] tokens = new String[] { "REEXPLAIN" };
				// Every validation failure in merge uses this one message code, and only the key
				// name in tokens tells the failures apart.
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			if (value.equals("YES")) this.setREEXPLAIN(true);
			else this.setREEXPLAIN(false);
		}

		value = parameters.getProperty("RETURN_COLUMN_STATS");
		if (value != null)
			value = value.trim();

		if (value != null)
		{
			// RETURN_COLUMN_STATS goes through checkREEXPLAIN, which is the same YES/NO rule from
			// checkBoolean.
			if (!checkREEXPLAIN(value))
			{
				String[] tokens = new String[] { "RETURN_COLUMN_STATS" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			if (value.equals("YES")) this.setRETURNCOLUMNSTATS(true);
			else this.setRETURNCOLUMNSTATS(false);
		}

		value = parameters.getProperty("RETURN_VIRTUAL_INDEXES");
		if (value != null)
			value = value.trim();

		if (value != null)
		{
			if (!checkReturnVirtualIndexes(value))
			{
				String[] tokens = new String[] { "RETURN_VIRTUAL_INDEXES" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			if (value.equals("YES")) this.setRETURNVIRINDEXES(true);
			else this.setRETURNVIRINDEXES(false);
		}

		value = parameters.getProperty("DEGREE");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkDEGREE(value))
			{
				String[] tokens = new String[] { "DEGREE" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setDEGREE(value);

		}

		value = parameters.getProperty("SCHEMA");
		if (value != null)
			value = value.trim();
		// A blank SCHEMA is skipped instead of rejected, and a non-blank one is stored after
		// passing through DSOECommonUtil.getProcessedValue.
		if (value != null && !value.equals(""))
		{
			this.setSCHEMA(DSOECommonUtil.getProcessedValue(value));
		}

		value = parameters.getProperty("MAINTD_TAB_TYPES");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkMAINTDTABTYPES(value))
			{
				String[] tokens = new String[] { "MAINTD_TAB_TYPES" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setMAINTDTABTYPES(value);
		}

		value = parameters.getProperty("REFRESH_AGE");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkREFRESHAGE(value))
			{
				String[] tokens = new String[] { "REFRESH_AGE" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setREFRESHAGE(value);
		}

		value = parameters.getProperty("EXPLAIN_MODE");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkEXPLAINMODE(value))
			{
				String[] tokens = new String[] { "EXPLAIN_MODE" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setEXPLAINMODE(value);
		}

		value = parameters.getProperty("OPT_PROFILE");
		if (value != null)
			value = value.trim();
		// OPT_PROFILE has no check: any non-blank text is stored, and blank text keeps the
		// previous value.
		if (value != null && !value.equals(""))
		{
			this.setOPTPROFILE(value);
		}

		value = parameters.getProperty("PATH");
		if (value != null)
			value = value.trim();
		// Because of the 128-character rule in checkPATH, an empty PATH after trimming is stored
		// as "".
		if (value != null)
		{
			if (!checkPATH(value))
			{
				String[] tokens = new String[] { "PATH" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setPATH(value);
		}

		value = parameters.getProperty("QUERY_OPT");
		if (value != null)
		{
			value = value.trim();
			if (value.equals("NULL_IN_XML"))
			{
				value = null;
			}
		}
		if (value != null)
		{
			if (!checkQUERYOPT(value))
			{
				String[] tokens = new String[] { "QUERY_OPT" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setQUERYOPT(value);
		}

		value = parameters.getProperty("ISOLATION");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkISOLATION(value))
			{
				String[] tokens = new String[] { "ISOLATION" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}

			this.setISOLATION(value);
		}

		value = parameters.getProperty("REFRESHCATALOG");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkREFRESHCATALOG(value))
			{
				String[] tokens = new String[] { "REFRESHCATALOG" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, new OSCMessage("03019901", tokens));
			}

			// Writes the static REFRESHCATALOG, so merging into one instance changes the flag seen
			// by all instances.
			if (value.equals("YES")) this.setREFRESHCATALOG(true);
			else this.setREFRESHCATALOG(false);
		}

		value = parameters.getProperty("COLLECT_ACTUALS");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			// COLLECT_ACTUALS uses the same YES/NO rule and is stored as a Boolean.
			if (!checkREEXPLAIN(value))
			{
				String[] tokens = new String[] { "COLLECT_ACTUALS" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}
			if(value.equals("YES")) this.setCOLLECTACTUALS(true);
			else this.setCOLLECTACTUALS(false);
			
		}
		
		value = parameters.getProperty("APPL_ID");
		if (value != null)
			value = value.trim();
		// APPL_ID and ACTIVITY_EVMON_NAME are free text: blank values are ignored and nothing else
		// is checked.
		if (value != null && !value.equals(""))
		{
			this.setAPPL_ID(value);
		}
		
		value = parameters.getProperty("ACTIVITY_EVMON_NAME");
		if (value != null)
			value = value.trim();
		if (value != null && !value.equals(""))
		{
			this.setACTIVITY_EVMON_NAME(value);
		}
		
		value = parameters.getProperty("UOW_ID");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkUOW_ID(value))
			{
				String[] tokens = new String[] { "UOW_ID" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}
			// The value is parsed a second time here after checkUOW_ID parsed it. "7" stores 7.
			this.setUOW_ID(Integer.valueOf(value));
		}
		
		value = parameters.getProperty("ACTIVITY_ID");
		if (value != null)
			value = value.trim();
		if (value != null)
		{
			if (!checkACTIVITY_ID(value))
			{
				String[] tokens = new String[] { "ACTIVITY_ID" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			}
			// Stored as a Long, matching the wider range accepted by checkACTIVITY_ID.
			this.setACTIVITY_ID(Long.valueOf(value));
		}
		
		
		value = parameters.getProperty("EXPLAIN_WITH_DETAIL_MODE");
		if (value != null)
			value = value.trim();

		if (value != null)
		{
			if (!checkExplainWithDetailMode(value))
			{
				String[] tokens = new String[] { "EXPLAIN_WITH_DETAIL_MODE" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, new OSCMessage("03019901", tokens));
			} 
			
			// Writes the static EXPLAIN_WITH_DETAIL_MODE shared by all instances.
			if (value.equals("YES")) this.setExplainWithDetailMode(true);
			else this.setExplainWithDetailMode(false);
		}
		
		value = parameters.getProperty("HAS_EXPLAIN_HANDLE");
		if (value != null)		
			value = value.trim();
		
		if (value != null)
		{
			if (!checkBoolean(value))
			{
				String[] tokens = new String[] { "HAS_EXPLAIN_HANDLE" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			} 
			
			if (value.equals("YES")) this.setHAS_EXPLAIN_HANDLE(true);
			else this.setHAS_EXPLAIN_HANDLE(false);
		} else {
			this.setHAS_EXPLAIN_HANDLE(false);
		}
		
		// With the handle on, EXPLAIN_TIME, EXPLAIN_REQUESTER, SOURCE_NAME, SOURCE_SCHEMA and
		// EXPLAIN_TABLE_QUALIFIER are required and non-blank, checked in that order. The first one
		// that fails throws. These values are not trimmed, so stored text keeps its spaces.
		if(this.hasExplainHandle())
		{
			value = parameters.getProperty("EXPLAIN_TIME");
			if(value == null)
			{
				String[] tokens = new String[] { "EXPLAIN_TIME" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			} else {
				if(!checkEXPLAIN_TIME(value)){
					String[] tokens = new String[] { "EXPLAIN_TIME" };
					OSCMessage msg = new OSCMessage("03019901", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg
								.getEnglishString());
					throw new InvalidConfigurationException(
							null, msg);
				} else {
					this.setEXPLAIN_TIME(value);
				}
			}
			
			value = parameters.getProperty("EXPLAIN_REQUESTER");
			if(value == null)
			{
				String[] tokens = new String[] { "EXPLAIN_REQUESTER" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			} else {
				if(! checkString(value)){
					String[] tokens = new String[] { "EXPLAIN_REQUESTER" };
					OSCMessage msg = new OSCMessage("03019901", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg
								.getEnglishString());
					throw new InvalidConfigurationException(
							null, msg);
				} else {
					this.setEXPLAIN_REQUESTER(value);
				}
			}
			
			value = parameters.getProperty("SOURCE_NAME");
			if(value == null){
				String[] tokens = new String[] { "SOURCE_NAME" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			} else {
				if(!checkString(value)){
					String[] tokens = new String[] { "SOURCE_NAME" };
					OSCMessage msg = new OSCMessage("03019901", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg
								.getEnglishString());
					throw new InvalidConfigurationException(
							null, msg);
				} else {
					this.setSOURCE_NAME(value);
				}
			}
			
			value = parameters.getProperty("SOURCE_SCHEMA");
			if(value == null){
				String[] tokens = new String[] { "SOURCE_SCHEMA" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			} else {
				if(!checkString(value)){
					String[] tokens = new String[] { "SOURCE_SCHEMA" };
					OSCMessage msg = new OSCMessage("03019901", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg
								.getEnglishString());
					throw new InvalidConfigurationException(
							null, msg);
				} else {
					this.setSOURCE_SCHEMA(value);
				}
			}
			
			// SOURCE_VERSION is not a required field, so it is not checked here.
			value = parameters.getProperty("SOURCE_VERSION");
			// Optional: stored as given when present, and left unchanged otherwise.
			if(value != null)
				this.setSOURCE_VERSION(value);

			// STMTNO and SECTNO are not required fields, so they are not checked here.
			value = parameters.getProperty("STMTNO");
			// STMTNO and SECTNO are parsed with Integer.valueOf without trimming; an absent key
			// leaves the field at its current value, -1 by default.
			if(value != null)
				this.setSTMTNO(Integer.valueOf(value));
			value = parameters.getProperty("SECTNO");
			if(value != null)
				this.setSECTNO(Integer.valueOf(value));

			value = parameters.getProperty("EXPLAIN_TABLE_QUALIFIER");
			if(value == null)
			{
				String[] tokens = new String[] { "EXPLAIN_TABLE_QUALIFIER" };
				OSCMessage msg = new OSCMessage("03019901", tokens);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg
							.getEnglishString());
				throw new InvalidConfigurationException(
						null, msg);
			} else {
				if(! checkString(value)){
					String[] tokens = new String[] { "EXPLAIN_TABLE_QUALIFIER" };
					OSCMessage msg = new OSCMessage("03019901", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName, msg
								.getEnglishString());
					throw new InvalidConfigurationException(
							null, msg);
				} else {
					this.setEXPLAIN_TABLE_QUALIFIER(value);
				}
			}					
			
		}
		
		value = parameters.getProperty("INVOKE_SOURCE");
		if (value != null)
			value = value.trim();
		// Blank INVOKE_SOURCE and SIMULATION_CATALOG_SCHEMA values are ignored, and these two keys
		// are read whether or not the handle is on.
		if (value != null && !value.equals(""))
			setInvokeSource(value);
		
		value = parameters.getProperty("SIMULATION_CATALOG_SCHEMA");
		if (value != null)
			value = value.trim();
		if (value != null && !value.equals(""))
			setSimulationCatalogSchema(value);		

		// Traces the final state through toString, so statics and handle fields appear as they
		// stand after the merge.
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.traceOnly(className, methodName, "LUW Explainer paramerters: "
					+ toString());
		}

	}

	/**
	 * initialize returns an object or throws, so this returns true for any map, null included,
	 * that passes validation. An invalid map surfaces as the exception, not as false.
	 */
	public static boolean checkParameters(Properties parameters)
	throws InvalidConfigurationException
	{
		ExplainParameters ep = initialize(parameters);

		if (ep != null)
		{
			return true;
		}

		return false;
	}

	/**
	 * Fields are joined with "; \n" separators. The handle section, QUERYNO and SOURCE_VERSION
	 * included, appears only when hasExplainHandle is true, and SIMULATION_CATALOG_SCHEMA always
	 * comes last.
	 */
	public String toString()
	{
		String retValue = "DEGREE : " + this.DEGREE + "; \n"
		+ "MAINTD_TAB_TYPES" + " : " + this.MAINTD_TAB_TYPES
		+ "; \n" + "REFRESH_AGE" + " : " + this.REFRESH_AGE
		+ "; \n" + "REEXPLAIN" + " : " + this.REEXPLAIN
		+ "; \n" + "SCHEMA" + " : " + this.SCHEMA
		+ "; \n" + "EXPLAIN_MODE" + " : " + this.EXPLAIN_MODE
		+ "; \n" + "OPT_PROFILE" + " : " + this.OPT_PROFILE
		+ "; \n" + "PATH" + " : " + this.PATH
		+ "; \n" + "QUERY_OPT" + " : " + this.QUERY_OPT
		+ "; \n" + "ISOLATION" + " : " + this.ISOLATION
		+ "; \n" + "REFRESHCATALOG" + " : " + this.REFRESHCATALOG
		+ "; \n" + "RETURN_COLUMN_STATS" + " : " + this.RETURN_COLUMN_STATS
		+ "; \n" + "RETURN_VIRTUAL_INDEXES" + " : " + this.RETURN_VIRTUAL_INDEXES 
		+ "; \n" + "EXPLAIN_WITH_DETAIL_MODE" + " : " + this.EXPLAIN_WITH_DETAIL_MODE 
		+ "; \n" + "EXPLAIN_TABLE_QUALIFIER" + " : " + this.EXPLAIN_TABLE_QUALIFIER
		+ "; \n" + "INVOKE_SOURCE : " + this.INVOKE_SOURCE ;
		
		
		if(hasExplainHandle())
		{
		retValue = retValue +
		"; \n" + "HAS_EXPLAIN_HANDLE" + " : " + this.HAS_EXPLAIN_HANDLE + "; \n"+
		"QUERYNO" + " : " + this.QUERYNO + "; \n" +
		"EXPLAIN_TIME" + " : " + this.EXPLAIN_TIME + "; \n" +
		"EXPLAIN_REQUESTER" + " : " + this.EXPLAIN_REQUESTER + "; \n" +
		"SOURCE_NAME" + " : " + this.SOURCE_NAME + "; \n" +
		"SOURCE_SCHEMA" + " : " + this.SOURCE_SCHEMA + "; " + "\n" +
		"SOURCE_VERSION" + " : " + this.SOURCE_VERSION + "; "+ "\n";
		}

		retValue = retValue + "; \n" +
		"SIMULATION_CATALOG_SCHEMA" + " : " + this.SIMULATION_CATALOG_SCHEMA;
		return retValue;
	}
	/**
	 * Relies on Object.clone, which works because the class implements Cloneable; the static flags
	 * stay shared with the source.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	/**
	 * Properties extends Hashtable, which rejects null values with a NullPointerException. So call
	 * this only after a merge with the handle on has set the required fields; SOURCE_VERSION is
	 * the optional one and is guarded. STMTNO and SECTNO go in as Integer objects, so getProperty
	 * returns null for them and readers must use get.
	 */
	Properties getExplainHandle(){
		Properties epParas = new Properties();
		epParas.put("EXPLAIN_TIME",EXPLAIN_TIME);
		epParas.put("EXPLAIN_REQUESTER", EXPLAIN_REQUESTER);
		epParas.put("SOURCE_NAME", SOURCE_NAME);
		epParas.put("SOURCE_SCHEMA", SOURCE_SCHEMA);
		if (SOURCE_VERSION != null)
			epParas.put("SOURCE_VERSION", SOURCE_VERSION);
		epParas.put("STMTNO", STMTNO);
		epParas.put("SECTNO", SECTNO);		
		epParas.put("EXPLAIN_TABLE_QUALIFIER", EXPLAIN_TABLE_QUALIFIER);
		
		return epParas;
	}

	/**
	 * Public setter used by merge for STMTNO; it accepts any int, -1 included.
	 */
	public void setSTMTNO(int stmtno) {
		this.STMTNO = stmtno;
		
	}

	/**
	 * Public setter used by merge for SECTNO; it has no range check.
	 */
	public void setSECTNO(int sectno) {
		this.SECTNO = sectno;
		
	}
	
	String getSimulationCatalogSchema(){
		return SIMULATION_CATALOG_SCHEMA;
	}
	
	/**
	 * merge calls this only with a trimmed, non-blank value; a direct call can store anything,
	 * null included.
	 */
	void setSimulationCatalogSchema(String simulationCatalogSchema){
		this.SIMULATION_CATALOG_SCHEMA = simulationCatalogSchema;
	}
}
