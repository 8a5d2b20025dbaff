package com.ibm.datatools.dsoe.common.da.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * A statement failed on the database: the cause (usually the driver's SQLException), the tool's
 * message, and the SQL code and SQL state the database returned. Built from the cause alone, the
 * code and state are taken from it when it is a SQLException.
 */
public class OSCSQLException extends DSOEException
{
   private String sqlCode;

   private String sqlState;

   public OSCSQLException(Throwable exception)
   {
      this(exception, null);
   }

   public OSCSQLException(Throwable exception, OSCMessage message)
   {
      super(exception, message);
      if (exception instanceof java.sql.SQLException)
      {
         sqlCode = String.valueOf(((java.sql.SQLException) exception).getErrorCode());
         sqlState = ((java.sql.SQLException) exception).getSQLState();
      }
   }

   public OSCSQLException(Throwable exception, OSCMessage message, int sqlCode, String sqlState)
   {
      this(exception, message, String.valueOf(sqlCode), sqlState);
   }

   public OSCSQLException(Throwable exception, OSCMessage message, String sqlCode, String sqlState)
   {
      super(exception, message);
      this.sqlCode = sqlCode;
      this.sqlState = sqlState;
   }

   /** The SQL code as text, e.g. "-551"; null when none is known. */
   public String getSqlCode()
   {
      return sqlCode;
   }

   public String getSqlState()
   {
      return sqlState;
   }
}
