/*
 * Opens a workbench editor for each server profile in the current selection. Each profile is
 * wrapped in an editor input, and the active page opens the editor registered under a fixed id.
 * Elements that are not profiles are skipped, and a failure to open is logged rather than shown to
 * the user.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileEditorInput;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens editor on the selected server profile 
 *
 */
public class OpenProfileAction extends ServerProfileAction {

	public OpenProfileAction(ISelectionProvider provider) {
		super(FrameworkResourceLoader.OpenProfileAction_ActionTitle, provider);

	}

	public void run() {
		IStructuredSelection selection = getStructuredSelection();
		// Walks the whole selection from the selection-listener base class, so selecting three
		// profiles opens three editors.
		Iterator<?> itr = selection.iterator();
		while (itr.hasNext()) {
			Object element = itr.next();

			if (element instanceof IServerProfile) {
				IServerProfile profile = (IServerProfile) element;
				openServerProfileInEditor(profile);
			}
		}
	}

	public void openServerProfileInEditor(IServerProfile profile) {
		ServerProfileEditorInput editorInput = new ServerProfileEditorInput(profile);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// The workbench page reuses an open editor whose input equals this one instead of
			// opening a second editor. That equality is decided by ServerProfileEditorInput.
			page.openEditor(editorInput, "com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileFrameworkEditorID");
		} catch (PartInitException e) {
			Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getLocalizedMessage(), e);
		}

	}
}
