/*
 * Holds the option values for an explain run and hands them to the other classes of its package
 * through getters, with yes/no flags kept as the strings "YES" or "NO". initialize builds an
 * instance with built-in defaults and then calls merge, which reads each known key from a
 * Properties object, trims it, checks it where a check method exists, and stores it. On the first
 * bad value merge throws InvalidConfigurationException with message 03019901 and the key's name as
 * its token. An absent key leaves the current value in place, so merge can be called again to lay
 * further properties over earlier ones. REFRESHCATALOG is static and so is shared by every
 * instance, unlike the other fields.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Properties;

/**
 * The Explain Parameters for Explain
 */
@SuppressWarnings("unused")
public class ExplainParameters implements Cloneable {

	/**
	 * Class name passed to every EPLogTracer call so that trace lines can be matched to this
	 * class.
	 */
	static final String className = "ExplainParameters";

	/**
	 * Kept as "YES" or "NO"; while it is "YES", merge also demands a usable PROCSCHEMA and
	 * PROCNAME.
	 */
	private String BYPROC = "NO";

	private String DEGREE;

	private String HINT;

	private String MQT;

	private String MQT_AGE;

	private String PROCSCHEMA = "SYSPROC";

	private String PROCNAME = "DSNAEXP";

	/**
	 * Used as is unless a QUERYNO property holding a valid int replaces it.
	 */
	private int QUERYNO = 5555;

	private String REEXPLAIN = "YES";

	/**
	 * Stays null until merge sees a GROUP_MEMBER key; once set, it is always stored trimmed.
	 */
	private String GROUP_MEMBER = null; 

	/**
	 * Static, so a call to setREFRESHCATALOG on any instance changes the value that every instance
	 * and clone sees, and toString reports it.
	 */
	private static String REFRESHCATALOG = "YES";

	private String SCHEMA;

	private String SQLID;

	/**
	 * merge never touches this field; only setSPParseParm changes it from "Y".
	 */
	private String spParseParm = "Y";

	private String returnAllColumnStats = "NO";

	private String QUERY_ACCELERATION;

	private String GET_ACCEL_ARCHIVE;

	private String RETURN_VIRTUAL_INDEXES = "NO";

	/**
	 * Starts as an empty string rather than null, and merge replaces it only with a non-empty
	 * value.
	 */
	private String INVOKE_SOURCE = ""; 

	/**
	 * Holds whatever string was set, without a check; only the exact text "YES" counts as on.
	 */
	private String SWITCH_DOUBLESINGE_QUOTE = "NO";
	
	private String TEMPORAL_SYSTEM_TIME;
	
	private String TEMPORAL_BUSINESS_TIME;

	private String GET_ARCHIVE;

	/**
	 * The comparison is exact and case-sensitive, so a stored "yes" or "Yes" yields false.
	 */
	public boolean isNeedSwitchDoubleSingleQuote() {
		if (SWITCH_DOUBLESINGE_QUOTE.equals("YES")) {
			return true;
		} else {
			return false;
		}
	}

	public void setSWITCH_DOUBLESINGE_QUOTES(String isNeedSwitchDoubleSingleQuote) {
		this.SWITCH_DOUBLESINGE_QUOTE = isNeedSwitchDoubleSingleQuote;
	}

	public String getInvokeSource() {
		return this.INVOKE_SOURCE;
	}

	public void setInvokeSource(String iNVOKE_SOURCE) {
		INVOKE_SOURCE = iNVOKE_SOURCE;
	}

	/**
	 * Every flag getter of this kind returns true only for the exact string "YES" that its boolean
	 * setter writes.
	 */
	boolean isBYPROC() {
		if (BYPROC.equals("YES")) {
			return true;
		} else {
			return false;
		}
	}

	void setBYPROC(boolean byproc) {
		if (byproc) {
			BYPROC = "YES";
		} else {
			BYPROC = "NO";
		}
	}

	String getDEGREE() {
		return DEGREE;
	}

	void setDEGREE(String degree) {
		DEGREE = degree;
	}

	String getHINT() {
		return HINT;
	}

	void setHINT(String hint) {
		HINT = hint;
	}

	String getMQT() {
		return MQT;
	}

	void setMQT(String mqt) {
		MQT = mqt;
	}

	String getMQT_AGE() {
		return MQT_AGE;
	}

	void setMQTAGE(String mqt_age) {
		MQT_AGE = mqt_age;
	}

	String getPROCNAME() {
		return PROCNAME;
	}

	void setPROCNAME(String procname) {
		PROCNAME = procname;
	}

	String getPROCSCHEMA() {
		return PROCSCHEMA;
	}

	void setPROCSCHEMA(String procschema) {
		PROCSCHEMA = procschema;
	}

	int getQUERYNO() {
		return QUERYNO;
	}

	void setQUERYNO(int queryno) {
		QUERYNO = queryno;
	}

	boolean isREEXPLAIN() {
		if (REEXPLAIN.equals("YES")) {
			return true;
		} else {
			return false;
		}
	}

	void setREEXPLAIN(boolean reexplain) {
		if (reexplain) {
			REEXPLAIN = "YES";
		} else {
			REEXPLAIN = "NO";
		}
	}

	/**
	 * Static because the field it reads is static; it gives the same answer whichever instance
	 * last set the flag.
	 */
	static boolean isREFRESHCATALOG() {
		if (REFRESHCATALOG.equals("YES")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * An instance method that writes the static field, so its effect reaches all instances, not
	 * just this one.
	 */
	void setREFRESHCATALOG(boolean refreshCatalog) {
		if (refreshCatalog) {
			REFRESHCATALOG = "YES";
		} else {
			REFRESHCATALOG = "NO";
		}
	}

	String getSCHEMA() {
		return SCHEMA;
	}

	void setSCHEMA(String schema) {
		SCHEMA = schema;
	}
	
	void setGroupMember(String GroupMember) {
		// trim is called on the argument, so it must not be null; merge calls this only after a
		// null check.
		this.GROUP_MEMBER = GroupMember.trim();
	}
	
	String getGroupMember() {
		return this.GROUP_MEMBER;
	}
	
	String getSQLID() {
		return SQLID;
	}

	void setSQLID(String sqlid) {
		SQLID = sqlid;
	}

	/**
	 * Accepts exactly "ANY" or "1", case-sensitive; null gives false.
	 */
	static boolean checkDEGREE(String value) {
		if (value != null && (value.equals("ANY") || value.equals("1")))
			return true;
		else
			return false;
	}

	/**
	 * Accepts only the four exact uppercase words; null, an empty string or "all" give false.
	 */
	static boolean checkMQT(String value) {
		if (value != null
				&& (value.equals("ALL") || value.equals("NONE")
						|| value.equals("SYSTEM") || value.equals("USER")))
			return true;
		else
			return false;
	}

	/**
	 * Accepts only these three exact strings; any other number, such as "5", gives false.
	 */
	static boolean checkMQT_AGE(String value) {
		if (value != null
				&& (value.equals("ANY") || value.equals("0") || value
						.equals("99999999999999")))
			return true;
		else
			return false;
	}

	static boolean checkBYPROC(String value) {
		return checkBoolean(value);
	}

	/**
	 * The test is exact and case-sensitive: "YES" and "NO" pass, while "Yes", "no" and "" fail.
	 */
	private static boolean checkBoolean(String value) {
		if (value == null)
			return false;

		if (value != null && (value.equals("YES") || value.equals("NO")))
			return true;
		else
			return false;
	}

	static boolean checkREEXPLAIN(String value) {
		return checkBoolean(value);
	}

	static boolean checkReturnVirtualIndexes(String value) {
		return checkBoolean(value);
	}

	/**
	 * Any text that Integer.valueOf can parse passes; "1.5", "" and "3000000000", which is beyond
	 * the int range, all throw NumberFormatException and give false.
	 */
	static boolean checkQUERYNO(String value) {
		if (value == null)
			return false;

		try {
			Integer.valueOf(value).intValue();
			return true;
		} catch (NumberFormatException e) {
		}

		return false;
	}

	static boolean checkREFRESHCATALOG(String value) {
		return checkBoolean(value);
	}

	String getSPParseParm() {
		return this.spParseParm;
	}

	void setSPParseParm(String spParseParm) {
		this.spParseParm = spParseParm;
	}

	/**
	 * Never returns null: a null argument yields an instance holding only the defaults, and a bad
	 * value makes merge throw instead of returning.
	 */
	public static ExplainParameters initialize(Properties parameters)
			throws InvalidConfigurationException {
		String methodName = "initialzie(Properties parameters)";

		if(EPLogTracer.isTraceEnabled()){
			EPLogTracer.entryTraceOnly(className, methodName, "Begin to initialize the LUW ExplainParameters."
					+ (parameters == null ? null : parameters.toString()));	
		}

		ExplainParameters retValue = new ExplainParameters();

		if (parameters == null)
			return retValue;

		retValue.merge(parameters);
		return retValue;
	}

	/**
	 * Keys are handled one after another with no rollback, so when a later key fails its check,
	 * the values set from earlier keys stay in this instance.
	 */
	public void merge(Properties parameters)
			throws InvalidConfigurationException {
		String methodName = "merge(Properties parameters)";

		if (parameters == null)
			return;
		// The value is trimmed before it is checked, so " YES " passes; an empty or blank value
		// fails checkBYPROC and throws instead of being skipped.
		String value = parameters.getProperty("BYPROC");
		if (value != null)
			value = value.trim();
		if (value != null) {
			if (!checkBYPROC(value)) {
				String[] tokens = { "BYPROC" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			if (value.equals("YES"))
				setBYPROC(true);
			else
				setBYPROC(false);
		}
		// The field is read after the update above, so a BYPROC of "YES" kept from an earlier
		// merge or from setBYPROC also triggers these checks.
		if (isBYPROC()) {
			value = parameters.getProperty("PROCSCHEMA");
			if (value != null)
				value = value.trim();
			// A missing or blank value keeps the current one; the call throws only when the
			// current value is null or empty as well, which the default "SYSPROC" avoids.
			if (value == null || value.equals("")) {
				if (getPROCSCHEMA() != null && !getPROCSCHEMA().equals("")) {
				} else {
					String[] tokens = { "PROCSCHEMA" };
					OSCMessage msg = new OSCMessage(
							"03019901", tokens);
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								msg.getEnglishString());
					}
					// The exception carries a new message built with the same code and token as
					// the one just traced.
					throw new InvalidConfigurationException(null, new OSCMessage(
							"03019901", tokens));
				}
			} else
				setPROCSCHEMA(value);

			value = parameters.getProperty("PROCNAME");
			if (value != null)
				value = value.trim();
			// Same rule as for PROCSCHEMA: a blank value keeps the current name, default
			// "DSNAEXP", and the call throws only if that is also null or empty.
			if (value == null || value.equals("")) {
				if (getPROCNAME() != null && !getPROCNAME().equals("")) {
				} else {
					String[] tokens = { "PROCNAME" };
					OSCMessage msg = new OSCMessage(
							"03019901", tokens);
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								msg.getEnglishString());
					}
					throw new InvalidConfigurationException(null, new OSCMessage(
							"03019901", tokens));
				}
			} else
				setPROCNAME(value);
		}
		value = parameters.getProperty("REFRESHCATALOG");
		if (value != null)
			value = value.trim();
		if (value != null) {
			if (!checkREFRESHCATALOG(value)) {
				String[] tokens = { "REFRESHCATALOG" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, new OSCMessage(
						"03019901", tokens));
			}
			if (value.equals("YES"))
				setREFRESHCATALOG(true);
			else
				setREFRESHCATALOG(false);
		}
		// Checked with the same YES/NO rule as the other flags, then turned into a boolean through
		// setRETURNVIRINDEXES.
		value = parameters.getProperty("RETURN_VIRTUAL_INDEXES");
		if (value != null)
			value = value.trim();
		if (value != null) {
			if (!checkReturnVirtualIndexes(value)) {
				String[] tokens = { "RETURN_VIRTUAL_INDEXES" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			if (value.equals("YES"))
				setRETURNVIRINDEXES(true);
			else
				setRETURNVIRINDEXES(false);
		}
		value = parameters.getProperty("REEXPLAIN");
		if (value != null)
			value = value.trim();
		if (value != null) {
			if (!checkREEXPLAIN(value)) {
				String[] tokens = { "REEXPLAIN" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			if (value.equals("YES"))
				setREEXPLAIN(true);
			else
				setREEXPLAIN(false);
		}

		value = parameters.getProperty("QUERYNO");
		if (value != null)
			value = value.trim();
		if (value != null) {
			if (!checkQUERYNO(value)) {
				String[] tokens = { "QUERYNO" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			// The parse cannot fail here because checkQUERYNO has just done the same parse; for
			// example "  42 " is trimmed to "42" and stored as 42.
			setQUERYNO(Integer.valueOf(value).intValue());
		}

		value = parameters.getProperty("DEGREE");
		if (value != null)
			value = value.trim();

		// Any non-empty trimmed value is stored as given; an empty one leaves DEGREE as it was.
		if (value != null && value.trim().length() > 0) {
			setDEGREE(value);
		}

		value = parameters.getProperty("HINT");
		if (value != null)
			value = value.trim();

		// HINT, SCHEMA and SQLID ignore empty values, so an empty property cannot clear a value
		// set by an earlier merge.
		if (value != null && !value.equals(""))
			setHINT(value);

		value = parameters.getProperty("SCHEMA");
		if (value != null)
			value = value.trim();

		if (value != null && !value.equals(""))
			setSCHEMA(value);

		value = parameters.getProperty("SQLID");
		if (value != null)
			value = value.trim();
		if (value != null && !value.equals(""))
			setSQLID(value);

		value = parameters.getProperty("MQT");
		if (value != null)
			value = value.trim();
		// Unlike HINT, an MQT value that is present but empty fails checkMQT and throws.
		if (value != null) {
			if (!checkMQT(value)) {
				String[] tokens = { "MQT" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			setMQT(value);
		}

		value = parameters.getProperty("MQT_AGE");
		if (value != null)
			value = value.trim();
		// Same rule as MQT: a present value must be one of the accepted strings, and an empty one
		// throws.
		if (value != null) {
			if (!checkMQT_AGE(value)) {
				String[] tokens = { "MQT_AGE" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}

				throw new InvalidConfigurationException(null, msg);
			}
			setMQTAGE(value);
		}

		value = parameters.getProperty("GROUP_MEMBER");
		if (value != null)
			value = value.trim();
		// An empty string is accepted here and stored, so GROUP_MEMBER can be cleared to "" but
		// never set back to null.
		if (value != null) {
			setGroupMember(value);
		}
		
		value = parameters.getProperty("RETURN_ALL_COLUMN_STATS");
		if (value != null)
			value = value.trim();
		if (value != null) {
			// Uses checkBoolean directly, so the same exact "YES"/"NO" rule applies as for BYPROC.
			if (!checkBoolean(value)) {
				String[] tokens = { "RETURN_ALL_COLUMN_STATS" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			if (value.equals("YES"))
				setReturnAllColumnStats(true);
			else
				setReturnAllColumnStats(false);
		}

		value = parameters.getProperty("QUERY_ACCELERATION");
		if (value != null)
			value = value.trim();
		if (value != null) {
			// Trimming removes only outer spaces, so "ENABLE WITH FAILBACK" must keep single inner
			// spaces to pass.
			if (!checkQUERY_ACCELERATION(value)) {
				String[] tokens = { "QUERY_ACCELERATION" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			setQUERY_ACCELERATION(value);
		}

		value = parameters.getProperty("GET_ACCEL_ARCHIVE");
		if (value != null)
			value = value.trim();
		if (value != null) {
			if (!checkGET_ACCEL_ARCHIVE(value)) {
				String[] tokens = { "GET_ACCEL_ARCHIVE" };
				OSCMessage msg = new OSCMessage(
						"03019901", tokens);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							msg.getEnglishString());
				}
				throw new InvalidConfigurationException(null, msg);
			}
			// Stored as the checked string itself, not turned into a boolean as BYPROC is.
			setGET_ACCEL_ARCHIVE(value);
		}

		value = parameters.getProperty("INVOKE_SOURCE");
		if (value != null)
			value = value.trim();

		if (value != null && !value.equals(""))
			setInvokeSource(value);

		value = parameters.getProperty("SWITCH_DOUBLESINGE_QUOTE");
		if (value != null)
			value = value.trim();

		// No check is made, so any non-empty text is stored; isNeedSwitchDoubleSingleQuote later
		// treats all but "YES" as off.
		if (value != null && !value.equals(""))
			setSWITCH_DOUBLESINGE_QUOTES(value);

		// a value that parses as a timestamp is wrapped in single quotes
		value = parameters.getProperty("TEMPORAL_SYSTIME_TIME");
		if (value != null)
			value = value.trim();

		if (value != null && !value.equals("")) {
			// Two patterns are tried in turn, the dash-and-dot form first and the space-and-colon
			// form second; DateFormat.parse(String) needs to match only a leading part of the
			// text.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd-hh.mm.ss");
			try {
				sdf.parse(value);
				// The quotes are added only when neither end already has a single quote; a value
				// with a quote at just one end is stored unchanged.
				if (!value.startsWith("'") && !value.endsWith("'")) {
					setTEMPORAL_SYSTEM_TIME("'" + value + "'");
				} else {
					setTEMPORAL_SYSTEM_TIME(value);
				}
			}
			catch (ParseException e) {
				sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
				try {
					sdf.parse(value);
					if (!value.startsWith("'") && !value.endsWith("'")) {
						setTEMPORAL_SYSTEM_TIME("'" + value + "'");
					} else {
						setTEMPORAL_SYSTEM_TIME(value);
					}
				}
				catch (ParseException e1) {
					// Text that fits neither pattern, such as CURRENT TIMESTAMP, is stored exactly
					// as trimmed, with no quotes added.
					setTEMPORAL_SYSTEM_TIME(value);
				}
			}
		}

		// a value that parses as a timestamp is wrapped in single quotes
		value = parameters.getProperty("TEMPORAL_BUSINESS_TIME");
		if (value != null)
			value = value.trim();

		if (value != null && !value.equals("")) {
			// Same two-pattern handling as for the system time value, writing to
			// TEMPORAL_BUSINESS_TIME.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd-hh.mm.ss");
			try {
				sdf.parse(value);
				if (!value.startsWith("'") && !value.endsWith("'")) {
					setTEMPORAL_BUSINESS_TIME("'" + value + "'");
				} else {
					setTEMPORAL_BUSINESS_TIME(value);
				}
			}
			catch (ParseException e) {
				sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
				try {
					sdf.parse(value);
					if (!value.startsWith("'") && !value.endsWith("'")) {
						setTEMPORAL_BUSINESS_TIME("'" + value + "'");
					} else {
						setTEMPORAL_BUSINESS_TIME(value);
					}
				}
				catch (ParseException e1) {
					// Unparseable text is stored as trimmed, with no quotes added.
					setTEMPORAL_BUSINESS_TIME(value);
				}
			}
		}

		value = parameters.getProperty("GET_ARCHIVE");
		if (value != null)
			value = value.trim();
		// An empty value is ignored, so GET_ARCHIVE keeps its earlier value, which is null by
		// default.
		if (value != null && !value.equals(""))
			setGET_ARCHIVE(value);
		
		// this.toString() runs only when tracing is on, so the string is not built otherwise.
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.traceOnly(className, methodName,
					"Explainer paramerters: " + this.toString());
		}

	}

	/**
	 * initialize never returns null, so this returns true or throws InvalidConfigurationException
	 * for the first bad value.
	 */
	public static boolean checkParameters(Properties parameters)
			throws InvalidConfigurationException {
		if (initialize(parameters) != null)
			return true;
		return false;
	}

	/**
	 * Shows the flags as their stored "YES"/"NO" strings and prints null for fields never set.
	 */
	public String toString() {
		String retValue = new StringBuilder().append("BYPROC").append(" : ")
				.append(this.BYPROC).append("; \n").append("DEGREE")
				.append(" : ").append(this.DEGREE).append("; \n")
				.append("HINT").append(" : ").append(this.HINT)
				.append("; \n")

				.append("MQT").append(" : ").append(this.MQT).append("; \n")
				.append("MQT_AGE").append(" : ").append(this.MQT_AGE)
				.append("; \n").append("PROCNAME").append(" : ")
				.append(this.PROCNAME).append("; \n").append("PROCSCHEMA")
				.append(" : ").append(this.PROCSCHEMA).append("; \n")
				.append("QUERYNO").append(" : ").append(this.QUERYNO)
				.append("; \n").append("REEXPLAIN").append(" : ")
				.append(this.REEXPLAIN).append("; \n").append("REFRESHCATALOG")
				.append(" : ").append(REFRESHCATALOG).append("; \n")
				.append("SQLID").append(" : ").append(this.SQLID)
				.append("; \n").append("SCHEMA").append(" : ")
				.append(this.SCHEMA).append("; \n").append("GROUP_MEMBER").append(" : ")
				.append(this.GROUP_MEMBER) .append("; \n").append("returnAllColumnStats").append(" : ")
				.append(this.returnAllColumnStats).append("; \n")
				.append("QUERY_ACCELERATION : ")
				.append(this.QUERY_ACCELERATION).append("; \n")
				.append("GET_ACCEL_ARCHIVE : ").append(this.GET_ACCEL_ARCHIVE)
				.append("; \n").append("INVOKE_SOURCE : ")
				.append(this.INVOKE_SOURCE).append("; \n")
				.append("SWITCH_DOUBLESINGE_QUOTE : ")
				.append(this.SWITCH_DOUBLESINGE_QUOTE)
				.toString();

		return retValue;
	}

	/**
	 * Every field is either a String or an int, so the copy starts with the same values;
	 * REFRESHCATALOG is static and stays shared instead of copied.
	 */
	public Object clone() throws CloneNotSupportedException {
		// shallow copy
		ExplainParameters clone = (ExplainParameters) super.clone();
		return clone;
	}


	/**
	 * Stores "YES" or "NO", the only two strings isReturnAllColumnStats and toString expect.
	 */
	public void setReturnAllColumnStats(boolean returnAllColumnStats) {
		if (returnAllColumnStats) {
			this.returnAllColumnStats = "YES";
		}
		else {
			this.returnAllColumnStats = "NO";
		}
	}

	public boolean isReturnAllColumnStats() {
		if (returnAllColumnStats.equals("YES"))
			return true;
		else
			return false;
	}

	String getQUERY_ACCELERATION() {
		return QUERY_ACCELERATION;
	}

	void setQUERY_ACCELERATION(String qUERY_ACCELERATION) {
		QUERY_ACCELERATION = qUERY_ACCELERATION;
	}

	/**
	 * Accepts only these five exact strings, case-sensitive; null gives false.
	 */
	static boolean checkQUERY_ACCELERATION(String value) {
		if (value != null
				&& (value.equals("NONE") || value.equals("ENABLE")
						|| value.equals("ENABLE WITH FAILBACK")
						|| value.equals("ALL") || value.equals("ELIGIBLE")))
			return true;
		else
			return false;
	}

	/**
	 * Applies the same exact "YES"/"NO" test as checkBoolean.
	 */
	static boolean checkGET_ACCEL_ARCHIVE(String value) {

		if (value != null && (value.equals("YES") || value.equals("NO")))
			return true;
		else
			return false;
	}

	boolean isRETURNVIRINDEXES() {
		if (RETURN_VIRTUAL_INDEXES.equals("YES")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Called by merge only after checkReturnVirtualIndexes has accepted the value.
	 */
	void setRETURNVIRINDEXES(boolean returnVirtualIndexes) {
		if (returnVirtualIndexes) {
			RETURN_VIRTUAL_INDEXES = "YES";
		} else {
			RETURN_VIRTUAL_INDEXES = "NO";
		}
	}

	String getGET_ACCEL_ARCHIVE() {
		return GET_ACCEL_ARCHIVE;
	}

	void setGET_ACCEL_ARCHIVE(String gET_ACCEL_ARCHIVE) {
		GET_ACCEL_ARCHIVE = gET_ACCEL_ARCHIVE;
	}

	String getTEMPORAL_SYSTEM_TIME() {
		return TEMPORAL_SYSTEM_TIME;
	}

	void setTEMPORAL_SYSTEM_TIME(String tEMPORAL_SYSTEM_TIME) {
		TEMPORAL_SYSTEM_TIME = tEMPORAL_SYSTEM_TIME;
	}

	String getTEMPORAL_BUSINESS_TIME() {
		return TEMPORAL_BUSINESS_TIME;
	}

	/**
	 * Stores the value as given; merge passes either the quoted timestamp or the raw trimmed text.
	 */
	void setTEMPORAL_BUSINESS_TIME(String bUSINESS_SENSITIVE) {
		TEMPORAL_BUSINESS_TIME = bUSINESS_SENSITIVE;
	}

	public String getGET_ARCHIVE() {
		return GET_ARCHIVE;
	}

	public void setGET_ARCHIVE(String gET_ARCHIVE) {
		GET_ARCHIVE = gET_ARCHIVE;
	}

}
