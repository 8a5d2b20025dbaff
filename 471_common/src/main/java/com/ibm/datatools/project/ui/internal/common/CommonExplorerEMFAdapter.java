/*
 * Adapts the shared explorer EMF behaviour to the Common Navigator Project Explorer. It reports
 * that view's ID, creates no overview diagrams, and creates a default project only when the
 * workspace is empty. The content provider builds one lazily and passes itself in.
 */
package com.ibm.datatools.project.ui.internal.common;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class CommonExplorerEMFAdapter extends ProjectExplorerEMFAdapter {
	
	/**
	 * View ID of the Common Navigator Project Explorer, returned by getExplorerID.
	 */
	private static final String PROJECT_EXPLORER = "org.eclipse.ui.navigator.ProjectExplorer";
	private static final String DEFAULT_PROJECT_NAME = ResourceLoader.DATATOOLS_PROJECT_UI_NEW_PROJECT;		

	public CommonExplorerEMFAdapter(IDataContentProvider contentProvider) {
		super(contentProvider);
	}

	/**
	 * No overview diagram should be created for projects opened in Common Navigator
	 */
	public void sendCreateOverviewDiagramEvent(SQLObject root, boolean inferRelationship) {
		
	}

	public String getExplorerID() {
		return PROJECT_EXPLORER;
	}

	public IProject createDefaultProject() {
		return createDefaultProject(DEFAULT_PROJECT_NAME, false);
	}

	/**
	 * Workspace root lists open and closed projects alike, so any project at all, even a closed
	 * one, blocks default creation.
	 */
	public boolean shouldCreateDefaultProject() {
		if (ResourcesPlugin.getWorkspace().getRoot().getProjects().length == 0)
			return true;
		return false;
	}
}
