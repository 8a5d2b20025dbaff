package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SQLCollectionGenerator {
	private static final String className = SQLCollectionGenerator.class.getName();

	private static String escapeLiteral(String value) {
		return (value == null) ? value : value.replace("'", "''");
	}

	
	
	/**
	 * Builds the SQL predicates for an explain table filter from the values in the conditions, i. e.
	 * "PROCMS > 100".
	 * 
	 * @param conn
	 *            Connection used to check for V8 compatibility mode.
	 * @param costList
	 *            Cost and object conditions.
	 * @param atList
	 *            Access type conditions.
	 * @return Array of the cost predicate, the object predicate, the connector (" AND " or " OR ") and the
	 *         access type predicate, not including "WHERE".
	 * @throws OSCSQLException
	 */
	private static String[] getExplainTablePredicates(Connection conn, ArrayList costList, ArrayList atList) throws OSCSQLException {
		boolean isv8cm = isV8CM(conn);
		boolean meetAll = false;
		int costLength = costList.size();
		int atLength = atList.size();
		String costPred = "";
		String objPred = "";
		String atPred = "";
		for (int i = 0; i < costLength; i++) {
			Condition curCond = (Condition) costList.get(i);
			if (curCond.getLhs().equalsIgnoreCase("MEETALL")) {
				meetAll = true;
				break;
			}
		}
		String connection = (meetAll) ? " AND " : " OR ";
		int validValueForCost = 0;
		int validValueForObj = 0;
		int validValueForAt = 0;
		for (int i = 0; i < costLength; i++) {
			Condition cond = (Condition) costList.get(i);
			String operatorItem = cond.getOp();
			String valueString = cond.getRhs();
			String columnType = (String) FilterManager.PACKAGE_COLUMN_MAP.get(cond.getLhs());
			
			if (valueString == null) {
				valueString = "";
			}

			valueString = valueString.toUpperCase();

			if (valueString.length() > 0) {
				String lhs = cond.getLhs();
				if (lhs.equalsIgnoreCase("PROCMS") || lhs.equalsIgnoreCase("PROCSU")) {
					validValueForCost++;
					if (validValueForCost == 1) {
						costPred = "(" + lhs + " ";
					} else {
						costPred += connection;
						costPred += lhs;
						costPred += " ";
					}
					costPred = costPred + operatorItem + " ";
					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString, ",");
						costPred += "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
								if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
									costPred += "'" + escapeLiteral(formatTimestampToV8CM(token)) + "'";
								else
									costPred += "'" + escapeLiteral(token) + "'";
							} else
								costPred += token;
							if (st.hasMoreTokens()) {
								costPred += ", ";
							}
						}
						costPred += ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
							if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
								costPred += "'" + escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
							else
								costPred += "'" + escapeLiteral(valueString) + "'";
						} else
							costPred += valueString;
					}
				} else if (lhs.equalsIgnoreCase("TNAME") || lhs.equalsIgnoreCase("CREATOR") || lhs.equalsIgnoreCase("ACCESSNAME") || lhs.equalsIgnoreCase("ACCESSCREATOR")) {
					validValueForObj++;
					if (validValueForObj == 1) {
						objPred = "(" + lhs + " ";
					} else {
						objPred += connection;
						objPred += lhs;
						objPred += " ";
					}
					
					
					objPred = objPred + operatorItem + " ";
					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString, ",");
						objPred += "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA"))
							{
								if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
									objPred += "'" + escapeLiteral(formatTimestampToV8CM(token)) + "'";
								else
									objPred += "'" + escapeLiteral(token) + "'";
							}
							else
								objPred += token;
							
							
							if (st.hasMoreTokens()) {
								objPred += ", ";
							}
						}
						objPred += ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA"))
						{
							if (isv8cm && columnType.equalsIgnoreCase("TIMESTAMP"))
								objPred += "'" + escapeLiteral(formatTimestampToV8CM(valueString)) + "'";
							else
								objPred += "'" + escapeLiteral(valueString) + "'";
						}
						else
							objPred += valueString;
					}
				}
			}
		}
		if (validValueForCost > 0)
			costPred += ")";
		if (validValueForObj > 0)
			objPred += ")";

		for (int i = 0; i < atLength; i++) {
			Condition cond = (Condition) atList.get(i);
			String lhs = cond.getLhs();

			if (lhs.equalsIgnoreCase("SORTS")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 3) ";
				} else {
					atPred += " OR (METHOD = 3) ";
				}
			}

			if (lhs.equalsIgnoreCase("RSCAN")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE = 'R') ";
				} else {
					atPred += " OR (ACCESSTYPE = 'R') ";
				}
			}

			if (lhs.equalsIgnoreCase("LPREFETCH")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PREFETCH = 'L' ) ";
				} else {
					atPred += " OR  (PREFETCH = 'L' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("SPREFETCH")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PREFETCH = 'S' ) ";
				} else {
					atPred += " OR (PREFETCH = 'S' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("CPPARALLELISM")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PARALLELISM_MODE ='C' ) ";
				} else {
					atPred += " OR (PARALLELISM_MODE ='C' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("IOPARALLELISM")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PARALLELISM_MODE ='I' )";
				} else {
					atPred += " OR (PARALLELISM_MODE ='I' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("SQPARALLELISM")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (PARALLELISM_MODE ='X' ) ";
				} else {
					atPred += " OR (PARALLELISM_MODE ='X' ) ";
				}
			}

			if (lhs.equalsIgnoreCase("RUNTIMEPARLL")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESS_DEGREE= 0 ) ";
				} else {
					atPred += " OR (ACCESS_DEGREE= 0 ) ";
				}
			}
			if (lhs.equalsIgnoreCase("NONMATCHINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS=0) ";
				} else {
					atPred += " OR (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS=0) ";
				}
			}

			if (lhs.equalsIgnoreCase("MATCHINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS >0) ";
				} else {
					atPred += " OR (( ACCESSTYPE = 'I ' OR ACCESSTYPE = 'I1' OR ACCESSTYPE = 'N ' OR ACCESSTYPE = 'MX') AND MATCHCOLS >0) ";
				}
			}

			if (lhs.equalsIgnoreCase("NONINDEXONLY")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (INDEXONLY = 'N') ";
				} else {
					atPred += " OR (INDEXONLY = 'N') ";
				}
			}

			if (lhs.equalsIgnoreCase("MULTIPLEINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE = 'MX') ";
				} else {
					atPred += " OR (ACCESSTYPE = 'MX') ";
				}
			}

			if (lhs.equalsIgnoreCase("LISTINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE = 'N ') ";
				} else {
					atPred += " OR (ACCESSTYPE = 'N ') ";
				}
			}

			if (lhs.equalsIgnoreCase("ONEFETCHINDEX")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (ACCESSTYPE='I1') ";
				} else {
					atPred += " OR (ACCESSTYPE='I1') ";
				}
			}

			if (lhs.equalsIgnoreCase("INDEXONLY")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (INDEXONLY='Y') ";
				} else {
					atPred += " OR (INDEXONLY='Y') ";
				}
			}

			if (lhs.equalsIgnoreCase("MSJ")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 2) ";
				} else {
					atPred += " OR (METHOD = 2) ";
				}
			}

			if (lhs.equalsIgnoreCase("NLJ")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 1) ";
				} else {
					atPred += " OR (METHOD = 1) ";
				}
			}

			if (lhs.equalsIgnoreCase("HBJ")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (METHOD = 4) ";
				} else {
					atPred += " OR (METHOD = 4) ";
				}
			}

			if (lhs.equalsIgnoreCase("FULLOUTER")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (JOIN_TYPE ='F') ";
				} else {
					atPred += " OR (JOIN_TYPE ='F') ";
				}
			}

			if (lhs.equalsIgnoreCase("LEFTOUTER")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (JOIN_TYPE = 'L') ";
				} else {
					atPred += " OR (JOIN_TYPE = 'L') ";
				}
			}

			if (lhs.equalsIgnoreCase("STARJOIN")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "( (JOIN_TYPE= 'S') ";
				} else {
					atPred += " OR (JOIN_TYPE= 'S') ";
				}
			}

			if (lhs.equalsIgnoreCase("INNERJOIN")) {
				validValueForAt++;
				if (validValueForAt == 1) {
					atPred = "(  (JOIN_TYPE =' ' AND (METHOD=1 OR METHOD =2 OR METHOD = 4) ) ";
				} else {
					atPred += " OR  (JOIN_TYPE =' ' AND (METHOD=1 OR METHOD =2 OR METHOD = 4) ) ";
				}
			}
		}

		if (validValueForAt > 0)
			atPred += " )";

		String[] ret = new String[4];
		ret[0] = costPred;
		ret[1] = objPred;
		ret[2] = connection;
		ret[3] = atPred;

		return ret;
	}

	
	
		
		
	
	/**
	 * Returns the SQL string with predicate for cache filter. These should be the values in the conditions, i. e.
	 * "NUM_EXEC > 100".
	 * 
	 * @param filter
	 *            Cache table filter.
	 * @return Predicate SQL string, not including "WHERE".
	 * @throws OSCSQLException
	 */
	public static String generateQueryPredicateCache(Connection connection, Filter filter) throws OSCSQLException {
		final String methodName = "String generateQueryPredicateCache(Connection connection, Filter filter)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to generate the predicate caluse for the cache filter.");
		boolean isV10NFM = ConnectionFactory.isV10NFM(connection);
		String query = "";
		String operatorItem = null;
		String valueString = null;
		int validValue = 0;
		Condition cond;
		boolean hasAVGConds = false;

		List condList = filter.getConditions();
		final int condLength = condList.size();

		for (int i = 0; i < condLength; i++) {
			cond = (Condition) condList.get(i);
			operatorItem = cond.getOp();
			if (cond.getLhs().equalsIgnoreCase("STMT_TOKEN") && operatorItem.equalsIgnoreCase("<>") && cond.getRhs().equalsIgnoreCase("OQT")) {
				validValue++;
				if (validValue == 1) {
					query = " ((STMT_TOKEN IS NULL OR STMT_TOKEN<>'OQT') ";
				} else {
					query += " AND (STMT_TOKEN IS NULL OR STMT_TOKEN<>'OQT') ";
				}
			} else if (operatorItem.equalsIgnoreCase("DESC") || operatorItem.equalsIgnoreCase("ASC")) {
				// if DESC or ASC, we do not care
				continue;
			} else {
				valueString = cond.getRhs();

				final String columnType = getColumnDataType(filter.getType(), cond.getLhs());
				if (valueString == null) {
					valueString = "";
				}
				if (valueString.length() > 0) {
					validValue++;
					String lhs = cond.getLhs();
					if (filter.getType() == FilterType.CACHE && lhs.startsWith("AVG_")) {
						lhs = lhs.substring(4);
						if (isV10NFM) {
							if (lhs.equalsIgnoreCase("STAT_GPAG") || lhs.equalsIgnoreCase("STAT_SYNR") || lhs.equalsIgnoreCase("STAT_WRIT") || lhs.equalsIgnoreCase("STAT_EROW")
									|| lhs.equalsIgnoreCase("STAT_PROW") || lhs.equalsIgnoreCase("STAT_SORT") || lhs.equalsIgnoreCase("STAT_INDX") || lhs.equalsIgnoreCase("STAT_RSCN") || lhs.equalsIgnoreCase("STAT_PGRP")
									|| lhs.equalsIgnoreCase("STAT_RIDLIMT") || lhs.equalsIgnoreCase("STAT_RIDSTOR")) {
								lhs += 'B';
							}
						}
					}
					if (validValue == 1) {
						query = "(" + lhs + " ";
					} else {
						query = query + " AND ";
						query += lhs;
						query += " ";
					}
					query = query + operatorItem + " ";
					if (operatorItem.equalsIgnoreCase("IN")) {
						StringTokenizer st = new StringTokenizer(valueString, ",");
						query += "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
							if (token != null)
								token = token.trim();
							if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
									|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
								query += "'" + escapeLiteral(token) + "'";
							} else {
								lhs = cond.getLhs();
								String value = token;
								if (lhs.startsWith("AVG_") && filter.getType() == FilterType.CACHE) {
									if (isV10NFM) {
										value += " * STAT_EXECB";
									} else {
										value += " * STAT_EXEC";
									}
								}
								query += value;
							}
							if (st.hasMoreTokens()) {
								query += ", ";
							}
						}
						query += ")";
					} else {
						if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE") || columnType.equalsIgnoreCase("TIME")
								|| columnType.equalsIgnoreCase("TIMESTAMP") || columnType.equalsIgnoreCase("LOB_DATA")) {
							query += "'" + escapeLiteral(valueString) + "'";
						} else {
							lhs = cond.getLhs();
							String value = valueString;
							if (lhs.startsWith("AVG_") && filter.getType() == FilterType.CACHE) {
								if (isV10NFM) {
									value += " * STAT_EXECB ";
								} else {
									value += " * STAT_EXEC ";
								}
								hasAVGConds = true;
							}
							query += value;
						}
					}
				}
			}
		}

		if (hasAVGConds) {//STAT_EXEC should not be zero if AVG_ columns are used. 
			if(isV10NFM)
				query += " AND STAT_EXECB > 0 ";
			else
				query += " AND STAT_EXEC > 0 ";
		}
		if (validValue > 0) {
			query += ")";
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the predicate caluse for the cache filter.");
		}

		return query;
	}

	
}
