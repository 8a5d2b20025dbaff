/*
 * Typed row reader over a result set whose columns match the session select at the start of
 * WQASQLs. Each column's position is looked up by name once at construction, and each accessor
 * then reads that position from the current row. Both constructors resolve the same five names,
 * and SESSIONID is resolved in its field initializer.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WQAIter0 extends ResultSetIterImpl implements NamedIterator
{
   public static final boolean holdability = true;
   private int WLIDNdx;
   private int BEGINTIMESTAMPNdx;
   private int ENDTIMESTAMPNdx;
   private int STATUSNdx;
   private int FINISHEDNdx;
   /**
    * Runs after the superclass constructor has stored the result set and before either constructor
    * body, so findColumn already has a result set to search.
    */
   private int SESSIONIDNdx = findColumn("SESSIONID");

   public WQAIter0(RTResultSet resultSet) throws SQLException
   {
      super(resultSet);
      this.WLIDNdx = findColumn("WLID");
      this.BEGINTIMESTAMPNdx = findColumn("BEGINTIMESTAMP");
      this.ENDTIMESTAMPNdx = findColumn("ENDTIMESTAMP");
      this.STATUSNdx = findColumn("STATUS");
      this.FINISHEDNdx = findColumn("FINISHED");
   }

   public WQAIter0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
   {
      super(resultSet, fetchSize, maxRows);
      this.WLIDNdx = findColumn("WLID");
      this.BEGINTIMESTAMPNdx = findColumn("BEGINTIMESTAMP");
      this.ENDTIMESTAMPNdx = findColumn("ENDTIMESTAMP");
      this.STATUSNdx = findColumn("STATUS");
      this.FINISHEDNdx = findColumn("FINISHED");
   }

   /**
    * int columns use the NoNull getter because a primitive int cannot carry SQL NULL, while the
    * Timestamp and String readers below can return null.
    */
   public int SESSIONID() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.SESSIONIDNdx);
   }

   public int WLID() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.WLIDNdx);
   }

   public Timestamp BEGINTIMESTAMP() throws SQLException
   {
      return this.resultSet.getTimestamp(this.BEGINTIMESTAMPNdx);
   }

   public Timestamp ENDTIMESTAMP() throws SQLException
   {
      return this.resultSet.getTimestamp(this.ENDTIMESTAMPNdx);
   }

   public String STATUS() throws SQLException
   {
      return this.resultSet.getString(this.STATUSNdx);
   }

   public int FINISHED() throws SQLException
   {
      return this.resultSet.getIntNoNull(this.FINISHEDNdx);
   }
}
