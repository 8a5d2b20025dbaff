package com.ibm.datatools.project.ui.ldm.extensions.services;

import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.datatools.project.ui.ldm.internal.extensions.services.ServicesManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Interface for all external services that LDM uses
 */
public interface IServicesManager {

	/**
	 * Shared single instance created when the interface is first used; callers go through it
	 * rather than constructing a manager of their own.
	 */
	IServicesManager INSTANCE = new ServicesManager();
	
	/**
	 * @param resource a Logical model resource in the user's workspace
	 * @return the summary of the logical model
	 */
	public ILogicalSummary getLogicalModelSummary(Resource resource);
	
	/**
	 * get/create the summary of the logical model
	 * @param file the model file as an IFile
	 * @return a ILogicalSummary object
	 */
	public ILogicalSummary getLogicalModelSummary(IFile file);
	
	/**
	 * refresh the decorator of the given import
	 * @param lImport the import
	 */
	void refreshImportDecorator(LogicalImport lImport);
	
	/**
	 * refresh the decorator of the given partition
	 * @param lPartition the partition
	 */
	void refreshPartitionDecorator(LogicalPartition lPartition);
	
	/**
	 * set the project explorer viewer
	 * @param viewer the viewer
	 */
	void setViewer(ProjectExplorerViewer viewer);
	
	/**
	 * @return the viewer
	 */
	ProjectExplorerViewer getViewer();
	
}
