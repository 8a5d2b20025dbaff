/*
 * Turns a stored command id and the current selection into an AdminCommand and opens it in the
 * ExpertAssistant editor. When the first selected element is an Instance or a connection profile
 * in the systems category, the Database Manager wizard is shown first, and the editor opens only
 * if that wizard returns OK. selectionChanged must be called before run.
 */
package com.ibm.datatools.adm.expertassistant.ui.actions.generic;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard.DatabaseManagerWizard;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.adm.explorer.model.Instance;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * 
 *
 * Generic Commands Utilities administrative command menu dialog (wizard) action launcher.
 * 
 *
 */
public class GenericCommandsUtilitiesAction extends Action {

	protected IStructuredSelection selection;
	protected String commandID;
	
	/**
	 * The id is handed to the command factory only when run executes, so setCommandID can still
	 * change it before then.
	 */
	public GenericCommandsUtilitiesAction(String aCommandID) {
		this.commandID = aCommandID;
	}
	
	public void setCommandID(String aId) {
		this.commandID = aId;
	}
	
	public void selectionChanged(IStructuredSelection aSelection) {
		this.selection = aSelection;
	}
	
	public void run() {

		// Only the first element decides whether the wizard is shown, while the factory receives
		// the whole selection.
		final Object selectedElement = selection.getFirstElement();

		// Mapping commandID into the AdminCommand
		final AdminCommand adminCommand = 
			VersionSpecificAdminCommandFactory.getInstance().create(this.commandID, selection);
		
		// Instances and system profiles go through the Database Manager wizard first
		if (selectedElement instanceof Instance || ((selectedElement instanceof IConnectionProfile)

			&& ((IConnectionProfile)selectedElement).getCategory().getId()
				.equalsIgnoreCase("com.ibm.datatools.adm.explorer.systems"))) { //$NON-NLS-1$

		  final DatabaseManagerWizard wizard = new DatabaseManagerWizard(adminCommand);
		  wizard.setWindowTitle(getText());
		  wizard.setNeedsProgressMonitor(false);
		  WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		  dialog.create();
		  dialog.getShell().setText(ExpertAssistantUtilities.getAdminCommandTitle(adminCommand));
		  // Open the wizard
		  int retCode = dialog.open();
		  // Any result other than OK, such as cancel, ends here without opening the editor.
		  if (retCode != WizardDialog.OK)
			 return;
		}
	  ExpertAssistant.open(adminCommand);
	  }

}
