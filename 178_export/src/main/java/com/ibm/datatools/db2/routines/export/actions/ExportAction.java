package com.ibm.datatools.db2.routines.export.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.wizards.ExportRoutineWizard;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDFNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Action for exporting one or more routines using the Export Wizard.
 * 
 */
public class ExportAction extends SelectionListenerAction
	implements IViewActionDelegate {
	
	/**
	 * Style bits combined with OR; the constructor tests each bit with a mask, e.g.
	 * CHECK_DB2ORCLOUDSCAPE is 1 << 3 = 8.
	 */
	public final static int CHECKTYPE    			= 1 << 0;
	public final static int MULTISELECT  			= 1 << 1;
	public final static int CHECKDB2     			= 1 << 2;
	public final static int CHECK_DB2ORCLOUDSCAPE	= 1 << 3;
	public final static int CHECK_UDB         		= 1 << 4;
	
	//multiselect means that it can be enabled when more than one object is selected
	protected boolean checkDB2;
	protected boolean checkType;
	protected boolean multiselect;
	protected boolean checkDB2OrCloudscape;
	
	protected IWorkbenchWindow window;

	private boolean isUDB;
	
	//current selection
	protected IStructuredSelection selection = null;	

	public ExportAction() {
		super(ExportPluginMessages.EXPORT_ACTION);
		// Only the DB2-or-Cloudscape check is enabled, so checkDB2, checkType and multiselect all
		// end up false.
		int nStyle = CHECK_DB2ORCLOUDSCAPE;
		checkDB2 = (nStyle & CHECKDB2) == CHECKDB2;
		checkType = (nStyle & CHECKTYPE) == CHECKTYPE;
		multiselect = (nStyle & MULTISELECT) == MULTISELECT;
		checkDB2OrCloudscape = (nStyle & CHECK_DB2ORCLOUDSCAPE) == CHECK_DB2ORCLOUDSCAPE;
		// Needs the plug-in instance to exist already, otherwise this fails with a
		// NullPointerException.
		setImageDescriptor(ExportPlugin.getPlugin().getImageDescriptor("export"));//$NON-NLS-1$
	}
	
	/**	
	 * @see IViewActionDelegate
	 */
	public void init(IViewPart view) {
		this.window = view.getSite().getWorkbenchWindow();
	}
	
	/**
	 *  Updates the wizards selection.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		boolean enabled = true;
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;			
			
			// The DB2-or-Cloudscape check takes precedence; the DB2-only check runs only when it
			// is turned off.
			if (checkDB2OrCloudscape) {
				boolean result = isContainedByDB2OrCloudscape(this.selection);
				if (!result)
					enabled = false;		
			} else if (checkDB2) {
				boolean result = isContainedByDB2(this.selection);
				if (!result)
					enabled = false;					
			}				
			
			// The type check relies on isUDB, which the connection check above sets, so the order
			// matters.
			if (enabled && checkType) {
				boolean result = isSupportedType(this.selection);
				if (!result)
					enabled = false;
			}
			if (enabled) {
				// all selected objects must be of the same kind, and folders must not all be empty
				boolean anyRoutinesToExport = true;
				Iterator itSelection = this.selection.iterator();
				Object first = null;
				// An empty selection leaves first null, so the action stays enabled even though
				// run() then finds nothing to export.
				if (itSelection.hasNext()) {
					first = itSelection.next();
					if (first instanceof RoutineFolder){
						anyRoutinesToExport = ((RoutineFolder)first).getChildren().size() > 0;
					}
				}
				if(first != null){
					while(itSelection.hasNext()){
						Object object = itSelection.next();
						// The exact runtime class must match, so stored procedure and function
						// nodes selected together disable the action.
						if(!first.getClass().equals(object.getClass())){
							enabled = false;
							break;
						}
						// Once any folder is found to have children, later folders are no longer
						// checked.
						if(!anyRoutinesToExport && object instanceof RoutineFolder){
							anyRoutinesToExport = ((RoutineFolder)object).getChildren().size() > 0;
						}
					}
				}
				// Even if every selected node is the same kind, the action stays disabled when all
				// the selected folders are empty.
				enabled &= anyRoutinesToExport;
			}
			action.setEnabled(enabled);
		}	
	}
	
	/**
	 * Launches the wizard.
	 */
	public void run() {
		
		// call implementation of this interface method (from IActionDelegate)
		run(this);
	}
	
	/**
	 * Launches the wizard.
	 */
	public void run(IAction action) {
		if (ExportPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			// entry point for trace statement
			ExportPlugin.getTraceManager().entering(getClass().getName(), "run()");
		
		ArrayList routineList = null;
		
		String type = "";
		// Entries are handled in selection order; the last entry decides type.
		if (selection instanceof IStructuredSelection) {
			boolean fromFolder = false;
			// the list can have a mixture of stored procedures and user-defined functions
			routineList = new ArrayList();
			Object nextSelected;
			for (Iterator i = selection.iterator(); i.hasNext();) {
				nextSelected = i.next();
				if (nextSelected instanceof SPNode) {
					routineList.add (((SPNode)nextSelected).getProcedure());
					type = "PROCEDURE";
				}
				else if (nextSelected instanceof UDFNode) {
					routineList.add (((UDFNode)nextSelected).getRoutine());
					type = "FUNCTION";					
				}
				else if(nextSelected instanceof RoutineFolder){
					fromFolder = true;
					// Routines collected so far are kept, and the children of this folder
					// are added after them.
					routineList = new ArrayList(routineList);
					for(Iterator it = ((IVirtual)nextSelected).getChildren().iterator(); it.hasNext();){
						// Every child of a routine folder is assumed to be a routine node; any
						// other child would cause a ClassCastException.
						IRoutineNode routineNode = (IRoutineNode)it.next();
						routineList.add (routineNode.getRoutine());
					}
					if(nextSelected instanceof SPFolder){
						type = "PROCEDURE";
					}
					else if(nextSelected instanceof UDFFolder){
						type = "FUNCTION";	
					}					
				}
			}
			
			// An empty list opens no wizard, for example when the selected folder has no children.
			if (routineList != null && routineList.size() > 0) {
				ExportRoutineWizard exportWizard = new ExportRoutineWizard(routineList, type, fromFolder);
				exportWizard.setNeedsProgressMonitor(true);
				WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), exportWizard);
				dialog.create();
				dialog.getShell().setText(ExportPluginMessages.EXPORT_TITLE);
				// Fixed size of the wizard dialog in pixels: 660 wide and 530 high.
				dialog.getShell().setSize(660, 530);
				dialog.open();		
			}						
		}
		if (ExportPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			// exit point for trace statement
			ExportPlugin.getTraceManager().exiting(getClass().getName(), "run()");

	}
	
	/**
	 * @see IActionDelegate
	 */
	public void init(IAction action) {
		// do nothing
	}
	
	// dispose method
	public void dispose() {
		// do nothing
	}
		
	/**
	 * @see IAction
	 */
	public void runWithEvent(IAction action, Event event) {
		run(action);
	}
	
	/**
	 * Determines whether all selected items are contained in DB2 or Cloudscape.
	 * Also records whether the connection is UDB, so we can disable UDF export if not
	 */
	protected boolean isContainedByDB2OrCloudscape(IStructuredSelection sel) {
		// Assume contained By DB2 or Cloudscape, and then be more true to the method name
		boolean bResult = true;
		// Declared outside the loop and reset for each item, so every item is judged by its own
		// database.
		Database database = null;
		Iterator iter = sel.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			database = null;

			if( obj instanceof IVirtualNode ){
				Object parent = ( (IVirtualNode)obj).getParent(); 
				ICatalogObject catalogObject = null;
				// Walks up through virtual nodes until the first non-virtual parent, which ends
				// the walk whether it is a catalog object, a schema or something else.
				while(parent != null && catalogObject == null){
					if( parent instanceof IVirtualNode ){
						parent = ( (IVirtualNode)parent).getParent(); 
					}else{
						if( parent instanceof ICatalogObject ){
							catalogObject = (ICatalogObject)parent;
						}else if( parent instanceof Schema ){
							database = ((Schema)parent).getDatabase();
						}
						break;
					}
				}
				if( database == null && catalogObject != null ){
					database = (catalogObject).getCatalogDatabase();
				}
			}else if( obj instanceof ICatalogObject){
				database = (( ICatalogObject )obj).getCatalogDatabase();
			}else if(obj instanceof Schema){
				database = (( Schema )obj).getDatabase();
			}
			if (database == null) {
				continue;
			}
			// get the database definition
			ConnectionInfo conInfo = (ConnectionInfo) 
				DatabaseConnectionRegistry.getConnectionForDatabase(database);
			// Without a connection the item is skipped, so it does not disable the action.
			if (conInfo == null) {
				continue;
			}
			DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
			
			// Each item overwrites the result, but the loop stops at the first item that is
			// neither DB2 nor Cloudscape, so true means every checked item passed.
			bResult = isDB2(dbDefinition) || isCloudscape(dbDefinition);
			// Records only the last connection checked; isSupportedType reads this value later.
			isUDB = isDB2UDB(dbDefinition);
			
			if (!bResult) {
				break;
			}
			
		}
		return bResult;
	}	
	
	protected boolean isContainedByDB2(IStructuredSelection sel) {
		// Assumed contained By DB2, and then be more true to the method name
		boolean bResult = true;
		Database database = null;
		Iterator iter = sel.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			database = null;

			if( obj instanceof IVirtualNode ){
				Object parent = ( (IVirtualNode)obj).getParent(); 
				ICatalogObject catalogObject = null;
				while(parent != null && catalogObject == null){
					if( parent instanceof IVirtualNode ){
						parent = ( (IVirtualNode)parent).getParent(); 
					}else{
						if( parent instanceof ICatalogObject ){
							catalogObject = (ICatalogObject)parent;
						}else if( parent instanceof Schema ){
							database = ((Schema)parent).getDatabase();
						}
						break;
					}
				}
				if( database == null && catalogObject != null ){
					database = (catalogObject).getCatalogDatabase();
				}
			}else if( obj instanceof ICatalogObject){
				database = (( ICatalogObject )obj).getCatalogDatabase();
			}else if(obj instanceof Schema){
				database = (( Schema )obj).getDatabase();
			}
			if (database == null) {
				continue;
			}
			// get the database definition
			ConnectionInfo conInfo = (ConnectionInfo) 
				DatabaseConnectionRegistry.getConnectionForDatabase(database);
			// Unlike the DB2-or-Cloudscape check, a missing connection here causes a
			// NullPointerException.
			DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
			
			bResult = isDB2(dbDefinition);
			isUDB = isDB2UDB(dbDefinition);			
			
			if (!bResult) {
				break;
			}
			
		}
		return bResult;
	}	
	
	public boolean isDB2(Database database) {
		if (database == null) {
			return false;
		}
		// get the connection info for the database
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	
		// get the database definition
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();		
		return isDB2(dbDefinition);
	}
	
	public boolean isDB2(DatabaseDefinition dbDefinition) {
		return DB2Version.isDB2(dbDefinition);
	}
	
	/**
	 * Determines if the given database is UDB
	 * @param database connection whose definition should be checked
	 * @return true if DB2 UDB, false otherwise
	 */
	public boolean isDB2UDB(Database database)
	{
		if (database == null)
		{
			return false;
		}
		// get the connection info for the database
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	
		// get the database definition
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
		return isDB2UDB(dbDefinition);
	}
	
	/**
	 * Determines if the given database is UDB
	 * @param dbDefinition the identifier that can contain the type of database
	 * @return true if DB2 UDB, false otherwise
	 */
	public boolean isDB2UDB(DatabaseDefinition dbDefinition)
	{
		return DB2Version.isDB2UDB(dbDefinition);
	}
	
	
	public boolean isCloudscape(Database database) {
		if (database == null) {
			return false;
		}
		// get the connection info for the database
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	
		// get the database definition
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
		return isCloudscape(dbDefinition);
	}
	
	public boolean isCloudscape(DatabaseDefinition dbDefinition) {
		return DB2Version.isDBCloudscape(dbDefinition);	
	}
	
	public boolean isDB2orCloudscape(Database database) {
		if (database == null) {
			return false;
		}
		// get the connection info for the database
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	
		// get the database definition
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
		return isDB2OrCloudscape(dbDefinition);
	}

	public boolean isDB2OrCloudscape(DatabaseDefinition dbDefinition) {
		if (DB2Version.isDB2(dbDefinition) || DB2Version.isDBCloudscape(dbDefinition)) {
			return true;
		}
		return false;	
	}

	/**
	 * Determines whether all selected items are exportable types for the selected connection type,
	 * aka, UDFs can only be exported from UDB
	 */
	protected boolean isSupportedType(IStructuredSelection sel) {
		// Assume we have supported types, and check to see if we have unsupported types
		boolean isSupportedType = true;
		Iterator itSelection = sel.iterator();
		// Stops at the first unsupported item.
		while ((itSelection.hasNext()) && isSupportedType) {
			Object obj = itSelection.next();
			if( obj instanceof Routine ){
				isSupportedType = isSupportedType((Routine)obj);
			}else if( obj instanceof IVirtualNode){
				
				// Function nodes are rejected unless the last connection checked was UDB; other
				// virtual nodes are accepted.
				if (!isUDB && obj instanceof IUDFNode) {
					isSupportedType = false;
				}
			}else{
				// Anything that is neither a routine nor a virtual node, such as a folder, makes
				// the selection unsupported.
				isSupportedType = false;
			}
		}

		return isSupportedType;
	}

	/**
	 * Determines whether a routine is a supported type for the connection type, 
	 * aka SQL and Java stored procedures, and SQL UDFs if you're using UDB
	 */
	protected boolean isSupportedType(Routine routine) {
		// A routine with no language set is never supported.
		boolean bSupported = false;
		if(routine != null && routine.getLanguage() != null){
			if (routine instanceof Procedure) {
				// Procedures are supported only when written in SQL or JAVA, in any letter case.
				if (routine.getLanguage().equalsIgnoreCase("SQL") || routine.getLanguage().equalsIgnoreCase("JAVA")) {
					bSupported = true;
				}
			}
			if (routine instanceof UserDefinedFunction) {
				// Without UDB a function is never supported, whatever its language.
				if (!isUDB) {
					bSupported = false;
				}
				else if (routine.getLanguage().equalsIgnoreCase("SQL")) {
					bSupported = true;
				}
			}
		}
		return bSupported;
	}
	
}
