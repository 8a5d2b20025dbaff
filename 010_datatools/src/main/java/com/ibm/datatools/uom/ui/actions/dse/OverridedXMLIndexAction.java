/*
 * Specializes the new-object flow so that the XML column logical index type is appended to the
 * parameter list after the base entries. run repeats the base sequence: init, require a virtual
 * node selection, get the active change plan, create the object, show the change plan detail and
 * the property view, and always clean up.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.db.models.db2.DB2IndexType;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 * Creates an XML index through the change plan, adding the
 * XML column logical index type to the creation parameters.
 * 
 * @see com.ibm.datatools.uom.ui.actions.dse.OverridedNewObjectAction
 */
public class OverridedXMLIndexAction extends OverridedNewObjectAction {

	public OverridedXMLIndexAction() {
		super();
	}

	protected void initialize() {
		// The base parameters come first, so the index type is always the final entry.
		super.initialize();
		parameters.add(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
	}

	public void run(){
		try{
			init();
			if(!initOK) {
				return;
			}
			// instanceof is false for null, so a missing selection also returns here.
			if(!(selectedObj instanceof IVirtualNode)) {
				return;
			}
	
			ChangePlan changePlan = Utility.getActiveChangePlanFromDSE(true);
			if (changePlan == null) {
				return;
			}
	
			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
	
			// Storing the changeplan change   
			UserChange uc = ChangePlanServiceWrapper.createNewObject(changePlan, parameters, newObjectType);
			SQLObject eObject = uc.getAfterObject();
			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
			Utility.showPropertyViewerForDSE(eObject, true);
		} catch (Exception ex) {
			// Failures are logged through the plugin rather than rethrown; cleanUp still runs
			// afterwards.
			AdministratorUIPlugin.log(ex);
		} finally {
			cleanUp();
		}
	}

	/**
	 * Return the copyright string for this class.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
