/*
 * Links the server profile navigator with open editors. When a server profile is selected,
 * activateEditor brings its editor to the front if one is already open. When a profile editor
 * becomes active, findSelection turns its input back into a tree selection of that profile.
 */
package com.ibm.datatools.server.profile.framework.ui.view;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileEditorInput;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.ILinkHelper;

public class ServerProfilesLinkHelper implements ILinkHelper{

	public void activateEditor(IWorkbenchPage page, IStructuredSelection selection) {
		// Only a non-empty selection whose first element is a server profile is handled; anything
		// else returns without touching the page.
		if(selection == null || selection.isEmpty() || !(selection.getFirstElement() instanceof IServerProfile))return;
		IServerProfile sp = (IServerProfile) selection.getFirstElement();
		ServerProfileEditorInput editorInput = new ServerProfileEditorInput(sp);

		// Logic to check if editor is open and bring to front

		IEditorPart part = page.findEditor(editorInput);
		// Only an editor that is already open is brought forward; nothing is opened when no editor
		// matches the input.
		if (part != null) {	
			page.bringToTop(part);
		}
	}

	public IStructuredSelection findSelection(IEditorInput anInput) {
		if(anInput instanceof ServerProfileEditorInput){
			IServerProfile profile = ((ServerProfileEditorInput) anInput).getProfile();
			// Expands the shared view's viewer around the profile so that the returned selection
			// can be shown in the tree.
			GroupByConnectionProfileContentProvider.getInstance().getViewer().expandToLevel(profile,1);
			return new StructuredSelection(profile);
		}
		// Null for any other input type, so no selection is linked.
		return null;
	}

	
}
