/*
 * Models one runtime group in the repository tree: its name, the SQLManagementNode that owns it,
 * its incremental capture info and a lazily created list of version nodes. The version list is
 * normally filled by SQLManagementNode.createRuntimeGroupNode through setRuntimeGroupVersionsList.
 * refreshRuntimeGroupVersionCache later re-reads it from the repository, reusing existing version
 * nodes whose version string still matches. The connection and the OPM flag always come from the
 * owning node. Repository errors are logged and shown to the user asynchronously on the UI thread.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;

public class RuntimeGroupNode implements INode, IAdaptable {

	
	
	protected String runtimeGroupName;

	protected SQLManagementNode sqlManagement;
	
	/**
	 * Assigned from outside through setIcInfo; refreshRuntimeGroupVersionCache writes into it
	 * without a null check, so it must be set before a refresh.
	 */
	protected RuntimeGroupIncrementalCapturesInfo icInfo;
	

	
	/**
	 * Stays null until setRuntimeGroupVersionsList or getRuntimeGroupVersions assigns it;
	 * findVersion treats null as having no versions.
	 */
	protected List<RuntimeGroupVersionNode> runtimeGroupVersions = null;
	
	public RuntimeGroupNode(String runtimeGroupName, SQLManagementNode sqlManagement) {
		super();
		this.runtimeGroupName = runtimeGroupName;
		this.sqlManagement = sqlManagement;
	
	}
	public void setRuntimeGroupVersionsList(List<RuntimeGroupVersionNode> runtimeGroupVersions) {
		this.runtimeGroupVersions = runtimeGroupVersions;
	}
	public String getName() {
		return runtimeGroupName;
	}
	public SQLManagementNode getSQLManagement() {
		return sqlManagement;
	}
	public String getQualifiedRuntimeGroupName() {
		// For repository "R" and group "G" this gives "R-G", the same "name-" prefix that
		// SQLManagementNode.repositoryDeleted filters dialog settings by.
		return sqlManagement.getRepository().getName() + "-" + getName();	
	}
		/**
	 * @return the icInfo
	 */
	public RuntimeGroupIncrementalCapturesInfo getIcInfo() {
		return icInfo;
	}
	/**
	 * @param icInfo the icInfo to set
	 */
	public void setIcInfo(RuntimeGroupIncrementalCapturesInfo icInfo) {
		this.icInfo = icInfo;
	}
	public boolean hasChildren() {
		// Reports children unconditionally, even when no version has been loaded or the list is
		// empty.
		return true;
	}

	public RuntimeGroupVersionNode[] getChildren() {
			
		// The receiver getRuntimeGroupVersions() is evaluated before the array argument, so a null
		// field has already been replaced by an empty list when size() is read.
		return getRuntimeGroupVersions().toArray(new RuntimeGroupVersionNode[runtimeGroupVersions.size()]);
	}
	
	
	/**
	 * Only IPropertySource is supported, with a new property source built on each call; every
	 * other adapter type gets null.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class) 
			return new RepmgmtPropertySource(this);
		
		return null;
	}
	
	public List<RuntimeGroupVersionNode> getRuntimeGroupVersions() {
		if(runtimeGroupVersions == null)
			runtimeGroupVersions = new ArrayList<RuntimeGroupVersionNode>();
		return runtimeGroupVersions;
	}
	
	
	/**
	 * Linear search for the first version node whose version string equals the argument exactly;
	 * returns null when the list was never created or nothing matches.
	 */
	public RuntimeGroupVersionNode findVersion(String version) {
		if(runtimeGroupVersions != null) {
			for(Iterator<RuntimeGroupVersionNode> iterator = runtimeGroupVersions.iterator(); iterator.hasNext();) {
				RuntimeGroupVersionNode existingVersion = iterator.next();
				if(existingVersion.getVersion().equals(version))
					return existingVersion;
			}
		}
		
		return null;
		
	}
	
	/**
	 * Returns false only when the repository lists no version of this group. It also returns true
	 * when no connection could be obtained or a MetadataException was caught.
	 */
	public boolean refreshRuntimeGroupVersionCache() {
		boolean versionsExist = true;
		Connection con = Helper.getConnectionToRepository(getSQLManagement(), false);
		if (con != null) {
			try {
				// OPM-level repositories skip the incremental capture lookup and get an empty
				// capture list instead.
				if (!(getSQLManagement().isOPMRepository())){
					IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con, "IBMPDQ");
					List<IncrementalSavedDataInfo> ics = idm.list(runtimeGroupName);
					this.icInfo.setIcDataInfo(ics);
				}
				else {
					this.icInfo.setIcDataInfo(new ArrayList<IncrementalSavedDataInfo>());

				}
				RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
				List<RuntimeGroup> rgList = rgm.list(runtimeGroupName);
				if (!rgList.isEmpty()) {
					ArrayList<RuntimeGroupVersionNode> versions = new ArrayList<RuntimeGroupVersionNode>();
					// A fresh list is built so versions no longer in the repository drop out,
					// while node objects for surviving version strings are reused, keeping any
					// other state held on them.
					for (Iterator<RuntimeGroup> iterator = rgList.iterator(); iterator.hasNext();) {

						RuntimeGroup rg = iterator.next();

						boolean coRuntimeGroup = false;
						if (!(getSQLManagement().isOPMRepository())) {
							coRuntimeGroup = RuntimeGroupWCHelper.isCORuntimeGroupVersion(rgm, rg.getName(), rg.getVersion());
						}
						String contact = null;
						if (rg.getContactInfo() != null)
							contact = rg.getContactInfo().getText();
						// Missing contact info, or contact info with null text, becomes the empty
						// string.
						if (contact == null)
							contact = "";

						RuntimeGroupVersionNode existingVersion = findVersion(rg.getVersion());
						if (existingVersion != null) {
							existingVersion.setActive(rg.isActive());
							existingVersion.setContact(contact);
							existingVersion.setClientOptimizationRuntimeGroup(coRuntimeGroup);
							versions.add(existingVersion);
						} else {
							RuntimeGroupVersionNode version = new RuntimeGroupVersionNode(this, rg.getVersion(), contact, coRuntimeGroup, rg.isActive());
							versions.add(version);
						}
					}
					// The cached list is replaced only when at least one version came back; on an
					// empty result the old list is kept and false is returned.
					runtimeGroupVersions = versions;
					RuntimeGroupWCHelper.updatePropertySheetView(this);
				} else {
					versionsExist = false;
				}
			} catch (MetadataException e) {
				RepMgmtPlugin.writeLog(e);
				// Checks whether the connection is closed so the user sees the closed-connection
				// message rather than the raw exception text; an SQLException from isClosed is
				// ignored and leaves the flag false.
				boolean conClosed = false;
				try {
					conClosed = con.isClosed();
				} catch (SQLException ex) {
				}
				final String msg;
				if (conClosed)
					msg = ResourceLoader.ConnectionClosed;
				else
					msg = e.getMessage();
				// The error dialog is posted with asyncExec so it runs on the UI thread whatever
				// thread called this; it is skipped when the display is null or disposed.
				final Display display = PlatformUI.getWorkbench().getDisplay();
				if (display != null && !display.isDisposed()) {
					display.asyncExec(new Runnable() {
						public void run() {
							Utils.displayErrorMsg(display.getActiveShell(), msg);
						}	
					}
					);
				}
			} finally {
				// Rolls back only when the connection obtained is not the node's stored
				// connection, leaving the stored one as it is.
				if (con != getSQLManagement().getDatabaseConnection())
					Helper.rollbackChanges(con, getSQLManagement());
			}
		
		}
		return versionsExist;
	}

}
