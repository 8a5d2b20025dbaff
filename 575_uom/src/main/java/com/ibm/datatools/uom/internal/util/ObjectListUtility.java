package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;
import org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolverException;
import com.ibm.datatools.core.strategy.IQueryMap;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.uom.internal.adapt.DBAdapterFactory;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * Static helpers shared by the object pickers and explorer actions: vendor checks, selection
 * access, ancestor lookup, UI-thread dispatch and client-strategy fetches.
 */
public class ObjectListUtility {
	/**
	 * Vendor names are compared case-insensitively against Database.getVendor() or the profile's
	 * vendor property.
	 */
	public static final String DB2_UDB_ZOS = "DB2 UDB zSeries"; //$NON-NLS-1$
	public static final String DB2_UDB_LUW = "DB2 UDB"; //$NON-NLS-1$
	public static final String DB2_UDB_INFORMIX = "Informix"; //$NON-NLS-1$
	public static final String DB2_UDB_ORACLE = "Oracle"; //$NON-NLS-1$
	public static final String DB2_UDB_ISERIES = "DB2 UDB iSeries"; //$NON-NLS-1$

	public static final String CATEGORY_DB  = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$
	public static final String PROPNAME_VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	
	/**
	 * Keep track of the client containment service
	 * 
	 */
	private static ContainmentService containmentService = null;

	/**
	 * datatools rdbms registry
	 * 
	 */
	final public static DatabaseDefinitionRegistry dbRegistry = DatabaseDefinitionRegistryImpl.INSTANCE;

	/**
	 * True only for a non-null profile whose vendor property is DB2 UDB zSeries or DB2 UDB.
	 */
	public static boolean isPKSupportedType(IConnectionProfile profile) {
		if ((profile != null) &&
				isPKSupportedType(profile.getBaseProperties().getProperty(PROPNAME_VENDOR))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Walks up to the Database ancestor first; an object with no Database ancestor gives false.
	 */
	public static boolean isPKSupportedType(Object obj) {
		Database db = ObjectListUtility.getDatabaseAncestor(obj);
		if ((db != null)  && 
				isPKSupportedType(db.getVendor())) {
			return true;
		}
		return false;
	}
	
	/**
	 * A null vendor gives false, because equalsIgnoreCase on the constant returns false for null.
	 */
	public static boolean isPKSupportedType(String vendor) {
		if (DB2_UDB_ZOS.equalsIgnoreCase(vendor) || DB2_UDB_LUW.equalsIgnoreCase(vendor)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Since the String overload always returns true, this is true for any non-null profile.
	 */
	public static boolean isSupportedDBType(IConnectionProfile profile) {
		if ((profile != null) &&
				isSupportedDBType(profile.getBaseProperties().getProperty(PROPNAME_VENDOR))) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Since every vendor counts as supported, this is true whenever a Database ancestor exists.
	 */
	public static boolean isSupportedDBType(Object obj) {
		Database db = ObjectListUtility.getDatabaseAncestor(obj);
		if ((db != null)  && 
				isSupportedDBType(db.getVendor())) {
			return true;
		}
		return false;
	}
	
	public static boolean isDB2Type(Object obj) {
		Database db = ObjectListUtility.getDatabaseAncestor(obj);
		if ((db != null)  && 
				isDB2Type(db.getVendor())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same test as isPKSupportedType(String); the two stay separate methods so either rule can
	 * change on its own.
	 */
	public static boolean isDB2Type(String vendor) {
		if (DB2_UDB_ZOS.equalsIgnoreCase(vendor) || DB2_UDB_LUW.equalsIgnoreCase(vendor)) {
			return true;
		}
		return false;
	}
	
	/* Every vendor is currently treated as supported.
	 */
	public static boolean isSupportedDBType(String vendor) {
		return true;
	}

	/**
	 * Unlike isDB2Type, the iSeries vendor is matched here on its own.
	 */
	public static boolean isISeriesObj(Object obj) {
		Database db = ObjectListUtility.getDatabaseAncestor(obj);
		if ((db != null)  && 
				DB2_UDB_ISERIES.equalsIgnoreCase(db.getVendor())) {
			return true;
		}
		return false;
	}


	/**
	 * Return the full list of contained selected objects.
	 * @param selection
	 * @return Object[]
	 */
	public static Object[] getSelectedObjects(ISelection selection) {
		// Non-structured selections and null give null, not an empty array, so callers must check
		// for null.
		return (selection instanceof IStructuredSelection)
			? ((IStructuredSelection)selection).toArray()
			: null;
	}

	/**
	 * Return the first of contained selected objects.
	 * @param selection
	 * @return Object
	 */
	public static Object getFirstSelectedObject(ISelection selection) {
		return (selection instanceof IStructuredSelection)
			? ((IStructuredSelection)selection).getFirstElement()
			: null;
	}

	/**
	 * Returns a single selected object which is the first element of the
	 * IStructuredSelection only if there is a single item selected.  Otherwise
	 * returns null.
	 * @param selection
	 * @return Object
	 */
	public static Object getSingleSelectedObject(ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) return null;

		IStructuredSelection ssel = (IStructuredSelection)selection;
		// An empty selection or one with several items gives null.
		return (ssel.size() == 1) ? ssel.getFirstElement() : null;
	}

	/**
	 * Return the Database ancestor of any EObject.
	 * @param obj
	 * @return Database
	 */
	public static Database getDatabaseAncestor(Object obj) {
		return getAncestorByType(obj, Database.class);
	}

	/**
	 * Return the first ancestor of any EObject of a specific type
	 * @param obj
	 * @return T
	 */
	public static <T>T getAncestorByType(Object obj, Class<T> clazz) {
		while (obj != null) {

			// cast if found target ancestor
			if (clazz.isInstance(obj)) {
				T ret = (T) obj;
				return ret;
			}

			// Check for flat folder hierarchy
			if (obj instanceof FlatFolder) {
				FlatFolder folder = (FlatFolder) obj;
				obj = folder.getNonFolderParent();
			}
			// Check for virtual folder hierarchy
			else if (obj instanceof IVirtualNode) {
				IVirtualNode vnode = (IVirtualNode)obj;
				obj = vnode.getParent();
			}
			// otherwise if it is an EObject, then move up the containment
			// hierarchy.
			else if (obj instanceof EObject){
				// EObjects are climbed through the containment service, not eContainer, so the
				// displayed hierarchy is what gets followed.
				obj = getContainmentService().getContainer((EObject)obj);
			}
			// otherwise fail and return a null when we do not have the correct
			// selection.
			else {
				// Unknown types end the walk, so the loop always stops for a finite chain.
				obj = null;
			}
		}
		return null;
	}


	/**
	 * Return the containment service of the RDB core plugin, fetched once and cached.
	 * @return ContainmentService
	 */
	public static ContainmentService getContainmentService() {
		// The service is fetched lazily and cached for the life of the class. The check is not
		// synchronized, so two threads may each fetch it once.
		if (containmentService == null) {
			containmentService = RDBCorePlugin.getDefault().getContainmentService();
		}
		return containmentService;
	}
	
	/**
	 * Return the database definition corresponding to this object.
	 * @param obj
	 * @return DatabaseDefinition
	 */
	public static DatabaseDefinition getDatabaseDefinition(Object obj) {
		Database db = getAncestorByType(obj, Database.class);
		return (db != null) ? dbRegistry.getDefinition(db) : null;
	}
	
	/**
	 * Run a task in the UI thread using a non-blocking asyncExec.  This should be tried 
	 * first.
	 * @param task
	 */
	public static void runTaskInUIThread(Runnable task) {
		runTaskInUIThread(task, false);
	}
	
	/**
	 * Run a task in the UI thread using a blocking syncExec.  This should only be used
	 * as a last resort as it can lead to deadlock and eventually workbench freeze.
	 * @param task
	 */
	public static void runSyncTaskInUIThread(Runnable task) {
		runTaskInUIThread(task, true);		
	}

	/**
	 * Run a task in the UI thread using a blocking syncExec if blocking, or a 
	 * non-blocking asyncExec if nonblocking.  Also run it right away if already
	 * on the UI thread if in a blocking mode.<P>
	 * Using syncExec from a blocking thread (the caller's) can lead to a deadlock 
	 * and ultimately a workbench freeze, so blocking mode should only be used 
	 * as a last resort.
	 * Nothing is run if the display is missing or disposed.
	 * @param task
	 * @param blocking
	 */
	private static void runTaskInUIThread(Runnable task, boolean blocking) {
		Display display = PlatformUI.getWorkbench().getDisplay();
		// The task is dropped silently during shutdown, when the workbench display is already
		// gone.
		if ((display == null) || display.isDisposed()) return;
		
		// Running inline here avoids a syncExec on the UI thread itself. asyncExec is still queued
		// even when already on the UI thread.
		if (blocking && (display.getThread() == Thread.currentThread())) {
			// if we're blocking and already on the UI thread, then can
			// just run and return
			task.run();
			return;
		}
		
		if (blocking) {
			display.syncExec(task);
		} else {
			display.asyncExec(task);
		}
	}

	/**
	 * A missing active window makes the chained call throw; that is caught and turned into null.
	 */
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
			// Any null in this chain (no page, no active part) becomes a null result.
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
		// The cast assumes the provider returns a structured selection; any other kind throws
		// ClassCastException.
		return (selprovider != null)
			? (IStructuredSelection)selprovider.getSelection() : null;
	}
	
	public static SelectionChangedEvent makeDBSelectionChangedEvent() {
		ISelectionProvider selprovider = getWorkbenchSelectionProvider();
		// Without an active part with a selection provider, this is null and no event is made.
		Object workbenchSelection = getWorkbenchSelection();
		if (workbenchSelection == null) {
			return null;
		}

		// if the selected object is not a database, then clients listening
		// for database selection won't be able to use it, so we need to
		// adapt it to one here.
		Object selobj = ((IStructuredSelection)workbenchSelection).getFirstElement();
		if (!(selobj instanceof Database)) {
			// A non-database selection is adapted to its Database. If the adapter finds none, the
			// event carries an empty selection.
			Object db = new DBAdapterFactory().getAdapter(selobj, Database.class);
			workbenchSelection = (db != null)
				? new StructuredSelection(db) : StructuredSelection.EMPTY;
		}
		return new SelectionChangedEvent(selprovider, (ISelection)workbenchSelection);
	}
	
	public static SelectionChangedEvent makeAdminExplorerSelectionChangedEvent() {
		return makeSelectionChangedEventForProvider(getAdminExplorerSelectionProvider());
	}

	private static SelectionChangedEvent makeSelectionChangedEventForProvider(ISelectionProvider selprovider) {
		return (selprovider != null)
			? new SelectionChangedEvent(selprovider, selprovider.getSelection())
			: null;
	}

	public static SelectionChangedEvent makeSelectionChangedEvent() {
		return makeSelectionChangedEventForProvider(getWorkbenchSelectionProvider());
	}

	public static AdministrationExplorerView getAdminExplorerView() {
		return Activator.getAdminExplorerView();
	}
	
	public static CommonViewer getAdminExplorerViewer() {
		return (getAdminExplorerView() != null)
			? getAdminExplorerView().getCommonViewer() : null;
	}

	public static ISelectionProvider getAdminExplorerSelectionProvider() {
		try {
			return getAdminExplorerView().getSite().getSelectionProvider();
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isConnectionProfileConnected(Object object){
		if(!(object instanceof IConnectionProfile)){
			return false ;
		}else{
		    // 1 represents connected mode
			IConnectionProfile connectionProfile = (IConnectionProfile) object ;
			// The profile must be in the database category and in connection state 1. Any other
			// state counts as not connected.
			if (ObjectListUtility.CATEGORY_DB.equals(connectionProfile.getCategory().getId()) 
					&& 1 == connectionProfile.getConnectionState()) {
				return true ;
			}else return false ;
		}
	}

	/**
	 * Specific internal API to drive the content framework's resolveObject method to 
	 * bridge-fetch on reference client strategies.  The object is used as the client 
	 * object and the attribute is an EReference in the SQL model.
	 * @param obj
	 * @param attr
	 * @return Object
	 */
	public static Object resolveObject(EObject obj, EReference attr, ClientConfiguration configuration) {
		return ClientStrategyResolver.getInstance().getObject(obj, attr, configuration);
	}
	/**
	 * Specific internal API to drive the content framework's resolveObject method to 
	 * bridge-fetch on reference client strategies.  The object is used as the client 
	 * object and the attribute is an EStructuralFeature in the SQL model.
	 * @param obj
	 * @param attr
	 * @return Object
	 */
	public static Object resolveObject(EObject obj, EStructuralFeature attr, ClientConfiguration configuration) {
		return ClientStrategyResolver.getInstance().getObject(obj, attr, configuration);
	}

	/**
	 * Resolver failures give null instead of an exception, so null means failure, not an empty
	 * list.
	 */
	public static List resolveObjects(EObject obj, EAttribute attr, ClientConfiguration configuration) {
		try {
			return ClientStrategyResolver.getInstance().getObjects(obj, attr, configuration);
		} catch (ClientStrategyResolverException e) {
			// caught, and null is returned
		}
		return null;
	}

	public static List resolveObjects(EObject obj, EReference attr, ClientConfiguration configuration) {
		try {
			return ClientStrategyResolver.getInstance().getObjects(obj, attr, configuration);
		} catch (ClientStrategyResolverException e) {
			// caught, and null is returned
		}
		return null;
	}
	
	/**
	 * Loads the client object through the client strategy resolver for the
	 * given query type.
	 * @param obj
	 * @param qtype
	 * @param configuration
	 */
	public static void resolveObject(EObject obj, IQueryMap.QueryType qtype, ClientConfiguration configuration) {
		ClientStrategyResolver.getInstance().loadObject(obj, qtype, configuration);
	}
		
	/**
	 * Returns an empty list when either argument is null, so callers never get null.
	 */
	public static List<Object> getImpactedObjects(SQLObject sqlObj, Database database) {
		List <Object> children = new ArrayList<Object>();
		if (sqlObj != null  &&  database != null){
			ImpactAnalysis analysis = new ImpactAnalysis();
			EObject[] impacts = null ;
			impacts = analysis.getImpactedObjects(sqlObj, database);
			
			// Arrays.asList throws if the analysis returns null instead of an array.
			children.addAll(Arrays.asList(impacts));			
		}
		
		return children;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
				+ "\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US" //$NON-NLS-1$ 
				+ " Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
				+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
