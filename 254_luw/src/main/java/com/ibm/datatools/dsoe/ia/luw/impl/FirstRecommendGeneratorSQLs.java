/*
 * Holds the fixed SQL text for generating first recommendations and hands it out by integer ID.
 * The public constants are indexes into the private array. getSQL checks the ID against the array
 * bounds before returning its text, and getSQLs returns the array reference itself.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.exception.IAInvalidParameterException;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

public class FirstRecommendGeneratorSQLs
{
	private static final String className = FirstRecommendGeneratorSQLs.class
			.getName();

	/**
	 * Each constant must equal the position of its statement in sqls, so reordering the array
	 * changes which SQL a caller receives.
	 */
	public static final int FETCH_INDEXES = 0;
	public static final int DELETE_RECOMMEND = 1;

	/**
	 * The SELECT takes the run ID as its only bind parameter. The DELETE takes none and removes
	 * rows whose RUN_ID equals the greatest START_TIME in ADVISE_INSTANCE.
	 */
	private static final String[] sqls = {

	"SELECT     NAME, " + "    CREATOR, " + "    TBNAME, " + "    TBCREATOR, "
			+ "    COLNAMES, " + "    UNIQUERULE, " + "    COLCOUNT, "
			+ "    NLEAF, " + "    NLEVELS, " + "    FIRSTKEYCARD, "
			+ "    FULLKEYCARD, " + "    CLUSTERRATIO, " + "    CLUSTERFACTOR, "
			+ "    FIRST2KEYCARD, " + "    FIRST3KEYCARD, "
			+ "    FIRST4KEYCARD, " + "    PCTFREE, " + "    UNIQUE_COLCOUNT, "
			+ "    REVERSE_SCANS, " + "    USE_INDEX, "
			+ "    CREATION_TEXT, " + "    EXISTS, "
			+ "    AVGPARTITION_CLUSTERRATIO, "
			+ "    AVGPARTITION_CLUSTERFACTOR, "
			+ "    AVGPARTITION_PAGE_FETCH_PAIRS, "
			+ "    DATAPARTITION_CLUSTERFACTOR, " + "    DENSITY, "
			+ "    INDEXTYPE FROM " + "ADVISE_INDEX " + "WHERE RUN_ID = ? ",

	"DELETE FROM ADVISE_INDEX WHERE RUN_ID = (SELECT MAX(START_TIME) "
			+ " \t\t\t\t FROM ADVISE_INSTANCE) " };

	public static String getSQL(int sqlID) throws IAInvalidParameterException
	{
		String methodName = "getSQL";

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className, methodName, "Start to get SQL: "
					+ sqlID);

		// IDs outside 0 to length-1 raise IAInvalidParameterException with the ID as its token
		// instead of an ArrayIndexOutOfBoundsException. For example, 2 is rejected while the array
		// holds two entries.
		if (sqlID < 0 || sqlID >= sqls.length)
		{
			Object[] tokens = new Object[] { sqlID };

			throw new IAInvalidParameterException(null, new OSCMessage(
					"08100104",
					tokens));
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName,
					"Successfully to get SQL: " + sqlID);

		return sqls[sqlID];
	}

	/**
	 * The array is not copied, so a caller that replaces an element changes what later getSQL
	 * calls return.
	 */
	public static String[] getSQLs()
	{
		return sqls;
	}

}
