/*
 * Save handler for a SQLXEditor that sends the first save through a Save As dialog and later saves
 * through the editor's own save. Save As writes the document text as UTF-8 into a workspace file,
 * re-initializes the editor on that file and records the SQLX editor id as the file's default
 * editor. It may then delete the previous input file and remove the internal project when little
 * is left in it. A path inside the internal project needs the user's confirmation; declining
 * reopens the dialog. The saveAsPerformed flag links the two paths: it is set once content has
 * been written, and doSave checks it.
 */
package com.ibm.datatools.core.sqlxeditor.extensions;

import com.ibm.datatools.sqlxeditor.IDoSave;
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
import org.eclipse.core.runtime.IStatus;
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

public class SQLXEditor2ForDSE implements IDoSave {

	public static final String SQLXEDITOR2_FOR_DSE_ID = "com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2ForDSE"; //$NON-NLS-1$
	private IProgressMonitor myProgressMonitor;
	/**
	 * Becomes true once content has been written to a chosen file; from then on, doSave no longer
	 * opens the dialog.
	 */
	private boolean saveAsPerformed;

	/**
	 * Editor being saved, set by doSave(SQLXEditor, IProgressMonitor); that call must come before
	 * any method that reads it.
	 */
	private SQLXEditor sqlXEditor;

	/**
	 * Encoding that createResource uses to turn the editor text into bytes; subclasses may
	 * override it.
	 */
	protected String getFileEncoding(){

		return Activator.UTF_8;
	}

	public void doSave(SQLXEditor sqlEdtr, IProgressMonitor monitor) {
		
			// The editor is stored first because doSaveAs and every helper read it.
			sqlXEditor = sqlEdtr;
			doSave(monitor);
	}

	public void doSaveAs() {
		
		try {
			saveContentToProject();
		} catch (CoreException ex) {
			// A CoreException from creating, writing or deleting resources is logged and not
			// passed on to the caller.
			Activator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditor2ForDSE:doSaveAs.", ex);
		}
	}

	protected void saveContentToProject() throws CoreException {
		
		boolean createNewResource = true;

		// Get content to save
		IEditorInput input = sqlXEditor.getEditorInput();
		// The current input name is offered as the initial name in the dialog.
		String initName = input.getName();

		IPath targetFilePath = launchSaveAsDialog(initName);
		// Null means the dialog was cancelled or gave no path, so nothing is written.
		if (targetFilePath == null)
			return;

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IFile targetFileResource = workspace.getRoot().getFile(targetFilePath);

		IDocumentProvider provider = sqlXEditor.getDocumentProvider();
		if (provider != null) {
			IDocument document = provider.getDocument(input);
			String inputString = document.get();


			boolean internalProject = isInternalProjectSelected(targetFilePath);
			// Loops until the user confirms the internal project or picks a path outside it;
			// cancelling the dialog ends the whole save.
			while (internalProject) {
				// Ask whether to save into the internal project
				Object[] arguments = { Activator.PROJECT_NAME };
				String message = Activator.getString(
						"Dialog.Save.Internal_project", arguments);
				boolean saveToInternal = isYesSelected(
						message,
						Activator
								.getString("Dialog.Save.Internal_project.Title"));
				// Save to default
				if (saveToInternal) {
					// Names are compared ignoring case, so a.sqlx and A.SQLX count as the same
					// file and the editor saves in place.
					if (sqlXEditor.getEditorInput().getName()
							.equalsIgnoreCase(targetFileResource.getName())) {
						// If the name of the current sqlx (the source file name) same
						// with the default name(just want to save to the
						// default location),
						// then save the content of the editor to the default
						// project without changing the name of the sqlx.
						sqlXEditor.sqlXEditordoSave(myProgressMonitor);
						saveAsPerformed = true;
					} else {
						// Create the default file and save the
						// content to the default file
						createResource(inputString, targetFilePath,
								myProgressMonitor);

						if (input instanceof SQLXEditorFileEditorInput) {
							SQLXEditorFileEditorInput fileInput = (SQLXEditorFileEditorInput) input;
							IFile fileResource = fileInput.getFile();
							// Remove old file resource
							if (fileResource != null)
								fileResource.delete(false, myProgressMonitor);
						}
					}
					// Clearing both flags ends the loop and skips the create-and-delete step
					// below.
					internalProject = false;
					createNewResource = false;
				}
				// don't save to default
				else {
					// get new file name
					String newInitName = targetFileResource.getName();
					targetFilePath = launchSaveAsDialog(newInitName);
					if (targetFilePath == null)
						return;
					internalProject = isInternalProjectSelected(targetFilePath);
					targetFileResource = workspace.getRoot().getFile(
							targetFilePath);
				}

			}

			// Reached with the flag still set only when the final path lies outside the internal
			// project.
			if (createNewResource) {
				// Create file with content
				createResource(inputString, targetFilePath, myProgressMonitor);

				// Delete current temp file
				if (input instanceof SQLXEditorFileEditorInput) {
					SQLXEditorFileEditorInput fileInput = (SQLXEditorFileEditorInput) input;
					IFile fileResource = fileInput.getFile();
					// Remove old file resource unless it is the file just written
					if (!targetFileResource.equals(fileResource))
						fileResource.delete(false, myProgressMonitor);
				}
				
				
				//delete empty project (.sqlxeditor_project)
                deleteEmptyProject();
			}
		}
	}

	protected IPath launchSaveAsDialog(String initialName) {

		IPath targetPath = null;
		String tmpInitialName = initialName;
		if (initialName == null)
			tmpInitialName = "";
		IProgressMonitor progressMonitor = null;
		Shell shell = sqlXEditor.getSite().getShell();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalName(tmpInitialName);
		dialog.create();
		// Both a cancelled dialog and a dialog with no result return null.
		if (dialog.open() == Window.CANCEL) {
			if (progressMonitor != null) {
				progressMonitor.setCanceled(true);
			}
		} else {
			targetPath = dialog.getResult();
			if (targetPath == null) {
				if (progressMonitor != null) {
					progressMonitor.setCanceled(true);
				}
			}
		}
		return targetPath;
	}

	protected boolean isInternalProjectSelected(IPath path) {
		
		if (path != null) {
			// Any segment counts, ignoring case, so both /.SQLXEDITOR_PROJECT/a.sqlx and
			// /p/.sqlxeditor_project/a.sqlx return true.
			String[] segments = path.segments();
			for (int i = 0; i < segments.length; i++) {
				if (Activator.PROJECT_NAME.equalsIgnoreCase(segments[i]))
					return true;
			}
		} else {
			return false;
		}
		return false;
	}

	protected boolean isYesSelected(String message, String title) {
		
		boolean yesSelected = false;
		MessageBox box = new MessageBox(sqlXEditor.getSite()
				.getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
		box.setMessage(message);
		if (title != null)
			box.setText(title);
		// Only the Yes button gives true; any other result counts as No.
		if (box.open() == SWT.YES)
			yesSelected = true;
		return yesSelected;
	}

	protected void createResource(String sourceContent, IPath targetPath,
			IProgressMonitor monitor) throws CoreException {
		
		if (targetPath == null)
			return;

		String initContent = sourceContent;
		// Null content is written as an empty file.
		if (sourceContent == null)
			initContent = "";
		
		byte[] inputBytes = (byte[]) null;
		
		try {
			inputBytes = initContent.getBytes(getFileEncoding());
		} catch (UnsupportedEncodingException e) {
			// If the encoding is not supported, the platform default charset is used instead.
			inputBytes = initContent.getBytes();
		}

		ByteArrayInputStream instream = new ByteArrayInputStream(inputBytes);
		IFile targetFileResource = ResourcesPlugin.getWorkspace().getRoot().getFile(targetPath);
		// An existing file is overwritten without keeping local history; a new file is created
		// without force, and its parent container must already exist.
		if (targetFileResource.exists()) {
			targetFileResource.setContents(instream, false, false, monitor);
		} else {
			targetFileResource.create(instream, false, monitor);
		}

		// The editor is re-initialized on the new file so that later saves go to it.
		SQLXEditorFileEditorInput sqlxInput = new SQLXEditorFileEditorInput(
				targetFileResource);
		saveAsPerformed = true;
		if (sqlXEditor.getSite() instanceof IEditorSite) {
			IEditorSite site = (IEditorSite) sqlXEditor.getSite();
			sqlXEditor.init(site, sqlxInput);
			IDE.setDefaultEditor(targetFileResource,
					"com.ibm.datatools.sqlxeditor.SQLXEditor");
		}
	}

	/**
	 * Asks whether to replace an existing file, with its name formatted into the message; gives
	 * true only when Yes is pressed.
	 */
	protected boolean isOKToReplace(String fileName) {
		boolean okToReplace = false;
		Object[] arguments = { fileName };
		String message = Activator.getString("Dialog.Save.FileExists",
				arguments);

		MessageBox box = new MessageBox(sqlXEditor.getSite()
				.getShell(), SWT.YES | SWT.NO);
		box.setText(Activator.getString("Dialog.Save.FileExists.Title"));
		box.setMessage(message);
		if (box.open() == SWT.YES)
			okToReplace = true;
		return okToReplace;
	}
	
	//add methods for interface IDoSave
	public void doSave(IProgressMonitor progress) {
		
	   // The first call opens Save As; once a file has been written, saves go straight to the
	   // editor.
	   if (!saveAsPerformed) 
		   this.doSaveAs();
       else
    	   sqlXEditor.sqlXEditordoSave(myProgressMonitor);
		
	}

	public boolean isSaveAsAllowed() {
		
		boolean saveAsAllowed = true;
		String editorText = getEditorText();
		// Can't do SaveAs with out source content
		if ((editorText == null) || (editorText.length() == 0)) {
			// Save As is refused while the document is missing or empty.
			saveAsAllowed = false;
		}
		return saveAsAllowed;
	}
	
	protected String getEditorText(){
		
		// Stays null when there is no document provider or no document for the current input.
		String editorText = null;
		IDocumentProvider provider = sqlXEditor.getDocumentProvider();
		IEditorInput input = sqlXEditor.getEditorInput();
		if (provider != null) {
			IDocument document = provider.getDocument(input);
			if(document != null)
				editorText= document.get();			
		}
		return editorText;
	}
	
	private boolean deleteEmptyProject(){
		boolean deleted = false;
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        IProject project = root.getProject(Activator.PROJECT_NAME);
        try{
            IResource[] members = project.members(false);
            //if the count of files in the project <=1,then delete this project
        	if(members.length <= 1){
        		project.delete(false,myProgressMonitor);
        		deleted = true;
        	}
        }catch(CoreException ce){
        	
        }
        return deleted;
	}
}
