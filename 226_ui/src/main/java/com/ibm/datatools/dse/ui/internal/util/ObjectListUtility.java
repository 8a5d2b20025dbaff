package com.ibm.datatools.dse.ui.internal.util;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.dse.ui.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Utility class for the Object List.  This is the short hand class for various utilities
 * @see CreateUtilities for static methods that prompt for database objects
 */
public class ObjectListUtility {

    /**
     * Resolved once when the class loads, so the core plugin must already be running when this
     * class is first used.
     */
    public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

    public ObjectListUtility() { super(); }

    /**
     * Gets the first selected object from the given selection or null if the
     * selection does not contain a structured selection.
     */
    public static Object getFirstSelectedObject(ISelection selection) {
    	if (selection instanceof IStructuredSelection) {
    		return ((IStructuredSelection)selection).getFirstElement();
    	}
		return null;
	}

	/**
	 * Unlike getFirstSelectedObject, this returns null when the selection holds zero elements or
	 * more than one.
	 */
	public static Object getSingleSelectedObject(ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
    		return null;
    	}
		IStructuredSelection ssel = (IStructuredSelection)selection;
		return (ssel.size()==1) ? ssel.getFirstElement() : null;
	}
	
    /**
     * Gets the ancestor of the given object that is of the database type, or null if there isn't one.
     */
    public static Database getDatabaseAncestor(Object obj) {
		return getAncestorByType(obj, Database.class);
	}
    
    /**
     * Gets the ancestor of the given object that is of the given type, or null if there isn't one.
     */
    @SuppressWarnings("unchecked")
	public static <T> T getAncestorByType(Object obj, Class<T> clazz) {
    	// Climbs one level per pass and returns the object itself if it already matches. Flat
    	// folders jump to their first non-folder parent, virtual nodes to their parent, and EMF
    	// objects to their container. Anything else ends the walk with null.
    	while (obj != null) {
    		if (clazz.isInstance(obj)) {
				return (T)obj;
			} else if (obj instanceof FlatFolder) {
    			obj = ((FlatFolder)obj).getNonFolderParent();
    		} else if (obj instanceof IVirtualNode) {
    			obj = ((IVirtualNode)obj).getParent();
    		} else if (obj instanceof EObject) {
    			obj = containmentService.getContainer((EObject)obj);
    		} else {
    			obj = null;
    		}
    	}
    	return null;
    }
    
    
    /**
     * Gets the Database Definition given an object
     */
    public static DatabaseDefinition getDatabaseDefinition(Object obj) {
        Database db = getAncestorByType(obj, Database.class);
    	
    	if (db == null) {
			return null;
		}
    	
    	DatabaseDefinitionRegistry registry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
    	return registry.getDefinition(db);
    }
	
	public static void runTaskInUIThread(Runnable task) {
    	Display display = PlatformUI.getWorkbench().getDisplay();
    	// Once the workbench display is gone the task is dropped without running.
    	if (display == null || display.isDisposed()) {
    		return;
    	} else if (display.getThread() == Thread.currentThread()) {
    		task.run();
    	} else {
    		display.asyncExec(task);
    	}
    }

	public static ObjectListEditor getActiveObjectListEditor() {
		try {
			// Any failure gives null instead of an exception. That covers a missing window or page
			// and an active editor that is not an ObjectListEditor.
			return (ObjectListEditor) getActiveWorkbenchPage().getActiveEditor();
		} catch (Exception e) {
			return null;
		}
	}
	
	public static IWorkbenchPage getActiveWorkbenchPage() {
		try {
			return getActiveWorkbenchWindow().getActivePage();
		} catch (Exception e) {
			return null;
		}
	}
	
	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		try {
			return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		} catch (Exception e) {
			return null;
		}
	}
	
	public static ISelectionService getWorkbenchSelectionService() {
		try {
			return getActiveWorkbenchWindow().getSelectionService();
		} catch (Exception e) {
			return null;
		}
	}
	
	public static ISelectionProvider getWorkbenchSelectionProvider() {
		try {
			// A null anywhere along this chain, such as no active part, is caught and gives null.
			return getActiveWorkbenchPage().getActivePart().getSite().getSelectionProvider();
		} catch (Exception e) {
			return null;
		}
	}

	public static IStructuredSelection getWorkbenchSelection() {
		return getSelection(getWorkbenchSelectionProvider());
	}

	public static IStructuredSelection getAdminExplorerSelection() {
		return getSelection(getAdminExplorerSelectionProvider());
	}
	
	private static IStructuredSelection getSelection(ISelectionProvider selprovider) {
		// A null provider gives null; otherwise the provider must hand out structured selections
		// or this cast fails.
		return (IStructuredSelection) (selprovider != null ? selprovider.getSelection() : null);
	}
	
	public static AdministrationExplorerView getAdminExplorerView() {
		return Activator.getAdminExplorerView();
	}
	
	/**
	 * Makes a Selection Changed Event where the selection is the database of the
	 * current workbench selection and the source is the active part's selection provider
	 */
	public static SelectionChangedEvent makeDBSelectionChangedEvent() {
		ISelectionProvider selprovider = getWorkbenchSelectionProvider();
		IStructuredSelection sel = getWorkbenchSelection();
		// Without an active part with a selection provider, sel is null and this gives null.
		if (sel == null) {
			return null;
		}
		Object selobj = sel.getFirstElement();
		// A selection that is not a database is replaced by the database it adapts to, or by an
		// empty selection. The event source stays the active part's provider.
		if(!(selobj instanceof Database)){
			DBAdapterFactory factory = new DBAdapterFactory();
			Object db = factory.getAdapter(selobj, Database.class);
			if (db != null) {
				sel = new StructuredSelection(db);
			} else {
				sel = StructuredSelection.EMPTY;
			}
		}
		SelectionChangedEvent selevent = new SelectionChangedEvent(selprovider, sel);
		return selevent;
	}

	public static SelectionChangedEvent makeAdminExplorerSelectionChangedEvent() {
		return makeSelectionChangedEventForProvider(getAdminExplorerSelectionProvider());
	}
	
	private static SelectionChangedEvent makeSelectionChangedEventForProvider(ISelectionProvider selprovider) {
		// Gives null when no provider is available, so callers must check before firing.
		return (selprovider != null) ? new SelectionChangedEvent(selprovider, selprovider.getSelection()) : null;
	}
	
	/**
	 * Makes a Selection Changed Event where the selection is the workbench selection provider
	 */
	public static SelectionChangedEvent makeSelectionChangedEvent() {
		return makeSelectionChangedEventForProvider(getWorkbenchSelectionProvider());
	}
	
	public static CommonViewer getAdminExplorerViewer() {
		// Gives null when Activator reports no Administration Explorer view.
		return (getAdminExplorerView() != null) ? getAdminExplorerView().getCommonViewer() : null;
	}
	
	public static ISelectionProvider getAdminExplorerSelectionProvider() {
		try {
			// When the view is missing, the chain fails, the exception is caught, and this gives
			// null.
			return getAdminExplorerView().getSite().getSelectionProvider();
		} catch (Exception e) {
			return null;
		}
	}


	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	
}
