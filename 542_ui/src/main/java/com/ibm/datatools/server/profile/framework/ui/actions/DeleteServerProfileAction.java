/*
 * Deletes every server profile in the current selection after asking the user to confirm.
 * Non-profile elements are skipped, the confirmation text depends on whether one or several
 * profiles remain, and on approval each profile's open editor is closed before the profile itself
 * is removed through the ServerProfileManager. The grouped profile viewer is refreshed once after
 * all deletions.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileEditorInput;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class DeleteServerProfileAction extends ServerProfileAction {
	public DeleteServerProfileAction(ISelectionProvider provider) {
		super(FrameworkResourceLoader.DeleteServerProfileAction_actionLabel, provider);
		// In JFace action text, the part after a tab is shown as the accelerator label in menus,
		// so this displays the Delete key beside the label.
		setText(FrameworkResourceLoader.DeleteServerProfileAction_actionLabel+'\t'+"Delete"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// perform action
		ISelection selection;
		IStructuredSelection structuredSelection;
		if((selection = provider.getSelection()) != null && selection instanceof IStructuredSelection) {
			structuredSelection = (IStructuredSelection)selection;
			// Sized to the selection, but only IServerProfile elements are added, so other
			// selected nodes are ignored.
			List<IServerProfile> profilesToDelete = new ArrayList<IServerProfile>(structuredSelection.size());
			for(Object o : structuredSelection.toArray()) {
				if(o instanceof IServerProfile) {
					profilesToDelete.add((IServerProfile)o);
				}
			}
			// Stays false when no profiles were selected, so an empty or profile-free selection
			// does nothing.
			boolean okToDelete = false;
			
			//confirm delete
			if(profilesToDelete.size() == 1) {
				okToDelete = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
						FrameworkResourceLoader.DeleteServerProfileAction_confirmSingleDeleteTitle, NLS.bind(FrameworkResourceLoader.DeleteServerProfileAction_singleDeleteConfirmation,profilesToDelete.get(0).getName()));
			}
			else if(profilesToDelete.size() > 1) {
				okToDelete = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
						FrameworkResourceLoader.DeleteServerProfileAction_multiDeleteTitle, 
						NLS.bind(FrameworkResourceLoader.DeleteServerProfileAction_multiDeleteConfirmation,profilesToDelete.size()));
			}
			//get active page
			if(okToDelete) {
				// Requires an active workbench window and page, which exist when the action runs
				// from a view.
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				for(IServerProfile profileToDelete : profilesToDelete) {
					// Editors are matched through a fresh input for each profile, so findEditor
					// depends on ServerProfileEditorInput equality to locate the open one.
					ServerProfileEditorInput input = new ServerProfileEditorInput(profileToDelete);
					//find an open editor for this profile
					IEditorPart part = page.findEditor(input);
					// Closing happens before deletion and without saving (false), so unsaved edits
					// to a profile being removed are discarded.
					if(part != null) {
						//close editor
						page.closeEditor(part,false);
					}
					ServerProfileManager.getInstance().deleteProfile(profileToDelete);
				}
				// One refresh after the loop updates the shared grouped viewer for every deleted
				// profile at once.
				GroupByConnectionProfileContentProvider.getInstance().getViewer().refresh();
			}
		}
	}
}
