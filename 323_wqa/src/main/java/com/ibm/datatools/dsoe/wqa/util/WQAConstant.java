/*
 * Holds the shared constants of the workload query advisor: message codes, statement and session
 * status values, configuration keys and the XML element names used for session info. It also has
 * static helpers that send entry, exit, trace and exception records to Tracer under the component
 * id WQA_ID. The helpers keep no state, so any class can call them at any point.
 */
package com.ibm.datatools.dsoe.wqa.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * OSC-QA-Workload Query Advisor Component
 */

public class WQAConstant
{
	private static String className = WQAConstant.class.getName();
	/**
	 * Component id passed as the first argument of every Tracer call in this class; every message
	 * code below also begins with the digits 25.
	 */
	public static final int WQA_ID = 25;

	/**
	 * Message codes are eight-digit strings; the trailing comment splits this one into four
	 * two-digit groups, and the codes below have the same length.
	 */
	public static final String INVALID_CONFIGURATION_FILE = "25010101";// 25 01 01 01
	public static final String CONFIGURATION_NOT_FOUND = "25010201";
	public static final String SESSIONID_INVALID = "25010202";
	public static final String SESSION_RESUME_FAIL = "25010206";

	public static final String INVALID_XML = "25010301";
	public static final String INVALID_ATTRIBUTE_IN_XML = "25010302";

	public static final String ACCESS_TEMP_FILE_ERROR = "25010401";

	public static final String CONNECTION_ERROR = "25010501";

	/**
	 * Statement statuses are shorts, unlike the String session statuses below; DEFAULT is -1, so
	 * an untouched status never equals OK, which is 0.
	 */
	public static final short STATEMENT_STATUS_DEFAULT = -1;
	public static final short STATEMENT_STATUS_OK = 0;
	public static final short STATEMENT_STATUS_WITH_WARNING = 4;
	public static final short STATEMENT_STATUS_EXCEPION = 8;

	/**
	 * Session statuses are distinct single letters, so one character identifies a state; as
	 * Strings they must be compared with equals, not ==.
	 */
	public static final String SESSION_STATUS_SCHEDULED = "S";
	public static final String SESSION_STATUS_FINISHED = "F";
	public static final String SESSION_STATUS_CANCELLED = "C";
	public static final String SESSION_STATUS_ABEND = "A";
	public static final String SESSION_STATUS_RUNNING = "R";
	public static final String SESSION_STATUS_SLEEPING = "W";
	public static final String SESSION_STATUS_FRESH = "N";
	public static final String SESSION_STATUS_CANCELLING = "T";
	
	public static final int NEW_SESSION = -1;
	
	/**
	 * Fallback message code, kept apart from the 2501 codes above.
	 */
	public static final String UNKNOWN_EXCEPTION_CODE = "25999999";

    /**
     * Default value paired with the BATCH_QUANTITY key below.
     */
    public static final int BATCH_QUANTITY_DEFAULT = 1;

	/**
	 * Key name; FORMER_SESSIONS_KEEP and FORMER_SESSIONS_ERASE below are its two value strings.
	 */
	public static final String FORMER_SESSIONS_STRATEGY = "FORMER_SESSIONS_STRATEGY";
	public static final String FORMER_SESSIONS_KEEP = "KEEP";
	public static final String FORMER_SESSIONS_ERASE = "ERASE";
	public static final String BATCH_QUANTITY = "BATCH_QUANTITY";

	/**
	 * Rule switches are the text values YES and NO, not booleans, so callers compare strings.
	 */
	public static final String RULE_ENABLE = "YES";
	public static final String RULE_DISABLE = "NO";

	public static final String SESSION_ID = "SESSION_ID";
	public static final String MODE = "MODE";

	/**
	 * Read once, when the class is initialised, from DSOEConstants.TEMP_PATH; it is null whenever
	 * that value is null.
	 */
	public static final String TEMP_FILE_PATH = DSOEConstants.TEMP_PATH == null ? null
			: DSOEConstants.TEMP_PATH;
	public static final boolean DELETE_TEMP_FILES = true;

/*	<WorkloadQueryAnalysisInfo>
	<SESSIONID>1</SESSIONID>
	<WORKLOADID>2</WORKLOADID>
	<BEGINTIMESTAMP>timestamp</BEGINTIMESTAMP>
	<ENDTIMESTAMP>timestamp</ENDTIMESTAMP>
	<FINISHED>true</FINISHED>
	<STATUS>fin</STATUS>
	<WQAStatement STATEMENTID="1">
	  <QUALIFIER>user</QUALIFIER>
	  <TEXT>text</TEXT>
	  <STATUS>fin</STATUS>
	  <ANNOTATEINFO>tree</ANNOTATEINFO>
	  <QRInfo>
	    <Warning>warning</Warning>
	  </QRInfo>
	</WQAStatement>
	<WQAException>
	  <MESSAGECODE>code</MESSAGECODE>
	  <MESSAGETEXT>text</MESSAGETEXT>
	  <STATEMENTID>1</STATEMENTID>
	  <STATEMENTTEXT>text</STATEMENTTEXT>
	</WQAException>
</WorkloadQueryAnalysisInfo>*/
	public static final String WQA_INFO_TAG = "WorkloadQueryAnalysisInfo";
	/**
	 * Element names of the layout sketched above, each spelled exactly as in that sketch.
	 */
	public static final String WQA_SESSIONID_TAG = "SESSIONID";
	public static final String WQA_WORKLOADID_TAG = "WORKLOADID";
	public static final String WQA_BEGINTIMESTAMP_TAG = "BEGINTIMESTAMP";
	public static final String WQA_ENDTIMESTAMP_TAG = "ENDTIMESTAMP";
	public static final String WQA_FINISHED_TAG = "FINISHED";
	/**
	 * Has the same text, STATUS, as WQA_STATMENT_STATUS_TAG, so only the parent element tells a
	 * session status from a statement status.
	 */
	public static final String WQA_STATUS_TAG = "STATUS";
	public static final String WQA_STATMENT_TAG = "WQAStatement";
	/**
	 * Same text as WQA_WQAEXCEPTION_STATEMENTID_TAG; in the sketch it is an attribute of
	 * WQAStatement but a child element of WQAException.
	 */
	public static final String WQA_STATMENT_ID_TAG = "STATEMENTID";
	public static final String WQA_STATMENT_QUALIFIER_TAG = "QUALIFIER";
	public static final String WQA_STATMENT_STATUS_TAG = "STATUS";
	public static final String WQA_STATMENT_TEXT_TAG = "TEXT";
	public static final String WQA_STATMENT_ANNOTATEINFO_TAG = "ANNOTATEINFO";
	/**
	 * QRInfo is the element name in the sketch above; WQA_STATMENT_QRINFO_REL1 holds a second
	 * name, QUERYREWRITEANALYSISINFO, which the sketch does not show.
	 */
	public static final String WQA_STATMENT_QQUERYREWRITEANALYSISINFO_TAG = "QRInfo";
	public static final String WQA_STATMENT_QRINFO_REL1 = "QUERYREWRITEANALYSISINFO";
	public static final String WQA_STATMENT_QQUERYREWRITEANALYSISINFO_WARNING_TAG = "Warning";
	public static final String WQA_WQAEXCEPTION_TAG = "WQAException";
	public static final String WQA_WQAEXCEPTION_MESSAGECODE_TAG = "MESSAGECODE";
	public static final String WQA_WQAEXCEPTION_MESSAGETEXT_TAG = "MESSAGETEXT";
	public static final String WQA_WQAEXCEPTION_STATEMENTID_TAG = "STATEMENTID";
	public static final String WQA_WQAEXCEPTION_STATEMENTTEXT_TAG = "STATEMENTTEXT";
	
	/**
	 * Tags for statement counts by warning level; they do not appear in the sketch above.
	 */
	public static final String WQA_STMTS_WITH_WARNINGS_TAG="STMTSWITHWARNINGS";
	public static final String WQA_STMTS_HIGH_WARNING_TAG="STMTSWITHHIGHWARNING";
	public static final String WQA_STMTS_MEIUM_WARNING_TAG="STMTSWITHMEDIUMWARNING";
	public static final String WQA_STMTS_LOW_WARNING_TAG="STMTSWITHLOWWARNING";
	
	public static final String WQA_WARNINGS_HIGH_TAG="NUMHIGHWARNING";
	public static final String WQA_WARNINGS_MEDIUM_TAG="MUNMEDIUMWARNING";
	public static final String WQA_WARNINGS_LOW_TAG="NUMLOWWARNING";
	
	
	/**
	 * Single-character pieces; WQA_QUOTE_BLANK_TAG is the single quote followed by one blank.
	 */
	public static final String WQA_QUOTE_TAG = "'";
	public static final String WQA_QUOTE_BLANK_TAG = "' ";
	public static final String WQA_EQUAL_TAG = "=";
	public static final String WQA_BLANK_TAG = " ";
	public static final String EMPTY_STRING = "";

	// a switch for supporting the collected dynamic SQLs during previous health check runs. By
	// default, those dynamic SQLs should be included in WQA processing.
	public static final boolean INCLUDE_HEALTH_SQLS = true;
	
	/**
	 * Writes ex under WQA_ID through Tracer.exception, the same call exceptionTraceOnly makes.
	 */
	public static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg)
	{
		Tracer.exception(WQA_ID, className, methodName, ex);
	}


	/**
	 * Callers such as WQAObjectFactory check QRTraceLogger.isTraceEnabled() first, so the message
	 * text is only built when tracing is on.
	 */
	public static void entryLogTrace(String className, String methodName, String msg)
	{
		Tracer.entry(WQA_ID, className, methodName, msg);
	}


	/**
	 * Goes through Tracer.trace, the same call traceOnly uses; no separate warning level is
	 * involved.
	 */
	public static void warningLogTrace(String className, String methodName, String msg)
	{
		Tracer.trace(WQA_ID, className, methodName, msg);
	}
	
	public static void errorLogOnly(String className, String methodName, String msg) {
	}

	// ------------ trace ----------//
	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg)
	{
		Tracer.exception(WQA_ID, className, methodName, ex);
	}


	public static void traceOnly(String className, String methodName, String msg)
	{
		Tracer.trace(WQA_ID, className, methodName, msg);
	}


	public static void entryTraceOnly(String className, String methodName, String msg)
	{
		Tracer.entry(WQA_ID, className, methodName, msg);
	}


	public static void exitTraceOnly(String className, String methodName, String msg)
	{
		Tracer.exit(WQA_ID, className, methodName, msg);
	}

	
	/**
	 * Makes the same Tracer.exit call as exitTraceOnly, so the two give the same record.
	 */
	public static void exitLogTrace(String className, String methodName, String msg)
	{
	    Tracer.exit(WQA_ID, className, methodName, msg);
	}

}
