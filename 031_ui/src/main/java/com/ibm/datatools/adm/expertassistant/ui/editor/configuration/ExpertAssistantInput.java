/*
 * Wraps one ExpertAssistantCommand as editor input and exposes its main admin command. The name
 * and tooltip are both built from that command on each call. The input reports that it does not
 * exist, cannot be persisted, and has no image or adapters.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor.configuration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class ExpertAssistantInput implements IEditorInput
{
	private ExpertAssistantCommand expertAssistantCommand;  
	
    public ExpertAssistantInput(ExpertAssistantCommand expertAssistantCommand) {
    	this.expertAssistantCommand = expertAssistantCommand;
    	// Assert.isNotNull throws an AssertionFailedException on null, so construction fails for a
    	// null command.
    	Assert.isNotNull(expertAssistantCommand);
    }
    
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public ExpertAssistantCommand getExpertAssistantCommand() {
		return expertAssistantCommand;
	}
	
	/**
	 * getName, getToolTipText and getAdminCommand read this field on every call, so a replacement
	 * changes what all three return.
	 */
	public void setExpertAssistantCommand(ExpertAssistantCommand expertAssistantCommand) {
		this.expertAssistantCommand = expertAssistantCommand;
	}

	public String getName() {
		return ExpertAssistantUtilities.getAdminCommandName(getAdminCommand());
	}

	public String getToolTipText() {
		return ExpertAssistantUtilities.getAdminCommandName(getAdminCommand());
	}
	
	public AdminCommand getAdminCommand() {
		return expertAssistantCommand.getMainCommand();
	}
	
	/**
	 * The workbench uses exists() to decide whether to list an input among recently opened
	 * editors, so returning false keeps this one off that list.
	 */
	public boolean exists() {
		return false;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}
	
}
