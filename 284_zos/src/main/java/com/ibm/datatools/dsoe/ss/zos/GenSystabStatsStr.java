/*
 * Builds SQL script text that restores a table's rows in SYSIBM.SYSTABSTATS. genStr first emits a
 * DELETE for the table's OWNER and NAME. Then, depending on the source catalog level in
 * currentVersion, it runs the matching catalog query over the connection and appends one INSERT
 * per returned row. The V6 and V5 paths write the same INSERT layout, and convertToVersion decides
 * whether that layout includes the CARDF column. Levels below 5 get only the DELETE, and query or
 * formatting failures surface as TableStatGenException.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.sql.Connection;
import java.sql.ResultSet;

class GenSystabStatsStr
{
	/**
	 * Catalog level the generated INSERT statements target; 6 or higher adds CARDF to both the
	 * column list and the values.
	 */
	private int convertToVersion;
	private Table table;
	/**
	 * Catalog level of the source system; it selects which catalog query genStr runs.
	 */
	private int currentVersion;
	/**
	 * Used only to run the catalog query; this class never closes it.
	 */
	private Connection con;

  GenSystabStatsStr(final int convertToVersion, final int currentVersion,
      final Table table, final Connection con)
  {
    this.convertToVersion = convertToVersion;
    this.table = table;
    this.currentVersion = currentVersion;
    this.con = con;
  }

	String genStr() throws TableStatGenException
	{
		final String m = "genStr";//$NON-NLS-1$

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, m, "Table:" + table.getTableCreator() + "." + table.getTableName());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 

		String deleteStr = genDeleteStr();
		// Dispatch on source level: currentVersion 7 takes the V6 path, 5 takes the V5 path, and 4
		// falls through to return the DELETE alone.
		if (currentVersion >= 6)
			return deleteStr + genStrV6();
		else if (currentVersion == 5)
			return deleteStr + genStrV5();

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, m);

		return deleteStr;
	}

  /**
   * Field initializers run before the constructor body, so className is already set when genStr
   * runs, even though it is declared after it.
   */
  private String className = this.getClass().getName();


	/**
	 * This method generate delete str
	 */
	private String genDeleteStr()
	{

		final String m = "genDeleteStr()";//$NON-NLS-1$

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, m);

		String deleteStr = "DELETE FROM  SYSIBM.SYSTABSTATS \r\n";//$NON-NLS-1$
		// The escaped name goes into the WHERE predicate, while the length test below uses the raw
		// name.
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);

		// An owner plus name of at most 36 characters keeps the WHERE clause on one line; for
		// example, an owner of 6 and a name of 8 give 14. Longer pairs are split into two pieces,
		// and each piece is passed through SSRoutine.formatCharStr.
		if (table.getTableCreator().length() + table.getTableName().length() <= 36)
		{
			deleteStr = deleteStr + " WHERE OWNER = '" + table.getTableCreator() + "' AND NAME='"//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					+ tableName + "';\r\n";//$NON-NLS-1$
		}
		else
		{
			String str = " WHERE OWNER = '" + table.getTableCreator() + "'";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			deleteStr = deleteStr + SSRoutine.formatCharStr(str);
			str = " AND NAME='" + tableName + "';";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			deleteStr = deleteStr + SSRoutine.formatCharStr(str);
		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, m);

		return deleteStr;
	}

	private String genStrV6() throws TableStatGenException
	{
		final String m = "genStrV6()";//$NON-NLS-1$
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, m);

		String outStr = "";//$NON-NLS-1$
		// Only the name used in the catalog query and the DELETE is passed through CAndRTablename;
		// the INSERT text keeps the raw table name.
		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);
		// The V6 catalog query selects the rows for this owner and escaped name, and each row
		// becomes one INSERT. No rows leaves outStr empty, so genStr returns only the DELETE.
		String queryStr = SSQueryStr.getSystabStatsV6Str(table.getTableCreator(), tableName);
		try
		{
			ResultSet rs = SSRoutine.executeQuery(con, queryStr);
			try
			{

			while (rs.next())
			{
				outStr = outStr + "INSERT INTO SYSIBM.SYSTABSTATS (CARD, NPAGES, PCTPAGES, NACTIVE, \r\n";//$NON-NLS-1$
				// This column list must match the VALUES order built below, with CARDF last only
				// when targeting level 6 or higher.
				if (convertToVersion >= 6)
					outStr = outStr
							+ SSRoutine
									.formatCharStr("PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME, CARDF)");//$NON-NLS-1$
				else
					outStr = outStr
							+ "PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME)\r\n";//$NON-NLS-1$

				outStr = outStr + "  VALUES(" + rs.getInt("CARD") + ", " + rs.getInt("NPAGES") + ", " + rs.getInt("PCTPAGES")//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
						+ ", " + rs.getInt("NACTIVE") + ", \r\n";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				// STATSTIME is read as a Timestamp and its text form is reformatted. A SQL NULL
				// there makes toString throw, and the catch below turns that into
				// TableStatGenException.
				outStr = outStr + rs.getInt("PCTROWCOMP") + ", '" + SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "', '"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						+ rs.getString("IBMREQD") + "', \r\n'";//$NON-NLS-1$ //$NON-NLS-2$

				// DBNAME comes from the Table's database object rather than from the result set,
				// so the script writes the caller's database name.
				outStr = outStr + table.getDatabase().getDbName() + "', '" + rs.getString("TSNAME") + "', " + rs.getInt("PARTITION")//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$ 
						+ ", \r\n";//$NON-NLS-1$

				// This uses the same 36-character rule as the DELETE, but the INSERT writes the
				// raw creator and name, not the escaped name.
				if (table.getTableCreator().length() + table.getTableName().length() <= 36)
				{
					outStr = outStr + "'" + table.getTableCreator() + "', '" + table.getTableName() + "'";//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
				}
				else
				{
					String temp1 = "'" + table.getTableCreator() + "', ";//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					temp1 = SSRoutine.formatCharStr(temp1);
					outStr = outStr + temp1;
					String temp2 = "'" + table.getTableName() + "'";//$NON-NLS-1$//$NON-NLS-2$
					temp2 = SSRoutine.formatCharStr(temp2);
					outStr = outStr + temp2;
				}

				if (convertToVersion >= 6)
					outStr += ", " + rs.getDouble("CARDF") + ");\r\n";//$NON-NLS-1$//$NON-NLS-2$
				else
					outStr += ");\r\n";//$NON-NLS-1$
			}
			}
			finally
			{
				// Closes the result set even when building a row throws.
				rs.close();
			}
		}
		catch (Throwable e)
		{
			
			// Any Throwable, SQL errors included, is logged and rethrown as TableStatGenException
			// with message 06000004. Its tokens hold the table name first, then the creator.
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, m, "Failed to GenSystabStatsStr for the table "//$NON-NLS-1$ 
						+ tokens[1] + "." + tokens[0] + " because:" + e.getMessage());//$NON-NLS-1$//$NON-NLS-2$ 
			throw new TableStatGenException(e, new OSCMessage("06000004", tokens));//$NON-NLS-1$
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, m);

		return outStr;
	}

	private String genStrV5() throws TableStatGenException
	{
		final String m = "genStrV5()";//$NON-NLS-1$
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, m);
		String outStr = "";//$NON-NLS-1$

		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);
		// The V5 query takes the same owner and escaped name, and its rows become INSERTs laid out
		// as in the V6 path.
		String queryStr = SSQueryStr.getSystabStatsV5Str(table.getTableCreator(), tableName);
		try
		{
			ResultSet rs = SSRoutine.executeQuery(con, queryStr);
			try
			{

			while (rs.next())
			{
				outStr = outStr + "INSERT INTO SYSIBM.SYSTABSTATS (CARD, NPAGES, PCTPAGES, NACTIVE, \r\n";//$NON-NLS-1$
				if (convertToVersion >= 6)
					outStr = outStr
							+ SSRoutine
									.formatCharStr("PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME, CARDF)\r\n");//$NON-NLS-1$
				else
					outStr = outStr
							+ "PCTROWCOMP, STATSTIME, IBMREQD, DBNAME, TSNAME, PARTITION, OWNER, NAME)\r\n";//$NON-NLS-1$

				outStr = outStr + "  VALUES(" + rs.getInt("CARD") + ", " + rs.getInt("NPAGES") + ", " + rs.getInt("PCTPAGES")//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$ 
						+ ", " + rs.getInt("NACTIVE") + ", \r\n";//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$

				outStr = outStr + rs.getInt("PCTROWCOMP") + ", '" + SSRoutine.formatTimestamp(rs.getTimestamp("STATSTIME").toString()) + "', '" //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
						+ rs.getString("IBMREQD") + "', \r\n'";//$NON-NLS-1$ //$NON-NLS-2$

				outStr = outStr + table.getDatabase().getDbName() + "', '" + rs.getString("TSNAME") + "', " + rs.getInt("PARTITION")//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$ 
						+ ", \r\n";//$NON-NLS-1$

				// Unlike the V6 path, owner and name always go on one line with no length check,
				// and the line ends with a break before the optional CARDF value.
				outStr = outStr + "'" + table.getTableCreator() + "', '" + table.getTableName() + "'\r\n";//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$

				// V5 has no CARDF column, so CARD is used as its value
				if (convertToVersion >= 6)
					outStr += ", " + rs.getInt("CARD") + ");\r\n";//$NON-NLS-1$//$NON-NLS-2$
				else
					outStr += ");\r\n";//$NON-NLS-1$
			}
			}
			finally
			{
				rs.close();
			}
		}
		catch (Throwable e)
		{
			// Failure handling matches genStrV6, with the same message id and token order.
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(e, className, m, "Failed to GenSystabStatsStr for the table "//$NON-NLS-1$ 
						+ tokens[1] + "." + tokens[0] + " because:" + e.getMessage());//$NON-NLS-1$//$NON-NLS-2$ 
			throw new TableStatGenException(e, new OSCMessage("06000004", tokens));//$NON-NLS-1$
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, m);

		return outStr;
	}

}
