/*
 * Decides whether the alter action is enabled for the current selection and, when run, hands that
 * selection to a workbench command. selectionChanged recomputes enablement through getEnablement.
 * getEnablement chains exclusion checks: multiple selection, a Database, an object dropped in the
 * active change plan, nickname children, temporal-table columns, temporary tables and their
 * columns, and two archive checks. run does not repeat these checks; it relies on the enablement
 * already set.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.icons.ImageDescription;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.util.UOMUtility;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * This class checks whether a selected object in DSE allows the user to alter it (open a "Property" tab),
 * and also shows the "Property" tab.
 */
public class OverridedAlterAction extends AbstractAction {
	/**
	 * Id of the workbench command that run executes, with the selection as its only parameter.
	 */
	private static final String EDIT_PROPERTY_COMMAND_NAME = "com.ibm.datatools.uom.ui.command.editPropertyCommand"; //$NON-NLS-1$
	/**
	 * Resolved once, when the class loads, from the plug-in's resource bundle.
	 */
	private static final String LABEL_TEXT = ServerExtensionsPlugin.getDefault().getResourceBundle().getString("UI_MENU_ALTER"); //$NON-NLS-1$
	
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getOpenDescriptor();
		initializeAction(descriptor, descriptor, LABEL_TEXT, LABEL_TEXT);
	}
	
	
	private static boolean alreadyDropped(ISelection selection) {
		// With no active change plan, or an empty one, nothing can have been dropped, so alter
		// stays allowed.
		final ChangePlan changePlan = Utility.getActiveChangePlanFromDSE(false);
		if (changePlan == null || changePlan.isEmpty()){
			return false;
		}
		
		// Only the first SQLObject in the selection is examined.
		SQLObject sqlObj = Utility.getFirstSelection(selection, SQLObject.class);
		if ( sqlObj == null ) {
			return false;
		}
		// If the object has been dropped, disable alter
		UserChange uc = changePlan.getUserChange(sqlObj);
		if ( uc != null 
			 && uc.isDrop() ) {
			return true;
		}
		// A column also counts as dropped when its table has a drop change in the plan.
		if (sqlObj instanceof Column) {
			uc = changePlan.getUserChange(((Column)sqlObj).getTable());
			if (    uc != null 
	    		 && uc.isDrop() ) {  
				   return true;
			}
		}
		// An object that the plan cannot map to a target object is also treated as dropped, which
		// disables alter.
		if ( ChangePlanUtility.getTargetObject(sqlObj, changePlan) == null ) {
			return true;
		}
		return false;
	}
	

	public void selectionChanged(SelectionChangedEvent e){
		super.selectionChanged(e);
		// Enablement is recomputed on every selection event from that event's own selection.
		setEnabled(getEnablement(e.getSelection()));	
	}		
	
	private static boolean getEnablement(ISelection selection){
		if (hasMoreThanOneSelectedObject(selection)){ //multiple selection isn't supported
			return false;
		}
	
		// A null first object (an empty selection) makes the whole condition below false, which
		// disables the action.
		Object selectedObj = ObjectListUtility.getFirstSelectedObject(selection);
		
		// The checks short-circuit in order, so the change-plan lookup in alreadyDropped runs only
		// for non-Database objects. For example, a column of a table marked for drop passes the
		// Database test and then fails at alreadyDropped.
		if (selectedObj != null && ! isDatabaseObject(selectedObj) //Database can't be altered
				&& !alreadyDropped(selection) //already-dropped where-used element shouldn't be altered
				&& ! isContainedByNickname(selectedObj) //Objects contained by nickname can't be altered
				&& ! isColumnOfTemporalTable(selectedObj) //Columns of temporal tables can't be altert
				&& ! isDB2TemporaryTable(selectedObj) //Columns of temporary table can't be altered, also the temporary table itself can't be altered
				&& ! UOMUtility.isZOSArchiveTable(selectedObj) //Avoid altering archive-enabled table
				&& ! UOMUtility.isZOSArchivedTable(selectedObj) //Avoid altering zOS archived table
				) { 
			return true;
		}
		return false;
	}
	
	private static boolean hasMoreThanOneSelectedObject(Object selection) {
		// Only tree selections are counted here; a multi-element selection of any other kind is
		// not caught by this check.
		if (!(selection instanceof TreeSelection)) {
			return false;
		}
		TreeSelection treeSelection = (TreeSelection) selection;
		TreePath[] paths = treeSelection.getPaths(); 
		// Counts tree paths: two selected nodes give two paths and disable the action, while a
		// single path passes.
		if (paths != null && paths.length > 1) {
			return true;
		}
		return false;
	}
	
	private static boolean isDB2TemporaryTable(Object selectedObj) {
		// Excludes the two temporary-table model types themselves and also any DB2Column whose
		// table is a TemporaryTable.
		if (selectedObj instanceof LUWTemporaryTable || selectedObj instanceof ZSeriesGlobalTemporaryTable) {
			return true;
		} else if (selectedObj instanceof DB2Column) {
			if (((DB2Column)selectedObj).getTable() instanceof TemporaryTable) { 
				return true;
			}
		}
		return false;
	}
	
	private static boolean isZOSArchiveTable(Object selectedObj) {
		// check for archive enabled table. We do not want to alter Archive enabled tables (rename etc ) 
		if (selectedObj instanceof ZSeriesCatalogTable    ) {
			if (((ZSeriesCatalogTable)selectedObj).getArchiveEnabledTable()!= null) {
				return true;
			}
		}
		return false;
	}
	
	private static boolean isDatabaseObject(Object object){
		return object instanceof Database;
	}

	/**
	 * Matches the container's EClass name against LUWGenericNickname. Non-EObjects and objects
	 * with no container pass this check.
	 */
	private static boolean isContainedByNickname(Object object){
		if (! (object instanceof EObject) ){
			return false;
		}
		EObject container = ContainmentServiceImpl.INSTANCE.getContainer( (EObject)object );
		if (container != null 
				&& LUW_GENERIC_NICKNAME.equals(container.eClass().getName())) {
			return true;
		}
		return false;
	}

	private static final String LUW_GENERIC_NICKNAME = "LUWGenericNickname"; //$NON-NLS-1$
	
	private static boolean isColumnOfTemporalTable(Object object){
		// A column counts only when its table is a DB2Table with a non-null temporal table
		// reference.
		if (object instanceof DB2Column && ((DB2Column)object).getTable() instanceof DB2Table) {
			return ((DB2Table)((DB2Column)object).getTable()).getTemporalTable() != null;
		}
		return false;
	}

	public void run() {	
		ICommandService commandService = (ICommandService)PlatformUI.getWorkbench().getService(ICommandService.class);
		Command cmd = commandService.getCommand(EDIT_PROPERTY_COMMAND_NAME);
		IHandlerService handlerService = (IHandlerService)PlatformUI.getWorkbench().getService(IHandlerService.class);
		try{
			// event is the inherited field. Its selection is passed only when it is structured;
			// otherwise the command runs with an empty parameter map.
			ISelection sel = event.getSelection();
			
			// Pass the selection as a command parameter
			Map<String, Object> parameters = new HashMap<String, Object>();
			
			if( sel instanceof IStructuredSelection) {
				parameters.put("selection", sel); //$NON-NLS-1$
			}
				
			// generateCommand builds the parameterized command from the map, and execution gets no
			// SWT event. Any exception from building or executing the command is only logged.
			ParameterizedCommand pcmd = ParameterizedCommand.generateCommand(cmd, parameters);
			handlerService.executeCommand(pcmd, null);
		}catch(Exception e) {
			AdministratorUIPlugin.log( e );
		}
	}

	/**
	 * Get the copyright notice for this plugin.
	 * 
	 * @return
	 * 		The copyright notice for this plugin
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			"\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights -" + //$NON-NLS-1$
			" Use, duplication or disclosure restricted by" + //$NON-NLS-1$
			" GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$	
	}

}
