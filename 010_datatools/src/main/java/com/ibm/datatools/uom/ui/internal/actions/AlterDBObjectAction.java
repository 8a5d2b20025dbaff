/*
 * Decides when an "Alter" action on database objects is enabled, and runs it by executing the
 * edit-property command on the current selection. In the tree, selectionChanged stores the event
 * and enables the action from a per-object check in enableAlterSelectedObject. A selection of more
 * than one object must also sit entirely under LUW databases. In the object list, shouldBeEnabled
 * also checks the active change plan. initialize seeds the stored event so that run, which reads
 * its selection from that event, has one before any user selection arrives.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.schema.manager.server.extensions.actions.RetargetDoubleClickAction;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListMenuManager;
import com.ibm.datatools.uom.ui.internal.util.UOMUtility;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.ISources;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

public class AlterDBObjectAction extends RetargetDoubleClickAction implements ObjectListMenuManager.ObjectListMenuEnablement {

    /**
     * Command id looked up in run. If no command is defined under this id, executing it throws,
     * and the catch in run logs the error.
     */
    private static final String   EDIT_PROPERTY_COMMAND_NAME = "com.ibm.datatools.uom.ui.command.editPropertyCommand"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    @Override
    public void selectionChanged(SelectionChangedEvent selEvent) {
        // A null event leaves both the stored event and the enablement unchanged.
        if (selEvent == null)
            return;

        // Kept in the inherited field because run takes its selection from this event, not from a
        // fresh query.
        this.event = selEvent;
        Object[] selObjects = ObjectListUtility.getSelectedObjects(selEvent.getSelection());
        boolean enablement = true;
        // Nothing selected always disables the action.
        if (selObjects == null || selObjects.length == 0) {
            enablement = false;
        } else if (selObjects.length != 1) {
            // A multiple selection is enabled only if every object passes all checks. The first
            // failure breaks out with the action disabled.
            for (Object obj : selObjects) {
                Database db = ObjectConverterServices.getRootDatabase(obj);
                // A root database that is null or not LUW fails here.
                if (!(db instanceof LUWDatabase)) {
                    enablement = false;
                    break;
                } else if (obj instanceof EObject) {
                    EObject eObj = (EObject) obj;
                    // An EObject that belongs to an EMF resource disables the action. Only objects
                    // with no resource pass.
                    if (eObj.eResource() != null) {
                        enablement = false;
                        break;
                    }
                }

                if (!enableAlterSelectedObject(obj)) {
                    enablement = false;
                    break;
                }
            }
        } else {
            // A single object skips the LUW and resource checks and uses only the per-object
            // rules.
            enablement = enableAlterSelectedObject(selObjects[0]);
        }

        this.setEnabled(enablement);
    }

    /**
     * Returns true for any non-EObject. An EObject contained by an "LUWGenericNickname" returns
     * false at once. Otherwise it returns false for a DB2 column whose table has a temporal table,
     * an LUW or z/OS temporary table, or a z/OS archive or archived table.
     */
    private static boolean enableAlterSelectedObject(Object selectedObj) {
        
        boolean enablement = true;
        // Check if the object belongs to a nickname
        if (selectedObj instanceof EObject) {
            EObject container = ContainmentServiceImpl.INSTANCE.getContainer((EObject) selectedObj);
            // The container's EMF class name is compared as a string, so no compile-time type is
            // needed for it.
            if (container != null && "LUWGenericNickname".equals(container.eClass().getName())) //$NON-NLS-1$
                return false;
            
            // "Alter..." is disabled for columns of a history table
            if (selectedObj instanceof DB2Column && ((DB2Column) selectedObj).getTable() instanceof DB2Table) {
            	DB2Table table = (DB2Table) ((DB2Column) selectedObj).getTable();
            	// A column qualifies only when its table is a DB2Table with a non-null temporal
            	// table.
            	if (table.getTemporalTable() != null) {
            		enablement = false;
            	}
            }
            // Temporary tables and z/OS archive tables can't be altered
            if ((selectedObj instanceof LUWTemporaryTable || selectedObj instanceof ZSeriesGlobalTemporaryTable)) {
                enablement = false;
            } else if (UOMUtility.isZOSArchiveTable(selectedObj) || UOMUtility.isZOSArchivedTable(selectedObj)) {
            	enablement = false;
            }
        }

        return enablement;
    }

    @Override
    public boolean shouldBeEnabled(Object selected) {
        // Enablement for the object list menu works from Utility.getSelection(), and needs an
        // active object list editor and exactly one selected SQLObject.
        ObjectListEditor ole = Utility.getActiveObjectListEditor();
        if (ole == null)
            return false;
        List<SQLObject> selectedObjs = Utility.getMultipleSelection(Utility.getSelection(), SQLObject.class);
        if (selectedObjs.isEmpty() || selectedObjs.size() > 1)
            return false;

        SQLObject sel = selectedObjs.get(0);

        // With no active change plan, nothing pending can block the alter, so the action is
        // enabled.
        ChangePlan changePlan = Utility.getActiveChangePlan(false);
        if (changePlan == null)
            return true;

        // An existing alter or drop of the object disables it. Other change kinds fall through to
        // the column check.
        UserChange uc = changePlan.getUserChange(sel);
        // Can't alter the selected object if it is already altered or dropped, or if its table is dropped
        if (uc != null && (uc.isAlter() || uc.isDrop())) {
            return false;
        } else {
            if (sel instanceof Column) {
                // For a column, a pending drop of its owning table also disables the action. For
                // example, a column of a table already marked for drop returns false.
                uc = changePlan.getUserChange(((Column) sel).getTable());
                if (uc != null && uc.isDrop()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Seeds the stored event from the current selection so that run has one even before the
        // user selects anything.
        selectionChanged(Utility.makeSelectionChangedEvent());
        setCommonViewer(Utility.getAdminExplorerViewer());
    }

    @Override
    public void run() {
        ICommandService commandService = (ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class);
        Command cmd = commandService.getCommand(EDIT_PROPERTY_COMMAND_NAME);
        IHandlerService handlerService = (IHandlerService) PlatformUI.getWorkbench().getService(
                IHandlerService.class);
        try {
            ISelection sel = event.getSelection();
            Map<String, Object> parameters = new HashMap<String, Object>();
            // The selection is passed as the command's current-selection parameter only when it is
            // structured. Otherwise the command runs without it.
            if (sel instanceof IStructuredSelection)
                parameters.put(ISources.ACTIVE_CURRENT_SELECTION_NAME, sel);
            ParameterizedCommand pcmd = ParameterizedCommand.generateCommand(cmd, parameters);
            // A null trigger event is passed. Any failure, including an undefined command, is
            // logged rather than thrown.
            handlerService.executeCommand(pcmd, null);
        } catch (Exception e) {
            AdministratorUIPlugin.log(e);
        }

    }
    
	/**
	 * @return the copyright for this class
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
