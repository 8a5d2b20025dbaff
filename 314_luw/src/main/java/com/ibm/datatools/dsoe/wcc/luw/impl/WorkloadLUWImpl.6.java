package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Workload implementation for LUW that imports statement instances, runtime metrics and dependent
 * objects from an XML document. One sqlExecutor is shared, and each method switches it to the
 * statement that method needs.
 */
public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW
{
	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";
	private DynamicSQLExecutor sqlExecutor;
	private HashMap<Integer, Integer> stmtIDMap = null;
	private boolean collectExplain = false;
	private Info4CollectingExplainEXP collectExpInfo = null;
	private Info4CollectingExplainEVM collectExpEvmInfo = null;
	String explain_table_schema = "";

	/**
	 * Consolidates the statement instances from the document and inserts them
	 * 
	 * @param instList
	 *            the Statement list to be imported
	 * @param isRefine
	 *            to indicate if the task need to import is a refine task or normal task
	 * @return a list of the inserted instance IDs
	 * @throws DataAccessException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 * 
	 * */
	private ArrayList<Integer> consolidateStmtInstances(
			ArrayList<ConsolidateObject> consolidateObjs, NodeList instList, 
			boolean isRefine, int srcType, Integer srcIDInt)
			throws DataAccessException, ConnectionFailException,
			OSCSQLException, SQLException {

		ArrayList<Integer> instIDList = new ArrayList<Integer>();
		int queryCountInSrc = instList.getLength();

		// A null argument is replaced by a local list that the caller never sees, so the returned
		// IDs are then the only result.
		if(consolidateObjs == null)
			consolidateObjs = new ArrayList<ConsolidateObject>();
		for (int instIdx = 0; instIdx < queryCountInSrc; instIdx++) {
			Element thisInst = (Element) instList.item(instIdx);
			int textID = importStatementText(thisInst, isRefine);
			if(textID == -1) //means this query is ineligible for further processing
				continue;
			
			ConsolidateObject newObj = new ConsolidateObject(
					thisInst, textID, srcType, srcIDInt);
    
			// Duplicates are found through contains and indexOf, so ConsolidateObject's equals
			// decides which queries count as the same one.
			if (!consolidateObjs.contains(newObj)) {
				consolidateObjs.add(newObj);
			} else { // this query already exists
				int index = consolidateObjs.indexOf(newObj);
				ConsolidateObject duplicate = consolidateObjs
						.get(index);
				// The existing entry's count and runtime totals are updated before the cost
				// comparison, so a replacement can inherit totals that already include this
				// instance.
				duplicate.increamentNumExecution();
				duplicate.aggregateRT(newObj);
				
				if (newObj.compareTo(duplicate) > 0) { // the one to be imported has higher cost
					// The higher-cost replacement takes over the accumulated count and metrics, so
					// replacing an entry never resets the aggregate.
					newObj.setNumExecution(duplicate.getNumExecutions());
					newObj.setRunTimeMetrics(duplicate.getRunTimeMetrics());
					consolidateObjs.set(index, newObj);
				}
			}
		}
		
		// Every object in the list is inserted here, including ones the caller passed in. The
		// returned IDs follow list order, not the order of instList.
		for(ConsolidateObject obj: consolidateObjs) {
			int instID = obj.insertConsolidatedInstance();
			instIDList.add(instID);
			
			//for explain handle
			if (collectExplain && explain_table_schema.length() > 0) {
				if (srcType == SourceType.LUWEXPLAINTABLE.toInt().intValue()) {
					ExplainHandle currentHandle = obj.getExplainHandle();
					if(collectExpInfo == null)
						collectExpInfo = new Info4CollectingExplainEXP();
					collectExpInfo.addExplainHandle(instID, currentHandle);
					
					// The schema is taken from the first object that supplies one, and later
					// objects never overwrite it.
					if(collectExpInfo.getExplainTableSchema() == null || 
							collectExpInfo.getExplainTableSchema().length() == 0)
						collectExpInfo.setExplainTableSchema(obj.getExplainTableSchem());
				} else if (srcType == SourceType.EVENTMONITORTABLE.toInt().intValue()) {
					ActivityKey currentActitiy = obj.getActivityKey();
					if(collectExpEvmInfo == null)
						collectExpEvmInfo = new Info4CollectingExplainEVM();
					collectExpEvmInfo.addActivityKey(instID, currentActitiy);
					if(collectExpEvmInfo.getExplainTableSchema() == null || 
							collectExpEvmInfo.getExplainTableSchema().length() == 0)
						collectExpEvmInfo.setExplainTableSchema(this.explain_table_schema.toUpperCase());
				}
			}
		}

		return instIDList;
	}

	/**
	 * The value "0" means no timestamp and is stored as null. Any other value must be in
	 * Timestamp.valueOf format, or valueOf throws IllegalArgumentException.
	 */
	private void updateLastExplainTs(int instID, String last_explain_ts) throws DataAccessException {
    	// The statement is set only when it differs from the current one, so repeated calls keep
    	// the statement already in place.
    	if(sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(2006).equalsIgnoreCase(sqlExecutor.getSQLStatement()))
    		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2006));
		 ParaType[] hvType = new ParaType[]{ParaType.TIMESTAMP,ParaType.INTEGER};
		 Object[] hvData = new Object[] {!last_explain_ts.equals("0") ? Timestamp.valueOf(last_explain_ts): null, instID};
		 try {
			sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, "importTasks",
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "importTasks",
						"fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));

		}
	}
	/**
	 * Each dependent_object must name an explain_info_id that is a key in explainInfoIdMap and an
	 * instid that is a key in stmtIDMap. Otherwise unboxing the null lookup result throws
	 * NullPointerException.
	 */
	private void importDependentObject(NodeList instList, HashMap<String, Integer> explainInfoIdMap) throws DataAccessException {
    	if(sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(3404).equalsIgnoreCase(sqlExecutor.getSQLStatement()))
    		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3404));
		 ParaType[] hvType = new ParaType[]{ParaType.INTEGER,ParaType.INTEGER,ParaType.CHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR};
		 int batchCount = 0;
		 List paraData = new ArrayList();
		 for (int i =0; i< instList.getLength();i++) {
			   Element thisInst = (Element) instList.item(i);
			   // getElementsByTagName matches all descendants, not only direct children.
			   NodeList explainInfoNodeList = thisInst.getElementsByTagName("explain_info");
		   
		   for (int j =0; j< explainInfoNodeList.getLength();j++) {
			   Element explainInfoNode = (Element) explainInfoNodeList.item(j);
			   
			   NodeList  deptNodeList = explainInfoNode.getElementsByTagName("dependent_object");
			   
			   for (int k =0;k<deptNodeList.getLength();k++) {
				   Element deptNode = (Element) deptNodeList.item(k);
				   NamedNodeMap deptAttrs = deptNode.getAttributes();
				   String old_explain_info_id=XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("explain_info_id"));   

				   int explain_info_id = explainInfoIdMap.get(old_explain_info_id);
				   // Each row adds seven values in the order of hvType, so paraData always holds a
				   // multiple of seven.
				   paraData.add(explain_info_id);
				   
				   String old_instid = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("instid"));
				   // instid must be a decimal integer, or the Integer constructor throws
				   // NumberFormatException.
				   int instanceID = this.stmtIDMap.get(new Integer(old_instid));
				   paraData.add(instanceID);
				   
				   String type = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("type"));
				   paraData.add(type);
				   
				   String tabschema = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("tabschema"));
				   paraData.add(tabschema);
				   
				   String tabname = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("tabname"));
				   paraData.add(tabname);
				   
				   String indschema = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("indschema"));
				   paraData.add(indschema);
				   
				   String indname = XMLUtility.replaceXMLStringToString(deptAttrs.getNamedItem("indname"));
				   paraData.add(indname);
				   
				   batchCount++;

					try {
						// A batch is flushed every BATCH_UPDATE_COUNT rows. For example, with a
						// count of 100 and 250 rows, two batches go out here and the last 50 go
						// out after the loops.
						if(batchCount == WCCConst.BATCH_UPDATE_COUNT) {
							sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
							batchCount = 0;
							paraData.clear();
						}				
					} 
					catch (ConnectionFailException cfe) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(cfe, className, "importDependentObject",
										"there is no database connection");
							throw new DataAccessException(cfe, new OSCMessage(
									"14010101"));

						} catch (OSCSQLException ose) {
							if (WCCConst.isTraceEnabled())
								WCCConst.exceptionTraceOnly(ose, className, "importDependentObject",
										"fail to add DependentObject because of JDBC error");
							throw new DataAccessException(ose, new OSCMessage(
									"14010102"));

						}				   
			   }
		   }
	   }

		// This flushes the partial batch left after the loops; nothing is sent when there were no
		// rows.
		if (batchCount != 0) {
			try {
				sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
				paraData.clear();
			}catch (ConnectionFailException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "importDependentObject",
							"there is no database connection");
				throw new DataAccessException(e, new OSCMessage(
						"14010101"));

			} catch (OSCSQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "importDependentObject",
							"fail to add DependentObject because of JDBC error");
				throw new DataAccessException(e, new OSCMessage(
						"14010102"));

			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, "importDependentObject",
					"succeeds to import the DependentObject info from Document.");

	}
	/**
	 * There are 26 types: the instance ID, the isolation level, 23 longs and the detail blob.
	 * Their order must match the values added in getParaData4RuntimeInfo and the parameters of
	 * statement 1042.
	 */
	private ParaType[] getParaType() {
			 ParaType[] hvType = new ParaType[]{ParaType.INTEGER,	ParaType.VARCHAR,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,	ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,
					 ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.LONG,ParaType.BLOB};
			 return hvType;
	}
	private void getParaData4RuntimeInfo(Integer instID, List paraData, Element runtimeNode, String tempDir) throws DataAccessException {
		// the values are appended in the order of the types returned by getParaType()
		NamedNodeMap runtimeAttr = runtimeNode.getAttributes();
		// Attributes are looked up by the lower-case form of each metric name.
		String PREP_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("PREP_TIME".toLowerCase()));
		String TOTAL_ACT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ACT_TIME".toLowerCase()));
		String TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_CPU_TIME".toLowerCase()));
		// When the primary attribute is absent, an alternative name is tried. The same applies to
		// TOTAL_SORTS and STMT_EXEC_TIME below.
		if (TOTAL_CPU_TIME == null)
			TOTAL_CPU_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("cpu_time"));
		String POOL_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_READ_TIME".toLowerCase()));
		String POOL_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("POOL_WRITE_TIME".toLowerCase()));
		String DIRECT_READ_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_READ_TIME".toLowerCase()));
		String DIRECT_WRITE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("DIRECT_WRITE_TIME".toLowerCase()));
		String LOCK_WAIT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("LOCK_WAIT_TIME".toLowerCase()));
		String TOTAL_SECTION_SORT_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_TIME".toLowerCase()));
		String TOTAL_SECTION_SORT_PROC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORT_PROC_TIME".toLowerCase()));
		String TOTAL_SECTION_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SECTION_SORTS".toLowerCase()));
		String ROWS_MODIFIED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_MODIFIED".toLowerCase()));
		String ROWS_READ = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_READ".toLowerCase()));
		String ROWS_RETURNED = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("ROWS_RETURNED".toLowerCase()));
		String TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_SORTS".toLowerCase()));
		if (TOTAL_SORTS == null)
			TOTAL_SORTS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("stat_sort"));
		String NUM_COORD_EXEC = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC".toLowerCase()));
		String NUM_COORD_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_COORD_EXEC_WITH_METRICS".toLowerCase()));
		String TOTAL_ROUTINE_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_TIME".toLowerCase()));
		String TOTAL_ROUTINE_INVOCATIONS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("TOTAL_ROUTINE_INVOCATIONS".toLowerCase()));
		String QUERY_COST_ESTIMATE = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("QUERY_COST_ESTIMATE".toLowerCase()));
		String COORD_STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("COORD_STMT_EXEC_TIME".toLowerCase()));
		String STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("STMT_EXEC_TIME".toLowerCase()));
		if (STMT_EXEC_TIME == null)
			STMT_EXEC_TIME = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("elapsed_time"));
		
		String EFFECTIVE_ISOLATION = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("EFFECTIVE_ISOLATION".toLowerCase()));
		String NUM_EXEC_WITH_METRICS = XMLUtility.replaceXMLStringToString(runtimeAttr.getNamedItem("NUM_EXEC_WITH_METRICS".toLowerCase()));

		// the runtime detail text is stored as a blob
		NodeList detailNodes = runtimeNode.getElementsByTagName("RuntimeDetail");
		Object DETAIL = null;
		// Only the first RuntimeDetail element is used. Without one, the blob parameter is null.
		if(detailNodes.getLength()>0)
			DETAIL= getBlob(tempDir, detailNodes.item(0).getTextContent().trim());
		
		paraData.add(instID);
		paraData.add(EFFECTIVE_ISOLATION);
		paraData.add(string2Long(PREP_TIME));
		paraData.add(string2Long(TOTAL_ACT_TIME));
		paraData.add(string2Long(TOTAL_CPU_TIME));
		paraData.add(string2Long(POOL_READ_TIME));
		paraData.add(string2Long(POOL_WRITE_TIME));
		paraData.add(string2Long(DIRECT_READ_TIME));
		paraData.add(string2Long(DIRECT_WRITE_TIME));
		paraData.add(string2Long(LOCK_WAIT_TIME));
		paraData.add(string2Long(TOTAL_SECTION_SORT_TIME));
		paraData.add(string2Long(TOTAL_SECTION_SORT_PROC_TIME));
		paraData.add(string2Long(TOTAL_SECTION_SORTS));
		paraData.add(string2Long(ROWS_MODIFIED));
		paraData.add(string2Long(ROWS_READ));
		paraData.add(string2Long(ROWS_RETURNED));
		paraData.add(string2Long(NUM_EXEC_WITH_METRICS));
		paraData.add(string2Long(TOTAL_SORTS));
		paraData.add(string2Long(NUM_COORD_EXEC));
		paraData.add(string2Long(NUM_COORD_EXEC_WITH_METRICS));
		paraData.add(string2Long(TOTAL_ROUTINE_TIME));
		paraData.add(string2Long(TOTAL_ROUTINE_INVOCATIONS));
		paraData.add(string2Long(QUERY_COST_ESTIMATE));
		paraData.add(string2Long(COORD_STMT_EXEC_TIME));
		paraData.add(string2Long(STMT_EXEC_TIME));
		paraData.add(DETAIL);
	}
	
	/**
	 * Each object's getRunTimeMetrics must supply its values in the order of getParaType.
	 */
	private void importStatementRuntimeInfo(ArrayList<ConsolidateObject> consolidated) throws ConnectionFailException, OSCSQLException {
		// An empty list returns before the statement is switched, so sqlExecutor keeps whatever
		// statement it had.
		if(consolidated.size() < 1 ) {
			return;
		}
		ParaType[] hvType = getParaType();

		int batchCount = 0;
		List paraData = new ArrayList();		

		if (sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1042)
						.equalsIgnoreCase(sqlExecutor.getSQLStatement()))
			sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1042));
		
		
		for (ConsolidateObject obj : consolidated) {
				batchCount++;

				// batchCount counts rows, not values, while paraData grows by one full row per
				// object.
				paraData.addAll(obj.getRunTimeMetrics());

				if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {
					
						sqlExecutor.batchUpdatePreparedStmt(hvType,
								paraData.toArray());
						batchCount = 0;
						paraData.clear();
					
				}
		}
		if (batchCount != 0) {

			sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
			paraData.clear();

		}
	}

	/**
	 * INSTIDList is read by position, so the ID at index i must belong to node i of instList, and
	 * the list must be at least as long as instList.
	 */
	private void importStatementRuntimeInfo(NodeList instList, List<Integer> INSTIDList, String tempDir) throws ConnectionFailException, OSCSQLException, SQLException, DataAccessException {
		// With no nodes or no IDs, nothing is sent and the current statement is left unchanged.
		if(INSTIDList.size() < 1 || instList.getLength() < 1) {
			return;
		}
		ParaType[] hvType = getParaType();

		int batchCount = 0;
		List paraData = new ArrayList();		

		if (sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1042)
						.equalsIgnoreCase(sqlExecutor.getSQLStatement()))
			sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1042));
		
		for (int instIdx = 0; instIdx < instList.getLength(); instIdx++) {
		  Element thisInst = (Element) instList.item(instIdx);
		  
		  NodeList runtimeList = thisInst.getElementsByTagName("statement_runtime");
		  // Only the first statement_runtime of an instance is read. Instances without one, or
		  // rejected by isNeedtoInsertRunTimeInfoTable, add no row and do not advance batchCount.
		  if(runtimeList.getLength() >0){
			Element runtimeNode = (Element)runtimeList.item(0);
			if (isNeedtoInsertRunTimeInfoTable(runtimeNode)) {
				batchCount++;

				
				getParaData4RuntimeInfo(INSTIDList.get(instIdx), paraData, runtimeNode, tempDir);

				if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {
					
						sqlExecutor.batchUpdatePreparedStmt(hvType,
								paraData.toArray());
						batchCount = 0;
						paraData.clear();
					
				}
			}
		 }
		}
		// The remaining partial batch is sent in one call.
		if (batchCount != 0) {

			sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
			paraData.clear();

		}
	}
	private void importExplainDBEvn(NodeList instList, List<Integer> InstIDList,String tempDir) throws ConnectionFailException, OSCSQLException, SQLException, DataAccessException {
		if(InstIDList.size() < 1 || instList.getLength() < 1) {
			return;
		}
		ParaType[] hvType = new ParaType[]{ParaType.BLOB};

		int batchCount = 0;
		List paraData = new ArrayList();		

		if (sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1042)
						.equalsIgnoreCase(sqlExecutor.getSQLStatement()))
			sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1042));
		
		for (int instIdx = 0; instIdx < instList.getLength(); instIdx++) {
		  Element thisInst = (Element) instList.item(instIdx);
		  
		  NodeList runtimeList = thisInst.getElementsByTagName("statement_runtime");
		  if(runtimeList.getLength() >0){
			Element runtimeNode = (Element)runtimeList.item(0);
			if (isNeedtoInsertRunTimeInfoTable(runtimeNode)) {
				batchCount++;

				
				getParaData4RuntimeInfo(InstIDList.get(instIdx), paraData, runtimeNode, tempDir);

				if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {
					
						sqlExecutor.batchUpdatePreparedStmt(hvType,
								paraData.toArray());
						batchCount = 0;
						paraData.clear();
					
				}
			}
		 }
		}
		if (batchCount != 0) {

			sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
			paraData.clear();

		}
	}
	
}
