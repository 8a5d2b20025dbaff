package com.ibm.datatools.repmgmt.model;

import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.ResourceLoader;

/**
 * The node whose children are the defined repositories.
 */
public class RepositoryRootNode {

	public String getName() {
		return ResourceLoader.RepositoryRootNode_Name;
	}

	public Object[] getChildren() {
		return RepositoryManager.getInstance().getRepositoryConnectionProfiles();
	}
}
