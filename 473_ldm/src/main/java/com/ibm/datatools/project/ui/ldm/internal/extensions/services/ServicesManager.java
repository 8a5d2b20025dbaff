/*
 * Hands out logical-model summaries and refreshes the explorer's import and partition decorators
 * through the workbench decorator manager. It also holds a project explorer viewer for callers,
 * set and read through a plain setter and getter. Each summary request builds a new
 * LogicalSummary, so nothing is cached between calls.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.services;

import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.ui.ldm.extensions.services.ILogicalSummary;
import com.ibm.datatools.project.ui.ldm.extensions.services.IServicesManager;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.ImportDecorator;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.PartitionDecorator;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.PlatformUI;

/**
 * The Class ServicesManager.
 */
public class ServicesManager implements IServicesManager {
	
	/**
	 * Both decorator ids equal the fully qualified class names of the decorators they look up.
	 */
	private static final String IMPORT_DECORATOR_ID = "com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.ImportDecorator"; //$NON-NLS-1$
	private static final String PARTITION_DECORATOR_ID = "com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators.PartitionDecorator"; //$NON-NLS-1$
	/**
	 * Null until setViewer is called.
	 */
	private ProjectExplorerViewer viewer;
	
	@Override
	public ILogicalSummary getLogicalModelSummary(Resource resource) {
		return new LogicalSummary(resource);
	}

	@Override
	public ILogicalSummary getLogicalModelSummary(IFile file) {
		return  new LogicalSummary(file);
	}
	
	@Override
	public void refreshImportDecorator(LogicalImport logicalImport) {
		IDecoratorManager decoratorMgr = PlatformUI.getWorkbench().getDecoratorManager();
		// The cast assumes the label provider registered under this id is an ImportDecorator.
		ImportDecorator importDecorator = (ImportDecorator)decoratorMgr.getBaseLabelProvider(IMPORT_DECORATOR_ID);
		// getBaseLabelProvider returns null when the decorator is not found or not enabled,
		// in which case there is nothing to refresh.
		if (importDecorator != null) {
			importDecorator.refreshDecoration(logicalImport);
		}
	}

	@Override
	public void refreshPartitionDecorator(LogicalPartition partition) {
		IDecoratorManager decoratorMgr = PlatformUI.getWorkbench().getDecoratorManager();
		PartitionDecorator partitionDecorator = (PartitionDecorator)decoratorMgr.getBaseLabelProvider(PARTITION_DECORATOR_ID);
		// Same guard as for the import decorator, since the lookup may return null.
		if (partitionDecorator != null) {
			partitionDecorator.refreshDecoration(partition);
		}
	}

	@Override
	public void setViewer(ProjectExplorerViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public ProjectExplorerViewer getViewer() {
		return viewer;
	}
}
