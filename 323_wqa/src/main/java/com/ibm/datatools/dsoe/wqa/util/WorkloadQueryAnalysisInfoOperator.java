/*
 * Stores and reads workload query analysis results in database tables through a static SQL
 * executor whose statements are chosen by number. The database methods each take an executor for
 * the caller's connection, bind values described by a ParaType array, run one or two numbered
 * statements and release the executor in finally. A run begins with createSession, which returns
 * the generated session id. Statements, warnings and exceptions are then saved under that id, and
 * updateWQAInfo later records the end timestamp, status and finished count. Loading goes the other
 * way: from per-workload session summaries, from filtered pages whose annotate and rewrite info
 * come back as a zipped blob unpacked through temp files, or from full statement lists whose
 * rewrite info is parsed from an XML clob.
 */
package com.ibm.datatools.dsoe.wqa.util;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WQAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleRepository;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wqa.WQAExceptionImpl;
import com.ibm.datatools.dsoe.wqa.WQAStatementImpl;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wqa.exception.FailToLoadWQAInfoException;
import com.ibm.datatools.dsoe.wqa.exception.FailToSaveWQAInfoException;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementsImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The only field is the trace class name. loadSummariesforWorkload and the two delete methods need
 * an instance; every other method is static.
 */
public class WorkloadQueryAnalysisInfoOperator {
	
	/**
	 * Passed as the class argument of every trace call in this class.
	 */
	private static String className = WorkloadQueryAnalysisInfoOperator.class.getName();
	
	/**
	 * Returns one summary per session of the workload, or an empty array when there are none. Both
	 * queries run on the same executor with the same single workload-id parameter. The first query
	 * builds the summaries, and the second attaches rewrite rules to them, so the order of the two
	 * queries matters.
	 */
	public WQASessionSummary[] loadSummariesforWorkload(Connection connection, int workloadId)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
	
		final String methodName = "loadSummaryforSession(Connection connection,int workloadId)";
		WQAConstant.entryTraceOnly(className,methodName,"Starting to load all the WQASessionSummaries of workload:"+workloadId);
		
		StaticSQLExecutor wqaExecutor = null;
		ArrayList sumList = new ArrayList();
		WQASessionSummary[] sumArray=null;
		try {
			wqaExecutor = SQLExecutorFactory
			.newStaticSQLExecutor(connection, WQAStaticSQLExecutorImpl.class.getName());
			
			// Statement 6 rows are read by position. Columns 1, 2 and 6 to 9 are ints, and 3 and 4
			// are timestamps. Column 5 holds a status abbreviation, which
			// EventStatusType.getStatus turns back into a status value.
			int sqlNo = 6;
			ParaType[] paraTypes = { ParaType.INTEGER};
			Object[] paras={new Integer(workloadId)};
			
			ResultSet rs = wqaExecutor.executeQuery(sqlNo,paraTypes, paras);
			while (rs.next()) {
				WQASessionSummary sessionSummary=new WQASessionSummary(rs.getInt(1),rs.getInt(2),rs.getTimestamp(3),rs.getTimestamp(4),
						EventStatusType.getStatus(rs.getString(5)),rs.getInt(6),rs.getInt(7),rs.getInt(8),rs.getInt(9));
				sumList.add(sessionSummary);
			}
			
			// The raw ArrayList is copied into a typed array so that the second query can search
			// the summaries by index.
			sumArray = new WQASessionSummary[sumList.size()];
			for(int i = 0; i<sumArray.length; i++)
			{
				sumArray[i] = (WQASessionSummary)sumList.get(i);
			}
			// Each statement 20 row pairs a session id with a rule name. The rule is fetched from
			// the repository and added to the first summary whose id matches. A row whose session
			// id matches no summary is skipped, so for example rule rows for session 7 are dropped
			// when the first query returned only sessions 3 and 5.
			sqlNo = 20;
			rs = wqaExecutor.executeQuery(sqlNo,paraTypes, paras);
			while (rs.next()) {
				int sId = rs.getInt(1);
				String rN = rs.getString(2);
				for(int i = 0;i<sumArray.length;i++)
				{
					if(sId==sumArray[i].getSessionId())
					{
						sumArray[i].addRule(QueryRewriteZOSRuleRepository.getInstance().getRule(rN));
						break;
					}
				}
			}
		} catch (ConnectionFailException cfe) {
			Tracer.exception(25, className, methodName, cfe);
			throw cfe;	
		} catch (OSCSQLException ose) {
			Tracer.exception(25, className, methodName, ose);		 
			throw ose;
		} catch (SQLException sqle) {
			Tracer.exception(25, className, methodName, sqle);
			throw new OSCSQLException(sqle,new OSCMessage("04010201"),
					sqle.getErrorCode(),
					sqle.getSQLState());
		} catch (StaticSQLExecutorException ssee) {
			Tracer.exception(25, className, methodName, ssee);
			throw ssee;
		} finally {
			// Runs on every exit path, so the executor is returned whether the queries succeed or
			// throw.
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		WQAConstant.exitTraceOnly(className,methodName,"Finish loading the WQASummary.");
		return sumArray;
	
}	
	
	/** 
	 * Build a annotateInfo instance from input info string.
	 * 
	 * @param info
	 * @return
	 * @throws DSOEException
	 * @throws SQLException
	 */
	private static AnnotateInfoImpl buildQRAinfo(String info) throws DSOEException,
			SQLException {
		// AnnotateInfoImpl.load takes a file name, so the XML string is written to a temp file
		// named with the current time in milliseconds, loaded and then deleted. A null info, or
		// the text "NULL" in any case, returns null before any file is made.
		final String methodName = "buildQRAinfo(String info)";
		WQAConstant.entryTraceOnly(className,methodName,"Start building AnnotateInfo");
		
		if (info==null || info.equalsIgnoreCase("NULL"))
			return null;
		
		AnnotateInfoImpl ai = new AnnotateInfoImpl(); 
		String fileName = WQAConstant.TEMP_FILE_PATH + "annotateInfo"
				+ System.currentTimeMillis() + ".XML";
		File f = new File(fileName);

		PrintWriter pr;
		try {
			// The writer is flushed and closed before load so that the whole string is on disk
			// when the file is read.
			pr = new PrintWriter(new FileWriter(f));
			pr.print(info);
			pr.flush();
			pr.close();
			ai.load(fileName);
			f.delete();
		} catch (IOException e) {
			//trace
			WQAConstant.exceptionTraceOnly(e,className,methodName,"Failed to build AnnotateInfo with:"+info);
			WQAConstant.exitTraceOnly(className,methodName,"Failed to build AnnotateInfo");
			// An IOException from writing the temp file is reported as a load failure of WQA info.
			throw new FailToLoadWQAInfoException(e, new OSCMessage("25999999"));
		}
		WQAConstant.exitTraceOnly(className,methodName,"Finish building AnnotatemInfo");
		return ai;
	}

	/**
	 * Maps a status to a one-letter code; for example FINISHED gives "F" and FRESH gives "N". Any
	 * status not matched by the checks falls through to "W". The status must not be null, since
	 * equals is called on it.
	 */
	private static String getStatusString(EventStatusType status) {
		if (status.equals(EventStatusType.ABEND))
			return "A";
		else if (status.equals(EventStatusType.CANCELLED))
			return "C";
		else if (status.equals(EventStatusType.CANCELLING))
			return "T";
		else if (status.equals(EventStatusType.CANCELLED))
			return "C";
		else if (status.equals(EventStatusType.FINISHED))
			return "F";
		else if (status.equals(EventStatusType.FRESH))
			return "N";
		else if (status.equals(EventStatusType.RUNNING))
			return "R";
		else if (status.equals(EventStatusType.SCHEDULED))
			return "S";
		else
			return "W";
	}
	
	/**
	 * To get the current timestamp from the DB2 server
	 * 
	 * @param con
	 * @return
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 */
	public static Timestamp getCurrentTimestamp(Connection con)throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException {
		
		// Tracing in this and the later static methods only happens when QRTraceLogger reports
		// tracing on.
		final String methodName = "Timestamp getCurrentTimestamp(Connection con)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start getting the current time stamp.");
		
		Timestamp currentTimestamp = null;
		StaticSQLExecutor wqaExecutor = null;
		try {
			wqaExecutor = SQLExecutorFactory
					.newStaticSQLExecutor(con, WQAStaticSQLExecutorImpl.class.getName());
			// Statement 3 takes no parameters. If it returns several rows the last timestamp wins,
			// and if it returns none the method returns null.
			ResultSet rs = wqaExecutor
					.executeQuery(3, null, null);
			while (rs.next()) {
				currentTimestamp = rs.getTimestamp(1);
			}
			rs.close();
			
		} catch (ConnectionFailException cfe) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, cfe);
			throw cfe;	
		} catch (OSCSQLException ose) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, ose);		 
			throw ose;
		} catch (SQLException sqle) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, sqle);
			throw new OSCSQLException(sqle,new OSCMessage("04010201"),
					sqle.getErrorCode(),
					sqle.getSQLState());
		} catch (StaticSQLExecutorException ssee) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, ssee);
			throw ssee;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.exitTraceOnly(className,methodName,"Finish getting the current time stamp");
		return currentTimestamp;
	}

	/**
	 * Deletes through statement 16, keyed by the session id, and returns the row count reported by
	 * executeUpdate. The -1 start value is never returned, because any failure throws instead. No
	 * SQLException catch is needed since only executor methods are called.
	 */
	public int deleteWQAInfoBySession(Connection conn, int sessionID) throws ConnectionFailException,
			OSCSQLException, StaticSQLExecutorException {
		
		final String methodName = "deleteWQAInfo(Connection conn, int sessionID)";
		WQAConstant.entryTraceOnly(className,methodName,"Start delete WQAInfo the WQAInfo of session: "+sessionID);
		
		StaticSQLExecutor wqaExecutor = null;
		int sqlNo = 16;
		int deleted_sessions = -1;
		try { 
			wqaExecutor = SQLExecutorFactory
			.newStaticSQLExecutor(conn, WQAStaticSQLExecutorImpl.class.getName());
			ParaType[] paraTypes = { ParaType.INTEGER};
			Object[] paras={new Integer(sessionID)};
			deleted_sessions = wqaExecutor.executeUpdate(sqlNo,paraTypes,
					paras);
		} catch (ConnectionFailException cfe) {
			Tracer.exception(25, className, methodName, cfe);
			throw cfe;	
		} catch (OSCSQLException ose) {
			Tracer.exception(25, className, methodName, ose);		 
			throw ose;
		} catch (StaticSQLExecutorException ssee) {
			Tracer.exception(25, className, methodName, ssee);
			throw ssee;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		WQAConstant.exitTraceOnly(className,methodName,"Finish deleting the WQAInfo of session");
		return deleted_sessions;
	}

	/**
	 * Works like deleteWQAInfoBySession but uses statement 17 keyed by the workload id, and traces
	 * the number of rows the update reports.
	 */
	public int deleteWQAInfoByWorkload(Connection conn, int wlid) throws ConnectionFailException,
			OSCSQLException, StaticSQLExecutorException {
		
		final String methodName = "deleteWQAInfoByWorkload(Connection conn, int sessionID)";
		WQAConstant.entryTraceOnly(className,methodName,"Start delete all of WQAInfo for workload "+wlid);
		
		StaticSQLExecutor wqaExecutor = null;
		int sqlNo = 17;
		int deleted_sessions = -1;
		try { 
			wqaExecutor = SQLExecutorFactory
			.newStaticSQLExecutor(conn, WQAStaticSQLExecutorImpl.class.getName());
			ParaType[] paraTypes = { ParaType.INTEGER};
			Object[] paras={new Integer(wlid)};
			deleted_sessions = wqaExecutor.executeUpdate(sqlNo,paraTypes,
					paras);
		} catch (ConnectionFailException cfe) {
			Tracer.exception(25, className, methodName, cfe);
			throw cfe;	
		} catch (OSCSQLException ose) {
			Tracer.exception(25, className, methodName, ose);		 
			throw ose;
		} catch (StaticSQLExecutorException ssee) {
			Tracer.exception(25, className, methodName, ssee);
			throw ssee;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		WQAConstant.exitTraceOnly(className,methodName,"Finish deleting the WQAInfo of workload. " + 
															deleted_sessions + " sessions wqaInfo are deleted.");
		return deleted_sessions;
	}

	/**
	 * Create a new session for the wqaInfo and set its session id.
	 * 
	 * @param wqaInfo
	 * @param connection
	 * @return the new session id
	 * @throws DSOEException
	 */
	public static int createSession(WorkloadQueryAnalysisInfoImpl wqaInfo, Connection connection) throws DSOEException {
		
		// Inserts the session row with statement 7 and reads the new id back with statement 5,
		// both in one transaction so the id is read on the same connection before commit. The id
		// is stored into wqaInfo and also returned. If statement 5 gives no row, the id already in
		// wqaInfo is returned unchanged.
		final String methodName = "createSession(wqaInfo,  connection)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start creating a new session.");
		
		StaticSQLExecutor wqaExecutor = null;
		boolean autoCommit = true;
		boolean autoCommitOff = false;
		try {
			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection, WQAStaticSQLExecutorImpl.class.getName());
			
			ParaType[] paraTypes = new ParaType[] {
					ParaType.INTEGER,  //WORKLOADID
					ParaType.TIMESTAMP, //BEGINTS
					ParaType.TIMESTAMP, //ENDTS
					ParaType.CHAR, //STATUS
					ParaType.INTEGER}; //FINISHED
			Object[] paraData = new Object[5];
			// The end timestamp is bound as null and the finished count as 0, since a new session
			// has neither yet; updateWQAInfo fills them in later.
			paraData[0] = new Integer(wqaInfo.getWorkloadId());
			paraData[1] = wqaInfo.getBeginTS();
			paraData[2] = null;
			paraData[3] = wqaInfo.getStatus().toAbbreviation();
			paraData[4] = new Integer(0);
			// The caller's auto-commit setting is saved so it can be put back. autoCommitOff
			// becomes true only once auto-commit is really off, which tells finally whether a
			// rollback is due.
			autoCommit = connection.getAutoCommit();
			connection.setAutoCommit(false);
			autoCommitOff = true;
			wqaExecutor.executeUpdate(7,paraTypes,paraData);
			
			ResultSet rs = wqaExecutor.executeQuery(5,null,null);
			// With no row the session id is left as it was, and only a trace line records the
			// miss.
			if (rs.next())
			{
				wqaInfo.setSessionId(rs.getInt(1));
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.traceOnly(className,methodName,"create new session("+ wqaInfo.getSessionId() + ") successfully.");
			}
			else
			{
				if (QRTraceLogger.isTraceEnabled())
					WQAConstant.traceOnly(className,methodName,"Fail to get the new session id.");
			}
			rs.close();
			connection.commit();
			// The setting is restored here on the normal path. If any step above throws, the
			// work is rolled back and the setting is restored in finally.
			connection.setAutoCommit(autoCommit);
			autoCommitOff = false;
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to create new session because OSCException occurred");
			
			throw osce;
			
		} catch (SQLException sqle) {
			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exceptionTraceOnly(sqle,className,methodName,"Fail to create new session because SQLException occurred.");
			throw new OSCSQLException(sqle, new OSCMessage("04010201"), sqle.getErrorCode(),
					sqle.getSQLState());
		} finally {
			// Errors from the rollback and restore are swallowed so that the exception already in
			// flight is the one the caller sees.
			if (autoCommitOff) {
				try {
					connection.rollback();
					connection.setAutoCommit(autoCommit);
				} catch (SQLException e) {
				}
			}
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.exitTraceOnly(className,methodName,"Finish creating new session("+wqaInfo.getSessionId()+").");
		return wqaInfo.getSessionId();
	}
	
	/**
	 * Save a WQAStatement into database.
	 * 
	 * @param connection
	 * @param sessionId
	 * @param wqaInfo
	 * @param wqaStmt
	 * @throws DSOEException 
	 */
	public static void saveWQAStatement(Connection connection, int sessionId, WorkloadQueryAnalysisInfoImpl wqaInfo,
			WQAStatementImpl wqaStmt) throws DSOEException {

		// Writes one statement row, then one warning row per rewrite warning, all through a single
		// executor. The sessionId argument keys the rows, while wqaInfo is used only for trace
		// text. A statement without rewrite info gets a statement row and no warning rows.
		final String methodName = "saveWQAStatement(connection,  wqaInfo, wqaStmt)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start saving statement(id="+ wqaStmt.getStatementId()+") for session "+ wqaInfo.getSessionId());

		StaticSQLExecutor wqaExecutor = null;

		try {
			//create a executor, carrying elements into the sql in the manner of binding
			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,WQAStaticSQLExecutorImpl.class.getName());

			int stmtId = wqaStmt.getStatementId();
			// The statement row is written before its warnings. If a warning insert fails, rows
			// already written stay in place, because no transaction is managed here.
			populateStmtTable(wqaExecutor, sessionId, wqaStmt);

			/** add QR warnings into DSN_WQA_WARNING table */
			if (wqaStmt.getQueryRewriteAnalysisInfo() != null) {
			QueryRewriteZOSWarningIterator qrwItr = wqaStmt.getQueryRewriteAnalysisInfo()
					.getQueryRewriteWarnings().iterator();
			QueryRewriteZOSWarning qrWarning = null;
			while (qrwItr.hasNext()) {
				qrWarning = qrwItr.next();
				populateWarningTable(wqaExecutor, sessionId, stmtId, qrWarning);
			} /** end adding warnings into DSN_WQA_WARNING table */
			}

		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to save the WQAInfo because OSCException occured during the saving of wqaStmt");
			throw osce; 
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.exitTraceOnly(className,methodName,"Finish saving statement(id="+ wqaStmt.getStatementId()+") for session "+ wqaInfo.getSessionId());

	}

	// populate DSN_WQA_WARNING table with one warning of wqaStmt
	private static void populateWarningTable(StaticSQLExecutor wqaExecutor,
			int sessionId, int stmtId,
			QueryRewriteZOSWarning qrWarning) throws DSOEException {
		
		// Binds nine values for statement 11: the session and statement ids, the message resource
		// id, the explanation, severity, rule name and rule type, then two constant strings. The
		// executor belongs to the caller and is not released here.
		final String methodName = "populateWarningTable(wqaExecutor,sessionId,  stmtId, qrWarning)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start populating DSN_WQA_WARNING table for statement(id="+ stmtId+") in session "+sessionId);
		
		int sqlNo = 11;
		ParaType[] paraTypes = {ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR};
		Object[] paras = {new Integer(sessionId),new Integer(stmtId), qrWarning.getMessage().getResourceID(),
					qrWarning.getExplanation().toString(),
					qrWarning.getWarningSeverity().toString(),qrWarning.getRuleName(),qrWarning.getRuleType().toString(),
					 "N/A in DSOE2.2", "N/A in DSOE2.2"};
		
		try {
			wqaExecutor.executeUpdate(sqlNo, paraTypes,
					paras);
			
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to populate DSN_WQA_WARNING table because OSCException occurred");
			
			throw osce;
		}
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Finish populating DSN_WQA_WARNING table for statement(id="+ stmtId+") in session "+sessionId);
	}

	// populate DSN_WQA_STMT table with the zipped annotateInfo and qrInfo of wqaStmt
	private static void populateStmtTable1(WQAStaticSQLExecutorImpl wqaExecutor, int sessionId,
			WQAStatementImpl wqaStmt) throws DSOEException {
		
		// Saves the annotate info and the rewrite info to temp files and zips them into one file.
		// The zip is read whole into a byte array and bound as a BLOB for statement 8. zipFiles
		// deletes the two source files, and this method deletes the zip in finally.
		final String methodName = "populateStmtTable(wqaExecutor,  sessionId, wqaStmt)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start populating DSN_WQA_STMT table for wqaStmt(id="+wqaStmt.getStatementId()+") for session "+sessionId);
		
		String annotateInfoFileName = null;
		String qrWarningFileName = null;
		
		// first save the annotateInfo and qrInfo into temp files
		if (wqaStmt.getAnnotateInfo() != null)
			annotateInfoFileName = wqaStmt.getAnnotateInfo().save(WQAConstant.TEMP_FILE_PATH);
		if (wqaStmt.getQueryRewriteAnalysisInfo() != null)
			qrWarningFileName = wqaStmt.getQueryRewriteAnalysisInfo()
				.save(WQAConstant.TEMP_FILE_PATH);
		
		/** start populating DSN_WQA_STMT table */
		String zipFileName = zipFiles(new String[] {annotateInfoFileName, qrWarningFileName}, sessionId); //merge the annotateInfo and qrInfo

		// zipFiles returns null when it could not create or fill the zip, and that is turned into
		// a save failure here.
		if (zipFileName == null) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.traceOnly(className,methodName,"Fail to populate DSN_WQA_STMT table because the failure to zip the annotateInfo or qrInfo");
			
			throw new FailToSaveWQAInfoException(null, new OSCMessage("25999999"));
		}

		int sqlNo = 8;
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.SHORT, ParaType.BLOB };
		Object[] paraData = new Object[4];

		paraData[0] = new Integer(sessionId);
		paraData[1] = new Integer(wqaStmt.getStatementId());
		paraData[2] = new Short(wqaStmt.getStatus());

		// store the XML file of annotateInfo and qrInfo into STMT table as a blob
		
		File file = new File(zipFileName);
		FileInputStream inTemp = null;
		try {
			
			inTemp = new FileInputStream(file);
			// The buffer is sized to the zip file's length, so the whole file goes into one blob
			// value.
			byte[] buffer = new byte[(int) file.length()];
			inTemp.read(buffer); 
			
			paraData[3] = OSCLobFactory.createBlob(buffer);
			wqaExecutor.executeUpdate(sqlNo,paraTypes,paraData);
		} catch (FileNotFoundException e) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(e,className,methodName,"Fail to populate DSN_WQA_STMT table because temp file is not found.");
			
			throw new FailToSaveWQAInfoException(e, new OSCMessage("25010401"));
		} catch (IOException e) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(e,className,methodName,"Fail to populate DSN_WQA_STMT table because IOException occurred.");
			
			throw new FailToSaveWQAInfoException(e, new OSCMessage("25010401"));
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to populate DSN_WQA_STMT table OSCException occurred.");
			
			throw osce;
		} finally{
			try{
				inTemp.close();
				file.delete();
			}catch(IOException e)
			{
			}
		}
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Finish populating DSN_WQA_STMT table for wqaStmt(id="+wqaStmt.getStatementId()+") for session "+sessionId);
		
	}
	
	/**
	 * Binds the same four parameters for statement 8 as populateStmtTable1. The fourth parameter
	 * is the rewrite info as an XML string wrapped in a CLOB, or null when the statement has none,
	 * so no temp files are used. The executor belongs to the caller.
	 */
	private static void populateStmtTable(StaticSQLExecutor wqaExecutor, int sessionId,
			WQAStatementImpl wqaStmt) throws DSOEException {
		
		final String methodName = "populateStmtTable(wqaExecutor,  sessionId, wqaStmt)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start populating DSN_WQA_STMT table for wqaStmt(id="+wqaStmt.getStatementId()+") for session "+sessionId);

		int sqlNo = 8;
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.SHORT, ParaType.BLOB };
		Object[] paraData = new Object[4];

		paraData[0] = new Integer(sessionId);
		paraData[1] = new Integer(wqaStmt.getStatementId());
		paraData[2] = new Short(wqaStmt.getStatus());
		
		// store the xml string of queryRewriteAnalysisInfo into a clob field of DSN_WQA_STMT
		if (wqaStmt.getQueryRewriteAnalysisInfo() != null)
		{
			// The cast needs the rewrite info to be a QueryRewriteZOSAnalysisInfoImpl, because
			// only that class supplies toXMLString here.
			QueryRewriteZOSAnalysisInfoImpl qrInfoImpl = (QueryRewriteZOSAnalysisInfoImpl) wqaStmt.getQueryRewriteAnalysisInfo();
			paraData[3] = OSCLobFactory.createClob(qrInfoImpl.toXMLString());
		}
		else 
			paraData[3] = null;
		
		try {
			wqaExecutor.executeUpdate(sqlNo,paraTypes,paraData);
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to populate DSN_WQA_STMT table OSCException occurred.");
			
			throw osce;
		}
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Finish populating DSN_WQA_STMT table for wqaStmt(id="+wqaStmt.getStatementId()+") for session "+sessionId);
		
	}

	public static void saveWQAException(Connection connection, int sessionId,
			WQAExceptionImpl wqaExp) throws DSOEException {
		
		// Inserts one row with statement 9 holding the session id, the statement id, the message
		// code and the message text. It opens and releases its own executor, like
		// saveWQAStatement.
		final String methodName = "saveWQAStatement(connection,  wqaInfo, wqaStmt)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start saving the exception(+"+wqaExp.getMessageCode()+") of statement(id="+ wqaExp.getStatementId()+") for session "+ sessionId);

		StaticSQLExecutor wqaExecutor = null;

		try {
			//create a executor, carrying elements into the sql in the manner of binding
			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,WQAStaticSQLExecutorImpl.class.getName());

			int sqlNo = 9;
			ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER,
					ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] paraData = new Object[4];

			paraData[0] = new Integer(sessionId);
			paraData[1] = new Integer(wqaExp.getStatementId());
			paraData[2] = wqaExp.getMessageCode();
			paraData[3] = wqaExp.getMessageText();
			wqaExecutor.executeUpdate(sqlNo,paraTypes,paraData);
		} catch (DSOEException ose) {
			if (QRTraceLogger.isTraceEnabled())
				WQAConstant.exceptionTraceOnly(ose,className,methodName,"Fail to populate DSN_WQA_EXCEPTION table because OSCException occurred.");
			
			throw ose;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Finish saving the exception(+"+wqaExp.getMessageCode()+") of statement(id="+ wqaExp.getStatementId()+") for session "+ sessionId);

	}

	// update the session summary of wqaInfo in the database
	public static void updateWQAInfo(Connection connection,
			WorkloadQueryAnalysisInfoImpl wqaInfo) throws DSOEException {
		
		// Statement 14 receives the end timestamp, the status abbreviation and the finished count.
		// The session id is bound last.
		final String methodName = "updateWQAInfo(connection, wqaInfo)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Start updating wqaInfo for session "+ wqaInfo.getSessionId());
		
		StaticSQLExecutor wqaExecutor = null;

		try {
			//create a executor, carrying elements into the sql in the manner of binding
			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,WQAStaticSQLExecutorImpl.class.getName());
			
			int sqlNo = 14;
			ParaType[] paraTypes = new ParaType[] {
					ParaType.TIMESTAMP, //ENDTS
					ParaType.CHAR, //STATUS
					ParaType.INTEGER,
					ParaType.INTEGER//SESSIONID
			};
			 
			Object[] paras = new Object[4];
			paras[0] = wqaInfo.getEndTS();
			paras[1] = wqaInfo.getStatus().toAbbreviation();
			paras[2] = new Integer(wqaInfo.getFinished());
			paras[3] = new Integer(wqaInfo.getSessionId());
			
			wqaExecutor.executeUpdate(sqlNo,paraTypes,paras);
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 	
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to update the WQAInfo because OSCException occured during the saving of WQAInfo");
			throw osce;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,"Finish updating wqaInfo for session "+ wqaInfo.getSessionId());
	
	}

	// zip the info of annotateInfo and qrInfo into ONE zip file
	public static synchronized String zipFiles(String[] fileNames, int sessionId) {
	
		// Copies each named file into one zip entry named "sessionId.index". The zip is written to
		// the first file name plus ".zip"; for example session 12 with files a.xml and b.xml gives
		// a.xml.zip holding entries "12.0" and "12.1". It returns null on failure or for a null
		// array. The source files are deleted on both success and failure. Being static
		// synchronized, only one zip or unzip runs at a time across the class.
		final String methodName = "zipFiles(fileNames)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Start zipping files.");
		
		String fileName = null;
		
		if (fileNames != null)
			fileName = fileNames[0] + ".zip";
		else 
			return fileName;
			
		ZipOutputStream out = null;
		FileInputStream in = null;
		try {
			// If the zip cannot be created, the source files are deleted and null is returned.
			out = new ZipOutputStream(new FileOutputStream(fileName));
		} catch (FileNotFoundException e1) {
			// When the output file cannot be opened, the inputs are still deleted before null is
			// returned, so a failed save leaves no source files behind.
			e1.printStackTrace();
			for (int j = 0; j < fileNames.length; j++)
				new File(fileNames[j]).delete();
			return null;
		}
		
		try {
			for (int j = 0; j < fileNames.length; j++) {
				
				// Entry names carry only the position, so the entry order is the order of the
				// files passed in. Loaders read index 0 as annotate info and index 1 as rewrite
				// info.
				out.putNextEntry(new ZipEntry(sessionId + "." + j));
				in = new FileInputStream(fileNames[j]);

				byte[] buffer = new byte[1024];
				int nNumber;
				// Copies in 1024-byte chunks until read returns -1 at end of file.
				while ((nNumber = in.read(buffer, 0, buffer.length)) != -1)
					out.write(buffer, 0, nNumber);

				in.close();
			}
			out.flush();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(fnfe,className,methodName,"Fail to zip the files because file is not found." );
			
			return null;
		} catch (IOException ioe) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(ioe,className,methodName,"Fail to zip the files because IOException occurred." );
			
			return null;
		}finally{
			// The closes are repeated here for the case where an exception skipped the ones above;
			// errors while closing are ignored.
			try { if (in != null) in.close(); } catch (IOException e) {}
			try { if (out != null) out.close(); } catch (IOException e) {}
			for(int j = 0; j<fileNames.length; j++)
				new File(fileNames[j]).delete(); // always delete the temp files
		}
			
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Finish zipping files.");
		
		return fileName;
	}

	// unzip the zip file into two files: annotateInfo & qrInfo
	public static synchronized String[] unZipFile(String zipFileName) {
		// Extracts every entry into the zip's parent directory under the entry's own name. It
		// returns the paths in entry order, so a file from zipFiles yields the annotate file first
		// and the rewrite file second. The zip itself is deleted on every path, and null is
		// returned on any I/O error.
		final String methodName = "unZipFile(zipFileName)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Start unzipping file.");
		
		String outFileName = null; 
		ArrayList outFileNameList = new ArrayList();
		ZipEntry entry = null;
		File zipFile = null;
		FileOutputStream zipout = null;
		ZipInputStream zipin = null;
		byte[] buffer = new byte[1024];
		int nNumber;
		zipFile = new File(zipFileName);
		File parent = zipFile.getParentFile();
		try {
			zipin = new ZipInputStream(new FileInputStream(zipFileName));
			// prepare the AnnotateInfo XML
			entry = zipin.getNextEntry();
			while (entry != null) { 

				outFileName = parent.getAbsolutePath() + "\\" + entry.getName();
				zipout = new FileOutputStream(outFileName);
				// Reads the current entry in 1024-byte chunks; ZipInputStream returns -1 at the
				// end of each entry, not only at the end of the file.
				nNumber = zipin.read(buffer, 0, buffer.length);
				while (nNumber != -1) {
					zipout.write(buffer, 0, nNumber);
					nNumber = zipin.read(buffer, 0, buffer.length);
				}
				zipout.flush();
				zipout.close();
				outFileNameList.add(outFileName);
				// prepare for the next file
				entry = zipin.getNextEntry();
			}
			zipin.close();	
		} catch (FileNotFoundException e) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(e, className, methodName,"Fail to zip the files because file is not found.");
			return null;
		} catch (IOException e) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(e, className, methodName, "Fail to zip the files because IOException occurred.");
			return null;
		}finally{
			try { if (zipout != null) zipout.close(); } catch (IOException e) {}
			try { if (zipin != null) zipin.close(); } catch (IOException e) {}
			(new File(zipFileName)).delete();
		}
		// A zip with no entries gives an empty array, not null, and callers check the length
		// themselves.
		String[] outFileNames = new String[outFileNameList.size()];
		outFileNameList.toArray(outFileNames);
				
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Finish unzipping file.");
		
		return outFileNames;
		
	}

	/**
	 * Fill paras[0..10] with the session id and the rule type and severity filters.
	 * 
	 * @param sessionId
	 * @param ruleLevel
	 * @param severity
	 * @param includeStmtWithoutWarning
	 * @param paras
	 */
	private static void buildParameter(int sessionId,
			QueryRewriteZOSRuleType[] ruleLevel,
			QueryRewriteZOSWarningSeverity[] severity,
			boolean includeStmtWithoutWarning, Object[] paras) {
		
		// Slot 0 is the session id. Slots 1 to 3 are the HIGH, MEDIUM and other severity filters,
		// slot 4 holds BEST_PRACTICE and slot 5 any other rule type. Slots 6 to 10 stay as empty
		// strings. A null array fills every slot in its group, while an empty array leaves them
		// all empty. For example severity {HIGH} with a null ruleLevel sets slot 1 and both rule
		// slots but leaves slots 2 and 3 empty. Callers set slot 11 from
		// includeStmtWithoutWarning.
		paras[0] = new Integer(sessionId);
		paras[1]="";
		paras[2]="";
		paras[3]="";
		paras[4]="";
		paras[5]="";
		paras[6]="";
		paras[7]="";
		paras[8]="";
		paras[9]="";
		paras[10]="";

		// Duplicate rule types simply overwrite the same slot, so the order of the array does not
		// matter.
		if(ruleLevel!=null)
		{
			for(int i=0;i<ruleLevel.length;i++)
			{
				if(ruleLevel[i]==QueryRewriteZOSRuleType.BEST_PRACTICE)
					paras[4]=ruleLevel[i].toString();
				else
					paras[5]=ruleLevel[i].toString();
			}
		}
		else
		{
			paras[4]=QueryRewriteZOSRuleType.BEST_PRACTICE.toString();
			paras[5]=QueryRewriteZOSRuleType.TRANFORM_RULE.toString();
		}
		if(severity!=null)
		{
			for(int i=0;i<severity.length;i++)
			{
				if(severity[i]==QueryRewriteZOSWarningSeverity.HIGH)
					paras[1]=severity[i].toString();
				else if(severity[i]==QueryRewriteZOSWarningSeverity.MEDIUM)
					paras[2]=severity[i].toString();
				else
					paras[3]=severity[i].toString();
			}
		}
		else
		{
			paras[1]=QueryRewriteZOSWarningSeverity.HIGH.toString();
			paras[2]=QueryRewriteZOSWarningSeverity.MEDIUM.toString();
			paras[3]=QueryRewriteZOSWarningSeverity.LOW.toString();
		}
		
	}

	/**
	 * Load one page of the filtered wqastatements of a session.
	 * 
	 * @param sessionId
	 * @param ruleLevel
	 * @param severity
	 * @param includeStmtWithoutWarning
	 * @param pageNumber
	 * @param pageSize
	 * @param connection
	 * @return
	 * @throws DSOEException
	 */
	public static WQAStatementsImpl loadFilteredWQAStatements(int sessionId,
			QueryRewriteZOSRuleType[] ruleLevel,
			QueryRewriteZOSWarningSeverity[] severity,
			boolean includeStmtWithoutWarning, int pageNumber, int pageSize,
			Connection connection) throws DSOEException {
		// Pages are 1-based. For pageNumber 2 and pageSize 10, startPosition is 10 and endPosition
		// is 20, so rows 1 to 10 are read and skipped, rows 11 to 20 are loaded, and row 21 ends
		// the loop. The skipped rows are still fetched from the database.
		final String methodName = "loadFilteredWQAStatements(sessionId,ruleLevel,severity,confidence,recommendation,includeStmtWithoutWarning,pageNumber,pageSize)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Start loading the No."+pageNumber+ " page of WQAStatements");
		int startPosition = (pageNumber - 1) * pageSize;
		int endPosition = pageNumber * pageSize;
		int sqlNo = 2;
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR,ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] paras = new Object[12];
		buildParameter(sessionId, ruleLevel, severity,
				includeStmtWithoutWarning, paras);
		// The flag reaches statement 2 as -1 when statements without warnings are wanted and 0
		// otherwise; buildParameter does not set this slot.
		paras[11]= includeStmtWithoutWarning? new Integer(-1):new Integer(0);
		StaticSQLExecutor wqaExecutor = null;
		WQAStatementsImpl wqaStmts = new WQAStatementsImpl();
		try {

			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
					WQAStaticSQLExecutorImpl.class.getName());
			ResultSet rs = wqaExecutor.executeQuery(sqlNo, paraTypes,
					paras);
			int currentPosition = 1;
			while (rs.next()) {
				// skip the rows before the requested page
				if (currentPosition <= startPosition) {
					currentPosition++;
					continue;
				}

				if (currentPosition > endPosition)
					break;
				currentPosition++;

				WQAStatementImpl stmt = (WQAStatementImpl) WQAObjectFactory.generate(WQAStatementImpl.class.getName());
				stmt.setStatementId(rs.getInt(1));
				stmt.setStatus(rs.getShort(2));
				// Column 3 holds the zip blob written on the save side. It is copied to a temp
				// path that depends only on the session id, so each row reuses the same name, and
				// unZipFile deletes that file once it has been extracted.
				Blob blobObject = rs.getBlob(3);

				InputStream inTempXML = blobObject.getBinaryStream();

				String zipFilePath = WQAConstant.TEMP_FILE_PATH + "AT_QR_INFO"
						+ sessionId + ".zip";
				File subTempXML = new File(zipFilePath);
				FileOutputStream outTempXML = null;
				try {
					outTempXML = new FileOutputStream(subTempXML);

					int c;
					// Copies the blob one byte at a time until end of stream.
					while ((c = inTempXML.read()) != -1) {
						outTempXML.write(c);
					}
					outTempXML.flush();
					try {
						outTempXML.close();
						inTempXML.close();
					} catch (Exception e) {
					}

					String[] unzippedPath = unZipFile(zipFilePath);

					// At least two extracted files are needed. The first is loaded as annotate
					// info and the second as rewrite info, which matches the entry order zipFiles
					// writes.
					if (unzippedPath == null || unzippedPath.length < 2) {
						if (QRTraceLogger.isTraceEnabled())
							WQAConstant.traceOnly(className,methodName,"Fail to load the WQAStatements because fail to unzip the annotateInfo.");
						
						throw new FailToLoadWQAInfoException(null, new OSCMessage("25999999"));
					}

					AnnotateInfoImpl aI = new AnnotateInfoImpl();
					aI.load(unzippedPath[0]);

					QueryRewriteZOSAnalysisInfoImpl qri = new QueryRewriteZOSAnalysisInfoImpl();
					qri.load(unzippedPath[1]);
					stmt.setAnnotateInfo(aI);
					stmt.setQueryRewriteAnalysisInfo(qri);

					// The extracted files are removed once both objects are loaded; the statement
					// is added to the page only after this succeeds.
					File f = new File(unzippedPath[0]);
					f.delete();
					f = new File(unzippedPath[1]);
					f.delete();

					wqaStmts.add(stmt);

				} catch (FileNotFoundException e) {
					if (QRTraceLogger.isTraceEnabled())
						WQAConstant.traceOnly(className,methodName,"Fail to load the WQAStatements because the temp file i");
					
					throw new FailToLoadWQAInfoException(null, new OSCMessage("25999999"));
				} catch (IOException e) {
					if (QRTraceLogger.isTraceEnabled())
						WQAConstant.traceOnly(className,methodName,"Fail to load the WQAStatements because IO exception occurred when load the annotateInfo or qrInfo");
					
					throw new FailToLoadWQAInfoException(null, new OSCMessage("25999999"));
				} finally {
					try { if (outTempXML != null) outTempXML.close(); } catch (IOException e) {}
					try { inTempXML.close(); } catch (IOException e) {}
				}

			}

			rs.close();
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to load the statements because OSCException occurred.");
			
			throw osce;
		} catch (SQLException sqle) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(sqle,className,methodName,"Fail to load the statements because SQLException occurred.");
			
			throw new OSCSQLException(sqle, new OSCMessage("04010201"), sqle.getErrorCode(),
					sqle.getSQLState());
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Finish loading the No."+pageNumber+ " page of WQAStatements");
		return wqaStmts;
	}

	/**
	 * Count the filtered wqastatements of a session.
	 * 
	 * @param sessionId
	 * @param ruleLevel
	 * @param severity
	 * @param includeStmtWithoutWarning
	 * @param connection
	 * @return
	 * @throws DSOEException
	 */
	public static int getFilteredStatementsCount(int sessionId,
			QueryRewriteZOSRuleType[] ruleLevel,
			QueryRewriteZOSWarningSeverity[] severity,
			boolean includeStmtWithoutWarning, Connection connection)
			throws DSOEException {
		// Uses statement 1 with the same twelve parameters as loadFilteredWQAStatements, so the
		// count matches the rows that method pages through. It returns the first column of the
		// last row, or 0 when there are no rows.
		final String methodName = "getFilteredStatementsCount(sessionId,ruleLevel,severity,confidence,recommendation,includeStmtWithoutWarning,connection)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Start loading the count of filtered wqastatements.");
		
		int sqlNo = 1;
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR,ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.INTEGER };
		Object[] paras = new Object[12];
		buildParameter(sessionId, ruleLevel, severity,
				includeStmtWithoutWarning, paras);
		paras[11]=includeStmtWithoutWarning? new Integer(-1):new Integer(0);
		StaticSQLExecutor wqaExecutor = null;
		int amount = 0;
		try {

			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
					WQAStaticSQLExecutorImpl.class.getName());
			ResultSet rs = wqaExecutor.executeQuery(sqlNo, paraTypes,
					paras);
			while (rs.next()) {
				amount = rs.getInt(1);
			}
			rs.close();
		} catch (DSOEException osce) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(osce,className,methodName,"Fail to load the statements because OSCException occurred.");
			throw osce;
		} catch (SQLException sqle) {
			if (QRTraceLogger.isTraceEnabled()) 
				WQAConstant.exceptionTraceOnly(sqle,className,methodName,"Fail to load the statements because SQLException occurred.");
			throw new OSCSQLException(sqle, new OSCMessage("04010201"), sqle.getErrorCode(),
					sqle.getSQLState());
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}

		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.traceOnly(className,methodName,"Finish loading the count of filtered wqastatements. "+amount+" stmts found.");
		return amount;
	}
	
	/**
	 * Load all the wqastatements of the wqainfo.
	 * @param con
	 * @param wqaInfo
	 * @return Number of statements loaded
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws FailToLoadWQAInfoException related with the translation of XML segments
	 */
	public static int loadWQAStatements(Connection con, WorkloadQueryAnalysisInfo wqaInfo)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException, FailToLoadWQAInfoException {
		
		// Runs statement 6 with the session id, the workload id and -1, and appends a statement to
		// wqaInfo's own list for each row. It returns the number appended. A parse failure on any
		// row throws, and statements added before that row stay in the list.
		final String methodName = "loadWQAStatements(con,wqaInfo)";
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className, methodName,
					"Start loading the wqaStatements for session " + wqaInfo.getSessionId());
		
		int size = 0; 
		StaticSQLExecutor wqaExecutor = null;
		try {
			wqaExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WQAStaticSQLExecutorImpl.class.getName());
			ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
			Object[] paraData = new Object[3];
			paraData[0] = new Integer(wqaInfo.getSessionId());
			paraData[1] = new Integer(wqaInfo.getWorkloadId());
			paraData[2] = new Integer(-1);

			ResultSet rs = wqaExecutor.executeQuery(6, paraTypes, paraData);
			WQAStatementsImpl wqaStmts = (WQAStatementsImpl)wqaInfo.getWQAStatements();
			while (rs.next()) {
				WQAStatementImpl wqaStmt =  (WQAStatementImpl) WQAObjectFactory.generate(WQAStatementImpl.class.getName());
				wqaStmt.setStatementId(rs.getInt(1));
				wqaStmt.setStatus(rs.getShort(2));
				wqaStmt.setQualifier(rs.getString(3)); //QUALIFIER
				
				Clob text = null;
				String originalQueryText = null; 
				String textStr = rs.getString(4);
				
				// Column 4 holds the text as a string. When it is null, the full text is read from
				// the CLOB in column 5 instead, starting at position 1 as JDBC requires.
				if (textStr == null)
				{
					text = rs.getClob(5);
					textStr = text.getSubString(1, (int)text.length());
				}
				// unescape the stored query text and collapse repeated blanks
				originalQueryText = (textStr.replaceAll("&lt;", "<")).replaceAll("&gt;", ">").replaceAll("[ ]+", " ").replaceAll("&apos;", "'");
				// For example "a  &lt;  b" becomes "a  <  b" and then "a < b" once the runs of
				// spaces collapse. Only &lt;, &gt; and &apos; are turned back into characters, and
				// only space runs are collapsed, not tabs.
				wqaStmt.setText(originalQueryText); 
				
				text = rs.getClob(6); // the QRWarning

				// Column 6 is the rewrite XML. When it is null the statement keeps the rewrite
				// info it was created with.
				if(text!=null) {
					textStr = text.getSubString(1,(int)text.length());
				
				// do parsing XML for load the QueryRewriteAnalysisinfo for this wqaStatement.
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				try {
					// Turns off external general and parameter entities and external DTD loading,
					// so the parser reads only the stored string.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					DocumentBuilder builder = factory.newDocumentBuilder();
					InputSource is = new InputSource(new StringReader(textStr));

					Document document = builder.parse( is );
					if( document == null ) {
						// trace invalid XML string
						if (QRTraceLogger.isTraceEnabled())
							WQAConstant.traceOnly(className, methodName, "Cannot get document in invalid XML string. STMTID= "
									+ wqaStmt.getStatementId());
						throw new FailToLoadWQAInfoException(null, new OSCMessage("25999999"));
					}

					Element root = document.getDocumentElement();
					if( root == null ) {
						// trace invalid XML string
						if (QRTraceLogger.isTraceEnabled())
							WQAConstant.traceOnly(className, methodName, "Cannot get root element in invalid XML string. STMTID= "
									+ wqaStmt.getStatementId());
						throw new FailToLoadWQAInfoException(null, new OSCMessage("25999999"));
					}
					
					QueryRewriteZOSAnalysisInfoImpl qrInfo = 
								(QueryRewriteZOSAnalysisInfoImpl)wqaStmt.getQueryRewriteAnalysisInfo();
					
					// Fills the rewrite info object the new statement already holds, so the cast
					// needs that object to be a QueryRewriteZOSAnalysisInfoImpl.
					qrInfo.loadFromXML(root, "WQAProcess");
				} catch (OSCIOException e) {
					if (QRTraceLogger.isTraceEnabled()) 
						WQAConstant.traceOnly(className,methodName,"Fail to load QueryRewriteInfo for WQAStatment(stmtID="+wqaStmt.getStatementId()+") "+
							"because OSCIOException occurred."+wqaStmt.getStatementId());

					throw new FailToLoadWQAInfoException(e, new OSCMessage("25999999"));
				} catch (ParserConfigurationException e) {
					if (QRTraceLogger.isTraceEnabled())  
						WQAConstant.traceOnly(className,methodName,"Fail to load QueryRewriteInfo for WQAStatment(stmtID="+wqaStmt.getStatementId()+") "+
							"because ParserConfigurationException occurred."+wqaStmt.getStatementId()); 

					throw new FailToLoadWQAInfoException(e, new OSCMessage("25999999"));
				} catch (SAXException e) {
					if (QRTraceLogger.isTraceEnabled())  
						WQAConstant.traceOnly(className,methodName,"Fail to load QueryRewriteInfo for WQAStatment(stmtID="+wqaStmt.getStatementId()+") "+
							"because SAXException occurred."+wqaStmt.getStatementId()); 

					throw new FailToLoadWQAInfoException(e, new OSCMessage("25999999"));
				} catch (IOException e) {
					if (QRTraceLogger.isTraceEnabled()) 
						WQAConstant.traceOnly(className,methodName,"Fail to load QueryRewriteInfo for WQAStatment(stmtID="+wqaStmt.getStatementId()+") "+
							"because IOException occurred."+wqaStmt.getStatementId());

					throw new FailToLoadWQAInfoException(e, new OSCMessage("25999999"));
				}
				}
				wqaStmts.add(wqaStmt); // add the wqaStmt into the wqaInfo
				size++;
				
				// The warning count is worked out only for the trace message, and a null warning
				// list counts as 0.
				if (QRTraceLogger.isTraceEnabled()) {
					int warningSize = 0;
					if (wqaStmt.getQueryRewriteAnalysisInfo().getQueryRewriteWarnings() != null) {
						warningSize = wqaStmt.getQueryRewriteAnalysisInfo().getQueryRewriteWarnings()
								.size();
					}
					
					WQAConstant.traceOnly(className,methodName,"WQAStatement " + wqaStmt.getStatementId()
							+ " is loaded successfully with " + warningSize + " QRWarnings.");
				}

			}
			// The result set is closed only on the normal path; on failure the executor is still
			// released in finally.
			rs.close();
		}  catch (ConnectionFailException cfe) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, cfe);
			throw cfe;
		} catch (OSCSQLException ose) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, ose);
			throw ose;
		} catch (SQLException sqle) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, sqle);
			throw new OSCSQLException(sqle,new OSCMessage("04010201"),
					sqle.getErrorCode(),sqle.getSQLState());
		} catch (StaticSQLExecutorException ssee) {
			if (QRTraceLogger.isTraceEnabled())
				Tracer.exception(25, className, methodName, ssee);
			throw ssee;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(wqaExecutor);
		}
		
		if (QRTraceLogger.isTraceEnabled())
			WQAConstant.entryTraceOnly(className,methodName,
					"Finish loading the wqaStatements for session " + wqaInfo.getSessionId()+". "+size+" wqaStatements loaded.");
		return size;
		
	} 
}
