package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.derbysql.SqlLoader;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This class is the factory for SQLExecutors. Customer can get new dynamic and static
 * SQLExecutor by call different methods in this class. Also, customer need to use this class to
 * release an executor.
 */
public class SQLExecutorFactory
{
  private static final String className = SQLExecutorFactory.class.getName();

  /**
   * Idle dynamic executors are taken from the head and returned at the tail, so the one idle
   * longest is reused first.
   */
  private static LinkedList dynamicExecutorPool = new LinkedList();

  /**
   * Idle static executors, keyed by full class name. Each value is a LinkedList used the same way
   * as the dynamic pool.
   */
  private static HashMap staticExecutorPool = new HashMap();

  /**
   * These counters are changed only inside synchronized methods of this class.
   */
  private static int objInUse = 0; // the count of SQLExecutor object in use.

  private static int objInFactory = 0; // the count of SQLExecutor object in factory resource pool.

  /**
   * Get the new instance of <code>DynamicSQLExecutor</code>. If it is possible, SQL executors
   * should be reused. This method will return an executor by getting from resource factory(internal
   * methods decide, if there is re-usable object) or creating a new one by calling method of
   * <code>DynamicSQLExecutorImpl</code>. So when customer need to release the executor, should use
   * <code>releaseSQLExecutor(SQLExecutor)</code> to release it instead of set the value to null.
   * 
   * @param conn
   *          connection used by SQLExecutor to execute SQL.
   * @return DynamicSQLExecutor.
   */
  public static synchronized DynamicSQLExecutor newDynamicSQLExecutor(Connection conn)
  {
    final String methodName = "newDynamicSQLExecutor(Connection conn)";
    DynamicSQLExecutor executor = null;

    // We should try to reuse the sql executor rather than create a new one.
    if (dynamicExecutorPool.size() > 0)
    {
      executor = (DynamicSQLExecutor) dynamicExecutorPool.getFirst();
      // The executor was closed when it was released, so it needs the new connection before it is
      // reused.
      executor.setConnection(conn);
      dynamicExecutorPool.removeFirst();
      objInFactory--;
    }
    // if no dynamic sql executor in pool, create a new one.
    else
    {
      executor = new DynamicSQLExecutorImpl(conn);
    }
    ((SQLExecutorImpl) executor).setInFactory(false);

    if (DAConst.isTraceEnabled())
      DAConst.traceOnly(className, methodName, "Got new dynamic SQLExecutor: " + executor);

    objInUse++;
    return executor;
  }

  /**
   * Get the new instance of <code>StaticSQLExecutor</code>. If it is possible, SQL executors
   * should be reused. This method will return an executor by getting from resource factory(internal
   * methods decide, if there is re-usable object) or creating a new one by calling method of the
   * relative implemented executor class. So when customer need to release the executor, should use
   * <code>releaseSQLExecutor(SQLExecutor)</code> to release it instead of set the value to null.
   * 
   * @param conn
   *          connection used by SQLExecutor to execute SQL.
   * @param executorName
   *          full Java name for SQL executor
   * @return StaticSQLExecutor
   * @throws StaticSQLExecutorException
   * 
   */
  public static synchronized StaticSQLExecutor newStaticSQLExecutor(Connection conn, String executorName)
      throws StaticSQLExecutorException
  {
    String methodName = "newStaticSQLExecutor(Connection conn, String executorName)";
    StaticSQLExecutor executor = null;
    // The key must match the name releaseSQLExecutor uses, getClass().getName(), or released
    // executors are never found.
    LinkedList onePool = (LinkedList) staticExecutorPool.get(executorName);

    // if there are spare ones in the factory, just use staied one.
    if (onePool != null && onePool.size() > 0)
    {
      executor = (StaticSQLExecutor) onePool.getFirst();
      executor.setConnection(conn);
      onePool.removeFirst();
      objInFactory--;
    }
    // the there is no spare one in the factory, create a new one.
    else
    {
      try
      {
        // Requires a public no-argument constructor. Any reflection or cast failure becomes
        // StaticSQLExecutorException 04010301.
        executor = (StaticSQLExecutor) Class.forName(executorName).newInstance();
        executor.setConnection(conn);
      }
      catch (Exception e)
      {
        if (DAConst.isLogEnabled()||DAConst.isTraceEnabled())
          DAConst.exceptionLogTrace(e, className, methodName,
              "Failed to generate static SQL executor class: " + executorName);
        throw new StaticSQLExecutorException(e, new OSCMessage(
          "04010301"));
      }
    }

    ((SQLExecutorImpl) executor).setInFactory(false);

    if (DAConst.isTraceEnabled())
      DAConst.traceOnly(className, methodName, "Got new static SQLExecutor: " + executor);

    objInUse++;
    return executor;
  }

  /**
   * Release the SQL executor. If the executor wants to be re-used, it will be put back to the
   * factory (internal method decides whether the spare resource of the executor is more than
   * Integer.MAX_VALUE ). Otherwise it will be destroyed. After calling this method, executor's
   * value will be changed (re-used) or discard. Any operation on existing ResultSets associated
   * with current executor will be failed after this method.
   * @param sqlExecutor
   *        the SQL executor to be released.
   */
  public static synchronized void releaseSQLExecutor(SQLExecutor sqlExecutor)
  {
    // the input executor is null, return directly.
    if (sqlExecutor == null)
      return;
    // close the executor's connection in order to make sure the executor will not be used.
    sqlExecutor.close();
    // only executors derived from SQLExecutorImpl can be pooled.
    if (!(sqlExecutor instanceof SQLExecutorImpl))
      return;

    if (sqlExecutor instanceof SQLExecutorImpl)
    {
      // if the executor is already put in to pool, just return.
      if (((SQLExecutorImpl) sqlExecutor).isInFactory())
        return;

      // if the pool size will be larger than the limit of size, just return without put it in the
      // pool.
      if (objInFactory >= Integer.MAX_VALUE)
      {
        // The executor stops counting as in use even though it is not pooled.
        objInUse--;
        return;
      }

      // start to put the executor to the pool for reuse.
      if (sqlExecutor instanceof DynamicSQLExecutor)
      {
        // all dynamic executors share one pool.
        dynamicExecutorPool.addLast(sqlExecutor);
      }
      else if (sqlExecutor instanceof StaticSQLExecutor)
      {

        // The pool key is the runtime class name, matching the executorName lookup in
        // newStaticSQLExecutor.
        String name = sqlExecutor.getClass().getName();
        LinkedList onePool = (LinkedList) staticExecutorPool.get(name);
        if (onePool == null)
        {
          onePool = new LinkedList();
          onePool.addLast(sqlExecutor);
          staticExecutorPool.put(name, onePool);
        }
        else
          onePool.addLast(sqlExecutor);
      }
      // if the executor is neither dynamic SQL executor nor static SQL executor, just return
      // without put it in to the pool.
      else
        return;
      // after successfully putting the executor to the pool, re-change the value of objInFactory
      // and objInUse.
      objInUse--;
      // setInFactory(true) makes a second release of the same executor return early, so it is
      // never pooled twice.
      objInFactory++;
      ((SQLExecutorImpl) sqlExecutor).setInFactory(true);
    }
  }

  /**
   * get the current SQL executor that is being used.
   * @return
   */
  public static int countObjectInUse()
  {
    return objInUse;
  }

  /**
   * get the size of reusable resource pool.
   */
  public static int checkPoolSize()
  {
    return objInFactory;
  }

  /**
   * clear all resource maps and variables in the SQL factory.
   */
  static synchronized void clear()
  {
    // Pooled executors are dropped without closing them again, since they were closed on release.
    if (dynamicExecutorPool != null)
      dynamicExecutorPool.clear();
    if (staticExecutorPool != null)
      staticExecutorPool.clear();
    objInUse = 0;
    objInFactory = 0;
  }

  /**
   * Create a new derby executor
   * 
   * @param conn
   * @param code
   * @return
   * @throws SQLException
   */
  public static DerbyExecutor newDerbyExecutor(Connection conn, String code) throws SQLException
  {
    try
    {
      // A null code falls back to an executor with code "oqt" and no statements.
      if (code == null)
      {
        return newDerbyExecutor(conn);
      }
      // Statements are read from code plus ".sql"; for example, code "abc" reads "abc.sql".
      String[] sqls = SqlLoader.readStringList(code + ".sql");
      return newDerbyExecutor(conn, code, sqls);
    }
    catch (IOException e)
    {
      // The IOException is wrapped so that callers handle only SQLException.
      throw new SQLException(e);
    }
  }

  public static DerbyExecutor newDerbyExecutor(Connection conn) throws SQLException
  {
    return newDerbyExecutor(conn, "oqt", new String[0]);
  }

  public static DerbyExecutor newDerbyExecutor(Connection conn, String code, InputStream is)
      throws SQLException
  {
    try
    {
      String[] sqls = SqlLoader.readStringList(is);
      return newDerbyExecutor(conn, code, sqls);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  private static DerbyExecutor newDerbyExecutor(Connection conn, String code, String[] sqls)
      throws SQLException
  {
    HashMap sqlList = new HashMap();

    if (sqls != null)
    {
      // each entry is "<number>: <sql>"; the number may also name a WIASQLNo field
      for (String str : sqls)
      {
        // Only the first colon splits the number from the SQL, so colons inside the SQL are kept.
        // Entries without a colon are ignored.
        int epos = str.indexOf(":");
        if (epos >= 0)
        {
          // CR, LF and hyphens are removed from the number; for example, "--12" becomes "12".
          String noStr = str.substring(0, epos).trim()

          .replaceAll("\r", "").replaceAll("\n", "").replaceAll("-", "");
          Integer no;
          // A dot after the first character marks a reference to a public static Integer field of
          // WIASQLNo.
          if (noStr.indexOf('.') > 0)
          {
            // skip the class name prefix before the field name
            String wiaSqlNoName = noStr.substring(9);
            try
            {
              Field field = WIASQLNo.class.getField(wiaSqlNoName);
              // A missing or non-Integer field prints the stack trace and skips that entry.
              no = (Integer) field.get(null);
            }
            catch (Exception e)
            {
              e.printStackTrace();
              continue;
            }
          }
          else
          {
            // decode accepts decimal, 0x hex and leading-zero octal; for example, "010" gives 8
            // and "0x10" gives 16. A value that is not a number throws NumberFormatException here.
            no = Integer.decode(noStr);
          }
          String sql = modSql(str.substring(epos + 1));
          // A later entry with the same number replaces the earlier one.
          sqlList.put(no, sql);
        }
      }
    }
    return new DerbyExecutor(conn, sqlList, code);
  }

  /**
   * Drops every character before the first letter or digit; for example, " (SELECT 1" becomes
   * "SELECT 1", losing the parenthesis.
   */
  private static String modSql(String sql)
  {
    for (int i = 0; i < sql.length() - 1; i++)
    {
      char b = sql.charAt(i);
      if (Character.isLetterOrDigit(b))
      {
        return sql.substring(i);
      }
    }
    return sql;
  }
}
