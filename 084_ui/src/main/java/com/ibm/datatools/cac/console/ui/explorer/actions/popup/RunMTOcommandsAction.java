/*
 * Opens a wizard from a view popup action, choosing it by the first element of the action's tree
 * selection. An OperServer gets the console command wizard and a ConfigFile gets the project
 * command wizard. Any other element, a non-tree selection, or an action that is not a
 * ViewPluginAction opens nothing.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.wizards.config.RunConsoleMTOcommandsWizard;
import com.ibm.datatools.cac.console.ui.wizards.config.RunProjectMTOcommandsWizard;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.db2.cac.ui.nature.ConfigFile;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.internal.ViewPluginAction;

public class RunMTOcommandsAction implements IViewActionDelegate {

	private ISelection selection;

	protected void setSelection(ISelection aSelection) {
	  	selection = aSelection;
	}

 	protected ISelection getSelection() {
		return selection;
 	}

	public void run(IAction action){
	
		WizardDialog dialog = null;
	
		if (action instanceof ViewPluginAction) {

			// The selection is read from the action at run time, and only its first element
			// decides which wizard opens.
			Object obj = ((ViewPluginAction)action).getSelection();
		
			if (obj instanceof TreeSelection) {
			
	    	if (((TreeSelection)obj).getFirstElement() instanceof OperServer) {
			 		OperServer operServer = (OperServer)((TreeSelection)obj).getFirstElement();
			 		RunConsoleMTOcommandsWizard consoleWizard = new RunConsoleMTOcommandsWizard(operServer);
			 		dialog = new WizardDialog(Display.getCurrent().getActiveShell(), consoleWizard);
			 		// create builds the dialog's controls before open shows it modally; open
			 		// returns once the wizard is finished or cancelled.
			 		dialog.create();
			 		dialog.open();
		  		
				} 
	    	else if (((TreeSelection)obj).getFirstElement() instanceof ConfigFile) {
					
					ConfigFile configFile = (ConfigFile)((TreeSelection)obj).getFirstElement();
					RunProjectMTOcommandsWizard wizard	= new RunProjectMTOcommandsWizard(configFile);
					dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
	    		dialog.create();
	    		dialog.open();    	
	    	}
			}
		}
	}

	/**
	 * No setup is needed because run reads everything from the action it receives.
	 */
	public void init(IViewPart view) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
