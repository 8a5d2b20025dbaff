/*
 * Serves the CIG statement numbers of the static SQL executor without issuing SQL: each number is
 * mapped to work on the objects returned by IADB.getDB. executeQuery creates a result set object
 * through IADAFactory.generate and fills it with initialize. Statements 24 to 26 also pass the
 * inherited sessionID to initialize. executeUpdate adds, removes or changes entries in a session's
 * collections of table-reference indexes, indexes, table references and columns. Both methods read
 * their inputs by position from hostVars, and the case for each statement number fixes the types
 * and order of those inputs.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;

/**
 * This class provides method to execute SQL to fetch or update data in CIG part
 * 
 * 
 */
public class IASQLExecutorCIG extends StaticSQLExecutor
{
	/**
	 * the class name
	 */
	private static final String className = IASQLExecutorCIG.class.getName();

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Start to extract data for the SQL with sql NO: " + sqlNo);

		// Stays null when sqlNo is not one of 21, 22, 24, 25 or 26, so callers get null for
		// unknown numbers.
		IAResultSet rs = null;

		// Each case casts hostVars by position, so a value of another type throws
		// ClassCastException, and unboxing a null Integer with intValue throws
		// NullPointerException.
		switch (sqlNo)
		{
			case 21:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetCIG21 tRs = (ResultSetCIG21) IADAFactory
						.generate(ResultSetCIG21.class.getName());

				tRs.initialize(sessionId.intValue());
				rs = tRs;
				break;
			}
			case 22:
			{
				Integer sessionId = ((Integer) hostVars[0]);
				Integer tabRefId = ((Integer) hostVars[1]);
				byte[] keyBytes = ((byte[]) hostVars[2]);
				String indexType = ((String) hostVars[3]);

				// The index is looked up by table reference id, the key bytes turned into a string
				// by getHexString, and the index type, with null as the last argument.
				IADBIndex index = IADB.getDB(sessionId.intValue()).getIndexes()
						.get(tabRefId.intValue(), getHexString(keyBytes), indexType, null);

				ResultSetSingle tRs = (ResultSetSingle) IADAFactory
						.generate(ResultSetSingle.class.getName());
				// When no index matches, the single result holds -1 in place of an index id.
				if (index != null)
				{
					tRs.initialize(index.getId());
				}
				else
				{
					tRs.initialize(-1);
				}
				rs = tRs;
				break;
			}

			case 24:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetCIG24 tRs = (ResultSetCIG24) IADAFactory
						.generate(ResultSetCIG24.class.getName());
				// Unlike 21 and 22, these result sets also receive the executor's inherited
				// sessionID; statement 24 adds the fixed code "EB" as a third argument.
				tRs.initialize(super.sessionID, sessionId.intValue(), "EB");
				rs = tRs;
				break;
			}
			case 25:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetCIG25 tRs = (ResultSetCIG25) IADAFactory
						.generate(ResultSetCIG25.class.getName());
				tRs.initialize(super.sessionID, sessionId.intValue());
				rs = tRs;
				break;
			}
			case 26:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				ResultSetCIG26 tRs = (ResultSetCIG26) IADAFactory
						.generate(ResultSetCIG26.class.getName());
				tRs.initialize(super.sessionID, sessionId.intValue());
				rs = tRs;
				break;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return rs;
	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Start to extract data for the SQL with sql NO: " + sqlNo);

		// Returned unchanged for every sqlNo, including numbers with no case, so it never counts
		// changed entries.
		int rs = 1;

		switch (sqlNo)
		{

			case 23:
			{
				// hostVars must hold 12 entries in this order; every Integer except gbobdistId is
				// unboxed directly and so must not be null.
				Integer sessionId = ((Integer) hostVars[0]);
				Integer tabRefId = ((Integer) hostVars[1]);
				Integer indexesId = (Integer) hostVars[2];
				Integer gbobdistId = (Integer) hostVars[3];
				Integer noLocalEqual = (Integer) hostVars[4];
				Integer noJoin = (Integer) hostVars[5];
				Integer locRange = (Integer) hostVars[6];
				Integer locIn = (Integer) hostVars[7];
				Integer noScreening = (Integer) hostVars[8];
				Integer noSortAvoid = (Integer) hostVars[9];
				String type = (String) hostVars[10];
				String constraintName = (String) hostVars[11];

				IADBTabrefIdx obj = (IADBTabrefIdx) IADAFactory
						.generate(IADBTabrefIdx.class.getName());
				// Each new row takes its id from IADBTabrefIdx.getNextSequence, so two calls with
				// identical inputs still create two distinct entries.
				obj.setId(IADBTabrefIdx.getNextSequence());
				obj.setSession_id(sessionId.intValue());
				obj.setTab_ref_id(tabRefId.intValue());
				obj.setIndexes_id(indexesId.intValue());
				// A null gbobdistId is stored as -2, for example hostVars[3] == null gives
				// gbobdist_id -2.
				obj.setGbobdist_id(gbobdistId != null ? gbobdistId.intValue() : -2);
				obj.setNo_local_equal(noLocalEqual.intValue());
				obj.setNo_join(noJoin.intValue());
				obj.setLoc_range(locRange.intValue());
				obj.setLoc_in(locIn.intValue());
				obj.setNo_screening(noScreening.intValue());
				obj.setNo_sort_avoid(noSortAvoid.intValue());
				obj.setType(type);
				obj.setConstraint_name(constraintName);

				// The row is added to the database of the inherited sessionID, while its
				// session_id field comes from hostVars[0].
				IADB db = IADB.getDB(super.sessionID);

				IADBTabrefIdxes objs = db.getTabrefIdxes();
				objs.addElement(obj);
				break;
			}
			case 41:
			{
				Integer sessionId = ((Integer) hostVars[0]);
				String type = (String) hostVars[1];

				IADB db = IADB.getDB(sessionId.intValue());
				IADBIndexes objs = db.getIndexes();
				// Drops every index of the given type from the session's index collection; other
				// types stay.
				objs.removeByType(type);

				break;
			}
			case 42:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				IADB db = IADB.getDB(sessionId.intValue());
				IADBTabRefs objs = db.getTabRefs();

				objs.clearWinnerIndex("N");

				break;
			}
			case 47:
			{
				Integer sessionId = ((Integer) hostVars[0]);

				IADB db = IADB.getDB(sessionId.intValue());
				IADBTabrefIdxes objs = db.getTabrefIdxes();
				// Empties the whole table-reference/index collection of the given session, the
				// same collection that statement 23 appends to.
				objs.removeAll();
				break;
			}
			case 50:
			{
				Integer columnId = ((Integer) hostVars[0]);
				Double card = (Double) hostVars[1];

				// No session id is passed here; the column is found in the database of the
				// inherited sessionID, and hostVars holds only the column id and the new
				// cardinality as a Double.
				IADB db = IADB.getDB(super.sessionID);

				IADBColumns columns = db.getColumns();

				IADBColumn obj = columns.getByID(columnId.intValue());

				obj.setCard(card.doubleValue());
				break;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return rs;
	}

	/**
	 * Only delegates to the parent dispose, since this class holds no instance state of its own.
	 */
	@Override
	void dispose()
	{
		super.dispose();
	}
}
