/*
 * Parses one SQL statement and keeps its parse info in the wcc tables. parseSQL first asks
 * WCCUtil.getXMLs for parse info already stored under the statement's instance id and explain
 * time; if any is found, it is loaded into a ParseInfoImpl and attached to the SQL. Otherwise the
 * z/OS parser produces the info, which is saved as XML, zipped into byte chunks and inserted by
 * addXMLs as numbered BLOB rows. The static executor field is shared state: parseSQL creates it
 * from the connection, the helpers use it, and the finally block releases and clears it, with the
 * class-level lock keeping calls from overlapping on it.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Parses statements and keeps their parse info in the wcc tables.
 *
 */
public class Parser {

	/**
	 * get xml informations. Each stored xml part is written to a temp file
	 * and the list of those temp file names is returned.
	 * 
	 * @param queryNo,
	 *            import
	 * @param explainTime,
	 *            import
	 * @param tempXMLFileName,
	 *            import
	 * @return List, export
	 * @throws DataAccessException
	 */
	private static List getXMLs(int queryNo, Timestamp explainTime, String tempXMLFileName)
			throws DataAccessException {
		String methodName = "getXMLs(int queryNo, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve xml from wcc table for query instance " + queryNo
							+ " explain time " + explainTime);
		}
		// Names are added in result-set row order; a query that returns no rows yields an empty
		// list.
		List tempXMLFileNames = new ArrayList();
		Blob blobObject = null;

		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		int tempFileCount = 0;

		int byteRead = 0;
		// The three host variables are the query number, the fixed value 2 (the same value
		// parseSQL passes when reading parse info back) and the explain time.
		ParaType[] hvType = new ParaType[3];
		Object[] hvData = new Object[3];
		hvType[0] = ParaType.INTEGER;
		hvType[1] = ParaType.INTEGER;
		hvType[2] = ParaType.TIMESTAMP;
		hvData[0] = new Integer(queryNo);
		hvData[1] = new Integer(2);
		hvData[2] = explainTime;
		try {
			// This runs through the static executor, so it needs parseSQL to have set that field
			// first.
			ResultSet rs = executor.executeQuery(1064, hvType, hvData);
			while (rs.next()) {

				// The counter rises before the name is built, so two rows with tempXMLFileName
				// "/tmp/x" produce "/tmp/x_1" and "/tmp/x_2".
				tempFileCount++;
				blobObject = rs.getBlob(1);
				inTempXML = blobObject.getBinaryStream();

				//stamp the temp file
				subTempXML = new File(tempXMLFileName + "_" + tempFileCount);
				outTempXML = new FileOutputStream(subTempXML);

				// Copies one byte per read until the stream reports end with -1.
				while ((byteRead = inTempXML.read()) != -1) {
					outTempXML.write(byteRead);
				}

				outTempXML.flush();
				// Each file is closed before the next row is read, so only one output stream is
				// open at a time.
				outTempXML.close();
				tempXMLFileNames.add(tempXMLFileName + "_" + tempFileCount);
			}
			rs.close();
		}
		//jdbc error
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to retrieve parse info xml because of JDBC error");
			}
			// SQLException and OSCSQLException both map to message 14010102.
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (FileNotFoundException fnfe) {
			// File errors are traced but not rethrown, so the names gathered before the failure
			// are still returned.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to get the xml from wcc tables.");
			}
		}
		//there is no connection 
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve parse info for query " + queryNo
								+ " because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve xml from wcc table for query instance " + queryNo
							+ " explain time " + explainTime);
		}
		return tempXMLFileNames;
	}

	/**
	 * add xml to the wcc table
	 * 
	 * @param executor,
	 *            import
	 * @param zippedSB,
	 *            import
	 * @param queryNo,
	 *            import
	 * @param explainTime,
	 *            import
	 * @throws DataAccessException
	 */
	public static void addXMLs(StaticSQLExecutor executor, List<byte[]> zippedSB,
			int queryNo, Timestamp explainTime) throws DataAccessException {

		String methodName = "addXMLs(List zipFileNames, int queryNo, Timestamp explainTime)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to add parse info into wcc tables.");
		}
		
		// Chunks are written in list order; an empty list inserts no rows.
		Iterator<byte[]> sbIterator = zippedSB.iterator();
		int count = 0;

		//add the xml file into wcc table
		ParaType[] hvType2 = new ParaType[5];
		// Slots 0, 1 and 3 stay fixed for every chunk; slots 2 and 4 are refilled inside the loop.
		Object[] hvData2 = new Object[5];
		hvType2[0] = ParaType.INTEGER;
		hvType2[1] = ParaType.INTEGER;
		hvType2[2] = ParaType.INTEGER;
		hvType2[3] = ParaType.TIMESTAMP;
		hvType2[4] = ParaType.BLOB;
		hvData2[0] = new Integer(queryNo);
		hvData2[1] = new Integer(2);
		hvData2[3] = explainTime;
		byte[] buffer = null;

		while (sbIterator.hasNext()) {
			// The sequence starts at 1, so a three-chunk list is stored as sequence numbers 1, 2
			// and 3 for the same query number and explain time.
			count++;
			buffer = sbIterator.next();
			try {
				hvData2[2] = new Integer(count);
				hvData2[4] = OSCLobFactory.createBlob(buffer);
				// Each chunk is a separate update, so a failure on chunk n throws after the
				// updates for chunks 1 to n-1 have already run.
				executor.executeUpdate(3008, hvType2, hvData2);
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
							"there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			}
			//jdbc error
			catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to add explain info for query " + queryNo
									+ " because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to add explain info into wcc tables.");
		}
	}

	/**
	 * Set only by parseSQL and reset to null in its finally block; shared by every method here.
	 */
	private static StaticSQLExecutor executor = null;

	/**
	 * Passed as the class name to every trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.Parser";

	/**
	 * parse a statement. Only one SQL is parsed at a time.
	 * 
	 * @param con,
	 *is an active non-null connection
	 * @param sql,
	 *statement
	 * @param explainTimestamp,
	 *if explain result exists. The timestamp is the timestamp
	 *when the explain is performed
	 * @throws DataAccessException,
	 *if parsing fails or it's failed to get parse information
	 */
	public synchronized static void parseSQL(Connection con, SQL sql, Timestamp explainTimestamp) throws DataAccessException {

		String methodName = "parseSQL(Connection con, SQL sql, Timestamp explainTimestamp)";
		// The INSTID attribute must hold an Integer; it becomes the query number for both lookup
		// and storage.
		int queryNo = ((Integer) sql.getAttr("INSTID")).intValue();
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to parse sql "
					+ queryNo);
		}
		try {
			// Copies the query number and explain time onto the statement before any lookup or
			// parse.
			sql.setAttr("QUERYNO", new Integer(queryNo));
			sql.setAttr("EXPLAIN_TIME", explainTimestamp);
			// Created before the lookup so that addXMLs can reuse the same executor when new parse
			// info must be stored.
			executor = WCCConst.newStaticSQLExecutor(con);

			ParseInfoImpl parseInfo = null;
			// An empty buffer means no parse info is stored for this query and explain time, which
			// selects the parse-and-store branch.
			StringBuffer infoContent = WCCUtil.getXMLs(con, queryNo, explainTimestamp, 2);
			if (infoContent.length() > 0) {
				parseInfo = new ParseInfoImpl();
				try {
					parseInfo.load(infoContent);
				} catch (DSOEException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to load parse info from StringBuffer " + queryNo);
					}
					String[] token = new String[1];
					token[0] = String.valueOf(queryNo);
					// The message token is the query number, so the error names the failing
					// instance.
					throw new DataAccessException(e, new OSCMessage("14010105", token));
				}
				sql.addInfo(parseInfo);

				//if the parse info does not exist, parse it and store the parse info
			} else { //parse info not in DB

				Properties properties = new Properties();
				// SCHEMA is set only when the switch is on; REEXPLAIN is always set to NO.
				if (DSOEConstants.ENABLE_SWTICH_SQLID) {
					properties.setProperty("SCHEMA", "DB2OSC");
				}
				properties.setProperty("REEXPLAIN", "NO");
				com.ibm.datatools.dsoe.parse.zos.Parser parser = new com.ibm.datatools.dsoe.parse.zos.Parser();

				try {
					// On success the parser attaches its ParseInfo to the statement, which is then
					// fetched back by class name.
					parser.process(con, sql, properties);

				} catch (DSOEException e) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(e, className, methodName,
								"fail to generate the parse info for query instance " + queryNo);
					}
					String[] token = new String[1];
					token[0] = String.valueOf(queryNo);
					throw new DataAccessException(
							e,
							new OSCMessage(
									"14010105",
									token));
				}
				StringBuffer sb = null;

				parseInfo = (ParseInfoImpl) sql.getInfo(ParseInfo.class.getName());
				sb = parseInfo.save();
				// Zip.zip turns the saved XML into byte arrays, and each array becomes one stored
				// row.
				List<byte[]> zippedSB = Zip.zip(sb);
				addXMLs(executor, zippedSB, queryNo, explainTimestamp);
			}
		} catch (StaticSQLExecutorException ssee) {
			// Executor setup failures are logged as well as traced, unlike the trace-only handling
			// in the helpers.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionLogTrace(ssee, className, methodName,
								"fail to initialize a static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst
						.exceptionLogTrace(ose, className, methodName,
								"fail to initialize a static sql executor because can't get the db2 mode");
			}
			// OSCSQLException here reuses the JDBC-error code 14010102.
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		finally {
			// The executor stays null if its creation threw, so the check avoids releasing
			// nothing; clearing it stops a later call from seeing a released executor.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
				executor = null;
			}
		}
		if (WCCConst.isTraceEnabled()) {
			// The exit trace is written only when no exception left the try block.
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to parse sql " + queryNo);
		}
	}
}
