/*
 * Gathers access to the data tools UI services: editor, decoration, inline editing, adapters,
 * table and resource helpers, interactive SQL, physical data model and drag-and-drop transfer. It
 * also offers selection filtering and lookups of explorer adapters by viewer id, model, resource,
 * file or viewer. Callers reach the implementation through the INSTANCE constant.
 */
package com.ibm.datatools.core.ui.services;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.services.DataToolsUIServiceManager;
import com.ibm.datatools.core.ui.modelexplorer.services.IAdapterService;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.modelexplorer.services.IInlineEditingService;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.navigator.CommonViewer;

public interface IDataToolsUIServiceManager {
	/**
	 * Initialized with a DataToolsUIServiceManager when the interface is initialized, so every
	 * caller shares that one object.
	 */
	public static IDataToolsUIServiceManager INSTANCE = new DataToolsUIServiceManager();
	
	public IEditorService getEditorService();

	public IDatabaseDecorationService getDatabaseModelDecorationService();
	
	public void updateDatabaseDecoration();
	
	public IInlineEditingService getModelExplorerEditingService(CommonViewer view);
	
	public IAdapterService getAdapterService();
	
	public ITableHelperService getTableHelperService();

	public IResourceHelperService getResourceHelperService();
	
	public IInteractiveSQLService getInteractiveSQLService();
	
	public IPhysicalDataModelService getPhysicalDataModelService();
	
	public IDnDTransfer getDnDTransferService();
	
	public ISelection filterViewFromSelection(ISelection inputselection);
	
	/**
	 * Inline editing services are registered and removed through this pair of calls, separate from
	 * the per-viewer lookup in getModelExplorerEditingService.
	 */
	public void addInlineEditingService(IInlineEditingService service);

	public void removeInlineEditingService(IInlineEditingService service);
	
	//Return ModelExplorerAdapter for a specified explorer.
	public IEMFExplorerAdapters getExplorerAdapterService(String targetViewer);

	/**
	 * These overloads resolve the explorer adapters from a model object, a resource or a workspace
	 * file instead of a viewer id.
	 */
	public IEMFExplorerAdapters getExplorerAdapterService(EObject model);

	public IEMFExplorerAdapters getExplorerAdapterService(		Resource modelResource);

	
	public IEMFExplorerAdapters getExplorerAdapterService(IFile modelResource);


	/**
	 * Unlike the other overloads, a CommonViewer yields a single IEMFExplorerAdapter rather than
	 * an IEMFExplorerAdapters collection.
	 */
	public IEMFExplorerAdapter getExplorerAdapterService(CommonViewer viewer);

}
