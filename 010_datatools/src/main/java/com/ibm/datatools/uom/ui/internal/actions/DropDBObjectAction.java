/*
 * Drops any selected database objects by recording each drop in the active change plan. Setup
 * reads the selection either from a navigator site or from the shared admin explorer utilities,
 * and disables the action when nothing selected is left to drop. run checks that every object is
 * editable and opens a confirmation dialog, which adds impacted objects and sorts the list into
 * drop order. It then asks once more about LUW tables with restrict on drop and records a drop for
 * each object not already dropped. For a generic change plan, the preview-and-run dialog opens
 * right away, and the plan is deleted unless the user confirms.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DropDBAction;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.datatools.uom.ui.internal.dialogs.ConfirmRestrictOnDropDialog;
import com.ibm.datatools.uom.ui.internal.dialogs.UOMDBDropConfirmation;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.util.UOMUtility;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DropDBObjectAction extends DropDBAction {
	public DropDBObjectAction(ICommonActionExtensionSite actionSite) {
		initialize();
		initializeWithActionSet(actionSite);
	}

	/**
	 * This constructor takes the selection from the shared admin explorer utilities; the provider
	 * uses it.
	 */
	public DropDBObjectAction() {
		initializeWithActionSet(null);
	}

	protected void initializeWithActionSet(ICommonActionExtensionSite actionSite) {
		super.initialize();

		SelectionChangedEvent event = null;
		ISelection selection = null;
		// With a navigator site, the event and the selection both come from the site's viewer, so
		// the action follows that viewer instead of the admin explorer.
		if (actionSite != null) {
			ISelectionProvider provider = actionSite.getStructuredViewer();
			event = new SelectionChangedEvent(provider, provider.getSelection());
			selection = provider.getSelection();

		} else {
			event = Utility.makeSelectionChangedEvent();
			selection = Utility.getSelection();
		}

		selectionChanged(event);
		selectionChanged(this, selection);
		setCommonViewer(Utility.getAdminExplorerViewer());

        // Disable when the selection is already dropped in the active change plan.
        if ( isEnabled() )
            setEnabled(dropableObjectExists());
	}
	
	/**
	 * An empty selection passes here; run then ends quietly, because the confirmation step returns
	 * an empty list.
	 */
	protected boolean canDrop()
	{
		List<SQLObject> sqlObjs = Utility.getMultipleSelection(this.selection, SQLObject.class);

		// Every selected object must be editable.
		for (SQLObject sqlObj : sqlObjs) {
			if (!Utility.validateObjectEditable(sqlObj, false)) { return false; }
		}

		return true;
	}

    // True when any selected object is not yet dropped in the active change plan.
    private boolean dropableObjectExists() {
		ChangePlan changePlan = getActiveChangePlan(false);
		if (changePlan == null || changePlan.isEmpty())
			return true;

		List<SQLObject> sqlObjs = Utility.getMultipleSelection(this.selection, SQLObject.class);
		for (SQLObject sqlObj : sqlObjs) {
			UserChange uc = changePlan.getUserChange(sqlObj);
			// An object can still be dropped only if it has no recorded drop and still has a copy
			// in the plan. For a selection {A dropped, B with no copy, C untouched}, C makes the
			// result true.
			if (!((uc != null && uc.isDrop()) || ChangePlanUtility.getTargetObject(sqlObj, changePlan) == null))
				return true;
		}

		// This line is reached only when every selected object is already dropped or has no copy
		// in the plan. The result is then false, except for an empty selection, which leaves the
		// action enabled.
		return sqlObjs.isEmpty();
	}

	/**
	 * Returns true if at least one entry is non-null; an empty array or an array of nulls gives
	 * false.
	 */
	private static boolean checkValid( SQLObject[] selectedObject ) {
	    for(SQLObject object : selectedObject) {
	        if(object != null) {
	            return true;
	        }
	    }
	    return false;
	}
    protected List<SQLObject> openConfirmDropDialog(SQLObject[] selectedObject) {
    	ChangePlan changePlan = getActiveChangePlan(false);
        // Input parameter differs from original parameter if it exists in a changeplan.
        SQLObject[] inputParameters =  new SQLObject[selectedObject.length];
        for(int i = 0; i < selectedObject.length; ++i) {
            // The plan is looked up without being created. Objects with no copy in the plan stay
            // null, so the dialog can receive an array with gaps.
            SQLObject tmp = ChangePlanUtility.getTargetObject(selectedObject[i], changePlan);
            if(tmp != null) {
                inputParameters[i] = tmp;
            }
        }
        if(!checkValid(inputParameters)) {
            return new ArrayList<SQLObject>();
        }

        UOMDBDropConfirmation dialog = new UOMDBDropConfirmation(inputParameters);
		dialog.create();
		dialog.getShell().setText(ResourceLoader.DATATOOLS_CORE_UI_DROP_DIALOG_TITLE);
		// The dialog opens only when there are impacted objects. Otherwise the JFace default
		// return code OK applies, and the selection alone goes on.
		if (dialog.areThereImpactedObjects()) {
			dialog.open();
		}
        List<SQLObject> rtn = new ArrayList<SQLObject>();
        if (dialog.getReturnCode() != Window.OK) { 
            return rtn;
        }
        List<SQLObject> tmp = dialog.getCheckedElements();
        Set<SQLObject> wanted = new LinkedHashSet<SQLObject>();
        if ((tmp != null) && (!tmp.isEmpty())) {
            for (SQLObject object : tmp) {
                // Checked elements are plan copies; they are mapped back to their source objects,
                // and any without a source object are dropped. The LinkedHashSet removes
                // duplicates and keeps first-seen order.
                SQLObject sourceDBObject = ChangePlanUtility.getSourceObject(object, changePlan);
                if (sourceDBObject != null) {
                    wanted.add(sourceDBObject);
                }
            }
        }
        // Regardless of the state of Drop Cascade, we will always add the objects that the user wanted to be dropped.
        wanted.addAll(Arrays.asList(selectedObject));
        rtn.addAll(wanted);
        // sort drop order.
        
        Collections.sort(rtn, new Comparator<SQLObject>() {

            // Objects of the same class compare equal, and the stable sort keeps their order.
            // Earlier tests take precedence: aliases and views go first; triggers go before tables
            // but after everything else; tables, materialized query tables, schemas, table spaces
            // and databases each move toward the end. For example, {Schema S, View V, Trigger T}
            // sorts to V, S, T.
            public int compare(SQLObject object1, SQLObject object2) {
                if(object1.getClass().getName().equals(object2.getClass().getName() ) ) {
                    return 0;
                }
                if(object1 instanceof Trigger && !(object2 instanceof Trigger) ){
                    if(object2 instanceof DB2Table) {
                        return -1;
                    }
                    return 1;
                }
                if(!(object1 instanceof Trigger) && object2 instanceof Trigger ){
                    if(object1 instanceof DB2Table) {
                        return 1;
                    }
                    return -1;
                }
                if(object1 instanceof DB2Alias && !(object2 instanceof DB2Alias) ){
                    return -1;
                }
                if(!(object1 instanceof DB2Alias) && object2 instanceof DB2Alias ){
                    return 1;
                }
                if(object1 instanceof DB2View && !(object2 instanceof DB2View) ){
                    return -1;
                }
                if(!(object1 instanceof DB2View) && object2 instanceof DB2View ){
                    return 1;
                }
                if(object1 instanceof DB2Table && !(object2 instanceof DB2Table) ){
                    return 1;
                }
                if(!(object1 instanceof DB2Table) && object2 instanceof DB2Table ){
                    return -1;
                }
                if(object1 instanceof DB2MaterializedQueryTable && !(object2 instanceof DB2MaterializedQueryTable) ){
                    return 1;
                }
                if(!(object1 instanceof DB2MaterializedQueryTable) && object2 instanceof DB2MaterializedQueryTable ){
                    return -1;
                }
                if(object1 instanceof Schema && !(object2 instanceof Schema) ){
                    return 1;
                }
                if(!(object1 instanceof Schema) && object2 instanceof Schema ){
                    return -1;
                }
                if(object1 instanceof ZSeriesTableSpace  && !(object2 instanceof ZSeriesTableSpace) ){
                    return 1;
                }
                if(!(object1 instanceof ZSeriesTableSpace) 
                        && object2 instanceof ZSeriesTableSpace ){
                    return -1;
                }
                if(object1 instanceof ZSeriesDatabase  && !(object2 instanceof ZSeriesDatabase) ){
                    return 1;
                }
                if(!(object1 instanceof ZSeriesDatabase) 
                        && object2 instanceof ZSeriesDatabase ){
                    return -1;
                }
                return 0;
            }
            
        });
        return rtn;
    }

	public void run() {
		if (this.selection == null || !canDrop()) { return; }

		List<SQLObject> sqlObjs = Utility.getMultipleSelection(this.selection, SQLObject.class);

        // The list is empty when the user cancelled or when no selected object could be mapped
        // into the plan.
        List<SQLObject> impactedObjs = openConfirmDropDialog(sqlObjs.toArray(new SQLObject[0]));
        if (impactedObjs.isEmpty()) {
			return;
		}

		if (!okToDropRestrictedTables(sqlObjs, impactedObjs)) { return; }
        
        // From here on a plan is created if needed; if none is available, nothing is recorded and
        // the generic preview is skipped.
        ChangePlan changePlan = getActiveChangePlan(true);
        if ( changePlan != null ) {
			for (SQLObject sqlObj : impactedObjs) {
				// Check for any objects that have already been marked to be dropped.
				UserChange uc = changePlan.getUserChange(sqlObj);
				if (uc != null && uc.isDrop()) {
					// if the objects is dropped, but still in the impacted objects, just
					// ignore them.
					continue;
				}
				try {
					ChangePlanServiceWrapper.dropObject(changePlan, sqlObj);
				} catch (Exception e) {
					// A single failing object is logged and shown as a warning dialog, and run
					// stops. With several objects, failures are only logged, and the loop
					// continues with the remaining objects.
					if (impactedObjs.size() == 1) {
						Shell shell = ObjectListUtility.getActiveWorkbenchWindow().getShell();
						AdministratorUIPlugin.log(e);
						ErrorDialog.openError(shell, IAManager.DropDBObjectAction_Exception, e.getMessage(), new Status(IStatus.WARNING, "com.ibm.datatools.uom.ui", IStatus.WARNING, null, null)); //$NON-NLS-1$
						return;
					} else {
						// With several objects, errors are only logged.
						AdministratorUIPlugin.log(e);
					}
				}
			}

			/*
			 * For a generic change plan, show the preview and run dialog right away.
			 */
			if (changePlan instanceof GenericChangePlan) {
				// The first selected element provides the connection for the preview. If it is not
				// an EObject, no dialog is shown and the plan is kept.
				Object selectedItem = this.selection.getFirstElement();
				if (selectedItem != null && selectedItem instanceof EObject) {
					int result = Utility.showPreviewAndRunDialog(ConnectionUtil.getConnectionForEObject((EObject) selectedItem), changePlan, false, false);
					if (result != Window.OK) { // cancel unexecuted action, delete this changePlan
						// Deleting the plan by source database identifier and plan id throws away
						// every drop recorded above.
						ChangePlanService.deleteChangePlan(changePlan.getSourceDatabaseIdentifier(), changePlan.getPlanId());
					}
				}

			}
        }
        
        return;
	}

	/**
	 * Collects LUW tables marked restrict on drop, first from the selection and then from the
	 * impacted objects, without adding the same impacted table twice. If there are none, no dialog
	 * is shown.
	 */
	protected boolean okToDropRestrictedTables(List<SQLObject> objectsToDrop, List<SQLObject> impactedObjectsToDrop) {
		List<LUWTable> dropRestrictedObjs = new ArrayList<LUWTable>();
		// find objects being deleted that have restrict on drop
		for (SQLObject potentialTable : objectsToDrop) {
			if (potentialTable instanceof LUWTable && ((LUWTable) potentialTable).isRestrictOnDrop()) {
				dropRestrictedObjs.add((LUWTable) potentialTable);
			}
		}
		// find objects impacted that have restrict on drop
		for (SQLObject potentialTable : impactedObjectsToDrop) {
			if ( !dropRestrictedObjs.contains(potentialTable) && potentialTable instanceof LUWTable && ((LUWTable) potentialTable).isRestrictOnDrop()) {
				dropRestrictedObjs.add((LUWTable) potentialTable);
			}
		}

		if (dropRestrictedObjs.size() == 0) { return true; }
		
		ConfirmRestrictOnDropDialog confirmDropRestricted = new ConfirmRestrictOnDropDialog(
				DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), dropRestrictedObjs);
		confirmDropRestricted.create();
		confirmDropRestricted.open();
		// Only a CANCEL_ID return code blocks the drop; any other way the dialog ends counts as
		// consent.
		if (confirmDropRestricted.getReturnCode() != IDialogConstants.CANCEL_ID) return true;
		return false;
	}
	
	/**
	 * This hook lets subclasses supply a different plan source; every plan lookup in this class
	 * goes through it.
	 */
	protected ChangePlan getActiveChangePlan(boolean createIfNecessary) {
		return Utility.getActiveChangePlan(createIfNecessary);
	}
	
	/**
	 * Rejects catalog DB2 tables that have a temporal table and the catalog constraint with that
	 * generated name. It also rejects temporary tables and z/OS archive tables. For DB2 columns,
	 * the temporal check decides at once, so the later tests never apply to columns.
	 */
	protected boolean canEnableDrop(Object obj)
	{
		if (obj instanceof DB2Table && obj instanceof ICatalogObject) {
			DB2Table table = (DB2Table) obj;
			if (table.getTemporalTable()!=null) {
				return false;
			}
		}
		
		if (obj instanceof TableConstraint && obj instanceof ICatalogObject) {
			TableConstraint dbCons = (TableConstraint) obj;
			if (dbCons.getName().equals("DB2_GENERATED_CHECK_CONSTRAINT_FOR_BUSINESS_TIME")) {
				return false;
			}
		}

		if (obj instanceof DB2Column) {
			return TemporalUtility.canDeleteColumn(((DB2Column) obj));
		}

		if (obj instanceof LUWTemporaryTable || obj instanceof ZSeriesGlobalTemporaryTable)
			return false;

		if( UOMUtility.isZOSArchiveTable(obj) ) {
			return false;
		}

		return true;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$ 
			"\uFFFD Copyright IBM Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}

}
