/*
 * Opens the configuration wizard that matches the first selected record, with separate wizards for
 * global, service and user records. Each wizard receives the record itself, and the dialog
 * receives the wizard's help id.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.wizards.config.GlobalConfigWizard;
import com.ibm.datatools.cac.console.ui.wizards.config.ServiceConfigWizard;
import com.ibm.datatools.cac.console.ui.wizards.config.UserConfigWizard;
import com.ibm.datatools.cac.server.oper.impl.OperGlobalRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class ModifyConfigHandler extends AbstractHandler {
	
	/**
	 * Returns null in every case, and a selection that is not structured does nothing.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ExtendedWizardDialog wizardDialog = null;
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
	    if (selectedObj instanceof IStructuredSelection) {
	    	IStructuredSelection selection = (IStructuredSelection) selectedObj;
	        // Only the first element is used, so a multi-selection edits just that one record.
	        Object obj = selection.getFirstElement();
	        if(obj instanceof OperGlobalRecord)
	        { 
	        	GlobalConfigWizard wizard
	        	  = new GlobalConfigWizard(obj);

	        	// Each branch builds an empty anonymous subclass of ExtendedWizardDialog on the
	        	// active shell with the chosen wizard and its help id.
	        	wizardDialog = new ExtendedWizardDialog(
	        			Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()){};
	        }
	        else if(obj instanceof OperServiceRecord)
	        { 
	        	ServiceConfigWizard wizard
	        	  = new ServiceConfigWizard(obj);

	        	wizardDialog = new ExtendedWizardDialog(
	        			Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()){};
	        }	
	        else if(obj instanceof OperUserRecord)
	        { 
	        	UserConfigWizard wizard
	        	  = new UserConfigWizard(obj);

	        	wizardDialog = new ExtendedWizardDialog(
	        			Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()){};
	        }
	        // wizardDialog stays null when the first element is none of the three record types,
	        // and then no wizard is opened.
	        if (wizardDialog != null) {
	        	// The dialog is created and opened only here, once, whichever branch built it.
	        	wizardDialog.create();
	        	wizardDialog.open();
	        }
	    }
		
		return null;
	}
	

}
