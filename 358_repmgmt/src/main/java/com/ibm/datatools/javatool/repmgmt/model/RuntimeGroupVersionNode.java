package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A version of a runtime group in the SQL management tree: its contact, whether it is the group's active version and
 * whether it was made by client optimization (all four runtime files saved with it), the working copy extracted from
 * it into the workspace and the read-only copy its contents were last viewed in.
 */
public class RuntimeGroupVersionNode implements INode, IAdaptable {

	protected RuntimeGroupNode runtimeGroupNode;

	protected String version;

	protected String contact;

	protected boolean clientOptimizationRuntimeGroup;

	protected boolean active;

	protected RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;

	protected RuntimeGroupWorkingCopy viewContents;

	public RuntimeGroupVersionNode(RuntimeGroupNode runtimeGroupNode, String version, String contact,
			boolean clientOptimizationRuntimeGroup, boolean active) {
		this.runtimeGroupNode = runtimeGroupNode;
		this.version = version;
		this.contact = contact;
		this.clientOptimizationRuntimeGroup = clientOptimizationRuntimeGroup;
		this.active = active;
	}

	public RuntimeGroupNode getRuntimeGroupNode() {
		return runtimeGroupNode;
	}

	public SQLManagementNode getSQLManagement() {
		return runtimeGroupNode.getSQLManagement();
	}

	/** The version is the node's name. */
	public String getName() {
		return version;
	}

	public String getVersion() {
		return version;
	}

	/** Group and version ("G-V"). */
	public String getQualifiedRuntimeGroupVersionName() {
		return runtimeGroupNode.getName() + "-" + version; //$NON-NLS-1$
	}

	/** Repository, group and version ("R-G-V"), as the working copy of the version names itself. */
	public String getFullyQualifiedRuntimeGroupVersionName() {
		return runtimeGroupNode.getQualifiedRuntimeGroupName() + "-" + version; //$NON-NLS-1$
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getVersionStatus() {
		return active ? ResourceLoader.RuntimeGroupVersionNode_Active : ResourceLoader.RuntimeGroupVersionNode_NotActive;
	}

	public boolean isClientOptimizationRuntimeGroup() {
		return clientOptimizationRuntimeGroup;
	}

	public void setClientOptimizationRuntimeGroup(boolean clientOptimizationRuntimeGroup) {
		this.clientOptimizationRuntimeGroup = clientOptimizationRuntimeGroup;
	}

	public RuntimeGroupWorkingCopy getRuntimeGroupWorkingCopy() {
		return runtimeGroupWorkingCopy;
	}

	public void setRuntimeGroupWorkingCopy(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		this.runtimeGroupWorkingCopy = runtimeGroupWorkingCopy;
	}

	public RuntimeGroupWorkingCopy getViewContents() {
		return viewContents;
	}

	public void setViewContents(RuntimeGroupWorkingCopy viewContents) {
		this.viewContents = viewContents;
	}

	public Object[] getChildren() {
		return new Object[0];
	}

	public boolean hasChildren() {
		return false;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class)
			return new RepmgmtPropertySource(this);
		return null;
	}
}
