/*
 * Keeps one workload's settings in memory as named Properties sections in a map, with the often
 * used values mirrored in plain fields. The constructor picks an internal or regular workload
 * handler from the parent group's project. When the handler is not fresh, it loads the section map
 * from the handler and copies values out of it into the fields; a fresh workload starts with empty
 * "tabs" and "workload_options" sections instead. Most setters only mark the model dirty, and
 * save() writes the scalar fields back into "workload_options", hands the whole map to the handler
 * and clears the flag. release() empties every section and then drops the map, the handler and the
 * parent.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.project.impl.WorkloadHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalWorkloadHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IResource;

/**
 * Reports itself as a workload project and shows a single ReportFolder as its only child in the
 * tree.
 */
public class ProjectModelWCC extends Node implements IWorkload
{
	/**
	 * Returned by getProjectType; setProjectType ignores its argument, so this never changes.
	 */
	public final static int PROJECT_TYPE_WORKLOAD = 1;

	private String name;

	private String comment;

	private String source;

	private String subsystemName = "";

	private String workloadName = "";

	private String recollect;

	private String subsystemExplainEnabled;

	private String partialProject;

	/**
	 * Tab names in display order, rebuilt from the "TAB0", "TAB1", ... keys of the "tabs" section
	 * and written back only by storeTabList.
	 */
	private ArrayList<String> tabList;

	private Properties wsaParameter;

	private Properties wqaParameter;

	private Properties wiaParameter;
	
	/**
	 * Set by most setters and cleared by save() or setDirty(false); the timestamp setters leave it
	 * alone.
	 */
	private boolean dirty;
	
	private IWorkloadGroup parent;
	
	/**
	 * Maps a section name to its Properties and is the live store that save() and saveProperties
	 * hand to the handler; it is null after release().
	 */
	private Map<String, Properties> propsMap;
	
	/**
	 * Each advisor timestamp is held as Timestamp.toString() text and read from and written to a
	 * matching key such as "wsa_timestamp" in "workload_options"; "" means none recorded.
	 */
	private String wsaTimestamp = "";
	
	private String wqaTimestamp = "";
	
	private String wiaTimestamp = "";
	
	private String waqtTimestamp = "";
	
	private String wtciTimestamp = "";
	
	private String wdaTimestamp = "";
	
	private String wtsaTimestamp = "";
	
	private String wtctoTimestamp = "";
	
	private String wtaaTimestamp = "";
	
	private String wtctaTimestamp = "";

	public ProjectModelWCC(String name, IWorkloadGroup parent)
	{
		propsMap = new HashMap<String, Properties>();
		
		this.name = name;
		this.parent = parent;
		
		// The handler class depends on whether the parent group's project is internal;
		// resetHandler repeats the same choice.
		if(((IWorkloadGroup)parent).getParent().isInternal()){
			handler = new InternalWorkloadHandler(parent, this);
		}
		else{
			handler = new WorkloadHandler(parent, this);
		}
		
		// A stored workload must load the map first, because both init methods read from it.
		if(!handler.isFresh()){
			loadProperties();
			initWorkloadParameter();
			initAdvisorParameter();
		}
		else{
			// With these empty sections, storeTabList and save find their maps; the advisor
			// parameters stay null until set.
			tabList = new ArrayList<String>();
			Properties tabs = new Properties();
			propsMap.put("tabs", tabs);
			Properties workloadProps = new Properties();
			propsMap.put("workload_options", workloadProps);
			
		}
	}
	
	/**
	 * Rebuilds only the handler; the property map and the fields keep their current values.
	 */
	public void resetHandler(){
		if(((IWorkloadGroup)parent).getParent().isInternal()){
			handler = new InternalWorkloadHandler(parent, this);
		}
		else{
			handler = new WorkloadHandler(parent, this);
		}
	}
	
	private void initPropMapFromPref(){
		propsMap.put("wia_options", PrefConfiguration
				.getWIAConfiguration());
		propsMap.put("wqa_options", PrefConfiguration
				.getWQAFullConfiguration());
		propsMap.put("wsa_options", PrefConfiguration
				.getWSAConfiguration());
	}

	
	private void loadProperties(){
		// Replaces the map wholesale, so the empty map made at the start of the constructor is
		// discarded.
		propsMap = handler.getProperties();
	}

	private void initWorkloadParameter()
	{
		// Missing keys read as "", so loading never leaves these fields null.
		if (propsMap != null && (Properties) propsMap.get("workload_options")!= null) {
			this.subsystemName = ((Properties) propsMap.get("workload_options")).getProperty(
					"subsystem", "");
			this.workloadName = ((Properties) propsMap.get("workload_options")).getProperty(
					"workload_name", "");
			this.wsaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wsa_timestamp", "");
			this.wqaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wqa_timestamp", "");
			this.wiaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wia_timestamp", "");
			this.waqtTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"waqt_timestamp", "");
			this.wtciTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wtci_timestamp", "");
			this.wdaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wda_timestamp", "");
			this.wtsaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wtsa_timestamp", "");
			this.wtctoTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wtcto_timestamp", "");
			this.wtaaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wtaa_timestamp", "");
			this.wtctaTimestamp = ((Properties) propsMap.get("workload_options")).getProperty(
					"wtcta_timestamp", "");
		}
		
		// rebuild the tab list from the stored tab properties
		Properties tabs = propsMap.get("tabs");
		if (tabs != null)
		{
			Set keySet = tabs.keySet();
			tabList = new ArrayList<String>();
			// Only keys TAB0 to TAB(n-1) are tried, where n is the number of keys in the section:
			// with TAB0, TAB1 and TAB3 stored, n is 3, so TAB0 and TAB1 are added, TAB2 is absent
			// and skipped, and TAB3 is never reached.
			for (int i = 0; i < keySet.size(); i++)
			{
				String tab = tabs.getProperty(new StringBuilder("TAB").append(String.valueOf(i)).toString());
				if (tab != null)
					tabList.add(tab);
			}
		}
	}

	
	private void initAdvisorParameter()
	{
		// These are the map's own Properties objects, so changes made through them show up in the
		// map that save() writes.
		this.wsaParameter = (Properties) propsMap.get("wsa_options");
		this.wiaParameter = (Properties) propsMap.get("wia_options");
		this.wqaParameter = (Properties) propsMap.get("wqa_options");
	}

	public int getProjectType()
	{
		return PROJECT_TYPE_WORKLOAD;
	}

	protected void setProjectType(int value)
	{
	}

	public void saveProject()
	{
		this.save();
	}


	@Deprecated
	public void setTabList(ArrayList nameList)
	{
		// Replaces the contents in place, so tabList must exist; it is null when a stored workload
		// had no "tabs" section.
		this.tabList.clear();
		tabList.addAll(nameList);

		this.setDirty(true);
	}

	@Deprecated
	public void addTab(String name)
	{
		// Skips duplicate names but, unlike setTabList and delTab, does not mark the model dirty.
		if (!this.checkTabExist(name))
		{
			tabList.add(name);
		}
	}

	private boolean checkTabExist(String name)
	{
		return tabList.contains(name);
	}

	@Deprecated
	public void delTab(String name)
	{
		// ArrayList.remove drops only the first matching name.
		tabList.remove(name);
		this.setDirty(true);
	}

	@Deprecated
	public void storeTabList(String[] tabNameList)
	{
		// The section is rebuilt from tabList as TAB0, TAB1, ... in list order, the layout that
		// initWorkloadParameter reads back.
		Properties tabs = (Properties) (propsMap.get("tabs"));
		tabs.clear();
		for (int i = 0; i < tabList.size(); i++)
		{
			tabs.put(new StringBuilder("TAB").append(String.valueOf(i)).toString(), tabList.get(i));
		}
	}

	@Deprecated
	public Iterator getTabList()
	{
		return tabList.iterator();
	}
	
	public void setWsaTimestamp(Timestamp ts)
	{
		// A null timestamp keeps the previous value, and no timestamp setter marks the model
		// dirty.
		if (ts != null)
			this.wsaTimestamp = ts.toString();
	}
	
	public String getWsaTimestamp()
	{
		return wsaTimestamp;
	}
	
	public void setWqaTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wqaTimestamp = ts.toString();
	}
	
	public String getWqaTimestamp()
	{
		return wqaTimestamp;
	}
	
	public void setWiaTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wiaTimestamp = ts.toString();
	}
	
	public String getWiaTimestamp()
	{
		return wiaTimestamp;
	}
	
	public void setWaqtTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.waqtTimestamp = ts.toString();
	}
	
	public String getWaqtTimestamp()
	{
		return waqtTimestamp;
	}
	
	public void setWtciTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wtciTimestamp = ts.toString();
	}
	
	public String getWtciTimestamp()
	{
		return wtciTimestamp;
	}
	
	public void setWdaTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wdaTimestamp = ts.toString();
	}
	
	public String getWdaTimestamp()
	{
		return wdaTimestamp;
	}
	
	public void setWtsaTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wtsaTimestamp = ts.toString();
	}
	
	public String getWtsaTimestamp()
	{
		return wtsaTimestamp;
	}
	
	public void setWtctoTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wtctoTimestamp = ts.toString();
	}
	
	public String getWtctoTimestamp()
	{
		return wtctoTimestamp;
	}
	
	public void setWtaaTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wtaaTimestamp = ts.toString();
	}
	
	public String getWtaaTimestamp()
	{
		return wtaaTimestamp;
	}
	
	public void setWtctaTimestamp(Timestamp ts)
	{
		if (ts != null)
			this.wtctaTimestamp = ts.toString();
	}
	
	public String getWtctaTimestamp()
	{
		return wtctaTimestamp;
	}

	public void rename(String newName)
	{
		// Does nothing when the parent group already has a workload of that name; otherwise the
		// name changes only if the handler reports success.
		if(((IWorkloadGroup)parent).getWorkload(newName)!=null) return;
		boolean result = this.handler.rename(this.name, newName);

		if (result)
		{
			name = newName;
		}
	}

	public void setComment(String comments)
	{
		// Null becomes "", and the model is marked dirty in both cases.
		if (comments == null){
			comments = "";
			setDirty(true);
		}
		this.comment = comments;
		setDirty(true);
	}

	public String getComment()
	{
		if (comment == null)
			comment = "";
		return comment;
	}

	public void setSource(String newSource)
	{
		// Marks the model dirty even when a null argument is ignored and the old source is kept.
		this.setDirty(true);
		if (newSource == null)
			return;
		this.source = newSource;
	}

	public String getSource()
	{
		if (this.source == null)
			this.source = "";
		return this.source;
	}

	public String getProjectName()
	{
		return name;
	}

	public void closeProject()
	{
	}

	public boolean checkOpen()
	{
		return true;
	}

	public void openProject()
	{
	}

	public String getSubsystemName()
	{
		// Like the other string getters, this stores "" in place of null, so later reads also see
		// "".
		if (this.subsystemName == null)
			this.subsystemName = "";
		return this.subsystemName;
	}

	public void setSubsystemName(String subsysname)
	{
		this.subsystemName = subsysname;
		this.setDirty(true);
	}

	public String getRecollect()
	{
		return this.recollect;
	}

	public void setRecollect(String recollect)
	{
		// Null is ignored without marking the model dirty; "true" in any letter case is stored as
		// "true", and anything else as "false".
		if (recollect == null)
			return;
		this.setDirty(true);
		if (recollect.equalsIgnoreCase("true"))
			this.recollect = "true";
		else
			this.recollect = "false";
	}

	public boolean isDirty()
	{
		return dirty;
	}
	
	public void setDirty(boolean _flag)
	{
		dirty = _flag;
	}

	public String getWorkloadName()
	{
		if (this.workloadName == null)
			this.workloadName = "";
		return this.workloadName;
	}

	public void setWorkloadName(String workloadName)
	{
		this.setDirty(true);
		this.workloadName = workloadName;
	}

	@Deprecated
	public Properties getWsaParameter()
	{
		return wsaParameter;
	}

	@Deprecated
	public void setWsaParameter(Properties wsaParam)
	{
		this.setDirty(true);
		this.wsaParameter = wsaParam;
		// Also replaces the map section so that save() writes the new object; the map step is
		// skipped once release() has set the map to null.
		if (propsMap != null)
			propsMap.put("wsa_options", wsaParam);
	}

	@Deprecated
	public Properties getWqaParameter()
	{
		return wqaParameter;
	}

	@Deprecated
	public void setWqaParameter(Properties wqaParam)
	{
		this.setDirty(true);
		this.wqaParameter = wqaParam;
		if (propsMap != null)
			propsMap.put("wqa_options", wqaParam);
	}

	@Deprecated
	public Properties getWiaParameter()
	{
		return wiaParameter;
	}

	@Deprecated
	public void setWiaParameter(Properties wiaParam)
	{
		this.setDirty(true);
		this.wiaParameter = wiaParam;
		if (propsMap != null)
			propsMap.put("wia_options", wiaParam);
	}

	public String getSubsystemExplainEnabled()
	{
		return subsystemExplainEnabled;
	}

	public void setSubsystemExplainEnabled(boolean _flag)
	{
		// Held only in memory: save() writes no key for this field.
		if (!_flag)
			this.subsystemExplainEnabled = "false";
		else
			this.subsystemExplainEnabled = "true";
	}

	public boolean isPartialProject()
	{
		// Null or any text other than "true" reads as false.
		if ("true".equals(partialProject))
			return true;
		return false;
	}

	public void setPartialProject(boolean _flag)
	{
		if (_flag)
			this.partialProject = "true";
		else
			this.partialProject = "false";
	}

	public boolean isDemoProject()
	{
		// True only for the two tutorial subsystem names; subsystemName must not be null here.
		if (subsystemName.equals(DatabaseType.TUTORIAL_ZOS.toString())
				|| subsystemName.equals("OETUTORIAL"))
			return true;
		return false;
	}
	
	public void resetSchema(){
	}

	@Override
	public IWorkloadGroup getParent() {
		return (IWorkloadGroup)parent;
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void reload() {
		
	}

	/**
	 * Copies the scalar fields into "workload_options" before handing the whole map to the
	 * handler; the tab fields are not written here, and the advisor setters write their own
	 * sections into the map.
	 */
	@Override
	public void save() {
		Properties workloadProps = propsMap.get("workload_options");
		// A map loaded without this section gets a new one, so the fields are still written.
		if(workloadProps == null){
			workloadProps = new Properties();
			propsMap.put("workload_options", workloadProps);
		}
		workloadProps.put("subsystem", subsystemName!=null?subsystemName:"");
		workloadProps.put("workload_name", workloadName!=null?workloadName:"");
		workloadProps.put("wsa_timestamp", wsaTimestamp!=null?wsaTimestamp:"");
		workloadProps.put("wqa_timestamp", wqaTimestamp!=null?wqaTimestamp:"");
		workloadProps.put("wia_timestamp", wiaTimestamp!=null?wiaTimestamp:"");
		workloadProps.put("waqt_timestamp", waqtTimestamp!=null?waqtTimestamp:"");
		workloadProps.put("wtci_timestamp", wtciTimestamp!=null?wtciTimestamp:"");
		workloadProps.put("wda_timestamp", wdaTimestamp!=null?wdaTimestamp:"");
		workloadProps.put("wtsa_timestamp", wtsaTimestamp!=null?wtsaTimestamp:"");
		workloadProps.put("wtcto_timestamp", wtctoTimestamp!=null?wtctoTimestamp:"");
		workloadProps.put("wtaa_timestamp", wtaaTimestamp!=null?wtaaTimestamp:"");
		workloadProps.put("wtcta_timestamp", wtctaTimestamp!=null?wtctaTimestamp:"");
		handler.save(propsMap);
		dirty = false;
	}

	@Override
	public boolean containsChild(String childName) {
		return false;
	}

	@Override
	public Object[] getChildren() {
		// A new ReportFolder is built on each call, so callers get a different child object every
		// time.
		ReportFolder folder = new ReportFolder(this);
		return new Object[]{folder};
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IResource getResource() {
		return handler.getResource();
	}
	
	@Override
	public void release(){
		// Clearing each Properties also empties it for any caller still holding it, for example
		// one returned by getProperties.
		if(propsMap != null){
			Collection<Properties> valueSet = propsMap.values();
			for(Properties key : valueSet){
				key.clear();
			}
			propsMap.clear();
			propsMap = null;
		}
		handler = null;
		this.parent = null;
	}

	@Override
	@Deprecated
	public Properties getDefaultProperties(String key) {
		return ((IWorkloadGroup)parent).getProperties(key);
	}

	@Override
	@Deprecated
	public Properties getProperties(String key) {
		// Falls back to the parent group when this workload has no such section; the result is the
		// live section, not a copy.
		return (propsMap.containsKey(key))?propsMap.get(key):parent.getProperties(key);
	}

	@Override
	@Deprecated
	public Map<String, Properties> getPropertiesMap() {
		// Reloads from the handler when the map is null, then returns a copy of each section, so
		// edits to the result reach this model only through saveProperties.
		if(propsMap == null){
			propsMap = handler.getProperties();
		}
		Map<String, Properties> map = new HashMap<String, Properties>();
		String key;
		Iterator<String> iter = propsMap.keySet().iterator();
		while(iter.hasNext()){
			key = iter.next();
			Properties props = propsMap.get(key);
			map.put(key, (Properties) props.clone());
		}
		
		return map;
	}

	@Override
	@Deprecated
	public void saveProperties(String key, Properties prop) {
		// Stores the caller's object itself and saves the whole map at once, without copying the
		// scalar fields in and without touching the dirty flag.
		if(propsMap==null || prop==null) return;
		
		propsMap.put(key, prop);
		handler.save(propsMap);	
	}

	@Override
	@Deprecated
	public void saveProperties(Map<String, Properties> map) {
		// The old sections that the caller's map does not reuse are cleared before the swap, which
		// also empties any references to them held elsewhere; the caller's map is then kept and
		// saved as is.
		if(propsMap==null || map==null) return;
		
		Collection<Properties> valueSet = propsMap.values();
		for(Properties key : valueSet){
			if(!containsSame(map.values(), key))
				key.clear();
		}
		propsMap.clear();
		propsMap = null;
		propsMap = map;
		handler.save(propsMap);
		
	}

	/**
	 * Compares by identity, not equals, so a section with equal contents held in a different
	 * object still counts as not reused and is cleared.
	 */
	private static boolean containsSame(Collection<Properties> values, Properties props) {
		for(Properties p : values){
			if(p == props) return true;
		}
		return false;
	}

	@Override
	public IProjectModel getProjectModel() {
		return ((IWorkloadGroup)parent).getParent();
	}

	@Override
	public DatabaseType getDBType() {
		return null;
	}

}
