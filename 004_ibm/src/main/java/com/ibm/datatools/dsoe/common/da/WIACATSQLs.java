/*
 * Holds two catalog query texts, each filtered by index creator and name host variables, and
 * getSQL returns one by the position named in WIACATSQLNo.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIACATSQLs
{
	private static final String className = WIACATSQLs.class.getName();

	/**
	 * The second query aggregates with MAX, so it gives one row even when no index matches.
	 */
	private static final String[] sqls = {
			"SELECT " +
					"    CREATEDTS " +
					"FROM " +
					"SYSIBM.SYSINDEXES " +
					"WHERE " +
					"    CREATOR =: INDEXCREATOR AND " +
					"NAME =: INDEXNAME ",

					"SELECT " +
							"    MAX(LASTUSED) as LASTUSED " +
							"FROM " +
							"SYSIBM.SYSINDEXSPACESTATS " +
							"WHERE " +
							"    CREATOR =: INDEXCREATOR AND " +
							"NAME =: INDEXNAME "};

	/**
	 * An index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
	 */
	String getSQL(int sqlNo)
	{
		return sqls[sqlNo];
	}

	static String[] getSqls()
	{
		return sqls;
	}
}
