package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Consolidates statement cache data: adds query text and instances, writes their ids back to the
 * staging table, refreshes capture timestamps and merges runtime data. Every database access goes
 * through executor by statement number. Failures become DataAccessException with 14010101 for a
 * lost connection or 14010102 for SQL errors; only -904 from addQueryText passes through
 * unwrapped.
 */
public class CacheSource extends SourceImpl
{
   /**
    * Class label passed to every entry, exit and exception trace call in this class.
    */
   private String   className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

   /**
    * add the query text of a cached statement and return its text id.
    * 
    * @param explainTS Timestamp, the explain timestamp of the statement to be cached.
    * @param statementCacheId int
    * @param length int, decides which of the two text queries is used
    *                  
    * @return int statement text id
    * @throws DataAccessException  
    * @throws OSCSQLException if the database reports SQL code -904
    */
   private int addQueryText(Timestamp explainTS, int statementCacheId, int length)
         throws DataAccessException,
               OSCSQLException
   {
      String methodName = "addQueryText(Timestamp explainTS, int statementCacheId)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to insert new query text.");
      int statement_text_id = 0;

      // A length of 3500 or less selects statement 1160, and anything longer selects 1010. For
      // example, 3500 uses 1160 and 3501 uses 1010. Both branches bind the explain timestamp, the
      // cache id and id in that order, so they differ only in the statement number.
      if (length <= 3500)
      {
         ParaType[] hvType = {
               ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER};
         Object[] hvData = {
               explainTS, new Integer(statementCacheId), new Integer(id)};
         try
         {
            ResultSet rs = executor.executeQuery(1160, hvType, hvData);
            // If several rows come back, the id from the last row is kept. With no row, the method
            // returns 0.
            while (rs.next())
               statement_text_id = rs.getInt(1);
            rs.close();
         }
         catch (SQLException sqle)
         {
            DataAccessException dae = new DataAccessException(sqle,
                  new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(dae, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            throw dae;
         }
         catch (ConnectionFailException cfe)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(cfe, className, methodName,
                     "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage(
                  "14010101"));
         }
         catch (OSCSQLException ose)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(ose, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            // SQL code -904 is rethrown unchanged as OSCSQLException, which is why this method
            // declares it. Callers can tell -904 apart from every other SQL code, because all
            // others are wrapped as DataAccessException with message 14010102.
            if (ose.getSqlCode().equals("-904"))
               throw ose;
            else
               throw new DataAccessException(ose, new OSCMessage(
                     "14010102"));
         }
      }
      else
      {

         ParaType[] hvType = {
               ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER};
         Object[] hvData = {
               explainTS, new Integer(statementCacheId), new Integer(id)};
         try
         {
            ResultSet rs = executor.executeQuery(1010, hvType, hvData);
            while (rs.next())
               statement_text_id = rs.getInt(1);
            rs.close();
         }
         catch (SQLException sqle)
         {
            DataAccessException dae = new DataAccessException(sqle,
                  new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(dae, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            throw dae;
         }
         catch (ConnectionFailException cfe)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(cfe, className, methodName,
                     "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage(
                  "14010101"));
         }
         catch (OSCSQLException ose)
         {
            if (WCCConst.isTraceEnabled())
               WCCConst.exceptionTraceOnly(ose, className, methodName,
                     "fail to insert query text into text table because of JDBC error.");
            // Same rule as the short-text branch: -904 escapes unwrapped, and every other SQL code
            // becomes message 14010102.
            if (ose.getSqlCode().equals("-904"))
               throw ose;
            else
               throw new DataAccessException(ose, new OSCMessage(
                     "14010102"));
         }
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to insert new query text.");
      return statement_text_id;
   }

   /**
    * update statement text id and statement instance id in staging table.
    * 
    * @param statementTextId int
    * @param statementInstanceId int
    * @param cachedTS Timestamp
    * @param statementCacheId int
    * @throws DataAccessException
    */
   private void updateTextIDandInstanceIDinStaging(int statementTextId,
         int statementInstanceId,
         Timestamp cachedTS,
         int statementCacheId)
         throws DataAccessException
   {
      String methodName = "updateTextIDandInstanceIDinStaging(int statementTextId,"
            + "int statementInstanceId, Timestamp cachedTS, int statementCacheId)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to update statement text id and instance id in the staging table.");
      ParaType[] hvType = {
            ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
            ParaType.TIMESTAMP, ParaType.INTEGER};
      // These values follow the placeholder order of statement 2104, not the parameter order. The
      // order is text id, instance id, cache id, then the timestamp, and id last.
      Object[] hvData = {
            new Integer(statementTextId), new Integer(statementInstanceId),
            new Integer(statementCacheId), cachedTS, new Integer(id)};
      try
      {
         executor.executeUpdate(2104, hvType, hvData);
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update query text id and instance id in staging table because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to update statement text id and instance id in the staging table.");
   }

   /**
    * get the query instance id of a cached statement.
    * 
    * @param explainTS Timestamp, the explain timestamp of the statement to be cached.
    * @param statementCacheId int, the cache id of the statement to be cached.
    * @param transformed boolean, selects which of the two lookup queries is used
    *
    * @return int statementInstanceId
    *     
    * @throws DataAccessException
    */
   private int getQueryInstanceID(Timestamp explainTS,
         int statementCacheId, boolean transformed)
         throws DataAccessException
   {
      String methodName = "getQueryInstanceID(PreparedStatement prepStmt,"
            + "\tTimestamp explain_ts, int statement_cache_id)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to retrieve query instance id from the staging table.");

      int statementInstanceId = 0;
      ParaType[] hvType = {
            ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER};
      // Here id is bound first, then the timestamp, then the cache id, unlike addQueryText where
      // id comes last. Both 1029 and 1011 take this same order.
      Object[] hvData = {
            new Integer(id), explainTS,new Integer(statementCacheId)};
      try
      {
    	  ResultSet rs = null;
    	  // rs is assigned in both branches, so the null initialiser is never read.
    	  if (transformed)
    	     rs = executor.executeQuery(1029, hvType, hvData);
    	  else
    	     rs = executor.executeQuery(1011, hvType, hvData);
         // The last row wins. When no staging row matches, the method returns 0.
         while (rs.next())
         {
            statementInstanceId = rs.getInt(1);
         }
         rs.close();
        
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to compare query instance for cached statement: "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to compare query instance for cached statement: "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to retrieve query instance id from the staging table.");
      return statementInstanceId;
   }
   
   /**
    * add new query instance and set its workload, literals and text ids.
    * 
    * @param explainTS Timestamp, the explain timestamp of the statement to be cached.
    * @param statementCacheId int, the cache id of the statement to be cached.
    * @param literals String
    * @param originalTextId int
    * @param transformedTextId int, 0 stores no transformed text id
    * 
    * @return int statementInstanceId
    * @throws DataAccessException
    */
   private int addQueryInstance(Timestamp explainTS,
		   int statementCacheId, String literals, int originalTextId, int transformedTextId)
         throws DataAccessException
   {
      String methodName = "addQueryInstance(PreparedStatement prepStmt,"
            + "Timestamp explain_ts, int statement_cache_id)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to add a new query instance into the query instance table.");

      int statementInstanceId = 0;      
      
      try
      {
         ParaType[] addQueryType = {
               ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.INTEGER};
         Object[] addQueryData = {
               explainTS, new Integer(statementCacheId),new Integer(id)};
         // Statement 1134 has to run before update 2096, because it yields the instance id that
         // the update binds as its last value. If 1134 returns no row, the id stays 0 and the
         // update is still issued with 0.
         ResultSet rs = executor.executeQuery(1134, addQueryType, addQueryData);
         while (rs.next())
            statementInstanceId = rs.getInt(1);
        rs.close();
        ParaType[] updateQueryType = {
        		 ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER};
        // The bind order is workload id, id, literals, original text id, transformed text id, the
        // flag "Y", and the instance id last. A transformed text id of 0 is bound as SQL NULL
        // rather than as 0, and the flag is always "Y".
        Object[] updateQueryData = {
        		 new Integer(workload.getId()), new Integer(id), literals, new Integer(originalTextId), transformedTextId == 0 ? null : new Integer(transformedTextId), "Y", new Integer(statementInstanceId)};       
        executor.executeUpdate(2096, updateQueryType, updateQueryData);         
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to add query instance for cached statement : "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to add query instance for cached statement : "
                        + statementCacheId + " because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to add a new query instance into the query instance table.");
      return statementInstanceId;
   }

   /**
    * update statement instance id in staging table.
    * 
    * @param statementInstanceId int
    * @param cachedTS Timestamp
    * @param statementCacheId int
    * @throws DataAccessException
    */
   private void updateInstanceIDinStaging(int statementInstanceId,
         Timestamp cachedTS,
         int statementCacheId)
         throws DataAccessException
   {
      String methodName = "updateInstanceIDinStaging(PreparedStatement prepStmt,"
            + " int statement_instance_id, Timestamp cached_ts,"
            + "int statement_cache_id)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to update query instance id in the staging table.");
      ParaType[] hvType = {
            ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
            ParaType.INTEGER};
      // The bind order is instance id, cache id, timestamp, then id. This again differs from the
      // parameter order, where the timestamp comes before the cache id.
      Object[] hvData = {
            new Integer(statementInstanceId), new Integer(statementCacheId),
            cachedTS, new Integer(id)};
      try
      {
         executor.executeUpdate(2003, hvType, hvData);
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update query instance id in staging table because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to update query instance id in the staging table.");
   }   

   /**
    * this method is used to update the last update timestamp in the statement instance table.
    * 
    * @throws DataAccessException
    */
   private void updateCaptureTimestamp() throws DataAccessException
   {
      String methodName = "updateCaptureTimestamp(PreparedStatement prepStmt)";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to update the last update timestamp in the statement instance table.");
      ParaType[] hvTypeRetrieve = {ParaType.INTEGER};
      Object[] hvDataRetrieve = {new Integer(id)};
      ParaType[] hvTypeUpdate = {
            ParaType.TIMESTAMP, ParaType.INTEGER};
      Object[] hvDataUpdate = new Object[2];
      try
      {
         // Statement 1012 returns the instance id in column 1 and the timestamp in column 2.
         // Update 2004 binds them the other way round, with the timestamp first.
         ResultSet rs = executor.executeQuery(1012, hvTypeRetrieve,
               hvDataRetrieve);
         while (rs.next())
         {
            hvDataUpdate[0] = rs.getTimestamp(2);
            hvDataUpdate[1] = new Integer(rs.getInt(1));
            // One update is issued per row, reusing the same array, which is fully overwritten
            // before each call. An empty result issues no update. An exception partway through
            // leaves the updates for earlier rows already sent.
            executor.executeUpdate(2004, hvTypeUpdate, hvDataUpdate);
         }
         rs.close();
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update last access timestamp for query instance because of JDBC error.");
         throw dae;
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to update last access timestamp for query instance because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to update the last update timestamp in the statement instance table.");
   }

   /**
    * this method is used to consolidate runtime information
    * 
    * @param accumulateRuntime boolean, to determine whether to accumulate runtime information or not
    * @throws DataAccessException
    */
   private void consolidateRuntime(boolean accumulateRuntime)
         throws DataAccessException
   {
      String methodName = "consolidateRuntime()";
      if (WCCConst.isTraceEnabled())
         WCCConst.entryTraceOnly(className, methodName,
               "starts to consolidate runtime information, parameter: "
                     + accumulateRuntime);
      try
      {
         /*get whether this is a data sharing environment or not*/
         boolean dataSharing = false;
         ParaType[] hvTypeStaging = {ParaType.INTEGER};
         Object[] hvDataStaging = {new Integer(id)};
         ResultSet rs = executor.executeQuery(1034, hvTypeStaging,
               hvDataStaging);
         // Any single row with MEMBER_COUNT above 1 sets dataSharing, and later rows never clear
         // it. An empty result leaves it false.
         while (rs.next())
         {
            /*if more than one member is counted, it is a data sharing environment*/
            if (rs.getInt("MEMBER_COUNT") > 1)
            {
               dataSharing = true;
            }
         }
         rs.close();

         if (WCCConst.isTraceEnabled())
            WCCConst.traceOnly(className, methodName,
                  "this is a data sharing environment: " + dataSharing);

         // With data sharing, this result drives detail consolidation per instance and member
         // through 1035. Summary consolidation then follows from a second query, 1036. Without
         // data sharing, this result alone drives consolidation through 1017.
         rs = executor.executeQuery(1015, hvTypeStaging, hvDataStaging);
         ResultSet rsInstanceRuntime = null;

         /*whether runtime information already exists for the instance*/
         boolean runtimeExisting = false;

         if (dataSharing)
         {
            ParaType[] hvTypeExisting = {
                  ParaType.INTEGER, ParaType.VARCHAR};
            Object[] hvDataExisting = new Object[2];
            while (rs.next())
            {
               // The flag is reset for every staging row. updateRuntime receives the existing row
               // once per match found, or is called once with null when nothing matched. Without
               // the reset, a row after a matched one would skip the null call.
               runtimeExisting = false;
               hvDataExisting[0] = new Integer(rs.getInt(1));//hvInstanceID
               // The member name is trimmed before it is bound as the VARCHAR part of the 1035
               // key. When GROUP_MEMBER is null, the slot keeps whatever value the previous row
               // left there.
               if (rs.getString("GROUP_MEMBER") != null)
               {
                  //hvMemberName
                  hvDataExisting[1] = rs.getString("GROUP_MEMBER").trim();
               }
               rsInstanceRuntime = executor.executeQuery(1035, hvTypeExisting,
                     hvDataExisting);
               while (rsInstanceRuntime.next())
               {
                  runtimeExisting = true;
                  if (WCCConst.isTraceEnabled())
                     WCCConst.traceOnly(
                           className,
                           methodName,
                           "there is existing runtime detailed information for query instance: "
                                 + ((Integer) hvDataExisting[0]).intValue()
                                 + " on member: "
                                 + hvDataExisting[1]
                                 + "update the runtime detailed information by accumulating the values.");
                  // Each matching existing row causes its own updateRuntime call, so two matches
                  // give two calls for the same instance and member.
                  updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0])
                        .intValue(), accumulateRuntime, ((String) hvDataExisting[1]), false);
               }
               // The inner result is closed for each outer row before the next lookup replaces it.
               rsInstanceRuntime.close();
               if (!runtimeExisting)
               {
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is no existing runtime detailed information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + " on member: "
                                       + hvDataExisting[1]
                                       + "insert new runtime detailed information for the query instance.");
                  updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(),
                        accumulateRuntime, ((String) hvDataExisting[1]), false);
               }
            }
            rs.close();

            rs = executor.executeQuery(1036, hvTypeStaging, hvDataStaging);
            while (rs.next())
            {
               runtimeExisting = false;
               hvDataExisting[0] = new Integer(rs.getInt(1));//hv_instance_id
               rsInstanceRuntime = executor.executeQuery(1017, hvTypeExisting,
                     hvDataExisting);
               while (rsInstanceRuntime.next())
               {
                  runtimeExisting = true;
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is existing runtime summary information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "update the runtime information by accumulating the values.");
                  // This summary call with existing data is the only one that passes true as the
                  // last argument; every other updateRuntime call passes false.
                  updateRuntime(rsInstanceRuntime, rs,
                        ((Integer) hvDataExisting[0]).intValue(), accumulateRuntime,
                        null, true);
               }
               rsInstanceRuntime.close();
               if (!runtimeExisting)
               {
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(className, methodName,
                                 "there is no existing runtime summary information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "insert new runtime summary information for the query instance.");
                  updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(),
                        accumulateRuntime, null, false);
               }
            }
            rs.close();
         }
         else
         {
            // Without data sharing, 1017 is keyed by the instance id alone, so no member name is
            // bound.
            ParaType[] hvTypeExisting = {ParaType.INTEGER};
            Object[] hvDataExisting = new Object[1];
            while (rs.next())
            {
               runtimeExisting = false;
               hvDataExisting[0] = new Integer(rs.getInt(1));//hv_instance_id
               rsInstanceRuntime = executor.executeQuery(1017, hvTypeExisting,
                     hvDataExisting);
               while (rsInstanceRuntime.next())
               {
                  runtimeExisting = true;
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is existing runtime information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "update the runtime information by accumulating the values.");
                  updateRuntime(rsInstanceRuntime, rs, ((Integer) hvDataExisting[0])
                        .intValue(), accumulateRuntime, null, false);
               }
               rsInstanceRuntime.close();
               if (!runtimeExisting)
               {
                  if (WCCConst.isTraceEnabled())
                     WCCConst
                           .traceOnly(
                                 className,
                                 methodName,
                                 "there is no existing runtime information for query instance: "
                                       + ((Integer) hvDataExisting[0]).intValue()
                                       + "insert new runtime information for the query instance.");
                  updateRuntime(null, rs, ((Integer) hvDataExisting[0]).intValue(),
                        accumulateRuntime, null, false);
               }
            }
            rs.close();
         }
      }
      catch (SQLException sqle)
      {
         DataAccessException dae = new DataAccessException(sqle, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to retrieve runtime information because of JDBC error.");
         throw dae;
      }
      catch (ConnectionFailException cfe)
      {
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(cfe, className, methodName,
                  "there is no database connection");
         throw new DataAccessException(cfe, new OSCMessage("14010101"));
      }
      catch (OSCSQLException ose)
      {
         DataAccessException dae = new DataAccessException(ose, new OSCMessage(
               "14010102"));
         if (WCCConst.isTraceEnabled())
            WCCConst.exceptionTraceOnly(dae, className, methodName,
                  "fail to retrieve runtime information because of JDBC error.");
         throw dae;
      }
      if (WCCConst.isTraceEnabled())
         WCCConst.exitTraceOnly(className, methodName,
               "succeeds to consolidate runtime information.");
   }
}
