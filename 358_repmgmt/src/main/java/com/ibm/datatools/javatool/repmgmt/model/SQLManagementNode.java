/*
 * Represents one repository connection profile as the root of a tree: it holds the JDBC
 * connection, whether the repository is OPM-level, and a lazily built cache of RuntimeGroupNode
 * children. getChildren builds that cache from one listing of all runtime groups grouped by name.
 * clearRuntimeGroupCache, refreshRuntimeGroupCache and removeRuntimeGroupFromCache then invalidate
 * or patch it. setDatabaseConnection has to run first, since with no connection nothing is loaded
 * and the cache stays empty. canRepositoryBeDeleted asks for confirmation, and repositoryDeleted
 * cleans up working copies, dialog settings, the connection and the plugin's registration of this
 * node.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.model.IRepositoryEntry;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RepositorySetupManager;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;

public class SQLManagementNode implements IRepositoryEntry, INode, IAdaptable {
	protected String repositoryName;

	protected RepositoryConnectionProfile repConProfile;

	/**
	 * Computed only in setDatabaseConnection; it decides whether incremental captures and
	 * client-optimization flags are read for the groups below.
	 */
	protected boolean isOPMRepository = false;

	protected Connection con;

	protected boolean connectionInUse = false;

	/**
	 * Null means not loaded yet, or the last load failed; getChildren rebuilds it on the next
	 * call.
	 */
	protected ArrayList<RuntimeGroupNode> runtimeGroups = null;

	/**
	 * Holds the previous cache between clearRuntimeGroupCache and the next successful getChildren,
	 * so createRuntimeGroupNode can copy view contents into the new version nodes.
	 */
	protected ArrayList<RuntimeGroupNode> oldRuntimeGroups = null;

	public SQLManagementNode(RepositoryConnectionProfile repConProfile) {
		super();
		this.repConProfile = repConProfile;
	}

	public RepositoryConnectionProfile getRepository() {
		return repConProfile;
	}

	public String getConnectionProfileName() {
		return repConProfile.getConnectionProfileName();
	}

	public IConnectionProfile getConProfile() {
		return repConProfile.getConProfile();
	}

	public boolean isOPMRepository() {
		return isOPMRepository;
	}

	public Connection getDatabaseConnection() {
		return con;
	}

	/**
	 * Stores the connection first, so the setup manager created next reads the repository version
	 * through the new connection.
	 */
	public void setDatabaseConnection(Connection con) throws MetadataException {
		this.con = con;
		// the repository schema the connection is prepared for: ManagerFactory.prepareConnection leaves it at the
		// default one, which the tree reads (the runtime's ConnectionManager, which recorded the schema it set, is
		// not built)
		String currentSchemaName = ManagerFactory.DEFAULT_SCHEMA;
		if (con != null) {
			RepositorySetupManager setup = ManagerFactory.getRepositorySetupManager(getDatabaseConnection());
			RepositoryVersion repVersion = setup.getRepositoryVersion(currentSchemaName);
			// The repository counts as OPM-level when its version is at or below
			// RepositoryVersion.OPMVersion; an unknown version or a null connection gives false.
			if (repVersion != null) {
				isOPMRepository = (repVersion.compareTo(RepositoryVersion.OPMVersion) <= 0);
			} else {
				isOPMRepository = false;
			}
		} else {
			isOPMRepository = false;
		}
	}

	public boolean isConnectionInUse() {
		return connectionInUse;
	}

	public void setConnectionInUse(boolean connectionInUse) {
		this.connectionInUse = connectionInUse;
	}

	public boolean hasChildren() {
		return true;
	}

	/**
	 * On a cache hit the stored list is copied to an array. On a miss with no connection, the
	 * cache stays null and an empty array is returned.
	 */
	public RuntimeGroupNode[] getChildren() {
		if (runtimeGroups == null) {
			try {
				if (con != null) {

					runtimeGroups = new ArrayList<>();
					RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
					IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con, "IBMPDQ");
					List<RuntimeGroup> rgList = rgm.list();
					// LinkedHashMap keeps groups in first-seen order. For example, a listing of
					// (A,v1), (B,v1), (A,v2) becomes A:[v1,v2], B:[v1], giving nodes A then B.
					LinkedHashMap<String, List<RuntimeGroup>> map = new LinkedHashMap<>();
					for (Iterator<RuntimeGroup> iterator = rgList.iterator(); iterator.hasNext();) {
						RuntimeGroup runtimeGroup = iterator.next();
						String name = runtimeGroup.getName();
						if (map.containsKey(name)) {
							List<RuntimeGroup> versionList = map.get(name);
							versionList.add(runtimeGroup);
						} else {
							List<RuntimeGroup> versionList = new ArrayList<>();
							versionList.add(runtimeGroup);
							map.put(name, versionList);
						}
					}
				
					for (Map.Entry<String, List<RuntimeGroup>> entry : map.entrySet()) {
						if (!entry.getValue().isEmpty()) {
							RuntimeGroupNode rgNode = createRuntimeGroupNode(entry.getKey(), entry.getValue(), rgm, idm);
							if (rgNode != null)
								runtimeGroups.add(rgNode);
						}
					}
					// The old cache is dropped only after every node has been built, because
					// createRuntimeGroupNode reads it during the loop.
					oldRuntimeGroups = null;
					return runtimeGroups.toArray(new RuntimeGroupNode[runtimeGroups.size()]);

				}
			} catch (Exception e) {
				// Resetting to null discards a partly built list so the next call retries from
				// scratch; the error is logged and shown asynchronously on the UI thread.
				runtimeGroups = null;
				RepMgmtPlugin.writeLog(e);
				final String msg;
				if (((Object) e) instanceof RepositoryConnectionClosedException)
					msg = ResourceLoader.ConnectionClosed;
				else
					msg = e.getMessage();
				final Display display = PlatformUI.getWorkbench().getDisplay();
				if (display != null && !display.isDisposed()) {
					display.asyncExec(new Runnable() {
						public void run() {
							Utils.displayErrorMsg(display.getActiveShell(), msg);
						}
					});
				}
			}
			return new RuntimeGroupNode[0];
		} else {
			return runtimeGroups.toArray(new RuntimeGroupNode[runtimeGroups.size()]);
		}
	}

	/**
	 * Builds a group node and one version node per repository row. Each version node gets its
	 * working copy and, if an older node with the same group name exists, the view contents of the
	 * old version node whose name equals this version string. A MetadataException from the
	 * repository calls propagates to the caller.
	 */
	protected RuntimeGroupNode createRuntimeGroupNode(String runtimeGroupName, List<RuntimeGroup> rgList, RuntimeGroupManager rgm, IncrementalDataManager idm) throws MetadataException {
		RuntimeGroupNode rgNode = new RuntimeGroupNode(runtimeGroupName, this);


		List<RuntimeGroupVersionNode> versions = new ArrayList<>();

		for (Iterator<RuntimeGroup> iterator = rgList.iterator(); iterator.hasNext();) {
			RuntimeGroup rtGroup = iterator.next();

			boolean coRuntimeGroup = false;
			if (!(isOPMRepository())) {
				coRuntimeGroup = RuntimeGroupWCHelper.isCORuntimeGroupVersion(rgm, runtimeGroupName, rtGroup.getVersion());
			}
			String contact = null;
			if (rtGroup.getContactInfo() != null)
				contact = rtGroup.getContactInfo().getText();
			if (contact == null)
				contact = "";
			RuntimeGroupVersionNode version = new RuntimeGroupVersionNode(rgNode, rtGroup.getVersion(), contact, coRuntimeGroup, rtGroup.isActive());
			versions.add(version);
			version.setRuntimeGroupWorkingCopy(RuntimeGroupWCHelper.findRuntimeGroupWorkingCopy(version));
			if (oldRuntimeGroups != null) {
				RuntimeGroupNode oldRgNode = findRuntimeGroup(runtimeGroupName, oldRuntimeGroups);
				if (oldRgNode != null) {
					for (Iterator<RuntimeGroupVersionNode> iterator2 = oldRgNode.getRuntimeGroupVersions().iterator(); iterator2.hasNext();) {
						RuntimeGroupVersionNode rgVersion = iterator2.next();
						if (rgVersion.getName().equals(rtGroup.getVersion())) {
							version.setViewContents(rgVersion.getViewContents());
							break;
						}
					}
				}
			}
		}

		// The version list is attached only after the loop, so during the loop rgNode has no
		// versions of its own.
		rgNode.setRuntimeGroupVersionsList(versions);
		RuntimeGroupIncrementalCapturesInfo icInfo = new RuntimeGroupIncrementalCapturesInfo(this, rgNode);
		// Non-OPM repositories read the saved incremental captures for this group name; OPM-level
		// ones get an empty list.
		if (!(isOPMRepository())) {
			List<IncrementalSavedDataInfo> ics = idm.list(runtimeGroupName);
			icInfo.setIcDataInfo(ics);
		} else {
			icInfo.setIcDataInfo(new ArrayList<IncrementalSavedDataInfo>());
		}
		rgNode.setIcInfo(icInfo);
		return rgNode;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class)
			return new RepmgmtPropertySource(this);

		return null;
	}

	/**
	 * Every repository node shows the same resource string as its label; the repository name is
	 * not part of it.
	 */
	public String getName() {
		return ResourceLoader.SQLManagementNode_Name;

	}

	/**
	 * Loads the cache on first use. If loading fails or there is no connection, a new empty list
	 * is returned that is not stored in the node, so changes made to it are not kept.
	 */
	public ArrayList<RuntimeGroupNode> getRuntimeGroups() {
		if (runtimeGroups == null) {
			this.getChildren();
			if (runtimeGroups == null)
				return new ArrayList<>();
			else
				return runtimeGroups;
		}
		return runtimeGroups;
	}

	public void clearRuntimeGroupCache() {
		// Keeps the current list as oldRuntimeGroups and forces the next getChildren to reload
		// from the repository.
		oldRuntimeGroups = runtimeGroups;
		runtimeGroups = null;
	}

	/**
	 * Patches the cache for one group. An empty listing removes the cached node, and a listing for
	 * an uncached group adds a new node; an already cached node is left unchanged.
	 */
	public void refreshRuntimeGroupCache(String runtimeGroupName) {
		if (con != null) {
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
			IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con, "IBMPDQ");
			try {
				List<RuntimeGroup> rgList = rgm.list(runtimeGroupName);
				if (rgList.isEmpty()) {
					RuntimeGroupNode existingRuntimeGroup = findRuntimeGroup(runtimeGroupName, runtimeGroups);
					getRuntimeGroups().remove(existingRuntimeGroup);
				} else {
					RuntimeGroupNode newRuntimeGroup = findRuntimeGroup(runtimeGroupName, getRuntimeGroups());
					if (newRuntimeGroup == null) {

						newRuntimeGroup = createRuntimeGroupNode(runtimeGroupName, rgList, rgm, idm);
						if (newRuntimeGroup != null) {
							getRuntimeGroups().add(newRuntimeGroup);
						}
					}
				}
			} catch (MetadataException e) {
				RepMgmtPlugin.writeLog(e);
				final String msg;
				if (((Object) e) instanceof RepositoryConnectionClosedException)
					msg = ResourceLoader.ConnectionClosed;
				else
					msg = e.getMessage();
				final Display display = PlatformUI.getWorkbench().getDisplay();
				if (display != null && !display.isDisposed()) {
					display.asyncExec(new Runnable() {
						public void run() {
							Utils.displayErrorMsg(display.getActiveShell(), msg);
						}
					});
				}
			}
		}
	}

	/**
	 * Linear search for the first node with exactly this name; a null list or no match gives null.
	 */
	public RuntimeGroupNode findRuntimeGroup(String runtimeGroupName, List<RuntimeGroupNode> rgList) {
		if (rgList != null) {
			for (Iterator<RuntimeGroupNode> iterator = rgList.iterator(); iterator.hasNext();) {
				RuntimeGroupNode existingRuntimeGroup = iterator.next();
				if (existingRuntimeGroup.getName().equals(runtimeGroupName))
					return existingRuntimeGroup;
			}
		}
		return null;
	}

	/**
	 * Removes each given node from the cache when the repository no longer lists any version of
	 * it. Errors are only logged, and the loop goes on to the next group.
	 */
	public void removeRuntimeGroupFromCache(List<RuntimeGroupNode> rtGroups) {
		if (con != null) {
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
			for (Iterator<RuntimeGroupNode> iterator1 = rtGroups.iterator(); iterator1.hasNext();) {
				RuntimeGroupNode rtGroup = iterator1.next();
				try {
					List<?> rgList = rgm.list(rtGroup.getName());
					if (rgList.isEmpty()) {
						runtimeGroups.remove(rtGroup);
					}
				} catch (MetadataException e) {
					RepMgmtPlugin.writeLog(e);
				}
			}
		}
	}

	/**
	 * True when no working copies exist for this repository, or when the user answers YES to the
	 * confirmation dialog; any other answer gives false.
	 */
	public boolean canRepositoryBeDeleted() {
		boolean deleteRepository = false;
		String title = ResourceLoader.DeleteRepositoryAction_ConfirmDeletionOfWorkingCopies;
		List<RuntimeGroupWorkingCopy> wcList = RuntimeGroupWCHelper.findRuntimeGroupWorkingCopies(getRepository());
		if (!wcList.isEmpty()) {
			String[] args = new String[1];
			args[0] = getRepository().getName();
			String msg = NLS.bind(ResourceLoader.DeleteRepositoryAction_WorkingCopiesExist, args);
			int remove = Helper.displayConfirmMessage(title, msg);
			if (remove == SWT.YES) {
				deleteRepository = true;
			}
		} else {
			deleteRepository = true;
		}
		return deleteRepository;
	}

	public void repositoryDeleted() {
		List<RuntimeGroupWorkingCopy> wcList = RuntimeGroupWCHelper.findRuntimeGroupWorkingCopies(getRepository());
		for (Iterator<RuntimeGroupWorkingCopy> iterator2 = wcList.iterator(); iterator2.hasNext();) {
			RuntimeGroupWorkingCopy rgwc = iterator2.next();
			RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(rgwc);
		}
		IDialogSettings settings = RepMgmtPlugin.getDefault().getDialogSettings();
		String repPrefix = getRepository().getName() + "-";
		IDialogSettings fSettings = settings.getSection("selectIncrementalCapturesDialog");
		if (fSettings != null) {
			// Adding a DialogSettings section under an existing name replaces the old one, so the
			// filtered copy takes the place of the original section.
			IDialogSettings newSettings = new DialogSettings("selectIncrementalCapturesDialog");
			settings.addSection(newSettings);
			for (IDialogSettings r : fSettings.getSections()) {
				// This matches on "R-", as the bind section below does. For repository "R",
				// "R-G" is left out and "R2-G" is kept.
				if (!r.getName().startsWith(repPrefix)) {
					newSettings.addSection(r);
				}
			}
		}
		fSettings = settings.getSection("bindSection");
		if (fSettings != null) {
			IDialogSettings newSettings = new DialogSettings("bindSection");
			settings.addSection(newSettings);
			for (IDialogSettings r : fSettings.getSections()) {
				if (!r.getName().startsWith(repPrefix)) {
					newSettings.addSection(r);
				}
			}
		}
		// Pending changes are rolled back before the connection is closed; any failure is logged
		// and does not stop the node from being unregistered.
		if (getDatabaseConnection() != null) {
			try {
				getDatabaseConnection().rollback();
				getDatabaseConnection().close();
			} catch (Exception e) {
				RepMgmtPlugin.writeLog(e);
			}
		}
		RepMgmtPlugin.getDefault().removeSQLManagementNode(this);

	}

}
