package com.ibm.datatools.dsoe.ui.wcc;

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

public class MonitorSettings
{

	private static final String SEPARATOR = "$";

	Workload workload;

	List scopes;

	String relCpu;

	String absCpu;

	String stmt;

	String total;

	String normalTotal;

	STMTRuntimeInfoGranularityType stmtRuntimeGranularity;

	ExplainInfoGranularityType explainGranularity;

	boolean normal = false;

	// monitor name
	String name;

	// monitor desc
	String desc;

	List sourceNames = new ArrayList();
	
	private Map dataSharingParamRecordMap = new HashMap();
	
	//key is the scope, value is the <code>DataSharingMember</code> list
	Map dataSharingMemberMap = new HashMap();

	/**
	 * The constructor
	 * 
	 * @param workload
	 */
	public MonitorSettings(Workload workload)
	{
		this.name = workload.getName();

		this.desc = workload.getDescription();

		boolean flag = false;
		// If the monitor type cannot be read, the settings fall back to the exceptional
		// (non-normal) mode.
		try
		{
			MonitorType type = workload.getMonitorType();
			if (type == MonitorType.NORMAL)
			{
				flag = true;
			}
		}
		catch (DataAccessException e)
		{

		}
		catch (ResourceNotFoundException e)
		{

		}

		this.normal = flag;

		// Edit sample workload
		if (workload instanceof TutorialWorkload)
		{
			TutorialWorkload tw = (TutorialWorkload) workload;
			this.absCpu = tw.getAbsCpu();
			this.explainGranularity = tw.explainGranularity;
			this.normalTotal = tw.normalTotal;
			this.relCpu = tw.getRelCpu();
			this.scopes = tw.scopes;
			this.stmt = tw.getStmt();
			this.stmtRuntimeGranularity = tw.stmtRuntimeGranularity;
			this.total = tw.getTotal();
		}
		// Edit existing workload
		else
		{

			try
			{
				Iterator iter = workload.getSources().values().iterator();
				List list = new ArrayList();
				while (iter.hasNext())
				{
					Source source = (Source) iter.next();
					list.add(source);
					// Existing source names are recorded so getFilterName never reuses one of
					// them.
					this.sourceNames.add(source.getName());
				}

				// If reading sources fails, scopes is left as an empty list.
				this.scopes = merge(list);
			}
			catch (ResourceNotFoundException e)
			{
				this.scopes = new ArrayList();
			}

		}
	}

	public MonitorSettings()
	{

	}

	//TODO This place should support multi-languages
	private synchronized String getFilterName()
	{
		int count = 0;
		while (true)
		{
			// Names are tried as Source@0, Source@1 and so on; the first one not yet taken is
			// reserved by adding it, so repeated calls yield distinct names.
			String name = "Source@" + count;
			if (!this.sourceNames.contains(name))
			{
				this.sourceNames.add(name);
				return name;
			}
			else
			{
				count++;
			}
		}
	}

	/**
	 * Create the filter(s) this torrent by filter info
	 * @param scope
	 * @param exist
	 * @return
	 */
	public List createFilters(Scope scope, boolean exist)
	{
		List filters = new ArrayList();


		String authid = scope.authid;
		String ip = scope.ip;
		String plan = scope.plan;
		String collid = scope.collid;
		String pkg = scope.pkg;
		
		List members = (List)this.dataSharingMemberMap.get(scope);
		
		// With no group members, one filter set is built for the scope with all parameters
		// enabled.
		if(members == null || members.isEmpty())
		{
			List conds = this.addBasicCondPart(scope);
			//Create the filter condition
			setFilterParameter(exist, filters, conds, true);
		}
		else
		{
			// The dedup map is cleared once per call, so it only collapses repeated group members
			// within one scope's member list; the first occurrence of each combination gets the
			// TOTAL and STMT conditions, later duplicates still get a filter but without them.
			dataSharingParamRecordMap.clear();
			for(int i = 0; i < members.size(); i++)
			{
				//Add the basic filter condition part
				List conds = this.addBasicCondPart(scope);
				//Add the group member name into the filter
				DataSharingMember dataSharingMember = (DataSharingMember) members.get(i);
				
				StringBuilder key = new StringBuilder();

				// The key joins the five scope values and the member name with "$"; for example
				// authid "A", empty ip, plan "P", empty collid and pkg, member "M1" gives
				// "A$$P$$$M1". A null field appears as "null".
				key.append(authid).append(SEPARATOR)
				   .append(ip).append(SEPARATOR)
				   .append(plan).append(SEPARATOR)
				   .append(collid).append(SEPARATOR)
				   .append(pkg).append(SEPARATOR)
				   .append(dataSharingMember.getGroupMemberName());
				
				conds.add(new Condition("GROUP_MEMBER", "=", dataSharingMember.getGroupMemberName()));
				
				//Need to check if this filter combination has be included before
				if(this.dataSharingParamRecordMap.get(key.toString()) == null)
				{
					this.setFilterParameter(exist, filters, conds, true);
					this.dataSharingParamRecordMap.put(key.toString(), true);
				}
				else
				{
					this.setFilterParameter(exist, filters, conds, false);
				}
			}
		}
		


		return filters;
	}

	/**
	 * Basic scope filter info
	 * @param scope
	 * @return
	 */
	private List addBasicCondPart(Scope scope)
	{
		List conds = new ArrayList();

		String authid = scope.authid;
		String ip = scope.ip;
		String plan = scope.plan;
		String collid = scope.collid;
		String pkg = scope.pkg;

		// Empty strings mean "no restriction" and add no condition; a null value is not equal to
		// "" and so produces a condition with a null right-hand side.
		if (!"".equals(authid))
			conds.add(new Condition("AUTHID", "=", authid));
		if (!"".equals(ip))
			conds.add(new Condition("IP_ADDRESS", "=", ip));
		if (!"".equals(plan))
			conds.add(new Condition("PLAN", "=", plan));
		if (!"".equals(collid))
			conds.add(new Condition("COLLECTION", "=", collid));
		if (!"".equals(pkg))
			conds.add(new Condition("PACKAGE", "=", pkg));

		return conds;
	}

	/**
	 * Set the filter parameter info
	 * @param exist
	 * @param filters
	 * @param conds
	 * @param enableAllParam Whether the follow param will be conducted, this variable will be true 
	 * 						 in the cases: 1. data sharing mode is off 2. the filter do not exist.
						 		otherwise, will be false
	 */
	private void setFilterParameter(boolean exist, List filters, List conds, boolean enableAllParam){
		// Normal monitors append TOTAL straight onto conds, so the caller's list is modified here,
		// unlike the exceptional branch.
		if (normal)
		{
			// only add total for Normal Type
			if (normalTotal != null && !"".equals(normalTotal))
				conds.add(new Condition("TOTAL", "=", normalTotal == null ? "" : normalTotal));

			filters.add(WCCFilterManager.createMonitorFilter(getFilterName(), "", MonitorType.NORMAL, this.stmtRuntimeGranularity,
					ObjectRuntimeInfoGranularityType.NONE, this.explainGranularity, conds));
		}
		else
		{
			// TOTAL and STMT are attached to at most one of the CPUTIME and SPIKE filters built
			// here: once the CPUTIME filter takes them, these flags stop the SPIKE filter from
			// adding them again. Passing exist as true suppresses them entirely.
			boolean totalExist = exist;
			boolean stmtExist = exist;
			// if absolute CPU is set, will create CPUTIME filter
			if (absCpu != null)
			{
				// A fresh list is copied per monitor type so the THRESHOLD of one filter never
				// leaks into the other; conds itself stays unchanged in this branch.
				List list = new ArrayList();
				list.addAll(conds);

				if (!totalExist && total != null && !"".equals(total) && enableAllParam)
				{
					list.add(new Condition("TOTAL", "=", total));
					totalExist = true;
				}

				if (!stmtExist && stmt != null && !"".equals(stmt) && enableAllParam)
				{
					list.add(new Condition("STMT", "=", stmt));
					stmtExist = true;
				}

				list.add(new Condition("THRESHOLD", "=", absCpu));

				filters.add(WCCFilterManager.createMonitorFilter(getFilterName(), "", MonitorType.CPUTIME,
						this.stmtRuntimeGranularity, ObjectRuntimeInfoGranularityType.NONE, this.explainGranularity, list));
			}

			// if relative CPU is set, will create Spike filter
			if (relCpu != null)
			{
				List list = new ArrayList();
				list.addAll(conds);

				if (!totalExist && total != null && !"".equals(total) && enableAllParam)
				{
					list.add(new Condition("TOTAL", "=", total));
					totalExist = true;
				}

				if (!stmtExist && stmt != null && !"".equals(stmt) && enableAllParam)
				{
					list.add(new Condition("STMT", "=", stmt));
					stmtExist = true;
				}

				list.add(new Condition("THRESHOLD", "=", relCpu));

				filters.add(WCCFilterManager.createMonitorFilter(getFilterName(), "", MonitorType.SPIKE, this.stmtRuntimeGranularity,
						ObjectRuntimeInfoGranularityType.NONE, this.explainGranularity, list));
			}
		}
	}

	/**
	 * Create filters for this torrent
	 * 
	 * @return
	 */
	public List createFilters()
	{
		List filters = new ArrayList();
		// for all scope

		for (int i = 0; i < this.scopes.size(); i++)
		{
			Scope scope = (Scope) scopes.get(i);

			// Each scope is built with exist false, so TOTAL and STMT are offered to every scope's
			// filters.
			filters.addAll(this.createFilters(scope, false));
		}

		return filters;
	}

	/**
	 * 
	 * The logic to merge the sources with the same scope together
	 * 
	 * @param input
	 * @return
	 */

	private ArrayList merge(List input)
	{
		ArrayList list = new ArrayList();
		for (int i = 0; i < input.size(); i++)
		{
			Source s = (Source) input.get(i);
			Scope scope = getScope(s);
			// Duplicates are found with Scope.equals, so sources sharing a scope collapse into one
			// entry while their order of first appearance is kept.
			if (!list.contains(scope))
			{
				list.add(scope);
			}
		}

		return list;
	}

	/**
	 * Build the scope of the source and read the monitor settings from the source filter
	 * 
	 * 
	 * @param source
	 * @return
	 */
	private Scope getScope(Source source)
	{
		List cons1 = (List) source.getFilter().getConditions();
		HashMap map1 = new HashMap();
		Iterator iterator = cons1.iterator();
		Condition condition = null;
		while (iterator.hasNext())
		{
			condition = (Condition) iterator.next();
			map1.put(condition.getLhs(), condition.getRhs());
		}

		// Every source overwrites the shared granularity and threshold fields, so after merging
		// the values from the last source read win.
		Scope scope = new Scope(source);

		//set stmt runtime granularity
		if (map1.containsKey("STMT_RUNTIME_GRANULARITY"))
		{
			// Granularity values are stored as binary digit strings and parsed with radix 2; for
			// example "101" becomes 5. A non-binary string throws NumberFormatException.
			int intValue = Integer.valueOf((String) map1.get("STMT_RUNTIME_GRANULARITY"), 2).intValue();
			this.stmtRuntimeGranularity = STMTRuntimeInfoGranularityType.getType(intValue);
		}
		//set explain granularity
		if (map1.containsKey("EXPLAIN_GRANULARITY"))
		{
			int intValue = Integer.valueOf((String) map1.get("EXPLAIN_GRANULARITY"), 2).intValue();
			this.explainGranularity = ExplainInfoGranularityType.getType(intValue);

		}

		// normal must be set before merge runs, because it decides whether TOTAL is read into
		// normalTotal or into total.
		if (this.normal)
		{
			if (map1.containsKey("TOTAL"))
				this.normalTotal = (String) map1.get("TOTAL");
		}
		else
		{
			// MONITOR_TYPE is parsed in base 10 and must be present for non-normal monitors; a
			// missing key passes null and Integer.valueOf throws NumberFormatException.
			int intValue = Integer.valueOf((String) map1.get("MONITOR_TYPE")).intValue();
			MonitorType type = MonitorType.getType(intValue);

			if (map1.containsKey("THRESHOLD"))
			{
				String value = (String) map1.get("THRESHOLD");
				if (type == MonitorType.SPIKE)
				{
					this.relCpu = value;
				}

				else if (type == MonitorType.CPUTIME)
				{
					this.absCpu = value;
				}
			}
			if (map1.containsKey("TOTAL"))
				this.total = (String) map1.get("TOTAL");
			if (map1.containsKey("STMT"))
				this.stmt = (String) map1.get("STMT");
		}
		return scope;
	}

	//compare two string and determine whether they have the same value.
	private boolean compareString(String s1, String s2)
	{
		// two nulls should be regarded as equal
		if ((s1 == null && s2 == null) || (s1 != null && s1.equals(s2)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Both settings must have non-null scopes; a null list throws NullPointerException.
	 */
	private boolean compareScopes(MonitorSettings ms)
	{
		// Sizes are checked first because containment alone would treat a list with extra entries
		// as equal.
		if (this.scopes.size() != ms.scopes.size())
		{
			return false;
		}
		// if all scopes in the scope list of MonitorSettings A are included in scope list of MonitorSettings B, then A and B have the same scopes.
		for (int i = 0; i < this.scopes.size(); i++)
		{
			Scope s = (Scope) this.scopes.get(i);
			if (!ms.scopes.contains(s))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Granularities are compared by reference, which matches when the getType lookups return
	 * shared instances.
	 */
	public boolean compareSettings(MonitorSettings ms)
	{
		if (this.stmtRuntimeGranularity != ms.stmtRuntimeGranularity)
		{
			return false;
		}

		if (this.explainGranularity != ms.explainGranularity)
		{
			return false;
		}

		if (!compareString(this.relCpu, ms.relCpu))
		{
			return false;
		}

		if (!compareString(this.absCpu, ms.absCpu))
		{
			return false;
		}

		if (!compareString(this.total, ms.total))
		{
			return false;
		}

		if (!compareString(this.stmt, ms.stmt))
		{
			return false;
		}

		if (!compareString(this.normalTotal, ms.normalTotal))
		{
			return false;
		}

		return true;
	}

	/**
	 * Two monitor settings are equal if and only if the two settings have same description, same scopes and same settings.
	 */
	public boolean equals(Object obj)
	{
		// Name is not part of equality, only description, scopes and the threshold and granularity
		// settings. hashCode is inherited from Object.
		if (obj instanceof MonitorSettings)
		{
			MonitorSettings ms = (MonitorSettings) obj;

			if (!compareString(this.desc, ms.desc))
			{
				return false;
			}

			if (!compareScopes(ms))
			{
				return false;
			}

			if (!compareSettings(ms))
			{
				return false;
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("Monitor name: " + this.name + "\r\n");
		buffer.append("Monitor type: " + (this.normal ? "Normal" : "Exceptional") + "\r\n");
		buffer.append("Monitor description: " + this.desc + "\r\n");
		buffer.append("Scope size: " + this.scopes.size() + "\r\n");

		for (int i = 0; i < this.scopes.size(); i++)
		{
			Scope scope = (Scope) this.scopes.get(i);
			buffer.append("    " + scope.toString() + "\r\n");
		}

		// Both granularities must be set before calling this, otherwise toString throws
		// NullPointerException.
		buffer.append("Stmt runtime granularity type: " + this.stmtRuntimeGranularity.toString() + "\r\n");
		buffer.append("Explain granularity type: " + this.explainGranularity.toString() + "\r\n");
		buffer.append("ASUTIME threshold: " + (this.absCpu == null ? "null" : this.absCpu) + "\r\n");
		buffer.append("CPU threshold: " + (this.relCpu == null ? "null" : this.relCpu) + "\r\n");
		buffer.append("STMT: " + (this.stmt == null ? "null" : this.stmt) + "\r\n");
		buffer.append("TOTAL: " + (this.total == null ? "null" : this.total) + "\r\n");
		buffer.append("NORMAL_TOTAL: " + (this.normalTotal == null ? "null" : this.normalTotal));

		return buffer.toString();
	}
	
	/**
	 * Return all the group member separated by "," using String representation
	 * @param dataSharingMemberList the dataSharingMemberList
	 * @return the group member string
	 */
	public static String getGroupMemberString(List dataSharingMemberList)
	{
		if(dataSharingMemberList == null || dataSharingMemberList.isEmpty())
		{
			return "";
		}
		
		StringBuilder groupMember = new StringBuilder();
		
		for (Iterator iterator = dataSharingMemberList.iterator(); iterator.hasNext();)
		{
			DataSharingMember dataSharingMember = (DataSharingMember) iterator.next();
			groupMember.append(dataSharingMember.getGroupMemberName()).append(",");
		}
		
		// Drops the trailing comma; for members "M1" and "M2" the builder holds "M1,M2," and
		// becomes "M1,M2".
		if(groupMember.length() > 0)
		{
			groupMember.deleteCharAt(groupMember.length() - 1);
		}
		
		return groupMember.toString();
	}
	
	/**
	 * Return all the group member of the scope separated by "," using String representation
	 * @param scope the scope
	 * @return the group member string
	 */
	public String getGroupMemberString(Scope scope)
	{
		// A scope with no entry yields null here, which the static overload turns into an empty
		// string.
		List dataSharingMemberList= (List)this.dataSharingMemberMap.get(scope);
		return getGroupMemberString(dataSharingMemberList);
	}

}
