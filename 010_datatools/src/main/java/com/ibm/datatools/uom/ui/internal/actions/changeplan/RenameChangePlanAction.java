/*
 * Opens the create-change-plan dialog on the selected model with its last flag set to true. It
 * passes along the root database identifier of the model's parent database.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.changeplan.CreateChangePlanDialog;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

class RenameChangePlanAction extends ChangePlanBaseAction{

	public RenameChangePlanAction(IChangePlanModel model){
		super(model);
	}
	
	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction#run()
	 */
	public void run() {
		if (this.selectedObject == null)
			return;				
		// Uses the active shell of the current display as the dialog's parent.
		Shell shell = Display.getCurrent().getActiveShell();
		final Database database = this.selectedObject.getParent();
		// The identifier is derived from the parent database and passed to the dialog together
		// with the model.
		final String dbid = ObjectConverterServices.getRootDatabaseIdentifier(database);
		CreateChangePlanDialog newCPDialog = new CreateChangePlanDialog(shell,
				this.selectedObject,
				dbid,
				true);
						
		// The return code of open is not used by this action.
		newCPDialog.open();
	}
	
	public static String copyright() {
	  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
