/*
 * Reverts the selected objects' pending changes in the active change plan. The menu entry is
 * enabled only when at least one selected object carries an `ObjectChange`/`state` annotation, so
 * an empty list leaves it disabled. A run removes each object's user change, and if a
 * `GenericChangePlan` is left with no user changes, the plan itself is deleted.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

class RevertChangePlanAction extends Action {

	private final List<SQLObject> selectedObjects;

	public RevertChangePlanAction(List<SQLObject> objs) {
		selectedObjects = objs;
	}

	public void initializeMenu(ImageDescriptor imageDescriptor, String label) {
		setImageDescriptor(imageDescriptor);
		setText(label);
		setToolTipText(label);

		for(SQLObject sqlObj : selectedObjects){
			Object annotation = ObjectConverterServices.getAnnotation(sqlObj, "ObjectChange", "state");
			if(annotation!=null){
				setEnabled(true);
				return;
			}
		}		
		setEnabled(false);
	}

	public void run() {
		// If there is no active plan, the action does nothing.
		ChangePlan changePlan = Utility.getActiveChangePlan(false);

		if (changePlan != null) {
			for (SQLObject sqlObj : selectedObjects) {
				UserChange revertable = changePlan.getUserChange(sqlObj);
				if (revertable != null) {
					try {
						//Remove change from the change plan
						changePlan.removeUserChange(revertable);
					}
					catch (Exception e) {
						// A failed removal is logged and the loop goes on with the remaining
						// objects.
						AdministratorUIPlugin.log(e);
					}
				}
			}
			
			//If the changeplan does not contain any user changes, remove the changeplan.
			if (changePlan instanceof GenericChangePlan && changePlan.getUserChanges().isEmpty()) {
				try {
					ChangePlanService.deleteChangePlan(changePlan.getSourceDatabaseIdentifier(), changePlan.getPlanId());
				}
				catch (Exception e) {
					AdministratorUIPlugin.log(e);
				}
			}
		}
	}
}
