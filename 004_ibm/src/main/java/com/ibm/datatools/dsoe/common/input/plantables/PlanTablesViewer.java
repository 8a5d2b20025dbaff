package com.ibm.datatools.dsoe.common.input.plantables;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 *         Provides a viewer to many an explained SQLs. Each record in result will be a
 *         HashMap(column_name, column_value).
 * 
 *         If the value of the column is empty in database, it shall be "" in this viewer.
 * 
 */
public class PlanTablesViewer {

	// predefined filter elements.
	private static volatile boolean initialized = false;

	private static List planTbConditions;

	private static List stmtTbConditions;

	private static List funcTbConditions;

	/**
	 * initialize the predefined filter elements.
	 */
	private static synchronized void initialize() {
		// The check and set are synchronized, so only the first call builds the lists.
		if (!initialized) {
			planTbConditions = new ArrayList(10);
			stmtTbConditions = new ArrayList(10);
			funcTbConditions = new ArrayList(10);

			// initialize the plan table.
			PlanTableFilterElement cond = new PlanTableFilterElement("Statement Number", "QUERYNO",
					ParaType.INTEGER);
			planTbConditions.add(cond);

			cond = new PlanTableFilterElement("Collection ID", "COLLID", ParaType.VARCHAR);
			planTbConditions.add(cond);

			cond = new PlanTableFilterElement("Plan Name", "APPLNAME", ParaType.CHAR);
			planTbConditions.add(cond);

			cond = new PlanTableFilterElement("Program Name", "PROGNAME", ParaType.VARCHAR);
			planTbConditions.add(cond);

			cond = new PlanTableFilterElement("Version", "VERSION", ParaType.VARCHAR);
			planTbConditions.add(cond);

			cond = new PlanTableFilterElement("Bind time", "BIND_TIME", ParaType.TIMESTAMP);
			planTbConditions.add(cond);

			// initialize the statment table.
			cond = new PlanTableFilterElement("Statement Number", "QUERYNO", ParaType.INTEGER);
			stmtTbConditions.add(cond);

			cond = new PlanTableFilterElement("Cost in Millisecond", "PROCMS", ParaType.INTEGER);
			stmtTbConditions.add(cond);

			cond = new PlanTableFilterElement("Cost in Service Units", "PROCSU", ParaType.INTEGER);
			stmtTbConditions.add(cond);

			cond = new PlanTableFilterElement("Plan Name", "APPLNAME", ParaType.CHAR);
			stmtTbConditions.add(cond);

			cond = new PlanTableFilterElement("Program Name", "PROGNAME", ParaType.VARCHAR);
			stmtTbConditions.add(cond);

			cond = new PlanTableFilterElement("Collection ID", "COLLID", ParaType.VARCHAR);
			stmtTbConditions.add(cond);

			cond = new PlanTableFilterElement("Explain Time", "EXPLAIN_TIME", ParaType.TIMESTAMP);
			stmtTbConditions.add(cond);

			// initialize the function table
			cond = new PlanTableFilterElement("Statement Number", "QUERYNO", ParaType.INTEGER);
			funcTbConditions.add(cond);

			cond = new PlanTableFilterElement("Function Name", "FUNCTION_NAME", ParaType.VARCHAR);
			funcTbConditions.add(cond);

			cond = new PlanTableFilterElement("Schema Name", "SCHEMA_NAME", ParaType.VARCHAR);
			funcTbConditions.add(cond);

			cond = new PlanTableFilterElement("Plan Name", "APPLNAME", ParaType.CHAR);
			funcTbConditions.add(cond);

			cond = new PlanTableFilterElement("Program Name", "PROGNAME", ParaType.VARCHAR);
			funcTbConditions.add(cond);

			cond = new PlanTableFilterElement("Collection ID", "COLLID", ParaType.VARCHAR);
			funcTbConditions.add(cond);

			cond = new PlanTableFilterElement("Explain Time", "EXPLAIN_TIME", ParaType.TIMESTAMP);
			funcTbConditions.add(cond);

			// Set only after all three lists are filled, so a later call never sees partly built
			// lists.
			initialized = true;
		}
	}

	/**
	 * To get the valid filters based on the input table type
	 * 
	 * @param tableType
	 *            0 for the plan table, 1 for the statement table, 2 for the function table
	 * @return a copy of the filter elements of the table type
	 */
	public static List listFilter(int tableType) {
		// make sure table has been initialized
		if (!initialized) {
			initialize();
		}

		List template = null;
		// Any type other than 0, 1 or 2 leaves template null, and template.size() below then
		// throws a NullPointerException.
		switch (tableType) {
		case 0:
			template = planTbConditions;
			break;
		case 1:
			template = stmtTbConditions;
			break;
		case 2:
			template = funcTbConditions;
			break;
		default:
		}

		// make a copy of conditions
		List retList = new ArrayList(template.size());
		// Fresh elements are returned so that callers can set operators and values without
		// changing the shared templates.
		Iterator itr = template.iterator();
		while (itr.hasNext()) {
			PlanTableFilterElement curEle = (PlanTableFilterElement) itr.next();
			PlanTableFilterElement newEle = new PlanTableFilterElement(curEle.getName(),
					curEle.getColName(), curEle.getDataType());
			retList.add(newEle);
		}

		return retList;
	}

	/**
	 * get the list of records in plan table
	 * 
	 * @param con
	 * @return a list of <code>HashMap<Column_Name,Column_value></code>
	 */
	public static List getRecords(Connection con, String qualifier, List condList, int tableType)
			throws ConnectionFailException, OSCSQLException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

		// build sql statment
		ArrayList paraTypeList = new ArrayList();
		ArrayList paraValueList = new ArrayList();
		// generateQuery fills the type and value lists in the same order as the ? markers in the
		// query, and that order must be kept when binding.
		String query = generateQuery(condList, qualifier, tableType, paraTypeList, paraValueList);
		ParaType[] paraTypes = (ParaType[]) paraTypeList.toArray(new ParaType[paraTypeList.size()]);
		Object[] paraValue = paraValueList.toArray(new Object[paraValueList.size()]);
		// execute
		ResultSet rs = null;
		List records = new ArrayList();
		try {
			sqlExecutor.setSQLStatement(query);
			rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paraValue);
			ResultSetMetaData rsmd = rs.getMetaData();
			String[] colNames = new String[rsmd.getColumnCount()];
			for (int i = 0; i < colNames.length; i++) {
				colNames[i] = rsmd.getColumnName(i + 1);
			}
			// put the value to hashmap
			HashMap curRecord = null;
			Object[] row = null;
			while (rs.next()) {
				curRecord = new HashMap();
				row = new Object[rsmd.getColumnCount()];
				for (int j = 0; j < row.length; j++) {
					// null values are stored as empty strings
					if ((rs.getObject(j + 1) != null)) {
						row[j] = rs.getObject(j + 1);
					} else {
						row[j] = "";
					}
					// Keys are the driver's column names; if two columns share a name, the later
					// column overwrites the earlier one in the map.
					curRecord.put(colNames[j], row[j]);
				}

				// after get all column name and value, put the<key, value> to records
				records.add(curRecord);
			}
			return records;
		} catch (ConnectionFailException ce) {
			throw ce;
		} catch (OSCSQLException oscSqlE) {
			throw oscSqlE;
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		} finally {
			// The executor is released on every path, including after a successful return.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * get the SQL object in the pass in hashmap
	 * 
	 * @param con
	 * @param planTableAttribues
	 * @return the SQL instance or null
	 */
	public static SQL getSQL(Connection con, HashMap planTableAttribues) {

		SQL retSql = null;
		if (planTableAttribues == null) {
			return null;
		}

		// get the pkey for packages or plans
		int queryNo = -1;
		String collId = null;
		String applName = null;
		String progName = null;
		String version = null;
		Timestamp explainTime = null;
		Object value = planTableAttribues.get("QUERYNO");
		if (value == null) {
			return null;
		} else {
			// QUERYNO must hold an Integer, or a ClassCastException is thrown.
			queryNo = ((Integer) value).intValue();
		}

		value = planTableAttribues.get("COLLID");
		if (value != null) {
			collId = value.toString();
			// A blank or all-space COLLID, APPLNAME or PROGNAME counts as absent, which decides
			// the PACKAGE or PLAN choice below.
			if (collId.trim().length() == 0) {
				collId = null;
			}
		}

		value = planTableAttribues.get("APPLNAME");
		if (value != null) {
			applName = value.toString();
			if (applName.trim().length() == 0) {
				applName = null;
			}
		}

		value = planTableAttribues.get("PROGNAME");
		if (value != null) {
			progName = value.toString();
			if (progName.trim().length() == 0) {
				progName = null;
			}
		}

		value = planTableAttribues.get("VERSION");
		if (value != null) {
			version = value.toString().trim();
		}

		value = planTableAttribues.get("BIND_TIME");
		if (value != null) {
			explainTime = (Timestamp) value;
		}

		// EXPLAIN_TIME, when present, overrides BIND_TIME; both must be Timestamps.
		value = planTableAttribues.get("EXPLAIN_TIME");
		if (value != null) {
			explainTime = (Timestamp) value;
		}

		// build the condition list
		FilterType fType = null;
		ArrayList condList = new ArrayList(10);
		// A package key (COLLID with PROGNAME) is tried before a plan key. explainTime must not be
		// null on either branch, or toString throws.
		if (collId != null && progName != null) {
			fType = FilterType.PACKAGE;
			condList.add(new Condition("SYSIBM.SYSPACKAGE.COLLID", "=", collId));
			condList.add(new Condition("SYSIBM.SYSPACKAGE.NAME", "=", progName));
			condList.add(new Condition("SYSIBM.SYSPACKAGE.BINDTIME", "=", explainTime.toString()));
			condList.add(new Condition("SYSIBM.SYSPACKAGE.EXPLAIN", "=", "Y"));
			if (version != null) {
				condList.add(new Condition("SYSIBM.SYSPACKAGE.VERSION", "=", version));
			}

			condList.add(new Condition("SYSIBM.SYSPACKSTMT.QUERYNO", "=", new Integer(queryNo)
					.toString()));
		} else if (applName != null && progName != null) {
			fType = FilterType.PLAN;
			condList.add(new Condition("SYSIBM.SYSPLAN.NAME", "=", applName));
			condList.add(new Condition("SYSIBM.SYSPLAN.BOUNDTS", "=", explainTime.toString()));
			condList.add(new Condition("SYSIBM.SYSPLAN.EXPLAN", "=", "Y"));
			condList.add(new Condition("SYSIBM.SYSSTMT.QUERYNO", "=", new Integer(queryNo)
					.toString()));
		} else {
			return null;
		}

		// get the filter object
		Filter filter;
		try {
			filter = FilterManager.createFilter(fType, condList);

			// get the sql collection
			SQLCollection sqlCol = SQLCollectionGenerator.create(con, filter);

			// pick the matching SQL
			SQL curSQL = null;
			if (sqlCol != null) {
				SQLIterator sqlItr = sqlCol.iterator();
				while (sqlItr.hasNext()) {
					// For packages every match is taken in turn, so the last one wins. Earlier
					// matches are not released.
					if (fType == FilterType.PACKAGE) {
						// keeps the last one returned
						retSql = sqlItr.next();
						continue;
					} else {
						curSQL = sqlItr.next();
						value = curSQL.getAttr("NAME");
						if (value != null) {
							if (value.toString().equalsIgnoreCase(progName)) {
								retSql = curSQL;
								continue;
							}
						}
						// Plan statements whose NAME does not match the program name are released.
						// A matching one is kept, and a later match replaces it without the
						// earlier one being released.
						curSQL.release();
					}
				}
			}
		} catch (FilterCreateFailException e) {
			// ignore
		} catch (ConnectionFailException e) {
			// ignore
		} catch (OSCSQLException e) {
			// ignore
		} catch (StaticSQLExecutorException e) {
			// ignore
		}
		// A null is returned both when no statement matches and when any of the caught failures
		// occurs.
		return retSql;
	}

	/**
	 * 
	 * @param condList
	 *            valid conditions
	 * @param qualifier
	 * @param tableType
	 *            the type of table
	 * @param typeList
	 * @param valueList
	 * @return the corresponding query string
	 */
	private static String generateQuery(List condList, String qualifier, int tableType,
			ArrayList typeList, ArrayList valueList) {
		String query = "";

		// get the table name according to its type
		String tbName = null;
		switch (tableType) {
		case 0:
			tbName = "PLAN_TABLE";
			break;
		case 1:
			tbName = "DSN_STATEMNT_TABLE";
			break;
		case 2:
			tbName = "DSN_FUNCTION_TABLE";
			break;
		default:
			return null;
		}

		// get the full name for plan table.
		String tableName = null;
		if ((qualifier == null) || (qualifier.length() == 0)) {
			tableName = tbName;
		} else {
			// For example, qualifier "ABC" with type 0 gives "ABC.PLAN_TABLE".
			tableName = qualifier + "." + tbName;
		}

		// build query
		query += "SELECT * FROM " + tableName;
		Iterator itr = condList.iterator();
		PlanTableFilterElement curElement = null;
		// Counts the conditions that have values. The first opens "WHERE (", later ones are joined
		// by their connector, and a closing ")" is added only when the count is above zero.
		int validValue = 0; // number of conditions added to the where clause
		while (itr.hasNext()) {
			curElement = (PlanTableFilterElement) itr.next();
			String lhs = curElement.getColName();
			String operatorItem = curElement.getOperator();
			String valueString = curElement.getValue();
			ParaType dType = curElement.getDataType();
			String connector = curElement.getLogicalOperator();
			// A missing connector defaults to AND. A connector on the first kept condition is
			// never used.
			if ((connector == null) || (connector.length() == 0)) {
				connector = " AND ";
			}

			if (valueString == null) {
				valueString = "";
			}
			// skip conditions without a value
			if (valueString.length() > 0) {
				// if it is the first one
				if (++validValue == 1) {
					query += " WHERE (" + lhs + " ";
				} else {
					// it is middle of where clause
					query += " " + connector + " ";
					query += lhs + " ";
				}

				// show the operator
				query += operatorItem + " ";
				// support the multiValue for operator IN
				// using , to delimit the values
				if (operatorItem.equalsIgnoreCase("IN")) {
					// For IN, the value "1,2,3" becomes "( ? ,  ? ,  ? )" with three bound values.
					// Empty tokens are dropped by StringTokenizer.
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query += "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						query += " ? ";
						typeList.add(dType);
						if (dType == ParaType.INTEGER) {
							// A non-numeric INTEGER value throws NumberFormatException, and a
							// badly formatted TIMESTAMP throws IllegalArgumentException. Neither
							// is caught in this class.
							valueList.add(new Integer(token));
						} else if (dType == ParaType.TIMESTAMP) {
							valueList.add(Timestamp.valueOf(token));
						} else {
							valueList.add(token); // we treat char and
							// varchar the same.
						}
						if (st.hasMoreTokens()) {
							query += ", ";
						}
					}
					query += ")";
				} else {
					query += " ? ";
					typeList.add(dType);
					if (dType == ParaType.INTEGER) {
						valueList.add(new Integer(valueString));
					} else if (dType == ParaType.TIMESTAMP) {
						valueList.add(Timestamp.valueOf(valueString));
					} else {
						valueList.add(valueString); // we treat char and
						// varchar the same.
					}
				}
			}
		}

		// it is end of where clause
		if (validValue > 0) {
			query += ")";
		}
		return query;
	}
}
