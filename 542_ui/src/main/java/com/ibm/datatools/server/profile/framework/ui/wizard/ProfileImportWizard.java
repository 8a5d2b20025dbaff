/*
 * Import wizard that brings chosen server profiles into the ServerProfileManager and opens each
 * one in an editor. addPages creates the single page, and performFinish reads its checked
 * profiles. A profile whose name already exists is first confirmed through confirmOverwrite; then
 * any editor on the old profile is closed and the old profile is deleted. An EMF copy of the
 * imported profile is then created and opened, and the view's tree is refreshed.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard;

import com.ibm.datatools.common.ui.dialogs.ConfirmOverwriteDialog;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.actions.OpenProfileAction;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileEditorInput;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.ProfileImportWizardPage;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class ProfileImportWizard extends Wizard implements IImportWizard{

	protected ProfileImportWizardPage page;

	public ProfileImportWizard() {
		this.setWindowTitle(FrameworkResourceLoader.ProfileImportWizard_importServerProfileWizardTitle);
		this.setDefaultPageImageDescriptor(Activator.getDefault().getImageDescriptor("import_wiz.gif")); //$NON-NLS-1$
	}

	@Override
	public boolean performFinish() {
		// Settings are saved before the loop, so they persist even if the user stops partway.
		page.saveDialogSettings();
		// result of the overwrite dialog: 1 = overwrite all, 2 = skip this one, 3 = stop
		int overwriteResult = 0;
		// The active window's page is looked up once and used to find editors on profiles about to
		// be replaced.
		IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

		loop:
		for (IServerProfile profile : page.getSelectedItems()){
			// Clashes are detected by name only, so an imported profile replaces any stored
			// profile with the same name.
			if(ServerProfileManager.getInstance().checkProfileExists(profile.getName())){
				//ask user for confirmation
				if(overwriteResult != 1)
					overwriteResult = confirmOverwrite(profile);					
				//check action to take
				if(overwriteResult == 3)
					break;
				// Skipping jumps past both the delete and the create, so the existing profile
				// stays as it was; any other answer except 1 overwrites this profile and asks
				// again at the next clash.
				if(overwriteResult == 2)
					continue loop;	

				//close the open editor
				//delete the profile
				IServerProfile oldprofile = ServerProfileManager.getInstance().getProfile(profile.getName());
				// The editor is matched through an input built from the stored profile and closed
				// without saving, before that profile is deleted.
				ServerProfileEditorInput input = new ServerProfileEditorInput(oldprofile);
				IEditorPart part = workbenchPage.findEditor(input);
				if (part != null) part.getSite().getWorkbenchWindow().getActivePage().closeEditor(part, false);
				ServerProfileManager.getInstance().deleteProfile(oldprofile);
			}

			//copy the profile
			//create the profile
			//open profile in editor
			IServerProfile newProfile = (IServerProfile)EcoreUtil.copy(profile);
			// The EMF deep copy is registered, not the object the page loaded, so the stored
			// profile shares no model objects with the page's list.
			ServerProfileManager.getInstance().createProfile(newProfile);

			OpenProfileAction opa = new OpenProfileAction(null);
			opa.openServerProfileInEditor(newProfile);
		}

		// refresh the tree viewer
		GroupByConnectionProfileContentProvider.getInstance().getViewer().refresh();

		// Returns true even after a stop answer, so the wizard closes with the profiles already
		// handled kept.
		return true;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		//do nothing
	}

	@Override
	public void addPages() {
		// performFinish reads this field, so it depends on addPages having run first.
		page = new ProfileImportWizardPage("ImportProfilesPage"); //$NON-NLS-1$
		addPage(page);
	}

	/**
	 * Uses Display.getCurrent(), so it must run on the UI thread; the dialog's return code is
	 * passed back unchanged for performFinish to interpret.
	 */
	public static int confirmOverwrite(IServerProfile profile) {
		ConfirmOverwriteDialog dialog = new ConfirmOverwriteDialog(
				Display.getCurrent().getActiveShell(),
				"Confirm overwrite", //$NON-NLS-1$
				NLS
				.bind(
						FrameworkResourceLoader.ProfileImportWizard_serverProfileOverwriteConfirmation,
						profile.getName()));

		return dialog.open();
	}
}
