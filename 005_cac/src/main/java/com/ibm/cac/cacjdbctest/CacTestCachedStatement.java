package com.ibm.cac.cacjdbctest;

import java.sql.PreparedStatement;

/**
 * A statement of the sample's statement cache: its category and its prepared statement
 * (none for COMMIT and ROLLBACK, which the sample runs on the connection).
 */
public class CacTestCachedStatement
{
   /** A query (SELECT, VALUES or WITH). */
   public static final int QUERY = 0;

   /** Any other statement the driver runs (inserts, updates, deletes, calls, DDL ...). */
   public static final int UPDATE = 1;

   public static final int COMMIT = 2;

   public static final int ROLLBACK = 3;

   /** An empty statement: nothing to run. */
   public static final int NOT_SUPPORTED = 4;

   private final int category;

   private final PreparedStatement preparedStatement;

   public CacTestCachedStatement(int category, PreparedStatement preparedStatement)
   {
      this.category = category;
      this.preparedStatement = preparedStatement;
   }

   /** The category of a statement by its first word. */
   public static int Category(String sql)
   {
      String text = sql == null ? "" : sql.trim(); //$NON-NLS-1$
      if (text.endsWith(";")) //$NON-NLS-1$
      {
         text = text.substring(0, text.length() - 1).trim();
      }
      if (text.length() == 0)
      {
         return NOT_SUPPORTED;
      }
      String first = text.split("\\s+")[0].toUpperCase(); //$NON-NLS-1$
      if (first.equals("COMMIT")) //$NON-NLS-1$
      {
         return COMMIT;
      }
      if (first.equals("ROLLBACK")) //$NON-NLS-1$
      {
         return ROLLBACK;
      }
      if (first.equals("SELECT") || first.equals("VALUES") || first.equals("WITH")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      {
         return QUERY;
      }
      return UPDATE;
   }

   public int getCategory()
   {
      return category;
   }

   public PreparedStatement getPreparedStatement()
   {
      return preparedStatement;
   }
}
