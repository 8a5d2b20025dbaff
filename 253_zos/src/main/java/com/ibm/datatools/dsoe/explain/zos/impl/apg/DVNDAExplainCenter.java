/*
 * Builds and runs SQL SELECT statements against explain tables and returns the raw ResultSet from
 * the DVNDADB2Access held in the shared DVNDAInputConst. Each query is filtered to the current
 * statement by the query number and timestamp stored there. Column and ORDER BY lists arrive as
 * arrays and are joined into comma lists. The hex variant wraps each column before delegating to
 * the same builder, and getQueryStruc summarises plan rows per query block.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.sql.ResultSet;

class DVNDAExplainCenter
{
	DVNDAInputConst inputConst;

	public DVNDAExplainCenter(DVNDAInputConst inputConst)
	{
		this.inputConst = inputConst;
	}

	/**
	 * Both arrays must hold at least one element, because an empty array makes the index length -
	 * 1 negative and throws. For example, col {"A","B"} becomes "A,B".
	 */
	ResultSet getExplainResult(String explainTableName, String[] col, String[] order)
			throws DVNDAException
	{
		String colList = "";
		for (int i = 0; i < col.length - 1; i++)
			colList += col[i] + ",";
		colList += col[col.length - 1];
		String orderList = "";
		for (int j = 0; j < order.length - 1; j++)
			orderList += order[j] + ",";
		orderList += order[order.length - 1];
		// The plan table is matched on BIND_TIME and other tables on EXPLAIN_TIME; the runtime
		// info table below overrides both the key column and the timestamp column.
		String timestampCol =
				explainTableName.equals(DVNDATbConst.CUR_PLANTABLE) ? "BIND_TIME"
						: "EXPLAIN_TIME";
		String queryNoColumnName = "QUERYNO";
		if (explainTableName.equals("SYSIBM.DSN_OBJECT_RUNTIME_INFO"))
		{
			queryNoColumnName = "STMT_RUNTIME_INFO_ID";
			timestampCol = "PUSHOUT_TS";
		}
		String query = new String();
		if (!inputConst.staticSQL)
		{
			query =
					"SELECT " + colList + " FROM " + explainTableName + " WHERE " + queryNoColumnName
							+ " =" + inputConst.queryno + " AND ";
			if (explainTableName.equals(DVNDATbConst.CUR_STRUCTABLE))
			{
				query += "QUERY_STAGE = 'AFTER' AND ";
			}
			query += timestampCol + " = '" + inputConst.timestamp + "'" + " ORDER BY " + orderList;
		}
		else
		{

			query = "SELECT " + colList + " FROM " + explainTableName + " WHERE ";

			// In static mode the query number filter is added only when it is positive, so zero or
			// less matches every query number at that timestamp.
			if (inputConst.queryno > 0)
			{
				query += queryNoColumnName + " =" + inputConst.queryno + " AND ";
			}

			if (explainTableName.equals(DVNDATbConst.CUR_STRUCTABLE))
			{
				query += "QUERY_STAGE = 'AFTER' AND ";
			}
			query += timestampCol + " = '" + inputConst.timestamp + "'" + " ORDER BY " + orderList;
		}
		return inputConst.dbAccess.executeQuery(query);
	}

	ResultSet getExplainResult(String explainTableName, String[] order) throws DVNDAException
	{
		String[] col = { "*" };
		return getExplainResult(explainTableName, col, order);
	}

	ResultSet getExplainHexResult(String explainTableName, String[] col, String[] order)
			throws DVNDAException
	{
		String[] hexcol = new String[col.length];

		for (int i = 0; i < col.length; i++)
			hexcol[i] = getHexSelectFormat(col[i]);

		return getExplainResult(explainTableName, hexcol, order);
	}

	private static String getHexSelectFormat(String column)
	{
		// Aliasing with the original name keeps the result column label unchanged, so "PREDNO"
		// becomes "HEX(PREDNO) PREDNO".
		column = "HEX(" + column + ") " + column;
		return column;
	}

	ResultSet getQueryStruc() throws DVNDAException
	{
		// Counts distinct PLANNO values per QBLOCKNO in the plan table and always filters on
		// QUERYNO and BIND_TIME, whatever the static flag.
		String query =
				"SELECT QBLOCKNO, COUNT(DISTINCT PLANNO) NUMOFPLAN FROM "
						+ DVNDATbConst.CUR_PLANTABLE + " WHERE QUERYNO = " + inputConst.queryno
						+ " AND BIND_TIME = '" + inputConst.timestamp + "'" + " GROUP BY QBLOCKNO";
		ResultSet rs = inputConst.dbAccess.executeQuery(query);
		return rs;
	}
}
