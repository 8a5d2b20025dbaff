package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import com.ibm.datatools.dsoe.wcc.util.SQLTextManager;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Matches a statement's text in the staging table against texts already stored, and builds its
 * literal-consolidated text. Every query goes through the inherited executor and is keyed by this
 * source's id.
 */
public class CacheSource extends SourceImpl {

	/**
	 * Used only as the class label in trace and log output.
	 */
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

	/**
	 * It retirves the query text id from the existing STMT_TEXT table in local repository.
	 * 
	 * @param explainTS
	 * @param statementCacheId
	 * @param length
	 * @param schema
	 * @param hashkey
	 * @return return the text id if the text exists. Otherwise return 0
	 * @throws DataAccessException
	 */
	private int getQueryTextID(Timestamp explainTS, int statementCacheId, int length,
			String schema, int hashkey) throws DataAccessException {

		// Candidates are narrowed one 4k slice at a time. Query 1004 matches the first 4k by hash
		// key and schema, then 1005, 1006 and 1007 keep only the ids that also match 4k–8k, 8k–12k
		// and 12k–16k. Once the length fits inside the slices already compared, the first
		// surviving id is taken. An empty list at any step means the text is new and 0 is
		// returned. For example, a length of 9000 runs 1004, 1005 and 1006.
		String methodName = "getQueryTextID(Timestamp explainTS, int statementCacheId, int length)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id from the statement text table.");

		List statementTextIds = new ArrayList();

		Iterator iterator = null;
		int statementTextId = 0;

		// Texts of up to 3500 are resolved by a single lookup, without the 4k slicing.
		if (length <= 3500) {
			statementTextId = getShortQueryTextId(explainTS, statementCacheId, hashkey, schema);
		} else {
			// Obtain the query text ids from the text table with the first 4k of the same input
			// query.
			statementTextIds = getQueryTextIDs(explainTS, statementCacheId, hashkey, schema);
			if (statementTextIds.size() == 0) {
				// no entry found in the text table. It is a new query
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
				return 0;
			} else if (length <= 4096) {
				iterator = statementTextIds.iterator();
				// Several ids may share the same text up to this length; only the first one the
				// query returns is used.
				statementTextId = ((Integer) iterator.next()).intValue();
				if (WCCConst.isTraceEnabled())
					WCCConst.exitTraceOnly(className, methodName,
							"query text already exists, the text id is " + statementTextId);
				return statementTextId;
			}

			else { // stmt length > 4k
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"retrieve the query texts with the same 4k~8k from the statement text table.");
				// compare the 4k~8k of the text
				statementTextIds = getQueryTextIDs(explainTS, statementCacheId, statementTextIds,
						1005);

				if (statementTextIds.size() == 0) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
					return 0;
				} else if (length <= 8192) {
					iterator = statementTextIds.iterator();
					statementTextId = ((Integer) iterator.next()).intValue();
					if (WCCConst.isTraceEnabled())
						WCCConst.exitTraceOnly(className, methodName,
								"query text already exists, the text id is " + statementTextId);
					return statementTextId;
				}

				else { // stmt length > 8k

					if (WCCConst.isTraceEnabled())
						WCCConst.traceOnly(className, methodName,
								"retrieve the query texts with the same 8k~12k from the statement text table.");

					// compare the 8k ~ 12k of the text
					statementTextIds = getQueryTextIDs(explainTS, statementCacheId, statementTextIds, 1006);

					if (statementTextIds.size() == 0) {
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
						return 0;
					} else if (length <= 12288) {
						iterator = statementTextIds.iterator();
						statementTextId = ((Integer) iterator.next()).intValue();
						if (WCCConst.isTraceEnabled())
							WCCConst.exitTraceOnly(className, methodName,
									"query text already exists, the text id is "
											+ statementTextId);
						return statementTextId;
					}

					else {// stmt length > 12k

						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName,
									"retrieve the query texts with the same 12k~16k from the statement text table.");

						// compare the 12k~16k of the text
						statementTextIds = getQueryTextIDs(explainTS, statementCacheId, statementTextIds, 1007);

						if (statementTextIds.size() == 0) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName, "the query text is new.");
							return 0;
						} else if (length <= 16384) {
							iterator = statementTextIds.iterator();
							statementTextId = ((Integer) iterator.next()).intValue();
							if (WCCConst.isTraceEnabled())
								WCCConst.exitTraceOnly(className, methodName,
										"query text already exists, the text id is "
												+ statementTextId);
							return statementTextId;
						}

						else {// stmt length > 16k so we have to compare the entire text
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(
												className,
												methodName,
												"there is more than one existing query texts that the first 16k is the same, retrieve and compare the entire query texts from the statement text table and the staging table.");
							// compare the 16k ~ xxK of the text
							iterator = statementTextIds.iterator();
							// Beyond 16k every remaining candidate's full text is compared,
							// stopping at the first match. statementTextId is still 0 at this
							// point, so when nothing matches 0 is returned and the text is treated
							// as new.
							int query_text_id = 0;
							boolean found = false;
							while (iterator.hasNext() && !found) {
								query_text_id = ((Integer) iterator.next()).intValue();
								found = compareQueryText(query_text_id, statementCacheId, explainTS);
							}
							if (found)
								return query_text_id;
							else
								return statementTextId;
						}
					}
				}
			}
		}
		return statementTextId;
	}

	/**
	 * Find the query text ids which have the same 4k with the new entry
	 * 
	 * @param explainTS
	 * @param statementCacheId
	 * @param hashkey
	 * @param schema
	 * 
	 */
	private List getQueryTextIDs(Timestamp explainTS, int statementCacheId, int hashkey,
			String schema) throws DataAccessException {

		// Rows from query 1004 give the ids whose first 4k matches. The list may be empty or hold
		// several ids.
		String methodName = "getQueryTextIDs(PreparedStatement prepStmt,Timestamp explain_ts, int statement_cache_id, int length)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the queries with the same first 4k from the statement text table.");

		List statementTextIds = new ArrayList();

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };

		Object[] hvData = new Object[] { new Integer(this.id), explainTS,
				new Integer(statementCacheId), new Integer(hashkey), schema };

		ResultSet rs;
		try {
			rs = executor.executeQuery(1004, hvType, hvData);

			while (rs.next())
				statementTextIds.add(new Integer(rs.getInt(1)));
			rs.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the first 4k of none consolidated query because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the queries with the same first 4k from the statement text table.");
		return statementTextIds;
	}

	/**
	 * Compare the query text of the new entry with the 4k query text already stored in table.
	 * The candidate ids are passed to the query in batches of up to ten.
	 * 
	 * @param explainTS
	 * @param statementCacheId
	 * @param statementTextIds
	 * @param stmtNo
	 * 
	 */
	private List getQueryTextIDs(Timestamp explainTS, int statementCacheId,
			List statementTextIds, int stmtNo) throws DataAccessException {

		// Candidates are sent ten at a time in slots 3 to 12 of hvData, and slots without a
		// candidate hold 0. The ids returned by all batches are concatenated. An empty input list
		// runs no query and returns an empty list. For example, 23 candidates run stmtNo three
		// times, with 10, 10 and 3 ids.
		String methodName = "getQueryTextIDs(Timestamp explain_ts, int statement_cache_id,List statement_text_ids, int stmtNo)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");

		List queryTextIds = new ArrayList();

		Iterator iterator = statementTextIds.iterator();

		int queryTextIdCount = 0;

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };

		Object[] hvData = new Object[13];
		hvData[0] = new Integer(this.id);
		hvData[1] = explainTS;
		hvData[2] = new Integer(statementCacheId);
		for (int i = 3; i < 13; i++)
			hvData[i] = new Integer(0);

		ResultSet rs;

		try {
			while (iterator.hasNext()) {
				// The branch that sends a full batch consumes no element, so on the next pass the
				// pending id starts the new batch at slot 3.
				if (queryTextIdCount == 0) {
					hvData[3] = (Integer) iterator.next();
					queryTextIdCount++;
				} else if (queryTextIdCount < 10) {
					hvData[3 + queryTextIdCount] = (Integer) iterator.next();
					queryTextIdCount++;
				} else {
					queryTextIdCount = 0;
					rs = executor.executeQuery(stmtNo, hvType, hvData);
					while (rs.next())
						queryTextIds.add(new Integer(rs.getInt(1)));
					rs.close();

					// Zeroing again keeps the previous batch's ids out of a shorter next batch.
					for (int i = 3; i < 13; i++)
						hvData[i] = new Integer(0);
				}
			}

			// This sends the last partial batch, or a full batch of exactly ten when the list
			// ended right after it.
			if (queryTextIdCount != 0) {
				rs = executor.executeQuery(stmtNo, hvType, hvData);
				while (rs.next())
					queryTextIds.add(new Integer(rs.getInt(1)));
				rs.close();
			}
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			// The slice bounds in the message are derived from stmtNo: 1005 gives "4k to 8k" and
			// 1007 gives "12k to 16k".
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						"fail to compare the "
								+ (stmtNo - 1004) * 4 + "k to " + (stmtNo - 1003) * 4
								+ "k of none consolidated query because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(
						dae,
						className,
						methodName,
						"fail to compare the "
								+ (stmtNo - 1004) * 4 + "k to " + (stmtNo - 1003) * 4
								+ "k of none consolidated query because of JDBC error.");
			throw dae;
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(
					className,
					methodName,
					"succeeds to retrieve query text ids from statement text table with the same 4k as the entry in the staging table.");
		return queryTextIds;
	}

	/**
	 * Looks up the id of a stored text by hash key and schema for texts of up to 3500. Returns 0
	 * when no row matches; if several rows match, the last one read wins.
	 */
	private int getShortQueryTextId(Timestamp explainTS, int statementCacheId, int hashkey,
			String schema) throws DataAccessException {

		String methodName = "getShortQueryTextId()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve query text id from the statement text table.");

		ResultSet rs;
		int queryTextId = 0;

		Object[] hvData = new Object[] { new Integer(id), explainTS, new Integer(statementCacheId),
				new Integer(hashkey), schema };

		ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };

		try {
			rs = executor.executeQuery(1159, hvType, hvData);
			while (rs.next())
				queryTextId = rs.getInt("STMT_TEXT_ID");
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"failed to update profile id for source " + name + " because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to refresh task information because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve query text id from the statement text table");

		return queryTextId;
	}

	/**
	 * Compare the query text of the new entry with the query text already stored in table.
	 * 
	 * @param statementTextId
	 * @param statementCacheId
	 * @param explainTS
	 * 
	 */
	private boolean compareQueryText(int statementTextId, int statementCacheId, Timestamp explainTS)
			throws DataAccessException {

		// Returns true only when the stored text and the staged text are equal after both are
		// trimmed. Both queries expect at least one row. The staged text is read only up to the
		// stored text's length.
		String methodName = "compareQueryText(PreparedStatement prepStmt_existing, PreparedStatement prepStmt_staging, int statement_text_id, int statement_cache_id, Timestamp explain_ts, int length)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to compare the entrie query text from the 16k.");

		boolean exists = false;

		String existingQueryText = null;
		String newQueryText = null;

		ParaType[] hvTypeExisting = new ParaType[] { ParaType.INTEGER };
		Object[] hvDataExisting = new Object[] { new Integer(statementTextId) };

		ParaType[] hvTypeStaging = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER };
		Object[] hvDataStaging = new Object[] { new Integer(this.id), explainTS,
				new Integer(statementCacheId) };

		ResultSet rs_existing, rs_staging;

		try {
			rs_existing = executor.executeQuery(1008, hvTypeExisting, hvDataExisting);
			rs_existing.next();
			Clob existingQueryClob = rs_existing.getClob("STMT_TEXT_LONG");
			int lengthC = (int) existingQueryClob.length();
			// Clob positions start at 1, so (1, lengthC) covers the whole stored value. The int
			// cast limits it to Integer.MAX_VALUE characters.
			existingQueryText = existingQueryClob.getSubString(1, lengthC).trim();

			rs_existing.close();

			rs_staging = executor.executeQuery(1009, hvTypeStaging, hvDataStaging);
			rs_staging.next();
			newQueryText = rs_staging.getClob(1).getSubString(1, lengthC).trim();

			rs_staging.close();
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the entir text of none consolidated query: "
								+ statementCacheId + " because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to compare the entir text of none consolidated query: "
								+ statementCacheId + " because of JDBC error.");
			throw dae;
		}

		if (existingQueryText.compareTo(newQueryText) == 0)
			exists = true;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to compare the entrie query text from the 16k.");
		return exists;
	}

	/**
	 * Retrieve consolidated query text and XMLLOB given the query text and schema of query.
	 * 
	 * @param statementCacheId
	 * @param schema
	 * @param explainTS
	 * @param dynamicRules
	 * @param runSQLID
	 * @return
	 * @throws DataAccessException
	 * @throws OSCSQLException
	 */
	private Object[] getConsolidatedQueryText(int statementCacheId, String schema,
			Timestamp explainTS, String dynamicRules, String runSQLID) throws DataAccessException,
			OSCSQLException {
		// When transforming fails, the result holds the raw staged text in slot 0 with slots 1 and
		// 2 null. Otherwise it is whatever SQLTextManager returns.
		String methodName = " getConsolidatedQueryText(int statementCacheId, String schema, Timestamp explainTS)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve xml from query table.");

		String text = null;
		Object[] consolidatedQuery = new Object[3];
		consolidatedQuery[0] = null;
		consolidatedQuery[1] = null;
		consolidatedQuery[2] = null;
		Clob clobObject = null;
		ParaType[] hvTypeStaging = new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.INTEGER };
		Object[] hvDataStaging = new Object[] { new Integer(this.id), explainTS,
				new Integer(statementCacheId) };
		try {
			ResultSet rsText = executor.executeQuery(1009, hvTypeStaging, hvDataStaging);
			// With no staged row the text stays null, and null is passed on to the consolidation.
			if (rsText.next()) {
				clobObject = rsText.getClob(1);
				text = clobObject.getSubString(1, (int) clobObject.length());
			}

			rsText.close();
			consolidatedQuery[0] = text;
			try {
				consolidatedQuery = SQLTextManager.getConsolidatedQueryText(statementCacheId,
						schema, text, this.type, dynamicRules, null, runSQLID, executor);
			} catch (OSCSQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to get the trasnformed text for query: " + text);
				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;

				// SQL code -904 is the one transform failure the fallback does not absorb. It is
				// rethrown, leaves through the outer handler as the original OSCSQLException, and
				// skips the access-plan delete below.
				if (sqle.getSqlCode().equals("-904"))
					throw sqle;
			} catch (DSOEException ose) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to get the trasnformed text for query: " + text);
				consolidatedQuery[0] = text;
				consolidatedQuery[1] = null;
				consolidatedQuery[2] = null;
			}
			// This runs after both a successful transform and the fallback, so it happens whenever
			// a result is returned.
			AccessPlanManager.deleteAccessPlanForConsolidateLiteralValues(executor, statementCacheId);
		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102"));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to retrieve text and xml for consolidating literals because of JDBC error.");
			// Only -904 leaves as OSCSQLException; every other failure here is wrapped in
			// DataAccessException.
			if (ose.getSqlCode().equals("-904"))
				throw ose;
			else
				throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve xml from query table.");
		return consolidatedQuery;
	}
}
