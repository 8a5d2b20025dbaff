/*
 * A workload read from a directory on disk instead of a database, for a tutorial. Each
 * subdirectory of the path holds one saved SQL statement, which loadStatements reads through
 * SQLManager into a cached list, optionally with explain info from the same subdirectory.
 * getWorkloadInfo instead reads analysis results from fixed XML files in the path itself. The path
 * must be set before statements or analysis results are read, and a name before getQueryCount.
 * Many interface methods here do nothing and return null, 0 or false.
 */
package com.ibm.datatools.dsoe.ui.wcc.tutorial;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionImpl;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserPrivilegeType;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.exception.WCCIOException;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class TutorialWorkload extends AbstractWorkload {
	/**
	 * Cache filled by loadStatements. It stays null until the first load, and each reload assigns
	 * a new list rather than clearing the old one.
	 */
	private List<SQL> statements = null;
	
	/**
	 * When true, every call to loadStatements rescans the directory and attaches explain info, so
	 * the cache in statements is never reused.
	 */
	private boolean loadExpainInfo = false;

	public int getAnalysisCount() {
		return 0;
	}

	public void addEvent(Timestamp startTime, Timestamp endTime,
			EventType eventType, String description, EventStatusType status)
			throws DataAccessException {
	}

	public void addSources(List newFilters) throws DataAccessException,
			ResourceNotAvailableException, DuplicateNameException,
			InSufficientPrivilegeException {
	}

	// Loads one SQL per sub-directory of the workload path; reloads every time when explain info is requested.
	private synchronized void loadStatements() {
		String METHOD_NAME = "loadStatements";
		// The cache is reused only if it is non-empty and explain info is not wanted. A previous
		// load that found nothing, for example because the directory was missing, makes every call
		// rescan.
		if (statements != null && statements.size() > 0 && !loadExpainInfo) {
			return;
		}
		
		// The field gets a fresh list before the scan. A caller still holding the list from an
		// earlier getAllStatements keeps that old list, not this one.
		statements = new ArrayList<SQL>();

		File file = new File(getPath());
		// listFiles returns null when the path is not a readable directory. The method then leaves
		// statements as the new empty list, so callers get an empty result rather than null.
		File[] files = file.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			// Plain files at the top level are ignored; each subdirectory stands for one
			// statement. The order follows listFiles, which Java does not define.
			if (files[i].isDirectory()) {
				// The trailing separator lets epInfo.xml be appended directly and land inside this
				// subdirectory.
				String path = files[i].getAbsolutePath() + File.separator;
				try {
					SQL sql = SQLManager.loadSQL(path);
					sql.setAttr("DEMO_QUERY_PATH", path);
					sql.setAttr("SOURCENAME", "TUTORIAL_SOURCE");
					// Loaded attributes may arrive as text. Each numeric one is replaced by a
					// parsed number, so "12" becomes Integer 12 for STAT_EXEC and "0.5" becomes
					// Float 0.5 for the CPU and elapsed values. Text that does not parse stays a
					// String.
					Object obj = sql.getAttr("STAT_EXEC");
					if(obj instanceof String){
						try{
							sql.setAttr("STAT_EXEC",Integer.valueOf((String)obj));
						}catch (NumberFormatException e) {
							//nothing to do. leave it not saved.
						}
						
					}
					// Total CPU is parsed as a Float, like the other timing values below.
					obj = sql.getAttr("STAT_CPU");
					if(obj instanceof String){
						try{
							sql.setAttr("STAT_CPU",Float.valueOf((String)obj));
						}catch (NumberFormatException e) {
							//nothing to do. leave it not saved.
						}
						
					}
					obj = sql.getAttr("AVG_STAT_CPU");
					if(obj instanceof String){
						try{
							sql.setAttr("AVG_STAT_CPU",Float.valueOf((String)obj));
						}catch (NumberFormatException e) {
							//nothing to do. leave it not saved.
						}
						
					}
					obj = sql.getAttr("STAT_ELAP");
					if(obj instanceof String){
						try{
							sql.setAttr("STAT_ELAP",Float.valueOf((String)obj));
						}catch (NumberFormatException e) {
							//nothing to do. leave it not saved.
						}
						
					}
					obj = sql.getAttr("AVG_STAT_ELAP");
					if(obj instanceof String){
						try{
							sql.setAttr("AVG_STAT_ELAP",Float.valueOf((String)obj));
						}catch (NumberFormatException e) {
							//nothing to do. leave it not saved.
						}
						
					}
					
					// Explain info is read only when the flag is set. A DSOEException from this
					// load, if it throws one, drops the whole statement, because the add below is
					// skipped.
					if(loadExpainInfo){
						ExplainInfoImpl epInfo = new ExplainInfoImpl();
						epInfo.load(path+"epInfo.xml");
						sql.addInfo(epInfo);
					}
					statements.add(sql);
				} catch (DSOEException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME,
								"Failed to load tutorial SQL.");
				}
			}
		}

	}

	/**
	 * Stores nothing and always returns 0, so added statements never show up in getAllStatements.
	 */
	public int addStatement(String text, String qualifier)
			throws DataAccessException, InSufficientPrivilegeException,
			ResourceNotAvailableException {

		return 0;
	}

	public void addUsers(List userNames, UserPrivilegeType privilegeType)
			throws DataAccessException, InSufficientPrivilegeException {
	}

	public void addWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo)
			throws DataAccessException, DSOEException {
	}

	public WorkloadInfo analyze(WorkloadProcessor processor, boolean synchronous,
			Properties configInfos, Notifiable caller) throws DSOEException {
		// Runs no processor and never calls back the caller, whether synchronous or not.
		return null;
	}

	public void deleteSources(List sourceNameList) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException,
			ResourceNotFoundException {
	}

	public void deleteStatement(int queryInstanceId) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
	}

	public void deleteStatements() throws DataAccessException,
			ResourceNotAvailableException {
	}

	public void deleteStatements(Timestamp startTime, Timestamp endTime)
			throws DataAccessException, ResourceNotAvailableException {
	}

	public void deleteWorkloadInfo(WorkloadInfoType type, String className,
			Timestamp beginTS, Timestamp endTS) throws DataAccessException {
	}

	public void disableMonitor() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotFoundException {
	}

	public void enableMonitor() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotFoundException {
	}

	public void gatherIndexUsage() throws DataAccessException {
	}

	public void gatherTableUsage() throws DataAccessException {
	}

	public List getAvailableOperations() {
		return null;
	}

	public String getDescription() {
		// Holds whatever setDescription stored, null until then.
		return description;
	}

	public WorkloadHistoryCollection getEvents(Timestamp startTime,
			Timestamp endTime) throws DataAccessException {
		return null;
	}

	public ExplainInfo getExplainInfo(SQL query, Timestamp upperBound) {
		return null;
	}

	public ExplainStatusType getExplainStatus() throws DataAccessException {
		return null;
	}

	public MonitorStatusType getMonitorStatus() throws ResourceNotFoundException,
			DataAccessException {
		return null;
	}

	public MonitorType getMonitorType() throws DataAccessException,
			ResourceNotFoundException {
		// Returns the type passed to setMonitorType, null if it was never set.
		return mt;
	}

	public String getName() {
		return name;
	}

	public User getOwner() {
		return owner;
	}

	public ParseInfo getParseInfo(SQL query, Timestamp upperBound) {
		return null;
	}

	public Source getSource(String sourceName) throws ResourceNotFoundException {
		return null;
	}

	public Map getSources() throws ResourceNotFoundException {
		return null;
	}

	/**
	 * This method returns all the SQLs of the workload
	 * 
	 * @return List of the SQLs loaded from the workload path
	 */
	public List<SQL> getAllStatements() {
		// Returns the field itself, not a copy. A caller that changes it changes the cached
		// workload until the next reload replaces the list.
		loadStatements();
		return statements;
	}

	public SQL getStatement(int queryInstanceId) throws DataAccessException {
		
		loadStatements();

		// statements is non-null here, since loadStatements either returns early with a non-null
		// list or assigns a new one.
		int count = statements.size();
		for (int i = 0; i < count; i++) {
			SQL sql = (SQL) statements.get(i);
			

			// Matching is a linear scan on the INSTID attribute. The first statement whose INSTID
			// parses to the requested id wins when ids repeat.
			String id = SQLUtil.getAttrInString(sql, "INSTID");
			try {
				int v1 = Integer.parseInt(id);
				if (v1 != queryInstanceId) {
					continue;
				} else {
					return sql;
				}

			} catch (NumberFormatException _nfe) {
				// An INSTID that Integer.parseInt rejects, null included, just skips that
				// statement, so a malformed one never hides later matches.
				continue;
			}

		}
		// No match returns null instead of throwing DataAccessException.
		return null;
	}

	public Map getStatements(boolean includeTopQueries, Timestamp startTime,
			Timestamp endTime) throws DataAccessException,
			ResourceNotFoundException {
		return null;
	}

	public Map getStatements(boolean s_statistics) throws DataAccessException,
			ResourceNotFoundException {
		return null;
	}

	public SQLCollection getStatements(Connection localConn, Timestamp startDate,
			Timestamp endDate) throws DataAccessException,
			ResourceNotFoundException {
		return null;
	}

	public SQLCollection getStatements(Connection localConn)
			throws DataAccessException, ResourceNotFoundException {
		return null;
	}

	public WorkloadStatusType getStatus() {
		return null;
	}

	public TaskCollection getTasks() throws DataAccessException,
			ResourceNotFoundException {
		return null;
	}

	public UserCollection getUsers(UserPrivilegeType privilegeType)
			throws DataAccessException {
		return null;
	}

	public float getWorkloadAccumulatedCPUTime() throws DataAccessException {
		return 0;
	}

	public float getWorkloadAccumulatedElapseTime() throws DataAccessException {
		return 0;
	}

	public int getWorkloadAccumulatedExecutionCount()
			throws DataAccessException {
		return 0;
	}

	public WorkloadInfo getWorkloadInfo(WorkloadInfoType type,
			String className, Timestamp upperBound) throws DataAccessException,
			ResourceNotFoundException, DSOEException {

		// The class name is compared case-insensitively with both the interface and implementation
		// names of each analysis kind. The type and upperBound arguments play no part in the
		// choice.
		if (WLStatisticsAnalysisInfoImpl.class.getName()
				.equalsIgnoreCase(className)
				|| WLStatisticsAnalysisInfo.class.getName()
						.equalsIgnoreCase(className)) {
			WLStatisticsAnalysisInfoImpl wsaInfo = null;
			try {
				wsaInfo = new WLStatisticsAnalysisInfoImpl();
				// This file sits directly in the workload path, unlike the per-statement files
				// that loadStatements reads from subdirectories.
				wsaInfo.load(path+ File.separator+"WorkloadStatisticsAnalysisInfo.xml");
				return wsaInfo;
			} catch (DSOEException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME,
							"getWorkloadInfo", "Failed to load wsa info.");
				// A load failure is logged and returns null, which the caller cannot tell apart
				// from an unrecognised class name.
				return null;
			}
			
		} else if (WorkloadIndexAnalysisInfoForZOS.class.getName()
				.equalsIgnoreCase(className)
				|| WorkloadIndexAnalysisInfoForZOSImpl.class.getName()
						.equalsIgnoreCase(className)) {
			WorkloadIndexAnalysisInfoForZOSImpl wiaInfo = null;
			try {
				wiaInfo = new WorkloadIndexAnalysisInfoForZOSImpl();
				// Index analysis results come from wiaInfo.xml in the workload path.
				wiaInfo.load(path+ File.separator+"wiaInfo.xml");
				return wiaInfo;
			} catch (DSOEException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME,
							"getWorkloadInfo", "Failed to load wia info.");
				return null;
			}

		}else if(WorkloadQueryAnalysisInfo.class.getName().equalsIgnoreCase(
				className)
				|| WorkloadQueryAnalysisInfoImpl.class.getName().equalsIgnoreCase(
						className)){
			WorkloadQueryAnalysisInfoImpl wia = null;
			try {
				wia = new WorkloadQueryAnalysisInfoImpl();
				// Query analysis results come from WQAInfo.xml in the workload path.
				wia.load(path+ File.separator+"WQAInfo.xml");
				return wia;
			} catch (DSOEException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME,
							"getWorkloadInfo", "Failed to load wqa info.");
				return null;
			}
		}
		
		// Any class name not matched above yields null.
		return null;
	}

	public boolean isCPUTimeAvailable() throws DataAccessException {
		return false;
	}

	public boolean isMonitorEnabled() throws DataAccessException,
			ResourceNotFoundException {
		return false;
	}

	public List listExplainTimestamp(SQL sql) throws DataAccessException {
		return null;
	}

	public List listObjectRuntimeInfoTimestamp(SQL sql)
			throws DataAccessException {
		return null;
	}

	public boolean lock() throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		return false;
	}

	public void notify(Notification notification) {

	}

	public void removeTask(int taskId) throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException,
			ResourceNotFoundException {
	}

	public void removeUsers(List userNames) throws DataAccessException,
			InSufficientPrivilegeException {
	}

	public void setAccumulatedCPUTime(int queryInstanceId, float cpuTime)
			throws DataAccessException {
	}

	public void setAccumulatedElapseTime(int queryInstanceId, float elapseTime)
			throws DataAccessException {
	}

	public void setDescription(String description)
			throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
			// Kept only in memory; nothing is persisted, and none of the declared exceptions can
			// arise here.
			this.description = description;
			return ;
	}

	public void setExecutionCount(int queryInstanceId, int executionCount)
			throws DataAccessException {
	}

	public void setName(String name)
			throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
			// The name set here decides the value getQueryCount returns.
			this.name = name;
			return ;
	}

	public void setOwner(User owner)
			throws DataAccessException, InSufficientPrivilegeException {
			this.owner = owner;
			return ;
	}

	public void setReady() throws DataAccessException {
	}

	public boolean unlock() throws DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException {
		return false;
	}
	
	public void setPath(String path){
		// Changing the path does not clear the cached statements. Unless explain info is being
		// loaded, a non-empty list from the old path is still returned.
		this.path = path;
	}
	
	public String getPath(){
		return this.path;
	}
	
	public void setMonitorType(MonitorType mt){
		// Read back by getMonitorType; nothing here checks or uses the type otherwise.
		this.mt = mt;
	}

	private String path = "";
	private String name = null;
	private String description = null;
	private User owner = null;
	private MonitorType mt = null;
	
	public List scopes;
	
	private String relCpu;
	
	private String absCpu;
	
	
	private String stmt;	
	private String total;
	
	public String normalTotal;
	public STMTRuntimeInfoGranularityType stmtRuntimeGranularity;
	public ExplainInfoGranularityType explainGranularity;
	
	/**
	 * Used as the class argument for log and trace calls.
	 */
	private static final String CLASS_NAME = TutorialWorkload.class.getName();

	// Fixed query counts of the tutorial monitors.
	public int getQueryCount() throws DataAccessException {
		// The count comes from the workload name alone, not from the loaded statements. A name
		// must be set first, since a null name makes this call throw NullPointerException. For
		// example "normalmonitor" matches case-insensitively and gives 8, and any unlisted name
		// gives 22.
		if(name.equalsIgnoreCase("AbsoluteCPUTimeExceptionMonitor"))
			return 4;
		else if(name.equalsIgnoreCase("NormalMonitor"))
			return 8;
		
		return 22;
	}

	public int getQueryCountLackFullExplainInfo() throws DataAccessException {
		// Reports no statements lacking explain info, even when explain info was not loaded.
		return 0;
	}

	public void exportWorkload(String dir,
			WorkloadGranularityType exportGranularity)
			throws DuplicateNameException, DataAccessException,
			InSufficientPrivilegeException, ResourceNotAvailableException,
			WCCIOException {

	}

	public SQLCollection getStatements(Connection con, List qList,
			List timeRangeFilter, int maxSQLCount) 
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException {
		return null;
	}

	public SQLCollection getStatements(Connection con, List qList,
			List timeRangeFilter, int maxSQLCount, boolean stmtTextNeed)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException {
		return null;
	}

	public SQLCollection getStatementsNotExplained(Connection conLocal,
			int stmtNumber) throws DataAccessException,
			ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		return null;
	}

	public void addWarningMessage(String message) {

	}

	public ArrayList getWarningMessage() {
		return null;
	}

	public boolean getFullTaskInformation(Task task)
			throws DataAccessException {
		// nothing, always return false
		return false;
	}

	public SQLCollection getStatements(List list) throws DataAccessException {
		// Each element of list must be an Integer, or the cast throws ClassCastException. An id
		// with no match adds a null entry, so the collection has one entry per input id.
		List<SQL> sqllist = new ArrayList<SQL>();
		for (int i = 0; i < list.size(); i++) {
			// Each getStatement call runs loadStatements again, so with explain info enabled the
			// directory is rescanned once per requested id.
			sqllist.add(getStatement(((Integer)list.get(i)).intValue()));
		}
		return new SQLCollectionImpl(sqllist);
	}
	public SQLCollection getStatementsNotExplained(Connection conLocal,
			Task task, int queryCount) throws DataAccessException,
			ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		return null;
	}

	public boolean hasAnalysisResult(WorkloadInfoType opType){
		// Reports a result for every operation type, whether or not the matching XML file exists
		// or loads.
		return true;
		
	}

	public boolean isLoadExpainInfo() {
		return loadExpainInfo;
	}

	public void setLoadExpainInfo(boolean loadExpainInfo) {
		// Setting this to true makes the next and every later load rescan the directory and read
		// epInfo.xml for each statement.
		this.loadExpainInfo = loadExpainInfo;
	}
	public void setTotal(String total) {
		// Stored only for callers; no logic here reads total.
		this.total = total;
	}
	public String getTotal() {
		return total;
	}
	public void setStmt(String stmt) {
		this.stmt = stmt;
	}
	public String getStmt() {
		return stmt;
	}
	public void setAbsCpu(String absCpu) {
		// Stored only for callers; nothing else here reads absCpu.
		this.absCpu = absCpu;
	}
	public String getAbsCpu() {
		return absCpu;
	}
	public void setRelCpu(String relCpu) {
		this.relCpu = relCpu;
	}
	public String getRelCpu() {
		return relCpu;
	}

	public int getId() {
		// Always -1, since this workload has no stored row or id.
		return -1;
	}

	public Timestamp getCreateTime() {
		return null;
	}

	public WorkloadInfo getTAMInfo() {
		return null;
	}

	public void setTAMInfo(WorkloadInfo tamInfo) {
		
	}

	public Connection getConnection() {
		// No database connection exists for this workload; setConnection discards what it is
		// given.
		return null;
	}

	public void setConnection(Connection conn) {
		
	}

	public WorkloadStatusType getWorkloadStatus() {
		return null;
	}

	public IExplainInfo getExplainInfo(SQL query, int explainVersion) {
		// Always null, even for statements whose explain info was attached during loading; that
		// info is reachable only through the SQL object.
		return null;
	}

	public Integer getLastExplainTaskId() throws DataAccessException {
		return null;
	}

	public void setQueryCount(int queryCount) {
		
	}

	public SQLCollection getExplainedStatements(Connection con, String taskType)
	throws DataAccessException
	{
		return null;
	}

	public void exportWorkload(String filePath, WorkloadGranularityType granularity, boolean exportExplainAndParseInformation) throws DuplicateNameException,DataAccessException,InSufficientPrivilegeException,ResourceNotAvailableException,WCCIOException, ConnectionFailException {

	}

}
