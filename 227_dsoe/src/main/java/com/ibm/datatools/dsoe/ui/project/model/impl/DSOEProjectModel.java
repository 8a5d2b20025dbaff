/*
 * Keeps a project's option sets in a map keyed by option name, together with the statement and
 * workload groups under it, and reads and writes both through a project handler. Each constructor
 * builds the handler first and then either loads the stored map and child groups, for an existing
 * project, or seeds the map from preference defaults. The setters for database type, version and
 * connection change the PROJ_OPTIONS entry and then save the whole map through the handler. A
 * connection is found from the stored profile id, or else chosen in a dialog, and the chosen
 * connection's database type is matched against the project's.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectSelectConnectionDialog;
import com.ibm.datatools.dsoe.ui.project.impl.ProjectHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalProjectHandler;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * The project node is the last node in file system. It is used to read and write properties from
 * the property cache or properties file on the disk.
 * 
 * 
 */
public class DSOEProjectModel extends ProjectModel {
	/**
	 * Reads and writes the project on disk; resetHandler can swap it for a new handler while the
	 * map and groups stay as they are.
	 */
	private IProjectHandler projectHandler;

	/**
	 * Holds both StatementGroup and WorkloadGroup nodes; release sets it to null and reload makes
	 * a new list before loading.
	 */
	private List<IGroup> stmtGroupList;

	/**
	 * Option sets keyed by the IPreferenceProvider option names plus PROJ_OPTIONS; loadParameter
	 * and saveProperties(Map) replace it as a whole, and release sets it to null.
	 */
	protected Map<String, Properties> propsMap = new HashMap<String, Properties>();

	/**
	 * Leaves the handler and group list null; setProjectHandler and setStmtGroupList are the
	 * protected means to fill them.
	 */
	public DSOEProjectModel() {
	}

	public DSOEProjectModel(String name) {
		// The type is set before the handler is built because the handler takes it; 0 equals
		// PROJECT_TYPE_SINGLE_QUERY.
		type = 0;// single query project by default

		projectHandler = new ProjectHandler(name, type);
		stmtGroupList = new ArrayList<IGroup>();
		// isOpen asks the handler, so the handler must exist first; only an open, non-fresh
		// project is read, any other gets preference defaults.
		if (isOpen() && !projectHandler.isFresh()) {
			loadParameter();
			loadChildren();
		} else {
			initFromPref();
		}
	}

	public DSOEProjectModel(String name, int type) {
		projectHandler = new ProjectHandler(name, type);
		stmtGroupList = new ArrayList<IGroup>();
		this.type = type;
		if (isOpen() && !projectHandler.isFresh()) {
			loadParameter();
			loadChildren();
		} else {
			initFromPref();
		}
	}

	/**
	 * An internal project (kept in the internal project folder, outside the workspace) or a
	 * workspace project of the given type; an existing one is read, a new one starts from the
	 * preference defaults.
	 */
	public DSOEProjectModel(String name, int type, boolean internal) {
		this.internal = internal;
		this.type = type;
		projectHandler = internal ? new InternalProjectHandler(name, type) : new ProjectHandler(name, type);
		stmtGroupList = new ArrayList<IGroup>();
		// An internal project is read whenever its handler is not fresh, without the isOpen test.
		if ((internal || isOpen()) && !projectHandler.isFresh()) {
			loadParameter();
			loadChildren();
		} else {
			initFromPref();
		}
	}

	/**
	 * Only changes the flag; resetHandler reads it to choose the handler class, so set it first.
	 */
	public void setInternal(boolean internal) {
		this.internal = internal;
	}

	/**
	 * Points the project at the project of the given name, internal or in the workspace as the
	 * project now is (when an internal project is saved into the workspace).
	 */
	public void resetHandler(String name) {
		// Builds a new handler of the current type; the map and groups are not reloaded.
		projectHandler = internal ? new InternalProjectHandler(name, type) : new ProjectHandler(name, type);
	}

	/**
	 * QA_OPTIONS and QA_TRANS_OPTIONS each get their own result of the same annotator call.
	 */
	protected void initFromPref() {
		propsMap.put(APA_OPTIONS, PrefConfiguration.getAPAConfiguration());
		propsMap.put(APG_OPTIONS, PrefConfiguration.getAPGConfiguration());
		propsMap.put(REPORT_OPTIONS, PrefConfiguration.getQueryReportConfiguration4GUI());
		propsMap.put(SA_OPTIONS, getSAConfiguration());
		propsMap.put(QIA_OPTIONS, getQIAConfiguration());
		propsMap.put(QA_OPTIONS, PrefConfiguration.getAnnotatorConfiguration4GUI());
		propsMap.put(QA_TRANS_OPTIONS, PrefConfiguration.getAnnotatorConfiguration4GUI());
		propsMap.put(QR_OPTIONS, PrefConfiguration.getQueryAdvisorConfiguration());
		propsMap.put(WIA_OPTIONS, PrefConfiguration.getWIAConfiguration());
		propsMap.put(WQA_OPTIONS, PrefConfiguration.getWQAFullConfiguration());
		propsMap.put(WSA_OPTIONS, PrefConfiguration.getWSAConfiguration());
		propsMap.put(PROJ_OPTIONS, getProjConfiguration());
	}

	/**
	 * A dbtype of UNKNOWN lets getConnectionProfilePrompt accept a connection of either platform
	 * and adopt its type; the type is stored as text, for example 1 becomes "1".
	 */
	protected Properties getProjConfiguration() {
		Properties projOptions = new Properties();
		projOptions.setProperty("dbtype", DatabaseType.UNKNOWN.toString());//$NON-NLS-1$
		projOptions.setProperty("OEVersion", "2.2");//$NON-NLS-1$ //$NON-NLS-2$
		projOptions.setProperty("type", String.valueOf(type));//$NON-NLS-1$
		return projOptions;
	}

	/**
	 * Returns a new array, so a caller that changes it leaves the group list untouched.
	 */
	public Object[] getChildren() {
		if (this.getStmtGroupList().isEmpty()) {
			return new Object[0];
		} else {
			ArrayList<INode> list = new ArrayList<INode>();
			for (IGroup node : this.getStmtGroupList()) {
				list.add(node);
			}
			return list.toArray();
		}
	}

	public IProjectHandler getProjectHandler() {
		return projectHandler;
	}

	protected void setProjectHandler(IProjectHandler projectHandler) {
		this.projectHandler = projectHandler;
	}

	protected void setStmtGroupList(List<IGroup> stmtGroupList) {
		this.stmtGroupList = stmtGroupList;
	}

	protected List<IGroup> getStmtGroupList() {
		return stmtGroupList;
	}

	public String getName() {
		return projectHandler.getProjectName();
	}

	/**
	 * Returns null when the name is already present (matched without case) or the handler refuses
	 * it; type 0 makes a StatementGroup and any other value, including 2, a WorkloadGroup, which
	 * is saved only after the handler has recorded it.
	 */
	public IGroup addGroup(String name, int type) {
		if (this.containsChild(name))
			return null;

		IGroup group = null;
		if (type == PROJECT_TYPE_SINGLE_QUERY) {
			group = new StatementGroup(name, this);
		} else {
			group = new WorkloadGroup(name, this);
		}
		boolean result = projectHandler.addChild(name);
		if (result) {
			group.save();
			getStmtGroupList().add(group);
		} else {
			group = null;
		}
		return group;
	}

	public boolean removeGroup(String name) {
		if (name == null)
			return false;

		// The handler removes the child first; the list entry is dropped only when that succeeds.
		boolean result = projectHandler.removeChild(name);
		if (result) {
			INode target = this.findNode(name, getStmtGroupList());
			if (target != null)
				getStmtGroupList().remove(target);
		}
		return result;
	}

	public IGroup getGroup(String name) {
		if (name == null)
			return null;
		for (IGroup node : this.getStmtGroupList()) {
			// Names match without regard to case, and the first match is returned.
			if (name.equalsIgnoreCase(node.getName()))
				return node;
		}
		return null;
	}

	/**
	 * Writes the whole map and then the type, after which every group saves itself.
	 */
	public void save() {
		projectHandler.save(this.propsMap);
		projectHandler.setType(type);
		for (IGroup node : this.getStmtGroupList()) {
			node.save();
		}
	}

	public boolean isOpen() {
		return projectHandler.isOpen();
	}

	public IResource getResource() {
		return projectHandler.getResource();
	}

	public boolean containsChild(String newName) {
		// A null name yields false, since getGroup returns null for it.
		if (newName == null && this.getStmtGroupList() == null)
			return false;
		if (this.getGroup(newName) != null)
			return true;
		return false;
	}

	protected void loadChildren() {
		// Statement groups are added before workload groups, so getChildren and getGroups list
		// them in that order.
		String[] stmtGroupNames = projectHandler.getChildrenNames();
		String[] workloadGroupNames = projectHandler.getWorkloadNames();

		// The list is cleared only when both name arrays are empty; otherwise names are appended,
		// which is why reload gives it a fresh list first.
		if (stmtGroupNames.length == 0 && workloadGroupNames.length == 0) {
			this.getStmtGroupList().clear();
		}

		StatementGroup stmtGroup = null;
		for (String stmtGroupName : stmtGroupNames) {
			stmtGroup = new StatementGroup(stmtGroupName, this);
			this.getStmtGroupList().add(stmtGroup);
		}

		IWorkloadGroup workloadgroup = null;
		for (String workloadGroupName : workloadGroupNames) {
			workloadgroup = new WorkloadGroup(workloadGroupName, this);
			this.getStmtGroupList().add(workloadgroup);
		}
	}

	protected void loadParameter() {
		propsMap = projectHandler.getProperties();
	}

	public void setResource(IProject p) {
		projectHandler.setIProject(p);
	}

	/**
	 * Single properties go straight to the handler and do not touch propsMap.
	 */
	public boolean setProperty(String key, String value) {
		return projectHandler.setProperty(key, value);
	}

	public String getProperty(String key) {
		return projectHandler.getProperty(key);
	}

	/**
	 * Reloads the map from the handler if release emptied it, and returns clones so that edits by
	 * the caller change nothing until saveProperties is called.
	 */
	public Map<String, Properties> getPropertiesMap() {
		if (propsMap == null) {
			propsMap = projectHandler.getProperties();
		}
		Map<String, Properties> map = new HashMap<String, Properties>();
		Iterator<String> iter = propsMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			Properties props = propsMap.get(key);
			map.put(key, (Properties) props.clone());
		}
		return map;
	}

	/**
	 * Each Properties object is cleared in place, which also empties it for any other holder of
	 * the same object, before the map and the groups are let go.
	 */
	public void release() {
		// Remove this model
		if (propsMap != null) {
			Collection<Properties> valueSet = propsMap.values();
			for (Properties key : valueSet) {
				key.clear();
			}
			propsMap.clear();
			propsMap = null;

		}
		for (IGroup group : this.getStmtGroupList()) {
			group.release();
			group = null;
		}
		this.getStmtGroupList().clear();
		this.setStmtGroupList(null);
	}

	/**
	 * Stores the given object by reference and writes the whole map; it is ignored when prop is
	 * null or the map was released.
	 */
	public void saveProperties(String key, Properties prop) {
		if (propsMap != null && prop != null) {
			this.propsMap.put(key, prop);
			projectHandler.save(this.propsMap);
		}
	}

	/**
	 * Maps from getPropertiesMap hold clones, so clearing the old values leaves them intact; the
	 * given map itself becomes the stored map.
	 */
	public void saveProperties(Map<String, Properties> map) {

		if (propsMap != null && map != null) {
			Collection<Properties> valueSet = propsMap.values();
			for (Properties key : valueSet) {
				key.clear();
			}
			propsMap.clear();
			propsMap = null;
			propsMap = map;
			projectHandler.save(this.propsMap);
		}
	}

	public Properties getProperties(String key) {
		// A missing key yields the preference defaults, which are not stored in the map.
		return this.propsMap.containsKey(key) ? this.propsMap.get(key) : this.initFromPref(key);
	}

	/**
	 * The statistics and what-if index advisor preferences of both platforms: their keys carry
	 * the platform's suffix, which the run of the project's platform takes off
	 * (PrefConfiguration.removeSuffix).
	 */
	private static Properties getSAConfiguration() {
		// The z/OS set goes in first and the LUW set is added over it, so on a shared key the LUW
		// value wins.
		Properties props = PrefConfiguration.getSAConfiguration4ZOS();
		props.putAll(PrefConfiguration.getSAConfiguration4LUW());
		return props;
	}

	/**
	 * Built the same way as getSAConfiguration, with the LUW values added over the z/OS ones.
	 */
	private static Properties getQIAConfiguration() {
		Properties props = PrefConfiguration.getQIAConfiguration4ZOS();
		props.putAll(PrefConfiguration.getQIAConfiguration4LUW());
		return props;
	}

	protected Properties initFromPref(String key) {
		// Keys match without case; PROJ_OPTIONS and any unknown key give an empty Properties.
		if (APA_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getAPAConfiguration();
		} else if (APG_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getAPGConfiguration();
		} else if (REPORT_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getQueryReportConfiguration4GUI();
		} else if (SA_OPTIONS.equalsIgnoreCase(key)) {
			return getSAConfiguration();
		} else if (QIA_OPTIONS.equalsIgnoreCase(key)) {
			return getQIAConfiguration();
		} else if (QA_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getAnnotatorConfiguration4GUI();
		} else if (QA_TRANS_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getAnnotatorConfiguration4GUI();
		} else if (QR_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getQueryAdvisorConfiguration();
		} else if (WIA_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getWIAConfiguration();
		} else if (WQA_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getWQAFullConfiguration();
		} else if (WSA_OPTIONS.equalsIgnoreCase(key)) {
			return PrefConfiguration.getWSAConfiguration();
		}
		return new Properties();
	}

	public Properties getDefaultProperties(String key) {
		return initFromPref(key);
	}

	public DatabaseType getDBType() {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		String typeStr = null;
		if (projMap != null) {
			typeStr = (String) projMap.get("dbtype");//$NON-NLS-1$
		}
		// A missing or empty dbtype counts as UNKNOWN; any other text goes to Enum.valueOf, which
		// throws IllegalArgumentException if no constant has that name.
		if (typeStr == null || "".equals(typeStr)) {//$NON-NLS-1$
			return DatabaseType.UNKNOWN;
		}
		return DatabaseType.valueOf(typeStr);
	}

	public boolean isDemo() {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		if (projMap != null) {
			String typeStr = (String) projMap.get("type");//$NON-NLS-1$
			// A missing "type" counts as a demo, as does "2"; a missing PROJ_OPTIONS entry or a
			// "0" does not.
			if (typeStr == null || String.valueOf(PROJECT_TYPE_TUTORIAL).equals(typeStr)) {
				return true;
			}
		}
		return false;
	}

	public void setDBType(DatabaseType type) {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		// Expects PROJ_OPTIONS to be in the map and stores the enum's name, which getDBType reads
		// back with valueOf.
		projMap.setProperty("dbtype", type.name());//$NON-NLS-1$
		projectHandler.save(this.propsMap);
	}

	public void setOEVersion(String version) {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		projMap.setProperty("OEVersion", version);//$NON-NLS-1$
		projectHandler.save(this.propsMap);
	}

	public Map<String, Properties> getPropertiesMap(int optionsType) {
		if (propsMap == null) {
			propsMap = projectHandler.getProperties();
		}
		String[] types = null;
		// 0 selects the eight query option keys and any other value the three workload keys; each
		// key is expected in the map, and its clone is returned.
		if (optionsType == 0) {
			types = query_options;
		} else {
			types = wccoptions;
		}
		Map<String, Properties> map = new HashMap<String, Properties>();
		for (String key : types) {
			Properties props = propsMap.get(key);
			map.put(key, (Properties) props.clone());
		}
		return map;
	}

	public String getOEVersion() {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		String versionStr = (String) projMap.get("OEVersion");//$NON-NLS-1$
		// An absent version is returned as an empty string.
		if (versionStr == null)
			versionStr = "";//$NON-NLS-1$
		return versionStr;
	}

	public IGroup[] getGroups() {
		return this.getStmtGroupList().toArray(new IGroup[this.getStmtGroupList().size()]);
	}

	public String getAbsolutePath() {
		// Turns the handler's resource location into an absolute file system path.
		return this.getResource().getLocation().toFile().getAbsolutePath();
	}

	public void reload() {
		// release clears and nulls both the map and the list, so a new list is made before they
		// are loaded again from disk.
		release();
		this.stmtGroupList = new ArrayList<IGroup>();
		loadParameter();
		loadChildren();
	}

	public void setConnProfileID(String connProfileName) {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		// getConnectionInfo passes an empty string here to clear the connection.
		projMap.setProperty("connection", connProfileName);//$NON-NLS-1$
		projectHandler.save(this.propsMap);
	}

	/**
	 * get IConnectionProfile instance
	 */
	public IConnectionProfile getConnectionProfile() {
		// Returns null after release, without a PROJ_OPTIONS entry or stored id, or when the
		// profile manager has no profile with that id.
		if (this.propsMap == null)
			return null;
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		if (projMap != null) {
			String connID = projMap.getProperty("connection");//$NON-NLS-1$
			if (connID != null) {
				ProfileManager connMgr = ProfileManager.getInstance();
				IConnectionProfile connProfile = connMgr.getProfileByInstanceID(connID);
				return connProfile;
			}
		}
		return null;
	}
	
	
	/**
	 * get IConnectionProfile instance, prompting the user to select a connection if none is set
	 */
	public IConnectionProfile getConnectionProfilePrompt() {
		Properties projMap = this.propsMap.get(PROJ_OPTIONS);
		String connID = projMap.getProperty("connection");//$NON-NLS-1$
		// A stored id that resolves to a profile is used without asking; otherwise the dialog is
		// opened.
		if (connID != null) {
			ProfileManager connMgr = ProfileManager.getInstance();
			IConnectionProfile connProfile = connMgr.getProfileByInstanceID(connID);
			if (connProfile != null) {
				return connProfile;
			}
		}

		ProjectSelectConnectionDialog dialog = ProjectSelectConnectionDialog.generate(this);
		if (dialog.open() == Window.OK) {
			IConnectionProfile connProfile = dialog.getConnectionProfile();
			ConnectionInfo connInfo = ConnUtil
                    .getConnectionInfo(connProfile);
			// Three outcomes: a connection of the project's type is stored; one of another type is
			// stored only when the project's type is UNKNOWN, which then takes the connection's
			// type; any other shows an error and returns null. Cancelling the dialog also returns
			// null.
			if (connInfo != null
					&& DatabaseUtil.genDatabaseType(connInfo) == this.getDBType()) {
				this.setConnProfileID(connProfile.getInstanceID());// update the project connection
				ProjectExplorerContentProvider.refreshElement(getResource());
				return connProfile;
			} else if (connInfo != null
					&& DatabaseUtil.genDatabaseType(connInfo) != this
							.getDBType()
					&& this.getDBType() == DatabaseType.UNKNOWN) {
				this.setConnProfileID(connProfile.getInstanceID());
				this.setDBType(DatabaseUtil.genDatabaseType(connInfo));
				ProjectExplorerContentProvider.refreshElement(getResource());
				return connProfile;
			} else {
				MessageDialog
						.openError(
								PlatformUI.getWorkbench().getDisplay()
										.getActiveShell(),
								OSCUIMessages.CHANGE_CONNECTION_CANNOT_CONTINUE,
								GUIUtil.getOSCMessage("99010528", //$NON-NLS-1$
										new String[] {
												getName(),
												DatabaseUtil
														.getDataTypeDisplayName(this
																.getDBType()),
												connProfile
                                                        .getName() }));
			}
		}
		return null;
	}
	
    public ConnectionInfo getConnectionInfo() {
        DatabaseType dbType = getDBType();
        // This may open the connection dialog, so the type read just before reflects the project
        // as it stood before any choice.
        IConnectionProfile connProfile = this
                .getConnectionProfilePrompt();// Check connection
        ConnectionInfo connInfo = ConnUtil
                .getConnectionInfo(connProfile);

        if (connInfo != null) {
            // A connection whose type differs from a known project type is dropped: the stored id
            // is cleared and null is returned.
            if (dbType != null
                    && dbType != DatabaseType.UNKNOWN
                    && dbType != DatabaseUtil.genDatabaseType(connInfo)) {
            		this.setConnProfileID("");// clear the connection
                                            // profile
                    ProjectExplorerContentProvider
                            .refreshElement(this
                                    .getResource());
                return null;
            } else if (dbType == DatabaseType.UNKNOWN && dbType != DatabaseUtil.genDatabaseType(connInfo)) {
            	this.setDBType(DatabaseUtil.genDatabaseType(connInfo));
            	ProjectExplorerContentProvider
                .refreshElement(this
                        .getResource());
            }
        }

        return connInfo;
    }

}
