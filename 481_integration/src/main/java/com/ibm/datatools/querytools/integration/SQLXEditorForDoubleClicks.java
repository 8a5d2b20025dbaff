package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * SQLXEditor associated with Double Click Open Action
 *
 */
public class SQLXEditorForDoubleClicks extends SQLXEditor implements IResourceChangeListener {

	/**
	 * Unique editor id associated with this editor and
	 * declared on the double click open action
	 * within the plugin.xml file for this plugin
	 */
	private static final String EDITOR_ID =
		"com.ibm.datatools.querytools.integration.SQLXEditorForDoubleClicks"; //$NON-NLS-1$;
	
	/**
	 * The editor input
	 */
	protected IEditorInput fEditorInput;
	
	private SQLScriptUtils fScriptUtils;
	
	/**
	 * Constructs a new SQLXEditorForDoubleClicks object
	 */
	public SQLXEditorForDoubleClicks() {
		super();
		setScriptUtils(SQLScriptUtils.getInstance());
	}

	/**
	 * Saves the contents of the editor document as
	 * another document in the designated project 
	 */
	public void doSaveAs() {
		try {
			saveContentToNewProject();
		} catch (CoreException exc) {
			ErrorDialog.openError(getSite().getShell(), "Save As", null, exc.getStatus()); //$NON-NLS-1$
		}
	}

	/**
	 * Initializes the editor with the specified editor site
	 * and input
	 * 
	 * @param site the editor site
	 * @param input the editor input
	 * 
	 * @throws PartInitException if the editor could not be initialized
	 */
	public void init(IEditorSite site, IEditorInput input)
		throws PartInitException {

		fEditorInput = input;
		SQLScriptUtils scriptUtils = getScriptUtils();
		// A plain file input with a known connection is wrapped in an SQLX input carrying that
		// connection and the default schema; other inputs pass through unchanged.
		if (input instanceof IFileEditorInput) {
			IFileEditorInput fileEditorInput = (IFileEditorInput)input;
	        IFile fileResource = fileEditorInput.getFile();
			if (fileResource != null) {
		        ConnectionInfo connInfo =
		        	scriptUtils.getConnectionInfo(fileResource);
				if (connInfo != null) {
					String schemaName =
						scriptUtils.getDefaultSchemaName(fileResource);
					if (!(input instanceof ISQLXEditorInput)) {
						ISQLXEditorInput iqeEditorInput =
							new SQLXEditorFileEditorInput(fileResource);
						iqeEditorInput.setConnectionInfo(connInfo);
						iqeEditorInput.setDefaultSchemaName(schemaName);
						input = (IEditorInput)iqeEditorInput;
					}
				}
			}
		}
		// The listener is registered on every init, including the re-init after Save As, and only
		// for project pre-delete events.
		super.init(site, input);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.addResourceChangeListener(this,
			IResourceChangeEvent.PRE_DELETE);
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}
	
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		// Opening the same input twice through this editor id keeps only one editor; the duplicate
		// check runs after the controls exist.
		IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if(workbenchPage != null){
			IEditorReference[] editors = workbenchPage.findEditors(fEditorInput,EDITOR_ID,IWorkbenchPage.MATCH_ID); 		
			getScriptUtils().closeDuplicateOpenedEditor(editors, fEditorInput, workbenchPage);		
		}
	}	
	
	/**
	 * Returns a value indicating whether fSaveAs operation
	 * is allowed on this editor
	 * 
	 * @return true if a fSaveAs operation is allowed
	 */
	public boolean isSaveAsAllowed() {
		boolean saveAsAllowed = false;
		// Save As is offered only when the document has at least one character.
		if ((getEditorText() != null) && (getEditorText().length() > 0)) {
			saveAsAllowed = true;
		}
		return saveAsAllowed;
	}
	
	/**
	 * Method called by the editor for resource-changed events
	 * 
	 * @param event the resource-changed event
	 */
	public void resourceChanged(IResourceChangeEvent event) {

		IResource resource = event.getResource();
		if (resource instanceof IProject) {
			IEditorInput input = getEditorInput();
			if (input instanceof ISQLXEditorInput) {
				ISQLXEditorInput sqlxInput = (ISQLXEditorInput)input;						
				IFile file = sqlxInput.getFile();
				IProject project = (IProject)resource;					
				// The editor closes only when the project about to be deleted holds its own file.
				if (project.equals(file.getProject())) {
					// Remove this resource-change listener
					// before closing the editor
					ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
					getScriptUtils().closeEditor(input);
				}
			}
		}
	}
	
	/**
	 * Creates a file with the specified parameters
	 * 
	 * @param sourceContent the file contents
	 * @param targetPath the target file path
	 * @param monitor the progress monitor
	 * 
	 * @throws CoreException if encountered during file creation
	 */
	protected void createResource(String sourceContent, 
		IPath targetPath, IProgressMonitor monitor) throws CoreException {

		if (targetPath != null) {
			IFile targetFile = ResourcesPlugin.getWorkspace().getRoot().getFile(targetPath);
			// A null source is written as an empty file.
			String initContent = (sourceContent == null) ? "" : sourceContent;  //$NON-NLS-1$ 
			byte[] inputBytes = null;
			try {
				// The content is written as UTF-8; if that encoding is unavailable, the platform
				// default encoding is used instead.
				inputBytes = initContent.getBytes("UTF-8");  //$NON-NLS-1$
			} catch (UnsupportedEncodingException encodingExc) {
				inputBytes = (initContent.getBytes());
			}
			ByteArrayInputStream instream = new ByteArrayInputStream(inputBytes);

			// An existing target is overwritten rather than failing, and with force set to false
			// both calls fail if the resource is out of sync.
			if (targetFile.exists()) {
				targetFile.setContents(instream, false, false, monitor);
			} else {
				targetFile.create(instream, false, monitor);
			}

			// Re-initialize this editor with the saved target file
			SQLXEditorFileEditorInput sqlxInput = new SQLXEditorFileEditorInput(targetFile);					
			if (getSite() instanceof IEditorSite) {
				IEditorSite site = (IEditorSite)getSite();
				
				// Re-initializing points this editor at the new file, so later saves go to the
				// Save As target.
				init(site, sqlxInput);
				// Now associate this editor with the file resource as 
				// its default editor
				IDE.setDefaultEditor(targetFile, EDITOR_ID); 
			}
		}
	}
	
	/**
	 * Obtains the text of the current editor
	 * 
	 * @return the editor text
	 */
	protected String getEditorText() {

		String editorText = null;

		IDocumentProvider provider = getDocumentProvider();
		IEditorInput input = getEditorInput();
		if (provider != null) {
			IDocument document = provider.getDocument(input);
			if (document != null) {
				editorText = document.get();
			}
		}
	
		return editorText;
	}
	
	/**
	 * Obtains the SQLScriptUtils object for this editor
	 * 
	 * @return the SQLScriptUtils object
	 */
	protected SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}
	
	/** 
	 * Launches a SaveAs dialog and obtains the file path
	 * of the save-as target file 
	 * 
	 * @param initialName initial file name
	 * 
	 * @return the path of the save-as target file, or
	 *   null if the SaveAs operation was cancelled
	 */
	protected IPath launchSaveAsDialog(String initialName) {
		IPath filePath = null;
		if (initialName == null) {
			initialName = ""; //$NON-NLS-1$
		}
		// The monitor is always null here, so the cancel branches below have no effect; null is
		// returned on cancel.
		IProgressMonitor progressMonitor = null;
		Shell shell = getSite().getShell();
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalName(initialName);
		dialog.create();
		int dialogRC = dialog.open();
		if (dialogRC == SaveAsDialog.CANCEL) {
			if (progressMonitor != null) {
				progressMonitor.setCanceled(true);			
			}
		} else {
			filePath = dialog.getResult();
			if (filePath == null) {
				// No target path was selected
				if (progressMonitor != null) {
					progressMonitor.setCanceled(true);							
				}
			}
		}
			
		return filePath;
	}
	
	/**
	 * Saves the contents of the editor document as
	 * another document in the designated project 
	 * 
	 * @throws CoreException if fSaveAs session could not
	 *   be started
	 */
	protected void saveContentToNewProject() throws CoreException {
		IEditorInput input = getEditorInput();
		String initName = input.getName();
		IPath targetFilePath =
			launchSaveAsDialog(initName);
		if (targetFilePath != null) {
			IDocumentProvider provider = getDocumentProvider();
			if (provider != null) {
				IDocument document = provider.getDocument(input);
				String inputString = document.get();
				// A null monitor is passed, so file creation reports no progress.
				createResource(inputString, targetFilePath, null);
			}
		}
	}
	
	/**
	 * Assigns the SQLScriptUtils object for this editor
	 * 
	 * @param scriptUtils the SQLScriptUtils object
	 */
	protected void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
}
