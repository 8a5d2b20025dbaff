package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class SQLCollectionGenerator {

  private static final String className = SQLCollectionGenerator.class.getName();

  private static boolean isV8CM(Connection connection) throws OSCSQLException {
    String methodName = "boolean isV8CM(Connection connection)";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to judge whether the connection is v8cm or not");
    }

    boolean isv8cm = false;
    int dbMode = ConnectionFactory.getDbMode(connection);
    int dbVersion = ConnectionFactory.getDBVersion(connection);

    if (dbVersion == 8 && dbMode < 5) {
      isv8cm = true;
    } else {
      isv8cm = false;
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName, new StringBuilder(
          "Succeeded to judge, dbVersion:").append(dbVersion).append(", dbMode:").append(dbMode)
          .append(", and isv8cm:").append(isv8cm).toString());
    }

    return isv8cm;
  }

  private static String formatTimestampToV8CM(String timestamp) {
    String methodName = "String formatTimestampToV8CM(String timestamp)";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName, new StringBuilder(
          "Began to format the timestamp, before:").append(timestamp).toString());
    }

    String retVal = "";
    if (timestamp.contains(".")) {
      String sub = timestamp.substring(timestamp.indexOf("."));
      if (sub.length() <= 4) {
        DateFormat v8cmfmt = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS");
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Calendar cal = Calendar.getInstance();
        try {
          cal.setTime(fmt.parse(timestamp));
          retVal = v8cmfmt.format(cal.getTime());
        } catch (ParseException e) {
          retVal = "";
        }
      } else {
        DateFormat v8cmfmt = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
          cal.setTime(fmt.parse(timestamp));
          retVal = v8cmfmt.format(cal.getTime());
        } catch (ParseException e) {
          retVal = "";
        }

        // pad the fraction after "." to 6 digits
        int temp = 7 - sub.length();
        switch (temp) {
          case 0:
            retVal += sub;
            break;
          case 1:
            retVal += ".0" + sub.substring(1);
            break;
          case 2:
            retVal += ".00" + sub.substring(1);
            break;
        }
      }// end if sub
    } else {
      DateFormat v8cmfmt = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
      DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Calendar cal = Calendar.getInstance();
      try {
        cal.setTime(fmt.parse(timestamp));
        retVal = v8cmfmt.format(cal.getTime());
      } catch (ParseException e) {
        retVal = "";
      }
    }// end if contain .


    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName, new StringBuilder(
          "Succeeded to format the timestamp, after:").append(retVal).toString());
    }

    return retVal;
  }

  private static String generateQuery0ForzPackage(String baseSQL, Connection connection,
      Filter filter, ArrayList costList, ArrayList atList, ArrayList orderList)
      throws OSCSQLException {
    String generatedSQL = baseSQL;

    if (filter.getConditions().size() > 0) {
      String isAndOr = " OR "; // by default
      String queryPredDep = generateQueryPredicateDep(filter);
      String predicateClaus =
          generateQueryPredicatePkg(connection, filter, costList, atList, orderList);
      if (predicateClaus.length() > 0 && queryPredDep.length() > 0) {
        List condList = filter.getConditions();
        int condLength = condList.size();
        Condition cond = null;
        String colName = "";
        for (int i = 0; i < condLength; i++) {
          cond = (Condition) condList.get(i);
          colName = cond.getLhs();

          if (colName.equalsIgnoreCase("MEETALLANDDEP")) {
            isAndOr = " AND ";
            break;
          }
        }

        // if dependency and predicate are both specified, use OR by default
        generatedSQL +=
            " AND (" + predicateClaus + isAndOr + queryPredDep + ") ";
      } else if (predicateClaus.length() > 0) {
        generatedSQL += " AND " + predicateClaus;
      } else if (queryPredDep.length() > 0) {
        generatedSQL += " AND " + queryPredDep;
      }// else, return the baseSQL
    }
    return generatedSQL;
  }

  private static String generateQuery0ForzPlan(String baseSQL, Connection connection, Filter filter,
      ArrayList costList, ArrayList atList, ArrayList orderList) throws OSCSQLException {

    String generatedSQL = baseSQL;

    if (filter.getConditions().size() > 0) {
      String isAndOr = " OR "; // by default
      String queryPredDep = generateQueryPredicateDep(filter);
      String predicateClaus =
          generateQueryPredicatePlan(connection, filter, costList, atList, orderList);
      if (predicateClaus.length() > 0 && queryPredDep.length() > 0) {

        List condList = filter.getConditions();
        int condLength = condList.size();
        Condition cond = null;
        String colName = "";
        for (int i = 0; i < condLength; i++) {
          cond = (Condition) condList.get(i);
          colName = cond.getLhs();

          if (colName.equalsIgnoreCase("MEETALLANDDEP")) {
            isAndOr = " AND ";
            break;
          }
        }

        // if dependency and predicate are both specified, use OR by default
        generatedSQL +=
            " AND (" + predicateClaus + isAndOr + queryPredDep + ") ";
      } else if (predicateClaus.length() > 0) {
        generatedSQL += " AND " + predicateClaus;
      } else if (queryPredDep.length() > 0) {
        generatedSQL += " AND " + queryPredDep;
      }// else, return the baseSQL
    }
    return generatedSQL;
  }

  private static String generateQuery1ForzPlan(String baseSQL, Connection connection, Filter filter,
      ArrayList costList, ArrayList atList, ArrayList orderList) throws OSCSQLException {

    String queryPkgList = baseSQL;

    if (filter.getConditions().size() > 0) {
      String isAndOr = " OR "; // by default
      String queryPredDep = generateQueryPredicateDep(filter);
      costList = new ArrayList();
      atList = new ArrayList();
      orderList = new ArrayList();
      String predicateClaus =
          generateQueryPredicatePlan(connection, filter, costList, atList, orderList);
      if (predicateClaus.length() > 0 && queryPredDep.length() > 0) {
        queryPkgList +=
            " AND ("
                + predicateClaus.replaceAll("SYSIBM.SYSSTMT.QUERYNO",
                    "SYSIBM.SYSPACKSTMT.QUERYNO")
                + isAndOr
                + queryPredDep.replaceFirst("C.NAME", "P.NAME") + ") ";
      } else if (predicateClaus.length() > 0) {
        queryPkgList +=
            " AND "
                + predicateClaus.replaceAll("SYSIBM.SYSSTMT.QUERYNO",
                    "SYSIBM.SYSPACKSTMT.QUERYNO");
      } else if (queryPredDep.length() > 0) {
        queryPkgList += " AND " + queryPredDep;
      }// else, return the baseSQL
    }
    return queryPkgList;
  }

  private static String generateQueryPredicateForQM(boolean isStaticSQL, String baseSQL,
      Connection connection, Filter filter, ArrayList<Condition> orderList,
      StringBuffer startEndInterval, StringBuffer endIntervalTS) throws OSCSQLException {

    String methodName =
        "generateQueryPredicateForQM(Connection, Filter, ArrayList, StringBuffer, StringBuffer )";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to generate the query for the Query Monitor filter.");
    }
    if (filter.getType() != FilterType.QUERYMONITORSTATICSQL
        && filter.getType() != FilterType.QUERYMONITORDYNAMICSQL) {
      if (InputConst.isTraceEnabled()) {
        InputConst
            .exitTraceOnly(
                className,
                methodName,
                "Failed to generate the query for the Query Monitor filter because the filter is not a Query Monitor filter.");
      }
      return "";
    }

    String query = "";
    int validValue = 0;
    String valueString = "";

    List<Condition> condList = filter.getConditions();
    int condLength = condList.size();
    String qmTableName = "QM_";
    String pkgTableName = "SYSIBM.SYSPACKSTMT";
    for (int i = 0; i < condLength; i++) {
      Condition cond = condList.get(i);
      String colName = cond.getLhs();
      String operatorItem = cond.getOp();
      String lhs = "";

      if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC")) {
        String orderByColumn = cond.getRhs();
        Condition orderByCond = new Condition(cond.getLhs(), cond.getOp(), orderByColumn);
        orderList.add(orderByCond);
      }

      if (colName.startsWith(qmTableName))
        lhs = colName;
      else if (isStaticSQL && colName.startsWith(pkgTableName))
        lhs = colName;

      if (lhs == null || lhs.length() == 0)
        continue;

      if (cond.getLhs().contains("INTERVAL_START") || cond.getLhs().contains("INTERVAL_END")) {
        startEndInterval.append(" AND " + cond.getLhs() + " " + cond.getOp() + " '" + cond.getRhs()
            + "' ");
        if (cond.getLhs().contains("INTERVAL_END")) {
          endIntervalTS.append(cond.getRhs());
        }
      }

      if (operatorItem.equalsIgnoreCase("DESC") || operatorItem.equalsIgnoreCase("ASC")
          || lhs.contains("INTERVAL_END"))
        continue;

      valueString = cond.getRhs();
      String columnType = getColumnDataType(filter.getType(), cond.getLhs());

      if (valueString == null)
        valueString = "";
      if (valueString.length() > 0) {
        if (++validValue == 1) {
          query = "(" + lhs + " ";
        } else {
          query += " AND ";
          query += lhs + " ";
        }

        query += operatorItem + " ";
        if (operatorItem.equalsIgnoreCase("IN")) {
          StringTokenizer st = new StringTokenizer(valueString, ",");
          query += "(";
          while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null)
              token = token.trim();

            if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
                || columnType.equalsIgnoreCase("TIME") || columnType.equalsIgnoreCase("TIMESTAMP")
                || columnType.equalsIgnoreCase("LOB_DATA")) {
              query += "'" + token + "'";
            } else {
              query += token;
            }

            if (st.hasMoreTokens())
              query += ", ";
          }// end while
          query += ")";
        } else {
          if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
              || columnType.equalsIgnoreCase("TIME") || columnType.equalsIgnoreCase("TIMESTAMP")
              || columnType.equalsIgnoreCase("LOB_DATA")) {
            query += "'" + valueString + "'";
          } else {
            query += valueString;
          }
        }
      }// end if valueString
    }// end for

    if (validValue > 0) {
      query += ") ";
    }

    if (orderList == null)
      orderList = new ArrayList<Condition>();

    // by default, add the order by columns, the sequence for them is fixed

    String[] orderCols = { "CONTOKEN", "SECTNO", "SECTNOI", "STMTNO", "STMTNOI", "SEQNO",
        "METRICS_TOKEN" };
    if (isStaticSQL == false) {
      orderCols = new String[] { "TEXT_TOKEN", "METRICS_TOKEN" };
    }

    for (int i = 0; i < orderCols.length; i++) {
      orderList.add(new Condition("0", "ASC", orderCols[i]));
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName,
          "Succeeded to generate the query for the Query Monitor filter.");
    }

    return query;
  }

  private static String generateQueryPredicateForApplsrc(String baseSQL, Connection connection,
      Filter filter, ArrayList<Condition> orderList, Hashtable<String, String> colmap)
      throws OSCSQLException {

    String methodName = "generateQueryPredicateForApplsrc(String, Connection, Filter, ArrayList)";
    if (InputConst.isTraceEnabled()) {
      InputConst.entryTraceOnly(className, methodName,
          "Began to generate the query for the generic Application Source filter.");
    }

    if (filter.getType() != FilterType.APPLSRC) {
      if (InputConst.isTraceEnabled()) {
        InputConst
            .exitTraceOnly(
                className,
                methodName,
                "Failed to generate the query for the generic Application Source filter because the filter is not an Application Source filter.");
      }
      return "";
    }

    String query = "";
    int validValue = 0;
    String valueString = "";

    List<Condition> condList = filter.getConditions();
    int condLength = condList.size();

    String srcQualifier = null;
    String srcName = null;
    String srcView = null;

    if (colmap != null && colmap.get("@SRC_QUALIFIER@") != null
        && colmap.get("@SRC_VIEW@") != null) {
      srcQualifier = colmap.get("@SRC_QUALIFIER@");
      srcName = colmap.get("@SRC_VIEW@");
      srcView = srcQualifier + "." + srcName;

      for (int i = 0; i < condLength; i++) {
        Condition cond = condList.get(i);
        String colName = cond.getLhs();
        String operatorItem = cond.getOp();
        String lhs = "";

        if (operatorItem.equalsIgnoreCase("ASC") || operatorItem.equalsIgnoreCase("DESC")) {
          String orderByColumn = cond.getRhs();
          Condition orderByCond = new Condition(cond.getLhs(), cond.getOp(), orderByColumn);
          orderList.add(orderByCond);
        }

        if (colName.startsWith("METRICS."))
          lhs = colName;

        if (lhs == null || lhs.length() == 0)
          continue;

        if (operatorItem.equalsIgnoreCase("DESC") || operatorItem.equalsIgnoreCase("ASC"))
          continue;

        valueString = cond.getRhs();
        String columnType = getColumnDataType(filter.getType(), cond.getLhs());

        if (valueString == null)
          valueString = "";
        if (valueString.length() > 0) {
          // the column name is mapped through the "@<column>@" key of colmap
          if (++validValue == 1) {
            query =
                "(" + srcView
                    + "."
                    + colmap.get("@" + lhs.replaceAll("METRICS.", "") + "@") + " ";
          } else {
            query += " AND ";
            query +=
                srcView
                    + "."
                    + colmap.get("@" + lhs.replaceAll("METRICS.", "") + "@") + " ";
          }

          query += operatorItem + " ";

          if (operatorItem.equalsIgnoreCase("IN")) {
            StringTokenizer st = new StringTokenizer(valueString, ",");
            query += "(";

            while (st.hasMoreTokens()) {
              String token = st.nextToken();
              if (token != null)
                token = token.trim();

              if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
                  || columnType.equalsIgnoreCase("TIME")
                  || columnType.equalsIgnoreCase("TIMESTAMP")
                  || columnType.equalsIgnoreCase("LOB_DATA")) {
                query += "'" + token + "'";
              } else {
                query += token;
              }

              if (st.hasMoreTokens())
                query += ", ";
            }// end while

            query += ")";
          } else {
            if (columnType.equalsIgnoreCase("CHAR_DATA") || columnType.equalsIgnoreCase("DATE")
                || columnType.equalsIgnoreCase("TIME")
                || columnType.equalsIgnoreCase("TIMESTAMP")
                || columnType.equalsIgnoreCase("LOB_DATA")) {
              query += "'" + valueString + "'";
            } else {
              query += valueString;
            }
          }
        }// end if valuestring
      }// end for
    }

    if (validValue > 0) {
      query += ") ";
    }

    if (orderList == null)
      orderList = new ArrayList<Condition>();

    // by default, add the order by columns, the sequence for them is fixed

    String[] orderCols = { "CONTOKEN", "SECTNOI", "STMTNOI", "STMTID", "SEQNO" };

    for (int i = 0; i < orderCols.length; i++) {
      orderList.add(new Condition("0", "ASC", orderCols[i]));
    }

    if (InputConst.isTraceEnabled()) {
      InputConst.exitTraceOnly(className, methodName,
          "Succeeded to generate the query for the application source filter.");
    }

    return query;
  }

  static ResultSet getQualifiedPackages(Connection connection, DynamicSQLExecutor sqlExecutor,
      Filter filter) throws ConnectionFailException, OSCSQLException {
    String methodName = "getQualifiedPackages()";

    if (InputConst.isTraceEnabled())
      InputConst.entryTraceOnly(className, methodName, "begin to get the qualifed packages");

    if (filter.getType() != FilterType.PACKAGE) {
      if (InputConst.isTraceEnabled()) {
        InputConst
            .exitTraceOnly(
                className,
                methodName,
                "Failed to generate the query for the package filter because the filter is not a package filter.");
      }
      return null;
    }

    ResultSet rs = null;
    ArrayList objAndCostList = new ArrayList();
    ArrayList atList = new ArrayList();
    ArrayList orderByList = new ArrayList();

    try {
      String generatedSQL =
          generateQuery0ForzPackage("SELECT DISTINCT C.COLLID, C.NAME, C.BINDTIME, C.OWNER, C.EXPLAIN "
                  + "FROM SYSIBM.SYSPACKSTMT A, "
                  + "\t    SYSIBM.SYSPACKAGE C "
                  + "WHERE C.LOCATION = ''  "
                  + "AND A.LOCATION = C.LOCATION  "
                  + "AND A.COLLID = C.COLLID  "
                  + "AND A.NAME = C.NAME  "
                  + "AND A.CONTOKEN = C.CONTOKEN  "
                  + "AND A.VERSION = C.VERSION  "
                  + "AND A.EXPLAINABLE in ( 'Y', '')  "
                  + "AND C.VALID IN ( 'A', 'H', 'Y' )  " + "AND C.OPERATIVE = 'Y'  "
                  + "AND A.QUERYNO > -1 ", connection, filter, objAndCostList, atList,
              orderByList);

      if (InputConst.isTraceEnabled())
        InputConst.traceOnly(className, methodName,
            "The generated sql to get the qualifed packages is:\n" + generatedSQL);
      sqlExecutor.setSQLStatement(generatedSQL);
      rs = sqlExecutor.executeQuery();
    } catch (OSCSQLException e) {
      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(e, methodName, methodName, "error occur");
      throw e;
    }

    if (InputConst.isTraceEnabled())
      InputConst.exitTraceOnly(className, methodName, "finish to get the qualifed packages");

    return rs;
  }
}
