/*
 * Serves the CIR statement numbers by working on objects obtained from IADB.getDB rather than
 * executing SQL. executeQuery turns statements 0 to 3 and 8 into result set objects created by
 * IADAFactory.generate and initialized with the session id from hostVars[0]. executeUpdate sets or
 * clears recommendation marks on a session's index collection, or has that collection recompute
 * its weights. Numbers without a case return null from executeQuery and 1 from executeUpdate.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;

/**
 * This class provides method to execute SQL to fetch or update data in CIR part
 * 
 *
 */
public class IASQLExecutorCIR extends StaticSQLExecutor
{
	/**
	 * the class name
	 */
	private static final String className = IASQLExecutorCIR.class.getName();

	/**
	 * Package-private, so instances are created only from this package; a
	 * StaticSQLExecutorException from the parent constructor propagates to the caller.
	 */
	IASQLExecutorCIR() throws StaticSQLExecutorException
	{
		super();
	}

	/**
	 * Process the executeQuery
	 * 
	 * @param sqlNo
	 * 			the SQL number
	 * @param hostVarTypes
	 * 			the types of host variables
	 * @param hostVars
	 * 			the host variables
	 * @return the ResultSet object
	 * @throws ConnectionFailException
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Start to extract data for the SQL with sql NO: " + sqlNo);

		// Stays null when sqlNo is not one of 0, 1, 2, 3 or 8.
		ResultSet rs = null;

		switch (sqlNo)
		{
			case 0:
			{
				// hostVars[0] must be a non-null Integer, otherwise intValue throws
				// NullPointerException; the other entries are not read by any query case.
				Integer SESSION_ID = ((Integer) hostVars[0]);

				ResultSetCIR0 tRs = (ResultSetCIR0) IADAFactory
						.generate(ResultSetCIR0.class.getName());

				tRs.initialize(SESSION_ID.intValue());
				rs = tRs;
				break;
			}
			case 1:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);

				ResultSetCIR1 tRs = (ResultSetCIR1) IADAFactory
						.generate(ResultSetCIR1.class.getName());

				tRs.initialize(SESSION_ID.intValue());
				rs = tRs;
				break;
			}
			case 2:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);

				ResultSetCIR2 tRs = (ResultSetCIR2) IADAFactory
						.generate(ResultSetCIR2.class.getName());

				tRs.initialize(SESSION_ID.intValue());
				rs = tRs;
				break;
			}
			case 3:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);

				ResultSetCIR3 tRs = (ResultSetCIR3) IADAFactory
						.generate(ResultSetCIR3.class.getName());

				tRs.initialize(SESSION_ID.intValue());
				rs = tRs;
				break;
			}
			case 8:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);

				ResultSetCIR8 tRs = (ResultSetCIR8) IADAFactory
						.generate(ResultSetCIR8.class.getName());

				tRs.initialize(SESSION_ID.intValue());
				rs = tRs;
				break;
			}

		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return rs;
	}

	/**
	 * Process the executeUpdate
	 * 
	 * @param sqlNo
	 * 			the SQL number
	 * @param hostVarTypes
	 * 			the types of host variables
	 * @param hostVars
	 * 			the host variables
	 * @return always 1
	 * @throws ConnectionFailException
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName,
					"Start to extract data for the SQL with sql NO: " + sqlNo);

		// Returned unchanged for every sqlNo, so it does not reflect how many indexes were
		// touched.
		int rs = 1;

		// Holds the index collection for whichever case runs; nothing reads it after the switch.
		IADBIndexes objs = null;

		switch (sqlNo)
		{

			case 4:
			{
				// Statements 4 and 5 take an int array in hostVars[0] and use the inherited
				// sessionID, as no session id is passed to them.
				int[] parasAry = (int[]) hostVars[0];

				IADB db = IADB.getDB(sessionID);
				objs = db.getIndexes();

				// Passes "Y" with the array to updateRecommendQuery; statement 5 does the same
				// through updateRecommendIdx.
				objs.updateRecommendQuery("Y", parasAry);
				break;
			}
			case 5:
			{
				int[] parasAry = (int[]) hostVars[0];

				IADB db = IADB.getDB(sessionID);
				objs = db.getIndexes();
				objs.updateRecommendIdx("Y", parasAry);
				break;
			}
			case 6:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);
				IADB db = IADB.getDB(SESSION_ID.intValue());
				objs = db.getIndexes();
				objs.cleanRecommendQuery();
			}
			case 7:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);
				IADB db = IADB.getDB(SESSION_ID.intValue());
				objs = db.getIndexes();
				objs.cleanRecommendIdx();
				break;
			}
			case 9:
			{
				Integer SESSION_ID = ((Integer) hostVars[0]);

				IADB db = IADB.getDB(SESSION_ID.intValue());
				objs = db.getIndexes();
				// Asks the given session's index collection to recompute its weights; only the
				// session id is read from hostVars.
				objs.updateWeight();
				break;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return rs;
	}

	/**
	 * Only delegates to the parent dispose.
	 */
	@Override
	void dispose()
	{
		super.dispose();
	}
}
