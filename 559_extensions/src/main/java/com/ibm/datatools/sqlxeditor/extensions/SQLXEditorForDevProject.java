package com.ibm.datatools.sqlxeditor.extensions;

import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.IDocumentProvider;

 /**
 * Editor for SQL files saved into a workspace project.
 * It closes itself when the project of its file is deleted.
 */
public class SQLXEditorForDevProject extends SQLXEditor  implements IResourceChangeListener {
	/**
	 * This code performs the Save As for the SQLEditor tool launched
	 * from the dataTools Project.
	 * It redirects the code to the code in 
	 * saveContentToNewProject() 
	 * After the save, the editor is evolved to a File editor 
	 * with the input pointing to the new file.
	 */
	
 	public void doSaveAs()  {
		 try {
			 this.saveContentToNewProject();
		 }
		 catch (CoreException ex)
			{  Activator.getDefault().writeLog(4, 0, "SQLXEditorForDevProject:doSaveAs.", ex );
			   ErrorDialog.openError(getSite().getShell(), null, null, ex.getStatus());}
		 
			
		}
 
 
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Listens only for PRE_DELETE events so the editor can close before its project
		// disappears.
		workspace.addResourceChangeListener(this,
				IResourceChangeEvent.PRE_DELETE);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

	/**
	 * Save As is allowed only when the editor has content.
	 */
	public boolean isSaveAsAllowed() {
		if (this.getEditorText() ==null || this.getEditorText().equals("")){
			return false;
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResource resource = event.getResource();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The listener is removed only when the project of this editor's file is deleted.
		if (resource instanceof IProject) {
			IEditorInput input = getEditorInput();
			if (input instanceof ISQLXEditorInput) {
				ISQLXEditorInput sqlxInput = (ISQLXEditorInput)input;
				IFile file = sqlxInput.getFile();
				IProject project = (IProject)resource;
				// Handles are compared by equality, since the workspace may return new handles.
				if (project.equals(file.getProject())) {
					workspace.removeResourceChangeListener(this);
					closeEditor(input);
					
				}
			}
			
		}
		
	}

	private void closeEditor(final IEditorInput input) {
		if (input != null) {
			// Closing is deferred to the UI thread because resource events may arrive on any
			// thread.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					IWorkbenchPage workbenchPage = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage();
					IEditorPart editor = workbenchPage.findEditor(input);
					// Closes without saving, since the file is being deleted.
					workbenchPage.closeEditor(editor, false);
				}
			});
		}
	}
 
	protected  String getEditorText(){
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
	 * This Delegate code give  dialog to the users to enter the 
	 * filename , the project, and the folder to save to the workspace.
	 * This will create a file with the content of the editor.
	 **/
	protected void saveContentToNewProject() throws CoreException
	{
		IEditorInput input = getEditorInput();
		String initName = input.getName();
		IPath targetFilePath = launchSaveAsDialog(initName);
		if (targetFilePath == null)
			return;
		IDocumentProvider provider = getDocumentProvider();
		if (provider != null) {
			IDocument document = provider.getDocument(input);
			String inputString = document.get();
			// No monitor is passed, so the create or overwrite reports no progress.
			this.createResource(inputString, targetFilePath, null);
		}		
		
	}
	/**
	 * Create the resultant File...
	 * @param sourceContent
	 * @param targetPath
	 * @param monitor
	 * @throws CoreException
	 */
	protected void createResource(String sourceContent, IPath targetPath, IProgressMonitor monitor) throws CoreException {		
	
		if (targetPath != null) {		
			IFile targetFile = ResourcesPlugin.getWorkspace().getRoot().getFile(targetPath);
			
			String initContent = (sourceContent == null) ? "" : sourceContent;
	  		byte[] inputBytes = (byte[]) null;
			try 
		  	{
				inputBytes = initContent.getBytes(Activator.UTF_8);
		  	}
			catch (UnsupportedEncodingException e){ inputBytes = initContent.getBytes(); }
			ByteArrayInputStream instream = new ByteArrayInputStream(inputBytes);

			if (targetFile.exists())
				targetFile.setContents(instream, false, false, monitor);
			else
				targetFile.create(instream, false, monitor);

			SQLXEditorFileEditorInput sqlxInput = new SQLXEditorFileEditorInput(targetFile);
				
			// Replace contents of current edit part with the new content!  ie. re-open editorInput
			if (getSite() instanceof IEditorSite) {
				IEditorSite site = (IEditorSite) getSite();
				init(site, sqlxInput);
				// Files saved from here open later with the external SQLX editor by default.
				IDE.setDefaultEditor(targetFile,"com.ibm.datatools.sqlxeditor.extensions.SQLXEditor");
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

		IProgressMonitor progressMonitor = null;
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

}
