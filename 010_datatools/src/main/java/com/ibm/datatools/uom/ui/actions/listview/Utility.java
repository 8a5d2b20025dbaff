/*
 * Static helpers that link the workbench UI to change plans. They find the current selection in
 * the active part, the administration explorer or the Data Source Explorer, locate the Object List
 * editor for a database, and fetch or create the active change plan for a connection. Editing goes
 * through initializeEditObject, which returns the plan's after object for a catalog object and
 * starts change recording on it. Deployment goes through showPreviewAndRunDialog, which restores
 * DDL options kept in the instance preference node, generates DDL under a progress dialog and
 * opens the review-and-deploy wizard. Other helpers show the property sheet with undo tied to the
 * shared command manager and read selections by type or adapter.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.DB2ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.widgets.deploy.DDLOptions;
import com.ibm.datatools.uom.widgets.deploy.LoadDDLProgress;
import com.ibm.datatools.uom.widgets.deploy.MigrateReviewAndDeployDDLWizard;
import com.ibm.datatools.uom.widgets.deploy.ReviewAndDeployDDLDialog;
import com.ibm.datatools.uom.widgets.deploy.ReviewAndDeployDDLWizard;
import com.ibm.db.models.db2.DB2Column;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.operations.UndoRedoActionGroup;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ITabDescriptor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * All members are static; apart from the constants, the only shared state is the adapter factory,
 * and no instance is needed.
 */
public class Utility {

    /**
	 * The id of the property view.
	 * 
	 */
	public static final String PROPERTY_VIEW_ID = "org.eclipse.ui.views.PropertySheet"; //$NON-NLS-1$
	/**
	 * Button labels for closeSingleChangePlan; their order in that dialog's array fixes the result
	 * codes 0, 1 and 2 that its switch reads.
	 */
	private static final String CANCEL = IAManager.Utility_Cancel;
	private static final String DISCARD = IAManager.Utility_Discard;
	private static final String OK = IAManager.Utility_Ok;
	/**
	 * Message and title of the apply-or-discard question asked by closeSingleChangePlan.
	 */
	private static final String APPLY_THE_CURRENT_CHANGE_PLAN = IAManager.Utility_DropHint;
	private static final String CONFIRM_CHANGE_PLAN = IAManager.Utility_DropTitle;
	/**
	 * View id passed to findView wherever the Data Source Explorer is looked up.
	 */
	private static final String DATA_SOURCE_EXPLORER_NAVIGATOR = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";
	private static final int ReviewAndDeployDDLDialog_width = 800;
	private static final int ReviewAndDeployDDLDialog_height = 600;

	/**
	 * Used only by makeDBSelectionChangedEvent, to map a selected element that is not a database
	 * to its database.
	 */
	private static final DBAdapterFactory dbadapter = new DBAdapterFactory();
	
	/**
	 * Preference keys under the instance node com.ibm.datatools.uom.ui;
	 * setPersistDDLGenerateOption writes them and restorePersistDDLGenerateOptions reads them.
	 */
	public static final String DDL_OPTIONS_REORG_ID = "DDL_OPTIONS_REORG";
	public static final String DDL_OPTIONS_RUNSTATS_ID = "DDL_OPTIONS_RUNSTATS";
	public static final String DDL_OPTIONS_FLUSH_CACHE_ID = "DDL_OPTIONS_FLUSH_CACHE";
	public static final String DDL_OPTIONS_REBIND_ID = "DDL_OPTIONS_REBIND";
	
	/**
	 * Tri-state preference values: a written key holds CHECKED or UNCHECKED, and UNSET is the
	 * default read back for a key never written, which leaves the plan's own option value in
	 * place.
	 */
	public static final String CHECKED = "1";
	public static final String UNCHECKED = "0";
	public static final String UNSET = "-1";

	/**
	 * Selection of whatever part is active in the active window; returns null only when the window
	 * has no active page.
	 */
	public static ISelection getSelection() {
		IWorkbenchPage page = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		if (page == null)
			return null;
		ISelectionProvider selprovider = page.getActivePart().getSite()
				.getSelectionProvider();
		return selprovider.getSelection();
	}

	/**
	 * Structured selection of the administration explorer, or null when its view or selection
	 * provider cannot be reached.
	 */
	public static IStructuredSelection getAdminExplorerSelection() {
	    return getSelection(getAdminExplorerSelectionProvider());
	}

	private static IStructuredSelection getSelection(
	        ISelectionProvider selprovider) {
	    // The cast assumes the provider yields a structured selection; a null provider gives null
	    // instead of a call.
	    return (selprovider != null) ? (IStructuredSelection) selprovider
	            .getSelection() : null;
	}

	public static ISelectionProvider getAdminExplorerSelectionProvider() {
	    // Any exception here, including a closed view that gives null, is logged and turned into a
	    // null provider, so callers must check for null.
	    try {
	        return getAdminExplorerView().getSite()
	                .getSelectionProvider();
	    } catch (Exception e) {
	        com.ibm.datatools.adm.explorer.ui.Activator.log(e);
	        return null;
	    }
	}

	/**
	 * Builds an event from the active part's provider and its current selection, so listeners can
	 * be driven as if the selection had just changed; null when there is no page or no provider.
	 */
	public static SelectionChangedEvent makeSelectionChangedEvent() {
		IWorkbenchPage page = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		if (page == null)
			return null;
		ISelectionProvider selprovider = page.getActivePart().getSite()
				.getSelectionProvider();
		if (selprovider == null)
			return null;
		return new SelectionChangedEvent(selprovider, selprovider
				.getSelection());
	}

	/**
	 * The same event for the administration explorer; there are no null checks here, so the view
	 * must be open when this is called.
	 */
	public static SelectionChangedEvent makeAdminExplorerSelectionChangedEvent() {
	    ISelectionProvider selprovider = getAdminExplorerView().getSite()
                .getSelectionProvider();
        return new SelectionChangedEvent(selprovider, selprovider
                .getSelection());
	}

	/**
	 * Event whose selection is narrowed to a database; only the first selected element decides
	 * what the event carries.
	 */
	public static SelectionChangedEvent makeDBSelectionChangedEvent() {
		IWorkbenchPage page = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite()
				.getSelectionProvider();
		StructuredSelection sel = (StructuredSelection) selprovider
				.getSelection();
		Object selobj = sel.getFirstElement();
		// A Database as first element keeps the whole original selection; anything else is
		// replaced by its adapted database, or by the empty selection when the factory finds none.
		if (!(selobj instanceof Database)) {
			sel = StructuredSelection.EMPTY;
			Object db = dbadapter.getAdapter(selobj, Database.class);
			if (db != null) {
				sel = new StructuredSelection(db);
			}
		}
		return new SelectionChangedEvent(selprovider, sel);
	}

	/**
	 * Looks the view up twice and returns its viewer; null while the explorer is not open.
	 */
	public static CommonViewer getAdminExplorerViewer() {
	    if (getAdminExplorerView() != null) {
            return getAdminExplorerView().getCommonViewer();
        }
	    return null;
	}
	
	public static AdministrationExplorerView getAdminExplorerView() {
        return com.ibm.datatools.adm.explorer.ui.Activator.getAdminExplorerView();
	}

	/**
	 * Only the active editor is checked; it is returned when it is an Object List editor,
	 * otherwise null.
	 */
	public static ObjectListEditor getActiveObjectListEditor() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page == null)
			return null;
		IEditorPart editor = page.getActiveEditor();
		return (editor instanceof ObjectListEditor) ? (ObjectListEditor) editor
				: null;
	}
	
	/**
	 * Searches every editor reference of the active page, not only the active editor, and returns
	 * the first Object List editor whose root database matches sqlObj through isSameDBs; null when
	 * none matches or there is no page.
	 */
	public static ObjectListEditor getActiveObjectListEditorBySqlObject(SQLObject sqlObj) {
		IWorkbenchPage page = ObjectListUtility.getActiveWorkbenchPage();
		if (page == null) {
			return null;
		}
		IEditorReference[] editorReferences = page.getEditorReferences();
		for (IEditorReference ref : editorReferences) {
			// getEditor(false) returns only editors that have already been created, so editors not
			// yet restored are skipped instead of being instantiated by this search.
			IEditorPart editor = ref.getEditor(false);
			if (editor instanceof ObjectListEditor) {
				ObjectListEditor ole = (ObjectListEditor)editor;
				if (isSameDBs(ole.model.dbroot, sqlObj)) {
					return ole;
				}
			}
		}
		
		return null;
	}

	/**
	 * Decides whether an open Object List editor belongs to the same database as the given object.
	 * Columns and primary keys skip the change plan check and are matched by the identifier of
	 * sourceDB. Any other object that is the after object of an active change plan matches only when
	 * that plan's source database is the very same instance as sourceDB. Otherwise the identifier
	 * of sourceDB is compared with the object's. A null on either side never matches.
	 */
	private static boolean isSameDBs(Database sourceDB, SQLObject destObj) {
		if (sourceDB != null && destObj != null) {
			String identifier;
			if (destObj instanceof DB2Column || destObj instanceof PrimaryKey) {
				identifier = ObjectConverterServices.getRootDatabaseIdentifier(sourceDB);
			} else {
				ChangePlan changePlan = ChangePlanService.getActiveChangePlanByAfterObject(destObj);
				// if after object is in change plan, sourceDB check
				if (changePlan != null) {
					if (changePlan.getSourceDatabase() == sourceDB) {
						return true;
					}
					return false;
				}
				identifier = ObjectConverterServices.getRootDatabaseIdentifier(sourceDB);	
			}
			
			if (identifier != null) {
				// Root identifiers are compared by equals, so two different Database instances
				// with the same identifier still match on this path.
				if (identifier.equals(ObjectConverterServices.getRootDatabaseIdentifier(destObj))) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Change plan of the database behind the active Object List editor; with createDefault a plan
	 * is created when none is active, as the private overload shows.
	 */
	public static ChangePlan getActiveChangePlan(boolean createDefault) {
		ObjectListEditor ole = getActiveObjectListEditor();
		// the list of connections (Connections) is of no database: it has no change plan
		if (ole == null || ole.getConnectionProfile() == null) {
			return null;
		}
		return getActiveChangePlan(createDefault, ole.getConnectionProfile());
	}

	public static ChangePlan getActiveChangePlanFromDSE(boolean createDefault,
			ConnectionInfo... params) {
		// A single non-null ConnectionInfo argument wins; otherwise the connection comes from the
		// first element selected in the Data Source Explorer.
		ConnectionInfo conInfo = params != null && params.length == 1
				&& params[0] != null ? params[0] : getConnectionInfoFromDSE();
		if (conInfo == null) {
			return null;
		}
		// Mapped to the source database's connection before the lookup, so the plan is keyed by
		// the source profile's instance id.
		conInfo = ChangePlanUtility.getSourceDBConnectionInfo(conInfo);
		return getActiveChangePlan(createDefault, conInfo);
	}

	/**
	 * Resolves the plan for one connection profile. Without a source database the result is null
	 * before any dialog opens. A service failure shows an error dialog and returns null. With
	 * createDefault, a missing plan is created under the name Default Change Plan, an empty one is
	 * returned for use, and a non-empty one is returned as is only when
	 * areMultipleChangesSupported accepts the vendor.
	 */
	private static ChangePlan getActiveChangePlan(boolean createDefault,
			ConnectionInfo conInfo) {
		String instanceID = conInfo.getConnectionProfile().getInstanceID();
		Database sourceDB = ChangePlanUtility.getSourceDB(conInfo);
		if (sourceDB == null) {
			return null;
		}
		ChangePlan changePlan = null;
		if (createDefault) {
		    // The first-use notice comes before the service call, and only when a plan may be
		    // created; showChangePlanDialog itself decides whether it applies.
		    showChangePlanDialog(instanceID);
		}
		try {
			changePlan = ChangePlanService.getActiveChangePlan(instanceID, createDefault);
		} catch (ChangePlanException e) {
            MessageDialog.openError(ObjectListUtility.getActiveWorkbenchWindow().getShell(),
					IAManager.ObjectAdministrationEditor_ErrorInConnection,
					e.getLocalizedMessage());
			return null;
		}
        try {
            // For a vendor without multiple-change support, an already active plan holding a change
            // must be applied or discarded first (an empty one, as New Change Plan makes it, takes
            // the change). The caller gets null in that case, even when the user applies or
            // discards the plan, so it cannot add a change to it.
            if (changePlan != null && !changePlan.isEmpty() && createDefault
                    && !areMultipleChangesSupported(sourceDB)) {
                closeSingleChangePlan(conInfo, changePlan);
                return null;
            } else if (changePlan == null && createDefault) {
                changePlan = ChangePlanService.createChangePlan("Default Change Plan", sourceDB, instanceID);
            }
        } catch (ChangePlanException e) {
            // A creation failure is only logged, so a caller can get null even with createDefault
            // set.
            AdministratorUIPlugin.log(e);
        }
		return changePlan;
	}

	/**
	 * Walks virtual folder nodes up through their parents to the first SQL model object; any other
	 * node gives null. The result is that first SQLObject, not always a Database.
	 */
	public static SQLObject getDatabase(Object node) {
		if (node instanceof SQLObject) {
			return (SQLObject) node;
		}
		if (node instanceof IVirtualNode){
			return getDatabase(((IVirtualNode)node).getParent());
		}
		return null;
	}

	/**
	 * Only the one vendor string tested here allows several changes in one plan; any other vendor,
	 * including null, gives false.
	 */
	private static boolean areMultipleChangesSupported(Database db) {
		return "DB2 UDB".equals(db.getVendor()); //$NON-NLS-1$
	}

	/**
	 * Apply (0) opens the preview dialog and deletes the plan only when that dialog returns 0;
	 * Discard (1) deletes at once; Cancel (2, the default button) and any other result, such as
	 * closing the window, leave the plan unchanged.
	 */
	private static void closeSingleChangePlan(ConnectionInfo conInfo, ChangePlan changePlan) {
		MessageDialog dialog = new MessageDialog(ObjectListUtility.getActiveWorkbenchWindow().getShell(),
				CONFIRM_CHANGE_PLAN, null, APPLY_THE_CURRENT_CHANGE_PLAN,
				MessageDialog.QUESTION, new String[] {OK, DISCARD, CANCEL }, 2);
		int result = dialog.open();
		switch (result) {
		case 0:
			if (showPreviewAndRunDialog(conInfo, changePlan, false, false) == 0) {
				deleteChangePlan(changePlan);
			}
			break;
		case 1:
			deleteChangePlan(changePlan);
			break;
		default:
			break;
		}
	}

	/**
	 * With no Object List editor open, the plan is deleted through the service and the source
	 * database, when it is a catalog object, is refreshed from the catalog; with an editor open,
	 * that editor closes its active plan itself.
	 */
	private static void deleteChangePlan(ChangePlan changePlan) {
		ObjectListEditor ole = getActiveObjectListEditor();
		if (ole == null) {
			Database database = changePlan.getSourceDatabase();
			ChangePlanService.deleteChangePlan(changePlan.getSourceDatabaseIdentifier(),
					changePlan.getPlanId());
			if (database != null && database instanceof ICatalogObject) {
				((ICatalogObject) database).refresh();
			}
		} else {
			ole.closeActiveChangePlan();
		}
	}

	/**
	 * Nulls among the arguments are dropped, so calling with no arguments or only nulls gives an
	 * empty selection.
	 */
	public static IStructuredSelection createStructuredSelection(
			Object... params) {
		List<Object> lst = new ArrayList<Object>();
		if (params != null) {
			for (Object obj : params) {
				if (obj != null) {
					lst.add(obj);
				}
			}
		}
		return new StructuredSelection(lst);
	}

	/**
	 * Builds a platform: URL into the icons folder of the connectivity core UI bundle, with
	 * urlPath as a path relative to it; a malformed URL is logged and yields null.
	 */
	public static ImageDescriptor getDescriptor(String urlPath) {
		try {
			return ImageDescriptor.createFromURL(new URL(
					"platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/"
							+ urlPath));
		} catch (MalformedURLException e) {
			AdministratorUIPlugin.log(e);
			return null;
		}
	}

	/**
	 * Schema-qualified name for tables and indexes, e.g. table T in schema S gives S.T; any other
	 * object type gives null.
	 */
	public static String getTwoPartName(SQLObject sqlobj) {
		String schemaName = null;
		if (sqlobj instanceof Table) {
			schemaName = ((Table) sqlobj).getSchema().getName();
		}
		if (sqlobj instanceof Index) {
			schemaName = ((Index) sqlobj).getSchema().getName();
		}
		if (schemaName != null) {
			return schemaName + "." + sqlobj.getName();
		} else {
			return null;
		}
	}

	/**
	 * Same as the overload below with privilege recording off.
	 */
	public static Object initializeEditObject(Object selectedObject,
			ChangePlan... params) {
		return initializeEditObject(selectedObject, false, params);
	}

	/**
	 * Returns the object the UI should edit. Objects that are not catalog objects come back
	 * unchanged; for a catalog object an existing user change gives its after object, otherwise
	 * the object is entered into the plan and change recording starts on the result.
	 */
	public static Object initializeEditObject(Object selectedObject,
			boolean isManageDBPrivilege, ChangePlan... params) {
		if (!(selectedObject instanceof ICatalogObject)) {
			return selectedObject;
		}
		// A single non-null plan argument is used; otherwise the active Object List editor's plan
		// is fetched, created if needed.
		ChangePlan changePlan = params != null && params.length == 1
				&& params[0] != null ? params[0] : getActiveChangePlan(true);
		UserChange userChange = changePlan
				.getUserChange((SQLObject) selectedObject);
		// Returning the existing after object keeps repeated edits of one object inside one user
		// change.
		if (userChange != null) {
			return userChange.getAfterObject();
		}
		EObject alterObject = null;
		try {
			EObject sourceObject = ChangePlanUtility.getSourceObject((SQLObject) selectedObject, changePlan);
			// An object with no source counterpart in a LUWChangePlan is treated as new: it is
			// added to the plan and edited directly. In every other case the plan records an alter
			// of the source object and its after object is edited.
			if (sourceObject == null && changePlan instanceof LUWChangePlan)
			{
				((LUWChangePlan)changePlan).addNewObject((SQLObject) selectedObject);
				alterObject = (SQLObject) selectedObject;
			}
			else{
				alterObject = changePlan.alterObject((SQLObject) sourceObject)
						.getAfterObject();
			}

		} catch (ChangePlanException e) {
			// After the error dialog alterObject stays null, so the method returns null.
			MessageDialog.openError(Display.getCurrent().getActiveShell(), e.getMessage(), e.getLocalizedMessage());
		}
		
		return initializeDboPropertyConfiguration(alterObject, isManageDBPrivilege) ? alterObject : null;
	}

	/**
	 * Starts change recording on the object inside the shared command manager, so later property
	 * edits on it are recorded; privilege edits use the privilege recorder instead. Returns false
	 * only for a null object.
	 */
	public static boolean initializeDboPropertyConfiguration(final EObject selected, final boolean isManageDBPrivilege) {
		if (selected == null) return false;
		
		final EObject selectedObj = selected;
		if (selected.eResource() == null) {
			// walks up to the root container of a detached object
			EObject load = selected;
			while (load.eContainer() != null) {
				load = load.eContainer();
			}
		}
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
		{
			public void run() {
				if (isManageDBPrivilege) {
					ChangeUtilities.initializePrivilegeChangeRecorder(selectedObj);
				} else {
					ChangeUtilities.initializeChangeRecorder(selectedObj);
				}
			}
			});
		return true;
	}

	/**
	 * Connection of the plan's source database.
	 */
	public static ConnectionInfo getConnectionInfoFromDSE(ChangePlan changePlan) {
		return ConnectionUtil
				.getConnectionForEObject(changePlan.getSourceDatabase());
	}

	/**
	 * Connection for the first element selected in the Data Source Explorer, after getDatabase
	 * walks virtual nodes up to a model object; null when the view is closed or nothing is
	 * selected.
	 */
	public static ConnectionInfo getConnectionInfoFromDSE() {
		ViewPart provider = (ViewPart) PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().findView(
						DATA_SOURCE_EXPLORER_NAVIGATOR);
		if (provider == null) {
			return null;
		}
		IStructuredSelection selection = getSelection(provider.getSite()
				.getSelectionProvider());
		if (selection == null || selection.isEmpty()
				|| selection.getFirstElement() == null) {
			return null;
		}
		return ConnectionUtil.getConnectionForEObject(getDatabase(selection
				.getFirstElement()));
	}

	/** The Data Source Explorer's viewer (null while the view is not open). */
	public static CommonViewer getDataSourceExplorerViewer() {
		return getDSEViewer();
	}

	/** The Data Source Explorer view, or null while it is not open. */
	public static DataSourceExplorerView getDataSourceExplorerView() {
		return (DataSourceExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView(DATA_SOURCE_EXPLORER_NAVIGATOR);
	}

	/**
	 * Same lookup as getDataSourceExplorerView, returning the view's viewer or null.
	 */
	public static CommonViewer getDSEViewer() {
		DataSourceExplorerView dse = (DataSourceExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().findView(DATA_SOURCE_EXPLORER_NAVIGATOR);
		return dse != null ? dse.getCommonViewer() : null;
	}
	
	/**
	 * Returns the dialog result, where 0 means the wizard finished. It also returns 0 without
	 * opening the wizard when unreviewed change risks send the user to the plan details, or when
	 * no DDL was generated.
	 */
	public static int showPreviewAndRunDialog(ConnectionInfo conInfo,
			ChangePlan changePlan, boolean disableOptions, boolean showUndoDDL) {
		// Restored first so the plan carries the persisted options when its DDL is generated on
		// the next line.
		restorePersistDDLGenerateOptions(changePlan);
		List<String> ddl = getDDLByChangePlan(changePlan, showUndoDDL);
		
		// warning when data preservation is required
		if (changePlan instanceof GenericChangePlan && ((GenericChangePlan)changePlan).isDataPreservationRequired()){
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					com.ibm.datatools.uom.internal.i18n.IAManager.OLECPDialog_title, IAManager.GenericChangePlan_DP_Warning);
		}
        else if (changePlan instanceof LUWChangePlan && changePlan.isOpen()) {
            LUWChangePlan luwChangePlan = (LUWChangePlan) changePlan;
            if (luwChangePlan.getUnReviewedChangeRisks().size() > 0) {
                MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
                        com.ibm.datatools.uom.internal.i18n.IAManager.OLEChangeRisk_Title,
                        com.ibm.datatools.uom.internal.i18n.IAManager.OLEChangeRisk_Detail);
                ShowChangePlanDetailAction.showChangePlanDetail(changePlan.getSourceDatabase(), changePlan, true);
                return 0;
            }
        }
		if (ddl == null || ddl.size() == 0) {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					com.ibm.datatools.uom.internal.i18n.IAManager.OLECPDialog_title,
					com.ibm.datatools.uom.internal.i18n.IAManager.ReviewDDLPage_No_DDL_Case_Description);
			return 0;
		}
		else {
	        Wizard page = new ReviewAndDeployDDLWizard(conInfo, changePlan, disableOptions,
	                showUndoDDL, ddl);
	        ReviewAndDeployDDLDialog dialog = new ReviewAndDeployDDLDialog(Display.getCurrent()
	                .getActiveShell(), page);
	        dialog.create();
	        int rtn = dialog.open();
	        // On the OK result the SQL results view is brought up.
	        if (rtn == 0) {
	            showSQLResultView();
	        }
	        return rtn;
		}
	}
	
	/**
	 * Runs LoadDDLProgress in a progress dialog and returns the statements it reports. On failure
	 * or cancellation the error is logged and the returned list is the one first handed to
	 * LoadDDLProgress, since getGenerateDDL is never reached.
	 */
	public static List<String> getDDLByChangePlan(ChangePlan changePlan, boolean showUndoDDL)
	{
		List<String> generateDDL = new ArrayList<String>();
		try {
			ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display.getCurrent()
					.getActiveShell());
			try {
				LoadDDLProgress progress = new LoadDDLProgress(changePlan, generateDDL, showUndoDDL);
				// fork=true runs the work off the UI thread; cancelable=true lets the user stop
				// it, which surfaces as InterruptedException.
				pmd.run(true, true, progress);
				generateDDL = progress.getGenerateDDL();
			} catch (InterruptedException e) {
                Activator.log(e);
			}
		} catch (InvocationTargetException e) {
			Activator.log(e);
		}
		return generateDDL;
	}

	/**
	 * Like showPreviewAndRunDialog but with the migration wizard: options stay enabled, the DDL is
	 * not generated beforehand and no risk checks run.
	 */
	public static int showMigratePreivewAndRunDialog(ConnectionInfo conInfo,
			IConnectionProfile profile, ChangePlan changePlan,
			boolean showUndoDDL) {

		Wizard page = new MigrateReviewAndDeployDDLWizard(conInfo, changePlan, profile, false,
				showUndoDDL);
		ReviewAndDeployDDLDialog dialog = new ReviewAndDeployDDLDialog(Display
				.getCurrent().getActiveShell(), page);
		dialog.create();
		int rtn = dialog.open();
		if (rtn == 0) {
			showSQLResultView();
		}
		return rtn;
	}

	/**
	 * True only for a non-null connection whose database definition reports the product string
	 * also accepted by areMultipleChangesSupported.
	 */
	public static boolean isDB2LUWDatabase(ConnectionInfo conInfo)
	{
		boolean isDB2LUW = false;
		if (conInfo != null) {
			String dbType = conInfo.getDatabaseDefinition().getProduct();		
			return dbType.equals("DB2 UDB");			
		}
		return isDB2LUW;
	}
	
	/**
	 * Opens the SQL results view in the active page; a failure to create it is logged.
	 */
	public static void showSQLResultView() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.showView("org.eclipse.datatools.sqltools.result.resultView");
		} catch (PartInitException e) {
			com.ibm.datatools.adm.explorer.ui.Activator.log(e);
		}
	}

	/**
	 * Show the property sheet view.
	 */
	public static void showPropertyView() {
		// show the property sheet view
		IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PropertySheet pv = (PropertySheet) (wp.findView(PROPERTY_VIEW_ID));

		// The sheet is opened only when not already present, then brought to the front either way.
		if (pv == null) {
			try {
				pv = (PropertySheet) (wp.showView(PROPERTY_VIEW_ID));
			} catch (PartInitException e) {
				e.printStackTrace();
				return;
			}
		}

		if (pv != null) {
			wp.bringToTop(pv);
		}
	}

	/**
	 * Show the property sheet view.
	 * 
	 * @param eObject
	 * @param isCreateNewObject
	 */
	public static void showPropertyViewerForDSE(final Object eObject, final boolean isCreateNewObject) {
		
		if (eObject == null) {
			return;
		}
		// show the property sheet view
		IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PropertySheet pv = (PropertySheet) (wp.findView(PROPERTY_VIEW_ID));

		if (pv == null) {
			try {
				pv = (PropertySheet)(wp.showView(PROPERTY_VIEW_ID));
			} catch (PartInitException e) {
				e.printStackTrace();
				return;
			}
		}
		// The property sheet attributes a selection to a part; when the sheet itself is active,
		// the Object List view, then the Data Source Explorer, then the active editor are used as
		// the source part.
		Object activePart = wp.getActivePart();
		if (wp.getActivePart() == pv) {
			activePart = wp
			.findView("com.ibm.datatools.dse.ui.editors.ObjectList");
			
			if (activePart == null) {
				activePart = wp.findView(DATA_SOURCE_EXPLORER_NAVIGATOR);
			}
			if (activePart == null) {
				activePart = wp.getActiveEditor();
			}
		}

		if (eObject != null && eObject instanceof ICatalogObject) {
			ICatalogObject cObject = (ICatalogObject)eObject;
			String vendor = cObject.getCatalogDatabase().getVendor();
			
			// For vendors other than the one accepted by areMultipleChangesSupported, a
			// placeholder selection is pushed first so the real object that follows is always seen
			// as a new selection.
			if (!"DB2 UDB".equals(vendor)) {

				pv.selectionChanged((IWorkbenchPart) activePart,
						new StructuredSelection(new Object()));
			}
		}
	
		pv.selectionChanged((IWorkbenchPart) activePart,
				new StructuredSelection(eObject));

		try {
			
			// For a new object the first active tab is selected, so editing starts on the first
			// page.
			if (isCreateNewObject) {

				TabbedPropertySheetPage page = (TabbedPropertySheetPage) pv
						.getAdapter(TabbedPropertySheetPage.class);

				if (page != null) {
					ITabDescriptor[] tabDescriptors = page.getActiveTabs();
					if (tabDescriptors.length != 0
							&& tabDescriptors[0].getId() != null) {
						page.setSelectedTab(tabDescriptors[0].getId());
					}
				}
			}
			// showView activates the sheet after the selection has been set.
			pv = (PropertySheet) (wp.showView(PROPERTY_VIEW_ID));
		} catch (PartInitException e) {
			e.printStackTrace();
		}

		/* set up property sheet undo and redo actions */
		if (pv != null && wp.getActiveEditor() != null) {
			IActionBars bars = wp.getActiveEditor().getEditorSite()
					.getActionBars();
			bars.setGlobalActionHandler(ActionFactory.UNDO.getId(),
					GlobalActionManager.getInstance().createActionHandler(pv,
							GlobalActionId.UNDO));
			bars.setGlobalActionHandler(ActionFactory.REDO.getId(),
					GlobalActionManager.getInstance().createActionHandler(pv,
							GlobalActionId.REDO));

			IUndoContext undoContext = DataToolsPlugin.getDefault()
					.getCommandManager().getUndoContext();
			UndoRedoActionGroup undoRedoGroup = new UndoRedoActionGroup(pv
					.getViewSite(), undoContext, true);
			undoRedoGroup.fillActionBars(bars);
			bars.updateActionBars();
			bars.getMenuManager().update();
		}
	}
	

	/**
	 * Returns the first element of the type, or the adapter of the first adaptable element even
	 * when that adapter is null; elements that are neither are skipped. Throws
	 * NullSelectionException for a non-structured selection or when no element qualifies.
	 */
	public static <T> T getUniqueSelection(ISelection selection, Class<T> type) throws NullSelectionException {
		if(selection instanceof IStructuredSelection) {
			for(Iterator<Object> i = ((IStructuredSelection)selection).iterator(); i.hasNext(); ) {
				Object nextSelected = i.next();
				if (type.isAssignableFrom(nextSelected.getClass())) {
					return (T) nextSelected;
				} else if (nextSelected instanceof IAdaptable) {
					return (T) ((IAdaptable) nextSelected).getAdapter(type);
				}
			}
		}
		throw new NullSelectionException();
	}

	/**
	 * Like getUniqueSelection, but an adaptable element whose adapter is null is skipped, and null
	 * is returned instead of throwing.
	 */
	public static <T> T getFirstSelection(ISelection selection, Class<T> type) {
		
		if(!(selection instanceof IStructuredSelection)) {
			return null;
		}
		IStructuredSelection ssel = (IStructuredSelection) selection;

		Iterator<Object> iter = ssel.iterator();
		while (iter.hasNext()) {
			Object selobj = iter.next();
			if(type.isAssignableFrom(selobj.getClass())) {
				return (T)selobj;
			} else if(selobj instanceof IAdaptable) {
				T t = (T) ((IAdaptable) selobj).getAdapter(type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
	
	/**
	 * Collects every element of the type or adaptable to it, in selection order; a non-structured
	 * selection gives an empty list, never null.
	 */
	public static <T> List<T> getMultipleSelection(ISelection selection,
		Class<T> type) {
		List<T> selObjects = new ArrayList<T>();
		if (!(selection instanceof IStructuredSelection)) {
			return selObjects;
		}

		IStructuredSelection ssel = (IStructuredSelection) selection;

		Iterator<Object> iter = ssel.iterator();
		while (iter.hasNext()) {
			Object selobj = iter.next();
			if (type.isAssignableFrom(selobj.getClass())) {
				selObjects.add((T) selobj);
		    } else if (selobj instanceof IAdaptable) {
				T obj = (T) ((IAdaptable) selobj).getAdapter(type);
				if (obj != null)
					selObjects.add(obj);
		    }
		}
		return selObjects;
	}
	
	/**
	 * Returns false silently for anything that is not an SQLObject. For a system-generated index
	 * it warns, naming the index and whether the blocked action is alter or drop, and returns
	 * false.
	 */
	public static boolean validateObjectEditable(Object selectedObject, boolean isAlter) {
        if (!(selectedObject instanceof SQLObject)) {
            return false;
        }

        String message = "";
        SQLObject target = (SQLObject) selectedObject;

        if (target instanceof Index && ((Index) target).isSystemGenerated()) {
            // The implicit index cannot be dropped or altered.
            String reason = null;
            String name = target.getName();
            reason = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1, name);
            message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2, 
            		isAlter ? SchemaManagerMessages.Alter_Action : ResourceLoader.DATATOOLS_CORE_UI_DROP_ACTION, reason);
        } else if (isSystemObject(target, Services.getChangeManagementServices("", ""))) {
        	if (isAlter) {
            	message = IAManager.Utility_CannotAlter;
            } else {
            	message = IAManager.Utility_CannotDrop;
            }
        }

        // An empty message means no rule blocked the action.
        if (!"".equals(message)) {
        	String title = isAlter ? " " : "";
        	MessageDialog.openWarning(ObjectListUtility.getActiveWorkbenchWindow().getShell(),
        			title,
        			message);
            return false;
        }
		return true;
	}

	public static boolean isSystemObject(Object selectedObject,
			Services services) {
		return false;
	}
	
	/**
	 * Shows a notice before the first plan is created for a database of the vendor accepted by
	 * areMultipleChangesSupported, unless the user turned it off. dbid must resolve to a database,
	 * since its vendor is read without a null check.
	 */
	public static void showChangePlanDialog(String dbid) {
	    Database sourceDB = ObjectConverterServices.getDatabaseByProfileInstanceId(dbid);
        String vendor = sourceDB.getVendor();
        if ("DB2 UDB".equals(vendor) && !ChangePlanService.isChangePlanAlreadyExists(dbid, vendor)) {
    	 Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.uom.ui");
         boolean showFlag = instanceNode.getBoolean(IAManager.Show_Change_Plan_Dialog, true);
		 if (showFlag) {
		 	 MessageDialogWithToggle dialog = new MessageDialogWithToggle(
		 	 DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
					IAManager.Luw_change_plan_Dialog_Title,
					null,
					IAManager.Luw_Change_Plan_Dialog_Descrption,
					MessageDialog.INFORMATION,
					new String[]{IDialogConstants.OK_LABEL},
					0,
					IAManager.Change_Plan_Dialog_Decision,
					false);
			  dialog.open();
			  // Only a checked toggle is saved, as false under Show_Change_Plan_Dialog; a failed
			  // flush is logged and the value stays in the preference node in memory.
			  boolean toggleSate = dialog.getToggleState();
			  if (toggleSate) {
			     instanceNode.putBoolean(IAManager.Show_Change_Plan_Dialog, false);
			        try{
			 		   instanceNode.flush();
				    }
				    catch (Exception e) {
					   com.ibm.datatools.adm.explorer.ui.Activator.log(e);
				    }
			  }
		    }
        }
	}
	
	/**
	 * Copies stored DDL options into a plan whose options are DB2ChangePlanOptions; null plans and
	 * other option types are left alone. For each key, CHECKED sets the option true, UNCHECKED
	 * false, and UNSET keeps the plan's value, e.g. a REORG key never written leaves enableReorg
	 * as it was.
	 */
	public static void restorePersistDDLGenerateOptions(ChangePlan changePlan)
	{
		if (changePlan == null) {
			return;
		}
		Preferences prefs = InstanceScope.INSTANCE.getNode("com.ibm.datatools.uom.ui");
		ChangePlanOptions options = changePlan.getOptions();
		
		if (!(options instanceof DB2ChangePlanOptions)) {
			return;
		}
		DB2ChangePlanOptions db2Options = (DB2ChangePlanOptions) changePlan.getOptions();
		
		String value = prefs.get(DDL_OPTIONS_REORG_ID, UNSET);
		if (CHECKED.equals(value)) {
			
			db2Options.setEnableReorg(true);
		} else if (UNCHECKED.equals(value)) {
			db2Options.setEnableReorg(false);
		}
		value = prefs.get(DDL_OPTIONS_RUNSTATS_ID, UNSET);
		if (CHECKED.equals(value)) {
			
			db2Options.setEnableRunstats(true);
		} else if (UNCHECKED.equals(value)) {
			db2Options.setEnableRunstats(false);
		}
		value = prefs.get(DDL_OPTIONS_FLUSH_CACHE_ID, UNSET);
		if (CHECKED.equals(value)) {
			
			db2Options.setEnableFlushPackageCache(true);
		} else if (UNCHECKED.equals(value)) {
			db2Options.setEnableFlushPackageCache(false);
		}
		value = prefs.get(DDL_OPTIONS_REBIND_ID, UNSET);
		if (CHECKED.equals(value)) {
			
			db2Options.setEnableRebind(true);
		} else if (UNCHECKED.equals(value)) {
			db2Options.setEnableRebind(false);
		}
	}
	
	/**
	 * Stores one option as CHECKED or UNCHECKED and flushes at once, so
	 * restorePersistDDLGenerateOptions sees it next time; value must not be null, since it is
	 * unboxed. A flush failure is only printed.
	 */
	public static void setPersistDDLGenerateOption(DDLOptions option, Boolean value) {
		Preferences prefs = InstanceScope.INSTANCE.getNode("com.ibm.datatools.uom.ui");
			String keyValue = "";
		if (value)	{
			keyValue = CHECKED;
		} else {
			keyValue = UNCHECKED;
		}
		
	    String keyName = "";
		if (option == DDLOptions.REORG)
			keyName = DDL_OPTIONS_REORG_ID;
		else if (option == DDLOptions.RUNSTATS)	
			keyName = DDL_OPTIONS_RUNSTATS_ID;
	    else if (option == DDLOptions.FLUSH_CACHE)
			keyName = DDL_OPTIONS_FLUSH_CACHE_ID;
		else if (option == DDLOptions.REBIND)	
			keyName = DDL_OPTIONS_REBIND_ID;	
		prefs.put(keyName, keyValue);
		try {
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a fixed legal notice string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	
}
