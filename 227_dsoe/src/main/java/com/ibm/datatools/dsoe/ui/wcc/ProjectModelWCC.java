/*
 * Keeps the stored settings of one workload and edits them. The settings are a map of named
 * Properties groups: "wia_options", "wqa_options", "wsa_options", "tabs" and "workload_options".
 * For a stored workload the WorkloadHandler loads the map. For a fresh one the advisor groups come
 * from preferences, and the tabs and workload groups start empty. The advisor fields point at the
 * same Properties objects as the map entries, and tab names and subsystem/workload names are kept
 * in fields. save() writes the fields back into their groups and hands the whole map to the
 * handler. Most edits mark the node dirty, and an open WCCEditor is told on the UI thread.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.impl.WorkloadHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ReportFolder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.swt.widgets.Display;

public class ProjectModelWCC implements IWorkload
{

	//Property constants
	public static final int PROJECT_TYPE_WORKLOAD = 1;
	private String name;
	private String comment;
	private String source;
	private String subsystemName = "";
	private String workloadName;
	private String recollect;
	private String subsystemExplainEnabled;
	private String partialProject;
	/**
	 * Ordered tab names. Loaded from the "tabs" group as TAB0, TAB1, ... and written back in the
	 * same form by save() and storeTabList().
	 */
	private ArrayList<String> tabList;
	/**
	 * These three fields point at the same objects as the "wsa_options", "wqa_options" and
	 * "wia_options" entries of propsMap, so an edit made through either one reaches save().
	 */
	private Properties wsaParameter;
	private Properties wqaParameter;
	private Properties wiaParameter;
	/**
	 * Set by most setters and cleared only by save(). setDirty(true) also tells an open editor.
	 */
	private boolean dirty;
	private WorkloadHandler handler;
	private IWorkloadGroup parent;
	/**
	 * Group name to Properties. It becomes null after release() and is replaced as a whole by
	 * loadProperties() and saveProperties(Map).
	 */
	private Map<String, Properties> propsMap = new HashMap<String, Properties>();

	public ProjectModelWCC(String name, IWorkloadGroup parent)
	{
		this.name = name;
		this.parent = parent;
		// The handler has to exist before the branch, because isFresh() and loadProperties() both
		// depend on it.
		this.handler = new WorkloadHandler(parent, this);
		// workloadName has no initializer, so it starts as the node name here. For a stored
		// workload, initWorkloadParameter() then overwrites it with the stored value or "".
		if (this.workloadName == null)
			this.workloadName = name;
		if (!handler.isFresh())
		{
			loadProperties();
			initWorkloadParameter();
		}
		else
		{
			//init parameter with default preferences
			initPropMapFromPref();
			// Runs after initPropMapFromPref() so the advisor fields point at the preference
			// groups that were just added to the map.
			initAdvisorParameter();
			tabList = new ArrayList<String>();
			Properties tabs = new Properties();
			// Empty "tabs" and "workload_options" groups are created because save() reads both of
			// them without a null check.
			propsMap.put("tabs", tabs);
			Properties workloadProps = new Properties();
			propsMap.put("workload_options", workloadProps);
		}
	}

	private void initPropMapFromPref()
	{
		propsMap.put("wia_options", com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration
				.getWIAConfiguration());
		propsMap.put("wqa_options", com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration
				.getWQAFullConfiguration());
		propsMap.put("wsa_options", com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration
				.getWSAConfiguration());
	}

	private void loadProperties()
	{
		// Replaces the whole map, including the empty map made by the field initializer.
		propsMap = handler.getProperties();
	}

	public ProjectModelWCC(ProjectHandler newPHandler)
	{
	}

	/**
	 * Requires a "workload_options" group. A missing subsystem or workload_name becomes "". Tab
	 * order follows the TAB index.
	 */
	private void initWorkloadParameter()
	{
		initAdvisorParameter();
		subsystemName = propsMap.get("workload_options").getProperty("subsystem", "");
		workloadName = propsMap.get("workload_options").getProperty("workload_name", "");
		Properties tabs = propsMap.get("tabs");
		if (tabs != null)
		{
			Set keySet = tabs.keySet();
			tabList = new ArrayList<String>();
			// Looks keys up by index rather than walking the key set, so the order follows the TAB
			// numbers. For example, {TAB1=B, TAB0=A} gives [A, B].
			for (int i = 0; i < keySet.size(); i++)
			{
				String tab = tabs.getProperty("TAB" + String.valueOf(i));
				if (tab != null)
					tabList.add(tab);
			}
		}
	}

	private void initAdvisorParameter()
	{
		wsaParameter = propsMap.get("wsa_options");
		wiaParameter = propsMap.get("wia_options");
		wqaParameter = propsMap.get("wqa_options");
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
		save();
	}

	public void setTabList(ArrayList nameList)
	{
		// Refills the existing list in place. tabList must already exist; both constructor paths
		// create it when a "tabs" group is present.
		tabList.clear();
		tabList.addAll(nameList);
		setDirty(true);
	}

	public void addTab(String name)
	{
		// A name already in the list is skipped, so the list holds no duplicates added through
		// this method.
		if (!checkTabExist(name))
		{
			tabList.add(name);
		}
	}

	private boolean checkTabExist(String tabName)
	{
		return tabList.contains(tabName);
	}

	public void delTab(String name)
	{
		tabList.remove(name);
		setDirty(true);
	}

	public void storeTabList(String[] tabNameList)
	{
		// Rebuilds the "tabs" group from tabList using the same TAB-index form as save(). Nothing
		// is persisted here; only handler.save() does that.
		Properties tabs = propsMap.get("tabs");
		tabs.clear();
		for (int i = 0; i < tabList.size(); i++)
		{
			tabs.put("TAB" + String.valueOf(i), tabList.get(i));
		}
	}

	public Iterator getTabList()
	{
		return tabList.iterator();
	}

	@Override
	public void rename(String newName)
	{
		// A rename to a name a sibling already uses is dropped silently. The local name changes
		// only when the handler reports success.
		if (this.parent.getWorkload(newName) != null)
			return;
		boolean result = handler.rename(name, newName);
		if (result)
			this.name = newName;
	}

	public void setComment(String comments)
	{
		if (comments == null)
		{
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
		// The node is marked dirty even when a null source is ignored and the old value kept.
		setDirty(true);
		if (newSource == null)
			return;
		this.source = newSource;
	}

	public String getSource()
	{
		if (source == null)
			source = "";
		return source;
	}

	public String getProjectName()
	{
		return this.name;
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

	public ContextContent getContext()
	{
		return null;
	}

	@Override
	public String getSubsystemName()
	{
		if (this.subsystemName == null)
			this.subsystemName = "";
		return this.subsystemName;
	}

	@Override
	public void setSubsystemName(String subsysname)
	{
		this.subsystemName = subsysname;
		setDirty(true);
	}

	public String getRecollect()
	{
		return recollect;
	}

	public void setRecollect(String recollect)
	{
		setDirty(true);
		// Any value other than a case-insensitive "true" is stored as "false". A null argument
		// throws NullPointerException.
		if (recollect.equalsIgnoreCase("true"))
			this.recollect = "true";
		else
			this.recollect = "false";
	}

	/**
	 * @return the dirty
	 */
	public boolean isDirty()
	{
		return dirty;
	}

	/**
	 * @param dirty
	 *            the dirty to set
	 */
	public void setDirty(boolean dirty)
	{
		this.dirty = dirty;
		// Only setDirty(true) reaches the editor. syncExec blocks the calling thread until
		// editor.setDirty() has run on the UI thread.
		if (dirty)
		{
			final WCCEditor editor = WCCEditorRegister.getEditorByStatement(this);
			if (editor != null)
			{
				Display.getDefault().syncExec(new Runnable()
				{
					@Override
					public void run()
					{
						editor.setDirty();
					}
				});
			}
		}
	}

	@Override
	public String getWorkloadName()
	{
		if (this.workloadName == null)
			this.workloadName = "";
		return this.workloadName;
	}

	@Override
	public void setWorkloadName(String workloadName)
	{
		setDirty(true);
		this.workloadName = workloadName;
	}

	public Properties getWsaParameter()
	{
		return wsaParameter;
	}

	public void setWsaParameter(Properties wsaParameter)
	{
		setDirty(true);
		this.wsaParameter = wsaParameter;
		// Updates both the field and the map entry so they keep pointing at the same object for
		// save(). The map check covers the state after release().
		if (propsMap != null)
			propsMap.put("wsa_options", wsaParameter);
	}

	public Properties getWqaParameter()
	{
		return wqaParameter;
	}

	public void setWqaParameter(Properties wqaParameter)
	{
		setDirty(true);
		this.wqaParameter = wqaParameter;
		if (propsMap != null)
			propsMap.put("wqa_options", wqaParameter);
	}

	public Properties getWiaParameter()
	{
		return wiaParameter;
	}

	public void setWiaParameter(Properties wiaParameter)
	{
		setDirty(true);
		this.wiaParameter = wiaParameter;
		if (propsMap != null)
			propsMap.put("wia_options", wiaParameter);
	}

	public String getSubsystemExplainEnabled()
	{
		return subsystemExplainEnabled;
	}

	public void setSubsystemExplainEnabled(boolean flag)
	{
		// Stored as the string "true" or "false", the same form as recollect and partialProject.
		if (flag == false)
			subsystemExplainEnabled = "false";
		else
			subsystemExplainEnabled = "true";
	}

	public boolean isPartialProject()
	{
		if ("true".equals(partialProject))
			return true;
		else
			return false;
	}

	public void setPartialProject(boolean flag)
	{
		if (flag == true)
			partialProject = "true";
		else
			partialProject = "false";
	}

	public boolean isDemoProject()
	{
		// Either tutorial subsystem name counts as a demo workload.
		if (subsystemName.equals(com.ibm.datatools.dsoe.common.da.DatabaseType.TUTORIAL_ZOS.toString())
				|| subsystemName.equals("OETUTORIAL"))
			return true;
		else
			return false;
	}

	public void resetSchema()
	{
	}

	public void setReExplain(String reExplain)
	{
		getContext().setReExplain(reExplain);
		resetSchema();
	}

	@Override
	public IWorkloadGroup getParent()
	{
		return parent;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#isActive()
	 */
	@Override
	public boolean isActive()
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#reload()
	 */
	@Override
	public void reload()
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#save()
	 */
	@Override
	public void save()
	{
		// Fields are copied into their groups before handler.save(), so pending tab and name edits
		// are included. Both the "tabs" and "workload_options" groups must exist.
		Properties tabs = propsMap.get("tabs");
		tabs.clear();
		for (int i = 0; i < tabList.size(); i++)
		{
			tabs.put("TAB" + String.valueOf(i), tabList.get(i));
		}
		Properties workloadProps = propsMap.get("workload_options");
		workloadProps.put("subsystem", ((subsystemName != null) ? subsystemName
				: ""));
		workloadProps.put("workload_name", ((workloadName != null) ? workloadName
				: ""));
		this.handler.save(propsMap);
		// The flag is cleared directly instead of through setDirty(false), so no editor call is
		// made here.
		this.dirty = false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#containsChild(java.lang.String)
	 */
	@Override
	public boolean containsChild(String childName)
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#getChildren()
	 */
	@Override
	public Object[] getChildren()
	{
		// A new ReportFolder is built on every call, so the children are not kept between calls.
		ReportFolder folder = new ReportFolder(this);
		return new Object[] { folder };
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#getName()
	 */
	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public String getProperty(String expression)
	{
		return handler.getProperty(expression);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#getResource()
	 */
	@Override
	public IResource getResource()
	{
		return handler.getResource();
	}

	@Override
	public void release()
	{
		if (propsMap != null)
		{
			// Each group is cleared in place, so anyone still holding one of these Properties,
			// including the advisor fields, sees it empty. Once handler and parent are null, any
			// method that uses them throws NullPointerException.
			Collection<Properties> valueSet = propsMap.values();
			for (Properties props : valueSet)
			{
				props.clear();
			}
			propsMap.clear();
			propsMap = null;
		}
		handler = null;
		parent = null;
	}

	@Override
	public boolean setProperty(String expression, String value)
	{
		return handler.setProperty(expression, value);
	}

	@Override
	public Properties getDefaultProperties(String key)
	{
		return this.parent.getProperties(key);
	}

	@Override
	public Properties getProperties(String key)
	{
		// Keys missing from this workload fall back to the parent group's Properties for the same
		// key.
		return (propsMap.containsKey(key)) ? propsMap.get(key) : this.parent.getProperties(key);
	}

	@Override
	public Map<String, Properties> getPropertiesMap()
	{
		// A null map is read again from the handler before copying.
		if (propsMap == null)
			propsMap = handler.getProperties();
		Map<String, Properties> map = new HashMap<String, Properties>();
		Iterator<String> iter = propsMap.keySet().iterator();
		while (iter.hasNext())
		{
			String key = iter.next();
			Properties props = propsMap.get(key);
			// Each group is cloned into a new map, so a caller's edits leave the stored groups
			// untouched until they are passed to saveProperties.
			map.put(key, (Properties) props.clone());
		}
		return map;
	}

	@Override
	public void saveProperties(String key, Properties prop)
	{
		if (propsMap == null || prop == null)
			return;
		// Replaces one group and persists the whole map. The advisor fields are not refreshed, so
		// after a replacement they may still point at the old group.
		propsMap.put(key, prop);
		handler.save(propsMap);
	}

	/**
	 * The old groups that the new map does not reuse are cleared in place before the map is
	 * replaced, so fields such as wsaParameter that still point at them become empty. They are not
	 * re-read from the new map.
	 */
	@Override
	public void saveProperties(Map<String, Properties> map)
	{
		if (propsMap == null || map == null)
			return;
		Collection<Properties> valueSet = propsMap.values();
		for (Properties props : valueSet)
		{
			if (!containsSame(map.values(), props))
				props.clear();
		}
		propsMap.clear();
		propsMap = null;
		propsMap = map;
		handler.save(propsMap);
	}

	private static boolean containsSame(Collection<Properties> values, Properties props)
	{
		for (Properties p : values)
		{
			// Compared by identity, not equals(). A group the new map reuses is spared from
			// clearing, while an equal copy of it is not.
			if (p == props)
				return true;
		}
		return false;
	}

	@Override
	public IProjectModel getProjectModel()
	{
		return getParent().getParent();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.project.model.IWorkload#getDBType()
	 */
	@Override
	public DatabaseType getDBType()
	{
		return null;
	}

	/**
	 * The advisors' timestamps live in the "workload_options" group, under the keys the project
	 * model's other workload node uses (wsa_timestamp, ...), and are written by save().
	 */
	private void setTimestamp(String key, Timestamp ts)
	{
		Properties workloadProps = propsMap == null ? null : propsMap.get("workload_options");
		// A null timestamp or a missing group is ignored. The value is stored as
		// Timestamp.toString() and is persisted by the next save().
		if (ts != null && workloadProps != null)
			workloadProps.put(key, ts.toString());
	}

	private String getTimestamp(String key)
	{
		Properties workloadProps = propsMap == null ? null : propsMap.get("workload_options");
		// Returns "" when the map, the group or the key is missing, so callers never get null.
		return workloadProps == null ? "" : workloadProps.getProperty(key, "");
	}

	/**
	 * Each advisor has a setter/getter pair that stores its timestamp under its own key in the
	 * "workload_options" group.
	 */
	public void setWsaTimestamp(Timestamp ts)
	{
		setTimestamp("wsa_timestamp", ts);
	}

	public String getWsaTimestamp()
	{
		return getTimestamp("wsa_timestamp");
	}

	public void setWqaTimestamp(Timestamp ts)
	{
		setTimestamp("wqa_timestamp", ts);
	}

	public String getWqaTimestamp()
	{
		return getTimestamp("wqa_timestamp");
	}

	public void setWiaTimestamp(Timestamp ts)
	{
		setTimestamp("wia_timestamp", ts);
	}

	public String getWiaTimestamp()
	{
		return getTimestamp("wia_timestamp");
	}

	public void setWtciTimestamp(Timestamp ts)
	{
		setTimestamp("wtci_timestamp", ts);
	}

	public String getWtciTimestamp()
	{
		return getTimestamp("wtci_timestamp");
	}

	public void setWaqtTimestamp(Timestamp ts)
	{
		setTimestamp("waqt_timestamp", ts);
	}

	public String getWaqtTimestamp()
	{
		return getTimestamp("waqt_timestamp");
	}

	public void setWdaTimestamp(Timestamp ts)
	{
		setTimestamp("wda_timestamp", ts);
	}

	public String getWdaTimestamp()
	{
		return getTimestamp("wda_timestamp");
	}

	public void setWtsaTimestamp(Timestamp ts)
	{
		setTimestamp("wtsa_timestamp", ts);
	}

	public String getWtsaTimestamp()
	{
		return getTimestamp("wtsa_timestamp");
	}

	public void setWtctoTimestamp(Timestamp ts)
	{
		setTimestamp("wtcto_timestamp", ts);
	}

	public String getWtctoTimestamp()
	{
		return getTimestamp("wtcto_timestamp");
	}

	public void setWtaaTimestamp(Timestamp ts)
	{
		setTimestamp("wtaa_timestamp", ts);
	}

	public String getWtaaTimestamp()
	{
		return getTimestamp("wtaa_timestamp");
	}

	public void setWtctaTimestamp(Timestamp ts)
	{
		setTimestamp("wtcta_timestamp", ts);
	}

	public String getWtctaTimestamp()
	{
		return getTimestamp("wtcta_timestamp");
	}
}
