/*
 * Base editor for admin commands that accepts only ExpertAssistantInput, builds a form page
 * supplied by a subclass, and listens to the command's connection profile. init checks the input
 * and then finds this editor's workbench reference. createPartControl sets the title, icon and
 * help, registers the listener, and then builds the form. dispose undoes both of those steps.
 * propertySetChanged only sets a flag, and the next setFocus shows an error dialog once and clears
 * it. Saving is not supported, so the editor is never dirty.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.graphics.Image;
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

public abstract class AbstractEditor extends EditorPart implements ITabbedPropertySheetPageContributor, IPropertySetListener {

	/**
	 * Null until createPartControl runs createForm, which is why dispose and the focus delegation
	 * check it first.
	 */
	private AbstractFormPage form;
	private IEditorReference editorReference = null;
	/**
	 * Set by propertySetChanged and consumed by setFocus, so one dialog reports any number of
	 * restart-relevant changes made since the last focus.
	 */
	private boolean restartRequired = false;

	/**
	 * Subclasses return a page bound to parent; createForm then calls createFormContent on it, so
	 * the page must not build its content in its constructor.
	 */
	protected abstract AbstractFormPage createFormPage(Composite parent);

	private void createForm(Composite parent) {

		form = createFormPage(parent);
		form.createFormContent();

	}

	public void doSave(IProgressMonitor monitor) {
		// not implemented
	}

	public void doSaveAs() {
		// not implemented
	}

	public void cleanup() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Always false, consistent with the empty doSave and doSaveAs: there is no edited state to
	 * save.
	 */
	public boolean isDirty() {
		return false;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Rejecting other inputs here is what makes the later casts to ExpertAssistantInput in
		// createPartControl, dispose and propertySetChanged hold.
		if (!(input instanceof ExpertAssistantInput)) {
			throw new PartInitException(IAManager.EA_INPUT_ERROR);
		}
		setSite(site);
		setInput(input);
		// Must follow setSite, because setEditorReference reads the page from getSite().
		setEditorReference();
	}

	public void createPartControl(Composite parent) {
		setPartName(ExpertAssistantUtilities.getAdminCommandName(((ExpertAssistantInput) getEditorInput()).getAdminCommand()));
		Image icon = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(ExpertAssistantUtilities.getAdminCommandReferencedObject(((ExpertAssistantInput) getEditorInput()).getAdminCommand()));
		setTitleImage(icon);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.adm.generic_ta_desc");
		// Registered before the form is built; dispose repeats the same helper lookup to remove
		// the listener.
		addConnectionProfilePropertyListener();
		createForm(parent);
	}

	public void dispose() {
		// The profile is looked up again instead of stored; a null command or profile simply skips
		// unregistration.
		AdminCommand adminCommand = ((ExpertAssistantInput) getEditorInput()).getAdminCommand();
		if (adminCommand != null) {
			ConnectionProfileUtilities connectionUtilities = (ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand)).getConnectionProfileUtilities();
			IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
			if (connectionProfile != null) {
				connectionProfile.removePropertySetListener(this);
			}
		}
		if (form != null) {
			form.dispose();
		}
		super.dispose();
	}

	public void setFocus() {
		if (restartRequired) {
			// The flag is cleared before the dialog opens, so each batch of changes is reported
			// once.
			restartRequired = false;
			IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.adm.expertassistant.ui", IStatus.OK, IAManager.EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_REASON, null);
			ErrorDialog.openError(form.getForm().getParent().getShell(), IAManager.EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_TITLE, IAManager.EA_CP_PROPERTIES_CHANGED_ERROR_DIALOG_DESCRIPTION, status);
		}
		if (form != null) {
			form.setFocus();
		}
	}

	public IWorkbenchPartReference getEditorReference() {
		return editorReference;
	}

	/**
	 * If several references pass the check, the last one in the page's array is kept.
	 */
	public void setEditorReference() {
		IWorkbenchPage page = getSite().getPage();
		IEditorReference[] editorReferences = page.getEditorReferences();
		// Only a reference with this id that belongs to this editor is kept. If none matches,
		// editorReference stays null.
		for (int i = 0; i < editorReferences.length; i++) {
			if (editorReferences[i].getId().equals("com.ibm.datatools.adm.expertassistant") && isReferenceTo(editorReferences[i])) {
				editorReference = editorReferences[i];
			}
		}
	}

	/**
	 * Matches first by editor instance, using getEditor(false) so no editor is restored, then by
	 * the identical input object; a PartInitException from restoring the input counts as no match.
	 */
	private boolean isReferenceTo(IEditorReference reference) {
		if (reference.getEditor(false) == this) {
			return true;
		}
		try {
			return reference.getEditorInput() == getEditorInput();
		} catch (PartInitException e) {
			return false;
		}
	}

	/**
	 * Same string as the editor id checked in setEditorReference and opened by
	 * ExpertAssistant.open.
	 */
	public String getContributorId() {
		return "com.ibm.datatools.adm.expertassistant";
	}

	/**
	 * Sets the flag when any property the command's model helper lists as requiring a restart
	 * appears in the event; for example, if the helper lists two properties and only one changed,
	 * the flag is still set. It is never cleared here.
	 */
	public void propertySetChanged(IPropertySetChangeEvent event) {		
		AdminCommand adminCommand = ((ExpertAssistantInput) getEditorInput()).getAdminCommand();
		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		for(String property : modelHelper.getPropertiesThatRequireRestart()) {
			if(event.getChangedProperty(property) != null) {
				restartRequired = true;
			}
		}
	}

	private void addConnectionProfilePropertyListener() {
		AdminCommand adminCommand = ((ExpertAssistantInput) getEditorInput()).getAdminCommand();
		ConnectionProfileUtilities connectionUtilities = (ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand)).getConnectionProfileUtilities();
		IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		// Without a profile there is nothing to listen to, and no restart prompt can occur.
		if (connectionProfile != null) {
			connectionProfile.addPropertySetListener(this);
		}
	}
}
