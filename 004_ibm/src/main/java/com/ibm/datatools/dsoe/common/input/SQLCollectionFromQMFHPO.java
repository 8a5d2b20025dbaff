package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The statements QMF High Performance Option recorded for QMF objects: one statement for each row
 * of the activity detail joined to its object's summary (SQLCollectionGenerator's QMF HPO query).
 * The text is the row's SQLTEXT; every other column becomes an attribute of the same name, and the
 * first and last use (FDATE/FTIME, LDATE/LTIME) also as FTIMESTAMP and LTIMESTAMP. Rows are read
 * as the iterator goes; the executor is released by close().
 */
public class SQLCollectionFromQMFHPO implements SQLCollection
{
   private final String className = getClass().getName();

   private final List<SQL> sqlList = new ArrayList<SQL>();

   private ResultSet resultSet;

   private SQLExecutor sqlExecutor;

   private boolean isResultSetClosed;

   public SQLCollectionFromQMFHPO(ResultSet rs, SQLExecutor sqlExecutor)
   {
      this.resultSet = rs;
      this.sqlExecutor = sqlExecutor;
      isResultSetClosed = rs == null;
   }

   public SQLIterator iterator()
   {
      return new SQLIterator()
      {
         private int index = -1;

         public boolean hasNext()
         {
            if (index + 1 >= sqlList.size())
               readRow();
            return index + 1 < sqlList.size();
         }

         public SQL next()
         {
            return sqlList.get(++index);
         }
      };
   }

   /** Reads the next row into a statement; at the end the result set is closed. */
   private void readRow()
   {
      if (isResultSetClosed)
         return;
      try
      {
         if (!resultSet.next())
         {
            resultSet.close();
            isResultSetClosed = true;
            return;
         }
         ResultSetMetaData md = resultSet.getMetaData();
         HashMap attrs = new HashMap();
         String text = "";
         for (int i = 1; i <= md.getColumnCount(); i++)
         {
            String name = md.getColumnLabel(i).toUpperCase();
            Object value = resultSet.getObject(i);
            if ("SQLTEXT".equals(name))
               text = value == null ? "" : value.toString();
            else if (value != null)
               attrs.put(name, value instanceof String ? ((String) value).trim() : value);
         }
         Timestamp first = timestamp(attrs.get("FDATE"), attrs.get("FTIME"));
         if (first != null)
            attrs.put("FTIMESTAMP", first);
         Timestamp last = timestamp(attrs.get("LDATE"), attrs.get("LTIME"));
         if (last != null)
            attrs.put("LTIMESTAMP", last);
         sqlList.add(SQLManager.create(text, attrs));
      }
      catch (SQLException e)
      {
         if (InputConst.isTraceEnabled())
            InputConst.exceptionTraceOnly(e, className, "readRow()", "Failed to read a QMF HPO activity row.");
         isResultSetClosed = true;
         try
         {
            resultSet.close();
         }
         catch (SQLException closeException)
         {
            // the result set is given up
         }
      }
   }

   /** A date and a time (as dates, times or their texts) joined; null when either is missing or unreadable. */
   private static Timestamp timestamp(Object date, Object time)
   {
      if (date == null || time == null)
         return null;
      try
      {
         return Timestamp.valueOf(date.toString().trim() + " " + time.toString().trim().replace('.', ':'));
      }
      catch (IllegalArgumentException e)
      {
         return null;
      }
   }

   public int size()
   {
      return sqlList.size();
   }

   public void close()
   {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
      sqlExecutor = null;
      resultSet = null;
      isResultSetClosed = true;
   }
}
