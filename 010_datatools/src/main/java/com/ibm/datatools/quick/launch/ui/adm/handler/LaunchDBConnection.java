/*
 * Command handler that opens the DBConnectionWizard in a WizardDialog whose parent is the active
 * shell of the triggering event.
 */
package com.ibm.datatools.quick.launch.ui.adm.handler;

import com.ibm.datatools.uom.ui.migration.internal.ds.wizards.DBConnectionWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class LaunchDBConnection extends AbstractHandler {	


	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// open your wizard
		DBConnectionWizard myWizard = new DBConnectionWizard();
		WizardDialog dialog = new WizardDialog(HandlerUtil.getActiveShell(event), myWizard);
		// open() blocks until the wizard is finished or cancelled, and its return code is not
		// checked.
		dialog.open();
		
		return null;
	}

}
