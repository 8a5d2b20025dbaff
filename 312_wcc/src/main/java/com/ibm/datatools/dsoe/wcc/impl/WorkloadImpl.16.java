package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Workload backed by the WCC tables. The export methods append XML fragments to a caller-supplied
 * StringBuffer.
 */
public class WorkloadImpl implements Workload
{

	private boolean isV8CM = false;

	/**
	 * Workload id, used as the query key when statements of all sources are exported.
	 */
	private int id = 0;

	/**
	 * Warnings gathered during export, for example "WARNING:NO_STMT" when a source has no
	 * statements.
	 */
	private ArrayList warningMessages = new ArrayList();

	/**
	 * Runs the numbered static queries. Its connection is also used to detect the database
	 * version.
	 */
	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * Exports the statements of a source as XML text with the given granularity of runtime
	 * statistics and explain info.
	 * 
	 * @param srcID
	 *            the source ID of the source. If the srcID is 0, get statements of all sources.
	 * @param tmpDir
	 *            the temp directory without the end file.separator
	 */
	private void exportSrcStmts(StringBuffer sb, int srcID,
			STMTRuntimeInfoGranularityType rtg,
			com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType expg, String tmpDir)
			throws DataAccessException {
		// Appends one statement element per instance to sb. Explain and parse details are written
		// as files under tmpDir, and their names are placed in the XML.
		String methodName = "exportSrcStmts(StringBuffer sb,int srcID,STMTRuntimeInfoGranularityType rtg)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to export the statements of source " + srcID);
		}

		try {
			ResultSet insts = null;

			// srcID 0 means every source of this workload, so query 1187 is keyed by the workload
			// id. Any other value runs query 1170 for that single source.
			if (srcID == 0) {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
				Object[] hvData = new Object[] { new Integer(id) };
				insts = executor.executeQuery(1187, hvType, hvData);

			} else {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
				Object[] hvData = new Object[] { new Integer(srcID) };
				insts = executor.executeQuery(1170, hvType, hvData);

			}

			int instID = 0, textID = 0, transTID = 0;
			Timestamp last_explain_ts = null;
			boolean instExist = false;

			// The version is checked once before the loop, and every statement row uses that
			// result for the extra GROUP_MEMBER, LITERAL_REPL and STAT_*B attributes.
			boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
			while (insts.next()) {
				instExist = true;
				// Attribute values are enclosed in single quotes. Text columns go through
				// replaceStringToXMLString first, while numeric, flag and timestamp columns are
				// appended unchanged.
				sb.append("<statement instid='");

				instID = insts.getInt("INSTID");
				sb.append(instID);
				sb.append("' stmt_text_id='");
				textID = insts.getInt("STMT_TEXT_ID");
				sb.append(textID);
				sb.append("' transform_text_id='");
				transTID = insts.getInt("TRANS_TID");
				sb.append(transTID);
				sb.append("' literals='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("LITERALS")));
				sb.append("' permanent='");
				sb.append(insts.getString("PERMANENT"));
				sb.append("' planname='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("PLANNAME")));
				sb.append("' collid='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("COLLID")));
				sb.append("' pkgname='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("PKGNAME")));
				sb.append("' version='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("VERSION")));
				sb.append("' sectnoi='");
				sb.append(insts.getInt("SECTNOI"));
				sb.append("' reopt='");
				sb.append(insts.getString("REOPT"));
				sb.append("' primauth='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("PRIMAUTH")));
				sb.append("' cursqlid='");
				sb.append(XMLUtility.replaceStringToXMLString(insts
						.getString("CURSQLID")));
				sb.append("' bind_iso='");
				sb.append(insts.getString("BIND_ISO"));
				sb.append("' bind_cdata='");
				sb.append(insts.getString("BIND_CDATA"));
				sb.append("' bind_dynrl='");
				sb.append(insts.getString("BIND_DYNRL"));
				sb.append("' bind_degree='");
				sb.append(insts.getString("BIND_DEGREE"));
				sb.append("' bind_sqlrl='");
				sb.append(insts.getString("BIND_SQLRL"));
				sb.append("' bind_chold='");
				sb.append(insts.getString("BIND_CHOLD"));
				sb.append("' cached_ts='");
				sb.append(insts.getTimestamp("CACHED_TS"));
				sb.append("' last_update_ts='");
				sb.append(insts.getTimestamp("LAST_UPDATE_TS"));
				sb.append("' last_explain_ts='");
				last_explain_ts = insts.getTimestamp("LAST_EXPLAIN_TS");
				sb.append(last_explain_ts);
				sb.append("' explain_status='");
				sb.append(insts.getInt("EXPLAIN_STATUS"));

				// This local shadows the isV8CM field, so the field is never consulted here. If
				// the version check throws OSCSQLException, the value stays false and stmt_token
				// is still written.
				boolean isV8CM = false;
				try {
					isV8CM = ConnectionFactory
							.isV8CM(executor.getConnection());
				} catch (OSCSQLException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className,
								"setCacheAttributes", "failed to get db version");
					}
				}

				if (!isV8CM) {
					sb.append("' stmt_token='");
					sb.append(insts.getString("STMT_TOKEN"));
				}

				if (isV10) {
					sb.append("' GROUP_MEMBER='");
					sb.append(insts.getString("GROUP_MEMBER"));
					sb.append("' LITERAL_REPL='");
					sb.append(insts.getString("LITERAL_REPL"));
				}

				// This closes the statement start tag. The text, runtime and explain child
				// elements come after it, and the end tag follows them.
				sb.append("'>\n");

				// A text id of 0 means there is no stored text, so no lookup is made. Otherwise
				// query 1171 may write one statement_text element for each row it returns.
				if (textID != 0) {
					ParaType[] hvType1 = new ParaType[] { ParaType.INTEGER };
					Object[] hvData1 = new Object[] { new Integer(textID) };
					ResultSet stmtText = executor
							.executeQuery(1171, hvType1, hvData1);

					while (stmtText.next()) {
						sb.append("<statement_text stmt_text_id='");
						sb.append(textID);
						sb.append("' qualifier='");
						sb.append(XMLUtility
								.replaceStringToXMLString(stmtText
										.getString("QUALIFIER")));
						sb.append("' hashkey='");
						sb.append(stmtText.getInt("HASHKEY"));
						sb.append("' transformed_hashkey='");
						sb.append(stmtText.getInt("TRANS_HKEY"));
						sb.append("' stmt_length='");
						int stmt_length = stmtText.getInt("STMT_LENGTH");
						sb.append(stmt_length);
						sb.append("'>");
						String stmt_text = stmtText.getString("STMT_TEXT");
						// Text that does not fit in STMT_TEXT is read from STMT_TEXT_LONG. Either
						// value is escaped before it goes into the element body.
						if (stmt_text == null) {
							stmt_text = stmtText.getString("STMT_TEXT_LONG");
						}
						sb.append(XMLUtility
								.replaceStringToXMLString(stmt_text));
						sb.append("</statement_text>\n");

					}
					stmtText.close();
				}

				// The transformed text uses the same query 1171 as the original text, only keyed
				// by TRANS_TID. Its rows are written as transformed_stmt_text.
				if (transTID != 0) {
					ParaType[] hvType2 = new ParaType[] { ParaType.INTEGER };
					Object[] hvData2 = new Object[] { new Integer(transTID) };
					ResultSet stmtText = executor
							.executeQuery(1171, hvType2, hvData2);

					while (stmtText.next()) {
						sb.append("<transformed_stmt_text stmt_text_id='");
						sb.append(transTID);
						sb.append("' qualifier='");
						sb.append(XMLUtility
								.replaceStringToXMLString(stmtText
										.getString("QUALIFIER")));
						sb.append("' hashkey='");
						sb.append(stmtText.getInt("HASHKEY"));
						sb.append("' transformed_hashkey='");
						sb.append(stmtText.getInt("TRANS_HKEY"));
						sb.append("' stmt_length='");
						int stmt_length = stmtText.getInt("STMT_LENGTH");
						sb.append(stmt_length);
						sb.append("'>");
						String stmt_text = stmtText.getString("STMT_TEXT");
						if (stmt_text == null) {
							stmt_text = stmtText.getString("STMT_TEXT_LONG");
						}
						sb.append(XMLUtility
								.replaceStringToXMLString(stmt_text));
						sb.append("</transformed_stmt_text>\n");
					}
					stmtText.close();
				}

				// Runtime statistics are written only when the granularity is not NONE. Each row
				// of query 1017 becomes one self-closing statement_runtime element.
				if (rtg != STMTRuntimeInfoGranularityType.NONE) {

					ParaType[] hvType3 = new ParaType[] { ParaType.INTEGER };
					Object[] hvData3 = new Object[] { new Integer(instID) };
					ResultSet stmtRuntime = executor
							.executeQuery(1017, hvType3, hvData3);
					while (stmtRuntime.next()) {
						sb.append("<statement_runtime stat_exec='");
						sb.append(stmtRuntime.getInt("STAT_EXEC"));
						sb.append("' stat_gpag='");
						sb.append(stmtRuntime.getInt("STAT_GPAG"));
						sb.append("' stat_synr='");
						sb.append(stmtRuntime.getInt("STAT_SYNR"));
						sb.append("' stat_writ='");
						sb.append(stmtRuntime.getInt("STAT_WRIT"));
						sb.append("' stat_erow='");
						sb.append(stmtRuntime.getInt("STAT_EROW"));
						sb.append("' stat_prow='");
						sb.append(stmtRuntime.getInt("STAT_PROW"));
						sb.append("' stat_sort='");
						sb.append(stmtRuntime.getInt("STAT_SORT"));
						sb.append("' stat_indx='");
						sb.append(stmtRuntime.getInt("STAT_INDX"));
						sb.append("' stat_rscn='");
						sb.append(stmtRuntime.getInt("STAT_RSCN"));
						sb.append("' stat_pgrp='");
						sb.append(stmtRuntime.getInt("STAT_PGRP"));
						sb.append("' stat_elap='");
						sb.append(stmtRuntime.getFloat("STAT_ELAP"));
						sb.append("' stat_cpu='");
						sb.append(stmtRuntime.getFloat("STAT_CPU"));
						sb.append("' stat_sus_synio='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_SYNIO"));
						sb.append("' stat_sus_lock='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_LOCK"));
						sb.append("' stat_sus_swit='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_SWIT"));
						sb.append("' stat_sus_glck='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_GLCK"));
						sb.append("' stat_sus_othr='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_OTHR"));
						sb.append("' stat_sus_othw='");
						sb.append(stmtRuntime.getFloat("STAT_SUS_OTHW"));
						sb.append("' stat_ridlimt='");
						sb.append(stmtRuntime.getInt("STAT_RIDLIMT"));
						sb.append("' stat_ridstor='");
						sb.append(stmtRuntime.getInt("STAT_RIDSTOR"));
						sb.append("' exception_count='");
						sb.append(stmtRuntime.getInt("EXCEPTION_COUNT"));
						sb.append("' begints='");
						sb.append(stmtRuntime.getTimestamp("BEGINTS"));
						sb.append("' endts='");
						sb.append(stmtRuntime.getTimestamp("ENDTS"));
						// The *B columns are read as long values and exist only on V10. Reading
						// them on an older level would fail on the missing columns.
						if (isV10) {
							sb.append("' STAT_EXECB='");
							sb.append(stmtRuntime.getLong("STAT_EXECB"));
							sb.append("' STAT_GPAGB='");
							sb.append(stmtRuntime.getLong("STAT_GPAGB"));
							sb.append("' STAT_SYNRB='");
							sb.append(stmtRuntime.getLong("STAT_SYNRB"));
							sb.append("' STAT_WRITB='");
							sb.append(stmtRuntime.getLong("STAT_WRITB"));
							sb.append("' STAT_EROWB='");
							sb.append(stmtRuntime.getLong("STAT_EROWB"));
							sb.append("' STAT_PROWB='");
							sb.append(stmtRuntime.getLong("STAT_PROWB"));
							sb.append("' STAT_SORTB='");
							sb.append(stmtRuntime.getLong("STAT_SORTB"));
							sb.append("' STAT_INDXB='");
							sb.append(stmtRuntime.getLong("STAT_INDXB"));
							sb.append("' STAT_RSCNB='");
							sb.append(stmtRuntime.getLong("STAT_RSCNB"));
							sb.append("' STAT_PGRPB='");
							sb.append(stmtRuntime.getLong("STAT_PGRPB"));
							sb.append("' STAT_RIDLIMTB='");
							sb.append(stmtRuntime.getLong("STAT_RIDLIMTB"));
							sb.append("' STAT_RIDSTORB='");
							sb.append(stmtRuntime.getLong("STAT_RIDSTORB"));
						}
						sb.append("'/>\n");
					}
					stmtRuntime.close();
				}

				if (expg != ExplainInfoGranularityType.NONE) {
					// Parse info is looked up only when at least one explain row was written; when
					// exportParseInfo then returns 0, buildExportParseInfo is called with the same
					// instance, timestamp and directory.
					int tempFileCount = exportExplainInfo(sb, instID,
							last_explain_ts, tmpDir);
					if (tempFileCount > 0) {
						tempFileCount = exportParseInfo(sb, instID,
								last_explain_ts, tmpDir);
						if (tempFileCount == 0) {
							buildExportParseInfo(sb, instID, last_explain_ts,
									tmpDir);
						}

					}
				}

				sb.append("</statement>\n");
			}
			insts.close();
			// A source with no statements is not an error. It only adds a "WARNING:NO_STMT" entry
			// to warningMessages.
			if (!instExist)
				warningMessages.add("WARNING:" + "NO_STMT");

		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}

			// Connection failures map to message 14010101, and JDBC or SQL failures map to
			// 14010102.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to export the statement of source because of jdbc error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {

			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve workload information because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to export the statements of source " + srcID);
		}
	}

	/**
	 * Exports the explain info for a statement as XML text
	 */
	private int exportExplainInfo(StringBuffer sb, int instID,
			Timestamp explainTS, String tempDir) throws DataAccessException {
		String methodName = "exportExplainInfo(StringBuffer sb,int instID)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to export explain info of inst" + instID);
		}
		new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		// Dashes, colons and spaces in the timestamp become dots, so "yyyy-mm-dd hh:mm:ss.fff"
		// turns into "yyyy.mm.dd.hh.mm.ss.fff". For instID 42 the name is
		// "epinfo_42.yyyy.mm.dd.hh.mm.ss.fff". A null timestamp gives "epinfo_42.null".
		String tempXMLFileName = "epinfo_"
				+ instID
				+ "."
				+ String.valueOf(explainTS).replaceAll("-", ".")
						.replaceAll(":", ".").replaceAll(" ", ".");
		int tempFileCount = 0;

		int c = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER, ParaType.TIMESTAMP };
		// Query 1064 is filtered by instance, detail type and explain timestamp. Type 1 selects
		// explain details, and exportParseInfo uses type 2 with the same query.
		Object[] hvData = new Object[] { new Integer(instID), new Integer(1),
				explainTS };

		try {

			ResultSet rs = executor.executeQuery(1064, hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				sb.append("<explain_info instid='");
				sb.append(instID);
				sb.append("' type='1' explain_time='");
				sb.append(explainTS);
				sb.append("' seqno='");
				// The counter is incremented before use, so seqno and the file suffix start at 1
				// and match. The first row of instance 42 goes to "epinfo_42.<ts>_1".
				sb.append(tempFileCount);

				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();

				// write the explain detail into a temp file
				subTempXML = new File(tempDir + File.separator + tempXMLFileName + "_" + tempFileCount);

				outTempXML = new FileOutputStream(subTempXML);

				// The blob is copied one byte at a time until read returns -1. The file is closed
				// only when the copy finishes without an exception.
				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();

				sb.append("' detail='");
				// Only the file name is written into the XML, not tempDir. A reader has to resolve
				// it against the same directory.
				sb.append(tempXMLFileName + "_" + tempFileCount);

				sb.append("' />\n");
			}
			rs.close();

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve explain xml because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (IOException ioe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve explain info for query " + instID
								+ " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to export explain info of inst" + instID);
		}

		return tempFileCount;
	}

	/**
	 * Exports the parse info for a statement as XML text
	 */
	private int exportParseInfo(StringBuffer sb, int instID,
			Timestamp explainTS, String tempDir) throws DataAccessException {
		String methodName = "exportParseInfo(StringBuffer sb,int instID)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to export parse info of inst" + instID);
		}
		new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		// The name follows the same rule as the explain files, with a "parseInfo_" prefix. For
		// instID 42 the first file is "parseInfo_42.<ts>_1".
		String tempXMLFileName = "parseInfo_"
				+ instID
				+ "."
				+ String.valueOf(explainTS).replaceAll("-", ".")
						.replaceAll(":", ".").replaceAll(" ", ".");
		int tempFileCount = 0;

		int c = 0;
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER,
				ParaType.INTEGER, ParaType.TIMESTAMP };
		// Detail type 2 selects the parse rows of query 1064 for this instance and explain
		// timestamp.
		Object[] hvData = new Object[] { new Integer(instID), new Integer(2),
				explainTS };

		try {

			ResultSet rs = executor.executeQuery(1064, hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				sb.append("<parse_info instid='");
				sb.append(instID);
				sb.append("' type='2' explain_time='");
				sb.append(explainTS);
				sb.append("' seqno='");
				sb.append(tempFileCount);

				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();

				// write the parse detail into a temp file
				subTempXML = new File(tempDir + File.separator + tempXMLFileName + "_" + tempFileCount);
				outTempXML = new FileOutputStream(subTempXML);

				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();

				sb.append("' detail='");
				sb.append(tempXMLFileName + "_" + tempFileCount);

				sb.append("' />\n");
			}
			rs.close();

		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve explain xml because of JDBC error");
			}

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (IOException ioe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve explain info for query " + instID
								+ " because of JDBC error");
			}

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to export explain info of inst" + instID);
		}

		return tempFileCount;
	}

}
