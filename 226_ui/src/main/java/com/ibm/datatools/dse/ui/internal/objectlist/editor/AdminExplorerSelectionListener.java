package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditorInput;
import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.adm.explorer.ui.workingsets.DBAdapterFactory;
import com.ibm.datatools.adm.explorer.ui.workingsets.WorkingSetVirtualFolder;
import org.eclipse.datatools.enablement.ibm.catalog.util.CatalogObjectEvent;
import com.ibm.datatools.core.refresh.ICatalogObjectEventListener;
import com.ibm.datatools.core.refresh.RefreshEventManager;
import com.ibm.datatools.uom.ui.IAdminFilterDialogService;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.AllDatabasesFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ConnectionWorkingSetFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.DummyDatabaseFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.ObjectListPropertiesManagerStatistics;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The purpose of this class is to decouple the Object list function from the
 * Data Source Explorer function and TO ensure they are loosly coupled.
 * 
 * It listens for selection events in the DSE and then opens the OLE (or
 * refreshesdisplay) accordingly
 * 
 * 
 */
public class AdminExplorerSelectionListener implements ISelectionListener {

	/*
	 * Map of seen databases.
	 */
	private static final Map<Database, ObjectListEditor>	editorMap			= new HashMap<Database, ObjectListEditor>();
	/*
	 * weak reference to previously seen selected object
	 */
	private WeakReference<Object>							selobjRef			= null;
	/*
	 * holds the part we focus on so we return focus to the DSE if this
	 * implementation should change focus
	 */
	private static IWorkbenchPart							focusPart			= null;

	/*
	 * Constructor of class. Registers us as a selection listener on the
	 * explorers and as a listener to catalog object refresh events
	 */
	public AdminExplorerSelectionListener() {
		// The listener is registered for two view ids, but selectionChanged acts only on parts
		// that are an AdministrationExplorerView.
		ISelectionService selectionService = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getSelectionService();
		selectionService.addSelectionListener(
			"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator",
			this);
		selectionService.addSelectionListener(
			"com.ibm.datatools.admin.explorer", this);

		// also listen to the refresh event manager
		RefreshEventManager.getInstance().addCatalogObjectEventListener(null,
			new ICatalogObjectEventListener() {
				public void notifyChanged(CatalogObjectEvent event) {

					// Only element refreshes are handled; every other event type is ignored.
					if (event.type == CatalogObjectEvent.EVENT_TYPE.ELEMENT_REFRESH) {
						respondToRefresh(event.element);

					}
				}
			});
	}

	/*
	 * Listens to refresh events and handles them accordingly. In our case
	 * listens to the ElementRefresh event
	 */
	private void respondToRefresh(final ICatalogObject refreshedElement) {
		// get the ole
		final ObjectListEditor ole = getObjectListContainingObject(refreshedElement);
		if (ole == null) {
			// don't care
			return;
		}
		// The editor lookup runs on the notifying thread. The tree refresh and editor redraw are
		// deferred to the UI thread because they touch SWT widgets.
		ObjectListUtility.runTaskInUIThread(new Runnable() {
			public void run() {
				processRefresh(ole, refreshedElement);
			}

		});
	}

	private void processRefresh(ObjectListEditor ole,
			final ICatalogObject refreshedElement) {
		// A refreshed Database also refreshes its connection profile node in the explorer tree,
		// before the editor contents are refreshed.
		if (refreshedElement instanceof Database) {
			ConnectionInfo connInfo = ole.model.context.getConnectionInfo();
			// first refresh the DSE tree
			// get the DSE tree view
			CommonViewer viewer = ObjectListUtility.getAdminExplorerViewer();

			if (connInfo != null && viewer != null) {
				// get the connectioninfo from the ole, check the connection
				// profile, refresh it in the DSE
				viewer.refresh(connInfo.getConnectionProfile(), true);

			}
		}
		// now actually refresh the contents of the OLE
		if (selobjRef != null && selobjRef.get() != null) {
			// The editor is redrawn only while the last selected object is still reachable through
			// the weak reference. Otherwise the event is just counted.
			refreshcount++;
			ole.getNavigationCareTaker().resetAllEntryContents();
			ole.refreshDisplay();
		} else {
			ignorecount++;
		}

	}

	/*
	 * Returns the object list editor based on the (general)
	 * ICatalogObject.Notice that it will return an editor for the object's root
	 * as well.
	 */
	private ObjectListEditor getObjectListContainingObject(ICatalogObject obj) {

		if (obj == null) {
			return null;
		}
		// get parent container
		Database db = (Database) ObjectListUtility.getAncestorByType(obj,
			Database.class);
		// An object with no Database ancestor may be a container, so matching falls back to the
		// editors' flat folders.
		if (db == null) {
			// this may be a container?
			return getObjectListForContainer(obj);
		}
		IEditorPart editorPart = editorMap.get(db);
		// Returns null when no editor is open for this database.
		return editorPart instanceof ObjectListEditor ? (ObjectListEditor) editorPart
			: null;
	}

	int	refreshcount = 0;
	int	ignorecount	= 1;

	/*
	 * Retries hte object list by comparing the container with the 'container'
	 * in the model, it is a FlatFolder, the logial parent that will be passed
	 * in, and see if the parent (schema usually) of the flat folder is the same
	 * as the one passed
	 */
	private ObjectListEditor getObjectListForContainer(ICatalogObject container) {
		// walk all the open editors and check one that represents this
		// container
		ObjectListEditor[] editors = editorMap.values().toArray(
			new ObjectListEditor[0]);
		// Iterates over a snapshot of the map values. The first editor whose flat folder has this
		// object as its non-folder parent wins; editors on other containers are skipped.
		for (ObjectListEditor editor : editors) {
			Object oleContainer = editor.model.context.container;
			if (oleContainer instanceof FlatFolder) {
				if (container.equals(((FlatFolder) oleContainer)
					.getNonFolderParent())) {
					return editor;
				}
			}
		}
		return null;
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {

		if (selection.isEmpty()) {
			return;
		}
		// check if source part is a DSE widget or view
		if (!(part instanceof AdministrationExplorerView)) {
			return;
		}
		// hold on to the part so we can reset focus to it, even if this
		// implementation
		// sends the focus elsewhere
		IWorkbenchPage wbpage = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage();
		// Cleared before the try so that the finally block restores focus only when this call
		// opened or activated an editor.
		focusPart = null;
		try {
			Object selobj = null;
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection ssel = (IStructuredSelection) selection;
				// Multi-selections never drive the editor.
				if (ssel.size() != 1) {
					return;
				}
				selobj = ssel.getFirstElement();
			}
			// take the first element
			if (selobj == null) {
				return;
			}
			// find the db ancestor
			Database db = (Database) ObjectListUtility.getAncestorByType(
				selobj, Database.class);
			// The database has no open editor, for example because it was closed. The previous
			// selection is forgotten so that reselecting the same object reopens it.
			if (db != null && editorMap.get(db) == null) {
				selobjRef = null;
			}
			// Reselecting the object already shown does nothing.
			if (selobjRef != null) {
				Object obj = selobjRef.get();
				if (obj != null) {
					if (obj.equals(selobj)) {
						// don't care
						return;
					}
				}
			}
			// we need to convert into one of our supported
			// objects
			// if this is a connection, open a DummyDBFolder off it
			ConnectionInfo connInfo = null;

			// A connection profile is replaced by a DummyDatabaseFolder for its database. It is
			// shown only if it adapts to a Database and has a ConnectionInfo managed connection.
			if (selobj instanceof IConnectionProfile) {
				IConnectionProfile connProfile = (IConnectionProfile) selobj;

				db = (Database) new DBAdapterFactory().getAdapter(selobj,
					Database.class);
				if (db == null) {
					return;
				}
				// check if it is connected (or else don't bother)
				IManagedConnection managedConn = connProfile
					.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				if (managedConn == null) {
					return;
				}
				ObjectListContext context = ObjectListContext
					.contextForContainer(db);
				connInfo = context.getConnectionInfo();

				selobj = new DummyDatabaseFolder(db);
				selobjRef = new WeakReference<Object>(selobj);
				selection = new StructuredSelection((Object) selobj);
			}
			/*
			 * Note that debug output to report stats is enabled by the DEBUG tag
			 * Here we print out statistics.
			 */
			if (ObjectListPropertiesManagerStatistics.DEBUG_REPORT_STATS) {
				// dump the current memory
				System.gc();
				Runtime rt = Runtime.getRuntime();
				long hsize = rt.totalMemory();
				long hfree = rt.freeMemory();
				System.out.println(String.format(
					"Memory: total=%d, free=%d, used=%d", new Long(hsize),
					new Long(hfree), new Long(hsize - hfree)));
				ObjectListPropertiesManagerStatistics
					.reportStatistics();
				ObjectListPropertiesManagerStatistics
					.clearStatistics();
			}

			// Recomputed because selobj may have been replaced by a wrapper folder above.
			db = (Database) ObjectListUtility.getAncestorByType(selobj,
				Database.class);
			if (selobj instanceof FlatFolder) {
				// only folders without child folders are listed
				FlatFolder[] children = ((FlatFolder) selobj).getChildren();
				// Folders that still have child folders are navigation only; only leaf folders
				// open a list.
				if (children != null && children.length > 0) {
					return;
				}
				SQLObject sqlobj = (SQLObject) ObjectListUtility
					.getAncestorByType(selobj, SQLObject.class);
				if (sqlobj != null) {
					connInfo = getConnectionInfoFromSQLObject(sqlobj);
				}

			} else if (selobj instanceof ICategory) {
				String id = ((ICategory) selobj).getId();
				// The systems category is the only category shown; it is wrapped as the All
				// databases folder. Any other category is ignored.
				if (id
					.equals("com.ibm.datatools.adm.explorer.ui.systems")) {
					// create a dummy for the All databases folder
					ICategory category = (ICategory) selobj;
					selobj = new AllDatabasesFolder(category, category
						.getName());
					selection = new StructuredSelection((Object) selobj);

				} else {
					return;
				}
			} else if (selobj instanceof WorkingSetVirtualFolder) {
				WorkingSetVirtualFolder wset = (WorkingSetVirtualFolder) selobj;
				selobj = new ConnectionWorkingSetFolder(wset, wset.getName());
				selection = new StructuredSelection((Object) selobj);
			}
			// an object in a database (the database itself, a schema) lists on the database's connection, as its folders do
			if (connInfo == null && db != null) {
				connInfo = getConnectionInfoFromSQLObject(db);
			}

			// Held weakly so the remembered selection does not keep the object alive after the
			// explorer drops it.
			selobjRef = new WeakReference<Object>(selobj);
			ObjectListEditorInput editorInput = new ObjectListEditorInput(
				connInfo, selection);
			ObjectListEditor editor = null;
			/* Add a check for the filter dialog service */
			IAdminFilterDialogService adminFilterDialogService = getFilterDialogService();
			// The custom filter dialog, if any, is shown before the editor is opened.
			// Display.getCurrent() is non-null only on the UI thread.
			if (adminFilterDialogService != null) {
				if (selobj instanceof FlatFolder) {
					//It's a flat folder.  We want to see if we have defined a 
					//filter dialog for this type of flat folder.
					
					if (adminFilterDialogService.shouldOpenFilterWizardDialog((FlatFolder)selobj)) {
						adminFilterDialogService.openFilterWizardDialog((FlatFolder)selobj, 
								                                        Display.getCurrent().getActiveShell());
					}
				}
			}

			// The editor is opened or activated before the property set check. A container without
			// a property set therefore still brings up the editor but leaves its contents
			// unchanged.
			editor = activateOrOpenObjectList(db, editorInput);
			if (editor == null) {
				// no object list editor could be opened
				return;
			}

			ObjectListContext newContext = ObjectListContext
				.contextForContainer(selobj);
			PropertySet pset = newContext.getPropertySet();
			// no property set for this container
			if (pset == null) {
				return;
			}

			// invoke a function in the editor
			editor.sourceSelectionChanged(editor, selection);
			return;
		} finally {
			// activate the focus part
			if (focusPart != null) {
				// Hands focus back to the explorer after openEditor or activate has moved it to
				// the editor.
				wbpage.activate(focusPart);
			}
		}

	}

	/*
	 * This should be called only within an UI thread.
	 */
	public static ObjectListEditor activateOrOpenObjectList(Database db,
			ObjectListEditorInput input) {
		// since we now use explorer selections to trigger editors, open editor
		// or activate it if already open
		ObjectListEditor editor = null;
		IWorkbenchPage wbpage = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage();
		// One editor per Database. A null db is a valid HashMap key, so every selection with no
		// Database ancestor shares one editor.
		editor = editorMap.get(db);
		if (editor == null) {
			try {
				IEditorPart editorPart = wbpage.openEditor(input,
					"com.ibm.datatools.dse.ui.editors.ObjectList");
				if (editorPart instanceof ObjectListEditor) {
					editor = (ObjectListEditor) editorPart;
					// Recorded so that selectionChanged's finally block gives focus back to the
					// explorer.
					focusPart = ObjectListUtility.getAdminExplorerView();
					editorMap.put(db, editor);
				} else {
					editor = null;
				}
			} catch (PartInitException e) {
				// On failure the method returns null and nothing is added to the map.
				e.printStackTrace();
			}
		} else {
			// bring up the editor if it was not in the active window
			IEditorPart active_editor = wbpage.getActiveEditor();
			if (active_editor != editor) {
				wbpage.activate(editor);
				focusPart = ObjectListUtility.getAdminExplorerView();
			}

		}
		return editor;

	}

	/*
	 * Used by off-target editors to release themselves from open
	 */
	public static void editorClosed(ObjectListEditor editor) {
		// Must remove the same key used when the editor was stored in activateOrOpenObjectList;
		// otherwise the closed editor stays in the map and is activated again.
		editorMap.remove(editor.model.dbroot);
	}

	/*
	 * Returns the connection info of the given SQL object
	 */
	private ConnectionInfo getConnectionInfoFromSQLObject(SQLObject sqlobj) {
		return ConnectionUtil.getConnectionForEObject(sqlobj);
	}

	/*
	 * Method to be invoked by the OLE Refresh Button (or otherwise)
	 */
	public void resetOpenOLEContents() {

		// walk all open OLES and do a ole.clearEntries
		for (IEditorPart editorPart : editorMap.values()) {
			if (!(editorPart instanceof ObjectListEditor)) {
				continue;
			}
			ObjectListEditor ole = (ObjectListEditor) editorPart;

			// Navigation history is cleared first. The database root is then replayed as an
			// explorer selection, so the editor starts again from its database.
			ole.clearNavigationEntries();
			this.selobjRef = null;

			Database database = ole.model.dbroot;
			if (database != null) {
				ISelection sel = new StructuredSelection((Object) database);
				// The explorer view is passed as the part because selectionChanged ignores any
				// other part.
				this.selectionChanged(ObjectListUtility
					.getAdminExplorerView(), sel);
			}

		}
		// Cleared so the next explorer selection is not dropped as a repeat of the previous one.
		this.selobjRef = null;
	}

	public static IEditorPart getEditorPart(Database db) {
		if (editorMap != null) {
			return (IEditorPart) editorMap.get(db);
		}
		return null;
	}

	/** The object last selected for the property view's commands (edit, compare, deploy). */
	private static Object lastSelectedObject = null;

	public static Object getLastSelectedObject() {
		return lastSelectedObject;
	}

	public static void setLastSelectedObject(Object object) {
		lastSelectedObject = object;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Get the filter dialog service extension used to implement a custom filter 
	 * dialog to be used instead of an OLE when the object list is invoked for 
	 * a flat folder.
	 * 
	 * @return the first IAdminFilterDialogService that the filter dialog service
	 *            extension point defines and that can be instantiated.  Returns
	 *            null if no filter dialog service extension is found, or if no
	 *            IAdminFilterDialogService can be instantiated.
	 */
	private IAdminFilterDialogService getFilterDialogService() {
		
		//First check if we have a filter dialog extension point defined...
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint;

		// The extension registry is queried again on every selection.
		extensionPoint = extensionRegistry.getExtensionPoint("com.ibm.datatools.uom.ui", //$NON-NLS-1$
				                                             "filterDialog"); //$NON-NLS-1$

		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();

			for (int i = 0; extensions != null && i < extensions.length; i++) {
				IConfigurationElement[] ces = extensions[i].getConfigurationElements();
				for (int j = 0; j < ces.length; j++) {
					IConfigurationElement ce = ces[j];
					// Only FilterDialog elements count. The first one that instantiates is
					// returned.
					if (ce.getName().equals("FilterDialog")) //$NON-NLS-1$
					{
						try {
							/**
							 * Found the filter dialog service extension.  
							 * 
							 * Instantiate the IAdminFilterDialogService object.
							 */
							return (IAdminFilterDialogService) ce.createExecutableExtension("FilterDialogClass");
						} 
						catch (CoreException e) {
							e.printStackTrace();
							// An element that fails to instantiate is skipped in favour of later
							// ones.
							continue; 
						}
					}
				}
			}
		}
		
		return null;
	}
}
