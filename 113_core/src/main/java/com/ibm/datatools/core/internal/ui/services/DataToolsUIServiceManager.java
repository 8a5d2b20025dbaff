package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.internal.ui.modelexplorer.helpers.TableHelper;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.diagram.adapters.IDiagramOperationListener;
import com.ibm.datatools.core.ui.modelexplorer.services.IAdapterService;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.modelexplorer.services.IInlineEditingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IDnDTransfer;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.core.ui.services.IInteractiveSQLService;
import com.ibm.datatools.core.ui.services.INodeUpdateAdapter;
import com.ibm.datatools.core.ui.services.IPhysicalDataModelService;
import com.ibm.datatools.core.ui.services.IResourceHelperService;
import com.ibm.datatools.core.ui.services.ITableHelperService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class is the implementation of the IDataToolsUIServiceManager. This class
 * is used to define the services used by clients, it adapts the layer of Data
 * Tools Core UI service with methods provided by the specific infrastructure.
 * 
 * This class is for internal use only. The code can be changed without notice.
 * 
 * @see IDataToolsUIServiceManager
 */
public class DataToolsUIServiceManager implements IDataToolsUIServiceManager, IDiagramOperationListener, INodeUpdateAdapter
{
  private EMFExplorerAdapters adapters = new EMFExplorerAdapters();
  /**
   * Initial capacity 2; the list grows as needed and holds no duplicates because of the contains
   * check on add.
   */
  private List<IInlineEditingService> inlineEditorList = new ArrayList<IInlineEditingService>(2);
  private final IEditorService editorService = new EditorService();
  private IResourceHelperService resourceHelperService = new ResourceHelperService();

  /**
   * Returns an EditorService which is then used by clients to open an
   * appropriate editor.
   * 
   * @see com.ibm.datatools.core.ui.modelexplorer.services.IEditorService
   * @return the editor service providing access to open editor functions
   */
  public IEditorService getEditorService()
  {
    return editorService;
  }

  /**
   * Returns the decoration service for the data tools project
   * 
   * @see IDatabaseDecorationService
   * @return the decoration service
   */
  public IDatabaseDecorationService getDatabaseModelDecorationService()
  {
    IDecoratorManager decoratorManager = PlatformUI.getWorkbench().getDecoratorManager();
    // The decorator registered under this id must implement IDatabaseDecorationService or the cast
    // fails with ClassCastException.
    IDatabaseDecorationService dbDecorationService = (IDatabaseDecorationService) decoratorManager
      .getBaseLabelProvider("com.ibm.datatools.core.internal.ui.modelexplorer.DirtyDecoration"); //$NON-NLS-1$

    return dbDecorationService;
  }

  /**
   * <p>
   * Informs the decoration service to update the decoration for the files in the model explorer and other views providing data model editing
   * capabilities.
   * <p>
   * This method can be invoked by clients to trigger a workbench decoration update.
   * 
   * @see IDatabaseDecorationService
   */
  public void updateDatabaseDecoration()
  {
    IDecoratorManager dm = PlatformUI.getWorkbench().getDecoratorManager();
    dm.update("com.ibm.datatools.core.internal.ui.modelexplorer.DirtyDecoration"); //$NON-NLS-1$
  }

  /**
   * Adds the given Inline editor to the internal list, unless it is already present.
   * 
   * @see com.ibm.datatools.core.ui.modelexplorer.services.IInlineEditingService
   * @param inlineEditor
   *          the IInlineEditingService to be added
   */
  public void addInlineEditingService(IInlineEditingService inlineEditor)
  {

    // Uses equals, so an editor equal to one already registered is not added twice.
    if(!inlineEditorList.contains(inlineEditor))
	{
      inlineEditorList.add(inlineEditor);
    }
  }

  /**
   * Removes the given inline editing service from the internal list.
   * 
   * @see com.ibm.datatools.core.ui.modelexplorer.services.IInlineEditingService
   * @param inlineEditor
   *          the IInlineEditingService to be removed
   */
  public void removeInlineEditingService(IInlineEditingService inlineEditor)
  {
    if(inlineEditorList.contains(inlineEditor))
	{
      inlineEditorList.remove(inlineEditor);
    }
  }

  /**
   * Returns the inline editing service associated with the given CommonViewer.
   * 
   * @param viewer
   *          the common viewer
   * @return the matching IInlineEditingService, or null if none is registered for the viewer
   */
  public IInlineEditingService getModelExplorerEditingService(CommonViewer viewer)
  {
    Iterator<IInlineEditingService> iterator = inlineEditorList.iterator();
    IInlineEditingService editingService = null;

    while(iterator.hasNext())
    {
      editingService = (IInlineEditingService) iterator.next();
      // Assumes every registered editing service has a non-null viewer, otherwise this throws a
      // NullPointerException.
      if(editingService.getViewer().equals(viewer))
	  {
		return editingService;
	  }
    }
    return null;
  }

  /**
   * Returns the service that manages and provides access to the content providers and the controllers
   * {@link com.ibm.datatools.core.ui.modelexplorer.services.IAdapterService}.
   * 
   * @return the Adapter service
   */
  public IAdapterService getAdapterService()
  {
    return ResourceAdapterManager.getManager();
  }

  /**
   * Returns the service that provides helper methods to manage tables
   * {@link com.ibm.datatools.core.ui.services.ITableHelperService}.
   * 
   * @return the Table Helper service
   */
  public ITableHelperService getTableHelperService()
  {
    // A new helper is created on every call; callers must not rely on sharing state between calls.
    return new TableHelper();
  }

  /**
   * Returns the resource helper service
   * {@link com.ibm.datatools.core.ui.services.IResourceHelperService}.
   * 
   * @return the Resource Helper service
   */
  public IResourceHelperService getResourceHelperService()
  {
    return resourceHelperService;
  }

  /**
   * Returns the Interactive SQL view of the active page, giving it focus if it is already open or opening it otherwise.
   * 
   * @return the interactive SQL Service, or null if there is no active page or the view could not be shown
   */
  public IInteractiveSQLService getInteractiveSQLService()
  {
    try
    {
    	// Any failure, including a view that is not an IInteractiveSQLService, is caught below and
    	// reported as null.
    	IWorkbenchPage page = EclipseUtilities.getActivePage();

    	// If no active workbench 
    	if (page == null){
    		return null;
    	} 
    	        	 	
    	IViewPart part = page.findView("com.ibm.datatools.core.ui.interactiveSQL");
    		
    	// If the interactiveSQL view is already open
    	if (part != null){
    	  // force focus on the view part
    	  part.setFocus();        		
    	}
    	// If no view was found, create a new one
    	else {        		
    		// The active page is fetched again here rather than reusing page; both are expected to
    		// be the same page in the same call.
    		part = EclipseUtilities.getActivePage().showView("com.ibm.datatools.core.ui.interactiveSQL");
    	}

    	// Fails with ClassCastException, caught below, if the registered view does not implement
    	// the service interface.
    	return (IInteractiveSQLService) part;
    }
    // catch anything
    catch (Throwable e)
    {
    	// log exception
	    Logger.log(this, e, CoreUIDebugOptions.LOG_EDITOR);
	    return null;
    }
  }

  /**
   * Returns the service providing helper methods to manage physical data models.
   * 
   * @see IPhysicalDataModelService
   * @return the physical Data Model Service
   */
  public IPhysicalDataModelService getPhysicalDataModelService()
  {
    return new PhysicalDataModelService();
  }

  /**
   * Returns the service providing additional drag and drop capabilities.
   * 
   * @return the drag and drop Transfer Service
   */
  public IDnDTransfer getDnDTransferService()
  {
    return new DnDTransfer();
  }

  /**
   * Filters the selection made from the workbench, replacing graphical edit parts by the objects their
   * semantic elements are filtered to by the registered helpers.
   * 
   * @param selection
   *          the current selection
   * @return a filtered selection
   */
  public ISelection filterViewFromSelection(ISelection selection)
  {
    // Non-structured selections cannot be iterated, so they are passed through untouched.
    if(selection instanceof IStructuredSelection == false) {
		return selection;
	}
	   
    if(selection.isEmpty()) {
		return selection ;
	}

    IStructuredSelection structuredSelection = (IStructuredSelection) selection;

    List selectionList = new LinkedList();
    for(Iterator i = structuredSelection.iterator() ; i.hasNext() ; )
    {        
      Object current = i.next();
      // SQL objects that are also edit parts are kept as they are; only other graphical parts are
      // replaced by their semantic element.
      if (!(current instanceof SQLObject) && current instanceof IGraphicalEditPart) {
        EObject eObject = ((IGraphicalEditPart) current).resolveSemanticElement();
          IDataToolsUIServiceHelper helper = DataToolsUIServiceHelperExtensionManager.getInstance().getHelper(eObject);
          // Edit parts with no helper, or whose helper filters to null, are dropped from the
          // result, so the output can be smaller than the input.
          if (helper != null)
          {
            Object objectToAdd = helper.filteredObject(eObject);
            if (objectToAdd != null)
              selectionList.add(objectToAdd);
          }
      } else {
        selectionList.add(current);
      }
    }
    
    return new StructuredSelection(selectionList);
  }

  /**
   * Returns an adapter service that enables the getting and setting of icons, labels, context menus, command actions and property editing for
   * objects appearing in the tree view explorer.
   * 
   * @param viewer
   *          the Common Viewer
   * 
   * @return an adapter service that provides icon, label, context menu and command actions to be used by the EMFExplorer, or null if the
   *         viewer is null
   */
  public IEMFExplorerAdapter getExplorerAdapterService(CommonViewer viewer)
  {
    // Passing a null viewer is allowed and simply gives null.
    return viewer != null ? adapters.getAdapter(viewer) : null;
  }

  /**
   * Returns an adapter service that enables the getting and setting of icons, labels, context menus, command actions and property editing for
   * objects appearing in the tree view explorer.
   * 
   * @param fileExtension
   *          filename extension
   * 
   * @return an adapter service that provides icon, label, context menu and command actions to be used by the EMFExplorer
   */
  public IEMFExplorerAdapters getExplorerAdapterService(String fileExtension)
  {
    return adapters.initialize(fileExtension);
  }

  /**
   * Returns an adapter service that enables the getting and setting of icons, labels, context menus, command actions and property editing for
   * objects appearing in the tree view explorer.
   * 
   * @param node
   *          EObject node
   * 
   * @return an adapter service that provides icon, label, context menu and command actions to be used by the EMFExplorer, or null if the
   *         node has no resource
   */
  public IEMFExplorerAdapters getExplorerAdapterService(EObject node)
  {
    // Assumes the resource maps to a workspace file; a null IFile would throw here.
    return node.eResource() == null?null:getExplorerAdapterService(EMFUtilities.getIFile(node.eResource()).getFileExtension());
  }

  /**
   * Returns an adapter service that enables the getting and setting of icons, labels, context menus, command actions and property editing for
   * objects appearing in the tree view explorer.
   * 
   * @param file
   *          IFile node
   * 
   * @return an adapter service that provides icon, label, context menu and command actions to be used by the EMFExplorer
   */
  public IEMFExplorerAdapters getExplorerAdapterService(IFile file)
  {
    return getExplorerAdapterService(file.getFileExtension());
  }

  /**
   * Returns an adapter service that enables the getting and setting of icons, labels, context menus, command actions and property editing for
   * objects appearing in the tree view explorer.
   * 
   * @param r
   *          resource
   * 
   * @return an adapter service that provides icon, label, context menu and command actions to be used by the EMFExplorer
   */
  public IEMFExplorerAdapters getExplorerAdapterService(Resource r)
  {
    // Unlike the EObject overload, a resource with no workspace file is not guarded against.
    return adapters.initialize(EMFUtilities.getIFile(r).getFileExtension());
  }

  /**
   * <p>
   * Should be called with <code>true</code> before performing any diagram operation that modifies the diagram when no transaction is already
   * active.</p>
   * <p>
   * Should be called with <code>false</code> just after having performed this diagram operation.</p>
   * 
   * @param isPerforming
   *          <code>true</code> if diagram operation is performing, <code>false</code> otherwise
   */
  public void setDiagramOperationPerforming(boolean isPerforming)
  {
    // Only adapters that listen for diagram operations are notified; any others are skipped.
    List ads = adapters.getEMFAdapters();
    if(ads != null)
	{
      for(Iterator it = ads.iterator(); it.hasNext();)
      {
        Object adapter = it.next();
        // Every call must be paired: true before the operation, false after it, or adapters stay
        // in performing mode.
        if(adapter instanceof IDiagramOperationListener)
		{
			((IDiagramOperationListener) adapter).setDiagramOperationPerforming(isPerforming);
		}
      }
    }
  }

  /**
   * allows to enable/disable node update on providers
   * @param enable whether node update is enabled
   * @param commonViewer The common viewer for which to update.
   */
  public void setEnableNodeUpdate(boolean enable, CommonViewer commonViewer)
  {
    adapters.setEnableNodeUpdate(enable, commonViewer);
  }
}
