package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/*
 * Builds SQL predicate and ORDER BY fragments from a filter's conditions,
 * for the QMF, package, plan and order-by cases.
 */
public class SQLCollectionGenerator {

	/** The class name used for tracing. */
	private static final String className = SQLCollectionGenerator.class
			.getName();

	/**
	 * Doubles the single quotes of a value placed inside an SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Generate the selection query predicate in the source table for filter
	 * type QMF/QMFHPO.
	 * 
	 * @param connection
	 *            the connection
	 * @param filter
	 *            the filter
	 * 
	 * @return the string
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicateQMF(Connection connection,
			Filter filter) throws OSCSQLException {

		final String METHODNAME = "String generateQueryPredicateQMF(Connection connection, Filter filter)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to generate the query for the QMF/QMFHPO filter.");
		}

		boolean isv8cm = isV8CM(connection);

		String query = "";
		int validValue = 0;
		List condList = filter.getConditions();
		int condLength = condList.size();

		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String operatorItem = cond.getOp();
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC"))
				continue;

			String valueString = cond.getRhs();

			String columnType = getColumnDataType(filter.getType(),
					cond.getLhs());

			if (valueString == null)
				valueString = "";

			if (valueString.length() > 0) {
				validValue++;

				String value;
				String lhs = cond.getLhs();
				if (filter.getType() == FilterType.QMFHPO
						&& lhs.equalsIgnoreCase("Q.OBJ_ACTIVITY_DTL.ElAPSED_TIME")) {
					lhs = "Q.OBJ_ACTIVITY_DTL.ETIME-Q.OBJ_ACTIVITY_DTL.TIME";
				}
				if (validValue == 1) {
					query = query + "(" + lhs + " ";
				} else {
					query = query + " " + "AND" + " ";
					query = query + lhs + " ";
				}
				query = query + operatorItem + " ";
				if (operatorItem.equalsIgnoreCase("IN")) {
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query = query + "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token != null)
							token = token.trim();

						if (columnType.equalsIgnoreCase("CHAR_DATA")
								|| columnType.equalsIgnoreCase("DATE")
								|| columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP")
								|| columnType.equalsIgnoreCase("LOB_DATA")) {

							if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP")) {
								query = query + "'"
										+ escapeLiteral(formatTimestampToV8CM(token)) + "'";
							} else {
								query = query + "'" + escapeLiteral(token) + "'";
							}
						} else {
							lhs = cond.getLhs();
							value = token;
							query = query + value;
						}

						if (st.hasMoreTokens())
							query = query + ", ";
					}
					query = query + ")";
				} else {
					if (columnType.equalsIgnoreCase("CHAR_DATA")
							|| columnType.equalsIgnoreCase("DATE")
							|| columnType.equalsIgnoreCase("TIME")
							|| columnType.equalsIgnoreCase("TIMESTAMP")
							|| columnType.equalsIgnoreCase("LOB_DATA")) {
						if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP")) {
							query = query + "'"
									+ escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
						} else {
							query = query + "'" + escapeLiteral(valueString) + "'";
						}
					} else {
						lhs = cond.getLhs();
						value = valueString;
						query = query + value;
					}
				}
			}
		}

		if (validValue > 0)
			query = query + ")";

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, METHODNAME,
					"Succeeded to generate the query for the QMF/QMFHPO filter.");
		}

		return query;
	}

	/**
	 * Generate the query predicate for the filter type PACKAGE.
	 * 
	 * @param connection
	 *            the connection
	 * @param filter
	 *            the filter
	 * @param objAndCostList
	 *            the obj and cost list
	 * @param atList
	 *            the at list
	 * @param orderByList
	 *            the order by list
	 * @return the string
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicatePkg(Connection connection,
			Filter filter, ArrayList objAndCostList, ArrayList atList,
			ArrayList orderByList) throws OSCSQLException {
		final String METHODNAME = "generateQueryPredicatePkg(Connection connection, Filter filter, ArrayList objAndCostList, ArrayList atList, ArrayList orderByList)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to generate the query for the package filter.");
		}

		if (filter.getType() != FilterType.PACKAGE) {
			// trace method exit
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, METHODNAME,
								"Failed to generate the query for the package filter "
										+ "because the filter is not a package filter.");
			}

			return "";
		}

		if (objAndCostList == null)
			objAndCostList = new ArrayList();

		if (atList == null)
			atList = new ArrayList();

		if (orderByList == null)
			orderByList = new ArrayList();

		boolean isv8cm = isV8CM(connection);

		String query = "";
		int validValue = 0;
		String valueString = "";
		List condList = filter.getConditions();
		int condLength = condList.size();

		String tableName = "SYSIBM.SYSPACKAGE";
		String tableNameStmt = "SYSIBM.SYSPACKSTMT";
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String colName = cond.getLhs();
			String operatorItem = cond.getOp();

			String lhs = "";
			if (colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BNAME")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BQUALIFIER")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BTYPE")
					|| colName.equalsIgnoreCase("MEETALLDEP")
					|| colName.equalsIgnoreCase("MEETALLANDDEP")) {
				continue;
			} else if (operatorItem.equalsIgnoreCase("ASC")
					|| operatorItem.equalsIgnoreCase("DESC")) {
				String orderByColumn = cond.getRhs();
				Condition orderByCond = new Condition(cond.getLhs(),
						cond.getOp(), orderByColumn);
				orderByList.add(orderByCond);
			}

			if (colName.startsWith(tableName)
					|| colName.startsWith(tableNameStmt)) {
				lhs = colName;
			} else if (colName.equalsIgnoreCase("PROCMS")
					|| colName.equalsIgnoreCase("PROCSU")
					|| colName.equalsIgnoreCase("TNAME")
					|| colName.equalsIgnoreCase("CREATOR")
					|| colName.equalsIgnoreCase("ACCESSNAME")
					|| colName.equalsIgnoreCase("ACCESSCREATOR")
					|| colName.equalsIgnoreCase("MEETALL")) {
				objAndCostList.add(cond);
				continue;
			} else if (colName.equalsIgnoreCase("SORTS")
					|| colName.equalsIgnoreCase("RSCAN")
					|| colName.equalsIgnoreCase("LPREFETCH")
					|| colName.equalsIgnoreCase("SPREFETCH")
					|| colName.equalsIgnoreCase("CPPARALLELISM")
					|| colName.equalsIgnoreCase("IOPARALLELISM")
					|| colName.equalsIgnoreCase("SQPARALLELISM")
					|| colName.equalsIgnoreCase("RUNTIMEPARLL")
					|| colName.equalsIgnoreCase("NONMATCHINDEX")
					|| colName.equalsIgnoreCase("MATCHINDEX")
					|| colName.equalsIgnoreCase("NONINDEXONLY")
					|| colName.equalsIgnoreCase("MULTIPLEINDEX")
					|| colName.equalsIgnoreCase("LISTINDEX")
					|| colName.equalsIgnoreCase("ONEFETCHINDEX")
					|| colName.equalsIgnoreCase("INDEXONLY")
					|| colName.equalsIgnoreCase("MSJ")
					|| colName.equalsIgnoreCase("NLJ")
					|| colName.equalsIgnoreCase("HBJ")
					|| colName.equalsIgnoreCase("FULLOUTER")
					|| colName.equalsIgnoreCase("LEFTOUTER")
					|| colName.equalsIgnoreCase("STARJOIN")
					|| colName.equalsIgnoreCase("INNERJOIN")) {
				atList.add(cond);
				continue;
			}

			if (lhs == null || lhs.length() == 0)
				continue;
			
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC"))
				continue;


			valueString = cond.getRhs();

			String columnType = null;
			if ("SYSIBM.SYSPACKAGE.VERSION".equalsIgnoreCase(lhs)) {
				columnType = "CHAR_DATA";
			} else
				columnType = getColumnDataType(filter.getType(), cond.getLhs());

			if (valueString == null)
				valueString = "";

			// a version of "-1" selects the most recently bound package
			if ("SYSIBM.SYSPACKAGE.VERSION".equalsIgnoreCase(lhs)
					&& "-1".equals(valueString)) {
				validValue++;

				if (validValue == 1) {
					query = "( C.BINDTIME = (SELECT MAX(SP.BINDTIME)    "
							+ "\t\t\t        FROM SYSIBM.SYSPACKAGE SP    "
							+ "\t\t\t        WHERE SP.LOCATION = ''  "
							+ "\t\t\t       \t\t\t AND SP.LOCATION = C.LOCATION   "
							+ "\t\t\t      \t\t AND SP.NAME=C.NAME    "
							+ "\t\t\t       \t\t AND SP.COLLID = C.COLLID)  ";
				} else {
					query = query
							+ " "
							+ "AND"
							+ " "
							+ " C.BINDTIME = (SELECT MAX(SP.BINDTIME)    "
							+ "\t\t\t        FROM SYSIBM.SYSPACKAGE SP    "
							+ "\t\t\t        WHERE SP.LOCATION = ''  "
							+ "\t\t\t       \t\t\t AND SP.LOCATION = C.LOCATION   "
							+ "\t\t\t      \t\t AND SP.NAME=C.NAME    "
							+ "\t\t\t       \t\t AND SP.COLLID = C.COLLID) ";
				}
			} else {
				if (valueString.length() > 0) {
					validValue++;

					String value;
					if (validValue == 1) {
						query = query + "(" + lhs + " ";
					} else {
						query = query + " " + "AND" + " ";
						query = query + lhs + " ";
					}
					query = query + operatorItem + " ";

					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString,
								",");
						query = query + "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();

							if (columnType.equalsIgnoreCase("CHAR_DATA")
									|| columnType.equalsIgnoreCase("DATE")
									|| columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP")
									|| columnType.equalsIgnoreCase("LOB_DATA")) {
								if (isv8cm
										&& columnType
												.equalsIgnoreCase("TIMESTAMP")) {
									query = query
											+ "'"
											+ escapeLiteral(formatTimestampToV8CM(token))
											+ "'";
								} else {
									query = query + "'" + escapeLiteral(token) + "'";
								}
							} else {
								lhs = cond.getLhs();
								value = token;
								query = query + value;
							}

							if (st.hasMoreTokens())
								query = query + ", ";
						}
						query = query + ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA")
								|| columnType.equalsIgnoreCase("DATE")
								|| columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP")
								|| columnType.equalsIgnoreCase("LOB_DATA")) {
							if (isv8cm
									&& columnType.equalsIgnoreCase("TIMESTAMP")) {
								query = query + "'"
										+ escapeLiteral(formatTimestampToV8CM(valueString))
										+ "'";
							} else {
								query = query + "'" + escapeLiteral(valueString) + "'";
							}
						} else {
							lhs = cond.getLhs();
							value = valueString;
							query = query + value;
						}
					}
				}
			}
		}

		if (validValue > 0)
			query = query + ") ";

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst
					.exitTraceOnly(className, METHODNAME,
							"Succeeded to generate the query for the package filter.");
		}

		return query;
	}

	/**
	 * Generate the query predicate for the filter type PLAN.
	 * 
	 * @param connection
	 *            the connection
	 * @param filter
	 *            the filter
	 * @param objAndCostList
	 *            the obj and cost list
	 * @param atList
	 *            the at list
	 * @param orderByList
	 *            the order by list
	 * @return the string
	 * @throws OSCSQLException
	 */
	private static String generateQueryPredicatePlan(Connection connection,
			Filter filter, ArrayList objAndCostList, ArrayList atList,
			ArrayList orderByList) throws OSCSQLException {

		final String METHODNAME = "String generateQueryPredicatePlan(Connection connection, Filter filter, ArrayList objAndCostList, ArrayList atList, ArrayList orderByList)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to generate the query for the plan filter.");
		}

		if (filter.getType() != FilterType.PLAN) {
			// trace method exit
			if (InputConst.isTraceEnabled()) {
				InputConst
						.exitTraceOnly(className, METHODNAME,
								"Failed to generate the query for the package filter "
										+ "because the filter is not a package filter.");
			}

			return "";
		}

		if (objAndCostList == null)
			objAndCostList = new ArrayList();

		if (atList == null)
			atList = new ArrayList();

		if (orderByList == null)
			orderByList = new ArrayList();

		boolean isv8cm = isV8CM(connection);

		String query = "";
		int validValue = 0;
		String valueString = "";
		List condList = filter.getConditions();
		int condLength = condList.size();

		String tableName = "SYSIBM.SYSPLAN";
		String tableNameStmt = "SYSIBM.SYSSTMT";
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String colName = cond.getLhs();
			String operatorItem = cond.getOp();


			String lhs = "";
			if (colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BNAME")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BCREATOR")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BTYPE")
					|| colName.equalsIgnoreCase("MEETALLDEP")
					|| colName.equalsIgnoreCase("MEETALLANDDEP")) {
				continue;
			} else if (operatorItem.equalsIgnoreCase("ASC")
					|| operatorItem.equalsIgnoreCase("DESC")) {
				String orderByColumn = cond.getRhs();
				Condition orderByCond = new Condition(cond.getLhs(),
						cond.getOp(), orderByColumn);
				orderByList.add(orderByCond);
			}

			if (colName.startsWith(tableName)
					|| colName.startsWith(tableNameStmt)) {
				lhs = colName;
			} else if (colName.equalsIgnoreCase("PROCMS")
					|| colName.equalsIgnoreCase("PROCSU")
					|| colName.equalsIgnoreCase("TNAME")
					|| colName.equalsIgnoreCase("CREATOR")
					|| colName.equalsIgnoreCase("ACCESSNAME")
					|| colName.equalsIgnoreCase("ACCESSCREATOR")
					|| colName.equalsIgnoreCase("MEETALL")) {
				objAndCostList.add(cond);
				continue;
			} else if (colName.equalsIgnoreCase("SORTS")
					|| colName.equalsIgnoreCase("RSCAN")
					|| colName.equalsIgnoreCase("LPREFETCH")
					|| colName.equalsIgnoreCase("SPREFETCH")
					|| colName.equalsIgnoreCase("CPPARALLELISM")
					|| colName.equalsIgnoreCase("IOPARALLELISM")
					|| colName.equalsIgnoreCase("SQPARALLELISM")
					|| colName.equalsIgnoreCase("RUNTIMEPARLL")
					|| colName.equalsIgnoreCase("NONMATCHINDEX")
					|| colName.equalsIgnoreCase("MATCHINDEX")
					|| colName.equalsIgnoreCase("NONINDEXONLY")
					|| colName.equalsIgnoreCase("MULTIPLEINDEX")
					|| colName.equalsIgnoreCase("LISTINDEX")
					|| colName.equalsIgnoreCase("ONEFETCHINDEX")
					|| colName.equalsIgnoreCase("INDEXONLY")
					|| colName.equalsIgnoreCase("MSJ")
					|| colName.equalsIgnoreCase("NLJ")
					|| colName.equalsIgnoreCase("HBJ")
					|| colName.equalsIgnoreCase("FULLOUTER")
					|| colName.equalsIgnoreCase("LEFTOUTER")
					|| colName.equalsIgnoreCase("STARJOIN")
					|| colName.equalsIgnoreCase("INNERJOIN")) {
				atList.add(cond);
				continue;
			}

			if (lhs == null || lhs.length() == 0)
				continue;

			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC"))
				continue;


			valueString = cond.getRhs();

			String columnType = getColumnDataType(filter.getType(), cond
					.getLhs());

			if (valueString == null)
				valueString = "";

			if (valueString.length() > 0) {
				validValue++;

				String value;
				if (validValue == 1) {
					query = query + "(" + lhs + " ";
				} else {
					query = query + " " + "AND" + " ";
					query = query + lhs + " ";
				}
				query = query + operatorItem + " ";
				if (operatorItem.equalsIgnoreCase("IN")) {
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query = query + "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token != null)
							token = token.trim();

						if (columnType.equalsIgnoreCase("CHAR_DATA")
								|| columnType.equalsIgnoreCase("DATE")
								|| columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP")
								|| columnType.equalsIgnoreCase("LOB_DATA")) {
							if (isv8cm
									&& columnType.equalsIgnoreCase("TIMESTAMP")) {
								query = query + "'"
										+ escapeLiteral(formatTimestampToV8CM(token)) + "'";
							} else {
								query = query + "'" + escapeLiteral(token) + "'";
							}
						} else {
							lhs = cond.getLhs();
							value = token;
							query = query + value;
						}

						if (st.hasMoreTokens())
							query = query + ", ";
					}
					query = query + ")";
				} else {
					if (columnType.equalsIgnoreCase("CHAR_DATA")
							|| columnType.equalsIgnoreCase("DATE")
							|| columnType.equalsIgnoreCase("TIME")
							|| columnType.equalsIgnoreCase("TIMESTAMP")
							|| columnType.equalsIgnoreCase("LOB_DATA")) {
						if (isv8cm
								&& columnType.equalsIgnoreCase("TIMESTAMP")) {
							query = query + "'"
									+ escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
						} else {
							query = query + "'" + escapeLiteral(valueString) + "'";
						}
					} else {
						lhs = cond.getLhs();
						value = valueString;
						query = query + value;
					}
				}
			}
		}

		if (validValue > 0)
			query = query + ") ";

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, METHODNAME,
					"Succeeded to generate the query for the plan filter.");
		}

		return query;
	}

	/**
	 * Generate the order-by clause for all filter types.
	 * 
	 * @param filter
	 *            the filter
	 * 
	 * @return a string of the order-by clause
	 */
	private static String generateOrderByClause(Filter filter) {

		final String METHODNAME = "String generateOrderByClause(Filter filter)";

		// trace method entry
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, METHODNAME,
					"Began to get the order by clause with the filter.");
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.traceOnly(className, METHODNAME, "FilterType: "
					+ filter.getType().toString());
		}

		String clause = "";
		int validValue = 0;
		List condList = filter.getConditions();
		int condLength = condList.size();

		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) condList.get(i);

			String operatorItem = cond.getOp();
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC")) {
				validValue++;
				if (validValue == 1)
					clause = clause + " " + cond.getRhs() + " " + operatorItem;
				else
					clause = clause + "," + cond.getRhs() + " " + operatorItem;
			}

		}

		// trace method exit
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, METHODNAME,
					"Succeeded to get the order by clause with the filter.");
		}

		return clause;
	}

}
