package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.InputSQLStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class SQLCollectionGenerator {
	private final static String className = SQLCollectionGenerator.class.getName();

	/**
	 * generateOrderByClause
	 * <p>
	 * Generate order by clause for SQL which is from QMF
	 * 
	 * @param conditions
	 * @return String
	 * 
	 */
	static String generateOrderByClause(ArrayList conditions)
	{
		String methodName = "String generateOrderByClause(Filter filter)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to get the order by clause.");
		}
		String clause = "";

		int validValue = 0; /* Number of order by conditions found so far */

		int condLength = conditions.size();
		for (int i = 0; i < condLength; i++) {
			Condition cond = (Condition) conditions.get(i);
			String operatorItem = cond.getOp();
			if (operatorItem.equalsIgnoreCase("DESC")
					|| operatorItem.equalsIgnoreCase("ASC")) {
				validValue += 1;
				if (validValue == 1) // first order by key
				{
					clause += " " + cond.getRhs() + " " + operatorItem;
				} else {
					clause += "," + cond.getRhs() + " " + operatorItem;
				}
			}
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName,
					"Succeeded to get the order by clause with the filter.");
		}

		return clause;

	}
	
	private static String getColumnDataType(FilterType fType, String columnName){
		String columnDataType;
		if (fType == FilterType.CACHE) {
			// firstly try to get column type from map of CACHE
			columnDataType = (String) FilterManager.CACHE_COLUMN_MAP
					.get(columnName);
			if (columnDataType == null) {
				/*
				 * try map of V10NFM if the coulumn type in map of CACHE can
				 * not be found
				 */
				columnDataType = (String) FilterManager.CACHE_COLUMN_MAP_V10NFM
						.get(columnName);
			}
		} else if (fType == FilterType.QMF)
			columnDataType = (String) FilterManager.QMF_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.QMFHPO)
			columnDataType = (String) FilterManager.QMFHPO_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.PLAN)
			columnDataType = (String) FilterManager.PLAN_PACKAGE_MAP
					.get(columnName);
		else if (fType == FilterType.PACKAGE)
			columnDataType = (String) FilterManager.PACKAGE_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.QUERYMONITORSTATICSQL)
			columnDataType = (String) FilterManager.QM_STATIC_SQL_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.QUERYMONITORDYNAMICSQL)
			columnDataType = (String) FilterManager.QM_DYNAMIC_SQL_COLUMN_MAP
					.get(columnName);
		else if (fType == FilterType.APPLSRC)
			columnDataType = (String) FilterManager.APPLSRC_COLUMN_MAP
					.get(columnName);
		else
			columnDataType = "";
		return columnDataType;
	}

	/**
	 * getQMFSQLsWithView
	 * <p>
	 * Get SQLs from given DB2 connnection from given view
	 * 
	 * @param con
	 * @param filter
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException
	 */
	private static SQLCollection getQMFSQLsWithView(Connection con, Filter filter)
			throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
		SQLCollection sqlCol = null;
		List sqlList = new ArrayList();
		SQL curSQL = null;
		SQLIterator sqlItr = null;

		StaticSQLExecutor staticSqlExecutor = SQLExecutorFactory
				.newStaticSQLExecutor(con, InputSQLStaticSQLExecutorImpl.class.getName());

		List objList = getQMFObjectFromView(con, filter);
		Iterator itr = objList.iterator();
		while (itr.hasNext()) {
			String[] objs = (String[]) itr.next();

			ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars = new Object[] { objs[0], objs[1] };
			ResultSet rs = staticSqlExecutor.executeQuery(0, hostVarTypes,
					hostVars);
			SQLCollection tempCol = new SQLCollectionFromQMF(con, rs, staticSqlExecutor);
			sqlItr = tempCol.iterator();
			//one object only has one query
			if (sqlItr.hasNext()) {
				curSQL = sqlItr.next();
				sqlList.add(curSQL);
			}
		}
		sqlCol = SQLCollectionGenerator.create(sqlList);

		return sqlCol;
	}
	
	/**
	 * 
	 * getQMFObjectFromView
	 * <p>
	 * Get the list of objects in view DSQEC_QMFOBJSL by predicates and order by keys,
	 * using a dynamic SQL with predicates and parameter markers
	 * 
	 * @param con
	 * @param filter
	 * @return List
	 */
	private static List getQMFObjectFromView(Connection con, Filter filter)
			throws OSCSQLException, ConnectionFailException {
		List ownerNameList = new ArrayList();
		//query string
		String query = "SELECT OWNER, TNAME, TYPE,RESTRICTED,CREATED,MODIFIED,LAST_USED FROM Q.DSQEC_QMFOBJSL ";

		String orderByClause = "";
		List hostTypes = new ArrayList();
		List hostDatas = new ArrayList();
		List condList = filter.getConditions();
		Iterator itr = condList.iterator();

		Object curObj = null;
		Condition curCond = null;

		String colName = null;
		String valueString = null;
		String operatorItem = null;
		String hostName = null;
		ParaType curParaType = null;

		int condCount = 0;
		int orderKeys = 0;
		String orderKeyName = null;

		while (itr.hasNext()) {
			curObj = itr.next();
			if (curObj != null) {
				curCond = (Condition) curObj;
				colName = curCond.getLhs();
				operatorItem = curCond.getOp();
				valueString = curCond.getRhs();

				if (operatorItem.equalsIgnoreCase("DESC")
						|| operatorItem.equalsIgnoreCase("ASC")) {
					//if there are order by keys, generate order by clause directly
					if (valueString.equals("Q.OBJECT_DIRECTORY.NAME")) {
						orderKeyName = "TNAME";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.TYPE")) {
						orderKeyName = "TYPE";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.RESTRICTED")) {
						orderKeyName = "RESTRICTED";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.CREATED")) {
						orderKeyName = "CREATED";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.MODIFIED")) {
						orderKeyName = "MODIFIED";
					} else if (valueString.equals("Q.OBJECT_DIRECTORY.LAST_USED")) {
						orderKeyName = "LAST_USED";
					} else {
						continue;
					}
					if (orderKeys == 0) {
						orderByClause = " ORDER BY " + orderKeyName + " " + operatorItem;
					} else {
						orderByClause += " , " + orderKeyName + " " + operatorItem;
					}
					orderKeys++;
				}

				//for "IN" clause, each value gets its own parameter marker
				boolean isIn;
				if (operatorItem.trim().equalsIgnoreCase("IN"))
					isIn = true;
				else
					isIn = false;

				if (colName.equals("Q.OBJECT_DIRECTORY.NAME")) {
					hostName = "TNAME";
					curParaType = ParaType.VARCHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.TYPE")) {
					hostName = "TYPE";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.RESTRICTED")) {
					hostName = "RESTRICTED";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.CREATED")) {
					hostName = "CREATED";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.MODIFIED")) {
					hostName = "MODIFIED";
					curParaType = ParaType.CHAR;
				} else if (colName.equals("Q.OBJECT_DIRECTORY.LAST_USED")) {
					hostName = "LAST_USED";
					curParaType = ParaType.CHAR;
				} else {
					continue;
				}

				if (condCount == 0) {
					query += " WHERE ( " + hostName + " " + operatorItem + " ";
				} else {
					query += " AND ( " + hostName + " " + operatorItem + " ";
				}

				condCount++;

				if (isIn) {
					StringTokenizer st = new StringTokenizer(valueString, ",");
					query += "(";
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token != null) {
							token = token.trim();
						}
						query += "?";
						hostTypes.add(curParaType);
						hostDatas.add(token);
						if (st.hasMoreTokens()) {
							query += ", ";
						}
					}
					query += ")";
				} else {
					query += '?';
					hostTypes.add(curParaType);
					hostDatas.add(valueString);
				}

				query += ")";

			}

		} //end of while (itr.hasNext()) 

		if (orderByClause.length() > 0) {
			query += orderByClause;
		}

		//get the types and values of host variables
		int length = hostTypes.size();
		ParaType[] hostTypeArray = new ParaType[length];
		Object[] hostDataArray = new Object[length];
		for (int i = 0; i < length; i++) {
			hostTypeArray[i] = (ParaType) hostTypes.get(i);
			hostDataArray[i] = hostDatas.get(i);
		}

		//create dynamic SQL to query
		DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		dynamicExecutor.setSQLStatement(query);
		try {
			ResultSet rs = dynamicExecutor.executeQueryPreparedStmt(hostTypeArray, hostDataArray);
			int objCount = 0;
			while (rs.next() && objCount <= 20) {
				String objOwner = rs.getString(1);
				String objName = rs.getString(2);
				String[] objs = new String[] { objOwner, objName };
				ownerNameList.add(objs);
			}
		} catch (ConnectionFailException cfe) {
			throw cfe;
		} catch (OSCSQLException oSqlE) {
			throw oSqlE;
		} catch (SQLException sqlE) {
			throw new OSCSQLException(sqlE, new OSCMessage("04010201"),
					sqlE.getErrorCode(), sqlE.getSQLState());
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
		}
		return ownerNameList;
	}

	// Generate the dependency part of predicate for SYSPLANDEP/SYSPACKDEP table
	private static String generateQueryPredicateDep(Filter filter) {
		String queryPredDep = "";
		if (filter.getType().toString().equals("PLAN")) {
			queryPredDep = " (SYSIBM.SYSPLAN.NAME IN ( SELECT DNAME FROM SYSIBM.SYSPLANDEP WHERE ";
		} else if (filter.getType().toString().equals("PACKAGE")
				|| filter.getType().toString()
						.equals("QUERYMONITORSTATICSQL")) {
			queryPredDep = " ((SYSIBM.SYSPACKAGE.LOCATION, SYSIBM.SYSPACKAGE.COLLID, SYSIBM.SYSPACKAGE.NAME, SYSIBM.SYSPACKAGE.OWNER) IN ( SELECT DLOCATION, DCOLLID, DNAME, DOWNER FROM SYSIBM.SYSPACKDEP WHERE DLOCATION = '' AND ";
		} else if (filter.getType().toString()
				.equals("QUERYMONITORDYNAMICSQL")) {
			queryPredDep = " ( ( A.SMFID, A.CQM_SUBSYSTEM, A.INTERVAL_NUMBER, A.INTERVAL_START, A.@@METRICS_TOKEN@@, A.@@METRICS_TIMESTAMP@@ )  IN"
					+ " ( SELECT SMFID, CQM_SUBSYSTEM, INTERVAL_NUMBER, INTERVAL_START, @@METRICS_TOKEN@@, @@METRICS_TIMESTAMP@@  FROM @QMQUALIFIER@.CQM@QMRELEASE@_SUMM_OBJECTS WHERE ";
		}
		else if (filter.getType().toString()
				.equals("APPLSRC")) {
			queryPredDep = " ( ( @SRC_QUALIFIER@.@SRC_VIEW@.@METRICID@ ) IN"
					+ " ( SELECT @OBJ_METRICID@ FROM @REFOBJ_QUALIFIER@.@REFOBJ_VIEW@ WHERE ";
		}

		List condList = filter.getConditions();
		int condLength = condList.size();
		boolean meetAllDep = false; // Mark if dependency number condition is "Match all dependency"
		int validValue = 0; // Number of valid condition groups found so far
		Condition cond1 = null;
		Condition cond2 = null;
		Condition cond3 = null;
		String colName = "";
		String operatorItem = "";
		String valueString = "";
		boolean isDatabase = false;
		boolean isTablespace = false;

		if (filter.getType().toString()
				.equals("QUERYMONITORSTATICSQL")
				|| filter.getType().toString()
						.equals("QUERYMONITORDYNAMICSQL")
				|| filter.getType().toString()
						.equals("APPLSRC")) { // For QUERYMONITORSTATICSQL/QUERYMONITORDYNAMICSQL/APPLSRC, MEETALLDEP should be false
			meetAllDep = false;
		} else { // Get MEETALLDEP parameter
			for (int i = 0; i < condLength; i++) {
				cond1 = (Condition) condList.get(i);
				colName = cond1.getLhs();

				if (colName.equalsIgnoreCase("MEETALLDEP")) {
					meetAllDep = true;

					break;
				}
			}
		}

		for (int i = 0; i < condLength; i++) {
			cond1 = (Condition) condList.get(i);
			colName = cond1.getLhs();

			if (colName.equalsIgnoreCase("SYSIBM.SYSPLANDEP.BNAME")
					|| colName.equalsIgnoreCase("SYSIBM.SYSPACKDEP.BNAME")
					|| colName.endsWith("_SUMM_OBJECTS.OBJECT_NAME")
					|| colName.endsWith("_EXCP_OBJS.OBJECT_NAME")
					|| colName.startsWith("@REFOBJ_QUALIFIER@.@REFOBJ_VIEW@.@OBJ_NAME@")) {

				//Get the values of three colmns for corresponding one of QMF table or one PE group of other tables
				cond2 = (Condition) condList.get(i + 1);
				cond3 = (Condition) condList.get(i + 2);

				//If three colmns all are null, i need move to next group
				int numNotNull = 0;

				valueString = cond1.getRhs();
				if (valueString != null && valueString != "") {
					numNotNull++;
				}

				valueString = cond2.getRhs();
				if (valueString != null && valueString != "") {
					numNotNull++;
				}

				valueString = cond3.getRhs();
				if (valueString != null && valueString != "") {
					numNotNull++;
					isDatabase = valueString
							.equals(SQLCollectionFromApplsrc.OBJ_TYPE_DATABASE);
					isTablespace = valueString
							.equals(SQLCollectionFromApplsrc.OBJ_TYPE_TABLESPACE);

				}

				if (numNotNull > 0) {

					//Get one PE group from the corresponding lines of QMF table or other tables
					validValue++; // Count this valid condition group
					boolean isBegin = true; // Mark if for one value display

					operatorItem = cond1.getOp();
					valueString = cond1.getRhs();

					if (valueString != null && valueString != "") {
						isBegin = false;
						if (validValue == 1) { // Mark if find the 1st value display
							queryPredDep += " (";
						} else if (meetAllDep) {
							queryPredDep += " AND (";
						} else {
							queryPredDep += " OR (";
						}

						// For APPLSRC, change OBJ_NAME to DBNAME/TBSPNAME if the object type is database/tablespace
						if (isDatabase) {
							colName = colName.replace(
									"@OBJ_NAME@",
									"@DBNAME@");
						} else if (isTablespace) {
							colName = colName.replace(
									"@OBJ_NAME@",
									"@TBSPNAME@");
						}

						queryPredDep += colName + " " + operatorItem + " ";

						// Process the condition with operator is "IN", eg. "IN ('SYSADM','SYSOPR')"
						if (operatorItem.equalsIgnoreCase("IN")) {
							queryPredDep += "(";
							StringTokenizer st = new StringTokenizer(valueString, ",");
							while (st.hasMoreTokens()) {
								String token = st.nextToken();
								if (token != null) {
									token = token.trim();
								}
								queryPredDep += "'" + token.replace("'", "''") + "'";
								if (st.hasMoreTokens()) {
									//ONLY add ", " when there is a next filter IN predicate
									queryPredDep += ", ";
								}

							}
							queryPredDep += ")";
						} else {
							queryPredDep += "'" + valueString.replace("'", "''") + "'";// Process the condition with common format, eg. "= 'SYSADM'"
						}
					}

					if (!isDatabase) {
						queryPredDep += " AND ";

						colName = cond2.getLhs();

						//For APPLSRC, change OBJ_QUALIFIER to DBNAME if the object type is tablespace
						if (isTablespace) {
							colName = colName
									.replace(
											"@OBJ_QUALIFIER@",
											"@DBNAME@");
						}

						operatorItem = cond2.getOp();
						valueString = cond2.getRhs();

						if (valueString != null && valueString != "") {
							if (isBegin) {
								isBegin = false;
								if (validValue == 1) { // Mark if find the 1st value display
									queryPredDep += " (";
								} else if (meetAllDep) {
									queryPredDep += " AND (";
								} else {
									queryPredDep += " OR (";
								}
							}

							queryPredDep += colName + " " + operatorItem + " ";

							// Process the condition with operator is "IN", eg. "IN ('SYSADM','SYSOPR')"
							if (operatorItem.equalsIgnoreCase("IN")) {
								queryPredDep += "(";
								StringTokenizer st = new StringTokenizer(valueString, ",");
								while (st.hasMoreTokens()) {
									String token = st.nextToken();
									if (token != null) {
										token = token.trim();
									}
									queryPredDep += "'" + token.replace("'", "''") + "'";
									if (st.hasMoreTokens()) {
										//ONLY add ", " when there is a next filter IN predicate
										queryPredDep += ", ";
									}

								}
								queryPredDep += ")";
							} else {
								queryPredDep += "'" + valueString.replace("'", "''") + "'";// Process the condition with common format, eg. "= 'SYSADM'"
							}
						}
					}

					if (!isDatabase && !isTablespace) {
						queryPredDep += " AND ";

						colName = cond3.getLhs();

						operatorItem = cond3.getOp();
						valueString = cond3.getRhs();

						if (valueString != null && valueString != "") {
							if (isBegin) {
								isBegin = false;
								if (validValue == 1) { // Mark if find the 1st value display
									queryPredDep += " (";
								} else if (meetAllDep) {
									queryPredDep += " AND (";
								} else {
									queryPredDep += " OR (";
								}
							}

							queryPredDep += colName + " " + operatorItem + " ";

							// Process the condition with operator is "IN", eg. "IN ('SYSADM','SYSOPR')"
							if (operatorItem.equalsIgnoreCase("IN")) {
								queryPredDep += "(";
								StringTokenizer st = new StringTokenizer(valueString, ",");
								while (st.hasMoreTokens()) {
									String token = st.nextToken();
									if (token != null) {
										token = token.trim();
									}
									queryPredDep += "'" + token.replace("'", "''") + "'";
									if (st.hasMoreTokens()) {
										//ONLY add ", " when there is a next filter IN predicate
										queryPredDep += ", ";
									}

								}
								queryPredDep += ")";
							} else {
								queryPredDep += "'" + valueString.replace("'", "''") + "'";// Process the condition with common format, eg. "= 'SYSADM'"
							}
						}

						if (queryPredDep.endsWith(" AND ")) { // In this case, remove the last AND
							queryPredDep = queryPredDep.substring(0, queryPredDep.length() - 5);
						}
					}

					queryPredDep += ")";
				}

				i = i + 2;
			}
		}

		if (validValue > 0) {
			queryPredDep += " )) ";
			return queryPredDep;
		}
		return "";
	}

}
