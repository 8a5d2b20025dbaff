/*
 * Saves a SQLXEditor's document through a Save As flow the first time and by a plain save
 * afterwards, steering scripts out of the internal project named by Activator.PROJECT_NAME. doSave
 * records the editor and monitor, and doSaveAs runs saveContentToProject. That method asks for a
 * target path, warns and asks again while the path lies in the internal project, writes the text
 * with createResource and removes the old copy from the internal project. The editor field and
 * saveAsPerformed flag are shared across these steps, so the editor must be supplied before any
 * dialog or save step runs.
 */
package com.ibm.datatools.sqlxeditor.extensions;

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

public class SQLXEditorForDSE implements IDoSave {
	
	public static final String SQLXEDITOR_FOR_DSE_ID =
		"com.ibm.datatools.sqlxeditor.extensions.SQLXEditorForDSE"; //$NON-NLS-1$
	/**
	 * Set only while doSave(IProgressMonitor) runs the Save As flow and cleared afterwards, so
	 * dialogs and resource calls can cancel the caller's monitor.
	 */
	private IProgressMonitor myProgressMonitor;
	/**
	 * False until a Save As writes or saves a file; once true, doSave skips the dialog and saves
	 * in place.
	 */
	private boolean saveAsPerformed;
	private SQLXEditor sqlXEditor;

	/**
	 * UTF-8 unless a subclass overrides it, which changes the bytes createResource writes.
	 */
	protected String getFileEncoding() {
		return Activator.UTF_8;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.IDoSave#doSave(com.ibm.datatools.sqlxeditor.SQLXEditor, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(SQLXEditor editor, IProgressMonitor monitor) {
		sqlXEditor = editor;
		doSave(monitor);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#doSaveAs()
	 */
	public void doSaveAs() {
		try {
			saveContentToProject();
		} catch (CoreException ex) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, "SQLXEditorForDSE:doSaveAs.", ex); //$NON-NLS-1$
			ErrorDialog.openError(sqlXEditor.getSite().getShell(), null, null, ex.getStatus());
			// A failed save also marks the caller's monitor as canceled.
			if (myProgressMonitor != null) myProgressMonitor.setCanceled(true);
		}
	}

	protected void saveContentToProject() throws CoreException {
		IPath targetFilePath;
		IEditorInput input = sqlXEditor.getEditorInput();
		String initName = input.getName();
		// Null means the dialog was canceled or gave no path, and nothing is written.
		targetFilePath = launchSaveAsDialog(initName);
		if (targetFilePath == null)
			return;
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IFile targetFileResource = workspace.getRoot().getFile(targetFilePath);
		IDocumentProvider provider = sqlXEditor.getDocumentProvider();
		if (provider != null) {
			IDocument doc = provider.getDocument(input);
			String inputString = doc.get();
			
			// The loop runs while the chosen path is in the internal project. Yes keeps that path,
			// and No reopens the dialog seeded with the current target name. Cancel in that dialog
			// returns without saving.
			boolean selectedInternalProject = isInternalProjectSelected(targetFilePath);
			boolean createResource = true;
			
			while (selectedInternalProject) {
				Object[] args = { Activator.PROJECT_NAME };
				String message = Activator.getString("Dialog.Save.Internal_project", args); //$NON-NLS-1$
				boolean result = isYesSelected(message,
						Activator.getString("Dialog.Save.Internal_project.Title")); //$NON-NLS-1$
				if (result) {
					// The current file's own path, ignoring case, means a plain save in place. Any
					// other path writes a new file and deletes the old one if it lies in the
					// internal project.
					if (input instanceof SQLXEditorFileEditorInput && ((SQLXEditorFileEditorInput) input).getFile() != null
							&& ((SQLXEditorFileEditorInput) input).getFile().getFullPath().toString().equalsIgnoreCase(
									targetFileResource.getFullPath().toString())) {
						sqlXEditor.sqlXEditordoSave(myProgressMonitor);
						saveAsPerformed = true;
					} else {
						createResource(inputString, targetFilePath, myProgressMonitor);						
						// close the dse editor
						if (input instanceof SQLXEditorFileEditorInput) {
							SQLXEditorFileEditorInput vdfileeditorinput = (SQLXEditorFileEditorInput) input;
							IFile vdfileresource = vdfileeditorinput.getFile();
							if (vdfileresource != null && isInternalProjectSelected(vdfileresource.getFullPath()))
								vdfileresource.delete(false, myProgressMonitor);
						}
					}
					selectedInternalProject = false;
					// Clearing createResource skips the second write below, and with it
					// deleteEmptyProject, because the file was already written or saved in place.
					createResource = false;
				} else {
					String newInitName = targetFileResource.getName();
					targetFilePath = launchSaveAsDialog(newInitName);
					if (targetFilePath == null)
						return;
					targetFileResource = workspace.getRoot().getFile(targetFilePath);
					selectedInternalProject = isInternalProjectSelected(targetFilePath);
				}
			}
			// Reached only when the target is outside the internal project. The file is written
			// there, the old file is deleted if it was in the internal project, and then that
			// project is removed if it is left with at most one member.
			if (createResource) {
				createResource(inputString, targetFilePath,	myProgressMonitor);
				if (input instanceof SQLXEditorFileEditorInput) {
					SQLXEditorFileEditorInput vdfileeditorinput = (SQLXEditorFileEditorInput) input;
					IFile vdfileresource = vdfileeditorinput.getFile();
					if (isInternalProjectSelected(vdfileresource.getFullPath()))
						vdfileresource.delete(false, myProgressMonitor);
				}
				deleteEmptyProject();
			}
		}
	}

	/**
	 * Seeds the workspace Save As dialog with the given name, treating null as empty, and returns
	 * the workspace path the user picked.
	 */
	protected IPath launchSaveAsDialog(String initialName) {
		IPath filePath = null;
		String tmpInitialName = initialName;
		if (initialName == null)
			tmpInitialName = ""; //$NON-NLS-1$
		IProgressMonitor progressMonitor = myProgressMonitor;
		Shell shell = sqlXEditor.getSite().getShell();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalName(tmpInitialName);
		dialog.create();
		int dialogRC = dialog.open();
		// Cancel and an empty result return null and cancel the caller's monitor, if any.
		if (dialogRC == Window.CANCEL) {
			if (progressMonitor != null)
				progressMonitor.setCanceled(true);
		} else {
			filePath = dialog.getResult();
			if (filePath == null)
				if (progressMonitor != null)
					progressMonitor.setCanceled(true);
		}
		return filePath;
	}

	/**
	 * True when any path segment equals the internal project name, ignoring case. For example,
	 * /P/a.sql has segments P and a.sql and matches only if the name is P in some case. A folder
	 * of that name inside another project also matches. A null path gives false.
	 */
	protected boolean isInternalProjectSelected(IPath path) {
		if (path != null) {
			String[] segments = path.segments();
			for (int i = 0; i < segments.length; i++) {
				if (Activator.PROJECT_NAME.equalsIgnoreCase(segments[i])) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	protected boolean isYesSelected(String message, String title) {
		boolean result = false;
		// Warning-style Yes/No box; only an explicit Yes returns true.
		MessageBox box = new MessageBox(sqlXEditor.getSite().getShell(), SWT.YES | SWT.NO
				| SWT.ICON_WARNING);
		box.setMessage(message);
		if (title != null)
			box.setText(title);
		int i = box.open();
		if (i == SWT.YES)
			result = true;
		return result;
	}

	protected void createResource(String inputString, IPath filePath,
			IProgressMonitor progressMonitor) throws CoreException {
		if (filePath == null)
			return;
		String tmpInputString = inputString;
		if (inputString == null)
			tmpInputString = ""; //$NON-NLS-1$
		String inputStr = tmpInputString;
		byte[] instr = null;
		try {
			instr = inputStr.getBytes(getFileEncoding());
		} catch (UnsupportedEncodingException e) {
			instr = inputStr.getBytes();
		}
		ByteArrayInputStream instream = new ByteArrayInputStream(instr);
		IFile targetFileResource = ResourcesPlugin.getWorkspace().getRoot()
				.getFile(filePath);
		// Overwrites an existing file without keeping local history, or creates a new one. Force
		// is false in both calls, so a file out of sync with disk makes the call throw.
		if (targetFileResource.exists()) {
			targetFileResource.setContents(instream, false, false, progressMonitor);
		} else {
			targetFileResource.create(instream, false, progressMonitor);
		}
		SQLXEditorFileEditorInput input = new SQLXEditorFileEditorInput(targetFileResource);
		// Set before re-initialising, so later doSave calls save in place even when the site is
		// not an editor site.
		saveAsPerformed = true;
		if (sqlXEditor.getSite() instanceof IEditorSite) {
			IEditorSite site = (IEditorSite) sqlXEditor.getSite();
			// Re-points the editor at the newly written file, so its title and later saves use it.
			sqlXEditor.init(site, input);
			// Set this as the default editor
			IDE.setDefaultEditor(targetFileResource, "com.ibm.datatools.sqlxeditor.SQLXEditor"); //$NON-NLS-1$
		}
	}

	protected boolean isOKToReplace(String fname) {
		boolean result = false;
		Object[] args = {fname};
		String message = Activator.getString("Dialog.Save.FileExists", args); //$NON-NLS-1$
		MessageBox box = new MessageBox(sqlXEditor.getSite().getShell(), SWT.YES | SWT.NO);
		box.setText(Activator.getString("Dialog.Save.FileExists.Title")); //$NON-NLS-1$
		box.setMessage(message);
		int i = box.open();
		if (i == SWT.YES)
			result = true;
		return result;
	}

	/*
	 * @see IDoSave#doSave(IProgressMonitor)
	 */
	public void doSave(IProgressMonitor progressMonitor) {
		// The first save goes through Save As. The monitor field is cleared in finally, so a later
		// dialog cannot pick up a stale monitor.
		if (!saveAsPerformed) {
			myProgressMonitor = progressMonitor;
			try {
				doSaveAs();
			} finally {
				myProgressMonitor = null;
			}
		} else {
			sqlXEditor.sqlXEditordoSave(progressMonitor);
		}
	}

	/*
	 * @see IDoSave#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		// Save As is offered only when the document has at least one character; a missing provider
		// or document counts as empty.
		boolean result = true;
		String editorText = getEditorText();
		if (editorText == null) {
			result = false;
		} else {
			if (editorText.length() == 0)
				result = false;
		}
		return result;
	}

	protected String getEditorText() {
		String editorText = null;
		IDocumentProvider provider = sqlXEditor.getDocumentProvider();
		IEditorInput input = sqlXEditor.getEditorInput();
		if (provider != null) {
			IDocument doc = provider.getDocument(input);
			if (doc != null) {
				editorText = doc.get();
			}
		}
		return editorText;
	}
	
	/**
	 * Deletes the internal project when it has zero or one member; two or more members keep it. A
	 * CoreException, such as for a project that does not exist, leaves the project in place and
	 * returns false.
	 */
	private boolean deleteEmptyProject() {
		boolean rc = false;
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = root.getProject(Activator.PROJECT_NAME);
		try {
			IResource[] members = project.members(false);
			if (members.length <= 1) {
				project.delete(false, myProgressMonitor);
				rc = true;
			}
		} catch (CoreException ex) { }
		return rc;
	}
}
