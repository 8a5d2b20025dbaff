/*
 * Holds the settings of one workload monitor and converts between them and workload filters. The
 * Workload constructor reads the name, description and monitor type, then either copies values
 * from a tutorial workload or walks the workload's sources. For each source, getScope turns its
 * filter conditions into a Scope and into the shared threshold and granularity fields.
 * createFilters goes the other way, building monitor filters per scope, and per data-sharing
 * member when dataSharingMemberMap lists members, with names kept unique through sourceNames.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ObjectRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * settings of monitor
 */
public class MonitorSettings {

	Workload workload;

	/**
	 * Scope objects; compareScopes ignores their order.
	 */
	List scopes;

	/**
	 * Threshold for SPIKE filters; when null, setFilterParameter creates no SPIKE filter.
	 */
	String relCpu;

	/**
	 * Threshold for CPUTIME filters; when null, setFilterParameter creates no CPUTIME filter.
	 */
	String absCpu;

	String stmt;

	/**
	 * TOTAL value for exception monitors; normalTotal holds the TOTAL value used when normal is
	 * true.
	 */
	String total;

	String normalTotal;

	STMTRuntimeInfoGranularityType stmtRuntimeGranularity;

	ExplainInfoGranularityType explainGranularity;
	
	/**
	 *default is exception monitor
	 */
	boolean normal = false;

	String name;

	String desc;

	/**
	 * Names already used by sources; getFilterName adds each name it hands out, so later filters
	 * get different names.
	 */
	List sourceNames = new ArrayList();
	
	/**
	 * Records member keys already given TOTAL and STMT within one createFilters(scope, exist)
	 * call; it is cleared at the start of each such call.
	 */
	private Map dataSharingParamRecordMap = new HashMap();
	
	/**
	 * Maps a Scope to its list of DataSharingMember objects; a scope with a non-empty list gets
	 * one filter set per member.
	 */
	Map dataSharingMemberMap = new HashMap();
	
	/**
	 * Joins the scope fields and the member name into dataSharingParamRecordMap keys.
	 */
	private static final String SEPARATOR = "$";
	

	/**
	 * 
	 * @param workload
	 */
	public MonitorSettings(Workload workload) {
		this.name = workload.getName();
		this.desc = workload.getDescription();
		// If the monitor type cannot be read, the workload is treated as an exception monitor.
		boolean flag = false;
		try {
			MonitorType type = workload.getMonitorType();
			if(type == MonitorType.NORMAL){
				flag = true;
			}
		} catch (DataAccessException e) {
		} catch (ResourceNotFoundException e) {
		}
		// normal must be set before the sources are read, because getScope uses it to decide
		// whether TOTAL goes into normalTotal or into the exception fields.
		this.normal = flag;
		
		if (workload instanceof TutorialWorkload) {
			TutorialWorkload tw = (TutorialWorkload)workload;
			this.absCpu = tw.getAbsCpu();
			this.explainGranularity = tw.explainGranularity;
			this.normalTotal = tw.normalTotal;
			this.relCpu = tw.getRelCpu();
			this.scopes = tw.scopes;
			this.stmt = tw.getStmt();
			this.stmtRuntimeGranularity = tw.stmtRuntimeGranularity;
			this.total = tw.getTotal();
		} else {
			try {
				// Each source's name is recorded so getFilterName never reuses it.
				Iterator iter = workload.getSources().values().iterator();
				ArrayList list = new ArrayList();
				while (iter.hasNext()) {
					Source source = (Source) iter.next();
					list.add(source);
					sourceNames.add(source.getName());
				}
				// If the sources cannot be found, scopes is left as an empty list.
				scopes = merge(list);
			} catch (ResourceNotFoundException e) {
				scopes = new ArrayList();
			}
		}
	}

	/**
	 * Leaves scopes null; createFilters(), equals and toString read scopes, so it must be set
	 * before they are called.
	 */
	public MonitorSettings() {
	}

	/**
	 * Returns the first Source@N absent from sourceNames and records it; for example, with
	 * Source@0 and Source@1 taken it returns Source@2. The method is synchronized so the check and
	 * the add happen as one step.
	 */
	private synchronized String getFilterName() {
		int index = 0;
		while (true) {
			String name = "Source@" + index;
			if (sourceNames.contains(name)) {
				index++;
			} else {
				sourceNames.add(name);
				return name;
			}
		}
	}
	
	/**
	 * Builds the filters for one scope. When the scope has data-sharing members, each member gets
	 * its own filters with an added GROUP_MEMBER condition; otherwise one set is built from the
	 * scope's conditions. exist=true keeps TOTAL and STMT off the exception filters.
	 */
	public List createFilters(Scope scope, boolean exist){
		List filters = new ArrayList();
		String authid = scope.authid;
		String ip = scope.ip;
		String plan = scope.plan;
		String collid = scope.collid;
		String pkg = scope.pkg;
		List members = (List)dataSharingMemberMap.get(scope);
		if(members!=null && !members.isEmpty()){
			
			dataSharingParamRecordMap.clear();
			for(int i=0;i<members.size();i++){
				List conds = addBasicCondPart(scope);
				
				DataSharingMember dataSharingMember = (DataSharingMember)members.get(i);
				
				StringBuilder key = new StringBuilder();
				
				key.append(authid).append(SEPARATOR).append(ip).append(SEPARATOR).append(plan).append(SEPARATOR).append(collid).append(SEPARATOR).append(pkg).append(SEPARATOR).append(dataSharingMember.getGroupMemberName());
				
				conds.add(new Condition("GROUP_MEMBER", "=", dataSharingMember.getGroupMemberName()));
				// Because the map is cleared on each call, a key repeats only when the same member
				// name appears twice in the list, and the repeat gets filters without TOTAL and
				// STMT.
				if(dataSharingParamRecordMap.get(key.toString()) == null){
					this.setFilterParameter(exist, filters, conds,true);
					dataSharingParamRecordMap.put(key.toString(), true);
				}else{
					this.setFilterParameter(exist, filters, conds,false);
				}
			}
			return filters;
		}
		List conds = addBasicCondPart(scope);
		this.setFilterParameter(exist, filters, conds,true);
		return filters;
	}

	/**
	 * Turns the non-empty scope fields into equality conditions; an empty string leaves that
	 * column out, so authid "" with plan "P1" yields only PLAN = P1.
	 */
	private List addBasicCondPart(Scope scope) {
		List conds = new ArrayList();
		String authid = scope.authid;
		String ip = scope.ip;
		String plan = scope.plan;
		String collid = scope.collid;
		String pkg = scope.pkg;
		if (!"".equals(authid)) {
			conds.add(new Condition("AUTHID", "=", authid));
		}
		if (!"".equals(ip)) {
			conds.add(new Condition("IP_ADDRESS", "=", ip));
		}
		if (!"".equals(plan)) {
			conds.add(new Condition("PLAN", "=", plan));
		}
		if (!"".equals(collid)) {
			conds.add(new Condition("COLLECTION", "=", collid));
		}
		if (!"".equals(pkg)) {
			conds.add(new Condition("PACKAGE", "=", pkg));
		}
		return conds;
	}
	
	/**
	 * Appends the filters for one condition list: a single NORMAL filter when normal is true,
	 * otherwise a CPUTIME filter for absCpu and a SPIKE filter for relCpu, each built on its own
	 * copy of conds so their thresholds do not mix.
	 */
	private void setFilterParameter(boolean exist, List filters, List conds,boolean enableAllParam) {
		if (normal) {
			if (normalTotal != null && !"".equals(normalTotal)) {
				conds.add(new Condition("TOTAL", "=", (normalTotal == null) ? "" : normalTotal));
			}			
			filters.add(WCCFilterManager.createMonitorFilter(getFilterName(), "", MonitorType.NORMAL, stmtRuntimeGranularity, ObjectRuntimeInfoGranularityType.NONE, explainGranularity, conds));
		} else {
			// TOTAL and STMT are attached at most once per call, to the first exception filter
			// built. With absCpu 5, relCpu 10, total 100 and exist false, the CPUTIME filter gets
			// TOTAL 100 and the SPIKE filter gets none; exist true or enableAllParam false leaves
			// them off both.
			boolean totalExist = exist;
			boolean stmtExist = exist;
			

			if (absCpu != null) {
				List list = new ArrayList();
				list.addAll(conds);

				if (!totalExist && total != null && !"".equals(total) && enableAllParam) {
					list.add(new Condition("TOTAL", "=", total));
					totalExist = true;
				}
				if (!stmtExist && stmt != null && !"".equals(stmt) && enableAllParam) {
					list.add(new Condition("STMT", "=", stmt));
					stmtExist = true;
				}
				list.add(new Condition("THRESHOLD", "=", absCpu));
				filters.add(WCCFilterManager.createMonitorFilter(getFilterName(), "", MonitorType.CPUTIME, stmtRuntimeGranularity, ObjectRuntimeInfoGranularityType.NONE, explainGranularity,
						list));
			}

			if (relCpu != null) {
				List list = new ArrayList();
				list.addAll(conds);
				if (!totalExist && total != null && !"".equals(total) && enableAllParam) {
					list.add(new Condition("TOTAL", "=", total));
					totalExist = true;
				}
				if (!stmtExist && stmt != null && !"".equals(stmt) && enableAllParam) {
					list.add(new Condition("STMT", "=", stmt));
					stmtExist = true;
				}
				list.add(new Condition("THRESHOLD", "=", relCpu));
				filters.add(WCCFilterManager.createMonitorFilter(getFilterName(), "", MonitorType.SPIKE, stmtRuntimeGranularity, ObjectRuntimeInfoGranularityType.NONE, explainGranularity,
						list));
			}
		}		
	}

	/**
	 * Builds the filters of every scope, each with exist false.
	 */
	public List createFilters() {

		List filters = new ArrayList();
		for (int i = 0; i < scopes.size(); i++) {
			Scope scope = (Scope) scopes.get(i);
			filters.addAll(createFilters(scope, false)); 
		}
		return filters;
	}

	/**
	 * Builds the distinct scopes of the given sources.
	 * 
	 * @param input
	 * @return
	 */
	private ArrayList merge(List input) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < input.size(); i++) {
			Source s = (Source) input.get(i);
			Scope scope = getScope(s);
			// contains uses Scope.equals, so a duplicate scope is dropped and the first occurrence
			// is kept.
			if (!list.contains(scope)) {
				list.add(scope);
			}
		}
		return list;
	}

	/**
	 * Creates the scope of a source and reads the monitor settings from its filter conditions.
	 * 
	 * @param source
	 * @return
	 */
	private Scope getScope(Source source) {
		// A later condition with the same left-hand side overwrites an earlier one.
		List cons1 = source.getFilter().getConditions();
		HashMap map1 = new HashMap();
		Iterator iterator = cons1.iterator();
		Condition condition = null;
		while (iterator.hasNext()) {
			condition = (Condition) iterator.next();
			map1.put(condition.getLhs(), condition.getRhs());
		}

		Scope scope = new Scope(source);

		// granularity values are stored as binary strings
		if (map1.containsKey("STMT_RUNTIME_GRANULARITY")) {
			// For example, "101" parses to 5 before the type lookup.
			int intValue = Integer.valueOf((String) map1.get("STMT_RUNTIME_GRANULARITY"), 2);
			stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.getType(intValue);
		}

		if (map1.containsKey("EXPLAIN_GRANULARITY")) {
			int intValue = Integer.valueOf((String) map1.get("EXPLAIN_GRANULARITY"), 2);
			explainGranularity = ExplainInfoGranularityType.getType(intValue);
		}

		// These fields are shared across all sources, so with several sources the last one read
		// wins.
		if (this.normal) {
			if (map1.containsKey("TOTAL")) {
				normalTotal = (String) map1.get("TOTAL");
			}
		} else {
			// The threshold goes to relCpu for SPIKE and to absCpu for CPUTIME; any other type
			// leaves both unchanged.
			int intValue = Integer.valueOf((String) map1.get("MONITOR_TYPE"));
			MonitorType type = MonitorType.getType(intValue);
			if (map1.containsKey("THRESHOLD")) {
				String value = (String) map1.get("THRESHOLD");
				if (type == MonitorType.SPIKE) {
					relCpu = value;
				} else if (type == MonitorType.CPUTIME) {
					absCpu = value;
				}
			}

			if (map1.containsKey("TOTAL")) {
				total = (String) map1.get("TOTAL");
			}

			if (map1.containsKey("STMT")) {
				stmt = (String) map1.get("STMT");
			}
		}

		return scope;
	}

	/**
	 * 
	 * @param s1
	 * @param s2
	 * @return
	 */
	private boolean compareString(String s1, String s2) {
		// Null-safe equality: two nulls match, while a null and a non-null value do not.
		if ((s1 == null && s2 == null) || (s1 != null && s1.equals(s2))) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param ms
	 * @return
	 */
	private boolean compareScopes(MonitorSettings ms) {
		// Scopes match when the sizes are equal and every scope of this object is found in ms;
		// order does not matter.
		if (this.scopes.size() != ms.scopes.size()) {
			return false;
		}
		for (int i = 0; i < scopes.size(); i++) {
			Scope s = (Scope)scopes.get(i);
			if (!ms.scopes.contains(s)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 
	 * @param ms
	 * @return
	 */
	public boolean compareSettings(MonitorSettings ms) {
		// Granularity types are compared by reference, and the thresholds and totals by value.
		if (this.stmtRuntimeGranularity != ms.stmtRuntimeGranularity) {
			return false;
		}
		if (explainGranularity != ms.explainGranularity) {
			return false;
		}
		if (!compareString(relCpu, ms.relCpu)) {
			return false;
		}
		if (!compareString(absCpu, ms.absCpu)) {
			return false;
		}
		if (!compareString(total, ms.total)) {
			return false;
		}
		if (!compareString(stmt, ms.stmt)) {
			return false;
		}
		if (!compareString(normalTotal, ms.normalTotal)) {
			return false;
		}
		return true;
	}

	/**
	 * Compares the description, scopes and settings; the name and the normal flag are not
	 * compared.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof MonitorSettings) {
			MonitorSettings ms = (MonitorSettings) obj;
			if (!compareString(desc, ms.desc)) {
				return false;
			}
			if (!compareScopes(ms)) {
				return false;
			}
			if (!compareSettings(ms)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Multi-line dump with CRLF line ends; null thresholds print as the word null.
	 */
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("Monitor name: "+name +"\r\n");
		buffer.append("Monitor type: "+(this.normal?"Normal":"Exceptional") +"\r\n");
		buffer.append("Monitor description: "+desc +"\r\n");
		buffer.append("Scope size: "+this.scopes.size()+"\r\n");
		for(int i=0; i<this.scopes.size(); i++){
			Scope scope = (Scope)this.scopes.get(i);
			buffer.append("    "+scope.toString() +"\r\n");
		}
		
		buffer.append("Stmt runtime granularity type: "+this.stmtRuntimeGranularity.toString() +"\r\n");
		buffer.append("Explain granularity type: "+this.explainGranularity.toString() +"\r\n");
		buffer.append("ASUTIME threshold: "+(this.absCpu==null?"null":absCpu) +"\r\n");
		buffer.append("CPU threshold: "+(this.relCpu==null?"null":relCpu) +"\r\n");
		buffer.append("STMT: "+(this.stmt==null?"null":stmt) +"\r\n");
		buffer.append("TOTAL: "+(this.total==null?"null":total) +"\r\n");
		buffer.append("NORMAL_TOTAL: "+(this.normalTotal==null?"null":normalTotal));
		
		return buffer.toString();
	}
	
	/**
	 * Joins member names with commas, so members A and B give "A,B", and deleteCharAt removes the
	 * trailing comma; a null or empty list gives the empty string.
	 */
	public static String getGroupMemberString(List dataSharingMemberList){
		if(dataSharingMemberList != null && !dataSharingMemberList.isEmpty()){
			StringBuilder groupMember = new StringBuilder();
			for(Iterator iterator = dataSharingMemberList.iterator();iterator.hasNext();){
				DataSharingMember dataSharingMember = (DataSharingMember)iterator.next();
				groupMember.append(dataSharingMember.getGroupMemberName()).append(",");
			}
			if(groupMember.length() > 0){
				groupMember.deleteCharAt(groupMember.length()-1);
			}
			return groupMember.toString();
		}else{
			return "";
		}
	}
	
	/**
	 * Looks up the scope's members in dataSharingMemberMap; a scope without an entry gives the
	 * empty string.
	 */
	public String getGroupMemberString(Scope scope){
		List dataSharingMemberList = (List)this.dataSharingMemberMap.get(scope);
		return getGroupMemberString(dataSharingMemberList);
	}
}
