package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

	private Connection connection;

	private int id = 0;

	private String owner;

	boolean exported = false;

	private WorkloadStatusType status = WorkloadStatusType.DEFINED;

	private Map<String, SourceImpl> sources = new HashMap<String, SourceImpl>();

	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

	private DynamicSQLExecutor sqlExecutor;

	private DynamicSQLExecutor sqlExecutor4ExplainInfo;

	/**
	 * This variable stores the map between the instance IDs of statements in
	 * the imported document and the IDs of the statement instances which are
	 * inserted into the Repository.
	 */
	private HashMap<Integer, Integer> stmtIDMap = null;

	/**
	 * This variable stores the map between the IDs of tasks in the imported
	 * document and the IDs of the tasks which are inserted into the
	 * Repository.
	 */
	private HashMap<Integer, Integer> taskIDMap = null;

	private boolean collectExplain = false;

	private Info4CollectingExplainEXP collectExpInfo = null;

	private Info4CollectingExplainEVM collectExpEvmInfo = null;

	String explain_table_schema = "";

	public void setOwner(User newOwner) throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "setOwner(User newOwner)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to set owner of this workload.");

		ParaType[] typeUpdate = {ParaType.VARCHAR, ParaType.INTEGER};
		Object[] dataUpdate = {newOwner.getName(), this.id};

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.connection);

		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2203));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			// The cached owner changes only when the repository row was actually updated.
			if (updateRows > 0)
				this.owner = newOwner.getName();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to set owner of this workload because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "succeeds to set owner of this workload.");
	}

	public void setReady() throws DataAccessException, InSufficientPrivilegeException {
		String methodName = "setReady()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "starts to set ready for this workload.");
		}

		try {
			// The status is refreshed from the repository first, so the rollback below acts on the
			// current state. Each in-progress state returns to the stable state before it, and any
			// other status is left unchanged.
			this.refreshStatus();

			if (status == WorkloadStatusType.ANALYZING) {
				this.setStatus(WorkloadStatusType.EXPLAINED);
			}
			else if (status == WorkloadStatusType.EXPLAINING) {
				this.setStatus(WorkloadStatusType.CAPTURED);
			}
			else if (status == WorkloadStatusType.CAPTURING || status == WorkloadStatusType.UPDATING) {
				this.setStatus(WorkloadStatusType.DEFINED);
			}
		}
		catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to set ready for this workload.");
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, "succeeds to set ready for this workload.");
		}
	}

	public boolean checkUpdatePrivilege() throws OSCSQLException, ConnectionFailException {
		String methodName = "checkUpdatePrivilege()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to checkUpdatePrivilege of workload.");

		String loginID = WCCLUWUtil.getCurrentUser(this.getConnection());

		// The owner name is loaded lazily on the first check.
		if (owner == null)
			owner = this.getOwner().getName();

		boolean hasPrivilege;
		// Only the stored owner is trimmed, not the login ID. A null login ID never has update
		// privilege.
		if (loginID == null || !loginID.equals(owner.trim()))
			hasPrivilege = false;
		else
			hasPrivilege = true;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to checkUpdatePrivilege of workload: " + hasPrivilege);

		return hasPrivilege;

	}

	public boolean checkAccessPrivilege() throws DataAccessException {

		return false;
	}

	public void importWorkload(Document doc, String tempDirStr, WorkloadGranularityType importGranularity) throws DataAccessException, ResourceNotFoundException, XMLParserFailException, DSOEException {

		Element root = doc.getDocumentElement();
		String dbType = root.getAttribute("dbtype");
		root.getAttribute("version");
		String exported = root.getAttribute("exported");
		// The exported flag is set only for "Y", in any case. A missing attribute reads as an
		// empty string, which leaves it false.
		this.exported = exported.equalsIgnoreCase("Y");
		// Boolean(String) is true only for "true", ignoring case. Any other or missing value turns
		// explain collection off.
		this.collectExplain = new Boolean(root.getAttribute("collectExplain")).booleanValue();

		// check database type
		if (!DatabaseType.DB2LUW.toString().equals(dbType)) {
			throw new DSOEException(new IllegalArgumentException(), new OSCMessage("14100000", new Object[0]));
		}

		try {
			// Both executors are created only if absent, and both are released in the finally
			// block even when the import fails.
			if (sqlExecutor == null)
				sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());
			if (sqlExecutor4ExplainInfo == null)
				sqlExecutor4ExplainInfo = SQLExecutorFactory.newDynamicSQLExecutor(this.getConnection());

			Element workloadElement = doc.getDocumentElement();
			NamedNodeMap wlAttrs = workloadElement.getAttributes();
			String refine = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("import_source"));
			boolean isRefine = false;
			if ("REFINE".equals(refine)) {
				isRefine = true;
			}

			// The ID maps and tasks are set up before statements, because
			// updateLastExplainTaskID2WorkloadTable later resolves old task IDs through taskIDMap.
			iniWorkloadIDMap(doc);
			// inserts all the task of workload into repository
			importTasks(doc);

			if (this.collectExplain && !isRefine) {
				this.explain_table_schema = WCCExplainerLUW.findExplainTableSchema(connection);
			}

			// inserts all the statements of all the sources into repository.
			if (importGranularity != WorkloadGranularityType.DEFINATION_ONLY) {
				stmtIDMap = importWorkloadStatements(doc, tempDirStr, isRefine);
			}
			if (importGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO) {
				importWorkloadInfo(doc, tempDirStr, stmtIDMap);
			}

			importErrorMessage(doc);

			// mark the last explain task id to workload
			updateLastExplainTaskID2WorkloadTable(doc, isRefine);

			// insert statement info from explain table or EVM to capture table
			// in repository
			if (this.collectExplain && this.explain_table_schema.length() > 0 && !isRefine) {
				// get source instance in current workload to get the
				// information of explain table or EVM tables
				Set<String> sourceKeys = sources.keySet();
				SourceType srcType = null;

				for (String key : sourceKeys) {
					SourceImpl sourceImpl = sources.get(key);
					srcType = sourceImpl.getType();
					if (srcType == SourceType.LUWEXPLAINTABLE)
						WCCExplainerLUW.insertHandle4CapFromExplainTable(this.connection, this, this.collectExpInfo);
					else if (srcType == SourceType.EVENTMONITORTABLE)
						WCCExplainerLUW.insertActivityKeys4CapFromEVM(this.connection, this, this.collectExpEvmInfo);
				}
			}
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor4ExplainInfo);
		}
	}

	/**
	 * Inserts a dummy explain task for this workload and returns its task ID.
	 * 
	 * @throws DataAccessException
	 */
	private Integer insertDummyTask() throws DataAccessException {

		// The statement text is reset only when it differs, so repeated calls on the shared
		// executor keep using the same prepared statement.
		if (sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(1411).equalsIgnoreCase(sqlExecutor.getSQLStatement())) {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1411));
		}
		Object[] hvData = null;
		ParaType[] hvType = null;
		hvType = new ParaType[] {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR};
		hvData = new Object[] {this.id, TaskType.EXPLAIN.toInt(), "I", "DB2ADMIN"};
		int taskID = 0;

		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			// If several rows come back, the last TASKID wins. If there are no rows, 0 is
			// returned.
			while (rs.next()) {
				taskID = rs.getInt("TASKID");
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, "importTasks", "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, "importTasks", "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, "importTasks", "fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
        finally {
            if (rs != null)
                try {
                    rs.close();
                }
                catch (SQLException e) {
                    // A failure to close the result set is printed and not thrown, so it never
                    // hides the task ID or an earlier exception.
                    e.printStackTrace();
                }
        }
		return taskID;

	}

	//Update the last explain task id of the workload
	//with the new id mapped from the imported one.
	private void updateLastExplainTaskID2WorkloadTable(Document doc, boolean isRefine)
			throws DataAccessException {
		Integer newExplainTaskID = null;
		if (isRefine) {
			// In a refine, the highest imported task ID counts as the last explain task. If the
			// map is empty, the lookup is on key 0.
			Iterator oldTaskIDs = this.taskIDMap.keySet().iterator();
			Integer maxOldTaskID = 0;
			while (oldTaskIDs.hasNext()) {
				Integer currentTaskID = (Integer) oldTaskIDs.next();
				if (currentTaskID > maxOldTaskID)
					maxOldTaskID = currentTaskID;
			}
			newExplainTaskID = (Integer) this.taskIDMap.get(maxOldTaskID);
		}
		else {
			Element workloadElement = doc.getDocumentElement();
			NamedNodeMap wlAttrs = workloadElement.getAttributes();
			String oldExplainTaskID = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("last_explain_task"));
			// A last_explain_task value that has no entry in the task map leaves newExplainTaskID
			// null, so the workload row is not updated.
			newExplainTaskID = (Integer) this.taskIDMap.get(this.string2Integer(oldExplainTaskID));
		}
		
		if (newExplainTaskID != null) {
			if (sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(2403).equalsIgnoreCase(sqlExecutor.getSQLStatement())) {
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2403));
			}

			ParaType[] hvType = {ParaType.INTEGER, ParaType.INTEGER};
			Object[] hvData = {newExplainTaskID, this.getId()};

			try {
				sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);
			}
			catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, "importTasks", "there is no database connection");
				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			}
			catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, "importTasks", "fail to retrieve sqls because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
		}
	}

	private String getSourceQualifier(SourceImpl src) {
		Filter filter = src.getFilter();
		List conditions = filter.getConditions();
		String sourceQualifier = null;
		Iterator condIterator = conditions.iterator();
		while (condIterator.hasNext()) {
			Condition condition = (Condition) condIterator.next();
			// If several QUALIFIER = conditions exist, the last one wins. The result is null when
			// there are none.
			if (condition.getLhs().equals("QUALIFIER") && condition.getOp().equals("=")) {
				sourceQualifier = condition.getRhs();
			}
		}
		return sourceQualifier;
	}

	/**
	 * Description: Import all the statements of all the sources from doc into
	 * repository
	 * 
	 * @param doc
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws XMLParserFailException
	 */
	private HashMap<Integer, Integer> importWorkloadStatements(Document doc, String tempDir, boolean isRefine)
			throws DataAccessException, ResourceNotFoundException, XMLParserFailException {
		String methodName = "importWorkloadStatements(Document doc)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to import statement from Document.");

		// A new map is built on every call, replacing any earlier mapping.
		stmtIDMap = new HashMap<Integer, Integer>();

		Element workloadElement = doc.getDocumentElement();
		NamedNodeMap wlAttrs = workloadElement.getAttributes();

		String wlStatusStr = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("status"));
		NodeList srcList = workloadElement.getElementsByTagName("source");
		boolean queryExist = false;
		boolean epioExist = false;

		int allProgressCount = 0;
		for (int i = 0; i < srcList.getLength(); i++) {
			Element thisSrc = (Element) srcList.item(i);
			NodeList instList = thisSrc.getElementsByTagName("statement");
			allProgressCount += instList.getLength();
		}
		int progressCount = 0;

		try {
			for (int i = 0; i < srcList.getLength(); i++) {

				Element thisSrc = (Element) srcList.item(i);
				NamedNodeMap srcAttrs = thisSrc.getAttributes();
				String srcName = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
				String srcTypeString = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("type"));

				int srcType;
				// A source without a type attribute is treated as INPUT. A non-numeric type throws
				// NumberFormatException.
				if (srcTypeString == null)
					srcType = SourceType.INPUT.toInt();
				else
					srcType = new Integer(srcTypeString).intValue();

				Integer srcIDInt = null;
				String defaultSrcQualifier = null;
				SourceImpl thisSrcImpl = (SourceImpl) this.getSource(srcName);
				int srcID = thisSrcImpl.getId();
				srcIDInt = srcID;
				// get the default qualifier from the filter of the source
				defaultSrcQualifier = this.getSourceQualifier(thisSrcImpl);

				// get all of the sql statements
				NodeList instList = thisSrc.getElementsByTagName("statement");

				// Statements from explain-table and event-monitor sources are imported one by one
				// only when the document was exported or this is a refine. Otherwise they are
				// consolidated in the else branch below.
				if ((srcType != SourceType.LUWEXPLAINTABLE.toInt().intValue() && srcType != SourceType.EVENTMONITORTABLE.toInt().intValue()) || this.exported || isRefine) {
					int queryCountInSrc = instList.getLength();
					int numOfEmptyStmt = 0;
					List<Integer> instIDList = new ArrayList<Integer>();
					HashMap<String, Integer> explainInfoIdMap = new HashMap<String, Integer>();
					for (int k = 0; k < queryCountInSrc; k++) {

						Element thisInst = (Element) instList.item(k);
						int textID = importStatementText(thisInst, isRefine);

						// A text ID of -1 marks a statement that was not imported. It is counted
						// as empty and gets no instance, mapping or progress step.
						if (textID != -1) {

							int instID = importStatementInstance(thisInst, textID, srcIDInt, srcType, defaultSrcQualifier, tempDir);
							String last_explain_ts = XMLUtility.getNumericValue(thisInst.getAttributes().getNamedItem("last_explain_ts"));
							if (last_explain_ts != null && last_explain_ts.length() > 0) {
								this.updateLastExplainTs(instID, last_explain_ts);
							}
							String oldInstIDInteger = XMLUtility.getNumericValue(thisInst.getAttributes().getNamedItem("instid"));
							// The instid attribute must be numeric, because it becomes the key
							// that later imports use to find the new instance ID.
							stmtIDMap.put(new Integer(oldInstIDInteger), instID);
							instIDList.add(instID);
							NodeList eioList = thisInst.getElementsByTagName("explain_info");

							for (int eioIdx = 0; eioIdx < eioList.getLength(); eioIdx++) {
								epioExist = true;
								importExplainInfo((Element) eioList.item(eioIdx), instID, tempDir, explainInfoIdMap);

							}

							progressCount ++;
							// Progress is reported on two scales at once: the refine scale runs
							// from 700000 to 800000 and the import scale from 150000 to 600000.
							// The total counts every statement in every source, so 3 of 12
							// statements gives 700000 + 100000*3/12 = 725000 and 150000 +
							// 450000*3/12 = 262500.
							ProgressCenter.setProgressByKey(700000+100000*progressCount/allProgressCount, String.valueOf(Thread.currentThread().hashCode())+ProgressCenter.REFINE_WORKLOAD_THREAD);
							ProgressCenter.setProgressByKey(150000+450000*progressCount/allProgressCount, String.valueOf(Thread.currentThread().hashCode())+ProgressCenter.IMPORT_WORKLOAD_THREAD);
						}
						else {
							numOfEmptyStmt++;
						}
					}

					// import the runtime information of the imported statement
					// instances
					importStatementRuntimeInfo(instList, instIDList, tempDir);

					// import the dependent objects of the imported explain info
					if (explainInfoIdMap.size() > 0) {
						// Dependent objects hang off explain info, so they are skipped when no
						// explain info was imported for this source.
						importDependentObject(instList, explainInfoIdMap);
					}

					// A source sets queryExist only if at least one of its statements was not
					// empty.
					queryCountInSrc -= numOfEmptyStmt;
					if (queryCountInSrc > 0)
						queryExist = true;
				}
				else {
					// statements captured from explain tables or event monitors
					// are consolidated instead of imported one by one
					ArrayList<ConsolidateObject> consolidatedObjects = new ArrayList<ConsolidateObject>();
					ArrayList<Integer> instIDList = consolidateStmtInstances(consolidatedObjects, instList, isRefine, srcType, srcIDInt);
					if (instIDList.size() > 0) {

						queryExist = true;

						// For consolidated sources, only event monitor sources carry runtime info.
						if (srcType == SourceType.EVENTMONITORTABLE.toInt().intValue())
							importStatementRuntimeInfo(consolidatedObjects);

					}
				}

			}

			// EXPLAINED is set only when some statement brought explain info and the document
			// status was EXPLAINED. With statements but no such info the status is CAPTURED, and
			// with no statements it is DEFINED.
			if (queryExist)
				if (epioExist && wlStatusStr.equals("EXPLAINED"))
					this.setStatus(WorkloadStatusType.EXPLAINED);
				else
					this.setStatus(WorkloadStatusType.CAPTURED);
			else
				this.setStatus(WorkloadStatusType.DEFINED);

		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve sqls because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve sqls because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		return stmtIDMap;

	}

}
