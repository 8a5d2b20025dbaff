/*
 * Stores comparison-session results as BLOB rows and restores them as files. insertResult reads
 * each listed file whole and batch-inserts it with the session id and its position in the list.
 * getSessionResult reads a session's rows back, writes each BLOB to a numbered temp file and wraps
 * the files in a SessionResult. deleteResult runs the delete statement for an id and reports
 * whether it affected any row. File and I/O errors surface as DataAccessException, and SQL errors
 * as OSCSQLException.
 */
package com.ibm.datatools.dsoe.wapc.luw.dao;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractSession;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionResult;
import com.ibm.datatools.dsoe.wapc.luw.dao.sqls.SessionResultManagerSQLS;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SessionResultManager {
	public static final String CLASS_NAME = SessionResultManager.class.getName();

	public SessionResultManager() {

	}

	public static void insertResult(DynamicSQLExecutor sqlExecutor, AbstractSession session, List<String> flist) throws ConnectionFailException, OSCSQLException, DataAccessException {
		String METHOD_NAME = "insertResult(Connection conn, SessionImpl session, List<File> flist)";
		sqlExecutor.setSQLStatement(SessionResultManagerSQLS.INSERT_RESULT);
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.BLOB };
		// Three values per file: session id, list index and BLOB; e.g. two files give
		// id,0,blob0,id,1,blob1.
		ArrayList paraData = new ArrayList();
		File file = null;
		FileInputStream inTemp = null;
		byte[] buffer = null;
		try {
			for (int i = 0; i < flist.size(); i++) {
				paraData.add(session.getID());
				// The index in flist is stored as the second key, so row order on read-back
				// follows the original list order only if the get query sorts by it.
				paraData.add(i);
				file = new File(flist.get(i));
				inTemp = new FileInputStream(file);
				// The buffer is sized from the file length cast to int, and its contents are read
				// with one read call.
				buffer = new byte[(int) file.length()];
				inTemp.read(buffer);
				paraData.add(OSCLobFactory.createBlob(buffer));
				inTemp.close();
			}
			// All files are sent as one batch once every file has been read; a file error earlier
			// leaves nothing inserted by this call.
			sqlExecutor.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw e;
		} catch (FileNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			// A missing file and any other read error both become a DataAccessException with the
			// same message id.
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
	}

	public static boolean deleteResult(DynamicSQLExecutor sqlExecutor, int id) throws ConnectionFailException, OSCSQLException {
		String METHOD_NAME = "deleteResult(DynamicSQLExecutor sqlExecutor, int id)";
		sqlExecutor.setSQLStatement(SessionResultManagerSQLS.DELETE_RESULT);
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { id };
		try {
			// The update count decides the result: a positive count returns true, and zero falls
			// through to false at the end.
			int size = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			if (size > 0) {
				return true;
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to delete comparison result.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to delete comparison result.", new String[] {});
			throw e;
		}
		return false;

	}

	public static SessionResult getSessionResult(DynamicSQLExecutor sqlExecutor, int id) throws ConnectionFailException, OSCSQLException, DataAccessException {
		String METHOD_NAME = "SessionResult getSessions(DynamicSQLExecutor sqlExecutor, int id)";
		sqlExecutor.setSQLStatement(SessionResultManagerSQLS.GET_RESULT);
		ResultSet rs = null;
		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { id };
		List<File> results = new ArrayList<File>();
		// The prefix joins the temp path and "result_" with no separator added here.
		String tempPath = CompUtil.getTempPath();
		String tempFileNamePrefix = tempPath + "result_";
		File file = null;
		Blob blobObject = null;
		InputStream inTempXML = null;
		FileOutputStream outTempXML = null;
		// count numbers the files from 0 in row order; c holds each byte read, with -1 marking end
		// of stream.
		int count = 0, c = 0;
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
			while (rs.next()) {
				blobObject = rs.getBlob("RESULT");
				inTempXML = blobObject.getBinaryStream();
				// File names are the prefix, the session id, an underscore and the row count, e.g.
				// tempPath + "result_7_0", then "result_7_1"; a later call for the same session
				// overwrites earlier files.
				file = new File(tempFileNamePrefix + id + "_" + count);
				outTempXML = new FileOutputStream(file);
				// Each BLOB is copied to its file one byte at a time until read returns -1.
				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();
				inTempXML.close();
				// The file is added only after both streams are closed, so every listed file is
				// complete.
				results.add(file);
				count++;
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.", new String[] {});
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.", new String[] {});
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} catch (FileNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw new DataAccessException(e, new OSCMessage("14010102"));
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
		// A session with no stored rows yields null instead of an empty SessionResult.
		if (results.size() > 0)
			return new SessionResult(results);
		return null;
	}
}
