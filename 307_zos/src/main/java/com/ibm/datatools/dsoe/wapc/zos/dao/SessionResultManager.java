/*
 * Stores, deletes and reloads the result files of a comparison session through a caller-supplied
 * DynamicSQLExecutor, one BLOB row per file keyed by session ID and sequence number. Each method
 * first sets its own SQL on the executor, replacing whatever statement it held. Connection and SQL
 * failures are traced and rethrown. IO failures are traced and wrapped in DataAccessException, and
 * raw SQLExceptions in OSCSQLException. getSessionResult writes the rows to the temporary path,
 * naming each file by its position.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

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
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionResultManagerSQLS;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The result files of a comparison session kept in DB2OSC.AOC_WAPC_RS: one BLOB row a file, in
 * sequence number order, read back into temporary files.
 */
public class SessionResultManager {
	public static final String CLASS_NAME = SessionResultManager.class.getName();

	/**
	 * Each file becomes one row whose sequence number is its index in the list; all rows go in one
	 * batch.
	 */
	public static void insertResult(DynamicSQLExecutor sqlExecutor, AbstractSession session, List<String> flist)
			throws ConnectionFailException, OSCSQLException, DataAccessException {
		String METHOD_NAME = "insertResult(DynamicSQLExecutor sqlExecutor, AbstractSession session, List<String> flist)";
		sqlExecutor.setSQLStatement(SessionResultManagerSQLS.INSERT_RESULT);
		// Types of one row: session ID, sequence number and file content.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.BLOB };
		List<Object> paraData = new ArrayList<Object>();
		try {
			// The flat list holds three values per file in row order: two files give id, 0, blob0,
			// id, 1, blob1.
			for (int i = 0; i < flist.size(); i++) {
				paraData.add(session.getID());
				paraData.add(i);
				// Each file is read whole into memory; a missing or unreadable file ends the
				// method with DataAccessException before any row is sent.
				paraData.add(OSCLobFactory.createBlob(Files.readAllBytes(new File(flist.get(i)).toPath())));
			}
			sqlExecutor.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw e;
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert result into session result table.", new String[] {});
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
	}

	/**
	 * @return whether any row of the session was deleted
	 */
	public static boolean deleteResult(DynamicSQLExecutor sqlExecutor, int id) throws ConnectionFailException, OSCSQLException {
		String METHOD_NAME = "deleteResult(DynamicSQLExecutor sqlExecutor, int id)";
		sqlExecutor.setSQLStatement(SessionResultManagerSQLS.DELETE_RESULT);
		try {
			// The update count tells whether rows existed: a session with no rows gives false, not
			// an exception.
			return sqlExecutor.executeUpdatePreparedStmt(new ParaType[] { ParaType.INTEGER }, new Object[] { id }) > 0;
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to delete comparison result.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to delete comparison result.", new String[] {});
			throw e;
		}
	}

	/**
	 * Writes each stored row to a temporary file, in sequence order; null when the session has none.
	 */
	public static SessionResult getSessionResult(DynamicSQLExecutor sqlExecutor, int id)
			throws ConnectionFailException, OSCSQLException, DataAccessException {
		String METHOD_NAME = "getSessionResult(DynamicSQLExecutor sqlExecutor, int id)";
		sqlExecutor.setSQLStatement(SessionResultManagerSQLS.GET_RESULT);
		List<File> results = new ArrayList<File>();
		// Files are named from this prefix, an underscore and the row position, for example
		// result__0 and result__1 in the temp path.
		String tempFileNamePrefix = CompUtil.getTempPath() + "result_";
		// try-with-resources closes the result set on both normal and failing exit.
		try (ResultSet rs = sqlExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER }, new Object[] { id })) {
			while (rs.next()) {
				// An existing file of the same name is overwritten, since FileOutputStream
				// truncates it.
				File file = new File(tempFileNamePrefix + "_" + results.size());
				try (InputStream in = rs.getBlob("RESULT").getBinaryStream();
						FileOutputStream out = new FileOutputStream(file)) {
					// The BLOB is streamed to disk rather than loaded whole.
					in.transferTo(out);
				}
				results.add(file);
			}
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to read comparison result.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to read comparison result.", new String[] {});
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to read comparison result.", new String[] {});
			// A SQLException raised while reading rows or a BLOB is wrapped with its error code
			// and SQL state.
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to read comparison result.", new String[] {});
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
		// An empty list becomes null, so callers test for null rather than for an empty result.
		return results.isEmpty() ? null : new SessionResult(results);
	}
}
