/*
 * An editor that attaches a database connection and default schema to a workspace file's input
 * when the script utilities find one. It keeps one editor per document and closes itself when its
 * project is about to be deleted. init wraps a plain file input in a SQLXEditorFileEditorInput
 * carrying that connection, then registers for pre-delete events; dispose unregisters. Save As
 * asks for a workspace path, writes the document there as UTF-8 and calls init again on the new
 * file.
 */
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
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class SQLXEditorForDoubleClicks extends SQLXEditor implements IResourceChangeListener {

	private static final String EDITOR_ID = "com.ibm.datatools.querytools.integration.SQLXEditorForDoubleClicks"; //$NON-NLS-1$
	/**
	 * Keeps the input exactly as passed to init, before any wrapping; createPartControl matches
	 * open editors against it.
	 */
	protected IEditorInput fEditorInput;
	private SQLScriptUtils fScriptUtils;

	public SQLXEditorForDoubleClicks() {
		super();
		// The script utilities are set here and can be replaced through setScriptUtils, which must
		// happen before init because init reads them.
		setScriptUtils(SQLScriptUtils.getInstance());
	}

	public void doSaveAs() {
		try {
			saveContentToNewProject();
		} catch (CoreException ex) {
			ErrorDialog.openError(getSite().getShell(), null, null, ex.getStatus());
		}
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		fEditorInput = input;
		SQLScriptUtils scriptUtils = getScriptUtils();
		if (input instanceof IFileEditorInput) {
			IFileEditorInput fileEditorInput = (IFileEditorInput) input;
			IFile fileResource = fileEditorInput.getFile();
			if (fileResource != null) {
				// Wrapping happens only for a file with connection info whose input is not already
				// an ISQLXEditorInput; any other input passes through unchanged.
				ConnectionInfo connInfo = scriptUtils.getConnectionInfo(fileResource);
				if (connInfo != null) {
					String schemaName = scriptUtils.getDefaultSchemaName(fileResource);
					if (!(input instanceof ISQLXEditorInput)) {
						ISQLXEditorInput iqeEditorInput = new SQLXEditorFileEditorInput(fileResource);
						iqeEditorInput.setConnectionInfo(connInfo);
						iqeEditorInput.setDefaultSchemaName(schemaName);
						input = (IEditorInput) iqeEditorInput;
					}
				}
			}
		}
		super.init(site, input);
		// Add this as a resource change listener for pre-delete events
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Only PRE_DELETE events reach resourceChanged, so it sees each project just before that
		// project is deleted.
		workspace.addResourceChangeListener(this, IResourceChangeEvent.PRE_DELETE);
	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		// Keep track of single editor per document and make sure we are
		// only editing that one. Here we are "closing" any duplicated opened
		// editors because we have our own customization of the double click
		// open editor extension
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage activePage = window.getActivePage();

		// Finds editors of this editor id on the same input and lets the script utilities close
		// the duplicates, so opening one file twice leaves a single editor.
		if (activePage != null) {
			// Try to back reference it to the last opened editor for
			// same document.
			IEditorReference[] refs = activePage
					.findEditors(
							fEditorInput,
							EDITOR_ID,
							IWorkbenchPage.MATCH_ID);
			getScriptUtils().closeDuplicateOpenedEditor(refs, fEditorInput,	activePage);
		}
	}

	/*
	 * @see IDoSave#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {

		// True only when the document text is non-empty. getEditorText is read twice, once for the
		// null check and once for the length.
		boolean result = false;
		if (getEditorText() != null)
			if (getEditorText().length() > 0)
				result = true;
		return result;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		IResource res = event.getResource();
		// The listener is removed only when this editor's own project is deleted.
		if (res instanceof IProject) {
			IEditorInput input = getEditorInput();
			// Only inputs of the connection-aware type are checked; for any other input the
			// listener stays registered until dispose.
			if (input instanceof ISQLXEditorInput) {
				ISQLXEditorInput vdinput = (ISQLXEditorInput) input;
				IFile file = vdinput.getFile();
				IProject project = (IProject) res;
				// Equality of project handles decides whether this editor's file is
				// affected.
				if (project.equals(file.getProject())) {
					// Unregisters before closing, so the closing editor receives no further
					// events.
					ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
					getScriptUtils().closeEditor(input);
				}
			}
		}
	}

	protected void createResource(String sourceContent, IPath targetPath,
			IProgressMonitor monitor) throws CoreException {

		if (targetPath == null)
			return;
		IFile targetFileResource = ResourcesPlugin.getWorkspace().getRoot()
				.getFile(targetPath);
		String tmpInputString = sourceContent;
		if (sourceContent == null)
			tmpInputString = ""; //$NON-NLS-1$
		String inputStr = tmpInputString;
		byte[] instr = null;
		try {
			// Always UTF-8 here, falling back to the platform default only if that encoding is
			// unsupported.
			instr = inputStr.getBytes("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			instr = inputStr.getBytes();
		}
		ByteArrayInputStream instream = new ByteArrayInputStream(instr);
		// Overwrites an existing file or creates it, both without forcing, so a file out of sync
		// with the file system makes the call throw.
		if (targetFileResource.exists())
			targetFileResource.setContents(instream, false, false, monitor);
		else
			targetFileResource.create(instream, false, monitor);
		SQLXEditorFileEditorInput input = new SQLXEditorFileEditorInput(targetFileResource);
		if (getSite() instanceof IEditorSite) {
			IEditorSite site = (IEditorSite) getSite();
			// Calling init again rebinds the editor to the new file and also registers the
			// resource listener again.
			init(site, input);
			// Set this as the default editor
			IDE.setDefaultEditor(targetFileResource,
					"com.ibm.datatools.querytools.integration.SQLXEditorForDoubleClicks"); //$NON-NLS-1$
		}
	}

	protected String getEditorText() {
		String editorText = null;
		IDocumentProvider provider = getDocumentProvider();
		IEditorInput input = getEditorInput();
		if (provider != null) {
			IDocument doc = provider.getDocument(input);
			if (doc != null) {
				editorText = doc.get();
			}
		}
		return editorText;
	}

	protected SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}

	protected IPath launchSaveAsDialog(String initialName) {
		IPath filePath = null;
		if (initialName == null)
			initialName = ""; //$NON-NLS-1$
		// No monitor is available here, so Cancel or an empty dialog result simply returns null.
		IProgressMonitor progressMonitor = null; // not known
		Shell shell = getSite().getShell();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalName(initialName);
		dialog.create();
		int dialogRC = dialog.open();
		if (dialogRC == Window.CANCEL) {
			if (progressMonitor != null)
				progressMonitor.setCanceled(true);
		} else {
			filePath = dialog.getResult();
			if (filePath == null) {
				if (progressMonitor != null)
					progressMonitor.setCanceled(true);
			}
		}
		return filePath;
	}

	protected void saveContentToNewProject() throws CoreException {
		IPath filePath = null;
		IEditorInput input = getEditorInput();
		String initName = input.getName();
		filePath = launchSaveAsDialog(initName);
		// A canceled dialog writes nothing, and a missing document provider also skips the write
		// without any message.
		if (filePath == null)
			return;
		IDocumentProvider provider = getDocumentProvider();
		if (provider != null) {
			IDocument doc = provider.getDocument(input);
			String inputString = doc.get();
			// No monitor is passed, so the write reports no progress.
			createResource(inputString, filePath, null);
		}
	}

	protected void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
}
