package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.ui.Activator;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Concrete editor. The page is kept so getExpertAssistantPage can return it; it is null until
 * createPartControl runs.
 */
public class ExpertAssistant extends AbstractEditor 
{
	private ExpertAssistantPage expertAssistantPage;

	@Override
	protected AbstractFormPage createFormPage(Composite parent) 
	{
		expertAssistantPage = new ExpertAssistantPage(this, parent); 
		return expertAssistantPage;
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
	}
	
	public ExpertAssistantPage getExpertAssistantPage()
	{
		return expertAssistantPage;
	}
	
	
	/**
	 * Open the Expert Assistant editor for the given main admin command
	 * 
	 * @param mainAdminCommand AdminCommand object representing the data tools command
	 */
	public static void open(AdminCommand mainAdminCommand) {
		// A null command is ignored and no editor opens.
		if (mainAdminCommand == null) return;
	
		// create the new Expert Assistant Command Tooling toplevel node and insert the mainCommand into it 
		ExpertAssistantCommand expertAssistantCommand = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		
		// Set the mainCommand for this ExpertAssistantCommand node
        EStructuralFeature feature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_MainCommand();
        // Create the command to set the mainCommand for the ExpertAssistantCommand
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand("set ExpertAssistantCommand's mainCommand", expertAssistantCommand, feature, mainAdminCommand);  //$NON-NLS-1$
        // Execute command
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // create the editor input with the ExpertAssistantCommand definition and open an editor on it

		ExpertAssistantInput input = new ExpertAssistantInput(expertAssistantCommand);
		try {
			// The id must match the one checked in setEditorReference and returned by
			// getContributorId. Any failure, including no active window or page or a rejected
			// input, is only logged.
			Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "com.ibm.datatools.adm.expertassistant"); //$NON-NLS-1$
		} catch (Exception ex) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);		
		}
		
	}
	

}
