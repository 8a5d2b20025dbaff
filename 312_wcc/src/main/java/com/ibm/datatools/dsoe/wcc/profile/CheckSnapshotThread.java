/*
 * Checks the monitor, then handles each profile attribute that has a source and is not past its
 * limit: it clears the profile's snapshot result, explains the profile, checks the source's
 * snapshot and rebuilds the source's instance summary. Exceptions are appended to the shared
 * OperationStatus, and its state ends as CANCELLED, FINISHED or ABEND. The status must be an
 * OperationStatusImpl, because run casts it to poll for cancellation and to set the final state.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.OperationStatus;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.impl.OperationStatusImpl;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckSnapshotThread implements Runnable{

	private Connection con= null ;
	
	private List profiles = null;
	
	/**
	 * Polled for cancellation before each profile and each attribute; it also collects exceptions
	 * and receives the final state.
	 */
	private OperationStatus status = null;
	
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.profile.CheckSnapshotThread";
	
	public CheckSnapshotThread(Connection con, List profiles, OperationStatus status){
	 this.con = con;
	 this.profiles = profiles;
	 this.status = status;
	
	}
	
	public void run() {
		String methodName = "run()";
		try{
		CheckMonitor.checkMonitor(con, null);
		
		// Commits only on a non-autocommit connection, so the monitor check's work is ended before
		// the snapshot steps use the same connection.
		if(!con.getAutoCommit())
			con.commit();
		}catch(DSOEException dae){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			  WCCConst.exceptionLogTrace(dae, className, methodName, "fail to check monitor before check snapshot");
			  
			  // A failed monitor check or commit is recorded, but it does not stop the snapshot
			  // loop below.
			  status.getExceptions().add(dae);
		} catch (SQLException sqle){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			  WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to commit the connection after check monitor");
			  
			  status.getExceptions().add(sqle);
		}
		Iterator profileIterator = profiles.iterator();
		Profile profile=null;
		List profileAttributes = null;
		Iterator profileAttributeIterator = null;
		ProfileAttribute profileAttribute = null;
		Map filterMap = null;
		
		try{
		// Cancellation is checked before each profile and again before each attribute, so a cancel
		// takes effect at the next attribute boundary, not in the middle of a step.
		while(profileIterator.hasNext() && !((OperationStatusImpl)status).isCancelled()){
			profile = (Profile)profileIterator.next();
			profileAttributes = profile.getAttributes();
			profileAttributeIterator = profileAttributes.iterator();
			while(profileAttributeIterator.hasNext() && !((OperationStatusImpl)status).isCancelled()){
				profileAttribute = (ProfileAttribute)profileAttributeIterator.next();
				// Null attributes, attributes past their limit and attributes without a source are
				// skipped. The clear and explain steps run once per qualifying attribute, so a
				// profile with two such attributes is cleared and explained twice.
				if(profileAttribute != null && !profileAttribute.isPushedOutLimit() && profileAttribute.getSource() != null){
					// clear the snapshot result of the profile
					profile.clearSnapshotResult(con);
					// run explain for the profile
					profile.explain(con);
					CheckSnapshot.checkSnapshot(profileAttribute.getSource().getId(), con);
					// generate the instance summary, consolidated if the source filter asks for it
					filterMap = ((WCCFilterImpl)profileAttribute.getSource().getFilter()).getConditionMap();
					// The source filter is cast to WCCFilterImpl. Only the exact value Y selects
					// the consolidated query; a missing key or any other value takes the
					// non-consolidated one.
					if(filterMap.get("CONSOLIDATE_LITERAL_VALUES") != null &&
							filterMap.get("CONSOLIDATE_LITERAL_VALUES").equals("Y"))
						generateInstanceSummary(profileAttribute.getSource().getId(),true);
					else
						generateInstanceSummary(profileAttribute.getSource().getId(),false);
				}
			}
		
		}
		
		// A cancelled status becomes CANCELLED even if every profile was already done; otherwise
		// the status becomes FINISHED.
		if(((OperationStatusImpl)status).isCancelled()){
		   ((OperationStatusImpl)status).setStatus(EventStatusType.CANCELLED);
		   return;
		}else{
		   ((OperationStatusImpl)status).setStatus(EventStatusType.FINISHED);
		   return;
		}
		}catch(DSOEException dae){
		// A DSOEException in the loop stops all remaining profiles; it is recorded and the status
		// is set to ABEND.
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
	  WCCConst.exceptionLogTrace(dae, className, methodName, "fail to check snapshot before check snapshot for source " + profileAttribute.getSource().getName());
	  
	  status.getExceptions().add(dae);
	  ((OperationStatusImpl)status).setStatus(EventStatusType.ABEND);
		}
		
	}
	
	/**
	 * Builds summary rows for one source. It runs statement 4143 with the source id, reads
	 * permanent and snapshot instance ids from query 1144 (consolidated) or 1145, and inserts
	 * (source id, permanent id, snapshot id, summary) rows through batch statement 3018. Failures
	 * are rethrown as DataAccessException, with a message code chosen by exception type.
	 */
	private void generateInstanceSummary(int sourceId, boolean consolidateLiterals) throws DataAccessException {
		
		String methodName = "generateInstanceSummary(int sourceId, boolean consolidateLiteralValues)";
		
		if(WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to generate the instance summary for source " + sourceId + " consolidate literal values " + consolidateLiterals);
		
		// The source id is the only host variable for statement 4143 and for both queries.
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(sourceId) };
		ParaType[] insertType = new ParaType[]{ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
		Object[] insertData = null;
		List insertDataList = new ArrayList();
		
		StaticSQLExecutor staExecutor = null;
		ResultSet rs = null;
		int permanentId = 0;
		int snapshotId = 0;
		int summary = 0;
		int insertCount = 0;
		
		try{
			staExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			staExecutor.executeUpdate(4143,hvType, hvData);
			
			if(consolidateLiterals){
				// query the consolidated instances for the source
				rs = staExecutor.executeQuery(1144,hvType, hvData);
			}else{
				// query the non-consolidated instances for the source
				rs = staExecutor.executeQuery(1145,hvType, hvData);
			}
			
			while(rs.next()){
				permanentId = rs.getInt("PERMANENT_INSTID");
				snapshotId = rs.getInt("SNAPSHOT_INSTID");
				// A zero id means the instance has no result of that kind. For example, (0, 7)
				// gives 1, (5, 0) gives 0 and (5, 7) gives 2, while (0, 0) takes the first branch
				// and gives 1.
				if(permanentId == 0){
					// only snapshot result in the instance
					summary = 1;
				}else if(snapshotId == 0){
					// only permanent result in the instance
					summary = 0;
				}else{
					// both permanent and snapshot result in the instance
					summary = 2;
				}
				// add the instance summary
				insertCount++;
				insertDataList.add(new Integer(sourceId));
				insertDataList.add(new Integer(permanentId));
				insertDataList.add(new Integer(snapshotId));
				insertDataList.add(new Integer(summary));
				
				// Flushes every 100 rows as one batch of 400 values; for example, 250 rows go out
				// as 100, then 100, then 50 in the final flush below. The cast requires the
				// factory to return a batch-capable executor.
				if(insertCount == 100){
					insertData = insertDataList.toArray();
					((BatchStaticSQLExecutor)staExecutor).executeBatchUpdate(3018,insertType, insertData);
					insertDataList.clear();
					insertData = null;
					insertCount = 0;
				}
			}
			
			// Sends the leftover rows; if the query returned no rows, nothing is inserted.
			if(insertCount > 0){
				insertData = insertDataList.toArray();
				((BatchStaticSQLExecutor)staExecutor).executeBatchUpdate(3018,insertType, insertData);
			}
			
			rs.close();
		}catch(StaticSQLExecutorException ssee){
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    	WCCConst.exceptionLogTrace(ssee, className, methodName, "fail to create static sql executor for generating summary information");
		throw new  DataAccessException(ssee, new OSCMessage("14010113"));
		}catch (ConnectionFailException cfe)
		{
			if(WCCConst.isTraceEnabled())
			   WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch (OSCSQLException ose)
		{
		   DataAccessException dae = new  DataAccessException(ose, new OSCMessage("14010102"));
		   if(WCCConst.isTraceEnabled())
			   WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to generate instance summary.");
			  			
			throw dae;
		}catch (SQLException sqle){
		  DataAccessException dae = new  DataAccessException(sqle, new OSCMessage("14010102"));
		  if(WCCConst.isTraceEnabled())
			   WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to generate instance summary.");
			  throw dae;	
		}finally{
			if (staExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
		}
		
		if(WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to generate the instance summary");
		
		return;
		
		
	}
}
