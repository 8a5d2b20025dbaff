/*
 * Reads rows that carry TYPE, BEGINTS, ENDTS, DESCRIPTION, STATUS and OWNER columns through a
 * typed SQLJ named iterator. Each constructor resolves every column name to an index once. The
 * accessor methods then read the row the iterator is currently on by that index, so no name lookup
 * is repeated per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter58 extends ResultSetIterImpl implements NamedIterator
{
   /**
    * Declares the iterator holdable, meaning its cursor is meant to stay open across commits.
    */
   public static final boolean holdability = true;
   
   
   public WCCV8CMIter58(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      // The lookups run after super() has bound the result set. A missing column makes findColumn
      // throw, so construction fails.
      BEGINTSNdx = findColumn("BEGINTS");
      ENDTSNdx = findColumn("ENDTS");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      STATUSNdx = findColumn("STATUS");
      OWNERNdx = findColumn("OWNER");
   }
   
   /**
    * Same as the one-argument form, but passes the fetch size and row limit on to the superclass.
    */
   public WCCV8CMIter58(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      BEGINTSNdx = findColumn("BEGINTS");
      ENDTSNdx = findColumn("ENDTS");
      DESCRIPTIONNdx = findColumn("DESCRIPTION");
      STATUSNdx = findColumn("STATUS");
      OWNERNdx = findColumn("OWNER");
   }
   public int TYPE() throws SQLException
   {
      // The result is a primitive int, which cannot hold SQL NULL, so the no-null getter is used.
      return resultSet.getIntNoNull(TYPENdx);
   }
   /**
    * This field initializer runs after super() but before either constructor body, so TYPE is
    * resolved first in both constructors.
    */
   private int TYPENdx = findColumn("TYPE");
   
   public Timestamp BEGINTS() throws SQLException
   {
      return resultSet.getTimestamp(BEGINTSNdx);
   }
   private int BEGINTSNdx;
   
   public Timestamp ENDTS() throws SQLException
   {
      return resultSet.getTimestamp(ENDTSNdx);
   }
   private int ENDTSNdx;
   
   public String DESCRIPTION() throws SQLException
   {
      return resultSet.getString(DESCRIPTIONNdx);
   }
   private int DESCRIPTIONNdx;
   
   public String STATUS() throws SQLException
   {
      return resultSet.getString(STATUSNdx);
   }
   private int STATUSNdx;
   
   public String OWNER() throws SQLException
   {
      return resultSet.getString(OWNERNdx);
   }
   private int OWNERNdx;
   
}
