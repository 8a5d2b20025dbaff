/*
 * Wraps one or more SQLInfo records for a statement, keyed by each record's key, and exposes their
 * attributes to the UI. Most getters read a single representative record from getSQLInfo, which is
 * whichever key the Hashtable enumerates first. getPerformanceInfoByRunId instead merges the
 * run-grouped performance data of every stored record. The special register getters read named
 * properties from the representative record, and column nodes are built from its column dependency
 * list.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.DatabaseInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.util.PerformanceUtils;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SQLBaseNode implements PerformanceReportingNode {

	/**
	 * A record whose key is already present replaces the earlier one, so each key holds one
	 * record.
	 */
	Hashtable<Integer, SQLInfo> sqlInfoList = new Hashtable<Integer, SQLInfo>();
	
	/**
	 * Stays true until setPerformanceInformationVisible turns it off.
	 */
	private boolean performanceInformationVisible = true;
	
	/**
	 * Property names that the special register getters look up in a record's properties.
	 */
	public static String SPECIALREG_UNTRACKED_SET = "UNTRACKED_SET";
	public static String SPECIALREG_SCHEMA = "SCHEMA";
	public static String SPECIALREG_PATH = "PATH";
	public static String SPECIALREG_SQLID = "SQLID";
	public static String SPECIALREG_DECFLOAT_ROUNDING = "DECFLOAT ROUNDING";

	public String getSQLForDisplay(){
		
		String sql = getSQLInfo().getSQLForDisplay();
		// A null display text falls back to the localized empty-SQL label. This getter and the
		// other getters that do no null check need at least one stored record.
		return sql != null ? sql : (String) PlusResourceLoader.Profiler_Empty_SQL;
	}

	public String getExpression(){
		
		String sql = getSQLInfo().getExpression();
		return sql != null ? sql : (String) PlusResourceLoader.Profiler_Empty_SQL;
	}
	
	public String getQueryText(){
		
		SQLInfo sqlInfo = getSQLInfo();
		String strSQL = null;
		
		if (sqlInfo != null)
			strSQL = sqlInfo.getQueryText();
		
		return (strSQL);
	}
	
	public char getQueryTextType(){
		
		SQLInfo sqlInfo = getSQLInfo();
		// A blank character is returned when no record is stored.
		char queryType = ' ';
		
		if (sqlInfo != null)
			queryType = sqlInfo.getQueryTextType();
		
		return (queryType);		
	}
	
	public String getStatementType(){
		
		SQLInfo sqlInfo = getSQLInfo();
		String statementType= "";
		
		if (sqlInfo != null)
			statementType = sqlInfo.getStatementType();
		
		// A null statement type becomes empty; any other is trimmed of surrounding blanks.
		return ((statementType == null) ? "" : statementType.trim());		
	}
	
	public String getProcessedSql(){
		
		String sql = getSQLInfo().getProcessedSql();
		return sql;
	}

	public SQLInfo getSQLInfo(){
		
		// Hashtable enumeration follows neither key order nor insertion order, so with several
		// records the one returned is not set by the order they were added. It is null only when
		// the table is empty.
		Enumeration<Integer> enumeration = sqlInfoList.keys();
		if (enumeration.hasMoreElements())
			return sqlInfoList.get(enumeration.nextElement());
		else
			return null;
	}
	
	public SQLBaseNode(SQLInfo info){
		
		// A null info leaves the table empty, and the getters that check for null then return
		// their defaults.
		if (info != null)
			sqlInfoList.put(info.getKey(), info);
	}
	
	/**
	 * The first project whose source uses this SQL, or "" when none is known; the subclasses that
	 * know their source say which.
	 */
	public String getProjectName() {

		SQLInfo sqlInfo = getSQLInfo();
		List<String> projectNames = sqlInfo != null ? sqlInfo.getProjectNames() : null;
		// Takes the first listed project and gives "" when there is no record or no project names.
		return (projectNames == null || projectNames.isEmpty()) ? "" : projectNames.get(0);
	}

	public int getStatementKey() {
		
		return getSQLInfo().getKey();
	}

	public char getExpressionType() {

		return getSQLInfo().getExpressionType();
	}
	public String getMetadataSourceFileName(){

		return getSQLInfo().getMetadataSourceFileName();
	}
	
	public int getSQLSectionNumber() {

		return getSQLInfo().getSectionNumber();
	}
	
	public String getSQLId() {

		return getSQLInfo().getId();
	}
	
	public String getMetadataSource() {

		return getSQLInfo().getMetadataSource();
	}
	
	public void addSQLInfo(SQLInfo info){
		
		// Replaces any record stored under the same key.
		sqlInfoList.put(info.getKey(), info);
	}
	
	public Collection<SQLInfo> getSQLInfoList(){
		
		return (sqlInfoList.values());
	}

	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {

		Hashtable<Object, List<PerformanceInfo>> totalPerformance = new Hashtable<Object, List<PerformanceInfo>>();
	
		// we need to get all performance info from each SQLInfo object
		if (RepositoryUtil.isTraceProfileData()){
			
			System.out.println("SQLBaseNode:: getPerformanceInfoByRunId()");
		}
		
		// Each record's run-keyed map is merged into the running total by PerformanceUtils, so the
		// result covers all stored records rather than only the representative one.
		for (SQLInfo sqlInfo : sqlInfoList.values()){
			
			if (RepositoryUtil.isTraceProfileData()){
				
				System.out.println("SQLBaseNode:: sqlInfo source:" + sqlInfo.getMetadataSource() + " key " + sqlInfo.getKey() );
			}
			Map<Object, List<PerformanceInfo>> performanceInfoGrouped = sqlInfo.getPerformanceInfoByRunId();
			// Records without performance data are skipped.
			if (performanceInfoGrouped != null)
				// need to merge this map with the currently calculated map
				PerformanceUtils.mergePerformanceInfo(totalPerformance, performanceInfoGrouped);
		}
		
		// Tracing output only: it prints each run key, by name when the key is a DataInfo,
		// followed by the entries under it.
		if (RepositoryUtil.isTraceProfileData()){
			
			System.out.println("SQLBaseNode::Performance data for " + getSQLForDisplay());
			Object obj = null;
			for (Iterator it = totalPerformance.keySet().iterator();it.hasNext();){
				obj = it.next();
				if (obj instanceof DataInfo)
					System.out.println("runid = " + ((DataInfo)obj).getName());
				else
					System.out.println("runid = " + obj.toString());
				
				List<PerformanceInfo> performanceInfoList = (List<PerformanceInfo>)totalPerformance.get(obj);
				System.out.println("# of performance info = " + totalPerformance.get(obj).size());
				for (PerformanceInfo performanceInfo : performanceInfoList){
					
					System.out.println(performanceInfo.toString());
				}
			}
			
		}
		
		return totalPerformance;
	}

	public boolean isPerformanceInformationVisible() {
		return performanceInformationVisible;
	}

	/**
	 * Sets whether performance information is visible for this node.
	 * @param performanceInformationVisible
	 */
	public void setPerformanceInformationVisible(
			boolean performanceInformationVisible) {
		this.performanceInformationVisible = performanceInformationVisible;
	}
	
	public List<DatabaseInfo> getDatabaseInfo(){
		
		return (getSQLInfo().getDatabaseInfo());
	}
	
	public List<ColumnInfo> getColumnDependencyInfo(){
		
		// Returns null when no record is stored, and getColumns treats that as no columns.
		if (getSQLInfo() != null){
			return (getSQLInfo().getColumnDependencyInfo());
		}
		else{
			return null;
		}
	}
	
	public Collection<ColumnNode> getColumns(){
		
		List<ColumnInfo> colInfo = getColumnDependencyInfo();
		Collection<ColumnNode> columns = new ArrayList<ColumnNode>();
		
		if ((colInfo != null) && (!colInfo.isEmpty())){
			
			ColumnNode colNode;
			ColumnInfo columnInfo;
			String colName = null;
			Iterator<ColumnInfo> itColumnInfo = colInfo.iterator();
			while (itColumnInfo.hasNext()){
				
				columnInfo = (ColumnInfo)itColumnInfo.next();
			
				colName = columnInfo.getColumnName();
				// Dependencies without a column name get no node, so the result may be shorter
				// than the list. It is empty, never null, when there is nothing to show.
				if (colName != null){
					
					colNode = new ColumnNode(columnInfo);
					columns.add(colNode);					
				}
			}
		}
		return (columns);
	}
	
	public ConnectionSettings getConnectionSettings() {

		// Only path and schema are set, and both come from the representative record.
		ConnectionSettings conSettings = new ConnectionSettings();

		conSettings.setPath(getCallPath());
		conSettings.setSchema(getDefaultSchema());
		
		return conSettings;
	}
	
	public String getDefaultSchema(){
		
		return getSQLInfo().getDefaultSchema();
	}
	
	public String getCallPath(){
		
		return getSQLInfo().getCallPath();
	}
	
	public String getExecutionCount(){

		// A missing record or count yields an empty string; otherwise the count is turned into
		// text with toString.
		if ((getSQLInfo() != null) && (getSQLInfo().getExecutionCount() != null)){
			
			return (new String(getSQLInfo().getExecutionCount().toString()));
		}
		else{
			return "";
		}
	}
	
	public String getLastUsedTimeStamp(){
		
		return (getSQLInfo().getLastUsedTimestamp());
	}	
	
	public String getSpecialRegisterSchema(){
		
		// Each special register getter returns "" only when the record has no property set.
		// Otherwise it returns whatever getProperty gives for the named key.
		if (getSQLInfo().getSpecialRegisterProperties() != null){
			return getSQLInfo().getSpecialRegisterProperties().getProperty(SPECIALREG_SCHEMA);
		}
		else{
			return "";
		}
	}
	
	public String getSpecialRegisterPath(){
		
		if (getSQLInfo().getSpecialRegisterProperties() != null){
			return getSQLInfo().getSpecialRegisterProperties().getProperty(SPECIALREG_PATH);
		}
		else{
			return "";
		}
	}	
	
	public String getSpecialRegisterSQLId(){
		
		if (getSQLInfo().getSpecialRegisterProperties() != null){
			return getSQLInfo().getSpecialRegisterProperties().getProperty(SPECIALREG_SQLID);
		}
		else{
			return "";
		}
	}	

	public String getSpecialRegisterDecFloating(){
		
		if (getSQLInfo().getSpecialRegisterProperties() != null){
			// The key contains a space, so the stored property name must match it exactly.
			return getSQLInfo().getSpecialRegisterProperties().getProperty(SPECIALREG_DECFLOAT_ROUNDING);
		}
		else{
			return "";
		}
	}	
	
	public String getSpecialRegisterUntrackSet(){
		
		if (getSQLInfo().getSpecialRegisterProperties() != null){
			return getSQLInfo().getSpecialRegisterProperties().getProperty(SPECIALREG_UNTRACKED_SET);
		}
		else{
			return "";
		}
	}	
}
