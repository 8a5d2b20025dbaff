/*
 * Renames the selected server profile through an input dialog. Its validator rejects blank names,
 * names of existing profiles, and names that cannot be used as files under the plug-in's state
 * folder. After the manager renames the profile, the grouped profile viewer is refreshed. Any
 * editor already open on the profile is then re-initialised with an input built from the renamed
 * profile.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileEditorInput;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;
import com.ibm.datatools.server.profile.framework.ui.view.GroupByConnectionProfileContentProvider;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class RenameProfileAction extends ServerProfileAction {

	public RenameProfileAction(ISelectionProvider provider) {
		super(FrameworkResourceLoader.RenameProfileAction_actionLabel, provider);
	}

	public void run() {
		if(provider.getSelection() instanceof IStructuredSelection){
			if(((IStructuredSelection)provider.getSelection()).getFirstElement() instanceof IServerProfile){
				IServerProfile profile = (IServerProfile)((IStructuredSelection)provider.getSelection()).getFirstElement(); 
				
				IInputValidator inputValidator = new IInputValidator(){
		    		public String isValid(String newText) {
		    			// The state folder is looked up on every validation, but it is only used
		    			// for the file-name check once the name is neither blank nor taken.
		    			File baseFolder = Activator.getDefault().getStateLocation().toFile();

		    			if(newText == null || newText.trim().length() == 0){
		    				return FrameworkResourceLoader.RenameProfileAction_specifyName;
		    			}else{
		    				if(ServerProfileManager.getInstance().checkProfileExists(newText)){
		    					return FrameworkResourceLoader.RenameProfileAction_nameAlreadyExists;
		    				}else if (baseFolder != null){
		    			    	// Returns the utility's message, or null when the name is
		    			    	// acceptable. JFace InputDialog keeps OK disabled while isValid
		    			    	// returns non-null.
		    			    	return	ServerProfileManagerUIUtil.isFileNameValid(baseFolder, newText);
		    				}else{
		    					return null;
		    				}
		    			}
		    		}
		    	};
				
				
				InputDialog id = new InputDialog(
						Display.getCurrent().getActiveShell(), FrameworkResourceLoader.RenameProfileAction_renameDialogTitle, FrameworkResourceLoader.RenameProfileAction_specifyNewName, profile.getName(), inputValidator);
				if (id.open() == Window.OK && id.getValue().length() > 0) {
					//refresh if profile is already open in editor 
					IWorkbenchPage page=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					ServerProfileEditorInput input = new ServerProfileEditorInput(profile);
					// The open editor is found before the rename, using an input built while the
					// profile still has its old name.
					IEditorPart part = page.findEditor(input);
					ServerProfileManager.getInstance().renameProfile(profile, id.getValue());
					// The grouped view is refreshed through its shared instance so the tree shows
					// the new name.
					GroupByConnectionProfileContentProvider.getInstance().getViewer().refresh();
					if(part != null){
						// The editor gets a fresh input for the profile fetched from the manager
						// under its new name. A failure to re-initialise is only logged.
						ServerProfileEditorInput ninput = new ServerProfileEditorInput(ServerProfileManager.getInstance().getProfile(id.getValue()));
						try {
							part.init(part.getEditorSite(), ninput);
						} catch (PartInitException e) {
							Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, NLS.bind("Error updating Server Profile editor for ''{0}''.", id.getValue()), e);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Enables the action only when exactly one element is selected, which matches run, since run
	 * acts on the first element alone.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		if(selection.size() == 1){
			return true;
		}else {
			return false;
		}
	}
}
