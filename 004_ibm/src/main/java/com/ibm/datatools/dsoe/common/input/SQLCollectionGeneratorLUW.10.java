package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SQLCollectionGeneratorLUW
{
	private final static String	className	= SQLCollectionGeneratorLUW.class.getName();

	/**
	 * 
	 * Based on the user specified filter and mapping table, generate a query
	 * for an activity event monitor table.
	 * 
	 * @param con
	 * @param filter
	 * @param orderByList
	 * @return
	 */
	private static String generateQueryPredicateEventMonitorTable(Connection con, Filter filter, ArrayList<Condition> orderByList)
	{
		String predicateClause = "";
		String qualifier = "";
		String lhs = "", op = "";
		String rhs = "";
		String valueString = "";
		String columnType = "";

		String methodName = "generateQueryPredicateEventMonitorTable(Connection connection, Filter filter, ArrayList orderByList)";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the query for the activity event monitor filter.");

		if (orderByList == null)
			orderByList = new ArrayList();

		List<Condition> conditions = filter.getConditions();

		for (Condition condition : conditions)
		{
			lhs = condition.getLhs();
			op = condition.getOp();
			valueString = condition.getRhs().trim();
			rhs = "";
			columnType = "";

			if (op.equalsIgnoreCase("ASC") || op.equalsIgnoreCase("DESC"))
			{
				orderByList.add(condition);
				condition.setRhs(getQualifierForEventMonitorCondition(condition.getRhs()) + "." + condition.getRhs());
			}
			else
			{
				columnType = getColumnDataType(filter.getType(), lhs);
				if (op.equalsIgnoreCase("IN"))
				{
					valueString = preTreatInOperatorList(valueString);

					StringTokenizer st = new StringTokenizer(valueString, ",");
					rhs += "(";
					while (st.hasMoreTokens())
					{
						String token = st.nextToken();
						if (token != null)
							token = token.trim();

						//replace back @ to ","
						token = token.replaceAll("\\@", ",");

						if ((columnType.equalsIgnoreCase("NAME")) || (columnType.equalsIgnoreCase("DATE")) || (columnType.equalsIgnoreCase("TIME"))
								|| (columnType.equalsIgnoreCase("TIMESTAMP")) || columnType.equalsIgnoreCase("LOB_DATA"))
						{
							rhs += "'" + DSOECommonUtil.getProcessedValue(token) + "'";
						}
						else
						{
							rhs += token;
						}

						if (st.hasMoreTokens())
						{
							rhs += ", ";
						}
					}

					rhs += ")";
				}
				else
				{
					if ((columnType.equalsIgnoreCase("NAME")) || (columnType.equalsIgnoreCase("DATE")) || (columnType.equalsIgnoreCase("TIME"))
							|| (columnType.equalsIgnoreCase("TIMESTAMP")) || columnType.equalsIgnoreCase("LOB_DATA"))
					{
						rhs += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
					}
					else
					{
						rhs += valueString;
					}
				}

				qualifier = getQualifierForEventMonitorCondition(lhs);

				lhs = qualifier + "." + lhs;

				predicateClause += " AND " + lhs + " " + op + " " + rhs + " ";
			}
		}

		return predicateClause;
	}

	/**
	 * 
	 * Based on the user specified filter and mapping table, generate a query
	 * for an LUW package cache table.
	 * 
	 * @param connection
	 * @param filter
	 * @param orderByList
	 * @return
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicateLuwPkgCache(Connection connection, Filter filter, ArrayList orderByList) throws OSCSQLException
	{
		String lhs = "";
		String valueString = "";
		String query = "";
		String columnType = "";
		String colName = "";
		int validValue = 0;
		String qualifierLhs = "";
		String mQualifier = "M.";
		String pQualifier = "P.";

		String methodName = "generateQueryPredicateLuwPkgCache(Connection connection, Filter filter, ArrayList orderByList)";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the query for the LUW package cache filter.");

		if (filter.getType() != FilterType.LUWPACKAGECACHE)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exitTraceOnly(className, methodName,
						"Failed to generate the query for the LUW package cache filter because the filter is not a LUW package filter.");
			return "";
		}
		if (orderByList == null)
			orderByList = new ArrayList();

		List condList = filter.getConditions();
		int condLength = condList.size();
		for (int i = 0; i < condLength; i++)
		{
			Condition cond = (Condition) condList.get(i);

			colName = cond.getLhs();
			String operatorItem = cond.getOp();

			lhs = "";

			// When the operation for the condition is ASC or DESC,
			// put a copy of the condition into the orderByList.
			if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC"))
			{
				String orderByColumn = cond.getRhs();

				Condition orderByCond = new Condition(cond.getLhs(), cond.getOp(), orderByColumn);
				orderByList.add(orderByCond);
			}

			// SECTION_TYPE and WITHIN_LAST_MINUTES are passed as function
			// parameters, so they are not part of the predicate.
			lhs = colName;
			if (lhs != null && lhs.length() != 0 && !operatorItem.equalsIgnoreCase("DESC") && !operatorItem.equalsIgnoreCase("ASC")
					&& !lhs.equals("SECTION_TYPE") && !lhs.equals("WITHIN_LAST_MINUTES"))
			{

				//const LUW table prefix.
				if (lhs.equals("PACKAGE_NAME") || lhs.equals("PACKAGE_SCHEMA") || lhs.equals("PACKAGE_VERSION_ID") || lhs.equals("NUM_EXECUTIONS")
						|| lhs.equals("QUERY_COST_ESTIMATE") || lhs.equals("STMT_TYPE_ID"))
				{
					qualifierLhs = pQualifier;
				}
				else if (lhs.equals("INSERT_TIMESTAMP"))
				{
					lhs = "MIN_INSERT_TIMESTAMP";
					qualifierLhs = mQualifier;
				}
				else
				{
					qualifierLhs = mQualifier;
				}

				valueString = cond.getRhs();

				columnType = getColumnDataType(filter.getType(), cond.getLhs());

				if (valueString == null)
					valueString = "";

				if (valueString.length() > 0)
				{
					validValue++;
					if (validValue == 1)
						query = "(" + qualifierLhs + lhs + " ";
					else
					{
						query += " AND ";
						query += qualifierLhs + lhs + " ";
					}
					query += operatorItem + " ";

					if (operatorItem.equalsIgnoreCase("IN"))
					{
						valueString = preTreatInOperatorList(valueString);

						StringTokenizer st = new StringTokenizer(valueString, ",");
						query += "(";
						while (st.hasMoreTokens())
						{
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							// replace back @ to ","
							token = token.replaceAll("\\@", ",");

							if ((columnType.equalsIgnoreCase("CHAR_DATA")) || (columnType.equalsIgnoreCase("BIGINT_DATA"))
									|| (columnType.equalsIgnoreCase("DATE")) || (columnType.equalsIgnoreCase("TIME"))
									|| (columnType.equalsIgnoreCase("TIMESTAMP")) || columnType.equalsIgnoreCase("LOB_DATA"))
							{

								query += "'" + DSOECommonUtil.getProcessedValue(token) + "'";
							}
							else
							{
								lhs = cond.getLhs();
								query += token;
							}

							if (st.hasMoreTokens())
								query += ", ";
						}

						query += ")";
					}
					else
					{
						if ((columnType.equalsIgnoreCase("CHAR_DATA")) || (columnType.equalsIgnoreCase("BIGINT_DATA"))
								|| (columnType.equalsIgnoreCase("DATE")) || (columnType.equalsIgnoreCase("TIME"))
								|| (columnType.equalsIgnoreCase("TIMESTAMP")) || columnType.equalsIgnoreCase("LOB_DATA"))
						{
							query += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
						}
						else
						{
							lhs = cond.getLhs();
							query += valueString;
						}
					}
				}
			}
		}

		if (validValue > 0)
			query += ") ";

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the query for the LUW package cache filter.");

		return query;
	}

	/**
	 * 
	 * Get function parameters based on specified filter.
	 * 
	 * @param filter
	 * @return
	 */
	private static Object[] getPackageCacheFuncParams(Filter filter)
	{
		Object[] paras = new Object[4];

		List condList = filter.getConditions();
		String secTypeValue = "";
		String modifiedWithin = "";

		for (int i = 0; i < condList.size(); i++)
		{
			Condition cond = (Condition) condList.get(i);
			String colName = cond.getLhs();

			if (colName.equals("SECTION_TYPE"))
				secTypeValue = cond.getRhs();
			if (colName.equals("WITHIN_LAST_MINUTES"))
				modifiedWithin = cond.getRhs();
		}

		paras[2] = secTypeValue;
		paras[0] = secTypeValue;
		if (modifiedWithin.length() > 0)
		{
			paras[1] = paras[3] = "<modified_within>" + modifiedWithin + "</modified_within>";
		}
		else
		{
			paras[3] = modifiedWithin;
			paras[1] = modifiedWithin;
		}

		return paras;
	}

	/**
	 * 
	 * Based on the user specified filter and mapping table, generate a query
	 * for an LUW package cache v95 table.
	 * 
	 * @param connection
	 * @param filter
	 * @param orderByList
	 * @return
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicateLuwPkgCache95(Connection connection, Filter filter, ArrayList orderByList) throws OSCSQLException
	{
		String lhs = "";
		String valueString = "";
		String query = "";
		String columnType = "";
		String colName = "";
		int validValue = 0;
		String qualifierLhs = "";

		String methodName = "generateQueryPredicateLuwPkgCache95(Connection connection, Filter filter, ArrayList orderByList)";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the query for the LUW package cache v95 filter.");

		if (filter.getType() != FilterType.LUWPACKAGECACHE4v95)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exitTraceOnly(className, methodName,
						"Failed to generate the query for the LUW package cache v95 filter because the filter is not a LUW package filter.");
			return "";
		}

		if (orderByList == null)
			orderByList = new ArrayList();

		List condList = filter.getConditions();
		int condLength = condList.size();
		for (int i = 0; i < condLength; i++)
		{
			Condition cond = (Condition) condList.get(i);

			colName = cond.getLhs();
			String operatorItem = cond.getOp();

			lhs = "";

			// When the operation for the condition is ASC or DESC,
			// put a copy of the condition into the orderByList.
			if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC"))
			{
				String orderByColumn = cond.getRhs();

				Condition orderByCond = new Condition(cond.getLhs(), cond.getOp(), orderByColumn);
				orderByList.add(orderByCond);
			}

			lhs = colName;
			if (lhs != null && lhs.length() != 0 && !operatorItem.equalsIgnoreCase("DESC") && !operatorItem.equalsIgnoreCase("ASC"))
			{
				//LUW table prefix.
				qualifierLhs = "";

				valueString = cond.getRhs();

				columnType = getColumnDataType(filter.getType(), cond.getLhs());

				if (valueString == null)
					valueString = "";

				if (valueString.length() > 0)
				{
					validValue++;
					if (validValue == 1)
						query = "(" + qualifierLhs + lhs + " ";
					else
					{
						query += " AND ";
						query += qualifierLhs + lhs + " ";
					}
					query += operatorItem + " ";

					if (operatorItem.equalsIgnoreCase("IN"))
					{
						valueString = preTreatInOperatorList(valueString);

						StringTokenizer st = new StringTokenizer(valueString, ",");
						query += "(";
						while (st.hasMoreTokens())
						{
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							// replace back @ to ","
							token = token.replaceAll("\\@", ",");

							if ((columnType.equalsIgnoreCase("CHAR_DATA")) || (columnType.equalsIgnoreCase("DATE"))
									|| (columnType.equalsIgnoreCase("TIME")) || (columnType.equalsIgnoreCase("TIMESTAMP"))
									|| columnType.equalsIgnoreCase("LOB_DATA"))
							{

								query += "'" + DSOECommonUtil.getProcessedValue(token) + "'";
							}
							else
							{
								lhs = cond.getLhs();
								query += token;
							}

							if (st.hasMoreTokens())
								query += ", ";
						}

						query += ")";
					}
					else
					{
						if ((columnType.equalsIgnoreCase("CHAR_DATA")) || (columnType.equalsIgnoreCase("DATE"))
								|| (columnType.equalsIgnoreCase("TIME")) || (columnType.equalsIgnoreCase("TIMESTAMP"))
								|| columnType.equalsIgnoreCase("LOB_DATA"))
						{
							query += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
						}
						else
						{
							lhs = cond.getLhs();
							query += valueString;
						}
					}
				}
			}
		}

		if (validValue > 0)
			query += ") ";

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the query for the LUW package cache v95 filter.");

		return query;
	}

	/**
	 *  
	 * Based on the user specified filter and mapping table, generate a query
	 * for an workload staging table.
	 * 
	 * @param connection
	 * @param inQuery 
	 * @param filter
	 * @param orderByList
	 * @return
	 * @throws OSCSQLException
	 */
	public static String generateQueryWithPredicateForStagingTable(Connection connection, String inQuery, Filter filter, ArrayList orderByList)
			throws OSCSQLException
	{
		String lhs = "";
		String valueString = "";
		String whereClause = "";
		String columnType = "";
		String qualifier = "";
		int validValue = 0;

		String methodName = "generateQueryForStagingTable(Connection connection, String query, Filter filter, ArrayList orderByList)";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Begin to generate the query for workload staging table.");

		List condList = filter.getConditions();
		int condLength = condList.size();
		for (int i = 0; i < condLength; i++)
		{
			Condition cond = (Condition) condList.get(i);
			String operatorItem = cond.getOp();
			lhs = cond.getLhs();

			// When the operation for the condition is ASC or DESC,
			// put the condition into the orderByList.
			if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC"))
			{
				orderByList.add(cond);
			}
			else
			{
				// Meta values wrapped in @@ are not columns of the table.
				if (lhs != null && lhs.length() != 0 && !lhs.startsWith("@@") && !lhs.endsWith("@@"))
				{
					valueString = cond.getRhs();

					columnType = getColumnDataType(filter.getType(), cond.getLhs());

					if (valueString == null)
						valueString = "";

					if (valueString.length() > 0)
					{
						validValue++;
						if (validValue == 1)
							whereClause = "(" + lhs + " ";
						else
						{
							whereClause += " AND ";
							whereClause += lhs + " ";
						}
						whereClause += operatorItem + " ";

						if ((columnType.equalsIgnoreCase("CHAR_DATA")) || (columnType.equalsIgnoreCase("DATE"))
								|| (columnType.equalsIgnoreCase("TIME")) || (columnType.equalsIgnoreCase("TIMESTAMP"))
								|| columnType.equalsIgnoreCase("LOB_DATA"))
						{
							whereClause += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
						}
						else
						{
							lhs = cond.getLhs();
							whereClause += valueString;
						}

					}
				}
				else
				{
					// qualified is a meta data, remember it.
					if (lhs.equalsIgnoreCase("@@QUALIFIER@@") == true)
					{
						qualifier = cond.getRhs();
					}

				}
			}
		}

		if (validValue > 0)
			whereClause += ") ";
		
		String query = inQuery + ((whereClause.length() > 0) ? (" AND " + whereClause) : "");

		if (qualifier.length() > 0)
		{
			query = query.replace("@@QUALIFIER@@", qualifier);
		}
		else
		{
			query = query.replace("@@QUALIFIER@@", "");
		}

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the query for the staging table filter.");

		return query;
	}

	/**
	 * 
	 * Get the column data type for the specified filter type and column name.
	 * 
	 * @param fType
	 * @param columnName
	 * @return
	 */
	public static String getColumnDataType(FilterType fType, String columnName)
	{
		String columnDataType = null;

		try
		{
			columnDataType = FilterManager.getColumnDataType(fType, columnName);
		}
		catch (FilterManagerInitializeFailException e)
		{
			InputConst.exceptionLogTrace(e, SQLCollectionGeneratorLUW.class.getName(), "convertToMetricFilter", "failed to load filter types");
		}

		return columnDataType;
	}

	/**
	 * Generate the query that reads the dynamic statements with their SQL text
	 * from the staging table.
	 * 
	 * @param connection
	 * @param filter
	 * 
	 * @return
	 * 
	 * SELECT
	 *   VENDOR,  SERVER_ID, INTERVAL_START, INTERVAL_END, 
	 *   WORKLOAD_ID,
	 *   PLANNAME, COLLID,  PROGRAM, CONTOKEN, VERSION, SECTNO, STMTNO, 
	 *   0 as SEQNO,
	 *   SCHEMA, STMTTYPE, CALL_TYPE, SQL_CALLS,  ELAPSED_TIME, CPU_TIME, ACCUM_LOGICAL_IO,
	 *   TEXT_TOKEN,   METADATA, SQL_TEXT,   HEX('') AS HEXSQLTEXT,  -1 AS HEXSQLLEN,  
	 *   0 as BINDTS, 0 as BINDMS, 0 as QUERYNO, '' as BIND_OWNER, 'N' as BIND_EXPLAIN_OPTION 
	 * FROM 
	 *   @@QUALIFIER@@.QT_STMT
	 * WHERE  
	 *   STMTTYPE = 'D'
	 */
	private static String generateQueryToStagingTableWithSQL_TEXT(Connection connection, Filter filter)
	{
		ArrayList orderList = new ArrayList();
		String query=null;

		try
		{
			query=generateQueryWithPredicateForStagingTable(connection,
			"select  VENDOR,  SERVER_ID, INTERVAL_START, INTERVAL_END, WORKLOAD_ID, PLANNAME, COLLID,  PROGRAM, CONTOKEN, VERSION, SECTNO, STMTNO, 0 as SEQNO, " +
			"SCHEMA, STMTTYPE, CALL_TYPE, SQL_CALLS,  ELAPSED_TIME, CPU_TIME, ACCUM_LOGICAL_IO, " +
			"TEXT_TOKEN, METADATA, SQL_TEXT,   HEX('') AS HEXSQLTEXT, -1 AS HEXSQLLEN,  " +
			"0 as BINDTS, 0 as BINDMS, 0 as QUERYNO, '' as BIND_OWNER, 'N' as BIND_EXPLAIN_OPTION  " +
			"FROM @@QUALIFIER@@.QT_STMT  WHERE  STMTTYPE = 'D' ",
			filter, orderList);
			
		}
		catch (OSCSQLException e)
		{
			e.printStackTrace();
		}


		String orderByClause = SQLCollectionGenerator.generateOrderByClause(orderList);

		if (orderByClause.length() > 0)
		{
			if (FilterType.STAGINGTABLE == filter.getType())
			{
				orderByClause = " PLANNAME, COLLID, PROGRAM, VERSION, CONTOKEN, SECTNO, STMTNO, SEQNO , " + orderByClause;
			}
			else if (FilterType.STAGINGTABLE == filter.getType())
			{
				orderByClause = " PLANNAME, COLLID, PROGRAM, VERSION, CONTOKEN, SECTNO, STMTNO, SEQNO ";
			}
		}

		if (orderByClause.length() != 0)
		{
			query += " ORDER BY " + orderByClause;
		}

		return query;
	}
}
