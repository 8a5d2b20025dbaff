package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.wcc.util.Explainer;
import com.ibm.datatools.dsoe.wcc.util.Parser;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class WorkloadImpl implements Workload {

	private Connection con = null;
	private int id = 0;
	private ArrayList warningMessages = new ArrayList();
	private StaticSQLExecutor executor = null;
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * Explains the statement if needed, parses it and appends one parse_info element per zipped
	 * part to sb, copying each part into tempDir. Explain and parse failures are only traced, and
	 * a missing statement makes the method return quietly.
	 */
	private void buildExportParseInfo(StringBuffer sb, int instID, Timestamp explainTS, String tempDir) throws DataAccessException {
		String methodName = "buildExportParseInfo()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to build parse info xml file for " + instID);

		// get the instance of SQL by inst id
		SQL sql = getStatement(instID);
		if (sql == null) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "Can not find the SQL instance for " + instID);
			return;
		}

		// clear the source for now, restored in finally
		Object srcType = sql.getAttr("SOURCE");
		sql.setAttr("SOURCE", null);

		ExplainInfo epInfo = null;
		ParseInfoImpl parseInfo = null;
		List zipFileNames = null;
		try {
			// get explain information out from sql instance
			epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			if (epInfo == null) {
				// If no explain info exist, do custom explain
				Explainer.explainSQL(con, sql, explainTS, false);
				// get explain information again
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			}

			if (epInfo != null) {
				// If explain succeed, do parsing
				// First set properties
				Properties properties = new Properties();
				properties.setProperty("SCHEMA", "DB2OSC");
				properties.setProperty("REEXPLAIN", "NO");

				// create the parser
				com.ibm.datatools.dsoe.parse.zos.Parser parser = new com.ibm.datatools.dsoe.parse.zos.Parser();

				// set query number and explain timestamp
				sql.setAttr("QUERYNO", new Integer(instID));
				sql.setAttr("EXPLAIN_TIME", explainTS);

				// Do parsing
				parser.process(con, sql, properties);

				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "Succeed to build parse info xml file for " + instID);

				parseInfo = (ParseInfoImpl) sql.getInfo(ParseInfo.class.getName());

				if (parseInfo != null) {
					// Save parse info to xml
					String generatedXMLFileName = parseInfo.save(WCCConst.getTempPath());

					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName, "Succeeded to save parse info xml file for " + instID);

					// Zip parse info xml
					zipFileNames = Zip.zip(generatedXMLFileName);
				}
			}
		} catch (DSOEException ex) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ex, className, methodName, "fail to build parse info for query instance " + instID);
		} catch (Exception ex) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ex, className, methodName, "fail to build parse info for query instance " + instID);
		}

		finally {

			// Explain and parse info are removed whether or not this call created them, so the
			// statement leaves here without either.
			sql.setAttr("SOURCE", srcType);

			if (epInfo != null) {
				sql.removeInfo(ExplainInfo.class.getName(), epInfo.getBeginTime());
				epInfo = null;
			}
			if (parseInfo != null) {
				sql.removeInfo(ParseInfo.class.getName(), parseInfo.getBeginTime());
				parseInfo = null;
			}
			sql = null;
		}

		// Zip.zip may split the XML into several files; each one becomes its own parse_info
		// element.
		if (zipFileNames != null && !zipFileNames.isEmpty()) {

			InputStream inTempXML = null;
			File subTempXML = null;
			FileOutputStream outTempXML = null;
			// Dashes, colons and spaces in the timestamp become dots so it can be part of a file
			// name. For instID 7 the parts are named "parseInfo_7.<timestamp>_1", "_2" and so on.
			String tempXMLFileName = "parseInfo_" + instID + "." + String.valueOf(explainTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");
			int tempFileCount = 0;
			int c = 0;

			try {
				for (int i = 0; i < zipFileNames.size(); i++) {

					// seqno starts at 1 and matches the "_n" suffix of the copied file named in
					// detail.
					tempFileCount++;
					sb.append("<parse_info instid='");
					sb.append(instID);
					sb.append("' type='2' explain_time='");
					sb.append(explainTS);
					sb.append("' seqno='");
					sb.append(tempFileCount);

					inTempXML = new FileInputStream(new File((String) zipFileNames.get(i)));
					subTempXML = new File(tempDir + File.separator + tempXMLFileName + "_" + tempFileCount);
					outTempXML = new FileOutputStream(subTempXML);

					while ((c = inTempXML.read()) != -1)
						outTempXML.write(c);

					inTempXML.close();
					outTempXML.flush();
					outTempXML.close();

					// detail is appended only after the part has been fully copied into tempDir.
					sb.append("' detail='");
					sb.append(tempXMLFileName + "_" + tempFileCount);
					sb.append("' />\n");
				}

				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "Succeeded to export parse info xml file for " + instID);
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "Failed to export parse info xml file for " + instID);
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "Failed to export parse info xml file for " + instID);
			}

			// Runs even if copying to tempDir failed, because those exceptions are only traced.
			Parser.addXMLs(executor, zipFileNames, instID, explainTS);

			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, "Succeeded to add parse info xml files into WCC tables for " + instID);
		} else {
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "The parse info xml file is empty for " + instID);
		}
	}

	/**
	 * Reads the stored parts for this workload, class name and begin time, writes each DETAIL blob
	 * to a numbered file in tempDir, unzips them and appends one workload_info element. JDBC
	 * errors become DataAccessException and file errors become WCCIOException.
	 */
	private void exportWorkloadInfo(StringBuffer sb, String WIOClassName, Timestamp beginTS, String tempDir) throws DataAccessException, WCCIOException {
		String methodName = "exportWorkloadInfo(String className)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to export workload analysis result of" + WIOClassName);
		}
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;

		String tempXMLFileName = null;

		int tempFileCount = 0;
		int c = 0;
		// Types and values are positional and must stay in the same order as the query's
		// parameters.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP };
		Object[] hvData = new Object[] { new Integer(id), WIOClassName, beginTS };

		// for tag attribute
		String wio_status = null;
		Timestamp wio_beginTS = null;
		Timestamp wio_endTS = null;

		try {
			ResultSet rs = executor.executeQuery(1068, hvType, hvData);
			// Status, begin and end are overwritten on every row, so the element carries the
			// values of the last row.
			while (rs.next()) {
				wio_status = rs.getString("STATUS");
				wio_beginTS = rs.getTimestamp("BEGINTS");
				wio_endTS = rs.getTimestamp("ENDTS");
				tempFileCount++;

				// Built from the beginTS parameter, not the row, so every row shares one base name
				// and only the "_n" suffix differs.
				tempXMLFileName = tempDir + File.separator + WIOClassName + String.valueOf(beginTS).replaceAll("-", ".").replaceAll(":", ".").replaceAll(" ", ".");

				blobObject = rs.getBlob("DETAIL");
				inTempXML = blobObject.getBinaryStream();

				subTempXML = new File(tempXMLFileName + "_" + tempFileCount);

				outTempXML = new FileOutputStream(subTempXML);

				while ((c = inTempXML.read()) != -1)
					outTempXML.write(c);

				outTempXML.flush();
				outTempXML.close();
				tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(fnfe, className, methodName, "fail to write workload info in to a temporary file.");
			}
			throw new WCCIOException(fnfe, new OSCMessage("14010901"));
		} catch (IOException ioe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ioe, className, methodName, "fail to write workload info in to a temporary file.");
			}
			throw new WCCIOException(ioe, null);
		}

		// Null only when the query returned no rows; then nothing is appended and no warning is
		// added.
		if (tempXMLFileName != null) {
			if (!tempXMLFileNames.isEmpty()) {
				// Joins the numbered part files back into the single base file that wio_fileName
				// points to.
				Zip.unzip(tempXMLFileNames, tempXMLFileName);
				sb.append("<workload_info description='");
				sb.append(WIOClassName);
				sb.append("' status='");
				sb.append(wio_status);
				sb.append("' begints='");
				sb.append(wio_beginTS);
				sb.append("' endts='");
				sb.append(wio_endTS);
				sb.append("' wio_fileName='");
				// keep only the file name, without the temporary directory
				int begin = tempXMLFileName.lastIndexOf(File.separator);
				String wio_FileName = tempXMLFileName.substring(begin + 1, tempXMLFileName.length());
				sb.append(wio_FileName);
				sb.append("'/>\n");
			} else {
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010802"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, className, methodName, "workload info not found");
				}
				warningMessages.add("WARNING:NO_WLINFO");
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, "succeeds to export workload info:" + WIOClassName);
		}
	}

}
