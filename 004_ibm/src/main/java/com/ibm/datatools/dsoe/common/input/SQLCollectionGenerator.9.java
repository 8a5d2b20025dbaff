package com.ibm.datatools.dsoe.common.input;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.InputSQLStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class SQLCollectionGenerator {
	/**
	 * Per-connection cost caches. Each inner map goes from the key built by buildzPackStmtCostKey
	 * to {PROCMS, PROCSU}. The maps are static, so every instance of this class shares them.
	 */
	private static HashMap<Connection,HashMap<String,Integer[]>> zConnPackStmtCost=null;
	private static HashMap<Connection,HashMap<String,Integer[]>> zConnPlanStmtCost=null;
	private static HashMap<Connection,HashMap<String,Integer[]>> zConnPackListStmtCost=null;

	/**
	 * Fetch and cache the z/OS plan statement's cost information into the hash maps
	 *
	 * @param filter
	 * @param connection
	 * @param query
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	@SuppressWarnings({ "unused", "unchecked"})
	private static void fetchAndCachezPlanStmtCostInfo(Filter filter, Connection connection, String[] query) throws ConnectionFailException, OSCSQLException
	{
		String methodName="fetchAndCachezPlanStmtCostInfo()";
		if (InputConst.isTraceEnabled()) 
			InputConst.entryTraceOnly(methodName, methodName, "begin to fetch and cache the zOS plan statement cost information");

		// The outer map is created on first use. After that, this connection's inner map is either
		// emptied or created, so costs from an earlier fetch never mix with this one.
		if(zConnPlanStmtCost==null)
		{
			zConnPlanStmtCost=new HashMap();
			zConnPlanStmtCost.put(connection, new HashMap ());
		}
		
		HashMap temp=(HashMap)zConnPlanStmtCost.get(connection);
		
		if(temp!=null)
			temp.clear();
		else
		{
			temp= new HashMap<String, Integer[]>();
			zConnPlanStmtCost.put(connection,temp);
		}
		
		if(zConnPackListStmtCost==null)
		{
			zConnPackListStmtCost=new HashMap();
			zConnPackListStmtCost.put(connection, new HashMap ());
		}
		
		 temp=(HashMap)zConnPackListStmtCost.get(connection);
		
		if(temp!=null)
			temp.clear();
		else
		{ 
			temp= new HashMap<String, Integer[]>();
			zConnPackListStmtCost.put(connection,temp);
		}

		
		// When the filter does not ask for pack/plan cost info, nothing is fetched and both caches
		// for this connection stay empty.
		if (isGetCostInfoForPackPlanStmt(filter))
		try {

			DynamicSQLExecutor sqlExecutor = null;


			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);


			ResultSet rsQualifiedPlans = (ResultSet) getQualifiedPlans(connection, sqlExecutor, filter);
			ResultSet rsCostInfo = null;
			DynamicSQLExecutor sqlExecutorGetCost=null;  
			String owner = null;
			String planName = null;
			String dbrmName = null;
			String bindtime = null;
			Timestamp bindtimeTS = null;

			while (rsQualifiedPlans.next()) {
				String explainFlag = rsQualifiedPlans.getString("EXPLAIN");
				if (explainFlag.equalsIgnoreCase("Y")) {
					// The cost executor is created only when the first row has EXPLAIN = 'Y'. It
					// is then reused for every later row and for the pack-list loop, and closed
					// once at the end.
					if(sqlExecutorGetCost==null)
						sqlExecutorGetCost = SQLExecutorFactory.newDynamicSQLExecutor(connection);
					
					owner = rsQualifiedPlans.getString("OWNER").trim();
					planName = rsQualifiedPlans.getString("PLNAME").trim();
					dbrmName = rsQualifiedPlans.getString("NAME").trim();
					// The bind time is read twice. The trimmed string goes into the cache key and
					// the Timestamp goes into the cost query. Lookups must pass the same string
					// form to hit the cache.
					bindtime=rsQualifiedPlans.getString("BOUNDTS").trim();
					bindtimeTS=rsQualifiedPlans.getTimestamp("BOUNDTS");

					{
						rsCostInfo=null;
					{
						// A connection or SQL failure for one plan is only traced, and that plan
						// is skipped. The remaining plans are still processed.
						try {
							rsCostInfo = getCostInfoForPlanStmt( sqlExecutorGetCost,query, owner,
									planName, dbrmName,bindtimeTS );
						} catch (ConnectionFailException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + planName + "\\"
										+ dbrmName +   "\\" + bindtimeTS+"\n" + 
										e.getMessage());
							}
							continue;

						} catch (OSCSQLException e) {

							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + planName + "\\"
										+ dbrmName +   "\\" + bindtimeTS+"\n" + 
										e.getMessages());
							}
							continue;
						}
					}

					while (rsCostInfo.next()) {

						int queryno = rsCostInfo.getInt("QUERYNO");
						// The cost array layout is always {PROCMS, PROCSU}, and callers of the
						// getters rely on this order.
						Integer[] cost= new Integer[2];
						cost[0] = rsCostInfo.getInt("PROCMS");
						cost[1] = rsCostInfo.getInt("PROCSU");

						SQLCollectionGenerator.putCostInfoIntozPlanStmtCostHash(connection,owner, planName,dbrmName,bindtime,queryno,cost);

					}
					if (rsCostInfo != null)
						rsCostInfo.close();

					}

				
					
				} // end if
			}// end while

			rsQualifiedPlans.close();
			
			// This runs the second pass over packages that belong to plan package lists. It fills
			// zConnPackListStmtCost instead of the plan cache.
			ResultSet rsQualifiedPacksInPlan = (ResultSet) getQualifiedPacksInPlanPackList(connection, sqlExecutor, filter);

			while (rsQualifiedPacksInPlan.next()) {
				String explainFlag = rsQualifiedPacksInPlan.getString("EXPLAIN");
				if (explainFlag.equalsIgnoreCase("Y")) {
					if(sqlExecutorGetCost==null)
						sqlExecutorGetCost = SQLExecutorFactory.newDynamicSQLExecutor(connection);

					owner = rsQualifiedPacksInPlan.getString("OWNER").trim();
					String collid= rsQualifiedPacksInPlan.getString("COLLID").trim();
					String name= rsQualifiedPacksInPlan.getString("NAME").trim();
					bindtime = rsQualifiedPacksInPlan.getString("BINDTIME").trim();
					bindtimeTS=rsQualifiedPacksInPlan.getTimestamp("BINDTIME");
					
					{
						rsCostInfo=null;
					{
						try {
							rsCostInfo = getCostInfoForPackStmt( sqlExecutorGetCost,query, owner,
									collid, name,bindtimeTS );
						} catch (ConnectionFailException e) {
							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + collid + "\\"
										+ name +   "\\" + bindtimeTS+"\n" + 
										e.getMessage());
							}
							continue;

						} catch (OSCSQLException e) {

							if (InputConst.isTraceEnabled()) {
								InputConst.entryTraceOnly(methodName, methodName, "warning:\n" + owner + "\\" + collid + "\\"
										+ name +   "\\" + bindtimeTS+"\n" + 
										e.getMessages());
							}
							continue;
						}
					}

					while (rsCostInfo.next()) {

						int queryno = rsCostInfo.getInt("QUERYNO");
						Integer[] cost= new Integer[2];
						cost[0] = rsCostInfo.getInt("PROCMS");
						cost[1] = rsCostInfo.getInt("PROCSU");

						SQLCollectionGenerator.putCostInfoIntozPackListStmtCostHash(connection, owner, collid,name,bindtime,queryno,cost);

					}
					if (rsCostInfo != null)
						rsCostInfo.close();

					}

				} // end if
			}// end while

			if(sqlExecutorGetCost!=null)
			{
				sqlExecutorGetCost.close();
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutorGetCost);
			}
			rsQualifiedPacksInPlan.close();

			sqlExecutor.close();

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		} catch (SQLException e) {
			// A JDBC failure is wrapped with its SQL error code and SQLSTATE so the caller keeps
			// the database diagnostics.
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}




		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(methodName, methodName, "finish to fetch and cache the zOS PLAN statement cost information");
	}

	/**
	 * Trims each part and joins them with "@%&" in a fixed order. For example, owner "A ", collid
	 * "C", pkgname "P", bindtime "T" and queryno 5 give "A@%&C@%&P@%&T@%&5". The plan cache reuses
	 * this key with the plan name in the collid slot and the DBRM name in the pkgname slot.
	 */
	private static String buildzPackStmtCostKey(String owner, String collid, String pkgname, String bindtime, int queryno)
	{
		String key= owner.trim()+"@%&"+collid.trim()+"@%&" +
				pkgname.trim()+"@%&" + bindtime.trim() +"@%&"+
				queryno;
		return key;
	}

	/**
	 * Precondition: an inner map must already exist for this connection, because this method does
	 * not create one.
	 */
	private static void putCostInfoIntozPackStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime, int queryno, Integer[] cost) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		zConnPackStmtCost.get(connection).put(key, cost);
	}
	
	private static void putCostInfoIntozPackListStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime, int queryno, Integer[] cost) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		
		zConnPackListStmtCost.get(connection).put(key, cost);
	}

	private static void putCostInfoIntozPlanStmtCostHash(Connection connection,String owner, String planName, String dbrmName, String bindtime, int queryno, Integer[] cost) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,planName,dbrmName,bindtime,queryno);
		zConnPlanStmtCost.get(connection).put(key, cost);
	}

	/**
	 * Reads take the entry out of the cache, so each cached cost is handed out once. A second call
	 * with the same key returns null, and so does a call made before the cache for this connection
	 * exists.
	 */
	static Integer[] getCostInfoFromzPackStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime,  int queryno) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		
		if(zConnPackStmtCost!=null)
		{
			HashMap temp=zConnPackStmtCost.get(connection);
			
			if(temp!=null)
			{
				Object value=(Integer[])temp.get(key);
				if(value!=null)
				{
					temp.remove(key);
					return (Integer[])value;
				}
				else
					return null;
			}
			else
				return null;
		}
		else
			return null;
	}
	
	
	static Integer[] getCostInfoFromzPlanStmtCostHash(Connection connection, String owner, String planName, String dbrmName,String bindtime, int queryno) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,planName,dbrmName,bindtime,queryno);
		
		if(zConnPlanStmtCost!=null)
		{
			HashMap temp=zConnPlanStmtCost.get(connection);
			
			if(temp!=null)
			{
				Object value=(Integer[])temp.get(key);
				if(value!=null)
				{
					temp.remove(key);
					return (Integer[])value;
				}
				else
				{
					return null;
				}
			}
			else
				return null;
		}
		else
			return null;
	}
	
	
	static Integer[] getCostInfoFromzPackListStmtCostHash(Connection connection,String owner, String collid, String pkgname,String bindtime, int queryno) {

		String key=SQLCollectionGenerator.buildzPackStmtCostKey(owner,collid,pkgname,bindtime,queryno);
		
		if(zConnPackListStmtCost!=null)
		{
			HashMap temp=zConnPackListStmtCost.get(connection);
			
			if(temp!=null)
			{
				Object value=(Integer[])temp.get(key);
				if(value!=null)
				{
					temp.remove(key);
					return (Integer[])value;
				}
				else
					return null;
			}
			else
				return null;
		}
		else
			return null;
	}

	
	/**
	 * Returns null when no warning applies. 01019901 means the PLAN_TABLE has no index, 01019902
	 * means its statistics are unknown or sparse, and 01019903 means the estimated cost is too
	 * large or the filter matches nothing.
	 */
	public OSCMessage estimator(Connection connection, Filter filter) throws SQLException, ConnectionFailException, OSCSQLException, StaticSQLExecutorException {
		OSCMessage warning=null;
		// A filter made only of VERSION = '-1' is treated as selecting nothing. It gets 01019903
		// right away, before any catalog queries run.
		if(checkNullFilter(filter)){
			warning = new  OSCMessage("01019903");
			return warning;
		}
		
		String owners[] = getTwoOwners(connection, filter);
		
		String owner0 = owners[0];
		String owner1 = owners[1];
		
		// if there is no PLAN_TABLE, no warning is returned.
		// else 
		//   judge if an index exists on PLAN_TABLE.
		//   if it has one,
		//     judge if PLAN_TABLE cardf is known and >= fullkeycardf.
		//     if yes,
		//        judge if (statement_num * plan_table cardf / fullkeycardf <=100000).
		//        if yes, no warning.
		//        if not, warning 01019903.
		//     if no,
		//        warning 01019902.
		//   else
		//      warning 01019901.
		
		//judge if there is any PLAN_TABLE
		if(owner0==null && owner1==null){
			return warning;
		}
		List indexes  = getPlanTableIndexes(connection, owners);
		
		List<Properties> indexOnPlantable0 = judgeExistIndex(owner0, indexes);
		List<Properties> indexOnPlantable1 = judgeExistIndex(owner1, indexes);
		// The second owner matters only when one was found. A lone owner with an indexed
		// PLAN_TABLE is enough.
		if(indexOnPlantable0.size()>0 && (owner1==null || indexOnPlantable1.size()>0)){
			//judge if PLAN_TABLE cardf >= fullkeycardf,
			//then judge if (statement_num * plan_table cardf / fullkeycardf <=100000).
			float[] planTableCard = getPlanTableCard(connection, owners);
			// -1 is the default returned when the catalog gave no CARDF row for that owner.
			if(planTableCard[0]==-1 || (owner1!=null && planTableCard[1]==-1)){
				//cardf is -1.
				warning = new  OSCMessage("01019902");
				return warning;
			}
			Properties ix1 = indexOnPlantable0.get(0);
			// Only the first index of the first owner's PLAN_TABLE supplies the full key
			// cardinality.
			float fullkeyCard = (Float)ix1.get("IFULLKEYCARDF");
			if(planTableCard[0]<fullkeyCard){
				//cardf < fullkeycardf,  PLAN_TABLE is sparse
				warning = new  OSCMessage("01019902");
				return warning;
			}
			// totalNum stays -1 for filter types other than PACKAGE and PLAN. The product is then
			// negative, so no warning is raised.
			int totalNum = -1;
			if(filter.getType() == FilterType.PACKAGE){
				String filterCondition = SQLCollectionGenerator.generateQueryPredicatePkg(connection, filter, null, null,null);
				totalNum = this.getTotalNumPackage(connection, filterCondition) ;
			}else if(filter.getType() == FilterType.PLAN){
				String filterCondition = SQLCollectionGenerator.generateQueryPredicatePlan(connection, filter, null, null,null);
				totalNum = this.getTotalNumPlan(connection, filterCondition) ;
			}
			// Returning here avoids dividing by a zero or unknown cardinality.
			if(fullkeyCard ==0 || fullkeyCard==-1) return warning;
			// Example: 200 statements × 1,000,000 rows / 1,000 keys = 200,000. That exceeds
			// 100,000, so the result is 01019903.
			if(totalNum*planTableCard[0]/fullkeyCard>100000){
				// estimate is over 100000
				warning = new  OSCMessage("01019903");
				return warning;
			}else{
				return warning;
			}
		}else{
			warning = new  OSCMessage("01019901");
			return warning;
		}
		
		
	}
	
	/**
	 * True only when the filter has exactly one condition and it is SYSIBM.SYSPACKAGE.VERSION =
	 * -1. The comparison ignores case and surrounding spaces.
	 */
	private boolean checkNullFilter(Filter filter){
		List<Condition> conditions = filter.getConditions();
		if(conditions.size()!=1){
			return false;
		}
		Condition con = conditions.get(0);
		if(con.getLhs().trim().equalsIgnoreCase("SYSIBM.SYSPACKAGE.VERSION")&&
		   con.getOp().trim().equalsIgnoreCase("=") &&
		   con.getRhs().trim().equalsIgnoreCase("-1")){
			return true;
		}
		return false;
	}
	
	
	
	/**
	 *  judge if there is indexes on PLAN_TABLE.
	 */
	private List<Properties> judgeExistIndex(String owner, List<Properties> indexes){
		// Matches the table creator without regard to case. A null owner always yields an empty
		// list.
		List ownerIndexs = new ArrayList();
		for(int i = 0; i<indexes.size(); i++){
			Properties index  = (Properties)indexes.get(i);
			String tCreator = index.getProperty("TBCREATOR");
			if(owner!=null && owner.equalsIgnoreCase(tCreator)){
				ownerIndexs.add(index);
			}
		}
		return ownerIndexs;
	}
	
	/**
	 * Static statement 2, run with both owners as host variables. An owner that is null or has no
	 * matching row keeps the value -1.
	 */
	private float[] getPlanTableCard(Connection connection, String[] owners) throws SQLException, ConnectionFailException, OSCSQLException, StaticSQLExecutorException{
		float card0 = -1;
		float card1 = -1;
		StaticSQLExecutor staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
                 InputSQLStaticSQLExecutorImpl.class.getName());
		ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR,ParaType.VARCHAR};
		Object[] hostVars = new Object[] { owners[0],owners[1] };
		ResultSet rs = staticSqlExecutor.executeQuery(2, hostVarTypes, hostVars);
		while(rs.next()){
			String creator = rs.getString("CREATOR");
			if(creator!=null && creator.equalsIgnoreCase(owners[0])){
				card0 = rs.getFloat("CARDF");
			}else if(creator!=null && creator.equalsIgnoreCase(owners[1])){
				card1 = rs.getFloat("CARDF");
			}
		}
		return new float[]{card0, card1};	
	}
	
	/**
	 * get all indexes on the PLAN_TABLE
	 */
	private List getPlanTableIndexes(Connection connection, String[] owners) throws SQLException, ConnectionFailException, OSCSQLException, StaticSQLExecutorException{
		StaticSQLExecutor staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
                 InputSQLStaticSQLExecutorImpl.class.getName());
		ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR,ParaType.VARCHAR};
		Object[] hostVars = new Object[] { owners[0],owners[1] };
		// Static statement 1 returns index statistics for the PLAN_TABLEs of both owners.
		// IFULLKEYCARDF is stored as a Float, and estimator casts it back.
		ResultSet rs = staticSqlExecutor.executeQuery(1, hostVarTypes, hostVars);
		List indexes = new ArrayList();
		while(rs.next()){
			Properties index = new Properties();
			index.put("TBCREATOR", rs.getString("TBCREATOR"));
			index.put("INAME", rs.getString("INAME"));
			index.put("ICREATOR", rs.getString("ICREATOR"));
			index.put("ICOLCOUNT", rs.getString("ICOLCOUNT"));
			index.put("ISTATSTIME", rs.getString("ISTATSTIME"));
			index.put("IFULLKEYCARDF", rs.getFloat("IFULLKEYCARDF"));
			indexes.add(index);
		}
		rs.close();
		return indexes;
	}
	
	/**
	 * Returns an array of length 2 in which unfound slots are null. Only rows with EXPLAIN = 'Y'
	 * contribute owners.
	 */
	private String[] getTwoOwners(Connection connection, Filter filter) throws ConnectionFailException, OSCSQLException, SQLException{
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		String[] first2Owners = new String[2];
		HashSet allOwners = new HashSet();
		if(filter.getType() == FilterType.PACKAGE){
			ResultSet rs = getQualifiedPackages(connection, sqlExecutor, filter);
			while(rs.next()){
				String explain = rs.getString("EXPLAIN");
				if(explain.equalsIgnoreCase("Y")){
					allOwners.add(rs.getString("OWNER"));
				}
			}
			rs.close();
			return findExistingPlanTables(sqlExecutor, allOwners);
		}else if(filter.getType() == FilterType.PLAN){
			ResultSet rs = (ResultSet) getQualifiedPlans(connection, sqlExecutor, filter);
			
			while(rs.next()){
				String explain = rs.getString("EXPLAIN");
				if(explain.equalsIgnoreCase("Y")){
					allOwners.add(rs.getString("OWNER"));
				}
			}
			rs.close();
			first2Owners = findExistingPlanTables(sqlExecutor, allOwners);
			// For plans, owners from package-list packages fill whatever slots the plan owners
			// left empty.
			if(first2Owners[0]!=null && first2Owners[1]!=null){
				return first2Owners;
			}else{
				allOwners.clear();
				rs = (ResultSet) getQualifiedPacksInPlanPackList(connection, sqlExecutor,filter );
				while(rs.next()){
					String explain = rs.getString("EXPLAIN");
					if(explain.equalsIgnoreCase("Y")){
						allOwners.add(rs.getString("OWNER"));
					}
				}
				String[] ownersInPlanPack = findExistingPlanTables(sqlExecutor,allOwners);
				if (first2Owners[0]==null){
					first2Owners[0] = ownersInPlanPack[0];
					first2Owners[1] = ownersInPlanPack[1];
					return first2Owners;
				}else if(first2Owners[1]==null){
					// Only one slot is free here, so only the first package-list owner is taken.
					first2Owners[1] = ownersInPlanPack[0];
					return first2Owners;
				}
			
			}
		}
		
		return first2Owners;
		
	}
	
	private String[] findExistingPlanTables(DynamicSQLExecutor sqlExecutor, HashSet allOwners) throws ConnectionFailException, OSCSQLException, SQLException{
		String[] first2Owners =  new String[2];
		
		// Returning early on an empty set keeps the substring below from running on an empty list.
		if(allOwners.isEmpty()) return first2Owners;
		
		String ownerList = "";
		Iterator<String> iter = allOwners.iterator();
		while(iter.hasNext()){
			// quotes inside names are doubled so they stay within the SQL literal
			ownerList = ownerList +"'"+ String.valueOf(iter.next()).replace("'", "''") + "'," ;
		}
		
		// Removes the trailing comma left by the loop.
		ownerList = ownerList.substring(0, ownerList.length()-1);
		
		StringBuilder sb1 = new StringBuilder();
		String query1 = sb1.append(" SELECT CREATOR,NAME,TYPE, TBCREATOR,TBNAME ").append(" From SYSIBM.SYSTABLES ")
				.append(" Where NAME='PLAN_TABLE' ").append(" And CREATOR IN (").append(ownerList).append(") ").toString();
	  
		//	execute query1
		sqlExecutor.setSQLStatement(query1);
		ResultSet rs1 = sqlExecutor.executeQuery();
		HashSet aliasPlanTable = new HashSet();
		while(rs1.next()){
			// An alias named PLAN_TABLE does not count directly. The creator of the table it
			// points to is collected and resolved by the second query.
			if(rs1.getString("TYPE").equalsIgnoreCase("A") && rs1.getString("TBNAME").equalsIgnoreCase("PLAN_TABLE")){
				aliasPlanTable.add(rs1.getString("TBCREATOR"));
			}else if(rs1.getString("TYPE").equalsIgnoreCase("T")){
				if(first2Owners[0]==null){
					first2Owners[0] = rs1.getString("CREATOR");
				}else if(first2Owners[1]==null && !first2Owners[0].equalsIgnoreCase(rs1.getString("CREATOR"))){
					first2Owners[1] = rs1.getString("CREATOR");
					return first2Owners;
				}
			}
		}
		
		rs1.close();
		
		// When no alias was found, the real tables from the first query are the whole answer.
		if(aliasPlanTable.isEmpty()) return first2Owners;
		
		// look up the PLAN_TABLEs that the aliases point to
		ownerList = "";
		Iterator iter2 = aliasPlanTable.iterator();
		while(iter2.hasNext()){
			ownerList = ownerList +"'"+ String.valueOf(iter2.next()).replace("'", "''") + "'," ;
		}
		ownerList = ownerList.substring(0, ownerList.length()-1);
		StringBuilder sb2 = new StringBuilder();
		String query2 = sb2.append(" SELECT CREATOR,NAME,TYPE, TBCREATOR,TBNAME ").append(" From SYSIBM.SYSTABLES ")
				.append(" Where NAME='PLAN_TABLE' ").append(" And CREATOR IN (").append(ownerList).append(") ").toString();
		//		execute query2
		sqlExecutor.setSQLStatement(query2);
		ResultSet rs2 = sqlExecutor.executeQuery();
		
		while(rs2.next()){
			if(rs2.getString("TYPE").equalsIgnoreCase("T")){
				if(first2Owners[0]==null){
					first2Owners[0] = rs2.getString("CREATOR");
				}else if(first2Owners[1]==null && !first2Owners[0].equalsIgnoreCase(rs2.getString("CREATOR"))){
					first2Owners[1] = rs2.getString("CREATOR");
					return first2Owners;
				}
			}
		}
		return first2Owners;
	}
		


	
	
}
