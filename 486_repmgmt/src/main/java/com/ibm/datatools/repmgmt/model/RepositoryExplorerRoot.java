package com.ibm.datatools.repmgmt.model;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The input of the repository explorer: it holds the root node under which the repositories are listed.
 */
public class RepositoryExplorerRoot implements IAdaptable {

	private final RepositoryRootNode[] repositoryRoot = { new RepositoryRootNode() };

	public RepositoryRootNode[] getRepositoryRoot() {
		return repositoryRoot;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}
}
