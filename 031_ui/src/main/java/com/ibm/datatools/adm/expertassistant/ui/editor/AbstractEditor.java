package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * Base editor for one admin command. It is never dirty and never saved. It listens to the
 * command's connection profile and, on the next focus, warns when a property that needs a restart
 * has changed.
 */
public abstract class AbstractEditor extends EditorPart implements ITabbedPropertySheetPageContributor, IPropertySetListener {
	
	//the form page holding the ui
	private AbstractFormPage form;
	
	private IEditorReference editorReference = null;
	private boolean restartRequired = false;
	
	//  called by subclasses to construct a new page for the editor
	protected abstract AbstractFormPage createFormPage(Composite parent);

	// create the ui by spawning addition to form page
	private void createForm(Composite parent) {
		// createFormPage must return a non-null page, because its content is built straight away.
		form = createFormPage(parent);
		form.createFormContent();
	}

	public void doSave(IProgressMonitor monitor) { } //this editor is never saved

	public void doSaveAs() { }
	
	public void cleanup() { } ;

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isDirty() {
		return false;
	}

	// initialize the editor, including title and icon
	public void init(IEditorSite site, IEditorInput input) throws PartInitException 
	{
		// Only this input type is accepted, and the rest of the class casts getEditorInput() to it
		// without checking.
		if (!(input instanceof ExpertAssistantInput)) {
			throw new PartInitException(IAManager.EA_INPUT_ERROR);
		}
		// we need to set this here 
		this.setSite(site);
		// The site must be set before setEditorReference, which reads the page from getSite().
		this.setInput(input);
		this.setEditorReference();
		this.setPartName(ExpertAssistantUtilities.getAdminCommandName(((ExpertAssistantInput)input).getAdminCommand()));
		AdminCommand adminCommand = ((ExpertAssistantInput)input).getAdminCommand();
		Object adminCommandReferencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		this.setTitleImage(IDataToolsUIServiceManager.INSTANCE.getLabelService(adminCommandReferencedObject).getIcon());
	}


	@Override
	public void createPartControl(Composite parent) 
	{
		// set the help information for this context
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.adm.generic_ta_desc"); //$NON-NLS-1$
		// This relies on the input set in init. The profile returned here is used without a null
		// check, while dispose does check it.
		addConnectionProfilePropertyListener();
		createForm(parent);		
	}

	@Override
	public void dispose()
	{
		//remove listener from connection profile
		AdminCommand adminCommand = ((ExpertAssistantInput)getEditorInput())                 
			.getAdminCommand();
		// This undoes the listener registration from createPartControl. The form is null if
		// createPartControl never ran.
		if (adminCommand != null) 
		{
			AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
			ConnectionProfileUtilities connectionUtilities = modelHelper.getConnectionProfileUtilities();
			IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
			if (connectionProfile != null) 
			{
				connectionProfile.removePropertySetListener(this);
			}	
		}	
		
		if (form != null) 
		{
			form.dispose();
		}
		super.dispose();
	}
	
	@Override
	public void setFocus() {
		// if the a property on the connection profile has changed (than can trigger a restart)
    	// display that the user must restart the wizard
    	if(restartRequired) {
    		// The flag is cleared before the dialog opens, so the dialog shows once per batch of
    		// changes, however often focus returns.
    		restartRequired = false;
    		
    		IStatus status = new Status(IStatus.ERROR,"com.ibm.datatools.adm.expertassistant.ui", 0, IAManager.EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_REASON, null);
    		
    		ErrorDialog.openError(form.getForm().getParent().getShell(),
    				IAManager.EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_TITLE, 
    				IAManager.EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_DESCRIPTION, 
    				status);
    	}
    	
		// pass it own to the form to take this focus
		if (form != null) form.setFocus();		
	}
	
	
	/**
	 * Get the editor reference for this editor
	 */
	public IWorkbenchPartReference getEditorReference() 
	{
		return editorReference;
	}

	public void setEditorReference() 
	{
		IWorkbenchPage page = this.getSite().getPage();
		IEditorReference[] editorReferences = page.getEditorReferences();
		
		for (int i = 0; i < editorReferences.length; i++) 
		{ 
			// Only a reference with this id that belongs to this editor is kept. It stays null
			// when none matches.
			if (editorReferences[i].getId().equals("com.ibm.datatools.adm.expertassistant") && isReferenceTo(editorReferences[i])) 
			{ //$NON-NLS-1$
				this.editorReference = editorReferences[i];
			}
		}
	}

	private boolean isReferenceTo(IEditorReference reference) 
	{
		if (reference.getEditor(false) == this) 
		{
			return true;
		}
		try 
		{
			return reference.getEditorInput() == getEditorInput();
		} 
		catch (PartInitException e) 
		{
			return false;
		}
	}

	
	  /**
     * Get the tabbed properties contributor id 
     * 
     * @return Returns the tabbed properties contributor id
     */
    public String getContributorId() {
    	// This is the same id used to open the editor and to find its reference.
    	return "com.ibm.datatools.adm.expertassistant";
    }

    /**
	 * Check to see if the property changed is required to restart the wizard
	 */
	public void propertySetChanged(IPropertySetChangeEvent event) 
	{        	
		AdminCommand adminCommand = ((ExpertAssistantInput)getEditorInput())                 
			.getAdminCommand();
		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		
		List<String> requiresRestartProperties = modelHelper.getPropertiesThatRequireRestart();
		
		Iterator<String> iterator = requiresRestartProperties.iterator();
		
		// Any listed key present in the event sets the flag. Only setFocus clears it, so changes
		// seen before the next focus are merged into one warning.
		while (iterator.hasNext()) {
			String key = (String) iterator.next();

			Object changedProbert = event.getChangedProperty(key);
			if(changedProbert != null) {
				restartRequired = true;
			}
		}
	}
	
	
	// add listener for changed connection profile properties
	private void addConnectionProfilePropertyListener() 
	{
		ExpertAssistantInput expertAssistantInput = (ExpertAssistantInput)this.getEditorInput();
		AdminCommand adminCommand = expertAssistantInput.getAdminCommand();
		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		ConnectionProfileUtilities connectionUtilities = modelHelper.getConnectionProfileUtilities();
		IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		// A null profile throws here.
		connectionProfile.addPropertySetListener(this);
	}


}
