/*
 * Exports one DB2 LUW workload into a zip archive. exportWorkload checks the target file, creates
 * a timestamped temp directory and builds one XML document in a StringBuffer. It does this by
 * running numbered queries from WCCLUWSQLs and appending elements for sources, source details,
 * statements, explain info, dependent objects, analysis info, tasks and error messages. BLOB and
 * CLOB columns are not put inline; each is streamed into its own file in the temp directory, and
 * the XML records only that file name. After workload.xml is written as UTF-8, the whole directory
 * is zipped to the requested path and the temp files are deleted. Several helpers emit a start tag
 * without its closing ">", so each caller must close the tag and append the end tag in the right
 * order.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each instance exports one workload over one connection. The string-building methods append to
 * buffers that exportWorkload owns. Every DynamicSQLExecutor a method creates is released in that
 * method's finally block, except the statement executor that exportSTMT borrows from its caller.
 */
public class WorkloadExporterLUW {
	/**
	 * Class label passed to the trace and log calls below.
	 */
	private static final String className = "WorkloadLUWExporter";

	/**
	 * Connection used by every instance query. The static methods take a connection as a parameter
	 * instead, and exportSTMT passes this one to them.
	 */
	private Connection conn;

	/**
	 * Supplies the workload id that binds every workload-level query, and the name, owner and
	 * status values written to the root element.
	 */
	private WorkloadLUW workload;

	/**
	 * Stores both references as given; nothing is queried until exportWorkload runs.
	 */
	public WorkloadExporterLUW(Connection conn, WorkloadLUW workload) {
		this.conn = conn;
		this.workload = workload;
	}

	/**
	 * transfer a resultset into an XML string
	 * 
	 * @param rs
	 * @param tagName
	 *            tag name
	 * @return XML string
	 * @throws SQLException
	 */
	protected static String transfertoXML(ResultSet rs, String tagName) throws SQLException {
		// Builds a complete start tag from every column of the current row, ending in ">", so the
		// caller appends children and the end tag. Each column becomes an attribute named by its
		// lower-cased column name; the source rows use this overload.
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<" + tagName + " ");

		ResultSetMetaData metaData = rs.getMetaData();
		// JDBC columns are numbered from 1, so the bound is count plus one with a strict
		// less-than. For 3 columns, columnCount is 4 and i runs 1, 2, 3.
		int columnCount = metaData.getColumnCount() + 1;
		for (int i = 1; i < columnCount; i++) {
			String columnName = metaData.getColumnName(i);
			strBuffer.append(columnName.toLowerCase());
			// A NULL value is written as the text 'null', and other values are XML-escaped.
			if (rs.getObject(i) != null)
				strBuffer.append("='" + XMLUtility.replaceStringToXMLString(rs.getObject(i).toString()) + "' ");
			else
				strBuffer.append("='null' ");
		}
		strBuffer.append(">");
		return strBuffer.toString();
	}

	/**
	 * transfer a resultset into a XML string
	 * 
	 * @param rs
	 * @param tagName
	 *            tag name
	 * @return XML string
	 * @throws SQLException
	 */
	protected static String transfertoXML(ResultSet rs, String tagName, String[] columns) throws SQLException {
		// Unlike the overload above, this one reads only the listed columns by name and leaves out
		// a NULL column entirely instead of writing 'null'. It returns the start tag still open
		// with a trailing space, so callers may add more attributes before appending ">".
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<" + tagName + " ");
		int columnCount = columns.length;
		boolean columnIsNull = true;
		for (int i = 0; i < columnCount; i++) {
			columnIsNull = true;
			if (rs.getObject(columns[i]) != null)
				columnIsNull = false;
			else
				columnIsNull = true;
			if (!columnIsNull) {
				// FUNC_PATH is read as a CLOB and copied whole with getSubString from position 1,
				// since CLOB positions start at 1; the int cast assumes the length fits in an int.
				// Every other column uses its toString value.
				if ("FUNC_PATH".equalsIgnoreCase(columns[i])) {
					strBuffer.append(columns[i].toLowerCase())
							.append("='" + XMLUtility.replaceStringToXMLString(rs.getClob(columns[i]).getSubString(1, (int) rs.getClob(columns[i]).length())) + "' ");
				} else {
					strBuffer.append(columns[i].toLowerCase()).append("='" + XMLUtility.replaceStringToXMLString(rs.getObject(columns[i]).toString()) + "' ");
				}
			}
		}
		// No ">" is appended here. exportSTMT, exportTask, exportExplainDeptInfo and
		// exportSTMTExplainInfo each close the tag themselves, some after adding further
		// attributes.
		return strBuffer.toString();
	}

	/**
	 * transfer the given columns of a resultset row into attributes of an
	 * XML element
	 * 
	 * @param rs
	 * @param element
	 *            the element to fill
	 * @param columns
	 * @throws SQLException
	 */
	protected static void transfertoXML(ResultSet rs, Element element, String[] columns) throws SQLException {

		// DOM counterpart of the overload above. Every listed column becomes an attribute, a NULL
		// value is stored as the text "null", and values are set as they are with no call to the
		// escaping helper.
		int columnCount = columns.length;

		for (int i = 0; i < columnCount; i++) {

			if (rs.getObject(columns[i]) != null)
				element.setAttribute(columns[i].toLowerCase(), rs.getObject(columns[i]).toString());
			else
				element.setAttribute(columns[i].toLowerCase(), "null");
		}

	}

	/**
	 * export the workload anaylze information for a workload
	 * 
	 * @return
	 * @throws DataAccessException
	 */
	protected String exportWorkloadInfo(String tmpDir) throws DataAccessException {
		// Reads this workload's analysis rows (query 1406, bound to the workload id) and returns
		// one self-closing workload_info element per row, each followed by a newline. An empty
		// result gives an empty string.
		String methodName = "exportWorkloadInfo";
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor analyzeExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { workload.getId() };
		analyzeExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1406));
		String tmpFileName = null;
		String fileName = null;
		try {
			ResultSet analyzeRS = analyzeExecutor.executeQueryPreparedStmt(inType, inData);
			while (analyzeRS.next()) {
				strBuffer.append("<workload_info ");

				addAttribute(strBuffer, "STATUS", "status", analyzeRS);
				addAttribute(strBuffer, "BEGIN_TS", "begin_ts", analyzeRS);
				addAttribute(strBuffer, "END_TS", "end_ts", analyzeRS);
				addAttribute(strBuffer, "SEQNO", "seqno", analyzeRS);
				addAttribute(strBuffer, "NAME", "name", analyzeRS);
				addAttribute(strBuffer, "TYPE", "type", analyzeRS);
				addAttribute(strBuffer, "EXPLAIN_VERSION_ID", "explain_version_id", analyzeRS);
				addAttribute(strBuffer, "CLASSNAME", "classname", analyzeRS);

				Timestamp beginTS = analyzeRS.getTimestamp("BEGIN_TS");
				int seqNo = analyzeRS.getInt("SEQNO");
				// The name is reset for each row, so a row without a DETAIL blob is written as
				// wio_fileName='null' instead of repeating the previous row's file name.
				tmpFileName = null;
				Blob detail = analyzeRS.getBlob("DETAIL");
				if (detail != null) {
					// The name is "WIO", then the BEGIN_TS text with '-', ':' and spaces turned
					// into '.', then "." and SEQNO. For a time part 12:30:05.0 and SEQNO 3, the
					// name ends in 12.30.05.0.3. The replacement runs before tmpDir is prefixed,
					// so the directory path itself is never altered.
					tmpFileName = "WIO" + String.valueOf(beginTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".") + "."
							+ seqNo;
					fileName = tmpDir + File.separator + tmpFileName;
					InputStream inStream = detail.getBinaryStream();
					File file = new File(fileName);
					OutputStream outStream = null;
					try {
						outStream = new FileOutputStream(file);
						int readbyte;
						// The blob is copied one byte at a time until read returns -1. The finally
						// block closes both streams even when a write fails.
						while ((readbyte = inStream.read()) != -1) {
							outStream.write(readbyte);
						}
						outStream.flush();
					} finally {
						if (outStream != null)
							outStream.close();
						inStream.close();
					}
				}
				strBuffer.append("wio_fileName = '" + tmpFileName + "'/>" + "\n ");
			}
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (FileNotFoundException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (IOException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to export workload.");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(analyzeExecutor);
		}
		return strBuffer.toString();
	}

	/**
	 * Appends one attribute in the form xmlKey = 'value', read with getString from column dbKey.
	 * The attribute name is passed separately from the column name, so upper-case columns map to
	 * lower-case keys.
	 */
	protected void addAttribute(StringBuffer sb, String dbKey, String xmlKey, ResultSet rs) throws SQLException {
		// A null argument silently skips the attribute. A NULL column value is written as the text
		// 'null', and other values are XML-escaped.
		if (sb == null || dbKey == null || xmlKey == null || rs == null) {
			return;
		}
		String value = rs.getString(dbKey);
		sb.append(xmlKey).append(" = '" + (value == null ? "null" : XMLUtility.replaceStringToXMLString(value)) + "' ");
	}

	/**
	 * export the stmt explain information corresponding to the instid
	 * 
	 * @param instID
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static String exportSTMTExplainInfo(Connection conn, int instID, String tmpDir) throws ConnectionFailException, OSCSQLException,
			SQLException, IOException {
		// Runs query 1408 for one statement instance and returns one explain_info element per row
		// as text. Each element has attributes from STMT_EXPLAIN_INFO_COLUMNS, a detail attribute
		// naming the file written by writeDetailFile, and dependent_object children.
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor sqlExplainInfoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { instID };
		sqlExplainInfoExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1408));
		String tmpFileName = null;
		try {
			ResultSet sqlExplainInfoRS = sqlExplainInfoExecutor.executeQueryPreparedStmt(inType, inData);
			while (sqlExplainInfoRS.next()) {
				strBuffer.append(transfertoXML(sqlExplainInfoRS, "explain_info", WorkloadExporterLUW.STMT_EXPLAIN_INFO_COLUMNS));

				// writeDetailFile returns an empty string when both blobs are NULL, so the
				// attribute then reads detail = ''.
				tmpFileName = writeDetailFile(tmpDir, sqlExplainInfoRS);
				// This attribute also closes the start tag that transfertoXML left open.
				strBuffer.append("detail = '" + tmpFileName + "'>" + "\n ");

				// The dependent objects are appended straight into strBuffer, so the buffer copy
				// the call returns is not needed here.
				exportExplainDeptInfo(conn, strBuffer, instID, sqlExplainInfoRS.getInt("EXPLAIN_INFO_ID"));
				strBuffer.append("</explain_info>");
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExplainInfoExecutor);
		}
		return strBuffer.toString();
	}

	/**
	 * export the stmt explain information corresponding to the instid
	 * 
	 * @param instID
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static List<Element> exportSTMTExplainInfo(Connection conn, Document doc, int instID, String tmpDir) throws ConnectionFailException, OSCSQLException,
			SQLException, IOException {
		// Same query and row handling as the text version, but each row becomes a DOM Element
		// created from doc. The elements are returned unattached, so the caller decides where they
		// go in the tree.
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor sqlExplainInfoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { instID };
		sqlExplainInfoExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1408));
		String tmpFileName = null;
		List<Element> explanInfos = new ArrayList<Element>();
		try {
			ResultSet sqlExplainInfoRS = sqlExplainInfoExecutor.executeQueryPreparedStmt(inType, inData);
			while (sqlExplainInfoRS.next()) {
				Element explanInfo = doc.createElement("explain_info");
				WorkloadExporterLUW.transfertoXML(sqlExplainInfoRS, explanInfo, WorkloadExporterLUW.STMT_EXPLAIN_INFO_COLUMNS);
				tmpFileName = writeDetailFile(tmpDir, sqlExplainInfoRS);
				explanInfo.setAttribute("detail", tmpFileName);
				// Dependent objects are looked up by this row's EXPLAIN_INFO_ID together with the
				// instance id, and appended as children in result order.
				List<Element> depOjects = exportExplainDeptInfo(conn, doc, instID, sqlExplainInfoRS.getInt("EXPLAIN_INFO_ID"));
				Iterator iterator = depOjects.iterator();
				while (iterator.hasNext()) {
					Element depend_object = (Element) iterator.next();
					explanInfo.appendChild(depend_object);
				}
				explanInfos.add(explanInfo);
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExplainInfoExecutor);
		}
		return explanInfos;
	}

	/**
	 * Runs query 1409 and returns one dependent_object element per row, with the
	 * EXPLAIN_DEPT_INFO_COLUMNS as attributes.
	 */
	protected static List<Element> exportExplainDeptInfo(Connection conn, Document doc, int instID, int explainInfoID) throws ConnectionFailException,
			OSCSQLException, SQLException, IOException {
		DynamicSQLExecutor sqlExplainInfoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] inType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		// Bound in this order: explain info id, then instance id. The text variant below uses the
		// same order, so both must change together if query 1409 changes.
		Object[] inData = new Object[] { explainInfoID, instID };
		sqlExplainInfoExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1409));
		List<Element> depObjs = new ArrayList<Element>();

		try {
			ResultSet deptRS = sqlExplainInfoExecutor.executeQueryPreparedStmt(inType, inData);
			while (deptRS.next()) {
				Element depObj = doc.createElement("dependent_object");
				transfertoXML(deptRS, depObj, WorkloadExporterLUW.EXPLAIN_DEPT_INFO_COLUMNS);

				depObjs.add(depObj);
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExplainInfoExecutor);
		}
		return depObjs;
	}

	/**
	 * Writes the DETAIL and COMPACT_DETAILS blobs of the current explain row into separate files
	 * in tmpDir and returns the name of the last file written. That is the second name when
	 * COMPACT_DETAILS is present, else the first name when DETAIL is present, else an empty
	 * string.
	 */
	private static String writeDetailFile(String tmpDir, ResultSet sqlExplainInfoRS) throws SQLException, FileNotFoundException, IOException {
		String tmpFileName = "";
		Blob detail = sqlExplainInfoRS.getBlob("DETAIL");
		if (detail != null) {
			tmpFileName = "compact_detail" + sqlExplainInfoRS.getInt("INSTID") + "." + sqlExplainInfoRS.getTimestamp("EXPLAIN_TIME") + "_"
					+ sqlExplainInfoRS.getInt("SEQNO");
			tmpFileName = tmpFileName.replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			String fileName = tmpDir + File.separator + tmpFileName;
			File file = new File(fileName);
			// The output stream is opened before the try, so if getBinaryStream fails the finally
			// block still closes the file. If opening the file itself fails, there is nothing to
			// close.
			OutputStream outStream = new FileOutputStream(file);
			InputStream inStream = null;
			try {
				inStream = detail.getBinaryStream();
				int readbyte;
				while ((readbyte = inStream.read()) != -1) {
					outStream.write(readbyte);
				}
				outStream.flush();
			} finally {
				outStream.close();
				if (inStream != null)
					inStream.close();
			}
		}

		// The second blob reuses the variable, but its file gets a different prefix, so both files
		// can exist side by side for one row.
		detail = sqlExplainInfoRS.getBlob("COMPACT_DETAILS");
		if (detail != null) {
			tmpFileName = "detail" + sqlExplainInfoRS.getInt("INSTID") + "." + sqlExplainInfoRS.getTimestamp("EXPLAIN_TIME") + "_"
					+ sqlExplainInfoRS.getInt("SEQNO");
			tmpFileName = tmpFileName.replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			String fileName = tmpDir + File.separator + tmpFileName;
			File file = new File(fileName);
			OutputStream outStream = new FileOutputStream(file);
			InputStream inStream = null;
			try {
				inStream = detail.getBinaryStream();
				int readbyte;
				while ((readbyte = inStream.read()) != -1) {
					outStream.write(readbyte);
				}
				outStream.flush();
			} finally {
				outStream.close();
				if (inStream != null)
					inStream.close();
			}
			return tmpFileName;
		}
		return tmpFileName;
	}

	/**
	 * Text variant of the dependent-object export. Each row of query 1409 becomes an empty
	 * dependent_object element appended to strBuffer. The method returns the whole buffer,
	 * including anything the caller wrote before.
	 */
	protected static String exportExplainDeptInfo(Connection conn, StringBuffer strBuffer, int instID, int explainInfoID)
			throws ConnectionFailException, OSCSQLException, SQLException, IOException {
		DynamicSQLExecutor sqlExplainInfoExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] inType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] inData = new Object[] { explainInfoID, instID };
		sqlExplainInfoExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1409));

		try {
			ResultSet deptRS = sqlExplainInfoExecutor.executeQueryPreparedStmt(inType, inData);
			while (deptRS.next()) {
				strBuffer.append(transfertoXML(deptRS, "dependent_object", WorkloadExporterLUW.EXPLAIN_DEPT_INFO_COLUMNS));
				// transfertoXML leaves the tag open, so it is closed here and an explicit end tag
				// follows.
				strBuffer.append(">" + "\n");
				strBuffer.append("</dependent_object>");
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExplainInfoExecutor);
		}
		return strBuffer.toString();
	}

	/**
	 * export the source detail information corresponding to the srcid
	 * 
	 * @param srcid
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws IOException
	 */
	protected String exportSourceDetailInfo(int srcid, String tmpDir) throws ConnectionFailException, OSCSQLException, FileNotFoundException,
			SQLException, IOException {
		// Runs query 1407 for one source and returns one self-closing source_detail element per
		// row. Its file attribute names the XML file that holds the CONDITION CLOB.
		StringBuffer strBuffer = new StringBuffer();
		DynamicSQLExecutor srcExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { srcid };
		srcExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1407));
		String tmpFileName = null;
		String fileName = null;
		try {
			ResultSet srcRS = srcExecutor.executeQueryPreparedStmt(inType, inData);
			while (srcRS.next()) {
				strBuffer.append("<source_detail ");
				Clob condition = srcRS.getClob("CONDITION");
				if (condition != null) {
					// The file is named sourcedetail, then SRCID, then ".xml"; for source 12 it is
					// sourcedetail12.xml.
					tmpFileName = "sourcedetail" + srcRS.getInt("SRCID");
					tmpFileName = tmpFileName + ".xml";
					fileName = tmpDir + File.separator + tmpFileName;
					File file = new File(fileName);
					OutputStream outStream = new FileOutputStream(file);
					InputStream inStream = null;
					try {
						// The CLOB is copied byte by byte through its ASCII stream, the same loop
						// used for the blob files.
						inStream = condition.getAsciiStream();
						int readbyte;
						while ((readbyte = inStream.read()) != -1) {
							outStream.write(readbyte);
						}
						outStream.flush();
					} finally {
						outStream.close();
						if (inStream != null)
							inStream.close();
					}
				}
				// When no file has been written yet, the null name is written as the text null.
				strBuffer.append("file = '" + tmpFileName + "'/>" + "\n ");
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(srcExecutor);
		}
		return strBuffer.toString();

	}

	/**
	 * Method exportWorkload. The entry method to export a workload.
	 * 
	 * @param fileName
	 *            a full file path.
	 * @param exportGranularity
	 * @throws DuplicateNameException
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 * @throws WCCIOException
	 */
	public void exportWorkload(String fileName, WorkloadGranularityType exportGranularity) throws DuplicateNameException, DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException, WCCIOException {
		// Order of work: validate the target, make the temp directory, build the root element, and
		// append each source with its details and, unless only the definition is exported, its
		// statements. Then analysis info is added for DEF_STMTS_ANALYZEINFO only, and tasks and
		// error messages for every granularity except DEFINATION_ONLY. Finally workload.xml is
		// written and the directory zipped.
		String methodName = "exportWorkload(String fileName,WorkloadGranularityType exportGranularity)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to export workload: " + workload.getName());

		int endIdx;
		File tempDir = null, tempXMLFile = null;
		File fileTo = null;
		String tempDirStr = null;
		// Both executors are created before the try, so the finally block can always release them.
		// stmtExecutor is shared by every exportSTMT call across the sources.
		DynamicSQLExecutor wlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		DynamicSQLExecutor stmtExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		// checkExportFileName throws DuplicateNameException for an existing target. None of the
		// catch blocks below handle it, so it reaches the caller after the finally block runs.
		try {
			// check this exported file is valid or not
			fileTo = checkExportFileName(fileName, methodName);

			// create the temp zip dir for this exported workload
			String zipfileName = fileTo.getName();
			endIdx = zipfileName.lastIndexOf('.');
			// The temp directory takes the target's name without its last extension: wl.zip gives
			// wl, and a name without a dot is used whole.
			String zipName = endIdx >= 0 ? zipfileName.substring(0, endIdx) : zipfileName;
			Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime());
			// The current timestamp is appended with '-', ':' and ' ' mapped to '.', so the suffix
			// contains only digits and dots and differs between exports started at different
			// times.
			tempDirStr = WCCConst.getTempPath() + zipName
					+ String.valueOf(currentTime).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			tempDir = new File(tempDirStr);
			// If mkdir fails, the first FileOutputStream into the directory throws
			// FileNotFoundException, which the IOException handler reports as WCCIOException.
			tempDir.mkdir();
			tempXMLFile = new File(tempDirStr + File.separator + "workload.xml");

			// add the workload template part to the XML structure
			StringBuffer sb = new StringBuffer();
			// Root attributes use single quotes. The name, description and owner are escaped, the
			// numeric and status values are written as they are, and exported is always Y.
			sb.append("<workload wlid='").append(workload.getId());
			sb.append("' name='").append(XMLUtility.replaceStringToXMLString(workload.getName()));
			sb.append("' exported='").append('Y');
			sb.append("' create_timestamp='");

			// A missing creation time is written as the text null, the same convention
			// transfertoXML uses for NULL columns.
			if (workload.getCreateTime() != null)
				sb.append(workload.getCreateTime().toString());
			else
				sb.append("null");
			sb.append("' description='").append(XMLUtility.replaceStringToXMLString(workload.getDescription()));
			sb.append("' owner='").append(XMLUtility.replaceStringToXMLString(workload.getOwner().getName()));
			sb.append("' status='").append(workload.getStatus());
			sb.append("' analyze_count='").append(workload.getAnalysisCount());
			sb.append("' explain_status='").append(workload.getExplainStatus());
			sb.append("' last_explain_task='").append(workload.getLastExplainTaskId());
			// The version attribute is the number that DSOEConstants.productVersions holds under
			// the key "3.1", cast to Integer.
			int prodVersion = ((Integer) DSOEConstants.productVersions.get("3.1")).intValue();
			sb.append("' dbtype='").append(DatabaseType.DB2LUW).append("' version='")
					.append(prodVersion).append("' >\n");

			// execute the SQL to get the source information for the current
			// workload

			ParaType[] inType = new ParaType[] { ParaType.INTEGER };
			Object[] inData = new Object[] { workload.getId() };
			wlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1404));
			ResultSet rs = wlExecutor.executeQueryPreparedStmt(inType, inData);
			Integer sourceID = null;

			// for each source in the source result set
			while (rs.next()) {
				// transfertoXML closes the source start tag, but the end tag is appended only
				// after the details and statements, so those become children of source.
				sb.append(transfertoXML(rs, "source") + "\n");

				// getInt returns 0 for a NULL SRCID. The value is boxed here and unboxed for the
				// two calls below.
				sourceID = rs.getInt("SRCID");

				// get the detail information of each source
				String details = exportSourceDetailInfo(sourceID.intValue(), tempDirStr);
				sb.append(details);

				// get the statement information of each source
				if (exportGranularity != WorkloadGranularityType.DEFINATION_ONLY) {
					exportSTMT(tempDirStr, stmtExecutor, sb, sourceID);
				}
				sb.append("</source>\n");
			}

			// add the workload analyze information
			if (exportGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO) {
				// Analysis rows come after all sources, and their blob files go into the same temp
				// directory.
				String workloadanalyze = exportWorkloadInfo(tempDirStr);
				sb.append(workloadanalyze);
			}
			if(exportGranularity != WorkloadGranularityType.DEFINATION_ONLY){
				// add the tasks information
				exportTask(sb, workload.getId());
				
				// Error messages follow the tasks; both are queried by workload id.
				exportErrorMsg(sb, workload.getId());
			}
			


			sb.append("</workload>");

			// write the XML file into the temp dir and zip the dir into the
			// file pointed by "fileName"
			FileOutputStream fos = new FileOutputStream(tempXMLFile);
			// The XML is written as UTF-8 bytes. The document carries no XML declaration, which
			// matches UTF-8 being the XML default encoding.
			fos.write(sb.toString().getBytes("UTF-8"));

			fos.close();
			// Zipping runs only after workload.xml is closed, so the archive holds the XML and
			// every blob file written earlier. The archive is written to the path passed in.
			Zip.zipDirToFile(tempDirStr, fileName);

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve workload query count lacking full explain information because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve workload query count lacking full explain information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (IOException ioe) {
			// Any IOException is reported with message 14010903 naming the target file. That
			// includes a FileNotFoundException from a blob file and a failure to create the target
			// directory in checkExportFileName.
			String[] token = { fileName };
			WCCIOException wioe = new WCCIOException(ioe, new OSCMessage("14010903", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ioe, className, methodName, "Failed to export the workload because of IO Exception");
			throw wioe;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wlExecutor);
			SQLExecutorFactory.releaseSQLExecutor(stmtExecutor);
			// Cleanup runs on success and on failure alike: each entry directly inside the temp
			// directory is deleted, then the directory itself. One level is enough because every
			// writer puts its files directly in tempDirStr.
			if (tempDir != null) {
				String[] files = tempDir.list();
				for (int i = 0; files != null && i < files.length; i++) {
					File thisFile = new File(tempDirStr + File.separator + files[i]);
					thisFile.delete();
				}
				tempDir.delete();
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to export the workload " + workload.getName());
		}
	}

	/**
	 * Appends an errormessages wrapper with one empty errormessage element per row of query 1052.
	 * The query is bound to workload.getId(), not to the id argument.
	 */
	private void exportErrorMsg(StringBuffer sb, int id) throws SQLException, ConnectionFailException, OSCSQLException {
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { workload.getId() };
		DynamicSQLExecutor msgExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			msgExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1052));
			ResultSet rs = msgExecutor.executeQueryPreparedStmt(inType, inData);
			String columns[] = QT_WCC_WORKLOAD_ERROR_MESSAGE_COLUMNS;
			sb.append("<errormessages>");

			while (rs.next()) {
				sb.append("<errormessage ");
				boolean columnIsNull = true;
				// The bounds 5 and 10 rely on QT_WCC_WORKLOAD_ERROR_MESSAGE_COLUMNS having ten
				// entries with the five id columns first. Those five are written unescaped, and
				// any NULL column is left out.
				for (int i = 0; i < 5; i++) {
					columnIsNull = true;
					if (rs.getObject(columns[i]) != null)
						columnIsNull = false;
					else
						columnIsNull = true;
					if (!columnIsNull) {
						sb.append(columns[i].toLowerCase()).append("='" + rs.getObject(columns[i]).toString() + "' ");
					}
				}
				// the token and description columns are escaped for XML
				for (int i = 5; i < 10; i++) {
					columnIsNull = true;
					if (rs.getObject(columns[i]) != null)
						columnIsNull = false;
					else
						columnIsNull = true;
					if (!columnIsNull)
						sb.append(columns[i].toLowerCase()).append(
								"='" + XMLUtil.replaceStringToXMLString(rs.getObject(columns[i]).toString()) + "' ");
				}
				sb.append(">" + "\n");
				sb.append("</errormessage>" + "\n");
			}
			sb.append("</errormessages>");

		} finally {
			SQLExecutorFactory.releaseSQLExecutor(msgExecutor);
		}

	}

	/**
	 * get the tasks information for the current workload
	 * 
	 * @param sb
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	protected void exportTask(StringBuffer sb, int workloadID) throws ConnectionFailException, OSCSQLException, SQLException {
		// Appends a tasks wrapper with one empty task element per row of query 1051, taking
		// attributes from QT_WCC_WORKLOAD_TASK_COLUMNS and omitting NULL columns. The wrapper is
		// written even when there are no rows, and the query is bound to workload.getId() rather
		// than workloadID.
		ParaType[] inType = new ParaType[] { ParaType.INTEGER };
		Object[] inData = new Object[] { workload.getId() };
		DynamicSQLExecutor taskExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

		try {
			taskExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1051));
			ResultSet rs = taskExecutor.executeQueryPreparedStmt(inType, inData);
			sb.append("<tasks>");
			while (rs.next()) {
				sb.append(transfertoXML(rs, "task", WorkloadExporterLUW.QT_WCC_WORKLOAD_TASK_COLUMNS));
				sb.append(">\n");
				sb.append("</task>");
			}
			sb.append("</tasks>");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(taskExecutor);
		}
	}

	/**
	 * check this exported file is valid or not
	 * 
	 * @param fileName
	 * @param methodName
	 * @return the file to export
	 * @throws DuplicateNameException
	 * @throws IOException
	 */
	private File checkExportFileName(String fileName, String methodName) throws DuplicateNameException, IOException {
		// check whether this file already exists
		File fileTo = new File(fileName);
		if (fileTo.exists()) {
			String[] token = new String[] { fileName };
			DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage("14010904", token));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dne, className, methodName, "the file specified has already exists");

			throw dne;
		} else {
			// create the file directory if it does not exist
			String path = fileTo.getAbsoluteFile().getParent();
			File directory = new File(path);
			if (!directory.exists()) {
				// mkdirs also creates any missing ancestors. A false result is reported as an
				// IOException, which exportWorkload turns into WCCIOException.
				boolean success = directory.mkdirs();

				// if fail to create the directory
				if (!success) {
					IOException ex = new IOException("Fail to create the directory specified.");

					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(ex, className, methodName, "failed to create the directory specified.");

					throw ex;
				}
			}
		}
		// The target file itself is not created here; only its directory is made ready.
		return fileTo;
	}

	/**
	 * Method exportSTMT. Export the statements of a source.
	 * 
	 * @param tempDirStr
	 *            the path to store temp files.
	 * @param stmtExecutor
	 *            DynamicSQLExecutor
	 * @param sb
	 *            StringBuffer
	 * @param sourceID
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * @throws IOException
	 */
	protected void exportSTMT(String tempDirStr, DynamicSQLExecutor stmtExecutor, StringBuffer sb, int sourceID) throws ConnectionFailException,
			OSCSQLException, SQLException, IOException {
		// Attributes of the statement_text element. getObject finds these lower-case labels
		// because JDBC matches column labels without regard to case.
		String[] columns = new String[] { "hashkey", "stmt_length" };

		ParaType[] inType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] inData = new Object[] { workload.getId(), sourceID };
		// Points the caller's shared executor at query 1405 for this workload and source. It is
		// not released here because exportWorkload owns it.
		stmtExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1405));
		ResultSet sqlRS = stmtExecutor.executeQueryPreparedStmt(inType, inData);

		// output each row in the resultset into a XML structure
		while (sqlRS.next()) {
			// Each statement row yields a statement element holding statement_text, an optional
			// explain_db_env, statement_runtime and the explain_info elements. FUNC_PATH in
			// WORKLOAD_STMT_INST_COLUMNS takes the CLOB branch of transfertoXML.
			sb.append(transfertoXML(sqlRS, "statement", WorkloadExporterLUW.WORKLOAD_STMT_INST_COLUMNS));
			// The two binary ids are written as hex strings, so raw bytes never enter the XML.
			sb.append(" executable_id ='" + XMLUtil.bytesToHexString(sqlRS.getBytes("EXECUTABLE_ID")) + "' ");
			sb.append(" unique_id ='" + XMLUtil.bytesToHexString(sqlRS.getBytes("UNIQUE_ID")) + "' ");
			sb.append(">\n");
			String sqlStatement;
			// Short text comes from stmt_text. When that is NULL, the text comes from the
			// stmt_text_long CLOB, which is then expected to be non-null; the int cast assumes its
			// length fits in an int.
			if (sqlRS.getString("stmt_text") != null) {
				sqlStatement = sqlRS.getString("stmt_text");
			} else {
				Clob existingQueryClob = sqlRS.getClob("stmt_text_long");
				long lengthL = existingQueryClob.length();
				int lengthC = (int) lengthL;
				sqlStatement = existingQueryClob.getSubString(1, lengthC);
			}
			boolean flag = false;
			// Text that XMLUtil rejects as XML text is converted by string2Assic and flagged with
			// escape="true", so the converted form can be told apart from plain text.
			if (!XMLUtil.isValidXMLText(sqlStatement)) {
				sqlStatement = XMLUtil.string2Assic(sqlStatement, null);
				flag = true;
			}

			sb.append(transfertoXML(sqlRS, "statement_text", columns));

			// transfertoXML left a trailing space after the last attribute, so the flag can follow
			// directly.
			if (flag)
				sb.append("escape=\"true\"");
			// In both cases the text is then escaped for XML and placed as element content.
			sb.append(">").append(XMLUtility.replaceStringToXMLString(sqlStatement)).append("</statement_text>\n");

			Blob explainDBEnv = sqlRS.getBlob("EXPLAIN_DB_ENV");
			String tmpFileName;
			// The DB environment blob goes to explainDBEnv- plus INSTID (explainDBEnv-42 for
			// instance 42), and only that name goes into the XML.
			if (explainDBEnv != null) {
				tmpFileName = "explainDBEnv-" + sqlRS.getInt("INSTID");
				String fileName = tempDirStr + File.separator + tmpFileName;
				sb.append("<explain_db_env>" + tmpFileName + "</explain_db_env>");
				File file = new File(fileName);
				OutputStream outStream = new FileOutputStream(file);
				InputStream inStream = null;
				try {
					inStream = explainDBEnv.getBinaryStream();
					int readbyte;
					while ((readbyte = inStream.read()) != -1) {
						outStream.write(readbyte);
					}
					outStream.flush();
				} finally {
					outStream.close();
					if (inStream != null)
						inStream.close();
				}
			}

			sb.append(transfertoXML(sqlRS, "statement_runtime", WorkloadExporterLUW.WORKLOAD_STMT_INST_RUNTIME_COLUMNS));
			sb.append(">\n");
			Blob detail = sqlRS.getBlob("DETAIL");
			if (detail != null) {
				// The runtime detail blob goes to runtime- plus INSTID plus .xml (runtime-42.xml
				// for instance 42), named inside statement_runtime.
				tmpFileName = "runtime-" + sqlRS.getInt("INSTID") + ".xml";
				String fileName = tempDirStr + File.separator + tmpFileName;
				sb.append("<RuntimeDetail>" + tmpFileName + "</RuntimeDetail>");
				File file = new File(fileName);
				OutputStream outStream = new FileOutputStream(file);
				InputStream inStream = null;
				try {
					inStream = detail.getBinaryStream();
					int readbyte;
					while ((readbyte = inStream.read()) != -1) {
						outStream.write(readbyte);
					}
					outStream.flush();
				} finally {
					outStream.close();
					if (inStream != null)
						inStream.close();
				}
			}

			sb.append("</statement_runtime>\n");
			// Explain info is fetched per statement instance through the static method, which
			// creates and releases its own executor on the same connection.
			sb.append(exportSTMTExplainInfo(conn, sqlRS.getInt("INSTID"), tempDirStr));
			sb.append("</statement>\n");
		}
	}

	// EXPORTExplainInfo columnsname
	public static final String[] STMT_EXPLAIN_INFO_COLUMNS = new String[] { "EXPLAIN_INFO_ID", "TASKID", "INSTID", "TYPE", "SEQNO", "EXPLAIN_TIME",
			"EXPLAIN_SCHEMA", "HASHKEY", "TOTAL_COST", "TOTAL_IO_COST", "TOTAL_CPU_COST", "TOTAL_OPERATORS", "NUM_TABLE_SCAN", "NUM_IX0_LIST_PREFETCH",
			"NUM_NONMATCH_INDEX", "NUM_INDEX_ONLY", "NUM_MSJOIN", "NUM_HSJOIN", "NUM_ZZJOIN", "NUM_GRPBY", "NUM_IXAND", "NUM_XANDOR", "NUM_XISCAN",
			"NUM_XSCAN", "NUM_TEMP", "NUM_OUTER_JOIN", "NUM_FULL_JOIN", "NUM_STAR_JOIN", "NUM_CARTESIAN_JOIN" };

	/**
	 * Dependent-object columns, read by name by both exportExplainDeptInfo variants. Their order
	 * here is the attribute order in the output.
	 */
	public static final String[] EXPLAIN_DEPT_INFO_COLUMNS = new String[] { "EXPLAIN_INFO_ID", "INSTID", "TYPE", "TABSCHEMA", "TABNAME", "INDSCHEMA",
			"INDNAME" };

	// EXPORTQT_WCC_WORKLOAD_STMT_INST columnsname
	public static final String[] WORKLOAD_STMT_INST_COLUMNS = new String[] { "INSTID", "EXPLAIN_STATUS", "LAST_EXPLAIN_TS", "PKGSCHEMA", "PKGNAME",
			"OWNER", "DEFAULT_SCHEMA", "TOTAL_SECT", "ISOLATION", "FUNC_PATH", "QUERYOPT", "EXPLAIN_LEVEL", "EXPLAIN_MODE", "CREATE_TIME",
			"EXPLICIT_BIND_TIME", "LAST_BIND_TIME", "DEGREE", "DYNAMICRULES", "REFRESHAGE", "REOPTVAR", "PKGVERSION", "OPTPROFILESCHEMA",
			"OPTPROFILENAME", "LASTUSED", "MEMBER", "SECTION_TYPE", "SECTION_NUMBER", "NUM_EXECUTIONS", "NUM_EXEC_WITH_METRICS", "VALID",
			"STMT_TYPE_ID", "STMT_PKG_CACHE_ID", "MAINTAINED_TABLE_TYPE", "ROUTINESCHEMA", "ROUTINEMODULENAME", "ROUTINENAME", "ROUTINETYPE",
			"SPECIFICNAME", "DETERMINISTIC", "EXTERNAL_ACTION", "NULLCALL", "STMTNO" };

	// EXPORTQT_WCC_WORKLOAD_STMT_INST_RUNTIME columnsname
	public static final String[] WORKLOAD_STMT_INST_RUNTIME_COLUMNS = new String[] { "EFFECTIVE_ISOLATION", "PREP_TIME", "TOTAL_ACT_TIME",
			"TOTAL_CPU_TIME", "POOL_READ_TIME", "POOL_WRITE_TIME", "DIRECT_READ_TIME", "DIRECT_WRITE_TIME", "LOCK_WAIT_TIME", "TOTAL_SECTION_SORT_TIME",
			"TOTAL_SECTION_SORT_PROC_TIME", "TOTAL_SECTION_SORTS", "ROWS_MODIFIED", "ROWS_READ", "ROWS_RETURNED", "NUM_EXEC_WITH_METRICS", "TOTAL_SORTS",
			"NUM_COORD_EXEC", "NUM_COORD_EXEC_WITH_METRICS", "TOTAL_ROUTINE_TIME", "TOTAL_ROUTINE_INVOCATIONS", "QUERY_COST_ESTIMATE",
			"COORD_STMT_EXEC_TIME", "STMT_EXEC_TIME" };

	// EXPORTQT_WCC_WORKLOAD_TASK columnsname
	public static final String[] QT_WCC_WORKLOAD_TASK_COLUMNS = new String[] { "TASKID", "NEXTTASK", "SCHEDULED_TASKID", "WLID", "SRCID", "TYPE",
			"SUBTYPE", "STATUS", "CREATOR", "START_TIME", "END_TIME", "INTERVAL", "CONSOLIDATE_EPINFO", "KEEP_STATEMENTS", "CONSOLIDATION_TIME",
			"LAST_FIRE_TIME", "LAST_UPDATE_TS", "EXPLAINED_STATEMENTS", "ACT_START_TIME", "ACT_END_TIME", "EXPLAIN_SCHEMA", "EXPLAIN_DETAIL_MODE" };

	/**
	 * Order matters: exportErrorMsg writes the first five entries without escaping and escapes the
	 * last five, so entries must not move between the two halves.
	 */
	public static final String[] QT_WCC_WORKLOAD_ERROR_MESSAGE_COLUMNS = new String[] { "TASKID", "INSTID", "WLID", "SRCID", "MESSAGE_ID", "TOKEN_1",
			"TOKEN_2", "TOKEN_3", "TOKEN_4", "DESCRIPTION" };

}
