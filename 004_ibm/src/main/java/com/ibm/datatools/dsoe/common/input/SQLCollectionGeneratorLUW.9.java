package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class SQLCollectionGeneratorLUW {
	private static final String className = SQLCollectionGeneratorLUW.class.getName();
	
	
	private static String generateQueryPredicateLuwSQLPROC(Connection connection, Filter filter, ArrayList orderByList)
			throws OSCSQLException {
		String methodName = "generateQueryPredicateLuwSQLPROC(Connection connection, Filter filter, ArrayList orderByList)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Begin to generate the query for the LUW SQL SP filter.");
		}

		String query = "";
		int isFirst = 0;
		String valueString = "";

		List condList = filter.getConditions();
		int condLength = condList.size();
		String tableNamePkg = "SYSCAT.PACKAGES.";

		String tableNameRoutine = "SYSCAT.ROUTINES.";
		List argValueList = new ArrayList();

		for (int i = 0; i < condLength; i++) {
		
			Condition cond = (Condition) condList.get(i);
			String colName = cond.getLhs();
			String operatorItem = cond.getOp();
			String lhs = "";
			if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC")) {
				orderByList.add(cond);
			} else { // normal columns
				
				if (colName.startsWith(tableNamePkg)) {
					String colNameNoPrefix = colName.substring(tableNamePkg.length());

					// the lastused column exists since luw 9.7
					if ("LASTUSED".equalsIgnoreCase(colNameNoPrefix)
							&& DBUtil.isLessThanDB2LUWVersion(connection, DB2LUWVersion.V9_7)) {
						continue;
					}

					lhs = "PKG." + colNameNoPrefix;
				} else if (colName.startsWith(tableNameRoutine)) {
					lhs = "PROC." + colName.substring(tableNameRoutine.length());				
				} 

				if (lhs != null && lhs.length() != 0) {
					valueString = cond.getRhs();
					String columnType = getColumnDataType(filter.getType(), cond.getLhs());
					if (valueString == null)
						valueString = "";
					if (valueString.length() > 0) {
						isFirst++;
						if (isFirst == 1) {
							query = "(" + lhs + " ";
						} else {
							query += " AND ";
							query += lhs + " ";
						}
						query += operatorItem + " ";
						if (operatorItem.equalsIgnoreCase("IN")) {
							//treat the cases like IN s,b
							String parsedValueString = preTreatInOperatorList(valueString);
							StringTokenizer st = new StringTokenizer(parsedValueString, ",");
							String value = "";
							query += "(";							
							while (st.hasMoreTokens()) {
								String tempToken = st.nextToken();
								if (tempToken != null) {
									tempToken = tempToken.trim();
								}
								tempToken = tempToken.replaceAll("@", ",");
								if (columnType.equalsIgnoreCase("CHAR_DATA")
										|| columnType.equalsIgnoreCase("DATE")
										|| columnType.equalsIgnoreCase("TIME")
										|| columnType.equalsIgnoreCase("TIMESTAMP")
										|| columnType.equalsIgnoreCase("LOB_DATA")) {
									query += "'" + DSOECommonUtil.getProcessedValue(tempToken) + "'";
									
								} else {
									value = tempToken;
									query += value;
								}
								if (st.hasMoreTokens())
									query += ", ";
							}
							query += ")";
						} else {
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
									|| columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP")
									|| columnType.equalsIgnoreCase("LOB_DATA")) {
								query += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
							} else {
								String value = valueString;
								query += value;
							}
						}
					}

				}
			}
		}
		
		if (isFirst > 0) {
			query += ") ";
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Succeeded to generate the query for the LUW SQL SP filter.");
		}
		return query;
	}

	private static String generateQueryPredicateLuwPkg(Connection connection, Filter filter, ArrayList orderByList)
			throws OSCSQLException {
		String methodName = "generateQueryPredicateLuwPkg(Connection connection, Filter filter, ArrayList orderByList)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Begin to generate the query for the LUW package filter.");
		}

		String query = "";
		int isFirst = 0;
		String valueString = "";

		List condList = filter.getConditions();
		int condLength = condList.size();
		String tableNamePkg = "SYSCAT.PACKAGES.";
		String tableNameStmt = "SYSCAT.STATEMENTS.";

		ArrayList<Condition> depFilter = new ArrayList<Condition>();
		boolean luwpkgor = false;
		for (int i = 0; i < condLength; i++) {
		

			Condition cond = (Condition) condList.get(i);
			String colName = cond.getLhs();
			String operatorItem = cond.getOp();
			String lhs = "";
			if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC")) {
				orderByList.add(cond);
			} else { // normal columns
				if ("LUWPKGOR".equalsIgnoreCase(colName)) {
					luwpkgor = true;
				} else if ("LUWPKGAND".equalsIgnoreCase(colName)) {
					luwpkgor = false;
				} else if (colName.startsWith("SYSCAT.PACKAGEDEP.BTYPE") || colName.startsWith("SYSCAT.PACKAGEDEP.BSCHEMA") 
						|| colName.startsWith("SYSCAT.PACKAGEDEP.BNAME")) {			
					depFilter.add(cond);
				} else {
					if (colName.startsWith(tableNamePkg)) {
						String colNameNoPrefix = colName.substring(tableNamePkg.length());

						// the lastused column exists since luw 9.7
						if ("LASTUSED".equalsIgnoreCase(colNameNoPrefix)
								&& DBUtil.isLessThanDB2LUWVersion(connection, DB2LUWVersion.V9_7)) {
							continue;
						}

						lhs = "P." + colNameNoPrefix;
					} else if (colName.startsWith(tableNameStmt)) {
						lhs = "S." + colName.substring(tableNameStmt.length());
					}

					if (lhs != null && lhs.length() != 0) {
						valueString = cond.getRhs();
						String columnType = getColumnDataType(filter.getType(), cond.getLhs());
						if (valueString == null)
							valueString = "";
						if (valueString.length() > 0) {
							isFirst++;
							if (isFirst == 1) {
								query = "(" + lhs + " ";
							} else {
								query += " AND ";
								query += lhs + " ";
							}
							query += operatorItem + " ";
							if (operatorItem.equalsIgnoreCase("IN")) {
								//treat the cases like IN s,b
								String parsedValueString = preTreatInOperatorList(valueString);
								StringTokenizer st = new StringTokenizer(parsedValueString, ",");
								String value = "";
								query += "(";							
								while (st.hasMoreTokens()) {
									String tempToken = st.nextToken();
									if (tempToken != null) {
										tempToken = tempToken.trim();
									}
									tempToken = tempToken.replaceAll("@", ",");
									if (columnType.equalsIgnoreCase("CHAR_DATA")
											|| columnType.equalsIgnoreCase("DATE")
											|| columnType.equalsIgnoreCase("TIME")
											|| columnType.equalsIgnoreCase("TIMESTAMP")
											|| columnType.equalsIgnoreCase("LOB_DATA")) {
										query += "'" + DSOECommonUtil.getProcessedValue(tempToken) + "'";
									} else {
										value = tempToken;
										query += value;
									}
									if (st.hasMoreTokens())
										query += ", ";
								}
								query += ")";
							} else {
								if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
										|| columnType.equalsIgnoreCase("TIME")
										|| columnType.equalsIgnoreCase("TIMESTAMP")
										|| columnType.equalsIgnoreCase("LOB_DATA")) {
									query += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
								} else {
									String value = valueString;
									query += value;
								}
							}
						}

					}
				}
			}
		}
		
		if (isFirst > 0) {
			query = "AND (" + query;
			query += ") ";
		}
		query += generatePckgDepPredicates(depFilter, luwpkgor, isFirst);
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName,
					"Succeeded to generate the query for the LUW package filter.");
		}
		return query;
	}
	

	
	private static String generatePckgDepPredicates(ArrayList<Condition> depFilter, boolean luwpkgor, int isFirst) {
		
    	String query = "";
    	if (!depFilter.isEmpty()) {
    		
    		if (luwpkgor) {
    			query += " OR ";
    		} else {
    			query += " AND ";
    		}
    		
    		if (isFirst == 0) {
    			query += "(";
    		}
    		
		
    		query += "(P.PKGSCHEMA, P.PKGNAME, P.PKGVERSION) " + " IN (SELECT D.PKGSCHEMA, D.PKGNAME, D.PKGVERSION "
    				+ " FROM SYSCAT.PACKAGEDEP D, SYSCAT.PACKAGES PP "
    				+ " WHERE PP.PKGSCHEMA = D.PKGSCHEMA AND PP.PKGNAME= D.PKGNAME "
    				+ " AND PP.PKGVERSION = D.PKGVERSION AND PP.UNIQUE_ID = D.UNIQUE_ID AND ";
			query += "(";
			
			
			HashMap<Integer, String> preds = new HashMap<Integer, String>();
			
			for (int i = 0; i < depFilter.size(); i++) {
				Condition condition = depFilter.get(i);
				String lhs = condition.getLhs();
				if (lhs.startsWith("SYSCAT.PACKAGEDEP.")) {
					String column = lhs.substring("SYSCAT.PACKAGEDEP.".length());
					int pos = column.indexOf("_");
					if (pos != -1) {
						int key = Integer.parseInt(column.substring(pos +1));
						column = column.substring(0, pos);
						
						String pred = preds.get(key);
						if (pred == null) {
							pred = "(D." + column + condition.getOp() + "'" + DSOECommonUtil.getProcessedValue(condition.getRhs()) + "'";
						} else {
							pred += " AND D." + column + condition.getOp() + "'" + DSOECommonUtil.getProcessedValue(condition.getRhs()) + "'";
						}
						preds.put(key, pred);
					}				
				}
			}
			
			Iterator<Integer> iter = preds.keySet().iterator();
			int index = 0;
			String pkgDepPredicate = "";
			while (iter.hasNext()) {
				String pred = preds.get(iter.next());
				if (index > 0) {
					pkgDepPredicate += (" OR ");
				}
				pkgDepPredicate += pred;
				pkgDepPredicate += ")";
				index++;
			}			
			query += pkgDepPredicate;
			
			query += ")";
			query += ")";

    	}
    		
		if (isFirst > 0 || !depFilter.isEmpty()) {
			query += ")";
		}
		
		return query;
	}
	static private String generateQueryPredicateLUWExplainTable(Connection con, Filter filter, ArrayList orderList) {
		String predicateClause = "";
		List<Condition> conditions = filter.getConditions();
		int valCount = 0;
		for (Condition condition : conditions) {
			String lhs = condition.getLhs();

			if (lhs.equalsIgnoreCase("EXPLAIN_TABLE_SCHEMA")) {
				continue;
			}
			
			String op = condition.getOp();
			String valueString = condition.getRhs();
			if (((lhs.contains("SOURCE_SCHEMA") || lhs.contains("SOURCE_NAME"))) && op.equals("=") && (valueString != null)
					&& (valueString.length() < 8)) {
				int padLength = 8 - valueString.length();
				for (int i = 0; i < padLength; i++) {
					valueString += ' ';
				}
			}

			String rhs = "";
			String columnType = "";

			if (op.equalsIgnoreCase("ASC") || op.equalsIgnoreCase("DESC")) {
				orderList.add(condition);
				if (condition.getRhs().contains("TOTAL_COST")) {
					condition.setRhs("STMT." + condition.getRhs());
				} else {
					condition.setRhs("EV." + condition.getRhs());
				}

				condition.setRhs(condition.getRhs().replace("PACKAGE_SCHEMA", "SOURCE_SCHEMA"));
				condition.setRhs(condition.getRhs().replace("PACKAGE_NAME", "SOURCE_NAME"));
				condition.setRhs(condition.getRhs().replace("PACKAGE_VERSION", "SOURCE_VERSION"));
				condition.setRhs(condition.getRhs().replace("STATEMENT_NUMBER", "STMTNO"));
				condition.setRhs(condition.getRhs().replace("SECTION_NUMBER", "SECTNO"));

				continue;
			}

			columnType = getColumnDataType(FilterType.LUWEXPLAINTABLE, lhs);
			if (op.equalsIgnoreCase("IN")) {
				// treat the cases like IN s,b
				String parsedValueString = preTreatInOperatorList(valueString);
				StringTokenizer st = new StringTokenizer(parsedValueString, ",");
				String value = "";
				rhs += "(";
				while (st.hasMoreTokens()) {
					String tempToken = st.nextToken();
					if (tempToken != null) {
						tempToken = tempToken.trim();
					}
					tempToken = tempToken.replaceAll("@", ",");
					if (tempToken != null && tempToken.length() < 8) {
						int padLength = 8 - tempToken.length();
						for (int i = 0; i < padLength; i++) {
							tempToken += ' ';
						}
					}
					if (columnType.equalsIgnoreCase("NAME") || columnType.equalsIgnoreCase("DATE")
							|| columnType.equalsIgnoreCase("TIME") || columnType.equalsIgnoreCase("TIMESTAMP")
							|| columnType.equalsIgnoreCase("LOB_DATA")) {
						rhs += "'" + DSOECommonUtil.getProcessedValue(tempToken) + "'";

					} else {
						value = tempToken;
						rhs += value;
					}
					if (st.hasMoreTokens()) {
						rhs += ", ";
					}
				}
				rhs += ")";
			} else {
				if (columnType.equalsIgnoreCase("NAME") || columnType.equalsIgnoreCase("DATE")
						|| columnType.equalsIgnoreCase("TIME") || columnType.equalsIgnoreCase("TIMESTAMP")
						|| columnType.equalsIgnoreCase("LOB_DATA")) {
					rhs += "'" + DSOECommonUtil.getProcessedValue(valueString) + "'";
				} else {
					String value = valueString;
					rhs += value;
				}
			}

			lhs = lhs.replace("EXPLAIN_STATEMENT", "STMT");
			lhs = lhs.replace("EXPLAIN_INSTANCE", "EV");

			if (lhs.equalsIgnoreCase("ORIGINAL_SOURCE_SCHEMA")) {
				lhs = "OBJSCHEMA";
			}
			if (lhs.equalsIgnoreCase("ORIGINAL_SOURCE")) {
				lhs = "OBJNAME";
			}
			if (lhs.equalsIgnoreCase("ORIGINAL_SOURCE_TYPE")) {
				lhs = "TYPE";
			}

			if (valCount == 0) {
				predicateClause = lhs + " " + op + " " + rhs + " ";
				valCount++;
			} else {
				predicateClause += " AND " + lhs + " " + op + " " + rhs + " ";
			}
		}
		return predicateClause;
	}

	
	private static String getQualifierForEventMonitorCondition(String condition) {
		condition = condition.trim();

		if (condition.equalsIgnoreCase("TIME_STARTED") || condition.equalsIgnoreCase("TIME_COMPLETED")
				|| condition.equalsIgnoreCase("QUERY_COST_ESTIMATE") || condition.equalsIgnoreCase("PREP_TIME")
				|| condition.equalsIgnoreCase("ACT_EXEC_TIME") || condition.equalsIgnoreCase("TOTAL_ACT_TIME")
				|| condition.equalsIgnoreCase("TOTAL_CPU_TIME") || condition.equalsIgnoreCase("POOL_READ_TIME")
				|| condition.equalsIgnoreCase("POOL_WRITE_TIME") || condition.equalsIgnoreCase("DIRECT_READ_TIME")
				|| condition.equalsIgnoreCase("DIRECT_WRITE_TIME") || condition.equalsIgnoreCase("LOCK_WAIT_TIME")
				|| condition.equalsIgnoreCase("TOTAL_SECTION_SORT_TIME")
				|| condition.equalsIgnoreCase("TOTAL_SECTION_SORT_PROC_TIME")
				|| condition.equalsIgnoreCase("TOTAL_SECTION_SORTS") || condition.equalsIgnoreCase("ROWS_MODIFIED")
				|| condition.equalsIgnoreCase("ROWS_READ") || condition.equalsIgnoreCase("ROWS_RETURNED")
				|| condition.equalsIgnoreCase("TOTAL_SORTS") || condition.equalsIgnoreCase("TOTAL_ROUTINE_TIME")
				|| condition.equalsIgnoreCase("TOTAL_ROUTINE_INVOCATIONS")
				|| condition.equalsIgnoreCase("COORD_STMT_EXEC_TIME")
				|| condition.equalsIgnoreCase("STMT_EXEC_TIME")) {
				return "MS";
		} else if (condition.equalsIgnoreCase("ADDRESS") || condition.equalsIgnoreCase("APPL_NAME")
				|| condition.equalsIgnoreCase("SESSION_AUTH_ID") || condition.equalsIgnoreCase("TPMON_ACC_STR")
				|| condition.equalsIgnoreCase("TPMON_CLIENT_APP") || condition.equalsIgnoreCase("TPMON_CLIENT_USERID")
				|| condition.equalsIgnoreCase("TPMON_CLIENT_WKSTN") || condition.equalsIgnoreCase("ACTIVITY_TYPE")) {
			return "ACT";
		} else if (condition.equalsIgnoreCase("CREATOR") || condition.equalsIgnoreCase("PACKAGE_NAME")
				|| condition.equalsIgnoreCase("PACKAGE_VERSION_ID") || condition.equalsIgnoreCase("SECTION_NUMBER")
				|| condition.equalsIgnoreCase("STMT_QUERY_ID") || condition.equalsIgnoreCase("STMT_TYPE")) {
			return "STMT";
		} else if (condition.equalsIgnoreCase("WORKLOADNAME")) {
			return "WL";
		} else {
			return "";
		}
	}
	

}
