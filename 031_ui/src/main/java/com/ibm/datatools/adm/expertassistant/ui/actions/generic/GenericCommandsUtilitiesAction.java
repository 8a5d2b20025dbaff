/*
 * Turns a stored selection into an admin command and opens it in the Expert Assistant. When the
 * first selected element is an Instance, the user must first pick a connection profile, and
 * anything but OK ends the run. The command is then built by the version-specific factory from the
 * command ID and the selection. selectionChanged must be called before run, since run reads the
 * stored selection.
 */
package com.ibm.datatools.adm.expertassistant.ui.actions.generic;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.ui.util.ConnectionProfileSelectionDialog;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.adm.explorer.model.Instance;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class GenericCommandsUtilitiesAction extends Action{

	
	protected IStructuredSelection selection;
	protected String commandID;
	
	public GenericCommandsUtilitiesAction(String commandId){
		this.commandID = commandId;
	}
	
	public void selectionChanged(IStructuredSelection selection) {
		this.selection = selection;
	}

	public void run(){
		
		// Only the first element decides whether the profile dialog appears, but the factory below
		// still receives the whole selection.
		Object selectedElement = selection.getFirstElement();
		
		if (selectedElement instanceof Instance){
			// Let the user pick a connection profile for the instance; cancelling aborts the action
		    ConnectionProfileSelectionDialog profileSelectionDialog = new ConnectionProfileSelectionDialog(Display.getDefault().getActiveShell(),(Instance)selectedElement);        
			int returnCode = profileSelectionDialog.open();
			if (returnCode != Window.OK)
			    return;
			    
		} 
		
		AdminCommand adminCommand = VersionSpecificAdminCommandFactory.getInstance().create(commandID, selection);
		ExpertAssistant.open(adminCommand);
	}
	
}
