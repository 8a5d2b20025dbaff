package com.ibm.datatools.sqlxeditor.extensions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * Editor for content launched from the Server Explorer; its input lives as a temporary file in the
 * internal project until the first save.
 */
public class ExternalEditorForServerExplorer extends SQLXEditor 
 {

	/**
	 * Holds the caller's monitor while doSave runs a Save As; null otherwise.
	 */
	private IProgressMonitor myProgressMonitor;

	/**
	 * Set after the first successful save, after which Save behaves as a normal save.
	 */
	private boolean saveAsPerformed;

	protected String getFileEncoding() {

		return Activator.UTF_8;
	}
	
	/**
	 * This code performs the Save As for the SQLEditor tool launched
	 * from the dataTools Server Explorer perspective.
	 * It redirects the code to the code in 
	 * saveContentToProject() 
	 * After the save, the editor is evolved to a file editor 
	 * with the input pointing to the new file.
	 */
	public void doSaveAs() {
		try {
			saveContentToProject();
		} catch (CoreException ex) {
			Activator.getDefault().writeLog(4, 0,
					"ExternalEditorForServerExplorer:doSaveAs.", ex);
			ErrorDialog.openError(getSite().getShell(), null, null, ex.getStatus());
			if (myProgressMonitor != null) myProgressMonitor.setCanceled(true);
		}
	}
	/**
	 * This Delegate code give  dialog to the users to enter the 
	 * filename , the project, and the folder to save to the workspace.
	 * This will create a file with the input of the external editor.
	 * 
	 * If the user tries to save the file to the internal project,
	 * a dialog asks the users whether to save there anyway.
	 * If not, the Save As dialog is shown again.
	 *  
	 */
	protected void saveContentToProject() throws CoreException {
		boolean createNewResource = true;
		boolean tempInput = !saveAsPerformed;
		IEditorInput input = getEditorInput();
		String initName = input.getName();
		IPath targetFilePath = launchSaveAsDialog(initName);
		if (targetFilePath == null)
			return;

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IFile targetFileResource = workspace.getRoot().getFile(targetFilePath);
		IDocumentProvider provider = getDocumentProvider();
		if (provider == null)
			return;
		IDocument document = provider.getDocument(input);
        String inputString = document.get();
		// A path counts as internal when any segment matches the internal project name, ignoring
		// case.
		boolean internalProject = isInternalProjectSelected(targetFilePath);

		// Repeats until the user agrees to save inside the internal project or picks a path
		// outside it; cancelling the dialog ends the save.
		while (internalProject) {
			Object[] obj = {Activator.PROJECT_NAME};
			String message = Activator.getString("Dialog.Save.Internal_project",
					obj);
			boolean saveToInternal = isYesSelected(message, Activator
					.getString("Dialog.Save.Internal_project.Title"));
			if (saveToInternal) {
				// Saving to the current temporary file's own path is a plain save; any
				// other path creates the new file and deletes the temporary one.
				if (input instanceof ExternalEditorFileInput && ((ExternalEditorFileInput)input).getFile().getFullPath().toString().equalsIgnoreCase(targetFileResource.getFullPath().toString())){
					super.doSave(myProgressMonitor);
					saveAsPerformed= true;}
				else{ createResource(inputString, targetFilePath, myProgressMonitor);
					if (tempInput) ((ExternalEditorFileInput)input).getFile().delete(false,myProgressMonitor);}
				internalProject=false;
				// Prevents the creation below from running a second time.
				createNewResource = false;
			} else {
				String newInitName = targetFileResource.getName();
				targetFilePath = launchSaveAsDialog(newInitName);
				if (targetFilePath == null)
					return;
				targetFileResource = workspace.getRoot().getFile(targetFilePath);
				internalProject = isInternalProjectSelected(targetFilePath);
			}
		}
		if (createNewResource) {
			// Saving outside the internal project deletes the temporary file, while it is still the
			// input, and then the project, if it has at most one member left.
			createResource(inputString, targetFilePath, myProgressMonitor);
			if (tempInput) {
				((ExternalEditorFileInput)input).getFile().delete(false,myProgressMonitor);
				this.deleteEmptyProject();
			}
	
		}
	}
	
	
	/**
	 * This code call the code to put up the dialog for the save as to get a filename to save to.
	 *
	 * <p>If the user cancels the dialog,  <code>null</code> is returned.
	 *
	 */ 
	protected IPath launchSaveAsDialog(String initialName) {

	 	 
	 	if (initialName == null) initialName = "";

		IProgressMonitor progressMonitor = myProgressMonitor;
		Shell shell = getSite().getShell();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalName(initialName);
		dialog.create();
		if (dialog.open() == Window.CANCEL) {
			if (progressMonitor != null) progressMonitor.setCanceled(true);
			return null;
		}
		IPath filePath = dialog.getResult();
		if (filePath == null) {
			if (progressMonitor != null) progressMonitor.setCanceled(true);
			return null;
		}
		
		return filePath;
	}
	
	/**
	 * Null paths are never internal.
	 */
	protected boolean isInternalProjectSelected(IPath path){
		if (path != null){
		String[] segments = path.segments();
		for (int i = 0; i < segments.length; i++) {
			if(Activator.PROJECT_NAME.equalsIgnoreCase(segments[i]))
			return true;
		}
		return false;
		}
	    return false;
	}
	
	

	/**
	 * Prompts the user with a Yes/No dialog.  Answering yes returns true,
	 * no or cancel returns false.
	 * @param message message to display to user
	 * @param title optional title for the prompt dialog
	 * @return boolean yes or no answer
	 */
	protected boolean isYesSelected(String message, String title) {
		MessageBox box;
		box = new MessageBox(getSite().getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
		box.setMessage(message);
		if (title != null) 
			box.setText(title);
		if (box.open() == SWT.YES)
			return true;
		return false;
	}


	protected void createResource(
		String sourceContent, 
		IPath targetPath,
		IProgressMonitor monitor) 
		throws CoreException {		
		
		if (targetPath == null) 
			return;
		
		IFile targetFile = ResourcesPlugin.getWorkspace().getRoot().getFile(targetPath);
			
		String initContent = (sourceContent == null) ? "" : sourceContent;
	  	byte[] inputBytes = (byte[]) null;
		try 
		  {
			// Uses the editor's encoding, UTF-8, and falls back to the platform default only if
			// that encoding is unsupported.
			inputBytes = initContent.getBytes(this.getFileEncoding());
		  }
		catch (UnsupportedEncodingException e){ inputBytes = initContent.getBytes(); }
		ByteArrayInputStream instream = new ByteArrayInputStream(inputBytes);

		// An existing target is overwritten without asking the user.
		if (targetFile.exists())
			targetFile.setContents(instream, false, false, monitor);
		else
			targetFile.create(instream, false, monitor);

		SQLXEditorFileEditorInput sqlxInput = new SQLXEditorFileEditorInput(targetFile);
		
	
		saveAsPerformed=true;
		// Replace contents of current edit part with the new content!  ie. re-open editorInput
		if (getSite() instanceof IEditorSite) {
			IEditorSite site = (IEditorSite) getSite();
			// Re-initialises this editor on the new file, and future opens of that file use the
			// project editor.
			init(site, sqlxInput);
			IDE.setDefaultEditor(targetFile,"com.ibm.datatools.sqlxeditor.extensions.SQLXEditorForDevProject");

		}

		return; 
	}
	
	
	/**
	 * Prompts user with a Yes/No dialog whether we should overwrite.
	 * Returns false if overwrite not allowed.
	 * 
	 * @param filename - will replace this file by default
	 * @return boolean answer
	 */
	protected boolean isOKToReplace(String filename) {
		Object[] obj = { filename };
		String message = Activator.getString("Dialog.Save.FileExists", obj);
		MessageBox box = new MessageBox(getSite().getShell(), SWT.YES | SWT.NO);
		box.setText(Activator.getString("Dialog.Save.FileExists.Title"));
		box.setMessage(message);
		if (box.open() == SWT.YES)
			return true;
		return false;
	}

	
	
	/**
	 * 
	 * @param progressMonitor
	 * 
	 *  This doSave is overwritten to make the Save acts like a SaveAs. 
	 * After the first SaveAs is called, the editor input point to the filename.
	 * After this is set, the Save will act like a Save.
	 * 
	 */
	public void doSave(IProgressMonitor progressMonitor) {
		// Until the first Save As completes, Save asks for a target, because the input is only a
		// temporary file.
		if (!this.saveAsPerformed) {
			myProgressMonitor = progressMonitor;
			try {
				doSaveAs();
			} finally {
				myProgressMonitor = null;
			}
		}
		else
			super.doSave(progressMonitor);
	}
	
	public boolean isSaveAsAllowed(){
		// Empty or missing text disables Save As.
		if (this.getEditorText() ==null || this.getEditorText().equals("")){
			return false;
		}
		return true;
	}
	
	protected String getEditorText(){
		IDocumentProvider provider = this.getDocumentProvider();
		IEditorInput input = this.getEditorInput();
		IDocument document;
		
		if (provider != null) {
			document = provider.getDocument(input);
			if (document != null) {
				return document.get();
			} 
		}
		
		return null;
	}

	
	 /**
		 * Deletes the internal project if it has at most one member left.
		 * If there are other members, no deletion occurs.
		 */
	
	private boolean deleteEmptyProject(){
		IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
		
		IProject p = wsroot.getProject(Activator.PROJECT_NAME);
		IResource[] resources;
		try {
			 // Counts only direct members; one remaining member still counts as empty enough to
			 // delete.
			 resources = p.members(false);
			if (resources.length>1)
				return false;
			else
				p.delete(false, myProgressMonitor);
			return true;
		} catch (CoreException e) {
			
			return false;
			
		}
		
	
	}


}
